/*
 * Draws divider lines over a RecyclerView. onDraw walks the children currently laid out and
 * strokes a line along each one's bottom or right edge. All lines share one Paint configured in
 * the constructor.
 */
package com.ibm.cio.be.daimler.readyTo.park.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel line of the given colour between the rows of a vertical (or the columns of a
 * horizontal) list.
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int orientation;

    public LinearDividerItemDecoration(Context context, int colorRes, int orientation) {
        // The colour resource is resolved once here, so a later theme change does not recolour
        // existing dividers.
        paint.setColor(ContextCompat.getColor(context, colorRes));
        // The stroke is 1 pixel wide, not 1 dp, so lines look thinner on denser screens.
        paint.setStrokeWidth(1);
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Stops one short of the child count so no line follows the last laid-out child. With 4
        // children, lines are drawn under children 0 to 2; with zero or one child, nothing is
        // drawn.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // Any orientation other than VERTICAL draws vertical lines at right edges. No item
            // offsets are added, so each line is painted over the edge where two items meet.
            if (orientation == LinearLayoutManager.VERTICAL) {
                float y = child.getBottom();
                c.drawLine(parent.getPaddingLeft(), y, parent.getWidth() - parent.getPaddingRight(), y, paint);
            } else {
                float x = child.getRight();
                c.drawLine(x, parent.getPaddingTop(), x, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
