/*
 * A RelativeLayout shown on the car screen that decides whether the in-car app may start. It asks
 * the driver to log in on the phone, then reads the server response for in-car access and for the
 * state of the readyToPark and fuel modules. Depending on that response it either hands control to
 * AutoInteractionListener.initApp or shows a warning text with a button. A button click runs
 * postLoginAction, which may activate a missing module and reload the response through
 * getActivatedModules; that method in turn runs checkAccessToAppAndModulesActivation. setActivity
 * and setAutoDisclaimerListener must be called before any of these paths run, because they use
 * both. unbind stops the login polling and clears the ButterKnife bindings.
 */
package com.ibm.cio.be.daimler.readyTo.auto.components;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.apps.auto.sdk.CarActivity;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.auto.listeners.AutoInteractionListener;
import com.ibm.cio.be.daimler.readyTo.auto.model.AutoEnabledResponse;
import com.ibm.cio.be.daimler.readyTo.auto.model.Service;
import com.ibm.cio.be.daimler.readyTo.auto.services.GeneralCarServiceManager;
import com.ibm.cio.be.daimler.readyTo.auto.services.model.ActivateRequestBody;
import com.ibm.cio.be.daimler.readyTo.general.network.GeneralV2Manager;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.AutoEnabledInfoInterface;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

public class AutoDisclaimerView extends RelativeLayout {
    private static boolean firstRun = true;
    @BindView(R.id.driverDistractionButton)
    TextView driverDistractionButton;
    @BindView(R.id.warningText)
    TextView warningText;
    private AutoInteractionListener autoInteractionListener;
    private AutoEnabledResponse enabledResponse;
    private Unbinder unbinder;
    private CarActivity activity;
    /**
     * Records what the button currently answers; postLoginAction treats poweredBy specially and
     * sends every other value through the module checks.
     */
    private DistractionScreen presented = DistractionScreen.distraction;
    /**
     * Created on first polling and kept, so unbind can remove every pending login check at once.
     */
    private Handler loginHandler;

    public AutoDisclaimerView(Context context) {
        super(context);
        init(context);
    }

    public AutoDisclaimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoDisclaimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setActivity(CarActivity activity) {
        this.activity = activity;
    }

    public AutoEnabledResponse getEnabledResponse() {
        return enabledResponse;
    }

    public void setEnabledResponse(AutoEnabledResponse enabledResponse) {
        this.enabledResponse = enabledResponse;
    }

    /**
     * With a profile already loaded the click acts at once; otherwise the login prompt appears and
     * polling starts.
     */
    @OnClick(R.id.driverDistractionButton)
    void driverDistractionClick() {

        if (DataStorage.DRIVER_PROFILE != null) {
            firstRun = false;
            postLoginAction();
            return;
        }

        showLoginScreen();
    }

    /**
     * Returns true only when a response exists and grants access; a response that denies access
     * also shows the not-rolled-out warning, while a missing response returns false silently.
     */
    public boolean isAccessAllowed() {
        if (enabledResponse != null) {
            if (enabledResponse.getAccessToInCarAppGranted()) {
                return true;
            }
            displayWarning(activity.getString(R.string.auto_app_not_rolled_out));
        }
        return false;
    }

    /**
     * The first service whose name matches case-insensitively decides, e.g. "readyToPark" matches
     * "READYTOPARK" and is active only if its state is "ACTIVE" in any case; a missing module or
     * null response gives false.
     */
    public boolean isModuleActive(String moduleName) {
        if (enabledResponse != null) {
            for (Service service : enabledResponse.getServices()) {
                if (
                    service
                        .getServiceName()
                        .equalsIgnoreCase(moduleName)
                ) {
                    return service.getState().equalsIgnoreCase("ACTIVE");
                }
            }
        }
        return false;
    }

    /**
     * A matching module counts as available in every state except DEREGISTERED and UNREGISTERED
     * (case-insensitive), so an inactive but registered module is available and can be offered for
     * activation.
     */
    public boolean isModuleAvailable(String moduleName) {
        if (enabledResponse != null) {
            for (Service service : enabledResponse.getServices()) {
                if (
                    service
                        .getServiceName()
                        .equalsIgnoreCase(moduleName)
                ) {
                    if (service.getState().equalsIgnoreCase("DEREGISTERED")) {
                        return false;
                    }
                    return !service.getState().equalsIgnoreCase("UNREGISTERED");
                }
            }
        }
        return false;
    }

