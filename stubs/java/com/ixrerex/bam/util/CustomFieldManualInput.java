// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.bam.util;

public class CustomFieldManualInput extends CustomField {
    private final int inputType;
    private final String regexPattern;

    public CustomFieldManualInput(String fieldId, String title, int inputType, String regexPattern) {
        super(fieldId, title);
        this.inputType = inputType;
        this.regexPattern = regexPattern;
    }

    public int getInputType() {
        return inputType;
    }

    public String getRegexPattern() {
        return regexPattern;
    }
}
