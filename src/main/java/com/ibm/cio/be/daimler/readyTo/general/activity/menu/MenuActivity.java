/*
 * Serves as the start screen from which the user opens each feature area, while also running a
 * background location service and keeping the shared driver profile current. onCreate starts the
 * service, binds it through the serviceConnection field, may launch the intro screens, registers
 * an analytics logger and wires the views; onDestroy undoes the bind. Every onResume requests the
 * driver profile, and onGetDriverProfile stores it in DataStorage.DRIVER_PROFILE. onClick later
 * reads that profile to decide where the theft and spot buttons lead.
 */
package com.ibm.cio.be.daimler.readyTo.general.activity.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.auto.services.BackgroundLocationService;
import com.ibm.cio.be.daimler.readyTo.fuel.activity.FuelActivity;
import com.ibm.cio.be.daimler.readyTo.general.activity.AbstractActivity;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.analytics.dummy.AdobeLogger;
import com.ibm.cio.be.daimler.readyTo.general.fragment.IntroScreenFragment;
import com.ibm.cio.be.daimler.readyTo.general.fragment.adapters.IntroScreenAdapter;
import com.ibm.cio.be.daimler.readyTo.general.network.GeneralV2Manager;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.DriverProfileOnResultCallback;
import com.ibm.cio.be.daimler.readyTo.general.utils.LanguageHelper;
import com.ibm.cio.be.daimler.readyTo.park.DaimlerMapsActivity;
import com.ibm.cio.be.daimler.readyTo.park.Disclaimer;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.spot.activity.SpotActivity;
import com.ibm.cio.be.daimler.readyTo.theft.activity.geofence.overview.GeoFenceOverviewActivity;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.TheftRecoveryActivity;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

/**
 * The {@link MenuActivity} is the dashboard to select a sub-application.
 */
public final class MenuActivity extends AbstractActivity implements View.OnClickListener, DriverProfileOnResultCallback {

    private View parkBtn;
    private View spotBtn;
    private View theftBtn;
    private View fuelBtn;
    private Button mySmartBtn;
    /**
     * Set only by onServiceConnected once the bind completes, and cleared in onServiceDisconnected
     * and onDestroy, so it is null at any other time.
     */
    private BackgroundLocationService gpsService;
    private ImageButton infoButton;

    private boolean doColorTheftBtnRed = false;

    @Override
    public final void attachBaseContext(Context base) {
        // Wraps the base context before any resources are resolved, so layouts and strings loaded
        // by this activity use the language that LanguageHelper picks rather than the device
        // default.
        super.attachBaseContext(LanguageHelper.rightLanguageContext(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.general_new_menu);

        Intent startServiceIntent = new Intent(getApplicationContext(), BackgroundLocationService.class);
        // From Android O onward a background app may not start a plain service, so
        // startForegroundService is used there; the platform then expects the service to move
        // itself into the foreground shortly after starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getApplicationContext().startForegroundService(startServiceIntent);
        } else {
            getApplicationContext().startService(startServiceIntent);
        }
        // BIND_AUTO_CREATE creates the service if it is not yet running; the binder does not
        // arrive here but later, through serviceConnection.onServiceConnected.
        getApplicationContext().bindService(startServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        // If he didn't saw intro yet, show it
        Commun.checkStartOnboardings(this,
                IntroScreenAdapter.AvailableModules.general,
                IntroScreenAdapter.StyleToUse.general, null);

        // Registers the logger in GeneralAnalyticsManager's static field; before this runs, events
        // passed to sendAnalyticsData are dropped.
        GeneralAnalyticsManager.setAdobeAnalyticsInterface(new AdobeLogger());
        this.initUIComponents();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Uses the same connection object that onCreate bound; gpsService is cleared here as well
        // because onServiceDisconnected is not called on an explicit unbind.
        getApplicationContext().unbindService(serviceConnection);
        gpsService = null;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the stored profile is refreshed after changes
        // made in a sub-screen; the answer comes back through this class's onGetDriverProfile or
        // onGetDriverProfileFailure.
        GeneralV2Manager.getDriverProfile(this, DataStorage.getDriverID(this), this);
    }

    private void initUIComponents() {

        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar returns null when the theme supplies no action bar; in that case the
        // profile and info icons are never wired.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(R.layout.action_bar_back_title_info);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.daimler_text_dark_grey, null)));

            View profileIcon = findViewById(R.id.actionBarProfileBtn);
            profileIcon.setOnClickListener((e) -> {
                // Open profile
                startActivity(getProfileIntent());
            });

            View infoIcon = findViewById(R.id.actionBarInfoBtn);
            infoIcon.setOnClickListener((e) -> {
                // Open Disclaimer and Impressum
                startActivity(getDisclaimerIntent());
            });

            // The custom view sits inside a Toolbar; zeroing its content insets and padding lets
            // the custom bar span the full width instead of starting after the default inset.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
            parent.setPadding(0, 0, 0, 0);
        }

        setNavigationBarText("Menu");

        // The four feature buttons share onClick, which tells them apart by comparing the clicked
        // view with these fields.
        theftBtn = findViewById(R.id.theft_button);
        theftBtn.setOnClickListener(this);

        parkBtn = findViewById(R.id.park_button);
        parkBtn.setOnClickListener(this);

        spotBtn = findViewById(R.id.spot_button);
        spotBtn.setOnClickListener(this);

        fuelBtn = findViewById(R.id.fuel_button);
        fuelBtn.setOnClickListener(this);

        View onboardingBtn = findViewById(R.id.onboarding_button);
        onboardingBtn.setOnClickListener(this);

    }

