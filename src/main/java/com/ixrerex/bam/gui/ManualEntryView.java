/*
 * Builds a card-detail entry form as a table of input rows and reveals those rows one after
 * another as each becomes valid. Rows are added in a fixed order (expiry, cardholder name, CVV,
 * then custom fields) and all start invisible except the first. Each row reports back through
 * inputValid or inputInvalid. A valid row reveals the row after it, and the overall form validity
 * is recomputed and passed to the ManualEntryCallback. getValues then copies every row's content
 * into a CardDataModel.
 */
package com.ixrerex.bam.gui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.ixrerex.bam.R;
import com.ixrerex.bam.enums.CreditCardType;
import com.ixrerex.bam.models.CardDataModel;
import com.ixrerex.bam.util.CustomField;
import com.ixrerex.bam.util.CustomFieldManualInput;
import com.ixrerex.bam.util.CustomFieldSelection;
import com.ixrerex.commons.utils.ScreenUtil;

import java.util.ArrayList;

/**
 * Child order carries meaning: displayNextView, focusNextView and the CVV watcher all find the
 * "next" row by child index or focus search, so rows must be added in display order.
 */
public class ManualEntryView extends TableLayout implements IValidationCallback {

    /**
     * Converted to pixels and applied only above the first custom field.
     */
    protected static final int MARGIN_TOP_CUSTOM_FIELDS_IN_DP = 10;

    /**
     * Accepts any text with at least one character, so only an empty name fails.
     */
    private static final String NAME_REGEX = "^.+$";
    private static final String CVV_REGEX = "[0-9]{3}";
    /**
     * Three or more digits; the upper bound comes from the length filter set in configureCVCInput,
     * giving 3 or 4 digits for American Express.
     */
    private static final String CVV_REGEX_AMEX = "[0-9]{3,}";

    /**
     * These references stay null until the matching add method runs; getValues compares children
     * against them to tell the fixed rows from custom ones.
     */
    private CardDetailView nameDetailView;
    private CardDetailView cvvDetailView;
    private ExpiryDetailView expiryDetailView;

    /**
     * May be null; every use is guarded.
     */
    private ManualEntryCallback mCallback;

    /*
    Public
     */

    public ManualEntryView(Context context, ManualEntryCallback callback) {
        super(context);
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mCallback = callback;

        // Reads the theme's background color attribute; with references resolved, data holds the
        // color value passed to setBackgroundColor.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.bam_manualEntryBackgroundColor, typedValue, true);
        setBackgroundColor(typedValue.data);
    }

