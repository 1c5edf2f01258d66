/*
 * Runs the parking map screen: it fetches parking pins around the user's location, a searched
 * place or the visible map area, draws them on a GoogleMap and shows the chosen pin's details in a
 * bottom sheet. Responses arrive in onAvailableSpotResult and are stored by id in the activity's
 * ObjectBox pin box; loadMarkers and justLoadMarkers then redraw the map from that box under the
 * driver profile's type filters, and refreshListView builds the sheet's list from the stored pins
 * inside the viewport. Point pins live in one ClusterManager and move to a second one while
 * selected, while on-street pins become polylines that are drawn only above a zoom threshold. Many
 * flags are shared across callbacks, chiefly movingCamera, trackLocation, listSelectedId and
 * searchAreaCount. mMap and both cluster managers exist only after onMapReady, and
 * searchThisAreaSearches only after onCreate, so the methods that use them assume that order.
 */
package com.ibm.cio.be.daimler.readyTo.park.fragments;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import io.objectbox.query.QueryBuilder;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.EnterLocationButton;
import com.ibm.cio.be.daimler.readyTo.components.LCFSegmentedControl;
import com.ibm.cio.be.daimler.readyTo.components.LoaderScreen;
import com.ibm.cio.be.daimler.readyTo.components.WarningContainer;
import com.ibm.cio.be.daimler.readyTo.components.listeners.OnTimerClearListener;
import com.ibm.cio.be.daimler.readyTo.components.listeners.OnWarningDismissActionListener;
import com.ibm.cio.be.daimler.readyTo.fuel.Fragments.MapFragmentFuel;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.CurrentLocationChangeListener;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.LocationChangeNotification;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.PermissionsResultListener;
import com.ibm.cio.be.daimler.readyTo.general.activity.GeneralMapActivity;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.analytics.helpers.AdobeDataHelper;
import com.ibm.cio.be.daimler.readyTo.general.common.features.CommonNetworkingTasks;
import com.ibm.cio.be.daimler.readyTo.general.common.features.DriverProfileLoadedCallback;
import com.ibm.cio.be.daimler.readyTo.general.network.AvailableSpotsRepo;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.ParkCallManagerResponseListener;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.general.ui.ListFilterSwitch;
import com.ibm.cio.be.daimler.readyTo.general.ui.listeners.OnCheckedChangeListener;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.MapUtilsAndConfigs;
import com.ibm.cio.be.daimler.readyTo.general.utils.RecyclerItemClickListener;
import com.ibm.cio.be.daimler.readyTo.general.utils.bottomsheet.BottomSheetBehaviorRecyclerManager;
import com.ibm.cio.be.daimler.readyTo.general.utils.bottomsheet.BottomSheetBehavior_v27;
import com.ibm.cio.be.daimler.readyTo.park.DaimlerMapsActivity;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel_;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.network.AvailableSpotsResult;
import com.ibm.cio.be.daimler.readyTo.park.factorys.AvailableSpotsResultIntoListOfPinModel;
import com.ibm.cio.be.daimler.readyTo.park.fragments.adapter.DetailViewAdapter;
import com.ibm.cio.be.daimler.readyTo.park.fragments.list.cell.PinArrayAdapter;
import com.ibm.cio.be.daimler.readyTo.park.fragments.list.cell.PlacesArrayAdapter;
import com.ibm.cio.be.daimler.readyTo.park.fragments.list.cell.SearchHistoryArrayAdapter;
import com.ibm.cio.be.daimler.readyTo.park.markerClustering.ParkoPediaClusterItem;
import com.ibm.cio.be.daimler.readyTo.park.markerClustering.ParkoPediaCustomClusterRenderer;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewParkFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewSearch;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot.SpecificListDataModel;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.park.utils.CustomTimePickerDialog;
import com.ibm.cio.be.daimler.readyTo.park.utils.LinearDividerItemDecoration;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;

import androidx.core.content.res.ResourcesCompat;
import com.google.android.gms.maps.GoogleMap;

