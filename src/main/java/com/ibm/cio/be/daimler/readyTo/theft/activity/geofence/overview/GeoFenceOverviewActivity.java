/*
 * Shows a vehicle's geofence and last known car position on a map, lets the user resize, switch on
 * or switch off the geofence, and starts theft recovery. Start-up runs in a fixed order:
 * getMapAsync leads to onMapReady, then to a one-shot layout callback, then to a driver profile
 * load. A successful profile load leads to loadAndShowGeoFence, which fetches the geofence and
 * then the car position through one shared callback. Shared state is kept in fields and in the
 * static DataStorage.DRIVER_PROFILE, whose status string ("TheftRecoveryStarted", "geoFenceLeft")
 * picks between redirecting, the red alert look and the normal editable look. Radius edits are
 * saved after a 3-second pause through a static Handler, and leaving the screen or pressing the
 * main button first saves any pending edit.
 */
package com.ibm.cio.be.daimler.readyTo.theft.activity.geofence.overview;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.IntentFilter;
import android.content.BroadcastReceiver;
import androidx.core.content.ContextCompat;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.LoaderScreen;
import com.ibm.cio.be.daimler.readyTo.general.activity.AbstractActivity;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.analytics.helpers.AdobeDataHelper;
import com.ibm.cio.be.daimler.readyTo.general.fragment.adapters.IntroScreenAdapter;
import com.ibm.cio.be.daimler.readyTo.general.network.GeneralV2Manager;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.DriverProfileOnResultCallback;
import com.ibm.cio.be.daimler.readyTo.general.network.model.GeneralGeometry;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.BuildingConfig;
import com.ibm.cio.be.daimler.readyTo.general.utils.LanguageHelper;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.TheftRecoveryActivity;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;
import com.ibm.cio.be.daimler.readyTo.theft.model.GeoCallBackError;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.InitiateTheftRecoveryResponse;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.geofence.GeofneceResponse;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.geofence.LastPositionResponse;
import com.ibm.cio.be.daimler.readyTo.theft.network.manager.GeofenceV2Manager;
import com.ibm.cio.be.daimler.readyTo.theft.network.manager.TheftV2Manager;
import com.ibm.cio.be.daimler.readyTo.theft.network.manager.interfaces.GeofenceOnResultCallback;
import com.ibm.cio.be.daimler.readyTo.theft.network.manager.interfaces.TheftOnResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;


