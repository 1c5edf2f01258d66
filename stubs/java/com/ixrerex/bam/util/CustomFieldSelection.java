// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.bam.util;

import java.util.ArrayList;

public class CustomFieldSelection extends CustomField {
    private final ArrayList<String> values;
    private final boolean required;
    private final String resetValueText;

    public CustomFieldSelection(String fieldId, String title, ArrayList<String> values, boolean required, String resetValueText) {
        super(fieldId, title);
        this.values = values;
        this.required = required;
        this.resetValueText = resetValueText;
    }

    public ArrayList<String> getValues() {
        return values;
    }

    public boolean isRequired() {
        return required;
    }

    public String getResetValueText() {
        return resetValueText;
    }
}
