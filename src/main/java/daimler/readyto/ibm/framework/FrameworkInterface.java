/*
 * Gives a host app one entry object for driver-profile lookups, settings reads and writes,
 * point-of-interest searches, onboarding screens, module launching and a car-mode location
 * service. Each public call first stores the token and driver id through Commun and DataStorage.
 * It then records the pending request in fields such as whichIsCalled and the listener fields, and
 * sends an asynchronous request whose callback reads those same fields to pick the listener and
 * the outcome. A 401 from the backend goes to StateMachine for a token refresh, after which the
 * new token is stored and the request is sent again; a failed refresh is reported through
 * responserInterface. Because pending state lives in instance fields, each callback reads whatever
 * the most recent call stored.
 */
package daimler.readyto.ibm.framework;

import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.ibm.cio.be.daimler.readyTo.auto.services.BackgroundLocationService;
import com.ibm.cio.be.daimler.readyTo.fuel.activity.FuelActivity;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.analytics.interfaces.AdobeAnalyticsInterface;
import com.ibm.cio.be.daimler.readyTo.general.fragment.IntroScreenFragment;
import com.ibm.cio.be.daimler.readyTo.general.fragment.adapters.IntroScreenAdapter;
import com.ibm.cio.be.daimler.readyTo.general.fragment.listeners.OnboardingFinishedListener;
import com.ibm.cio.be.daimler.readyTo.general.network.GeneralV2Manager;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.DriverProfileOnResultCallback;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenResponseInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.park.DaimlerMapsActivity;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.CreateRequest;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NonOsSettings;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.spot.activity.SpotActivity;
import com.ibm.cio.be.daimler.readyTo.theft.activity.geofence.overview.GeoFenceOverviewActivity;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.TheftRecoveryActivity;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;
import com.ibm.cio.be.daimler.readyTo.theft.notifications.NotificationMessageService;

import daimler.readyto.ibm.framework.interfaces.POINetworkResultCallback;
import daimler.readyto.ibm.framework.interfaces.ReadyToGeneralResponseInterface;
import daimler.readyto.ibm.framework.interfaces.ReadyToGetDriverStatusInterface;
import daimler.readyto.ibm.framework.interfaces.ReadyToGetServiceInterface;
import daimler.readyto.ibm.framework.interfaces.ReadyToPOIResponseInterface;
import daimler.readyto.ibm.framework.services.calls.datamodel.ErrorMessage;
import daimler.readyto.ibm.framework.services.calls.datamodel.GeneralError;
import daimler.readyto.ibm.framework.services.calls.datamodel.ReadyToError;
import daimler.readyto.ibm.framework.services.manager.POIV2Manager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

/**
 * Acts both as the onboarding listener handed to IntroScreenFragment and as the driver-profile
 * callback handed to GeneralV2Manager, so those results come back into this instance's own
 * methods.
 */
public final class FrameworkInterface implements OnboardingFinishedListener, DriverProfileOnResultCallback {


    /**
     * Selects which screen startService opens once the driver profile has been fetched.
     */
    public enum Modules {
        park,
        spot,
        theft,
        fuel
    }

    /**
     * Tags the pending request so onGetDriverProfile, which serves both getStatus and
     * startService, knows which branch to run; getSettings and setSettings set it too, but their
     * callbacks do not read it.
     */
    public enum Service {
        getSettings,
        setSettings,
        getStatus,
        startService,
    }

    /**
     * Receives general success and error reports from every flow; only the three-argument
     * constructor sets it, so after the no-argument constructor it stays null.
     */
    private ReadyToGeneralResponseInterface responserInterface;

    /**
     * Listener for setAllSettings; cleared once its success has been delivered.
     */
    private ReadyToGetServiceInterface allServiceListener;
    /**
     * Listener shared by setSetting and getSettings; the set-settings callback clears it after a
     * single-setting success, while the get-settings callback leaves it in place.
     */
    private ReadyToGetServiceInterface serviceListener;
    /**
     * Receives the status string when a getStatus lookup completes.
     */
    private ReadyToGetDriverStatusInterface driverStatusListener;
    /**
     * Set when the location service binds and cleared again when it disconnects.
     */
    private BackgroundLocationService gpsService;

    /**
     * Method tags copied onto ReadyToError objects through setMethod, so the receiver can tell
     * which call failed.
     */
    private final String startSevice = "StartSevice";
    private final String setSettings = "setSettings";
    private final String getSettings = "getSettings";
    private final String poi = "pointOfInterest";
    private final String registerPush = "registerPush";
    /**
     * Used as both the message and the detail of the error sent when the profile status is
     * CarUnassigned.
     */
    private final String car_unassigned = "Car unassigned";

