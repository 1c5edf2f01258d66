/*
 * Runs the in-car map screen that shows either parking spots or fuel stations, with
 * DataStorage.getWhichManager() choosing which data manager and request path is active. onCreate
 * refreshes the login token, inflates the layout, builds the managers and restores any
 * AutoSavedState; the map, search and drawer are only set up later, when initApp leads to
 * initializeApp. Location fixes arrive in notifyLocationChange, which starts a new data request
 * after a move of more than 2000 m or on the first fix. A one-second loop in
 * updateLocationAndMarkers then keeps the camera following the car. Shared flags such as
 * movingCamera, markerClicked, markerClosed, paused and firstRun let the camera callbacks, pin
 * clicks and that loop coordinate with each other.
 */
package com.ibm.cio.be.daimler.readyTo.auto.activitys;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.transition.Slide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.apps.auto.sdk.CarActivity;
import com.google.android.apps.auto.sdk.DrawerController;
import com.google.android.apps.auto.sdk.SearchController;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.libraries.places.api.Places;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.auto.components.AutoDisclaimerView;
import com.ibm.cio.be.daimler.readyTo.auto.fragments.FilterFragment;
import com.ibm.cio.be.daimler.readyTo.auto.fragments.StationDetailsFragment;
import com.ibm.cio.be.daimler.readyTo.auto.listeners.AutoInteractionListener;
import com.ibm.cio.be.daimler.readyTo.auto.listeners.FilterScreenActionListener;
import com.ibm.cio.be.daimler.readyTo.auto.listeners.MapInteractionListener;
import com.ibm.cio.be.daimler.readyTo.auto.listeners.OnPinClickListener;
import com.ibm.cio.be.daimler.readyTo.auto.location.CarCurrentLocationChangeListener;
import com.ibm.cio.be.daimler.readyTo.auto.managers.data.AutoFuelDataManager;
import com.ibm.cio.be.daimler.readyTo.auto.managers.data.AutoParkDataManager;
import com.ibm.cio.be.daimler.readyTo.auto.managers.map.GeneralAutoMapManager;
import com.ibm.cio.be.daimler.readyTo.auto.model.AutoPinModel;
import com.ibm.cio.be.daimler.readyTo.auto.model.AutoSavedState;
import com.ibm.cio.be.daimler.readyTo.auto.search.OnSearchItemSelectedListener;
import com.ibm.cio.be.daimler.readyTo.auto.search.TextSearchManager;
import com.ibm.cio.be.daimler.readyTo.components.DaimlerSwitch;
import com.ibm.cio.be.daimler.readyTo.components.LoaderScreen;
import com.ibm.cio.be.daimler.readyTo.components.WarningContainer;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.LocationChangeNotification;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.PermissionsResultListener;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation;
import com.ibm.cio.be.daimler.readyTo.general.network.AvailableSpotsRepo;
import com.ibm.cio.be.daimler.readyTo.general.network.FuelCallManager;
import com.ibm.cio.be.daimler.readyTo.general.network.GeneralV2Manager;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.DriverProfileOnResultCallback;
import com.ibm.cio.be.daimler.readyTo.general.security.dummy.TokenManager;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.LanguageHelper;
import com.ibm.cio.be.daimler.readyTo.general.utils.MapUtilsAndConfigs;
import com.ibm.cio.be.daimler.readyTo.general.utils.ReadyToLogger;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewParkFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;


/**
 * Implements every callback the managers, fragments, search, location and DataStorage hooks need,
 * so the same instance is passed as both context and listener to each collaborator built in
 * initManagers and initLocationListener.
 */
