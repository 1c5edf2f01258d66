/*
 * Specializes CardDetailView into a card expiry field whose layout supplies an ExpiryEditText with
 * a month/year mask. The mask is built from the localized month and year hints, each cut to two
 * characters, so the value always has month at positions 0–1, a separator at 2 and year at 3–4.
 * Values are written through setMaskedText and read back as fixed substrings. The generic text and
 * id setters are turned into no-ops so callers cannot break that layout.
 */
package com.ixrerex.bam.gui;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;

import com.ixrerex.bam.R;
import com.ixrerex.bam.util.CreditCardUtil;
import com.ixrerex.commons.log.Log;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;

public class ExpiryDetailView extends CardDetailView {

    public ExpiryDetailView(Context context) {
        super(context, R.layout.bam_custom_field_expiry_edit_text);

        // getting month and year string from localized resource and adding '/' in between
        String month = context.getString(R.string.bam_manual_entry_hint_month);
        String year = context.getString(R.string.bam_manual_entry_hint_year);

        // Both hints are cut to two characters so that the month and year substrings read later
        // line up with the mask.
        if (month.length() > 2) {
            month = month.substring(0, 2);
        }
        if (year.length() > 2) {
            year = year.substring(0, 2);
        }

        String target = month + '/' + year;
        // Collects each distinct hint character once, in first-seen order, so hints MM and YY give
        // the filter M, Y.
        Character[] filter = getAllCharsInString(month + year);
        ((ExpiryEditText) valueEditText).applyMask(target, filter);

        // The field keeps its normal colors even when the regex does not match.
        autoChangeTextColor = false;
        valueEditText.setId(R.id.expiryValueEditText);
        valueEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        setValidationPattern(CreditCardUtil.getExpiryRegex());
    }

    private Character[] getAllCharsInString(String source) {
        Set<Character> set = new LinkedHashSet<Character>();
        char[] chars = source.toCharArray();
        for (char c : chars) {
            set.add(c);
        }
        return set.toArray(new Character[set.size()]);
    }

    @Override
    public boolean isValid() {
        if (pattern != null) {
            Matcher matcher = pattern.matcher(valueEditText.getText());
            if (autoChangeTextColor) {
                updateEditTextValueColor(!matcher.matches());
            }
            boolean isExpiryValid = matcher.matches();
            Log.d("isExpiryValid: " + isExpiryValid);
            return isExpiryValid;
        }
        return true;
    }

    public void setValueText(char[] month, char[] year) {
        // Month characters come before year characters, and the masked EditText places them into
        // the mask slots.
        String source = new StringBuilder().append(month).append(year).toString();
        ((MaskedEditText) valueEditText).setMaskedText(source);
    }

    public Editable getMonthText() {
        // Needs at least two characters of text; shorter text throws
        // StringIndexOutOfBoundsException.
        return new SpannableStringBuilder(valueEditText.getText().toString().substring(0, 2));
    }

    public Editable getYearText() {
        // Needs at least five characters of text, with the year after the separator at index 2.
        return new SpannableStringBuilder(valueEditText.getText().toString().substring(3, 5));
    }

    @Override
    public void setValueText(CharSequence valueText) {
        //no op, setValueText(char[], char[]) is used for this CardDetailView
    }

    @Override
    public void setValueId(int id) {
        //no op, don't change the id of the view
    }
}
