package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.obvetix.rest.api.service.LoginApi;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Async task that refreshes user access token.
 */
public final class TokenRefreshTask extends AsyncTask<Void, Void, String> {

    /**
     * Refresh events (callback functions) interface.
     */
    public interface RefreshListener {
        /**
         * Token is successfully refreshed
         *
         * @param token New access token
         */
        void onTokenRefreshed(String token);

        /**
         * Token could not be refreshed
         */
        void onRefreshFailed();
    }

    /** Weak context reference */
    private WeakReference<Context> contextRef;

    /** Event listener for refresh events */
    private RefreshListener listener;

    /** Config for access api */
    private final ApiConfig config;

    /**
     * Starts token refresh
     *
     * @param context Android context in which task is executed
     * @param config Api configuration
     * @param listener Refresh listener
     */
    public static void start(Context context, ApiConfig config,
                             RefreshListener listener) {
        // A new task is made on each call, because an AsyncTask instance can execute only once. A
        // second execute on the same instance throws IllegalStateException.
        TokenRefreshTask task = new TokenRefreshTask(config);
        // Only a weak reference is kept. If the context is released before doInBackground runs, no
        // request is made and onRefreshFailed is reported.
        task.contextRef = new WeakReference<>(context);
        task.listener = listener;

        task.execute();
    }

    @Override
    protected String doInBackground(Void... voids) {
        return fetchToken();
    }

    @Override
    protected void onPostExecute(String token) {
        // Runs on the main thread. Both null and "" count as a failed refresh.
        if (listener != null) {
            if (TextUtils.isEmpty(token)) {
                listener.onRefreshFailed();
            } else {
                listener.onTokenRefreshed(token);
            }
        }
    }

    /**
     * Constructor
     *
     * @param config Api configuration
     */
    private TokenRefreshTask(ApiConfig config) {
        this.config = config;
    }

    /**
     * Refreshes token
     *
     * @return New access token
     */
    private String fetchToken() {
        Response<TokenResponse> tokenResponse = null;
        Context context = contextRef.get();

        if (context != null) {

            OkHttpClient okHttpClient = AppApiClient.getInstance(context, config).getHttpClient();
            LoginApi apiService = RetrofitFactory
                    .createService(config, LoginApi.class, okHttpClient, contextRef);

            TokenResponse token = SessionStore.getInstance(context).getToken();

            // With no stored TokenResponse, a refresh with an empty token is still sent rather
            // than skipped.
            Call<TokenResponse> refreshTokenCall = apiService.refreshToken("refresh_token", "customerapp",
                    token != null ? token.refreshToken : "");

            // This is a synchronous call on the AsyncTask worker thread.
            try {
                tokenResponse = refreshTokenCall.execute();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        String newToken = null;
        // tokenResponse is set only when context was non-null above, so SessionStore never
        // receives null here. An IOException leaves tokenResponse null: the session is kept and
        // null is returned.
        if (tokenResponse != null) {
            TokenResponse newTokens = tokenResponse.body();
            // Any status other than exactly 200, or a missing body, clears the stored session.
            if (tokenResponse.code() == 200 && newTokens != null) {
                SessionStore.getInstance(context).saveToken(newTokens);
                newToken = newTokens.accessToken;
            } else {
                SessionStore.getInstance(context).clearToken();
            }
        }
        return newToken;
    }
}
