/*
 * Lets the user view the stored payment card or enter a new one. initialize reads the session's
 * UserInfo and picks a Mode: INPUT when the arguments ask for new-card entry or no card is stored,
 * otherwise SHOW with the first card masked; updateEditState then enables the fields and labels
 * the button to match. In INPUT, save builds an Adyen Card from the fields, converts it to text
 * with the configured payments public key and sends it through PaymentService, recording a masked
 * copy in the session on success. In SHOW, save requests a card edit and, if that fails, removes
 * the first stored card.
 */
package com.obvetix.readyto.ui.fragments.payment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import adyen.com.adyencse.pojo.Card;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.payment.CreditCardInfo;
import com.obvetix.readyto.models.payment.UserInfo;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.payment.SelectExpiryDateDialog;
import com.obvetix.uikit.controls.widgets.CustomTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Locale;

import unnamed.ApiConfigHolder;
import unnamed.ButtonDrawables;
import unnamed.BaseFragment;
import unnamed.Callback2;
import unnamed.LanguageUtils;
import unnamed.AddPaymentCardCallback;
import unnamed.RemovePaymentCardCallback;
import unnamed.PaymentMapper2;
import unnamed.PaymentService;
import unnamed.PreferencesManager;
import unnamed.RemoteApi;
import unnamed.SessionManager;

public class UserPaymentDetailsFragment extends BaseFragment implements SelectExpiryDateDialog.ExpiryDateListener {
    public static final String TAG = "UserPaymentDetailsFragment";
    @BindView(R.id.payment_details_card_number)
    protected CustomTextInputEditText cardNumber;
    @BindView(R.id.payment_details_card_number_input_layout)
    protected TextInputLayout cardNumberInputLayout;
    @BindView(R.id.payment_details_card_owner_name)
    protected CustomTextInputEditText cardOwnerName;
    @BindView(R.id.payment_details_card_owner_name_input_layout)
    protected TextInputLayout cardOwnerNameInputLayout;
    @BindView(com.ixrerex.dv.R.id.container)
    protected View container;
    @BindView(R.id.payment_details_cvc_cvv)
    protected CustomTextInputEditText cvcCvv;
    @BindView(R.id.payment_details_cvc_cvv_input_layout)
    protected TextInputLayout cvcCvvInputLayout;
    @BindView(R.id.payment_details_expiry_date)
    protected CustomTextInputEditText expiryDate;
    @BindView(R.id.payment_details_expiry_date_input_layout)
    protected TextInputLayout expiryDateInputLayout;
    /**
     * Expiry month and year, kept separately from the displayed text. They seed the picker and are
     * sent with a new card, and they stay 0 until a stored card or the picker sets them.
     */
    int expiryMonth;
    int expiryYear;
    @BindView(R.id.payment_details_payments_layout)
    protected View paymentContainer;
    @BindView(R.id.payment_save_details)
    protected Button saveEditButton;
    /**
     * Session user info loaded in initialize. SHOW mode reads its first card, and the removal path
     * mutates this same list.
     */
    UserInfo userInfo;
    /**
     * Assigned only in initialize and read by updateEditState and onSaveCardDetailsClicked.
     */
    private Mode mode;

    /**
     * onSaveCardDetailsClicked dispatches on ordinal, so SHOW must stay first (0) and INPUT second
     * (1). Reordering would swap the edit and save actions.
     */
    enum Mode {
        SHOW,
        INPUT
    }

    /**
     * Sets arg_new_card_input to false, so a fragment made here chooses its mode from whether a
     * card is stored.
     */
    public static Fragment newInstance() {
        UserPaymentDetailsFragment userPaymentDetailsFragment = new UserPaymentDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("arg_new_card_input", false);
        userPaymentDetailsFragment.setArguments(bundle);
        return userPaymentDetailsFragment;
    }