    /**
     * Static and shared by every instance: while false, startOnboarding returns null until
     * OnOnboardingFinished sets it back to true.
     */
    private static boolean introScreenFragmentFinished = true;
    /**
     * The host's listener, to which OnOnboardingFinished forwards completion.
     */
    private OnboardingFinishedListener onboardingFinishedListener;


    private Service whichIsCalled;

    /**
     * Name requested by getSettings; null means the whole settings map is reported.
     */
    private String settings_name;
    private boolean settingValue;
    /**
     * Name and value from setSetting, reported back on success; the name is cleared on success and
     * on each failure path, so a later response cannot report it a second time.
     */
    private String nonOsSettings;
    /**
     * Map from setAllSettings; together with allServiceListener, its presence selects the
     * whole-map success report.
     */
    private Map<String, Boolean> settingsMap;

    /**
     * Module chosen by startService, read when its profile lookup returns.
     */
    private Modules whichIsPresented;

    /**
     * Latest context passed to any public call; the callbacks, the refresher and the service
     * connection all use it.
     */
    private Context actualContext = null;

    private static String ERROR = "error";
    private static String SUCCESS = "success";

    /**
     * Attached as the IMPRINT_INTENT extra to every module activity that startService opens.
     */
    private Intent imprintIntent;

    /**
     * The no-argument Handler binds to the looper of the thread that initializes the class, so
     * refresher runs there; because the handler is static, removeCallbacksAndMessages(null) on it
     * clears everything posted to it.
     */
    private final static Handler worker = new Handler();

    private String token;

    public final static String MODULE_STARTED = "module started";

    /**
     * Error code sent when startService is called while GeneralV2Manager reports the service
     * already running.
     */
    public final static int INTERNAL_ERROR_START_SERVICE = 1;
    public final static int INTERNAL_ERROR_STATUS_CODE = -1;


    public FrameworkInterface()
    {

    }

    public FrameworkInterface(Context context, ReadyToGeneralResponseInterface responserInterface, ReadyToTokenResponseInterface tokenInterface)
    {
        actualContext = context;
        this.responserInterface = responserInterface;
        // Hands the token listener to StateMachine, which this class asks for a token refresh
        // whenever a request returns 401.
        StateMachine.setTokenErrorListener(tokenInterface);
    }

    /**
     * Keeps the intent for the IMPRINT_INTENT extra of the module activities and also passes it to
     * DataStorage.
     */
    public final void setImprint(Intent intent) {
        imprintIntent = intent;
        DataStorage.setDisclaimerIntent(intent);
    }

    /*
     *
     *
     * *****************************************          GET DRIVER STATUS          *****************************************
     *
     *
     */


    public final void getStatus(String driverId, String token, Context context, ReadyToGetDriverStatusInterface driverStatusListener) {
        // Token and driver id are stored first, then the profile is fetched with this instance as
        // callback. The getStatus tag makes onGetDriverProfile pass the status to
        // driverStatusListener, while errors go to onGetDriverProfileFailure, which reports
        // through responserInterface rather than this listener.
        whichIsCalled = Service.getStatus;
        Commun.setToken(context, token);
        DataStorage.setDriverID(context, driverId);
        this.driverStatusListener = driverStatusListener;

        actualContext = context;

        GeneralV2Manager.getDriverProfileFollow(context, driverId, this);
    }

    /*
     *
     *
     * *****************************************        POINT OF INTEREST        *****************************************
     *
     *
     */

