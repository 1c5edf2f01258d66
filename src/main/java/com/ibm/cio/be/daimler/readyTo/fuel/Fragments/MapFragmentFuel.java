/*
 * Shows fuel stations on a Google map, with a sliding bottom-sheet list and a station detail
 * panel, and reacts to the user's location, typed places, area searches and routes. Fetches are
 * started on the hosting FuelActivity through callGetFuelStations, callGetFuelStationsRectangle
 * and callGetFuelStationsForRoute. Results come back through loadMarkers or postRouteAction, pass
 * through filterResults against the driver profile's fuel filter, and then feed the activity's
 * data source and refreshListView. Camera callbacks keep the scale bar, the search-area button and
 * the list in step with the viewport, and movingCamera tells programmatic moves apart from user
 * pans. State such as route, destinationLatLng, currentLocation and selectedItemId lives on the
 * one shared instance from newInstance, so it outlives view recreation, while googleMap is
 * assigned in onMapReady.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.Fragments;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.EnterLocationButton;
import com.ibm.cio.be.daimler.readyTo.components.LCFSegmentedControl;
import com.ibm.cio.be.daimler.readyTo.components.LoaderScreen;
import com.ibm.cio.be.daimler.readyTo.components.WarningContainer;
import com.ibm.cio.be.daimler.readyTo.components.listeners.OnWarningDismissActionListener;
import com.ibm.cio.be.daimler.readyTo.fuel.Fragments.adapter.FuelStationArrayAdapter;
import com.ibm.cio.be.daimler.readyTo.fuel.Fragments.adapter.PinRecyclerViewAdapter;
import com.ibm.cio.be.daimler.readyTo.fuel.activity.FuelActivity;
import com.ibm.cio.be.daimler.readyTo.fuel.clustering.FuelClusterItem;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.CurrentLocationChangeListener;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.LocationChangeNotification;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.PermissionsResultListener;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelPrice;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation_;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.OpeningHourFuel;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.Properties;
import com.ibm.cio.be.daimler.readyTo.general.activity.GeneralMapActivity;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.analytics.helpers.AdobeDataHelper;
import com.ibm.cio.be.daimler.readyTo.general.common.features.CommonNetworkingTasks;
import com.ibm.cio.be.daimler.readyTo.general.common.features.DriverProfileLoadedCallback;
import com.ibm.cio.be.daimler.readyTo.general.fragment.GeneralMapFragment;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.ui.ListFilterSwitch;
import com.ibm.cio.be.daimler.readyTo.general.ui.listeners.OnCheckedChangeListener;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.MapUtilsAndConfigs;
import com.ibm.cio.be.daimler.readyTo.general.utils.RecyclerItemClickListener;
import com.ibm.cio.be.daimler.readyTo.general.utils.bottomsheet.BottomSheetBehaviorRecyclerManager;
import com.ibm.cio.be.daimler.readyTo.general.utils.bottomsheet.BottomSheetBehavior_v27;
import com.ibm.cio.be.daimler.readyTo.park.fragments.list.cell.PlacesArrayAdapter;
import com.ibm.cio.be.daimler.readyTo.park.fragments.list.cell.listener.PlacePickerInterface;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot.SpecificListDataModel;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.park.utils.LinearDividerItemDecoration;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;


/**
 * Acts as its own click, global-layout, warning-dismiss, location, permission, driver-profile,
 * place-picker, filter-change and map-ready listener, so many unrelated callbacks arrive on this
 * one object and share the same fields.
 */
