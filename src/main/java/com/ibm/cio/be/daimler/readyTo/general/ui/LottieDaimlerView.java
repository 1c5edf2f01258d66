/*
 * Lottie animation view that scales its drawable to the full view width, keeps the drawable's
 * height-to-width ratio and pins it to the bottom edge. It rebuilds the image matrix each time the
 * view's size changes.
 */
package com.ibm.cio.be.daimler.readyTo.general.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class LottieDaimlerView extends LottieAnimationView {

    public LottieDaimlerView(Context context) {
        super(context);
        // The matrix from onSizeChanged is applied only in MATRIX scale type, so every constructor
        // switches to it.
        setScaleType(ScaleType.MATRIX);
    }


    public LottieDaimlerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public LottieDaimlerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable d = getDrawable();

        if(d!=null){
            Matrix m = new Matrix();

            // For example, a drawable of 300x600 gives 2, so a 360-wide view gets a 360x720 target
            // rectangle.
            final float scaleFactorWidth = (float)(d.getIntrinsicHeight()) / (float)(d.getIntrinsicWidth());


            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, w,  scaleFactorWidth * (float) (w));

            m.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);

            // bottom-left corner of the drawable, used to align it to the bottom of the view
            float[] tmp = {0, d.getIntrinsicHeight()};



            m.mapPoints(tmp);
            // Continuing the example in a 640-high view, the corner maps to y=720, the shift is
            // 640-720=-80, and the top 80 pixels fall outside the view.
            m.postTranslate(0, h - tmp[1]);


            setImageMatrix(m);
        }
    }
}