public class MapFragment extends Fragment implements View.OnClickListener, OnTimerClearListener,
        OnWarningDismissActionListener, LocationChangeNotification,
        PermissionsResultListener, DriverProfileLoadedCallback, ParkCallManagerResponseListener,
        DataStorage.AutoToAppFilterChangesListener, GoogleMap.OnMarkerClickListener, com.google.android.gms.maps.OnMapReadyCallback {

    /**
     * Five minutes in milliseconds (5 × 60 × 1000 = 300,000). It is both the delay of the
     * repeating search-area refresh and, in onResume, the age after which the last result is
     * fetched again.
     */
    public static final int REFRESH_DELAY = 5 * 60 * 1000;
    public static final String SNIPET_QUISQUE = "tico";
    public static final String SNIPET_SMART_EVENTS = "smartEvents";
    /**
     * Stroke width handed to PolylineOptions.width for every on-street line; the Maps library
     * measures it in screen pixels.
     */
    public static final float POLY_WIDTH = 12;
    /**
     * Display patterns for a picked time below API 26, chosen by the device's 24-hour setting: the
     * 12-hour one uses hh with an AM/PM marker, the 24-hour one HH.
     */
    private static final String HOUR_DAY_PATTERN_12 = "EEEE dd MMM hh:mm a";
    private static final String HOUR_DAY_PATTERN_24 = "EEEE dd MMM HH:mm";
    /**
     * Short weekday prefix, trailing space included, put in front of the java.time-formatted date
     * on API 26 and above.
     */
    private static final String TEXTWEEKDAY = "EEE ";
    /**
     * Distance in metres, compared with Location.distanceTo, that a fix must lie from
     * initialMoveLocation before a new search starts; e.g. a fix 1,600 m away starts one, a fix
     * 1,400 m away does not.
     */
    private static Integer MINIMUM_DISTANCE_UPDATE = 1500;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.warningContainer)
    public WarningContainer warningContainer;
    @BindView(R.id.lcfSegmentedControl)
    LCFSegmentedControl lcfSegmentedControl;
    /**
     * Time of the last completed fetch or refresh; it stays null until the first response, and
     * while it is null onResume never does its stale-data refetch.
     */
    private Long lastRefreshMilis = null;
    /**
     * Id of the selected pin, shared by marker clicks, list clicks and polyline lookups; null
     * means nothing is selected, which is also what lets hideSpecificView run.
     */
    String listSelectedId = null;
    /**
     * Only scaleHandler gets an instance here; handler stays null until refreshSearchAreaMarkers
     * creates it, which is why clearSearchThisArea checks it before removing callbacks.
     */
    private Handler handler, scaleHandler = new Handler();
    private Runnable runnable;
    private GoogleMap mMap;
    private RelativeLayout settingsList;
    /**
     * Centres of every search since the last reset. clearSearchThisArea creates it and onCreate
     * calls that, so it exists before any view callback. Its size decides whether the refresh
     * timer is armed, which no-results text is shown and whether moveTo zooms.
     */
    private ArrayList<LatLng> searchThisAreaSearches;
    /**
     * Time the user picked for the search; null means now, in which case timestamps use the
     * current clock and the two-hour flag is cleared.
     */
    private Calendar currSelectedDate = null;
    private PlacesArrayAdapter.PlaceResultHolder recentlyShowedPlace = null;
    /**
     * True while the code itself moves the camera. onCameraMoveStarted treats a move as a user
     * pan, showing the search-area button and stopping location tracking, only when this is false;
     * onCameraIdle sets it back to false.
     */
    private boolean movingCamera = true;
    private boolean mapLoaded = false;
    /**
     * Set by handlePlaceResponse so that the next initiateSearch clears the map and draws the
     * destination marker once.
     */
    private Boolean shouldMove = false;
    private boolean polysAdded = false;
    /**
     * Set when initiateSearch has just cleared the map and drawn the destination marker, so the
     * next justLoadMarkers skips its own mMap.clear() once and resets the flag instead.
     */
    private boolean centerMarkerAdded = false;
    /**
     * Cached visibility of the on-street lines, so showAndHidePolys only walks them when the zoom
     * crosses the threshold or during the first response.
     */
    private boolean polysVisible = true;
    private boolean permissionsGranted = false;
    /**
     * While true, every location fix recentres the map. A user pan, a place search or a marker
     * click turns it off, and the location button turns it on again.
     */
    private boolean trackLocation = false;
    private boolean showWarningOnly = false;
    /**
     * True until the first justLoadMarkers run; while it is set showAndHidePolys applies
     * visibility without consulting the cached polysVisible, which may not match freshly added
     * lines.
     */
    private boolean firstResponse = true;
    private float lastZoomLevel = 0;
    /**
     * Index into searchThisAreaSearches of the next stored search to request when a refresh walks
     * them one by one; -1 means none has been counted yet.
     */
    private int searchAreaCount = -1;
    private boolean refreshingArea = false;
    /**
     * Set by searAreaAction so the first response after it only lowers searchAreaCount instead of
     * chaining a request for an older search; onAvailableSpotResult then clears it, so later
     * responses do chain.
     */
    private boolean searchAreaSingleRequest = true;
    private boolean permissionsRequested = false;
    /**
     * True while a pin's detail layout is loaded into the sheet; closeButtonAction clears it.
     */
    public  boolean isPinSelecte=false;

    private Unbinder unbinder;
    /**
     * Sends the spot requests; it is built in onCreateView with this fragment as the receiver of
     * results and failures.
     */
    private AvailableSpotsRepo availableSpotsRepo;

    @BindView(R.id.loaderView)
    LoaderScreen loaderView;
    //ampido detail
    @BindView(R.id.specificDetailContainer_ampido)
    View specificDetailContainer_ampido;
    @BindView(R.id.specificDirectionButton)
    Button specificDirectionButton;
    @BindView(R.id.downBottomSheet)
    View downBottomSheet;

    //parkopedia details
    @BindView(R.id.specificDetailContainer_parkopedia)
    View specificDetailContainer_parkopedia;

    @BindView(R.id.specificTitleLabel)
    TextView specificTitleLabel;
    @BindView(R.id.specificDescriptionText)
    TextView specificDescriptionText;
    @BindView(R.id.specificAvaiLabel)
    TextView specificAvaiLabel;
    @BindView(R.id.specificRestricition)
    TextView specificRestricition;
    @BindView(R.id.curravaiLabel)
    TextView curravaiLabel;

    @BindView(R.id.specificAvaiCircle)
    View specificAvaiCircle;
    /**
     * True while a pin's details are open; it goes with the 216 dp peek height (290 dp otherwise)
     * and makes onSlide also fade the expanded layout.
     */
    private boolean pinOpened = false;
    @BindView(R.id.specificListView)
    RecyclerView specificListView;
    /**
     * Behaviour of downBottomSheet, created in setUIComponents; setListeners and every selection
     * method rely on it already existing.
     */
    private BottomSheetBehavior_v27<View> bottomSheetBehavior;
    BottomSheetBehaviorRecyclerManager bottomSheetBehaviorRecyclerManager = null;
    LinearLayoutManager mLayoutManager = null;
    private PopupWindow mPopupWindow;
    /**
     * Marker handed from onMarkerClick or moveAndOpenPin to processListClick, which uses it and
     * then sets it back to null; null makes processListClick fall back to listSelectedId.
     */
    private com.google.android.gms.maps.model.Marker clusteredMarker;
    @BindView(R.id.searchAreaButtonContainer)
    View searchAreaButtonContainer;
    @BindView(R.id.searchAreaButton)
    TextView searchAreaButton;
    /**
     * Place search field; it opens the location search, carries the filter indicator and shows the
     * chosen place's text.
     */
    private EnterLocationButton placePicker;
    /**
     * showSearchArea gates the search-area button and is false from onCreate until onResume. The
     * contains flags record which spot types arrived new in the latest response and feed
     * setPoweredByText.
     */
    private boolean showSearchArea = true, containsParkopedia, containsAmpido , containsParkopediaOffStreet, containsTico;
    /**
     * Pins last found inside the viewport by filterBasedOnViewPort; onCameraIdle checks them for
     * the zoom hint and the filter warning.
     */
    ArrayList<PinModel> inViewPort = null;
    PinArrayAdapter adapter = null;
    @BindView(R.id.park_fragment_list)
    View park_fragment_list;

    @BindView(R.id.park_imprint)
    TextView park_imprint;
    @BindView(R.id.scaleView)
    MapScaleView scaleView;
    //Cluster Manager and related items
    private ArrayList<com.google.android.gms.maps.model.Polyline> polylines;
    /**
     * Ids already added to mClusterManager during the current redraw, so one id is never added
     * twice; justLoadMarkers clears it at the start of each redraw.
     */
    private List<String> currentClusterItems;
    /**
     * Holds the unselected point pins, while selectedPinClusterManager holds only the selected one
     * so it is drawn by its own renderer. refreshClickedMarker and removeItemFromSelectedCluster
     * move items between the two.
     */
    private com.google.maps.android.clustering.ClusterManager<ParkoPediaClusterItem> mClusterManager;
    private com.google.maps.android.clustering.ClusterManager<ParkoPediaClusterItem> selectedPinClusterManager;
    private LatLng currentLocation;
    /**
     * Location at which the last location-triggered search started; fixes closer than
     * MINIMUM_DISTANCE_UPDATE to it do not start another one.
     */
    private Location initialMoveLocation;
    /**
     * Centre of the most recent request, reused by onResume's stale refetch, onTimerClear and the
     * marker redraw after a response or failure.
     */
    private LatLng lastRequestedPosition;
    /**
     * Guard for refreshListView: true while a rebuild is in progress, so the many camera-move
     * events do not queue overlapping rebuilds; onCameraIdle and onResume reset it as well.
     */
    private boolean refresh = false;
    /**
     * Sort switch of the list; filterBasedOnViewPort sorts by distance when it is on and by price
     * when it is off.
     */
    ListFilterSwitch listFilterSwitch;
    private boolean wasOnStopCalled = false;
    private CurrentLocationChangeListener currentLocationListener;
    RecyclerView refreshpinListView = null;
    DetailViewAdapter specificListAdapter = null;
    /**
     * Kept so refreshListView can remove the previous touch listener before adding a new one;
     * without that every rebuild would stack another listener and one tap would open a pin several
     * times.
     */
    private RecyclerItemClickListener pinItemClickListener = null;

    @OnClick(R.id.specificDetailContainer_parkopedia)
    void extendDetailParkopedia() {
        // expand the sheet (3) when it is collapsed (4)
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Same rule as the other detail container: a tap on the collapsed sheet expands it and any
     * other state is left alone.
     */
    @OnClick(R.id.specificDetailContainer_ampido)
    void extendDetailAmpido() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    /**
     * Search-this-area button. It drops the selection and the search text, hides the button and
     * asks for pins inside the visible map bounds at the picked time or now. It counts the request
     * in searchAreaCount and marks it as single, so its response does not chain into older
     * searches.
     */
    @OnClick(R.id.searchAreaButton)
    void searAreaAction() {
        searchAreaSingleRequest = true;
        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkSearchIssuedViaSearchArea.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
        listSelectedId = null;
        placePicker.clearText();
        closeButtonAction();
        warningContainer.forceDismissErrorWarning();
        ObjectAnimator.ofFloat(searchAreaButtonContainer, "alpha", 0).setDuration(300).start();
        searchAreaButtonContainer.setVisibility(View.GONE);
        String formattedForBackend = null;
        // A picked time is sent as a UTC ISO-8601 string, and the two-hour flag is set when it
        // lies more than 7,200,000 ms (2 × 60 × 60 × 1000) ahead; e.g. three hours ahead sets it,
        // ninety minutes ahead clears it.
        if (currSelectedDate != null) {
            SimpleDateFormat out2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            out2.setTimeZone(TimeZone.getTimeZone("UTC"));
            formattedForBackend = out2.format(currSelectedDate.getTime());

            DataStorage.setOutsideTwoHoursFrame(((currSelectedDate.getTime().getTime() - Calendar.getInstance().getTime().getTime()) > 2 * 60 * 60 * 1000));
        }
        showLoadingScreen();
        // The five-minute refresh timer is armed only while fewer than two searches are stored, so
        // a third or later search does not arm another one.
        if (searchThisAreaSearches.size() < 2)
            refreshSearchAreaMarkers();
        // The visible centre is stored so later refreshes request this area again.
        searchThisAreaSearches.add(mMap.getCameraPosition().target);
        searchAreaCount++;

        lastRequestedPosition = mMap.getCameraPosition().target;
        // This request uses the visible region's north-east and south-west corners instead of a
        // centre and radius; the answer comes back through onAvailableSpotResult or
        // onAvailableSpotFailure.
        availableSpotsRepo.getViewportPins(getActivity(), mMap.getProjection().getVisibleRegion().latLngBounds.northeast, mMap.getProjection().getVisibleRegion().latLngBounds.southwest, (formattedForBackend == null) ? getFormatedTimeStamp() : formattedForBackend, this);
        // When the user is zoomed out beyond DEFAULT_CAMERA_ZOOM_initial the camera zooms back in
        // to it; movingCamera is set first so the move is not read as a user pan.
        if (MapFragmentFuel.DEFAULT_CAMERA_ZOOM_initial > mMap.getCameraPosition().zoom) {
            movingCamera = true;
            mMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(MapFragmentFuel.DEFAULT_CAMERA_ZOOM_initial));
        }
    }

    /**
     * Provider names that setPoweredByText joins into the attribution line under the map.
     */
    private static String PARKOPEDIA_DISCLAIMER = "Parkopedia", AMPIDO_DISCLAIMER = "Ampido", TICO_DISCLAIMER = "Tico", POWERED_DISCLAIMER = "Powered by";
    private static MapFragment singleton = null;


    /**
     * Every call after the first returns the same fragment object, held in a static field, until
     * that fragment is destroyed.
     */
    public static MapFragment newInstance() {
        if (singleton == null)
            singleton = new MapFragment();
        return singleton;
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The warning starts hidden at once (delay 0) and the three header containers start gone;
        // the sheet callback shows the headers again only when the sheet expands.
        hideUIElements(0);
        view.findViewById(R.id.topContainerV).setVisibility(View.GONE);
        view.findViewById(R.id.topContainerIW).setVisibility(View.GONE);
        view.findViewById(R.id.topContainerTW).setVisibility(View.GONE);
        // Hidden until the user pans the map, see onCameraMoveStarted.
        searchAreaButtonContainer.setVisibility(View.GONE);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reset so the sheet callbacks see no list until refreshListView builds an adapter for
        // this view.
        adapter = null;
        View rootView = inflater.inflate(R.layout.park_fragment_map, container, false);

        ((RelativeLayout) rootView.findViewById(R.id.parentCoordinator)).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Views are bound first because everything below uses the bound fields; the
        // FOCUS_BLOCK_DESCENDANTS set just above keeps the parent's children from taking focus.
        setUIComponents(rootView);

        // The driver profile loads asynchronously and ends in driverProfileFinishedLoading. Until
        // then the marker code may find no profile in DataStorage, and it treats a missing profile
        // as no type filter.
        CommonNetworkingTasks.getDriverProfile(Commun.getDriverProfileID(getContext()), getActivity(), this);
        // Pins stored for an earlier view are dropped, so a new view starts from an empty box.
        if (getActivity() != null)
            ((DaimlerMapsActivity) getActivity()).getPinsBox().removeAll();
        currentLocation = null;
        initialMoveLocation = null;
        recentlyShowedPlace = null;
        // A new view follows the user's location until the user pans or searches.
        trackLocation = true;
        currentClusterItems = new ArrayList<>();
        lcfSegmentedControl.activeLocation();
        // MapView needs the lifecycle calls forwarded (onCreate here, plus onResume, onPause,
        // onDestroy and onLowMemory below). getMapAsync delivers the map later to onMapReady, and
        // until then mMap is null.
        map.onCreate(savedInstanceState);

        //map initialized as asynchronous
        map.getMapAsync(this);
        polylines = new ArrayList<>();

        if (getActivity() != null)
            ((DaimlerMapsActivity) getActivity()).mapFragment = this;

        availableSpotsRepo = new AvailableSpotsRepo(getActivity(), this);
        // Must run after setUIComponents, because it configures the bottom sheet behaviour created
        // there.
        setListeners();
        return rootView;
    }

    /**
     * Binds the views, wires the warning container, the filter, place-search and header buttons,
     * and creates the bottom sheet behaviour; the unbinder kept here is released in onDestroyView.
     */
    private void setUIComponents(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        warningContainer.setActivity(getActivity());
        warningContainer.setOnTimerClearListener(this);
        warningContainer.setOnWarningDismissActionListener(this);
        settingsList = (RelativeLayout) rootView.findViewById(R.id.settingsList);
        rootView.findViewById(R.id.list_filter_button).setOnClickListener(getFilterListener());
        rootView.findViewById(R.id.list_places_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapFragment.this.placePicker != null) MapFragment.this.placePicker.openLocation();
            }
        });
        // Toggling the switch only rebuilds the list, which changes its sort order.
        listFilterSwitch = new ListFilterSwitch(rootView, new OnCheckedChangeListener() {
            @Override
            public void setOnCheckedChangeListener(boolean newState) {
                refreshListView();
            }
        });
        placePicker = rootView.findViewById(R.id.placePicker);
        if (placePicker != null) {
            placePicker.setClickListener(this);
            placePicker.setFilterClickListener(getFilterListener());
        }

        Objects.requireNonNull(rootView).findViewById(R.id.topContainerIW).setOnClickListener(getDisclaimerListener());
        // Tapping this header collapses the expanded sheet.
        Objects.requireNonNull(rootView).findViewById(R.id.topContainerTW).setOnClickListener(view -> {

                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
        );

        bottomSheetBehavior = BottomSheetBehavior_v27.from(
                downBottomSheet);
        if (scaleView != null) scaleView.setExpandRtlEnabled(true);
    }

    /**
     * Creates the location listener once, wires the segmented control's location, time and
     * disclaimer buttons and sets up the sheet: 290 dp peek, collapsed, and a callback that shows
     * the list headers on expand and fades the floating controls while sliding.
     */
    private void setListeners() {

        if (currentLocationListener == null) {
            // Fixes arrive in notifyLocationChange and permission grants in
            // notifyPermissionGranted.
            currentLocationListener = new CurrentLocationChangeListener(getActivity(), this, 2000, 1000, 102, 10);

            currentLocationListener.setLocationPermissionListener(this);

        }
        // Falls back to a lookup in the activity when the bound field is null.
        if(lcfSegmentedControl == null)
            lcfSegmentedControl = getActivity().findViewById(R.id.lcfSegmentedControl);
        if (lcfSegmentedControl != null)
            lcfSegmentedControl.setListeners(getLocationListener(), getTimeListener(), getDisclaimerListener());

        bottomSheetBehavior.setPeekHeight(Commun.getPixelsFromDps(getActivity(), 290));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        bottomSheetBehavior.setBottomSheetCallback(
                new BottomSheetBehavior_v27.BottomSheetCallback() {

                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        GeneralMapActivity mainActivity = ((GeneralMapActivity) getActivity());
                        // 3: expanded, 4: collapsed, 1: dragging
                        if (newState == 3) {
                            mainActivity.findViewById(R.id.topContainerV).setVisibility(View.VISIBLE);
                            bottomSheet.requestLayout();

                            // The list headers appear only when the list holds at least one pin.
                            if (adapter != null && adapter.getItemCount() > 0) {
                                mainActivity.findViewById(R.id.topContainerIW).setVisibility(View.VISIBLE);
                                mainActivity.findViewById(R.id.topContainerIW).setAlpha(1);
                                mainActivity.findViewById(R.id.topContainerTW).setVisibility(View.VISIBLE);
                                mainActivity.findViewById(R.id.topContainerTW).setAlpha(1);
                            }

                        } else if (newState == 4) {
                            mainActivity.findViewById(R.id.topContainerV).setVisibility(View.GONE);
                            mainActivity.findViewById(R.id.topContainerIW).setVisibility(View.GONE);
                            mainActivity.findViewById(R.id.topContainerTW).setVisibility(View.GONE);
                            // Collapsing returns the list to its first row, so it reopens at the
                            // top.
                            if (adapter != null && refreshpinListView != null && adapter.getItemCount() > 0)
                                refreshpinListView.scrollToPosition(0);
                        } else if (newState == 1) {
                            // With an empty list a drag is snapped straight back to collapsed, so
                            // the sheet cannot be pulled open.
                            if (adapter == null || adapter.getItemCount() == 0)
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            if (adapter != null && adapter.getItemCount() > 0) {
                                mainActivity.findViewById(R.id.topContainerIW).setVisibility(View.VISIBLE);
                                mainActivity.findViewById(R.id.topContainerTW).setVisibility(View.VISIBLE);
                            }

                        }


                    }

                    @Override
                    public void onSlide(View bottomSheet,
                                        float slideOffset) {
                        // slideOffset runs from 0 when collapsed to 1 when expanded. The floating
                        // controls get slideOffset itself and the list headers (and, with a pin
                        // open, the expanded layout) get 1 − slideOffset, so at 0.25 the controls
                        // get 0.25 and the headers 0.75.
                        GeneralMapActivity mainActivity = ((GeneralMapActivity) getActivity());
                        mainActivity.fadeAnimationToView(slideOffset, warningContainer);
                        mainActivity.fadeAnimationToView(slideOffset, placePicker);
                        mainActivity.flyOutLeftAnimationToView(slideOffset, mainActivity.findViewById(R.id.backButton));
                        mainActivity.flyOutRightAnimationToView(slideOffset, mainActivity.findViewById(R.id.lcfSegmentedControl));

                        if (adapter != null && adapter.getItemCount() > 0) {
                            mainActivity.fadeAnimationToView((1 - slideOffset), mainActivity.findViewById(R.id.topContainerIW));
                            mainActivity.fadeAnimationToView((1 - slideOffset), mainActivity.findViewById(R.id.topContainerTW));
                        }
                        if (pinOpened) {
                            mainActivity.fadeAnimationToView((1 - slideOffset), mainActivity.findViewById(R.id.expandedLayout));
                        }

                    }
                }
        );
        // Returning true consumes every touch on the sheet's own view, so taps on it never reach
        // the map beneath.
        downBottomSheet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Arms one delayed run of refreshMarkerAction after REFRESH_DELAY. That method arms it again,
     * which gives a refresh every five minutes until clearSearchThisArea removes the callback;
     * each call replaces the handler and runnable fields.
     */
    private void refreshSearchAreaMarkers() {
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                refreshMarkerAction();
            }
        };
        handler.postDelayed(runnable, REFRESH_DELAY);


    }

    /**
     * Periodic refresh. It runs only while the activity is visible and at least one search is
     * stored: it re-arms itself, empties the pin box, cancels outstanding requests and requests
     * the newest stored search. Setting the count to the last index lets the responses walk back
     * through the older searches in onAvailableSpotResult.
     */
    private void refreshMarkerAction() {
        if (getActivity() != null && ((DaimlerMapsActivity) getActivity()).isActivityVisible() && searchThisAreaSearches.size() > 0) {
            refreshSearchAreaMarkers();
            ((DaimlerMapsActivity) getActivity()).getPinsBox().removeAll();
            showLoadingScreen();
            refreshingArea = true;
            // E.g. with three stored searches the count becomes 2 and index 2 is requested. When
            // searchAreaSingleRequest is clear, its response lowers the count to 1 and requests
            // index 1, the next lowers it to 0 and requests index 0, and the last one resets the
            // count to 2 and redraws.
            searchAreaCount = searchThisAreaSearches.size() - 1;
            availableSpotsRepo.cancellAll();
            lastRefreshMilis = Calendar.getInstance().getTimeInMillis();

            if (currSelectedDate != null) {

                DataStorage.setOutsideTwoHoursFrame(((currSelectedDate.getTime().getTime() - Calendar.getInstance().getTime().getTime()) > 2 * 60 * 60 * 1000));
            } else {
                DataStorage.setOutsideTwoHoursFrame(false);
            }

            // The ternary clamps the index to the last entry; the count was just set to size − 1,
            // so this picks the newest search. Every request here uses the same radius of 2500.
            availableSpotsRepo.getAvailableSpots(getActivity(), searchThisAreaSearches.get((searchAreaCount < searchThisAreaSearches.size() - 1) ? searchAreaCount : searchThisAreaSearches.size() - 1), 2500, getFormatedTimeStamp(), this);


        }
    }

    /**
     * Like refreshMarkerAction but without re-arming the timer and without walking the searches:
     * it sends one request per stored search at once, and onAvailableSpotResult answers each
     * separately. setTextDateAndStyle uses it to fetch every area again for a new time.
     */
    private void refreshMarkerActionNoRunnable() {
        if (getActivity() != null && ((DaimlerMapsActivity) getActivity()).isActivityVisible() && searchThisAreaSearches.size() > 0) {
            ((DaimlerMapsActivity) getActivity()).getPinsBox().removeAll();
            showLoadingScreen();
            refreshingArea = true;
            availableSpotsRepo.cancellAll();
            lastRefreshMilis = Calendar.getInstance().getTimeInMillis();

            if (currSelectedDate != null)
                DataStorage.setOutsideTwoHoursFrame(((currSelectedDate.getTime().getTime() - Calendar.getInstance().getTime().getTime()) > 2 * 60 * 60 * 1000));
            else
                DataStorage.setOutsideTwoHoursFrame(false);

            for (LatLng searchLoc : searchThisAreaSearches) {


                availableSpotsRepo.getAvailableSpots(getActivity(), searchLoc, 2500, getFormatedTimeStamp(), this);
            }


        }
    }

    /**
     * Opens the filter screen. It fades out the list and search field, clears the selection and
     * adds FilterFragment only when no fragment with that tag is attached, so repeated taps do not
     * stack filter screens.
     */
    private View.OnClickListener getFilterListener() {
        return v -> {
            ObjectAnimator.ofFloat(getView().findViewById(R.id.pinListView), "alpha", 0).setDuration(300).start();
            ObjectAnimator.ofFloat(placePicker, "alpha", 0).setDuration(300).start();
            Commun.hideToastError(getActivity());
            setWarningContainerVisibility();
            clearMapSelections();
            if (getActivity().getSupportFragmentManager().findFragmentByTag("FilterFragment") == null) {
                ((FrameLayout) getActivity().findViewById(R.id.filterFragmentContainer)).setVisibility(View.VISIBLE);
                FilterFragment filterFragment = new FilterFragment();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.filterFragmentContainer, filterFragment, "FilterFragment")
                        .commit();
                getActivity().getSupportFragmentManager().beginTransaction().show(filterFragment);
            }
        };

    }

    /**
     * Dismisses a visible error warning and opens the time picker fragment.
     */
    private View.OnClickListener getTimeListener() {
        return v -> {
            warningContainer.dismissErrorWarning();
            showfastDateTimePicker();
        };
    }

    private View.OnClickListener getDisclaimerListener() {
        return view -> {
            ((DaimlerMapsActivity) getActivity()).launchDisclaimer();
        };
    }

    /**
     * With a known location it resets everything to it: search history, stored pins, search text,
     * selection, map and both cluster managers are cleared, a search starts around the user and
     * location tracking is on again. Without a location it only restarts location requests when a
     * listener exists; with permission granted but no active GPS it only calls Commun.isGpsActive.
     */
    private View.OnClickListener getLocationListener() {
        return view -> {

            if (getActivity() != null) {
                if (currentLocation != null) {
                    clearSearchThisArea();
                    ((DaimlerMapsActivity) getActivity()).clearPinsbox();
                    ((DaimlerMapsActivity) getActivity()).clearSearchText();
                    lcfSegmentedControl.activeLocation();
                    ObjectAnimator.ofFloat(searchAreaButtonContainer, "alpha", 0).setDuration(300).start();
                    searchAreaButtonContainer.setVisibility(View.GONE);
                    listSelectedId = null;
                    recentlyShowedPlace = null;
                    centerMarkerAdded = false;
                    mMap.clear();
                    mClusterManager.clearItems();
                    selectedPinClusterManager.clearItems();
                    showLoadingScreen();
                    zoomAndCallAvailableSpots(currentLocation, getFormatedTimeStamp());
                    warningContainer.dismissErrorWarning();
                    setWarningContainerVisibility();
                    closeButtonAction();
                    trackLocation = true;
                    movingCamera = true;
                    lcfSegmentedControl.activeLocation();

                } else if (!permissionsGranted && currentLocationListener != null) {
                    CurrentLocationChangeListener cll = currentLocationListener;
                    cll.startLocationRequests(getActivity());
                } else if (permissionsGranted && Commun.isGpsActive(getActivity()) && currentLocationListener != null) {
                    CurrentLocationChangeListener cll = currentLocationListener;
                    cll.startLocationRequests(this.getActivity());
                } else if (permissionsGranted) {
                    Commun.isGpsActive(getActivity());
                }
            }
        };
    }


    /**
     * Stops the five-minute refresh, empties the pin box and starts a new search list with the
     * count at -1; callers use it whenever a new origin replaces the earlier areas.
     */
    private void clearSearchThisArea() {
        if (handler != null)
            handler.removeCallbacks(runnable);
        if (getActivity() != null) {
            io.objectbox.Box<PinModel> pinsBox = ((DaimlerMapsActivity) getActivity()).getPinsBox();
            if (pinsBox != null)
                pinsBox.removeAll();
        }
        searchThisAreaSearches = new ArrayList<>();
        searchAreaCount = -1;


    }

    @Override
    public void onDestroyView() {

        // Clears the listener's location and cancels any pending scale-bar fade before ButterKnife
        // unbinds the views those callbacks touch.
        if (currentLocationListener != null)
            currentLocationListener.clearCurrentLocation();
        scaleHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


    /**
     * Configures the map once it exists: hides the built-in controls, applies the raw JSON style,
     * creates both cluster managers with their renderers and registers the camera, marker and
     * polyline listeners. Everything that touches mMap or the cluster managers depends on this
     * having run.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.clear();
        mMap.getUiSettings().setCompassEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        // Bottom padding for the collapsed 302 dp sheet, so the camera centre sits above the
        // sheet.
        resetMapPadding(302);

        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            boolean success = mMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            getActivity(), R.raw.style_json));

            // A style that fails to parse is only logged; the map keeps its default look.
            if (!success) Log.e("", "Style parsing failed.");
            else Log.e("", "Style parsing success.");

        } catch (Resources.NotFoundException e) {
            Log.e("", "Can't find style. Error: ", e);
        }

        // The fragment, not the cluster managers, is registered below as marker click listener, so
        // onMarkerClick handles markers from both managers.
        mClusterManager = new com.google.maps.android.clustering.ClusterManager<>(getActivity(), mMap);

        selectedPinClusterManager = new com.google.maps.android.clustering.ClusterManager<>(getActivity(), mMap);
        mClusterManager.setRenderer(new ParkoPediaCustomClusterRenderer((DaimlerMapsActivity) getActivity(), mMap, mClusterManager));
        selectedPinClusterManager.setRenderer(new ParkoPediaCustomClusterRenderer((DaimlerMapsActivity) getActivity(), mMap, selectedPinClusterManager));

        // Camera idle: allows the next list rebuild, checks the viewport pins for the zoom hint
        // and the filter warning, schedules the scale bar to fade out 3 s later, reports zoom
        // changes to analytics and clears movingCamera.
        mMap.setOnCameraIdleListener(() -> {
            refresh = false;
            // getZoomInInfromation shows the zoom hint and returns true when only on-street pins,
            // hidden at this zoom, are in view; the filter warning is checked only otherwise, so
            // both warnings do not fire together.
            if(inViewPort != null && !getZoomInInfromation(inViewPort)){
                showFilterWarning(inViewPort);
            }


            // Any pending fade is cancelled first, so only the latest idle event fades the bar.
            scaleHandler.removeCallbacksAndMessages(null);
            if (scaleView != null) {
                scaleHandler.postDelayed(() -> {
                    if (getActivity() != null) {
                        Animation fadeout = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);

                        fadeout.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                scaleView.setVisibility(View.GONE);

                            }
                        });
                        scaleView.startAnimation(fadeout);
                    }

                }, 3000);

            }
            // Only a real zoom change is reported; a pan at the same zoom is not.
            if (lastZoomLevel != mMap.getCameraPosition().zoom) {
                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkZoomLevelChange.name(), AdobeDataHelper.getZoomLevelData(String.valueOf(mMap.getCameraPosition().zoom)), GeneralAnalyticsManager.Service.AdobeAction);
            }
            lastZoomLevel = mMap.getCameraPosition().zoom;
            movingCamera = false;
        });

        // During a move the scale bar follows zoom and latitude and fades in if hidden; a target
        // at latitude exactly 0 does not trigger the fade-in.
        mMap.setOnCameraMoveListener(() -> {
            scaleHandler.removeCallbacksAndMessages(null);
            if (scaleView != null) {
                scaleView.setExpandRtlEnabled(true);
                CameraPosition cameraPosition = mMap.getCameraPosition();
                scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude);
                if (scaleView.getVisibility() == View.GONE && cameraPosition.target.latitude != 0) {
                    Animation fadein = AnimationUtils.loadAnimation(getActivity(), R.anim.fadein);

                    fadein.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            scaleView.setVisibility(View.VISIBLE);
                        }
                    });
                    scaleView.startAnimation(fadein);
                }
            }
        });

        // Move start: updates the scale, toggles the lines for the new zoom and, for moves the
        // code did not start, shows the search-area button and stops location tracking. The list
        // is rebuilt on every move start, subject to the refresh guard.
        mMap.setOnCameraMoveStartedListener(reason -> {
            scaleHandler.removeCallbacksAndMessages(null);
            if (scaleView != null) {
                CameraPosition cameraPosition = mMap.getCameraPosition();

                scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude);
            }
            if (polysAdded) {
                showAndHidePolys();
            }

            // movingCamera is set here so the rest of this pan does not repeat the button logic;
            // onCameraIdle clears it.
            if (!movingCamera && showSearchArea) {
                if (searchAreaButtonContainer.getVisibility() == View.GONE || searchAreaButtonContainer.getAlpha() != 1) {
                    searchAreaButtonContainer.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(searchAreaButtonContainer, "alpha", 1).setDuration(85).start();
                }
                trackLocation = false;
                lcfSegmentedControl.inactiveLocation();
                movingCamera = true;
            }
            refreshListView();

        });
        GoogleMap loadedMap = mMap;
        // mapLoaded turns true once the map reports it has finished loading.
        GoogleMap.OnMapLoadedCallback loadedCallback = () -> mapLoaded = true;
        loadedMap.setOnMapLoadedCallback(loadedCallback);

        mMap.setOnMarkerClickListener(this);
        // Polyline tags have the form id + SNIPPET_DIVIDER + clickable (see addPinsOrPolys), so
        // element 0 of the split is the pin id used to look up the stored pin, which is then
        // centred and shown.
        mMap.setOnPolylineClickListener(polyline -> {
            polylineClicked(polyline);
            if (getActivity() != null) {
                PinModel pinModel = ((DaimlerMapsActivity) getActivity()).getPinsBox().query().equal(PinModel_.id, polyline.getTag().toString().split(MapUtilsAndConfigs.SNIPPET_DIVIDER)[0], QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst();
                centerInPin(pinModel);
                showSpecificView(pinModel);
            }
        });
    }
    /**
     * Every marker click goes through processListClick; returning true tells the map the event is
     * handled, so its default centring and info window do not happen.
     */
    @Override
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        clusteredMarker=marker;
        processListClick();

        return true;
    }


    /**
     * Moves the selected pin from selectedPinClusterManager back into mClusterManager and clears
     * listSelectedId. Nothing happens when no id is set or its selected marker is not drawn, and
     * the item is re-added only if no unselected marker with that id is already on the map.
     */
    private void removeItemFromSelectedCluster() {
        if (listSelectedId != null) {
            ParkoPediaCustomClusterRenderer renderer = (ParkoPediaCustomClusterRenderer) selectedPinClusterManager.getRenderer();
            com.google.android.gms.maps.model.Marker clicked = getClickedMarker(listSelectedId);
            ParkoPediaClusterItem cluster = renderer.getClusterItem(clicked);
            if (cluster != null) {
                selectedPinClusterManager.removeItem(cluster);
                cluster.setClicked(false);
                if (getUnClickedMarker(cluster.getId()) == null)
                    mClusterManager.addItem(cluster);
                listSelectedId = null;
            }
        }

    }

    /**
     * Reverse of removeItemFromSelectedCluster: finds the drawn unselected marker for
     * listSelectedId, removes its item from mClusterManager, marks it clicked and makes it the
     * only item in selectedPinClusterManager. Nothing happens if that marker is not currently
     * drawn.
     */
    private void refreshClickedMarker() {
        if (listSelectedId != null) {
            ParkoPediaCustomClusterRenderer renderer = (ParkoPediaCustomClusterRenderer) mClusterManager.getRenderer();
            com.google.android.gms.maps.model.Marker unClicked = getUnClickedMarker(listSelectedId);
            if (unClicked != null) {
                ParkoPediaClusterItem cluster = renderer.getClusterItem(unClicked);

                if (cluster != null) {
                    mClusterManager.removeItem(cluster);
                    cluster.setClicked(true);
                    selectedPinClusterManager.clearItems();

                    if (getClickedMarker(listSelectedId) == null)
                        selectedPinClusterManager.addItem(cluster);
                    listSelectedId = cluster.getId();
                }
            }
        }
    }


    /**
     * Hides on-street lines, and makes them unclickable, at or below the zoom from
     * Commun.getZoomLevel(550), and shows them above it. The loops run only when the state changes
     * according to polysVisible, except while firstResponse is set.
     */
    private void showAndHidePolys() {
        if (mMap != null) {
            if (mMap.getCameraPosition().zoom <= Commun.getZoomLevel(550)) {
                if (polysVisible || firstResponse) {
                    for (com.google.android.gms.maps.model.Polyline poly : polylines) {
                        poly.setVisible(false);
                        poly.setClickable(false);
                    }
                    polysVisible = false;
                }
            } else {
                if (!polysVisible || firstResponse) {
                    for (com.google.android.gms.maps.model.Polyline poly : polylines) {
                        poly.setClickable(true);
                        poly.setVisible(true);

                    }
                    polysVisible = true;
                }
            }
        }
    }


    /**
     * Looks up the stored pin for listSelectedId, closes any open detail, which clears the id, so
     * the id is restored from the pin before the new detail view opens.
     */
    private void markerClicked() {

        if (listSelectedId != null && getActivity() != null) {

            PinModel pinModel = ((DaimlerMapsActivity) getActivity()).getPinsBox().query().equal(PinModel_.id, listSelectedId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst();
            closeButtonAction();
            listSelectedId = pinModel.getId();
            showSpecificView(pinModel);


        }
    }

    /**
     * Highlights one on-street line: the clicked one takes full red or dark blue and every other
     * line of those colours its matching _alpha44 variant; lines of any other colour are left
     * alone. closeButtonAction runs first, so an earlier selection is cleared.
     */
    private void polylineClicked(com.google.android.gms.maps.model.Polyline polyline) {
        closeButtonAction();
        if (polyline != null && getActivity() != null) {
            for (com.google.android.gms.maps.model.Polyline polyLine : polylines) {
                if (polyLine.getId().equalsIgnoreCase(polyline.getId())) {
                    if (polyLine.getColor() == androidx.core.content.ContextCompat.getColor(getActivity(), R.color.daimler_red_alpha44) || polyLine.getColor() == androidx.core.content.ContextCompat.getColor(getActivity(), R.color.daimler_red)) {
                        polyLine.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.daimler_red));
                    } else if (polyLine.getColor() == androidx.core.content.ContextCompat.getColor(getActivity(), R.color.daimler_dark_blue_alpha44) || polyLine.getColor() == androidx.core.content.ContextCompat.getColor(getActivity(), R.color.daimler_dark_blue)) {
                        polyLine.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.daimler_dark_blue));
                    }
                } else {
                    if (polyLine.getColor() == androidx.core.content.ContextCompat.getColor(getActivity(), R.color.daimler_red) || polyLine.getColor() == androidx.core.content.ContextCompat.getColor(getActivity(), R.color.daimler_red_alpha44)) {
                        polyLine.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.daimler_red_alpha44));
                    } else if (polyLine.getColor() == androidx.core.content.ContextCompat.getColor(getActivity(), R.color.daimler_dark_blue) || polyLine.getColor() == androidx.core.content.ContextCompat.getColor(getActivity(), R.color.daimler_dark_blue_alpha44)) {
                        polyLine.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.daimler_dark_blue_alpha44));
                    }
                }
            }
        }
    }

    /**
     * Restores every red or dark blue line, dimmed or not, to its full colour, undoing
     * polylineClicked.
     */
    private void deselectPolyLine() {
        for (com.google.android.gms.maps.model.Polyline polyLine : polylines) {
            if (polyLine.getColor() == getResources().getColor(R.color.daimler_red, null) || polyLine.getColor() == getResources().getColor(R.color.daimler_red_alpha44, null)) {
                polyLine.setColor(getResources().getColor(R.color.daimler_red, null));
            } else if (polyLine.getColor() == getResources().getColor(R.color.daimler_dark_blue, null) || polyLine.getColor() == getResources().getColor(R.color.daimler_dark_blue_alpha44, null)) {
                polyLine.setColor(getResources().getColor(R.color.daimler_dark_blue, null));
            }
        }
    }

    /**
     * Opens a pin chosen in the list. If it is drawn as its own marker, processListClick handles
     * it at once. Otherwise the camera flies to the pin at ZOOMLEVEL_500 and, 250 ms after the
     * animation ends, the id is set and processListClick runs with no marker, taking its
     * listSelectedId branch.
     */
    public void moveAndOpenPin(PinModel pin) {
        com.google.android.gms.maps.model.Marker marker = getUnClickedMarker(pin.getId());
        clusteredMarker = marker;
        if (marker == null) {
            if (pin != null) {
                movingCamera = true;
                com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(pin.getPositionValue().getLat().doubleValue(), pin.getPositionValue().getLng()), MapUtilsAndConfigs.ZOOMLEVEL_500);
                GoogleMap.CancelableCallback cameraCallback = new GoogleMap.CancelableCallback() {

                    @Override
                    public void onFinish() {
                        movingCamera = false;

                        final Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            listSelectedId = pin.getId();
                            processListClick();
                        }, 250);

                    }

                    @Override
                    public void onCancel() {

                        movingCamera = false;
                    }
                };
                mMap.animateCamera(cameraUpdate, cameraCallback);


            }
        } else {
            processListClick();
        }
        // Whichever branch ran, the move counts as code-driven and the location button is shown
        // inactive.
        movingCamera = true;
        lcfSegmentedControl.inactiveLocation();

    }

    /**
     * Central selection handler. With a marker it centres on it, returns a different previously
     * selected pin to the normal cluster, takes the id from the snippet or title, moves the marker
     * into the selected cluster and opens the details. Without a marker it opens the details for
     * listSelectedId and highlights its line if it has one; clusteredMarker is set to null at the
     * end on every path.
     */
    private void processListClick() {
        DaimlerMapsActivity.setMarkerClicked(true);
        if (clusteredMarker != null) {
            centerInLatLng(clusteredMarker.getPosition());

            if (listSelectedId != null) {
                if (clusteredMarker.getSnippet() != null) {
                    // com.google.android.gms.maps.model.Marker snippets carry the pin id before the first "~"; markers without a
                    // snippet carry it as the title. A different, previously selected pin is moved
                    // back to the normal cluster before the new one is selected.
                    if (!listSelectedId.equals(clusteredMarker.getSnippet().split("~")[0])) {
                        removeItemFromSelectedCluster();
                    }
                } else if (clusteredMarker.getTitle() != null) {
                    if (!listSelectedId.equals(clusteredMarker.getTitle())) {
                        removeItemFromSelectedCluster();
                    }
                }
            }
            // A marker with neither title nor snippet is only centred and leaves no selection.
            if (clusteredMarker.getTitle() != null || clusteredMarker.getSnippet() != null) {
                movingCamera = true;
                trackLocation = false;

                // E.g. a snippet "42~x" gives the id "42"; when there is no snippet the id comes
                // from the title instead.
                listSelectedId = clusteredMarker.getSnippet() != null ? clusteredMarker.getSnippet().split("~")[0] : null;
                refreshClickedMarker();

                if (listSelectedId == null) listSelectedId = String.valueOf(clusteredMarker.getTitle());
                if(listSelectedId != null){
                    markerClicked();
                }


            } else {
                listSelectedId = null;
            }
            refreshClusters();

        } else if (listSelectedId != null && getActivity() != null) {

            PinModel pinModel = ((DaimlerMapsActivity) getActivity()).getPinsBox().query().equal(PinModel_.id, listSelectedId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst();
            com.google.android.gms.maps.model.Polyline poly = getClickedPoly();
            if (poly != null) {
                polylineClicked(poly);
            }

            showSpecificView(pinModel);
        }
        clusteredMarker = null;


    }

    private double[] getCenter(ArrayList<double[]> coords) {
        // (skipped)
        if (coords.size() > 0) {
            double[] middle = {(coords.get(0)[0] + coords.get(coords.size() - 1)[0]) / 2,
                    (coords.get(0)[1] + coords.get(coords.size() - 1)[1]) / 2,};
            return middle;
        }
        return new double[]{};

    }

    /**
     * Centres on the pin only when it has a position.
     */
    private void centerInPin(PinModel pin) {
        if (pin != null && pin.getPosition() != null)
            centerInLatLng(new LatLng(pin.getPositionValue().getLat(), pin.getPositionValue().getLng()));

    }

    /**
     * Points the detail fields at the views inside the given container, since both detail layouts
     * use the same view ids. It then links that container's list to the sheet's scroll handling
     * and gives it a vertical layout with grey dividers.
     */
    private void loadSpecificLayout(View container) {
        isPinSelecte=true;
        specificTitleLabel = container.findViewById(R.id.specificTitleLabel);
        specificDescriptionText = container.findViewById(R.id.specificDescriptionText);
        specificAvaiLabel = container.findViewById(R.id.specificAvaiLabel);
        specificRestricition = container.findViewById(R.id.specificRestricition);
        specificAvaiCircle = container.findViewById(R.id.specificAvaiCircle);
        specificDirectionButton = container.findViewById(R.id.specificDirectionButton);
        specificListView = container.findViewById(R.id.specificListView);


        CoordinatorLayout coordinatorLayout = container.findViewById(R.id.parent_container);
        bottomSheetBehaviorRecyclerManager = new BottomSheetBehaviorRecyclerManager(coordinatorLayout, this.bottomSheetBehavior, this.downBottomSheet);
        bottomSheetBehaviorRecyclerManager.addControl(specificListView);
        bottomSheetBehaviorRecyclerManager.create();

        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getActivity());
        LinearDividerItemDecoration itemDecoration = new LinearDividerItemDecoration(specificListView.getContext(), R.color.daimler_dark_grey, LinearLayoutManager.VERTICAL);
        specificListView.addItemDecoration(itemDecoration);
        specificListView.setLayoutManager(mLayoutManager);

    }

    /**
     * Sets the map's bottom padding to sheetHeight + 12 dp (30 dp on the left) and puts the
     * imprint and scale bar just above the sheet. E.g. 302 gives padding 314 dp, imprint margin
     * 294 dp and scale margin 288 dp, while 232 gives 244, 224 and 218. The list and search field
     * fade back in.
     */
    public void resetMapPadding(int sheetHeight) {
        mMap.setPadding(Commun.getPixelsFromDps(getActivity(), 30), 0, 0, Commun.getPixelsFromDps(getActivity(), sheetHeight + 12));
        ObjectAnimator.ofFloat(getView().findViewById(R.id.pinListView), "alpha", 1).setDuration(300).start();
        ObjectAnimator.ofFloat(placePicker, "alpha", 1).setDuration(300).start();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_START);
        params.setMargins(Commun.getPixelsFromDps(getActivity(), 32), 0, 0, Commun.getPixelsFromDps(getActivity(), sheetHeight - 8));
        park_imprint.setLayoutParams(params);


        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params2.addRule(RelativeLayout.ALIGN_PARENT_END);
        params2.setMargins(0, 0, Commun.getPixelsFromDps(getActivity(), 32), Commun.getPixelsFromDps(getActivity(), sheetHeight - 14));
        scaleView.setLayoutParams(params2);
    }

    /**
     * Switches the sheet to pin mode: 216 dp peek, padding for a 232 dp sheet, collapsed. The
     * expanded layout is hidden by alpha until onSlide fades it in.
     */
    private void openAction() {
        if (getActivity().findViewById(R.id.expandedLayout) != null)
            getActivity().findViewById(R.id.expandedLayout).setAlpha(0);

        pinOpened = true;
        bottomSheetBehavior.setPeekHeight(Commun.getPixelsFromDps(getActivity(), 216));
        resetMapPadding(232);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    }


    /**
     * Closes the detail view and returns to list mode. It cancels every queued and running call on
     * the shared OkHttp client, restores the 290 dp peek and 302 dp padding, returns the selected
     * pin to the normal cluster, undims all lines, clears the selection and reclusters.
     */
    public void closeButtonAction() {

        if (NewServiceCallManager.okHttpClient != null) {
            NewServiceCallManager.okHttpClient.dispatcher().cancelAll();
        }
        pinOpened = false;
        if (getActivity().findViewById(R.id.expandedLayout) != null)
            getActivity().findViewById(R.id.expandedLayout).setAlpha(1);
        bottomSheetBehavior.setPeekHeight(Commun.getPixelsFromDps(getActivity(), 290));
        resetMapPadding(302);

        isPinSelecte=false;
        removeItemFromSelectedCluster();
        deselectPolyLine();

        clearMapSelections();


        refreshClusters();
    }

    /**
     * cluster() re-renders each manager after items were added, removed or moved; the null checks
     * allow calls before onMapReady.
     */
    private void refreshClusters() {
        if (mClusterManager != null)
            mClusterManager.cluster();
        if (selectedPinClusterManager != null)
            selectedPinClusterManager.cluster();
    }

    /**
     * Fills the sheet for one pin. openAction always runs, but with a null pin nothing else is
     * shown. The reservable type uses its own container and price text, the others share a
     * container, and the availability circle, price line and buttons are chosen by type below.
     */
    private void showSpecificView(PinModel pinModel) {

        openAction();
        if (pinModel != null) {

            if (park_fragment_list != null) park_fragment_list.setVisibility(View.GONE);


            ParkoPediaCustomClusterRenderer.hasLeftActivity = false;
            if (pinModel.getSpotTypeVal() == PinModel.SpotType.ampido) {
                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkAmpidoSelected.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
            } else if (pinModel.getSpotTypeVal() == PinModel.SpotType.onStreet) {
                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkOnStreetSelected.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
            } else
                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkOffStreetParkopediaSelected.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
            downBottomSheet.findViewById(R.id.specificContainerTW).setOnClickListener(view -> closeButtonAction());
            downBottomSheet.setVisibility(View.VISIBLE);
            downBottomSheet.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom_long));

            String parkDetailsHeader = "";
            boolean istico = false;
            istico = (pinModel.getSpotTypeVal() == PinModel.SpotType.tico);

            int availableSpots = 0, unavailableSpots = 0;

            if (pinModel.getSpotTypeVal() == PinModel.SpotType.ampido) {
                downBottomSheet.findViewById(R.id.specificContainerTWamp).setOnClickListener(view -> closeButtonAction());
                specificDetailContainer_ampido.setVisibility(View.VISIBLE);
                specificDetailContainer_parkopedia.setVisibility(View.GONE);
                // The label shows the opening-hour text after the first "-", e.g. "08:00-20:00"
                // gives "20:00". TextUtils.indexOf returns -1 when there is no "-", so the +1
                // starts at 0 and keeps the whole text.
                loadSpecificLayout(specificDetailContainer_ampido);
                ((TextView) getView().findViewById(R.id.curravaiLabelAmpido)).setVisibility(View.VISIBLE);
                ((TextView) getView().findViewById(R.id.curravaiLabelAmpido)).setText(pinModel.getOpeningHour().substring(TextUtils.indexOf(pinModel.getOpeningHour(), "-") + 1));
                AppUtils.colorizeAndBold(getContext().getString(R.string.park_specificInfoFreeUntil), ((TextView) getView().findViewById(R.id.curravaiLabelAmpido)), getContext(), R.color.daimler_green);

                // Zero or negative sort price shows the zero-price text; otherwise a missing label
                // or duration shows the unavailable text; otherwise label and duration are joined
                // by " / ", e.g. "2.50" and "1 h" give "2.50 / 1 h", and an empty duration leaves
                // the label alone.
                specificAvaiLabel.setText((pinModel.getSortPrice() <= 0.0 ? getContext().getString(R.string.general_priceZero) : ((pinModel.getPriceLabel() == null || pinModel.getDuration() == null) ? getActivity().getResources().getString(R.string.general_unavailable) : pinModel.getPriceLabel() + (pinModel.getDuration().isEmpty() ? "" : " / " + pinModel.getDuration()))));
                specificRestricition.setVisibility(View.GONE);
            } else {
                specificDetailContainer_parkopedia.setVisibility(View.VISIBLE);
                specificDetailContainer_ampido.setVisibility(View.GONE);
                loadSpecificLayout(specificDetailContainer_parkopedia);

                // The charging type shows its opening hours in the restriction line; other types
                // put them in the current-availability label.
                if (istico) {
                    specificRestricition.setVisibility(View.VISIBLE);
                    specificRestricition.setText(pinModel.getOpeningHour());
                    AppUtils.colorGreenTillFirstEmptySpace(specificRestricition, getContext());
                } else {
                    specificRestricition.setVisibility(View.GONE);
                    curravaiLabel.setText(pinModel.getOpeningHour());
                    AppUtils.colorGreenTillFirstEmptySpace(curravaiLabel, getContext());
                }

            }


            // A non-empty parking name becomes the header; otherwise a generic header by spot type
            // is used, and any type not listed falls to the off-street header.
            if (pinModel.getParkingName() != null && !pinModel.getParkingName().isEmpty())
                parkDetailsHeader = pinModel.getParkingName();
            else
                switch (pinModel.getSpotTypeVal()) {
                    case onStreet:
                        parkDetailsHeader = getString(R.string.park_details_header_on_street);
                        break;
                    case tico:
                        parkDetailsHeader = getString(R.string.park_details_header_tico);
                        break;
                    case ampido:
                        parkDetailsHeader = getString(R.string.park_details_header_reservable);
                        break;
                    default:
                        parkDetailsHeader = getString(R.string.park_details_header_off_street);
                        break;
                }

            // On-street, reservable and the remaining types each get a right-hand icon; the
            // charging type gets none.
            switch (pinModel.getSpotTypeVal()) {
                case onStreet:
                    specificTitleLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_street_park, 0);
                    break;
                case tico:
                    specificTitleLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
                case ampido:
                    specificTitleLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_reservable, 0);
                    break;
                default:
                    specificTitleLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_car_park, 0);
                    break;
            }


            specificTitleLabel.setText(parkDetailsHeader);
            String distanceString = pinModel.getDistance();
            String streetString = pinModel.getStreet();
            // A missing street becomes empty, so the text reads " • " followed by the distance.
            if (streetString == null) streetString = "";
            specificDescriptionText.setText(streetString + " • " + distanceString);
            // Navigation starts from the current location, which may still be null, to the pin's
            // position.
            specificDirectionButton.setOnClickListener(v -> {
                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkNavigationToPin.name(), AdobeDataHelper.getNavigationData(pinModel.getSpotTypeVal().name()), GeneralAnalyticsManager.Service.AdobeAction);
                MapUtilsAndConfigs.makeGeoIntent(getActivity(), currentLocation, new LatLng(pinModel.getPositionValue().getLat(), pinModel.getPositionValue().getLng()));
            });

            refreshSpecificListView(pinModel.getSpecificListDataVal());

            if (pinModel.getSpotTypeVal() != PinModel.SpotType.ampido) {
                specificAvaiCircle.setVisibility(View.VISIBLE);

            }
            // Same price rule as the reservable label above, prefixed with " • " so it can follow
            // the availability text.
            String priceDisplay = " • " + (pinModel.getSortPrice() <= 0.0 ? getContext().getString(R.string.general_priceZero) : ((pinModel.getPriceLabel() == null || pinModel.getDuration() == null) ? getActivity().getResources().getString(R.string.general_unavailable) : pinModel.getPriceLabel() + (pinModel.getDuration().isEmpty() ? "" : " / " + pinModel.getDuration())));

            // For non-reservable pins the availability picks text and circle colour. For HIGH,
            // MEDIUM and LOW, pins that are neither charging nor on-street and report a capacity
            // above 0 show the free-spot count instead; NONE hides the circle.
            if (pinModel.getSpotTypeVal() != PinModel.SpotType.ampido) {
                switch (pinModel.getAvailibilityVal()) {
                    case HIGH:
                        specificAvaiLabel.setText(getActivity().getResources().getString(R.string.park_availabilityGood) + priceDisplay);
                        if (!istico && pinModel.getSpotTypeVal() != PinModel.SpotType.onStreet && pinModel.getSpotCapacity() > 0)
                            specificAvaiLabel.setText(getActivity().getResources().getString(R.string.park_free_spots, pinModel.getSpotCapacity()) + priceDisplay);

                        specificAvaiCircle.setBackgroundResource(R.drawable.park_specifict_circle_green_shape);

                        break;
                    case MEDIUM:
                        specificAvaiLabel.setText(getActivity().getResources().getString(R.string.park_availabilityMedium) + priceDisplay);
                        if (!istico && pinModel.getSpotTypeVal() != PinModel.SpotType.onStreet && pinModel.getSpotCapacity() > 0)
                            specificAvaiLabel.setText(getActivity().getResources().getString(R.string.park_free_spots, pinModel.getSpotCapacity()) + priceDisplay);
                        specificAvaiCircle.setBackgroundResource(R.drawable.park_specifict_circle_yellow_shape);
                        break;
                    case LOW:
                        specificAvaiLabel.setText(getActivity().getResources().getString(R.string.park_availabilityLow) + priceDisplay);
                        if (!istico && pinModel.getSpotTypeVal() != PinModel.SpotType.onStreet && pinModel.getSpotCapacity() > 0)
                            specificAvaiLabel.setText(getActivity().getResources().getString(R.string.park_free_spots, pinModel.getSpotCapacity()) + priceDisplay);
                        specificAvaiCircle.setBackgroundResource(R.drawable.park_specifict_circle_red_shape);
                        break;
                    case NONE:
                        specificAvaiCircle.setVisibility(View.GONE);
                        specificAvaiLabel.setText(getActivity().getResources().getString(R.string.park_specific_info_no_data) + priceDisplay);
                        specificAvaiCircle.setBackgroundResource(0);
                        break;
                    default:
                        break;
                }
            }

            Button reserveButton = specificDetailContainer_parkopedia.findViewById(R.id.specificReserveButton);
            View divider = specificDetailContainer_parkopedia.findViewById(R.id.buttonsDivider);
            Button directionButton = specificDetailContainer_parkopedia.findViewById(R.id.specificDirectionButton);

            // Charging pins show per-plug prices, a plug status circle and a reserve button next
            // to the direction button.
            if (istico) {
                String currency = "";

                if (istico) {
                    availableSpots = (pinModel.getAvailableSpots());
                    unavailableSpots = (pinModel.getUnavailableSpots());
                }

                if (pinModel.getCurrency() != null)
                    currency = " " + pinModel.getCurrency();
                // Each price is divided by 100 before formatting and a negative value shows "-";
                // e.g. 350 and 990 become 3.5 and 9.9 before Commun.formatPriceStringTo2Decimals
                // formats them, with the currency added when known.
                curravaiLabel.setText((pinModel.getPrice7Kw() >= 0 ? Commun.formatPriceStringTo2Decimals((double) pinModel.getPrice7Kw() / 100) : "-") + currency + " / 7KW • " + (pinModel.getPrice22Kw() >= 0 ? Commun.formatPriceStringTo2Decimals((double) pinModel.getPrice22Kw() / 100) + currency : "-") + " / 22KW");

                // Green when more spots are available than unavailable, red otherwise, hidden when
                // both counts are 0; e.g. 3 and 1 give green, 2 and 2 give red.
                specificAvaiCircle.setVisibility(View.VISIBLE);
                if (availableSpots > unavailableSpots)
                    specificAvaiCircle.setBackgroundResource(R.drawable.status_plug_green);
                else
                    specificAvaiCircle.setBackgroundResource(R.drawable.status_plug_red);
                if ((availableSpots + unavailableSpots) == 0)
                    specificAvaiCircle.setVisibility(View.GONE);

                specificAvaiLabel.setText(AppUtils.getQuisqueAvailability(getActivity(), availableSpots, unavailableSpots));
                reserveButton.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                // Both buttons get the same weighted layout so they sit side by side.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.weight = 0.94f;

                reserveButton.setLayoutParams(params);
                directionButton.setLayoutParams(params);
                directionButton.setVisibility(View.VISIBLE);
                // The external reservation link opens only after the user confirms the leaving
                // dialog.
                reserveButton.setOnClickListener((View.OnClickListener) v -> {
                    Commun.buildAlertDialog(getActivity(), R.style.park_AlertDialogCustom, null, getString(R.string.park_tico_reservation_leaving_message), getString(R.string.general_ok), getString(R.string.general_cancel), view -> {
                        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkTicoReservationOutlink.name(), null, GeneralAnalyticsManager.Service.AdobeAction, getContext());
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.parking-links.example/appLinks/car-parks?id=" + pinModel.getApiID()));
                        startActivity(intent);
                        Commun.dismissCustomAlertFragment(getActivity());
                    }, view -> {
                        Commun.dismissCustomAlertFragment(getActivity());
                    });
                });
            } else {
                reserveButton.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);

                // Reservable pins with an image URL get a reserve button that, after confirmation,
                // opens the pin's URL in a new task.
                if (pinModel.getSpotTypeVal() == PinModel.SpotType.ampido && pinModel.getImageUrl() != null) {
                    specificDetailContainer_ampido.findViewById(R.id.specificReserveButton).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Commun.buildAlertDialog(getActivity(), R.style.park_AlertDialogCustom, null, getString(R.string.park_ampido_reservation_leaving_message), getString(R.string.general_ok), getString(R.string.general_cancel), v -> {
                                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkAmpidoReservationOutlink.name(), null, GeneralAnalyticsManager.Service.AdobeAction, getContext());
                                Intent ampidoReservationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pinModel.getUrl()));
                                ampidoReservationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(ampidoReservationIntent);
                                Commun.dismissCustomAlertFragment(getActivity());
                            }, v -> {
                                Commun.dismissCustomAlertFragment(getActivity());
                            });
                        }
                    });
                }
            }

        }


    }

    /**
     * Clears and hides both detail containers, collapses the sheet and shows the list again. It
     * returns at once while listSelectedId is set, so callers clear the selection first, as
     * clearMapSelections does.
     */
    public void hideSpecificView() {
        if (listSelectedId != null)
            return;
        if (specificDetailContainer_parkopedia != null) {
            specificDetailContainer_parkopedia.setVisibility(View.GONE);
        }
        if (specificDetailContainer_ampido != null) {
            specificDetailContainer_ampido.setVisibility(View.GONE);
        }
        if (specificDirectionButton != null)
            specificDirectionButton.setOnClickListener(null);
        if (specificTitleLabel != null)
            specificTitleLabel.setText("");
        if (specificDescriptionText != null)
            specificDescriptionText.setText("");
        if (bottomSheetBehavior != null)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (park_fragment_list != null) park_fragment_list.setVisibility(View.VISIBLE);

    }

    /**
     * Creates the search list before any view exists; the search-area button stays disabled until
     * onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clearSearchThisArea();
        showSearchArea = false;
        this.setUserVisibleHint(false);
    }

    @Override
    public void setUserVisibleHint(boolean b) {
        super.setUserVisibleHint(b);
        // Every visibility hint change resets wasOnStopCalled.
        this.wasOnStopCalled = false;
    }

    /**
     * Restarts map and location updates, registers for automatic filter changes and refreshes the
     * filter indicator. If the last fetch is more than REFRESH_DELAY old, e.g. six minutes, it
     * shows the loader and requests again around lastRequestedPosition for the current time.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (map != null) map.onResume();
        refresh = false;
        // Cleared so refreshListView builds them anew for the current list.
        bottomSheetBehaviorRecyclerManager = null;
        mLayoutManager = null;
        DataStorage.setAutoToAppFilterChangesListener(this);
        setPolysVisible(true);


        if (lcfSegmentedControl != null)
            lcfSegmentedControl.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));

        if (AppUtils.getFilterActive(getActivity(),StateMachine.Modules.park)) {
            placePicker.setFilterActive();
            settingsList.findViewById(R.id.filterStatusCircle).setVisibility(View.VISIBLE);
            refreshListView();

        } else {
            placePicker.setFilterPassive();
            settingsList.findViewById(R.id.filterStatusCircle).setVisibility(View.GONE);
        }
        if (lastRefreshMilis != null && Calendar.getInstance().getTimeInMillis() - lastRefreshMilis > REFRESH_DELAY) {//5 min
            showLoadingScreen();

            DataStorage.setOutsideTwoHoursFrame(false);
            availableSpotsRepo.getAvailableSpots(getActivity(), lastRequestedPosition, 2500, getFormatedTimeStamp(), this);
            lastRefreshMilis = Calendar.getInstance().getTimeInMillis();
        }

        showSearchArea = true;

        if (currentLocationListener == null && getActivity() != null) {
            currentLocationListener = new CurrentLocationChangeListener(getActivity(), this, 30000, 15000, 102, 500);
        }
        currentLocationListener.setLocationPermissionListener(this);
        // Location requests start on every resume and stop again in onPause.
        currentLocationListener.startLocationRequests(getActivity());
        permissionsRequested = true;

        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkStart.name(), null, GeneralAnalyticsManager.Service.AdobeState);

    }

    /**
     * Unregisters the filter listener and stops location updates, mirroring onResume.
     */
    @Override
    public void onPause() {
        super.onPause();

        DataStorage.setAutoToAppFilterChangesListener(null);

        if (map != null) map.onPause();
        if (currentLocationListener != null) currentLocationListener.stopLocationUpdates();
        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkLeft.name(), null, GeneralAnalyticsManager.Service.AdobeAction);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (map != null) map.onDestroy();
        // a destroyed fragment is not handed out again by newInstance
        if (singleton == this) singleton = null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (map != null) map.onLowMemory();

    }

    /**
     * Jumps to destination first, then schedules the redraw.
     */
    public void loadMarkers(LatLng destination) {
        moveTo(destination);
        loadMarkers();
    }

    /**
     * Redraws 600 ms later on the main thread: hides the search-area button, clears the selection
     * and calls justLoadMarkers.
     */
    public void loadMarkers() {
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            ObjectAnimator.ofFloat(searchAreaButtonContainer, "alpha", 0).setDuration(300).start();
            if (searchAreaButtonContainer != null)
                searchAreaButtonContainer.setVisibility(View.GONE);
            clearMapSelections();
            justLoadMarkers();
        }, 600);

    }

    /**
     * Shows a non-dismissable warning that the filter hides results, and marks the filter active,
     * whenever at least one of the establishment, reservable and street filters is off. It does
     * nothing when the profile has no filter settings.
     */
    private void showFilterWarning(ArrayList<PinModel> received){
        if(DataStorage.DRIVER_PROFILE.getParkFilterSettings() != null) {
            boolean hide = !DataStorage.DRIVER_PROFILE.getParkFilterSettings().getEstablishments() || !DataStorage.DRIVER_PROFILE.getParkFilterSettings().getReservable() || !DataStorage.DRIVER_PROFILE.getParkFilterSettings().getStreet();
            for (PinModel pinModel : received) {
                if (pinModel.getSpotTypeVal() == PinModel.SpotType.parkopedia) {
                    if (!DataStorage.DRIVER_PROFILE.getParkFilterSettings().getEstablishments()) {
                        hide = true;
                    }
                }

                if (pinModel.getSpotTypeVal() == PinModel.SpotType.onStreet) {
                    if (!DataStorage.DRIVER_PROFILE.getParkFilterSettings().getStreet()) {
                        hide = true;
                    }

                }
                if (pinModel.getSpotTypeVal() == PinModel.SpotType.ampido) {
                    if (!DataStorage.DRIVER_PROFILE.getParkFilterSettings().getReservable()) {
                        hide = true;
                    }
                }
            }

            if (hide) {
                warningContainer.showErrorWarning(getResources().getString(R.string.general_filter_result_hidden_error), 1, WarningContainer.ErrorImportance.NOTDISMISSABLE);
                if(placePicker != null) {
                    placePicker.setFilterActive();
                    settingsList.findViewById(R.id.filterStatusCircle).setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * Returns the stored pins inside the visible map area that pass the type filters, sorted
     * ascending by distance when the list switch is on and by price when it is off, and keeps them
     * in inViewPort. Without a profile every pin in the area is kept, missing filter settings are
     * created with all four options on, and before onMapReady the result is empty.
     */
    private ArrayList<PinModel> filterBasedOnViewPort(){
        if(mMap != null){
            // SW holds the north-east corner and NE the south-west one; both are passed to
            // AppUtils.isBounded in this order throughout the loop.
            LatLng SW=mMap.getProjection().getVisibleRegion().latLngBounds.northeast;
            LatLng NE=mMap.getProjection().getVisibleRegion().latLngBounds.southwest;
            List<PinModel> pins=((DaimlerMapsActivity) getActivity()).getPinsModel();
            ArrayList<PinModel> visibleModels = new ArrayList<>();
            for(PinModel pin: pins){
                if(DataStorage.DRIVER_PROFILE != null) {
                    if (DataStorage.DRIVER_PROFILE.getParkFilterSettings() == null)
                        DataStorage.DRIVER_PROFILE.setParkFilterSettings(new NewParkFilterSettings(true, true, true, true));
                    NewParkFilterSettings settingsToApply = DataStorage.DRIVER_PROFILE.getParkFilterSettings();
                    // smart event and tico pins ignore the type filter
                    if(pin.getSpotTypeVal() == PinModel.SpotType.smartEvents || pin.getSpotTypeVal() == PinModel.SpotType.tico){
                        if(AppUtils.isBounded(SW, NE, new LatLng(pin.getPositionValue().getLat(), pin.getPositionValue().getLng())))
                        {
                            visibleModels.add(pin);
                        }
                        continue;
                    }
                    if (AppUtils.isBounded(SW, NE, new LatLng(pin.getPositionValue().getLat(), pin.getPositionValue().getLng()))) {

                            if (pin.getSpotTypeVal() == PinModel.SpotType.parkopedia && settingsToApply.getEstablishments()) {
                                visibleModels.add(pin);
                            }

                            if (pin.getSpotTypeVal() == PinModel.SpotType.onStreet && settingsToApply.getStreet()) {
                                visibleModels.add(pin);
                            }
                            if (pin.getSpotTypeVal() == PinModel.SpotType.ampido && settingsToApply.getReservable()) {
                                visibleModels.add(pin);
                            }

                    }
                }
                else if(AppUtils.isBounded(SW, NE, new LatLng(pin.getPositionValue().getLat(), pin.getPositionValue().getLng()))){
                    visibleModels.add(pin);
                }




            }
            if(listFilterSwitch.isOn()){
                // Ascending: e.g. distances 300 and 120 put the 120 pin first; equal values keep
                // their relative order, since Collections.sort is stable.
                Collections.sort(visibleModels, (lhs, rhs) -> {
                    if (lhs.getSortingDistance() > rhs.getSortingDistance()) {
                        return 1;
                    } else if (lhs.getSortingDistance() < rhs.getSortingDistance()) {
                        return -1;
                    } else {
                        return 0;
                    }

                });

            }
            else{
                Collections.sort(visibleModels, (lhs, rhs) -> {

                    if (lhs.getSortPrice() > rhs.getSortPrice()) {
                        return 1;
                    } else if (lhs.getSortPrice() < rhs.getSortPrice()) {
                        return -1;
                    } else {
                        return 0;
                    }

                });
            }
            inViewPort = visibleModels;
            return visibleModels;
        }else{
            inViewPort = new ArrayList<>();
        }
        return new ArrayList<>();
    }

    /**
     * Redraws the map from the pin box. It shows the sheet if hidden, updates the filter
     * indicator, clears the map unless initiateSearch just drew the destination marker, empties
     * both cluster managers and the line list, and re-adds each stored pin that passes the type
     * filters. It then redraws the destination marker, ends the first-response phase and hides the
     * loader.
     */
    private void justLoadMarkers() {

        if (downBottomSheet != null && downBottomSheet.getVisibility() == View.GONE) {
            downBottomSheet.setVisibility(View.VISIBLE);
            downBottomSheet.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom_long));
        }
        if (getActivity() != null && getActivity() instanceof DaimlerMapsActivity) {
            if (AppUtils.getFilterActive(getActivity(),StateMachine.Modules.park)) {
                placePicker.setFilterActive();
                settingsList.findViewById(R.id.filterStatusCircle).setVisibility(View.VISIBLE);
                refreshListView();

            } else {
                placePicker.setFilterPassive();
                settingsList.findViewById(R.id.filterStatusCircle).setVisibility(View.GONE);
            }

            List<PinModel> received = ((DaimlerMapsActivity) getActivity()).getPinsQuery().find();
            // mMap.clear() removes everything drawn on the map; the cluster managers' items are
            // emptied separately below.
            if (mMap != null && !centerMarkerAdded)
                mMap.clear();
            else
                centerMarkerAdded = false;

            if(mClusterManager != null) {

                 mClusterManager.clearItems();
                 selectedPinClusterManager.clearItems();
                 currentClusterItems.clear();
                 polylines.clear();
                 polysAdded = false;
                 Boolean atLeastOneAdded = false;
                 // The charging-only setting is passed with each pin so its cluster item or line
                 // colour can reflect it; without a profile every pin is added with it off.
                 if (received.size() > 0) {
                     for (PinModel pin : received) {
                         if(DataStorage.DRIVER_PROFILE != null) {
                             if (DataStorage.DRIVER_PROFILE.getParkFilterSettings() == null)
                                 DataStorage.DRIVER_PROFILE.setParkFilterSettings(new NewParkFilterSettings(true, true, true, true));
                             NewParkFilterSettings settingsToApply = DataStorage.DRIVER_PROFILE.getParkFilterSettings();
                             if(pin.getSpotTypeVal() == PinModel.SpotType.smartEvents || pin.getSpotTypeVal() == PinModel.SpotType.tico){
                                 addPinsOrPolys(pin, settingsToApply.getChargingSpotsOnly());
                                 atLeastOneAdded = true;
                                 continue;
                             }
                                 if (settingsToApply.getEstablishments() && pin.getSpotTypeVal() == PinModel.SpotType.parkopedia) {
                                     addPinsOrPolys(pin, settingsToApply.getChargingSpotsOnly());
                                     atLeastOneAdded = true;
                                 }
                                 if (settingsToApply.getStreet() && pin.getSpotTypeVal() == PinModel.SpotType.onStreet) {
                                     addPinsOrPolys(pin, settingsToApply.getChargingSpotsOnly());
                                     atLeastOneAdded = true;
                                 }
                                 if (settingsToApply.getReservable() && pin.getSpotTypeVal() == PinModel.SpotType.ampido) {
                                     addPinsOrPolys(pin, settingsToApply.getChargingSpotsOnly());
                                     atLeastOneAdded = true;
                                 }
                         }else {
                             addPinsOrPolys(pin, false);
                             atLeastOneAdded = true;
                         }
                     }
                     // Line visibility is applied right after the lines are added, while
                     // firstResponse may still force it.
                     showAndHidePolys();

                     refreshClusters();
                 }
            }
            // The searched place keeps its destination marker across redraws.
            if (recentlyShowedPlace != null) {
                MarkerOptions centerMarker = new MarkerOptions().position(this.recentlyShowedPlace.getLatLng());
                centerMarker.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.destinationpin));
                mMap.addMarker(centerMarker);

            }
            if (firstResponse) {
                firstResponse = false;
            }




            hideLoadingScreen();
        }
        // The loader is hidden again outside the activity check, so it also goes away when the
        // activity is missing or of another type.
        if (warningContainer != null)
            warningContainer.checkLoadingInfo();
        hideLoadingScreen();

    }

    /**
     * Rebuilds the sheet's list from filterBasedOnViewPort on the list view's message queue, one
     * rebuild at a time because of the refresh guard. An empty result shows the error icon and
     * hides the list and drag handle; otherwise the list shows, non-filter warnings are dismissed,
     * the click listener is replaced and the list scrolls to the top.
     */
    private void refreshListView() {
        refreshpinListView = (RecyclerView) getView().findViewById(R.id.pinListView);
        if (!refresh && refreshpinListView != null)
            refreshpinListView.post(() -> {
                        refresh = true;
                        adapter = new PinArrayAdapter(getActivity(), R.layout.park_pin_list_cell, filterBasedOnViewPort());

                        mLayoutManager = new LinearLayoutManager(getContext());
                        refreshpinListView.setLayoutManager(mLayoutManager);
                        CoordinatorLayout coordinatorLayout = getView().findViewById(R.id.parent_container);
                        bottomSheetBehaviorRecyclerManager = new BottomSheetBehaviorRecyclerManager(coordinatorLayout, bottomSheetBehavior, downBottomSheet);
                        bottomSheetBehaviorRecyclerManager.addControl(refreshpinListView);
                        bottomSheetBehaviorRecyclerManager.create();
                        adapter.setCurrentLocation(currentLocation);
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> {
                                refreshpinListView.setAdapter(adapter);

                                if (adapter.getItemCount() == 0) {
                                    getView().findViewById(R.id.error_icon).setVisibility(View.VISIBLE);
                                    refreshpinListView.setVisibility(View.GONE);
                                    getView().findViewById(R.id.drag).setVisibility(View.GONE);
                                } else {
                                    warningContainer.forceDismissIfNotFilter();
                                    getView().findViewById(R.id.error_icon).setVisibility(View.GONE);
                                    refreshpinListView.setVisibility(View.VISIBLE);
                                    getView().findViewById(R.id.drag).setVisibility(View.VISIBLE);
                                }
                                if (pinItemClickListener != null)
                                    refreshpinListView.removeOnItemTouchListener(pinItemClickListener);
                                pinItemClickListener = new RecyclerItemClickListener(getActivity(), refreshpinListView, new RecyclerItemClickListener.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        moveAndOpenPin(adapter.getItem(position));
                                    }

                                    @Override
                                    public void onLongItemClick(View view, int position) {

                                    }
                                });
                                refreshpinListView.addOnItemTouchListener(pinItemClickListener);
                                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                                refreshpinListView.scrollToPosition(0);
                                refresh = false;
                            });
                    }
            );
    }


    /**
     * Adds one pin to the map. Reservable, off-street, smartEvents and charging pins become
     * cluster items, skipped when their id is already in currentClusterItems; on-street pins
     * become lines. Null pins and other types are ignored.
     */
    private void addPinsOrPolys(PinModel pinModel, boolean chargingSpotsOnly) {

        if (pinModel != null) {
            if (pinModel.getSpotTypeVal() == PinModel.SpotType.ampido ||
                    pinModel.getSpotTypeVal() == PinModel.SpotType.parkopedia ||
                    pinModel.getSpotTypeVal() == PinModel.SpotType.smartEvents ||
                    pinModel.getSpotTypeVal() == PinModel.SpotType.tico) {

                ParkoPediaClusterItem pin = new ParkoPediaClusterItem(pinModel.getId(), 0.0, pinModel.getAvailibilityVal(), pinModel.getSpotTypeVal(), new LatLng(pinModel.getPositionValue().getLat(), pinModel.getPositionValue().getLng()), chargingSpotsOnly, pinModel.isElectric(), false);

                if (!currentClusterItems.contains(pin.getId())) {
                    if (!currentClusterItems.contains(pin.getId())) {
                        mClusterManager.addItem(pin);
                        currentClusterItems.add(pin.getId());
                    }
                }

            } else if (pinModel.getSpotTypeVal() == PinModel.SpotType.onStreet) {
                PolylineOptions pol;

                List<LatLng> originalPoints = pinModel.getOnStreetCoordinatesVal();

                LatLng[] pts = new LatLng[originalPoints.size()];
                for (int i = 0; i < originalPoints.size(); i++)
                    pts[i] = new LatLng(originalPoints.get(i).latitude, originalPoints.get(i).longitude);

                int color;
                boolean clickable;
                // Line colour: without the charging-only filter, dark blue for HIGH availability
                // inside the two-hour frame and red otherwise, clickable. With the filter,
                // non-electric lines use the _alpha44 colours and stay clickable, electric ones
                // use full red for HIGH inside the frame and dark blue otherwise and are not
                // clickable. With no availability value the line is red, or dimmed red for a
                // non-electric line under the filter.
                if (pinModel.getAvailibility() != null) {
                    if (!chargingSpotsOnly) {
                        color = pinModel.getAvailibilityVal() == PinModel.AvailibilityPark.HIGH && !DataStorage.isOutsideTwoHoursFrame() ? ResourcesCompat.getColor(getResources(), R.color.daimler_dark_blue, null) : ResourcesCompat.getColor(getResources(), R.color.daimler_red, null);
                        clickable = true;
                    } else if (!pinModel.isElectric()) {
                        if (pinModel.getAvailibilityVal() == PinModel.AvailibilityPark.HIGH && !DataStorage.isOutsideTwoHoursFrame())
                            color = ResourcesCompat.getColor(getResources(), R.color.daimler_red_alpha44, null);
                        else
                            color = ResourcesCompat.getColor(getResources(), R.color.daimler_dark_blue_alpha44, null);
                        clickable = true;
                    } else {
                        color = pinModel.getAvailibilityVal() == PinModel.AvailibilityPark.HIGH && !DataStorage.isOutsideTwoHoursFrame() ? ResourcesCompat.getColor(getResources(), R.color.daimler_red, null) : ResourcesCompat.getColor(getResources(), R.color.daimler_dark_blue, null);
                        clickable = false;
                    }
                } else if(!chargingSpotsOnly){
                    color = ResourcesCompat.getColor(getResources(), R.color.daimler_red, null);
                    clickable = true;
                }else if(!pinModel.isElectric()){
                    color = ResourcesCompat.getColor(getResources(), R.color.daimler_red_alpha44, null);
                    clickable = true;
                }else{
                    color = ResourcesCompat.getColor(getResources(), R.color.daimler_red, null);
                    clickable = false;
                }
                pol = new PolylineOptions().add(pts);
                // line width and colour
                pol.width(POLY_WIDTH);
                pol.color(color);
                com.google.android.gms.maps.model.Polyline polyline = mMap.addPolyline(pol);
                // The tag joins the pin id and the clickable flag with SNIPPET_DIVIDER; the click
                // handler and getClickedPoly read the id back as element 0.
                polyline.setTag(pinModel.getId() + MapUtilsAndConfigs.SNIPPET_DIVIDER + clickable);
                // Same zoom threshold as showAndHidePolys, so a new line starts in the right
                // state.
                polyline.setClickable(mMap.getCameraPosition().zoom <= Commun.getZoomLevel(550) ? false : true);
                polyline.setVisible(mMap.getCameraPosition().zoom <= Commun.getZoomLevel(550) ? false : true);
                if (!polylines.contains(polyline))
                    polylines.add(polyline);
                polysAdded = true;

            }
        }


    }

    /**
     * Jumps to latLng, then animates the zoom to ZOOMLEVEL_500, both flagged as code-driven. On
     * finish the location button is marked active only if movingCamera was cleared in the
     * meantime, for example by the idle listener, and the flag then ends false.
     */
    @SuppressLint("MissingPermission")
    public void centerInLatLng(LatLng latLng) {
        if (mMap != null) {
            movingCamera = true;
            mMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng));
            movingCamera = true;
            mMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(MapUtilsAndConfigs.ZOOMLEVEL_500), new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    if (!movingCamera) {
                        lcfSegmentedControl.activeLocation();
                    }
                    movingCamera = false;

                }

                @Override
                public void onCancel() {

                }
            });

        }

    }

    /**
     * Jumps to latLng at once; 1500 ms later it zooms to ZOOMLEVEL_500, but only while at most one
     * search is stored, so a series of area searches keeps the user's zoom.
     */
    public void moveTo(LatLng latLng) {
        if (mMap != null && latLng != null) {
            movingCamera = true;
            mMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng));
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (searchThisAreaSearches.size() <= 1) {
                        movingCamera = true;
                        mMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(MapUtilsAndConfigs.ZOOMLEVEL_500));
                    }
                }
            }, 1500);
        }

    }

    /**
     * Finds the drawn marker of the normal cluster manager for a pin id, matching the snippet text
     * before the first "~" or, without a snippet, the title. Returns null when the pin is not
     * drawn as its own marker.
     */
    public com.google.android.gms.maps.model.Marker getUnClickedMarker(String id) {
        for (com.google.android.gms.maps.model.Marker marker : Collections.unmodifiableCollection(mClusterManager.getMarkerCollection().getMarkers())) {
            if (marker.getSnippet() != null) {
                if (marker.getSnippet().split("~")[0].equals(id))
                    return marker;

            } else if (marker.getTitle() != null) {
                if (id.equals(String.valueOf(marker.getTitle()))) return marker;
            }
        }
        return null;
    }

    /**
     * Same lookup as getUnClickedMarker, but among the markers of the selected-pin cluster
     * manager.
     */
    public com.google.android.gms.maps.model.Marker getClickedMarker(String id) {
        for (com.google.android.gms.maps.model.Marker marker : Collections.unmodifiableCollection(selectedPinClusterManager.getMarkerCollection().getMarkers())) {
            if (marker.getSnippet() != null) {
                if (marker.getSnippet().split("~")[0].equals(id))
                    return marker;

            } else if (marker.getTitle() != null) {
                if (id.equals(String.valueOf(marker.getTitle()))) return marker;
            }
        }
        return null;
    }

    /**
     * Returns the on-street line whose tag id equals listSelectedId, or null when none does.
     */
    private com.google.android.gms.maps.model.Polyline getClickedPoly() {
        for (com.google.android.gms.maps.model.Polyline polyline : polylines) {
            if (polyline.getTag().toString().split(MapUtilsAndConfigs.SNIPPET_DIVIDER)[0].equals((listSelectedId))) {
                return polyline;
            }
        }
        return null;

    }


    /**
     * Shows the time picker fragment in its container. An attached one is removed with commitNow,
     * which completes before returning, so the next pass of the loop finds none and adds a fresh
     * fragment.
     */
    private void showfastDateTimePicker() {

        // an already open picker is removed, then a fresh one is added
        while (true) {
            Commun.hideToastError(getActivity());
            clearMapSelections();
            Fragment timepickerf = getActivity().getSupportFragmentManager().findFragmentByTag(TimerDialogFragment.TAG);
            if (timepickerf == null) {
                ((FrameLayout) getActivity().findViewById(R.id.timePickerContainer)).setVisibility(View.VISIBLE);
                TimerDialogFragment filterFragment = new TimerDialogFragment();
                filterFragment.setmFragment(this);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.timePickerContainer, filterFragment, TimerDialogFragment.TAG)
                        .commit();
                getActivity().getSupportFragmentManager().beginTransaction().show(filterFragment);
                return;
            }
            getActivity().getSupportFragmentManager().beginTransaction().remove(timepickerf).commitNow();
        }

    }

    /**
     * Two-step native picker: a date dialog with today as the earliest date, then a time dialog
     * starting at the current time. A time more than a minute in the past only shows an alert;
     * otherwise it is formatted and passed to setTextDateAndStyle, which also fetches pins, and
     * the seconds until it are reported. currSelectedDate takes the chosen values as the user
     * picks them.
     */
    public void showDateTimePicker() {
        final Calendar currentDate = Calendar.getInstance();
        currSelectedDate = Calendar.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(getContext(), R.style.park_datepicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePickerstart1, int year, int month, int dayOfMonth) {

                currSelectedDate.set(year, month, dayOfMonth);

                CustomTimePickerDialog timePickerDialog = new CustomTimePickerDialog(getContext(), R.style.park_datepicker, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timerPickerstart1, int hourOfDay, int minute) {
                        currSelectedDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        currSelectedDate.set(Calendar.MINUTE, minute);
                        // One minute of tolerance: a time 30 s in the past is accepted, one 2
                        // minutes in the past is rejected.
                        if (Calendar.getInstance().getTimeInMillis() > (currSelectedDate.getTimeInMillis() + 60 * 1000)) {
                            Commun.buildAlertDialog(getActivity(), R.style.park_AlertDialogCustom, null, getResources().getString(R.string.park_time_picker_Message), getResources().getString(R.string.general_ok), null, v -> Commun.dismissCustomAlertFragment(getActivity()), null);
                        } else {

                            SimpleDateFormat format = (DateFormat.is24HourFormat(getActivity()) ? new SimpleDateFormat(HOUR_DAY_PATTERN_24) : new SimpleDateFormat(HOUR_DAY_PATTERN_12));

                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                SimpleDateFormat dateformat = new SimpleDateFormat(TEXTWEEKDAY);
                                TimeZone zone = currSelectedDate.getTimeZone();
                                if (zone == null) {
                                    zone = TimeZone.getDefault();
                                }
                                ZoneId zoneId = zone.toZoneId();
                                ZonedDateTime zdt = ZonedDateTime.of(LocalDateTime.ofInstant(currSelectedDate.toInstant(), zoneId), ZoneId.systemDefault());

                                if (Locale.getDefault().toString().equalsIgnoreCase("en_UK")) {
                                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy, h:mm");
                                    String formattedDateString = formatter.format(zdt);
                                    setTextDateAndStyle(dateformat.format(currSelectedDate.getTime()) + formattedDateString, R.style.AppBody1);
                                } else {
                                    DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT);
                                    String dateTime = formatter.format(zdt);
                                    setTextDateAndStyle(dateformat.format(currSelectedDate.getTime()) + dateTime, R.style.AppBody1);
                                }

                            } else {
                                setTextDateAndStyle(format.format(currSelectedDate.getTime()), R.style.AppBody1);

                            }
                            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkParkingTimerSet.name(), AdobeDataHelper.getSpotTimerData(String.valueOf((currSelectedDate.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) / 1000)), GeneralAnalyticsManager.Service.AdobeAction);
                        }
                        // Whole hours by integer division, so this clearing happens only from
                        // three full hours ahead: 2 h 59 min gives 2 and is skipped, 3 h 10 min
                        // gives 3. It runs after the alert as well, where the value is negative.
                        long hoursTillChange = (currSelectedDate.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) / (60 * 60 * 1000);
                        if (hoursTillChange > 2) {
                            DataStorage.setOutsideTwoHoursFrame(true);
                            ((DaimlerMapsActivity) getActivity()).getPinsBox().removeAll();
                            mMap.clear();
                            loaderView.showLoader();
                        }
                    }
                }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), true);
                if (currentDate.getTimeInMillis() == currSelectedDate.getTimeInMillis()) {
                    timePickerDialog.setMin(currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), currentDate.getTimeInMillis() == currSelectedDate.getTimeInMillis());
                }
                timePickerDialog.show();

            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));
        // Earliest selectable date is the current moment.
        datePicker.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        datePicker.show();
    }

    /**
     * Called with the picker fragment's result: stores the calendar (null keeps the previous one),
     * formats it as showDateTimePicker does and hands it to setTextDateAndStyle, which fetches
     * pins for that time. It then resets the warning's position and reports the seconds until the
     * time.
     */
    public void postProcessDatePick(Calendar selected) {
        if (selected != null)
            currSelectedDate = selected;

        SimpleDateFormat format = (DateFormat.is24HourFormat(getActivity()) ? new SimpleDateFormat(HOUR_DAY_PATTERN_24) : new SimpleDateFormat(HOUR_DAY_PATTERN_12));

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            SimpleDateFormat dateformat = new SimpleDateFormat("EEE ");
            TimeZone zone = currSelectedDate.getTimeZone();
            if (zone == null) {
                zone = TimeZone.getDefault();
            }
            ZoneId zoneId = zone.toZoneId();
            ZonedDateTime zdt = ZonedDateTime.of(LocalDateTime.ofInstant(currSelectedDate.toInstant(), zoneId), ZoneId.systemDefault());
            // Only the exact locale string "en_UK" gets the fixed day/month/year pattern with a
            // 12-hour clock and no AM/PM marker; every other locale uses its short localised form.
            if (Locale.getDefault().toString().equalsIgnoreCase("en_UK")) {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy, h:mm");
                String formattedDateString = formatter.format(zdt);
                setTextDateAndStyle(dateformat.format(currSelectedDate.getTime()) + formattedDateString, R.style.AppBody1);
            } else {
                DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT);
                String dateTime = formatter.format(zdt);
                setTextDateAndStyle(dateformat.format(currSelectedDate.getTime()) + dateTime, R.style.AppBody1);
            }
        } else {
            setTextDateAndStyle(format.format(currSelectedDate.getTime()), R.style.AppBody1);
        }
        setWarningContainerVisibility();

        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkParkingTimerSet.name(), AdobeDataHelper.getSpotTimerData(String.valueOf((currSelectedDate.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) / 1000)), GeneralAnalyticsManager.Service.AdobeAction);

    }


    /**
     * Handles a chosen place: shows the back button, drops earlier searches, moves the camera to
     * the place, keeps it as destination and last request and starts initiateSearch, which draws
     * the destination marker and fetches pins around it.
     */
    public void handlePlaceResponse(PlacesArrayAdapter.PlaceResultHolder placeResultHolder) {
        this.getActivity().findViewById(R.id.backButton).setVisibility(View.VISIBLE);
        clearSearchThisArea();
        if (mMap != null) {
            movingCamera = true;
            mMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(MapUtilsAndConfigs.ZOOMLEVEL_3500));
            mMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(placeResultHolder.getLatLng()));
        }
        lastRequestedPosition = placeResultHolder.getLatLng();
        warningContainer.forceDismissErrorWarning();
        this.recentlyShowedPlace = placeResultHolder;
        this.shouldMove = true;
        this.lcfSegmentedControl.inactiveLocation();

        placePicker.setText(placeResultHolder.primaryText);
        initiateSearch();


    }

    /**
     * Empties the detail list and records the place via checkLocationHistoryAuth. When
     * handlePlaceResponse asked for it, it clears the map and draws the destination marker,
     * setting centerMarkerAdded so the next redraw keeps it, then fetches around
     * lastRequestedPosition for the picked time or now.
     */
    private void initiateSearch() {
        if (specificListView != null) {
            specificListAdapter = new DetailViewAdapter(new ArrayList<>(), (DaimlerMapsActivity) getActivity());
            specificListView.setAdapter(specificListAdapter);
        }
        Commun.hideToastError(getActivity());
        CommonNetworkingTasks.checkLocationHistoryAuth(getActivity(), recentlyShowedPlace, MapFragment.this, "park");
        if (shouldMove) {
            trackLocation = false;
            shouldMove = false;
            mMap.clear();
            centerMarkerAdded = true;

            if (this.recentlyShowedPlace != null) {
                MarkerOptions centerMarker = new MarkerOptions().position(this.recentlyShowedPlace.getLatLng());
                centerMarker.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.destinationpin));
                mMap.addMarker(centerMarker);
                placePicker.setText(this.recentlyShowedPlace.primaryText);
            }
        }
        showLoadingScreen();
        if (currSelectedDate == null) {
            zoomAndCallAvailableSpots(lastRequestedPosition, getFormatedTimeStamp());
        } else {
            SimpleDateFormat out2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            out2.setTimeZone(TimeZone.getTimeZone("UTC"));
            String formattedForBackend = out2.format(currSelectedDate.getTime());
            zoomAndCallAvailableSpots(lastRequestedPosition, formattedForBackend);
            DataStorage.setOutsideTwoHoursFrame(((currSelectedDate.getTime().getTime() - Calendar.getInstance().getTime().getTime()) > 2 * 60 * 60 * 1000));
        }


    }

    /**
     * Centres on latLng at ZOOMLEVEL_3500, records it as last request and as a stored search, and
     * requests pins within radius 2500 for the timestamp.
     */
    private void zoomAndCallAvailableSpots(LatLng latLng, String timestamp) {
        if (mMap != null) {
            movingCamera = true;
            mMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng));
            mMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(MapUtilsAndConfigs.ZOOMLEVEL_3500));
        }
        lastRequestedPosition = latLng;
        searchThisAreaSearches.add(latLng);
        availableSpotsRepo.getAvailableSpots(getActivity(), latLng, 2500, timestamp, this);
    }


    /**
     * Replaces the detail list's adapter with one for the given rows.
     */
    private void refreshSpecificListView(ArrayList<SpecificListDataModel> dataModels) {
        specificListAdapter = new DetailViewAdapter(dataModels, (DaimlerMapsActivity) getActivity());
        specificListView.setAdapter(specificListAdapter);
    }

    /**
     * Updates the filter indicator from the stored active-filter state once the profile has
     * loaded; an active filter also rebuilds the list, and the lines are re-applied for the
     * current zoom.
     */
    @Override
    public void driverProfileFinishedLoading(Activity activity, DriverProfile driverProfile, boolean success) {

        if (AppUtils.getFilterActive(this.getActivity(),StateMachine.Modules.park)) {
            placePicker.setFilterActive();
            settingsList.findViewById(R.id.filterStatusCircle).setVisibility(View.VISIBLE);
            refreshListView();

        } else {
            placePicker.setFilterPassive();
            settingsList.findViewById(R.id.filterStatusCircle).setVisibility(View.GONE);
        }

        setPolysVisible(true);
    }

    /**
     * Popup for a search-history entry with share and delete buttons, both of which dismiss the
     * popup after acting; delete passes "POI" and the given type to
     * CommonNetworkingTasks.deleteSearchHistory.
     */
    public void inflateShareDeletePopUp(NewSearch newSearch, View anchorView, String type) {

        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.park_share_pop_up, null);
        popupView.findViewById(R.id.popup_button_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Commun.shareLocation(newSearch, getActivity());
                mPopupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.popup_button_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonNetworkingTasks.setCurrentActivity(getActivity());
                CommonNetworkingTasks.deleteSearchHistory(newSearch, "POI", type, getActivity());
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow = new PopupWindow(
                popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        mPopupWindow.setElevation(5.0f);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.showAsDropDown(anchorView, SearchHistoryArrayAdapter.OFFSETX, SearchHistoryArrayAdapter.OFFSETY);
    }

    /**
     * Fades the warning out over 300 ms and shows the loader; hideLoadingScreen reverses both.
     */
    public void showLoadingScreen() {
        hideUIElements(300);
        if (loaderView != null)
            loaderView.showLoader();
    }

    public void hideLoadingScreen() {
        showUIElements();
        if (loaderView != null)
            loaderView.hideLoader();
    }

    /**
     * A delay of 0 sets the alpha directly, any other value animates over that many milliseconds;
     * a warning whose importance is 3 is neither hidden here nor faded in by showUIElements.
     */
    private void hideUIElements(int delay) {
        if (delay == 0) {
            if (warningContainer != null && warningContainer.getImportance() != 3) {
                warningContainer.setAlpha(0);
            }
        } else {
            if (warningContainer != null && warningContainer.getImportance() != 3) {
                ObjectAnimator.ofFloat(warningContainer, "alpha", 0).setDuration(delay).start();

            }
        }
    }

    /**
     * After fading the warning back in, on a first run it shows the list tooltip 1500 ms later if
     * the activity is still attached.
     */
    private void showUIElements() {
        if (warningContainer != null && warningContainer.getImportance() != 3) {
            ObjectAnimator.ofFloat(warningContainer, "alpha", 1).setDuration(300).start();
        }
        if (getActivity() != null && getActivity() instanceof DaimlerMapsActivity && ((DaimlerMapsActivity) getActivity()).isFirstRunMainTooltipToBeShown()) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null)
                        ((DaimlerMapsActivity) getActivity()).showListTooltip();
                }
            }, 1500);
        }


    }

    private void clearMapSelections() {
        // The id is cleared before hideSpecificView, which returns early while an id is set.
        listSelectedId = null;
        DaimlerMapsActivity.setMarkerClicked(false);
        hideSpecificView();


    }

    public String getSelectedId() {
        return listSelectedId;
    }

    /**
     * Jumps to a fixed coordinate and zooms out to level 5; on finish it marks the location button
     * active and puts the placeholder text back into the search field. It returns an empty string.
     */
    public String centerInGermany() {
        if (mMap != null) {
            movingCamera = true;
            mMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(new LatLng(51.026742, 10.439538)));
            mMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(5), new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    movingCamera = false;
                    lcfSegmentedControl.activeLocation();
                    placePicker.setText(getResources().getString(R.string.general_location_finder_placeholder));
                }

                @Override
                public void onCancel() {

                    movingCamera = false;
                }
            });
        }
        return "";
    }

    /**
     * Shows the picked time in the timer warning and marks the timer active. With a date set it
     * updates the two-hour flag, empties the pin box and map and shows the loader; it then
     * requests every stored search again and finally issues a fresh search for the visible area,
     * both for the picked time.
     */
    private void setTextDateAndStyle(String dateTime, int style) {
        warningContainer.showTimerWarning(dateTime);
        lcfSegmentedControl.activeTimer();


        if (currSelectedDate != null) {
            SimpleDateFormat out2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            out2.setTimeZone(TimeZone.getTimeZone("UTC"));
            String formattedForBackend = out2.format(currSelectedDate.getTime());
            DataStorage.setOutsideTwoHoursFrame(((currSelectedDate.getTime().getTime() - Calendar.getInstance().getTime().getTime()) > 2 * 60 * 60 * 1000));
            ((DaimlerMapsActivity) getActivity()).getPinsBox().removeAll();
            mMap.clear();
            loaderView.showLoader();
        }
        refreshMarkerActionNoRunnable();
        searAreaAction();
    }

    /**
     * The first fix records the location, clears warnings and restarts the search there when no
     * origin exists or it lies more than MINIMUM_DISTANCE_UPDATE away. Later fixes matter only
     * while trackLocation is on: each recentres the map, and a new search starts once the user is
     * more than 1500 m from the last origin.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void notifyLocationChange(Location location) {

        if (location != null) {
            // The map's own location layer is turned on with the first usable fix.
            if (mMap != null)
                mMap.setMyLocationEnabled(true);
            if (currentLocation == null) {
                currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                dismissErrorWarnings();
                if (initialMoveLocation == null || initialMoveLocation.distanceTo(location) > MINIMUM_DISTANCE_UPDATE) {
                    initialMoveLocation = location;
                    clearSearchThisArea();
                    zoomAndCallAvailableSpots(currentLocation, getFormatedTimeStamp());
                }

            } else {
                currentLocation = new LatLng(location.getLatitude(), location.getLongitude());

                if (trackLocation) {
                    centerInLatLng(currentLocation);
                    if (initialMoveLocation == null || initialMoveLocation.distanceTo(location) > MINIMUM_DISTANCE_UPDATE) {
                        initialMoveLocation = location;
                        clearSearchThisArea();
                        zoomAndCallAvailableSpots(currentLocation, getFormatedTimeStamp());
                    }
                }
            }

        }
    }

    @Override
    public void notifyPermissionGranted() {
        permissionsGranted = true;

    }

    /**
     * Restarts location requests when a listener exists; returns "Y" when it did and "N" when
     * there is none.
     */
    public String startLocationUpdates() {
        if (currentLocationListener != null) {
            currentLocationListener.startLocationRequests(getActivity());
            return "Y";
        }
        return "N";
    }

    /**
     * Stores the flag and applies it to the lines for the current zoom at once.
     */
    public void setPolysVisible(Boolean polysVisible) {
        this.polysVisible = polysVisible;
        showAndHidePolys();
    }

    /**
     * Timer cleared: back to now, so it clears the two-hour flag, the pin box and the map, shows
     * the loader and requests again around lastRequestedPosition with the current time.
     */
    @Override
    public void onTimerClear() {
        currSelectedDate = null;
        lcfSegmentedControl.inactiveTimer();
        DataStorage.setOutsideTwoHoursFrame(false);
        loaderView.showLoader();
        ((DaimlerMapsActivity) getActivity()).getPinsBox().removeAll();
        mMap.clear();
        availableSpotsRepo.getAvailableSpots(getActivity(), lastRequestedPosition, 2500, getFormatedTimeStamp(), this);
    }

    /**
     * Hides the whole container instead of dismissing the current warning.
     */
    public void clearErrorWarning() {
        if (warningContainer != null) {
            warningContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the warning after a 1000 ms delay, and only if the container still exists then; its
     * margins are reset first.
     */
    public void showErrorWarning(String message, int importance, boolean dismissOnClick, WarningContainer.ErrorImportance errorImportance) {


        if (getActivity() != null) {
            final int ERROR_MESSAGE_LINGER = 1000;
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (warningContainer != null) {
                        setWarningContainerVisibility();
                        warningContainer.showErrorWarning(message, importance, errorImportance);
                    }
                }
            }, ERROR_MESSAGE_LINGER);

        }
    }

    /**
     * Resets the warning's margins to 70 dp at the sides and 16 dp on top and clears
     * showWarningOnly.
     */
    private void setWarningContainerVisibility() {
        showWarningOnly = false;
        int distanceInDps = Commun.getPixelsFromDps(getActivity(), 70);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) warningContainer.getLayoutParams();
        layoutParams.setMargins(distanceInDps,
                Commun.getPixelsFromDps(getActivity(), 16), distanceInDps, 0);
        warningContainer.setLayoutParams(layoutParams);
    }

    public void showComponents() {


        warningContainer.setVisibility(View.VISIBLE);
        lcfSegmentedControl.setVisibility(View.VISIBLE);
    }

    /**
     * A tap on the place field dismisses the error warning and lets the field decide whether to
     * prompt the park search history.
     */
    @Override
    public void onClick(View v) {
        warningContainer.forceDismissErrorWarning();
        placePicker.checkIfPromptSearchHistoryDialogIsNeeded(getActivity(), StateMachine.Modules.park);
    }

    @Override
    public void onWarningDismissedAction() {
        setWarningContainerVisibility();
    }

    /**
     * Force-dismisses the current error warning and resets the same 70 dp side and 16 dp top
     * margins as setWarningContainerVisibility.
     */
    public void dismissErrorWarnings() {
        warningContainer.forceDismissErrorWarning();
        int distanceInDps = Commun.getPixelsFromDps(getActivity(), 70);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) warningContainer.getLayoutParams();
        layoutParams.setMargins(distanceInDps, Commun.getPixelsFromDps(getActivity(), 16), distanceInDps, 0);
        warningContainer.setLayoutParams(layoutParams);
    }

    /**
     * Closes any open pin detail and returns an empty string.
     */
    public String unClickAndHide() {
        closeButtonAction();
        return "";
    }

    public LatLng getCurrentLocation() {
        return currentLocation;
    }

    /**
     * Returns the request time as a UTC "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" string, the current time
     * when nothing is picked and the picked time otherwise. As a side effect it updates
     * DataStorage's two-hour flag: cleared for now, set when the picked time lies more than
     * 7,200,000 ms ahead.
     */
    private String getFormatedTimeStamp() {
        if (currSelectedDate == null) {
            SimpleDateFormat out2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            out2.setTimeZone(TimeZone.getTimeZone("UTC"));
            DataStorage.setOutsideTwoHoursFrame(false);
            return out2.format(Calendar.getInstance().getTime());
        } else {
            SimpleDateFormat out2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            out2.setTimeZone(TimeZone.getTimeZone("UTC"));
            DataStorage.setOutsideTwoHoursFrame(((currSelectedDate.getTime().getTime() - Calendar.getInstance().getTime().getTime()) > 2 * 60 * 60 * 1000));
            return out2.format(currSelectedDate.getTime());
        }

    }

    /**
     * Builds the attribution line from three provider flags. None set gives empty text; otherwise
     * "Powered by" is followed by the matching names in a fixed order, two joined by " and " and
     * all three as "A, B and C". The on-street flag takes no part.
     */
    private void setPoweredByText() {
        String disclaimerString = "";

        if (containsParkopedia || containsAmpido || containsTico) {
            disclaimerString = POWERED_DISCLAIMER;
            if (containsParkopedia && !containsAmpido && !containsTico) disclaimerString += " " + PARKOPEDIA_DISCLAIMER;
            else if (!containsParkopedia && containsAmpido && !containsTico) disclaimerString += " " + AMPIDO_DISCLAIMER;
            else if (!containsParkopedia && !containsAmpido && containsTico) disclaimerString += " " + TICO_DISCLAIMER;
            else if (containsParkopedia && containsAmpido && !containsTico) disclaimerString += " " + PARKOPEDIA_DISCLAIMER + " and " + AMPIDO_DISCLAIMER;
            else if (!containsParkopedia && containsAmpido && containsTico) disclaimerString += " " + AMPIDO_DISCLAIMER + " and " + TICO_DISCLAIMER;
            else if (containsParkopedia && !containsAmpido && containsTico) disclaimerString += " " + PARKOPEDIA_DISCLAIMER + " and " + TICO_DISCLAIMER;
            else disclaimerString += " " + PARKOPEDIA_DISCLAIMER + ", " + AMPIDO_DISCLAIMER + " and " + TICO_DISCLAIMER;
        }
        park_imprint.setText(disclaimerString);
    }

    /**
     * Handles a response: converts it to pins with distances from the current location, stores
     * only ids not yet in the box and notes their types for the attribution. An empty conversion
     * shows a no-parking warning, with the area wording when more than one search is stored.
     * searchAreaCount then decides whether to chain the next stored search and return, or to
     * finish by redrawing markers around lastRequestedPosition and rebuilding the list.
     */
    @Override
    public void onAvailableSpotResult(AvailableSpotsResult result, boolean callInProgress) {
        if (getActivity() == null)
            return;
        // Reset on each response, so the attribution reflects only pins new in this response; a
        // response whose pins are all stored already leaves it empty.
        containsTico = containsAmpido = containsParkopediaOffStreet = containsParkopedia = false;
        List<PinModel> unprocessedModelList = AvailableSpotsResultIntoListOfPinModel.getListOfPins(result, currentLocation, getContext(), DataStorage.isOutsideTwoHoursFrame());
        if (unprocessedModelList.size() > 0 && getActivity() != null) {
            io.objectbox.Box<PinModel> pBox = ((DaimlerMapsActivity) getActivity()).getPinsBox();
            List<PinModel> itemsToPut = new ArrayList<>();
            for (PinModel pinModel : unprocessedModelList) {
                // Ids already in the box are skipped, so repeated or overlapping areas never store
                // a pin twice.
                if (pBox.query().equal(PinModel_.id, pinModel.getId(), QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst() == null) {
                    switch (pinModel.getSpotTypeVal()){
                        case tico:
                            containsTico = true;
                            break;
                        case onStreet:
                            containsParkopediaOffStreet = true;
                            break;
                        case parkopedia:
                            containsParkopedia = true;
                            break;
                        case smartEvents:
                            // no logic added
                            break;
                        case ampido:
                            containsAmpido = true;
                            break;
                    }

                    itemsToPut.add(pinModel);
                }
            }
            setPoweredByText();

            if (itemsToPut.size() > 0) {
                ((DaimlerMapsActivity) getActivity()).getPinsBox().put(itemsToPut);
                ((DaimlerMapsActivity) getActivity()).setModel(new ArrayList<>());
            }
        } else if (getActivity() != null) {

            if (searchThisAreaSearches.size() > 1)
                showErrorWarning(getResources().getString(R.string.park_no_parking_area), 2, false, WarningContainer.ErrorImportance.CLICKTODISMISS);
            else
                showErrorWarning(getResources().getString(R.string.park_noParkingDialogMessage), 1, false, WarningContainer.ErrorImportance.CLICKTODISMISS);

        }
        // Above 0 the count drops by one and, unless this is the single request from
        // searAreaAction, the next older search is requested with an early return. At 0 or -1 the
        // count is reset to the last index, refreshing ends and the activity's list is refreshed.
        if (searchAreaCount > 0) {
            searchAreaCount--;
            if (!searchAreaSingleRequest) {
                availableSpotsRepo.getAvailableSpots(getActivity(), searchThisAreaSearches.get(searchAreaCount), 2500, getFormatedTimeStamp(), this);
                return;
            }
            searchAreaSingleRequest = false;
        } else {
            searchAreaCount = searchThisAreaSearches.size() - 1;
            refreshingArea = false;
            if (getActivity() != null)
                ((DaimlerMapsActivity) getActivity()).refreshList();
        }
        lastRefreshMilis = Calendar.getInstance().getTimeInMillis();
        loadMarkers(lastRequestedPosition);
        refreshListView();

    }

    /**
     * Returns true, and shows a zoom hint, when the list is non-empty, none of the pins left by
     * Commun.filterResults is off-street, reservable or charging, and the zoom is at or below the
     * line threshold, so only hidden on-street lines would be in view.
     */
    private boolean getZoomInInfromation(List<PinModel> result){
        boolean showingZoom = false;
        List<PinModel> filteredResult = Commun.filterResults(result);
        for(PinModel checkSp: filteredResult){
            if(checkSp.getSpotTypeVal() == PinModel.SpotType.parkopedia || checkSp.getSpotTypeVal() == PinModel.SpotType.ampido || checkSp.getSpotTypeVal() == PinModel.SpotType.tico){
                showingZoom = true;
            }
        }
        if(!showingZoom && mMap.getCameraPosition().zoom <= Commun.getZoomLevel(550) && getActivity() != null && result.size()>0){
            showErrorWarning(getResources().getString(R.string.park_parking_places_not_visible_zooming), 1, false, WarningContainer.ErrorImportance.NOTDISMISSABLE);
        }
        return !showingZoom && mMap.getCameraPosition().zoom <= Commun.getZoomLevel(550) && getActivity() != null && result.size()>0;
    }

    /**
     * Hides the loader. The message "204" shows the no-parking warning, with the area wording when
     * more than one search is stored. Any other failure redraws from the stored pins and, if the
     * screen is on, shows a network dialog when call is null or a retry dialog that sends the same
     * call again.
     */
    @Override
    public void onAvailableSpotFailure(Call<AvailableSpotsResult> call, String message) {
        hideLoadingScreen();
        if (message.equals("204")) {
            if (searchThisAreaSearches.size() > 1)
                showErrorWarning(getResources().getString(R.string.park_no_parking_area), 2, false, WarningContainer.ErrorImportance.CLICKTODISMISS);
            else
                showErrorWarning(getResources().getString(R.string.park_noParkingDialogMessage), 1, false, WarningContainer.ErrorImportance.CLICKTODISMISS);

        } else {
            loadMarkers(lastRequestedPosition);
            if (Commun.isScreenOn(getContext())) {
                if (call == null) Commun.buildNetworkAlertDialog(getActivity());
                else {
                    Commun.buildAlertDialog(getActivity(), R.style.park_AlertDialogCustom,
                            getString(R.string.general_noResponseDialogTitle), getString(R.string.park_noResponseMessage),
                            getString(R.string.general_retry), getString(R.string.general_cancel),
                            v -> {
                                Commun.dismissCustomAlertFragment(getActivity());
                                showLoadingScreen();
                                if (call != null && availableSpotsRepo != null)
                                    availableSpotsRepo.retryAvailableSpotsCall(call);
                            },
                            v -> Commun.dismissCustomAlertFragment(getActivity()));

                }
            }
        }
    }

    /**
     * Automatic filter changes only redraw from the stored pins; no new request is sent.
     */
    @Override
    public void onAutoFilterSettingsChanged() {
        justLoadMarkers();

    }

    /**
     * Always returns "Y".
     */
    public String shouldGoBack() {
        return "Y";
    }

}
