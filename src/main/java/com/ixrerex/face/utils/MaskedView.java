/*
 * Draws a filled rectangle over the whole view with an oval hole cut out. The oval is sized from
 * the padded height and scaled by ovalScaleFactor. The paint colour is fixed in the constructor
 * from two theme attributes. setOvalScale changes the scale and redraws, so an ObjectAnimator can
 * resize the hole.
 */
package com.ixrerex.face.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Keep;

import com.ixrerex.commons.utils.ScreenUtil;
import com.ixrerex.face.R;
import com.ixrerex.gui.Colors;

public class MaskedView extends View {

    private Path ovalPath;
    private RectF ovalRectF;

    private Path backgroundPath;
    protected Paint backgroundPaint;

    /**
     * A value of 1 gives the largest oval; FaceHelpAnimation animates it from 0.7 to 1.
     */
    private float ovalScaleFactor = 1;

    public MaskedView(Context context) {
        this(context, null);
    }

    public MaskedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedValue outValueHelpBackground = new TypedValue();
        Resources.Theme theme = getContext().getTheme();
        theme.resolveAttribute(R.attr.face_helpBackground, outValueHelpBackground, true);
        int helpBackgroundCardColor = outValueHelpBackground.data;
        TypedValue outValueBackground = new TypedValue();
        theme.resolveAttribute(android.R.attr.windowBackground, outValueBackground, true);
        int backgroundColor = outValueBackground.data;

        backgroundPaint = new Paint();
        // Both theme values are read as raw data and combined through Colors.getSolidColor once,
        // so later theme changes do not affect this paint.
        backgroundPaint.setColor(Colors.getSolidColor(backgroundColor, helpBackgroundCardColor));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setDither(true);
        backgroundPaint.setStrokeJoin(Paint.Join.ROUND);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setAntiAlias(true);

        // Allocated once and reset in each onDraw, so drawing creates no new paths.
        ovalPath = new Path();
        ovalRectF = new RectF();
        backgroundPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();
        int width = getWidth();

        // For example, a height of 500 with 20 px top and bottom padding, and a 2 dp margin of 4
        // px, gives 456. A scale of 0.7 then gives an oval 319.2 tall with an inset of 68.4 on
        // each side.
        float ovalMaxHeight = height - getPaddingTop() - getPaddingBottom() - ScreenUtil.dpToPx(getContext(), 2);
        float ovalHeight = ovalMaxHeight * ovalScaleFactor;
        // The width is a fixed fraction of the height; an oval 200 tall is about 140.9 wide,
        // centred horizontally.
        float ovalWidth = ovalHeight * 0.70430106f;
        // the scaled oval stays vertically centered within the padded area
        float verticalInset = (ovalMaxHeight - ovalHeight) / 2;
        ovalRectF.set((width - ovalWidth) / 2, getPaddingTop() + verticalInset, width - (width - ovalWidth) / 2, height - getPaddingBottom() - verticalInset);

        ovalPath.reset();
        ovalPath.addOval(ovalRectF, Path.Direction.CCW);

        backgroundPath.reset();
        // With even-odd fill, the area inside both the rectangle and the oval is left unpainted,
        // which makes the hole.
        backgroundPath.setFillType(Path.FillType.EVEN_ODD);
        backgroundPath.addRect(0, 0, width, height, Path.Direction.CW);
        backgroundPath.addPath(ovalPath);

        canvas.drawPath(backgroundPath, backgroundPaint);
    }

    @Keep
    public void setOvalScale(float sc) {
        ovalScaleFactor = sc;
        invalidate();
    }
}
