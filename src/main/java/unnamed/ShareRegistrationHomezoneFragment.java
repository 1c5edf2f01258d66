/*
 * Runs a registration screen where the user picks a home zone: a point on a Google map with a
 * radius circle and marker around it. Typing in the location input sends Places autocomplete
 * queries, whose predictions fill a suggestion list, and choosing a prediction fetches that
 * place's ID, name and coordinates. When the map becomes ready, the screen requests the stored
 * home zone from RemoteApi; separate RemoteApi calls create or update a zone from an int radius
 * and coordinates. The map, zone, radius, marker and circle live in fields shared by every step,
 * and public static accessors expose them to code outside the class.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextInputEditText;
import com.obvetix.uikit.controls.widgets.CustomTextView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

public final class ShareRegistrationHomezoneFragment extends BaseShareRegistrationFragment implements OnMapReadyCallback {
   /**
    * Holds the factory for new instances; the byte argument only selects a constructor that
    * delegates to the private one.
    */
   public static final ShareRegistrationHomezoneFragment.Companion Companion = new ShareRegistrationHomezoneFragment.Companion((byte) 0);
   /**
    * Null until onMapReady receives the map, so every map call below checks it first.
    */
   private GoogleMap googleMap;
   /**
    * The zone being edited; drawing only happens when it is non-null and isValid() holds.
    */
   private HomeZone homeZone;
   private Marker marker;
   private Circle radiusCircle;
   /**
    * Set at the end of the first onMapReady, so a second callback neither restyles the map nor
    * fetches the zone again.
    */
   private boolean initializedMap;
   private PlaceSuggestionsAdapter placeSuggestionsAdapter;
   private RegistrationProcessViewModel shareRegistrationProcessViewModel;
   private ShareRegistrationHomezoneFragment.LocationTextChangeListener onChangeListener;
   /**
    * Maps view ids to views found under the current root view; it must be emptied when that view
    * is destroyed.
    */
   private HashMap<Integer, View> _$_findViewCache;
   /**
    * Radius of the circle in metres, the unit Google Maps circles use; 100 until changed through
    * setRadius.
    */
   private double radius = 100.0;
   private ShareRegistrationHomezoneFragment.UserHomeZoneStatus userHomeZoneStatus = ShareRegistrationHomezoneFragment.UserHomeZoneStatus.Undefined;

   /**
    * Exposes the private status to code outside the class, which has no other way to read it.
    */
   public static final ShareRegistrationHomezoneFragment.UserHomeZoneStatus getUserHomeZoneStatus(ShareRegistrationHomezoneFragment fragment) {
      return fragment.userHomeZoneStatus;
   }

   /**
    * Only stores the value; the circle on the map keeps its old size until updateDrawHomeZone
    * applies it.
    */
   public static final void setRadius(ShareRegistrationHomezoneFragment fragment, double radius) {
      fragment.radius = radius;
   }

   public static final void setHomeZone(ShareRegistrationHomezoneFragment fragment, HomeZone homeZone) {
      fragment.homeZone = homeZone;
   }

   public static final void setUserHomeZoneStatus(ShareRegistrationHomezoneFragment fragment, ShareRegistrationHomezoneFragment.UserHomeZoneStatus status) {
      fragment.userHomeZoneStatus = status;
   }

   /**
    * Gives outside code access to the private camera move, including the zoom chosen from the
    * circle radius and the disabled next button.
    */
   public static final void moveMapCameraTo(ShareRegistrationHomezoneFragment fragment, LatLng latLng) {
      fragment.moveMapCameraTo(latLng);
   }

   public static final HomeZone getHomeZone(ShareRegistrationHomezoneFragment fragment) {
      return fragment.homeZone;
   }

   public static final double getRadius(ShareRegistrationHomezoneFragment fragment) {
      return fragment.radius;
   }

   public static final GoogleMap getGoogleMap(ShareRegistrationHomezoneFragment fragment) {
      return fragment.googleMap;
   }

   public static final PlaceSuggestionsAdapter getPlaceSuggestionsAdapter(ShareRegistrationHomezoneFragment fragment) {
      return fragment.placeSuggestionsAdapter;
   }

   public static final ShareRegistrationHomezoneFragment.LocationTextChangeListener getOnChangeListener(ShareRegistrationHomezoneFragment fragment) {
      return fragment.onChangeListener;
   }

   public static final Circle getRadiusCircle(ShareRegistrationHomezoneFragment fragment) {
      return fragment.radiusCircle;
   }

   public static final RegistrationProcessViewModel getShareRegistrationProcessViewModel(ShareRegistrationHomezoneFragment fragment) {
      return fragment.shareRegistrationProcessViewModel;
   }

   @Override
   public final void initialize(Context context, Bundle savedInstanceState) {
      super.initialize(context, savedInstanceState);
      SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.google_map);
      if (mapFragment != null) {
         mapFragment.getMapAsync(this);
      }

      ViewModel viewModel = ViewModelProviders.of(getActivity()).get(RegistrationProcessViewModel.class);
      this.shareRegistrationProcessViewModel = (RegistrationProcessViewModel) viewModel;
      this.onChangeListener = new ShareRegistrationHomezoneFragment.LocationTextChangeListener(context, (response, text) -> {
         onInputCountryChangeListener(this, response, text);
         return Unit.INSTANCE;
      });
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Bundle arguments = getArguments();
      // Missing arguments count as false; Companion.newInstance always sets the flag to true.
      if (arguments != null ? arguments.getBoolean("ARG_STANDALONE") : false) {
         RelativeLayout rootView = (RelativeLayout) findCachedView(AppResourceIds.Ids.rootView);
         ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
         ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams
               ? (ViewGroup.MarginLayoutParams) layoutParams : null;
         // Only margin layout params have a top margin, so other param types leave the layout
         // unchanged.
         if (marginParams != null) {
            marginParams.topMargin = 0;
            RelativeLayout rootViewToUpdate = (RelativeLayout) findCachedView(AppResourceIds.Ids.rootView);
            rootViewToUpdate.setLayoutParams(marginParams);
         }
      }

      ((SeekBar) findCachedView(AppResourceIds.Ids.range_slider)).setOnSeekBarChangeListener(new RangeSliderListener(this));
      // The adapter starts with an empty list; onInputCountryChangeListener replaces it with
      // predictions.
      List suggestions = (List) EmptyList.INSTANCE;
      Function2<String, String, Unit> onPlaceSelected = new PlaceSelectListener(this);
      this.placeSuggestionsAdapter = new PlaceSuggestionsAdapter(suggestions, onPlaceSelected);
      RecyclerView suggestionList = (RecyclerView) findCachedView(AppResourceIds.Ids.suggestion_list);
      suggestionList.setLayoutManager(new LinearLayoutManager(getContext()));
      RecyclerView suggestionListForAdapter = (RecyclerView) findCachedView(AppResourceIds.Ids.suggestion_list);
      suggestionListForAdapter.setAdapter(this.placeSuggestionsAdapter);
      // Places must be initialized before any client is created, both here and in the text
      // watcher; the check stops a second initialization.
      if (!Places.isInitialized()) {
         Places.initialize(getContext(), "YOUR_PLACES_API_KEY", Locale.US);
      }

      CustomTextInputEditText locationInput = (CustomTextInputEditText) findCachedView(AppResourceIds.Ids.nationality_holder_input);
      locationInput.addTextChangedListener(this.onChangeListener);
      ((ImageView) findCachedView(AppResourceIds.Ids.current_position)).setOnClickListener(new CurrentPositionClickListener(this));
      ((CustomButton) findCachedView(AppResourceIds.Ids.next)).setOnClickListener(new NextClickListener(this));
      CustomTextInputEditText locationInputForHint = (CustomTextInputEditText) findCachedView(AppResourceIds.Ids.nationality_holder_input);
      locationInputForHint.setHint(LanguageUtils.translateKey(getContext(), getString(R.string.location_input_for_hint_hint)));
   }

   @Override
   public final void onMapReady(GoogleMap map) {
      if (this.initializedMap) {
         return;
      }

      // Loading the style resource needs a live activity as its context; without one the style
      // step is skipped, but the map is still stored below only when the activity exists.
      if (getActivity() != null) {
         try {
            this.googleMap = map;
            if (this.googleMap != null) {
               this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.map_style));
            }
         } catch (Resources.NotFoundException ignored) {
            // the map keeps its default style
         }
      }

      if (this.googleMap != null) {
         this.googleMap.clear();
      }

      if (this.googleMap != null) {
         UiSettings uiSettings = this.googleMap.getUiSettings();
         if (uiSettings != null) {
            uiSettings.setMapToolbarEnabled(false);
         }
      }

      if (this.googleMap != null) {
         this.googleMap.setPadding(10, 10, 10, 10);
      }

      // Runs even when googleMap stayed null, because the request does not depend on the map.
      RemoteApi.getHomeZone(getContext(), getRequestId(), new ConfigCallback(this));
      this.initializedMap = true;
   }

   /**
    * The circle takes this.radius at creation time; later changes reach it only through setRadius
    * in updateDrawHomeZone. Returns null when no map is ready, and callers store that null.
    */
   private final Circle createMapRangeCircle(LatLng latLng) {
      CircleOptions options = new CircleOptions().center(latLng).radius(this.radius);
      CircleOptions withFirstColor = options.strokeColor(ContextCompat.getColor(getContext(), R.color.home_zone_fill));
      CircleOptions withSecondColor = withFirstColor.fillColor(ContextCompat.getColor(getContext(), R.color.accent));
      CircleOptions circleOptions = withSecondColor.strokeWidth(getContext().getResources().getDimension(R.dimen.map_circle_stroke_width));
      if (this.googleMap != null) {
         return this.googleMap.addCircle(circleOptions);
      }
      return null;
   }

   /**
    * Markers need a bitmap icon, so the vector or other drawable is first drawn onto an ARGB_8888
    * bitmap of its own intrinsic size. Bitmap.createBitmap throws when either size is not
    * positive, so the drawable must report a real intrinsic width and height. Returns null without
    * a map.
    */
   private final Marker createMapMarker(LatLng latLng) {
      MarkerOptions options = new MarkerOptions().position(latLng);
      Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_marker_home_zone);
      Canvas canvas = new Canvas();
      Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
            Bitmap.Config.ARGB_8888);
      canvas.setBitmap(bitmap);
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      drawable.draw(canvas);
      BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmap);
      MarkerOptions markerOptions = options.icon(icon);
      if (this.googleMap != null) {
         return this.googleMap.addMarker(markerOptions);
      }
      return null;
   }

   /**
    * Worked zoom: the level is 16 minus log2(radius/200), so a 200 m circle gives 16, a 400 m
    * circle 15, and a 100 m circle 17. Each doubling of the radius thus zooms out one level.
    */
   private final void moveMapCameraTo(LatLng latLng) {
      if (this.googleMap != null) {
         Circle circle = this.radiusCircle;
         // zoom level that keeps the whole radius circle in view, 15 when no circle is drawn
         CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng,
               (float) (circle != null ? 16.0 - Math.log(circle.getRadius() / 200.0) / Math.log(2.0) : 15.0));
         // The next button stays disabled while the camera moves. Both onFinish and onCancel turn
         // it back on.
         CustomButton nextButton = (CustomButton) findCachedView(AppResourceIds.Ids.next);
         // Disabling the button before the animation starts keeps the user from moving on while
         // the camera is still changing.
         nextButton.setEnabled(false);
         if (this.googleMap != null) {
            this.googleMap.animateCamera(cameraUpdate, new GoogleMap.CancelableCallback() {
               @Override
               public final void onFinish() {
                  CustomButton button = (CustomButton) ShareRegistrationHomezoneFragment.this.findCachedView(AppResourceIds.Ids.next);
                  button.setEnabled(true);
               }

               @Override
               public final void onCancel() {
                  CustomButton button = (CustomButton) ShareRegistrationHomezoneFragment.this.findCachedView(AppResourceIds.Ids.next);
                  // Unlike onFinish, this checks for null, because findCachedView returns null
                  // once the fragment has no view.
                  if (button != null) {
                     button.setEnabled(true);
                  }
               }
            });
         }
      }
   }

   /**
    * The adapter gets the new predictions even when the holder view is gone. The list is hidden
    * when there are no predictions or the text is empty. For example, clearing the input hides the
    * list even if the response for the empty text had results.
    */
   public static final void onInputCountryChangeListener(ShareRegistrationHomezoneFragment fragment, FindAutocompletePredictionsResponse response, String text) {
      PlaceSuggestionsAdapter adapter = fragment.placeSuggestionsAdapter;
      List<AutocompletePrediction> autocompletePredictions = response.getAutocompletePredictions();
      adapter.setSuggestions(autocompletePredictions, text);
      FrameLayout suggestionListHolder = (FrameLayout) fragment.findCachedView(AppResourceIds.Ids.suggestion_list_holder);
      if (suggestionListHolder == null) {
         return;
      }
      suggestionListHolder.setVisibility(response.getAutocompletePredictions().size() == 0
            || text.length() == 0 ? View.GONE : View.VISIBLE);
   }

   /**
    * Adds a new circle and marker at the zone's coordinates, then centres the camera on them.
    * Nothing happens while the map is missing or the zone is absent or invalid.
    */
   public static final void drawHomeZone(ShareRegistrationHomezoneFragment fragment) {
      HomeZone zone = fragment.homeZone;
      if (zone != null && zone.isValid() && fragment.googleMap != null) {
         LatLng latLng = new LatLng(fragment.homeZone.getLatitude(), fragment.homeZone.getLongitude());
         fragment.radiusCircle = fragment.createMapRangeCircle(latLng);
         fragment.marker = fragment.createMapMarker(latLng);
         fragment.moveMapCameraTo(latLng);
      }
   }

   /**
    * Converts the radius into the customer's mileage unit and truncates it to an int before
    * building the label. For example, a converted 150.9 shows as 150. The label is the translated
    * text, a space, the number, a space, and the unit text.
    */
   public static final void setRadiusText(ShareRegistrationHomezoneFragment fragment, double radius) {
      SessionManager data = SessionManager.getInstance(fragment.getContext());
      Customer customer = data.getCustomer();
      int distance = (int) Utils.convertDistance(customer.mileageUnit, (float) radius);
      SessionManager dataForUnit = SessionManager.getInstance(fragment.getContext());
      Customer customerForUnit = dataForUnit.getCustomer();
      String unit = Utils.getDistanceUnit(customerForUnit.mileageUnit);
      String label = LanguageUtils.translateKey(fragment.getContext(), fragment.getString(R.string.share_registration_homezone_label)) + " " + distance + " " + unit;
      CustomTextView radiusLabel = (CustomTextView) fragment.findCachedView(AppResourceIds.Ids.radius_label);
      radiusLabel.setText(label);
   }

   /**
    * Google Maps keeps one camera-idle listener, so calling this again replaces the previous one.
    * Without a map it does nothing.
    */
   public static final void createMapDragListener(ShareRegistrationHomezoneFragment fragment) {
      GoogleMap map = fragment.googleMap;
      if (map != null) {
         map.setOnCameraIdleListener(new MapDragListener(fragment));
      }
   }

   /**
    * Without location permission this silently does nothing; with it, the last known location is
    * passed to the listener asynchronously.
    */
   public static final void setCurrentPosition(ShareRegistrationHomezoneFragment fragment) {
      if (Utils.hasLocationPermission(fragment.getContext())) {
         LocationHelper.requestLastLocation(fragment.getActivity(), new CurrentPositionListener(fragment));
      }
   }

   /**
    * Moves the existing circle and marker to the zone's coordinates and applies the current
    * radius. It does this only when the zone is valid and the map, marker and circle all exist,
    * and it returns null otherwise. Unlike drawHomeZone, it adds no shapes and leaves the camera
    * where it is.
    */
   public static final LatLng updateDrawHomeZone(ShareRegistrationHomezoneFragment fragment) {
      HomeZone zone = fragment.homeZone;
      if (zone != null && zone.isValid() && fragment.googleMap != null && fragment.marker != null && fragment.radiusCircle != null) {
         LatLng latLng = new LatLng(fragment.homeZone.getLatitude(), fragment.homeZone.getLongitude());
         Circle circle = fragment.radiusCircle;
         if (circle != null) {
            circle.setRadius(fragment.radius);
         }
         Circle circleToMove = fragment.radiusCircle;
         if (circleToMove != null) {
            circleToMove.setCenter(latLng);
         }
         Marker currentMarker = fragment.marker;
         if (currentMarker != null) {
            currentMarker.setPosition(latLng);
         }
         return latLng;
      }
      return null;
   }

   /**
    * A new Places client is created for each selection and asks only for ID, name and coordinates.
    * The result goes to the listener together with the name the user picked. Failures have no
    * listener, so they change nothing.
    */
   public static final void onSetPlaceFromList(ShareRegistrationHomezoneFragment fragment, String placeID, String name) {
      PlacesClient client = Places.createClient(fragment.getContext());
      FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeID,
            Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG));
      client.fetchPlace(request).addOnSuccessListener(new PlaceFetchedListener(fragment, name));
   }

   /**
    * Creates and initializes a zone only when none exists, and adds a circle or marker at the
    * address only where one is missing. It does not copy the address coordinates into the zone.
    */
   public static final void setupHomeZoneAndRadiusByAddress(ShareRegistrationHomezoneFragment fragment, Address result) {
      if (fragment.homeZone == null) {
         fragment.homeZone = new HomeZone();
         HomeZone zone = fragment.homeZone;
         if (zone != null) {
            zone.initialize();
         }
      }

      if (fragment.radiusCircle == null) {
         fragment.radiusCircle = fragment.createMapRangeCircle(new LatLng(result.getLatitude(), result.getLongitude()));
      }

      if (fragment.marker == null) {
         fragment.marker = fragment.createMapMarker(new LatLng(result.getLatitude(), result.getLongitude()));
      }
   }

   /**
    * The radius is sent as an int, so callers round or truncate the double radius first; the
    * request id ties the call to this registration.
    */
   public static final void createHomeZone(ShareRegistrationHomezoneFragment fragment, int radius, double latitude, double longitude) {
      RemoteApi.createHomeZone(fragment.getContext(), radius, latitude, longitude, fragment.getRequestId(), new CreateHomeZoneCallback(fragment));
   }

   public static final void updateHomezone(ShareRegistrationHomezoneFragment fragment, int radius, double latitude, double longitude) {
      RemoteApi.updateHomeZone(fragment.getContext(), radius, latitude, longitude, fragment.getRequestId(), new UpdateHomeZoneCallback(fragment));
   }

   @Override
   public final View findCachedView(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap<>();
      }

      View view = this._$_findViewCache.get(id);
      if (view == null) {
         View root = getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   @Override
   public final void clearViewCache() {
      HashMap<Integer, View> cache = this._$_findViewCache;
      if (cache != null) {
         cache.clear();
      }
   }

   @Override
   public final int getLayoutRes() {
      return R.layout.fragment_share_registration_homezone;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      clearViewCache();
   }

   /**
    * Starts as Undefined in every new fragment and changes only through setUserHomeZoneStatus.
    */
   enum UserHomeZoneStatus {
      Defined,
      Undefined
   }

   /**
    * Sends an address-only autocomplete request for every text change. It passes a response on
    * only when it matches the newest text, so slow replies for older text cannot overwrite newer
    * results.
    */
   static final class LocationTextChangeListener implements TextWatcher {
      private final Context context;
      final Function2<FindAutocompletePredictionsResponse, String, Unit> onChange;
      private String latestQuery;

      public LocationTextChangeListener(Context context, Function2<? super FindAutocompletePredictionsResponse, ? super String, Unit> onChange) {
         this.context = context;
         this.onChange = (Function2<FindAutocompletePredictionsResponse, String, Unit>) onChange;
      }

      @Override
      public final void onTextChanged(CharSequence s, int start, int before, int count) {
         PlacesClient client = Places.createClient(this.context);
         AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
         FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
               .setTypeFilter(TypeFilter.ADDRESS).setSessionToken(token).setQuery(String.valueOf(s)).build();
         final String query = String.valueOf(s);
         // Written before the request is sent, so a reply compared against it later knows whether
         // newer text has arrived in the meantime.
         this.latestQuery = query;
         client.findAutocompletePredictions(request).addOnSuccessListener(new OnSuccessListener<FindAutocompletePredictionsResponse>() {
            @Override
            public final void onSuccess(FindAutocompletePredictionsResponse response) {
               // For example, typing "ab" then "abc" sends two requests; if the reply for "ab"
               // arrives last, it is dropped here.
               if (!query.equals(LocationTextChangeListener.this.latestQuery)) {
                  return;
               }
               LocationTextChangeListener.this.onChange.invoke(response, query);
            }
         });
      }

      @Override
      public final void afterTextChanged(Editable s) {
      }

      @Override
      public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }

      /**
       * Fragments made here always have ARG_STANDALONE set, so onViewCreated removes the root
       * view's top margin.
       */
      public static Fragment newInstance() {
         ShareRegistrationHomezoneFragment fragment = new ShareRegistrationHomezoneFragment();
         Bundle bundle = new Bundle();
         bundle.putBoolean("ARG_STANDALONE", true);
         fragment.setArguments(bundle);
         return fragment;
      }
   }
}
