/*
 * Image view that stretches its drawable to the full view width at the drawable's own aspect ratio
 * and pins it to the bottom edge, recomputing the image matrix on every size change.
 */
package com.ibm.cio.be.daimler.readyTo.general.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DaimlerImageView extends AppCompatImageView {

    public DaimlerImageView(Context context) {
        super(context);
        // setImageMatrix only takes effect in MATRIX scale type, so each constructor sets it.
        setScaleType(ScaleType.MATRIX);
    }

    public DaimlerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public DaimlerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable d = getDrawable();

        if(d!=null){
            Matrix m = new Matrix();

            // Intrinsic height over width. For example, a 200x100 drawable gives 0.5, so in a
            // 400-wide view the target rectangle is 400x200.
            final float scaleFactorWidth = (float)(d.getIntrinsicHeight()) / (float)(d.getIntrinsicWidth());


            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, w,  scaleFactorWidth * (float) (w));

            m.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);

            // bottom-left corner of the drawable, used to align it to the bottom of the view
            float[] tmp = {0, d.getIntrinsicHeight()};



            m.mapPoints(tmp);
            // Moves the mapped bottom edge onto the view's bottom. In the 400x200 example inside a
            // 300-high view, the corner maps to y=200 and the image shifts down by 100. An image
            // taller than the view gets a negative shift and loses its top.
            m.postTranslate(0, h - tmp[1]);


            setImageMatrix(m);
        }
    }
}
