/*
 * Forwards the Boolean result of a payment request to the caller and translates failures. Offline
 * becomes a localized message, and a certificate mismatch either logs out a logged-in user or
 * becomes a page-not-available error.
 */
package unnamed;

import android.content.Context;

import com.obvetix.readyto.commons.Utils;

import java.lang.ref.WeakReference;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class PaymentClient$2 implements Callback {
    final Callback callback;
    /**
     * Weak so that a slow request cannot retain the Context.
     */
    final WeakReference contextRef;

    public PaymentClient$2(Callback callback, WeakReference weakReference) {
        this.callback = callback;
        this.contextRef = weakReference;
    }

    @Override
    public final void onSuccess(Object result) {
        // A non-Boolean result throws ClassCastException; null passes.
        this.callback.onSuccess((Boolean) result);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        if (this.contextRef.get() != null && !Utils.isOnline((Context) this.contextRef.get())) {
            this.callback.onFailure(new Throwable(((Context) this.contextRef.get()).getString(R.string.no_internet_connection)));
        } else if (this.contextRef.get() == null || !(throwable instanceof SSLPeerUnverifiedException)) {
            this.callback.onFailure(throwable);
        } else if (UserPreferences.getInstance((Context) this.contextRef.get()).getBoolean("user_preferences.logged_in", false)) {
            // After logout, the caller's callback is not called at all by this code.
            Utils.logoutWithRedirect((Context) this.contextRef.get(), true);
        } else {
            this.callback.onFailure(new ResourceException(((Context) this.contextRef.get()).getString(R.string.web_page_not_available), ((Context) this.contextRef.get()).getString(R.string.try_again_later)));
        }
    }
}
