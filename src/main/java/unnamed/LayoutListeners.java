package unnamed;

import android.view.View;

public final class LayoutListeners {
    /**
     * Callback that receives the view after its layout pass.
     */
    public interface OnLayoutListener {
        void onLayout(View view);
    }
}
