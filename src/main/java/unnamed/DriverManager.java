/*
 * Coordinates a driver's session with the services framework held in the framework field.
 * prepare() starts service preparation and moves status to PREPARING; the framework's success() or
 * onErrorHappend() callbacks then settle it to PREPARED or back to NOT_PREPARED and notify the
 * one-shot PreparationListener. Status refreshes requested before preparation finishes are
 * remembered in pendingRefresh and run after success. Most calls pass the driver id from user
 * preferences and the access token from RemoteApi, and several run only once status is PREPARED.
 * Results come back through statusListener and settingsListener, and failures reach both through
 * notifyListeners.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obvetix.readyto.commons.Utils;
import com.google.firebase.messaging.RemoteMessage;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenResponseInterface;

import daimler.readyto.ibm.framework.FrameworkInterface;
import daimler.readyto.ibm.framework.interfaces.ReadyToGeneralResponseInterface;
import daimler.readyto.ibm.framework.interfaces.ReadyToGetServiceInterface;
import daimler.readyto.ibm.framework.services.calls.datamodel.ReadyToError;

import java.util.Map;

import org.json.JSONException;

public class DriverManager implements ReadyToTokenResponseInterface, ReadyToGeneralResponseInterface {

    private static final String TAG = "ary";

    /**
     * Builds the locale string from the resources configuration in Locale.toString form, such as
     * en_US.
     */
    public static String getLocale(Context context) {
        return context.getResources().getConfiguration().locale.toString();
    }

    /**
     * Reads the stored driver id under user_preferences.id; it is null when nothing was saved, and
     * that null is passed unchanged to every framework call below.
     */
    public static String getDriverId(Context context) {
        UserPreferences sp = UserPreferences.getInstance(context);
        return sp.getString("user_preferences.id", null);
    }


    /**
     * Preparation lifecycle: NOT_PREPARED, then PREPARING once prepare() issues the request, then
     * PREPARED on success() or back to NOT_PREPARED on error.
     */
    public enum DriverStatusState {
        NOT_PREPARED,
        PREPARING,
        PREPARED
    }

    /**
     * Creates a fresh instance on every call, so status, listeners and pendingRefresh belong to
     * whichever instance the caller keeps, not to a shared one.
     */
    public static DriverManager getInstance() {
        return new DriverManager();
    }

    private DriverManager() {
    }

    /**
     * Supplies a context on demand to work that runs later, such as token refresh and the deferred
     * status fetch, which have no context of their own.
     */
    public interface ContextProvider {
        Context getContext();
    }

    /**
     * One-shot: prepare() sets it, and it is cleared after the first onPrepared or
     * onPreparationFailed, so a later outcome reaches no one.
     */
    private PreparationListener preparationListener;

    /**
     * Receives status refreshes, theft recovery and service errors.
     */
    public OnboardingListener statusListener;

    public ContextProvider contextProvider;

    /**
     * Receives settings map changes, setSetting success and failures.
     */
    public RequestListener settingsListener;

    /**
     * Null until prepare() or reset() assigns it. isNotPrepared() is false while it is null, and
     * every PREPARED check treats null as not ready.
     */
    public DriverStatusState status;

    /**
     * Must be assigned before prepare, the onboarding methods, the start methods, refreshSettings,
     * setSetting and handleNotification, which dereference it directly; only refreshStatus checks
     * it for null.
     */
    public FrameworkInterface framework;

    /**
     * Set when refreshStatus is asked for before PREPARED; success() consumes it and runs the
     * fetch once.
     */
    public boolean pendingRefresh;


    @Override
    public void onErrorHappend(ReadyToError readyToError) {
        new StringBuilder("onErrorHappend() called with: readyToError = [").append(readyToError).append("]");
        // Joins the available parts with newlines and puts no separator before the first part. For
        // example, method getStatus, an empty name, status code 404 and message Not found give
        // Method: getStatus, Status code: 404 and Message: Not found on three lines. A null error
        // gives UNKNOWN ERROR.
        StringBuilder errorMessage = new StringBuilder();
        if (readyToError != null) {
            if (!TextUtils.isEmpty(readyToError.getMethod())) {
                errorMessage.append("Method: ").append(readyToError.getMethod());
            }
            if (readyToError.getError() != null) {
                if (!TextUtils.isEmpty(readyToError.getError().getName())) {
                    if (errorMessage.length() > 0)
                        errorMessage.append("\n");
                    errorMessage.append("Name: ").append(readyToError.getError().getName());
                }
                // The status code is always appended when the inner error exists, even when the
                // name and message are empty.
                if (errorMessage.length() > 0)
                    errorMessage.append("\n");
                errorMessage.append("Status code: ").append(readyToError.getError().getStatusCode());
                if (readyToError.getError().getMessage() != null) {
                    if (!TextUtils.isEmpty(readyToError.getError().getMessage().getMessage())) {
                        if (errorMessage.length() > 0)
                            errorMessage.append("\n");
                        errorMessage.append("Message: ").append(readyToError.getError().getMessage().getMessage());
                    }
                }
            }
        } else errorMessage.append("UNKNOWN ERROR");

        String message = errorMessage.toString();

        // Listeners hear about every error, not only preparation errors, and they hear it before
        // the preparation state is settled.
        notifyListeners();

        // Only a pending preparation is rolled back; errors that arrive in NOT_PREPARED or
        // PREPARED leave status as it is.
        if (status == DriverStatusState.PREPARING) {
            status = DriverStatusState.NOT_PREPARED;
            if (preparationListener != null) {
                preparationListener.onPreparationFailed(message);
                preparationListener = null;
            }
        }
    }

    @Override
    public void success() {
        // Ignored unless a preparation is pending, so repeated success callbacks do not fire
        // onPrepared again.
        if (status == DriverStatusState.PREPARING) {
            status = DriverStatusState.PREPARED;
            if (preparationListener != null) {
                preparationListener.onPrepared();
                preparationListener = null;
            }

            // The deferred fetch runs only if a context can be obtained. Otherwise pendingRefresh
            // stays true and is only tried again on a later success during PREPARING.
            if (pendingRefresh && contextProvider != null && contextProvider.getContext() != null) {
                pendingRefresh = false;
                fetchDriverStatus(contextProvider.getContext());
            }
        }
    }

    @Override
    public void starServiceSuccess(FrameworkInterface.Modules modules) {
        new StringBuilder("starServiceSuccess() called with: modules = [").append(modules).append("]");
    }


    @Override
    public void tokenRefresh(ReadyToTokenRefreshedInterface readyToTokenRefreshedInterface) {
        // Without a context no refresh is requested, and the callback receives neither
        // tokenRefreshed nor tokenRefreshError.
        Context context = contextProvider != null ? contextProvider.getContext() : null;
        if (context != null) {
            RemoteApi.refreshToken(context.getApplicationContext(), new Callback2<String>() {

                @Override
                public void onSuccess(String o) {
                    String newToken = o;
                    new StringBuilder("tokenRefresh onResponse() called with: newToken = [").append(newToken).append("]");
                    readyToTokenRefreshedInterface.tokenRefreshed(newToken);
                }

                @Override
                public void onFailure(Throwable t) {
                    new StringBuilder("tokenRefresh onError() called with: t = [").append(t).append("]");
                    readyToTokenRefreshedInterface.tokenRefreshError();
                    // The context is fetched again at failure time because the provider may return
                    // a different one, or none, by then. A failed refresh clears the session and
                    // logs the user out.
                    Context context1 = contextProvider != null ? contextProvider.getContext() : null;
                    if (context1 != null) {
                        RemoteApi.clearSession(context1);
                        Utils.logout(context1);
                    }
                }
            });
        }
    }

    @Override
    public void tokenRefreshViaToken(ReadyToTokenRefreshedInterface readyToTokenRefreshedInterface) {
        // Uses the same refresh path as tokenRefresh.
        tokenRefresh(readyToTokenRefreshedInterface);
    }

    /**
     * Fetches now if PREPARED; otherwise records the request so that success() runs it later. Does
     * nothing when the context or framework is null.
     */
    public final void refreshStatus(Context context) {
        if (context != null && framework != null) {
            if (status == DriverStatusState.PREPARED) {
                fetchDriverStatus(context);
            } else {
                pendingRefresh = true;
            }
        }
    }

    private void fetchDriverStatus(final Context context) {
        // The framework hands back a status string, which handleDriverStatus processes with the
        // same context.
        framework.getStatus(getDriverId(context), RemoteApi.getAccessToken(context), context, (s) -> {
            handleDriverStatus(context, s);
        });
    }

    private void handleDriverStatus(final Context context, String driverStatus) {
        new StringBuilder("onDriverStatusRefreshed() called with: driverStatus = [").append(driverStatus).append("]");

        final SessionManager sessionManager = SessionManager.getInstance(context);
        CarStatus carStatus;
        // Maps known status strings to CarStatus. ok, null and any unrecognised string all become
        // OK; for example Disconnected gives DISCONNECTED and Foo gives OK.
        if (!"ok".equals(driverStatus)) {
            if ("GeoFenceLeft".equals(driverStatus)) {
                carStatus = CarStatus.GEO_FENCE_LEFT;
            } else if ("TheftRecoveryStarted".equals(driverStatus)) {
                carStatus = CarStatus.THEFT_RECOVERY_STARTED;
            } else if ("CarUnassigned".equals(driverStatus)) {
                carStatus = CarStatus.CAR_UNASSIGNED;
            } else if ("Disconnected".equals(driverStatus)) {
                carStatus = CarStatus.DISCONNECTED;
            } else {
                carStatus = CarStatus.OK;
            }
        } else {
            carStatus = CarStatus.OK;
        }
        // Stored on the session before the listener runs, so the listener sees the new value.
        sessionManager.status = carStatus;
        // Theft recovery gets its own callback. Every other outcome, including OK, calls
        // onDriverStatusRefreshed.
        if ("TheftRecoveryStarted".equals(driverStatus)) {
            if (statusListener != null) statusListener.onTheftRecoveryStarted();
        } else if (statusListener != null) statusListener.onDriverStatusRefreshed();
    }

    /**
     * Clears the listeners and sets status to NOT_PREPARED, but leaves framework, contextProvider
     * and pendingRefresh as they are.
     */
    public final void reset() {
        this.status = DriverStatusState.NOT_PREPARED;
        this.statusListener = null;
        this.settingsListener = null;
        this.preparationListener = null;
    }

    public final boolean isNotPrepared() {
        return this.status == DriverStatusState.NOT_PREPARED;
    }

    /**
     * Registers the listener before issuing the request and sets PREPARING after it; success() and
     * onErrorHappend() act only in PREPARING. A second call replaces any earlier listener, which
     * then never hears the outcome.
     */
    public final void prepare(Context context, PreparationListener listener) {
        new StringBuilder("prepareServices with listener: driverID = ")
                           .append(getDriverId(context))
                           .append(" VIN = ")
                           .append(SessionManager.getInstance(context).getCustomerReference()).append(" ")
                           .append(RemoteApi.getAccessToken(context));
        this.preparationListener = listener;
        framework.prepareServices(getDriverId(context),
                                  SessionManager.getInstance(context).getCustomerReference(),
                                  RemoteApi.getAccessToken(context),
                                  context.getApplicationContext());
        this.status = DriverStatusState.PREPARING;
    }


    public final void showOnboarding(Context context, FragmentManager fragmentManager) {

        // The dialog is built before the tag check and shown only when no fragment tagged
        // ibm_onboarding is already present, so repeated calls add at most one.
        final DialogFragment createdDialog = framework.startOnboarding(RemoteApi.getAccessToken(context),
                                                                  getDriverId(context),
                                                                  FrameworkInterface.OnboardingModules.general,
                                                                  FrameworkInterface.OnboardingStyles.general,
                                                                  DriverManager::onOnboardingDismissed);
        Object dialogFragment = fragmentManager.findFragmentByTag("ibm_onboarding");
        if (dialogFragment != null) {
            return;
        }
        createdDialog.show(fragmentManager, "ibm_onboarding");
    }


    private static void onOnboardingDismissed() {

    }

    /**
     * Same pattern as showOnboarding, using the share module in module style with its own tag. The
     * fuel, park, spot and theft variants below differ only in module, callback and tag.
     */
    public final void showShareOnboarding(Context context, FragmentManager fragmentManager) {
        final DialogFragment createdDialog = framework.startOnboarding(RemoteApi.getAccessToken(context),
                                                                  getDriverId(context),
                                                                  FrameworkInterface.OnboardingModules.share,
                                                                  FrameworkInterface.OnboardingStyles.module,
                                                                  DriverManager::onShareOnboardingDismissed);
        Object dialogFragment = fragmentManager.findFragmentByTag("share_onboarding");
        if (dialogFragment != null) {
            return;
        }
        createdDialog.show(fragmentManager, "share_onboarding");
    }

    private static void onShareOnboardingDismissed() {

    }


    public final void showFuelOnboarding(Context context, FragmentManager fragmentManager) {
        final DialogFragment createdDialog = framework.startOnboarding(RemoteApi.getAccessToken(context),
                                                                  getDriverId(context),
                                                                  FrameworkInterface.OnboardingModules.fuel,
                                                                  FrameworkInterface.OnboardingStyles.module,
                                                                  DriverManager::onFuelOnboardingDismissed);
        Object dialogFragment = fragmentManager.findFragmentByTag("fuel_onboarding");
        if (dialogFragment != null) {
            return;
        }
        createdDialog.show(fragmentManager, "fuel_onboarding");
    }


    private static void onFuelOnboardingDismissed() {

    }


    public final void showParkOnboarding(Context context, FragmentManager fragmentManager) {
        final DialogFragment createdDialog = framework.startOnboarding(RemoteApi.getAccessToken(context),
                                                                  getDriverId(context),
                                                                  FrameworkInterface.OnboardingModules.park,
                                                                  FrameworkInterface.OnboardingStyles.module,
                                                                  DriverManager::onParkOnboardingDismissed);
        Object dialogFragment = fragmentManager.findFragmentByTag("park_onboarding");
        if (dialogFragment != null) {
            return;
        }
        createdDialog.show(fragmentManager, "park_onboarding");
    }


    private static void onParkOnboardingDismissed() {

    }


    public final void showSpotOnboarding(Context context, FragmentManager fragmentManager) {
        final DialogFragment createdDialog = framework.startOnboarding(RemoteApi.getAccessToken(context),
                                                                  getDriverId(context),
                                                                  FrameworkInterface.OnboardingModules.spot,
                                                                  FrameworkInterface.OnboardingStyles.module,
                                                                  DriverManager::onSpotOnboardingDismissed);
        Object dialogFragment = fragmentManager.findFragmentByTag("spot_onboarding");
        if (dialogFragment != null) {
            return;
        }
        createdDialog.show(fragmentManager, "spot_onboarding");
    }


    private static void onSpotOnboardingDismissed() {

    }

    public final void showTheftOnboarding(Context context, FragmentManager fragmentManager) {
        final DialogFragment createdDialog = framework.startOnboarding(RemoteApi.getAccessToken(context),
                                                                  getDriverId(context),
                                                                  FrameworkInterface.OnboardingModules.theft,
                                                                  FrameworkInterface.OnboardingStyles.module,
                                                                  DriverManager::onTheftOnboardingDismissed);
        Object dialogFragment = fragmentManager.findFragmentByTag("theft_onboarding");
        if (dialogFragment != null) {
            return;
        }
        createdDialog.show(fragmentManager, "theft_onboarding");
    }


    private static void onTheftOnboardingDismissed() {

    }

    /**
     * Skipped silently for a null context or for any status other than PREPARED, including null.
     */
    public final void startParkService(Context context) {
        if (context == null || this.status != DriverStatusState.PREPARED) return;
        framework.startService(getDriverId(context),
                               FrameworkInterface.Modules.park,
                               RemoteApi.getAccessToken(context),
                               context);
    }

    /**
     * Same guard as startParkService, starting the fuel module instead.
     */
    public final void startFuelService(Context context) {
        if (context == null || this.status != DriverStatusState.PREPARED) return;
        framework.startService(getDriverId(context),
                               FrameworkInterface.Modules.fuel,
                               RemoteApi.getAccessToken(context),
                               context);
    }

    /**
     * Only the full-map refresh is forwarded, to settingsListener.onSettingsChanged, and the other
     * callbacks change nothing. No status check is made before the call.
     */
    public final void refreshSettings(Context context) {
        framework.getSettings(getDriverId(context), null, RemoteApi.getAccessToken(context), context, new ReadyToGetServiceInterface() {
            @Override
            public void onDriverSettingsRefreshed(Map<String, Boolean> map) {
                new StringBuilder("onDriverSettingsRefreshed() called with: map = [").append(map).append("]");
                if (settingsListener != null)
                    settingsListener.onSettingsChanged(map);
            }

            @Override
            public void onDriverSettingsRefreshed(String s, boolean b) {
                new StringBuilder("onDriverSettingsRefreshed() called with: s = [").append(s).append("], b = [").append(b).append("]");
            }

            @Override
            public void onDriverSettingsSetted(String s, boolean b) {
                new StringBuilder("onDriverSettingsSetted() called with: s = [").append(s).append("], b = [").append(b).append("]");
            }

            @Override
            public void onDriverAllSettingsSetted(Map<String, Boolean> map) {
                new StringBuilder("onDriverAllSettingsSetted() called with: map = [").append(map).append("]");
            }
        });
    }

    /**
     * Notifications that arrive before preparation completes are dropped, not queued.
     */
    public final void handleNotification(Context context, RemoteMessage remoteMessage) {
        if (context == null || this.status != DriverStatusState.PREPARED) return;
        this.framework.handleNotification(getDriverId(context), remoteMessage, RemoteApi.getAccessToken(context), context);
    }

    /**
     * Success is reported only through onDriverSettingsSetted, as settingsListener.onSuccess. A
     * JSONException thrown while issuing the call reaches both listeners through notifyListeners.
     */
    public final void setSetting(boolean b, String name, Context context) {
        try {
            framework.setSetting(getDriverId(context), name, b, RemoteApi.getAccessToken(context), context, new ReadyToGetServiceInterface() {
                @Override
                public void onDriverSettingsRefreshed(Map<String, Boolean> map) {
                    new StringBuilder("onDriverSettingsRefreshed() called with: map = [").append(map).append("]");
                }

                @Override
                public void onDriverSettingsRefreshed(String s, boolean b) {
                    new StringBuilder("onDriverSettingsRefreshed() called with: s = [").append(s).append("], b = [").append(b).append("]");
                }

                @Override
                public void onDriverSettingsSetted(String s, boolean b) {
                    new StringBuilder("onDriverSettingsSetted() called with: s = [").append(s).append("], b = [").append(b).append("]");

                    if (settingsListener != null)
                        settingsListener.onSuccess();
                }

                @Override
                public void onDriverAllSettingsSetted(Map<String, Boolean> map) {
                    new StringBuilder("onDriverAllSettingsSetted() called with: map = [").append(map).append("]");
                }
            });
        } catch (JSONException e) {
            new StringBuilder("onParkHistorySwitchChanged: EXCEPTION").append(e);
            e.getMessage();
            notifyListeners();

        }
    }

    /**
     * Sends one failure to both listeners, each only if it is set.
     */
    private void notifyListeners() {
        if (statusListener != null) statusListener.onServiceError();

        if (settingsListener != null) settingsListener.onFailure();
    }

}