public final class MapFragmentFuel extends GeneralMapFragment
        implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, OnWarningDismissActionListener, LocationChangeNotification,
        PermissionsResultListener, DriverProfileLoadedCallback, PlacePickerInterface, DataStorage.AutoToAppFilterChangesListener, OnMapReadyCallback {


    /**
     * Zoom used as the first step of centerInLatLng and as the minimum zoom before a rectangle
     * search. Both zoom levels come from Commun.getZoomLevel, with 3500 here and 500 for the final
     * level.
     */
    public static final float DEFAULT_CAMERA_ZOOM_initial = Commun.getZoomLevel(3500);
    /**
     * Closer zoom that centerInLatLng animates to 1200 ms after the first zoom animation finishes.
     */
    private static final float DEFAULT_CAMERA_ZOOM_final = Commun.getZoomLevel(500);

    /**
     * Held by newInstance so that every call returns one fragment. Its fields therefore outlive
     * view recreation, while onCreate resets only tracking, currentLocation and adapter.
     */
    private static MapFragmentFuel singleton = null;
    /**
     * Static, so the value is shared by every instance and read or written through isBrandLogos
     * and setBrandLogos.
     */
    public static boolean brandLogos = false;
    /**
     * While true, notifyLocationChange may recentre the map and refetch stations. It is set false
     * when the user pans the map or picks a place.
     */
    private boolean trackingLocation = true;
    private ValueAnimator animator;

    //Views
    @BindView(R.id.curravaiLabel)
    TextView curravaiLabel;
    /**
     * Latest fix stored by notifyLocationChange. It is null until the first fix, and route
     * searches, searchCurrentArea and list distances all branch on that.
     */
    public Location currentLocation;
    private CurrentLocationChangeListener currentLocationListener;
    @BindView(R.id.destinationButton)
    Button destinationButton;
    @BindView(R.id.destinationButtonContainer)
    RelativeLayout destinationButtonContainer;
    /**
     * Place picked in the search box. It is used for the destination pin, for route requests and
     * for the destination-button search.
     */
    private LatLng destinationLatLng;
    @BindView(R.id.specificDetailContainer_fuel)
    View detailModal;
    /**
     * Coordinates of the stations that last passed filtering. loadMarkers zooms the camera to fit
     * them.
     */
    private List<LatLng> filteredPositions;
    private ImageView fuelSearchBarClear;
    private GoogleMap googleMap;
    /**
     * Where the last location-driven fetch ran. A new fix more than 2500 m from it triggers
     * another fetch.
     */
    private Location lastSearchLocation;
    @BindView(R.id.lcfSegmentedControl)
    LCFSegmentedControl lcfSegmentedControl;
    ListFilterSwitch listFilterSwitch;
    @BindView(R.id.loaderView)
    public LoaderScreen loaderScreen;
    /**
     * Centre for the next fetch and for the zoom in loadMarkers. When it is null, loadMarkers fits
     * the camera to the stations alone.
     */
    private LatLng locationToCenterIn;

    /**
     * Behaviour of the list and detail sheet. Its peek height switches between 244 dp while the
     * list shows and 210 dp while a station is open.
     */
    private BottomSheetBehavior_v27<View> mBottomSheetBehavior;

    @BindView(R.id.specificListView)
    RecyclerView mBottomSheetRecyclerRight;

    @BindView(R.id.downBottomSheet)
    View mBottomSheetView;

    @BindView(R.id.parent_container)
    CoordinatorLayout mParent;

    @BindView(R.id.fuelMap)
    MapView mapView;

    private LinearLayoutManager mLayoutManagerRight;

    @BindView(R.id.park_fragment_list)
    View park_fragment_list;
    EnterLocationButton placePicker;
    private boolean showWarningOnly;

    @BindView(R.id.scaleView)
    MapScaleView scaleView;

    @BindView(R.id.searchAreaButton)
    TextView searchButton;
    @BindView(R.id.searchAreaButtonContainer)
    RelativeLayout searchButtonContainer;
    private RelativeLayout settingsList;
    @BindView(R.id.specificAvaiLabel)
    TextView specificAvaiLabel;
    @BindView(R.id.specificDescriptionText)
    TextView specificDescriptionText;
    @BindView(R.id.specificDirectionButton)
    Button specificDirectionButton;
    @BindView(R.id.specificTitleLabel)
    TextView specificTitleLabel;
    /**
     * Idx of the selected station, held as a string. unclickPrevious uses it to deselect the
     * station on the activity and then sets it to null.
     */
    private String selectedItemId;
    /**
     * Points of the current route polyline. Null or empty means there is no route to redraw.
     */
    private List<LatLng> route;
    /**
     * When true, onResume centres loadMarkers on the current location. The search-area and
     * destination buttons clear it.
     */
    private boolean addCurrentLocation;
    FuelStationArrayAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private boolean permissionsRequested;
    private Unbinder unbinder;
    private boolean firstresponse;
    @BindView(R.id.warningContainer)
    WarningContainer warningContainer;
    /**
     * Zoom at the last camera idle. A different zoom at the next idle sends a zoom-change
     * analytics event.
     */
    private float previousZoomLevel;
    /**
     * True during camera moves started by the code, so that the camera-move listener does not
     * mistake them for user pans. It is cleared on camera idle or at the end of centerInLatLng.
     */
    private boolean movingCamera;
    /**
     * True in area mode and false in route mode. filterAction chooses how to refetch from it,
     * preRouteAction sets it false and preLoadMarker sets it true.
     */
    private boolean fromAvailableStations;
    private boolean permissionsGranted;
    /**
     * Lets the camera-move listener reveal the search-area button. It is false while a destination
     * is shown with GPS on.
     */
    private boolean showSearchArea;
    /**
     * Asks notCorrectResponse and preRouteAction to place the destination pin once; each clears
     * the flag after doing so.
     */
    private boolean addDefaultMarker;
    private boolean animating;
    /**
     * Guards refreshListView so that only one rebuild is queued at a time. It is set when the
     * posted rebuild starts, cleared at its end and also reset in onResume.
     */
    private boolean refresh;

    private BottomSheetBehaviorRecyclerManager bottomSheetBehaviorRecyclerManager;
    RecyclerView refreshpinListView;
    private RecyclerItemClickListener pinItemClickListener;

    /**
     * True while a station's detail is open; onSlide then fades expandedLayout together with the
     * sheet.
     */
    private boolean pinOpened;
    /**
     * Runs the delayed fade-out of the scale bar. Each camera callback first cancels whatever is
     * pending on it.
     */
    private Handler scaleHandler;

    public final GoogleMap getGoogleMap() {
        return googleMap;
    }

    public final void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    /**
     * Sets the starting value of every flag. The no-argument Handler binds to the Looper of the
     * thread that constructs the fragment.
     */
    public MapFragmentFuel() {
        this.addCurrentLocation = true;
        this.animator = null;
        this.permissionsRequested = false;
        this.showSearchArea = true;
        this.fromAvailableStations = true;
        this.movingCamera = false;
        this.permissionsGranted = false;
        this.addDefaultMarker = false;
        this.animating = false;
        this.firstresponse = true;
        this.adapter = null;
        this.refresh = false;
        this.linearLayoutManager = null;
        this.bottomSheetBehaviorRecyclerManager = null;
        this.refreshpinListView = null;
        this.pinOpened = false;
        this.scaleHandler = new Handler();

    }

    /**
     * Returns the shared instance, creating it with an empty arguments Bundle on first use. Later
     * calls return the same object and leave its arguments alone.
     */
    public static MapFragmentFuel newInstance() {
        if(singleton == null) {
            Bundle args = new Bundle();
            singleton = new MapFragmentFuel();
            singleton.setArguments(args);
        }
        return singleton;
    }

    @Override
    public final void onCreate(Bundle args) {
        super.onCreate(args);
        this.trackingLocation = true;
        this.currentLocation = null;
        this.adapter = null;
    }

    /**
     * Handles back in a fixed order. An open filter screen is closed and applied first; failing
     * that, an expanded sheet is collapsed; otherwise the map and route are cleared and false lets
     * the activity go back. True means the press was consumed, and without an activity the method
     * returns false.
     */
    public final boolean onBackPressed() {
        if(getFuelActivity() != null) {
            Fragment fuelFilterScreen = getFuelActivity().getSupportFragmentManager().findFragmentByTag("fuelFilterScreenTAG");
            if(fuelFilterScreen != null) {
                this.selectedItemId = null;
                getFuelActivity().settingsFrame.setVisibility(View.GONE);
                // fuelFilterScreenBackAction runs before the screen is removed. Its result says
                // whether the filter changed, which makes filterAction choose between a refetch
                // and a local re-filter.
                boolean filterChanged = ((FuelFilterScreen) fuelFilterScreen).fuelFilterScreenBackAction();
                getFuelActivity().getSupportFragmentManager().beginTransaction().remove(fuelFilterScreen).commitAllowingStateLoss();
                filterAction(filterChanged);
                return true;
            }
            if(this.mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                this.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            }
            this.googleMap.clear();
            this.route = null;
        }
        return false;
    }

    /**
     * Re-applies the fuel filter after the filter screen closes or the filter settings change. A
     * changed filter clears the stored stations and refetches, while an unchanged one re-filters
     * stations already in the box. Area mode and route mode take separate paths. Any route and
     * destination pin are redrawn afterwards because the map was cleared, and the filter indicator
     * is updated last.
     */
    private void filterAction(boolean filterChanged) {
        this.googleMap.clear();
        this.filteredPositions = new ArrayList();
        this.refreshClusters();
        if(this.fromAvailableStations) {
            this.loaderScreen.showLoader();
            if(filterChanged) {
                this.warningContainer.forceDismissErrorWarning();
                this.getFuelActivity().clearFuelModel();
                // Emptying the activity's model and the box makes the refetch start from nothing,
                // so stations hidden by the old filter are not reused.
                getFuelActivity().getFuelBox().removeAll();
                this.googleMap.clear();
                // The area re-fetch centres on the picked destination when there is one, otherwise
                // on the user. Without either, the previous search centre is used, and with none
                // the loader is hidden.
                if(this.destinationLatLng != null) {
                    this.locationToCenterIn = new LatLng(this.destinationLatLng.latitude, this.destinationLatLng.longitude);
                } else if(this.currentLocation != null) {
                    this.locationToCenterIn = new LatLng(this.currentLocation.getLatitude(),
                            this.currentLocation.getLongitude());
                }
                if(this.locationToCenterIn != null) {
                    getFuelActivity().callGetFuelStations(new LatLng(this.locationToCenterIn.latitude, this.locationToCenterIn.longitude),
                            false);
                } else {
                    this.loaderScreen.hideLoader();
                }
            } else {
                // With the filter unchanged, the stations already in the box are filtered again
                // without a network call.
                filterResults((List) ((FuelActivity) getActivity()).getFuelBox().getAll());
            }
        } else {
            this.loaderScreen.showLoader();
            if(filterChanged) {
                this.warningContainer.forceDismissErrorWarning();
                // Route mode refetches along the route from the current location to
                // destinationLatLng, so it relies on both being set.
                getFuelActivity().callGetFuelStationsForRoute(new LatLng(this.currentLocation.getLatitude(),
                        this.currentLocation.getLongitude()), this.destinationLatLng);
            } else {
                // The route has to be drawn again because googleMap.clear at the start of the
                // method removed it.
                MapUtilsAndConfigs.drawPolyline(this.googleMap, this.route.toArray(new LatLng[this.route.size()]),
                        MapUtilsAndConfigs.DEFAULT_PolyWidth, getResources().getColor(R.color.daimler_blue, null),
                        null);
                filterResults((List) getFuelActivity().getFuelBox().getAll());
            }
        }
        // A stored route with at least one point gets its polyline and destination pin back on the
        // cleared map.
        if(!(this.route == null || this.googleMap == null || this.route.size() <= 0)) {
            MapUtilsAndConfigs.drawPolyline(this.googleMap, this.route.toArray(new LatLng[this.route.size()]),
                    MapUtilsAndConfigs.DEFAULT_PolyWidth, getResources().getColor(R.color.daimler_blue, null), null);
            if(this.destinationLatLng != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(this.destinationLatLng);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.destinationpin));
                this.googleMap.addMarker(markerOptions);
            }
        }
        // An active filter shows the dot in settingsList and the active style on the place picker;
        // otherwise both are reset and the method returns through the last two lines.
        if(AppUtils.getFilterActive(getFuelActivity(), StateMachine.Modules.fuel)) {
            this.placePicker.setFilterActive();
            settingsList.findViewById(R.id.filterStatusCircle).setVisibility(View.VISIBLE);
            return;
        }
        this.placePicker.setFilterPassive();
        this.settingsList.findViewById(R.id.filterStatusCircle).setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        CommonNetworkingTasks.getDriverProfile(Commun.getDriverProfileID(getContext()), getActivity(), this);
        View rootView = layoutInflater.inflate(R.layout.fuel_fragment_map, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, rootView);
        setUIComponents(rootView);
        setListeners();
        mapView.onCreate(bundle);
        mapView.getMapAsync(this);
        LocationManager locationManager = (LocationManager) getFuelActivity().getSystemService(Context.LOCATION_SERVICE);
        if(locationManager == null || !locationManager.isProviderEnabled("gps")) {
            this.showErrorWarning(getResources().getString(R.string.general_gps_disabled), 5, true,
                    WarningContainer.ErrorImportance.CLICKTODISMISS);
        } else {
            Log.i("About GPS", "GPS is Enabled in your devide");
        }
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if(DataStorage.DRIVER_PROFILE != null) {
            if(AppUtils.getFilterActive(getFuelActivity(), StateMachine.Modules.fuel)) {
                this.placePicker.setFilterActive();
                settingsList.findViewById(R.id.filterStatusCircle).setVisibility(View.VISIBLE);
            } else {
                this.placePicker.setFilterPassive();
                settingsList.findViewById(R.id.filterStatusCircle).setVisibility(View.GONE);
            }
        }
        view.findViewById(R.id.topContainerV).setVisibility(View.GONE);
        view.findViewById(R.id.topContainerIW).setVisibility(View.GONE);
        view.findViewById(R.id.topContainerTW).setVisibility(View.GONE);
        this.filteredPositions = new ArrayList();
        if(this.route == null) {
            this.route = new ArrayList();
        }
    }

    @Override
    public final void showLoading(String message) {
        hideUIElements(300);
    }

    @Override
    public final void dismissLoading() {
        if(this.loaderScreen != null) {
            this.loaderScreen.hideLoader();
        }
        showUIElements();
    }

    @Override
    public final void setUIComponents(View view) {
        this.detailModal.setOnClickListener(this);
        this.detailModal.setVisibility(View.GONE);
        this.specificTitleLabel.setTextSize(18.0f);
        this.mParent.setDescendantFocusability(393216);
        this.mLayoutManagerRight = new LinearLayoutManager(getActivity());
        LinearDividerItemDecoration linearDividerItemDecoration = new LinearDividerItemDecoration(
                this.mBottomSheetRecyclerRight.getContext(), R.color.daimler_dark_grey, 1);
        this.mBottomSheetRecyclerRight.addItemDecoration(linearDividerItemDecoration);
        this.mBottomSheetRecyclerRight.setLayoutManager(this.mLayoutManagerRight);
        // The sheet behaviour has to exist before setListeners sets its peek height and callback.
        this.mBottomSheetBehavior = BottomSheetBehavior_v27.from(this.mBottomSheetView);
        this.searchButton.setOnClickListener(this);
        this.searchButtonContainer.setVisibility(View.GONE);
        this.destinationButton.setOnClickListener(this);
        this.destinationButtonContainer.setVisibility(View.GONE);
        this.warningContainer.setActivity(getActivity());
        this.warningContainer.setOnWarningDismissActionListener(this);
        this.specificDirectionButton.setOnClickListener(this);
        if(this.scaleView != null) {
            this.scaleView.setExpandRtlEnabled(true);
        }
        this.settingsList = (RelativeLayout) view.findViewById(R.id.settingsList);
        view.findViewById(R.id.list_filter_button).setOnClickListener(getFilterClickListener());
        view.findViewById(R.id.list_places_button).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if(MapFragmentFuel.this.placePicker != null) {
                    // Hides the activity's back button while the place search is open;
                    // translateTypedPlaceResult shows it again.
                    MapFragmentFuel.this.getFuelActivity().findViewById(R.id.backButton).setVisibility(View.GONE);
                    MapFragmentFuel.this.placePicker.openLocation();
                }
            }
        });

        OnCheckedChangeListener listener = new OnCheckedChangeListener() {
            public final void setOnCheckedChangeListener(boolean newState) {
                MapFragmentFuel.this.refreshListView();
            }
        };
        // The switch's state is read later in filterBasedOnViewPort to choose the sort order.
        this.listFilterSwitch = new ListFilterSwitch(view, listener);
        this.placePicker = view.findViewById(R.id.placePicker);
        if(this.placePicker != null) {
            this.placePicker.setClickListener(this);
            this.placePicker.setFilterClickListener(getFilterClickListener());
        }
        view.findViewById(R.id.topContainerIW).setOnClickListener(getDisclaimerListener());
        view.findViewById(R.id.topContainerTW).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MapFragmentFuel.this.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    /**
     * Applies the driver profile's fuel filter, read from the activity rather than from
     * DataStorage. Without a profile or filter settings the list is returned as given. A station
     * is dropped when open-now is set and it is not available now, or when brands are selected,
     * its lower-cased brand is not among them, "all" is not selected, and it is not the case that
     * "other" is selected and FuelBrandsNotSelected accepts the brand.
     */
    private List<FuelStation> filterResult(List<FuelStation> list) {
        DriverProfile driverProfile = ((GeneralMapActivity) getActivity()).getDriverProfile();
        List arrayList;
        if(driverProfile == null || driverProfile.getFuelFilterSettings() == null) {
            return list;
        }
        List<FuelStation> arrayList2 = new ArrayList<>();
        if(driverProfile.getFuelFilterSettings() == null || driverProfile.getFuelFilterSettings().getFuelBrandsSelected() == null) {
            arrayList = new ArrayList();
        } else {
            arrayList = driverProfile.getFuelFilterSettings().getFuelBrandsSelected();
        }
        boolean openNow = driverProfile.getFuelFilterSettings() != null && driverProfile.getFuelFilterSettings().getOpenNow();
        if(!(driverProfile.getFuelFilterSettings() == null || driverProfile.getFuelFilterSettings().getMainFuelType() == null)) {
            driverProfile.getFuelFilterSettings().getMainFuelType();
        }
        // A null list gives an empty result, whereas a missing profile returns the input
        // unchanged.
        if(list != null) {
            for(FuelStation fuelStation : list) {
                ArrayList arrayList3;
                if(fuelStation.getPropertiesValue() == null || fuelStation.getPropertiesValue().getOpeningHourFuelsArray() == null) {
                    arrayList3 = new ArrayList();
                } else {
                    arrayList3 = fuelStation.getPropertiesValue().getOpeningHourFuelsArray();
                }
                // Missing properties or a missing brand become an empty string, so the brand test
                // can still run.
                String lowerCase = (fuelStation.getPropertiesValue() == null || fuelStation.getPropertiesValue().getBrandName() == null) ? "" : fuelStation.getPropertiesValue().getBrandName().toLowerCase();
                if((openNow && !AppUtils.availableNow(arrayList3, 0)) || ((arrayList.size() <= 0 || !arrayList.contains(lowerCase)) && arrayList.size() != 0 && !arrayList.contains("all") && (!arrayList.contains("other") || !FuelFilterScreen.FuelBrandsNotSelected(lowerCase)))) {
                    continue;
                }
                arrayList2.add(fuelStation);
            }
        }
        return arrayList2;
    }

    /**
     * Builds the list contents from the filtered stations in the activity's model that lie inside
     * the visible map bounds. They are sorted by distance when the list switch is on, or by the
     * price of the main fuel type otherwise. Each call sends a zoom-level analytics event that
     * names the sort. Before the map is ready it returns an empty list.
     */
    private ArrayList<FuelStation> filterBasedOnViewPort() {
        if(this.googleMap != null) {
            LatLng latLng = this.googleMap.getProjection().getVisibleRegion().latLngBounds.northeast;
            LatLng latLng2 = this.googleMap.getProjection().getVisibleRegion().latLngBounds.southwest;
            ArrayList<FuelStation> arrayList = new ArrayList<>();
            for(FuelStation fuelStation : filterResult(((FuelActivity) getActivity()).getFuelModel())) {
                // AppUtils.isBounded receives the northeast corner, the southwest corner and then
                // the station's position.
                if (AppUtils.isBounded(latLng, latLng2, new LatLng(fuelStation.getGeometryFuelValue().getLat(), fuelStation.getGeometryFuelValue().getLng()))) {
                    arrayList.add(fuelStation);
                }
            }
            if (this.listFilterSwitch.isOn()) {
                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkZoomLevelChange.name(), AdobeDataHelper.getZoomLevelData("distance"), GeneralAnalyticsManager.Service.AdobeAction);
                // Sorts ascending by getCompareDistance, nearest first. Equal distances keep their
                // relative order because Collections.sort is stable.
                Collections.sort(arrayList, (station1, station2) -> {
                    if (station1.getCompareDistance() > station2.getCompareDistance()) {
                        return 1;
                    } else if (station1.getCompareDistance() < station2.getCompareDistance()) {
                        return -1;
                    } else {
                        return 0;
                    }
                });
                return new ArrayList(arrayList);

            } else {
                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkZoomLevelChange.name(), AdobeDataHelper.getZoomLevelData("price"), GeneralAnalyticsManager.Service.AdobeAction);

                // Sorts ascending by the price of the main fuel type, which is "e5" when the
                // profile names none. A station without that fuel gets 0, so it sorts before every
                // station with a positive price.
                Collections.sort(arrayList, new Comparator<FuelStation>() {
                    @Override
                    public int compare(FuelStation pp1, FuelStation pp2) {
                        // The profile is read again on every comparison, so the fuel type follows
                        // whatever profile the activity holds.
                        DriverProfile driverProfile = ((GeneralMapActivity) getActivity()).getDriverProfile();
                        String MainFuelType;
                        if (driverProfile != null && driverProfile.getFuelFilterSettings() != null && driverProfile.getFuelFilterSettings().getMainFuelType() != null)
                            MainFuelType = driverProfile.getFuelFilterSettings().getMainFuelType();
                        else
                            MainFuelType = "e5";
                        long a = getPrice(pp1, MainFuelType);
                        long b = getPrice(pp2, MainFuelType);
                        if (a > b) {
                            return 1;
                        } else if (a < b) {
                            return -1;
                        } else
                            return 0;
                    }

                    private long getPrice(FuelStation station, String mainFuelType) {
                        if (station != null && station.getPropertiesValue() != null && station.getPropertiesValue().getFuelPricesArray() != null) {
                            for (FuelPrice price : station.getPropertiesValue().getFuelPricesArray()) {
                                if (price.getFuelType().equalsIgnoreCase(mainFuelType)) {
                                    return price.getPriceFuelValue().getValue();
                                }
                            }
                        }
                        return 0;
                    }
                });
                return new ArrayList(arrayList);
            }
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Rebuilds the station list for the current viewport. A new adapter, layout manager and sheet
     * recycler manager are created inside a post on the RecyclerView. The refresh flag drops calls
     * made while a rebuild is running, which matters because the camera-move listener calls this
     * method on each move callback.
     */
    private void refreshListView() {
        this.refreshpinListView = (RecyclerView) getView().findViewById(R.id.pinListView);

        if (!refresh && refreshpinListView != null) {
            refreshpinListView.post(() -> {
                refresh = true;
                adapter = new FuelStationArrayAdapter(getActivity(), R.layout.park_pin_list_cell, filterBasedOnViewPort());
                linearLayoutManager = new LinearLayoutManager(getActivity());
                this.refreshpinListView.setLayoutManager(this.linearLayoutManager);
                this.bottomSheetBehaviorRecyclerManager = new BottomSheetBehaviorRecyclerManager(this.mParent, this.mBottomSheetBehavior, this.mBottomSheetView);
                bottomSheetBehaviorRecyclerManager.addControl(this.refreshpinListView);
                bottomSheetBehaviorRecyclerManager.create();
                // The adapter is given the user's position once there is a fix.
                if (this.currentLocation != null) {
                    this.adapter.setCurrentLocation(new LatLng(this.currentLocation.getLatitude(), this.currentLocation.getLongitude()));
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        this.refreshpinListView.setAdapter(this.adapter);

                        // An empty viewport shows the error icon and hides the list and the drag
                        // handle. Otherwise any warning that is not a filter warning is dismissed.
                        if (this.adapter.getItemCount() == 0) {
                            getView().findViewById(R.id.error_icon).setVisibility(View.VISIBLE);
                            this.refreshpinListView.setVisibility(View.GONE);
                            getView().findViewById(R.id.drag).setVisibility(View.GONE);
                        } else {
                            warningContainer.forceDismissIfNotFilter();
                            getView().findViewById(R.id.error_icon).setVisibility(View.GONE);
                            this.refreshpinListView.setVisibility(View.VISIBLE);
                            getView().findViewById(R.id.drag).setVisibility(View.VISIBLE);
                        }

                        // Each rebuild replaces the previous item touch listener on the RecyclerView.
                        if (this.pinItemClickListener != null) {
                            this.refreshpinListView.removeOnItemTouchListener(this.pinItemClickListener);
                        }
                        // Tapping a row deselects the previous station, records the tapped
                        // station's idx and has the activity handle it as a marker click with
                        // false, as selectFuelItem does.
                        this.pinItemClickListener = new RecyclerItemClickListener(getActivity(), this.refreshpinListView, new RecyclerItemClickListener.OnItemClickListener() {
                            public void onItemClick(View view, int i) {
                                if (adapter != null) {
                                    unclickPrevious();
                                    FuelStation fuelStation = adapter.getItem(i);
                                    selectedItemId = String.valueOf(fuelStation.getPropertiesValue().getIdx());
                                    if (getFuelActivity() != null) {
                                        getFuelActivity().onMarkerClick(selectedItemId, false);
                                    }
                                }
                            }

                            public void onLongItemClick(View view, int i) {
                            }
                        });
                        this.refreshpinListView.addOnItemTouchListener(this.pinItemClickListener);
                        // Rebinds all rows and returns to the top, then clears refresh so that the
                        // next camera move can queue another rebuild.
                        this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount());
                        refreshpinListView.scrollToPosition(0);
                        refresh = false;
                    });
                }
            });
        }
    }

    public final boolean isBrandLogos() {
        return brandLogos;
    }

    public final void setBrandLogos(boolean value) {
        brandLogos = value;
    }

    @Override
    public final void setListeners() {
        this.currentLocationListener = new CurrentLocationChangeListener(getActivity(), this, 30000,
                15000, 102, 500);
        this.currentLocationListener.setLocationPermissionListener(this);
        this.mBottomSheetRecyclerRight.setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // Stops the parents from intercepting, so that the detail list scrolls inside the
                // sheet. Returning false lets the RecyclerView still handle the touch itself.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        this.mBottomSheetBehavior.setPeekHeight(Commun.getPixelsFromDps(getFuelActivity(), 244));
        this.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        this.mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior_v27.BottomSheetCallback() {
            // The warning and the place picker receive the slide offset f, while the top
            // containers and an open pin's expanded layout receive 1 - f. For example, at f = 0.25
            // the first pair gets 0.25 and the second 0.75. The top containers follow only when
            // the list has rows.
            public final void onSlide(View view, float f) {
                GeneralMapActivity generalMapActivity = (GeneralMapActivity) MapFragmentFuel.this.getActivity();
                generalMapActivity.fadeAnimationToView(f, MapFragmentFuel.this.warningContainer);
                generalMapActivity.fadeAnimationToView(f, MapFragmentFuel.this.placePicker);
                if (adapter != null && adapter.getItemCount() > 0) {
                    generalMapActivity.fadeAnimationToView(1.0f - f, generalMapActivity.findViewById(R.id.topContainerIW));
                    generalMapActivity.fadeAnimationToView(1.0f - f, generalMapActivity.findViewById(R.id.topContainerTW));
                }
                if (pinOpened) {
                    generalMapActivity.fadeAnimationToView(1.0f - f, generalMapActivity.findViewById(R.id.expandedLayout));
                }
                generalMapActivity.flyOutLeftAnimationToView(f, generalMapActivity.findViewById(R.id.backButton));
                generalMapActivity.flyOutRightAnimationToView(f, generalMapActivity.findViewById(R.id.lcfSegmentedControl));
            }

            // State 3 shows the top containers when the list has rows. State 4 hides them and
            // scrolls a non-empty list to its top. State 1 pushes an empty sheet back to collapsed
            // and shows the top containers when there are rows.
            public final void onStateChanged(View view, int i) {
                GeneralMapActivity generalMapActivity = (GeneralMapActivity) MapFragmentFuel.this.getActivity();
                if(i == 3) {
                    generalMapActivity.findViewById(R.id.topContainerV).setVisibility(View.VISIBLE);
                    if (adapter != null && adapter.getItemCount() > 0) {
                        generalMapActivity.findViewById(R.id.topContainerIW).setVisibility(View.VISIBLE);
                        generalMapActivity.findViewById(R.id.topContainerIW).setAlpha(1.0f);
                        generalMapActivity.findViewById(R.id.topContainerTW).setVisibility(View.VISIBLE);
                        generalMapActivity.findViewById(R.id.topContainerTW).setAlpha(1.0f);
                    }
                } else if(i == 4) {
                    generalMapActivity.findViewById(R.id.topContainerV).setVisibility(View.GONE);
                    generalMapActivity.findViewById(R.id.topContainerIW).setVisibility(View.GONE);
                    generalMapActivity.findViewById(R.id.topContainerTW).setVisibility(View.GONE);
                    if(MapFragmentFuel.this.refreshpinListView != null) {
                        if (adapter != null && adapter.getItemCount() > 0) {
                            MapFragmentFuel.this.refreshpinListView.scrollToPosition(0);
                        }
                    }
                } else if(i == 1) {
                    if(adapter == null || adapter.getItemCount() == 0) {
                        MapFragmentFuel.this.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    if (adapter != null && adapter.getItemCount() > 0) {
                        generalMapActivity.findViewById(R.id.topContainerIW).setVisibility(View.VISIBLE);
                        generalMapActivity.findViewById(R.id.topContainerTW).setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        this.lcfSegmentedControl.setListeners(getLocationClickListener(), null, getDisclaimerListener());

        // Consuming every touch on the sheet stops taps from falling through to the map beneath
        // it.
        this.mBottomSheetView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View p0, MotionEvent p1) {
                return true;
            }
        });
    }

    /**
     * Handles the current-location control. It restarts location updates, drops stored stations
     * and fetch state, clears the search text and the route, and recentres on the known location.
     * It then runs a manual search there. lastSearchLocation is reset so that the 2500 m rule in
     * notifyLocationChange measures from this point.
     */
    private View.OnClickListener getLocationClickListener() {
        return new View.OnClickListener() {
            public final void onClick(View view) {
                MapFragmentFuel.this.startLocationUpdates();
                MapFragmentFuel.this.clearDatabase();
                MapFragmentFuel.this.placePicker.clearText();
                MapFragmentFuel.this.loaderScreen.hideLoader();
                if(MapFragmentFuel.this.currentLocation != null) {
                    MapFragmentFuel.this.lastSearchLocation = MapFragmentFuel.this.currentLocation;
                    MapFragmentFuel.this.centerInLatLng(
                            new LatLng(MapFragmentFuel.this.currentLocation.getLatitude(),
                                    MapFragmentFuel.this.currentLocation.getLongitude()));
                }
                MapFragmentFuel.this.closeBottomSheet();
                MapFragmentFuel.this.route = new ArrayList();
                MapFragmentFuel.this.searchCurrentArea(true);
                MapFragmentFuel.this.lcfSegmentedControl.activeLocation();
            }
        };
    }

    /**
     * Opens the disclaimer through the activity, which has to be a FuelActivity for the cast to
     * succeed.
     */
    private View.OnClickListener getDisclaimerListener() {
        return (view) -> {
            FuelActivity parkingActivity = (FuelActivity) getActivity();
            parkingActivity.launchDisclaimer();
        };
    }

    /**
     * Closes the sheet and then, only when no fragment with the filter tag exists, shows
     * settingsFrame and adds a FuelFilterScreen to filterFragmentContainer. Repeated taps
     * therefore add a single screen.
     */
    private View.OnClickListener getFilterClickListener() {
        return new View.OnClickListener() {
            public final void onClick(View view) {
                MapFragmentFuel.this.closeBottomSheet();
                // The existence check uses the tag "fuelFilterScreenTAG", the same tag the screen
                // is added under and onBackPressed looks up.
                if(MapFragmentFuel.this.getActivity().getSupportFragmentManager().findFragmentByTag("fuelFilterScreenTAG") == null) {
                    MapFragmentFuel.this.getFuelActivity().settingsFrame.setVisibility(View.VISIBLE);
                    FuelFilterScreen fuelFilterScreen = new FuelFilterScreen();
                    MapFragmentFuel.this.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.filterFragmentContainer, fuelFilterScreen, "fuelFilterScreenTAG").commitAllowingStateLoss();
                    MapFragmentFuel.this.getActivity().getSupportFragmentManager().beginTransaction().show(fuelFilterScreen);
                }
            }
        };
    }

    @Override
    public final void unclickPrevious() {
        if(this.selectedItemId != null) {
            getFuelActivity().unselectFuelStationBy(this.selectedItemId);
            this.selectedItemId = null;
        }
    }

    /**
     * Selects a station chosen from the list. It deselects the old station, marks the location
     * control inactive, shows the loader with its lock released and fills the detail panel. It
     * then optionally recentres and tells the activity with false. A null station does nothing.
     */
    public final void selectFuelItem(FuelStation fuelStation, boolean centerMap) {
        if(fuelStation != null) {
            if(this.selectedItemId != null) {
                unclickPrevious();
            }
            this.lcfSegmentedControl.inactiveLocation();
            if(this.specificTitleLabel != null) {
                this.specificTitleLabel.setTextSize(18.0f);
            }
            this.selectedItemId = String.valueOf(fuelStation.getPropertiesValue().getIdx());
            this.loaderScreen.showLoaderAndUnlock();

            loadStationInfo(fuelStation);


            LatLng latLng = new LatLng(fuelStation.getGeometryFuelValue().getLat(),
                    fuelStation.getGeometryFuelValue().getLng());
            if(centerMap) {
                centerInLatLng(latLng);
            }
            if(getFuelActivity() != null) {
                getFuelActivity().onMarkerClick(this.selectedItemId, false);
            }
            refreshClusters();
        }
    }

    /**
     * Works like selectFuelItem but always recentres and tells the activity with true. It expects
     * a non-null fuelStation.
     */
    public final void selectFuelStation(FuelStation fuelStation) {
        if(this.selectedItemId != null) {
            unclickPrevious();
        }
        this.lcfSegmentedControl.inactiveLocation();
        this.selectedItemId = String.valueOf(fuelStation.getPropertiesValue().getIdx());
        if(getFuelActivity() != null) {
            getFuelActivity().onMarkerClick(this.selectedItemId, true);
        }
        this.selectedItemId = String.valueOf(fuelStation.getPropertiesValue().getIdx());
        if (fuelStation != null) {
            this.loaderScreen.showLoaderAndUnlock();
            loadStationInfo(fuelStation);
        }
        centerInLatLng(new LatLng(fuelStation.getGeometryFuelValue().getLat(),
                fuelStation.getGeometryFuelValue().getLng()));
        refreshClusters();
    }

    private FuelActivity getFuelActivity() {
        return (FuelActivity) getActivity();
    }

    @Override
    public final void showPlacePicker() {
        getFuelActivity().showPlacePicker();
    }

    @Override
    public final void translatePlaceResult(final PlacesArrayAdapter.PlaceResultHolder placeResultHolder) {
        if(!Commun.isScreenOn(getContext())) {
            return;
        }
        if(this.currentLocationListener != null) {
            this.currentLocationListener.stopLocationUpdates();
        }
        // The place picker fragment is removed by its tag before the result is applied.
        Fragment findFragmentByTag = getFuelActivity().getSupportFragmentManager().findFragmentByTag("PlacePickerFragment");
        if(findFragmentByTag != null) {
            getFuelActivity().getSupportFragmentManager().beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
        }
        if(placeResultHolder != null) {
            getFuelActivity().updateCenterLocation(placeResultHolder.getLatLng());
            this.addCurrentLocation = true;
            this.trackingLocation = false;
            this.warningContainer.forceDismissErrorWarning();
            this.lcfSegmentedControl.inactiveLocation();
            // Passes the place and the module name to checkLocationHistoryAuth, with this fragment
            // as the callback.
            CommonNetworkingTasks.checkLocationHistoryAuth(getActivity(), placeResultHolder, this, "fuel");
            this.addDefaultMarker = true;
            refreshClusters();
            this.addDefaultMarker = false;
            if(this.currentLocation != null) {
                this.destinationLatLng = placeResultHolder.getLatLng();
                this.placePicker.setText(placeResultHolder.primaryText);
                this.loaderScreen.showLoader();
                this.movingCamera = true;
                this.googleMap.clear();
                // moveCamera is immediate, and movingCamera was set just before so that this jump
                // is not taken for a user pan.
                this.googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(this.destinationLatLng, DEFAULT_CAMERA_ZOOM_initial));
                getFuelActivity().callGetFuelStationsForRoute(
                        new LatLng(this.currentLocation.getLatitude(), this.currentLocation.getLongitude()),
                        placeResultHolder.getLatLng());
            } else {
                this.placePicker.setText(placeResultHolder.primaryText);
                this.loaderScreen.showLoader();
                this.movingCamera = true;
                this.googleMap.clear();
                this.destinationLatLng = placeResultHolder.getLatLng();
                this.locationToCenterIn = this.destinationLatLng;
                getFuelActivity().callGetFuelStations(this.destinationLatLng, true);
                // requireNonNull throws when the fragment has no activity, before any alert
                // fragment is dismissed.
                Commun.dismissCustomAlertFragment(Objects.requireNonNull(getActivity()));
                this.googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(this.destinationLatLng, DEFAULT_CAMERA_ZOOM_initial));
            }
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(placeResultHolder.getLatLng());
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.destinationpin));
            this.googleMap.addMarker(markerOptions);
            LocationManager locationManager = (LocationManager) getFuelActivity().getSystemService(Context.LOCATION_SERVICE);
            if(locationManager == null || !locationManager.isProviderEnabled("gps")) {
                this.showSearchArea = true;
                this.searchButtonContainer.setVisibility(View.VISIBLE);
                this.destinationButtonContainer.setVisibility(View.GONE);
            } else {
                this.showSearchArea = false;
                this.searchButtonContainer.setVisibility(View.GONE);
                this.destinationButtonContainer.setVisibility(View.VISIBLE);
            }
            this.destinationLatLng = placeResultHolder.getLatLng();
        }
    }

    @Override
    public final void translateTypedPlaceResult(PlacesArrayAdapter.PlaceResultHolder placeResultHolder, String typedTextPlace) {
        getFuelActivity().findViewById(R.id.backButton).setVisibility(View.VISIBLE);
        CommonNetworkingTasks.addSearchHistory(placeResultHolder, "POI", typedTextPlace, getFuelActivity());
        translatePlaceResult(placeResultHolder);
    }

    @Override
    public final void translateCurrentLocation() {
        // Runs a non-manual search around the current location.
        searchCurrentArea();
    }

    @Override
    public final void showAddressFragment() {
        getFuelActivity().showAddressFragment();
    }

    /**
     * Reports whether the detail panel is visible, not whether the list sheet is expanded.
     */
    public final boolean isBottomSheetOpen() {
        return this.detailModal.getVisibility() == View.VISIBLE;
    }

    /**
     * Adjusts the layout for a bottom area of i dp. Map padding becomes 30 dp on the left and i +
     * 10 dp at the bottom, the imprint gets a bottom margin of i dp and the scale bar one of i - 2
     * dp. For example, closeBottomSheet passes 248, which gives 258, 248 and 246 dp; openAction
     * passes 202. The pin list and the picker fade to full opacity over 300 ms.
     */
    public final void resetMapPadding(int i) {
        this.googleMap.setPadding(Commun.getPixelsFromDps(getActivity(), 30), 0, 0,
                Commun.getPixelsFromDps(getActivity(), i + 10));
        ObjectAnimator.ofFloat(getView().findViewById(R.id.pinListView), "alpha", new float[]{1.0f}).setDuration(300).start();
        ObjectAnimator.ofFloat(placePicker, "alpha", new float[]{1.0f}).setDuration(300).start();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(12);
        layoutParams.addRule(20);
        layoutParams.setMargins(Commun.getPixelsFromDps(getActivity(), 32), 0, 0,
                Commun.getPixelsFromDps(getActivity(), i));
        getFuelActivity().findViewById(R.id.imprint).setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams2.addRule(12);
        layoutParams2.addRule(21);
        layoutParams2.setMargins(0, 0, Commun.getPixelsFromDps(getActivity(), 32),
                Commun.getPixelsFromDps(getActivity(), i - 2));
        this.scaleView.setLayoutParams(layoutParams2);
    }

    /**
     * Prepares the sheet for a station's details. It marks the pin as open, applies the 202 dp
     * layout, lowers the peek height to 210 dp and hides expandedLayout until the panel closes.
     */
    private void openAction() {
        this.pinOpened = true;
        resetMapPadding(202);
        this.mBottomSheetView.setVisibility(View.VISIBLE);
        this.mBottomSheetBehavior.setPeekHeight(Commun.getPixelsFromDps(getFuelActivity(), 210));
        this.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if(getActivity().findViewById(R.id.expandedLayout) != null) {
            getActivity().findViewById(R.id.expandedLayout).setAlpha(0.0f);
        }
    }

    @Override
    public final void closeBottomSheet() {
        this.pinOpened = false;
        resetMapPadding(248);
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hidebottom);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                MapFragmentFuel.this.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                MapFragmentFuel.this.detailModal.setVisibility(View.GONE);
                if(MapFragmentFuel.this.getActivity().findViewById(R.id.expandedLayout) != null) {
                    MapFragmentFuel.this.getActivity().findViewById(R.id.expandedLayout).setAlpha(1.0f);
                }
                MapFragmentFuel.this.mBottomSheetBehavior.setPeekHeight(Commun.getPixelsFromDps(MapFragmentFuel.this.getFuelActivity(), 244));
                if(MapFragmentFuel.this.park_fragment_list != null) {
                    MapFragmentFuel.this.park_fragment_list.setVisibility(View.VISIBLE);
                }
            }
        });
        if(this.selectedItemId != null) {
            unclickPrevious();
            this.detailModal.startAnimation(loadAnimation);
            refreshClusters();
            return;
        }
        this.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        this.detailModal.setVisibility(View.GONE);
        if(this.park_fragment_list != null) {
            this.park_fragment_list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final Marker getClusteredMarker(String id, boolean forLocation) {
        return null;
    }

    @Override
    public final void refreshClusters() {
    }

    @Override
    public final void selectClusterItem(Object obj) {
        FuelClusterItem item = (FuelClusterItem) obj;
        if (item != null) {
            item.setClicked(Boolean.TRUE);
            float f = 1000.0f;
            ((FuelClusterItem) obj).setzIndex(f);
            QueryBuilder queryBuilder = getFuelActivity().getFuelBox().query();
            Property<FuelStation> fuelStation_Id = FuelStation_.__ID_PROPERTY;
            long id = item.getId();
            queryBuilder.equal(fuelStation_Id, id);
            FuelStation fuelStation = (FuelStation) queryBuilder.build().findFirst();
            if(fuelStation != null) {
                this.selectedItemId = String.valueOf(fuelStation.getPropertiesValue().getIdx());
                this.loaderScreen.showLoaderAndUnlock();
                loadStationInfo(fuelStation);
            }
        }
    }

    @Override
    public final void filterResults(List<Object> list) {
        DriverProfile driverProfile = DataStorage.DRIVER_PROFILE;
        boolean hiddenStations = false;
        if(driverProfile != null && driverProfile.getFuelFilterSettings() != null) {
            List<FuelStation> filteredStations = new ArrayList<>();
            List brandsSelected;
            if(driverProfile.getFuelFilterSettings() != null && driverProfile.getFuelFilterSettings().getFuelBrandsSelected() != null) {
                brandsSelected = driverProfile.getFuelFilterSettings().getFuelBrandsSelected();
            } else {
                brandsSelected = new ArrayList();
            }
            boolean openNow = driverProfile.getFuelFilterSettings() != null && driverProfile.getFuelFilterSettings().getOpenNow();
            String mainFuelType = driverProfile.getFuelFilterSettings() != null && driverProfile.getFuelFilterSettings().getMainFuelType() != null
                    ? driverProfile.getFuelFilterSettings().getMainFuelType() : "e5";
            if(list != null) {
                // Entries are cast to FuelStation, so any other element type fails during
                // iteration.
                for(FuelStation fuelStation : (List<FuelStation>) (List) list) {
                    ArrayList openingHours;
                    if(fuelStation.getPropertiesValue() != null && fuelStation.getPropertiesValue().getOpeningHourFuelsArray() != null) {
                        openingHours = fuelStation.getPropertiesValue().getOpeningHourFuelsArray();
                    } else {
                        openingHours = new ArrayList();
                    }
                    String brandName;
                    if(fuelStation.getPropertiesValue() != null && fuelStation.getPropertiesValue().getBrandName() != null) {
                        brandName = fuelStation.getPropertiesValue().getBrandName();
                    } else {
                        brandName = "";
                    }
                    // For example, with open-now off and brands ["all"], every station passes.
                    // With brands ["x"], a station branded "X" passes because the name is
                    // lower-cased before contains, while one branded "Y" is dropped and sets
                    // hiddenStations.
                    if((openNow && !AppUtils.availableNow(openingHours, 0)) || ((brandsSelected.size() <= 0 || !brandsSelected.contains(brandName.toLowerCase())) && brandsSelected.size() != 0 && !brandsSelected.contains("all") && (!brandsSelected.contains("other") || !FuelFilterScreen.FuelBrandsNotSelected(brandName)))) {
                        hiddenStations = true;
                        continue;
                    }
                    filteredStations.add(fuelStation);
                }
            }
            drawGasStationMarkers(filteredStations, mainFuelType);
        } else {
            drawGasStationMarkers((List) list, "");
        }
        if(this.firstresponse) {
            this.firstresponse = false;
        }
        this.loaderScreen.hideLoader();
        if(hiddenStations) {
            this.warningContainer.showErrorWarning(getResources().getString(R.string.general_filter_result_hidden_error), 1,
                    WarningContainer.ErrorImportance.NOTDISMISSABLE);
            return;
        }
        this.warningContainer.setErrorImportance(WarningContainer.ErrorImportance.DISMISSABLE);
        this.warningContainer.forceDismissErrorWarning();
    }

    /**
     * Adds nothing to googleMap itself. It lays out the warning container with 70 dp side margins
     * and a 16 dp top margin, hands a copy of the list to the activity as its data source, records
     * each station's position in filteredPositions and rebuilds the list.
     */
    private void drawGasStationMarkers(List<FuelStation> list, String mainFuelType) {
        int pixelsFromDps = Commun.getPixelsFromDps(getActivity(), 70);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.warningContainer.getLayoutParams();
        this.showWarningOnly = true;
        layoutParams.setMargins(pixelsFromDps, Commun.getPixelsFromDps(getActivity(), 16), pixelsFromDps, 0);
        this.warningContainer.setLayoutParams(layoutParams);
        getFuelActivity().setDataSource(new ArrayList<>(list));
        this.filteredPositions = new ArrayList<>();
        for (FuelStation fuelStation : list) {
            this.filteredPositions.add(new LatLng(fuelStation.getGeometryFuelValue().getLat(), fuelStation.getGeometryFuelValue().getLng()));
        }
        refreshListView();
    }

    /**
     * When addDefaultMarker is set and the map is ready, places the destination pin once, clears
     * the flag and recentres on the destination.
     */
    public final void notCorrectResponse() {
        if (this.googleMap != null && this.addDefaultMarker) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(this.destinationLatLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.destinationpin));
            this.googleMap.addMarker(markerOptions);
            this.addDefaultMarker = false;
            this.centerInLatLng(this.destinationLatLng);
        }
    }

    @Override
    public final void loadMarkers(final List<Object> list) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // After onDestroyView has unbound the views this field is null, and the indicator
                // update is skipped.
                if(MapFragmentFuel.this.lcfSegmentedControl != null) {
                    if(AppUtils.getFilterActive(MapFragmentFuel.this.getFuelActivity(), StateMachine.Modules.fuel)) {
                        MapFragmentFuel.this.placePicker.setFilterActive();
                        MapFragmentFuel.this.settingsList.findViewById(R.id.filterStatusCircle).setVisibility(View.VISIBLE);
                    } else {
                        MapFragmentFuel.this.placePicker.setFilterPassive();
                        MapFragmentFuel.this.settingsList.findViewById(R.id.filterStatusCircle).setVisibility(View.GONE);
                    }
                }
                if (list != null &&list.size() > 0) {
                    MapFragmentFuel.this.filterResults(list);
                    ObjectAnimator.ofFloat(MapFragmentFuel.this.searchButtonContainer, "alpha",  new float[]{0.0f}).setDuration(125).start();
                    if (MapFragmentFuel.this.searchButtonContainer != null) {
                        MapFragmentFuel.this.searchButtonContainer.setVisibility(View.GONE);
                    }
                    MapFragmentFuel.this.movingCamera = true;
                    if(MapFragmentFuel.this.locationToCenterIn != null) {
                        MapUtilsAndConfigs.dynamicZoomAndCenterOnLocation(MapFragmentFuel.this.googleMap, MapFragmentFuel.this.filteredPositions, MapFragmentFuel.this.locationToCenterIn);
                        return;
                    }
                    MapUtilsAndConfigs.getZoomLevelFromMarkersOrLatLng(MapFragmentFuel.this.googleMap, null, MapFragmentFuel.this.filteredPositions, MapUtilsAndConfigs.DEFAULT_PADDING);
                }
            }
        }, 600);
    }

    /**
     * With 0, the warning and the segmented control are hidden at once. Any other value animates
     * their alpha to 0 over that many milliseconds.
     */
    private void hideUIElements(int i) {
        if(i == 0) {
            getActivity().findViewById(R.id.warningContainer).setAlpha(0.0f);
            getActivity().findViewById(R.id.lcfSegmentedControl).setAlpha(0.0f);
            return;
        }
        ObjectAnimator.ofFloat(getActivity().findViewById(R.id.warningContainer), "alpha", new float[]{0.0f}).setDuration((long) i).start();
        ObjectAnimator.ofFloat(getActivity().findViewById(R.id.lcfSegmentedControl), "alpha", new float[]{0.0f}).setDuration((long) i).start();
    }

    private void showUIElements() {
        ObjectAnimator.ofFloat(getActivity().findViewById(R.id.warningContainer), "alpha", new float[]{1.0f}).setDuration(300).start();
        ObjectAnimator.ofFloat(getActivity().findViewById(R.id.lcfSegmentedControl), "alpha", new float[]{1.0f}).setDuration(300).start();
    }

    /**
     * Switches back to area mode and clears the map, if it is ready, before new markers arrive.
     */
    public final void preLoadMarker() {
        this.fromAvailableStations = true;
        if(this.googleMap != null) {
            this.googleMap.clear();
        }
    }

    @Override
    public final void centerInLatLng(LatLng latLng) {
        if (this.googleMap != null) {
            this.movingCamera = true;
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            this.googleMap.animateCamera(CameraUpdateFactory.zoomTo(DEFAULT_CAMERA_ZOOM_initial),  new GoogleMap.CancelableCallback() {
                public void onCancel() {
                }

                public void onFinish() {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            MapFragmentFuel.this.movingCamera = true;
                            googleMap.animateCamera(CameraUpdateFactory.zoomTo(DEFAULT_CAMERA_ZOOM_final), new GoogleMap.CancelableCallback() {
                                public void onCancel() {
                                }

                                public void onFinish() {
                                    MapFragmentFuel.this.movingCamera = false;
                                }
                            });
                        }
                    }, 1200);
                }
            });
        }
    }

    @Override
    public final void onMapReady(GoogleMap mapController) {
        if (mapController != null) {
            googleMap = mapController;
            googleMap.setOnMarkerClickListener(getFuelActivity());
            googleMap.clear();
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.getUiSettings().setCompassEnabled(false);
            googleMap.getUiSettings().setRotateGesturesEnabled(false);
            googleMap.getUiSettings().setTiltGesturesEnabled(false);
            googleMap.getUiSettings().setZoomControlsEnabled(false);
            resetMapPadding(248);

            try {
                // Customise the styling of the base map using a JSON object defined
                // in a raw resource file.
                boolean success = mapController.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(getFuelActivity(), R.raw.style_json));

                if (!success) {
                    Log.e("", "Style parsing failed.");
                } else {
                    Log.e("", "Style parsing success.");
                }
            } catch (Resources.NotFoundException e) {
                Log.e("", "Can't find style. Error: ", e);
            }

            mapController.setOnCameraMoveStartedListener((GoogleMap.OnCameraMoveStartedListener) reason -> {
                // Each camera callback cancels the pending fade-out of the scale bar, so the bar
                // stays visible while the camera moves.
                scaleHandler.removeCallbacksAndMessages(null);
                if (scaleView != null) {
                    scaleView.setExpandRtlEnabled(true);
                    CameraPosition cameraPosition = mapController.getCameraPosition();
                    scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude);

                    // The scale bar fades in only when it is hidden and the target latitude is not
                    // 0.
                    if (scaleView.getVisibility() == View.GONE && cameraPosition.target.latitude != 0) {
                        Animation animationShow = AnimationUtils.loadAnimation(getActivity(), R.anim.fadein);
                        animationShow.setAnimationListener(new Animation.AnimationListener() {

                            public void onAnimationStart(Animation arg0) {
                                scaleView.setVisibility(View.VISIBLE);
                            }

                            public void onAnimationRepeat(Animation arg0) {
                            }

                            public void onAnimationEnd(Animation arg0) {
                            }
                        });

                        scaleView.startAnimation(animationShow);
                    }
                }
            });

            mapController.setOnCameraIdleListener((GoogleMap.OnCameraIdleListener) () -> {
                // On idle, the scale bar fades out after 3000 ms unless another camera move
                // cancels the fade first.
                scaleHandler.removeCallbacksAndMessages(null);

                if (scaleView != null) {
                    scaleHandler.postDelayed(() -> {
                        if (getActivity() != null) {
                            Animation animationShow = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);

                            animationShow.setAnimationListener(new Animation.AnimationListener() {

                                public void onAnimationStart(Animation arg0) {
                                }

                                public void onAnimationRepeat(Animation arg0) {
                                }

                                public void onAnimationEnd(Animation arg0) {
                                    scaleView.setVisibility(View.GONE);
                                }
                            });
                            scaleView.startAnimation(animationShow);
                        }
                    }, 3000);
                }
                // Sends a zoom-level analytics event only when the zoom differs from the last
                // idle; the first idle compares against the default of 0.
                if (previousZoomLevel != googleMap.getCameraPosition().zoom) {
                    GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmFuelZoomLevelChange.name(), AdobeDataHelper.getZoomLevelData
                            (String.valueOf(googleMap.getCameraPosition().zoom)), GeneralAnalyticsManager.Service.AdobeState);
                }
                previousZoomLevel = googleMap.getCameraPosition().zoom;
                // Clearing movingCamera ends any programmatic move, so the next move is treated as
                // the user's.
                movingCamera = false;
                refreshClusters();
            });
            mapController.setOnCameraMoveListener((GoogleMap.OnCameraMoveListener) () -> {
                scaleHandler.removeCallbacksAndMessages(null);

                if (scaleView != null) {
                    CameraPosition cameraPosition = mapController.getCameraPosition();
                    scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude);
                }

                // A user pan, with no programmatic move running and showSearchArea allowed, stops
                // location tracking, marks the location control inactive and reveals the
                // search-area button. Setting movingCamera keeps this from repeating on later move
                // callbacks until the camera goes idle.
                if (!movingCamera && showSearchArea) {
                    warningContainer.dismissErrorWarning();
                    trackingLocation = false;
                    lcfSegmentedControl.inactiveLocation();
                    searchButtonContainer.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(searchButtonContainer, "alpha", new float[]{1.0f}).setDuration(85).start();
                    movingCamera = true;
                }
                // Rebuilds the list for the new viewport; the refresh flag merges repeated calls.
                refreshListView();
            });

            // onGlobalLayout removes itself, so the starting camera is set once for each
            // onMapReady.
            final ViewTreeObserver observer = mapView.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        DataStorage.setAutoToAppFilterChangesListener(null);
        if(this.currentLocationListener != null) {
            this.currentLocationListener.stopLocationUpdates();
        }
        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmFuelLeft.name(), null,
                GeneralAnalyticsManager.Service.AdobeState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        refresh = false;
        bottomSheetBehaviorRecyclerManager = null;
        linearLayoutManager = null;
        DataStorage.setAutoToAppFilterChangesListener(this);
        if(this.googleMap != null) {
            this.googleMap.clear();
            if(this.addCurrentLocation && this.currentLocation != null) {
                this.locationToCenterIn = new LatLng(this.currentLocation.getLatitude(),
                        this.currentLocation.getLongitude());
            }
            loadMarkers(((GeneralMapActivity) getActivity()).getModel());
        }
        if(this.currentLocationListener == null && getActivity() != null) {
            this.currentLocationListener = new CurrentLocationChangeListener(getActivity(), this,
                    30000, 15000, 102, 500);
        }
        this.currentLocationListener.setLocationPermissionListener(this);
        this.currentLocationListener.startLocationRequests(getFuelActivity());
        this.permissionsRequested = true;
        if(!(this.route == null || this.googleMap == null || this.route.size() <= 0)) {
            MapUtilsAndConfigs.drawPolyline(this.googleMap, this.route.toArray(new LatLng[this.route.size()]),
                    MapUtilsAndConfigs.DEFAULT_PolyWidth, getResources().getColor(R.color.daimler_dark_blue, null),
                    null);
            List arrayList = new ArrayList();
            // Only the route's two endpoints are used for the zoom fit, not every point of the
            // polyline.
            arrayList.add(this.route.get(0));
            arrayList.add(this.route.get(this.route.size() - 1));
            MapUtilsAndConfigs.getZoomLevelFromMarkersOrLatLng(this.googleMap, null, arrayList,
                    MapUtilsAndConfigs.DEFAULT_ROUTES_PADDING);
            if(this.destinationLatLng != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(this.destinationLatLng);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.destinationpin));
                this.googleMap.addMarker(markerOptions);
            }
        } else {
            this.showSearchArea = true;
        }
        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmFuelStart.name(),
                null, GeneralAnalyticsManager.Service.AdobeState);
    }

    @Override
    public final void onGlobalLayout() {
        if (mapView != null) {
            mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        ObjectAnimator.ofFloat(this.searchButtonContainer, "alpha", new float[]{0.0f}).setDuration(125).start();
        this.searchButtonContainer.setVisibility(View.GONE);
        this.movingCamera = true;
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(51.0454991, 10.190687), 5.5f));
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public final void notifyLocationChange(Location location) {
        if (getFuelActivity() != null) {
            this.getFuelActivity().setUserLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            location.describeContents();
            if(this.googleMap != null) {
                this.googleMap.setMyLocationEnabled(true);
            }
            // distanceTo returns metres. On the first fix currentLocation is null, so the distance
            // is not computed.
            if (this.trackingLocation && (this.currentLocation == null || (this.lastSearchLocation.distanceTo(location) > 2500.0f))) {
                if(this.currentLocation == null) {
                    // The loader is shown only for the first fix; later refetches run without it.
                    this.loaderScreen.showLoader();
                }
                this.locationToCenterIn = new LatLng(location.getLatitude(), location.getLongitude());
                centerInLatLng(this.locationToCenterIn);
                this.lcfSegmentedControl.activeLocation();
                if(getFuelActivity() != null) {
                    this.getFuelActivity().callGetFuelStations(
                            new LatLng(location.getLatitude(), location.getLongitude()), true);
                }
                this.lastSearchLocation = location;
            }
            if(this.getFuelActivity() != null) {
                this.getFuelActivity().updateCenterLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            }
            // The fix is stored last, so the checks above still see the previous one.
            this.currentLocation = location;
        }
    }

    @Override
    public final void notifyPermissionGranted() {
        // Only records the grant; searchCurrentArea reads it.
        this.permissionsGranted = true;
    }

    @Override
    public final void driverProfileFinishedLoading(Activity activity, DriverProfile driverProfile, boolean historyEnabled) {
        DataStorage.DRIVER_PROFILE = driverProfile;
        if(AppUtils.getFilterActive(getFuelActivity(), StateMachine.Modules.fuel)) {
            this.placePicker.setFilterActive();
            this.settingsList.findViewById(R.id.filterStatusCircle).setVisibility(View.VISIBLE);
            return;
        }
        this.placePicker.setFilterPassive();
        this.settingsList.findViewById(R.id.filterStatusCircle).setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View view) {
        if(this.loaderScreen.getVisibility() != View.VISIBLE) {
            Commun.hideToastError(getActivity());
            // The tapped view is compared by identity with the view looked up by id at tap time.
            if(view == getView().findViewById(R.id.park_enter_location_button)) {
                this.warningContainer.forceDismissErrorWarning();
                closeBottomSheet();
                this.placePicker.checkIfPromptSearchHistoryDialogIsNeeded(getActivity(), StateMachine.Modules.fuel);
            } else if(view == this.searchButton) {
                // The activity's centre becomes the camera target before the rectangle search.
                getFuelActivity().updateCenterLocation(this.googleMap.getCameraPosition().target);
                GeneralAnalyticsManager.sendAnalyticsData(
                        GeneralAnalyticsManager.Adobe.ibmFuelSearchIssuedViaSearchArea.name(), null,
                        GeneralAnalyticsManager.Service.AdobeAction);
                closeBottomSheet();
                this.warningContainer.lightDismissErrorWarning();
                this.addCurrentLocation = false;
                this.route.clear();
                refreshClusters();
                this.filteredPositions = new ArrayList();
                this.placePicker.clearText();
                this.selectedItemId = null;
                ObjectAnimator.ofFloat(this.searchButtonContainer, "alpha", new float[]{0.0f}).setDuration(125).start();
                this.searchButtonContainer.setVisibility(View.GONE);
                this.destinationButtonContainer.setVisibility(View.GONE);
                this.loaderScreen.showLoader();
                this.locationToCenterIn = this.googleMap.getCameraPosition().target;
                this.addDefaultMarker = false;
                // When the camera is zoomed out further than the initial level, it first zooms in
                // and searches the visible bounds when that animation finishes, so the rectangle
                // matches the closer view. A cancelled animation skips the search. At or above the
                // initial zoom the search runs at once.
                if(DEFAULT_CAMERA_ZOOM_initial > this.googleMap.getCameraPosition().zoom) {
                    this.googleMap.animateCamera(CameraUpdateFactory.zoomTo(DEFAULT_CAMERA_ZOOM_initial),
                            new GoogleMap.CancelableCallback() {
                                public void onCancel() {
                                }

                                public void onFinish() {
                                    if(MapFragmentFuel.this.getFuelActivity() != null) {
                                        MapFragmentFuel.this.getFuelActivity().callGetFuelStationsRectangle(
                                                googleMap.getProjection().getVisibleRegion().latLngBounds.northeast,
                                                googleMap.getProjection().getVisibleRegion().latLngBounds.southwest, false);
                                    }
                                }
                            });
                } else if(getFuelActivity() != null) {
                    getFuelActivity().callGetFuelStationsRectangle(
                            googleMap.getProjection().getVisibleRegion().latLngBounds.northeast,
                            googleMap.getProjection().getVisibleRegion().latLngBounds.southwest, false);
                }
            } else if(view == this.destinationButton) {
                GeneralAnalyticsManager.sendAnalyticsData(
                        GeneralAnalyticsManager.Adobe.ibmFuelSearchAtDestination.name(), null,
                        GeneralAnalyticsManager.Service.AdobeAction);
                this.warningContainer.forceDismissErrorWarning();
                closeBottomSheet();
                clearDatabase();
                this.addCurrentLocation = false;
                // addDefaultMarker lets notCorrectResponse or preRouteAction place the destination
                // pin later.
                this.addDefaultMarker = true;
                this.showSearchArea = true;
                this.destinationButtonContainer.setVisibility(View.GONE);
                this.loaderScreen.showLoader();
                this.googleMap.clear();
                // Puts any route and its pin back on the cleared map before the fetch centres on
                // destinationLatLng.
                drawRoutAndPositionMArker();
                refreshClusters();
                this.filteredPositions = new ArrayList();
                this.locationToCenterIn = this.destinationLatLng;
                if(getFuelActivity() != null) {
                    getFuelActivity().callGetFuelStations(this.destinationLatLng, true);
                }
                centerInLatLng(this.destinationLatLng);
                if(DEFAULT_CAMERA_ZOOM_initial > this.googleMap.getCameraPosition().zoom) {
                    this.googleMap.animateCamera(CameraUpdateFactory.zoomTo(DEFAULT_CAMERA_ZOOM_initial));
                }
            } else if(view == this.specificDirectionButton) {
                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmFuelNavigationToPin.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                // Nothing happens without a selected station. A station that is open now and also
                // passes availableNow with 15 collapses the sheet and navigates. One that is open
                // now but fails that second check shows a dialog titled fuel_stationClosingTitle
                // first. One that is not open now shows a closed dialog. In both dialogs, proceed
                // navigates and dismisses, while cancel only dismisses.
                if (this.selectedItemId != null && getFuelActivity() != null) {
                    FuelStation fuelStation = getFuelActivity().getFuelStation(this.selectedItemId);
                    LatLng position = new LatLng(fuelStation.getGeometryFuelValue().getLat(), fuelStation.getGeometryFuelValue().getLng());

                    if (AppUtils.availableNow(fuelStation.getPropertiesValue().getOpeningHourFuelsArray(), 0)) {

                        if (AppUtils.availableNow(fuelStation.getPropertiesValue().getOpeningHourFuelsArray(), 15)) {
                            this.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            // Without a location fix (a station found by place search) null is passed;
                            // the geo intent holds only the station.
                            MapUtilsAndConfigs.makeGeoIntent(this.getActivity(), this.currentLocation == null ? null : new LatLng(this.currentLocation.getLatitude(), this.currentLocation.getLongitude()), position);
                        } else
                            Commun.buildAlertDialog(getActivity(),
                                    R.style.park_AlertDialogCustom,
                                    getString(R.string.fuel_stationClosingTitle),
                                    getString(R.string.fuel_stationClosedMessage),
                                    getString(R.string.general_proceed),
                                    getString(R.string.general_cancel),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            MapUtilsAndConfigs.makeGeoIntent(getActivity(), currentLocation == null ? null : new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), position);
                                            Commun.dismissCustomAlertFragment(getActivity());
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Commun.dismissCustomAlertFragment(getActivity());
                                        }
                                    });
                    } else
                        Commun.buildAlertDialog(getActivity(),
                                R.style.park_AlertDialogCustom,
                                getString(R.string.fuel_stationClosedTitle),
                                getString(R.string.fuel_stationClosedMessage),
                                getString(R.string.general_proceed),
                                getString(R.string.general_cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MapUtilsAndConfigs.makeGeoIntent(getActivity(), currentLocation == null ? null : new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), position);
                                        Commun.dismissCustomAlertFragment(getActivity());
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Commun.dismissCustomAlertFragment(getActivity());
                                    }
                                });
                }
            }else if(view == this.fuelSearchBarClear) {
                closeBottomSheet();
                clearDatabase();
                this.addCurrentLocation = true;
                this.fuelSearchBarClear.setVisibility(View.GONE);
                this.destinationButtonContainer.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(this.searchButtonContainer, "alpha", new float[]{0.0f}).setDuration(125).start();
                this.searchButtonContainer.setVisibility(View.GONE);
                this.placePicker.setText("");
                this.googleMap.clear();
                this.route = new ArrayList();
                refreshClusters();
                this.filteredPositions = new ArrayList();
                this.showSearchArea = true;
                this.loaderScreen.showLoader();
                if(this.currentLocation != null) {
                    this.locationToCenterIn = new LatLng(this.currentLocation.getLatitude(),
                            this.currentLocation.getLongitude());
                }
                if(getFuelActivity() != null) {
                    this.getFuelActivity().updateCenterLocation(this.locationToCenterIn);
                    this.getFuelActivity().callGetFuelStations(this.locationToCenterIn, true);
                }
            }
            // Sits inside the loader check, so a tap on the panel also needs the loader hidden.
            if(view == this.detailModal && this.mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                this.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    /**
     * Empties the activity's station box and its call manager's stored locations so that the next
     * fetch starts fresh. Without an activity it does nothing.
     */
    private void clearDatabase() {
        if(getFuelActivity() != null) {
            getFuelActivity().getFuelBox().removeAll();
            getFuelActivity().getFuelCallManager().clearLocations();
        }
    }

    private void searchCurrentArea() {
        searchCurrentArea(false);
    }

    /**
     * With a current location, it closes the sheet, hides both buttons, redraws any route, clears
     * warnings and fetches around the user, passing isManual on. Without a location it starts
     * location requests when permission is not granted and a listener exists, or when permission
     * is granted, an activity exists and GPS is active. Every other case returns, at most after
     * calling isGpsActive. For example, permission granted with GPS off returns without starting
     * requests.
     */
    private void searchCurrentArea(boolean isManual) {
        if(this.currentLocation != null) {
            closeBottomSheet();
            this.addCurrentLocation = true;
            this.destinationButtonContainer.setVisibility(View.GONE);
            ObjectAnimator.ofFloat(this.searchButtonContainer, "alpha", new float[]{0.0f}).setDuration(125).start();
            this.searchButtonContainer.setVisibility(View.GONE);
            drawRoutAndPositionMArker();
            this.warningContainer.forceDismissErrorWarning();
            refreshClusters();
            this.filteredPositions = new ArrayList();
            this.showSearchArea = true;
            this.loaderScreen.showLoader();
            this.locationToCenterIn = new LatLng(this.currentLocation.getLatitude(),
                    this.currentLocation.getLongitude());
            if(getFuelActivity() != null) {
                this.getFuelActivity().updateCenterLocation(this.locationToCenterIn);
                getFuelActivity().callGetFuelStations(new LatLng(this.currentLocation.getLatitude(),
                        this.currentLocation.getLongitude()), isManual);
                return;
            }
            return;
        }
        if((this.permissionsGranted || this.currentLocationListener == null) &&
                (!this.permissionsGranted || getActivity() == null || !Commun.isGpsActive(getActivity()))) {
            if(this.permissionsGranted) {
                Commun.isGpsActive(getActivity());
                return;
            }
            return;
        }
        if(this.permissionsGranted) {
            Commun.isGpsActive(getActivity());
        }
        this.currentLocationListener.startLocationRequests(getFuelActivity());
    }

    /**
     * Returns the price value of the first entry whose fuel type equals mainFuelType, ignoring
     * case, or 0 when there is none. Callers put a comma before the last three digits, so 0 is
     * treated as no price.
     */
    private long getPrice(FuelStation station, String mainFuelType) {
        if (station != null && station.getPropertiesValue() != null && station.getPropertiesValue().getFuelPricesArray() != null) {
            for (FuelPrice price : station.getPropertiesValue().getFuelPricesArray()) {
                if (price.getFuelType().equalsIgnoreCase(mainFuelType)) {
                    return price.getPriceFuelValue().getValue();
                }
            }
        }
        return 0;
    }

    /**
     * Returns "currency/unit" from the first entry whose fuel type matches, ignoring case, or an
     * empty string when none matches.
     */
    private String getValueOfPrice(FuelStation station, String mainFuelType) {
        if (station != null && station.getPropertiesValue() != null && station.getPropertiesValue().getFuelPricesArray() != null) {
            for (FuelPrice price : station.getPropertiesValue().getFuelPricesArray()) {
                if (price.getFuelType().equalsIgnoreCase(mainFuelType)) {
                    return price.getPriceFuelValue().getCurrency() + "/" + price.getUnit();
                }
            }
        }
        return "";
    }

    @SuppressLint("StringFormatInvalid")
    private void loadStationInfo(FuelStation fuelStation) {
        AnimationUtils.loadAnimation(getContext(), R.anim.hidebottom).setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                MapFragmentFuel.this.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        openAction();
        if(this.park_fragment_list != null) {
            this.park_fragment_list.setVisibility(View.GONE);
        }

        this.detailModal.setVisibility(View.VISIBLE);
        detailModal.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom_long));
        this.detailModal.findViewById(R.id.specificContainerTW).setOnClickListener(view -> closeBottomSheet());
        if (fuelStation != null) {
            Properties propertiesValue = fuelStation.getPropertiesValue();
            if (propertiesValue != null) {
                this.specificTitleLabel.setCompoundDrawables(null, null, null, null);
                // An empty or missing brand is shown as "Fuel station".
                String str = (propertiesValue.getBrandName() == null || propertiesValue.getBrandName().isEmpty() ? "Fuel station" : propertiesValue.getBrandName());
                this.specificTitleLabel.setText(str);

                // The address line is the street and number, a bullet, and then getDistance as
                // given.
                specificDescriptionText.setText(propertiesValue.getAddressValue().getStreet() + " " +
                        propertiesValue.getAddressValue().getStreetNumber() + " \u2022 " +
                        propertiesValue.getDistance());

                String mainFuelType;
                DriverProfile driverProfile = DataStorage.DRIVER_PROFILE;
                if (driverProfile != null && driverProfile.getFuelFilterSettings() != null && driverProfile.getFuelFilterSettings().getMainFuelType() != null) {
                    mainFuelType = driverProfile.getFuelFilterSettings().getMainFuelType();
                } else {
                    mainFuelType = "e5";
                }

                // Formats the price long. Three digits get a leading 0, a comma goes before the
                // last three digits, and the final digit is made smaller and raised. For example,
                // 1789 gives "1,789" with the 9 raised, and 999 becomes "0999", shown as "0,999".
                String mainFuelPrice = String.valueOf(getPrice(fuelStation, mainFuelType));
                if (mainFuelPrice.length() == 3) {
                    mainFuelPrice = "0".concat(String.valueOf(mainFuelPrice));
                }
                // Values with fewer than three digits, including the 0 returned when the main fuel
                // type has no price, skip this block, and specificAvaiLabel is cleared instead.
                if (mainFuelPrice.length() > 3) {
                    String beforeComma = mainFuelPrice.substring(0, mainFuelPrice.length() - 3);
                    String afterComma = mainFuelPrice.substring(mainFuelPrice.length() - 3, mainFuelPrice.length() - 1);
                    String superscript = mainFuelPrice.substring(mainFuelPrice.length() - 1);
                    String finalPriceString = beforeComma + "," + afterComma + superscript + " " + getValueOfPrice(fuelStation, mainFuelType);


                    SuperscriptSpan superscriptSpan = new SuperscriptSpan();
                    SpannableStringBuilder mainPriceString = new SpannableStringBuilder(finalPriceString);
                    // The spans cover the last occurrence of the final digit within the whole
                    // string, which also holds the currency and unit.
                    int totalStart = finalPriceString.lastIndexOf(superscript);
                    int totalStop = totalStart + superscript.length();
                    mainPriceString.setSpan(new AbsoluteSizeSpan(AppUtils.dpsToPixels(getContext(), 12)), finalPriceString.lastIndexOf(superscript), totalStop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mainPriceString.setSpan(superscriptSpan, finalPriceString.lastIndexOf(superscript), totalStop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    specificAvaiLabel.setText(mainPriceString);
                } else {
                    specificAvaiLabel.setText("");
                }


                // When the station is open now, the label shows the closing time from the first
                // five characters of getTo, or the nonstop text when that time is "00:00" or
                // "24:00", and colorGreenTillFirstEmptySpace is applied. When it is closed, the
                // closed text is shown and coloured red.
                if (AppUtils.availableNow(propertiesValue.getOpeningHourFuelsArray(), 0)) {
                    String closingTime = AppUtils.getRelatedOpeningHour(propertiesValue.getOpeningHourFuelsArray()).getTo();
                    closingTime = closingTime.substring(0, 5);
                    if (closingTime != null && !closingTime.equalsIgnoreCase("00:00") && !closingTime.equalsIgnoreCase("24:00")) {
                        String stringClosingTime = String.format(this.getActivity().getString(R.string.fuel_openingInfo_closingHour), closingTime);
                        curravaiLabel.setText(stringClosingTime);
                    } else {
                        curravaiLabel.setText(this.getActivity().getString(R.string.fuel_openingInfo_nonstop));
                    }
                    AppUtils.colorGreenTillFirstEmptySpace(curravaiLabel, getFuelActivity());
                } else {
                    curravaiLabel.setText(this.getActivity().getString(R.string.fuel_closed));
                    AppUtils.colorize(this.getActivity().getString(R.string.fuel_closed), curravaiLabel, this.getActivity(), R.color.daimler_red);
                }

                setUpBottomUI(propertiesValue);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which leaves the bound fields null until the view is
        // bound again.
        this.unbinder.unbind();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(this.currentLocationListener != null) {
            this.currentLocationListener.clearCurrentLocation();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    private String getTranslatedDay(String day) {
        // Maps an English day name, in any letter case, to its localized string. Unknown names
        // give an empty string.
        switch(day.toLowerCase()) {
            case "monday":
                return getString(R.string.general_monday);
            case "tuesday":
                return getString(R.string.general_tuesday);
            case "wednesday":
                return getString(R.string.general_wednesday);
            case "thursday":
                return getString(R.string.general_thursday);
            case "friday":
                return getString(R.string.general_friday);
            case "saturday":
                return getString(R.string.general_saturday);
            case "sunday":
                return getString(R.string.general_sunday);
            case "holiday":
                return getString(R.string.general_holiday);
            default:
                return "";
        }
    }

    private void opennMockScreen() {
    }

    @Override
    public final void setUpBottomUI(Object feedback) {
        Properties properties = (Properties) feedback;
        ArrayList arrayList = new ArrayList();
        if (properties.getFuelPricesArray() != null && properties.getFuelPricesArray().size() > 0) {
            // getHeaderType receives the list built so far, so the header type can depend on what
            // comes before it.
            arrayList.add(new SpecificListDataModel(getString(R.string.fuel_specificInfoFuelPrices), null, null, 0, AppUtils.getHeaderType(arrayList)));
            List<String> fuelsNames = new ArrayList<>(Arrays.asList(new String[] {"e10", "e5", "diesel", "super-plus", "super-plus98", "premium-super-plus", "premium-diesel"}));
            for (String str : fuelsNames) {
                for (int i = 0; i < properties.getFuelPricesArray().size(); i++) {
                    if (str.equalsIgnoreCase(properties.getFuelPricesArray().get(i).getFuelType())) {
                        // Uses the same digit split as the main price, but the last digit is
                        // passed to the row separately. For example, 1789 becomes "1,78" with "9",
                        // and 999 becomes "0,99" with "9".
                        String mainFuelPrice = String.valueOf(properties.getFuelPricesArray().get(i).getPriceFuelValue().getValue());
                        if (mainFuelPrice.length() == 3) {
                            mainFuelPrice = "0".concat(String.valueOf(mainFuelPrice));
                        }
                        String beforeComma = mainFuelPrice.substring(0, mainFuelPrice.length() - 3);
                        String afterComma = mainFuelPrice.substring(mainFuelPrice.length() - 3, mainFuelPrice.length() - 1);
                        String superscript = mainFuelPrice.substring(mainFuelPrice.length() - 1);
                        mainFuelPrice = beforeComma + "," + afterComma;
                        arrayList.add(new SpecificListDataModel(AppUtils.getPetrolName(properties.getFuelPricesArray().get(i).getFuelType(), getContext()),
                                mainFuelPrice, SpecificListDataModel.SpecificCellTypes.fuel_price, superscript, properties.getFuelPricesArray().get(i).getPriceFuelValue().getCurrency() + "/" + properties.getFuelPricesArray().get(i).getUnit()));
                    }
                }
            }
        }
        if (properties.getOpeningHourFuelsArray() != null && properties.getOpeningHourFuelsArray().size() > 0) {
            arrayList.add(new SpecificListDataModel(getString(R.string.general_openingHours), null, null, 0, AppUtils.getHeaderType(arrayList)));
            for (int i = 0; i < properties.getOpeningHourFuelsArray().size(); i++) {
                // Times keep the first five characters of from and to, so "06:00:00" shows as
                // "06:00".
                arrayList.add(new SpecificListDataModel(getTranslatedDay(properties.getOpeningHourFuelsArray().get(i).getDay()),
                        properties.getOpeningHourFuelsArray().get(i).getFrom().substring(0, 5) + "-" +
                                properties.getOpeningHourFuelsArray().get(i).getTo().substring(0, 5),
                        null, 0, SpecificListDataModel.SpecificCellTypes.defaultLayout));
            }
        }
        arrayList.add(new SpecificListDataModel(getString(R.string.fuel_disclaimerBertha), "", "", 0, SpecificListDataModel.SpecificCellTypes.legal));

        loaderScreen.hideLoaderAndResetLock();
        PinRecyclerViewAdapter adapter = new PinRecyclerViewAdapter(arrayList, getContext());
        this.mBottomSheetRecyclerRight.setAdapter(adapter);
        BottomSheetBehaviorRecyclerManager bottomSheetBehaviorRecyclerManager = new BottomSheetBehaviorRecyclerManager(this.mParent, this.mBottomSheetBehavior, this.mBottomSheetView);
        bottomSheetBehaviorRecyclerManager.addControl(this.mBottomSheetRecyclerRight);
        bottomSheetBehaviorRecyclerManager.create();
    }

    /**
     * Enters route mode before a route request. It sets fromAvailableStations false, shows the
     * destination button when GPS is on or the search-area button when it is off, clears the map,
     * and places a pending destination pin once.
     */
    public final void preRouteAction() {
        if(getFuelActivity() != null) {
            this.fromAvailableStations = false;

            LocationManager locationManager = (LocationManager) getFuelActivity().getSystemService(Context.LOCATION_SERVICE);
            if(locationManager == null || !locationManager.isProviderEnabled("gps")) {
                this.showSearchArea = true;
                this.searchButtonContainer.setVisibility(View.VISIBLE);
                this.destinationButtonContainer.setVisibility(View.GONE);
            } else {
                this.showSearchArea = false;
                this.searchButtonContainer.setVisibility(View.GONE);
                this.destinationButtonContainer.setVisibility(View.VISIBLE);
            }
            this.googleMap.clear();
            refreshClusters();
            if(this.addDefaultMarker) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(this.destinationLatLng);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.destinationpin));
                this.googleMap.addMarker(markerOptions);
                this.addDefaultMarker = false;
            }
        }
    }

    /**
     * Redraws the route polyline and the destination pin when a route exists; destinationLatLng
     * has to be set in that case.
     */
    public final void drawRoutAndPositionMArker() {
        if (this.route != null && this.route.size() > 0) {
            MapUtilsAndConfigs.drawPolyline(this.googleMap, this.route.toArray(new LatLng[this.route.size()]), MapUtilsAndConfigs.DEFAULT_PolyWidth, getResources().getColor(R.color.daimler_dark_blue, null), null);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(this.destinationLatLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.destinationpin));
            this.googleMap.addMarker(markerOptions);
        }
    }

    /**
     * Receives a route and its stations. With no stations it shows a dismissable warning and
     * clears the search text. A non-empty route is drawn, its stations are filtered and listed,
     * the camera is fitted to the route's first and last points, GPS state chooses the button, and
     * the destination pin is added. An empty route is stored but nothing is drawn.
     */
    public final void postRouteAction(List<LatLng> list, List<FuelStation> list2) {
        this.route = list;
        GoogleMap mapController;
        if (list2.size() == 0) {
            warningContainer.showErrorWarning(this.getString(R.string.fuel_no_stations_route), 1, WarningContainer.ErrorImportance.DISMISSABLE);
            this.placePicker.setText("");
        }

        if (list.size() > 0) {
            mapController = this.googleMap;
            MapUtilsAndConfigs.drawPolyline(mapController, list.toArray(new LatLng[list.size()]), MapUtilsAndConfigs.DEFAULT_PolyWidth, this.getResources().getColor(R.color.daimler_dark_blue, null), null);
            this.filterResults((List)list2);
            List arrayList = new ArrayList();
            arrayList.add(list.get(0));

            arrayList.add(list.get(list.size() - 1));
            ObjectAnimator.ofFloat(this.searchButtonContainer, "alpha", new float[] {0.0F}).setDuration(125L).start();
            LocationManager locationManager = (LocationManager)this.getFuelActivity().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null && locationManager.isProviderEnabled("gps")) {
                this.showSearchArea = false;
                this.searchButtonContainer.setVisibility(View.GONE);
                this.destinationButtonContainer.setVisibility(View.VISIBLE);
            } else {
                this.showSearchArea = true;
                this.searchButtonContainer.setVisibility(View.VISIBLE);
                this.destinationButtonContainer.setVisibility(View.GONE);
            }

            mapController = googleMap;
            MapUtilsAndConfigs.getZoomLevelFromMarkersOrLatLng(mapController, null, arrayList, MapUtilsAndConfigs.DEFAULT_ROUTES_PADDING);
            refreshListView();
            if (this.destinationLatLng != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(this.destinationLatLng);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.destinationpin));
                this.googleMap.addMarker(markerOptions);
            }
        }
    }

    @Override
    public final void checkIfPromptSearchHistoryDialogIsNeeded() {
    }

    @Override
    public final void refreshSearchHistoryListView() {
    }

    @Override
    public final void hideAndCloseSelected() {
    }

    @Override
    public final void loadCollapsedInfo(Object selectedFeedback) {
    }

    public final void clearErrorWarning() {
        // Hides the container view directly instead of dismissing the warning through it.
        this.warningContainer.setVisibility(View.GONE);
    }

    /**
     * Records dismissOnClick in showWarningOnly, places the container with 70 dp side margins and
     * a 16 dp top margin, makes it visible and shows the message with the given importance.
     */
    public final void showErrorWarning(String message, int importance, boolean dismissOnClick, WarningContainer.ErrorImportance errorImportance) {
        this.showWarningOnly = dismissOnClick;
        int pixelsFromDps = Commun.getPixelsFromDps(getActivity(), 70);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.warningContainer.getLayoutParams();
        layoutParams.setMargins(pixelsFromDps, Commun.getPixelsFromDps(getActivity(), 16), pixelsFromDps, 0);
        this.warningContainer.setLayoutParams(layoutParams);
        this.warningContainer.setVisibility(View.VISIBLE);
        this.warningContainer.showErrorWarning(message, importance, errorImportance);
    }

    public final void startLocationUpdates() {
        // Records the permission as granted before requests restart, so searchCurrentArea takes
        // its granted paths afterwards.
        this.permissionsGranted = true;
        if(this.currentLocationListener != null) {
            this.currentLocationListener.startLocationRequests(getFuelActivity());
        }
    }

    @Override
    public final void onWarningDismissedAction() {
        this.showWarningOnly = false;
        int pixelsFromDps = Commun.getPixelsFromDps(getActivity(), 70);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.warningContainer.getLayoutParams();
        layoutParams.setMargins(pixelsFromDps, Commun.getPixelsFromDps(getActivity(), 16), pixelsFromDps, 0);
        this.warningContainer.setLayoutParams(layoutParams);
    }

    public final void dismissErrorWarnings() {
        this.warningContainer.forceDismissErrorWarning();
    }

    @Override
    public final void onAutoFilterSettingsChanged() {
        filterAction(true);
    }
}
