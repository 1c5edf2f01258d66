/*
 * Adapts the outcome of a request that yields no value to the caller's Callback2. A success is
 * passed on as is. A failure is rewritten after checking connectivity, certificate errors and the
 * stored login flag through a weakly held Context.
 */
package unnamed;

import android.content.Context;

import com.obvetix.readyto.commons.Utils;

import java.lang.ref.WeakReference;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class AddPaymentCardCallback implements Callback2 {
    final Callback2 callback;
    /**
     * Held weakly so the pending request does not keep the Context alive; once it is cleared,
     * failures are passed through unchanged.
     */
    final WeakReference contextRef;

    public AddPaymentCardCallback(Callback2 callback, WeakReference weakReference) {
        this.callback = callback;
        this.contextRef = weakReference;
    }

    @Override
    public final void onSuccess(Object result) {
        // Void has no instances, so only a null result gets through this cast.
        this.callback.onSuccess((Void) result);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // Offline is checked first, so an offline certificate error is reported as no connection.
        if (this.contextRef.get() != null && !Utils.isOnline((Context) this.contextRef.get())) {
            this.callback.onFailure(new Throwable(((Context) this.contextRef.get()).getString(R.string.no_internet_connection)));
        } else if (this.contextRef.get() == null || !(throwable instanceof SSLPeerUnverifiedException)) {
            this.callback.onFailure(throwable);
        } else if (UserPreferences.getInstance((Context) this.contextRef.get()).getBoolean("user_preferences.logged_in", false)) {
            // On this path the caller's callback is not called at all.
            Utils.logoutWithRedirect((Context) this.contextRef.get(), true);
        } else {
            this.callback.onFailure(new ResourceException(((Context) this.contextRef.get()).getString(R.string.web_page_not_available), ((Context) this.contextRef.get()).getString(R.string.try_again_later)));
        }
    }
}
