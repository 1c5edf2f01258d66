/*
 * Runs a full-screen dialog where the user picks a place for a park or fuel search in one of three
 * ways: typing a query, tapping a stored home or work address, or tapping an entry in the stored
 * search history. The text field drives the screen. With three or more characters, the home/work
 * block is hidden and getAutocomplete fills the results list with matching home, work and history
 * entries, followed by Places predictions. With fewer characters, the results are hidden and the
 * home/work block and history list come back. Typed and history picks go through processPlacePick,
 * while home/work taps call the listener directly; both paths end with a report to
 * PlacePickerInterface and a dismiss. The caller is expected to supply the listener, origin and
 * activity through their setters before showing the dialog, because the pick, distance and adapter
 * code reads them. The screen also relies on the shared state in DataStorage.DRIVER_PROFILE.
 */
package com.ibm.cio.be.daimler.readyTo.park.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.activity.GeneralMapActivity;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.common.features.CommonNetworkingTasks;
import com.ibm.cio.be.daimler.readyTo.general.ui.SwipeController;
import com.ibm.cio.be.daimler.readyTo.general.ui.SwipeControllerActions;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.RecyclerItemClickListener;
import com.ibm.cio.be.daimler.readyTo.park.fragments.adapter.SearchHistoryViewAdapter;
import com.ibm.cio.be.daimler.readyTo.park.fragments.list.cell.PlacesArrayAdapter;
import com.ibm.cio.be.daimler.readyTo.park.fragments.list.cell.SearchHistoryArrayAdapter;
import com.ibm.cio.be.daimler.readyTo.park.fragments.list.cell.listener.PlacePickerInterface;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewSearch;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.DialogFragment;

public class PlacePickerFragment extends DialogFragment {

    /**
     * Argument key for the search type. A non-empty value hides the home/work block, and picks are
     * then reported through translateTypedPlaceResult with this type. newInstance does not set
     * this key, so it is only present if a caller adds it to the arguments.
     */
    public static final String EXTRA_KEY_SEARCH_TYPE      = "extrasSearchType";
    /**
     * Argument key for "park" or "fuel". The value selects which history list, settings flags and
     * analytics events are used; any other value turns the history list off.
     */
    public static final String EXTRA_KEY_SEARCH_HISTORY_TYPE      = "extrasSearchHistoryType";
    /**
     * Argument key; when true, each pick first shows an alert and is reported only if the user
     * confirms. When the key is absent, getBoolean yields false.
     */
    public static final String EXTRA_KEY_NULL_LOCATION      = "extrasNullLocation";

    /**
     * Recent-search list. setSearchHistoryListView gives it a new adapter and new swipe handling
     * each time it runs.
     */
    private RecyclerView searchListView;

    /**
     * Receives the chosen place. The results-list and history tap paths go on to processPlacePick
     * only while this is non-null.
     */
    private PlacePickerInterface listener;
    /**
     * Holds the home and work shortcuts. It is hidden while the query has three or more
     * characters, and whenever type is set.
     */
    LinearLayout containerLayout = null;
    private Context context;

    private ImageView searchFragmentClearIcon;
    private ImageView searchFragmentLocationIcon;
    private ListView list =null;

    /**
     * The root layout; its touch listener swallows every touch.
     */
    private RelativeLayout enter_location_layout;
    private LinearLayout noResult;

    /**
     * Null or empty means a plain search. addworkaddressAction sets it to "home" or "work", so
     * later picks are reported with that type.
     */
    private String type;
    /**
     * "park" or "fuel" from the arguments; it selects the settings flags, history list and
     * analytics events. It is read in both onCreate and onCreateView.
     */
    private String searchHistoryType;

    /**
     * Host activity supplied through setActivity. It is used for the confirmation alert and the
     * autocomplete adapter, separately from getActivity().
     */
    private FragmentActivity activity;

    /**
     * Copied from the arguments in onCreateView; processPlacePick reads it to choose between the
     * alert and a direct report.
     */
    private Boolean nullLocation;

    public static final String TAG = "PlacePickerFragment";

    private EditText searchView;

    /**
     * Autocomplete result list. It is visible only while the query is at least three characters
     * long.
     */
    private ListView searchResults;

    /**
     * Location passed to Places as the request origin. handleNewSearch also measures distances
     * from it by reading its fields directly, so it has to be set before home, work or history
     * matches are built.
     */
    private LatLng origin;

    /**
     * Created in onCreate only when a context is available; it serves both prediction and
     * place-detail requests.
     */
    PlacesClient placesClient;

    /**
     * Rows currently shown in searchResults; a click position indexes into it. It is set to null
     * whenever the history view is rebuilt, and the result click handler does nothing while it is
     * null.
     */
    ArrayList<PlacesArrayAdapter.PlaceResultHolder> mResultList;

    /**
     * Swipe controller of the current history list. While its right-side buttons are shown, the
     * home and work "more" buttons do not open their popup.
     */
    private SwipeController classSwipeController;
    /**
     * The touch helper, decoration and touch listener from the last rebuild are kept so the next
     * rebuild can detach them first. Without this, every rebuild would stack another swipe
     * handler, drawer and click listener on the same RecyclerView.
     */
    private androidx.recyclerview.widget.ItemTouchHelper historyTouchHelper;
    private RecyclerView.ItemDecoration historyDecoration;
    private RecyclerView.OnItemTouchListener historyTouchListener;

    private boolean fuel = false;

    /**
     * Share/delete popup for the home or work entry. It is replaced on each
     * inflateShareDeletePopUp call, and its buttons dismiss whichever popup is current.
     */
    private PopupWindow mPopupWindow;

