/*
 * An edit field whose text and hint may be given as "key."-prefixed translation keys, which are
 * replaced by their translations. A text key is remembered so that refresh can show its
 * translation again. It is dropped once the shown text stops matching that translation, whether
 * through typing or through a plain setText.
 */
package com.obvetix.uikit.controls.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.TranslationUtils;
import unnamed.Translatable;
import unnamed.FontManager;

public class CustomEditText extends AppCompatEditText implements Translatable {

    private String textKey;

    public CustomEditText(Context context) {
        super(context);
        initialize(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        FontManager.getInstance(context).applyAttributes(this, attrs);
        // Only the hint present at construction is translated, and its key is not stored, so
        // refresh re-translates only the text; this is skipped in edit mode.
        updateHint();
    }

    @Override
    public void setText(CharSequence textToSet, BufferType bufferType) {
        if (textToSet != null && textToSet.toString().startsWith("key.")) {
            // textKey is set before super.setText, so the onTextChanged that call fires sees a
            // match and keeps the key; for example, "key.email" stores "email".
            textKey = textToSet.toString().substring(4);
            super.setText(TranslationUtils.translateWithAppName(getContext(), textKey), bufferType);
        } else {
            textKey = null;
            super.setText(textToSet, bufferType);
        }
    }

    private void updateHint() {
        // A hint of "key.name_hint" is replaced by the translation of "name_hint".
        if (getHint() != null && getHint().toString().startsWith("key.")) {
            String key = getHint().toString().substring(4);
            super.setHint(TranslationUtils.translateWithAppName(getContext(), key));
        }
    }

    @Override
    public final void refresh() {
        // Uses BufferType.NORMAL whatever type the key was first set with.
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
