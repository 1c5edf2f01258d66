/*
 * Builds Retrofit service proxies, each on its own OkHttpClient derived from a shared base client,
 * with the base URL given by the caller or read from a field of the stored config. Every factory
 * pins the base URL's host through applyCertificatePins, using one of three pin sets from
 * ApiConfig. The authenticated factories also add AuthInterceptor and TokenAuthenticator, but only
 * when the context is still reachable and SessionStore holds a token at build time. All factories
 * except createAuthServiceWithoutConverter register a Gson converter built from JsonConfig's
 * shared Gson instance.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Set;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {

    /**
     * Pins the host of the given base URL to the given SHA-256 public key hashes.
     */
    static void applyCertificatePins(
            OkHttpClient.Builder clientBuilder, String baseUrl, Set<String> pins) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL. Only the host name is
        // pinned, so every path on that host shares the same pins.
        String hostname = HttpUrl.get(baseUrl).host();
        CertificatePinner.Builder pinBuilder = new CertificatePinner.Builder();
        // Each pin is expected as a bare hash, since the "sha256/" prefix is added here. An empty
        // set adds no pins, and the built pinner then places no constraint on the host.
        for (String pin : pins) {
            pinBuilder.add(hostname, "sha256/" + pin);
        }
        // Replaces any certificate pinner the builder inherited from the base client.
        clientBuilder.certificatePinner(pinBuilder.build());
    }

    /**
     * Creates a generated Retrofit service for a specific base URL, adding the context interceptor
     * while the context is still alive.
     */
    public static <S> S createServiceForUrl(
            ApiConfig apiConfig,
            Class<S> serviceClass,
            String baseUrl,
            OkHttpClient baseClient,
            WeakReference<Context> contextRef) {
        // The URL is resolved first, so Retrofit and the pinned host both use the resolved value
        // rather than the one passed in.
        baseUrl = HostResolver.resolve(baseUrl);
        // Retrofit rejects a base URL whose path does not end in '/', so every URL passed here or
        // read from the config must end that way.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonConfig.getInstance().gson));

        // newBuilder copies the base client's settings and shares its connection pool and
        // dispatcher; the base client itself stays unchanged.
        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        applyCertificatePins(clientBuilder, baseUrl, apiConfig.certificatePins);

        // The context is checked once, at build time; a client built after the context has been
        // collected never gets the interceptor.
        if (contextRef.get() != null) {
            clientBuilder.addInterceptor(new AppContextInterceptor(contextRef));
        }

        OkHttpClient okHttpClient = clientBuilder.build();
        return retrofitBuilder.client(okHttpClient).build().create(serviceClass);
    }

    public static <S> S createService(
            ApiConfig apiConfig,
            Class<S> serviceClass,
            OkHttpClient baseClient,
            WeakReference<Context> contextRef) {
        // The URL is apiLoginUrl from the stored config, read each time a service is built, so a
        // changed config affects only services built afterwards. This method adds no interceptor
        // or authenticator of its own.
        String defaultBaseUrl = PreferencesManager.getInstance(contextRef.get()).getConfig().apiLoginUrl;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(defaultBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonConfig.getInstance().gson));

        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        // Pinned with defaultPins, whereas createServiceForUrl pins with certificatePins.
        applyCertificatePins(clientBuilder, defaultBaseUrl, apiConfig.defaultPins);

        OkHttpClient okHttpClient = clientBuilder.build();
        return retrofitBuilder.client(okHttpClient).build().create(serviceClass);
    }

    static <S> S createAuthService(
            ApiConfig apiConfig,
            Class<S> serviceClass,
            OkHttpClient baseClient,
            WeakReference<Context> contextRef,
            TokenRefresher tokenRefresher) {
        // Reads apiCustomerUrl and delegates, so the result is the same as createAuthServiceForUrl
        // with that URL.
        String authBaseUrl =
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiCustomerUrl;
        return createAuthServiceForUrl(apiConfig, serviceClass, baseClient, contextRef, tokenRefresher, authBaseUrl);
    }

    static <S> S createAuthServiceForUrl(
            ApiConfig apiConfig,
            Class<S> serviceClass,
            OkHttpClient baseClient,
            WeakReference<Context> contextRef,
            TokenRefresher tokenRefresher,
            String authBaseUrl) {
        // Unlike createServiceForUrl, the URL is used as given, with no HostResolver step.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(authBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonConfig.getInstance().gson));

        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        applyCertificatePins(clientBuilder, authBaseUrl, apiConfig.defaultPins);

        // The interceptor and authenticator are added together and only when the context is alive
        // and a token is stored now; if a token is stored later, a service built before that keeps
        // running without them until a new one is built here.
        if (contextRef.get() != null && SessionStore.getInstance(contextRef.get()).getToken() != null) {
            clientBuilder.addInterceptor(new AuthInterceptor(contextRef));
            // The authenticator receives baseClient, the config and tokenRefresher, not the client
            // being built here.
            clientBuilder.authenticator(new TokenAuthenticator(contextRef, apiConfig, baseClient, tokenRefresher));
        }

        OkHttpClient okHttpClient = clientBuilder.build();
        return retrofitBuilder.client(okHttpClient).build().create(serviceClass);
    }

    public static <S> S createAuthServiceWithoutConverter(
            ApiConfig apiConfig,
            Class<S> serviceClass,
            OkHttpClient baseClient,
            WeakReference<Context> contextRef,
            TokenRefresher tokenRefresher) {
        String authBaseUrl =
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiCustomerUrl;
        // No converter factory is added, so the service interface can only use body types Retrofit
        // handles on its own, such as ResponseBody and Void. URL, pins and token check match
        // createAuthService.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(authBaseUrl);

        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        applyCertificatePins(clientBuilder, authBaseUrl, apiConfig.defaultPins);

        if (contextRef.get() != null && SessionStore.getInstance(contextRef.get()).getToken() != null) {
            clientBuilder.addInterceptor(new AuthInterceptor(contextRef));
            clientBuilder.authenticator(
                    new TokenAuthenticator(contextRef, apiConfig, baseClient, tokenRefresher));
        }

        OkHttpClient okHttpClient = clientBuilder.build();
        return retrofitBuilder.client(okHttpClient).build().create(serviceClass);
    }

    public static <S> S createWithShareUrl(
            ApiConfig apiConfig,
            Class<S> serviceClass,
            OkHttpClient baseClient,
            WeakReference<Context> contextRef,
            TokenRefresher tokenRefresher) {
        // Uses apiRenterUrl with defaultPins, the same URL and pin set that createRenterService
        // reaches through createAuthServiceForUrl.
        String shareBaseUrl =
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiRenterUrl;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(shareBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonConfig.getInstance().gson));

        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        applyCertificatePins(clientBuilder, shareBaseUrl, apiConfig.defaultPins);

        if (contextRef.get() != null && SessionStore.getInstance(contextRef.get()).getToken() != null) {
            clientBuilder.addInterceptor(new AuthInterceptor(contextRef));
            clientBuilder.authenticator(
                    new TokenAuthenticator(contextRef, apiConfig, baseClient, tokenRefresher));
        }

        OkHttpClient okHttpClient = clientBuilder.build();
        return retrofitBuilder.client(okHttpClient).build().create(serviceClass);
    }

    public static <S> S createWithInsuranceUrl(
            ApiConfig apiConfig,
            Class<S> serviceClass,
            OkHttpClient baseClient,
            WeakReference<Context> contextRef,
            TokenRefresher tokenRefresher) {
        // Uses apiUserUrl with defaultPins; createWithLicenseUrl uses the same pair, while
        // createWithUserUrl takes the same URL with altPins.
        String insuranceBaseUrl =
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiUserUrl;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(insuranceBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonConfig.getInstance().gson));

        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        applyCertificatePins(clientBuilder, insuranceBaseUrl, apiConfig.defaultPins);

        if (contextRef.get() != null && SessionStore.getInstance(contextRef.get()).getToken() != null) {
            clientBuilder.addInterceptor(new AuthInterceptor(contextRef));
            clientBuilder.authenticator(
                    new TokenAuthenticator(contextRef, apiConfig, baseClient, tokenRefresher));
        }

        OkHttpClient okHttpClient = clientBuilder.build();
        return retrofitBuilder.client(okHttpClient).build().create(serviceClass);
    }

    public static <S> S createWithLicenseUrl(
            ApiConfig apiConfig,
            Class<S> serviceClass,
            OkHttpClient baseClient,
            WeakReference<Context> contextRef,
            TokenRefresher tokenRefresher) {
        // Same URL and pin set as createWithInsuranceUrl, so the two build equivalent clients.
        String licenseBaseUrl =
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiUserUrl;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(licenseBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonConfig.getInstance().gson));

        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        applyCertificatePins(clientBuilder, licenseBaseUrl, apiConfig.defaultPins);

        if (contextRef.get() != null && SessionStore.getInstance(contextRef.get()).getToken() != null) {
            clientBuilder.addInterceptor(new AuthInterceptor(contextRef));
            clientBuilder.authenticator(
                    new TokenAuthenticator(contextRef, apiConfig, baseClient, tokenRefresher));
        }

        OkHttpClient okHttpClient = clientBuilder.build();
        return retrofitBuilder.client(okHttpClient).build().create(serviceClass);
    }

    public static <S> S createWithUserUrl(
            ApiConfig apiConfig,
            Class<S> serviceClass,
            OkHttpClient baseClient,
            WeakReference<Context> contextRef,
            TokenRefresher tokenRefresher) {
        // Uses apiUserUrl but pins with altPins rather than defaultPins.
        String userBaseUrl =
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiUserUrl;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(userBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonConfig.getInstance().gson));

        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        applyCertificatePins(clientBuilder, userBaseUrl, apiConfig.altPins);

        if (contextRef.get() != null && SessionStore.getInstance(contextRef.get()).getToken() != null) {
            clientBuilder.addInterceptor(new AuthInterceptor(contextRef));
            clientBuilder.authenticator(
                    new TokenAuthenticator(contextRef, apiConfig, baseClient, tokenRefresher));
        }

        OkHttpClient okHttpClient = clientBuilder.build();
        return retrofitBuilder.client(okHttpClient).build().create(serviceClass);
    }

    public static <S> S createWithVehicleUrl(
            ApiConfig apiConfig,
            Class<S> serviceClass,
            OkHttpClient baseClient,
            WeakReference<Context> contextRef,
            TokenRefresher tokenRefresher) {
        // Uses apiVehicleUrl with altPins; createVehicleStatusService reaches the same URL through
        // createAuthServiceForUrl, which pins with defaultPins instead.
        String vehicleBaseUrl =
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiVehicleUrl;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(vehicleBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonConfig.getInstance().gson));

        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        applyCertificatePins(clientBuilder, vehicleBaseUrl, apiConfig.altPins);

        if (contextRef.get() != null && SessionStore.getInstance(contextRef.get()).getToken() != null) {
            clientBuilder.addInterceptor(new AuthInterceptor(contextRef));
            clientBuilder.authenticator(
                    new TokenAuthenticator(contextRef, apiConfig, baseClient, tokenRefresher));
        }

        OkHttpClient okHttpClient = clientBuilder.build();
        return retrofitBuilder.client(okHttpClient).build().create(serviceClass);
    }

    public static <S> S createWithMediaUrl(
            ApiConfig apiConfig,
            Class<S> serviceClass,
            OkHttpClient baseClient,
            WeakReference<Context> contextRef,
            TokenRefresher tokenRefresher) {
        // Uses apiIssuerUrl with altPins; createWithReportUrl takes the same URL with
        // certificatePins, and createIssuerService with defaultPins.
        String mediaBaseUrl =
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiIssuerUrl;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(mediaBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonConfig.getInstance().gson));

        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        applyCertificatePins(clientBuilder, mediaBaseUrl, apiConfig.altPins);

        if (contextRef.get() != null && SessionStore.getInstance(contextRef.get()).getToken() != null) {
            clientBuilder.addInterceptor(new AuthInterceptor(contextRef));
            clientBuilder.authenticator(
                    new TokenAuthenticator(contextRef, apiConfig, baseClient, tokenRefresher));
        }

        OkHttpClient okHttpClient = clientBuilder.build();
        return retrofitBuilder.client(okHttpClient).build().create(serviceClass);
    }

    public static <S> S createWithReportUrl(
            ApiConfig apiConfig,
            Class<S> serviceClass,
            OkHttpClient baseClient,
            WeakReference<Context> contextRef,
            TokenRefresher tokenRefresher) {
        // Uses apiIssuerUrl pinned with certificatePins.
        String reportBaseUrl =
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiIssuerUrl;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(reportBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonConfig.getInstance().gson));

        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        applyCertificatePins(clientBuilder, reportBaseUrl, apiConfig.certificatePins);

        if (contextRef.get() != null && SessionStore.getInstance(contextRef.get()).getToken() != null) {
            clientBuilder.addInterceptor(new AuthInterceptor(contextRef));
            clientBuilder.authenticator(
                    new TokenAuthenticator(contextRef, apiConfig, baseClient, tokenRefresher));
        }

        OkHttpClient okHttpClient = clientBuilder.build();
        return retrofitBuilder.client(okHttpClient).build().create(serviceClass);
    }

    public static <S> S createWithPaymentUrl(
            ApiConfig apiConfig,
            Class<S> serviceClass,
            OkHttpClient baseClient,
            WeakReference<Context> contextRef,
            TokenRefresher tokenRefresher) {
        // Uses apiPaymentsUrl with defaultPins. ShareService builds every one of its generated
        // APIs through this method.
        String paymentBaseUrl =
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiPaymentsUrl;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(paymentBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonConfig.getInstance().gson));

        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        applyCertificatePins(clientBuilder, paymentBaseUrl, apiConfig.defaultPins);

        if (contextRef.get() != null && SessionStore.getInstance(contextRef.get()).getToken() != null) {
            clientBuilder.addInterceptor(new AuthInterceptor(contextRef));
            clientBuilder.authenticator(
                    new TokenAuthenticator(contextRef, apiConfig, baseClient, tokenRefresher));
        }

        OkHttpClient okHttpClient = clientBuilder.build();
        return retrofitBuilder.client(okHttpClient).build().create(serviceClass);
    }

    public static <S> S createWithSupportUrl(
            ApiConfig apiConfig,
            Class<S> serviceClass,
            OkHttpClient baseClient,
            WeakReference<Context> contextRef,
            TokenRefresher tokenRefresher) {
        // Uses apiCustomerUrl, the same URL as createAuthService, but pinned with certificatePins
        // rather than defaultPins.
        String supportBaseUrl =
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiCustomerUrl;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(supportBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonConfig.getInstance().gson));

        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        applyCertificatePins(clientBuilder, supportBaseUrl, apiConfig.certificatePins);

        if (contextRef.get() != null && SessionStore.getInstance(contextRef.get()).getToken() != null) {
            clientBuilder.addInterceptor(new AuthInterceptor(contextRef));
            clientBuilder.authenticator(
                    new TokenAuthenticator(contextRef, apiConfig, baseClient, tokenRefresher));
        }

        OkHttpClient okHttpClient = clientBuilder.build();
        return retrofitBuilder.client(okHttpClient).build().create(serviceClass);
    }

    static <S> S createRenterService(ApiConfig apiConfig, Class<S> serviceClass, OkHttpClient baseClient,
                                     WeakReference<Context> contextRef, TokenRefresher tokenRefresher) {
        // Each wrapper from here on picks one config URL and delegates to createAuthServiceForUrl,
        // so all of them share its defaultPins, Gson converter, missing HostResolver step and
        // build-time token check.
        return createAuthServiceForUrl(apiConfig, serviceClass, baseClient, contextRef, tokenRefresher,
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiRenterUrl);
    }

    static <S> S createOrdererService(ApiConfig apiConfig, Class<S> serviceClass, OkHttpClient baseClient,
                                      WeakReference<Context> contextRef, TokenRefresher tokenRefresher) {
        // Uses apiOrdererUrl.
        return createAuthServiceForUrl(apiConfig, serviceClass, baseClient, contextRef, tokenRefresher,
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiOrdererUrl);
    }

    static <S> S createIssuerService(ApiConfig apiConfig, Class<S> serviceClass, OkHttpClient baseClient,
                                     WeakReference<Context> contextRef, TokenRefresher tokenRefresher) {
        // Uses apiIssuerUrl, which three other factories also use with different pin sets.
        return createAuthServiceForUrl(apiConfig, serviceClass, baseClient, contextRef, tokenRefresher,
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiIssuerUrl);
    }

    static <S> S createVehicleStatusService(ApiConfig apiConfig, Class<S> serviceClass, OkHttpClient baseClient,
                                            WeakReference<Context> contextRef, TokenRefresher tokenRefresher) {
        // Uses apiVehicleUrl, like createWithVehicleUrl but with defaultPins.
        return createAuthServiceForUrl(apiConfig, serviceClass, baseClient, contextRef, tokenRefresher,
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiVehicleUrl);
    }

    static <S> S createDropService(ApiConfig apiConfig, Class<S> serviceClass, OkHttpClient baseClient,
                                   WeakReference<Context> contextRef, TokenRefresher tokenRefresher) {
        // Uses apiDropUrl.
        return createAuthServiceForUrl(apiConfig, serviceClass, baseClient, contextRef, tokenRefresher,
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiDropUrl);
    }

    static <S> S createNotificationService(ApiConfig apiConfig, Class<S> serviceClass, OkHttpClient baseClient,
                                           WeakReference<Context> contextRef, TokenRefresher tokenRefresher) {
        // Uses apiNotificationUrl.
        return createAuthServiceForUrl(apiConfig, serviceClass, baseClient, contextRef, tokenRefresher,
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiNotificationUrl);
    }
}
