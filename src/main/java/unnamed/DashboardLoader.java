/*
 * Refreshes dashboard state through static helpers that each start asynchronous requests and never
 * return results directly. refreshDashboard starts three independent requests: the dashboard (with
 * the last known location when permission and location services allow), the customer, and the
 * notification settings. Each callback writes into SessionManager or UserPreferences only while
 * the Context behind a WeakReference is still reachable. loadDashboard flattens the nested
 * dashboard payload into a ServicesResponse and publishes it to both the session's
 * dashboardLiveData and its storage. sendRequest wraps the share-dashboard call and turns its
 * failures into readable messages chosen by connectivity, error text, HTTP status and certificate
 * errors.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.net.ssl.SSLPeerUnverifiedException;

public class DashboardLoader {

    private static final String TAG = DashboardLoader.class.getSimpleName();

    /**
     * Throwing here means the class cannot be instantiated, even by reflection; all entry points
     * are static.
     */
    private DashboardLoader() {
        throw new AssertionError();
    }

    //loads the dashboard (with the last location if available), refreshes the customer and the private mode setting
    public static void refreshDashboard(final Activity activity) {
        // Callbacks hold only this weak reference, so a pending request does not keep the Activity
        // reachable, and every callback checks get() for null before touching the context.
        final WeakReference<Context> contextRef = new WeakReference<Context>(activity);
        // Both the permission and the enabled setting are required; if either is missing, the
        // dashboard is requested with null coordinates instead of waiting for a location.
        if (Utils.hasLocationPermission(activity) && Utils.isLocationEnabled(activity)) {
            LocationHelper.requestLastLocation(activity, new ResultCallback<Location>() {
                @Override
                public void onSuccess2(Location location) {
                    loadDashboard(contextRef, location.getLatitude(), location.getLongitude());
                }

                @Override
                public void onFailure(Exception e) {
                    // A failed location lookup still loads the dashboard, just without
                    // coordinates, so location errors never block the dashboard.
                    loadDashboard(contextRef, null, null);
                }
            });
        } else {
            loadDashboard(contextRef, null, null);
        }

        // This request is started whichever location branch ran above, and its result only
        // replaces the session's customer; a failure is logged and leaves the stored customer
        // unchanged.
        RemoteApi.fetchCustomer(activity, "service_request", new Callback2<Customer>() {
            @Override
            public void onSuccess(Customer customer) {
                if (contextRef.get() != null) {
                    SessionManager.getInstance(contextRef.get()).setCustomer(customer);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.d(TAG, "onError: " + e);
            }
        });

        // The customer reference is read from the session when this request is built, so it
        // reflects whatever the session held at that moment, not necessarily the customer fetched
        // just above.
        RemoteApi.fetchNotificationSettings(activity, SessionManager.getInstance(activity).getCustomerReference(),
                "service_request", new Callback2<NotificationSettings>() {
                    @Override
                    public void onSuccess(NotificationSettings response) {
                        Context context = contextRef.get();
                        if (context != null) {
                            // The private-mode flag from the server overwrites the local
                            // preference under this key; on failure the previous value is kept.
                            UserPreferences.getInstance(context).putBoolean(
                                    "user_preferences.private_mode",
                                    response.privateMode);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.d(TAG, "onError: " + e);
                    }
                });
    }

    // Maps the dashboard response into a ServicesResponse and stores it in the session
    private static void loadDashboard(final WeakReference<Context> contextRef, Double latitude, Double longitude) {
        // If the context is already gone, no request is made and no callback will run.
        if (contextRef.get() != null) {
            ApiClient.getInstance(contextRef.get(), ApiConfigHolder.getConfig(contextRef.get()))
                    .getDashboard(contextRef.get(),
                            SessionManager.getInstance(contextRef.get()).getCustomerReference(),
                            latitude,
                            longitude,
                            "service_request",
                            new Callback2<Dashboard>() {
                                @Override
                                public void onSuccess(Dashboard dashboard) {
                                    // The response is always fully built before publishing: either
                                    // from the payload or, in the else branch, from empty default
                                    // objects.
                                    ServicesResponse response = new ServicesResponse();

                                    // A null dashboard or a missing shareDashboard takes the else
                                    // branch, where every service field gets an empty object but
                                    // notifications is left unassigned.
                                    if (dashboard != null && dashboard.shareDashboard != null) {
                                        ChargeServiceDTO chargeService = dashboard.shareDashboard.data;

                                        ChargeService chargeServiceDto = new ChargeService();
                                        ArrayList<ChargingStation> stations = new ArrayList<ChargingStation>();

                                        // When the charge data or its list is missing, the
                                        // stations list stays empty rather than null, so consumers
                                        // can iterate it safely.
                                        if (chargeService != null && chargeService.data != null) {
                                            for (DashboardItem item : chargeService.data) {
                                                ChargingStation chargingStation = new ChargingStation();
                                                chargingStation.brand = item.brand;
                                                chargingStation.distance = item.distance;
                                                stations.add(chargingStation);
                                            }

                                        }

                                        chargeServiceDto.stations = stations;
                                        response.chargeService = chargeServiceDto;

                                        response.fuelService = PaymentMapper.toAccountList(dashboard.shareDashboard.fuel);

                                        VehicleInfo vi = dashboard.shareDashboard.vehicleInfo;
                                        TheftService theftService = new TheftService();
                                        // Without vehicle info, the theft service is still set,
                                        // with its fields at their defaults.
                                        if (vi != null) {
                                            theftService.status = vi.status;
                                            theftService.radius = vi.radius;
                                        }
                                        response.theftService = theftService;

                                        AddressInfo spotDto = dashboard.shareDashboard.addressInfo;
                                        SpotServiceInfo spotService = new SpotServiceInfo();
                                        if (spotDto != null) {
                                            spotService.distance = spotDto.distance;
                                            spotService.status = spotDto.status;
                                        }
                                        response.spotService = spotService;

                                        response.parkService = PaymentMapper.toSortedItemList(dashboard.shareDashboard.parkSpots);

                                        OrdersDTO ordersDTO = dashboard.shareDashboard.orders;
                                        RentalsDTO rentalsDTO = dashboard.shareDashboard.rentals;
                                        RentalSummary rentalSummary = new RentalSummary();
                                        // pendingOrdersCount is converted with intValue() while
                                        // activeRentalsCount is assigned as is; a missing count in
                                        // either leaves the summary field at its default.
                                        if (ordersDTO != null && ordersDTO.pendingOrdersCount != null) {
                                            rentalSummary.pendingOrdersCount = ordersDTO.pendingOrdersCount.intValue();
                                        }
                                        if (rentalsDTO != null && rentalsDTO.activeRentalsCount != null) {
                                            rentalSummary.activeRentalsCount = rentalsDTO.activeRentalsCount;
                                        }
                                        response.shareService = rentalSummary;

                                        VehicleDTO vehicleDTOObject = dashboard.shareDashboard.vehicle;
                                        VehicleData vehicleData = new VehicleData();
                                        if (vehicleDTOObject != null) {
                                            vehicleData.vin = vehicleDTOObject.vin;
                                            // Missing values are handled differently per field:
                                            // batteryLevel, fuelLevel and kchItems stay null,
                                            // while mileage and remainingDistance fall back to 0;
                                            // for example, a vehicle with no mileage and no
                                            // battery reading gets mileage 0 and batteryLevel
                                            // null.
                                            vehicleData.batteryLevel = vehicleDTOObject.batteryLevel != null ? vehicleDTOObject.batteryLevel.doubleValue() : null;
                                            vehicleData.fuelLevel = vehicleDTOObject.fuelLevel != null ? vehicleDTOObject.fuelLevel.floatValue() : null;
                                            // A null immobilizerEngaged counts as false, as does a
                                            // missing doors object or lock flag below.
                                            vehicleData.immobilizerEngaged = vehicleDTOObject.immobilizerEngaged != null && vehicleDTOObject.immobilizerEngaged;
                                            vehicleData.kchItems = vehicleDTOObject.kchItems != null ? vehicleDTOObject.kchItems.intValue() : null;
                                            vehicleData.mileage = vehicleDTOObject.mileage != null ? vehicleDTOObject.mileage.intValue() : 0;
                                            vehicleData.pictureUrl = vehicleDTOObject.picture != null ? vehicleDTOObject.picture.url : null;
                                            vehicleData.remainingDistance = vehicleDTOObject.remainingDistance != null ? vehicleDTOObject.remainingDistance.intValue() : 0;
                                            vehicleData.powerState = vehicleDTOObject.powerState;
                                            ConnectionState connectionState = new ConnectionState();
                                            connectionState.connected = vehicleDTOObject.connection != null && vehicleDTOObject.connection.connected;
                                            vehicleData.connection = connectionState;
                                            DoorsState doorState = new DoorsState();
                                            doorState.locked = vehicleDTOObject.doors != null && vehicleDTOObject.doors.locked != null && vehicleDTOObject.doors.locked;
                                            vehicleData.doors = doorState;
                                            // A location is built only when both coordinates
                                            // exist; latitude 52.5 with a null longitude yields a
                                            // null location, not a half-filled point.
                                            vehicleData.location = vehicleDTOObject.geo != null && vehicleDTOObject.geo.latitude != null &&
                                                    vehicleDTOObject.geo.longitude != null
                                                    ? new LatLng(vehicleDTOObject.geo.latitude.doubleValue(), vehicleDTOObject.geo.longitude.doubleValue())
                                                    : null;

                                        }
                                        response.vehicleData = vehicleData;

                                        // Notifications are copied only when the payload has them;
                                        // otherwise the field keeps whatever the new response was
                                        // created with.
                                        if (dashboard.shareDashboard.notifications != null) {
                                            response.notifications = dashboard.shareDashboard.notifications.items;
                                        }

                                    } else {
                                        response.chargeService = new ChargeService();
                                        response.fuelService = new FuelService();
                                        response.theftService = new TheftService();
                                        response.spotService = new SpotServiceInfo();
                                        response.parkService = new ParkService();
                                        response.shareService = new RentalSummary();
                                        response.vehicleData = new VehicleData();
                                    }
                                    // theftService is never null here because both branches assign
                                    // it.
                                    Log.d(TAG, "onResponse theft status: " + response.theftService.status);
                                    // The context is checked again because it may have been
                                    // collected while the request was in flight.
                                    if (contextRef.get() != null) {
                                        SessionManager sessionManager = SessionManager.getInstance(contextRef.get());
                                        sessionManager.dashboardLiveData.setValue(response);
                                        // The same object is both pushed to observers and stored
                                        // under the "dashboard_data" key, so both hold an
                                        // identical snapshot.
                                        sessionManager.storage.put("dashboard_data", response);
                                    }
                                }

                                @Override
                                public void onFailure(Throwable e) {
                                    Log.d(TAG, "onError: " + e);
                                    // Only an SSL peer-verification failure has an effect beyond
                                    // logging: it logs the user out with a redirect; all other
                                    // errors leave the session untouched.
                                    if (e instanceof SSLPeerUnverifiedException) {
                                        Utils.logoutWithRedirect(contextRef.get(), true);
                                    }
                                }
                            });
        }
    }

    /**
     * Unlike the methods above, this one reports back to the caller through the given callback,
     * and maps errors into display messages before passing them on.
     */
    public static void sendRequest(Context context, String entity, String action, final Callback2<ShareDashboardDTO> callback) {
        // The weak reference is used only by the failure handler; the request itself still
        // receives the strong context.
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);

        ApiClient.getInstance(context, ApiConfigHolder.getConfig(contextRef.get())).getShareDashboard(context, entity, action, new Callback2<ShareDashboardDTO>() {
            @Override
            public void onSuccess(ShareDashboardDTO shareDashboardDTO) {
                callback.onSuccess(shareDashboardDTO);
            }

            @Override
            public void onFailure(Throwable e) {
                // The branches are checked in order, so being offline wins over everything else: a
                // 500 received while offline is reported as a connection problem. Every mapped
                // branch needs a live context; if it has been collected, the raw error falls
                // through to the last branch.
                Context context = contextRef.get();
                if (context != null && !Utils.isOnline(context)) {
                    callback.onFailure(new Throwable(context.getString(R.string.check_connection)));
                } else if (context != null && TextUtils.equals(e.getMessage(), "Internal server error")) {
                    callback.onFailure(new Throwable(context.getString(R.string.server_error)));
                } else if (context != null && e instanceof ApiException && ((ApiException) e).responseCode == 500) {
                    callback.onFailure(new Throwable(context.getString(R.string.server_error)));
                } else if (context != null && e instanceof ApiException && ((ApiException) e).responseCode == 403) {
                    // A 403 becomes a ResourceException carrying a title and a message that tells
                    // the user to use the work profile.
                    callback.onFailure(new ResourceException(context.getString(R.string.error), context.getString(R.string.use_work_profile)));
                } else if (context != null && e instanceof SSLPeerUnverifiedException) {
                    // The logged-in flag defaults to false, so a user with no stored flag is shown
                    // the certificate error instead of being logged out.
                    boolean loggedIn = UserPreferences.getInstance(context).getBoolean("user_preferences.logged_in", false);
                    if (loggedIn) {
                        // In this branch the callback is not invoked; the logout redirect is the
                        // only outcome.
                        Utils.logoutWithRedirect(context, true);

                    } else {
                        callback.onFailure(new ResourceException(context.getString(R.string.invalid_certificate_title),
                                context.getString(R.string.invalid_certificate), (byte) 0));
                    }
                } else {
                    // Any other error, including every error after the context has been collected,
                    // is passed through unchanged.
                    callback.onFailure(e);
                }
            }
        });
    }
}
