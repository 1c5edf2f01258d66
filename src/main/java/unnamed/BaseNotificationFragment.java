package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the dashboard's notification tile fragments: the view comes from createView, and
 * subclasses look their views up through findCachedView.
 */
public abstract class BaseNotificationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.notification_simple_view, parent, false);
    }

    public abstract View findCachedView(int id);

    public abstract void clearViewCache();

    /**
     * Starts the fuel service the way the fuel tile does, through the dashboard that holds the
     * notification tile.
     */
    public void onItemClick(View view) {
        Fragment parent = getParentFragment();
        if (parent instanceof BaseContentFragment.ContentFragmentCallback) {
            ((BaseContentFragment.ContentFragmentCallback) parent).onViewShown(view);
        }
    }
}
