/*
 * Subclasses the material bottom sheet behavior so layouts and code can refer to this type, and
 * adds a typed lookup from a sheet view to its behavior. from reads the behavior off the view's
 * CoordinatorLayout params and casts it. The nested callback type and the setter that takes it
 * only pass callbacks through to the parent.
 */
package com.ibm.cio.be.daimler.readyTo.general.utils.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom sheet of the park and fuel maps: material's BottomSheetBehavior, whose list may be any
 * of several RecyclerViews (see BottomSheetBehaviorRecyclerManager).
 */
public class BottomSheetBehavior_v27<V extends View> extends BottomSheetBehavior<V> {

    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    }

    public BottomSheetBehavior_v27() {
    }

    /**
     * Used when the behavior is named in layout XML; the attributes go unchanged to the parent to
     * read.
     */
    public BottomSheetBehavior_v27(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Throws instead of returning null, both for a view outside a CoordinatorLayout and for one
     * whose behavior is a plain BottomSheetBehavior. Erasure means the cast cannot check V at run
     * time.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior_v27<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior_v27)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior_v27");
        }
        return (BottomSheetBehavior_v27<V>) behavior;
    }

    /**
     * Accepts only this class's callback type and forwards it to the parent.
     */
    public void setBottomSheetCallback(BottomSheetCallback callback) {
        super.setBottomSheetCallback(callback);
    }
}