    public final void POIInformation(Context context, final ReadyToPOIResponseInterface callback, String jwt, String driverId, String vin, double lat, double lng, String gasType, int numberPerCategory, ArrayList<String> services) {

        actualContext = context;

        Commun.setToken(actualContext, jwt);
        DataStorage.setDriverID(actualContext, driverId);

        // lat, lng and vin are always sent; gasType only when non-null, numberPerCategory only
        // when above zero, and services only when the list is non-null, with null entries kept as
        // JSON null. Example: lat 48.7, lng 9.1, vin V1, gasType null, numberPerCategory 0 and
        // services [a, null] give {"lat":48.7,"lng":9.1,"vin":"V1","services":["a",null]}.
        try {
            JsonObject body = new JsonObject();
            body.addProperty("lat", Double.valueOf(lat));
            body.addProperty("lng", Double.valueOf(lng));
            body.addProperty("vin", vin);
            if (gasType != null) {
                body.addProperty("gasType", gasType);
            }
            if (numberPerCategory > 0) {
                body.addProperty("numberPerCategory", Integer.valueOf(numberPerCategory));
            }
            if (services != null) {
                com.google.gson.JsonArray serviceArray = new com.google.gson.JsonArray();
                for (String service : services) {
                    serviceArray.add(service == null ? com.google.gson.JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(service));
                }
                body.add("services", serviceArray);
            }

            // The response falls into one of three cases, each ending in exactly one call on
            // callback: a successful response with a body, a response with an error body, or
            // neither.
            POIV2Manager.POI(actualContext, body, new POINetworkResultCallback() {
                @Override
                public void onPOISuccess(Response<ResponseBody> response) {

                    if (response != null && response.isSuccessful() && response.body() != null) {
                        try {
                            // The body stream is read once through string() and parsed with
                            // org.json; invalid JSON or a read error is caught below and reported
                            // as an error instead of being thrown.
                            JSONObject result = new JSONObject(response.body().string());
                            callback.successPOI(result);
                        } catch (Exception e) {
                            ReadyToError error = new ReadyToError(new GeneralError(0, "Exception for creating a return object", new ErrorMessage(e.toString(), null)));
                            error.setMethod(poi);
                            callback.onPOIErrorHappend(error);
                        }
                        return;
                    }

                    // Reached for unsuccessful responses and for successful ones without a body;
                    // the raw error text becomes the error message.
                    if (response != null && response.errorBody() != null) {
                        try {
                            ReadyToError error = new ReadyToError(new GeneralError(0, "Exception for creating a return object", new ErrorMessage(response.errorBody().string(), null)));
                            error.setMethod(poi);
                            callback.onPOIErrorHappend(error);
                        } catch (IOException e) {
                            ReadyToError error = new ReadyToError(new GeneralError(0, "Exception for creating a return object", new ErrorMessage(e.getMessage(), null)));
                            error.setMethod(poi);
                            callback.onPOIErrorHappend(error);
                        }
                        return;
                    }

                    // Covers a null response and an unsuccessful response that has no error body.
                    ReadyToError error = new ReadyToError(new GeneralError(0, "The response is null", new ErrorMessage(null, null)));
                    error.setMethod(poi);
                    callback.onPOIErrorHappend(error);
                }

                @Override
                public void onPOIFailure(String message) {
                    // Transport failure; only the message text from the network layer is passed
                    // on.
                    ReadyToError error = new ReadyToError(new GeneralError(0, "Request error", new ErrorMessage(message, null)));
                    error.setMethod(poi);
                    callback.onPOIErrorHappend(error);
                }
            });

        } catch (Exception e) {
            // Catches exceptions raised while building the body or starting the request, so the
            // caller gets an error callback instead of an exception.
            ReadyToError error = new ReadyToError(new GeneralError(0, "Json Exception", new ErrorMessage(e.toString(), null)));
            error.setMethod(poi);
            callback.onPOIErrorHappend(error);
        }
    }

    /*
     *
     *
     * *****************************************        UPDATE NON OS SETTINGS (POST)        *****************************************
     *
     *
     */

    public final void setSetting(String driverId, String settingName, boolean status, String jwt, Context context, ReadyToGetServiceInterface listener) throws JSONException {

        // The body is built with org.json and then re-parsed into a Gson JsonObject through its
        // string form. Example: driverId d1, settingName alerts and status true give
        // {"driverId":"d1","nonOsSettings":{"alerts":true}}. The name and value are kept in fields
        // so the success callback can report them back.
        whichIsCalled = Service.setSettings;

        actualContext = context;

        Commun.setToken(actualContext, jwt);

        DataStorage.setDriverID(actualContext, driverId);

        serviceListener = listener;

        nonOsSettings = settingName;
        settingValue = status;

        // the body is a Gson JsonObject, so the Gson client sends it (it shares the client getInstance builds)
        NewServiceCallManager.getInstance(30000, context);
        ApiCallInterface service = NewServiceCallManager.getGsonServiceCallManager(context).create(ApiCallInterface.class);

            JSONObject mainObject = new JSONObject();
            mainObject.put("driverId", driverId);

            JSONObject daqSettings = new JSONObject();
            // A null settingName makes put throw JSONException, which this method declares and
            // passes on to the caller.
            daqSettings.put(settingName, status);

            mainObject.put("nonOsSettings", daqSettings);

            String requestString = mainObject.toString();

            new JsonParser();
            JsonObject body = (JsonObject) JsonParser.parseString(requestString);
            Call<NonOsSettings> requestCall = service.updateNonOSSettings(body);
            // Enqueues a clone and leaves requestCall itself unexecuted; setSettingsCallback then
            // uses the stored fields to decide whether to report one setting, a map, or plain
            // success.
            requestCall.clone().enqueue(setSettingsCallback);
    }

    public final void setupAuto(Context context) {

            actualContext = context;

            // Starts the car-mode polling: refresher first runs one second later and keeps
            // rescheduling itself until it has started the location service.
            worker.postDelayed(refresher, 1000L);

    }

