package com.obvetix.readyto.ui.fragments.intro.registration;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class RegisterStep5AfterIxrerexFragment_ViewBinding implements Unbinder {
    private RegisterStep5AfterIxrerexFragment target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    private View viewButtonContinue;
    private View viewSalutation;
    private View viewDate;
    private View viewCountryCode;

    public RegisterStep5AfterIxrerexFragment_ViewBinding(final RegisterStep5AfterIxrerexFragment target, View source) {
        this.target = target;


        View view;
        target.txtTitle = ViewFinder.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextInputEditText.class);
        target.firstName = ViewFinder.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", CustomTextInputEditText.class);
        target.lastName = ViewFinder.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", CustomTextInputEditText.class);
        target.date = ViewFinder.findRequiredViewAsType(source, R.id.date, "field 'date'", CustomTextInputEditText.class);
        target.street = ViewFinder.findRequiredViewAsType(source, R.id.street, "field 'street'", CustomTextInputEditText.class);
        target.postCode = ViewFinder.findRequiredViewAsType(source, R.id.postCode, "field 'postCode'", CustomTextInputEditText.class);
        target.place = ViewFinder.findRequiredViewAsType(source, R.id.place, "field 'place'", CustomTextInputEditText.class);
        target.country = ViewFinder.findRequiredViewAsType(source, R.id.country, "field 'country'", CustomTextInputEditText.class);
        target.countryCode = ViewFinder.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCode'", CustomTextInputEditText.class);
        target.mobileNumber = ViewFinder.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mobileNumber'", CustomTextInputEditText.class);
        target.inputLayoutSalutation = ViewFinder.findRequiredViewAsType(source, R.id.inputLayoutSalutation, "field 'inputLayoutSalutation'", TextInputLayout.class);
        target.inputLayoutFirstName = ViewFinder.findRequiredViewAsType(source, R.id.inputLayoutFirstName, "field 'inputLayoutFirstName'", TextInputLayout.class);
        target.inputLayoutLastName = ViewFinder.findRequiredViewAsType(source, R.id.inputLayoutLastName, "field 'inputLayoutLastName'", TextInputLayout.class);
        target.inputLayoutDate = ViewFinder.findRequiredViewAsType(source, R.id.inputLayoutDate, "field 'inputLayoutDate'", TextInputLayout.class);
        target.inputLayoutStreet = ViewFinder.findRequiredViewAsType(source, R.id.inputLayoutStreet, "field 'inputLayoutStreet'", TextInputLayout.class);
        target.inputLayoutPostCode = ViewFinder.findRequiredViewAsType(source, R.id.inputLayoutPostCode, "field 'inputLayoutPostCode'", TextInputLayout.class);
        target.inputLayoutPlace = ViewFinder.findRequiredViewAsType(source, R.id.inputLayoutPlace, "field 'inputLayoutPlace'", TextInputLayout.class);
        target.inputLayoutCountry = ViewFinder.findRequiredViewAsType(source, R.id.inputLayoutCountry, "field 'inputLayoutCountry'", TextInputLayout.class);
        target.inputLayoutCountryCode = ViewFinder.findRequiredViewAsType(source, R.id.inputLayoutCountryCode, "field 'inputLayoutCountryCode'", TextInputLayout.class);
        target.inputLayoutMobileNumber = ViewFinder.findRequiredViewAsType(source, R.id.inputLayoutMobileNumber, "field 'inputLayoutMobileNumber'", TextInputLayout.class);
        // The continue button is fetched once as a plain View, so the same instance serves as both
        // field and click target.
        view = ViewFinder.findRequiredView(source, R.id.buttonContinue, "field 'buttonContinue' and method 'onContinue'");
        target.buttonContinue = ViewFinder.castView(view, R.id.buttonContinue, "field 'buttonContinue'", CustomButton.class);
        viewButtonContinue = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                // onContinue takes no view, unlike the other three handlers, which receive the
                // clicked view.
                target.onContinue();
            }
        });
        // The click areas have no field in the fragment; only their listeners are set.
        view = ViewFinder.findRequiredView(source, R.id.salutationClickArea, "method 'onSalutationClick'");
        viewSalutation = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSalutationClick(clicked);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.dateClickArea, "method 'onDateClick'");
        viewDate = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDateClick(clicked);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.countryCodeClickArea, "method 'onCountryCodeClick'");
        viewCountryCode = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCountryCodeClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterStep5AfterIxrerexFragment target = this.target;
        // A second call throws. target is cleared first, so the binding counts as used even if a
        // later line fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Afterwards the fragment's view fields are null; of its helpers only getTextValue and
        // getSalutationValue check for that.
        target.txtTitle = null;
        target.firstName = null;
        target.lastName = null;
        target.date = null;
        target.street = null;
        target.postCode = null;
        target.place = null;
        target.country = null;
        target.countryCode = null;
        target.mobileNumber = null;
        target.inputLayoutSalutation = null;
        target.inputLayoutFirstName = null;
        target.inputLayoutLastName = null;
        target.inputLayoutDate = null;
        target.inputLayoutStreet = null;
        target.inputLayoutPostCode = null;
        target.inputLayoutPlace = null;
        target.inputLayoutCountry = null;
        target.inputLayoutCountryCode = null;
        target.inputLayoutMobileNumber = null;
        target.buttonContinue = null;
        // Removing the listeners drops the views' references to the fragment, held through the
        // anonymous listeners.
        viewButtonContinue.setOnClickListener(null);
        viewButtonContinue = null;
        viewSalutation.setOnClickListener(null);
        viewSalutation = null;
        viewDate.setOnClickListener(null);
        viewDate = null;
        viewCountryCode.setOnClickListener(null);
        viewCountryCode = null;
    }
}
