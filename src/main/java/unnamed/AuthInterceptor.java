/*
 * An OkHttp interceptor that adds a Bearer Authorization header built from the access token in
 * SessionStore, as long as the held context is still reachable. Otherwise the request is passed on
 * untouched.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    private WeakReference<Context> contextRef;

    public AuthInterceptor(WeakReference<Context> weakReference) {
        this.contextRef = weakReference;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Context context = this.contextRef.get();
        if (context != null) {
            Request request = chain.request();
            Request.Builder newBuilder = request.newBuilder();
            // The token is read again on every request, so a token saved with saveToken applies to
            // the very next request.
            newBuilder.header("Authorization", String.format("Bearer %s", new Object[]{SessionStore.getInstance(context).getToken().accessToken}));
            return chain.proceed(newBuilder.method(request.method(), request.body()).build());
        }
        return chain.proceed(chain.request());
    }
}
