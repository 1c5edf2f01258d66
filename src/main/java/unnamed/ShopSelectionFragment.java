/*
 * Fragment base whose listener is the parent fragment, not the activity, when that parent
 * implements ShopSelectionListener; it is cleared on detach.
 */
package unnamed;

import android.content.Context;

public abstract class ShopSelectionFragment extends BaseFragment {
    public ShopSelectionListener listener;

    public void onAttach(Context context) {
        super.onAttach(context);
        if(this.getParentFragment() instanceof ShopSelectionListener) {
            this.listener = (ShopSelectionListener)this.getParentFragment();
        }

    }

    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }
}
