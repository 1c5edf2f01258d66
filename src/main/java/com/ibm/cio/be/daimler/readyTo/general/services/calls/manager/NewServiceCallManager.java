/*
 * Builds and caches Retrofit instances for the service host. Their OkHttp clients add a JSON
 * content type and an Authorization header from Commun.getToken to every request. getInstance
 * creates the shared Jackson-based Retrofit and stores its client in okHttpClient.
 * getGsonServiceCallManager reuses that same client with a Gson converter, so getInstance has to
 * run first. Both cached instances are rebuilt only when the resolved base URL differs from the
 * one they hold. getUnsafeInstance builds a fresh Retrofit and client on every call, and
 * cancellAll reaches only the shared client.
 */
package com.ibm.cio.be.daimler.readyTo.general.services.calls.manager;

import android.content.Context;

import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import unnamed.HostResolver;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class NewServiceCallManager {

    private static Retrofit retrofitGson;
    /**
     * Client of the Jackson Retrofit. It is replaced whenever getInstance rebuilds, and
     * getGsonServiceCallManager and cancellAll read it.
     */
    public static  OkHttpClient okHttpClient;
    private static Retrofit  retrofit;
    /**
     * The body logger hides this header's value, and in the getInstance client the header value is
     * AUTH_PREFIX followed by the token.
     */
    public static final String AUTH_KEY = "Authorization";
    public static final String AUTH_PREFIX = "Bearer ";


    public static Retrofit getInstance(Integer dataFetchId, final Context context) {
        String baseUrl = HostResolver.resolve("https://api.service-host.example/");
        // Rebuild only when nothing is cached yet or when HostResolver now gives a base URL other
        // than the cached one; otherwise the same Retrofit and client are returned.
        if (retrofit == null || !baseUrl.equals(retrofit.baseUrl().toString())) {
            okHttpClient = getSafeOkHttpClient(dataFetchId, context);
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }


    public static Retrofit getGsonServiceCallManager (final Context context){
        String baseUrl = HostResolver.resolve("https://api.service-host.example/");
        // Uses whatever okHttpClient the last getInstance call left; Retrofit's builder rejects a
        // null client, so getInstance must run first. If getInstance later swaps the client while
        // the base URL stays the same, this instance keeps the old client.
        if (retrofitGson == null || !baseUrl.equals(retrofitGson.baseUrl().toString())) {
            retrofitGson = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }


        return retrofitGson;
    }

    public static Retrofit getUnsafeInstance(final String baseUrl, Integer dataFetchId,  final Context context) {
        try {
            // Nothing is cached, and the client is not stored in okHttpClient, so cancellAll does
            // not cancel calls made through it.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(HostResolver.resolve(baseUrl))
                    .client(getUnsafeOkHttpClient(dataFetchId, context))
                    .addConverterFactory(JacksonConverterFactory.create())
                    .build();
            return retrofit;
        } catch (CertificateException e) {
            return null;
        }
    }

    private static OkHttpClient getSafeOkHttpClient(Integer dataFetchId, final Context context){

        // No response cache is configured, so each call goes to the network.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        // The token is read inside the interceptor, so a refreshed token applies
                        // to the next request without rebuilding the client. Removing
                        // Authorization first leaves exactly one such header even if the caller
                        // set its own.
                        Request newRequest = originalRequest.newBuilder()
                                .addHeader("Content-Type", "application/json")
                                .removeHeader("Authorization")
                                .addHeader("Authorization", AUTH_PREFIX + Commun.getToken(context))
                                .build();
                        return chain.proceed(newRequest);
                    }
                })
                .cache(null);

        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);
        // keep the bearer token out of the logs
        logger.redactHeader(AUTH_KEY);

        // The logger is added after the header interceptor, so it logs the rewritten request,
        // including full bodies, with the Authorization value hidden by redactHeader.
        builder.addInterceptor(logger);

        return builder.build();

    }




    private static OkHttpClient getUnsafeOkHttpClient(final Integer dataFetchId, final Context context) throws CertificateException {
        try {
            // If TLSv1.2 is not available, the failure is caught below and rethrown unchecked.
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, new SecureRandom());
            sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
            logger.setLevel(HttpLoggingInterceptor.Level.BODY);
            // This logger is added before the header interceptor, so it logs each request as the
            // caller built it, before Content-Type and Authorization are added.
            builder.addInterceptor(logger);


            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Hostname checks go to the platform default verifier of HttpsURLConnection.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });

            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request originalRequest = chain.request();
                    Commun.getToken(context);
                    // Unlike the getInstance client, this header carries the token without
                    // AUTH_PREFIX.
                    Request newRequest = originalRequest.newBuilder()
                            .addHeader("Content-Type", "application/json")
                            .removeHeader("Authorization")
                            .addHeader("Authorization", Commun.getToken(context))
                            .build();

                    return chain.proceed(newRequest);
                }
            });

            OkHttpClient okHttpClient = builder.build();
            return okHttpClient;
        } catch (Exception e) {
            // Any failure while building, checked or not, reaches the caller as a RuntimeException
            // that wraps the cause.
            throw new RuntimeException(e);
        }
    }


    public static void cancellAll(){
        // Only the shared client from getInstance is affected; before getInstance has run this
        // does nothing.
        if(okHttpClient != null){
            okHttpClient.dispatcher().cancelAll();
        }
    }
}