    public final void setAllSettings(String driverId, Map<String, Boolean> settings, String jwt, Context context, ReadyToGetServiceInterface listener) throws JSONException {

        // Shares setSettingsCallback with setSetting, and that callback checks serviceListener and
        // nonOsSettings before allServiceListener and settingsMap.
        whichIsCalled = Service.setSettings;

        actualContext = context;

        Commun.setToken(actualContext, jwt);

        DataStorage.setDriverID(actualContext, driverId);

        allServiceListener = listener;

        settingsMap = settings;

        // the body is a Gson JsonObject, so the Gson client sends it (it shares the client getInstance builds)
        NewServiceCallManager.getInstance(30000, context);
        ApiCallInterface service = NewServiceCallManager.getGsonServiceCallManager(context).create(ApiCallInterface.class);
        JSONObject mainObject = new JSONObject();
        mainObject.put("driverId", driverId);

        JSONObject daqSettings = new JSONObject();
        // Each map entry becomes one key, and an empty map sends nonOsSettings as {}. A boxed
        // Boolean resolves to the Object overload of put, which removes the key when the value is
        // null. Example: {a=true, b=false} gives "nonOsSettings":{"a":true,"b":false}.
        for (Map.Entry<String, Boolean> entry : settings.entrySet()) {
            daqSettings.put(entry.getKey(), entry.getValue());
        }
        mainObject.put("nonOsSettings", daqSettings);
        String requestString = mainObject.toString();
        new JsonParser();
        JsonObject body = (JsonObject) JsonParser.parseString(requestString);
        Call<NonOsSettings> requestCall = service.updateNonOSSettings(body);
        requestCall.clone().enqueue(setSettingsCallback);
    }

    /*
     *
     *
     * *****************************************        Prepare service        *****************************************
     *
     *
     */

    public final void prepareServices(String driverId, String vin, String jwt, Context context) {

        actualContext = context;

        DataStorage.setJWT(actualContext, jwt);
        DataStorage.setDriverID(actualContext, driverId);

        // Resetting initiated lets the refresher start and bind the location service again on its
        // next car-mode check.
        initiated = false;

        Commun.setToken(actualContext, jwt);

        ApiCallInterface service = NewServiceCallManager.getInstance(30000, actualContext).create(ApiCallInterface.class);
        // Creates a driver profile for the given vin; prepareServiceCallback stores the returned
        // profile and driver id, then reports success.
        CreateRequest mainObject = new CreateRequest();
        mainObject.setVin(vin);
        Call<DriverProfile> requestCall = service.createDriverProfile(mainObject);


        requestCall.clone().enqueue(prepareServiceCallback);
    }

    /**
     * Stores the token and driver id in both stores, then hands the message to the notification
     * service's single instance together with the same values.
     */
    public final void handleNotification(String driverId, RemoteMessage message1, String jwt, Context context) {

        actualContext = context;

        Commun.setToken(actualContext, jwt);

        DataStorage.setJWT(actualContext, jwt);
        DataStorage.setDriverID(actualContext, driverId);

        NotificationMessageService.getInstance().showNotification(driverId, message1, jwt, actualContext);

    }

    /**
     * Passes the analytics implementation to GeneralAnalyticsManager's static setter.
     */
    public final void setAdobeInterface(AdobeAnalyticsInterface adobeAnalyticsInterface) {
        GeneralAnalyticsManager.setAdobeAnalyticsInterface(adobeAnalyticsInterface);
    }

    /*
     *
     *
     * *****************************************        Onboarding CLASS        *****************************************
     *
     *
     */

    public enum OnboardingModules {
        park,
        fuel,
        spot,
        theft,
        general,
        charge,
        share
    }

    /**
     * Intro screen layout style, mapped one-to-one onto IntroScreenAdapter.StyleToUse.
     */
    public enum OnboardingStyles {
        general,
        module
    }


    /**
     * Returns a new fragment only when no earlier onboarding is still open: it clears the static
     * flag, and every later call gets null until OnOnboardingFinished sets the flag again. jwt and
     * driverId travel to the fragment in its arguments bundle.
     */
    public synchronized final IntroScreenFragment startOnboarding(String jwt, String driverId, OnboardingModules modules, OnboardingStyles styles, OnboardingFinishedListener onboardingFinishedListener) {
        if (introScreenFragmentFinished) {
            introScreenFragmentFinished = false;

            IntroScreenFragment fragment = new IntroScreenFragment();
            this.onboardingFinishedListener = onboardingFinishedListener;
            // Registering this instance instead of the caller's listener lets OnOnboardingFinished
            // reset the flag before forwarding.
            fragment.addOnboardingFinishedListener(this);
            Bundle bundle = new Bundle();
            bundle.putString("jwt_onboarding", jwt);
            bundle.putString("driverid", driverId);

            switch (styles)
            {
                case general:
                    bundle.putSerializable("styleKey", IntroScreenAdapter.StyleToUse.general);
                    break;
                case module:
                    bundle.putSerializable("styleKey", IntroScreenAdapter.StyleToUse.module);
                    break;
            }

            // Each value except charge maps to the IntroScreenAdapter module of the same name;
            // charge matches no case, so the bundle then carries no moduleKey.
            switch (modules) {

                case park:
                    bundle.putSerializable("moduleKey", IntroScreenAdapter.AvailableModules.park);
                    break;
                case fuel:
                    bundle.putSerializable("moduleKey", IntroScreenAdapter.AvailableModules.fuel);
                    break;
                case spot:
                    bundle.putSerializable("moduleKey", IntroScreenAdapter.AvailableModules.spot);
                    break;
                case theft:
                    bundle.putSerializable("moduleKey", IntroScreenAdapter.AvailableModules.theft);
                    break;
                case general:
                    bundle.putSerializable("moduleKey", IntroScreenAdapter.AvailableModules.general);
                    break;
                case share:
                    bundle.putSerializable("moduleKey", IntroScreenAdapter.AvailableModules.share);
                    break;
            }

            fragment.setArguments(bundle);

            return fragment;

        }
        return null;
    }

