/*
 * A form row where a value is picked from a dropdown list instead of typed. It builds a
 * non-editable AutoCompleteTextView wrapped in a TextInputLayout. Touching the field opens the
 * dropdown, and so does any focus change; gaining focus also hides the soft keyboard. setValues
 * installs a ResetableArrayAdapter that offers a reset entry only when selection is optional.
 * Picking an item triggers validate, which reports the result of isValid to the validationCallback
 * inherited from ManualEntryRow.
 */
package com.ixrerex.bam.gui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrerex.bam.R;
import com.ixrerex.commons.adapter.ResetableArrayAdapter;
import com.ixrerex.commons.view.CompatibilityLayer;

import java.util.ArrayList;

public class SelectionInputView extends ManualEntryRow {

    /**
     * The value field; its text is the current selection and is read by isValid and getValueText.
     */
    protected AutoCompleteTextView autoCompleteTextView;
    protected ArrayList<String> values;
    protected TextInputLayout textInputWrapper;

    protected boolean autoChangeTextColor;
    private String resetValueText;
    /**
     * When false, the list gets a reset entry, and an empty value counts as valid.
     */
    protected boolean selectionRequired;

    public SelectionInputView(Context context, boolean selectionRequired, final String resetValueText) {
        super(context);
        this.selectionRequired = selectionRequired;
        this.resetValueText = resetValueText;
        autoChangeTextColor = true;

        // setup gravity and orientation
        setLayoutParams(new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // name
        autoCompleteTextView = (AutoCompleteTextView) LayoutInflater.from(getContext()).inflate(
                R.layout.bam_custom_field_auto_complete, null);

        // Removing the key listener stops typed input, so the text can change only through a
        // dropdown pick.
        autoCompleteTextView.setKeyListener(null);

        // hide soft keyboard on focus. It is not supposed to be displayed, when
        // user selects a spinner
        autoCompleteTextView.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // on focus listener which will also be triggered when a dropdown is opened.
                if (hasFocus) {
                    // Focus also arrives when the dropdown opens, so the keyboard is hidden each
                    // time the field gains focus.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(autoCompleteTextView.getWindowToken(), 0);
                }

                ((AutoCompleteTextView) v).showDropDown();
            }
        });

        // when the auto complete text view is touched, the drop down is opened. This is required
        // if the whole text view is used as trigger and not the drop down icon.
        autoCompleteTextView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                AutoCompleteTextView currView = (AutoCompleteTextView) view;
                currView.showDropDown();
                // Returning false lets the default touch handling (focus and so on) still run
                // after the dropdown is shown.
                return false;
            }
        });

        // The spinner arrow is tinted with textColorDefault by MULTIPLY blending and placed at the
        // end of the field as a compound drawable.
        Drawable cb = CompatibilityLayer.getDrawable(context.getResources(),
                R.drawable.abc_spinner_mtrl_am_alpha);
        cb.setColorFilter(textColorDefault, PorterDuff.Mode.MULTIPLY);
        autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, cb, null);

        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // reset supported?
                if (!selectionRequired) {
                    // reset item selected?
                    if (position == 0) {
                        autoCompleteTextView.setText(null);
                    }
                }

                // Hidden rows do not report validation, so they cannot change the callback's
                // state.
                if (getVisibility() == VISIBLE)
                    validate();
            }
        });

        // use color state list for drawing the text color
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_focused}, // focused
                new int[]{} // default
        };

        // Colors match the states array by index. ColorStateList takes the first matching state
        // set, and the empty set matches every state, so it must stay last.
        int[] colors = new int[]{
                textColorActive,
                textColorDefault};

        ColorStateList colorStateList = new ColorStateList(states, colors);
        autoCompleteTextView.setTextColor(colorStateList);
        // Text size is set in sp, so it follows the user's font scale.
        autoCompleteTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        // setup layout params
        TableRow.LayoutParams nameParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        // A weight of 1 lets the wrapper take the row's remaining width.
        nameParams.weight = 1f;

        textInputWrapper = new TextInputLayout(context);
        textInputWrapper.setLayoutParams(nameParams);
        textInputWrapper.addView(autoCompleteTextView);
        // The hint style is applied to the floating label that setLabelText fills.
        textInputWrapper.setHintTextAppearance(R.style.BamManualEntryTextInputLayoutHint);

        addView(textInputWrapper);
    }

    public void setLabelId(int id) {
        textInputWrapper.setId(id);
    }

    public void setValueId(int id) {
        autoCompleteTextView.setId(id);
    }

    /**
     * The label is also set as the content description, so accessibility services read it for the
     * field.
     */
    public void setLabelText(CharSequence labelText) {
        textInputWrapper.setHint(labelText);
        autoCompleteTextView.setContentDescription(labelText);
    }

    /**
     * Must be called before any pick is possible; the adapter is configured to match
     * selectionRequired and uses textColorDefault for both its prompt and its items.
     */
    public void setValues(ArrayList<String> values) {
        this.values = values;
        ResetableArrayAdapter resetableArrayAdapter =
                new ResetableArrayAdapter(getContext(), values);
        resetableArrayAdapter.setResetable(!selectionRequired);
        resetableArrayAdapter.setResetText(resetValueText);
        resetableArrayAdapter.setPromptColor(textColorDefault);
        resetableArrayAdapter.setTextColor(textColorDefault);
        autoCompleteTextView.setAdapter(resetableArrayAdapter);
        // Moves the cursor to the start of the field's text.
        autoCompleteTextView.setSelection(0);
    }

    @Override
    public boolean isValid() {
        // An optional selection is always valid; a required one is valid only when the text is
        // non-empty.
        return !selectionRequired ||
                (autoCompleteTextView.getText() != null &&
                autoCompleteTextView.getText().length() != 0);
    }

    @Override
    protected void validate() {
        // Without a callback the result is computed but not reported.
        boolean isValid = isValid();
        if (validationCallback != null) {
            if (isValid) {
                validationCallback.inputValid(this);
            } else {
                validationCallback.inputInvalid(this);
            }
        }
    }

    @Override
    public Editable getValueText() {
        // Never returns null. Empty text yields an empty builder, and the value is copied through
        // toString, so editing the result does not change the field.
        Object valueText = autoCompleteTextView.getText();
        if (valueText == null) {
            valueText = "";
        }
        return new SpannableStringBuilder(valueText.toString());
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Both the wrapper and the field are switched, so the label and the input show the same
        // enabled state.
        textInputWrapper.setEnabled(enabled);
        autoCompleteTextView.setEnabled(enabled);
    }
}