    @Override
    public final void onClick(View v) {
        // A fresh disclaimer intent is built on every click and handed to the chosen screen under
        // the IMPRINT_INTENT key through the inherited startActivity overload.
        Intent intent = new Intent(this, Disclaimer.class);

        if (v == theftBtn) {
            // Opens the recovery flow when the stored status is TheftRecoveryStarted or
            // CarUnassigned, and the geofence overview otherwise. The comparison ignores case, so
            // a status of carunassigned still opens recovery.
            if (("TheftRecoveryStarted".equalsIgnoreCase(DataStorage.DRIVER_PROFILE.getStatus()) ||
                    "CarUnassigned".equalsIgnoreCase(DataStorage.DRIVER_PROFILE.getStatus()))) {
                startActivity(TheftRecoveryActivity.class, this, "IMPRINT_INTENT", intent);
            } else {
                startActivity(GeoFenceOverviewActivity.class, this, "IMPRINT_INTENT", intent);
            }

        } else if (v == parkBtn) {
            startActivity(DaimlerMapsActivity.class, this, "IMPRINT_INTENT", intent);
        } else if (v == spotBtn) {
            // Only the exact, case-sensitive status TheftRecoveryStarted blocks the spot screen;
            // in that case a toast showing that status appears instead.
            if (!"TheftRecoveryStarted".equals(DataStorage.DRIVER_PROFILE.getStatus())) {
                startActivity(SpotActivity.class, this, "IMPRINT_INTENT", intent);
            } else {
                Toast.makeText(this, "TheftRecoveryStarted", Toast.LENGTH_LONG).show();
            }
        } else if (v == fuelBtn) {
            startActivity(FuelActivity.class, this, "IMPRINT_INTENT", intent);
        }

        // This check is separate from the chain above; the onboarding button has no field, so it
        // is looked up again and compared by identity.
        if (v == findViewById(R.id.onboarding_button)) {

            IntroScreenFragment introScreenFragment = new IntroScreenFragment();

            Fragment prev = getSupportFragmentManager().findFragmentByTag("IntroFragment");

            // The tag lookup stops a second tap from stacking another intro dialog on top of one
            // already showing.
            if (prev != null) {
                // Intro is already showing
                return;
            }

            introScreenFragment.addOnboardingFinishedListener(() -> Toast.makeText(getApplicationContext(), "Onboarding closed", Toast.LENGTH_SHORT).show());

            // Style, module, token and driver ID go in as fragment arguments, so the fragment
            // manager can restore them if it recreates the fragment.
            Bundle args = new Bundle();
            args.putSerializable("styleKey", IntroScreenAdapter.StyleToUse.general);
            args.putSerializable("moduleKey", IntroScreenAdapter.AvailableModules.general);
            args.putSerializable("jwt_onboarding", Commun.getToken(this));
            args.putSerializable("driverid", DataStorage.getDriverID(this));
            introScreenFragment.setArguments(args);
            introScreenFragment.show(getSupportFragmentManager(), "IntroFragment");
        }
    }

    @Override
    public final void onBackPressed() {
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity, so back from the menu leaves the app instead of returning to earlier
        // screens.
        this.finishAffinity();
    }

    @Override
    public final void onGetDriverProfile(DriverProfile data) {
        // Replaces the shared static profile that onClick reads when routing the theft and spot
        // buttons.
        DataStorage.DRIVER_PROFILE = data;
    }

    @Override
    public final void onGetDriverProfileFailure(String errorMessage) {

    }

    /**
     * Held as a field so that onDestroy can unbind with the same instance that was passed to
     * bindService.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        final public void onServiceConnected(ComponentName className,
                                             IBinder service) {

            // The class-name suffix check ensures the binder is cast to LocationServiceBinder only
            // when it comes from the location service.
            if (className.getClassName().endsWith("BackgroundLocationService")) {
                gpsService = ((BackgroundLocationService.LocationServiceBinder) service).getService();

                // Tracking starts as soon as the binding completes, with this activity passed to
                // the service.
                gpsService.startTracking(MenuActivity.this);
            }
        }

        @Override
        final public void onServiceDisconnected(ComponentName className) {
            if (className.getClassName().endsWith("BackgroundLocationService")) {
                gpsService = null;
            }
        }
    };
}
