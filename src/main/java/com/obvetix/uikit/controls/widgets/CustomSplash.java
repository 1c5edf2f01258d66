/*
 * A one-shot reveal animation: over a solid splash color, a circle grows from the view's center
 * for 350 ms and is redrawn every 10 ms. It grows from a twentieth of the shorter side to half the
 * diagonal, which reaches the corners. The listener is notified once, near the end. After the
 * duration nothing is drawn and no further frame is requested.
 */
package com.obvetix.uikit.controls.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.R;
import androidx.core.content.ContextCompat;

public class CustomSplash extends View {

    public interface SplashListener {
        void onNearlyComplete();

        void onComplete();
    }

    /**
     * Never set within this class; it is public, and at its default of 0 the first draw is already
     * past the duration.
     */
    public long startTime;
    private long duration = 350;
    private Paint paint;
    private boolean finishNotified;
    private SplashListener listener;

    public CustomSplash(Context context) {
        super(context);
        init();
    }

    public CustomSplash(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public CustomSplash(Context context, AttributeSet attributeSet, int defStyleAttrs) {
        super(context, attributeSet, defStyleAttrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.whiteThree));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed < duration) {
            canvas.drawColor(ContextCompat.getColor(getContext(), R.color.splashScreenColor));
            float progress = (float) elapsed / duration;

            // For 1080 x 1920, the hypotenuse of about 2202.9 is truncated to 2202 and halved to
            // 1101; minRadius is 54, and at progress 0.5 the radius is 54 + 1047 times 0.5 =
            // 577.5.
            int maxRadius = (int) Math.hypot(getWidth(), getHeight()) / 2;
            int minRadius = Math.min(getWidth(), getHeight()) / 20;
            float radius = minRadius + (maxRadius - minRadius) * progress;

            // Fires once, from the first frame past 80 % (280 ms), calling both callbacks back to
            // back. finishNotified is never reset. If no frame lands between 280 and 350 ms, the
            // first frame past duration calls them. If the listener is set later, neither runs.
            if (progress > 0.8f && listener != null && !finishNotified) {
                finishNotified = true;
                listener.onNearlyComplete();
                listener.onComplete();
            }
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
            postInvalidateDelayed(10);
        } else if (listener != null && !finishNotified) {
            finishNotified = true;
            listener.onNearlyComplete();
            listener.onComplete();
        }
    }

    public void setListener(SplashListener listener) {
        this.listener = listener;
    }
}
