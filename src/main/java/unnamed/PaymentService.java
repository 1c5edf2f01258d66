/*
 * Wraps the user, owner, order and rental endpoints of the payment API in asynchronous calls that
 * report to a Callback2. Every public method follows one path: wrap the caller's Context in a
 * WeakReference, get an API proxy from RetrofitFactory.createWithPaymentUrl using the inherited
 * config, httpClient and errorHandler, build the Call, enqueue it, then register it with track
 * under the caller's tag. The enqueued callback turns an HTTP success into onSuccess, a non-2xx
 * reply into onFailure with a parsed error, and a transport failure into onFailure unless the call
 * was cancelled. It always ends by passing the call to untrack. The class is a lazily created
 * singleton obtained through getInstance.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.obvetix.rest.api.generated.payment.service.OrdersApi;
import com.obvetix.rest.api.generated.payment.service.OwnerApi;
import com.obvetix.rest.api.generated.payment.service.RentalsApi;
import com.obvetix.rest.api.generated.payment.service.UserApi;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payment api service
 */
public final class PaymentService extends BaseApiService {

    /** Singleton */
    private static PaymentService instance;

    /**
     * Gets instance of service class
     *
     * @param context Android context in which service is used
     * @param apiConfig Api configuration for this API
     * @return Returns single instance of service class
     */
    public static PaymentService getInstance(Context context,
                                             ApiConfig apiConfig) {
        // The instance is created only on the first call; later calls return it and ignore their
        // arguments. For example, getInstance(ctxA, cfg1) followed by getInstance(ctxB, cfg2)
        // returns a service built with ctxA and cfg1 both times.
        if (instance == null) {
            instance = new PaymentService(context, apiConfig);
        }

        return instance;
    }

    /**
     * Constructor
     *
     * @param context Android context in which service is used
     * @param apiConfig Api configuration for this API
     */
    private PaymentService(Context context,
                           ApiConfig apiConfig) {
        // BaseApiService receives the context and config. The fields used below (config,
        // httpClient, errorHandler, defaultErrorMessage and appContext) are inherited from it, not
        // declared here.
        super(context, apiConfig);
    }

    /**
     * Fetches UserInfo2 with a GET through UserApi. The same request and response handling repeats
     * in every method below; only the API type, the call and the value passed on success change.
     */
    public final void getUserInfo(final Context context,
                          String tag, final Callback2<UserInfo2> callback) {
        // Only a weak reference is held, so a pending request does not keep the caller's Context
        // alive. Its reachability is checked when a success arrives.
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        // A proxy is requested from RetrofitFactory on every invocation, and this class caches
        // none. The context reference and error handler therefore go along with each individual
        // request.
        UserApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                UserApi.class,
                httpClient,
                contextRef, errorHandler);

        // Building the Call sends nothing; the request starts only when enqueue runs.
        Call<UserInfo2> getUserInfo = apiService.getUserInfoUsingGET();

        // enqueue sends the request asynchronously and returns at once. Results therefore arrive
        // only through this anonymous Callback, and the method itself returns nothing.
        getUserInfo.enqueue(new Callback<UserInfo2>() {
            @Override
            public void onResponse(Call<UserInfo2> call,
                                   Response<UserInfo2> response) {
                // isSuccessful is true for HTTP codes 200 to 299. Anything else, such as 404 or
                // 500, takes the error branch.
                if (response.isSuccessful()) {
                    // A success is delivered only while the caller's Context is still reachable.
                    // If it has been collected, the result is dropped and the callback is never
                    // invoked for this request.
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    // Error replies are delivered regardless of the context check above.
                    // ApiErrorParser builds the failure object from the response, with
                    // defaultErrorMessage and appContext supplied. For example, a 404 reply skips
                    // onSuccess and reaches onFailure with whatever the parser returns.
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                // Runs after both the success and the error branch, so each tracked call is
                // released once any HTTP response has been handled.
                untrack(call);
            }

            @Override
            public void onFailure(Call<UserInfo2> call,
                                  Throwable throwable) {
                // A cancelled call also ends up in onFailure. Skipping it keeps cancellation
                // silent, so only network or processing failures reach the caller.
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                // The call is released even when it was cancelled, so track and untrack stay
                // paired on every failure path too.
                untrack(call);
            }
        });

        // The call is registered under tag only after enqueue. Each callback path then passes that
        // same call to untrack.
        track(getUserInfo, tag);
    }

