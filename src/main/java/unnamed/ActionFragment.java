/*
 * Fragment base that keeps the hosting context as its ActionListener while attached, when the
 * context implements it, and clears it on detach.
 */
package unnamed;

import android.content.Context;

public abstract class ActionFragment extends BaseFragment {
    protected ActionListener listener;

    public ActionFragment() {
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof ActionListener) {
            this.listener = (ActionListener)context;
        }

    }

    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }
}