    /**
     * Called by the fragment when onboarding ends; the flag is reset before forwarding, so the
     * host's listener can start another onboarding from inside its own callback.
     */
    @Override
    public final void OnOnboardingFinished() {
        introScreenFragmentFinished = true;
        if (onboardingFinishedListener != null) {
            onboardingFinishedListener.OnOnboardingFinished();
        }
    }


    /*
     *
     *
     * *****************************************        StartService CLASS        *****************************************
     *
     *
     */

    public final void startService(String driverId, Modules modules, String jwt, Context context) {

        // Runs only when GeneralV2Manager reports no service running; otherwise it reports
        // INTERNAL_ERROR_START_SERVICE without fetching anything. The module and the startService
        // tag are stored before the profile fetch because onGetDriverProfile reads them to choose
        // the activity.
        if (!GeneralV2Manager.isServiceRunnig()) {


        whichIsPresented = modules;

        actualContext = context;

        whichIsCalled = Service.startService;

        DataStorage.setDriverID(actualContext, driverId);

        Commun.setToken(context, jwt);

        DataStorage.setJWT(actualContext, jwt);

        GeneralV2Manager.getDriverProfileFollow(context, driverId, this);

        } else {
            responserInterface.onErrorHappend(new ReadyToError(new GeneralError(INTERNAL_ERROR_START_SERVICE, "startService already running", null)));
        }

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, such as an
     * application or service context.
     */
    protected final void startActivity(Class<?> activityClass, Context context) {
        Intent intent = new Intent(context, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, but also nests another intent under the given extra name.
     */
    protected final void startActivity(Class<?> activityClass, Context context, String extraName, Intent extra) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(extraName, extra);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Stores the profile in DataStorage, then branches on whichIsCalled: getStatus passes the
     * status to driverStatusListener, while startService either reports the car-unassigned error
     * or opens the module's screen and reports success.
     */
    @Override
    public final void onGetDriverProfile(DriverProfile driverProfile)
    {

        DataStorage.setDriverID(actualContext, driverProfile.getDriverId());
        DataStorage.DRIVER_PROFILE = driverProfile;

        switch (whichIsCalled) {
            case getStatus:
                if (driverStatusListener != null) {
                    driverStatusListener.onDriverStatusRefreshed(driverProfile.getStatus());
                }
                break;
            case startService:
                // A profile without a status is treated as not unassigned.
                if ("CarUnassigned".equals(driverProfile.getStatus())) {
                    if (responserInterface != null) {
                        ReadyToError error = new ReadyToError(new GeneralError(-1, car_unassigned, new ErrorMessage(car_unassigned, null)));
                        error.setMethod(startSevice);
                        responserInterface.onErrorHappend(error);
                    }
                    break;

                } else {


                    // Each branch opens the module's screen in a new task with the imprint intent
                    // attached; for theft, the profile status decides which screen opens.
                    switch (whichIsPresented) {
                        case park:

                            Intent intent1 = new Intent(actualContext, DaimlerMapsActivity.class);
                            intent1.putExtra("IMPRINT_INTENT", imprintIntent);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            actualContext.startActivity(intent1);
                            break;
                        case spot:
                            Intent intent = new Intent(actualContext, SpotActivity.class);
                            intent.putExtra("IMPRINT_INTENT", imprintIntent);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            actualContext.startActivity(intent);
                            break;
                        case fuel:
                            Intent intent3 = new Intent(actualContext, FuelActivity.class);
                            intent3.putExtra("IMPRINT_INTENT", imprintIntent);
                            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            actualContext.startActivity(intent3);
                            break;
                        case theft:

                            // Example: status TheftRecoveryStarted opens the recovery screen and
                            // breaks out of the switch; any other status, null included, goes on
                            // to the geofence overview.
                            if ("TheftRecoveryStarted".equals(driverProfile.getStatus())) {
                                Intent intent2 = new Intent(actualContext, TheftRecoveryActivity.class);
                                intent2.putExtra("IMPRINT_INTENT", imprintIntent);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                actualContext.startActivity(intent2);
                                break;
                            }
                            Intent intent4 = new Intent(actualContext, GeoFenceOverviewActivity.class);
                            intent4.putExtra("IMPRINT_INTENT", imprintIntent);
                            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            actualContext.startActivity(intent4);

                            break;
                    }
                }
                // Reached after the launch branch.
                // responserInterface is dereferenced here without the check used above.
                responserInterface.starServiceSuccess(whichIsPresented);
                break;
        }
    }

    /**
     * The failure text is compared with "401" ignoring case. For that value StateMachine refreshes
     * the token, and on success the profile is fetched again with this instance as callback, so a
     * pending getStatus or startService continues. The retry uses the driver id that Commun holds,
     * not the one passed to the first call. Any other text, or a failed refresh, becomes a -1
     * error on responserInterface.
     */
    @Override
    public final void onGetDriverProfileFailure(final String error)
    {

        if(error.equalsIgnoreCase("401")) {

            StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                @Override
                public void tokenRefreshed(String resultToken) {




                    Commun.setToken(actualContext, resultToken);

                    if(actualContext == null)
                        return;
                    GeneralV2Manager.getDriverProfileFollow(actualContext, Commun.getDriverProfileID(actualContext), FrameworkInterface.this);


                }

                @Override
                public void tokenRefreshError() {

                    if (responserInterface != null) {
                        responserInterface.onErrorHappend(new ReadyToError(new GeneralError(-1, error, null)));
                    }
                }
            }, actualContext);

        } else {
            if (responserInterface != null) {
                responserInterface.onErrorHappend(new ReadyToError(new GeneralError(-1, error, null)));
            }
        }
    }

    /**
     * Set once the refresher has started the location service; prepareServices resets it.
     */
    private boolean initiated = false;


    // Polls every second until the device is in car mode, then starts and binds the location service
    private Runnable refresher = new Runnable() {
        @Override
        public void run() {

            try {



                // All of these must hold for the service to start in this round: a context, a
                // UiModeManager, car mode, and no earlier start.
                if (actualContext != null && actualContext.getSystemService(Context.UI_MODE_SERVICE) != null && ((UiModeManager) actualContext.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR && !initiated) {
                    initiated = true;

                    Intent serviceIntent = new Intent(actualContext, BackgroundLocationService.class);
                    // From API 26 onward startForegroundService is used, which obliges the service
                    // to call startForeground soon after starting; lower API levels use
                    // startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        actualContext.startForegroundService(serviceIntent);
                    } else {
                        actualContext.startService(serviceIntent);
                    }

                    // Binding with BIND_AUTO_CREATE delivers the binder to serviceConnection,
                    // which then starts tracking.
                    actualContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

                }

            } finally {
                // Reschedules itself one second later until the service has started; after that it
                // removes every pending callback and message on the static handler, which ends the
                // loop.
                if (!initiated) {
                    worker.postDelayed(refresher, 1000);
                } else {
                    worker.removeCallbacksAndMessages(null);
                }
            }

        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

                // Only a binder from a component whose class name ends with
                // BackgroundLocationService is cast to its local binder type; tracking then starts
                // with the latest context.
                if(name.getClassName().endsWith("BackgroundLocationService")) {

                    BackgroundLocationService.LocationServiceBinder binder = (BackgroundLocationService.LocationServiceBinder) service;
                    gpsService = binder.getService();

                    gpsService.startTracking(actualContext);
                }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Drops the reference so a disconnected service is no longer reachable through
            // gpsService.
            if(name.getClassName().endsWith("BackgroundLocationService")) {
                gpsService = null;
            }
        }
    };

    /*
     *
     *
     * *****************************************        GETTING SETTING        *****************************************
     *
     *
     */

    public final void getSettings(String driverId, String setting, String jwt, Context context, ReadyToGetServiceInterface listener) {

        // With setting null the whole settings map is reported, otherwise one named value; both
        // cases use getSettingsCallback, which reads settings_name when the response arrives.
        whichIsCalled = Service.getSettings;

        actualContext = context;

        Commun.setToken(context, jwt);

        DataStorage.setDriverID(actualContext, driverId);

        serviceListener = listener;

        settings_name = setting;

        ApiCallInterface service = NewServiceCallManager.getInstance(30000, context).create(ApiCallInterface.class);
        Call<DriverProfile> requestCall = service.getDriverProfile();


        requestCall.clone().enqueue(getSettingsCallback);
    }

    /**
     * Shared by setSetting and setAllSettings. A 401 triggers a token refresh and resends a clone
     * of the same call, since a Retrofit call can be executed only once. On success the first
     * matching branch wins: single setting, then map, then plain success on responserInterface.
     */
    private Callback<NonOsSettings> setSettingsCallback = new Callback<NonOsSettings>() {

        @Override
        public void onResponse(final Call<NonOsSettings> call, Response<NonOsSettings> response) {

                        if(response.code() == 401) {

                            StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                                @Override
                                public void tokenRefreshed(String resultToken) {

                                    Commun.setToken(actualContext, resultToken);
                                    call.clone().enqueue(setSettingsCallback);

                                }

                                @Override
                                public void tokenRefreshError() {

                                    nonOsSettings = null;
                                    if (responserInterface != null) {
                                        ReadyToError error = new ReadyToError(new GeneralError(-1, "request Failure", null));
                                        error.setMethod(setSettings);
                                        responserInterface.onErrorHappend(error);
                                    }
                                }
                            }, actualContext);
                            return;
                        }

                        if (response.isSuccessful()) {


                            if(serviceListener != null && nonOsSettings != null) {
                                // Example: after setSetting with alerts and true, this reports
                                // onDriverSettingsSetted("alerts", true); both fields are then
                                // cleared so a later success does not repeat it.
                                serviceListener.onDriverSettingsSetted(nonOsSettings, settingValue);

                                serviceListener = null;
                                nonOsSettings = null;

                            } else if(allServiceListener != null && settingsMap != null) {
                                allServiceListener.onDriverAllSettingsSetted(settingsMap);

                                allServiceListener = null;
                                settingsMap = null;

                            } else if(responserInterface != null) {

                                responserInterface.success();

                            }
                        } else {

                            nonOsSettings = null;
                            if(responserInterface != null && response.errorBody() != null) {

                                ReadyToError error;

                                // The error body text is read once with string(); if that read
                                // fails, the body object's toString() is used instead.
                                try {
                                    error = new ReadyToError(new GeneralError(response.code(), "request Failure", new ErrorMessage(response.errorBody().string(), null)));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    error = new ReadyToError(new GeneralError(response.code(), "request Failure", new ErrorMessage(response.errorBody().toString(), null)));
                                }
                                error.setMethod(setSettings);
                                responserInterface.onErrorHappend(error);
                            } else {
                                // Reached without an error body or without responserInterface; the
                                // code 111 error is delivered only when responserInterface exists,
                                // otherwise only this log line remains.
                                Log.e(setSettings, response.toString());
                                ReadyToError error = new ReadyToError(new GeneralError(111, "request Failure", new ErrorMessage(response.toString(), null)));
                                error.setMethod(setSettings);
                                if (responserInterface != null) {
                                    responserInterface.onErrorHappend(error);
                                }
                            }
                        }

        }

