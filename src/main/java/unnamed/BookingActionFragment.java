/*
 * Base fragment that holds its host as a BookingActionListener. On attach it keeps the context
 * only when the context implements that interface, and it clears the listener on detach.
 * Subclasses must therefore null-check listener before calling it.
 */
package unnamed;

import android.content.Context;

public abstract class BookingActionFragment extends BaseFragment {

    public BookingActionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BookingActionListener) {
            listener = (BookingActionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Callback interface implemented by the context this fragment is attached to.
     */
    public interface BookingActionListener {
        void onLoadingChanged(boolean isLoading);

        void onActionFinished();

        void onRetry();
    }
}
