/*
 * Callback adapter for a rental-payment request. It converts the raw status holder into a
 * RentalPayment for the caller, and rewrites failures based on connectivity, certificate errors
 * and the logged-in flag read from AppPreferences.
 */
package unnamed;

import android.content.Context;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.payment.RentalPayment;

import java.lang.ref.WeakReference;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class PaymentClient$10 implements Callback {
    final Callback callback;
    final WeakReference contextRef;

    public PaymentClient$10(Callback callback, WeakReference weakReference) {
        this.callback = callback;
        this.contextRef = weakReference;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast requires the service to deliver a RentalPaymentStatusHolder; any other type
        // throws ClassCastException here.
        RentalPayment toRentalPayment = PaymentMapper2.toRentalPayment((RentalPaymentStatusHolder) result);
        this.callback.onSuccess(toRentalPayment);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // Order matters: offline is checked first, so an offline certificate error is still
        // reported as no connection. A cleared Context, or any error that is not a certificate
        // mismatch, is passed through as received.
        if (this.contextRef.get() != null && !Utils.isOnline((Context) this.contextRef.get())) {
            this.callback.onFailure(new Throwable(((Context) this.contextRef.get()).getString(R.string.no_internet_connection)));
        } else if (this.contextRef.get() == null || !(throwable instanceof SSLPeerUnverifiedException)) {
            this.callback.onFailure(throwable);
        } else if (AppPreferences.getInstance((Context) this.contextRef.get()).getBoolean("user_preferences.logged_in", false)) {
            Utils.logoutWithRedirect((Context) this.contextRef.get(), true);
        } else {
            this.callback.onFailure(new ResourceException(((Context) this.contextRef.get()).getString(R.string.web_page_not_available), ((Context) this.contextRef.get()).getString(R.string.try_again_later)));
        }
    }
}
