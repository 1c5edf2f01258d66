/*
 * A loading indicator of four circles along the vertical middle, redrawn every 20 ms for 500 ms
 * and then held for 100 ms before the next cycle. Each cycle grows the first circle, slides the
 * middle two right by a third of the width and shrinks the last. It ends in the same layout it
 * began with, so the restart looks continuous. startTime marks the start of the cycle and is reset
 * by the posted runnable.
 */
package com.obvetix.uikit.controls.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.R;

public class CustomLoader extends View {

    private long duration = 500;
    private Paint circlePaint;
    /**
     * Starts at 0, so the first draw falls into the finished branch and the animation begins about
     * 100 ms later.
     */
    long startTime;

    public CustomLoader(Context context) {
        super(context);
        initialize(context, null);
    }

    public CustomLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CustomLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomLoader, 0, 0);
        try {
            int circleColor = ta.getColor(R.styleable.CustomLoader_colorCircle, Color.rgb(255, 184, 0));
            circlePaint = new Paint();
            circlePaint.setAntiAlias(true);
            circlePaint.setDither(true);
            circlePaint.setColor(circleColor);
        } finally {
            ta.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed < duration) {
            drawCircles(canvas, (float) elapsed / duration);
            postInvalidateDelayed(20);
        } else {
            drawCircles(canvas, 1);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    startTime = System.currentTimeMillis();
                    invalidate();
                }
            }, 100);
        }
    }

    private void drawCircles(Canvas canvas, float progress) {
        // With width 120 and progress 0.5, the centers are at 20, 40, 80 and 100 with radii 5, 10,
        // 10 and 5. At progress 1 the second and third circles reach 60 and 100, where the third
        // and fourth began.
        canvas.drawCircle(getWidth() / 6, getHeight() / 2, getWidth() * progress / 12, circlePaint);
        canvas.drawCircle(getWidth() / 6 + getWidth() * progress / 3, getHeight() / 2, getWidth() / 12, circlePaint);
        canvas.drawCircle(getWidth() / 2 + getWidth() * progress / 3, getHeight() / 2, getWidth() / 12, circlePaint);
        canvas.drawCircle(getWidth() * 5 / 6, getHeight() / 2, getWidth() * (1 - progress) / 12, circlePaint);
    }
}
