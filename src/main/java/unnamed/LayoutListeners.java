package unnamed;

import android.view.View;

public final class LayoutListeners {

    /**
     * Calls the listener once, after the view's next layout.
     */
    public static void doOnGlobalLayout(View view, OnLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(listener, view));
    }

    /**
     * Callback that receives the view after its layout pass.
     */
    public interface OnLayoutListener {
        void onLayout(View view);
    }
}
