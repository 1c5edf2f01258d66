/*
 * Wraps generated ShareUserApi and ShareOwnerApi calls for user preferences, insurance and licence
 * records in asynchronous requests that report through caller callbacks. ShareService is a lazily
 * created singleton on BaseApiService, whose config, httpClient, errorHandler, appContext and
 * defaultErrorMessage each method uses. Each method builds a fresh service through
 * RetrofitFactory.createWithPaymentUrl and enqueues one call. Its callbacks report success only
 * while the passed context is still reachable, turn error responses into failures through
 * ApiErrorParser, drop failures of cancelled calls and finally call untrack. Methods that take a
 * tag register their call with track right after enqueuing it.
 */
package unnamed;

import android.content.Context;

import com.obvetix.rest.api.generated.userer.service.ShareOwnerApi;
import com.obvetix.rest.api.generated.userer.service.ShareUserApi;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShareService extends BaseApiService {


    private static ShareService instance;

    /**
     * Only the first call's context and apiConfig are used; later arguments are ignored while the
     * instance exists.
     */
    public static ShareService getInstance(Context context, ApiConfig apiConfig) {
        if (instance == null) {
            instance = new ShareService(context, apiConfig);
        }
        return instance;
    }

    private ShareService(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);
    }

    public final void fetchUserPreferences(Context context, String userId, String tag, Callback2<NotificationSettings2> callback) {
        // Held weakly so the pending request does not keep the caller's context alive; once it is
        // collected, success results are dropped.
        WeakReference<Context> contextRef = new WeakReference<>(context);

        // A new service and OkHttpClient are built on every call, so the factory's token check
        // runs per request and sees a token stored since the last one.
        ShareUserApi api =
                RetrofitFactory.createWithPaymentUrl(
                        config,
                        ShareUserApi.class,
                        httpClient,
                        contextRef,
                        errorHandler);
        Call<PreferencesResponse> call = api.usersUserIdPreferencesGet(userId);

        call.enqueue(new Callback<PreferencesResponse>() {
            @Override
            public final void onResponse(Call<PreferencesResponse> call, Response<PreferencesResponse> response) {
                // Only the success path waits on contextRef; the error path below reports even
                // when the context is gone.
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        // An empty body yields onSuccess(null) rather than a failure.
                        callback.onSuccess(response.body() != null ? response.body().preferences : null);
                    }
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }

                // Runs after either kind of response, so the call leaves tracking whether or not
                // it succeeded.
                untrack(call);
            }

            @Override
            public final void onFailure(Call<PreferencesResponse> call, Throwable t) {
                // A cancelled call ends silently: the callback gets neither success nor failure,
                // but untrack still runs.
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }

                untrack(call);
            }
        });

        // The call is registered under the caller's tag once enqueued; untrack in either callback
        // removes it again.
        track(call, tag);
    }

    public final void updateUserPreferences(Context context, String userId, NotificationSettings2 preferences, String tag, Callback2<NotificationSettings2> callback) {
        WeakReference<Context> contextRef = new WeakReference<>(context);

        ShareUserApi api =
                RetrofitFactory.createWithPaymentUrl(
                        config,
                        ShareUserApi.class,
                        httpClient,
                        contextRef,
                        errorHandler);
        // Same flow as fetchUserPreferences, but the whole preferences object is sent with a PUT.
        Call<PreferencesResponse> call = api.usersUserIdPreferencesPut(userId, preferences);

        call.enqueue(new Callback<PreferencesResponse>() {
            @Override
            public final void onResponse(Call<PreferencesResponse> call, Response<PreferencesResponse> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        // The callback receives the preferences returned by the server, not the
                        // object that was sent.
                        callback.onSuccess(response.body() != null ? response.body().preferences : null);
                    }
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }

                untrack(call);
            }

            @Override
            public final void onFailure(Call<PreferencesResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }

                untrack(call);
            }
        });

        track(call, tag);
    }

    /**
     * Takes a ResultCallback2, so a parsed 400 body reaches onErrorResponse while every other
     * failure reaches onFailure.
     */
    public final void fetchInsurance(Context context, String tag, ResultCallback2<InsurancePage, ApiError> callback) {
        WeakReference<Context> contextRef = new WeakReference<>(context);

        ShareOwnerApi api =
                RetrofitFactory.createWithPaymentUrl(
                        config,
                        ShareOwnerApi.class,
                        httpClient,
                        contextRef,
                        errorHandler);
        Call<InsurancePage> call = api.usersInsuranceGet(null, null);

        call.enqueue(new Callback<InsurancePage>() {
            @Override
            public final void onResponse(Call<InsurancePage> call, Response<InsurancePage> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    // A 400 body is parsed without a fallback message. Other codes fall back to
                    // defaultErrorMessage, as the other methods do.
                    if (response.code() == 400) {
                        // No fallback message is involved here; the ApiError comes from the
                        // response body alone.
                        ApiError error = ApiErrorParser.parseErrorBody(response);
                        callback.onErrorResponse(error);
                    } else {
                        callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                    }
                }

                untrack(call);
            }

            @Override
            public final void onFailure(Call<InsurancePage> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }

                untrack(call);
            }
        });

        track(call, tag);
    }

    /**
     * Posts a caller-built InsuranceDocument through ShareOwnerApi; createInsurance posts to the
     * same operation through ShareUserApi with only documentName set.
     */
    public final void submitInsurance(Context context, InsuranceDocument body, String tag, ResultCallback2<InsurancePage, ApiError> callback) {
        WeakReference<Context> contextRef = new WeakReference<>(context);

        ShareOwnerApi api =
                RetrofitFactory.createWithPaymentUrl(
                        config,
                        ShareOwnerApi.class,
                        httpClient,
                        contextRef,
                        errorHandler);
        Call<InsurancePage> call = api.usersInsurancePost(body);

        call.enqueue(new Callback<InsurancePage>() {
            @Override
            public final void onResponse(Call<InsurancePage> call, Response<InsurancePage> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    if (response.code() == 400) {
                        ApiError error = ApiErrorParser.parseErrorBody(response);
                        callback.onErrorResponse(error);
                    } else {
                        callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                    }
                }

                untrack(call);
            }

            @Override
            public final void onFailure(Call<InsurancePage> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }

                untrack(call);
            }
        });

        track(call, tag);
    }

    /**
     * Unlike the tagged methods, this call takes no tag and is never passed to trackCall, though
     * untrackCall still runs.
     */
    public final void fetchLicense(Context context, ResultCallback2<LicenseRecord, ApiError> callback) {
        WeakReference<Context> contextRef = new WeakReference<>(context);

        ShareUserApi api =
                RetrofitFactory.createWithPaymentUrl(
                        config,
                        ShareUserApi.class,
                        httpClient,
                        contextRef,
                        errorHandler);
        Call<LicenseRecord> call = api.usersLicenseGet(null, null);

        call.enqueue(new Callback<LicenseRecord>() {
            @Override
            public final void onResponse(Call<LicenseRecord> call, Response<LicenseRecord> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    if (response.code() == 400) {
                        ApiError error = ApiErrorParser.parseErrorBody(response);
                        callback.onErrorResponse(error);
                    } else {
                        callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                    }
                }

                untrack(call);
            }

            @Override
            public final void onFailure(Call<LicenseRecord> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }

                untrack(call);
            }
        });
    }

    /**
     * Builds a LicenseRequest from the two values and posts it; like fetchLicense it takes no tag
     * and does not call track.
     */
    public final void submitLicense(Context context, String firstValue, String secondValue, ResultCallback2<LicenseRecord, ApiError> callback) {
        WeakReference<Context> contextRef = new WeakReference<>(context);

        ShareUserApi api =
                RetrofitFactory.createWithPaymentUrl(
                        config,
                        ShareUserApi.class,
                        httpClient,
                        contextRef,
                        errorHandler);
        LicenseRequest request = new LicenseRequest();
        request.secondValue = secondValue;
        request.firstValue = firstValue;
        Call<LicenseRecord> call = api.usersLicensePost(request);

        call.enqueue(new Callback<LicenseRecord>() {
            @Override
            public final void onResponse(Call<LicenseRecord> call, Response<LicenseRecord> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    if (response.code() == 400) {
                        ApiError error = ApiErrorParser.parseErrorBody(response);
                        callback.onErrorResponse(error);
                    } else {
                        callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                    }
                }

                untrack(call);
            }

            @Override
            public final void onFailure(Call<LicenseRecord> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }

                untrack(call);
            }
        });
    }

    /**
     * Wraps one string as documentName in a new InsuranceDocument and posts it through
     * ShareUserApi, with no tag and no track call, unlike submitInsurance.
     */
    public final void createInsurance(Context context, String value, ResultCallback2<InsurancePage, ApiError> callback) {
        WeakReference<Context> contextRef = new WeakReference<>(context);

        ShareUserApi api =
                RetrofitFactory.createWithPaymentUrl(
                        config,
                        ShareUserApi.class,
                        httpClient,
                        contextRef,
                        errorHandler);
        InsuranceDocument document = new InsuranceDocument();
        document.documentName = value;
        Call<InsurancePage> call = api.usersInsurancePost(document);

        call.enqueue(new Callback<InsurancePage>() {
            @Override
            public final void onResponse(Call<InsurancePage> call, Response<InsurancePage> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        // The result shape and 400 handling match submitInsurance, since both
                        // receive an InsurancePage from usersInsurancePost.
                        callback.onSuccess(response.body());
                    }
                } else {
                    if (response.code() == 400) {
                        ApiError error = ApiErrorParser.parseErrorBody(response);
                        callback.onErrorResponse(error);
                    } else {
                        callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                    }
                }

                untrack(call);
            }

            @Override
            public final void onFailure(Call<InsurancePage> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }

                untrack(call);
            }
        });
    }


}
