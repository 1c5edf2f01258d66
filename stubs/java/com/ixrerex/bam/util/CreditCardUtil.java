// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.bam.util;

import com.ixrerex.bam.enums.CreditCardType;

public class CreditCardUtil {
    public static String getExpiryRegex() {
        return "(0[1-9]|1[0-2])/?[0-9]{2}";
    }

    // Groups the digits in fours (4-6-5 for American Express and Diners Club).
    public static void formatCardNumber(StringBuilder builder, CreditCardType cardType) {
        String digits = builder.toString().replace(" ", "");
        int[] groups = cardType == CreditCardType.AMERICAN_EXPRESS || cardType == CreditCardType.DINERS_CLUB
                ? new int[]{4, 6, 5} : new int[]{4, 4, 4, 4, 4};
        builder.setLength(0);
        int index = 0;
        for (int group : groups) {
            if (index >= digits.length()) {
                break;
            }
            if (builder.length() > 0) {
                builder.append(' ');
            }
            int end = Math.min(digits.length(), index + group);
            builder.append(digits, index, end);
            index = end;
        }
        if (index < digits.length()) {
            builder.append(' ').append(digits.substring(index));
        }
    }

    // Keeps the last four digits and masks the rest.
    public static void maskCardNumber(StringBuilder builder) {
        String digits = builder.toString().replace(" ", "");
        builder.setLength(0);
        for (int i = 0; i < digits.length(); i++) {
            builder.append(i < digits.length() - 4 ? 'X' : digits.charAt(i));
        }
    }
}
