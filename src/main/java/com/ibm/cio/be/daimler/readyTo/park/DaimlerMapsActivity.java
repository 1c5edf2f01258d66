/*
 * Hosts the parking map screen: onCreate loads the PinModel box from ObjectBox and adds a
 * MapFragment under tag "id:0", and later calls reach that fragment through getMapFragment and
 * callMapMethod. Pins are shared through pinsBox and the in-memory model list, which getPinsModel
 * fills from the box on demand; clearPinsbox empties the box on destroy and before each new place
 * result. Permission results either place a phone call (code 3) or handle location access (code
 * 10). Place search runs in a PlacePickerFragment inside a separate container and reports back
 * through translatePlaceResult. Pausing or stopping cancels every call on the shared OkHttp
 * client.
 */
package com.ibm.cio.be.daimler.readyTo.park;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.WarningContainer;
import com.ibm.cio.be.daimler.readyTo.general.activity.GeneralMapActivity;
import com.ibm.cio.be.daimler.readyTo.general.common.features.CommonNetworkingTasks;
import com.ibm.cio.be.daimler.readyTo.general.database.ObjectBox;
import com.ibm.cio.be.daimler.readyTo.general.fragment.adapters.IntroScreenAdapter;
import com.ibm.cio.be.daimler.readyTo.general.fragment.listeners.OnboardingFinishedListener;
import com.ibm.cio.be.daimler.readyTo.general.network.AvailableSpotsRepo;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.LanguageHelper;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.fragments.ListFragment;
import com.ibm.cio.be.daimler.readyTo.park.fragments.MapFragment;
import com.ibm.cio.be.daimler.readyTo.park.fragments.PlacePickerFragment;
import com.ibm.cio.be.daimler.readyTo.park.fragments.TimerDialogFragment;
import com.ibm.cio.be.daimler.readyTo.park.fragments.list.cell.PlacesArrayAdapter;
import com.ibm.cio.be.daimler.readyTo.park.fragments.list.cell.listener.PlacePickerInterface;
import com.ibm.cio.be.daimler.readyTo.park.markerClustering.ParkoPediaCustomClusterRenderer;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.List;

