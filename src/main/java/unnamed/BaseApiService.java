/*
 * The shared base for API clients. It builds one OkHttpClient with one-minute connect, read and
 * write timeouts and holds the ApiConfig and TokenRefresher that subclasses pass to their
 * services. It also records in-flight Retrofit calls by a caller-chosen key: subclasses call track
 * after enqueueing and untrack from their callbacks, and cancelCalls(key) cancels every call under
 * that key.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Call;

public class BaseApiService {
    protected final OkHttpClient httpClient;
    protected TokenRefresher errorHandler;
    /**
     * Maps a request key to the calls started under it. Several calls can share one key.
     */
    private HashMap<String, List<Call>> pendingCalls = new HashMap<>();
    protected ApiConfig config;
    protected final String defaultErrorMessage;
    /**
     * Error bodies are parsed with this context, so a pending call holds no caller's context.
     */
    protected final Context appContext;

    BaseApiService(Context context, ApiConfig apiConfig) {
        this.config = apiConfig;
        this.appContext = context.getApplicationContext();
        // The fallback error text is resolved once, when the service is constructed.
        this.defaultErrorMessage = context.getString(R.string.error_unknown_error_occurred);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.writeTimeout(1, TimeUnit.MINUTES);
        this.httpClient = builder.build();
        builder.cache(new Cache(context.getCacheDir(), 10485760));
    }

    /**
     * Replaces the config used by services that are built after this call.
     */
    public final void setSessionCallback(ApiConfig apiConfig) {
        this.config = apiConfig;
    }

    protected final void track(Call call, String str) {
        List list = (List) this.pendingCalls.get(str);
        // The first call tracked for a key creates that key's list.
        if (list == null) {
            list = new ArrayList();
            this.pendingCalls.put(str, list);
        }
        list.add(call);
    }

    /**
     * Removes the call from every key's list. Keys whose lists become empty stay in the map.
     */
    protected final void untrack(Call call) {
        for (String str : this.pendingCalls.keySet()) {
            ((List) this.pendingCalls.get(str)).remove(call);
        }
    }

    /**
     * Does nothing for a key that has no tracked calls.
     */
    public final void cancelCalls(String key) {
        List<Call> list = this.pendingCalls.get(key);
        if (list != null) {
            for (Call call : list) {
                call.cancel();
            }
            // Dropping the key means a later track call under it starts a fresh list.
            this.pendingCalls.remove(key);
        }
    }

    public final void setErrorHandler(TokenRefresher tokenRefresher) {
        this.errorHandler = tokenRefresher;
    }
}
