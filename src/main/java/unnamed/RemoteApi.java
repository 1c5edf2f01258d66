/*
 * Exposes the app's backend calls as static methods that take a Context, usually a tag, and a
 * callback. Most of them look up AppApiClient through client(), start one of its calls, and turn
 * the answer into the app's models with DtoMapper or by copying fields before calling back.
 * Contact preferences, pairing and coupling instead build Retrofit services through
 * RetrofitFactory and enqueue them with the enqueue or enqueueVehicleCall helpers. Several methods
 * chain two requests and fill one result object across both, reporting only after the second one.
 * Many public methods only forward to another member under a different name.
 */
package unnamed;

import android.content.Context;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.models.Damage;
import com.obvetix.readyto.models.DropReservation;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.models.Rental;
import com.obvetix.readyto.models.RentalEnd;
import com.obvetix.readyto.models.RestApiError;
import com.obvetix.readyto.models.VehicleInformation;
import com.obvetix.readyto.models.ixrerex.IxrerexVerification;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import com.obvetix.rest.api.generated.customer.service.CustomersApi;
import java.lang.ref.WeakReference;
import java.util.UUID;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Static entry to the backend calls: each member hands on to AppApiClient and maps the answer to
 * the app's models through DtoMapper.
 */
public final class RemoteApi {

    private RemoteApi() {
    }

    /**
     * Returns the client for a config the caller gives; the private client() below always uses the
     * config held by ApiConfigHolder.
     */
    public static AppApiClient getInstance(Context context, ApiConfig config) {
        return AppApiClient.getInstance(context, config);
    }

    /**
     * Every call in this class resolves the client through here, so each one runs with whatever
     * config ApiConfigHolder returns at that moment.
     */
    private static AppApiClient client(Context context) {
        return AppApiClient.getInstance(context, ApiConfigHolder.getConfig(context));
    }

    /**
     * A failed token refresh ends the session.
     */
    public static void setErrorHandler(Context context) {
        // Utils::logout is passed as a method reference, so it runs only when the client invokes
        // its error handler, not now.
        client(context).setErrorHandler(Utils::logout);
    }

    /**
     * The stored access token, or null without a session.
     */
    public static String getAuthToken(Context context) {
        // A missing token object means there is no session, and the method returns null instead of
        // throwing.
        TokenResponse token = SessionStore.getInstance(context).getToken();
        return token == null ? null : token.accessToken;
    }

    public static String getAccessToken(Context context) {
        // Reads the token through AppApiClient's static accessor rather than through SessionStore,
        // which getAuthToken uses.
        return AppApiClient.getStoredAccessToken(context);
    }

    /**
     * Cancels every call made under the tag.
     */
    public static void setPushToken(String tag, Context context) {
        client(context).cancelCalls(tag);
    }

    public static void clearSessionState(Context context) {
        // Performs the same call as clearSession.
        AppApiClient.logout(context);
    }

