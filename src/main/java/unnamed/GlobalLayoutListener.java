/*
 * A one-shot global layout callback. On the first layout pass after it is registered, it hands the
 * view to the listener, then removes itself so later passes do not call it again. The removal
 * method depends on the API level, since Jelly Bean introduced the newer name.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LayoutListeners.OnLayoutListener listener;
    final View view;

    public GlobalLayoutListener(LayoutListeners.OnLayoutListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    @SuppressLint("NewApi")
    public final void onGlobalLayout() {
        // The listener runs before the removal, so it sees the view already measured and laid out.
        this.listener.onLayout(this.view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