        @Override
        public void onFailure(Call<NonOsSettings> call, Throwable t) {

            nonOsSettings = null;
            if(responserInterface != null) {

                // Network failure: code -1 with the exception message.
                ReadyToError error = new ReadyToError(new GeneralError(-1, "request Failure", new ErrorMessage(t.getMessage(), null)));
                error.setMethod(setSettings);
                responserInterface.onErrorHappend(error);
            } else {
                Log.e(setSettings, t.toString());
            }


        }

    };


    /**
     * Handles createDriverProfile from prepareServices. A 401 refreshes the token and resends a
     * clone. A successful body becomes DataStorage.DRIVER_PROFILE and updates the stored driver id
     * before success is reported. Other responses become errors, parsed from the error body when
     * one is present and otherwise built from the status code and message.
     */
    private Callback<DriverProfile> prepareServiceCallback = new Callback<DriverProfile>() {

        @Override
        public void onResponse(final Call<DriverProfile> call, Response<DriverProfile> response) {


            if(response.code() == 401) {

                StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                    @Override
                    public void tokenRefreshed(String resultToken) {

                        Commun.setToken(actualContext, resultToken);
                        call.clone().enqueue(prepareServiceCallback);

                    }

                    @Override
                    public void tokenRefreshError() {

                        if(responserInterface != null) {
                            responserInterface.onErrorHappend(new ReadyToError(new GeneralError(-1, "request Failure", null)));
                        }
                    }
                }, actualContext);
                return;
            }

            if (response != null && response.isSuccessful() && response.body() != null) {

                DriverProfile profile = response.body();

                DataStorage.DRIVER_PROFILE = response.body();

                DataStorage.setDriverID(actualContext, response.body().getDriverId());


                if(responserInterface != null) {
                    responserInterface.success();
                }


            } else {

                if(responserInterface != null) {
                    if(response.errorBody() != null)
                    {
                        try {

                            // ErrorBodyConverter turns the error body JSON into a ReadyToError
                            // that is passed on unchanged; only an IOException while reading falls
                            // back to code and message.
                            ReadyToError toParse = ErrorBodyConverter.fromJsonString(response.errorBody().string());

                            responserInterface.onErrorHappend(toParse);


                        } catch (IOException e) {
                            responserInterface.onErrorHappend(new ReadyToError(new GeneralError(response.code(), response.message(), null)));
                        }
                    } else {
                        responserInterface.onErrorHappend(new ReadyToError(new GeneralError(response.code(), response.message(), null)));
                    }


                }



            }

        }

        @Override
        public void onFailure(Call<DriverProfile> call, Throwable t) {

            if(responserInterface != null) {
                // Transport failure, reported with code -1 and the localized exception message.
                responserInterface.onErrorHappend(new ReadyToError(new GeneralError(-1, t.getLocalizedMessage(), null)));
            }
        }

    };


    /**
     * Handles the profile read from getSettings; a 401 resends after a refresh, as in the other
     * callbacks. On success the profile is cached in DataStorage.DRIVER_PROFILE, then either the
     * whole settings map or the single value named by settings_name goes to serviceListener. A
     * profile without nonOsSettings becomes an error that carries the response code.
     */
    private Callback<DriverProfile> getSettingsCallback = new Callback<DriverProfile>() {

        @Override
        public void onResponse(final Call<DriverProfile> call, Response<DriverProfile> response) {



            if(response.code() == 401) {

                StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                    @Override
                    public void tokenRefreshed(String resultToken) {

                        Commun.setToken(actualContext, resultToken);
                        call.clone().enqueue(getSettingsCallback);

                    }

                    @Override
                    public void tokenRefreshError() {

                        if(responserInterface != null) {
                            ReadyToError errors = new ReadyToError(new GeneralError(-1, "request Failure", null));
                            errors.setMethod(getSettings);
                            responserInterface.onErrorHappend(errors);
                        }
                    }
                }, actualContext);
                return;
            }

            if (response.isSuccessful() && response.body() != null) {

                DataStorage.DRIVER_PROFILE = response.body();

                // Example: with settings {alerts=true}, a null settings_name reports the map,
                // alerts reports ("alerts", true), and x reports Setting not found.
                if(settings_name == null) {

                    if(response.body().getNonOsSettings() == null) {

                        ReadyToError errors = new ReadyToError(new GeneralError(response.code(), "User does not have non OS settings", new ErrorMessage("driver profile does not have non os settings", null)));
                        errors.setMethod(getSettings);
                        responserInterface.onErrorHappend(errors);

                        return;
                    }
                    serviceListener.onDriverSettingsRefreshed(response.body().getNonOsSettings().getAllSettings());

                } else {

                    if(response.body().getNonOsSettings() == null) {

                        ReadyToError errors = new ReadyToError(new GeneralError(response.code(), "User does not have non OS settings", new ErrorMessage("driver profile does not have non os settings", null)));
                        errors.setMethod(getSettings);
                        responserInterface.onErrorHappend(errors);

                        return;
                    }

                    // A missing name or a non-Boolean value is reported as an error.
                    if(response.body().getNonOsSettings().getAllSettings().get(settings_name) instanceof Boolean) {

                        // The instanceof check above ensures this unboxing receives a non-null
                        // Boolean.
                        boolean setting = response.body().getNonOsSettings().getAllSettings().get(settings_name);

                        serviceListener.onDriverSettingsRefreshed(settings_name, setting);
                    } else if(responserInterface != null) {
                        ReadyToError errors = new ReadyToError(new GeneralError(response.code(), "Setting not found", new ErrorMessage(settings_name, null)));
                        errors.setMethod(getSettings);
                        responserInterface.onErrorHappend(errors);
                    }


                }




            } else {

                // Also reached for a successful response with no body; when there is no error body
                // or no responserInterface, nothing is reported.
                if(responserInterface != null  && response.errorBody() != null) {


                    ReadyToError errors = null;

                    try {
                        errors = new ReadyToError(new GeneralError(response.code(), "request Failure", new ErrorMessage(response.errorBody().string(), null)));
                    } catch (IOException e) {
                        e.printStackTrace();
                        errors = new ReadyToError(new GeneralError(response.code(), "request Failure", new ErrorMessage(response.errorBody().toString(), null)));
                    }
                    errors.setMethod(getSettings);
                    responserInterface.onErrorHappend(errors);

                }

            }
        }

        @Override
        public void onFailure(Call<DriverProfile> call, Throwable t) {

            if(responserInterface != null) {

                // Transport failure: code -1 with the throwable's message.
                ReadyToError errors = new ReadyToError(new GeneralError(-1, "request Failure", new ErrorMessage(t.getMessage(), null)));
                errors.setMethod(getSettings);
                responserInterface.onErrorHappend(errors);

            }
        }

    };

}
