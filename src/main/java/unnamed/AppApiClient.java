/*
 * Wraps the app's backend REST operations as asynchronous Retrofit calls behind one shared client,
 * reporting each outcome to a callback the caller supplies. Most methods build a service interface
 * through RetrofitFactory from the inherited config, httpClient and errorHandler, enqueue one
 * request, pass the call and a caller-chosen service string to track, and call untrack when the
 * response or failure arrives. A WeakReference to the caller's Context gates success delivery,
 * while error statuses are mostly converted by ApiErrorParser and transport failures are forwarded
 * unless the call was cancelled. The session token lives in SessionStore: login and
 * registerCustomer write it, logout clears it, getStoredAccessToken reads it. Several hosts are
 * read from the configuration held by PreferencesManager rather than from ApiConfig, so those
 * calls need that configuration stored first.
 */
package unnamed;

import com.google.gson.Gson;
import android.content.Context;

import androidx.annotation.NonNull;

import com.obvetix.rest.api.generated.customer.service.TokenApi;
import com.obvetix.rest.api.generated.customer.service.VehiclesApi;
import com.obvetix.rest.api.generated.register.service.CustomersApi;
import com.obvetix.rest.api.generated.renter.service.HomezonesApi;
import com.obvetix.rest.api.generated.renter.service.RentalsApi;
import com.obvetix.rest.api.generated.renter.service.ShareOwnerApi;
import com.obvetix.rest.api.generated.renter.service.ShareUserApi;
import com.obvetix.rest.api.service.ConfigApi;
import com.obvetix.rest.api.service.DropApi;
import com.obvetix.rest.api.service.LoginApi;
import com.obvetix.rest.api.service.NotificationApi;
import com.obvetix.rest.api.service.PinsService;
import com.obvetix.rest.api.service.generated.issuer.IssuesApi;
import com.obvetix.rest.api.service.generated.location.VehicleApi;
import com.obvetix.rest.api.service.generated.orderer.OrdersApi;
import com.obvetix.rest.api.service.generated.vehicle.VehicleStatusApi;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Inherits config, httpClient, errorHandler, appContext, defaultErrorMessage and the track/untrack
 * pair from BaseApiService, since none of them is declared here; this class adds only the
 * singleton reference and a log tag.
 */
public class AppApiClient extends BaseApiService {

    /**
     * The one shared client, created lazily by getInstance and not reset anywhere in this class.
     */
    private static AppApiClient instance;

    /**
     * Exposes the inherited OkHttpClient so other code can start from the same client settings;
     * getCertificatePins2 and getVehiclePosition also derive their per-call clients from it with
     * newBuilder().
     */
    public final OkHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Builds the client on the first call and returns that same object afterwards, so the context
     * and config given on later calls are ignored and the first caller's ApiConfig stays in force
     * for the life of the process.
     */
    public static AppApiClient getInstance(@NonNull Context context, @NonNull ApiConfig config) {
        if (instance == null) {
            instance = new AppApiClient(context, config);
        }
        return instance;
    }

    /**
     * Private so that the only way to get a client is getInstance; all setup happens in the base
     * class constructor.
     */
    private AppApiClient(Context context, ApiConfig config) {
        super(context, config);
    }

    /**
     * Reads the saved session from SessionStore. With no saved token the result is an empty string
     * instead of null; when a token object exists its accessToken field is returned as it is, so a
     * session saved from a registration response without an access token still yields null.
     */
    public static String getStoredAccessToken(@NonNull Context context) {
        TokenResponse tokenResponse = SessionStore.getInstance(context).getToken();
        return tokenResponse == null ? "" : tokenResponse.accessToken;
    }

    private static final String TAG = "ayx";

    /**
     * Fetches the pinned certificate list without RetrofitFactory's service builders: it assembles
     * a Retrofit for the resolved base URL with the JsonConfig Gson converter, on a client cloned
     * from httpClient with config.certificatePins applied. No auth interceptor or authenticator is
     * added here, unlike the token branch of getVehiclePosition.
     */
    public final void getCertificatePins2(@NonNull final Context context, @NonNull final String service,
                                         @NonNull final Callback2<PinnedCertificates> callback) {
        // The WeakReference keeps the pending request from holding the caller's Context alive; it
        // is checked again when the response comes back.
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        final ApiConfig conf = config;
        final OkHttpClient client = httpClient;
        // The base URL goes through HostResolver.resolve once, and that same resolved string is
        // given both to Retrofit and to applyCertificatePins, so pinning and the request use one
        // URL.
        String baseUrl = HostResolver.resolve(conf.baseUrl);
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create(JsonConfig.getInstance().gson));
        // In OkHttp, newBuilder() starts from httpClient's settings and shares its connection pool
        // and dispatcher, so pins added here affect only this derived client and the shared one is
        // left as it was.
        final OkHttpClient.Builder b = client.newBuilder();
        RetrofitFactory.applyCertificatePins(b, baseUrl, conf.certificatePins);