    @Override // unnamed.BaseFragment
    public final void initialize(Context context, Bundle bundle) {
        // The watcher groups the card number into blocks of four as the user types.
        this.cardNumber.addTextChangedListener(new CardNumberTextWatcher());
        this.cardOwnerNameInputLayout.setHint(LanguageUtils.translateResource(context, R.string.payment_details_fragment_hint_card_owner_name));
        this.cardNumberInputLayout.setHint(LanguageUtils.translateResource(context, R.string.payment_details_fragment_hint_card_number));
        this.cvcCvvInputLayout.setHint(LanguageUtils.translateResource(context, R.string.payment_details_fragment_cvc_cvv));
        this.expiryDateInputLayout.setHint(LanguageUtils.translateResource(context, R.string.payment_details_fragment_hint_card_expires_date));
        // Registers showCardInfoPopup with ButtonDrawables as the click handler for the CVC field.
        ButtonDrawables.setDrawableClickListener(this.cvcCvv, new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                UserPaymentDetailsFragment.this.showCardInfoPopup(view);
            }
        });
        // The SHOW branch dereferences creditCardInfos without a check, so getUserInfo must return
        // non-null here.
        this.userInfo = SessionManager.getInstance(getContext()).getUserInfo();
        // arg_new_card_input forces INPUT and leaves the fields as inflated. Otherwise the stored
        // cards decide the mode.
        if (getArguments() != null && getArguments().getBoolean("arg_new_card_input")) {
            this.mode = Mode.INPUT;
            updateEditState();
        } else {
            this.mode = Mode.SHOW;
            // Only the first stored card is displayed.
            if (!this.userInfo.creditCardInfos.isEmpty()) {
                this.container.setVisibility(View.VISIBLE);
                this.mode = Mode.SHOW;
                CreditCardInfo creditCardInfo = this.userInfo.creditCardInfos.get(0);
                this.cardOwnerName.setText(creditCardInfo.cardHolderName);
                // The save path stores only the last four characters, so the value is shown after
                // a mask; for example, '1234' becomes '**** **** **** 1234'.
                this.cardNumber.setText(String.format("**** **** **** %s", creditCardInfo.cardNumber));
                this.cvcCvv.setText("***");
                try {
                    // Month and year arrive as strings. A non-numeric value lands in the catch and
                    // blanks the expiry field, although expiryMonth may already hold a month
                    // parsed before the year failed.
                    this.expiryMonth = Integer.valueOf(creditCardInfo.expiryMonth).intValue();
                    this.expiryYear = Integer.valueOf(creditCardInfo.expiryYear).intValue();
                    // %2d pads with spaces, not zeros, so month 3 and year 27 show as ' 3 / 27',
                    // unlike the zero-padded picker format.
                    this.expiryDate.setText(String.format(Locale.getDefault(), "%2d / %2d", Integer.valueOf(this.expiryMonth), Integer.valueOf(this.expiryYear)));
                } catch (NumberFormatException e) {
                    new StringBuilder("populateViews: ").append(e);
                    this.expiryDate.setText("");
                }
                // Only MC and VISA get icons; any other type leaves the field's drawables as they
                // were.
                switch (creditCardInfo.cardType) {
                    case MC:
                        this.cardNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card, 0, R.drawable.ic_mastercard, 0);
                        break;
                    case VISA:
                        this.cardNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card, 0, R.drawable.ic_visa, 0);
                        break;
                    default:
                        break;
                }
            } else {
                // With no stored card, the container is hidden, the fields are cleared and only
                // the generic card icon is shown, ready for input.
                this.container.setVisibility(View.GONE);
                this.mode = Mode.INPUT;
                this.cardOwnerName.setText("");
                this.cardNumber.setText("");
                this.expiryDate.setText("");
                this.cvcCvv.setText("");
                this.cardNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card, 0, 0, 0);
            }
            // Runs after mode is final, so the fields and button match it.
            updateEditState();
        }
        // Focus on the expiry field is redirected to the picker instead of the keyboard.
        this.expiryDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public final void onFocusChange(View view, boolean hasFocus) {
                UserPaymentDetailsFragment.this.handleExpiryDateFocus(view, hasFocus);
            }
        });
    }

    @Override
    public final void onExpiryDateSelected(int month, int year) {
        this.expiryMonth = month;
        this.expiryYear = year;
        this.expiryDate.setText(String.format(Locale.getDefault(), "%02d / %02d", Integer.valueOf(month), Integer.valueOf(year)));
    }

    @OnClick(R.id.payment_details_expiry_date)
    protected void onExpiryDateContainerClicked(View view) {
        // The picker opens on the current expiryMonth and expiryYear, which are 0 before any
        // selection.
        SelectExpiryDateDialog.newInstance(this.expiryMonth, this.expiryYear).show(getChildFragmentManager(), SelectExpiryDateDialog.TAG);
    }

    @OnFocusChange(R.id.payment_details_cvc_cvv)
    protected void onCVCCVVFocusChange(View view, boolean hasFocus) {
        // Warns only when focus leaves the field and the entry is not exactly three characters, so
        // an empty field warns too. The check does not stop saving.
        if (!hasFocus && this.cvcCvv.getText() != null && this.cvcCvv.getText().toString().length() != 3) {
            MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_warning_triangle, R.string.ok, LanguageUtils.translateResource(view.getContext(), R.string.ic_cvc));
        }
    }

    @OnClick(R.id.payment_save_details)
    protected void onSaveCardDetailsClicked(View view) {
        // Dispatch on Mode ordinal: 0 is SHOW (request an edit, falling back to removal) and 1 is
        // INPUT (add a new card).
        int ordinal = this.mode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                try {
                    Card.Builder builder = new Card.Builder();
                    String ownerName = this.cardOwnerName.getText().toString();
                    // Holder name is trimmed and repeated whitespace collapsed to a single space
                    builder.setHolderName(ownerName != null ? ownerName.trim().replaceAll("\\s{2,}", " ") : null);
                    // The number is passed with the spaces the watcher inserted. Any
                    // IllegalStateException thrown while building or sending is caught below and
                    // shown as a generic error.
                    Card build = builder.setCvc(this.cvcCvv.getText().toString()).setExpiryMonth(String.valueOf(this.expiryMonth)).setExpiryYear(String.valueOf(this.expiryYear)).setNumber(this.cardNumber.getText().toString()).setGenerationTime(new Date()).build();
                    Utils.hideKeyboard(view);
                    Context context = view.getContext();
                    // Both callbacks turn the progress indicator off again.
                    super.setProgressVisible(true);
                    String requestId = this.requestId;
                    Callback2 callback = new Callback2() {
                        @Override // unnamed.Callback2
                        public void onSuccess(Object result) {
                            UserPaymentDetailsFragment.this.setProgressVisible(false);
                            // With no activity, the fragment is detached, so the result is dropped
                            // and the session is not updated.
                            if (UserPaymentDetailsFragment.this.getActivity() != null) {
                                UserInfo userInfo = SessionManager.getInstance(UserPaymentDetailsFragment.this.getActivity()).getUserInfo();
                                CreditCardInfo creditCardInfo = new CreditCardInfo();
                                // The stored copy keeps neither the CVC nor the full number: the
                                // CVC is masked and only the last four characters are kept, so
                                // '4111 1111 1111 1234' gives '1234'.
                                creditCardInfo.cvc = "***";
                                creditCardInfo.expiryMonth = String.valueOf(UserPaymentDetailsFragment.this.expiryMonth);
                                creditCardInfo.expiryYear = String.valueOf(UserPaymentDetailsFragment.this.expiryYear);
                                String enteredNumber = UserPaymentDetailsFragment.this.cardNumber.getText().toString();
                                if (enteredNumber.length() > 4) {
                                    enteredNumber = enteredNumber.substring(enteredNumber.length() - 4);
                                }
                                creditCardInfo.cardNumber = enteredNumber;
                                creditCardInfo.cardHolderName = UserPaymentDetailsFragment.this.cardOwnerName.getText().toString();
                                creditCardInfo.cardType = CreditCardInfo.CardType.VISA;
                                // The new card is appended, so when cards already exist it is not
                                // the one SHOW mode displays at index 0.
                                userInfo.creditCardInfos.add(creditCardInfo);
                                UserPaymentDetailsFragment.this.userInfo = userInfo;
                                SessionManager.getInstance(UserPaymentDetailsFragment.this.getActivity()).setUserInfo(userInfo);
                                // RESULT_OK followed by back navigation tells the caller that a
                                // card was added.
                                UserPaymentDetailsFragment.this.getActivity().setResult(Activity.RESULT_OK);
                                UserPaymentDetailsFragment.this.getActivity().onBackPressed();
                            }
                        }

                        @Override // unnamed.Callback2
                        public void onFailure(Throwable error) {
                            UserPaymentDetailsFragment.this.setProgressVisible(false);
                            // Shows the error only while the fragment is attached with an
                            // activity, since the dialog needs the child fragment manager.
                            if (UserPaymentDetailsFragment.this.isAdded() && UserPaymentDetailsFragment.this.getActivity() != null) {
                                String message = LanguageUtils.translateResource(UserPaymentDetailsFragment.this.getActivity(), R.string.error_unknown_error);
                                MessageDialog.showMessageWithIcon(UserPaymentDetailsFragment.this.getChildFragmentManager(), R.drawable.ic_warning_triangle, R.string.ok, message);
                            }
                        }
                    };
                    WeakReference<Context> reference = new WeakReference<>(context);
                    // paymentsPublicKey is read from the stored config, so getConfig must return
                    // non-null here. A NullPointerException would not be caught by the
                    // IllegalStateException handler.
                    PaymentService.getInstance(context, ApiConfigHolder.getConfig(context))
                            .addPaymentCard(context, PaymentMapper2.toTextValue(PreferencesManager.getInstance(context).getConfig().paymentsPublicKey, build), requestId, new AddPaymentCardCallback(callback, reference));
                    return;
                } catch (IllegalStateException e) {
                    new StringBuilder("error: ").append(e);
                    MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_warning_triangle, R.string.ok, LanguageUtils.translateResource(this.cardOwnerName.getContext(), R.string.error_unknown_error));
                    return;
                }
            }
            return;
        }
        // SHOW mode asks the server for a card edit. On success it only shows a message and the
        // screen stays open.
        super.setProgressVisible(true);
        PaymentService.getInstance(view.getContext(), ApiConfigHolder.getConfig(view.getContext()))
                .requestCardEdit(view.getContext(), this.requestId, new Callback2() {
            @Override // unnamed.Callback2
            public void onSuccess(Object result) {
                UserPaymentDetailsFragment.this.setProgressVisible(false);
                if (UserPaymentDetailsFragment.this.isAdded()) {
                    MessageDialog.showMessage(UserPaymentDetailsFragment.this.getChildFragmentManager(), LanguageUtils.translateResource(UserPaymentDetailsFragment.this.getContext(), R.string.payment_details_dialog_message_edit_card_details));
                }
            }

            @Override // unnamed.Callback2
            public void onFailure(Throwable error) {
                UserPaymentDetailsFragment.this.setProgressVisible(false);
                if (UserPaymentDetailsFragment.this.getContext() != null) {
                    // When the edit request fails and a first card exists, that card is removed
                    // instead. With no card, progress is simply hidden.
                    if (UserPaymentDetailsFragment.this.userInfo != null && !UserPaymentDetailsFragment.this.userInfo.creditCardInfos.isEmpty() && UserPaymentDetailsFragment.this.userInfo.creditCardInfos.get(0) != null) {
                        // Progress is shown again for the removal call, having been hidden just
                        // above.
                        UserPaymentDetailsFragment.this.setProgressVisible(true);
                        Context context = UserPaymentDetailsFragment.this.getContext();
                        // Removes by the first card's cardId, which matches the remove(0)
                        // performed on success.
                        String cardId = UserPaymentDetailsFragment.this.userInfo.creditCardInfos.get(0).cardId;
                        String requestId = UserPaymentDetailsFragment.this.requestId;
                        Callback2 callback = new Callback2() {
                            @Override // unnamed.Callback2
                            public void onSuccess(Object result) {
                                UserPaymentDetailsFragment.this.setProgressVisible(false);
                                if (UserPaymentDetailsFragment.this.getActivity() != null) {
                                    // The local list and the session change only after the server
                                    // confirms removal. The activity then finishes with RESULT_OK.
                                    UserPaymentDetailsFragment.this.userInfo.creditCardInfos.remove(0);
                                    SessionManager.getInstance(UserPaymentDetailsFragment.this.getActivity()).setUserInfo(UserPaymentDetailsFragment.this.userInfo);
                                    UserPaymentDetailsFragment.this.getActivity().setResult(Activity.RESULT_OK);
                                    UserPaymentDetailsFragment.this.getActivity().finish();
                                }
                            }

                            @Override // unnamed.Callback2
                            public void onFailure(Throwable removeError) {
                                UserPaymentDetailsFragment.this.setProgressVisible(false);
                                if (UserPaymentDetailsFragment.this.isAdded()) {
                                    MessageDialog.showMessage(UserPaymentDetailsFragment.this.getChildFragmentManager(), removeError.getMessage());
                                }
                            }
                        };
                        WeakReference<Context> reference = new WeakReference<>(context);
                        PaymentService.getInstance(context, ApiConfigHolder.getConfig(context))
                                .removePaymentCard(context, cardId, requestId, new RemovePaymentCardCallback(callback, reference));
                    }
                }
            }
        });
    }

    /**
     * INPUT enables all four fields and labels the button as save. SHOW disables them and shows
     * the edit label and background.
     */
    private void updateEditState() {
        boolean editable = false;
        if (this.mode == Mode.INPUT) {
            editable = true;
        }
        this.cardOwnerName.setEnabled(editable);
        this.cardNumber.setEnabled(editable);
        this.cvcCvv.setEnabled(editable);
        this.expiryDate.setEnabled(editable);
        this.saveEditButton.setText(editable ? R.string.save_card : R.string.edit);
        this.saveEditButton.setBackgroundResource(editable ? R.drawable.button_active_background : R.drawable.button_edit_card_details_background);
    }

    private void showCardInfoPopup(View view) {
        // Inflated without a parent; the popup window supplies the size.
        View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_card_cvc_info, null);
        // -1 and -2 are the ViewGroup.LayoutParams values MATCH_PARENT for the width and
        // WRAP_CONTENT for the height.
        PopupWindow popupWindow = new PopupWindow(inflate, -1, -2);
        popupWindow.setOutsideTouchable(true);
        // Setting a background drawable is what lets outside touches dismiss a PopupWindow on
        // older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // The negative y offset lifts the popup by _35dp so it overlaps the anchor.
        popupWindow.showAsDropDown(view, 0, -view.getResources().getDimensionPixelSize(R.dimen._35dp));
    }

    @Override // unnamed.BaseFragment
    public final int getLayoutRes() {
        return R.layout.fragment_share_payment_details;
    }

    /**
     * Keeps the card number in groups of four by looking only at the end of the text after each
     * change. Edits in the middle are not reformatted.
     */
    public static final class CardNumberTextWatcher implements TextWatcher {
        @Override // android.text.TextWatcher
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override // android.text.TextWatcher
        public final void afterTextChanged(Editable editable) {
            // A length that is a multiple of 5 and ends in a space means a separator is left
            // dangling, such as '1234 5' backspaced to '1234 '. The space is removed, giving
            // '1234'.
            if (editable.length() > 0 && editable.length() % 5 == 0 && ' ' == editable.charAt(editable.length() - 1)) {
                editable.delete(editable.length() - 1, editable.length());
            }
            // A length that is a multiple of 5 and ends in a digit means a fifth character
            // followed four digits, so '12345' becomes '1234 5'. Allowing at most three parts
            // stops insertion after the third separator, so 16 digits form four groups and a 17th
            // digit is not split off.
            if (editable.length() > 0 && editable.length() % 5 == 0 && Character.isDigit(editable.charAt(editable.length() - 1)) && TextUtils.split(editable.toString(), " ").length <= 3) {
                editable.insert(editable.length() - 1, " ");
            }
        }

        @Override // android.text.TextWatcher
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }
    }

    /**
     * Gaining focus immediately clears it and opens the picker, so the expiry date is never typed.
     */
    private void handleExpiryDateFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            view.clearFocus();
            onExpiryDateContainerClicked(view);
        }
    }
}
