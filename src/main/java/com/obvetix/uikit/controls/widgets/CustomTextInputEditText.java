/*
 * A Material text input field whose text can be assigned as a "key."-prefixed translation key.
 * setText shows the translation and stores the key, and refresh shows the key's current
 * translation again. onTextChanged drops the key once the shown text no longer matches it. Fonts
 * are applied from attributes outside the layout editor.
 */
package com.obvetix.uikit.controls.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import unnamed.TranslationUtils;
import unnamed.Translatable;
import unnamed.FontManager;

public class CustomTextInputEditText extends TextInputEditText implements Translatable {

    private String textKey;

    public CustomTextInputEditText(Context context) {
        super(context);
        initialize(context, null);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        FontManager.getInstance(context).applyAttributes(this, attrs);
    }

    @Override
    public void setText(CharSequence textToSet, BufferType bufferType) {
        // The key is stored before super.setText runs, so the onTextChanged fired by that call
        // compares against the new key; for example, "key.phone" stores "phone".
        if (textToSet != null && textToSet.toString().startsWith("key.")) {
            textKey = textToSet.toString().substring(4);
            super.setText(TranslationUtils.translateWithAppName(getContext(), textKey), bufferType);
        } else {
            // Cleared before super.setText, so the text change it fires skips the comparison.
            textKey = null;
            super.setText(textToSet, bufferType);
        }
    }

    @Override
    public final void refresh() {
        if (textKey != null) {
            super.setText(TranslationUtils.translateWithAppName(getContext(), textKey), BufferType.NORMAL);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Text the user types differs from the key's translation, so it clears the key.
        if (textKey != null && !text.toString().equals(TranslationUtils.translateWithAppName(getContext(), textKey))) {
            textKey = null;
        }
    }
}
