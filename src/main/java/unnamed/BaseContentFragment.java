/*
 * Abstract base for content fragments that reload their content whenever the session's customer or
 * dashboard data changes, and pass view events (select, show, hide, click, refresh, loading) on to
 * a callback host. The host is found in onAttach, with the parent fragment taking priority over
 * the context, and is cleared in onDetach. Each forwarding method does nothing while no host is
 * set. initialize observes through getViewLifecycleOwner, so it must run after the fragment's view
 * exists.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvetix.readyto.models.Customer;

public abstract class BaseContentFragment extends BaseFragment {

    public ContentFragmentCallback listener;
    private float parallaxFactor;

    public interface ContentFragmentCallback {
        void onViewSelected(View view);
        void onViewShown(View view);
        void onViewHidden(View view);
        void onViewClicked(View view);
        void onRefresh2();

        void setLoading(boolean loading);

        void setEnabledState(boolean activate);

    }

    @Override
    public void initialize(Context context, Bundle arguments) {
        // Until this runs, parallaxFactor stays 0 and computeParallax returns zero (or negative
        // zero).
        parallaxFactor = getResources().getDimension(R.dimen.fragment_parallax_height);
        final BaseContentFragment self = this;
        // Both observers are tied to this fragment's view lifecycle; any customer or dashboard update
        // reloads the content.
        SessionManager.getInstance(context).customerLiveData.observe(getViewLifecycleOwner(), customer -> self.onCustomerChanged(customer));
        SessionManager.getInstance(context).dashboardLiveData.observe(getViewLifecycleOwner(), services -> self.onServicesChanged(services));
    }

    protected abstract void loadContent();

    private void onCustomerChanged(Customer customer) {
        loadContent();
    }

    private void onServicesChanged(ServicesResponse services) {
        loadContent();
    }

    protected final boolean hasFeature(String featureId) {
        // Returns false while the fragment is detached, and also once theft recovery has started,
        // even if the service is active.
        return getContext() != null && SessionManager.getInstance(getContext()).hasActiveService(featureId) && !SessionManager.getInstance(getContext()).isTheftRecoveryStarted();
    }

    // Vertical offset for the parallax effect, relative to how far the view has been scrolled.
    protected final float computeParallax(int viewTop, int viewHeight, float scroll, float height) {
        // Example: with factor 100, viewTop 0, viewHeight 200 and height 200, a scroll of 0 gives
        // -100*(200/400) = -50, and a scroll of 200 gives -100.
        return -parallaxFactor * ((scroll - viewTop + height) / (viewHeight + height));
    }

    protected final boolean isPrivateMode() {
        // Returns false when the fragment is detached or the preference has never been stored.
        return (getContext() != null) && UserPreferences.getInstance(getContext()).getBoolean("user_preferences.private_mode", false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment that implements the callback wins, and the context is used only as a
        // fallback.
        Fragment parent = getParentFragment();
        if (parent instanceof ContentFragmentCallback) {
            listener = (ContentFragmentCallback) parent;
        }
        if (listener == null && context instanceof ContentFragmentCallback) {
            listener = (ContentFragmentCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host here means any later forwarding call is silently ignored.
        listener = null;
    }

    protected final void selectView(View view) {
        if (listener != null) {
            listener.onViewSelected(view);
        }
    }

    public final void showView(View view) {
        if (listener != null) {
            listener.onViewShown(view);
        }
    }

    protected final void hideView(View view) {
        if (listener != null) {
            listener.onViewHidden(view);
        }
    }

    protected final void clickView(View view) {
        if (listener != null) {
            listener.onViewClicked(view);
        }
    }

    public final void refresh() {
        if (listener != null) {
            listener.onRefresh2();
        }
    }

    protected final void setLoading(boolean loading) {
        if (listener != null) {
            listener.setLoading(loading);
        }
    }

}
