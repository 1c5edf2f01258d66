// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.bam.util;

public abstract class CustomField {
    private final String fieldId;
    private final String title;

    protected CustomField(String fieldId, String title) {
        this.fieldId = fieldId;
        this.title = title;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getTitle() {
        return title;
    }
}
