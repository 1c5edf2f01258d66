/*
 * Runs a chain of remote requests that fill SessionManager, then tells the LoadCallback that
 * loading is done. Nothing is fetched when the session already has the customer flag. Otherwise
 * open permissions come first. With the readyToShare service active and a customer reference
 * present, orders, rentals, user info and records follow one after another, each started from the
 * previous success handler; without them only records are fetched. The key is passed to the order,
 * rental and user info requests.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.obvetix.readyto.models.Rental;
import com.obvetix.readyto.models.payment.UserInfo;

import java.util.Iterator;
import java.util.List;

public final class DataLoader {
    final String key;
    private final BaseFragment.FragmentHost host;
    private final DataLoader.LoadCallback callback;

    public DataLoader(BaseFragment.FragmentHost host, DataLoader.LoadCallback receiver, String key) {
        this.host = host;
        this.callback = receiver;
        this.key = key;
    }

    public final void load(final FragmentActivity activity) {
        // The listener is notified at once, synchronously within this call.
        if(SessionManager.getInstance(activity).hasCustomerFlag()) {
            this.finishLoading();
        } else {
            RemoteApi.fetchOpenPermissions(activity, new Callback2() {
                public void onSuccess(Object result) {
                    OpenPermissions openPermissions = (OpenPermissions)result;
                    // The payload is stored before the branch below reads SessionManager for the
                    // active service.
                    SessionManager.getInstance(activity).payloadLiveData.setValue(openPermissions);
                    // Both conditions must hold: a null or empty customer reference sends the flow
                    // to the records-only branch even when the service is active.
                    if(SessionManager.getInstance(activity).hasActiveService("readyToShare") && !TextUtils.isEmpty(SessionManager.getInstance(activity).getCustomerReference())) {
                        RemoteApi.fetchOrders(activity, key, new Callback2() {
                            public void onSuccess(Object result) {
                                List orders = (List)result;
                                SessionManager.getInstance(activity).setOrders(orders);
                                RemoteApi.fetchRentals(activity, key, new Callback2() {
                                    public void onSuccess(Object result) {
                                        Iterator iterator = ((List)result).iterator();

                                        while(iterator.hasNext()) {
                                            Rental r = (Rental)iterator.next();
                                            // Only the first rental with ACTIVE status sets the
                                            // reference; if none is active, the stored reference
                                            // is left as it was.
                                            if(Rental.RentalStatus.ACTIVE.equals(r.status)) {
                                                SessionManager.getInstance(activity).setReference(r.uuid.toString());
                                                break;
                                            }
                                        }

                                        PaymentClient.fetchUserInfo(activity, key, new Callback2() {
                                            public void onSuccess(Object result) {
                                                UserInfo userInfo = (UserInfo)result;
                                                SessionManager.getInstance(activity).setUserInfo(userInfo);
                                                // Records are the last step of both branches, and on
                                                // success loading finishes only after them.
                                                RemoteApi.fetchRecords(activity, new ResultCallback2() {
                                                    public void onSuccess(Object result) {
                                                        List records = (List)result;
                                                        SessionManager.getInstance(activity).setRecords(records);
                                                        finishLoading();
                                                    }

                                                    // Error responses and failures end loading too.
                                                    // Every handler shown calls finishLoading, so the
                                                    // caller hears back whether the chain completes or
                                                    // stops part-way, and SessionManager keeps whatever
                                                    // was saved before the stop.
                                                    public void onErrorResponse(Object result) {
                                                        finishLoading();
                                                    }

                                                    public void onFailure(Throwable t) {
                                                        finishLoading();
                                                    }
                                                });
                                            }

                                            public void onFailure(Throwable t) {
                                                finishLoading();
                                            }
                                        });
                                    }

                                    public void onFailure(Throwable t) {
                                        finishLoading();
                                    }
                                });
                            }

                            public void onFailure(Throwable t) {
                                finishLoading();
                            }
                        });
                    } else {
                        RemoteApi.fetchRecords(activity, new ResultCallback2() {
                            public void onSuccess(Object result) {
                                List records = (List)result;
                                SessionManager.getInstance(activity).setRecords(records);
                                finishLoading();
                            }

                            public void onErrorResponse(Object result) {
                                finishLoading();
                            }

                            public void onFailure(Throwable t) {
                                finishLoading();
                            }
                        });
                    }

                }

                public void onFailure(Throwable t) {
                    finishLoading();
                }
            });
        }
    }

    final void finishLoading() {
        this.callback.onFinishedLoadingData();
    }

    /**
     * The callback carries no result or success flag; the loaded data lives in SessionManager.
     */
    public interface LoadCallback {
        void onFinishedLoadingData();
    }
}