public final class DaimlerMapsActivity extends GeneralMapActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        OnboardingFinishedListener,
        PlacePickerInterface {
    /**
     * Drops the warning when the pin box is missing or empty, so errors only appear over a map
     * that holds pins; otherwise forwards through the public mapFragment field with the third
     * argument false, unlike the permission paths below, which pass true.
     */
    public void showErrorWarning(String error, int time, WarningContainer.ErrorImportance importance) {
        if (pinsBox == null || pinsBox.count() == 0) {
            return;
        }
        mapFragment.showErrorWarning(error,time,false,importance);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context before anything inflates, so resources resolve in the language
        // chosen by the helper.
        super.attachBaseContext(LanguageHelper.rightLanguageContext(newBase));
    }

    @Override
    public void moveToMapPosition(Object marker) {
        // Only PinModel markers are handled and anything else is ignored; the cast makes the call
        // bind to the PinModel overload further down, not back to this method.
        if (marker instanceof PinModel) {
            PinModel pinModel = (PinModel) marker;
            moveToMapPosition(pinModel);
        }
    }

    /**
     * Identifier of the permission to call.
     */
    public static final int PERMISSION_CALL = 3;

    private FloatingActionButton backButton;
    public static final String FIRST_RUN_PARK = "firstRunPark";
    /**
     * Holds the number between checkCallPermissionsAndCall and the permission callback, so the
     * call can still be placed once the user grants; cleared after a granted call.
     */
    private String phoneNumber = "";

    /**
     * Set only on an explicit location denial, not when the result arrays come back empty; exposed
     * through isLocationPermissionDenied.
     */
    private boolean locationPermissionDenied = false;
    public static final String PLACE_PICKER_FRAGTAG = "PlacePickerFragment";

    /**
     * Replaced wholesale by setModel; getPinsModel refills it from the box only while it is empty,
     * and clearPinsbox does not touch it.
     */
    private ArrayList<PinModel> model = new ArrayList<>();

    /**
     * Static, so the value is shared by every instance of the activity in the process and survives
     * a refreshActivity restart.
     */
    private static boolean markerClicked;

    /**
     * True between onResume and onPause.
     */
    private boolean isActivityVisible;

    public static void setMarkerClicked(boolean markerClicked) {
        DaimlerMapsActivity.markerClicked = markerClicked;
    }

    public static boolean getMarkerClicked() {
        return markerClicked;
    }

    public enum CallIds {
        availableSpots,
        specificSpot,
        driverProfile
    }

    public enum SwipeDirection {
        all,
        left,
        right,
        none
    }

    /**
     * Selector for callMapMethod; only getSelectedId, centerInGermany, shouldGoBack,
     * startLocationUpdates and unclickAndHide produce a string, the others yield null, and
     * setPreviouslyClickedMarker has no case there at all.
     */
    public enum MapCallIds {
        loadMarkers,
        centerInLatLng,
        showLoadingScreen,
        hideLoadingScreen,
        centerInGermany,
        hideSpecificView,
        setPreviouslyClickedMarker,
        getSelectedId,
        shouldGoBack,
        startLocationUpdates,
        unclickAndHide
    }

    /**
     * Set once in onCreate when ObjectBox is available; if it is not, pinsBox and pinsQuery stay
     * null and the pin methods below skip their work.
     */
    private BoxStore boxStore;
    protected Box<PinModel> pinsBox;
    protected Query<PinModel> pinsQuery;

    @Override
    public DriverProfile getDriverProfile() {
        return null;
    }

    @Override
    public void translateCurrentLocation() {

    }

    @Override
    public void showAddressFragment() {

    }

    @Override
    public void showPlacePicker() {

    }

    private GoogleApiClient mGoogleApiClient;
    private AvailableSpotsRepo availableSpotsRepo;

    /**
     * Boxed flag starting at false; this class only stores and returns it.
     */
    private Boolean outsideTwoHourFrame = false;

    private boolean mIsCarConnected;
    public MapFragment mapFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features can no longer be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.daimler_text_dark_grey));
        // Marks the park module as current; onStop resets it to none.
        StateMachine.current_module = StateMachine.Modules.park;
        setContentView(R.layout.park_activity_daimler_maps);
        // Takes effect only if getMapFragment finds a MapFragment whose view already exists; on a
        // fresh start the fragment is added later in initListeners, so the call does nothing.
        callMapMethod(MapCallIds.showLoadingScreen, null);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Only an Intent extra under IMPRINT_INTENT is accepted; it is stored both in
            // DataStorage and on the base activity as the disclaimer intent, and any other value
            // type is ignored.
            if (getIntent().getExtras().get("IMPRINT_INTENT") instanceof Intent) {
                Intent intent = ((Intent) getIntent().getExtras().get("IMPRINT_INTENT"));
                DataStorage.setDisclaimerIntent(intent);
                setDisclaimerIntent(intent);
            }
        }

        // The boxStore check keeps the box and its unfiltered query from being rebuilt; the query
        // has no conditions, so it matches every stored pin.
        if (boxStore == null && ObjectBox.get() != null) {
            boxStore = ObjectBox.get();
            pinsBox = boxStore.boxFor(PinModel.class);
            pinsQuery = pinsBox.query().build();
        }

        // The activity itself is passed as the finish listener, and its OnOnboardingFinished does
        // nothing.
        Commun.checkStartOnboardings(this, IntroScreenAdapter.AvailableModules.park, IntroScreenAdapter.StyleToUse.module, this);
        initListeners();
    }

    private void initListeners() {
        // Always installs a new MapFragment under "id:0": it replaces an existing one or adds the
        // first. commitAllowingStateLoss lets the transaction run even after state is saved, at
        // the cost of it being lost on restore.
        FragmentManager fragmentManager = getSupportFragmentManager();
        String fragTag = "id:" + 0;
        Fragment fragment = fragmentManager.findFragmentByTag(fragTag);
        if (fragment != null)
            fragmentManager.beginTransaction().replace(R.id.fragment_container, MapFragment.newInstance(), fragTag).commitAllowingStateLoss();
        else
            fragmentManager.beginTransaction().add(R.id.fragment_container, MapFragment.newInstance(), fragTag).commitAllowingStateLoss();
    }

    /**
     * Returns the first attached MapFragment or, if none, a new unattached instance rather than
     * null; that instance has no view, so callMapMethod skips it, while direct callers act on it
     * as is.
     */
    private MapFragment getMapFragment() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment fragment : list) {
            if (fragment instanceof MapFragment) {
                return (MapFragment) fragment;
            }
        }
        return MapFragment.newInstance();
    }

    /**
     * Same lookup as getMapFragment for ListFragment, falling back to a new unattached instance.
     */
    private ListFragment getListFragment() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment fragment : list) {
            if (fragment instanceof ListFragment) {
                return (ListFragment) fragment;
            }
        }
        return new ListFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button is looked up and wired on every resume, so the slide-in animation replays
        // each time the screen returns.
        backButton = findViewById(R.id.backButton);
        backButton.startAnimation(AnimationUtils.loadAnimation(this,
                R.anim.slide_in_left));
        backButton.setOnClickListener(view -> {
            // A selected pin is closed first; back navigation only happens when the map reports no
            // selection.
            if (getMapFragment().isPinSelecte) {
                getMapFragment().closeButtonAction();
            } else {
                onBackPressed();
            }
        });

        isActivityVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Raises the cluster renderer's static hasLeftActivity flag for it to read.
        ParkoPediaCustomClusterRenderer.hasLeftActivity = true;
        isActivityVisible = false;

        // Cancels every queued and running call on that shared client, not only the ones this
        // screen started.
        if (null != NewServiceCallManager.okHttpClient) {
            NewServiceCallManager.okHttpClient.dispatcher().cancelAll();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        StateMachine.current_module = StateMachine.Modules.none;

        if (null != NewServiceCallManager.okHttpClient) {
            NewServiceCallManager.okHttpClient.dispatcher().cancelAll();
        }
    }


    @Override
    public void onDestroy() {
        // Stored pins are deleted before the superclass teardown, so nothing persisted in the box
        // outlives this activity instance.
        clearPinsbox();
        super.onDestroy();
    }

    /**
     * Reads the driver's park search history setting and passes it with the driver profile to the map fragment.
     */
    public void refreshSearchHistoryListView() {
        // Stays false unless the profile, its non-OS settings and the search-history value are all
        // non-null.
        boolean searchHistoryAllowed = false;

        if (DataStorage.DRIVER_PROFILE != null && DataStorage.DRIVER_PROFILE.getNonOsSettings() != null && DataStorage.DRIVER_PROFILE.getNonOsSettings().getParkSearchHistory() != null) {
            searchHistoryAllowed = DataStorage.DRIVER_PROFILE.getNonOsSettings().getParkSearchHistory();

        }

        Fragment mapFragment = getMapFragment();
        // Exact class comparison, so a subclass of MapFragment would not receive the profile.
        if (mapFragment != null && mapFragment.getClass() == MapFragment.class) {
            ((MapFragment) mapFragment).driverProfileFinishedLoading(this, DataStorage.DRIVER_PROFILE, searchHistoryAllowed);
        }
    }

    @Override
    public List<Object> getModel() {
        return null;
    }

    @Override
    public void OnOnboardingFinished() {

    }

    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CALL: {
                // An empty result array means the request was interrupted; then, as on denial,
                // nothing happens and the stored number is kept.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
                    phoneNumber = "";
                }
            }
            break;
            case 10: {
                // Empty results are treated as unauthorized: a settings dialog and a
                // click-to-dismiss warning appear, but the denial flag is not set and the map is
                // not recentered.
                if (grantResults.length <= 0) {
                    Commun.buildAlertDialog(this, R.style.park_AlertDialogCustom,
                            getString(R.string.general_gps_unauthorized), "", getString(R.string.general_settings),
                            getString(R.string.general_cancel),
                            v -> {
                                AppUtils.goToAppLocationSettings(getApplicationContext());
                                Commun.dismissCustomAlertFragment(this);
                            }, v -> {
                                Commun.dismissCustomAlertFragment(this);
                            });

                    getMapFragment().showErrorWarning(getResources().getString(R.string.general_gps_unauthorized),5,true,WarningContainer.ErrorImportance.CLICKTODISMISS);


                } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Explicit denial sets the flag, centers via centerInGermany and hides the
                    // loading screen before showing the same dialog and warning as the empty case.
                    locationPermissionDenied = true;

                    callMapMethod(MapCallIds.centerInGermany, null);
                    callMapMethod(MapCallIds.hideLoadingScreen, null);

                    Commun.buildAlertDialog(this, R.style.park_AlertDialogCustom,
                            getString(R.string.general_gps_unauthorized), "", getString(R.string.general_settings),
                            getString(R.string.general_cancel),
                            v -> {
                                AppUtils.goToAppLocationSettings(getApplicationContext());
                                Commun.dismissCustomAlertFragment(this);
                            }, v -> {
                                Commun.dismissCustomAlertFragment(this);
                            });

                    getMapFragment().showErrorWarning(getResources().getString(R.string.general_gps_unauthorized),5,true,WarningContainer.ErrorImportance.CLICKTODISMISS);


                } else {
                    // With permission granted, a result of "N" from startLocationUpdates restarts
                    // the activity through refreshActivity; any other string leaves it running.
                    boolean getCenterInGermanyShouldBeTriggered = callMapMethod(MapCallIds.startLocationUpdates, null).equals("N");
                    if (getCenterInGermanyShouldBeTriggered) {
                        this.refreshActivity();
                    }                }
            }
            break;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void refreshActivity() {
        // Finishes and relaunches with the same intent, so extras such as IMPRINT_INTENT are
        // replayed; overridePendingTransition(0, 0) after each step suppresses both the close and
        // the open animation.
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    public String callMapMethod(MapCallIds id, LatLng latLng) {
        Fragment fragment = getMapFragment();
        // Does nothing and returns null unless the found fragment is an exact MapFragment with a
        // created view; for example, before the view exists even getSelectedId yields null.
        if (fragment != null && fragment.getView() != null) {
            switch (id) {
                case loadMarkers:
                    if (fragment.getClass() == MapFragment.class) {
                        // A null position selects the fragment's no-argument loadMarkers.
                        if (null != latLng) {
                            ((MapFragment) fragment).loadMarkers(latLng);
                        } else {
                            ((MapFragment) fragment).loadMarkers();
                        }
                    }
                    break;
                case centerInLatLng:
                    if (fragment.getClass() == MapFragment.class) {
                        ((MapFragment) fragment).centerInLatLng(latLng);
                    }
                    break;
                case showLoadingScreen:
                    if (fragment.getClass() == MapFragment.class) {
                        ((MapFragment) fragment).showLoadingScreen();
                    }
                    break;
                case hideLoadingScreen:
                    if (fragment.getClass() == MapFragment.class) {
                        ((MapFragment) fragment).hideLoadingScreen();
                    }
                    break;
                case hideSpecificView:
                    if (fragment.getClass() == MapFragment.class) {
                        ((MapFragment) fragment).hideSpecificView();
                    }
                    break;
                case getSelectedId:
                    if (fragment.getClass() == MapFragment.class) {
                        return ((MapFragment) fragment).getSelectedId();
                    }
                    break;
                case centerInGermany:
                    if (fragment.getClass() == MapFragment.class) {
                        return ((MapFragment) fragment).centerInGermany();
                    }
                    break;
                case shouldGoBack:
                    if (fragment.getClass() == MapFragment.class) {
                        return ((MapFragment) fragment).shouldGoBack();
                    }
                    break;
                case startLocationUpdates:
                    if (fragment.getClass() == MapFragment.class) {
                        return ((MapFragment) fragment).startLocationUpdates();
                    }
                case unclickAndHide:
                    if (fragment.getClass() == MapFragment.class) {
                        return ((MapFragment) fragment).unClickAndHide();
                    }
            }
        }
        return null;
    }

    /**
     * Empties the list when the lookup yields a ListFragment, possibly the new unattached
     * fallback; the result is always null.
     */
    public String callListMethod() {
        Fragment fragment = getListFragment();
        if (fragment != null) {
            if (fragment.getClass() == ListFragment.class) {
                ((ListFragment) fragment).emptyList();
            }
        }
        return null;
    }

    public void refreshList() {
        // Casts without a class check, relying on getListFragment returning only ListFragment
        // instances.
        Fragment fragment = getListFragment();
        if (fragment != null) {
            ((ListFragment) fragment).refresh();
        }
    }

    public void setModel(ArrayList<PinModel> model) {
        this.model = model;
    }

    public ArrayList<PinModel> getPinsModel() {
        // Refills only while the list is empty and the box exists, copying every stored pin; an
        // empty box leaves the list empty, so the next call reads the box again.
        if (model.isEmpty() && getPinsBox() != null) {
            model = new ArrayList<>(getPinsBox().getAll());
        }
        return model;
    }

    public void moveToMapPosition(PinModel model) {
        Fragment fragment = getMapFragment();
        if (fragment.getClass() == MapFragment.class) {
            ((MapFragment) fragment).moveAndOpenPin(model);
        }
    }

    public void showPlacePickerFragment(String whatToShow) {
        FrameLayout fragmentContainer = (FrameLayout) findViewById(R.id.locationFragmentContainer);
        fragmentContainer.setVisibility(View.VISIBLE);
        final FragmentManager fmanager = getSupportFragmentManager();
        // Reuses the tagged fragment when present, otherwise creates one for "park".
        PlacePickerFragment placePickerFragment = (PlacePickerFragment) fmanager.findFragmentByTag(PLACE_PICKER_FRAGTAG);

        if (placePickerFragment == null) {
            placePickerFragment = PlacePickerFragment.newInstance("park");
        }

        Bundle bundle = new Bundle();
        bundle.putString("extrasSearchHistoryType", "park");
        // The search type is added only when given; without it the fragment receives just the
        // history type.
        if(whatToShow != null) {
            bundle.putString("extrasSearchType", whatToShow);
        }
        placePickerFragment.setArguments(bundle);
        placePickerFragment.setListener(this);
        placePickerFragment.setActivity(this);
        // Adding and showing are separate transactions: the add uses commit, while the show uses
        // commitAllowingStateLoss and runs even when the fragment was already added.
        if (!placePickerFragment.isAdded()) {
            fmanager.beginTransaction().add(R.id.locationFragmentContainer, placePickerFragment, PLACE_PICKER_FRAGTAG).commit();
        }
        fmanager.beginTransaction().show(placePickerFragment).commitAllowingStateLoss();
    }

    public void showPlacePickerFragment() {
        FrameLayout fragmentContainer = (FrameLayout) findViewById(R.id.locationFragmentContainer);
        fragmentContainer.setVisibility(View.VISIBLE);
        final FragmentManager fmanager = getSupportFragmentManager();
        PlacePickerFragment placePickerFragment = (PlacePickerFragment) fmanager.findFragmentByTag(PLACE_PICKER_FRAGTAG);
        if (placePickerFragment == null) {
            placePickerFragment = PlacePickerFragment.newInstance("park");
        }

        Bundle bundle = new Bundle();
        bundle.putString("extrasSearchHistoryType", "park");
        placePickerFragment.setArguments(bundle);
        placePickerFragment.setListener(this);
        placePickerFragment.setActivity(this);
        // Unlike the other overload, no search type is passed and the origin is set from the map
        // fragment's current location.
        placePickerFragment.setOrigin(getMapFragment().getCurrentLocation());
        if (!placePickerFragment.isAdded()) {
            fmanager.beginTransaction().add(R.id.locationFragmentContainer, placePickerFragment, PLACE_PICKER_FRAGTAG).commit();
        }
        fmanager.beginTransaction().show(placePickerFragment).commitAllowingStateLoss();
    }


    @Override
    public void translatePlaceResult(PlacesArrayAdapter.PlaceResultHolder placeResultHolder) {
        // A null result is ignored; otherwise stored pins are cleared before the map handles the
        // new place, so old results are not mixed in.
        if (placeResultHolder != null) {
            Fragment fragment = getMapFragment();
            if (fragment.getClass() == MapFragment.class) {
                clearPinsbox();

                ((MapFragment) fragment).handlePlaceResponse(placeResultHolder);
            }
        }
    }

    @Override
    public void translateTypedPlaceResult(PlacesArrayAdapter.PlaceResultHolder placeResultHolder,
                                          String searchText) {
        // Typed searches are first recorded in history as "POI" with the entered text, then
        // handled like a picked place.
        CommonNetworkingTasks.addSearchHistory(placeResultHolder,"POI" ,searchText, this);

        translatePlaceResult(placeResultHolder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Request code 10 here is an activity result; whatever the result code, the loading
            // screen is hidden and a GPS-disabled warning shown.
            case 10:
                // Hide the loading screen and show the GPS disabled warning.
                getMapFragment().hideLoadingScreen();
                getMapFragment().showErrorWarning(getResources().getString(R.string.general_gps_disabled),5,true,WarningContainer.ErrorImportance.CLICKTODISMISS);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: an open timer dialog is removed first, then the place picker;
        // only when neither exists does the map decide.
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(TimerDialogFragment.TAG);
        if (fragment != null && fragment.getClass() == TimerDialogFragment.class) {
            this.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        } else {
            String searchType = "";
            Fragment placePickerFragment = this.getSupportFragmentManager().findFragmentByTag(PLACE_PICKER_FRAGTAG);
            if (placePickerFragment != null) {
                if (placePickerFragment.getClass() == PlacePickerFragment.class) {
                    this.getSupportFragmentManager().beginTransaction().remove(placePickerFragment).commit();
                }
            } else {
                searchType = callMapMethod(MapCallIds.shouldGoBack, null);
                // A null answer (map view not ready) or "Y" lets normal back navigation run; any
                // other answer consumes the press.
                if (searchType == null || searchType.equals("Y")) {
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Performs a check for the permission to call. If it is not granted, it will request it, otherwise the call is started.
     */
    public void checkCallPermissionsAndCall(String phoneNumber) {
        // The number is stored before the request, because onRequestPermissionsResult places the
        // call without receiving it.
        this.phoneNumber = phoneNumber;
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_CALL);
        } else {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
        }
    }

    public void showListTooltip() {
        SharedPreferences preferences = getSharedPreferences("com.ibm.cio.be.daimler.readyTo.park", Context.MODE_PRIVATE);
        // The flag is written before the tooltip is shown, so it appears at most once per install.
        if(isFirstRunMainTooltipToBeShown()) {
            preferences.edit().putBoolean("firstRun-mainTooltip", false).apply();

            AppUtils.showAndHideTooltip(findViewById(R.id.park_timer_toast_layout));
        }
    }

    public boolean isFirstRunMainTooltipToBeShown() {
        SharedPreferences preferences = getSharedPreferences("com.ibm.cio.be.daimler.readyTo.park", Context.MODE_PRIVATE);
        // Requires the center view in the current layout; a missing preference key counts as not
        // yet shown.
        return  findViewById(R.id.center) != null &&
                preferences.getBoolean("firstRun-mainTooltip", true);
    }

    public boolean isLocationPermissionDenied() {
        return locationPermissionDenied;
    }

    public void setPolysVisible(boolean isVisible) {
        Fragment fragment = getMapFragment();
        if(fragment != null && fragment.getClass() == MapFragment.class) {
            ((MapFragment)fragment).setPolysVisible(isVisible);
        }
    }

    public void clearSearchText() {
        Button enterLocationButton = (Button) findViewById(R.id.park_enter_location_button);
        enterLocationButton.setText("");
    }

    public Boolean getOutsideTwoHourFrame() {
        return outsideTwoHourFrame;
    }

    public void setOutsideTwoHourFrame(Boolean outsideTwoHourFrame) {
        this.outsideTwoHourFrame = outsideTwoHourFrame;
    }

    public Box<PinModel> getPinsBox() {
        return pinsBox;
    }

    public void clearPinsbox() {
        if(pinsBox != null) {
            // removeAll deletes every stored pin entity in the box; the in-memory model list is
            // left as is.
            pinsBox.removeAll();
        }
    }

    public Query<PinModel> getPinsQuery() {
        return pinsQuery;
    }

    public GoogleApiClient getmGoogleApiClient() {
        return mGoogleApiClient;
    }

    public boolean isActivityVisible() {
        return isActivityVisible;
    }

}
