/*
 * Runs the fuel-station map screen. On create it binds views, keeps an optional disclaimer intent
 * and requests the fuel card brands. It also opens the local ObjectBox store of FuelStation
 * entities, starts loading the driver profile and adds MapFragmentFuel to the fragment container.
 * Station searches go through a lazily created FuelCallManager that reports to
 * FuelResponseManager, and each point or rectangle search restarts a Handler-driven refresher that
 * repeats the location request every five minutes until onDestroy stops it. Marker clicks and pin
 * taps are routed to FuelMapManager and the map fragment, and back presses close the place picker
 * first, then let the map fragment react.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.WarningContainer;
import com.ibm.cio.be.daimler.readyTo.fuel.Fragments.ListFragmentFuel;
import com.ibm.cio.be.daimler.readyTo.fuel.Fragments.MapFragmentFuel;
import com.ibm.cio.be.daimler.readyTo.fuel.Fragments.adapter.FuelViewPagerAdapter;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.OnPinClickListener;
import com.ibm.cio.be.daimler.readyTo.fuel.managers.FuelMapManager;
import com.ibm.cio.be.daimler.readyTo.fuel.network.FuelResponseManager;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.CardsResponse;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelV2ServiceManager;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.interfaces.FuelResponseInterface;
import com.ibm.cio.be.daimler.readyTo.general.activity.GeneralMapActivity;
import com.ibm.cio.be.daimler.readyTo.general.common.features.CommonNetworkingTasks;
import com.ibm.cio.be.daimler.readyTo.general.common.features.DriverProfileLoadedCallback;
import com.ibm.cio.be.daimler.readyTo.general.database.ObjectBox;
import com.ibm.cio.be.daimler.readyTo.general.fragment.IntroScreenFragment;
import com.ibm.cio.be.daimler.readyTo.general.fragment.adapters.IntroScreenAdapter;
import com.ibm.cio.be.daimler.readyTo.general.network.FuelCallManager;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.LanguageHelper;
import com.ibm.cio.be.daimler.readyTo.general.utils.Logger;
import com.ibm.cio.be.daimler.readyTo.park.fragments.PlacePickerFragment;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;


public final class FuelActivity extends GeneralMapActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        OnPinClickListener, DriverProfileLoadedCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Preference keys; FIRST_RUN_FUEL is read in checkFirstRun from the module's private
     * preferences.
     */
    public static final String FIRST_RUN_MAIN_TOOLTIP_FUEL = "firstRun-mainTooltipFuel";
    public static final String FIRST_RUN_FUEL = "firstRunFuel";


    /**
     * In-memory station list; getFuelModel refills it from the box whenever it is empty.
     */
    private ArrayList<FuelStation> model = new ArrayList<>();

    /**
     * Both managers are built during field initialisation, before onCreate, so they receive the
     * activity before any view exists.
     */
    private FuelMapManager mapManager = new FuelMapManager(this, this);
    private FuelResponseManager fuelResponseManager = new FuelResponseManager(this);

    public List<LatLng> filteredPositions;

    private List<LatLng> route;

    private GoogleApiClient mGoogleApiClient;
    /**
     * Set when the place picker is asked for while mGoogleApiClient is null; onConnected resets it
     * and shows the picker again.
     */
    private boolean showplacePicker = false;

    DriverProfile driverProfile = null;

    /**
     * Static, so every instance shares it and it outlives a recreated activity; it stays null
     * until the first card response arrives, and a failed request leaves it unchanged.
     */
    private static CardsResponse fuelCards;
    private FloatingActionButton backButton;

    @BindView(R.id.filterFragmentContainer)
    public FrameLayout settingsFrame;

    /**
     * The box, store and query stay null if ObjectBox.get() returned null during onCreate;
     * getModel and getFuelModel then fall back to empty or in-memory data.
     */
    protected Box<FuelStation> fuelBox;
    private BoxStore boxStore;
    protected Query<FuelStation> fuelQuery;

    /**
     * Created lazily by getFuelCallManager; read directly only by getLocationsSize.
     */
    private FuelCallManager fuelCallManager;

    // Worker and refresher initializations
    private final static Handler worker = new Handler();
    private boolean hasWorkerACallback = false;
    /**
     * Used both as the first delay after a search and as the delay between refresher runs.
     */
    private int mInterval = 300000; // every 5 minutes

    /**
     * Assigns a new list rather than clearing the old one, so lists already handed out by
     * getFuelModel keep their contents.
     */
    public final void clearFuelModel() {
        model = new ArrayList<>();
    }

    /**
     * Lazy creation: the first call builds the manager around fuelResponseManager and later calls
     * return that same instance.
     */
    public final FuelCallManager getFuelCallManager() {
        if (fuelCallManager != null) {
            return fuelCallManager;
        }
        fuelCallManager = new FuelCallManager(this, fuelResponseManager);
        return fuelCallManager;
    }

    public final void setModel(ArrayList<FuelStation> model) {
        this.model = model;
    }

    public static CardsResponse getFuelCards() {
        return fuelCards;
    }

    /**
     * An empty model is reloaded with every stored entity, so after clearFuelModel the next call
     * returns the box contents unless the box is also empty.
     */
    public final ArrayList<FuelStation> getFuelModel() {
        if (model.isEmpty() && getFuelBox() != null) {
            model = new ArrayList<>(getFuelBox().getAll());
        }
        return model;
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Wraps the base context before anything else uses it, so every resource this activity
        // loads resolves in the language LanguageHelper picks.
        super.attachBaseContext(LanguageHelper.rightLanguageContext(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the window feature to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.daimler_text_dark_grey));
        setContentView(R.layout.fuel_activity_overview);
        StateMachine.current_module = StateMachine.Modules.fuel;
        // Binding needs the inflated layout; the generated binder throws if
        // filterFragmentContainer is missing from it.
        ButterKnife.bind(this);
        Commun.checkStartOnboardings(this, IntroScreenAdapter.AvailableModules.fuel,
                IntroScreenAdapter.StyleToUse.module, null);

        // A non-Intent IMPRINT_INTENT extra is ignored; an Intent is stored both globally in
        // DataStorage and on this activity.
        if (getIntent() != null && getIntent().getExtras() != null) {
            final Object o = getIntent().getExtras().get("IMPRINT_INTENT");
            if (o instanceof Intent) {
                final Intent imprintIntent = (Intent) o;
                DataStorage.setDisclaimerIntent(imprintIntent);
                setDisclaimerIntent(imprintIntent);
            }
        }

        initUIComponents();

        // Asynchronous; on success the brand list is sorted case-insensitively, e.g. "bp", "Aral",
        // "Shell" becomes "Aral", "bp", "Shell".
        FuelV2ServiceManager.getFuelCards(this.getApplicationContext(), new FuelResponseInterface() {
            @Override
            public void onResponse(CardsResponse fuelCardsResponse) {
                fuelCards = fuelCardsResponse;
                Collections.sort(fuelCards.getBrands(), String::compareToIgnoreCase);
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        });

        // Opens the box only once per instance and only when the global store exists;
        // closeThreadResources releases the box's resources held for the current thread.
        if (boxStore == null) {
            if (ObjectBox.get() != null) {
                boxStore = ObjectBox.get();
                fuelBox = boxStore.boxFor(FuelStation.class);
                fuelBox.closeThreadResources();
                fuelQuery = fuelBox.query().build();
            }
        }
        // The profile arrives later through driverProfileFinishedLoading; until then
        // getDriverProfile falls back to DataStorage.DRIVER_PROFILE.
        CommonNetworkingTasks.getDriverProfile(
                Commun.getDriverProfileID(getApplicationContext()), this, this);
        new FuelViewPagerAdapter(this, getSupportFragmentManager());
        // Adds the map fragment synchronously, so getMapFragment can find it as soon as onCreate
        // returns.
        initListeners();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Looked up and animated on every resume, so the slide-in plays each time the screen
        // returns to the foreground.
        backButton = (FloatingActionButton) findViewById(R.id.backButton);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        backButton.startAnimation(animation);

        // The back button first closes an open bottom sheet and only otherwise acts like the
        // system back key.
        backButton.setOnClickListener(v -> {
            if (getMapFragment().isBottomSheetOpen()) {
                getMapFragment().closeBottomSheet();
            } else {
                onBackPressed();
            }
        });
    }

    @Override
    public final void onPause() {
        // Cancels every queued and running call on the shared OkHttp client, including calls
        // started by other screens that use it.
        if (NewServiceCallManager.okHttpClient != null) {
            NewServiceCallManager.okHttpClient.dispatcher().cancelAll();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Removes the refresher from the static handler so it does not keep running against a
        // destroyed activity.
        stopRepeatingTask();
        if (getFuelBox() != null) {
            getFuelBox().closeThreadResources();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Back order: an open place picker is removed first; otherwise the map fragment may
        // consume the event, and default handling runs only when it returns false. With no map
        // fragment the key does nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("PlacePickerFragment");
        if (fragment != null && fragment.getClass() == PlacePickerFragment.class) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        } else {
            if (getMapFragment() != null) {
                if (!getMapFragment().onBackPressed()) {
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Null until the map fragment exists, and null from the fragment itself while its map is not
     * ready.
     */
    public final GoogleMap getMap() {
        if (getMapFragment() != null) {
            return getMapFragment().getGoogleMap();
        }
        return null;
    }

    public final Box<FuelStation> getFuelBox() {
        return fuelBox;
    }

    public final BoxStore getBoxStore() {
        return boxStore;
    }

    private void initUIComponents() { }

    private void initListeners() {
        FragmentManager fm = getSupportFragmentManager();
        // Replaces an existing "id:0" fragment, e.g. one restored after recreation, instead of
        // stacking a second map; commitNow makes it available right away.
        String tag = "id:" + 0;
        if (fm.findFragmentByTag(tag) != null) {
            fm.beginTransaction()
                    .replace(R.id.fragment_container, MapFragmentFuel.newInstance(), "id:" + 0)
                    .commitNow();
        } else {
            fm.beginTransaction().add(R.id.fragment_container, MapFragmentFuel.newInstance(), "id:" + 0)
                    .commitNow();
        }
    }

    @Override
    public final List<Object> getModel() {
        if (this.fuelBox != null) {
            return new ArrayList<>(this.fuelBox.getAll());
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public final void moveToMapPosition(Object o) {
        // Callers must pass a FuelStation; any other type throws ClassCastException here.
        FuelStation f = (FuelStation) o;
        getMapFragment().selectFuelStation(f);
    }

    @Override
    public final DriverProfile getDriverProfile() {
        // Prefers the profile loaded for this activity, otherwise the globally stored one.
        if (this.driverProfile != null) {
            return this.driverProfile;
        } else {
            return DataStorage.DRIVER_PROFILE;
        }
    }

    @Override
    public final void showPlacePicker() {
        // The picker is shown immediately either way; the flag only makes onConnected show it
        // again once the client connects.
        if (mGoogleApiClient == null) {
            showplacePicker = true;
        }
        showAddressFragment();
    }

    @Override
    public final void showAddressFragment() {
        FrameLayout locationFragmentContainer = findViewById(R.id.locationFragmentContainer);
        locationFragmentContainer.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        // Reuses a picker already registered under the tag, else creates one; its arguments,
        // listener, activity and fuel mode are reset on every call.
        PlacePickerFragment placePickerFragment = (PlacePickerFragment) fm
                .findFragmentByTag("PlacePickerFragment");
        if (placePickerFragment == null) {
            placePickerFragment = PlacePickerFragment.newInstance("fuel");
        }

        Bundle args = new Bundle();
        args.putString("extrasSearchHistoryType", "fuel");
        // Tells the picker whether a current location is known; the origin below is set only when
        // it is.
        args.putBoolean("extrasNullLocation", getMapFragment().currentLocation == null);

        placePickerFragment.setArguments(args);
        placePickerFragment.setListener(getMapFragment());
        placePickerFragment.setActivity(this);
        if (getMapFragment().currentLocation != null) {
            placePickerFragment.setOrigin(new LatLng(getMapFragment().currentLocation.getLatitude(),
                    getMapFragment().currentLocation.getLongitude()));
        }
        placePickerFragment.isFuel(true);

        // The picker is added only once, then made visible in a synchronous transaction.
        if (!placePickerFragment.isAdded()) {
            fm.beginTransaction().add(R.id.locationFragmentContainer,
                    placePickerFragment, "PlacePickerFragment").commit();
        }
        fm.beginTransaction().show(placePickerFragment).commitNow();
    }

    private void checkFirstRun() {
        // A missing key counts as a first run because the default is true.
        boolean isFirstRun = getSharedPreferences("com.ibm.cio.be.daimler.readyTo.fuel", Context
                .MODE_PRIVATE).getBoolean(FIRST_RUN_FUEL, true);

        if (isFirstRun) {
            IntroScreenFragment introFragment = new IntroScreenFragment();
            Bundle parameters = new Bundle();
            parameters.putSerializable("moduleKey", IntroScreenAdapter.AvailableModules.fuel);
            parameters.putSerializable("styleKey", IntroScreenAdapter.StyleToUse.module);
            introFragment.setArguments(parameters);
            introFragment.show(getSupportFragmentManager(), "IntroFragment");
            Commun.isGpsActive(this);
        }
    }

    @Override
    public final void driverProfileFinishedLoading(
            Activity act, DriverProfile profile, boolean driverChanged) {
        // Stored both locally and in DataStorage so other screens read the same profile.
        this.driverProfile = profile;
        DataStorage.DRIVER_PROFILE = profile;
    }

    /**
     * Each point search restarts the refresh timer, so the next automatic refresh comes a full
     * five minutes after the latest search.
     */
    public final void callGetFuelStations(LatLng latLng, boolean permanent) {
        getFuelCallManager().callGetFuelStations(latLng, permanent);
        triggerWorker();
    }

    /**
     * Same timer restart as the point search; the route search below leaves the timer alone.
     */
    public final void callGetFuelStationsRectangle(LatLng latLng2, LatLng latLng1, boolean deleteFuelModel) {
        getFuelCallManager().callGetFuelStationsRectangle(latLng2, latLng1, deleteFuelModel);
        triggerWorker();
    }

    public final void callGetFuelStationsForRoute(LatLng latLng2, LatLng latLng1) {
        getFuelCallManager().callGetFuelStationsForRoute(latLng2, latLng1);
    }

    /**
     * Caches the first fragment whose class is exactly MapFragmentFuel, so subclasses are not
     * matched; returns null before initListeners has added it.
     */
    public final MapFragmentFuel getMapFragment() {
        if (this.mapFragment != null) {
            return (MapFragmentFuel) mapFragment;
        } else {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment frag : fragments) {
                if (frag != null && frag.getClass() == MapFragmentFuel.class) {
                    MapFragmentFuel castedFrag = ((MapFragmentFuel) frag);
                    this.mapFragment = castedFrag;
                    return castedFrag;
                }
            }
            return null;
        }
    }

    private ListFragmentFuel getListFragment() {
        if (this.listFragment != null) {
            return (ListFragmentFuel) listFragment;
        } else {
            // Looks the list fragment up by the tag FragmentPagerAdapter gives position 1 of the
            // view pager, and caches it when the class matches exactly.
            Fragment frag = getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + 1);
            if (frag != null && frag.getClass() == ListFragmentFuel.class) {
                ListFragmentFuel castedFrag = ((ListFragmentFuel) frag);
                this.listFragment = castedFrag;
                return castedFrag;
            } else {
                return null;
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // A failed connection to Google Play services shows a dismissable warning on the map.
        getMapFragment().showErrorWarning(getResources().getString(R.string.theft_enable_google_play_services),
                1, false, WarningContainer.ErrorImportance.CLICKTODISMISS);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        Logger.error("onConnected()");
        if (showplacePicker) {
            showplacePicker = false;
            showAddressFragment();
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // Only request code 10 is handled: a granted first result starts location updates,
            // while a denied or empty result shows a dialog leading to the app's location settings
            // plus a map warning.
            case 10: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getMapFragment().startLocationUpdates();
                } else {
                    Commun.buildAlertDialog(this, R.style.park_AlertDialogCustom, getString(R.string.general_gps_unauthorized),
                            "", getString(R.string.general_settings), getString(R.string.general_cancel),
                            v -> {
                                AppUtils.goToAppLocationSettings(this.getApplicationContext());
                                Commun.dismissCustomAlertFragment(FuelActivity.this);
                            }, v -> Commun.dismissCustomAlertFragment(FuelActivity.this));
                    getMapFragment().showErrorWarning(getResources().getString(
                            R.string.general_gps_unauthorized), 5, true, WarningContainer.ErrorImportance.CLICKTODISMISS);
                }
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        getMapFragment().showErrorWarning(getResources().getString(R.string.theft_enable_google_play_services),
                1, false, WarningContainer.ErrorImportance.CLICKTODISMISS);
    }

    public final void refreshSearchHistoryListView() {
        // Refreshes only while the picker is attached to an activity with an application context.
        if (placePickerFragment != null) {
            if (placePickerFragment.getActivity() != null
                    && placePickerFragment.getActivity().getApplicationContext() != null) {
                placePickerFragment.refreshSearchHistoryListView();
            }
        }
    }

    public final void updateDistance() {
        fuelResponseManager.updateDistanceBasedOnCenter(this, false);
    }

    public final void updateCenterLocation(LatLng latLng) {
        this.fuelResponseManager.setStartLatLng(latLng);
    }

    public final void setUserLocation(LatLng latLng){
        this.fuelResponseManager.setUserLocation(latLng);
    }

    public final void showErrorWarning(String warningLocalized, int errorType, WarningContainer.ErrorImportance errorImportance) {
        getMapFragment().showErrorWarning(warningLocalized, errorType, true, errorImportance);
    }

    /**
     * Distances are recomputed before selection; returning false lets the map keep its default
     * marker handling, such as centring and the info window.
     */
    @Override
    public final boolean onMarkerClick(Marker marker) {
        updateDistance();
        this.mapManager.onMarkerClick(marker);
        return false;
    }

    public final boolean onMarkerClick(String markerId, boolean selectObject) {
        updateDistance();
        this.mapManager.onMarkerClick(markerId, selectObject);
        return false;
    }

    public final void unselectFuelStationBy(String markerId) {
        this.mapManager.onUnMarkerClick(markerId);
    }

    @Override
    public final void onPinClick(FuelStation f) {
        if (getMapFragment() != null) {
            getMapFragment().selectFuelItem(f, true);
        }
    }

    /**
     * Replaces the manager's station array and then draws markers from it, so markers always match
     * the newest result.
     */
    public final void setDataSource(ArrayList<FuelStation> result) {
        this.mapManager.setStationObjectArray(result);
        this.mapManager.addFuelMarkers();
    }

    public final FuelStation getFuelStation(String locationId) {
        return this.mapManager.getFuelPinById(locationId);
    }

    /**
     * removeCallbacksAndMessages(null) empties the shared static handler, including anything
     * another instance posted.
     */
    private void clearWorker() {
        if (worker != null) {
            worker.removeCallbacksAndMessages(null);
            stopRepeatingTask();
            hasWorkerACallback = false;
        }
    }

    /**
     * Clears any pending run, then schedules the first refresh one interval from now.
     */
    private void triggerWorker() {
        clearWorker();
        hasWorkerACallback = true;
        startRepeatingTask();
    }

    /**
     * Each run shows the loader and asks the call manager to repeat its location request; the
     * loader stays when it returns true and is dismissed otherwise. The finally block reposts even
     * after an exception, while a missing map fragment skips the repost and ends the cycle.
     */
    final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            if (getMapFragment() != null) {
                try {
                    getMapFragment().loaderScreen.showLoader();
                    if (getFuelCallManager().triggerLocationRequestOnceMore()) {
                        getMapFragment().loaderScreen.showLoader();
                    } else {
                        getMapFragment().dismissLoading();
                    }
                } finally {
                    worker.postDelayed(refresher, mInterval);
                }
            }
        }
    };

    final void startRepeatingTask() {
        worker.postDelayed(refresher, mInterval);
    }

    final void stopRepeatingTask() {
        worker.removeCallbacks(refresher);
    }

    /**
     * Returns 0 until a call manager has been created.
     */
    public final int getLocationsSize() {
        return fuelCallManager != null ? this.fuelCallManager.getLocationsSize() : 0;
    }

    public final void setFuelCards(final JSONObject fuelCards) {
    }
}
