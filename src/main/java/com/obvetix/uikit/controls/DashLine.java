/*
 * Draws one straight line through the middle of the view, horizontal when orientation is 0 and
 * vertical for any other value, with a stroke paint configured from XML attributes. The dash
 * effect is built once in the constructor, and setDashed only puts it on or takes it off the
 * paint, then asks for a redraw.
 */
package com.obvetix.uikit.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.R;

public class DashLine extends View {

	private Paint paint;
	private final DashPathEffect dashEffect;
	private int orientation;
	private boolean dashed;

	public DashLine(final Context context) {
		this(context, null);
	}

	public DashLine(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		final int gap, dashLength, thickness, lineColor;
		final TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.DashLine, 0, 0);

		// Reading inside try means the TypedArray is recycled even if a lookup throws.
		try {
			gap = a.getDimensionPixelSize(R.styleable.DashLine_dashGap, 5);
			dashLength = a.getDimensionPixelSize(R.styleable.DashLine_dashLength, 5);
			thickness = a.getDimensionPixelSize(R.styleable.DashLine_dashThickness, 3);
			lineColor = a.getColor(R.styleable.DashLine_color, Color.BLACK);
			// The default of 1 makes the line vertical unless orientation is set to 0.
			orientation = a.getInt(R.styleable.DashLine_orientation, 1);
			dashed = a.getBoolean(R.styleable.DashLine_dashed, true);
		} finally {
			a.recycle();
		}

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(lineColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(thickness);
		// Intervals alternate on and off lengths, so the defaults give 5 px of line then a 5 px
		// gap.
		dashEffect = new DashPathEffect(new float[] {dashLength, gap}, 0f);
		if (dashed)
			paint.setPathEffect(dashEffect);
	}

	public void setDashed(boolean dashed) {
		this.dashed = dashed;
		// Passing null clears the effect, giving a solid line.
		paint.setPathEffect(dashed ? dashEffect : null);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (orientation == 0) // horizontal
			canvas.drawLine(0, getHeight() * 0.5f, getWidth(), getHeight() * 0.5f, paint);
		else
			canvas.drawLine(getWidth() * 0.5f, 0, getWidth() * 0.5f, getHeight(), paint);
	}
}