    private void postLoginAction() {
        // The powered-by text only needs dismissing: the warning is blanked, presented becomes
        // none, and the listener hides the view.
        if (presented == DistractionScreen.poweredBy) {
            displayWarning("");
            presented = DistractionScreen.none;
            autoInteractionListener.hideDisclaimerView();
        } else {
            if (enabledResponse != null) {
                if (enabledResponse.getAccessToInCarAppGranted()) {
                    boolean parkEnabled = isModuleActive(AutoModules.readyToPark.name());
                    boolean fuelEnabled = isModuleActive(AutoModules.fuel.name());
                    boolean parkAvailable = isModuleAvailable(AutoModules.readyToPark.name());
                    boolean fuelAvailable = isModuleAvailable(AutoModules.fuel.name());
                    // With neither module available the app cannot run, so only the not-rolled-out
                    // warning is shown.
                    if (
                        parkAvailable ||
                            fuelAvailable
                    ) {
                        // Starts the app when every available module is active; e.g. park ACTIVE
                        // and fuel DEREGISTERED gives parkEnabled && !fuelAvailable, so initApp
                        // runs.
                        if (
                            (parkEnabled && fuelEnabled) ||
                                (fuelEnabled && !parkAvailable) ||
                                (parkEnabled && !fuelAvailable)
                        ) {
                            autoInteractionListener.initApp();
                            setVisibility(GONE);
                        } else {
                            // Park is activated before fuel; if both are available and inactive,
                            // the reload after park's activation reaches the fuel prompt in
                            // checkAccessToAppAndModulesActivation, and the next click activates
                            // fuel.
                            if (
                                parkAvailable &&
                                    !parkEnabled
                            ) {
                                activate(DistractionScreen.park);
                            } else if (
                                fuelAvailable &&
                                    !fuelEnabled
                            ) {
                                activate(DistractionScreen.fuel);
                            }
                        }
                    } else {
                        displayWarning(activity.getString(R.string.auto_app_not_rolled_out));
                    }
                } else {
                    displayWarning(activity.getString(R.string.auto_app_not_rolled_out));
                }
            } else {
                // Without a response yet the modules are fetched, and the result is handled by
                // checkAccessToAppAndModulesActivation instead of this method.
                getActivatedModules();
            }
        }
    }

    /**
     * Requires a loaded driver profile with at least one owned vehicle and uses the first one; any
     * screen other than park requests "fuel". The result is not inspected, because the response is
     * reloaded either way.
     */
    private void activate(DistractionScreen screen) {
        autoInteractionListener.showLoader();
        GeneralCarServiceManager.activateModule(
                activity,
                new ActivateRequestBody(
                        DataStorage.DRIVER_PROFILE.getOwnedVehicles().get(0),
                        screen == DistractionScreen.park ? "readyToPark" : "fuel"
                ),
                result -> getActivatedModules()
        );
    }

    private void getActivatedModules() {
        // Without a profile nothing is requested and the view stays as it is.
        if (DataStorage.DRIVER_PROFILE != null) {
            autoInteractionListener.showLoader();
            GeneralV2Manager.getDriverProfileEnabledForAuto(
                activity, new AutoEnabledInfoInterface() {
                @Override
                public void onGetDriverProfile(AutoEnabledResponse response) {
                    enabledResponse = response;
                    autoInteractionListener.hideLoader();
                    checkAccessToAppAndModulesActivation();
                }

                @Override
                public void onGetDriverProfileFailure(String message) {
                    // On failure the loader is hidden and the current warning stays, so the driver
                    // can retry with the button.
                    if (message != null) {
                        Log.e("disclaimer error", message);
                    }
                    autoInteractionListener.hideLoader();
                }
            }
            );
        }
    }

