package com.obvetix.uikit.controls.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import unnamed.TranslationUtils;
import unnamed.Translatable;
import unnamed.FontManager;

/**
 * Button that translates "key."-prefixed text and can re-translate it later through refresh().
 */
public class CustomButton extends AppCompatButton implements Translatable {

    private String textKey;

    public CustomButton(Context context) {
        super(context);
        initialize(context, null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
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
    public void setText(CharSequence newText, BufferType type) {
        // The new text is compared with the displayed, already translated text. Setting the same
        // "key." string again still translates. The early return only applies when no key is set,
        // so a plain string equal to the current translation still clears textKey.
        if (textKey == null && TextUtils.equals(newText, getText())) {
            return;
        }
        // "key.save" stores key "save". Any other text clears the key so refresh() leaves it
        // alone.
        if (newText != null && newText.toString().startsWith("key.")) {
            textKey = newText.toString().substring(4);
            super.setText(TranslationUtils.translateWithAppName(getContext(), textKey), type);
        } else {
            textKey = null;
            super.setText(newText, type);
        }
    }

    @Override
    public final void refresh() {
        if (textKey != null) {
            super.setText(TranslationUtils.translateWithAppName(getContext(), textKey), BufferType.NORMAL);
        }
    }
}