public final class GeoFenceOverviewActivity extends AbstractActivity implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener,
        DriverProfileOnResultCallback,
        OnMapReadyCallback {
    /**
     * Static flag set true in onResume and false in onPause. Network callbacks check it so that
     * answers arriving after the screen was paused do not touch the map or the views.
     */
    public static boolean isActivityVisible;
    /**
     * Used as the dash length in pixels of the line pattern. It is also reused, through
     * AppUtils.dpsToPixels, as the 20 dp value passed for camera padding and bounds throughout
     * this class.
     */
    public static final int PATTERN_DASH_LENGTH_PX = 20;
    public static final int PATTERN_GAP_LENGTH_PX = 20;
    public static final PatternItem DOT = new Dot();
    public static final PatternItem DASH = new Dash(PATTERN_DASH_LENGTH_PX);
    public static final PatternItem GAP = new Gap(PATTERN_GAP_LENGTH_PX);
    /**
     * A gap followed by a dash, both 20 px, repeated along the polyline from the fence centre to
     * the radius handle.
     */
    public static final List<PatternItem> PATTERN_POLYGON_ALPHA = Arrays.asList(GAP, DASH);
    /**
     * Static handler used only to delay saving an edited radius. removeCallbacksAndMessages(null)
     * cancels every pending save, so at most one delayed save is ever queued.
     */
    private static final Handler worker = new Handler();
    /**
     * Main callback for geofence and car position requests. Its onResponse asks for the car
     * position with this same callback, so one getGeofence call leads to both the fence and the
     * car being drawn.
     */
    GeofenceOnResultCallback geoCallback;
    /**
     * Light callback used only for the delayed radius save. It records the answer and makes the
     * switch clickable again without redrawing the map.
     */
    GeofenceOnResultCallback geoSimpleCallback;
    /**
     * First owned vehicle of the cached profile, or "" when the list is empty. It is set in
     * loadAndShowGeoFence before any geofence call uses it.
     */
    String vin;
    @BindView(R.id.geoFenceOverviewMap)
    MapView mapView;
    @BindView(R.id.distanceLabel)
    TextView distanceLabel;
    @BindView(R.id.loaderView)
    LoaderScreen loaderScreen;
    /**
     * Geofence on/off switch. It is made non-clickable while an activate, deactivate or save
     * request is running, and callbacks make it clickable again.
     */
    SwitchCompat switchController;
    /**
     * Polyline from the fence centre to the radius handle. null means drawDashedLeg must create a
     * new one, for example after googleMap.clear() removed the old one.
     */
    Polyline dashedLine;
    /**
     * Draggable handle kept on the centre's latitude at the circle's east edge. Moving it changes
     * the radius.
     */
    private Marker geoFenceMarker;
    private Circle geoFenceCircle;
    /**
     * Car pin. After googleMap.clear() the reference stays but the marker is removed, which is why
     * onCarResponse also checks isRemoved().
     */
    private Marker geoFenceCarMarker;
    private GoogleMap googleMap;
    /**
     * Counts driver profile requests for the 401 retry loop in onGetDriverProfileFailure, and is
     * reset to 0 on success or when the loop gives up.
     */
    private int driverProfileCounter = 0;
    private boolean isPushPopupVisible = false;
    private Button mainButton = null;
    /**
     * True while a delayed radius save is queued on worker. Back and the main button use it to
     * save the pending radius at once instead of dropping it.
     */
    private boolean hasWorkerACallback = false;
    /**
     * Makes sure the geofence-left alert is shown at most once per activity instance, even though
     * the profile is loaded again on each resume.
     */
    private boolean isGeofenceLeftShown = false;
    /**
     * Latest geofence from the server, also edited in place for radius, centre and status before
     * being sent back with activateGeofence.
     */
    public GeofneceResponse actualGeofence = null;
    /**
     * Latest car position. The switch ignores toggles while this or its geo part is null.
     */
    LastPositionResponse carPosition = null;
    /**
     * Set when the user switches the geofence off, so that the next drawGeofence call returns at
     * once and clears the flag instead of drawing the fence again.
     */
    boolean deactivateClicked = false;

    @Override
    public final void attachBaseContext(final Context base) {
        // Wraps the base context through LanguageHelper before the super call, so resources loaded
        // by this activity come from the wrapped context.
        super.attachBaseContext(LanguageHelper.rightLanguageContext(base));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theft_activity_layout);
        // Binding must come after setContentView so the annotated views exist. initUIComponents
        // still looks several of them up again by id.
        ButterKnife.bind(this);

        initUIComponents();

        Commun.checkStartOnboardings(this, IntroScreenAdapter.AvailableModules.theft, IntroScreenAdapter.StyleToUse.module, null);

        // The optional extra "IMPRINT_INTENT" must really be an Intent. It is stored both in
        // DataStorage and on this activity so the info button in the action bar can open it.
        if ((getIntent() != null) && (getIntent().getExtras() != null) && (getIntent().getExtras()
                .get("IMPRINT_INTENT") instanceof Intent)) {
            final Intent in = (Intent) getIntent().getExtras().get("IMPRINT_INTENT");
            DataStorage.setDisclaimerIntent(in);
            setDisclaimerIntent(in);
        }

        // MapView needs its lifecycle calls forwarded. onCreate here pairs with onResume and
        // onDestroy below. getMapAsync then delivers the map to onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        if (BuildingConfig.isAnyDev()) {
            Log.e("PARK-General#" + 3060, "onCreate");
        }
    }

    @Override
    public final void onDestroy() {
        // The null check guards against onDestroy running when binding never set the map view.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (BuildingConfig.isAnyDev()) {
            Log.e("PARK-General#" + 3060, "onResume");
        }
        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmTheftOverviewStart.name(), null,
                GeneralAnalyticsManager.Service.AdobeState);
        // Makes the switch clickable again in case the screen was left while a request had it
        // disabled.
        switchController.setClickable(true);

        // Refreshes the profile on every resume. A profile with status "TheftRecoveryStarted"
        // sends the user to the recovery screen. Otherwise the map is redrawn only when onMapReady
        // has already run; on first start the onGlobalLayout path loads the profile instead.
        GeneralV2Manager.getDriverProfile(this, DataStorage.getDriverID(this), new DriverProfileOnResultCallback() {
            @Override
            public void onGetDriverProfile(final DriverProfile profile) {
                DataStorage.DRIVER_PROFILE = profile;
                if (BuildingConfig.isAnyDev()) {
                    Log.e("PARK-General#" + 3060, "driver profile received");
                }
                if ("TheftRecoveryStarted".equalsIgnoreCase(DataStorage.DRIVER_PROFILE.getStatus())) {
                    if (BuildingConfig.isAnyDev()) {
                        Log.e("PARK-General#" + 3060, "start theft");
                    }
                    startTheftActivity();
                    return;
                }
                if (googleMap != null) {
                    driverProfileCounter = 0;
                    dismissLoadingScreen();
                    onGetDriverProfileSuccess(profile);
                }
            }

            @Override
            public void onGetDriverProfileFailure(final String errorCode) {
                // Failures of this resume-time request are not acted on. The 401 retry in
                // onGetDriverProfileFailure applies only to requests that pass this activity as
                // the callback.
                errorCode.isEmpty();
            }
        });
        // Reads the statically cached profile at this moment, not the answer of the request just
        // started. With no cached profile a generic error dialog is shown, and its OK button
        // closes the screen.
        if (DataStorage.DRIVER_PROFILE == null) {
            if (BuildingConfig.isAnyDev()) {
                Log.e("PARK-General#" + 3060, "driver profile is null");
            }
            Commun.buildAlertDialog(
                this, R.style.park_AlertDialogCustom, null, getResources().getString(R.string.spot_general_error),
                getResources().getString(R.string.general_ok), null, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        Commun.dismissCustomAlertFragment(GeoFenceOverviewActivity.this);
                        finish();
                    }
                }, null
            );
        }

        if (mapView != null) {
            mapView.onResume();
        }
        setNavigationBarText(getString(R.string.theft_theft));

        // Registration here pairs with unregisterReceiver in onPause, so geofence-left broadcasts
        // are handled only while the screen is resumed.
        isActivityVisible = true;
        LocalBroadcastManager.getInstance(this).registerReceiver(geofenceLeftReceiver, new IntentFilter("action_theft_geofence_left"));
    }

    /**
     * A theft push that arrives while this screen is visible reloads the geofence and the car
     * position.
     */
    private final BroadcastReceiver geofenceLeftReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The broadcast can arrive before the map is ready or before any profile exists. Both
            // are needed by loadAndShowGeoFence, so without them the broadcast is ignored.
            if (googleMap != null && DataStorage.DRIVER_PROFILE != null) {
                loadAndShowGeoFence();
            }
        }
    };

    /**
     * Opens the recovery screen with all of this activity's extras, including "IMPRINT_INTENT".
     * finish() removes this screen so that back does not return to it.
     */
    private void startTheftActivity() {
        if (BuildingConfig.isAnyDev()) {
            Log.e("PARK-General#" + 3060, "start theft activity");
        }
        dismissLoadingScreen();
        final Intent in = new Intent(getApplicationContext(), TheftRecoveryActivity.class);
        if ((getIntent() != null) && (getIntent().getExtras() != null)) {
            in.putExtras(getIntent().getExtras());
        }

        startActivity(in);
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (BuildingConfig.isAnyDev()) {
            Log.e("PARK-General#" + 3060, "on pause called");
        }
        // Sends the analytics event for leaving the overview.
        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmTheftOverviewLeft.name(), null,
                GeneralAnalyticsManager.Service.AdobeAction);
        isActivityVisible = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(geofenceLeftReceiver);
        // Cancels every in-flight call on the shared OkHttp client, not only this screen's, so
        // late answers do not reach paused views.
        if (NewServiceCallManager.okHttpClient != null) {
            NewServiceCallManager.okHttpClient.dispatcher().cancelAll();
        }
        // Removes the map overlays. onResume and the following profile load draw them again.
        clearTheMapFromWidgets();
    }

    @Override
    public final void onBackPressed() {
        // When a radius edit is still waiting for its delayed save, the pending post is cancelled
        // and the geofence is saved at once. The screen then closes on success or on failure, with
        // a network dialog when the error is null. Without a pending edit, back behaves normally.
        if ((worker != null) && hasWorkerACallback) {
            worker.removeCallbacksAndMessages(null);
            showLoadingScreen();
            GeofenceV2Manager.activateGeofence(getApplicationContext(),
                DataStorage.DRIVER_PROFILE.getOwnedVehicles().isEmpty() ? "" : DataStorage.DRIVER_PROFILE.getOwnedVehicles().get(0),
                actualGeofence, new GeofenceOnResultCallback() {
                    @Override
                    public void onResponse(final GeofneceResponse geofenceResponse) {
                        hasWorkerACallback = false;
                        dismissLoadingScreen();
                        finish();
                    }

                    @Override
                    public void onCarResponse(final LastPositionResponse lastPositionResponse) {
                        dismissLoadingScreen();
                        finish();
                    }

                    @Override
                    public void onFailure(final GeoCallBackError geoCallBackError) {
                        hasWorkerACallback = false;
                        if (geoCallBackError == null) {
                            Commun.buildNetworkAlertDialog(GeoFenceOverviewActivity.this);
                        }
                        dismissLoadingScreen();
                        finish();
                    }
                }
            );
        } else {
            super.onBackPressed();
        }
    }

    /**
     * googleMap.clear() already removes all markers, circles and polylines. The explicit removes
     * are harmless repeats, and clearDashedLine also drops the polyline reference so the next
     * drawDashedLeg creates a new one.
     */
    private void clearTheMapFromWidgets() {
        if (googleMap != null) {
            googleMap.clear();
            removeMarker(geoFenceCarMarker);
            removeMarker(geoFenceMarker);
            removeMarker(geoFenceCircle);
            clearDashedLine();
        }
    }

    /**
     * Null-safe removal used for the fence circle, which may not have been drawn yet.
     */
    private void removeMarker(final Circle circle) {
        if (circle != null) {
            circle.remove();
        }
    }

    private void removeMarker(final Marker marker) {
        if (marker != null) {
            marker.remove();
        }
    }

    private void initUIComponents() {
        if (BuildingConfig.isAnyDev()) {
            Log.e("PARK-General#" + 3060, "init ui");
        }
        loaderScreen = findViewById(R.id.loaderView);

        // Replaces the action bar title with a custom view that holds a profile button and an info
        // button. The Toolbar insets and padding are set to zero so the custom view fills the full
        // width.
        final ActionBar bar = getSupportActionBar();
        switchController = findViewById(R.id.theft_switch_controller);
        if (bar != null) {
            bar.setDisplayShowCustomEnabled(true);
            bar.setDisplayShowTitleEnabled(false);
            bar.setCustomView(R.layout.action_bar_back_title_info);

            bar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.daimler_text_dark_grey, null)));
            findViewById(R.id.actionBarProfileBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    startActivity(getProfileIntent());
                }
            });
            findViewById(R.id.actionBarInfoBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    startActivity(getDisclaimerIntent());
                }
            });

            final Toolbar parent = (Toolbar) bar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
            parent.setPadding(0, 0, 0, 0);
        }

        // The red button style marks a profile whose status is "geoFenceLeft" case-insensitively.
        // onGetDriverProfileSuccess and the theft failure path update the style later.
        mainButton = findViewById(R.id.theftBtn);
        // This reads the cached profile. Without one the normal button style is used until the
        // profile is loaded.
        if (DataStorage.DRIVER_PROFILE != null && "geoFenceLeft".equalsIgnoreCase(DataStorage.DRIVER_PROFILE.getStatus())) {
            mainButton.setBackgroundResource(R.drawable.spot_main_moovel_btn_red);
        } else {
            mainButton.setBackgroundResource(R.drawable.spot_main_moovel_btn);
        }

        distanceLabel = findViewById(R.id.distanceLabel);
        // Keeps the bound map view if binding found it, and only falls back to findViewById
        // otherwise.
        if (mapView == null) {
            mapView = findViewById(R.id.geoFenceOverviewMap);
        }
        // Starting recovery must not lose an unsaved radius. With a save pending, the geofence is
        // saved first and recovery starts only if the save succeeds. A failure shows the generic
        // dialog when an error object exists and the network dialog when it is null.
        mainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showLoadingScreen();
                if ((worker != null) && hasWorkerACallback) {
                    worker.removeCallbacksAndMessages(null);
                    GeofenceV2Manager.activateGeofence(GeoFenceOverviewActivity.this.getApplicationContext(),
                        DataStorage.DRIVER_PROFILE.getOwnedVehicles().isEmpty() ? "" : DataStorage.DRIVER_PROFILE.getOwnedVehicles()
                            .get(0),
                        actualGeofence, new GeofenceOnResultCallback() {
                            @Override
                            public void onResponse(final GeofneceResponse geofenceResponse) {
                                hasWorkerACallback = false;
                                initiateTheftRecovery();
                            }

                            @Override
                            public void onFailure(final GeoCallBackError callBackError) {
                                hasWorkerACallback = false;
                                dismissLoadingScreen();
                                if (callBackError != null) {
                                    Commun.buildAlertDialog(
                                        GeoFenceOverviewActivity.this, R.style.park_AlertDialogCustom, null,
                                        getResources().getString(R.string.spot_general_error),
                                        getResources().getString(R.string.general_ok), null,
                                        new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    Commun.dismissCustomAlertFragment(GeoFenceOverviewActivity.this);
                                                }
                                            }, null
                                    );
                                } else {
                                    Commun.buildNetworkAlertDialog(GeoFenceOverviewActivity.this);
                                }
                            }

                            @Override
                            public void onCarResponse(final LastPositionResponse lastPositionResponse) {
                            }
                        }
                    );
                } else {
                    initiateTheftRecovery();
                }
            }
        });
    }

    /**
     * The first owned vehicle, or "" when there is none, is used as the vehicle id. Success stores
     * the response in DataStorage and opens the recovery screen. Failure restores the normal
     * button look and text and shows a dialog, generic for a non-null message and network for
     * null. Without a cached profile nothing is sent and the loader stays visible.
     */
    private void initiateTheftRecovery() {
        if (BuildingConfig.isAnyDev()) {
            Log.e("PARK-General#" + 3060, "initiate theft");
        }

        // Sends the analytics event for a started theft case.
        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmTheftCaseInitiated.name(), null,
                GeneralAnalyticsManager.Service.AdobeAction);
        if (DataStorage.DRIVER_PROFILE != null) {
            final String vin = DataStorage.DRIVER_PROFILE.getOwnedVehicles().isEmpty() ? "" : DataStorage.DRIVER_PROFILE.getOwnedVehicles().get(0);
            DataStorage.DRIVER_PROFILE.getDriverId();
            TheftV2Manager.InitiateTheftRecoveryResponse(GeoFenceOverviewActivity.this.getApplicationContext(), vin,
                new TheftOnResultCallback() {
                    @Override
                    public void onResponse(final InitiateTheftRecoveryResponse theftRecoveryResponse) {
                        DataStorage.theftRecoveryResponse = theftRecoveryResponse;
                        startTheftActivity();
                    }

                    @Override
                    public void onStreameResponse(final ResponseBody responseBody) {
                    }

                    @Override
                    public void onFailure(final String errorMessage) {
                        dismissLoadingScreen();
                        mainButton.setBackgroundResource(R.drawable.spot_main_moovel_btn);
                        mainButton.setText(getString(R.string.theft_initiate_recovery));
                        if (errorMessage != null) {
                            Commun.buildAlertDialog(
                                GeoFenceOverviewActivity.this, R.style.park_AlertDialogCustom, null,
                                getResources().getString(R.string.spot_general_error),
                                getResources().getString(R.string.general_ok), null,
                                new View.OnClickListener() {
                                        @Override
                                        public void onClick(final View v) {
                                            Commun.dismissCustomAlertFragment(GeoFenceOverviewActivity.this);
                                        }
                                    }, null
                            );
                        } else {
                            Commun.buildNetworkAlertDialog(GeoFenceOverviewActivity.this);
                        }
                    }
                }
            );
        }
    }

    @Override
    public final void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;

        if (BuildingConfig.isAnyDev()) {
            Log.e("PARK-General#" + 3060, "map ready");
        }
        // The layout listener runs onGlobalLayout once the map view is laid out. That callback
        // then moves the camera and starts the profile load, so everything that follows works on a
        // sized map.
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // All gestures and map controls are turned off, so the map cannot be panned or zoomed. The
        // radius is changed only through the touch overlay and the handle drag set up in
        // drawGeofence.
        this.googleMap.getUiSettings().setZoomControlsEnabled(false);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.getUiSettings().setRotateGesturesEnabled(false);
        this.googleMap.getUiSettings().setScrollGesturesEnabled(false);
        this.googleMap.getUiSettings().setTiltGesturesEnabled(false);
        this.googleMap.getUiSettings().setZoomGesturesEnabled(false);
        final UiSettings locationButtonSettings = this.googleMap.getUiSettings();
        locationButtonSettings.setMyLocationButtonEnabled(false);
        final UiSettings compassSettings = this.googleMap.getUiSettings();
        compassSettings.setCompassEnabled(false);

        try {
            // Loads the custom style from a raw resource. A style that fails to parse or cannot be
            // found is only logged, and the map keeps its default style.
            final boolean success = this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json));
            if (!success) {
                Log.e("", "Style parsing failed.");
            } else {
                Log.e("", "Style parsing success.");
            }
        } catch (final Resources.NotFoundException e) {
            Log.e("", "Can't find style. Error: ", e);
        }
    }

    @Override
    public final void onClick(final View v) {

    }

    @Override
    public final void onGlobalLayout() {
        // Removing the listener first makes this body run once per registration, since global
        // layout events fire again on every layout pass.
        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Fixed wide starting view at zoom 5.5, shown until the fence and car bounds are known.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(51.0454991, 10.1906870), 5.5f));
        loadDriverProfile();
    }

    private void loadDriverProfile() {
        // Records in the shared StateMachine which theft step is running before the request goes
        // out.
        StateMachine.current_theft_function = StateMachine.TheftFunctions.driverProfile;
        showLoadingScreen();

        // The first request here sets the counter to 1. Each 401 that leads to a token refresh
        // adds 1 and retries, until the counter reaches 5: 1→2, 2→3, 3→4, 4→5, which is four
        // retries, and then an error is shown.
        driverProfileCounter++;
        GeneralV2Manager.getDriverProfile(this, DataStorage.getDriverID(this), this);
    }

    @Override
    public final void onGetDriverProfile(final DriverProfile profile) {
        DataStorage.DRIVER_PROFILE = profile;
        if (BuildingConfig.isAnyDev()) {
            Log.e("PARK-General#" + 3060, "get driver profile");
        }
        if ("TheftRecoveryStarted".equalsIgnoreCase(DataStorage.DRIVER_PROFILE.getStatus())) {
            startTheftActivity();
            return;
        }
        driverProfileCounter = 0;
        dismissLoadingScreen();
        onGetDriverProfileSuccess(profile);
    }

    @Override
    public final void onGetDriverProfileFailure(final String errorCode) {
        // Only a "401" error code (case-insensitive) triggers a token refresh and a retry. Any
        // other code, or a failed refresh, hides the loader and shows a connection problem
        // message.
        if (errorCode.equalsIgnoreCase("401")) {
            StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                @Override
                public void tokenRefreshed(final String wat) {
                    Commun.setToken(getApplicationContext(), wat);
                    // Retries only while the counter has not reached 5. The new token is stored
                    // through Commun.setToken before the retried call so the request can use it.
                    if (driverProfileCounter != 5) {
                        driverProfileCounter++;
                        GeneralV2Manager.getDriverProfile(
                            GeoFenceOverviewActivity.this, DataStorage.getDriverID(getApplicationContext()), GeoFenceOverviewActivity.this
                        );
                    } else {
                        driverProfileCounter = 0;
                        dismissLoadingScreen();
                        AppUtils.showErrorMessage(GeoFenceOverviewActivity.this, getString(R.string.general_connection_problem));
                    }
                }

                @Override
                public void tokenRefreshError() {
                    driverProfileCounter = 0;
                    dismissLoadingScreen();
                    AppUtils.showErrorMessage(GeoFenceOverviewActivity.this, getString(R.string.general_connection_problem));
                }
            }, getApplicationContext());
        } else {
            dismissLoadingScreen();
            AppUtils.showErrorMessage(this, getString(R.string.general_connection_problem));
        }
    }

    private void onGetDriverProfileSuccess(final DriverProfile profile) {
        driverProfileCounter = 0;
        DataStorage.DRIVER_PROFILE = profile;

        // Profile status "geoFenceLeft" gives the alert (once), the red button and a red circle
        // later. Any other status removes an old circle and restores the normal button before the
        // fence is fetched again.
        if (isGeofenceLeft()) {
            if (!isGeofenceLeftShown) {
                isGeofenceLeftShown = true;
                Commun.buildAlertDialog(
                    this, R.style.park_AlertDialogCustom, getString(R.string.theft_notify_message_geofence_left),
                    getString(R.string.theft_geofence_left_note2) + "\n\n\n" + getString(R.string.theft_geofence_left_note3),
                    getResources().getString(R.string.general_ok), null, new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            Commun.dismissCustomAlertFragment(GeoFenceOverviewActivity.this);
                        }
                    }, null
                );
            }
            mainButton.setBackgroundResource(R.drawable.spot_main_moovel_btn_red);
        } else {
            if (geoFenceCircle != null) {
                geoFenceCircle.remove();
            }
            mainButton.setBackgroundResource(R.drawable.spot_main_moovel_btn);
        }

        loadAndShowGeoFence();
    }

    /**
     * Starts the fence and car reload: the loader is shown and the map is cleared. dashedLine is
     * set to null because clear() removed the polyline, so drawDashedLeg must create a new one.
     * Needs a cached profile and a ready map.
     */
    private void loadAndShowGeoFence() {
        if (BuildingConfig.isAnyDev()) {
            Log.e("PARK-General#" + 3060, "load geofence");
        }
        loaderScreen.showLoader();
        googleMap.clear();
        dashedLine = null;

        vin = DataStorage.DRIVER_PROFILE.getOwnedVehicles().isEmpty() ? "" : DataStorage.DRIVER_PROFILE.getOwnedVehicles().get(0);
        StateMachine.current_theft_function = StateMachine.TheftFunctions.geofence;

        // Answer handler for the delayed radius save. It does not redraw, because the map already
        // shows the radius the user picked. A null error means a network problem and shows the
        // network dialog.
        geoSimpleCallback = new GeofenceOnResultCallback() {
            @Override
            public void onResponse(final GeofneceResponse geofenceResponse) {
                actualGeofence = geofenceResponse;
                switchController.setClickable(true);
                hasWorkerACallback = false;
            }

            @Override
            public void onCarResponse(final LastPositionResponse lastPositionResponse) {
            }

            @Override
            public void onFailure(final GeoCallBackError callBackError) {
                switchController.setClickable(true);
                hasWorkerACallback = false;
                if (callBackError == null) {
                    Commun.buildNetworkAlertDialog(GeoFenceOverviewActivity.this);
                }
            }
        };

        geoCallback = new GeofenceOnResultCallback() {
            @Override
            public void onResponse(final GeofneceResponse geofenceResponse) {
                // Status "active" (case-insensitive) raises radii under 300 m to 300 before
                // drawing, so a 120 m fence from the server is shown and saved as 300 m. The
                // switch is then set to match the status. Whatever the status, the car position is
                // requested next and the switch listener is attached again.
                if (isActivityVisible) {
                    actualGeofence = geofenceResponse;
                    switchController.setClickable(true);
                    if ((actualGeofence.getStatus() != null) && actualGeofence.getStatus().equalsIgnoreCase("active")) {
                        if (actualGeofence.getRadius() < 300) {
                            actualGeofence.setRadius(300);
                        }
                        drawGeofence();
                        if (!switchController.isChecked()) {
                            switchController.setChecked(true);
                        }
                    }
                    if (switchController.isChecked() && (actualGeofence.getStatus() != null) &&
                        !actualGeofence.getStatus().equalsIgnoreCase("active")) {
                        switchController.setChecked(false);
                    }
                    GeofenceV2Manager.carLastPosition(GeoFenceOverviewActivity.this.getApplicationContext(), vin, geoCallback);

                    setSwitchAction();
                }
            }

            @Override
            public void onCarResponse(final LastPositionResponse lastPositionResponse) {
                // Reuses the car marker when it still exists and makes a new one when it is null
                // or was removed by googleMap.clear(). When the fence has been left, the camera
                // first fits the fence and then, once that animation ends, fits car and fence
                // together.
                if (isActivityVisible) {
                    carPosition = lastPositionResponse;
                    if ((lastPositionResponse != null) && (lastPositionResponse.getGeo() != null)) {
                        final LatLng latLng = new LatLng(lastPositionResponse.getGeo().getLat(), lastPositionResponse.getGeo().getLon());
                        if ((geoFenceCarMarker == null) || geoFenceCarMarker.isRemoved()) {
                            MarkerOptions options = new MarkerOptions().position(latLng);
                            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.spottheft_smart_pin));
                            options.draggable(false);
                            geoFenceCarMarker = googleMap.addMarker(options);
                        } else {
                            geoFenceCarMarker.setPosition(latLng);
                        }
                        if ("geoFenceLeft".equalsIgnoreCase(DataStorage.DRIVER_PROFILE.getStatus()) && (actualGeofence != null)) {
                            LatLngBounds.Builder builder = AppUtils.toBuilderBounds(new LatLng(actualGeofence.getCentralPoint().getLat(),
                                    actualGeofence.getCentralPoint().getLon()), AppUtils.dpsToPixels(getApplicationContext(), PATTERN_DASH_LENGTH_PX)
                            );
                            builder = AppUtils.addToBuilderBoundCircle(
                                new LatLng(actualGeofence.getCentralPoint().getLat(), actualGeofence.getCentralPoint().getLon()),
                                actualGeofence.getRadius(), builder
                            );
                            final int padding = AppUtils.dpsToPixels(getApplicationContext(), PATTERN_DASH_LENGTH_PX); // offset from edges of the map in dp
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding), new GoogleMap.CancelableCallback() {
                                @Override
                                public void onFinish() {
                                    zoomToGeofenceAndCar();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else {
                            zoomToGeofenceAndCar();
                        }
                        dismissLoadingScreen();
                    }
                }
            }

            @Override
            public void onFailure(final GeoCallBackError callBackError) {
                // A non-null error goes to the retry banner. A null error means no server answer
                // and shows the network dialog.
                if (callBackError != null) {
                    onFailureActionForGeofence(callBackError);
                } else {
                    Commun.buildNetworkAlertDialog(GeoFenceOverviewActivity.this);
                }
            }
        };

        GeofenceV2Manager.getGeofence(getApplicationContext(), vin, geoCallback);
    }

    /**
     * Only acts while the screen is visible. When the geofence fetch failed, the car position is
     * still requested so the car can be shown. The error banner retries the call named in the
     * error on tap, using the two-argument activateGeofence variant without the geofence body.
     */
    private void onFailureActionForGeofence(final GeoCallBackError callBackError) {
        if (isActivityVisible) {
            switchController.setClickable(true);
            if (callBackError.getGeoCallMade() == GeoCallBackError.GeoCallMade.GetGeofence) {
                GeofenceV2Manager.carLastPosition(getApplicationContext(), vin, geoCallback);
            }
            final TextView errorText = findViewById(R.id.theftErrorToast);
            errorText.setVisibility(View.VISIBLE);
            // Tapping the error message retries the call that failed
            errorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    errorText.setVisibility(View.GONE);
                    switch (callBackError.getGeoCallMade()) {
                        case GetGeofence:
                            GeofenceV2Manager.getGeofence(getApplicationContext(), vin, geoCallback);
                            break;
                        case DeActivateGeofence:
                            GeofenceV2Manager.deActivateGeofence(getApplicationContext(), vin, geoCallback);
                            break;
                        case ActivateGeofence:
                            GeofenceV2Manager.activateGeofence(getApplicationContext(), vin, geoCallback);
                            break;
                        case CarLastPosition:
                            GeofenceV2Manager.carLastPosition(getApplicationContext(), vin, geoCallback);
                            break;
                        default:
                            break;
                    }
                }
            });
            dismissLoadingScreen();
        }
    }

    private void zoomToGeofenceAndCar() {
        // Bounds always include the car marker, and include the fence circle only when a circle
        // exists and the status is "active". Needs a car marker, so it is called only after one
        // has been placed.
        LatLngBounds.Builder builder = AppUtils.toBuilderBounds(
            new LatLng(geoFenceCarMarker.getPosition().latitude, geoFenceCarMarker.getPosition().longitude),
            AppUtils.dpsToPixels(getApplicationContext(), PATTERN_DASH_LENGTH_PX)
        );
        if ((geoFenceCircle != null) && (actualGeofence != null) && actualGeofence.getStatus().equalsIgnoreCase("active")) {
            builder = AppUtils.addToBuilderBoundCircle(geoFenceCircle.getCenter(), actualGeofence.getRadius(), builder);
        }
        final LatLngBounds bounds = builder.build();
        final int padding = AppUtils.dpsToPixels(getApplicationContext(), PATTERN_DASH_LENGTH_PX); // offset from edges of the map in dp
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
    }

    /**
     * The old listener is removed before a new one is set, so calling this again after each reload
     * still leaves exactly one listener on the switch.
     */
    private void setSwitchAction() {
        switchController.setClickable(true);
        switchController.setOnCheckedChangeListener(null);
        switchController.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // Toggles are ignored until the car position is known, because switching on
                // centres the fence on the car.
                if ((carPosition == null) || (carPosition.getGeo() == null)) {
                    return;
                }
                // Sends the analytics event for switching the geofence on or off, together with
                // the current profile status.
                GeneralAnalyticsManager.sendAnalyticsData(
                    isChecked ? GeneralAnalyticsManager.Adobe.ibmTheftGeoFenceActivated.name() :
                        GeneralAnalyticsManager.Adobe.ibmTheftGeoFenceDeactivated.name(),
                    AdobeDataHelper.getTheftStatusData(DataStorage.DRIVER_PROFILE.getStatus()), GeneralAnalyticsManager.Service.AdobeAction
                );
                if (isChecked) {
                    // Switching on only sends a request when the fence is not already active. The
                    // centre is moved to the car's current position, and the switch stays disabled
                    // until geoCallback answers and makes it clickable again.
                    if ((actualGeofence != null) && !actualGeofence.getStatus().equalsIgnoreCase("active")) {
                        if (carPosition != null) {
                            actualGeofence.setCentralPoint(
                                new GeneralGeometry(carPosition.getGeo().getLat(), carPosition.getGeo().getLon())
                            );
                        }
                        GeofenceV2Manager.activateGeofence(GeoFenceOverviewActivity.this, vin, actualGeofence, geoCallback);
                        switchController.setClickable(false);
                    }
                    deactivateClicked = false;
                } else {
                    // Switching off cancels any pending radius save, hides the label and clears
                    // the map before the deactivate request goes out.
                    if (worker != null) {
                        worker.removeCallbacksAndMessages(null);
                    }
                    distanceLabel.setVisibility(View.GONE);
                    googleMap.clear();
                    final LatLng currentLatLng = new LatLng(actualGeofence.getCentralPoint().getLat(), actualGeofence.getCentralPoint().getLon()
                    );
                    final Drawable drawable = getResources().getDrawable(R.drawable.spottheft_g_marker);
                    final BitmapDescriptor markerIcon = getMarkerIconFromDrawable(drawable);
                    MarkerOptions options = new MarkerOptions().position(currentLatLng).anchor(0.5f, 0.5f);
                    options.icon(markerIcon);
                    options.draggable(true);
                    showLoadingScreen();

                    GeofenceV2Manager.deActivateGeofence(GeoFenceOverviewActivity.this, vin, new GeofenceOnResultCallback() {
                        @Override
                        public void onResponse(final GeofneceResponse geofenceResponse) {
                            if (isActivityVisible) {
                                actualGeofence = geofenceResponse;
                                GeneralV2Manager.getDriverProfile(
                                    GeoFenceOverviewActivity.this, DataStorage.getDriverID(getApplicationContext()), GeoFenceOverviewActivity.this
                                );
                                switchController.setClickable(true);
                                switchController.setChecked(false);
                                GeofenceV2Manager.carLastPosition(getApplicationContext(), vin, geoCallback);
                                setSwitchAction();
                            }
                        }

                        @Override
                        public void onCarResponse(final LastPositionResponse lastPositionResponse) {
                        }

                        @Override
                        public void onFailure(final GeoCallBackError callBackError) {
                            if (callBackError != null) {
                                onFailureActionForGeofence(callBackError);
                            } else {
                                Commun.buildNetworkAlertDialog(GeoFenceOverviewActivity.this);
                            }
                        }
                    });
                    // The local status becomes "inactive" at once, so touch edits and drawText
                    // stop before the server answers. deactivateClicked makes the next
                    // drawGeofence call return without drawing.
                    actualGeofence.setStatus("inactive");
                    switchController.setClickable(false);
                    deactivateClicked = true;
                    if ((geoFenceMarker != null) && (geoFenceCarMarker != null)) {
                        final double latDiff = geoFenceCarMarker.getPosition().longitude - geoFenceMarker.getPosition().longitude;
                        // The circle shrinks from its current radius to 0 over 400 ms while the
                        // label fades out over 410 ms. On the last frame (value 0) the camera
                        // moves to the car and the line, the handle and all overlays are removed.
                        final ValueAnimator valueAnimator = ValueAnimator.ofInt((int) geoFenceCircle.getRadius(), 0);
                        valueAnimator.setDuration(400);
                        // Shrink the circle and pull the radius marker back while collapsing the geofence
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(final ValueAnimator animation) {
                                final int value = (int) animation.getAnimatedValue();
                                final double radius = value;
                                geoFenceCircle.setRadius(radius);
                                if (geoFenceCarMarker != null) {
                                    final float lngAvg = (float) (latDiff / radius);
                                    double longitude = geoFenceCarMarker.getPosition().longitude - (lngAvg < 0.0F ? 0.0F : lngAvg);

                                    if (longitude < geoFenceCarMarker.getPosition().longitude) {
                                        longitude = geoFenceCarMarker.getPosition().longitude;
                                    }

                                    final LatLng to = new LatLng(geoFenceCarMarker.getPosition().latitude, longitude);
                                    geoFenceMarker.setPosition(to);
                                    drawDashedLeg(geoFenceCircle.getCenter(), to);
                                    if (value == 0) {
                                        LatLngBounds bounds = AppUtils.toBounds(
                                                new LatLng(geoFenceCarMarker.getPosition().latitude, geoFenceCarMarker.getPosition().longitude),
                                                AppUtils.dpsToPixels(getApplicationContext(), PATTERN_DASH_LENGTH_PX)
                                        );

                                        final int padding = AppUtils.dpsToPixels(getApplicationContext(), PATTERN_DASH_LENGTH_PX);
                                        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));

                                        clearDashedLine();
                                        geoFenceMarker.remove();

                                        clearTheMapFromWidgets();
                                    }
                                }
                            }
                        });
                        distanceLabel.animate().alpha(0.f).setDuration(410).start();
                        valueAnimator.start();
                    } else {
                        dashedLine = null;
                        if (distanceLabel != null) {
                            distanceLabel.animate().alpha(0.f).setDuration(410).start();
                        }
                    }
                }
            }
        });
    }

    /**
     * Applies the model radius to the existing circle and moves the handle to the east edge. Needs
     * both the circle and the car marker. The camera is fitted only when the fence has not been
     * left.
     */
    private void redrawGeofence() {
        final GeneralGeometry currentCenter = actualGeofence.getCentralPoint();
        final double radius = actualGeofence.getRadius();
        geoFenceCircle.setRadius(radius);

        LatLngBounds.Builder builder = AppUtils.toBuilderBounds(
            new LatLng(geoFenceCarMarker.getPosition().latitude, geoFenceCarMarker.getPosition().longitude),
            AppUtils.dpsToPixels(getApplicationContext(), PATTERN_DASH_LENGTH_PX)
        );
        if ((geoFenceCircle != null) && (actualGeofence != null) && actualGeofence.getStatus().equalsIgnoreCase("active")) {
            builder = AppUtils.addToBuilderBoundCircle(geoFenceCircle.getCenter(), actualGeofence.getRadius(), builder);
        }
        final int padding = AppUtils.dpsToPixels(getApplicationContext(), PATTERN_DASH_LENGTH_PX); // offset from edges of the map in dp
        final LatLngBounds bounds = builder.build();
        if (!"geoFenceLeft".equalsIgnoreCase(DataStorage.DRIVER_PROFILE.getStatus())) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
        }

        // The handle sits on the centre's latitude at the east edge of the circle's bounds.
        final LatLng currentLatLng = new LatLng(actualGeofence.getCentralPoint().getLat(),
            AppUtils.toBounds(new LatLng(currentCenter.getLat(), currentCenter.getLon()), radius).northeast.longitude);
        final LatLng markerLatLng = new LatLng(currentCenter.getLat(), currentCenter.getLon());

        geoFenceMarker.setPosition(currentLatLng);

        drawDashedLeg(markerLatLng, currentLatLng);
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap so it can be used as a
     * marker icon. Bitmap.createBitmap throws if the intrinsic width or height is not positive.
     */
    private BitmapDescriptor getMarkerIconFromDrawable(final Drawable drawable) {
        final Canvas canvas = new Canvas();
        final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Builds the fence from actualGeofence: circle, handle, touch overlay and car pin. Returns at
     * once, clearing the flag, for the one call that follows a switch-off.
     */
    private void drawGeofence() {
        if (deactivateClicked) {
            deactivateClicked = false;
            return;
        }

        final GeneralGeometry currentCenter = actualGeofence.getCentralPoint();
        final double radius = actualGeofence.getRadius();
        // The bounds' northeast longitude gives the circle's east edge at the centre's latitude,
        // which is where the handle is placed.
        final LatLngBounds bounds = AppUtils.toBounds(new LatLng(currentCenter.getLat(), currentCenter.getLon()), radius);

        final LatLng currentLatLng = new LatLng(actualGeofence.getCentralPoint().getLat(), bounds.northeast.longitude);
        final LatLng markerLatLng = new LatLng(actualGeofence.getCentralPoint().getLat(), actualGeofence.getCentralPoint().getLon());
        final Drawable drawable = getResources().getDrawable(R.drawable.spottheft_g_marker);
        final BitmapDescriptor markerIcon = getMarkerIconFromDrawable(drawable);
        int color;
        int alpha;
        // Red stroke and fill when the fence has been left, yellow otherwise. The fill uses the
        // matching *_alpha44 colour.
        if (isGeofenceLeft()) {
            color = ContextCompat.getColor(this, R.color.daimler_red);
            alpha = ContextCompat.getColor(
                this, R.color.daimler_red_alpha44
            );
        } else {
            color = ContextCompat.getColor(
                this, R.color.daimler_yellow
            );
            alpha = ContextCompat.getColor(
                this, R.color.daimler_yellow_alpha44
            );
        }

        // A fence that has been left gets no handle and no touch editing. Only a fence in the
        // normal state can be resized.
        if (!"geoFenceLeft".equalsIgnoreCase(DataStorage.DRIVER_PROFILE.getStatus())) {
            MarkerOptions options = new MarkerOptions().position(currentLatLng).anchor(0.5f, 0.5f);
            options.icon(markerIcon);
            options.draggable(true);

            if (geoFenceMarker != null) {
                geoFenceMarker.remove();
            }

            geoFenceMarker = googleMap.addMarker(options);
            googleMap.setOnMarkerDragListener(markerDragListener);

            findViewById(R.id.clickableMap).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, final MotionEvent event) {
                    // Touch edits apply only to an active fence. The touch x is mapped to a map
                    // position at the vertical centre of the overlay view. The radius changes only
                    // when that point is east of the centre, and is clamped to 300–100000 m: 150 m
                    // gives 300, 2500 m gives 2500 and 150 km gives 100000.
                    if (actualGeofence.getStatus().equalsIgnoreCase("active")) {
                        if (worker != null) {
                            worker.removeCallbacksAndMessages(null);
                            hasWorkerACallback = false;
                        }
                        final int viewHeight = (int) v.getY() + (v.getHeight() / 2);
                        final LatLng latLng = googleMap.getProjection().fromScreenLocation(new Point((int) event.getX(), viewHeight));
                        geoFenceMarker.setPosition(latLng);

                        final Location centerPoint = new Location("");
                        centerPoint.setLatitude(actualGeofence.getCentralPoint().getLat());
                        centerPoint.setLongitude(actualGeofence.getCentralPoint().getLon());
                        final Location newCenter = new Location("");
                        newCenter.setLatitude(geoFenceMarker.getPosition().latitude);
                        newCenter.setLongitude(geoFenceMarker.getPosition().longitude);
                        if (centerPoint.getLongitude() < newCenter.getLongitude()) {
                            if (centerPoint.distanceTo(newCenter) < 300) {
                                actualGeofence.setRadius(300);
                                geoFenceCircle.setRadius(300);
                            } else if (centerPoint.distanceTo(newCenter) > 100000) {
                                actualGeofence.setRadius(100000);
                                geoFenceCircle.setRadius(100000);
                            } else {
                                actualGeofence.setRadius(centerPoint.distanceTo(newCenter));
                                geoFenceCircle.setRadius(centerPoint.distanceTo(newCenter));
                            }
                        }

                        redrawGeofence();

                        // Each touch cancels the previous post and queues a new save 3 s later.
                        // Touches at 0 s, 1 s and 2 s therefore save once, at 5 s, using the
                        // latest actualGeofence.
                        hasWorkerACallback = true;

                        // Save the new radius once the user has stopped adjusting it for a while
                        worker.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GeofenceV2Manager.activateGeofence(
                                    GeoFenceOverviewActivity.this.getApplicationContext(), vin, actualGeofence, geoSimpleCallback
                                );
                                switchController.setClickable(false);
                                hasWorkerACallback = false;
                            }
                        }, 3000);
                    }
                    // Returning false leaves the touch event unconsumed.
                    return false;
                }
            });
        }
        final CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(new LatLng(currentCenter.getLat(), currentCenter.getLon()));
        circleOptions.strokeWidth(AppUtils.dpsToPixels(this, 2));
        // When the fence is not left, the circle starts at 1 m and is grown by the animation
        // below. When it has been left, the circle is drawn at its full radius at once.
        circleOptions.radius(isGeofenceLeft() ? radius : 1);
        circleOptions.strokeColor(color);
        circleOptions.fillColor(alpha);

        if (geoFenceCircle != null) {
            geoFenceCircle.remove();
        }
        geoFenceCircle = googleMap.addCircle(circleOptions);

        if (!isGeofenceLeft()) {
            // Over 800 ms the value runs from 1 to 1000, and each frame sets the radius to
            // radius/1000·value and moves the handle the same share toward the east edge. With
            // radius 2000 and value 250, the circle is 500 m and the handle sits a quarter of the
            // way. At 1000 the full radius is set, the camera fits the circle and the label fades
            // in.
            final ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 1000);
            valueAnimator.setDuration(800);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    if (value == 1000) {
                        geoFenceCircle.setRadius(radius);
                        final LatLngBounds bounds = AppUtils.toBounds(new LatLng(currentCenter.getLat(), currentCenter.getLon()), radius);

                        final int padding = AppUtils.dpsToPixels(getApplicationContext(), PATTERN_DASH_LENGTH_PX);
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
                        if (distanceLabel != null) {
                            distanceLabel.animate().alpha(1.f).setDuration(1810).start();
                        }
                    } else {
                        geoFenceCircle.setRadius((radius / 1000) * value);
                        final double lngDifference = bounds.northeast.longitude - currentCenter.getLon();
                        final double lngAvg = (lngDifference / 1000) * value;
                        final LatLng to = new LatLng(currentCenter.getLat(), currentCenter.getLon() + lngAvg);
                        if (geoFenceMarker != null) {
                            geoFenceMarker.setPosition(to);
                        }
                        drawDashedLeg(markerLatLng, to);
                    }
                }
            });
            valueAnimator.start();
        }
        // Adds the car pin only when the car position is known and no marker reference exists yet.
        // onCarResponse moves or recreates it later.
        if ((carPosition != null) && (geoFenceCarMarker == null)) {
            MarkerOptions options = new MarkerOptions().position(
                new LatLng(carPosition.getGeo().getLat(), carPosition.getGeo().getLon()));
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.spottheft_smart_pin));
            options.draggable(false);
            geoFenceCarMarker = googleMap.addMarker(options);
        }
        dismissLoadingScreen();
    }

    /**
     * Handle drag listener. Each step pins the marker to the centre's latitude, so it moves only
     * east–west, and sets the radius to the distance from the centre, clamped to 300–100000 m.
     * Unlike the touch path, a position west of the centre also sets the radius.
     */
    GoogleMap.OnMarkerDragListener markerDragListener = new GoogleMap.OnMarkerDragListener() {
        @Override
        public void onMarkerDragStart(final Marker marker) {
            marker.setPosition(new LatLng(actualGeofence.getCentralPoint().getLat(), marker.getPosition().longitude));
        }

        @Override
        public void onMarkerDrag(final Marker marker) {
            marker.setPosition(new LatLng(actualGeofence.getCentralPoint().getLat(), marker.getPosition().longitude));

            final Location centerPoint = new Location("");
            centerPoint.setLatitude(actualGeofence.getCentralPoint().getLat());
            centerPoint.setLongitude(actualGeofence.getCentralPoint().getLon());
            final Location newCenter = new Location("");
            newCenter.setLatitude(marker.getPosition().latitude);
            newCenter.setLongitude(marker.getPosition().longitude);
            if (centerPoint.distanceTo(newCenter) < 300) {
                actualGeofence.setRadius(300);
                geoFenceCircle.setRadius(300);
            } else if (centerPoint.distanceTo(newCenter) > 100000) {
                actualGeofence.setRadius(100000);
                geoFenceCircle.setRadius(100000);
            } else {
                actualGeofence.setRadius(centerPoint.distanceTo(newCenter));
                geoFenceCircle.setRadius(centerPoint.distanceTo(newCenter));
            }
            // While dragging, the camera follows the growing or shrinking circle with 80 dp
            // padding, but not when the fence has been left.
            if (!"geoFenceLeft".equalsIgnoreCase(DataStorage.DRIVER_PROFILE.getStatus())) {
                final CameraUpdate up = CameraUpdateFactory.newLatLngBounds(
                        AppUtils.toBounds(
                                new LatLng(actualGeofence.getCentralPoint().getLat(), actualGeofence.getCentralPoint().getLon()),
                                actualGeofence.getRadius()
                        ), AppUtils.dpsToPixels(getApplicationContext(), 80)
                );
                googleMap.animateCamera(up);
            }
        }

        @Override
        public void onMarkerDragEnd(final Marker marker) {
            // On release the handle snaps back onto the centre's latitude, and redrawGeofence
            // lines up the circle, line and label with the final radius.
            marker.setPosition(new LatLng(actualGeofence.getCentralPoint().getLat(), marker.getPosition().longitude));
            redrawGeofence();
        }
    };

    /**
     * Shows the radius as formatted text only for an active fence. It fades in over 420 ms only
     * when fully transparent, so repeated calls while dragging just update the text.
     */
    private void drawText() {
        if ((distanceLabel != null) && (actualGeofence != null) && actualGeofence.getStatus().equalsIgnoreCase("active")) {
            String formmatedDistance = AppUtils.distanceIntoString(this, actualGeofence.getRadius());
            if (distanceLabel.getAlpha() == 0.f) {
                distanceLabel.animate().alpha(1.f).setDuration(420).start();
                distanceLabel.setVisibility(View.VISIBLE);
            }
            distanceLabel.setText(formmatedDistance);
        }
    }

    /**
     * No line is drawn once the fence has been left. Otherwise the existing polyline is moved to
     * the new two points, or a black dashed 4 dp line is created when none exists. Every call also
     * refreshes the distance label.
     */
    private void drawDashedLeg(final LatLng from, final LatLng to) {
        if ("geoFenceLeft".equalsIgnoreCase(DataStorage.DRIVER_PROFILE.getStatus())) {
            return;
        }

        if (dashedLine != null) {
            final ArrayList<LatLng> points = new ArrayList<>();
            points.add(from);
            points.add(to);
            dashedLine.setPoints(points);
        } else {
            PolylineOptions options = new PolylineOptions();
            options.color(ContextCompat.getColor(this, R.color.daimler_text_black));
            options.add(from);
            options.add(to);
            options.width(Commun.getPixelsFromDps(this, 4));
            options.pattern(PATTERN_POLYGON_ALPHA);
            dashedLine = googleMap.addPolyline(options);
        }
        drawText();
    }

    /**
     * Emptying the points hides the line even if it is still on the map. Dropping the reference
     * makes the next drawDashedLeg build a new polyline.
     */
    private void clearDashedLine() {
        if (dashedLine != null) {
            dashedLine.setPoints(new ArrayList<LatLng>());
        }
        dashedLine = null;
    }

    @Override
    public final void showLoadingScreen() {
        loaderScreen.showLoader();
    }

    @Override
    public final void dismissLoadingScreen() {
        loaderScreen.hideLoader();
    }

    /**
     * Case-insensitive check of the cached profile status. It needs DataStorage.DRIVER_PROFILE to
     * be non-null, or the call throws a NullPointerException.
     */
    private boolean isGeofenceLeft() {
        return "geoFenceLeft".equalsIgnoreCase(DataStorage.DRIVER_PROFILE.getStatus());
    }
}
