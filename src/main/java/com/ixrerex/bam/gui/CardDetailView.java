/*
 * Shows one card detail as a horizontal row holding a single EditText wrapped in a
 * TextInputLayout, which shows the label as its floating hint. Every text edit goes through
 * DefaultTextWatcher to validate(). While the row is visible, validate() matches the whole text
 * against an optional regex and reports the result to the inherited validationCallback. When
 * autoChangeTextColor is set, isValid() also switches the text to the inherited error color on a
 * mismatch and back to the focus-dependent colors on a match. Subclasses supply their own EditText
 * layout through the second constructor and can adjust validation and coloring through the
 * protected fields.
 */
package com.ixrerex.bam.gui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrerex.bam.R;
import com.ixrerex.commons.utils.ScreenUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardDetailView extends ManualEntryRow {
    /**
     * Color used while the value is not in error: the active color when focused and the default
     * color otherwise.
     */
    protected ColorStateList valueEditTextColors;

    protected EditText valueEditText;
    protected TextInputLayout textInputWrapper;
    /**
     * Null means no validation, so isValid() returns true for any text, including empty text.
     */
    protected Pattern pattern;
    protected DefaultTextWatcher defaultTextWatcher = null;
    /**
     * When false, isValid() only reports the result and leaves the text color as it is;
     * ExpiryDetailView clears it.
     */
    protected boolean autoChangeTextColor = true;

    public CardDetailView(Context context) {
        // -1 selects the default value layout in the constructor below.
        this(context, -1);
    }

    public CardDetailView(Context context, int customResId) {
        super(context);

        setLayoutParams(new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // validates the input whenever the text changes
        defaultTextWatcher = new DefaultTextWatcher();

        // ColorStateList uses the first state spec that matches, and the empty spec matches every
        // state, so it must come last or the focused color would never apply.
        int[][] states = new int[][] { new int[] { android.R.attr.state_focused }, new int[] {} };
        int[] colors = new int[] { textColorActive, textColorDefault };
        valueEditTextColors = new ColorStateList(states, colors);

        // inflate the value input field, using the default layout if no custom one is given
        this.valueEditText = (EditText) LayoutInflater.from(getContext()).inflate(customResId == -1 ? R.layout.bam_custom_field_edit_text : customResId, null);
        this.valueEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        this.valueEditText.addTextChangedListener(defaultTextWatcher);
        // Only the top padding is replaced, set to 2dp; the other three sides keep the layout's
        // values.
        this.valueEditText.setPadding(this.valueEditText.getPaddingLeft(), ScreenUtil.dpToPx(context, 2), this.valueEditText.getPaddingRight(), this.valueEditText.getPaddingBottom());
        // Starts in the non-error colors before any validation has run.
        updateEditTextValueColor(false);

        //textInputWrapper
        TableRow.LayoutParams textInputWrapperLayoutParams = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A weight of 1 lets the wrapper take the width left over in the horizontal row.
        textInputWrapperLayoutParams.weight = 1;

        textInputWrapper = new TextInputLayout(context);
        textInputWrapper.setLayoutParams(textInputWrapperLayoutParams);
        textInputWrapper.addView(this.valueEditText);
        textInputWrapper.setHintTextAppearance(R.style.BamManualEntryTextInputLayoutHint);
        addView(textInputWrapper);
    }

    public void setValueId(int id) {
        valueEditText.setId(id);
    }

    public void setLabelText(CharSequence labelText) {
        textInputWrapper.setHint(labelText);
        // Currently, we don't expose a separate view for the hint. To have accessibility still working correctly, the
        // hint is also added as contentDescription to the EditText.
        valueEditText.setContentDescription(labelText);
    }

    public void setValueText(CharSequence valueText) {
        valueEditText.setText(valueText);
    }

    public void setTypeface(Typeface typeface) {
        valueEditText.setTypeface(typeface);
    }

    /**
     * A null or empty regex clears validation; an invalid regex makes Pattern.compile throw
     * PatternSyntaxException.
     */
    public void setValidationPattern(String validationRegex) {
        if (TextUtils.isEmpty(validationRegex)) {
            pattern = null;
        } else {
            pattern = Pattern.compile(validationRegex);
        }
    }

    public void setValidationPattern(Pattern validationPattern) {
        this.pattern = validationPattern;
    }

    @Override
    public boolean isValid() {
        // matches() needs the entire text to match, so with the regex \d{3} the text 1234 is
        // invalid even though it contains three digits.
        if (pattern != null) {
            Matcher matcher = pattern.matcher(valueEditText.getText());
            if (autoChangeTextColor) {
                updateEditTextValueColor(!matcher.matches());
            }
            return matcher.matches();
        }
        return true;
    }

    @Override
    protected void validate() {
        // Calling isValid() here may also recolor the text as a side effect.
        boolean isValid = isValid();

        // With no callback set, validation still runs and may recolor the text, but nobody is
        // notified.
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
        return valueEditText.getText();
    }

    /**
     * Delegate several EditText methods to view, so you can setup it more flexible, for example add
     * additional TextWatcher.
     */

    public void setTransformationMethod(TransformationMethod transformationMethod) {
        valueEditText.setTransformationMethod(transformationMethod);
    }

    public void setKeyListener(KeyListener keyListener) {
        valueEditText.setKeyListener(keyListener);
    }

    public void setFilters(InputFilter[] filters) {
        valueEditText.setFilters(filters);
    }

    public void setInputType(int inputType) {
        valueEditText.setInputType(inputType);
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        valueEditText.addTextChangedListener(textWatcher);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Applies the enabled state to the wrapper rather than calling super, so this row's own
        // enabled flag is not changed.
        textInputWrapper.setEnabled(enabled);
    }

    public void disableActionMenu() {
        disableActionMenu(valueEditText);
    }
    /**
     * Consuming long clicks stops the default selection gesture, and returning false from
     * onCreateActionMode cancels any selection action mode, so no copy or paste menu appears.
     */
    protected void disableActionMenu(EditText editText) {
        editText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
                // do nothing
            }
        });
    }

    /**
     * In the error state a single color is used whether or not the field has focus.
     */
    protected void updateEditTextValueColor(boolean isError) {
        if (isError) {
            valueEditText.setTextColor(textColorError);
        } else {
            valueEditText.setTextColor(valueEditTextColors);
        }
    }

    public class DefaultTextWatcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // do nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Rows that are hidden or gone skip validation, so they never report to the callback
            // while not shown.
            if (getVisibility() == View.VISIBLE) {
                validate();
            }
        }
    }
}
