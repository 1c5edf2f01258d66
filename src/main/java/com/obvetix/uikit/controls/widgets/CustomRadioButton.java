/*
 * A radio button whose label may be given as a "key."-prefixed translation key. setText shows the
 * translation and stores the key so that refresh can apply it again later, while any other text
 * clears the key. The font comes from layout attributes through FontManager, except in the layout
 * editor.
 */
package com.obvetix.uikit.controls.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import unnamed.TranslationUtils;
import unnamed.Translatable;
import unnamed.FontManager;

public class CustomRadioButton extends AppCompatRadioButton implements Translatable {

    private String textKey;

    public CustomRadioButton(Context context) {
        super(context);
        initialize(context, null);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // For example, "key.option_yes" stores "option_yes" and shows its translation; null or
        // unprefixed text is shown as given.
        if (textToSet != null && textToSet.toString().startsWith("key.")) {
            textKey = textToSet.toString().substring(4);
            super.setText(TranslationUtils.translateWithAppName(getContext(), textKey), bufferType);
        } else {
            textKey = null;
            super.setText(textToSet, bufferType);
        }
    }

    @Override
    public final void refresh() {
        // With no key stored, the current text is left untouched.
        if (textKey != null) {
            super.setText(TranslationUtils.translateWithAppName(getContext(), textKey), BufferType.NORMAL);
        }
    }
}