    /**
     * Loads the certificate pins and keeps them in the config the services are built with.
     */
    public static void updateCertificatePins(Context context, String tag, final Callback2<Boolean> callback) {
        // The config is fetched before the request, so the callback later updates that same object
        // when the answer arrives.
        final ApiConfig config = ApiConfigHolder.getConfig(context);
        client(context).getCertificatePins2(context, tag, new Callback2<PinnedCertificates>() {
            @Override
            public void onSuccess(PinnedCertificates result) {
                // A missing answer or pin list leaves the earlier pins in place, and the caller
                // still gets true in both cases.
                if (result != null && result.certificatePins != null) {
                    // Collecting into a HashSet drops repeated fingerprints, so three pins with
                    // two equal fingerprints leave two entries.
                    HashSet<String> pins = new HashSet<>();
                    for (CertificatePin pin : result.certificatePins) {
                        pins.add(pin.fingerprint);
                    }
                    // The new set replaces the earlier one as a whole; it is not merged into it.
                    config.certificatePins = pins;
                }
                callback.onSuccess(true);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * This and the next few fetch methods pass the call straight to the client, and the callback
     * receives the client's result unchanged.
     */
    public static void fetchConfig(Context context, String tag, Callback2<AppConfig> callback) {
        client(context).getConfig2(context, tag, callback);
    }

    public static void fetchLanguageFile(Context context, String fileName, String tag,
                                         Callback2<HashMap<String, String>> callback) {
        client(context).getLanguage2(context, fileName, tag, callback);
    }

    /**
     * Forwards to fetchLanguageFile with the same arguments.
     */
    public static void getLanguageFile(Context context, String fileName, String tag,
                                       Callback2<HashMap<String, String>> callback) {
        fetchLanguageFile(context, fileName, tag, callback);
    }

    public static void fetchTerms(Context context, String tag, Callback2<TermsContainer> callback) {
        client(context).getTermsAndConditions2(context, tag, callback);
    }

    public static void fetchShoppingPartners(Context context, String tag, Callback2<PartnerList> callback) {
        client(context).getShoppingPartners2(context, tag, callback);
    }

    public static void fetchServices(Context context, String tag, Callback2<ServicesConfig> callback) {
        client(context).getServicesConfig2(context, tag, callback);
    }

    /**
     * Registers this device for pushes in the given language.
     */
    public static void updateNotifications(Context context, String tag, String language, Callback2<Boolean> callback) {
        ConfigRequest request = new ConfigRequest();
        // The locale goes in as given. The push token is read from UserPreferences and is null if
        // none was stored, and the request is sent either way.
        request.locale = language;
        request.token = UserPreferences.getInstance(context).getString("push_token", null);
        client(context).registerDevice2(context, request, tag, callback);
    }

    public static void updateNotificationLanguage(Context context, String tag, String language,
                                                  final Callback2<Void> callback) {
        // The client's Boolean result is dropped, so the caller learns only whether the call
        // succeeded or failed.
        updateNotifications(context, tag, language, new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * Loads the customer, keeps it in the session and hands it on.
     */
    public static void fetchCustomer(final Context context, String tag, final Callback2<Customer> callback) {
        client(context).getCustomer(context, tag, new Callback2<CustomerDto>() {
            @Override
            public void onSuccess(CustomerDto result) {
                // The mapped customer is stored in SessionManager before the caller is told, so
                // code run from the callback already finds it in the session.
                Customer customer = DtoMapper.toCustomer(result);
                SessionManager.getInstance(context).setCustomer(customer);
                callback.onSuccess(customer);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void updateCustomer(Context context, String firstName, String lastName, String phone,
                                      String cellphone, String birthday, String sex, String street,
                                      String postalCode, String city, Customer.DistanceUnit mileageUnit,
                                      Boolean analyticsEnabled, String tag, final Callback2<Void> callback) {
        // All the fields are mapped into one UpdateCustomerDto, and the Boolean answer is reduced
        // to a success carrying null.
        UpdateCustomerDto dto = DtoMapper.toUpdateCustomer(firstName, lastName, phone, cellphone, birthday, sex,
                street, postalCode, city, mileageUnit, analyticsEnabled);
        client(context).updateCustomer(context, dto, tag, new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void registerCustomer(Context context, String firstName, String lastName, String phone,
                                        String cellphone, String birthday, String sex, String street,
                                        String postalCode, String city, Customer.DistanceUnit mileageUnit,
                                        Boolean analyticsEnabled, String tag, Callback2<Void> callback) {
        // Sends exactly the same update request as updateCustomer, with the same arguments.
        updateCustomer(context, firstName, lastName, phone, cellphone, birthday, sex, street, postalCode, city,
                mileageUnit, analyticsEnabled, tag, callback);
    }

    public static void fetchOpenPermissions(Context context, Callback2<OpenPermissions> callback) {
        client(context).getOpenPermissions2(context, callback);
    }

    /**
     * The orders of the signed-in driver.
     */
    public static void fetchOrders(Context context, String tag, final Callback2<List<Order>> callback) {
        // Each call builds a new list; a null page or null orders give an empty list, never null.
        client(context).getUsersOrders(context, tag, new Callback2<UserOrderPage>() {
            @Override
            public void onSuccess(UserOrderPage result) {
                List<Order> orders = new ArrayList<>();
                if (result != null && result.orders != null) {
                    for (ShareUserOrder dto : result.orders) {
                        orders.add(DtoMapper.toOrderDetail(dto));
                    }
                }
                callback.onSuccess(orders);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * Forwards to the driver version of fetchOrders.
     */
    public static void getDriverOrders(Context context, String tag, Callback2<List<Order>> callback) {
        fetchOrders(context, tag, callback);
    }

    /**
     * The rentals of the signed-in driver.
     */
    public static void fetchRentals(Context context, String tag, final Callback2<List<Rental>> callback) {
        // Works like the driver fetchOrders: a missing list becomes an empty one, and each rental
        // is mapped with DtoMapper.toRental.
        client(context).getUserRentals(context, tag, new Callback2<UserRentals>() {
            @Override
            public void onSuccess(UserRentals result) {
                List<Rental> rentals = new ArrayList<>();
                if (result != null && result.rentals != null) {
                    for (RentalOrder dto : result.rentals) {
                        rentals.add(DtoMapper.toRental(dto));
                    }
                }
                callback.onSuccess(rentals);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void getRentals(Context context, String tag, Callback2<List<Rental>> callback) {
        fetchRentals(context, tag, callback);
    }

    /**
     * Password login; the token is stored by AppApiClient before the callback runs.
     */
    public static void login(Context context, String email, String password, String tag,
                             Callback2<TokenResponse> callback) {
        // The client's token result reaches the caller unchanged.
        client(context).login(context, email, password, tag, callback);
    }

    /**
     * Contact details of the owner of the vehicle with the given reference, with the vehicle's
     * model, engine and share payment from its core data.
     */
    public static void fetchContactDetails(final Context context, final String reference, final String tag,
                                           final Callback2<ContactDetails> callback) {
        client(context).getVehicleOwnerInformation2(context, reference, tag, new Callback2<VehicleOwner>() {
            @Override
            public void onSuccess(VehicleOwner result) {
                // One details object is filled across both requests, with the owner fields set
                // first and the vehicle fields set in the nested callback.
                final ContactDetails details = new ContactDetails();
                if (result != null) {
                    details.firstName = result.firstName;
                    details.lastName = result.lastName;
                    details.phone = result.phone;
                    details.street = result.street;
                    details.city = result.city;
                    details.email = result.email;
                    details.verified = result.verified;
                }
                // The core-data call starts only after the owner call succeeds. If it fails, the
                // owner data already gathered is dropped and only the failure is reported.
                client(context).getVehicleCoreData2(context, reference, tag, new Callback2<VehicleDto>() {
                    @Override
                    public void onSuccess(VehicleDto vehicle) {
                        if (vehicle != null) {
                            details.model = vehicle.model;
                            // A missing engine leaves engineType null, and a null
                            // sharePaymentAllowed counts as false through Boolean.TRUE.equals.
                            details.engineType = vehicle.engine != null ? vehicle.engine.getValue() : null;
                            details.sharePaymentAllowed = Boolean.TRUE.equals(vehicle.sharePaymentAllowed);
                        }
                        callback.onSuccess(details);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        callback.onFailure(throwable);
                    }
                });
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void fetchVehicleInformation(Context context, String reference, String tag,
                                               final Callback2<VehicleInformation> callback) {
        client(context).getVehicleInformation2(context, reference, tag, new Callback2<VehicleInfo2>() {
            @Override
            public void onSuccess(VehicleInfo2 result) {
                // A null answer still gives an empty VehicleInformation rather than null.
                VehicleInformation information = new VehicleInformation();
                if (result != null) {
                    information.type = result.type;
                    information.brand = result.brand;
                    information.model = result.model;
                    information.licensePlate = result.licensePlate;
                }
                callback.onSuccess(information);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void getVehicleInformation(Context context, String reference, String tag,
                                             Callback2<VehicleInformation> callback) {
        fetchVehicleInformation(context, reference, tag, callback);
    }

    /**
     * The address of the picture of the vehicle with the given reference.
     */
    public static void fetchCarImage(Context context, String reference, String tag,
                                     final Callback2<String> callback) {
        client(context).getVehiclePicture2(context, reference, tag, new Callback2<VehiclePicture>() {
            @Override
            public void onSuccess(VehiclePicture result) {
                // Only the url field is passed on, and a null answer gives null.
                callback.onSuccess(result == null ? null : result.url);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * The driving licence records of the signed-in user.
     */
    public static void fetchRecords(Context context, final ResultCallback2<List<UserLicense>, ApiError> callback) {
        // This call goes through ShareService rather than AppApiClient, and it keeps three
        // outcomes apart: success, an error answer and a transport failure.
        ShareService.getInstance(context, ApiConfigHolder.getConfig(context)).fetchLicense(context,
                new ResultCallback2<LicenseRecord, ApiError>() {
                    @Override
                    public void onSuccess(LicenseRecord result) {
                        // A missing record or data list becomes an empty list.
                        callback.onSuccess(result == null || result.data == null ? new ArrayList<>() : result.data);
                    }

                    @Override
                    public void onErrorResponse(ApiError errorResponse) {
                        callback.onErrorResponse(errorResponse);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        callback.onFailure(throwable);
                    }
                });
    }


    /**
     * The drop reservations (TANs) of the signed-in user.
     */
    public static void fetchDropReservations(Context context, String tag, final Callback2<List<DropReservation>> callback) {
        client(context).getTans2(context, tag, new Callback2<List<TanAuthorization>>() {
            @Override
            public void onSuccess(List<TanAuthorization> result) {
                // Each TAN is mapped with DtoMapper.toDropReservation, and a null answer gives an
                // empty list.
                List<DropReservation> reservations = new ArrayList<>();
                if (result != null) {
                    for (TanAuthorization dto : result) {
                        reservations.add(DtoMapper.toDropReservation(dto));
                    }
                }
                callback.onSuccess(reservations);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * The delivery events of one TAN.
     */
    public static void fetchBookings(Context context, String tan, String tag, final Callback2<List<Booking>> callback) {
        client(context).getTanNotifications(context, tan, tag, new Callback2<List<VehicleMessage>>() {
            @Override
            public void onSuccess(List<VehicleMessage> result) {
                // Each message is turned into a Booking by DtoMapper.toRentalDates, and a null
                // answer gives an empty list.
                List<Booking> bookings = new ArrayList<>();
                if (result != null) {
                    for (VehicleMessage dto : result) {
                        bookings.add(DtoMapper.toRentalDates(dto));
                    }
                }
                callback.onSuccess(bookings);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * The body map is passed to the client as given, and the single created TAN is mapped the same
     * way as in fetchDropReservations.
     */
    public static void createDropReservation(Context context, HashMap<String, String> body, String tag,
                                             final Callback2<DropReservation> callback) {
        client(context).createTan(context, body, tag, new Callback2<TanAuthorization>() {
            @Override
            public void onSuccess(TanAuthorization result) {
                callback.onSuccess(DtoMapper.toDropReservation(result));
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void submitDropReservation(Context context, HashMap<String, String> body, String tan, String tag,
                                             final Callback2 callback) {
        // The raw Callback2 receives the mapped DropReservation without a compile-time type check.
        client(context).updateTan(context, body, tan, tag, new Callback2<TanAuthorization>() {
            @Override
            public void onSuccess(TanAuthorization result) {
                callback.onSuccess(DtoMapper.toDropReservation(result));
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void revokeDropReservation(Context context, String tan, String tag, Callback2<Boolean> callback) {
        // The client's Boolean result goes to the caller unchanged.
        client(context).deleteTan2(context, tan, tag, callback);
    }

    /**
     * The vehicle's reported damages grouped by car side; every side is present, possibly empty.
     */
    public static void fetchDamagesByType(Context context, String vin, String tag,
                                          final Callback2<HashMap<Damage.DamageSide, List<Damage>>> callback) {
        client(context).getIssues2(context, vin, tag, new Callback2<List<VehicleIssue>>() {
            @Override
            public void onSuccess(List<VehicleIssue> result) {
                // A new map is built for each answer, so no lists are shared between calls.
                HashMap<Damage.DamageSide, List<Damage>> damagesBySide = new HashMap<>();
                for (Damage.DamageSide side : new Damage.DamageSide[]{Damage.DamageSide.FRONT, Damage.DamageSide.REAR,
                        Damage.DamageSide.LEFT_SIDE, Damage.DamageSide.RIGHT_SIDE, Damage.DamageSide.ROOF, Damage.DamageSide.INTERIOR}) {
                    damagesBySide.put(side, new ArrayList<>());
                }
                if (result != null) {
                    for (VehicleIssue dto : result) {
                        Damage damage = DtoMapper.toDamage(dto);
                        // A damage whose side is not one of the six keys, null included, fails
                        // containsKey and is left out of the result.
                        if (damagesBySide.containsKey(damage.side)) {
                            damagesBySide.get(damage.side).add(damage);
                        }
                    }
                }
                callback.onSuccess(damagesBySide);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * Reports the damages in one request; each carries its vehicle (text) and rental (imagePath).
     */
    public static void uploadDamages(Context context, List<Damage> damages, String tag, final Callback2<Object> callback) {
        List<NewIssue1> issues = new ArrayList<>();
        // The damages list must not be null; an empty list sends a request with no issues.
        for (Damage damage : damages) {
            NewIssue1 issue = new NewIssue1();
            issue.vin = damage.text;
            issue.rentalId = damage.imagePath;
            issue.comment = damage.note;
            // Enum values cross over by constant name: the app enum's name() is looked up with the
            // generated type's fromValue, and a null stays null.
            issue.type = damage.damageType == null ? null : NewIssue1.NewIssue1DamageType.fromValue(damage.damageType.name());
            issue.reportingPhase = damage.phase == null ? null : NewIssue1.NewIssue1ReportingPhase.fromValue(damage.phase.name());
            // Every issue gets a new DamageDataRequired, even when its side and amount are null.
            issue.damageData = new DamageDataRequired();
            issue.damageData.location = damage.side == null ? null : DamageDataRequired.DamageDataRequiredLocation.fromValue(damage.side.name());
            issue.damageData.size = damage.amount;
            issues.add(issue);
        }
        client(context).postIssues(context, issues, tag, new Callback2<List<VehicleIssue>>() {
            @Override
            public void onSuccess(List<VehicleIssue> result) {
                // The created issues are passed on as returned, without being mapped back to
                // Damage.
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * The driver's rentals that belong to the order.
     */
    public static void fetchRentalByOrder(Context context, String orderId, String tag, final Callback2<List<Rental>> callback) {
        // The driver's full rental list is fetched and then filtered here by comparing each
        // rental's orderId with the given one. orderId must not be null, because equals is called
        // on it.
        client(context).getUserRentals(context, tag, new Callback2<UserRentals>() {
            @Override
            public void onSuccess(UserRentals result) {
                List<Rental> rentals = new ArrayList<>();
                if (result != null && result.rentals != null) {
                    for (RentalOrder dto : result.rentals) {
                        if (orderId.equals(dto.orderId)) {
                            rentals.add(DtoMapper.toRental(dto));
                        }
                    }
                }
                callback.onSuccess(rentals);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * Ends the driver's active rental; a refused end comes back as a RestApiError.
     */
    public static void finishRental(Context context, String tag, final ResultCallback2<RentalEnd, RestApiError> callback) {
        // Of the three outcomes, only the error answer is converted: DtoMapper turns the ApiError
        // into a RestApiError.
        client(context).endActiveRental(context, tag, new ResultCallback2<RentalEndResponse, ApiError>() {
            @Override
            public void onSuccess(RentalEndResponse result) {
                callback.onSuccess(DtoMapper.toRentalEnd(result));
            }

            @Override
            public void onErrorResponse(ApiError errorResponse) {
                callback.onErrorResponse(DtoMapper.toRestApiError(errorResponse));
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void submitRating(Context context, String rentalId, int rating, String tag, final Callback2<Void> callback) {
        // The rating travels in a RateRequest body, and the Boolean answer is reduced to a success
        // carrying null.
        RateRequest request = new RateRequest();
        request.rating = rating;
        client(context).rateRental(context, rentalId, request, tag, new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * Trades the stored refresh token for a new access token, which the callback receives.
     */
    public static void refreshToken(Context context, final Callback2<String> callback) {
        // TokenRefreshTask reports through its own listener, and this adapter turns that listener
        // into the Callback2 shape.
        TokenRefreshTask.start(context, ApiConfigHolder.getConfig(context), new TokenRefreshTask.RefreshListener() {
            @Override
            public void onTokenRefreshed(String token) {
                callback.onSuccess(token);
            }

            @Override
            public void onRefreshFailed() {
                // The task's failure carries no cause, so the caller receives a new
                // IllegalStateException with a fixed message.
                callback.onFailure(new IllegalStateException("token refresh failed"));
            }
        });
    }

    /**
     * Drops the stored tokens.
     */
    public static void clearSession(Context context) {
        // Performs the same call as clearSessionState.
        AppApiClient.logout(context);
    }


    // Owner dashboard, vehicle control and account menu calls.

    private static <T> ResultCallback2<Boolean, ApiError> commandCallback(final ResultCallback2 callback) {
        // Adapts a raw ResultCallback2 for vehicle commands. Success and failure pass through
        // unchanged, while an ApiError is converted to a RestApiError before it reaches the
        // caller.
        return new ResultCallback2<Boolean, ApiError>() {
            @Override
            public void onSuccess(Boolean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onErrorResponse(ApiError errorResponse) {
                callback.onErrorResponse(DtoMapper.toRestApiError(errorResponse));
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        };
    }

    private static CustomersApi customers(Context context) {
        // A new CustomersApi is built on each call and shares the client's HTTP client. The
        // context is held through a WeakReference and the error handler is null, while vehicles()
        // passes the client's own handler.
        return RetrofitFactory.createAuthService(ApiConfigHolder.getConfig(context), CustomersApi.class,
                client(context).getHttpClient(), new WeakReference<>(context), null);
    }

    private static <T> void enqueue(Call<T> call, final Callback2<T> callback) {
        call.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Any answer outside 2xx becomes an ApiException that carries only the HTTP status
                // message. A successful answer with no body reaches onSuccess as null.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(new ApiException(response.message()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void fetchImage(Context context, UUID id, String tag, Callback2<byte[]> callback) {
        // downloadPicture and getUserPhoto below are aliases of this call, which loads the picture
        // of the user with the given UUID.
        client(context).getCustomerProfilePicture(context, id, tag, callback);
    }

    public static void downloadPicture(Context context, UUID id, String tag, Callback2<byte[]> callback) {
        fetchImage(context, id, tag, callback);
    }

    public static void getUserPhoto(Context context, UUID id, String tag, Callback2<byte[]> callback) {
        fetchImage(context, id, tag, callback);
    }

    /**
     * Loads the signed-in user's own picture, so no UUID is needed.
     */
    public static void getProfilePicture(Context context, String tag, Callback2<byte[]> callback) {
        client(context).getOwnProfilePicture(context, tag, callback);
    }

    public static void uploadProfilePicture(Context context, byte[] image, String tag, Callback2<Object> callback) {
        // The bytes are sent as they are, declared as image/jpeg whatever they contain.
        client(context).postProfilePicture(context, RequestBody.create(MediaType.parse("image/jpeg"), image), tag, callback);
    }

    public static void fetchNotificationSettings(Context context, String reference, String tag,
                                                 final Callback2<NotificationSettings> callback) {
        // Contact preferences come from CustomersApi through enqueue, not from AppApiClient.
        enqueue(customers(context).getContactPreferencesUsingGET(), new Callback2<ContactPreferences>() {
            @Override
            public void onSuccess(ContactPreferences result) {
                NotificationSettings settings = new NotificationSettings();
                if (result != null) {
                    // Each null flag counts as false, and a null answer leaves the
                    // NotificationSettings at its defaults.
                    settings.pushEnabled = Boolean.TRUE.equals(result.pushNotifications);
                    settings.emailEnabled = Boolean.TRUE.equals(result.emailNotifications);
                    settings.privateMode = Boolean.TRUE.equals(result.privateMode);
                }
                callback.onSuccess(settings);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void lockVehicle(Context context, String reference, String tag, ResultCallback2 callback) {
        // Locks by VIN without a position. lockWithLocation sends coordinates in a LockRequest
        // instead, and both reply through commandCallback.
        client(context).lockVehicleByVin(context, reference, tag, commandCallback(callback));
    }

    public static void unlockVehicle(Context context, String reference, String tag, ResultCallback2 callback) {
        client(context).unlockVehicleByVin(context, reference, tag, commandCallback(callback));
    }

    /**
     * lock and unlock are aliases of lockVehicle and unlockVehicle.
     */
    public static void lock(Context context, String reference, String tag, ResultCallback2 callback) {
        lockVehicle(context, reference, tag, callback);
    }

    public static void unlock(Context context, String reference, String tag, ResultCallback2 callback) {
        unlockVehicle(context, reference, tag, callback);
    }

    /**
     * Latitude and longitude travel in the request body, and the reply goes through
     * commandCallback like the VIN-only calls.
     */
    public static void lockWithLocation(Context context, String reference, double latitude, double longitude,
                                        String tag, ResultCallback2 callback) {
        LockRequest request = new LockRequest();
        request.latitude = latitude;
        request.longitude = longitude;
        client(context).lockVehicle(context, reference, request, tag, commandCallback(callback));
    }

    public static void unlockWithLocation(Context context, String reference, double latitude, double longitude,
                                          String tag, ResultCallback2 callback) {
        UnlockRequest request = new UnlockRequest();
        request.latitude = latitude;
        request.longitude = longitude;
        client(context).unlockVehicle(context, reference, request, tag, commandCallback(callback));
    }

    /**
     * Built the same way as lockWithLocation, but with an immobiliser engage body;
     * disengageImmobilizer below mirrors it.
     */
    public static void engageImmobilizer(Context context, String reference, double latitude, double longitude,
                                         String tag, ResultCallback2 callback) {
        ImmobilizerEngageRequest request = new ImmobilizerEngageRequest();
        request.latitude = latitude;
        request.longitude = longitude;
        client(context).engageImmobilizer(context, reference, request, tag, commandCallback(callback));
    }

    public static void disengageImmobilizer(Context context, String reference, double latitude, double longitude,
                                            String tag, ResultCallback2 callback) {
        ImmobilizerDisengageRequest request = new ImmobilizerDisengageRequest();
        request.latitude = latitude;
        request.longitude = longitude;
        client(context).disengageImmobilizer(context, reference, request, tag, commandCallback(callback));
    }

    public static void fetchVehicleStatus(Context context, String reference, String tag, final Callback2<ProfileDto> callback) {
        client(context).getVehicleStatus(context, reference, tag, new Callback2<Vehicle2>() {
            @Override
            public void onSuccess(Vehicle2 result) {
                // DtoMapper.toProfile turns the status into a ProfileDto, which is the form that
                // fetchRentalStatus and getVehicleStatus read.
                callback.onSuccess(DtoMapper.toProfile(result));
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * An alias of fetchVehicleStatus, as are fetchProfile and fetchProfileLegacy, whose raw
     * callbacks also receive a ProfileDto.
     */
    public static void fetchReadyToShareVehicleStatus(Context context, String reference, String tag, Callback2<ProfileDto> callback) {
        fetchVehicleStatus(context, reference, tag, callback);
    }

    public static void fetchProfile(Context context, String reference, String tag, Callback2 callback) {
        fetchVehicleStatus(context, reference, tag, callback);
    }

    public static void fetchProfileLegacy(Context context, String reference, String tag, Callback2 callback) {
        fetchVehicleStatus(context, reference, tag, callback);
    }

    public static void fetchHomeZone(Context context, String tag, final Callback2<TripRecord> callback) {
        client(context).getDefaultHomezone(context, tag, new Callback2<HomeZoneResponse>() {
            @Override
            public void onSuccess(HomeZoneResponse result) {
                // A missing home zone reaches onSuccess as null, unlike getHomeZone, which reports
                // it through onFailure.
                callback.onSuccess(result == null || result.data == null ? null : DtoMapper.toLocation(result.data));
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void getDropServiceStatus(Context context, String reference, String tag, final Callback2<TimeSlot> callback) {
        client(context).getDropStatus2(context, reference, tag, new Callback2<ServiceStatus>() {
            @Override
            public void onSuccess(ServiceStatus result) {
                // DtoMapper.toDateRange maps the service status to a TimeSlot.
                callback.onSuccess(DtoMapper.toDateRange(result));
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void logout(Context context, String tag, Callback2<Object> callback) {
        // The session is cleared first, and success with null is reported straight after within
        // the same call.
        AppApiClient.logout(context);
        callback.onSuccess(null);
    }

    public static void deactivateAccount(Context context, String tag, Callback2<Void> callback) {
        // The client's answer reaches the caller unchanged.
        client(context).deleteCustomer(context, tag, callback);
    }

    public static void fetchAccountStatus(Context context, String reference, String tag, Callback2<ContactDetails> callback) {
        // An alias of fetchContactDetails, with the same two chained requests.
        fetchContactDetails(context, reference, tag, callback);
    }

    public static void updateCustomerProfile(Context context, String firstName, String lastName, String phone,
                                             String cellphone, String birthday, String sex, String street,
                                             String postalCode, String city, Customer.DistanceUnit mileageUnit,
                                             Boolean analyticsEnabled, String tag, final Callback2<Object> callback) {
        // Delegates to updateCustomer and turns its Void success into an Object success carrying
        // null.
        updateCustomer(context, firstName, lastName, phone, cellphone, birthday, sex, street, postalCode, city,
                mileageUnit, analyticsEnabled, tag, new Callback2<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        callback.onFailure(throwable);
                    }
                });
    }

    public static void enableNotifications(Context context, String tag, String language, final Callback2<Object> callback) {
        // Makes the same registration as updateNotifications, but passes the Boolean on instead of
        // dropping it.
        updateNotifications(context, tag, language, new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void disableNotifications(Context context, String tag, final Callback2<Object> callback) {
        // The device is deregistered with the stored push token, which is null if none was saved.
        TokenBody body = new TokenBody();
        body.token = UserPreferences.getInstance(context).getString("push_token", null);
        client(context).deregisterDevice2(context, body, tag, new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void activateService(Context context, String reference, String serviceName, String tag,
                                       final Callback2<Void> callback) {
        // The Boolean answer is dropped, and only completion is reported.
        client(context).activateService(context, serviceActivation(reference, serviceName), tag, new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void deactivateService(Context context, String reference, String serviceName, String tag,
                                         Callback2<Boolean> callback) {
        // Builds the same body as activateService, but here the Boolean goes straight to the
        // caller.
        client(context).deactivateService(context, serviceActivation(reference, serviceName), tag, callback);
    }

    private static ServiceActivationDto serviceActivation(String reference, String serviceName) {
        ServiceActivationDto dto = new ServiceActivationDto();
        dto.serviceName = serviceName;
        // Without a reference no vehicle is added, so the request names only the service.
        if (reference != null) {
            dto.vehicles.add(reference);
        }
        return dto;
    }

    public static void fetchShareEmailsToggle(Context context, String reference, String tag, final Callback2<Toggle> callback) {
        // Reads the same contact preferences as fetchNotificationSettings but keeps only the
        // e-mail flag, which DtoMapper.toSimpleDto turns into a Toggle. A null answer gives a null
        // flag.
        enqueue(customers(context).getContactPreferencesUsingGET(), new Callback2<ContactPreferences>() {
            @Override
            public void onSuccess(ContactPreferences result) {
                NotificationSettings2 settings = new NotificationSettings2();
                settings.emailNotifications = result == null ? null : result.emailNotifications;
                callback.onSuccess(DtoMapper.toSimpleDto(settings));
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void loadServiceSettings(Context context, String reference, String tag, Callback2<Toggle> callback) {
        fetchShareEmailsToggle(context, reference, tag, callback);
    }

    public static void updateShareEmailsToggle(Context context, String reference, final boolean enabled, String tag,
                                               final Callback2<Toggle> callback) {
        ContactPreferences preferences = new ContactPreferences();
        // Only emailNotifications is set on a new ContactPreferences before the PUT is sent.
        preferences.emailNotifications = enabled;
        enqueue(customers(context).updateContactPreferencesUsingPUT(preferences), new Callback2<Void>() {
            @Override
            public void onSuccess(Void result) {
                // The answer has no body, so the Toggle reports the requested value rather than
                // one read back from the server.
                Toggle toggle = new Toggle();
                toggle.enabled = enabled;
                callback.onSuccess(toggle);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void fetchCarLocation(Context context, String reference, String tag,
                                        final Callback2<com.obvetix.readyto.models.Location> callback) {
        client(context).getVehiclePosition(context, reference, tag, new Callback2<VehiclePosition>() {
            @Override
            public void onSuccess(VehiclePosition result) {
                com.obvetix.readyto.models.Location location = new com.obvetix.readyto.models.Location();
                // carLocationAvailable becomes true only when both coordinates are present;
                // otherwise a Location with its defaults is returned.
                if (result != null && result.latitude != null && result.longitude != null) {
                    location.carLocationAvailable = true;
                    location.latitude = result.latitude;
                    location.longitude = result.longitude;
                }
                callback.onSuccess(location);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void fetchActiveOrderReference(Context context, String reference, String tag,
                                                 final Callback2<String> callback) {
        client(context).getVehicleActiveRental(context, reference, tag, new Callback2<VehicleActiveRental>() {
            @Override
            public void onSuccess(VehicleActiveRental result) {
                // A vehicle without an active rental answers with none: no order to show, so the caller's failure path
                if (result == null || result.orderId == null) {
                    callback.onFailure(new ApiException("No active rental"));
                } else {
                    callback.onSuccess(result.orderId);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }



    // Share: the owner's bookings and rentals, answers to bookings, booking requests, invites and
    // permissions

    /**
     * The orders of the owner's vehicle.
     */
    public static void fetchOrders(Context context, String vin, String tag, final Callback2<List<Order>> callback) {
        // An overload of the driver fetchOrders that takes a VIN; owner orders are mapped with
        // toOrderSummary instead of toOrderDetail.
        client(context).getOwnersOrders(context, vin, tag, new Callback2<OwnersOrders>() {
            @Override
            public void onSuccess(OwnersOrders result) {
                List<Order> orders = new ArrayList<>();
                if (result != null && result.orders != null) {
                    for (ShareOwnerOrder dto : result.orders) {
                        orders.add(DtoMapper.toOrderSummary(dto));
                    }
                }
                callback.onSuccess(orders);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * The rentals of the owner's vehicle.
     */
    public static void fetchRentals(Context context, String vin, String tag, final Callback2<List<Rental>> callback) {
        // An overload of the driver fetchRentals that takes a VIN; these rentals are mapped with
        // toRentalDetail.
        client(context).getVehicleRentals(context, vin, tag, new Callback2<VehicleRentals>() {
            @Override
            public void onSuccess(VehicleRentals result) {
                List<Rental> rentals = new ArrayList<>();
                if (result != null && result.rentals != null) {
                    for (RentalOrderDetails dto : result.rentals) {
                        rentals.add(DtoMapper.toRentalDetail(dto));
                    }
                }
                callback.onSuccess(rentals);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * acceptOrder, declineOrder and cancelOrder pass the order id to the client and hand its
     * Boolean answer straight back.
     */
    public static void acceptOrder(Context context, String orderId, String tag, Callback2<Boolean> callback) {
        client(context).acceptOrder(context, orderId, tag, callback);
    }

    public static void declineOrder(Context context, String orderId, String tag, Callback2<Boolean> callback) {
        client(context).declineOrder(context, orderId, tag, callback);
    }

    public static void cancelOrder(Context context, String orderId, String tag, Callback2<Boolean> callback) {
        client(context).cancelOrder(context, orderId, tag, callback);
    }

    /**
     * Sends the order as a booking request. Success carries the created orders, an error answer its
     * RestApiError.
     */
    public static void requestBooking(Context context, Order order, String tag, final ResultCallback2 callback) {
        // The single Order is copied into one NewOrder and sent as a one-element list. isoDate
        // writes the planned times, and a null time stays null.
        NewOrder newOrder = new NewOrder();
        newOrder.vin = order.vin;
        newOrder.plannedStartAt = isoDate(order.plannedStartAt);
        newOrder.plannedEndAt = isoDate(order.plannedEndAt);
        newOrder.message = order.message;
        List<NewOrder> newOrders = new ArrayList<>();
        newOrders.add(newOrder);
        client(context).postOrders(context, newOrders, tag, new ResultCallback2<OrderPage, ApiError>() {
            @Override
            public void onSuccess(OrderPage result) {
                // The returned orders are mapped with toOrderDetail, as in the driver order list,
                // and an error answer is turned into a RestApiError.
                List<Order> orders = new ArrayList<>();
                if (result != null && result.orders != null) {
                    for (ShareUserOrder dto : result.orders) {
                        orders.add(DtoMapper.toOrderDetail(dto));
                    }
                }
                callback.onSuccess(orders);
            }

            @Override
            public void onErrorResponse(ApiError errorResponse) {
                callback.onErrorResponse(DtoMapper.toRestApiError(errorResponse));
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * Where the vehicle's owner lives.
     */
    public static void fetchAddress(Context context, String vin, String tag, final Callback2 callback) {
        client(context).getVehicleOwnerInformation2(context, vin, tag, new Callback2<VehicleOwner>() {
            @Override
            public void onSuccess(VehicleOwner result) {
                // Only street and city are copied from the owner; the other PostalAddress fields
                // stay unset.
                PostalAddress address = new PostalAddress();
                if (result != null) {
                    address.street = result.street;
                    address.city = result.city;
                }
                callback.onSuccess(address);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * The drivers who may use the vehicle.
     */
    public static void fetchVehiclePermissions(Context context, String vin, String tag, final Callback2<List<VehicleAssignment>> callback) {
        client(context).getVehiclePermissions2(context, vin, tag, new Callback2<List<VehiclePermission>>() {
            @Override
            public void onSuccess(List<VehiclePermission> result) {
                List<VehicleAssignment> assignments = new ArrayList<>();
                if (result != null) {
                    for (VehiclePermission permission : result) {
                        // The permission's customer is stored as the assignment's owner, next to
                        // its id and status.
                        VehicleAssignment assignment = new VehicleAssignment();
                        assignment.id = permission.id;
                        assignment.owner = permission.customer;
                        assignment.status = permission.status;
                        assignments.add(assignment);
                    }
                }
                callback.onSuccess(assignments);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * Invites the e-mail address to share the vehicle.
     */
    public static void inviteUser(Context context, String email, String vin, String tag, Callback2 callback) {
        InviteCustomerRequest request = new InviteCustomerRequest();
        request.email = email;
        request.vin = vin;
        // The service name is fixed in this method, so every invite is for that one service.
        request.service = "readyToShare";
        client(context).inviteCustomerForService(context, request, tag, callback);
    }

    /**
     * Takes the service's permission for the vehicle from the customer.
     */
    public static void removeUser(Context context, String vin, String service, String customerId, String tag, Callback2<Boolean> callback) {
        // The customer and the service go in the body, and the VIN goes in the call itself.
        PermissionDeleteRequest request = new PermissionDeleteRequest();
        request.customerId = customerId;
        request.service = service;
        client(context).deleteVehiclePermission2(context, vin, request, tag, callback);
    }

    /**
     * UTC, in the form Utils.parseIsoDate reads first.
     */
    private static String isoDate(java.util.Date date) {
        if (date == null) {
            return null;
        }
        // A new formatter is built on each call because SimpleDateFormat holds mutable state.
        // Locale.US keeps the digits ASCII on any device locale.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US);
        // With the zone set to UTC, the hour matches the literal Z, so a moment that reads 12:00
        // at UTC+2 is written with hour 10.
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * The orders for the owner's vehicle with the given reference, newest page from offset.
     */
    public static void getOwnerOrders(Context context, String reference, String offset,
                                      final Callback2<List<Order>> callback) {
        // Uses the same owner order mapping as the owner fetchOrders, and a missing page gives an
        // empty list.
        client(context).getOwnersOrders(context, reference, offset, new Callback2<OwnersOrders>() {
            @Override
            public void onSuccess(OwnersOrders result) {
                List<Order> orders = new ArrayList<>();
                if (result != null && result.orders != null) {
                    for (ShareOwnerOrder dto : result.orders) {
                        orders.add(DtoMapper.toOrderSummary(dto));
                    }
                }
                callback.onSuccess(orders);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * The id of the first active rental; a list without one answers null.
     */
    public static void getActiveRentalId(Context context, String tag, final Callback2<java.util.UUID> callback) {
        client(context).getActiveRentals(context, tag, new Callback2<ActiveRentals>() {
            @Override
            public void onSuccess(ActiveRentals result) {
                java.util.UUID id = null;
                // Only the first rental is read, so any other active rentals are ignored; an empty
                // list reports null.
                if (result != null && result.rentals != null && !result.rentals.isEmpty()) {
                    id = result.rentals.get(0).id;
                }
                callback.onSuccess(id);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }


    /**
     * The signed-in customer's postal address, from the customer record.
     */
    public static void fetchPostalAddress(Context context, String tag, String reference, final Callback2<PostalAddress> callback) {
        // Goes through fetchCustomer, so the session customer is refreshed as well. In this
        // signature tag comes before reference.
        fetchCustomer(context, tag, new Callback2<Customer>() {
            @Override
            public void onSuccess(Customer customer) {
                PostalAddress address = new PostalAddress();
                // The customer passed to onSuccess must be non-null here; its street, city, postal
                // code and country are copied.
                address.street = customer.street;
                address.city = customer.city;
                address.zip = customer.postalCode;
                address.country = customer.country;
                callback.onSuccess(address);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    // ---- Registration, identity check, pairing and e-mail verification ----

    /**
     * The customer's identity verification, read from the customer service.
     */
    public static void getIxrerexVerification(Context context, String customerId,
                                              final Callback2<IxrerexVerification> callback) {
        // The request runs under the fixed tag ixrerex_verification, not under a tag given by the
        // caller.
        client(context).getIxrerexVerification(context, "ixrerex_verification", new Callback2<IxrerexVerificationDto>() {
            @Override
            public void onSuccess(IxrerexVerificationDto result) {
                IxrerexVerification verification = new IxrerexVerification();
                // A missing answer or state gives UNVERIFIED; otherwise
                // VerificationStatus.fromString reads the state's enum name.
                verification.verificationState = result != null && result.verificationState != null
                        ? VerificationStatus.fromString(result.verificationState.name()) : VerificationStatus.UNVERIFIED;
                // blockedUntil is converted through its Instant to a java.util.Date with the
                // ThreeTen backport helper.
                verification.blockedUntil = result != null && result.blockedUntil != null
                        ? org.threeten.bp.DateTimeUtils.toDate(result.blockedUntil.toInstant()) : null;
                if (result != null && result.ixrerexRejectReason != null) {
                    // Every reason is compared by its toString with no stop at a match, so the
                    // last matching constant wins.
                    for (DocumentRejectionReason reason : DocumentRejectionReason.values()) {
                        if (reason.toString().equals(result.ixrerexRejectReason)) {
                            verification.rejectReason = reason;
                        }
                    }
                    // A reason text that matches no constant becomes UNKNOWN; when there is no
                    // reason text at all, the field is left untouched.
                    if (verification.rejectReason == null) {
                        verification.rejectReason = DocumentRejectionReason.UNKNOWN;
                    }
                }
                callback.onSuccess(verification);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * Terms documents a new owner of the country must accept at sign-up.
     */
    public static void fetchTermsDocuments(Context context, String country, String customerType, String tag,
                                           Callback2<List<AcceptedTermsDto>> callback) {
        // The country and customer type go to the client as given, and the list comes back
        // unchanged.
        client(context).getTermsAndConditionsForRegistration(context, country, customerType, tag, callback);
    }

    /**
     * Creates the owner account; the answer's tokens start the session.
     */
    public static void registerAccount(Context context, List<TermsAndConditionsItemDocument> acceptedDocuments,
                                       String email, String password, String country, String language,
                                       boolean analyticsEnabled, String tag, final Callback2<Object> callback) {
        RegistrationRequest request = new RegistrationRequest();
        request.email = email;
        request.password = password;
        request.country = country;
        request.language = language;
        // The primitive boolean is boxed into the request's Boolean field, so this field is never
        // null.
        request.analyticsEnabled = analyticsEnabled;
        request.acceptedDocuments = acceptedDocuments;
        client(context).registerCustomer(context, request, tag, new Callback2<RegistrationResponse>() {
            @Override
            public void onSuccess(RegistrationResponse result) {
                // The RegistrationResponse, with both tokens, reaches the caller typed as an
                // Object.
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public static void resendVerificationEmail(Context context, String tag, final Callback2<Object> callback) {
        client(context).resendRegistrationEmail(context, tag, new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The Boolean answer is passed on as an Object.
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * Confirms the e-mail address with the id and token of the verification link.
     */
    public static void verifyEmail(Context context, String id, String token, String tag, final Callback2<Object> callback) {
        // The id and token from the verification link go into the body unchanged.
        EmailVerification2 verification = new EmailVerification2();
        verification.id = id;
        verification.token = token;
        client(context).verifyEmail(context, verification, tag, new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * The customer's terms (owner and share terms) with their accepted state.
     */
    public static void fetchCustomerTerms(Context context, String tag, Callback2<List<AcceptedTermsDto>> callback) {
        client(context).getTermsAndConditionsUsingGET(context, tag, callback);
    }

    /**
     * Records the given terms as accepted by the customer.
     */
    public static void acceptTerms(Context context, List<AcceptedTermsDto> terms, String tag, final Callback2<Void> callback) {
        List<TermsAndConditionsItemDocument> documents = new ArrayList<>();
        // Only each item's documentId is copied into the body, and the terms list must not be
        // null.
        for (AcceptedTermsDto item : terms) {
            TermsAndConditionsItemDocument document = new TermsAndConditionsItemDocument();
            document.documentId = item.documentId;
            documents.add(document);
        }
        client(context).updateTermsAndConditions(context, documents, tag, new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The answer is reduced to a success carrying null.
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * Whether the VIN can be coupled to the customer, and whether the car is paired already.
     */
    public static void checkVehicle(Context context, String vin, String tag, final Callback2<VehicleCheckResult> callback) {
        client(context).checkCouplingPreconditions2(context, vin, tag, new Callback2<CouplingPreconditions>() {
            @Override
            public void onSuccess(CouplingPreconditions result) {
                VehicleCheckResult check = new VehicleCheckResult();
                if (result != null) {
                    // Each null flag counts as false, and eligibleForMileageCheck is stored as
                    // eligible. A null answer leaves the result at its defaults.
                    check.vinValid = Boolean.TRUE.equals(result.vinValid);
                    check.plateValid = Boolean.TRUE.equals(result.plateValid);
                    check.available = Boolean.TRUE.equals(result.available);
                    check.eligible = Boolean.TRUE.equals(result.eligibleForMileageCheck);
                    check.paired = Boolean.TRUE.equals(result.paired);
                }
                callback.onSuccess(check);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * Starts pairing the car with the customer; the coupling state then tells how it ended.
     */
    public static void checkPairing(Context context, String vin, String plate, String tag, Callback2<Object> callback) {
        TriggerPairingAndCoupling body = new TriggerPairingAndCoupling();
        body.plate = plate;
        // The client is resolved once and used both to build the VehiclesApi and to track the
        // call.
        AppApiClient api = client(context);
        enqueueVehicleCall(context, api, vehicles(context, api).triggerPairingAndCoupling(body, vin), tag, callback);
    }

    /**
     * Sends the mileage the owner reads in the car; the coupling state then tells whether it matched.
     */
    public static void updateMileage(Context context, String vin, String plate, int mileage, Customer.DistanceUnit unit,
                                     String tag, Callback2<Object> callback) {
        MileageCheck body = new MileageCheck();
        body.mileage = mileage;
        body.plate = plate;
        // MILES maps to MILES, and every other unit, null included, maps to KM.
        body.mileageUnit = unit == Customer.DistanceUnit.MILES ? MileageCheck.MileageUnit.MILES : MileageCheck.MileageUnit.KM;
        AppApiClient api = client(context);
        enqueueVehicleCall(context, api, vehicles(context, api).triggerMileageCheckAndCoupling(body, vin), tag, callback);
    }

    public static void getCouplingState(Context context, String vin, String tag,
                                        final Callback2<CouplingStateDto.CouplingState> callback) {
        AppApiClient api = client(context);
        enqueueVehicleCall(context, api, vehicles(context, api).getCouplingState(vin), tag, new Callback2<CouplingStateDto>() {
            @Override
            public void onSuccess(CouplingStateDto result) {
                // A successful answer without a body gives a null state.
                callback.onSuccess(result != null ? result.couplingState : null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    private static com.obvetix.rest.api.generated.customer.service.VehiclesApi vehicles(Context context, AppApiClient api) {
        // Unlike customers(), this service takes the client's config, HTTP client and error
        // handler directly from the client's fields, and it holds the context through a
        // WeakReference.
        return RetrofitFactory.createAuthService(api.config, com.obvetix.rest.api.generated.customer.service.VehiclesApi.class,
                api.httpClient, new java.lang.ref.WeakReference<>(context), api.errorHandler);
    }

    private static <T> void enqueueVehicleCall(final Context context, final AppApiClient api, retrofit2.Call<T> call,
                                               String tag, final Callback2<? super T> callback) {
        call.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response) {
                if (response.isSuccessful()) {
                    // ApiErrorParser parses an error body and falls back to the client's default
                    // message.
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ApiErrorParser.parseErrorOrDefault(response, api.defaultErrorMessage, context));
                }
                // The call is untracked after the callback on both paths, so a finished call does
                // not stay registered under its tag.
                api.untrack(call);
            }

            @Override
            public void onFailure(retrofit2.Call<T> call, Throwable t) {
                // A cancelled call ends without any callback, so a screen that cancelled its calls
                // receives no late failure.
                if (!call.isCanceled()) {
                    callback.onFailure(t);
                }
                api.untrack(call);
            }
        });
        // The call is registered with the client under the tag only after it has been enqueued.
        api.track(call, tag);
    }

    /**
     * Starts an identity check; the answer carries the reference and callback the scan SDK needs.
     */
    public static void startIxrerexVerification(Context context, String tag,
                                                ResultCallback2<IxrerexVerificationDto, IxrerexError> callback) {
        // Error answers come back typed as IxrerexError through the ResultCallback2, apart from
        // transport failures.
        client(context).createIxrerexVerification(context, tag, callback);
    }

    /**
     * One order, for the push that names it.
     */
    public static void getOrder(Context context, String driverReference, String orderId, String tag,
                                final Callback2<Order> callback) {
        client(context).getOrder(context, orderId, tag, new Callback2<Order2>() {
            @Override
            public void onSuccess(Order2 result) {
                // DtoMapper.toOrder maps the order.
                callback.onSuccess(DtoMapper.toOrder(result));
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * The user's default home zone; a user without one gets onFailure.
     */
    public static void getHomeZone(Context context, String tag, final Callback2<HomeZone> callback) {
        client(context).getDefaultHomezone(context, tag, new Callback2<HomeZoneResponse>() {
            @Override
            public void onSuccess(HomeZoneResponse result) {
                if (result == null || result.data == null) {
                    // The failure carries a null throwable, so the caller's onFailure must accept
                    // null.
                    callback.onFailure(null);
                } else {
                    callback.onSuccess(result.data);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * Creates the user's default home zone around the given centre.
     */
    public static void createHomeZone(Context context, int radius, double latitude, double longitude, String tag,
                                      final Callback2<HomeZone> callback) {
        NewHomeZoneRequest request = new NewHomeZoneRequest();
        // The new zone is sent as the default, wrapped in a one-element list.
        request.isDefault = true;
        request.radius = radius;
        request.geoData = new Coordinates();
        request.geoData.latitude = latitude;
        request.geoData.longitude = longitude;
        client(context).postHomezones(context, java.util.Collections.singletonList(request), tag, homeZoneCallback(callback));
    }

    /**
     * Moves and resizes the user's default home zone.
     */
    public static void updateHomeZone(Context context, int radius, double latitude, double longitude, String tag,
                                      final Callback2<HomeZone> callback) {
        // The update sends only the radius and the centre; unlike createHomeZone, it sets no
        // default flag.
        NewHomeZoneOption option = new NewHomeZoneOption();
        option.radius = radius;
        option.geoData = new Coordinates();
        option.geoData.latitude = latitude;
        option.geoData.longitude = longitude;
        client(context).setDefaultHomezone(context, option, tag, homeZoneCallback(callback));
    }

    private static Callback2<HomeZoneResponse> homeZoneCallback(final Callback2<HomeZone> callback) {
        return new Callback2<HomeZoneResponse>() {
            @Override
            public void onSuccess(HomeZoneResponse result) {
                // Both home zone writes unwrap data here, and a null answer gives null through
                // onSuccess.
                callback.onSuccess(result == null ? null : result.data);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        };
    }

    /**
     * The state of the rented car: its home zone from the renter service, then its position, lock
     * state and battery level from the vehicle-status service.
     */
    public static void fetchRentalStatus(Context context, final String reference, final String tag,
                                         final Callback2<RentalStatus> callback) {
        // The two requests run in order: status is created in the first callback and filled
        // further in the second.
        client(context).getVehicleHomezone(context, reference, tag, new Callback2<HomeZoneResponse>() {
            @Override
            public void onSuccess(HomeZoneResponse result) {
                final RentalStatus status = new RentalStatus();
                // Without a home zone the position fields keep their defaults, but the vehicle
                // status is still fetched.
                if (result != null && result.data != null) {
                    TripRecord homeZone = DtoMapper.toLocation(result.data);
                    status.latitude = homeZone.latitude;
                    status.longitude = homeZone.longitude;
                    status.accuracy = homeZone.accuracy;
                    status.enabled = homeZone.enabled;
                    status.completed = homeZone.completed;
                }
                // A failure here drops the home zone data already gathered and reports only the
                // error.
                fetchVehicleStatus(context, reference, tag, new Callback2<ProfileDto>() {
                    @Override
                    public void onSuccess(ProfileDto profile) {
                        // hasExtra and the two extra values carry the car's position, and both
                        // values must be present for the position to be set.
                        status.hasCar = profile.hasExtra;
                        if (profile.extraValueA != null && profile.extraValueB != null) {
                            status.carLatitude = profile.extraValueA;
                            status.carLongitude = profile.extraValueB;
                        }
                        // unlocked is the inverse of locked.
                        status.unlocked = !profile.locked;
                        if (profile.batteryLevel != null) {
                            // intValue truncates toward zero, so a battery level of 87.9 becomes
                            // 87.
                            status.batteryLevel = profile.batteryLevel.intValue();
                        }
                        callback.onSuccess(status);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        callback.onFailure(throwable);
                    }
                });
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * The vehicle's current readings for the start of a rental.
     */
    public static void getVehicleStatus(Context context, String reference, String tag,
                                        final Callback2<RentalVehicleStatus> callback) {
        fetchVehicleStatus(context, reference, tag, new Callback2<ProfileDto>() {
            @Override
            public void onSuccess(ProfileDto profile) {
                RentalVehicleStatus status = new RentalVehicleStatus();
                // Mileage becomes distance and distanceRemaining becomes the electric distance,
                // while fuelLevel fills both tankLevel and fuelLevel.
                status.distance = profile.mileage;
                status.electricDistance = profile.distanceRemaining;
                status.tankLevel = profile.fuelLevel;
                status.hasCarPosition = profile.hasExtra;
                if (profile.extraValueA != null && profile.extraValueB != null) {
                    status.carLatitude = profile.extraValueA;
                    status.carLongitude = profile.extraValueB;
                }
                status.locked = profile.locked;
                status.fuelLevel = profile.fuelLevel;
                callback.onSuccess(status);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * A token for the given service and vehicle, as the invite link carries it.
     */
    public static void requestToken(Context context, String tag, TokenRequest request, Callback2<Token> callback) {
        // The client's Token reaches the caller unchanged.
        client(context).createToken(context, request, tag, callback);
    }


    /**
     * The open vehicle permission requests that wait for the customer's answer.
     */
    public static void fetchRequests(Context context, final Callback2<List<ConfirmableVehiclePermissionDto>> callback) {
        fetchOpenPermissions(context, new Callback2<OpenPermissions>() {
            @Override
            public void onSuccess(OpenPermissions result) {
                // The items list is passed on as returned, and the answer itself must be non-null.
                callback.onSuccess(result.items);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * Accepts the open permission request.
     */
    public static void confirmPermission(Context context, UUID permissionId, Callback2<Boolean> callback) {
        // The permission id goes to the client, and the answer reaches the caller through
        // permissionAnswerCallback, as it does in rejectPermission.
        client(context).confirmVehiclePermission2(context, permissionId, permissionAnswerCallback(callback));
    }

    /**
     * Declines the open permission request.
     */
    public static void rejectPermission(Context context, UUID permissionId, Callback2<Boolean> callback) {
        client(context).rejectVehiclePermission2(context, permissionId, permissionAnswerCallback(callback));
    }

    /**
     * The answer to a permission request has no body, so a success is reported as true.
     */
    private static Callback2<Object> permissionAnswerCallback(final Callback2<Boolean> callback) {
        return new Callback2<Object>() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(true);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        };
    }
}
