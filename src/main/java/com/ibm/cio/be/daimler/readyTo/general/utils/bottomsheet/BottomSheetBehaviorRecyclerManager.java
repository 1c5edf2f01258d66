/*
 * Lets several scrolling lists share one bottom sheet. addControl only collects the lists, and
 * create attaches a touch listener to each one collected so far, so every addControl must come
 * before create. On each touch down, only the touched list keeps nested scrolling, and the sheet
 * is laid out again so the behavior picks that list as the one that drags the sheet.
 */
package com.ibm.cio.be.daimler.readyTo.general.utils.bottomsheet;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets a bottom sheet hold several RecyclerViews: the one the user touches is the sheet's nested
 * scrolling child, the others stop nested scrolling.
 */
public class BottomSheetBehaviorRecyclerManager {

    private final CoordinatorLayout parent;
    private final BottomSheetBehavior_v27<View> behavior;
    private final View bottomSheet;
    private final List<View> controls = new ArrayList<>();

    public BottomSheetBehaviorRecyclerManager(CoordinatorLayout parent, BottomSheetBehavior_v27<View> behavior, View bottomSheet) {
        this.parent = parent;
        this.behavior = behavior;
        this.bottomSheet = bottomSheet;
    }

    public void addControl(View recyclerView) {
        controls.add(recyclerView);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void create() {
        for (View control : controls) {
            // Returning false lets the list still receive the event, so scrolling and row clicks
            // work as before; the listener only watches for the down.
            control.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    for (View other : controls) {
                        // With lists A, B and C and a touch on B, A and C get false and B gets
                        // true, so exactly one list scrolls nested at a time.
                        ViewCompat.setNestedScrollingEnabled(other, other == v);
                    }
                    bottomSheet.requestLayout();
                    // Calling onLayoutChild directly makes the behavior search its child views
                    // again for the scrolling child, and it only takes one whose nested scrolling
                    // is enabled.
                    behavior.onLayoutChild(parent, bottomSheet, ViewCompat.getLayoutDirection(bottomSheet));
                }
                return false;
            });
        }
    }
}
