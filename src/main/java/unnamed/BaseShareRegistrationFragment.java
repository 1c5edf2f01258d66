package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the share registration steps. The host activity hands key events to the step on screen;
 * steps look their views up through findCachedView.
 */
public abstract class BaseShareRegistrationFragment extends BaseFragment {

    @Override
    protected void initialize(Context context, Bundle savedInstanceState) {
    }

    /**
     * A key event seen by the host activity; steps that react to keys override it.
     */
    public void onKeyEvent(KeyEvent event) {
    }

    public View findCachedView(int id) {
        return getView() != null ? getView().findViewById(id) : null;
    }

    public void clearViewCache() {
    }

    /**
     * Implemented by the activities that show the registration steps.
     */
    public interface ShareRegistrationInterface {
        void replaceFragment(Fragment fragment, String tag, boolean addToBackStack);

        void onRegistrationStep(int step);
    }

    /**
     * An activity that shows registration steps among its own screens.
     */
    public interface Host extends BaseFragment.FragmentHost {
    }
}