    /**
     * When displayInputsAutomatically is true, fixed rows reveal their successor on their own and
     * do not move focus; when false, they move focus instead. The name row only receives the
     * auto-show setting.
     */
    public void autoAddInputs(boolean expiry, boolean cvv, boolean nameOnCard, ArrayList<CustomField> customFields, boolean displayInputsAutomatically) {

        // Ids for custom rows come from this counter: a selection field takes two (label, then
        // value) and a manual field one, so a selection followed by a manual input gets ids 1 and
        // 2, then 3.
        int id = 1;
        if (expiry) {
            addExpiryDateInput();
            expiryDetailView.setAutoShowNextView(displayInputsAutomatically);
            expiryDetailView.setAutoFocusNextView(!displayInputsAutomatically);
        }
        if (nameOnCard) {
            addNameInput();
            nameDetailView.setAutoShowNextView(displayInputsAutomatically);
        }
        if (cvv) {
            addCVVInput();
            cvvDetailView.setAutoShowNextView(displayInputsAutomatically);
            cvvDetailView.setAutoFocusNextView(!displayInputsAutomatically);
        }
        if (customFields != null) {
            for (int inputPosition = 0; inputPosition < customFields.size(); inputPosition++) {
                ManualEntryRow manualEntryRow;
                final CustomField cf = customFields.get(inputPosition);
                if (cf instanceof CustomFieldSelection) {
                    CustomFieldSelection cfs = (CustomFieldSelection) cf;
                    manualEntryRow = addSelectionInput(id++, id++, cfs.getTitle(), cfs.getValues(), cfs.isRequired(), cfs.getResetValueText());
                } else if (cf instanceof CustomFieldManualInput) {
                    CustomFieldManualInput cfmi = (CustomFieldManualInput) cf;
                    manualEntryRow = addCardDetailInput(id++, cf.getTitle());
                    // A value of -1 keeps the row's default input type.
                    if (cfmi.getInputType() != -1) {
                        ((CardDetailView) manualEntryRow).setInputType(cfmi.getInputType());
                    }
                    ((CardDetailView) manualEntryRow).setValidationPattern(cfmi.getRegexPattern());
                    ((CardDetailView) manualEntryRow).disableActionMenu();
                } else {
                    // we can skip unsupported input
                    continue;
                }
                // The field id stored as tag is the key getValues uses for setCustomField.
                manualEntryRow.setTag(cf.getFieldId());
                // Custom rows reveal the following row but never move focus to it.
                manualEntryRow.setAutoFocusNextView(false);
                manualEntryRow.setAutoShowNextView(true);
                // The margin goes only on the list's first entry; if that entry is an unsupported
                // type and skipped, no custom row gets the margin.
                if (inputPosition == 0) {
                    manualEntryRow.setMargins(0, ScreenUtil.dpToPx(getContext(), MARGIN_TOP_CUSTOM_FIELDS_IN_DP), 0, 0);
                }
            }
        }
        // Only the first row is shown here; the rest stay invisible until displayNextView reveals
        // them.
        if (getChildCount() > 0) {
            final View initialInputView = getChildAt(0);
            initialInputView.setVisibility(View.VISIBLE);
            // Posting defers focusing and keyboard display until the view's queued work runs,
            // after the rows have been added.
            initialInputView.post(new Runnable() {
                @Override
                public void run() {
                    View v = getChildAt(0);
                    // The soft keyboard is requested only when a view actually received focus.
                    if (focusNextView(v)) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInputFromWindow(getApplicationWindowToken(), InputMethodManager.SHOW_IMPLICIT, 0);
                    }

                    // With auto-show on, the second row appears without waiting for the first to
                    // validate.
                    if (v instanceof CardDetailView) {
                        if (((CardDetailView) v).getAutoShowNextView()) {
                            displayNextView(v);
                        }
                    }
                }
            });
        }
    }

    /*
    Add Views
     */

    public void addExpiryDateInput() {
        // Created directly rather than through addCardDetailInput, so no value id is set on it.
        expiryDetailView = new ExpiryDetailView(this.getContext());
        expiryDetailView.setLabelText(this.getContext().getString(R.string.bam_manual_entry_valid_through));
        expiryDetailView.setValidationCallback(this);
        expiryDetailView.setVisibility(View.INVISIBLE);
        addView(expiryDetailView);
    }

    /**
     * Does nothing if the expiry row was never added.
     */
    public void prefillExpiryInput(char[] month, char[] year) {
        if (expiryDetailView != null) {
            expiryDetailView.setValueText(month, year);
        }
    }

    public void addCVVInput() {
        cvvDetailView = addCardDetailInput(R.id.cvvInputEditText, this.getContext().getString(R.string.bam_manual_entry_cvv));
        // The digit key listener set next limits input to 0-9, and the password transformation
        // masks it; the 3-character limit holds until configureCVCInput replaces it.
        cvvDetailView.setInputType(InputType.TYPE_NULL);
        cvvDetailView.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        cvvDetailView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        cvvDetailView.setFilters(
                new InputFilter[]{
                        new InputFilter.LengthFilter(3)
                }
        );
        cvvDetailView.setValidationPattern(CVV_REGEX);
        cvvDetailView.setValidationCallback(this);
        cvvDetailView.disableActionMenu();
    }

    public void addNameInput() {
        nameDetailView = addCardDetailInput(R.id.nameInputEditText, this.getContext().getString(R.string.bam_manual_entry_cardholder_name));
        // autoAddInputs leaves this false, so a valid name never moves focus by itself.
        nameDetailView.setAutoFocusNextView(false);
        nameDetailView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        nameDetailView.setValidationPattern(NAME_REGEX);
        nameDetailView.setValidationCallback(this);
        // AllCaps upper-cases whatever is typed or pasted, so the name regex sees capitals.
        nameDetailView.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        nameDetailView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        nameDetailView.disableActionMenu();
    }

    /**
     * Does nothing if the name row was never added.
     */
    public void prefillNameInput(CharSequence name) {
        if (nameDetailView != null) {
            nameDetailView.setValueText(name);
        }
    }

    /**
     * Adapts the CVV row to the card type: label, maximum length, pattern, and a watcher that
     * jumps focus once the full code is typed. Returns early when no CVV row exists.
     */
    public void configureCVCInput(final CreditCardType cardType) {
        if (cvvDetailView == null) {
            return;
        }

        cvvDetailView.addTextChangedListener(cvvDetailView.new DefaultTextWatcher() {

            private boolean firstTime = true;

            @Override
            public void afterTextChanged(Editable editable) {
                // Full length is 4 for American Express and 3 otherwise; for example typing "123"
                // on a Visa card triggers the jump.
                if ((cardType == CreditCardType.AMERICAN_EXPRESS && editable.length() == 4) || (cardType != CreditCardType.AMERICAN_EXPRESS && editable.length() == 3)) {
                    if (firstTime) {
                        for (int i = 0; i < getChildCount(); i++) {
                            if (getChildAt(i) == cvvDetailView) {
                                if (i + 1 < getChildCount() && getChildAt(i + 1) instanceof CardDetailView) {
                                    focusNextView(cvvDetailView);
                                }
                            }
                            // Cleared during the first scan, so each watcher moves focus at most
                            // once.
                            firstTime = false;
                        }
                    }
                }
                // The base watcher still runs on every change, including lengths that do not
                // trigger the jump.
                super.afterTextChanged(editable);
            }
        });

        int labelResId = R.string.bam_manual_entry_cvv;

        // Defaults used by every card type without a special case: 3 digits, CVV_REGEX and the CVV
        // label.
        int maxCvvLength = 3;
        String validationPattern = CVV_REGEX;
        switch (cardType) {
            case UNKNOWN:
            case VISA:
            case DINERS_CLUB:
                labelResId = R.string.bam_manual_entry_cvv;
                break;
            case MASTER_CARD:
                labelResId = R.string.bam_manual_entry_cvc;
                break;
            case AMERICAN_EXPRESS:
                maxCvvLength = 4;
                validationPattern = CVV_REGEX_AMEX;
                // American Express codes may be 3 or 4 digits, so validating at 3 must not move
                // focus; the watcher's jump at 4 digits covers that case.
                cvvDetailView.setAutoFocusNextView(false);
                labelResId = R.string.bam_manual_entry_cid;
                break;
            case DISCOVER:
                labelResId = R.string.bam_manual_entry_cid;
                break;
            case JCB:
            case CHINA_UNIONPAY:
                labelResId = R.string.bam_manual_entry_cav;
                break;
        }
        // Replaces the whole filter array, dropping the 3-character filter set in addCVVInput.
        cvvDetailView.setFilters(
                new InputFilter[]{
                        new InputFilter.LengthFilter(maxCvvLength)
                }
        );
        cvvDetailView.setValidationPattern(validationPattern);
        cvvDetailView.setLabelText(labelResId != 0 ? getContext().getString(labelResId) : "");
    }

    /**
     * The row starts invisible and is appended at the end, so it is revealed only when the row
     * before it becomes valid.
     */
    public SelectionInputView addSelectionInput(int labelId, int valueId, String title, ArrayList<String> values, boolean isRequired, String defaultValue) {
        SelectionInputView selectionInputView = new SelectionInputView(getContext(), isRequired, defaultValue);
        selectionInputView.setLabelId(labelId);
        selectionInputView.setValueId(valueId);
        selectionInputView.setLabelText(title);
        selectionInputView.setValues(values);
        selectionInputView.setVisibility(INVISIBLE);
        selectionInputView.setValidationCallback(this);
        addView(selectionInputView);
        return selectionInputView;
    }

    /**
     * Shared creation path for the CVV, name and custom manual-input rows; the returned row is
     * already attached and invisible.
     */
    public CardDetailView addCardDetailInput(int id, String title) {
        CardDetailView detailView = new CardDetailView(this.getContext());
        detailView.setValueId(id);
        detailView.setLabelText(title);
        detailView.setVisibility(View.INVISIBLE);
        detailView.setValidationCallback(this);
        addView(detailView);
        return detailView;
    }

    /**
     * Fills all inputs with content from the input fields results
     *
     * @param cardDataModel data model to append input fields
     */
    public void getValues(CardDataModel cardDataModel) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            // Fixed rows are matched by identity; any other text or selection row is treated as a
            // custom field keyed by its tag.
            if (v.equals(expiryDetailView)) {
                cardDataModel.setExpiryDateMonth(new StringBuilder(expiryDetailView.getMonthText()));
                cardDataModel.setExpiryDateYear(new StringBuilder(expiryDetailView.getYearText()));
            } else if (v.equals(cvvDetailView)) {
                cardDataModel.setCvvCode(new StringBuilder(cvvDetailView.getValueText()));
            } else if (v.equals(nameDetailView)) {
                cardDataModel.setCardHolderName(new StringBuilder(nameDetailView.getValueText()));
            } else if (v instanceof CardDetailView || v instanceof SelectionInputView){
                cardDataModel.setCustomField( (String)v.getTag(), ((ManualEntryRow)v).getValueText().toString() );
            }
        }
    }

    /**
     * Check all inputs to decide whether they are valid
     *
     * @return true, if all inputs are valid, else false
     */
    public boolean validateAll() {
        // A row that is still hidden makes the whole form invalid, so the result can be true only
        // after every row has been revealed. The loop stops at the first failure; rows of other
        // types leave the current result unchanged.
        boolean valid = true;
        for (int i = 0; i < getChildCount(); i++) {
            View inputView = getChildAt(i);
            if (inputView.getVisibility() != View.VISIBLE) {
                valid = false;
            } else {
                if (inputView instanceof ExpiryDetailView) {
                    valid = ((ExpiryDetailView) inputView).isValid();
                } else if (inputView instanceof CardDetailView || inputView instanceof SelectionInputView) {
                    valid = ((ManualEntryRow) inputView).isValid();
                }
            }
            if (!valid) {
                break;
            }
        }
        return valid;
    }

    /*
    Private
     */

    private boolean focusNextView(View view) {
        // Walks focus downward (or forward when nothing lies below) until it finds a different
        // view, passing over the name row's editor when a name is already filled in, and returns
        // whether focus was requested.
        View viewToFocus = null;
        View nextView;
        while (true) {
            nextView = view.focusSearch(View.FOCUS_DOWN);
            if (nextView == null) {
                nextView = view.focusSearch(View.FOCUS_FORWARD);
            }
            // A search that returns the starting view counts as no next view.
            if (view == nextView) {
                viewToFocus = null;
            } else {
                viewToFocus = nextView;
            }
            if (viewToFocus == null) {
                break;
            }

            // skip the cardholder name input if it is already filled
            if (viewToFocus.getParent() != null
                    && viewToFocus.getParent().getParent() == nameDetailView
                    && nameDetailView.getValueText() != null && nameDetailView.getValueText().length() != 0) {
                view = viewToFocus;
                continue;
            }

            viewToFocus.requestFocus();
            break;
        }
        return viewToFocus != null;
    }

    /*
    Interfaces
     */

    @Override
    public void inputValid(View inputView) {
        // Reveals the next row first, so validateAll sees its new visibility.
        displayNextView(inputView);
        if (mCallback != null) {
            mCallback.onValidationChanged(validateAll());
        }
    }

    /**
     * Shows the row right after inputView when it is still hidden. If that row already holds text,
     * it is validated at once, and if it auto-shows, inputValid is called on it. This chains
     * reveals down the form until a row without auto-show or the last row is reached.
     */
    private void displayNextView(View inputView) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) == inputView) {
                if (i + 1 < getChildCount()) {
                    View nextView = getChildAt(i + 1);
                    if (nextView.getVisibility() != View.VISIBLE) {
                        nextView.setVisibility(View.VISIBLE);
                        if (nextView instanceof CardDetailView || nextView instanceof SelectionInputView) {
                            // validate input for resolving keyboard field IME options
                            ManualEntryRow detailView = (ManualEntryRow) nextView;
                            if (detailView.getValueText().length() != 0) {
                                detailView.validate();
                            }

                            if ((inputView instanceof CardDetailView || inputView instanceof SelectionInputView)) {
                                if (((ManualEntryRow) inputView).getAutoFocusNextView()) {
                                    // Focus moves only after the next row is visible, since hidden
                                    // rows are not found by focus search.
                                    focusNextView(inputView);
                                }
                            }

                            if (detailView.getAutoShowNextView()) {
                                inputValid(detailView);
                            }
                        }
                        // Exits after revealing one row; an already visible successor ends the
                        // call with no change.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void inputInvalid(View inputView) {
        if (mCallback != null) {
            mCallback.onValidationChanged(false);
        }
    }

    /**
     * Called with the recomputed form validity after every row's validation event.
     */
    public interface ManualEntryCallback {
        void onValidationChanged(boolean isValid);
    }

}
