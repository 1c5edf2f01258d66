/*
 * ItemTouchHelper callback that lets rows slide only to the left and makes released rows snap back
 * instead of being removed. When a row is released past twice the button width, a touch listener
 * on the RecyclerView marks the buttons as shown and records the row's adapter position. The next
 * finger-up on the list runs the share or delete action for the rectangle it lands in and hides
 * the buttons. onChildDraw remembers the last drawn row, and onDraw recomputes and paints that
 * row's rectangles.
 */
package com.ibm.cio.be.daimler.readyTo.general.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swiping a row to the left uncovers a share and a delete button on its right side; a tap on one
 * of them runs its action for that row, a tap elsewhere closes the row.
 */
public class SwipeController extends ItemTouchHelper.Callback {

    public enum ButtonsState {
        GONE, LEFT_VISIBLE, RIGHT_VISIBLE
    }

    private final SwipeControllerActions buttonsActions;
    private final float buttonWidth;
    private boolean swipeBack = false;
    private ButtonsState buttonShowedState = ButtonsState.GONE;
    private RectF shareButton;
    private RectF deleteButton;
    /**
     * Adapter position of the row whose buttons are shown. It is read when a button is tapped and
     * is -1 before any row has been opened.
     */
    private int shownPosition = -1;
    private RecyclerView.ViewHolder currentItemViewHolder = null;

    public SwipeController(Context context, SwipeControllerActions buttonsActions) {
        this.buttonsActions = buttonsActions;
        // Each button is 80dp wide. For example, at density 2.0 this is 160 px, so a row opens
        // only after being dragged more than 320 px.
        this.buttonWidth = 80 * context.getResources().getDisplayMetrics().density;
    }

    public ButtonsState getButtonShowedState() {
        return buttonShowedState;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        if (swipeBack) {
            // Returning 0 tells ItemTouchHelper there is no swipe direction, so the released row
            // animates back instead of being swiped away. The flag stays set only while buttons
            // are shown.
            swipeBack = buttonShowedState != ButtonsState.GONE;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (buttonShowedState != ButtonsState.GONE) {
                dX = Math.min(dX, -2 * buttonWidth);
            } else {
                // While no buttons are shown, each drawn frame replaces the list's touch listener
                // with one that captures that frame's dX.
                setTouchListener(recyclerView, viewHolder, dX);
            }
        }
        if (buttonShowedState == ButtonsState.GONE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
        currentItemViewHolder = viewHolder;
    }

    /**
     * Draws the buttons of the row being swiped; the list calls it from its item decoration.
     */
    public void onDraw(Canvas c) {
        if (currentItemViewHolder != null) {
            drawButtons(c, currentItemViewHolder);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchListener(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX) {
        recyclerView.setOnTouchListener((v, event) -> {
            // swipeBack is set on every touch event, true only on finger-up or cancel, and
            // convertToAbsoluteDirection reads it.
            swipeBack = event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP;
            // dX is negative for a left drag. With a button width of 160 px, the row opens only if
            // it is released beyond -320 px.
            if (swipeBack && dX < -2 * buttonWidth) {
                buttonShowedState = ButtonsState.RIGHT_VISIBLE;
                shownPosition = viewHolder.getAdapterPosition();
                // Swaps in a listener for the open state. It waits for the next finger-up anywhere
                // on the list, runs the action of the button that was hit, then hides the buttons,
                // removes itself and redraws the list.
                recyclerView.setOnTouchListener((v2, e2) -> {
                    if (e2.getAction() == MotionEvent.ACTION_UP) {
                        if (shareButton != null && shareButton.contains(e2.getX(), e2.getY())) {
                            buttonsActions.onShareClicked(shownPosition);
                        } else if (deleteButton != null && deleteButton.contains(e2.getX(), e2.getY())) {
                            buttonsActions.onDeleteClicked(shownPosition);
                        }
                        buttonShowedState = ButtonsState.GONE;
                        recyclerView.setOnTouchListener(null);
                        recyclerView.invalidate();
                    }
                    return false;
                });
            }
            return false;
        });
    }

    private void drawButtons(Canvas c, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        Paint p = new Paint();
        // Both rectangles are rebuilt on every draw from the row's current bounds: share covers
        // the second button width from the right and delete the rightmost. The touch listener
        // hit-tests against these rectangles.
        shareButton = new RectF(itemView.getRight() - 2 * buttonWidth, itemView.getTop(), itemView.getRight() - buttonWidth, itemView.getBottom());
        deleteButton = new RectF(itemView.getRight() - buttonWidth, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        if (buttonShowedState == ButtonsState.RIGHT_VISIBLE) {
            p.setColor(Color.GRAY);
            c.drawRect(shareButton, p);
            p.setColor(Color.RED);
            c.drawRect(deleteButton, p);
        }
    }
}