public class ParkAndFuelMapActivity extends CarActivity implements StationDetailsFragment.SelectedStationListener, AutoInteractionListener,
        FilterScreenActionListener, MapInteractionListener, OnSearchItemSelectedListener, LocationChangeNotification, PermissionsResultListener, DataStorage.AppToAutoFilterChangeListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener {

    public static final String CURRENT = "current";
    /**
     * Window after a user-started camera move during which the update loop leaves the camera
     * alone.
     */
    private static final int UPDATE_INTERVAL_3_SECONDS = 3000;
    /**
     * Delay after the last touch before the zoom and current-location controls slide out again.
     */
    private static final int UPDATE_INTERVAL_8_SECONDS = 8000;

    // 30 km/h in m/s
    public static final float SHOW_MARKER_SPEED = 8.333333F;
    /**
     * Speed in m/s, the unit Location.getSpeed reports, below which the update loop treats the car
     * as standing and does not move the camera; 1.9 m/s is about 6.8 km/h.
     */
    private static final double minUpdateSpeed = 1.9;
    /**
     * These views are filled by ButterKnife.bind in onCreate, which runs after initManagers and
     * the saved-state restore, so callbacks that can fire early check them for null.
     */
    public @BindView(R.id.loader_screen) LoaderScreen loaderScreen;
    @BindView(R.id.filterButton) FloatingActionButton filterButton;
    @BindView(R.id.filterScreenView) FrameLayout filterScreenView;
    @BindView(R.id.currentLocationButton) FloatingActionButton currentLocationButton;
    @BindView(R.id.switchButton) DaimlerSwitch switchButton;
    @BindView(R.id.warning_container) WarningContainer warningContainer;
    @BindView(R.id.disclaimerView) AutoDisclaimerView disclaimerView;
    @BindView(R.id.zoomInBtn) ImageView zoomInBtn;
    @BindView(R.id.zoomOutBtn) ImageView zoomOutBtn;
    @BindView(R.id.loc_zoom_srb_container) RelativeLayout locZoomContainer;
    @BindView(R.id.searchAreaButton) Button searchAreaButton;
    @BindView(R.id.searchAreaButtonContainer) RelativeLayout searchAreaButtonContainer;
    @BindView(R.id.aa_search_text) TextView aa_search_text;
    @BindView(R.id.searchButtonContainer) RelativeLayout searchBoxContainer;
    @BindView(R.id.mapOrientation) FloatingActionButton mapOrientation;
    /**
     * Feeds fixes into notifyLocationChange and permission events into the permission callbacks;
     * onResume rebuilds it if it is missing.
     */
    private CarCurrentLocationChangeListener currentLocationChangeListener;
    private AutoFuelDataManager autoFuelDataManager;
    private AutoParkDataManager autoParkDataManager;
    private List<Polyline> polylines;
    private GeneralAutoMapManager generalAutoMapManager;
    /**
     * Latest fix, or the one restored from AutoSavedState; its speed and bearing drive camera
     * zoom, marker rotation and the branches of the update loop.
     */
    private Location currentLocation;
    /**
     * Position of the last automatic data request, compared against each new fix to decide when
     * the car has moved far enough to fetch again.
     */
    private Location lastRequestLocation;
    private AvailableSpotsRepo availableSpotsRepo;
    /**
     * Set before any camera move the code starts itself, so onCameraMoveStarted, onCameraMove and
     * onCameraIdle can tell those moves apart from a user pan; onCameraIdle clears it again.
     */
    private boolean movingCamera = false;
    /**
     * True while a pin's details are wanted; the update loop then frames the clicked pin instead
     * of following the car.
     */
    private boolean markerClicked = false;
    /**
     * Time in ms of the last user-started camera move, with 0 meaning none; the update loop holds
     * the camera for three seconds after it.
     */
    private Long panTime = 0L;
    /**
     * Time of the last interaction with the controls; each delayed hide check compares against it,
     * so later touches postpone hiding.
     */
    private long lastTouchtime = 0L;
    /**
     * True shows the north icon and uses moveToPositionAndZoom when following; false shows the
     * needle icon and hands the camera to updateDrivingMode.
     */
    private boolean mapOrientationNorth = true;

    private float mDeclination = 0F;
    private float[] mRotationMatrix = new float[16];

    /**
     * Set once any permission grant is reported; onResume only runs the disclaimer access check
     * after this.
     */
    private boolean permissionsGranted = false;

    private String fileName = "tempLog.txt";
    /**
     * True after the details card was closed by cancelling; the update loop then follows the car
     * without closing cards, and notifyLocationChange clears it once speed reaches 12.5 m/s.
     */
    private boolean markerClosed = false;
    private SearchController searchController;
    private TextSearchManager mTextSearchManager;
    /**
     * Target the update loop frames while details are shown; when null it falls back to the
     * current location.
     */
    private LatLng clickedMarkerLatLng = null;
    private boolean crash;
    /**
     * Both this and detailsShown suppress warnings and the search-this-area button while a panel
     * covers the map.
     */
    private boolean filterShown = false;
    private boolean detailsShown = false;
    private boolean paused = false;
    private boolean disclaimersChecked = false;
    /**
     * True from onSaveInstanceState until the next onResume, initializeApp or closeDetailsCard;
     * pin clicks are ignored meanwhile, because committing a fragment transaction after state was
     * saved throws IllegalStateException.
     */
    private boolean saveInstanceCalled = false;

    /**
     * MapView needs its lifecycle forwarded by hand, so onCreate, onResume, onPause, onLowMemory
     * and onDestroy each pass the call on.
     */
    private MapView mMapView; private FuelCallManager fuelCallManager;

    private Unbinder unbinder;

    /**
     * Park filter settings from the driver profile or the filter screen; besides the active-filter
     * check, its charging-spots-only flag alone also lights the filter icon.
     */
    private NewParkFilterSettings parkInCarFilterSettings;

    public Location getCurrentLocation() {
        return currentLocation;
    }

    private SensorManager sensorManager;
    /**
     * Handed to the map manager through getPinClickListener; pin taps come back here.
     */
    private OnPinClickListener pinClickListener = new OnPinClickListener() {
        @Override
        public void onPinClick(String pinId) {
            // Ignores taps while the activity is not running or after its state was saved, so no
            // details fragment is committed too late.
            if (DataStorage.activityRunning && !saveInstanceCalled) {
                // A null or empty id only marks the marker as clicked, with no details card
                // opened.
                if (pinId == null || pinId.isEmpty()) {
                    markerClicked = true;
                } else {
                    // Greys the location button because the camera is about to leave the car's
                    // position.
                    if (currentLocationButton != null)
                        currentLocationButton.setImageResource(R.drawable.ic_my_location_inactive);
                    AutoPinModel pin;
                    // Looks the pin up in the data manager of the active mode; park and fuel keep
                    // separate pin lists.
                    if (DataStorage.getWhichManager() == DataStorage.WhichManager.Park) {
                        pin = autoParkDataManager.getPinByID(pinId);
                    } else {
                        pin = autoFuelDataManager.getPinById(pinId);
                    }
                    // An id that matches no pin still realigns the watermark and suppresses pan
                    // handling, but opens no card.
                    if (pin != null) {
                        clickedMarkerLatLng = pin.getGeolocation();
                        if (searchAreaButtonContainer != null)
                            searchAreaButtonContainer.setVisibility(View.GONE);
                        displayStationDetails(pin);
                    }
                    alignGoogleWaterMark();
                    // Marks the coming camera move toward the pin as program-driven, so
                    // onCameraIdle does not offer search-this-area for it.
                    movingCamera = true;
                }
            }
        }

        @Override
        public float getSpeed() {
            if (currentLocation != null) {
                return currentLocation.getSpeed();
            } else {
                return 0.0F;
            }
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with the chosen language before the superclass attaches it, so every
        // resource lookup in this activity uses that language.
        newBase = LanguageHelper.rightLanguageContext(newBase);
        super.attachBaseContext(newBase);
    }

    @Override
    public void onMapReady() {
        if (getSupportFragmentManager().findFragmentByTag("stationDetails") == null) {
            generalAutoMapManager.resetPadding();
            alignGoogleWaterMark();
        }
    }


    @Override
    public void onMapClick() {
        if (firstRun) {
            if (currentLocation != null) {
                notifyLocationChange(currentLocation);
            }

            alignGoogleWaterMark();
        } else {
            buttonsShowHideAction();
        }
    }

    @Override
    public boolean getIsSearched() {
        return mTextSearchManager != null && mTextSearchManager.isSearched();
    }

    @Override
    public boolean getIsAppFiltersSelected() {
        // Reads the fuel filter source flag straight from the static driver profile, so the
        // profile must already be loaded.
        return DataStorage.DRIVER_PROFILE.getNewFuelInCarFilterSettings().getUseFilterFromApp();
    }


    /**
     * Moves the map's watermark, found by its "GoogleWatermark" tag, to the bottom-start corner
     * after each padding change. Adding a rule with 0 removes it, so the four old anchors are
     * cleared before start and bottom are set; a stale ALIGN_PARENT_TOP would otherwise keep
     * fighting the bottom rule.
     */
    private void alignGoogleWaterMark() {
        if (view != null) {
            View mapView = view.findViewWithTag("GoogleWatermark");

            RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) mapView.getLayoutParams();

            rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            mapView.setLayoutParams(rlParams);
        }
    }

    @Override
    public boolean onMarkerClick() {

        if (getSupportFragmentManager().findFragmentByTag("autoFilterFragment") != null) {
            return false;
        }
        markerClicked = true;
        buttonsShowHideAction();
        return true;
    }

    @Override
    public void onCameraMoveStarted() {
        buttonsShowHideAction();
    }

    @Override
    public void noVisibleMarkers(){
        if (searchAreaButtonContainer != null) {
            searchAreaButtonContainer.setVisibility(View.GONE);
        }
        showErrorWarning(getString(R.string.auto_zoom_out_fuel),1, WarningContainer.ErrorImportance.DISMISSABLE);
    }

    /**
     * Shows the zoom and location controls and schedules a check eight seconds later. Each call
     * moves lastTouchtime forward, so only the last touch counts: touches at 0 and 5000 ms post
     * checks at 8000 and 13000; the first sees 3000 ms elapsed and does nothing, the second sees
     * 8000 and hides.
     */
    private void buttonsShowHideAction(){
        // Program-driven camera moves must not pop the controls up.
        if (movingCamera) {
            return;
        }
        if (locZoomContainer.getVisibility() == View.GONE) {
            showZoomAnCurrentLocation();
        }
        lastTouchtime = Calendar.getInstance().getTimeInMillis();
        // auto hide after x time
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            long currTime = Calendar.getInstance().getTimeInMillis();
            if ((currTime - lastTouchtime) >= UPDATE_INTERVAL_8_SECONDS) {
                hideZoomAndCurrentLocation();
                lastTouchtime = 0;
            }
        }, UPDATE_INTERVAL_8_SECONDS);
    }

    /**
     * Public so collaborators can drop the search-this-area button; unlike hideSearchThisArea it
     * is reachable from outside.
     */
    public void hideSearArea(){
        searchAreaButtonContainer.setVisibility(View.GONE);
    }

    public void showLoginScreen(){
        // Only shown while the disclaimer view is hidden, so it does not replace a disclaimer
        // already on screen.
        if(disclaimerView!=null && disclaimerView.getVisibility() == View.GONE)
            disclaimerView.showLoginScreen();
    }

    @Override
    public void onCameraMoveStarted(int i) {
        if (movingCamera) {
            return;
        }
        buttonsShowHideAction();
        clearErrorWarning();
        panTime = Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public void onCameraMove() {
        // Any user drag means the map no longer centres on the car, so the location button turns
        // inactive.
        if (!movingCamera)
            currentLocationButton.setImageResource(R.drawable.ic_my_location_inactive);
    }

    @Override
    public void onCameraIdle() {
        if (!movingCamera && getSupportFragmentManager().findFragmentByTag("stationDetails") == null)
            showSearchThisArea();
        movingCamera = false;
        // Lets the map manager decide, at the final zoom, whether to draw polylines.
        generalAutoMapManager.showOrHidePolyLines();
    }

    @OnClick(R.id.searchButtonContainer) void searchButtonClicked() {
        // Opens the car search box with an empty query; results go to the TextSearchManager
        // registered in initializeSearchManager.
        searchController.startSearch("");
    }

    /**
     * Requests data for the visible viewport. The button fades out over 300 ms and is hidden at
     * once; showSearchThisArea fades it back to alpha 1 later.
     */
    @OnClick(R.id.searchAreaButton) void searAreaAction() {
        clearErrorWarning();
        generalAutoMapManager.resetPadding();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(searchAreaButtonContainer, "alpha",  0);
        alpha.setDuration(300);
        alpha.start();
        searchAreaButtonContainer.setVisibility(View.GONE);
        showLoader();
        // Starts from -1, so the first area search makes it 0.
        searchAreaCount++;
        lastRequestedPosition = generalAutoMapManager.getMapCenterPosition();
        switch (DataStorage.getWhichManager()) {
            case Park:
                // Park asks for pins inside the NE/SW bounds and appends the centre with
                // whole=true, so the five-minute refresh also revisits earlier areas.
                availableSpotsRepo.getViewportPins(this, generalAutoMapManager.getNorthEastPosition(), generalAutoMapManager.getSouthWest(), Commun.getCurrentTimeStampForRequest(), autoParkDataManager);
                addSearchAreaSearchAndLastSearchedLocation(generalAutoMapManager.getMapCenterPosition(), true);
                break;
            case Fuel:
                // Fuel asks by the same rectangle but does not record the centre in
                // searchThisAreaSearches.
                fuelCallManager.callGetFuelStationsRectangle(generalAutoMapManager.getNorthEastPosition(), generalAutoMapManager.getSouthWest(), false);
                break;
        }

        // Compares the current zoom with the level Commun gives for 3500 and, when the map is
        // above that value, calls animateCamera(-1).
        if (Commun.getZoomLevel(3500) > generalAutoMapManager.getCurrentZoom()) {
            generalAutoMapManager.animateCamera(-1);
        }
    }

    /**
     * Centres of searches that the five-minute refresh repeats and that showError counts; requests
     * with whole=false reset it to one entry.
     */
    private ArrayList<LatLng> searchThisAreaSearches = new ArrayList<>();
    private int searchAreaCount = -1;

    /**
     * Hides the main controls first, so only the filter panel and the map remain on screen.
     */
    @OnClick(R.id.filterButton) void openFilterScreen() {
        filterButton.setVisibility(View.GONE);
        switchButton.setVisibility(View.GONE);
        searchBoxContainer.setVisibility(View.GONE);
        warningContainer.forceDismissErrorWarning();
        searchAreaButtonContainer.setVisibility(View.GONE);
        displayFilterScreen();
    }

    @OnClick(R.id.zoomInBtn) void zoomIn() {
        warningContainer.forceDismissErrorWarning();
        // Refreshing lastTouchtime keeps the controls from sliding away while the user zooms.
        lastTouchtime = Calendar.getInstance().getTimeInMillis();
        // Zoom is ignored until the map manager reports the map as ready.
        if (generalAutoMapManager.isMapReady())
            generalAutoMapManager.zoomIn();
    }

    @OnClick(R.id.zoomOutBtn) void zoomOut() {
        warningContainer.forceDismissErrorWarning();
        lastTouchtime = Calendar.getInstance().getTimeInMillis();
        if (generalAutoMapManager.isMapReady())
            generalAutoMapManager.zoomOut();
    }

    /**
     * Re-centres on the car and starts over. resetVariables restarts the update loop if it was
     * paused, then pins of the active mode are cleared, any card closed and a fresh request sent
     * for the car's position.
     */
    @OnClick(R.id.currentLocationButton) void currentLocationButtonAction() {
        resetVariables();
        warningContainer.forceDismissErrorWarning();
        // Without a fix, only the flags are reset and the warning dismissed.
        if (currentLocation != null) {
            generalAutoMapManager.clear();
            warningContainer.forceDismissErrorWarning();
            getGeneralAutoMapManager().clearPinList();
            if (DataStorage.getWhichManager() == DataStorage.WhichManager.Park)
                autoParkDataManager.clearPinList();
            else
                autoFuelDataManager.clearPinList();
            mTextSearchManager.setSearched(false);
            if (getSupportFragmentManager().findFragmentByTag("stationDetails") != null) {
                closeDetailsCard(false);
            }
            searchAreaButtonContainer.setVisibility(View.GONE);
            currentLocationButton.setImageResource(R.drawable.ic_my_location);
            generalAutoMapManager.removeCurrentSearchMarker();
            // Marks the re-centre as program-driven so it does not offer search-this-area.
            movingCamera = true;
            LatLng myLocation = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            loaderScreen.showLoader();
            switch (DataStorage.getWhichManager()) {
                case Park:
                    loaderScreen.showLoader();
                    // Passing whole=false replaces all stored area searches with the car's
                    // position.
                    addSearchAreaSearchAndLastSearchedLocation(myLocation, false);
                    autoParkDataManager.setLocation(myLocation);
                    generalAutoMapManager.animateToPositionAndZoom(myLocation, currentLocation.getSpeed());
                    // Every park request in this class passes the same 2500 value together with a
                    // fresh timestamp.
                    availableSpotsRepo.getAvailableSpots(this, myLocation, 2500, Commun.getCurrentTimeStampForRequest(), autoParkDataManager);
                    break;
                case Fuel:
                    // Fuel drops its stored locations before the new request, so old results are
                    // not mixed in.
                    fuelCallManager.clearLocations();
                    loaderScreen.showLoader();
                    autoFuelDataManager.onNewRequestLocationUpdate(myLocation);
                    fuelCallManager.callGetFuelStations(myLocation, true);
                    break;
            }
            // Runs for both modes after the request, so the camera also jumps to the car in fuel
            // mode, which has no animation of its own.
            generalAutoMapManager.moveToPositionAndZoom(myLocation, currentLocation.getSpeed());
        }

    }

    @OnClick(R.id.disclaimerFAB) void disclaimerFABButtonClicked(){
        disclaimerView.showPoweredByDisclaimers();
    }

    /**
     * Switching back to north resets the map bearing at once; switching to the needle only changes
     * the icon, and the update loop then uses updateDrivingMode.
     */
    @OnClick(R.id.mapOrientation) void orientationButtonClicked(){
        mapOrientationNorth = !mapOrientationNorth;
        if(mapOrientationNorth) {
            mapOrientation.setImageResource(R.drawable.ic_orientation_north);
            generalAutoMapManager.resetMapOrientation();
        } else
            mapOrientation.setImageResource(R.drawable.ic_orientation_needle);
    }

    /**
     * Formats the current time as year-month-day, a literal T, then hours:minutes:seconds in UTC
     * with no zone suffix.
     */
    private String getFormatedTimeStamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * Kept as fields so onPause can remove the latest scheduled refresh.
     */
    Handler handler;
    Runnable runnable;

    /**
     * Schedules a data refresh in 5 × 60 × 1000 = 300000 ms. When it fires with stored searches,
     * it first schedules the next refresh, then clears the park pins, cancels open spot calls and
     * requests every stored centre again (or re-triggers fuel). With an empty list it does nothing
     * and schedules nothing, which ends the cycle until onResume starts it again.
     */
    private void refreshSearchAreaMarkers() {
        handler = new Handler();
        runnable = () -> {
            if (searchThisAreaSearches.size() > 0) {
                refreshSearchAreaMarkers();
                autoParkDataManager.clearPinList();
                refreshingArea = true;
                // Points the counter at the last stored search, since every stored area is
                // requested again.
                searchAreaCount = searchThisAreaSearches.size() - 1;
                // Hides the old loader before the loop shows it again for the new requests.
                hideLoader();
                availableSpotsRepo.cancellAll();
                lastRefreshMilis = Calendar.getInstance().getTimeInMillis();
                switch (DataStorage.getWhichManager()) {
                    case Park:
                        for (LatLng latLng : searchThisAreaSearches) {
                            showLoader();
                            String timeStamp = Commun.getCurrentTimeStampForRequest();
                            availableSpotsRepo.getAvailableSpots(this, latLng, 2500, timeStamp, autoParkDataManager);
                        }
                        break;
                    case Fuel:
                        fuelCallManager.triggerLocationRequestOnceMore();
                        break;
                }
            }
        };
        // Each call makes a new Handler and overwrites the fields, so onPause only removes the
        // most recent runnable.
        handler.postDelayed(runnable, 5 * 60 * 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TokenManager tokenManager = new TokenManager(getContext());
        // The token refresh finishes asynchronously. On success it stores the JWT, decodes it,
        // reads its "uuid" claim as the driver id and fetches the driver profile, which replaces
        // DataStorage.DRIVER_PROFILE when it arrives. JSON errors are caught and logged.
        tokenManager.tokenRefreshViaToken(new ReadyToTokenRefreshedInterface() {
            @Override
            public void tokenRefreshed(String newToken) {
                DataStorage.setJWT(getContext(), newToken);
                Commun.setToken(getContext(), newToken);
                String decodedJWT = AppUtils.decodedJWT(newToken);
                if (decodedJWT != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(decodedJWT);
                        String uuid = jsonObject.getString("uuid");
                        DataStorage.setDriverID(getContext(), uuid);
                        GeneralV2Manager.getDriverProfileFollow(getContext(), uuid, new DriverProfileOnResultCallback() {
                            @Override
                            public void onGetDriverProfile(DriverProfile driverProfile) {
                                DataStorage.DRIVER_PROFILE = driverProfile;
                            }

                            @Override
                            public void onGetDriverProfileFailure(String message) {

                            }
                        });
                    } catch (Throwable t) {
                        Log.e("Auto login", t.toString());
                    }
                }
            }

            @Override
            public void tokenRefreshError() {
                Log.e("Auto error", "token refresh error");
            }
        });
        // A recreated activity starts as not-first-run; the restore below sets firstRun back to
        // true when an AutoSavedState exists, so only recreation without one stays false.
        if (savedInstanceState != null) {
            firstRun = false;
        }

        // Static reference that other code reaches this activity through; onDestroy clears it only
        // while it still points here.
        DataStorage.CarActivity = this;
        // Uncaught exceptions are written to a file only when external storage may be written.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            ReadyToLogger.startUncaughtExceptionLogging(getApplicationContext(), "exceptions.txt");

        view = getLayoutInflater().inflate(R.layout.auto_activity_park_fuel_map, null, false);

        setContentView(view);

        DataStorage.setPermissionsResultListener(this);
        initManagers();

        // Restores mode, orientation, last request, location and pins from the static
        // AutoSavedState, but only on recreation.
        AutoSavedState savedState = DataStorage.getAutoSavedState();
        if (savedInstanceState != null && savedState != null) {

            // A pending notification location forces park mode and is consumed; firstRun is always
            // false at this point because the recreation check above just set it.
            if (DataStorage.notificationLocation != null && !firstRun) {
                savedState.setWhichManager(DataStorage.WhichManager.Park);
                DataStorage.updateSavedState(savedState);
                DataStorage.notificationLocation = null;
                DataStorage.setWhichManager(DataStorage.WhichManager.Park);
            } else {
                DataStorage.setWhichManager(savedState.getWhichManager());
            }
            mapOrientationNorth = savedState.isMapOrientedNorth();
            // Set back to true so the first fix after recreation triggers a fresh request and
            // starts the update loop.
            firstRun = true;
            lastRequestedPosition = savedState.getLastRequestedPosition();
            currentLocation = savedState.getCurrentLocation();
            autoParkDataManager.setSavedData();
            autoFuelDataManager.setSavedData();
            // The FragmentManager recreates the details fragment by its tag; it is refilled with
            // the saved selection.
            StationDetailsFragment stationDetailsFragment = (StationDetailsFragment) getSupportFragmentManager().findFragmentByTag("stationDetails");
            if (stationDetailsFragment != null && savedState.getSelectedStation() != null) {
                stationDetailsFragment.fillInfo(savedState.getSelectedStation());
            }
        }

        unbinder = ButterKnife.bind(this, view);

        // The disclaimer view gets this activity as its listener and later calls back into
        // initApp.
        disclaimerView.setAutoDisclaimerListener(this);
        disclaimerView.setActivity(this);
        initLocationListener();
        currentLocationButton.setImageResource(R.drawable.ic_my_location);
        initUIComponents(view);
        mMapView.onCreate(savedInstanceState);

        // Controls start hidden; the first touch or camera move reveals them.
        hideZoomAndCurrentLocation();
    }

    /**
     * Creates each collaborator only once. The data managers are built before the repo and call
     * manager, because those two receive the park and fuel managers in their constructors.
     */
    private void initManagers(){
        if (autoFuelDataManager == null) {
            autoFuelDataManager = new AutoFuelDataManager(this, this);
        }
        if (autoParkDataManager == null) {
            autoParkDataManager = new AutoParkDataManager(this, this);
        }
        if (generalAutoMapManager == null) {
            generalAutoMapManager = new GeneralAutoMapManager(this, this);
        }
        if (availableSpotsRepo == null) {
            availableSpotsRepo = new AvailableSpotsRepo(this, autoParkDataManager);
        }
        if (fuelCallManager == null) {
            fuelCallManager = new FuelCallManager(this, autoFuelDataManager);
        }
    }

    private void initLocationListener(){
        // Location fixes and permission events both come back to this activity.
        currentLocationChangeListener = new CarCurrentLocationChangeListener(this, this, 500, 500, 102, 2);
        currentLocationChangeListener.setLocationPermissionListener(this);
    }

    /**
     * Slides the controls out and sets them GONE only when the animation ends, so the slide stays
     * visible; buttonsShowHideAction checks that GONE state to decide whether to show them.
     */
    private void hideZoomAndCurrentLocation(){
        Animation bottomDown = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
        bottomDown.setAnimationListener(new Animation.AnimationListener()
        {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}

            @Override public void onAnimationEnd(Animation animation) {
                locZoomContainer.setVisibility(View.GONE);
            }
        });

        if (locZoomContainer != null) {
            locZoomContainer.startAnimation(bottomDown);
        }
    }
    /**
     * VISIBLE is set only when the slide-in ends, so until then the container still reads as GONE.
     */
    private void showZoomAnCurrentLocation() {
        Animation bottomUp = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        bottomUp.setAnimationListener(new Animation.AnimationListener()
        {
            @Override public void onAnimationStart(Animation animation) {
            }
            @Override public void onAnimationRepeat(Animation animation) {
            }

            @Override public void onAnimationEnd(Animation animation) {
                locZoomContainer.setVisibility(View.VISIBLE);
            }
        });
        locZoomContainer.startAnimation(bottomUp);
    }

    /**
     * The MapView is looked up directly, and the mode switch listener is attached here.
     */
    private void initUIComponents(View view){

        mMapView = (MapView) view.findViewById(R.id.map_view);
        if(switchButton!=null) {
            switchButton.setListener(whichManager -> {
                // Switch taps are ignored while the loader is visible, so a new request cannot
                // start while one is still loading.
                if (loaderScreen.getVisibility() != View.VISIBLE) {
                    loaderScreen.showLoader();
                    searchAreaButtonContainer.setVisibility(View.GONE);
                    warningContainer.forceDismissErrorWarning();
                    // Clears markers, warnings, the details card and click state before the mode
                    // changes.
                    generalAutoMapManager.clear();
                    if (getSupportFragmentManager().findFragmentByTag("stationDetails") != null)
                        closeDetailsCard(false);
                    markerClicked = false;
                    markerClosed = false;
                    switch (whichManager) {

                        case Park:
                            // Park mode reloads spots around the last requested position without
                            // touching searchThisAreaSearches.
                            fuelCallManager.clearLocations();
                            DataStorage.setWhichManager(DataStorage.WhichManager.Park);
                            aa_search_text.setText(getString(R.string.auto_search_park));
                            if (lastRequestedPosition != null) {
                                availableSpotsRepo.getAvailableSpots(this, lastRequestedPosition, 2500, Commun.getCurrentTimeStampForRequest(), autoParkDataManager);
                            }
                            break;
                        case Fuel:
                            DataStorage.setWhichManager(DataStorage.WhichManager.Fuel);
                            aa_search_text.setText(getString(R.string.auto_search_fuel));
                            if (lastRequestedPosition != null) {
                                // Fuel mode resets the stored area searches to that position
                                // before calling for stations.
                                addSearchAreaSearchAndLastSearchedLocation(lastRequestedPosition, false);
                                fuelCallManager.callGetFuelStations(lastRequestedPosition, true);
                            }
                            break;
                    }
                    // With nothing to request, the loader shown above is hidden right away.
                    if (lastRequestedPosition == null)
                        loaderScreen.hideLoader();
                    // The filter check is recomputed because park and fuel keep separate filter
                    // settings.
                    boolean filtersEnabled = FilterFragment.areFiltersActive(DataStorage.getWhichManager() == DataStorage.WhichManager.Park, parkInCarFilterSettings, DataStorage.DRIVER_PROFILE.getNewFuelInCarFilterSettings(), DataStorage.DRIVER_PROFILE.getFuelFilterSettings());
                    updateFilterIconAndMessage(filtersEnabled);
                }
            });
        }
    }

    /**
     * Reached through initApp. It applies the details layout when a card exists, picks the mode,
     * and only when access is allowed builds search, drawer and map.
     */
    private void initializeApp() {
        Fragment details = getSupportFragmentManager().findFragmentByTag("stationDetails");
        // A restored details card needs the listener reattached and the details padding applied,
        // with the main controls hidden.
        if(details != null) {
            ((StationDetailsFragment) details).setSelectedStationListener(this);
            searchBoxContainer.setVisibility(View.GONE);
            switchButton.setVisibility(View.GONE);
            filterButton.setVisibility(View.GONE);
            generalAutoMapManager.setDMPadding();
            alignGoogleWaterMark();
        } else {
            if(switchButton!=null){
                switchButton.setVisibility(View.VISIBLE);
            }
        }
        // Both modules count as active when there is no disclaimer view to ask.
        boolean parkModule = true;
        boolean fuelModule = true;
        if(disclaimerView!=null) parkModule = disclaimerView.isModuleActive(AutoDisclaimerView.AutoModules.readyToPark.name());
        if(disclaimerView!=null) fuelModule = disclaimerView.isModuleActive(AutoDisclaimerView.AutoModules.fuel.name());
        AutoSavedState savedState = DataStorage.getAutoSavedState();
        // Saved state wins: its mode is kept, and the switch icon follows it unless a notification
        // location forces Park.
        if (savedState != null) {
            DataStorage.setWhichManager(savedState.getWhichManager());
            aa_search_text.setText(getString(DataStorage.getWhichManager() == DataStorage.WhichManager.Park ? R.string.auto_search_park : R.string.auto_search_fuel));
            switchButton.setIcon(DataStorage.notificationLocation != null ? DataStorage.WhichManager.Park :
                    DataStorage.getWhichManager() == DataStorage.WhichManager.Park ? DataStorage.WhichManager.Park : DataStorage.WhichManager.Fuel);
        } else {
            // Without saved state the active modules decide: with park off and fuel on, the switch
            // is hidden and Fuel used; with fuel off, Park; with both on, Park. With both off the
            // switch is hidden and the mode is not changed.
            if(!parkModule){
                switchButton.setVisibility(View.GONE);
                if(fuelModule) DataStorage.setWhichManager(DataStorage.WhichManager.Fuel);
            } else if(!fuelModule){
                switchButton.setVisibility(View.GONE);
                if(parkModule) DataStorage.setWhichManager(DataStorage.WhichManager.Park);
            } else if(parkModule && fuelModule){
                DataStorage.setWhichManager(DataStorage.WhichManager.Park);
            }
        }


        // Without access, search, drawer and map are never set up, so the map stays empty until
        // initApp runs again.
        if(disclaimerView!=null && !disclaimerView.isAccessAllowed()) return;
        initializeSearchManager();
        initializeDrawer();
        // The map manager receives the map callback and later reports back through onMapReady.
        mMapView.getMapAsync(generalAutoMapManager);
        if(disclaimerView!=null) disclaimerView.setVisibility(View.GONE);
        // Park filter settings come from the driver profile, which must be loaded by now.
        parkInCarFilterSettings = DataStorage.DRIVER_PROFILE.getParkFilterSettings();
        boolean filtersEnabled = FilterFragment.areFiltersActive(DataStorage.getWhichManager() == DataStorage.WhichManager.Park, parkInCarFilterSettings, DataStorage.DRIVER_PROFILE.getNewFuelInCarFilterSettings(), DataStorage.DRIVER_PROFILE.getFuelFilterSettings());
        updateFilterIconAndMessage(filtersEnabled);
        polylines = new ArrayList<>();

        // A completed initialization allows pin clicks again.
        saveInstanceCalled = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        new TokenManager(getContext()).tokenRefreshViaToken(new ReadyToTokenRefreshedInterface() {
            @Override
            public void tokenRefreshed(String newToken) {
                DataStorage.setJWT(getContext(), newToken);
                Commun.setToken(getContext(), newToken);
                String decodedJWT = AppUtils.decodedJWT(newToken);
                if (decodedJWT != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(decodedJWT);
                        String uuid = jsonObject.getString("uuid");
                        DataStorage.setDriverID(getContext(), uuid);
                        GeneralV2Manager.getDriverProfileFollow(getContext(), uuid, new DriverProfileOnResultCallback() {
                            @Override
                            public void onGetDriverProfile(DriverProfile driverProfile) {
                                DataStorage.DRIVER_PROFILE = driverProfile;
                            }

                            @Override
                            public void onGetDriverProfileFailure(String jsonStringerror) {

                            }
                        });
                    } catch (Throwable t) {
                        Log.e("Auto login", t.toString());
                    }
                }
            }

            @Override
            public void tokenRefreshError() {}
        });

        // Any pan hold from before the pause is discarded.
        panTime = 0L;
        DataStorage.setAppToAutoFilterChangeListener(this);

        // Restarts the update loop after a pause; on a first run the loop is started by
        // notifyLocationChange instead.
        if (paused && !firstRun) {
            paused = false;
            callupdateLocationAndMarkers();
        }
        // Restarts the five-minute refresh that onPause cancelled.
        refreshSearchAreaMarkers();
        DataStorage.activityRunning = true;
        if (currentLocationChangeListener == null)
            initLocationListener();
        currentLocationChangeListener.startLocationRequests();
        currentLocationChangeListener.setLocationPermissionListener(this);

        // A pending notification location switches to park through the switch itself, which also
        // reloads data, and is then consumed.
        if (DataStorage.notificationLocation != null) {
            DataStorage.setWhichManager(DataStorage.WhichManager.Park);
            switchButton.clickSwitch(DataStorage.WhichManager.Park);
            DataStorage.notificationLocation = null;
        }

        // The access check runs once per instance, and only after a permission grant was reported.
        if (permissionsGranted && !disclaimersChecked) {
            disclaimerView.checkAccessToAppAndModulesActivation();
            disclaimersChecked = true;
        }

        // Restores the orientation icon, which may have changed through saved state.
        if (mapOrientation != null) {
            mapOrientation.setImageResource(
                    mapOrientationNorth
                            ? R.drawable.ic_orientation_north
                            : R.drawable.ic_orientation_needle);
        }

        mMapView.onResume();

        // Resuming lets pin clicks through again.
        saveInstanceCalled = false;
    }

    /**
     * Clears every camera hold so the update loop follows the car again, and restarts the loop if
     * it stopped.
     */
    private void resetVariables() {
        movingCamera = false;
        panTime = 0L;
        markerClosed = false;
        markerClicked = false;
        if (paused) {
            paused = false;
            callupdateLocationAndMarkers();
        }
    }

    @Override
    public void onPause() {

        paused = true;
        panTime = 0L;
        DataStorage.setAppToAutoFilterChangeListener(null);
        if (searchController != null)
            searchController.stopSearch();
        DataStorage.activityRunning = false;
        if (searchController != null)
            searchController.hideSearchBox();
        if (currentLocationChangeListener != null)
            currentLocationChangeListener.stopLocationUpdates();
        if (handler != null)
            handler.removeCallbacks(runnable);
        NewServiceCallManager.cancellAll();
        if (mMapView != null)
            mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        mMapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        if (DataStorage.CarActivity == this) {
            DataStorage.CarActivity = null;
            DataStorage.setPermissionsResultListener(null);
        }
        disclaimerView.unbind();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void notifyLocationChange(Location currentLocation) {
        if (autoFuelDataManager != null) {
            autoFuelDataManager.onNewRequestLocationUpdate(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            autoFuelDataManager.reloadAutoPinData();
        }
        // A fast car clears the cancelled-card state, so the marker and camera fall back to normal
        // following.
        if (currentLocation != null) {
            this.currentLocation = currentLocation;
            // 45 km/h in m/s
            if (currentLocation.getSpeed() >= 12.5)
                markerClosed = false;
        }
        // The fix is stored, but no request or marker change happens while the disclaimer covers
        // the map.
        if (disclaimerView != null && disclaimerView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (currentLocation != null) {
            // Nothing is drawn or requested until the map manager reports the map ready; the fix
            // is still kept.
            if (!generalAutoMapManager.isMapReady())
                return;

            // Requests data when the car has moved more than 2000 m, measured by
            // Location.distanceTo in metres, since the last request, or on the first run. From a
            // last request at A, a fix 2100 m away triggers a request and becomes the new
            // lastRequestLocation; a fix 1500 m away does not.
            if (this.currentLocation == null || (lastRequestLocation != null && lastRequestLocation.distanceTo(currentLocation) > 2000.0F) || (firstRun && availableSpotsRepo != null)) {
                switch (DataStorage.getWhichManager()) {
                    case Park:
                        loaderScreen.showLoader();
                        LatLng myLocation = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                        addSearchAreaSearchAndLastSearchedLocation(myLocation, false);
                        autoParkDataManager.setLocation(myLocation);
                        // The animation to the car is program-driven, so it must not count as a
                        // pan.
                        movingCamera = true;
                        generalAutoMapManager.animateToPositionAndZoom(myLocation, this.currentLocation.getSpeed());
                        // Marks the request as an area search unless a text search is active.
                        if (mTextSearchManager != null && !mTextSearchManager.isSearched()) availableSpotsRepo.setSearchArea(true);
                        availableSpotsRepo.getAvailableSpots(this, myLocation, 2500, Commun.getCurrentTimeStampForRequest(), autoParkDataManager);
                        break;
                    case Fuel:
                        // Fuel stations are requested only while the fuel module is active.
                        if (disclaimerView != null && disclaimerView.isModuleActive(AutoDisclaimerView.AutoModules.fuel.name())) {
                            loaderScreen.showLoader();
                            LatLng myLocFuel = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                            fuelCallManager.callGetFuelStations(myLocFuel, true);
                        }
                        break;
                }
                lastRequestLocation = currentLocation;
            }

            //rotate current location marker
            LatLng myLocPin = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            float currentSpeed = this.currentLocation.getSpeed();
            if (markerClicked) {
                generalAutoMapManager.addCurrentLocationMarker(myLocPin, this.currentLocation.getBearing());
            } else if (markerClosed) {
                generalAutoMapManager.addCurrentLocationMarker(myLocPin, mapOrientationNorth ? this.currentLocation.getBearing() : 0);
            } else if (currentSpeed > SHOW_MARKER_SPEED || generalAutoMapManager.allMarkerSize() == 0) {
                generalAutoMapManager.addCurrentLocationMarker(myLocPin, mapOrientationNorth ? this.currentLocation.getBearing() : 0);
            } else {
                generalAutoMapManager.addCurrentLocationMarker(myLocPin, this.currentLocation.getBearing());
            }
            // The first handled fix starts the update loop once; later fixes only feed
            // currentLocation, which the loop reads every second.
            if (firstRun) {
                updateLocationAndMarkers();
            }
            firstRun = false;
        }
    }


    /**
     * One tick of the camera loop. It returns only while paused; every other path reschedules
     * through callupdateLocationAndMarkers.
     */
    private void updateLocationAndMarkers() {
        if (paused)
            return;
        float currentSpeed = currentLocation.getSpeed();
        // Logs every tick to a file when storage may be written.
        if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            ReadyToLogger.writeToFile("updateLocationAndMarkersCalled \n\n currentSpeed: " + currentSpeed + "\n CurrentTime: " + Calendar.getInstance().getTimeInMillis(), "locationAndMarkers.txt");
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("stationDetails");
        // skip while the camera moves, within 3 seconds of a pan, after a search or when almost standing still
        boolean skipMove = movingCamera || (panTime != 0L && (Calendar.getInstance().getTimeInMillis() - panTime) < UPDATE_INTERVAL_3_SECONDS) || (mTextSearchManager != null && mTextSearchManager.isSearched()) || currentSpeed < minUpdateSpeed;
        // Within three seconds of a pan the tick waits and keeps panTime. A pan at 10000 ms seen
        // by a tick at 12000 gives 2000 ms, so the tick waits; at 13500 it gives 3500, so panTime
        // is cleared and normal handling resumes.
        if (!(panTime == 0L) && (Calendar.getInstance().getTimeInMillis() - panTime) < UPDATE_INTERVAL_3_SECONDS) {
            callupdateLocationAndMarkers();
            return;
        }
        panTime = 0L;
        // Camera moves, text searches and speeds below 1.9 m/s also skip the tick, but only after
        // panTime was cleared.
        if (skipMove) {
            callupdateLocationAndMarkers();
            return;
        }
        // With markers on the map there are three branches: a clicked marker is framed with
        // details padding; after a cancelled card the car is followed if no card is open;
        // otherwise a fast car is followed and any card closed, while a slow car only gets its
        // markers updated.
        if (generalAutoMapManager.allMarkerSize() != 0 && !(currentSpeed < minUpdateSpeed)) {
            if (markerClicked) {
                generalAutoMapManager.setDMPadding();
                movingCamera = true;
                generalAutoMapManager.animateToBounds(clickedMarkerLatLng == null ? new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()) : clickedMarkerLatLng);
            } else if (markerClosed) {
                if (fragment == null) {
                    generalAutoMapManager.setFullMapPadding();
                    if (mapOrientationNorth) {
                        movingCamera = true;
                        generalAutoMapManager.moveToPositionAndZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), currentSpeed);
                    } else {
                        generalAutoMapManager.updateDrivingMode(currentLocation);
                    }
                }
            } else {
                // The fast branch fires above 8.333 m/s (30 km/h); a card still open is closed,
                // because the car is then followed instead of the pin.
                if (currentSpeed > SHOW_MARKER_SPEED || generalAutoMapManager.allMarkerSize() == 0 || currentSpeed < minUpdateSpeed) {
                    generalAutoMapManager.setFullMapPadding();
                    if (fragment != null)
                        closeDetailsCard(false);
                    if (mapOrientationNorth) {
                        movingCamera = true;
                        generalAutoMapManager.moveToPositionAndZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), currentSpeed);
                    } else {
                        generalAutoMapManager.updateDrivingMode(currentLocation);
                    }
                } else {
                    movingCamera = true;
                    generalAutoMapManager.updateMarkers();
                }
            }
        } else {
            movingCamera = true;
            generalAutoMapManager.moveToPositionAndZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), currentSpeed);
        }
        callupdateLocationAndMarkers();
    }

    /**
     * Bound to the main looper; removeCallbacksAndMessages(null) keeps at most one tick pending
     * even when several paths restart the loop.
     */
    private final Handler updateLoopHandler = new Handler(Looper.getMainLooper());

    /**
     * Schedules the next tick one second later, unless paused.
     */
    private void callupdateLocationAndMarkers() {
        if (!paused) {
            updateLoopHandler.removeCallbacksAndMessages(null);
            updateLoopHandler.postDelayed(() -> {
                updateLocationAndMarkers();
            }, 1000);
        }
    }


    //    Listener
    @Override public void notifyPermissionGranted() {
        notifyPermissionGranted(-1);
    }

    /**
     * Location requests restart only for request code 10; every grant marks permissions as
     * granted. Without a driver profile the login screen is shown, otherwise the disclaimer is
     * hidden, and the access check runs once.
     */
    @Override public void notifyPermissionGranted(int requestCode) {
        permissionsGranted = true;
        if(currentLocationChangeListener!=null && requestCode == 10){
            currentLocationChangeListener.startLocationRequests();
            currentLocationChangeListener.setPermissionsActivityOpen(false);
        }
        if(disclaimerView == null) return;
        if(DataStorage.DRIVER_PROFILE==null)
            disclaimerView.showLoginScreen();
        else
            disclaimerView.setVisibility(View.GONE);
        if(!disclaimersChecked) {
            disclaimerView.checkAccessToAppAndModulesActivation();
            disclaimersChecked = true;
        }
    }

    @Override
    public void notifyPermissionsRequested() {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (!permissionsGranted) {
                disclaimerView.showDisclaimer(false, getString(R.string.auto_permissions_needed), null);
            }
        }, 200);
    }

    @Override public void notifyPermissionDenied(int requestCode) {
    }

    private void initializeSearchManager() {
        // Search callbacks go to TextSearchManager; the box starts hidden and its searched flag is
        // restored from saved state.
        searchController = getCarUiController().getSearchController();
        Places.initialize(this, "YOUR_PLACES_API_KEY");
        mTextSearchManager = new TextSearchManager(this);
        searchController.setSearchCallback(mTextSearchManager);
        searchController.hideSearchBox();
        searchController.setSearchHint(getString(R.string.general_location_finder_placeholder));
        if (DataStorage.getAutoSavedState() != null) {
            mTextSearchManager.setSearched(DataStorage.getAutoSavedState().isSearched());
        }

    }

    private void initializeDrawer() {
        // A transparent scrim keeps the map visible while the drawer is open.
        DrawerController drawerController = getCarUiController().getDrawerController();
        drawerController.setScrimColor(ContextCompat.getColor(this, R.color.transparent));
    }

    @Override
    public void onSearchItemSelected(LatLng place) {
        lastRequestedPosition = place;
        warningContainer.forceDismissErrorWarning();
        searchAreaButtonContainer.setVisibility(View.GONE);
        movingCamera = true;
        switch (DataStorage.getWhichManager()) {
            case Park:
                loaderScreen.showLoader();
                addSearchAreaSearchAndLastSearchedLocation(place, false);
                movingCamera = true;
                generalAutoMapManager.animateToPositionAndZoom(place, currentLocation != null ? currentLocation.getSpeed() : 0);
                availableSpotsRepo.getAvailableSpots(this, place, 2500, Commun.getCurrentTimeStampForRequest(), autoParkDataManager);
                break;
            case Fuel:
                loaderScreen.showLoader();
                fuelCallManager.callGetFuelStations(place, true);
                break;
        }
        // Marks the searched place; the camera move is program-driven because movingCamera is set
        // above.
        generalAutoMapManager.addCurrentSearchMarker(place);
        generalAutoMapManager.moveToPositionAndZoom(place, currentLocation != null ? currentLocation.getSpeed() : 0);
    }

    /**
     * Opens details for a pin, unless the filter screen is open. An existing card is refilled in
     * place when state is not saved; otherwise a new fragment is committed under the
     * "stationDetails" tag, which the rest of the class looks up, but only while the activity
     * runs.
     */
    public void displayStationDetails(AutoPinModel pinModel) {
        if (filterShown) return;
        mMapView.setSystemUiVisibility(View.INVISIBLE);
        if (filterButton != null)
            filterButton.setVisibility(View.GONE);
        if (switchButton != null)
            switchButton.setVisibility(View.GONE);
        if (searchBoxContainer != null)
            searchBoxContainer.setVisibility(View.GONE);
        if (warningContainer != null)
            warningContainer.forceDismissErrorWarning();
        Fragment stationDetailsFragment = getSupportFragmentManager().findFragmentByTag("stationDetails");
        if (stationDetailsFragment != null && !saveInstanceCalled) {
            ((StationDetailsFragment) stationDetailsFragment).fillInfo(pinModel);
        } else if (DataStorage.activityRunning) {
            stationDetailsFragment = new StationDetailsFragment();
            ((StationDetailsFragment) stationDetailsFragment).setSelectedStation(pinModel);
            ((StationDetailsFragment) stationDetailsFragment).setSelectedStationListener(this);
            getSupportFragmentManager().beginTransaction().replace(R.id.pinDetail, stationDetailsFragment, "stationDetails").commit();
            detailsShown = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(savedInstanceState);
        StationDetailsFragment stationDetailsFragment = (StationDetailsFragment) getSupportFragmentManager().findFragmentByTag("stationDetails");
        List<PinModel> pins;
        if (DataStorage.getWhichManager() == DataStorage.WhichManager.Park) {
            pins = autoParkDataManager.getPins();
        } else {
            pins = autoFuelDataManager.getPins();
        }
        List<AutoPinModel> fuelUipins;
        if (DataStorage.getWhichManager() == DataStorage.WhichManager.Park) {
            fuelUipins = autoParkDataManager.getAutoPins();
        } else {
            fuelUipins = autoFuelDataManager.getAutoPins();

        }
        DataStorage.WhichManager whichManager = DataStorage.getWhichManager();
        List<Marker> markers = generalAutoMapManager.getMarkers();
        List<Polyline> polylines = generalAutoMapManager.getPolylines();
        boolean justPolys = generalAutoMapManager.areJustPolys();
        List<FuelStation> stations = generalAutoMapManager.getStations();
        float zoomLevel = generalAutoMapManager.getCurrentZoom();
        LatLng latLng = generalAutoMapManager.getMapCenterPosition();
        Location location = currentLocation;
        ArrayList<FuelStation> fuelStations = autoFuelDataManager.getFuelStations();
        AutoPinModel selectedStation = stationDetailsFragment == null ? null : stationDetailsFragment.getSelectedStation();
        boolean searched = this.mTextSearchManager != null && this.mTextSearchManager.isSearched();
        DataStorage.setAutoSavedState(pins, fuelUipins, whichManager, markers,
                polylines, justPolys, stations, zoomLevel, latLng, location,
                fuelStations, selectedStation, this.lastRequestedPosition, searched, mapOrientationNorth);
        saveInstanceCalled = true;
    }

    /**
     * Swaps the filter fragment into its container under the "autoFilterFragment" tag, which
     * onMarkerClick checks. It also hides the search box, warnings and switch and applies the
     * details padding.
     */
    private void displayFilterScreen() {
        warningContainer.forceDismissErrorWarning();
        mMapView.setSystemUiVisibility(View.INVISIBLE);
        filterScreenView.setVisibility(View.VISIBLE);
        FilterFragment filterFragment = new FilterFragment();
        filterFragment.setActivityInteractionListener(this);
        filterFragment.setCarActivity(this);
        filterFragment.setPark(DataStorage.getWhichManager() == DataStorage.WhichManager.Park);
        filterFragment.setFilterScreenActionListener(this);
        filterFragment.setExitTransition(new Slide());
        filterFragment.setEnterTransition(new Slide());
        filterFragment.setAutoInteractionListener(this);
        searchController.hideSearchBox();

        if (warningContainer != null) {
            warningContainer.setVisibility(View.GONE);
            warningContainer.forceDismissErrorWarning();
        }
        switchButton.setVisibility(View.GONE);

        getSupportFragmentManager().beginTransaction().replace(R.id.filterScreenView, filterFragment, "autoFilterFragment").commit();
        filterShown = true;
        generalAutoMapManager.setDMPadding();
        alignGoogleWaterMark();
    }

    @Override
    public void onFilterFragmentAction(Boolean atLeastOneFilterChecked, NewParkFilterSettings newParkFilterSettings, boolean closeScreen) {
        parkInCarFilterSettings = newParkFilterSettings;
        if (currentLocation != null) {
            addMarkers();
        }
        if (DataStorage.getAutoToAppFilterChangesListener() != null)
            DataStorage.getAutoToAppFilterChangesListener().onAutoFilterSettingsChanged();
        if (closeScreen) {
            filterButton.setVisibility(View.VISIBLE);
            if (disclaimerView.isModuleActive(AutoDisclaimerView.AutoModules.readyToPark.name()) && disclaimerView.isModuleActive(AutoDisclaimerView.AutoModules.fuel.name())) {
                switchButton.setVisibility(View.VISIBLE);
            }

            searchBoxContainer.setVisibility(View.VISIBLE);
            mMapView.setSystemUiVisibility(View.VISIBLE);
            filterScreenView.setVisibility(View.GONE);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("autoFilterFragment");
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                filterShown = false;
                generalAutoMapManager.resetPadding();
                alignGoogleWaterMark();
            }
            updateFilterIconAndMessage(atLeastOneFilterChecked);
        }
        loaderScreen.hideLoader();
    }


    @Override
    public void navigateTo(AutoPinModel selectedStation) {
        markerClicked = true;
        String location = selectedStation.getGeolocation().latitude + "," + selectedStation.getGeolocation().longitude;
        MapUtilsAndConfigs.makeNavigationIntent(this, location);
    }

    @Override
    public void closeDetailsCard(boolean canceled) {
        saveInstanceCalled = false;
        generalAutoMapManager.resetPadding();
        markerClosed = canceled;
        markerClicked = false;
        switchButton.setVisibility(View.GONE);
        if (mTextSearchManager != null && !mTextSearchManager.isSearched() && currentLocation != null) {
            generalAutoMapManager.moveToPositionAndZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), currentLocation.getSpeed());
        }
        mMapView.setSystemUiVisibility(View.VISIBLE);
        if (DataStorage.getWhichManager() == DataStorage.WhichManager.Park) {
            generalAutoMapManager.showOrHidePolyLines();
        }
        addMarkers();
        filterButton.setVisibility(View.VISIBLE);
        if (disclaimerView.isModuleActive(AutoDisclaimerView.AutoModules.readyToPark.name()) && disclaimerView.isModuleActive(AutoDisclaimerView.AutoModules.fuel.name())) {
            switchButton.setVisibility(View.VISIBLE);
        }
        searchBoxContainer.setVisibility(View.VISIBLE);
        clickedMarkerLatLng = null;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("stationDetails");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            detailsShown = false;
        }
        alignGoogleWaterMark();
    }

    /**
     * Skipped while paused. Park draws the pins from filterCloseAction; fuel draws with the
     * app-filter flag. The marker rotation uses the bearing only in north mode with a fix, else 0.
     */
    private void addMarkers() {
        if (paused) return;
        if (DataStorage.getWhichManager() == DataStorage.WhichManager.Park) {
            generalAutoMapManager.addParkMarkers(autoParkDataManager.filterCloseAction(), mapOrientationNorth && currentLocation != null ? currentLocation.getBearing() : 0, false);
        } else {
            generalAutoMapManager.addFuelMarkers(mapOrientationNorth && currentLocation != null ? currentLocation.getBearing() : 0, false, DataStorage.DRIVER_PROFILE.getNewFuelInCarFilterSettings().getUseFilterFromApp());
        }
    }

    public GeneralAutoMapManager getGeneralAutoMapManager() {
        return generalAutoMapManager;
    }

    @Override
    public void showLoader() {
        if(loaderScreen!=null)
            loaderScreen.showLoader();
    }

    @Override
    public void hideLoader() {
        if(loaderScreen!=null)
            loaderScreen.hideLoader();
    }


    @Override
    public void initApp() {
        initializeApp();
    }

    @Override
    public void showError(String error) {
        hideLoader();
        if (error != null) {
            switch (error) {
                case "204":
                    if (searchThisAreaSearches.size() > 1)
                        showErrorWarning(getString(R.string.park_no_parking_area), 2, WarningContainer.ErrorImportance.CLICKTODISMISS);
                    else
                        showErrorWarning(getString(R.string.park_noParkingDialogMessage), 2, WarningContainer.ErrorImportance.CLICKTODISMISS);
                    break;
            }
        }
    }

    /**
     * Hides the container and dismisses what it shows, which lets showSearchThisArea appear again.
     */
    public void clearErrorWarning(){
        if(warningContainer!=null){
            warningContainer.setVisibility(View.GONE);
            warningContainer.forceDismissErrorWarning();
        }
    }

    /**
     * Dropped while details or filters cover the map; a shown warning also hides the
     * search-this-area button.
     */
    public void showErrorWarning(String message, int importance,WarningContainer.ErrorImportance errorImportance) {
        if (warningContainer != null) {
            if (!detailsShown && !filterShown) {
                warningContainer.setVisibility(View.VISIBLE);
                warningContainer.showErrorWarning(message, importance, errorImportance);
                hideSearchThisArea();
            }
        }
    }

    /**
     * Last centre requested by location, text search or area search; switching modes reloads it
     * and saved state keeps it.
     */
    private LatLng lastRequestedPosition;
    boolean refreshingArea = false;
    long lastRefreshMilis = 0;
    /**
     * Shown only when no warning of importance above 0 is up and no panel is open; it fades back
     * to alpha 1 because searAreaAction left it at 0.
     */
    private void showSearchThisArea() {
        if ((warningContainer == null || warningContainer.getImportance() <= 0) && !filterShown && !detailsShown) {
            searchAreaButton.setText(getString(R.string.general_search_area));
            if(searchAreaButtonContainer.getVisibility() == View.GONE){
                searchAreaButtonContainer.setVisibility(View.VISIBLE);
            }
            ObjectAnimator alpha = ObjectAnimator.ofFloat(searchAreaButtonContainer, "alpha", 1);
            alpha.setDuration(300);
            alpha.start();
        }
    }

    private void hideSearchThisArea() {
        searchAreaButtonContainer.setVisibility(View.GONE);
    }


    /**
     * With whole=true the centre is appended, otherwise the list is reset to it: [A] plus an area
     * search at B gives [A, B], then a location request at C gives [C]. Either way it becomes
     * lastRequestedPosition.
     */
    private void addSearchAreaSearchAndLastSearchedLocation(LatLng latLng, boolean whole) {
        if (!whole) {
            searchThisAreaSearches.clear();
        }
        searchThisAreaSearches.add(latLng);
        lastRequestedPosition = latLng;
    }

    public ArrayList<LatLng> getSearchThisAreaSearches() {
        return searchThisAreaSearches;
    }

    /**
     * True until the first fix on a ready map has been handled.
     */
    private boolean firstRun = true;

    /**
     * Active filters show a warning whose text depends on whether only polylines are drawn. The
     * icon is on when filters are active or the park settings ask for charging spots only.
     */
    public void updateFilterIconAndMessage(boolean atLeastOneFilterChecked) {
        if (atLeastOneFilterChecked) {
            showErrorWarning(getString(generalAutoMapManager.areJustPolys() ? R.string.park_parking_places_not_visible_zooming : R.string.general_filter_result_hidden_error), 1,WarningContainer.ErrorImportance.DISMISSABLE);
        } else {
            warningContainer.forceDismissErrorWarning();
        }
        filterButton.setImageResource(atLeastOneFilterChecked ? R.drawable.aa_ic_filter_on : (parkInCarFilterSettings != null && parkInCarFilterSettings.getChargingSpotsOnly() ? R.drawable.aa_ic_filter_on : R.drawable.aa_ic_filter_off));
    }

    @Override
    public OnPinClickListener getPinClickListener() {
        return pinClickListener;
    }

    /**
     * Root of the inflated layout, null before onCreate; alignGoogleWaterMark checks it.
     */
    View view = null;

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public SearchController getSearchController() {
        return getCarUiController().getSearchController();
    }

    @Override
    public void hideDisclaimerView() {
        disclaimerView.setVisibility(View.GONE);
    }

    @Override
    public void onAppFiltersChanged(Boolean appFiltersSelected) {
        boolean filterCheckedNewerState = FilterFragment.areFiltersActive(appFiltersSelected, DataStorage.DRIVER_PROFILE.getParkFilterSettings(), DataStorage.DRIVER_PROFILE.getNewFuelInCarFilterSettings(), DataStorage.DRIVER_PROFILE.getFuelFilterSettings());
        onFilterFragmentAction(filterCheckedNewerState, DataStorage.DRIVER_PROFILE.getParkFilterSettings(), true);
    }

    /**
     * Only the fuel manager reloads; park pins are left as they are.
     */
    public void reloadData(){
        if(autoFuelDataManager!=null)
            autoFuelDataManager.reloadAutoPinData();
    }
}
