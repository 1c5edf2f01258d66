/*
 * An OkHttp interceptor that adds an HTTP Basic Authorization header while the held context is
 * still reachable. Once that context is collected, requests pass through unchanged.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AppContextInterceptor implements Interceptor {
    private WeakReference<Context> contextRef;

    public AppContextInterceptor(WeakReference<Context> weakReference) {
        this.contextRef = weakReference;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        if (this.contextRef.get() != null) {
            Request request = chain.request();
            Request.Builder newBuilder = request.newBuilder();
            newBuilder.header("Authorization", Credentials.basic("API_USERNAME", "API_PASSWORD"));
            // header() replaces any Authorization value already set, and the request keeps its
            // original method and body.
            return chain.proceed(newBuilder.method(request.method(), request.body()).build());
        }
        return chain.proceed(chain.request());
    }
}