    /**
     * Unlike postLoginAction this never activates anything: it shows a prompt and sets presented,
     * so the next button click performs the activation. A null response triggers a fetch that
     * calls back here.
     */
    public void checkAccessToAppAndModulesActivation() {
        if (enabledResponse != null) {
            boolean parkEnabled = isModuleActive(AutoModules.readyToPark.name());
            boolean fuelEnabled = isModuleActive(AutoModules.fuel.name());
            boolean parkAvailable = isModuleAvailable(AutoModules.readyToPark.name());
            boolean fuelAvailable = isModuleAvailable(AutoModules.fuel.name());
            if (
                enabledResponse.getAccessToInCarAppGranted() &&
                    (
                        parkAvailable ||
                            fuelAvailable
                    )
            ) {

                if (
                    (
                        parkEnabled &&
                            fuelEnabled
                    ) ||
                        (
                            fuelEnabled &&
                                !parkAvailable
                        ) ||
                        (
                            parkEnabled &&
                                !fuelAvailable
                        )
                ) {
                    setVisibility(GONE);
                    autoInteractionListener.initApp();
                } else if (
                    !parkEnabled &&
                        parkAvailable
                ) {
                    // The alert resource is read as text and parsed as HTML, so markup in the
                    // string renders as styling in the warning.
                    displayWarning(Html.fromHtml(
                            activity
                                .getApplicationContext()
                                .getText(R.string.auto_activate_park_alert)
                                .toString()
                        )
                    );
                    driverDistractionButton.setVisibility(VISIBLE);

                    presented = DistractionScreen.park;
                } else if (
                    !fuelEnabled &&
                        fuelAvailable
                ) {
                    displayWarning(Html.fromHtml(
                            activity
                                .getApplicationContext()
                                .getText(R.string.auto_activate_fuel_alert)
                                .toString()
                        )
                    );
                    driverDistractionButton.setVisibility(VISIBLE);

                    presented = DistractionScreen.fuel;
                }
            } else {
                // Covers both a denied access and no available module; the button is hidden
                // because a click has nothing to offer.
                displayWarning(activity.getString(R.string.auto_app_not_rolled_out));
                driverDistractionButton.setVisibility(GONE);
            }
        } else {
            getActivatedModules();
        }
    }

    private void init(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mInflater != null) {
            // Inflated without attaching and then added, so the layout's root becomes a child of
            // this view and ButterKnife binds against it; with no inflater the fields stay
            // unbound.
            View mainView = mInflater.inflate(R.layout.auto_disclaimer_layout, this, false);
            if (mainView != null) {
                addView(mainView);
                unbinder = ButterKnife.bind(this, mainView);
            }
        }
    }

    /**
     * Re-checks every 5000 ms and reposts itself until a profile appears or unbind() is called.
     * The Handler uses the calling thread's looper.
     */
    private void loopCheckLogin() {
        firstRun = false;
        if (loginHandler == null) {
            loginHandler = new Handler();
        }
        final Handler handler = loginHandler;
        handler.postDelayed(
            () -> {
                if (DataStorage.DRIVER_PROFILE != null) {
                    // Once a profile appears the same action as the button runs, so login on the
                    // phone continues the flow without a tap.
                    postLoginAction();
                } else {
                    loopCheckLogin();
                }
            },
            5000
        );
    }

    /**
     * The button is hidden because there is nothing to confirm until login. Each call starts
     * another polling chain on the shared handler, and unbind removes all of them.
     */
    public void showLoginScreen() {
        displayWarning(Html.fromHtml(activity.getString(R.string.auto_login_app)));
        driverDistractionButton.setVisibility(GONE);

        loopCheckLogin();
    }

    public void showPoweredByDisclaimers() {
        // Set before showing the text, so the back-to-map click takes the poweredBy branch of
        // postLoginAction, provided a profile is loaded.
        presented = DistractionScreen.poweredBy;
        showDisclaimer(true, activity.getString(R.string.auto_poweredby_disclaimer), activity.getString(R.string.auto_back_to_map));
    }

    private void displayWarning(Object html) {
        // Accepts a String or a Spannable; any other type throws ClassCastException. The whole
        // view is made visible too, so an empty string leaves the view shown until the listener
        // hides it.
        warningText.setText(html instanceof String ? (String) html : (Spannable) html);
        warningText.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void showDisclaimer(boolean showDisclaimer, Object disclaimerText, String customDismiss) {
        if (showDisclaimer) {
            // A null customDismiss falls back to the R.string.auto_i_consent label.
            driverDistractionButton.setText(customDismiss == null ? activity.getString(R.string.auto_i_consent) : customDismiss);
            driverDistractionButton.setVisibility(VISIBLE);
        } else {
            driverDistractionButton.setVisibility(GONE);
        }

        displayWarning(disclaimerText);
    }

    /**
     * Removing pending checks first keeps a late poll from calling postLoginAction on an unbound
     * view; unbinder.unbind throws if called twice.
     */
    public void unbind() {
        if (loginHandler != null) {
            loginHandler.removeCallbacksAndMessages(null);
        }
        unbinder.unbind();
    }

    public void setAutoDisclaimerListener(AutoInteractionListener mAutoDisclaimerListener) {
        this.autoInteractionListener = mAutoDisclaimerListener;
    }

    /**
     * distraction is the starting value, and none is set after the powered-by text is dismissed.
     */
    public enum DistractionScreen {
        distraction,
        park,
        fuel,
        poweredBy,
        none
    }

    /**
     * Constant names are passed through name() and matched case-insensitively against service
     * names from the server.
     */
    public enum AutoModules {
        readyToPark,
        fuel

    }
}
