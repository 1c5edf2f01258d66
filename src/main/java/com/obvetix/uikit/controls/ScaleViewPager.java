/*
 * Shrinks and fades the pages around the current one as the pager scrolls, interpolating by the
 * scroll offset. Pages are found by the tag "scale_pager_position_" plus their index, so only page
 * views carrying that tag are affected, and each effect runs only when its flag is true.
 */
package com.obvetix.uikit.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleViewPager extends ViewPager {

	private boolean scaleEnabled;
	private boolean alphaEnabled;

	public ScaleViewPager(Context context) {
		super(context);
		addScaleListener();
	}

	public ScaleViewPager(Context context, AttributeSet attr) {
		super(context, attr);
		addScaleListener();
	}

	private void addScaleListener() {
		addOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// For offset 0.4 the current page gets scale 1 - 0.4 * 0.05 = 0.98 and alpha 1 -
				// 0.4 * 0.5 = 0.8, moving toward the resting 0.95 and 0.5.
				if (positionOffset >= 0f && positionOffset <= 1f) {
					View cur = findViewWithTag("scale_pager_position_" + position);
					if (cur != null) {
						if (scaleEnabled) {
							final float scale = 1f - (positionOffset * (1f - 0.95f));
							cur.setScaleY(scale);
							cur.setScaleX(scale);
						}
						if (alphaEnabled) {
							cur.setAlpha((1f - (positionOffset * (1f - 0.5f))));
						}
					}

					View next = findViewWithTag("scale_pager_position_" + (position + 1));
					if (next != null) {
						if (scaleEnabled) {
							// The next page grows from 0.95 toward 1 as the offset rises, so at
							// 0.4 it has scale 0.97 and alpha 0.7.
							final float scaleI = 0.95f + (positionOffset * (1f - 0.95f));
							next.setScaleY(scaleI);
							next.setScaleX(scaleI);
						}
						if (alphaEnabled) {
							next.setAlpha(0.5f + (positionOffset * (1f - 0.5f)));
						}
					}

					View prev = findViewWithTag("scale_pager_position_" + (position - 1));
					if (prev != null) {
						if (scaleEnabled) {
							// The previous page uses the same rising formula as the next page.
							final float scaleP = 0.95f + (positionOffset * (1f - 0.95f));
							prev.setScaleY(scaleP);
							prev.setScaleX(scaleP);
						}
						if (alphaEnabled) {
							prev.setAlpha(0.5f + (positionOffset * (1f - 0.5f)));
						}
					}

					// The page two ahead is set to the resting scale and alpha, so it starts from
					// that state once it becomes the next page.
					View nextnext = findViewWithTag("scale_pager_position_" + (position + 2));
					if (nextnext != null) {
						if (scaleEnabled) {
							nextnext.setScaleX(.95f);
							nextnext.setScaleY(.95f);
						}
						if (alphaEnabled) {
							nextnext.setAlpha(0.5f);
						}
					}
				}
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
			@Override
			public void onPageSelected(int position) {
			}
		});
	}
}
