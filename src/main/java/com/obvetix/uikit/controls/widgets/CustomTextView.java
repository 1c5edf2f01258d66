/*
 * A text view that accepts "key."-prefixed translation keys as text: it shows the translation and
 * remembers the key so that refresh can translate it again later, while plain text clears the key.
 * Fonts come from layout attributes through FontManager, unless in the layout editor.
 */
package com.obvetix.uikit.controls.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.TranslationUtils;
import unnamed.Translatable;
import unnamed.FontManager;

public class CustomTextView extends AppCompatTextView implements Translatable {

    /**
     * Has no initializer, so a key stored by setText during the superclass constructor is not
     * overwritten when this class's fields are initialized.
     */
    private String textKey;

    public CustomTextView(Context context) {
        super(context);
        initialize(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // A view showing plain text is left as it is.
        if (textKey != null) {
            super.setText(TranslationUtils.translateWithAppName(getContext(), textKey), BufferType.NORMAL);
        }
    }
}
