/*
 * A dropdown text field whose right compound drawable switches between an expanded and a collapsed
 * icon as its suggestion popup opens and closes, and whose text may be given as a "key."-prefixed
 * translation key. A click toggles the popup, and gaining focus goes through that same click path.
 * isPopupShowing, showDropDown and dismissDropDown each set the matching icon. Both icons are read
 * from layout attributes once, at construction. A key passed to setText stays in textKey so that
 * refresh can translate it again, until other text replaces it.
 */
package com.obvetix.uikit.controls.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import unnamed.R;
import unnamed.TranslationUtils;
import unnamed.Translatable;
import unnamed.FontManager;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView implements Translatable {

    /**
     * Holds the key without its "key." prefix, and is null while the text is plain; refresh and
     * onTextChanged read it.
     */
    private String textKey;
    private Drawable collapsedDrawable;
    private Drawable expandedDrawable;

    public CustomAutoCompleteTextView(Context context) {
        super(context);
        initialize(context, null);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // In the layout editor, the font and both icons are skipped, so the drawables stay null.
        if (isInEditMode()) {
            return;
        }
        FontManager.getInstance(context).applyAttributes(this, attrs);

        // Without attrs both drawables stay null, so each icon switch clears the right drawable.
        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomAutoCompleteTextView, 0, 0);
            expandedDrawable = styledAttributes.getDrawable(R.styleable.CustomAutoCompleteTextView_expendedDrawable);
            collapsedDrawable = styledAttributes.getDrawable(R.styleable.CustomAutoCompleteTextView_collapsedDrawable);
            styledAttributes.recycle();
        }
    }

    @Override
    public void setText(CharSequence textToSet, BufferType bufferType) {
        // For "key.title", textKey becomes "title" and the translation is shown. textKey is
        // assigned before super.setText, so the onTextChanged that call fires compares against the
        // new key and keeps it.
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

    @Override
    public boolean performClick() {
        // isPopupShowing also sets the icon for the current state, before the toggle changes it
        // again.
        if (isPopupShowing()) {
            dismissDropDown();
        } else {
            showDropDown();
        }
        // Click listeners run only after the popup has been toggled.
        return super.performClick();
    }

    @Override
    public boolean isPopupShowing() {
        boolean popupShowing = super.isPopupShowing();

        if (popupShowing) {
            showExpandedIcon();
        } else {
            showCollapsedIcon();
        }

        return popupShowing;
    }

    @Override
    public void showDropDown() {
        showExpandedIcon();
        super.showDropDown();
    }

    @Override
    public void dismissDropDown() {
        showCollapsedIcon();
        super.dismissDropDown();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) {
            // Gaining focus opens the popup if it is closed and closes it if it is open; losing
            // focus does not toggle it here.
            performClick();
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    /**
     * Keeps the left drawable, puts the expanded icon on the right, and clears the top and bottom
     * drawables.
     */
    private void showExpandedIcon() {
        if (getCompoundDrawables().length > 0) {
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, expandedDrawable, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, expandedDrawable, null);
        }
    }

    private void showCollapsedIcon() {
        if (getCompoundDrawables().length > 0) {
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, collapsedDrawable, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, collapsedDrawable, null);
        }
    }
}