        final Call<PinnedCertificates> call =
                builder
                        .client(b.build())
                        .build()
                        .create(PinsService.class)
                        .getCertificatePins();
        // This Retrofit is built here with no callback executor set, so on Android both callback
        // methods run on the main thread.
        call.enqueue(new Callback<PinnedCertificates>() {
            @Override
            public void onResponse(@NonNull Call<PinnedCertificates> call, @NonNull final Response<PinnedCertificates> response) {
                if (response.isSuccessful()) {
                    // The body reaches onSuccess only while the caller's Context is still
                    // reachable; once it has been collected the body is dropped without notice,
                    // whereas the error branch below still reports.
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    // Non-2xx answers are handed to ApiErrorParser.parseErrorOrDefault together
                    // with the inherited defaultErrorMessage and appContext, and whatever it
                    // returns is passed to onFailure.
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                // untrack runs after every answered request, success or error status, matching the
                // track call made once the request has been enqueued.
                untrack(call);
            }

            @Override
            public void onFailure(Call<PinnedCertificates> call, Throwable t) {
                // A cancelled call also arrives in onFailure; the caller is not told about it, but
                // the call is still untracked.
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        // track is called after enqueue, with the caller's service string passed alongside the
        // call.
        track(call, service);
    }

    /**
     * Loads the remote app configuration from config.smartConfigUrl rather than the API base URL,
     * using RetrofitFactory.createServiceForUrl on the shared client. The context parameter serves
     * only for the WeakReference; nothing is read from preferences here.
     */
    public final void getConfig2(Context context, final String service,
                                @NonNull final Callback2<AppConfig> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        // getConfig() here is the ConfigApi request on the remote host, not the PreferencesManager
        // getConfig() that the following methods read their URLs from.
        Call<AppConfig> call = RetrofitFactory.createServiceForUrl(config,
                ConfigApi.class, config.smartConfigUrl, httpClient, contextRef).getConfig();
        call.enqueue(new Callback<AppConfig>() {
            @Override
            public void onResponse(@NonNull Call<AppConfig> call, @NonNull final Response<AppConfig> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<AppConfig> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Downloads a string-to-string translation table for lang. The host is langUrl from the
     * configuration kept by PreferencesManager, so that configuration must be stored before this
     * runs; the decoded map goes to the caller without further processing.
     */
    public final void getLanguage2(Context context, String lang, final String service,
                                 @NonNull final Callback2<HashMap<String, String>> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);

        // The context parameter is used directly here, not via contextRef, because the caller
        // still holds it while this synchronous part runs.
        String langUrl = PreferencesManager.getInstance(context).getConfig().langUrl;

        // langUrl becomes the base URL and lang the argument of getLanguage, so calling with "de"
        // asks that host for the "de" table.
        Call<HashMap<String, String>> call = RetrofitFactory.createServiceForUrl(config,
                ConfigApi.class, langUrl, httpClient, contextRef).getLanguage(lang);
        call.enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(@NonNull Call<HashMap<String, String>> call, @NonNull final Response<HashMap<String, String>> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Same flow as getLanguage2, against termsAndConditionsUrl from the stored configuration,
     * returning the TermsContainer body. This is the ConfigApi variant; the account-bound terms
     * come from getTermsAndConditionsUsingGET and the pre-registration terms from
     * getTermsAndConditionsForRegistration.
     */
    public final void getTermsAndConditions2(Context context, final String service,
                                           @NonNull final Callback2<TermsContainer> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);


        // The URL is read at call time, so a configuration stored after an earlier request is
        // picked up by the next call.
        String termsAndConditionsUrl = PreferencesManager.getInstance(context).getConfig().termsAndConditionsUrl;

        Call<TermsContainer> call = RetrofitFactory.createServiceForUrl(config,
                ConfigApi.class, termsAndConditionsUrl, httpClient, contextRef).getTermsAndConditions();
        call.enqueue(new Callback<TermsContainer>() {
            @Override
            public void onResponse(@NonNull Call<TermsContainer> call, @NonNull final Response<TermsContainer> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<TermsContainer> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Reads dropPartnerUrl from the stored configuration and asks that host for the partner list
     * with ConfigApi.getShoppingPartners, returning the PartnerList unchanged.
     */
    public final void getShoppingPartners2(Context context, final String service,
                                         @NonNull final Callback2<PartnerList> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);

        // Unlike verifyEmail, this URL is passed on as stored, without HostResolver.resolve.
        String dropPartnerUrl = PreferencesManager.getInstance(context).getConfig().dropPartnerUrl;

        Call<PartnerList> call = RetrofitFactory.createServiceForUrl(config,
                ConfigApi.class, dropPartnerUrl, httpClient, contextRef).getShoppingPartners();
        call.enqueue(new Callback<PartnerList>() {
            @Override
            public void onResponse(@NonNull Call<PartnerList> call, @NonNull final Response<PartnerList> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<PartnerList> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Fetches the services configuration from servicesUrl in the stored configuration. Like the
     * other ConfigApi calls it uses createServiceForUrl, to which errorHandler is not passed.
     */
    public final void getServicesConfig2(Context context, final String service,
                                       @NonNull final Callback2<ServicesConfig> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);

        String servicesUrl = PreferencesManager.getInstance(context).getConfig().servicesUrl;

        Call<ServicesConfig> call = RetrofitFactory.createServiceForUrl(config,
                ConfigApi.class, servicesUrl, httpClient, contextRef).getServicesConfig();
        call.enqueue(new Callback<ServicesConfig>() {
            @Override
            public void onResponse(@NonNull Call<ServicesConfig> call, @NonNull final Response<ServicesConfig> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<ServicesConfig> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Exchanges email and password for a token, sending the fixed grant type "password" and client
     * id "customerapp". On success the TokenResponse is saved to SessionStore before onSuccess
     * runs, so code in the callback already sees the new session through getStoredAccessToken.
     */
    public final void login(Context context, String email, String password, final String service,
                                 @NonNull final Callback2<TokenResponse> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        // Built with the plain createService, which takes no errorHandler, the same builder
        // registerCustomer uses.
        Call<TokenResponse> call = RetrofitFactory.createService(config,
                LoginApi.class, httpClient, contextRef).getAccessToken("password", "customerapp", email, password);
        call.enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(@NonNull Call<TokenResponse> call, @NonNull Response<TokenResponse> response) {
                if (response.isSuccessful()) {
                    // If the Context has been collected by the time the token arrives, it is
                    // neither saved nor reported, so a login whose screen is gone leaves no
                    // session behind.
                    if (contextRef.get() != null) {
                        SessionStore.getInstance(contextRef.get()).saveToken(response.body());
                        callback.onSuccess(response.body());
                    }
                } else {
                    // A refused login, for example an error status for wrong credentials, reaches
                    // onFailure with the parsed message and leaves any previously saved token
                    // untouched.
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Method used to log out current logged in user
     */
    public static void logout(Context context) {
        // Only the locally saved token is removed; no request is sent, and no tracked call is
        // cancelled by this method.
        SessionStore.getInstance(context).clearToken();
    }

    /**
     * Lists issues filtered by vin alone; the other six arguments of getIssues are null. The
     * success value is the issues list taken out of the IssuePage, so the page wrapper never
     * reaches the caller.
     */
    public final void getIssues2(Context context, String vin, final String service,
                               @NonNull final Callback2<List<VehicleIssue>> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        // The issuer builder is given errorHandler, like the other backend-specific builders in
        // this class.
        Call<IssuePage> call = RetrofitFactory.createIssuerService(config,
                IssuesApi.class, httpClient, contextRef, errorHandler).getIssues(
                        null, null, null, null, vin, null, null);
        call.enqueue(new Callback<IssuePage>() {
            @Override
            public void onResponse(@NonNull Call<IssuePage> call, @NonNull Response<IssuePage> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body().issues);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<IssuePage> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Posts the new issues as one list and answers with the issues list from the returned
     * IssuePage, unwrapped the same way as in getIssues2. The list is sent as given; an empty one
     * is not rejected here.
     */
    public final void postIssues(Context context, List<NewIssue1> issues,
                                       final String service,
                                       @NonNull final Callback2<List<VehicleIssue>> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<IssuePage> call = RetrofitFactory.createIssuerService(config,
                IssuesApi.class, httpClient, contextRef, errorHandler).issuesPost(issues);
        call.enqueue(new Callback<IssuePage>() {
            @Override
            public void onResponse(@NonNull Call<IssuePage> call, @NonNull Response<IssuePage> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body().issues);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<IssuePage> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Creates an account through the register-package CustomersApi, which the simple name refers
     * to in this file, with null as the second argument of registerUsingPOST. Registration uses
     * the plain createService builder, as no session exists yet in this flow.
     */
    public final void registerCustomer(Context context, RegistrationRequest registrationRequest,
                                       final String service,
                                       @NonNull final Callback2<RegistrationResponse> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<RegistrationResponse> call = RetrofitFactory.createService(config,
                CustomersApi.class, httpClient, contextRef).registerUsingPOST(registrationRequest,
                null);
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(@NonNull Call<RegistrationResponse> call, @NonNull Response<RegistrationResponse> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        RegistrationResponse body = response.body();
                        // Keep the tokens returned by the registration as the current session
                        TokenResponse tokenResponse = new TokenResponse();
                        // Only the access and refresh tokens are copied from the registration
                        // response. Every other TokenResponse field keeps its default in the
                        // saved session.
                        tokenResponse.accessToken = body.accessToken;
                        tokenResponse.refreshToken = body.refreshToken;
                        // The session is saved before onSuccess so that the caller's next request,
                        // made from inside the callback, already finds the new tokens.
                        SessionStore.getInstance(contextRef.get()).saveToken(tokenResponse);
                        callback.onSuccess(body);
                    }
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Fetches the terms for a language and country before any account exists, via the
     * register-package CustomersApi on the plain createService builder, with null as the third
     * argument. The AcceptedTermsDto list is returned as decoded.
     */
    public final void getTermsAndConditionsForRegistration(Context context, String language,
                                                           String country, final String service,
                                       @NonNull final Callback2<List<AcceptedTermsDto>> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<List <AcceptedTermsDto>> call = RetrofitFactory.createService(config,
                CustomersApi.class, httpClient, contextRef).getTermsAndConditionsUsingGET2(language, country, null);
        call.enqueue(new Callback<List<AcceptedTermsDto>>() {
            @Override
            public void onResponse(@NonNull Call<List<AcceptedTermsDto>> call, @NonNull Response<List<AcceptedTermsDto>> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<List<AcceptedTermsDto>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Asks the customer backend to send the registration mail again. No argument names the
     * customer, so the account is determined by the authenticated request, not by this method; the
     * Void answer is reported as true.
     */
    public final void resendRegistrationEmail(Context context, final String service,
                                            @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        // The fully qualified name selects the customer-package CustomersApi; the bare name
        // CustomersApi in this file means the register-package import.
        Call<Void> call = RetrofitFactory.createAuthService(config,
                com.obvetix.rest.api.generated.customer.service.CustomersApi.class, httpClient, contextRef,
                errorHandler).resendRegistrationEmailUsingPOST();
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    // The Void body is ignored; true is simply the marker for a 2xx status.
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Starts a verification and reports through the three-way ResultCallback2: a 2xx body goes to
     * onSuccess, a 400 goes to onErrorResponse as the IxrerexError built by parseErrorDetails, and
     * every other status or transport error goes to onFailure.
     */
    public final void createIxrerexVerification(Context context, final String service,
                                              @NonNull final ResultCallback2<IxrerexVerificationDto, IxrerexError> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<IxrerexVerificationDto> call = RetrofitFactory.createAuthService(config,
                com.obvetix.rest.api.generated.customer.service.CustomersApi.class, httpClient, contextRef,
                errorHandler).createIxrerexVerificationUsingPOST();
        call.enqueue(new Callback<IxrerexVerificationDto>() {
            @Override
            public void onResponse(@NonNull Call<IxrerexVerificationDto> call, @NonNull Response<IxrerexVerificationDto> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else if (response.code() == 400) {
                    // Only status 400 takes this branch; a 409, for example, still ends in
                    // onFailure through parseErrorOrDefault. This is the only method here that
                    // uses parseErrorDetails instead of parseErrorBody.
                    callback.onErrorResponse(ApiErrorParser.parseErrorDetails(response));
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<IxrerexVerificationDto> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Confirms an email address with the emailVerification data. It targets apiCustomerUrl from
     * the stored configuration, resolved through HostResolver, using the authenticated builder for
     * an explicit URL; the bare CustomersApi here is the register-package interface.
     */
    public final void verifyEmail(Context context, EmailVerification2 emailVerification, final String service,
                                  @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);

        // contextRef.get() is read right after the reference was created, while the caller still
        // holds the Context, so it is not null at this point.
        String apiCustomerUrl =  HostResolver.resolve(PreferencesManager.getInstance(contextRef.get()).getConfig().apiCustomerUrl);

        Call<Void> call = RetrofitFactory.createAuthServiceForUrl(config,
                CustomersApi.class, httpClient, contextRef, errorHandler, apiCustomerUrl).verifyEmailUsingPUT(emailVerification);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Loads the customer record from the customer-package CustomersApi. No identifier is passed,
     * so which customer comes back is decided by the request's authentication, not by this method.
     */
    public final void getCustomer(Context context, final String service,
                                  @NonNull final Callback2<CustomerDto> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<CustomerDto> call = RetrofitFactory.createAuthService(config,
                com.obvetix.rest.api.generated.customer.service.CustomersApi.class, httpClient,
                contextRef, errorHandler).getCustomerUsingGET1();
        call.enqueue(new Callback<CustomerDto>() {
            @Override
            public void onResponse(@NonNull Call<CustomerDto> call, @NonNull Response<CustomerDto> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<CustomerDto> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Reads the verification object from the same customer backend as createIxrerexVerification,
     * but with the two-way Callback2, so a 400 here ends in onFailure like any other error status.
     */
    public final void getIxrerexVerification(Context context, final String service,
                                  @NonNull final Callback2<IxrerexVerificationDto> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<IxrerexVerificationDto> call = RetrofitFactory.createAuthService(config,
                com.obvetix.rest.api.generated.customer.service.CustomersApi.class, httpClient,
                contextRef, errorHandler).getIxrerexVerificationUsingGET();
        call.enqueue(new Callback<IxrerexVerificationDto>() {
            @Override
            public void onResponse(@NonNull Call<IxrerexVerificationDto> call, @NonNull Response<IxrerexVerificationDto> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<IxrerexVerificationDto> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Sends updateCustomerDto as a PUT and reports true for any 2xx status. The updated customer
     * is not returned, so a caller that needs the new state calls getCustomer afterwards.
     */
    public final void updateCustomer(Context context, UpdateCustomerDto updateCustomerDto,
                                     final String service,
                                     @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createAuthService(config,
                com.obvetix.rest.api.generated.customer.service.CustomersApi.class, httpClient, contextRef,
                errorHandler).updateCustomerUsingPUT1(updateCustomerDto);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Fetches a vehicle's core data by vin from the customer-package VehiclesApi on the
     * authenticated builder. getVehicle, getVehicleStatus and getVehicleInformation2 also take a
     * vin but reach the renter, vehicle-status and orderer backends respectively.
     */
    public final void getVehicleCoreData2(Context context, String vin, final String service,
                                          @NonNull final Callback2<VehicleDto> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<VehicleDto> call = RetrofitFactory.createAuthService(config,
                VehiclesApi.class, httpClient, contextRef, errorHandler).getVehicleCoreData(vin);
        call.enqueue(new Callback<VehicleDto>() {
            @Override
            public void onResponse(@NonNull Call<VehicleDto> call, @NonNull Response<VehicleDto> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<VehicleDto> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Returns the VehiclePicture decoded by the JSON converter, unlike the profile-picture methods
     * further down that read raw bytes through the converter-less builder.
     */
    public final void getVehiclePicture2(Context context, String vin, final String service,
                                         @NonNull final Callback2<VehiclePicture> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<VehiclePicture> call = RetrofitFactory.createAuthService(config,
                VehiclesApi.class, httpClient, contextRef, errorHandler).getVehiclePicture(vin);
        call.enqueue(new Callback<VehiclePicture>() {
            @Override
            public void onResponse(@NonNull Call<VehiclePicture> call, @NonNull Response<VehiclePicture> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<VehiclePicture> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Reads the owner's orders with offset passed through untouched as a string and the four
     * remaining arguments of getOwnersOrdersList set to null; the caller computes the offset for
     * any following page and makes a new call.
     */
    public final void getOwnersOrders(Context context, String offset, final String service,
                                       @NonNull final Callback2<OwnersOrders> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<OwnersOrders> call = RetrofitFactory.createOrdererService(config,
                OrdersApi.class, httpClient, contextRef, errorHandler).getOwnersOrdersList(
                        offset, null, null, null, null);
        call.enqueue(new Callback<OwnersOrders>() {
            @Override
            public void onResponse(@NonNull Call<OwnersOrders> call, @NonNull Response<OwnersOrders> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<OwnersOrders> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Lists orders from the user side with all four arguments null, so no paging or filter is set
     * by this method; the result has the UserOrderPage shape, not OwnersOrders.
     */
    public final void getUsersOrders(Context context, final String service,
                                      @NonNull final Callback2<UserOrderPage> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<UserOrderPage> call = RetrofitFactory.createOrdererService(config,
                OrdersApi.class, httpClient, contextRef, errorHandler).getUsersOrdersList(
                        null, null, null, null);
        call.enqueue(new Callback<UserOrderPage>() {
            @Override
            public void onResponse(@NonNull Call<UserOrderPage> call, @NonNull Response<UserOrderPage> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<UserOrderPage> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Creates the orders in the list with one request. A 400 is decoded by parseErrorBody into an
     * ApiError for onErrorResponse, so that case reaches the caller as parsed data instead of a
     * Throwable, while other statuses and network errors go to onFailure.
     */
    public final void postOrders(Context context, List<NewOrder> newOrders, final String service,
                                      @NonNull final ResultCallback2<OrderPage, ApiError> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<OrderPage> call = RetrofitFactory.createOrdererService(config,
                OrdersApi.class, httpClient, contextRef, errorHandler).ordersPost(newOrders);
        call.enqueue(new Callback<OrderPage>() {
            @Override
            public void onResponse(@NonNull Call<OrderPage> call, @NonNull Response<OrderPage> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else if (response.code() == 400) {
                    // The parsed 400 error is delivered without the Context check that guards
                    // onSuccess, as are all error paths in this class.
                    callback.onErrorResponse(ApiErrorParser.parseErrorBody(response));
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<OrderPage> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Asks the orderer backend for a vehicle's owner; the parameter named vi is passed unchanged
     * as the only argument of getVehicleOwnerInformation.
     */
    public final void getVehicleOwnerInformation2(Context context, String vi, final String service,
                                 @NonNull final Callback2<VehicleOwner> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<VehicleOwner> call = RetrofitFactory.createOrdererService(config,
                OrdersApi.class, httpClient, contextRef, errorHandler).getVehicleOwnerInformation(vi);
        call.enqueue(new Callback<VehicleOwner>() {
            @Override
            public void onResponse(@NonNull Call<VehicleOwner> call, @NonNull Response<VehicleOwner> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<VehicleOwner> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Accepts order orderId with a bodyless PUT and reports true for any 2xx. acceptOrder,
     * declineOrder and cancelOrder differ only in the OrdersApi method they call.
     */
    public final void acceptOrder(Context context, String orderId, final String service,
                                          @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createOrdererService(config,
                OrdersApi.class, httpClient, contextRef, errorHandler).ordersOrderIdAcceptPut(orderId);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Same shape as acceptOrder, ending in ordersOrderIdDeclinePut. There is no 400 branch, so
     * every non-2xx answer arrives in onFailure via parseErrorOrDefault.
     */
    public final void declineOrder(Context context, String orderId, final String service,
                               @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createOrdererService(config,
                OrdersApi.class, httpClient, contextRef, errorHandler).ordersOrderIdDeclinePut(orderId);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Cancels order orderId with ordersOrderIdCancelPut. The id is not checked here; a null value
     * is handed to the service interface as it is.
     */
    public final void cancelOrder(Context context, String orderId, final String service,
                                   @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createOrdererService(config,
                OrdersApi.class, httpClient, contextRef, errorHandler).ordersOrderIdCancelPut(orderId);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Returns the active rentals from the renter backend's RentalsApi; no argument is sent, so the
     * selection depends on the request's authentication.
     */
    public final void getActiveRentals(Context context, final String service,
                                  @NonNull final Callback2<ActiveRentals> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<ActiveRentals> call = RetrofitFactory.createRenterService(config,
                RentalsApi.class, httpClient, contextRef, errorHandler).rentalsActiveGet();
        call.enqueue(new Callback<ActiveRentals>() {
            @Override
            public void onResponse(@NonNull Call<ActiveRentals> call, @NonNull Response<ActiveRentals> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<ActiveRentals> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Asks for the active rental of one vehicle. It goes through ShareOwnerApi, not RentalsApi,
     * although both interfaces are built with createRenterService.
     */
    public final void getVehicleActiveRental(Context context, String vin, final String service,
                                        @NonNull final Callback2<VehicleActiveRental> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<VehicleActiveRental> call = RetrofitFactory.createRenterService(config,
                ShareOwnerApi.class, httpClient, contextRef, errorHandler).vehiclesVinRentalsActiveGet(vin);
        call.enqueue(new Callback<VehicleActiveRental>() {
            @Override
            public void onResponse(@NonNull Call<VehicleActiveRental> call, @NonNull Response<VehicleActiveRental> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<VehicleActiveRental> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Lists rentals for a vin, leaving the three remaining arguments of vehiclesVinRentalsGet
     * null, so no paging or filter values are set here.
     */
    public final void getVehicleRentals(Context context, String vin, final String service,
                                        @NonNull final Callback2<VehicleRentals> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<VehicleRentals> call = RetrofitFactory.createRenterService(config,
                RentalsApi.class, httpClient, contextRef, errorHandler).vehiclesVinRentalsGet(
                        vin, null, null, null);
        call.enqueue(new Callback<VehicleRentals>() {
            @Override
            public void onResponse(@NonNull Call<VehicleRentals> call, @NonNull Response<VehicleRentals> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<VehicleRentals> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Lists the user's rentals with all three arguments of usersRentalsGet null, the user-side
     * counterpart of getVehicleRentals without a vin.
     */
    public final void getUserRentals(Context context, final String service,
                                        @NonNull final Callback2<UserRentals> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<UserRentals> call = RetrofitFactory.createRenterService(config,
                RentalsApi.class, httpClient, contextRef, errorHandler).usersRentalsGet(
                        null, null, null);
        call.enqueue(new Callback<UserRentals>() {
            @Override
            public void onResponse(@NonNull Call<UserRentals> call, @NonNull Response<UserRentals> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<UserRentals> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Sends a list of RentalRequest in one POST and receives a single RentalResponse for the
     * batch. Because this uses Callback2 rather than ResultCallback2, a 400 is not split out and
     * lands in onFailure.
     */
    public final void postRentals(Context context, List<RentalRequest> rentalsRequest,
                              final String service,
                                        @NonNull final Callback2<RentalResponse> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<RentalResponse> call = RetrofitFactory.createRenterService(config,
                RentalsApi.class, httpClient, contextRef, errorHandler).rentalsPost(rentalsRequest);
        call.enqueue(new Callback<RentalResponse>() {
            @Override
            public void onResponse(@NonNull Call<RentalResponse> call, @NonNull Response<RentalResponse> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<RentalResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Ends the active rental with a bodyless PUT; no rental id or vin is sent. A 400 is parsed
     * into an ApiError for onErrorResponse, so a refused end request reaches the caller as data,
     * while a 500, for example, becomes a Throwable in onFailure.
     */
    public final void endActiveRental(Context context,
                                  final String service,
                                       @NonNull final ResultCallback2<RentalEndResponse,ApiError> callback){
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<RentalEndResponse> call=RetrofitFactory.createRenterService(config,
                RentalsApi.class, httpClient, contextRef, errorHandler).rentalsActiveEndPut();
        call.enqueue(new Callback<RentalEndResponse>() {
            @Override
            public void onResponse(@NonNull Call<RentalEndResponse> call, @NonNull Response<RentalEndResponse> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else if (response.code() == 400) {
                    // parseErrorBody yields the ApiError type declared by this ResultCallback2;
                    // other statuses use parseErrorOrDefault in the next branch.
                    callback.onErrorResponse(ApiErrorParser.parseErrorBody(response));
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<RentalEndResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Unlocks a vehicle through RentalsApi with an UnlockRequest body. The three outcomes are
     * Boolean true on 2xx, a parsed ApiError on 400 and a Throwable for everything else.
     */
    public final void unlockVehicle(Context context, String vin, UnlockRequest unlockReq,
                                  final String service,
                                       @NonNull final ResultCallback2<Boolean,ApiError> callback){
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call=RetrofitFactory.createRenterService(config,
                 RentalsApi.class, httpClient, contextRef, errorHandler).vehiclesVinUnlockPut(vin, unlockReq);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else if (response.code() == 400) {
                    callback.onErrorResponse(ApiErrorParser.parseErrorBody(response));
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * The locking twin of unlockVehicle: same RentalsApi interface and three-way callback, sending
     * a LockRequest body.
     */
    public final void lockVehicle(Context context, String vin,LockRequest lockReq,
                                  final String service,
                                    @NonNull final ResultCallback2<Boolean,ApiError> callback){
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call=RetrofitFactory.createRenterService(config,
                RentalsApi.class, httpClient, contextRef, errorHandler).vehiclesVinLockPut(vin,lockReq);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else if (response.code() == 400) {
                    callback.onErrorResponse(ApiErrorParser.parseErrorBody(response));
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Closes a vehicle through ShareOwnerApi.myvehiclesVinClosePut with a CloseRequest body, a
     * different interface from lockVehicle on the same renter backend, with the same split of 2xx,
     * 400 and other outcomes.
     */
    public final void closeMyVehicle(Context context, String vin,CloseRequest closeReq,
                                  final String service,
                                       @NonNull final ResultCallback2<Boolean,ApiError> callback){
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call=RetrofitFactory.createRenterService(config,
                ShareOwnerApi.class, httpClient, contextRef, errorHandler).myvehiclesVinClosePut(vin,closeReq);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else if (response.code() == 400) {
                    callback.onErrorResponse(ApiErrorParser.parseErrorBody(response));
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * The opening counterpart of closeMyVehicle, sending an OpenRequest to myvehiclesVinOpenPut.
     */
    public final void openMyVehicle(Context context, String vin,OpenRequest openReq,
                                  final String service,
                                       @NonNull final ResultCallback2<Boolean,ApiError> callback){
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call=RetrofitFactory.createRenterService(config,
                ShareOwnerApi.class, httpClient, contextRef, errorHandler).myvehiclesVinOpenPut(vin, openReq);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else if (response.code() == 400) {
                    callback.onErrorResponse(ApiErrorParser.parseErrorBody(response));
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Unlocks by vin alone on the vehicle-status backend, with no request body. This is one of
     * three unlock routes here, next to unlockVehicle and openMyVehicle, each calling a different
     * service interface.
     */
    public final void unlockVehicleByVin(Context context, String vin, final String service,
                                  @NonNull final ResultCallback2<Boolean, ApiError> callback){
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createVehicleStatusService(config,
                VehicleStatusApi.class, httpClient, contextRef, errorHandler).unlockVehicleByVinUsingPUT(vin);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else if (response.code() == 400) {
                    callback.onErrorResponse(ApiErrorParser.parseErrorBody(response));
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Locks by vin through VehicleStatusApi without a body; the outcome is split on 400 the same
     * way as in unlockVehicleByVin.
     */
    public final void lockVehicleByVin(Context context, String vin,
                                  final String service,
                                    @NonNull final ResultCallback2<Boolean,ApiError> callback){
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createVehicleStatusService(config,
                VehicleStatusApi.class, httpClient, contextRef, errorHandler).lockVehicleByVinUsingPUT(vin);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else if (response.code() == 400) {
                    callback.onErrorResponse(ApiErrorParser.parseErrorBody(response));
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Reports through the three-way ResultCallback2, so a 400 answer reaches the caller as an
     * ApiError in onErrorResponse rather than as a failure.
     */
    public final void engageImmobilizer(Context context, String vin,ImmobilizerEngageRequest engageRequest,
                                  final String service,
                               @NonNull final ResultCallback2<Boolean,ApiError> callback){
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        // The immobilizer is engaged through ShareOwnerApi with an ImmobilizerEngageRequest body for the
        // given VIN.
        Call<Void> call = RetrofitFactory.createRenterService(config,
                ShareOwnerApi.class, httpClient, contextRef, errorHandler).myvehiclesVinImmobilizerEngagePut(vin, engageRequest);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else if (response.code() == 400) {
                    callback.onErrorResponse(ApiErrorParser.parseErrorBody(response));
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * A 2xx gives true; as with engageImmobilizer, only 400 is parsed for onErrorResponse and
     * every other status goes to onFailure.
     */
    public final void disengageImmobilizer(Context context, String vin,ImmobilizerDisengageRequest disengageRequest,
                                  final String service,
                                    @NonNull final ResultCallback2<Boolean,ApiError> callback){
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        // The disengage counterpart of engageImmobilizer, with a ImmobilizerDisengageRequest body.
        Call<Void> call = RetrofitFactory.createRenterService(config,
                ShareOwnerApi.class, httpClient, contextRef, errorHandler).myvehiclesVinImmobilizerDisengagePut(vin, disengageRequest);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else if (response.code() == 400) {
                    callback.onErrorResponse(ApiErrorParser.parseErrorBody(response));
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Method used to call WS and obtain a successful response with vehicle status details.
     */
    public final void getVehicleStatus(Context context, String vin, final String service,
                                    @NonNull final Callback2<Vehicle2> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        // Goes to VehicleStatusApi, the same backend as lockVehicleByVin and unlockVehicleByVin,
        // and passes the Vehicle2 body on unchanged.
        Call<Vehicle2> call = RetrofitFactory.createVehicleStatusService(config,
                VehicleStatusApi.class, httpClient, contextRef, errorHandler).vehicleStatusByVinUsingGET(vin);
        call.enqueue(new Callback<Vehicle2>() {
            @Override
            public void onResponse(@NonNull Call<Vehicle2> call, @NonNull Response<Vehicle2> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Vehicle2> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Reads a Vehicle for vin from the renter backend's RentalsApi; getMyVehicle instead reads a
     * VehicleStatusResponse through ShareOwnerApi.
     */
    public final void getVehicle(Context context, String vin, final String service,
                                              @NonNull final Callback2<Vehicle> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Vehicle> call = RetrofitFactory.createRenterService(config,
                RentalsApi.class, httpClient, contextRef, errorHandler).vehiclesVinGet(vin);
        call.enqueue(new Callback<Vehicle>() {
            @Override
            public void onResponse(@NonNull Call<Vehicle> call, @NonNull Response<Vehicle> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Vehicle> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Fetches the vehicle through ShareOwnerApi.myvehiclesVinGet. Its body type differs from
     * getVehicle's, so the two results cannot stand in for each other.
     */
    public final void getMyVehicle(Context context, String vin,
                                 final String service,
                                 @NonNull final Callback2<VehicleStatusResponse> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<VehicleStatusResponse> call = RetrofitFactory.createRenterService(config,
                ShareOwnerApi.class, httpClient, contextRef, errorHandler).myvehiclesVinGet(vin);
        call.enqueue(new Callback<VehicleStatusResponse>() {
            @Override
            public void onResponse(@NonNull Call<VehicleStatusResponse> call, @NonNull Response<VehicleStatusResponse> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<VehicleStatusResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Rates one rental: the long-named id parameter goes first to rentalsRentalIdRatePut, followed
     * by the RateRequest body. It is the only call here that uses ShareUserApi, and success is
     * reported as true.
     */
    public final void rateRental(Context context, String usersRentalsRentalIdRatePutRentalId,
                                 RateRequest rateRequest, final String service,
                                 @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createRenterService(config,
                ShareUserApi.class, httpClient, contextRef, errorHandler).rentalsRentalIdRatePut(
                        usersRentalsRentalIdRatePutRentalId, rateRequest);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Reads VehicleInfo2 for a vin from the orderer backend, through the same OrdersApi used for
     * orders rather than a vehicle interface.
     */
    public final void getVehicleInformation2(Context context, String vin, final String service,
                                              @NonNull final Callback2<VehicleInfo2> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<VehicleInfo2> call = RetrofitFactory.createOrdererService(config,
                OrdersApi.class, httpClient, contextRef, errorHandler).getVehicleInformation(vin);
        call.enqueue(new Callback<VehicleInfo2>() {
            @Override
            public void onResponse(@NonNull Call<VehicleInfo2> call, @NonNull Response<VehicleInfo2> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<VehicleInfo2> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Returns the home zone of one vehicle. It shares the HomeZoneResponse type with the other
     * home-zone methods but goes through RentalsApi instead of HomezonesApi.
     */
    public final void getVehicleHomezone(Context context, String vin, final String service,
                                      @NonNull final Callback2<HomeZoneResponse> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<HomeZoneResponse> call = RetrofitFactory.createRenterService(config,
                RentalsApi.class, httpClient, contextRef, errorHandler).vehiclesVinHomezoneGet(vin);
        call.enqueue(new Callback<HomeZoneResponse>() {
            @Override
            public void onResponse(@NonNull Call<HomeZoneResponse> call, @NonNull Response<HomeZoneResponse> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<HomeZoneResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Reads the default home zone from HomezonesApi with no arguments; the decoded
     * HomeZoneResponse is passed on as it is.
     */
    public final void getDefaultHomezone(Context context, final String service,
                                         @NonNull final Callback2<HomeZoneResponse> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<HomeZoneResponse> call = RetrofitFactory.createRenterService(config,
                HomezonesApi.class, httpClient, contextRef, errorHandler).usersHomezonesDefaultGet();
        call.enqueue(new Callback<HomeZoneResponse>() {
            @Override
            public void onResponse(@NonNull Call<HomeZoneResponse> call, @NonNull Response<HomeZoneResponse> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<HomeZoneResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Creates home zones from the list in newRentals. Its error path is its own: the error body is
     * parsed straight into an ApiException with the JsonConfig Gson instead of going through
     * ApiErrorParser, so defaultErrorMessage plays no part here.
     */
    public final void postHomezones(Context context, List<NewHomeZoneRequest> newRentals,
                                        final String service,
                                        @NonNull final Callback2<HomeZoneResponse> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        // The whole list is posted in one request, and a single HomeZoneResponse comes back.
        Call<HomeZoneResponse> call = RetrofitFactory.createRenterService(config,
                HomezonesApi.class, httpClient, contextRef, errorHandler).homezonesPost(newRentals);
        call.enqueue(new Callback<HomeZoneResponse>() {
            @Override
            public void onResponse(@NonNull Call<HomeZoneResponse> call, @NonNull Response<HomeZoneResponse> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    // An OkHttp response body can be read only once; string() consumes it here, so
                    // nothing else may read errorBody afterwards.
                    ResponseBody erBody = response.errorBody();
                    ApiException apiException = null;
                    try {
                        // If reading the error text fails, the IOException is printed and
                        // apiException stays null, to be replaced in the next step.
                        apiException = JsonConfig.getInstance().gson.fromJson(erBody.string(), ApiException.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Gson returns null for an empty body, so this fallback keeps onFailure from
                    // receiving null; the replacement is an ApiException built with an empty
                    // message.
                    if (apiException == null) apiException=new ApiException("");
                    callback.onFailure(apiException);
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<HomeZoneResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Sets the default home zone to the given option through usersHomezonesDefaultPut and returns
     * the resulting HomeZoneResponse. Error bodies are decoded into an ApiException exactly as in
     * postHomezones, including the fallback when nothing can be parsed.
     */
    public final void setDefaultHomezone(Context context, NewHomeZoneOption newHomeZoneRequestHomezonesPut,
                                    final String service,
                                         @NonNull final Callback2<HomeZoneResponse> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<HomeZoneResponse> call = RetrofitFactory.createRenterService(config,
                HomezonesApi.class, httpClient, contextRef, errorHandler).usersHomezonesDefaultPut(newHomeZoneRequestHomezonesPut);
        call.enqueue(new Callback<HomeZoneResponse>() {
            @Override
            public void onResponse(@NonNull Call<HomeZoneResponse> call, @NonNull Response<HomeZoneResponse> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    ResponseBody erBody = response.errorBody();
                    ApiException apiException = null;
                    try {
                        apiException = JsonConfig.getInstance().gson.fromJson(erBody.string(), ApiException.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (apiException == null) apiException=new ApiException("");
                    callback.onFailure(apiException);
                }
           untrack(call);
            }

            @Override
            public void onFailure(Call<HomeZoneResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Fetches the overall rental summary from RentalsApi.rentalsOverallSummaryGet; no argument is
     * sent and the RentalsSummary is returned as decoded.
     */
    public final void getRentalsSummary(Context context,
                                    final String service,
                               @NonNull final Callback2<RentalsSummary> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<RentalsSummary> call = RetrofitFactory.createRenterService(config,
                 RentalsApi.class, httpClient, contextRef, errorHandler).rentalsOverallSummaryGet(
                         );
        call.enqueue(new Callback<RentalsSummary>() {
            @Override
            public void onResponse(@NonNull Call<RentalsSummary> call, @NonNull Response<RentalsSummary> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<RentalsSummary> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Queries the drop backend, built with createDropService, for the ServiceStatus of id.
     */
    public final void getDropStatus2(Context context, String id, final String service,
                                    @NonNull final Callback2<ServiceStatus> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<ServiceStatus> call = RetrofitFactory.createDropService(config,
                DropApi.class, httpClient, contextRef, errorHandler).getDropStatus(id);
        call.enqueue(new Callback<ServiceStatus>() {
            @Override
            public void onResponse(@NonNull Call<ServiceStatus> call, @NonNull Response<ServiceStatus> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<ServiceStatus> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Lists the VehicleMessage entries for id from DropApi.getTANNotifications; the list is passed
     * on as received, an empty one included.
     */
    public final void getTanNotifications(Context context, String id, final String service,
                                     @NonNull final Callback2<List<VehicleMessage>> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<List<VehicleMessage>> call = RetrofitFactory.createDropService(config,
                DropApi.class, httpClient, contextRef, errorHandler).getTANNotifications(id);
        call.enqueue(new Callback<List<VehicleMessage>>() {
            @Override
            public void onResponse(@NonNull Call<List<VehicleMessage>> call, @NonNull Response<List<VehicleMessage>> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<List<VehicleMessage>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Lists TanAuthorization entries from DropApi.getTans; no argument is sent, so the result
     * depends on the request's authentication alone.
     */
    public final void getTans2(Context context, final String service,
                                          @NonNull final Callback2<List<TanAuthorization>> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<List<TanAuthorization>> call = RetrofitFactory.createDropService(config,
                DropApi.class, httpClient, contextRef, errorHandler).getTans();
        call.enqueue(new Callback<List<TanAuthorization>>() {
            @Override
            public void onResponse(@NonNull Call<List<TanAuthorization>> call, @NonNull Response<List<TanAuthorization>> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<List<TanAuthorization>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Creates a TAN from a string map that is handed to createTans as it is. The keys are not
     * checked here, so the caller supplies the field names the server expects; the created
     * TanAuthorization is the success value.
     */
    public final void createTan(Context context, HashMap<String, String> tan,
                              final String service,
                              @NonNull final Callback2<TanAuthorization> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<TanAuthorization> call = RetrofitFactory.createDropService(config,
                DropApi.class, httpClient, contextRef, errorHandler).createTans(tan);
        call.enqueue(new Callback<TanAuthorization>() {
            @Override
            public void onResponse(@NonNull Call<TanAuthorization> call, @NonNull Response<TanAuthorization> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<TanAuthorization> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Updates TAN id with a map in the same form as createTan; updateTans takes the map first and
     * the id second, the same order as this method's parameters.
     */
    public final void updateTan(Context context, HashMap<String, String> tan,
                              String id,
                              final String service,
                                @NonNull final Callback2<TanAuthorization> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<TanAuthorization> call = RetrofitFactory.createDropService(config,
                DropApi.class, httpClient, contextRef, errorHandler).updateTans(tan, id);
        call.enqueue(new Callback<TanAuthorization>() {
            @Override
            public void onResponse(@NonNull Call<TanAuthorization> call, @NonNull Response<TanAuthorization> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<TanAuthorization> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Deletes TAN tanId and reports true for any 2xx, including a reply without content.
     */
    public final void deleteTan2(Context context, String tanId,
                                final String service,
                                @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createDropService(config,
                DropApi.class, httpClient, contextRef, errorHandler).deleteTan(tanId);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Registers the device for notifications by sending the ConfigRequest to NotificationApi on
     * the notification backend; the reply has no body and success becomes true.
     */
    public final void registerDevice2(Context context, ConfigRequest registerDeviceSpec,
                                 final String service,
                                      @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createNotificationService(config,
                NotificationApi.class, httpClient, contextRef, errorHandler).registerDevice(registerDeviceSpec);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Removes a device registration, sending a TokenBody rather than the ConfigRequest that
     * registerDevice2 sends.
     */
    public final void deregisterDevice2(Context context, TokenBody deregisterDeviceSpec,
                                 final String service,
                                @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createNotificationService(config,
                NotificationApi.class, httpClient, contextRef, errorHandler).deregisterDevice(deregisterDeviceSpec);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Enables a service for the account with a PUT and reports true for any 2xx; no updated state
     * is returned.
     */
    public final void activateService(Context context, ServiceActivationDto serviceActivation,
                                     final String service,
                                      @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        // activateServiceUsingPUT and deactivateServiceUsingPUT take the same ServiceActivationDto
        // body type.
        Call<Void> call = RetrofitFactory.createAuthService(config,
                com.obvetix.rest.api.generated.customer.service.CustomersApi.class, httpClient, contextRef,
                errorHandler).activateServiceUsingPUT(serviceActivation);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Activates the account with a bodyless POST. Nothing in the request names the customer, so
     * the account comes from the authenticated request; success is reported as true.
     */
    public final void activateCustomer(Context context,
                                      final String service,
                                      @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createAuthService(config,
                com.obvetix.rest.api.generated.customer.service.CustomersApi.class, httpClient, contextRef,
                errorHandler).activateCustomerUsingPOST1();
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Reverses activateService with the same ServiceActivationDto shape through
     * deactivateServiceUsingPUT, reporting true on success.
     */
    public final void deactivateService(Context context, ServiceActivationDto serviceActivation,
                                      final String service,
                                        @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createAuthService(config,
                com.obvetix.rest.api.generated.customer.service.CustomersApi.class, httpClient,
                contextRef, errorHandler).deactivateServiceUsingPUT(serviceActivation);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Sends an invitation described by inviteCustomerRequest. The reply carries no body, so
     * success is only the value true.
     */
    public final void inviteCustomerForService(Context context,
                                               InviteCustomerRequest inviteCustomerRequest,
                                               final String service,
                                        @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createAuthService(config,
                com.obvetix.rest.api.generated.customer.service.CustomersApi.class, httpClient, contextRef,
                errorHandler).inviteCustomerForServiceUsingPOST(inviteCustomerRequest);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Fetches a vehicle's position from a separate location backend. Like getCertificatePins2 it
     * builds its own Retrofit, here for apiVehicleLocationUrl from the stored configuration, used
     * without HostResolver and pinned with config.vehicleLocationPins; session handling is added
     * only when a token is saved.
     */
    public final void getVehiclePosition(Context context, String vin,
                                  final String service,
                                  @NonNull final Callback2<VehiclePosition> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        final ApiConfig conf = config;
        final OkHttpClient client = httpClient;
        final TokenRefresher refresher = errorHandler;
        // contextRef.get() is used without a null check here; at this point it still returns the
        // caller's live Context.
        String locBaseUrl =
                PreferencesManager.getInstance(contextRef.get()).getConfig().apiVehicleLocationUrl;
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(locBaseUrl)
                        .addConverterFactory(GsonConverterFactory.create(JsonConfig.getInstance().gson));
        // Pins and the optional auth pieces go onto this derived builder, leaving the shared
        // httpClient as it was.
        OkHttpClient.Builder b = client.newBuilder();
        RetrofitFactory.applyCertificatePins(b, locBaseUrl, conf.vehicleLocationPins);
        // Only authenticate the location call when a session exists
        if (contextRef.get() != null && SessionStore.getInstance(contextRef.get()).getToken() != null) {
            b.addInterceptor(new AuthInterceptor(contextRef));
            // OkHttp calls an authenticator when a request gets a 401 answer. TokenAuthenticator
            // is built with the shared client, the config and errorHandler, not with this derived
            // builder.
            b.authenticator(new TokenAuthenticator(contextRef, conf, client, refresher));
        }
        // Without a saved token the client has neither the interceptor nor the authenticator, so a
        // 401 from the location backend goes directly to onFailure through parseErrorOrDefault.
        Call<VehiclePosition> call =
                builder
                        .client(b.build())
                        .build()
                        .create(VehicleApi.class)
                        .getVehiclePositionUsingGET(vin);

        // As in getCertificatePins2, this Retrofit has no callback executor set, so on Android the
        // callbacks below run on the main thread.
        call.enqueue(new Callback<VehiclePosition>() {

            @Override
            public void onResponse(@NonNull Call<VehiclePosition> call,
                                   @NonNull final Response<VehiclePosition> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<VehiclePosition> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }


    /**
     * Returns the VehicleModes for vin from the customer-package VehiclesApi, the same interface
     * as the permission and coupling calls that follow.
     */
    public final void getVehicleModes2(Context context, String vin, final String service,
                                          @NonNull final Callback2<VehicleModes> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<VehicleModes> call = RetrofitFactory.createAuthService(config,
                VehiclesApi.class, httpClient, contextRef, errorHandler).getVehicleModes(vin);
        call.enqueue(new Callback<VehicleModes>() {
            @Override
            public void onResponse(@NonNull Call<VehicleModes> call, @NonNull Response<VehicleModes> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<VehicleModes> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Lists the permissions held on one vehicle; the decoded list is passed on without filtering
     * or sorting.
     */
    public final void getVehiclePermissions2(Context context, String vin,
                                            final String service,
                                       @NonNull final Callback2<List<VehiclePermission>> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<List<VehiclePermission>> call = RetrofitFactory.createAuthService(config,
                VehiclesApi.class, httpClient, contextRef, errorHandler).getVehiclePermissions(vin);
        call.enqueue(new Callback<List<VehiclePermission>>() {
            @Override
            public void onResponse(@NonNull Call<List<VehiclePermission>> call, @NonNull Response<List<VehiclePermission>> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<List<VehiclePermission>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Asks whether a vehicle meets the coupling preconditions and returns the
     * CouplingPreconditions object. It only reads; the coupling triggers are separate methods
     * below.
     */
    public final void checkCouplingPreconditions2(Context context, String vin,
                                                 final String service,
                                            @NonNull final Callback2<CouplingPreconditions> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<CouplingPreconditions> call = RetrofitFactory.createAuthService(config,
                VehiclesApi.class, httpClient, contextRef, errorHandler).checkCouplingPreconditions(vin);
        call.enqueue(new Callback<CouplingPreconditions>() {
            @Override
            public void onResponse(@NonNull Call<CouplingPreconditions> call, @NonNull Response<CouplingPreconditions> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<CouplingPreconditions> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Fetches OpenPermissions with neither a vin nor a service argument; the success and error
     * paths otherwise match the other VehiclesApi reads.
     */
    public final void getOpenPermissions2(Context context,
                                      @NonNull final Callback2<OpenPermissions> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<OpenPermissions> call = RetrofitFactory.createAuthService(config,
                VehiclesApi.class, httpClient, contextRef, errorHandler).getOpenPermissions();
        call.enqueue(new Callback<OpenPermissions>() {
            @Override
            public void onResponse(@NonNull Call<OpenPermissions> call, @NonNull Response<OpenPermissions> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<OpenPermissions> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
    }

    /**
     * Confirms permission permissionId using raw Call, Callback and Callback2 types, so no body
     * type is checked at compile time. onSuccess receives the whole Retrofit Response, not its
     * body, and the caller reads status or content from it.
     */
    public final void confirmVehiclePermission2(Context context, UUID permissionId,
                                                  @NonNull final Callback2 callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call call = RetrofitFactory.createAuthService(config,
                VehiclesApi.class, httpClient, contextRef, errorHandler).confirmVehiclePermission(permissionId);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Here the Context check wraps both branches, so once the Context has been
                // collected neither onSuccess nor the error-status failure is delivered; transport
                // failures in onFailure are still reported.
                if (contextRef.get() != null) {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response);
                    } else {
                        callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }

        });
    }

    /**
     * The rejecting counterpart of confirmVehiclePermission2 with the same raw-typed handling: the
     * Response itself goes to onSuccess, and nothing is delivered for an answer that arrives after
     * the Context is gone.
     */
    public final void rejectVehiclePermission2(Context context, UUID permissionId,
                                                @NonNull final Callback2 callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call call = RetrofitFactory.createAuthService(config,
                VehiclesApi.class, httpClient, contextRef, errorHandler).rejectVehiclePermission(permissionId);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Same gating as in confirmVehiclePermission2: both the success and the
                // error-status branch sit inside the Context check.
                if (contextRef.get() != null) {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response);
                    } else {
                        callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }

        });
    }

    /**
     * Starts pairing and coupling for vin with the given request; the service method takes the
     * body first and the vin second. The Void reply is reported as true and carries no state, so
     * the coupling state is read separately with getCouplingState2.
     */
    public final void triggerPairingAndCoupling2(Context context, String vin, TriggerPairingAndCoupling request,
                                     final String service,
                                       @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createAuthService(config,
                VehiclesApi.class, httpClient, contextRef, errorHandler).triggerPairingAndCoupling(request, vin);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Same argument order and result as triggerPairingAndCoupling2, sending a MileageCheck body to
     * triggerMileageCheckAndCoupling.
     */
    public final void triggerMileageCheckAndCoupling2(Context context, String vin, MileageCheck request,
                                                 final String service,
                                            @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createAuthService(config,
                VehiclesApi.class, httpClient, contextRef, errorHandler).triggerMileageCheckAndCoupling(request, vin);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Reads the current CouplingStateDto for vin. Nothing here caches or repeats the request, so
     * following the state over time means calling this again.
     */
    public final void getCouplingState2(Context context, String vin,
                                        final String service,
                                  @NonNull final Callback2<CouplingStateDto> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<CouplingStateDto> call = RetrofitFactory.createAuthService(config,
                VehiclesApi.class, httpClient, contextRef, errorHandler).getCouplingState(vin);
        call.enqueue(new Callback<CouplingStateDto>() {
            @Override
            public void onResponse(@NonNull Call<CouplingStateDto> call, @NonNull Response<CouplingStateDto> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<CouplingStateDto> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Removes a permission on vin described by a PermissionDeleteRequest body, passed before the
     * vin as in the trigger methods, and uses typed Void with true on success, unlike the
     * raw-typed confirm and reject methods.
     */
    public final void deleteVehiclePermission2(Context context, String vin, PermissionDeleteRequest request,
                                         final String service,
                                               @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createAuthService(config,
                VehiclesApi.class, httpClient, contextRef, errorHandler).deleteVehiclePermission(request, vin);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Reads the terms tied to the account through the customer-package CustomersApi on the
     * authenticated builder, whereas getTermsAndConditionsForRegistration passes language and
     * country to the register-package interface on the plain builder.
     */
    public final void getTermsAndConditionsUsingGET(Context context, final String service,
                                        @NonNull final Callback2<List<AcceptedTermsDto>> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<List<AcceptedTermsDto>> call = RetrofitFactory.createAuthService(config,
                com.obvetix.rest.api.generated.customer.service.CustomersApi.class, httpClient,contextRef,
                errorHandler).getTermsAndConditionsUsingGET1();
        call.enqueue(new Callback<List<AcceptedTermsDto>>() {
            @Override
            public void onResponse(@NonNull Call<List<AcceptedTermsDto>> call, @NonNull Response<List<AcceptedTermsDto>> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<List<AcceptedTermsDto>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Posts the list of TermsAndConditionsItemDocument entries in one request; the reply has no
     * body and success is reported as true.
     */
    public final void updateTermsAndConditions(Context context, List<TermsAndConditionsItemDocument> termsAndConditionsItemDocuments, final String service,
                                          @NonNull final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createAuthService(config,
                com.obvetix.rest.api.generated.customer.service.CustomersApi.class, httpClient,contextRef,
                errorHandler).updateTermsAndConditionsUsingPOST(termsAndConditionsItemDocuments);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(true);
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Deletes the account with a DELETE request. This method does not clear the token saved in
     * SessionStore.
     */
    public final void deleteCustomer(Context context,
                                          final String service,
                                               @NonNull final Callback2<Void> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Void> call = RetrofitFactory.createAuthService(config,
                com.obvetix.rest.api.generated.customer.service.CustomersApi.class, httpClient, contextRef,
                errorHandler).deleteCustomerUsingDELETE1();
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    // For a Void response type Retrofit sets the body to null, so onSuccess
                    // receives null whenever this succeeds.
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Uploads image as a RequestBody the caller has already built, including its media type; the
     * reply is decoded as an untyped Object and passed on as it is.
     */
    public final void postProfilePicture(Context context, RequestBody image,
                                          final String service,
                                      @NonNull final Callback2<Object> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Object> call = RetrofitFactory.createAuthService(config,
                com.obvetix.rest.api.generated.customer.service.CustomersApi.class, httpClient, contextRef,
                errorHandler).postProfilePictureUsingPUT(image);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Downloads the account's picture as raw bytes; createAuthServiceWithoutConverter keeps the
     * body as an unparsed ResponseBody instead of decoding JSON.
     */
    public final void getOwnProfilePicture(Context context,
                                         final String service,
                                         @NonNull final Callback2<byte[]> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<ResponseBody> call = RetrofitFactory.createAuthServiceWithoutConverter(config,
                com.obvetix.rest.api.generated.customer.service.CustomersApi.class, httpClient, contextRef,
                errorHandler).getOwnProfilePictureUsingGET();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        try {
                            // bytes() reads the whole body into memory and closes it; an
                            // IOException while reading is printed and then passed to onFailure,
                            // so the caller still gets an outcome.
                            callback.onSuccess(response.body().bytes());
                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.onFailure(e);
                        }
                    }
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Same byte download as getOwnProfilePicture, for the customer chosen by customerId.
     */
    public final void getCustomerProfilePicture(Context context, UUID customerId,
                                           final String service,
                                           @NonNull final Callback2<byte[]> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<ResponseBody> call = RetrofitFactory.createAuthServiceWithoutConverter(config,
                com.obvetix.rest.api.generated.customer.service.CustomersApi.class, httpClient, contextRef,
                errorHandler).getCustomerProfilePictureUsingGET(customerId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        try {
                            callback.onSuccess(response.body().bytes());
                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.onFailure(e);
                        }
                    }
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * Requests a Token with a TokenRequest through TokenApi on the authenticated builder. Unlike
     * login, the result is not written to SessionStore; only the caller receives it.
     */
    public final void createToken(Context context, TokenRequest tokenRequest,
                                         final String service,
                                         @NonNull final Callback2<Token> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        Call<Token> call = RetrofitFactory.createAuthService(config, TokenApi.class,
                httpClient, contextRef, errorHandler).createTokenUsingPOST(tokenRequest);
        call.enqueue(new Callback<Token>() {
            @Override
            public void onResponse(@NonNull Call<Token> call, @NonNull Response<Token> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Token> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }

    /**
     * One order by its id; the orderer answers it untyped, so it is read as Order2 here.
     */
    public final void getOrder(Context context, String orderId, final String service,
                               @NonNull final Callback2<Order2> callback) {
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        // getOrderById is typed as Object, so the converter yields a generic structure here rather
        // than an Order2.
        Call<Object> call = RetrofitFactory.createOrdererService(config,
                OrdersApi.class, httpClient, contextRef, errorHandler).getOrderById(orderId);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                if (response.isSuccessful()) {
                    // A new default Gson is used here, not the JsonConfig instance the converters
                    // use, so Order2 is bound with Gson's default settings.
                    Gson gson = new Gson();
                    // The generic body is turned into a JsonElement with toJsonTree and then bound
                    // to Order2, without passing through a JSON string; both steps run only while
                    // the Context is still reachable.
                    if (contextRef.get() != null) callback.onSuccess(gson.fromJson(gson.toJsonTree(response.body()), Order2.class));
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                untrack(call);
            }
        });
        track(call, service);
    }
}
