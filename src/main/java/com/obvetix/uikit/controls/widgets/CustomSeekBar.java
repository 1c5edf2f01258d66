/*
 * A seek bar that adds no behavior to AppCompatSeekBar: each constructor passes its arguments on,
 * and drawing is left to the superclass.
 */
package com.obvetix.uikit.controls.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class CustomSeekBar extends AppCompatSeekBar {

    public CustomSeekBar(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) {
            return;
        }
    }

    /**
     * Drawing holds this instance's lock, so it cannot overlap other synchronized calls on the
     * same bar.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
