/*
 * Limits expiry input to a plausible month and to a date no earlier than the current month,
 * checking each typed character by its mask position. The current month and two-digit year are
 * read once in UTC when the view is created and are not refreshed afterwards. isCharAllowed either
 * returns the text to insert, which can be a zero-padded month, or null to reject the keystroke.
 */
package com.ixrerex.bam.gui;

import android.content.Context;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ExpiryEditText extends MaskedEditText {

    private String month;
    private String year;

    public ExpiryEditText(Context context) {
        super(context);
        init();
    }

    public ExpiryEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public ExpiryEditText(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    private void init() {
        // A fixed locale keeps the formatted month and year independent of the device locale.
        SimpleDateFormat sdfMonth = new SimpleDateFormat("MM", Locale.ENGLISH);
        sdfMonth.setTimeZone(TimeZone.getTimeZone("UTC"));
        month = sdfMonth.format(new Date());

        SimpleDateFormat sdfYear = new SimpleDateFormat("yy", Locale.ENGLISH);
        sdfYear.setTimeZone(TimeZone.getTimeZone("UTC"));
        year = sdfYear.format(new Date());
    }

    @Override
    protected String isCharAllowed(int maskIdx, String expectedCharStr, String currentText) {
        // The digit check uses the character as typed, before any padding below.
        boolean isDigit = Character.isDigit(expectedCharStr.charAt(0));
        boolean allowed = false;

        // A first month digit above 1 gets a leading 0, e.g. 9 becomes 09
        if (maskIdx == 0) {
            if (!expectedCharStr.equals("") && !expectedCharStr.equals("0") && !expectedCharStr.equals("1")) {
                // A 0 or 1 is kept as typed because the second digit decides the month, while 2 to
                // 9 can only be a single-digit month.
                expectedCharStr = "0" + expectedCharStr;
            }
            allowed = isDigit;
        } else if (maskIdx == 1) {
            // First digit is 0, second digit can be 1 - 9
            // First digit is 1, second digit can be 0 - 2

            String firstCharInput = currentText.substring(0, 1);
            // Rejects 00 and anything from 13 to 19; for example, 1 followed by 3 is refused.
            if (!(firstCharInput.equals("0") && expectedCharStr.equals("0")) &&
                    !(firstCharInput.equals("1") &&
                            (!expectedCharStr.equals("0") && !expectedCharStr.equals("1") && !expectedCharStr.equals("2")))) {
                allowed = isDigit;
            }
        } else if (maskIdx == 3) {
            // First digit of year must be >= first digit of the current year
            if (expectedCharStr.length() != 0 && expectedCharStr.charAt(0) >= year.charAt(0)) {
                allowed = isDigit;
            }
        } else if (maskIdx == 4) {
            // Expiry must not be before the current year and month
            boolean gteFirstCharYear = currentText.substring(3, 4).equals(year.substring(0, 1));
            boolean lessSecondChar = expectedCharStr.length() == 0 || expectedCharStr.charAt(0) < year.charAt(1);
            boolean equalSecondChar = expectedCharStr.length() != 0 && expectedCharStr.charAt(0) == year.charAt(1);
            // Reads the month already entered at positions 0–1; a non-digit there makes parseInt
            // throw NumberFormatException.
            boolean lessMonth = Integer.parseInt(currentText.substring(0, 2)) < Integer.parseInt(month);

            // Refuses a year before the current one, and the current year when the month has
            // already passed. For example, with the current month at 06, month 04 rejects the
            // current year's last digit while month 08 accepts it.
            if (!(gteFirstCharYear && lessSecondChar) && !(gteFirstCharYear && equalSecondChar && lessMonth)) {
                allowed = isDigit;
            }
        } else {
            // All other positions, such as the separator at index 2, are only checked to be
            // digits.
            allowed = isDigit;
        }

        if (allowed) {
            return expectedCharStr;
        }
        return null;
    }
}
