/*
 * Fetches dashboard data and share-dashboard data through a DashboardApi Retrofit service, which
 * is built for each request against the dashboard URL read from PreferencesManager. Each call is
 * enqueued asynchronously and registered under the caller's request key with track, so that
 * cancelCalls can stop it. untrack removes it once a response or a failure arrives. A successful
 * body reaches the callback only while the caller's context is still reachable. Error responses
 * are turned into errors by ApiErrorParser, and transport failures are passed on unless the call
 * was cancelled.
 */
package unnamed;

import android.content.Context;

import com.obvetix.rest.api.generated.dashboard.service.DashboardApi;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiClient extends BaseApiService {
    private static ApiClient instance;

    /**
     * Later calls return the first instance and ignore the context and config they are given.
     */
    public static ApiClient getInstance(Context context, ApiConfig apiConfig) {
        if (instance == null) {
            instance = new ApiClient(context, apiConfig);
        }
        return instance;
    }

    private ApiClient(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);
    }

    public final void getDashboard(Context context, String eventId, Double latitude, Double longitude, String requestKey, final Callback2<Dashboard> callback) {
        // The caller's context is held weakly so that a pending request does not keep it alive,
        // for example after an Activity is destroyed.
        final WeakReference weakReference = new WeakReference(context);
        Call<Dashboard> dashboardUsingGET = RetrofitFactory.createAuthServiceForUrl(this.config, DashboardApi.class, httpClient, weakReference, this.errorHandler, PreferencesManager.getInstance(context).getConfig().apiDashboardUrl).getDashboardUsingGET(eventId, latitude, longitude);
        dashboardUsingGET.enqueue(new Callback<Dashboard>() {
            @Override
            public final void onResponse(Call<Dashboard> call, Response<Dashboard> response) {
                if (response.isSuccessful()) {
                    // If the context has been collected, the successful body is dropped and the
                    // callback is never called.
                    if (weakReference.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    // Unlike success, HTTP error responses reach the callback whether or not the
                    // caller's context is still alive.
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, ApiClient.this.defaultErrorMessage, ApiClient.this.appContext));
                }
                ApiClient.this.untrack(call);
            }

            @Override
            public final void onFailure(Call<Dashboard> call, Throwable throwable) {
                // Calls stopped through cancelCalls end here, and they are reported to no one.
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                ApiClient.this.untrack(call);
            }
        });
        // Every call tracked under the same requestKey is cancelled together by
        // cancelCalls(requestKey).
        track(dashboardUsingGET, requestKey);
    }

    /**
     * Follows the same flow as getDashboard, but requests one shared dashboard by its id.
     */
    public final void getShareDashboard(Context context, String dashboardId, String requestKey, final Callback2<ShareDashboardDTO> callback) {
        final WeakReference weakReference = new WeakReference(context);
        Call<ShareDashboardDTO> shareDashboardUsingGET = RetrofitFactory.createAuthServiceForUrl(this.config, DashboardApi.class, httpClient, weakReference, this.errorHandler, PreferencesManager.getInstance(context).getConfig().apiDashboardUrl).getShareDashboardUsingGET(dashboardId);
        shareDashboardUsingGET.enqueue(new Callback<ShareDashboardDTO>() {
            @Override
            public final void onResponse(Call<ShareDashboardDTO> call, Response<ShareDashboardDTO> response) {
                if (response.isSuccessful()) {
                    if (weakReference.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, ApiClient.this.defaultErrorMessage, ApiClient.this.appContext));
                }
                ApiClient.this.untrack(call);
            }

            @Override
            public final void onFailure(Call<ShareDashboardDTO> call, Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                ApiClient.this.untrack(call);
            }
        });
        track(shareDashboardUsingGET, requestKey);
    }
}