    /**
     * Posts a PaymentDetailsRequestDTO through UserApi. The response type is Void, so onSuccess
     * receives a null body and serves only as a completion signal.
     */
    public final void addPaymentCard(final Context context,
                                           PaymentDetailsRequestDTO paymentDetailsRequestDTO,
                                            String tag, final Callback2<Void> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        UserApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                UserApi.class,
                httpClient,
                contextRef, errorHandler);

        Call<Void> addPaymentCard = apiService.addPaymentCardUsingPOST(paymentDetailsRequestDTO);

        addPaymentCard.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call,
                                   Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(addPaymentCard, tag);
    }

    /**
     * Sends a DELETE through UserApi for the card identified by paymentMethodToken. The Void body
     * means onSuccess gets null, so the callback firing is itself the result.
     */
    public final void removePaymentCard(final Context context,
                                      String paymentMethodToken,
                                      String tag, final Callback2<Void> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        UserApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                UserApi.class,
                httpClient,
                contextRef, errorHandler);

        Call<Void> addPaymentCard = apiService.removePaymentCardUsingDELETE(paymentMethodToken);

        addPaymentCard.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call,
                                   Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(addPaymentCard, tag);
    }

    /**
     * Requests a CostValueResponse for one vehicle, passing currencyCode and
     * vehicleImmatriculation to the GET in that order. Both are Strings, so the compiler would not
     * catch them being swapped at a call site.
     */
    public final void getPriceRateForVehicle(final Context context,
                                        String currencyCode,
                                        String vehicleImmatriculation,
                                        String tag,
                                        final Callback2<CostValueResponse> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        UserApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                UserApi.class,
                httpClient,
                contextRef, errorHandler);

        Call<CostValueResponse> getPriceRate = apiService
                .getPriceRateForVehicleUsingGET(currencyCode, vehicleImmatriculation);

        getPriceRate.enqueue(new Callback<CostValueResponse>() {
            @Override
            public void onResponse(Call<CostValueResponse> call,
                                   Response<CostValueResponse> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<CostValueResponse> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(getPriceRate, tag);
    }

    /**
     * Fetches the PaymentMethodList for the given vehicleClass through UserApi. The body is passed
     * on as received, and Retrofit leaves it null for an empty successful reply such as 204.
     */
    public final void getPaymentMethods(final Context context, String vehicleClass,
                                             String tag, final Callback2<PaymentMethodList> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        UserApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                UserApi.class,
                httpClient,
                contextRef, errorHandler);

        Call<PaymentMethodList> getPriceRate = apiService.getPaymentMethodsUsingGET(vehicleClass);

        getPriceRate.enqueue(new Callback<PaymentMethodList>() {
            @Override
            public void onResponse(Call<PaymentMethodList> call,
                                   Response<PaymentMethodList> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<PaymentMethodList> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(getPriceRate, tag);
    }

    /**
     * Posts a PaymentMethodRequest with the currency as the first argument and hands the resulting
     * PaymentMethodResponse to onSuccess. submitPaymentDetails below uses the same response type
     * with a different endpoint.
     */
    public final void addPaymentMethod(final Context context, String currency,
                                      PaymentMethodRequest request,
                                       String tag, final Callback2<PaymentMethodResponse> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        UserApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                UserApi.class,
                httpClient,
                contextRef, errorHandler);

        Call<PaymentMethodResponse> addPaymentMethod = apiService.addPaymentMethodUsingPOST(currency, request);

        addPaymentMethod.enqueue(new Callback<PaymentMethodResponse>() {
            @Override
            public void onResponse(Call<PaymentMethodResponse> call,
                                   Response<PaymentMethodResponse> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<PaymentMethodResponse> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(addPaymentMethod, tag);
    }

    /**
     * Posts a PaymentDetailsRequest for the named paymentMethod. Its handling matches
     * addPaymentMethod, including delivering the PaymentMethodResponse only while the context is
     * reachable.
     */
    public final void submitPaymentDetails(final Context context, String paymentMethod,
                                       PaymentDetailsRequest request,
                                               String tag, final Callback2<PaymentMethodResponse> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        UserApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                UserApi.class,
                httpClient,
                contextRef, errorHandler);

        // paymentMethod goes first and the request body second, the same order addPaymentMethod
        // uses for currency and request.
        Call<PaymentMethodResponse> addPaymentMethod = apiService.submitPaymentDetailsUsingPOST(paymentMethod, request);

        addPaymentMethod.enqueue(new Callback<PaymentMethodResponse>() {
            @Override
            public void onResponse(Call<PaymentMethodResponse> call,
                                   Response<PaymentMethodResponse> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<PaymentMethodResponse> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(addPaymentMethod, tag);
    }

    /**
     * First of the OwnerApi methods: fetches an OwnerDTO with a GET that takes no parameters.
     */
    public final void getOwnerInfo(final Context context,
                                        String tag, final Callback2<OwnerDTO> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        OwnerApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                OwnerApi.class,
                httpClient,
                contextRef, errorHandler);

        // The OwnerApi proxy comes from the same factory call as the UserApi ones, so it gets the
        // same config, client and error handler as the methods above.
        Call<OwnerDTO> getOwnerInfo = apiService.getOwnerInfoUsingGET();

        getOwnerInfo.enqueue(new Callback<OwnerDTO>() {
            @Override
            public void onResponse(Call<OwnerDTO> call,
                                   Response<OwnerDTO> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<OwnerDTO> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(getOwnerInfo, tag);
    }

    /**
     * Posts the whole list of Document objects in a single request. The endpoint returns Void, and
     * every 2xx reply is mapped to onSuccess(true), so false is never delivered.
     */
    public final void uploadDocuments(final Context context,
                                   List<Document> document,
                                   String tag, final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        OwnerApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                OwnerApi.class,
                httpClient,
                contextRef, errorHandler);

        // The list is handed to the API unchanged; an empty list is still sent as a request.
        Call<Void> uploadDocuments = apiService.uploadDocumentsUsingPOST(document);

        uploadDocuments.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call,
                                   Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        // true is a fixed literal. The Void body carries nothing to report, so the
                        // flag alone signals success.
                        callback.onSuccess(true);
                    }
                } else {
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(uploadDocuments, tag);
    }

    /**
     * Posts ownerPhoneNumber and groupName, in that order, to OwnerApi and reports success as
     * true.
     */
    public final void addUserToGroup(final Context context,
                                     String ownerPhoneNumber,
                                      String groupName,
                                      String tag, final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        OwnerApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                OwnerApi.class,
                httpClient,
                contextRef, errorHandler);

        Call<Void> addUserToGroup = apiService.addUserToGroupUsingPOST(ownerPhoneNumber, groupName);

        addUserToGroup.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call,
                                   Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(true);
                    }
                } else {
                    // Unlike the other methods, this error branch also writes the HTTP status
                    // message to the Android log under the tag E before the parsed failure is
                    // delivered.
                    Log.e("E", "ERROR:"+response.message());
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(addUserToGroup, tag);
    }

    /**
     * Posts AccountHolderDetails through OwnerApi. A 2xx reply becomes onSuccess(true) while the
     * context is reachable.
     */
    public final void createAccountHolder(final Context context,
                                          AccountHolderDetails details,
                                     String tag, final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        OwnerApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                OwnerApi.class,
                httpClient,
                contextRef, errorHandler);

        Call<Void> createAccountHolder = apiService.createAccountHolderUsingPOST(details);

        createAccountHolder.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call,
                                   Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(true);
                    }
                } else {
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(createAccountHolder, tag);
    }

    /**
     * Posts an AccountHolderRequest and reports success as true. Its error path differs from the
     * rest of the class: it decodes the error body itself instead of using ApiErrorParser, so
     * defaultErrorMessage is never used here.
     */
    public final void updateAccountHolder(final Context context,
                                          AccountHolderRequest request,
                                          String tag, final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        OwnerApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                OwnerApi.class,
                httpClient,
                contextRef, errorHandler);

        Call<Void> updateAccountHolder = apiService.updateAccountHolderUsingPOST(request);

        updateAccountHolder.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call,
                                   Response<Void> response) {
                // The success branch matches the other Boolean methods; only the else branch is
                // custom.
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(true);
                    }
                } else {
                    // errorBody holds the raw reply of a non-2xx response. string() reads the
                    // whole body at once and consumes it, so it can be read only this one time.
                    ResponseBody errorBody = response.errorBody();
                    ApiException errorResponse = null;
                    try {
                        // Gson, taken from the shared JsonConfig instance, maps the JSON error
                        // body onto ApiException. Malformed JSON raises JsonSyntaxException and a
                        // read failure raises IOException; both are caught just below.
                        errorResponse = JsonConfig.getInstance().gson.fromJson(errorBody.string(), ApiException.class);
                    } catch (JsonSyntaxException | IOException e) {
                        // The exception is printed and swallowed, so the flow continues to the
                        // fallback below with errorResponse still null.
                        e.printStackTrace();
                    }
                    // If reading or parsing throws, or parsing yields null, an ApiException built
                    // from "" is used instead. This way onFailure always receives an exception
                    // object.
                    if(errorResponse == null) errorResponse = new ApiException("");

                    // The caller gets the decoded ApiException or the empty fallback, never the
                    // raw Response.
                    callback.onFailure(errorResponse);
                }
                // untrack still runs after the custom parsing, so a failed decode does not leave
                // the call registered.
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(updateAccountHolder, tag);
    }

    /**
     * Posts a GroupRequest through OwnerApi. The endpoint returns Void, and success is reported as
     * true.
     */
    public final void createGroup(final Context context,
                                          GroupRequest request,
                                          String tag, final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        OwnerApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                OwnerApi.class,
                httpClient,
                contextRef, errorHandler);

        Call<Void> createGroup = apiService.createGroupUsingPOST(request);

        createGroup.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call,
                                   Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(true);
                    }
                } else {
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(createGroup, tag);
    }

    /**
     * Fetches groups as a List<GroupDTO> and passes the list through unchanged, so an empty list
     * and a null body both reach onSuccess.
     */
    public final void getGroups(final Context context,
                               String tag, final Callback2<List<GroupDTO> > callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        OwnerApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                OwnerApi.class,
                httpClient,
                contextRef, errorHandler);

        // The element type is fixed by the Call's generic parameter, which must match the
        // Callback2 type declared on the method.
        Call<List<GroupDTO> > getGroups = apiService.getGroupsUsingGET();

        getGroups.enqueue(new Callback<List<GroupDTO>>() {
            @Override
            public void onResponse(Call<List<GroupDTO>> call,
                                   Response<List<GroupDTO>> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<List<GroupDTO>> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(getGroups, tag);
    }

    /**
     * Sends a PUT with groupID and a GroupRequest, the same request type createGroup uses, and
     * delivers the GroupDTO body the server returns.
     */
    public final void updateGroupInfo(final Context context,
                               String groupID,
                                GroupRequest request,
                               String tag, final Callback2<GroupDTO> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        OwnerApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                OwnerApi.class,
                httpClient,
                contextRef, errorHandler);

        // groupID identifies the target and comes first; the request body follows, in the order
        // updateGroupInfoUsingPUT takes them.
        Call<GroupDTO> updateInfo = apiService.updateGroupInfoUsingPUT(groupID, request);

        updateInfo.enqueue(new Callback<GroupDTO>() {
            @Override
            public void onResponse(Call<GroupDTO> call,
                                   Response<GroupDTO> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<GroupDTO> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(updateInfo, tag);
    }

    /**
     * Uses OrdersApi to fetch the CostValueResponse for one orderId. The result type matches
     * getPriceRateForVehicle, so a caller can handle both with the same callback type.
     */
    public final void getOrderPriceRate(final Context context,
                                   String orderId,
                                   String tag,
                                   final Callback2<CostValueResponse> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        OrdersApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                OrdersApi.class,
                httpClient,
                contextRef, errorHandler);

        Call<CostValueResponse> getPriceRate = apiService.getOrderPriceRateForOrderIdUsingGET(orderId);

        getPriceRate.enqueue(new Callback<CostValueResponse>() {
            @Override
            public void onResponse(Call<CostValueResponse> call,
                                   Response<CostValueResponse> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<CostValueResponse> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(getPriceRate, tag);
    }

    /**
     * Fetches Rental by rentalId through RentalsApi.
     */
    public final void getRental(final Context context,
                                   String rentalId,
                                   String tag,
                                   final Callback2<Rental> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        RentalsApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                RentalsApi.class,
                httpClient,
                contextRef, errorHandler);

        // rentalId is the only input. The Rental body reaches onSuccess only while the caller's
        // context is reachable.
        Call<Rental> getRental = apiService.getRentalUsingGET(rentalId);

        getRental.enqueue(new Callback<Rental>() {
            @Override
            public void onResponse(Call<Rental> call,
                                   Response<Rental> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Rental> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(getRental, tag);
    }

    /**
     * Posts rentalId with filter as the second argument and delivers a RentalPaymentStatusHolder.
     * captureRentalPayment below returns the same holder type but is keyed by paymentId instead.
     */
    public final void reservePaymentForRental(final Context context,
                                    String rentalId,
                                    String filter,
                                    String tag,
                                    final Callback2<RentalPaymentStatusHolder> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        RentalsApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                RentalsApi.class,
                httpClient,
                contextRef, errorHandler);

        Call<RentalPaymentStatusHolder> reservePayment = apiService.reservePaymentForRentalUsingPOST(rentalId , filter);

        reservePayment.enqueue(new Callback<RentalPaymentStatusHolder>() {
            @Override
            public void onResponse(Call<RentalPaymentStatusHolder> call,
                                   Response<RentalPaymentStatusHolder> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<RentalPaymentStatusHolder> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(reservePayment, tag);
    }

    /**
     * Posts paymentId with the distributePayment flag. The boolean is forwarded exactly as given,
     * and this class applies no default.
     */
    public final void captureRentalPayment(final Context context,
                                    String paymentId,
                                    boolean distributePayment,
                                    String tag,
                                    final Callback2<RentalPaymentStatusHolder> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        RentalsApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                RentalsApi.class,
                httpClient,
                contextRef, errorHandler);

        Call<RentalPaymentStatusHolder> capturePayment = apiService.captureRentalPaymentUsingPOST(paymentId , distributePayment);

        capturePayment.enqueue(new Callback<RentalPaymentStatusHolder>() {
            @Override
            public void onResponse(Call<RentalPaymentStatusHolder> call,
                                   Response<RentalPaymentStatusHolder> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    // Failures here use the same parser and defaults as every other endpoint in
                    // the class except updateAccountHolder.
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<RentalPaymentStatusHolder> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(capturePayment, tag);
    }

    /**
     * Asks the server for an edit of the stored card. The Void body means onSuccess receives null.
     */
    public final void requestCardEdit(final Context context,
                                      String tag, final Callback2<Void> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        UserApi apiService = RetrofitFactory.createWithPaymentUrl(config,
                UserApi.class,
                httpClient,
                contextRef, errorHandler);

        // Takes no request arguments; only the context, tag and callback shape the call.
        Call<Void> requestCardEdit = apiService.requestPaymentCardEditUsingPOST();

        requestCardEdit.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call,
                                   Response<Void> response) {
                if (response.isSuccessful()) {
                    if (contextRef.get() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onFailure(ApiErrorParser
                            .parseErrorOrDefault(response, defaultErrorMessage, appContext));
                }
                untrack(call);
            }

            @Override
            public void onFailure(Call<Void> call,
                                  Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onFailure(throwable);
                }
                untrack(call);
            }
        });

        track(requestCardEdit, tag);
    }

}
