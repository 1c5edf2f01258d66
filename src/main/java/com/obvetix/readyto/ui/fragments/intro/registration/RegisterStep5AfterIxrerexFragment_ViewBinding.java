/*
 * Connects the registration fragment to its layout. The constructor looks up each required view by
 * id in the source view, assigns it to the fragment's fields and attaches click listeners that
 * call the fragment's handlers; unbind undoes all of this. A view that is missing or of the wrong
 * type fails during construction rather than later, when it is first used. The click views are
 * kept in fields so unbind can remove their listeners. unbind may run once, because a second call
 * finds target cleared and throws.
 */
package com.obvetix.readyto.ui.fragments.intro.registration;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterStep5AfterIxrerexFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private RegisterStep5AfterIxrerexFragment target;

    /**
     * Click views kept so that unbind can detach their listeners.
     */
    private View viewButtonContinue;
    private View viewSalutation;
    private View viewDate;
    private View viewCountryCode;

    public RegisterStep5AfterIxrerexFragment_ViewBinding(final RegisterStep5AfterIxrerexFragment target, View source) {
        this.target = target;


        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // description string is what its error names.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextInputEditText.class);
        target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", CustomTextInputEditText.class);
        target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", CustomTextInputEditText.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", CustomTextInputEditText.class);
        target.street = Utils.findRequiredViewAsType(source, R.id.street, "field 'street'", CustomTextInputEditText.class);
        target.postCode = Utils.findRequiredViewAsType(source, R.id.postCode, "field 'postCode'", CustomTextInputEditText.class);
        target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", CustomTextInputEditText.class);
        target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", CustomTextInputEditText.class);
        target.countryCode = Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCode'", CustomTextInputEditText.class);
        target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mobileNumber'", CustomTextInputEditText.class);
        target.inputLayoutSalutation = Utils.findRequiredViewAsType(source, R.id.inputLayoutSalutation, "field 'inputLayoutSalutation'", TextInputLayout.class);
        target.inputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.inputLayoutFirstName, "field 'inputLayoutFirstName'", TextInputLayout.class);
        target.inputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.inputLayoutLastName, "field 'inputLayoutLastName'", TextInputLayout.class);
        target.inputLayoutDate = Utils.findRequiredViewAsType(source, R.id.inputLayoutDate, "field 'inputLayoutDate'", TextInputLayout.class);
        target.inputLayoutStreet = Utils.findRequiredViewAsType(source, R.id.inputLayoutStreet, "field 'inputLayoutStreet'", TextInputLayout.class);
        target.inputLayoutPostCode = Utils.findRequiredViewAsType(source, R.id.inputLayoutPostCode, "field 'inputLayoutPostCode'", TextInputLayout.class);
        target.inputLayoutPlace = Utils.findRequiredViewAsType(source, R.id.inputLayoutPlace, "field 'inputLayoutPlace'", TextInputLayout.class);
        target.inputLayoutCountry = Utils.findRequiredViewAsType(source, R.id.inputLayoutCountry, "field 'inputLayoutCountry'", TextInputLayout.class);
        target.inputLayoutCountryCode = Utils.findRequiredViewAsType(source, R.id.inputLayoutCountryCode, "field 'inputLayoutCountryCode'", TextInputLayout.class);
        target.inputLayoutMobileNumber = Utils.findRequiredViewAsType(source, R.id.inputLayoutMobileNumber, "field 'inputLayoutMobileNumber'", TextInputLayout.class);
        // The continue button is both a field and a click target, so it is found once, cast for
        // the field and given a listener.
        view = Utils.findRequiredView(source, R.id.buttonContinue, "field 'buttonContinue' and method 'onContinue'");
        target.buttonContinue = Utils.castView(view, R.id.buttonContinue, "field 'buttonContinue'", CustomButton.class);
        viewButtonContinue = view;
        // DebouncingOnClickListener suppresses repeat clicks that arrive right after one another,
        // so a quick double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContinue();
            }
        });
        // This click area and the two below have no field of their own; each forwards the clicked
        // view, from which the handler takes its dialog context.
        view = Utils.findRequiredView(source, R.id.salutationClickArea, "method 'onSalutationClick'");
        viewSalutation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSalutationClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dateClickArea, "method 'onDateClick'");
        viewDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDateClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.countryCodeClickArea, "method 'onCountryCodeClick'");
        viewCountryCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCountryCodeClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is taken and cleared first, so any later call reaches the exception.
        RegisterStep5AfterIxrerexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the fields drops the fragment's references to the views of a layout that is
        // going away.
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
        // Listeners are removed before the views are released, since each listener holds the
        // target.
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
