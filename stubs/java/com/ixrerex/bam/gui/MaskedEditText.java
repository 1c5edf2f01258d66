// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.bam.gui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MaskedEditText extends AppCompatEditText {
    private String mask = "";
    private final Set<Character> placeholders = new HashSet<>();

    public MaskedEditText(Context context) {
        super(context);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void applyMask(String mask, Character[] placeholderChars) {
        this.mask = mask;
        placeholders.clear();
        placeholders.addAll(Arrays.asList(placeholderChars));
        setHint(mask);
    }

    public void setMaskedText(String source) {
        StringBuilder text = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && text.length() < mask.length(); i++) {
            char maskChar = mask.charAt(i);
            if (!placeholders.contains(maskChar)) {
                text.append(maskChar);
                continue;
            }
            if (next >= source.length()) {
                break;
            }
            String allowed = isCharAllowed(text.length(), String.valueOf(source.charAt(next++)), text.toString());
            if (allowed == null) {
                break;
            }
            text.append(allowed);
        }
        setText(text);
    }

    protected String isCharAllowed(int maskIdx, String expectedCharStr, String currentText) {
        return expectedCharStr;
    }
}
