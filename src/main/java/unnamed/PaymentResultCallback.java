package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.Unit;

/**
 * Hands the answer of a rental payment reservation on to the screen while it is still there: a
 * reserved (or free) payment continues, a rejected one fails with the no-credit-card text.
 */
public final class PaymentResultCallback implements Callback2<RentalPaymentStatusHolder> {
    private final Callback2<Unit> callback;
    private final WeakReference<Activity> activityRef;

    public PaymentResultCallback(Callback2<Unit> callback, WeakReference<Activity> activityRef) {
        this.callback = callback;
        this.activityRef = activityRef;
    }

    @Override
    public void onSuccess(RentalPaymentStatusHolder result) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (result != null && result.paymentStatus == RentalPaymentStatusHolder.PaymentStatus.REJECTED) {
            callback.onFailure(new Throwable(activity.getString(R.string.no_credit_card_message_text_payment)));
        } else {
            callback.onSuccess(Unit.INSTANCE);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            callback.onFailure(throwable);
        }
    }
}
