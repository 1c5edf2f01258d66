/*
 * Fragment base that keeps the hosting context as its IntegerListener while attached, when the
 * context implements it, so subclasses can report Integer value changes; otherwise the listener is
 * null.
 */
package unnamed;

import android.content.Context;

public abstract class IntegerEventFragment extends BaseFragment {
    protected IntegerEventFragment.IntegerListener listener;

    public IntegerEventFragment() {
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof IntegerEventFragment.IntegerListener) {
            this.listener = (IntegerEventFragment.IntegerListener)context;
        }

    }

    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    public interface IntegerListener {
        void onValueChanged(Integer value);
    }
}
