/*
 * Draws one dot per ViewPager page in a horizontal row centred in the padded area, then redraws
 * the dot for the current page in the selected colour. setViewPager must be called once the pager
 * has an adapter: it reads the page count once, requests a new layout and registers this view as a
 * page-change listener. The scroll callbacks then store the current page and, when animation is
 * on, the fractional offset, so draw can place the highlight between two dots.
 */
package com.obvetix.uikit.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import unnamed.R;
import androidx.core.content.ContextCompat;

/**
 * Updates a {@link android.view.View} based on the number of pages in a
 * {@link ViewPager} and the current selected page.
 */
public class CircleVPIndicator extends View implements ViewPager.OnPageChangeListener {

	private Paint paint;
	/**
	 * Dot radius and the gap on each side of a dot, in pixels; adjacent dot centres are 2 *
	 * (radius + margin) apart.
	 */
	private int radius;
	private int margin;
	private int color;
	private int selectedColor;
	private boolean animate;

	private int currentPage;
	private int count;
	/**
	 * Fraction of the way from currentPage to the next page, 0 when idle; it is added to
	 * currentPage to place the highlight.
	 */
	private float pageOffset;

	public CircleVPIndicator(Context context) {
		super(context);
		init(context, null);
	}

	public CircleVPIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CircleVPIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable
					.CircleVPIndicator);
			// The fallback 5 is taken as pixels, not dp.
			radius = a.getDimensionPixelSize(R.styleable.CircleVPIndicator_circleVPRadius, 5);
			margin = a.getDimensionPixelSize(R.styleable.CircleVPIndicator_circleVPMargin, 5);
			color = a.getColor(R.styleable.CircleVPIndicator_circleVPColor,
					ContextCompat.getColor(context, R.color.colorPrimary));
			selectedColor = a.getColor(R.styleable.CircleVPIndicator_circleVPSelectedColor,
					ContextCompat.getColor(context, R.color.colorPrimary));
			animate = a.getBoolean(R.styleable.CircleVPIndicator_circleVPAnimate, true);
			a.recycle();
		} else {
			radius = 5;
			margin = 5;
			color = ContextCompat.getColor(context, R.color.colorPrimary);
			selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
			animate = true;
		}
		paint = new Paint();
		paint.setColor(color);
		paint.setAntiAlias(true);
	}

	/** Attaches the view to a ViewPager. */
	public final void setViewPager(ViewPager viewPager) {
		if (viewPager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager doesn't have adapter.");
		} else {
			count = viewPager.getAdapter().getCount();
			requestLayout();
			viewPager.addOnPageChangeListener(this);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// With animation off the offset stays 0 and this callback requests no redraw.
		currentPage = position;
		if (animate) {
			pageOffset = positionOffset;
			invalidate();
		}
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			pageOffset = 0;
			invalidate();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		final int paddingLeft = getPaddingLeft(), paddingTop = getPaddingTop(),
				paddingRight = getPaddingRight(), paddingBottom = getPaddingBottom(),
				width = getWidth() - paddingLeft - paddingRight,
				height = getHeight() - paddingTop - paddingBottom,
				cX = paddingLeft + (width / 2), cY = paddingTop + height / 2;

		paint.setColor(color);
		for (int i = 0; i < count; i++) {
			// The first centre is shifted left by (count / 2 - 0.5) pitches so the row is centred
			// on cX; e.g. count 3, radius 5, margin 5 gives centres at cX - 20, cX and cX + 20.
			canvas.drawCircle(
					cX - ((count / 2f) - 0.5f) * ((radius + margin) * 2) + i * (2 * (margin + radius)),
					cY, radius, paint);
		}

		paint.setColor(selectedColor);
		// Same formula with currentPage + pageOffset as the index: page 1 at offset 0.5 puts the
		// highlight at cX + 10, halfway between the last two dots.
		canvas.drawCircle(cX - ((count / 2f) - 0.5f) * ((radius + margin) * 2) + ((currentPage + pageOffset) * (2 * (margin + radius))),
				cY, radius, paint);
	}
}
