/*
 * Binds UserPaymentDetailsFragment's fields to its layout and routes three view events to it.
 * Focus changes on the CVC field go to onCVCCVVFocusChange, and debounced clicks on the expiry
 * field and the save button go to onExpiryDateContainerClicked and onSaveCardDetailsClicked. Every
 * lookup is required, so a missing id or a wrong view type fails at bind time. The three event
 * views are kept in fields so unbind can detach their listeners after nulling the fragment's
 * fields, and a second unbind throws.
 */
package com.obvetix.readyto.ui.fragments.payment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserPaymentDetailsFragment_ViewBinding implements Unbinder {
    private UserPaymentDetailsFragment target;
    /**
     * These three views are retained only so unbind can remove the listeners attached to them.
     */
    private View expiryDateView;
    private View cvcCvvView;
    private View saveEditButtonView;

    public UserPaymentDetailsFragment_ViewBinding(final UserPaymentDetailsFragment userPaymentDetailsFragment, View view) {
        this.target = userPaymentDetailsFragment;
        userPaymentDetailsFragment.cardOwnerName = Utils.findRequiredViewAsType(view, R.id.payment_details_card_owner_name, "field 'cardOwnerName'", CustomTextInputEditText.class);
        userPaymentDetailsFragment.cardOwnerNameInputLayout = Utils.findRequiredViewAsType(view, R.id.payment_details_card_owner_name_input_layout, "field 'cardOwnerNameInputLayout'", TextInputLayout.class);
        userPaymentDetailsFragment.cardNumber = Utils.findRequiredViewAsType(view, R.id.payment_details_card_number, "field 'cardNumber'", CustomTextInputEditText.class);
        userPaymentDetailsFragment.cardNumberInputLayout = Utils.findRequiredViewAsType(view, R.id.payment_details_card_number_input_layout, "field 'cardNumberInputLayout'", TextInputLayout.class);
        // Looked up once and then cast, so the field and the focus listener share a single
        // instance.
        View cvcCvvView = Utils.findRequiredView(view, R.id.payment_details_cvc_cvv, "field 'cvcCvv' and method 'onCVCCVVFocusChange'");
        userPaymentDetailsFragment.cvcCvv = Utils.castView(cvcCvvView, R.id.payment_details_cvc_cvv, "field 'cvcCvv'", CustomTextInputEditText.class);
        this.cvcCvvView = cvcCvvView;
        // Fires both when focus is gained and when it is lost; the fragment's handler acts only on
        // loss.
        cvcCvvView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public void onFocusChange(View view2, boolean hasFocus) {
                userPaymentDetailsFragment.onCVCCVVFocusChange(view2, hasFocus);
            }
        });
        userPaymentDetailsFragment.cvcCvvInputLayout = Utils.findRequiredViewAsType(view, R.id.payment_details_cvc_cvv_input_layout, "field 'cvcCvvInputLayout'", TextInputLayout.class);
        View expiryDateView = Utils.findRequiredView(view, R.id.payment_details_expiry_date, "field 'expiryDate' and method 'onExpiryDateContainerClicked'");
        userPaymentDetailsFragment.expiryDate = Utils.castView(expiryDateView, R.id.payment_details_expiry_date, "field 'expiryDate'", CustomTextInputEditText.class);
        this.expiryDateView = expiryDateView;
        // The fragment sets its own focus listener on this same field in initialize. Click and
        // focus listeners are separate slots on a View, so neither replaces the other, and both
        // can open the picker.
        expiryDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // DebouncingOnClickListener
            public void doClick(View view2) {
                userPaymentDetailsFragment.onExpiryDateContainerClicked(view2);
            }
        });
        userPaymentDetailsFragment.expiryDateInputLayout = Utils.findRequiredViewAsType(view, R.id.payment_details_expiry_date_input_layout, "field 'expiryDateInputLayout'", TextInputLayout.class);
        userPaymentDetailsFragment.paymentContainer = Utils.findRequiredView(view, R.id.payment_details_payments_layout, "field 'paymentContainer'");
        // This id comes from the com.ixrerex.dv R class, not the app's own R. The layout must
        // contain a view with that id.
        userPaymentDetailsFragment.container = Utils.findRequiredView(view, com.ixrerex.dv.R.id.container, "field 'container'");
        View saveEditButtonView = Utils.findRequiredView(view, R.id.payment_save_details, "field 'saveEditButton' and method 'onSaveCardDetailsClicked'");
        userPaymentDetailsFragment.saveEditButton = Utils.castView(saveEditButtonView, R.id.payment_save_details, "field 'saveEditButton'", Button.class);
        this.saveEditButtonView = saveEditButtonView;
        // Debouncing stops a quick double tap from starting two save or edit requests.
        saveEditButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // DebouncingOnClickListener
            public void doClick(View view2) {
                userPaymentDetailsFragment.onSaveCardDetailsClicked(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        UserPaymentDetailsFragment userPaymentDetailsFragment = this.target;
        // target doubles as the bound flag, so once it is nulled a repeat call throws.
        if (userPaymentDetailsFragment != null) {
            this.target = null;
            userPaymentDetailsFragment.cardOwnerName = null;
            userPaymentDetailsFragment.cardOwnerNameInputLayout = null;
            userPaymentDetailsFragment.cardNumber = null;
            userPaymentDetailsFragment.cardNumberInputLayout = null;
            userPaymentDetailsFragment.cvcCvv = null;
            userPaymentDetailsFragment.cvcCvvInputLayout = null;
            userPaymentDetailsFragment.expiryDate = null;
            userPaymentDetailsFragment.expiryDateInputLayout = null;
            userPaymentDetailsFragment.paymentContainer = null;
            userPaymentDetailsFragment.container = null;
            userPaymentDetailsFragment.saveEditButton = null;
            // Detaching the listeners means the views no longer call into the fragment after
            // unbind.
            this.cvcCvvView.setOnFocusChangeListener(null);
            this.cvcCvvView = null;
            this.expiryDateView.setOnClickListener(null);
            this.expiryDateView = null;
            this.saveEditButtonView.setOnClickListener(null);
            this.saveEditButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