    /**
     * Keeps the context from attachment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Stores only the history type in the arguments. The search type therefore reads as null and
     * nullLocation as false, unless the caller adds those keys.
     */
    public static PlacePickerFragment newInstance(String searchHistoryType) {
        PlacePickerFragment fragment = new PlacePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_SEARCH_HISTORY_TYPE, searchHistoryType);
        fragment.setArguments(bundle);
        return fragment;
    }


    public LatLng getOrigin() {
        return origin;
    }

    /**
     * Must be called before typing starts, because both prediction requests and distance labels
     * use this value.
     */
    public void setOrigin(LatLng origin) {
        this.origin = origin;
    }

    /**
     * Without a listener, picks from the results and history lists are not processed.
     */
    public void setListener(PlacePickerInterface plif) {
        this.listener = plif;
    }

    /**
     * Style 1 is DialogFragment.STYLE_NO_TITLE. The Places SDK is initialized here and the client
     * is built; if there is no context, placesClient stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.park_DialogTheme);
        setUserVisibleHint(false);
        this.searchHistoryType = (getArguments() != null ? getArguments().getString(EXTRA_KEY_SEARCH_HISTORY_TYPE) : "");
        if (getContext() != null) {
            Places.initialize(getContext(), "YOUR_PLACES_API_KEY");
            placesClient = Places.createClient(getContext());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        fuel = false;
    }


    /**
     * Runs after onCreateView, so getView() is available for showRelatedSearchHistoryText and
     * setUpHOmeAndWork. The view slides in and fades to full opacity, and the keyboard is hidden.
     * If the profile shows that the store-history prompt for this search type has not been
     * answered, the prompt is shown.
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showRelatedSearchHistoryText();
        Animation bottomUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom_long);
        view.startAnimation(bottomUp);
        view.animate().alpha(1f).setDuration(300).start();
        setUpHOmeAndWork();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);

        // The prompt needs the profile settings; with no profile or no settings, it is skipped.
        if (DataStorage.DRIVER_PROFILE != null && DataStorage.DRIVER_PROFILE.getNonOsSettings() != null) {

            // Only "park" and "fuel" have a prompt flag; any other type shows nothing.
            switch (searchHistoryType) {
                case "park":
                    // A false flag means the prompt was never shown. showSaveSearchPrompt then
                    // sends true for it, so later openings skip it.
                    if (!DataStorage.DRIVER_PROFILE.getNonOsSettings().getParkSearchHistoryPrompt()) {
                        showSaveSearchPrompt("parkSearchHistoryPrompt", "parkSearchHistory");
                    }
                    break;
                case "fuel":
                    if (!DataStorage.DRIVER_PROFILE.getNonOsSettings().getFuelSearchHistoryPrompt()) {
                        showSaveSearchPrompt("fuelSearchHistoryPrompt", "fuelSearchHistory");
                    }
                    break;
            }
        }
    }


    /**
     * promptHistory names the settings flag that records the prompt as shown, and searchHistory
     * names the flag that stores the user's answer. The "shown" flag is sent before the dialog
     * appears, so the prompt counts as shown even if the user leaves without answering. Yes and No
     * each set CommonNetworkingTasks.canStoreLocationSearch, send the matching value for the
     * history flag, and close the alert.
     */
    private void showSaveSearchPrompt(String promptHistory, String searchHistory) {

        CommonNetworkingTasks.sendParkSettings(promptHistory, true);
        Commun.buildAlertDialog(getActivity(),
                R.style.park_AlertDialogCustom,
                "",
                getResources().getString(R.string.general_store_search_request_message),
                getResources().getString(R.string.general_yes),
                getResources().getString(R.string.general_no),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Yes: the in-memory switch and the sent setting both become true.
                        CommonNetworkingTasks.canStoreLocationSearch = true;
                        CommonNetworkingTasks.sendParkSettings(searchHistory, true);
                        Commun.dismissCustomAlertFragment(getActivity());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No: the in-memory switch and the sent setting both become false.
                        CommonNetworkingTasks.canStoreLocationSearch = false;

                        CommonNetworkingTasks.sendParkSettings(searchHistory, false);
                        Commun.dismissCustomAlertFragment(getActivity());
                    }
                });
    }

    /**
     * Shows a share/delete popup below view, offset by the same constants the history adapter
     * uses. Share passes the entry to Commun.shareLocation. Delete sends a deletion for the entry
     * with the "POI" category and the given type, then puts that slot back into its "add address"
     * state. Any type other than "work" (case-insensitive) resets the home slot.
     */
    public void inflateShareDeletePopUp(final NewSearch newsearch, View view, final String type) {

        // create a view of inflater
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(R.layout.park_share_pop_up, null);

        View buttonShare = popUpView.findViewById(R.id.popup_button_share);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Commun.shareLocation(newsearch, getActivity());
                mPopupWindow.dismiss();
            }
        });
        View buttonDelete = popUpView.findViewById(R.id.popup_button_delete);
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonNetworkingTasks.setCurrentActivity(getActivity());
                CommonNetworkingTasks.deleteSearchHistory(newsearch, "POI", type, getActivity());
                // Only "work" resets the work views; "home" and every other value fall through to
                // the home views.
                if (type.equalsIgnoreCase("work") && getView() != null) {
                    getView().findViewById(R.id.addWorkAddress).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.work_adress_main_text_view).setVisibility(View.GONE);
                    getView().findViewById(R.id.work_adress_sub_text_view).setVisibility(View.GONE);
                    getView().findViewById(R.id.workMoreDetails).setVisibility(View.GONE);
                } else {
                    getView().findViewById(R.id.addHomeAddress).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.home_adress_main_text_view).setVisibility(View.GONE);
                    getView().findViewById(R.id.home_adress_sub_text_view).setVisibility(View.GONE);
                    getView().findViewById(R.id.homeMoreDetails).setVisibility(View.GONE);
                }
                mPopupWindow.dismiss();
            }
        });
        // A new popup replaces the field on every call, so the buttons always dismiss the popup
        // that is showing.
        mPopupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setElevation(2);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        // A background drawable is set along with outside-touchable, so tapping outside closes the
        // popup. A transparent drawable keeps the layout's own look.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.showAsDropDown(view, SearchHistoryArrayAdapter.OFFSETX, SearchHistoryArrayAdapter.OFFSETY);
    }

    /**
     * Reads the three arguments and hides the host back button; closeAnimation or processPlacePick
     * shows it again. It then wires the header actions, the clear icon, the result clicks and the
     * query watcher, and builds the first history list. The home/work block is filled later in
     * onViewCreated, once getView() exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        this.searchHistoryType = (getArguments() != null ? getArguments().getString(EXTRA_KEY_SEARCH_HISTORY_TYPE) : "");
        // Absent keys give a null type, which later checks treat the same as empty.
        this.type = (getArguments() != null ? getArguments().getString(EXTRA_KEY_SEARCH_TYPE) : "");
        this.nullLocation = (getArguments() != null ? getArguments().getBoolean(EXTRA_KEY_NULL_LOCATION) : false);
        getActivity().findViewById(R.id.backButton).setVisibility(View.GONE);
        final View view = inflater.inflate(R.layout.general_enter_location_layout, container, false);
        enter_location_layout = (RelativeLayout) view.findViewById(R.id.enter_location_layout);

        // Consume touches so they do not reach the views below the dialog
        enter_location_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // This header icon starts the disclaimer intent, so the host must be a GeneralMapActivity;
        // any other host would fail the cast.
        view.findViewById(R.id.topContainerIW).setOnClickListener(v -> getActivity().startActivity(((GeneralMapActivity) getActivity()).getDisclaimerIntent()));

        view.findViewById(R.id.topContainerTW).setOnClickListener(v -> closeAnimation(view));
        containerLayout = (LinearLayout) view.findViewById(R.id.homeandworkcontainer);

        // Result clicks stay ignored until the first autocomplete response fills this list.
        mResultList = null;

        searchView = (EditText) view.findViewById(R.id.location_input);

        searchResults = (ListView) view.findViewById(R.id.searchResults);
        searchResults.setVisibility(View.GONE);

        searchFragmentClearIcon = (ImageView) view.findViewById(R.id.location_clear);
        // The first tap on a non-empty field clears it, which sends the watcher below three
        // characters and restores the default view. A tap on an empty field closes the dialog with
        // its slide-out animation.
        searchFragmentClearIcon.setOnClickListener(v -> {
            if (searchView.getText() != null && !searchView.getText().toString().equals("")) {
                searchView.setText("");
            } else {
                closeAnimation(view);
            }
        });

        searchListView = (RecyclerView) view.findViewById(R.id.recent_searches_recycle_view);
        searchListView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Rows that carry a place ID come from Places predictions and have no coordinates yet.
        // Their details are fetched, and the coordinates are written into the row before it is
        // passed to processPlacePick. Rows without an ID are passed on as built.
        searchResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                if (mResultList != null) {

                    if (mResultList.size() >= position) {


                        final PlacesArrayAdapter.PlaceResultHolder item = mResultList.get(position);

                        if (item.placeID != null) {
                            // Only ID, name and coordinates are requested, which is all the pick
                            // needs.
                            List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
                            FetchPlaceRequest request = FetchPlaceRequest.newInstance(item.placeID, placeFields);
                            // The fetch is asynchronous. On failure, only an ApiException is
                            // logged and nothing is reported, so the dialog stays open.
                            placesClient.fetchPlace(request).addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<FetchPlaceResponse>() {
                                @Override
                                public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {

                                    Place place = fetchPlaceResponse.getPlace();
                                    Log.i(TAG, "Place found: " + place.getName());
                                    item.setLatLng(place.getLatLng());
                                    if (listener != null) {
                                        processPlacePick(item);
                                    }
                                    // The keyboard is hidden even when there is no listener, after
                                    // the pick has been handled.
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                                }
                            }).addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception exception) {
                                    if (exception instanceof com.google.android.gms.common.api.ApiException) {
                                        Log.e(TAG, "Place not found: " + exception.getMessage());
                                    }
                                }
                            });
                        } else if (listener != null) {
                            processPlacePick(item);
                        }
                    }
                }
            }
        });

        // Watches each edit to switch between the default view (home/work block plus history) and
        // the results list, and starts a prediction request per qualifying edit.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the history list before every change, which also clears mResultList
                // until a new response arrives.
                setSearchHistoryListView();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int newtext, int after) {

                // Three characters is the threshold. For example, typing "ab" keeps the home/work
                // block and history, while "abc" hides the block, shows the results list and sends
                // a request.
                if (s.length() >= 3) {

                    containerLayout.setVisibility(View.GONE);
                    searchResults.setVisibility(View.VISIBLE);
                    // A query of only spaces, such as "   ", still shows the results list but
                    // sends no request.
                    if (!s.toString().trim().equals("")) {
                        getAutocomplete(s);
                    }
                } else {
                    // Below three characters, the results are hidden and the default view is
                    // redrawn from the current profile.
                    searchResults.setVisibility(View.GONE);
                    setUpHOmeAndWork();
                    setSearchHistoryListView();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Builds the initial history list before the view is returned.
        setSearchHistoryListView();

        return view;
    }

    /**
     * Shows the host back button again and slides the view out. dismiss is called only when the
     * animation ends, so the dialog stays visible until the slide has finished.
     */
    private void closeAnimation(final View view) {

        if (getActivity().findViewById(R.id.backButton) != null) {
            getActivity().findViewById(R.id.backButton).setVisibility(View.VISIBLE);
        }

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom_long);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The back button is shown again here as well as at the start of closeAnimation.
                getActivity().findViewById(R.id.backButton).setVisibility(View.VISIBLE);
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * When a search type is set, the block is hidden and nothing else is done. Otherwise each of
     * the home and work slots shows either its "add" button or a label with a "more" button, based
     * on the profile's points of interest. Tapping a stored address reports it directly through
     * translatePlaceResult and dismisses the dialog. This path skips processPlacePick, so there is
     * no analytics event for the search mask, no nullLocation alert and no typed report.
     */
    private void setUpHOmeAndWork() {

        if (type != null && !type.isEmpty()) {
            containerLayout.setVisibility(View.GONE);
            return;
        }
        containerLayout.setVisibility(View.VISIBLE);
        final DriverProfile driverProfile = DataStorage.DRIVER_PROFILE;

        // The add buttons are wired before the profile check, so they work even when no points of
        // interest are stored.
        getView().findViewById(R.id.addHomeAddress).setOnClickListener((v) -> addworkaddressAction("home"));
        getView().findViewById(R.id.addWorkAddress).setOnClickListener((v -> addworkaddressAction("work")));

        if (driverProfile != null && driverProfile.getPointOfInterests() != null) {

            if (getView() != null) {

                // A stored home entry first switches the slot to its label form; the address check
                // further down can switch it back.
                if (driverProfile.getPointOfInterests().getHome() != null) {

                    getView().findViewById(R.id.addHomeAddress).setVisibility(View.GONE);
                    getView().findViewById(R.id.home_adress_main_text_view).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.home_adress_sub_text_view).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.homeMoreDetails).setVisibility(View.VISIBLE);


                    View.OnClickListener homeOnClickListener = (v) -> {
                        // Sends a "search around home" event for park or a "search towards home"
                        // event for fuel; other types send nothing.
                        switch (this.searchHistoryType) {
                            case "park":
                                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkSearchAroundHomeAddress.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                                break;
                            case "fuel":
                                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmFuelSearchTowardsHomeAddress.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                                break;
                        }
                        // Coordinates of exactly 0,0 are treated as "no position stored". For
                        // example, an entry with lat 0 and lon 0 starts the add-address flow
                        // instead of being reported.
                        if (driverProfile.getPointOfInterests().getHome().getGeometry().getLat() == 0 && driverProfile.getPointOfInterests().getHome().getGeometry().getLon() == 0) {
                            addworkaddressAction("home");
                        } else {
                            // The row uses the stored name and street, with no place ID, and takes
                            // the stored coordinates.
                            PlacesArrayAdapter.PlaceResultHolder newSearch = new PlacesArrayAdapter.PlaceResultHolder(driverProfile.getPointOfInterests().getHome().getAddress().getName(), driverProfile.getPointOfInterests().getHome().getAddress().getStreet(), null);
                            newSearch.setLatLng(new LatLng(driverProfile.getPointOfInterests().getHome().getGeometry().getLat(), driverProfile.getPointOfInterests().getHome().getGeometry().getLon()));
                            if (listener != null) {
                                listener.translatePlaceResult(newSearch);
                            }

                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                            // getInstance() returns this fragment, so this closes the dialog in
                            // the same way as the work branch.
                            getInstance().dismiss();
                        }
                    };
                    getView().findViewById(R.id.home_adress_main_text_view).setOnClickListener(homeOnClickListener);
                    getView().findViewById(R.id.home_adress_sub_text_view).setOnClickListener(homeOnClickListener);
                    getView().findViewById(R.id.homeMoreDetails).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup opens only while the history list's swipe buttons are not
                            // shown, so the two menus never appear at once.
                            if (classSwipeController == null || classSwipeController.getButtonShowedState() != SwipeController.ButtonsState.RIGHT_VISIBLE) {
                                inflateShareDeletePopUp(driverProfile.getPointOfInterests().getHome(), getView().findViewById(R.id.homeMoreDetails), "home");
                            }
                        }
                    });

                    // The sub-label is "name, street": a name of "A" and a street of "B" gives "A,
                    // B". If there is no address, or both parts are empty, the slot returns to its
                    // "add" state.
                    if (driverProfile.getPointOfInterests().getHome().getAddress() != null && !(driverProfile.getPointOfInterests().getHome().getAddress().getName().isEmpty() && driverProfile.getPointOfInterests().getHome().getAddress().getStreet().isEmpty())) {
                        ((TextView) getView().findViewById(R.id.home_adress_sub_text_view)).setText(driverProfile.getPointOfInterests().getHome().getAddress().getName() + ", " + driverProfile.getPointOfInterests().getHome().getAddress().getStreet());
                        ((TextView) getView().findViewById(R.id.home_adress_main_text_view)).setText(getString(R.string.general_home_address));
                    } else {
                        getView().findViewById(R.id.addHomeAddress).setVisibility(View.VISIBLE);
                        getView().findViewById(R.id.home_adress_main_text_view).setVisibility(View.GONE);
                        getView().findViewById(R.id.home_adress_sub_text_view).setVisibility(View.GONE);
                        getView().findViewById(R.id.homeMoreDetails).setVisibility(View.GONE);
                    }
                } else {
                    getView().findViewById(R.id.addHomeAddress).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.home_adress_main_text_view).setVisibility(View.GONE);
                    getView().findViewById(R.id.home_adress_sub_text_view).setVisibility(View.GONE);
                    getView().findViewById(R.id.homeMoreDetails).setVisibility(View.GONE);
                }

                // The work slot follows the same rules as the home slot: 0,0 starts adding, a
                // stored position is reported, and an empty address shows the add button.
                if (driverProfile.getPointOfInterests().getWork() != null) {

                    getView().findViewById(R.id.addWorkAddress).setVisibility(View.GONE);
                    getView().findViewById(R.id.work_adress_main_text_view).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.work_adress_sub_text_view).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.workMoreDetails).setVisibility(View.VISIBLE);


                    View.OnClickListener workOnClickListener = (v) -> {
                        // Sends the park or fuel work-address event; other types send nothing.
                        switch (this.searchHistoryType) {
                            case "park":
                                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkSearchAroundWorkAddress.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                                break;
                            case "fuel":
                                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmFuelSearchTowardsWorkAddress.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                                break;
                        }
                        // As with home, 0,0 means no stored position and switches to adding a work
                        // address.
                        if (driverProfile.getPointOfInterests().getWork().getGeometry().getLat() == 0 && driverProfile.getPointOfInterests().getWork().getGeometry().getLon() == 0) {
                            addworkaddressAction("work");
                        } else {
                            PlacesArrayAdapter.PlaceResultHolder newSearch = new PlacesArrayAdapter.PlaceResultHolder(driverProfile.getPointOfInterests().getWork().getAddress().getName(), driverProfile.getPointOfInterests().getWork().getAddress().getStreet(), null);
                            newSearch.setLatLng(new LatLng(driverProfile.getPointOfInterests().getWork().getGeometry().getLat(), driverProfile.getPointOfInterests().getWork().getGeometry().getLon()));
                            if (listener != null) {
                                listener.translatePlaceResult(newSearch);
                            }

                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                            this.dismiss();
                        }
                    };
                    getView().findViewById(R.id.work_adress_main_text_view).setOnClickListener(workOnClickListener);
                    getView().findViewById(R.id.work_adress_sub_text_view).setOnClickListener(workOnClickListener);
                    getView().findViewById(R.id.workMoreDetails).setOnClickListener((v) -> {
                                if (classSwipeController == null || classSwipeController.getButtonShowedState() != SwipeController.ButtonsState.RIGHT_VISIBLE) {
                                    inflateShareDeletePopUp(driverProfile.getPointOfInterests().getWork(), getView().findViewById(R.id.workMoreDetails), "work");
                                }
                            }
                    );

                    // Sub-label "name, street" for work. An address that is missing or has both
                    // parts empty falls back to the add button.
                    if (driverProfile.getPointOfInterests().getWork().getAddress() != null && !(driverProfile.getPointOfInterests().getWork().getAddress().getName().isEmpty() && driverProfile.getPointOfInterests().getWork().getAddress().getStreet().isEmpty())) {
                        ((TextView) getView().findViewById(R.id.work_adress_sub_text_view)).setText(driverProfile.getPointOfInterests().getWork().getAddress().getName() + ", " + driverProfile.getPointOfInterests().getWork().getAddress().getStreet());
                        ((TextView) getView().findViewById(R.id.work_adress_main_text_view)).setText(getString(R.string.general_work_address));
                    } else {
                        getView().findViewById(R.id.addWorkAddress).setVisibility(View.VISIBLE);
                        getView().findViewById(R.id.work_adress_main_text_view).setVisibility(View.GONE);
                        getView().findViewById(R.id.work_adress_sub_text_view).setVisibility(View.GONE);
                        getView().findViewById(R.id.workMoreDetails).setVisibility(View.GONE);
                    }
                } else {
                    getView().findViewById(R.id.addWorkAddress).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.work_adress_main_text_view).setVisibility(View.GONE);
                    getView().findViewById(R.id.work_adress_sub_text_view).setVisibility(View.GONE);
                    getView().findViewById(R.id.workMoreDetails).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sets type so the next pick is reported through translateTypedPlaceResult with "home" or
     * "work", then hides the block and asks for the keyboard. type stays set for the rest of the
     * dialog's life, so later setUpHOmeAndWork calls keep the block hidden.
     */
    private void addworkaddressAction(String type) {
        this.type = type;
        containerLayout.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Rebuilds the history list from the profile, but only when history is enabled for this search
     * type. It clears mResultList first, installs a new adapter, swaps the old swipe helper,
     * decoration and touch listener for new ones, and wires swipe actions (share, delete), taps
     * (pick) and long presses (popup).
     */
    private void setSearchHistoryListView() {

        // Cleared on every rebuild, including the one before each text change, so a results-list
        // click can only use rows from a newer response.
        mResultList = null;
        if (DataStorage.DRIVER_PROFILE != null) {
            if (isSearchHistoryAllowed()) {

                final SearchHistoryViewAdapter searchHistoryAdapter = getNewSearchHistoryArrayAdapter();
                searchListView.setAdapter(searchHistoryAdapter);

                // Swipe buttons act on the adapter position. Delete sends the deletion, removes
                // the row locally, and notifies the range from that position on so the following
                // rows rebind with their new positions.
                final SwipeController swipeController = new SwipeController(getActivity(), new SwipeControllerActions() {
                    @Override
                    public void onShareClicked(int position) {
                        Commun.shareLocation(searchHistoryAdapter.mDataset.get(position), getActivity());
                        searchHistoryAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDeleteClicked(int position) {

                        CommonNetworkingTasks.setCurrentActivity(getActivity());
                        CommonNetworkingTasks.deleteSearchHistory(searchHistoryAdapter.mDataset.get(position), searchHistoryType, getActivity());
                        searchHistoryAdapter.mDataset.remove(position);
                        searchHistoryAdapter.notifyItemRemoved(position);
                        searchHistoryAdapter.notifyItemRangeChanged(position, searchHistoryAdapter.getItemCount());
                    }

                });
                classSwipeController = swipeController;
                // Detaches the previous helper and removes its decoration and listener before the
                // new ones are added.
                if (historyTouchHelper != null) {
                    historyTouchHelper.attachToRecyclerView(null);
                    searchListView.removeItemDecoration(historyDecoration);
                    searchListView.removeOnItemTouchListener(historyTouchListener);
                }
                androidx.recyclerview.widget.ItemTouchHelper itemTouchhelper = new androidx.recyclerview.widget.ItemTouchHelper(swipeController);
                historyTouchHelper = itemTouchhelper;

                // Attach the swipe helper to the history list
                itemTouchhelper.attachToRecyclerView(searchListView);

                // Each draw pass first dismisses any open adapter popup and then draws the swipe
                // buttons, so scrolling or swiping closes a long-press popup.
                searchListView.addItemDecoration(historyDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        if (searchHistoryAdapter.mPopupWindow != null) {
                            searchHistoryAdapter.mPopupWindow.dismiss();
                        }
                        swipeController.onDraw(c);
                    }
                });

                searchListView.addOnItemTouchListener(historyTouchListener = new RecyclerItemClickListener(getContext(), searchListView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // A tapped history entry is picked only when it has an address. It becomes
                        // a row with the stored name and street, no place ID, and the stored
                        // coordinates.
                        NewSearch item = searchHistoryAdapter.getItem(position);

                        if (item != null && item.getAddress() != null) {
                            final PlacesArrayAdapter.PlaceResultHolder newSearch = new PlacesArrayAdapter.PlaceResultHolder(item.getAddress().getName(), item.getAddress().getStreet(), null);
                            newSearch.setLatLng(new LatLng(item.getGeometry().getLat(), item.getGeometry().getLon()));
                            if (listener != null) {
                                processPlacePick(newSearch);
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                                // Closes the dialog after processPlacePick has run for the tapped
                                // entry.
                                getInstance().dismiss();
                            }
                        }
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                        // Long press opens the adapter's share/delete popup unless the swipe
                        // buttons are showing.
                        if (swipeController.getButtonShowedState() != SwipeController.ButtonsState.RIGHT_VISIBLE) {
                            searchHistoryAdapter.inflateShareDeletePopUp(position, view.findViewById(R.id.general_pop_up_anchor_view));
                        }
                    }
                }));
            }
        }
    }

    /**
     * Common end of typed and history picks. It shows the host back button again and sends the
     * park or fuel "search via mask" event. When nullLocation is true, it shows a confirmation
     * alert and reports only on Yes, without dismissing the dialog. Otherwise it reports at once,
     * hides the keyboard and dismisses. A non-empty type sends translateTypedPlaceResult(row,
     * type); otherwise translatePlaceResult(row) is used. Callers check listener before calling.
     */
    private void processPlacePick(PlacesArrayAdapter.PlaceResultHolder newSearch) {

        if (getActivity().findViewById(R.id.backButton) != null) {
            getActivity().findViewById(R.id.backButton).setVisibility(View.VISIBLE);
        }

        switch (searchHistoryType) {
            case "park":
                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkSearchIssuedViaSearchMask.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                break;
            case "fuel":
                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmFuelSearchIssuedViaSearchMask.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                break;
        }

        if (nullLocation) {
            Commun.buildAlertDialog(activity,
                    R.style.park_AlertDialogCustom,
                    "",
                    getString(R.string.fuel_noGps_noRoute),
                    getString(R.string.general_yes),
                    getString(R.string.general_no), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On Yes, the picked description is written into the field in body
                            // style before the report.
                            searchView.setTextAppearance(getContext(), R.style.AppBody1);
                            searchView.setText(newSearch.description);
                            if (type != null && !type.isEmpty()) {
                                listener.translateTypedPlaceResult(newSearch, type);
                            } else {
                                listener.translatePlaceResult(newSearch);
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On No, the custom alert is dismissed through the activity; if the
                            // fragment is detached, the dialog itself is dismissed instead.
                            if (getActivity() != null) {
                                Commun.dismissCustomAlertFragment(getActivity());
                            } else {
                                dismiss();
                            }
                        }
                    });
        } else {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (type != null && !type.isEmpty()) {
                listener.translateTypedPlaceResult(newSearch, type);
            } else {
                listener.translatePlaceResult(newSearch);
            }
            imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            dismiss();
        }
    }


    /**
     * Requests predictions for the query with a fresh session token, a rectangular location bias
     * with fixed corners, and origin as the distance reference. The response is turned into rows
     * in this order: home, then work, then history matches, then predictions. The rows become a
     * new PlacesArrayAdapter that also receives the query. Nothing happens without a context.
     */
    public void getAutocomplete(CharSequence s) {
        if (getContext() != null) {
            AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
            LatLng topRight = new LatLng(73.6198942247476, 58.883363577520186);
            LatLng bottomLeft = new LatLng(33.73634187890951, -14.944761422479814);

            RectangularBounds rectangularBounds = RectangularBounds.newInstance(bottomLeft, topRight);
            final FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                    .setLocationBias(rectangularBounds)
                    .setOrigin(origin)
                    .setSessionToken(token)
                    .setQuery(s.toString())
                    .build();

            placesClient.findAutocompletePredictions(request).addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<FindAutocompletePredictionsResponse>() {
                @Override
                public void onSuccess(FindAutocompletePredictionsResponse response) {
                    // If the user has deleted characters while the request was pending and the
                    // field now holds fewer than three, the response is dropped so the default
                    // view stays.
                    if (searchView.getText().length() < 3) {
                        return;
                    }
                    ArrayList<PlacesArrayAdapter.PlaceResultHolder> resultList = new ArrayList<>();

                    if (DataStorage.DRIVER_PROFILE != null && DataStorage.DRIVER_PROFILE.getPointOfInterests() != null) {

                        // Home is listed only when both its name and its street contain the query,
                        // ignoring case.
                        if (DataStorage.DRIVER_PROFILE.getPointOfInterests().getHome() != null && DataStorage.DRIVER_PROFILE.getPointOfInterests().getHome().getAddress() != null && AppUtils.containsIgnoreCase(DataStorage.DRIVER_PROFILE.getPointOfInterests().getHome().getAddress().getName(), s.toString()) && AppUtils.containsIgnoreCase(DataStorage.DRIVER_PROFILE.getPointOfInterests().getHome().getAddress().getStreet(), s.toString())) {
                            handleNewSearch(resultList, "home", DataStorage.DRIVER_PROFILE.getPointOfInterests().getHome(), getContext().getString(R.string.general_home_address), DataStorage.DRIVER_PROFILE.getPointOfInterests().getHome().getAddress().getStreet(), R.string.general_closeBy);
                        }

                        if (DataStorage.DRIVER_PROFILE.getPointOfInterests().getWork() != null && DataStorage.DRIVER_PROFILE.getPointOfInterests().getWork().getAddress() != null && AppUtils.containsIgnoreCase(DataStorage.DRIVER_PROFILE.getPointOfInterests().getWork().getAddress().getName(), s.toString()) && AppUtils.containsIgnoreCase(DataStorage.DRIVER_PROFILE.getPointOfInterests().getWork().getAddress().getStreet(), s.toString())) {
                            handleNewSearch(resultList, "work", DataStorage.DRIVER_PROFILE.getPointOfInterests().getWork(), getContext().getString(R.string.general_work_address), DataStorage.DRIVER_PROFILE.getPointOfInterests().getWork().getAddress().getStreet(), R.string.general_closeBy);
                        }

                        // History entries for the current type must match the query on both name
                        // and street. The row shows the street as its title, with the street and
                        // distance as its subtitle.
                        switch (searchHistoryType) {
                            case "park":
                                for (NewSearch newSearch : DataStorage.DRIVER_PROFILE.getParkSearchHistory()) {
                                    if (AppUtils.containsIgnoreCase(newSearch.getAddress().getName(), s.toString()) && AppUtils.containsIgnoreCase(newSearch.getAddress().getStreet(), s.toString()) && AppUtils.containsIgnoreCase(newSearch.getAddress().getStreet(), s.toString()) && AppUtils.containsIgnoreCase(newSearch.getAddress().getStreet(), s.toString())) {
                                        handleNewSearch(resultList, "history", newSearch, newSearch.getAddress().getStreet(), newSearch.getAddress().getStreet(), R.string.general_closeBy);
                                    }
                                }
                                break;
                            case "fuel":
                                for (NewSearch newSearch : DataStorage.DRIVER_PROFILE.getFuelSearchHistory()) {
                                    if (AppUtils.containsIgnoreCase(newSearch.getAddress().getName(), s.toString()) && AppUtils.containsIgnoreCase(newSearch.getAddress().getStreet(), s.toString()) && AppUtils.containsIgnoreCase(newSearch.getAddress().getStreet(), s.toString()) && AppUtils.containsIgnoreCase(newSearch.getAddress().getStreet(), s.toString())) {
                                        handleNewSearch(resultList, "history", newSearch, newSearch.getAddress().getStreet(), newSearch.getAddress().getStreet(), R.string.general_closeBy);

                                    }
                                }
                                break;
                        }
                    }

                    for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                        Log.i(TAG, prediction.getPlaceId());
                        Log.i(TAG, prediction.getPrimaryText(null).toString());
                        if (prediction != null) {
                            // Predictions under 400 m show the close-by text; others use
                            // AppUtils.distanceIntoString. For example, 350 m gives the close-by
                            // text and 1200 m gives a formatted distance. A prediction without a
                            // distance gets an empty subtitle.
                            if (prediction.getDistanceMeters() != null) {
                                resultList.add(new PlacesArrayAdapter.PlaceResultHolder(prediction.getPrimaryText(null).toString(), prediction.getDistanceMeters().intValue() < 400 ? getContext().getString(R.string.general_closeBy) : AppUtils.distanceIntoString(getContext(), Double.valueOf(prediction.getDistanceMeters().doubleValue())), prediction.getPlaceId()));
                            } else {
                                resultList.add(new PlacesArrayAdapter.PlaceResultHolder(prediction.getPrimaryText(null).toString(), "", prediction.getPlaceId()));

                            }
                        }
                    }
                    // Replaces the rows that result clicks index into, then shows the list with a
                    // new adapter.
                    mResultList = resultList;
                    searchResults.setVisibility(View.VISIBLE);
                    if (mResultList != null) {
                        final PlacesArrayAdapter mAutocompleteAdapter = new PlacesArrayAdapter(activity, R.layout.park_search_list_cell, mResultList, s.toString());
                        searchResults.setAdapter(mAutocompleteAdapter);
                    } else {

                        final PlacesArrayAdapter mAutocompleteAdapter = new PlacesArrayAdapter(activity, R.layout.park_search_list_cell, new ArrayList<PlacesArrayAdapter.PlaceResultHolder>(), "");
                        searchResults.setAdapter(mAutocompleteAdapter);
                    }

                }
            }).addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exception) {
                    // Failures are only logged with the status code, and the previous results stay
                    // on screen.
                    if (exception instanceof com.google.android.gms.common.api.ApiException) {
                        com.google.android.gms.common.api.ApiException apiException = (com.google.android.gms.common.api.ApiException) exception;
                        Log.e(TAG, "Place not found: " + apiException.getStatusCode());
                    }
                }
            });
        }
    }

    /**
     * Adds one row for a stored entry. Location.distanceTo gives the distance in meters from
     * origin to the entry's stored coordinates. The subtitle is "address • distance", where
     * distances under 400 m use the text of radiusTag. For example, 250 m gives "street • close-by
     * text", and 2500 m gives "street • formatted distance". tag is used only as the Location
     * provider name.
     */
    private void handleNewSearch(final ArrayList<PlacesArrayAdapter.PlaceResultHolder> results, final String tag, final NewSearch newSearch, final String name, final String address, int radiusTag) {

        Location originLocation = new Location("origin");
        originLocation.setLongitude(origin.longitude);
        originLocation.setLatitude(origin.latitude);

        Location location = new Location(tag);
        location.setLatitude(newSearch.getGeometry().getLat());
        location.setLongitude(newSearch.getGeometry().getLon());

        // The row uses the constructor that carries the NewSearch itself, instead of a place ID.
        results.add(new PlacesArrayAdapter.PlaceResultHolder(name, address + " \u2022 " + ((originLocation.distanceTo(location) < 400.0F) ? getContext().getString(radiusTag) : AppUtils.distanceIntoString(getContext(), Double.valueOf(originLocation.distanceTo(location)))), newSearch, 1));
    }

    public void isFuel(boolean fuel) {
        this.fuel = fuel;
    }

    /**
     * Redraws the home/work block and the history list from the current profile. When type is
     * empty this uses getView(), so it needs the view to exist.
     */
    public void refreshSearchHistoryListView() {

        setUpHOmeAndWork();
        setSearchHistoryListView();
    }

    /**
     * Chooses the profile's park or fuel history list; any other type gets an empty list. The
     * caller has already checked that the profile is not null.
     */
    private SearchHistoryViewAdapter getNewSearchHistoryArrayAdapter(){
        SearchHistoryViewAdapter searchHistoryViewAdapter;
        switch (searchHistoryType) {
            case "park":
                searchHistoryViewAdapter = new SearchHistoryViewAdapter(DataStorage.DRIVER_PROFILE.getParkSearchHistory(), activity, searchHistoryType);
                break;
            case "fuel":
                searchHistoryViewAdapter = new SearchHistoryViewAdapter(DataStorage.DRIVER_PROFILE.getFuelSearchHistory(), activity, searchHistoryType);
                break;
            default:
                searchHistoryViewAdapter = new SearchHistoryViewAdapter(new ArrayList<>(), activity, searchHistoryType);
                break;
        }

        return searchHistoryViewAdapter;
    }

    /**
     * A missing profile, missing settings, a null flag or an unknown search type all count as
     * "history off".
     */
    private boolean isSearchHistoryAllowed(){

        if (DataStorage.DRIVER_PROFILE == null || DataStorage.DRIVER_PROFILE.getNonOsSettings() == null) {
            return false;
        }

        switch (searchHistoryType) {
            case "park":
                return DataStorage.DRIVER_PROFILE.getNonOsSettings().getParkSearchHistory() != null ? DataStorage.DRIVER_PROFILE.getNonOsSettings().getParkSearchHistory() : false;
            case "fuel":
                return DataStorage.DRIVER_PROFILE.getNonOsSettings().getFuelSearchHistory() != null ? DataStorage.DRIVER_PROFILE.getNonOsSettings().getFuelSearchHistory() : false;
            default:
                return false;
        }

    }

    /**
     * Shows whether history storage is on or off for park or fuel, and hides the label for other
     * types or when there are no profile settings. A null flag shows the "disabled" text. The
     * method runs only once the view exists.
     */
    private void showRelatedSearchHistoryText(){
        if (getView() != null) {
            TextView textView = getView().findViewById(R.id.twGeneralSearchHistory);

            if (textView != null) {
                textView.setVisibility(View.GONE);

                if (DataStorage.DRIVER_PROFILE == null || DataStorage.DRIVER_PROFILE.getNonOsSettings() == null) {
                    return;
                }

                switch (searchHistoryType) {
                    case "park":
                        if (Boolean.TRUE.equals(DataStorage.DRIVER_PROFILE.getNonOsSettings().getParkSearchHistory()) && getView() != null) {
                            textView.setText(getResources().getString(R.string.park_search_history_enabled));
                        } else {
                            textView.setText(getResources().getString(R.string.park_search_history_disabled));
                        }
                        textView.setVisibility(View.VISIBLE);
                        break;
                    case "fuel":
                        if (Boolean.TRUE.equals(DataStorage.DRIVER_PROFILE.getNonOsSettings().getFuelSearchHistory()) && getView() != null) {
                            textView.setText(getResources().getString(R.string.fuel_search_history_enabled));
                        } else {
                            textView.setText(getResources().getString(R.string.fuel_search_history_disabled));
                        }
                        textView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        textView.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * This activity is used for the confirmation alert and the autocomplete adapter, so it must be
     * set before the first pick or query.
     */
    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns this fragment; the history tap and the home tap call dismiss on it.
     */
    private PlacePickerFragment getInstance() {
        return this;
    }
}
