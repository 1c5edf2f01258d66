package unnamed;

import android.content.Context;

import com.obvetix.rest.api.service.LoginApi;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Call;

/**
 * Custom token authenticator
 */
public final class TokenAuthenticator implements Authenticator {

    /** Weak reference to Android context */
    private WeakReference<Context> contextRef;

    /** OkHttp client for this API */
    private OkHttpClient httpClient;

    /** Listener for auth failure events */
    private TokenRefresher failureListener;

    /** Config for access api */
    private final ApiConfig config;

    /**
     * Constructor
     *
     * @param contextRef Weak reference to Android context
     * @param config Api configuration for this API
     * @param httpClient Http client for this API
     * @param failureListener Listener for auth failure
     */
    public TokenAuthenticator(WeakReference<Context> contextRef,
                              ApiConfig config,
                              OkHttpClient httpClient,
                              TokenRefresher failureListener) {
        this.contextRef = contextRef;
        this.httpClient = httpClient;
        this.failureListener = failureListener;
        this.config = config;
    }

    /**
     * OkHttp calls this on a worker thread after an auth challenge. Returning null gives up and
     * passes the challenge response to the caller. Returning a request retries with it.
     */
    @Override
    public Request authenticate(Route route,
                                Response response) throws IOException {

        final Context context = contextRef != null ? contextRef.get() : null;
        if (context != null) {
            // Count number of tries to avoid endless loop
            int tries = 1;
            // Walks the chain of prior responses. The first challenge gives tries = 1. After two
            // retried requests that were also challenged, tries = 3.
            for (Response r = response; (r = r.priorResponse()) != null; tries++);
            if (tries >= 3) {
                // After 3 tries without success, report the refresh failure
                failureListener.onRefreshFailed(context);
                contextRef = null;
                return null;
            }

            // With no stored tokens there is nothing to refresh. The challenge is returned as is,
            // and failureListener is not told.
            if (SessionStore.getInstance(context).getToken() == null) {
                return null;
            }

            LoginApi apiService = RetrofitFactory
                    .createService(config, LoginApi.class, httpClient, contextRef);

            TokenResponse token = SessionStore.getInstance(context).getToken();

            Call<TokenResponse> refreshTokenCall = apiService.refreshToken(
                    "refresh_token", "customerapp", token.refreshToken);

            // Runs synchronously on OkHttp's thread. An IOException propagates to the original
            // call and leaves the session untouched.
            retrofit2.Response<TokenResponse> tokenResponse = refreshTokenCall.execute();
            TokenResponse newToken = tokenResponse.body();
            if (tokenResponse.code() == 200 && newToken != null) {
                // Store the new tokens
                SessionStore.getInstance(context).saveToken(newToken);
            } else {
                // If tokens couldn't be fetched, session is cleared
                SessionStore.getInstance(context).clearToken();
                failureListener.onRefreshFailed(context);
                contextRef = null;
                return null;
            }

            // header() replaces any existing Authorization value, so the retry carries only the
            // new access token.
            return response.request().newBuilder()
                    .header("Authorization", String.format("Bearer %s", newToken.accessToken))
                    .build();
        } else {
            return null;
        }
    }
}
