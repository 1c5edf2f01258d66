/*
 * Common base for the app's fragments: it inflates the subclass layout, binds views with
 * ButterKnife, and passes progress, navigation, title and loader requests to a FragmentHost taken
 * from the attaching context. The host is set only while attached, so every host helper does
 * nothing (or returns false, for canGoBack) before onAttach or after onDetach. Subclasses supply
 * getLayoutRes and initialize, and may hook onViewInflated, which runs after binding.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    protected BaseFragment.FragmentHost host;
    public String requestId;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stamps the instance with its creation time in milliseconds; the same string is handed to
        // RemoteApi.setPushToken in onDestroy.
        this.requestId = String.valueOf(System.currentTimeMillis());
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(this.getLayoutRes(), container, false);
        // Binding happens before initialize and onViewInflated so both can use the bound fields;
        // the Unbinder is released in onDestroyView.
        this.unbinder = ButterKnife.bind(this, view);
        this.initialize(inflater.getContext(), savedInstanceState);
        this.onViewInflated(inflater, view, savedInstanceState);
        return view;
    }

    protected abstract void initialize(Context context, Bundle savedInstanceState);

    protected void onViewInflated(LayoutInflater inflater, View view, Bundle savedInstanceState) {
    }

    protected abstract int getLayoutRes();

    public void onRefresh() {
    }

    public final void setProgressVisible(boolean visible) {
        if(this.host != null) {
            this.host.setProgressVisible(visible);
        }

    }

    public final void hideProgress() {
        this.setProgressVisible(false);
    }

    public final void showProgress() {
        this.setProgressVisible(true);
    }

    public final void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        if(this.host != null) {
            this.host.showFragment(fragment, tag, addToBackStack);
        }

    }

    protected final void setTitle2(String title) {
        if(this.host != null) {
            this.host.setTitle(title);
        }

    }

    protected final void dismissLoader() {
        if(this.host != null) {
            this.host.hideLoader();
        }

    }

    protected final boolean canGoBack() {
        return this.host != null?this.host.canGoBack():false;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings made in onCreateView so the fields stop pointing at the
        // destroyed view tree.
        this.unbinder.unbind();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof BaseFragment.FragmentHost) {
            this.host = (BaseFragment.FragmentHost)context;
        }

    }

    public void onDetach() {
        super.onDetach();
        this.host = null;
    }

    public void onDestroy() {
        super.onDestroy();
        RemoteApi.setPushToken(this.requestId, this.getContext());
    }

    public String getDefaultTitle() {
        return this.getString(R.string.account_screens_title);
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public interface FragmentHost {
        void setProgressVisible(boolean visible);

        void showFragment(Fragment fragment, String tag, boolean addToBackStack);

        void popBackStack();

        void setTitle(CharSequence title);

        boolean canGoBack();

        void hideLoader();
    }
}
