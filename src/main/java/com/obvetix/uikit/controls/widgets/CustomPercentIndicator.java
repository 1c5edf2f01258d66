/*
 * Draws a thin horizontal bar: a gray track across the full width, and a colored segment from the
 * left edge that covers percent of the width. The segment uses the high color at 20 or more and
 * the low color below 20. percent and both segment colors can come from layout attributes; the
 * track color comes from a fixed color resource.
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
import androidx.core.content.ContextCompat;

public class CustomPercentIndicator extends View {

    private Paint paint;
    private int backgroundColor;
    private int highColor;
    private int lowColor;
    private int percent;

    public CustomPercentIndicator(Context context) {
        super(context);
        initialize(context, null);
    }

    public CustomPercentIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CustomPercentIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomPercentIndicator, 0, 0);
        try {
            percent = ta.getInteger(R.styleable.CustomPercentIndicator_percent, 0);
            backgroundColor = ContextCompat.getColor(getContext(), R.color.smartLightGray);
            highColor = ta.getColor(R.styleable.CustomPercentIndicator_colorHigh, Color.rgb(0, 173, 239));
            lowColor = ta.getColor(R.styleable.CustomPercentIndicator_colorLow, Color.rgb(206, 7, 32));
        } finally {
            ta.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        // The stroke is 5 dp converted to pixels, for example 10 px at density 2, and drawLine
        // uses it as the bar's thickness.
        paint.setStrokeWidth(5 * getResources().getDisplayMetrics().density);
    }

    public void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }

    public void setColorHigh(int colorHigh) {
        // Does not call invalidate, so the new color shows at the next redraw.
        this.highColor = colorHigh;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(backgroundColor);
        canvas.drawLine(0, this.getHeight() / 2, this.getWidth(), this.getHeight() / 2, paint);

        if (percent >= 20) {
            paint.setColor(highColor);
        } else {
            paint.setColor(lowColor);
        }

        int endX;
        // Width 300 and percent 45 give endX 135; percent is not clamped, so 150 would give 450.
        endX = (int) (percent * (float) this.getWidth() / 100f);
        canvas.drawLine(0, this.getHeight() / 2, endX, this.getHeight() / 2, paint);
    }
}
