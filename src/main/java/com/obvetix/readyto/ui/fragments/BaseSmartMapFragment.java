/*
 * Shows a Google map with two or three toggle buttons that move the camera to the user's position,
 * a car position or a home zone, and draws those items as circles and markers. The map arrives
 * asynchronously through onMapReady; until then googleMap is null and refreshMap and moveCamera do
 * nothing, so state given to the setters is only stored and gets drawn once the map is ready.
 * Location comes from a LocationViewModel observed after fine location is granted and location is
 * enabled. Each change clears the map and redraws everything from the fields.
 */
package com.obvetix.readyto.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import unnamed.LanguageUtils;
import unnamed.LocationViewModel;
import unnamed.LocationViewModelFactory;
import unnamed.PermissionFragment;
import unnamed.ProfileDto;
import unnamed.TripRecord;

public class BaseSmartMapFragment extends PermissionFragment implements OnMapReadyCallback
{
    public static final String TAG = BaseSmartMapFragment.class.getSimpleName();

    /**
     * Each button type carries the drawable that is set on the button showing it.
     */
    public enum MapButtonType
    {
        LOCATION(R.drawable.ic_map_button_location),
        CAR_LOCATION(R.drawable.ic_map_button_car),
        HOME_ZONE(R.drawable.ic_map_button_home_zone);

        private final int iconSelector;

        MapButtonType(int iconSelector)
        {
            this.iconSelector = iconSelector;
        }
    }

    /**
     * Stays null until startLocationUpdates runs with location enabled; useLastKnownLocation does
     * nothing while it is null.
     */
    LocationViewModel locationViewModel;

    @BindView(R.id.button1) protected ImageButton button1;
    @BindView(R.id.button2) protected ImageButton button2;
    @BindView(R.id.button3) protected ImageButton button3;

    private GoogleMap googleMap;
    /**
     * Holds only the visible buttons, in screen order; selecting and enabling go through this list
     * and match buttons by their tag.
     */
    private List<ImageButton> mapButtons = new ArrayList<>();

    private TripRecord homeZone;
    private TripRecord carLocation;

    /**
     * Last known position, updated on every fix; onMapReady uses it to center the camera when a
     * fix came before the map.
     */
    public LatLng currentLatLng;
    public ProfileDto markerState;

    /**
     * Set by whichever of onMapReady or the first fix moves the camera first, so automatic
     * centering happens once per fragment instance.
     */
    private boolean initialCameraSet = false;

    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_base_smart_map;
    }

    @Override
    public void initialize(final Context context, final Bundle savedInstanceState)
    {
        // getMapAsync calls onMapReady later, so nothing can be drawn at this point.
        SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment);
        if(fragment != null)
        {
            fragment.getMapAsync(this);
        }
        else
        {
            Log.e(TAG, "Missing map fragment, please include BaseSmartMapFragment layout to yours fragment layout");
        }

        BaseSmartMapFragment.MapButtonType[] mapButtons = getMapButtonTypes();
        // Two types use button1 and button3 and hide button2; three fill all buttons in order.
        // With the default types, button1 gets LOCATION, button2 HOME_ZONE and button3
        // CAR_LOCATION. Any other count leaves every button untagged and out of mapButtons, so
        // clicks on them return early.
        if(mapButtons.length >= 2 && mapButtons.length <= 3)
        {
            button1.setTag(mapButtons[0]);
            button1.setImageResource(mapButtons[0].iconSelector);
            this.mapButtons.add(button1);
            if(mapButtons.length == 2)
            {
                button2.setVisibility(View.GONE);

                button3.setTag(mapButtons[1]);
                button3.setImageResource(mapButtons[1].iconSelector);
                this.mapButtons.add(button3);
            }
            else
            {
                button2.setTag(mapButtons[1]);
                button2.setImageResource(mapButtons[1].iconSelector);

                button3.setTag(mapButtons[2]);
                button3.setImageResource(mapButtons[2].iconSelector);
                this.mapButtons.add(button2);
                this.mapButtons.add(button3);
            }
        }
        else
        {
            Log.e(TAG, "initializeMapButtons: Wrong number of buttons");
        }

        // If LOCATION is not among the types, no button ends up selected.
        selectButton(BaseSmartMapFragment.MapButtonType.LOCATION);
    }

    /**
     * Subclasses override this to choose their buttons; the array must hold two or three types,
     * and the first goes on button1.
     */
    protected BaseSmartMapFragment.MapButtonType[] getMapButtonTypes()
    {
        return new BaseSmartMapFragment.MapButtonType[]{BaseSmartMapFragment.MapButtonType.LOCATION, BaseSmartMapFragment.MapButtonType.HOME_ZONE, BaseSmartMapFragment.MapButtonType.CAR_LOCATION};
    }

    /**
     * Top and bottom map padding in pixels, applied once in onMapReady; the map places its camera
     * center and controls inside the padded area.
     */
    protected int getPaddingTop()
    {
        return 0;
    }

    protected int getPaddingBottom()
    {
        return 0;
    }

    @Override
    public final int getMaxRetries()
    {
        return 1;
    }

    /**
     * Before the map is ready the value is only stored, and the refreshMap call in onMapReady
     * draws it later.
     */
    public final void setHomeZone(TripRecord homeZone)
    {
        this.homeZone = homeZone;

        refreshMap();
    }

    public final void setCarLocation(TripRecord carLocation)
    {
        this.carLocation = carLocation;

        refreshMap();
    }

    public final void setMarkerState(ProfileDto markerState)
    {
        this.markerState = markerState;

        refreshMap();
    }

    /**
     * Changes the stored ProfileDto object in place and redraws; with no markerState set the call
     * does nothing. A null homeZone keeps the current homeZoneActive value, so a caller can update
     * only the location flag.
     */
    public final void updateMarkerState(boolean active, Boolean homeZone)
    {
        if(markerState != null)
        {
            markerState.locationActive = active;
            if(homeZone != null)
            {
                markerState.homeZoneActive = homeZone;
            }

            refreshMap();
        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap)
    {
        // googleMap is stored only while the fragment has an activity; without one the field stays
        // null, so refreshMap and the camera move below do nothing.
        if(getActivity() != null)
        {
            try
            {
                this.googleMap = googleMap;

                // A style that fails to parse or cannot be found is only logged, and the map keeps
                // its default look.
                boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.map_style));
                if(!success)
                {
                    Log.e(TAG, "Style parsing failed.");
                }
            }
            catch(Resources.NotFoundException e)
            {
                Log.e(TAG, "Can't find style. Error: ", e);
            }
        }

        // The built-in location button and toolbar are turned off; the fragment's own buttons move
        // the camera instead.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        googleMap.getUiSettings().setMapToolbarEnabled(false);

        googleMap.setPadding(0, getPaddingTop(), 0, getPaddingBottom());

        refreshMap();

        // Covers a fix that arrived before the map: the camera then centers here instead of in
        // onLocationChanged.
        if(!initialCameraSet && currentLatLng != null && this.googleMap != null)
        {
            moveCamera(currentLatLng);
            initialCameraSet = true;
        }
    }

    @OnClick({R.id.button1, R.id.button2, R.id.button3})
    void onMapButtonClicked(final View view)
    {
        // Buttons without a type tag, which happens when getMapButtonTypes returned a wrong count,
        // are ignored.
        if(!(view.getTag() instanceof BaseSmartMapFragment.MapButtonType))
        {
            return;
        }

        switch((BaseSmartMapFragment.MapButtonType) view.getTag())
        {
            case LOCATION:
                selectCurrentLocation();
                break;
            case CAR_LOCATION:
                // When no car location is known, a message dialog is shown instead; without a
                // context neither happens and the selection is left unchanged.
                if(showCarLocation() || getContext() == null)
                {
                    break;
                }

                MessageDialog.showMessage(getChildFragmentManager(), LanguageUtils.translateResource(getContext(), R.string.base_smart_map_message_3));
                break;
            case HOME_ZONE:
                // A home zone counts only when it is set and completed; otherwise a message is
                // shown in the same way.
                if(showHomeZone() || getContext() == null)
                {
                    break;
                }

                MessageDialog.showMessage(getChildFragmentManager(), LanguageUtils.translateResource(getContext(), R.string.base_smart_map_message_2));
                break;
        }
    }

    /**
     * Selects the LOCATION button even when no location is cached yet; in that case the camera
     * does not move.
     */
    public final void selectCurrentLocation()
    {
        selectButton(BaseSmartMapFragment.MapButtonType.LOCATION);
        useLastKnownLocation();
    }

    private void selectButton(BaseSmartMapFragment.MapButtonType type)
    {
        for(ImageButton button : mapButtons)
        {
            // Comparing by identity is enough because each enum constant is a single instance;
            // every button with a different tag is deselected.
            boolean isSelected = (button.getTag() instanceof BaseSmartMapFragment.MapButtonType) && button.getTag() == type;
            button.setSelected(isSelected);
        }
    }

    protected final void setButtonEnabled(MapButtonType type, boolean isEnabled)
    {
        for(ImageButton button : mapButtons)
        {
            // Stops at the first button with this type; a type that is not shown is ignored.
            if((button.getTag() instanceof BaseSmartMapFragment.MapButtonType) && button.getTag() == type)
            {
                button.setEnabled(isEnabled);
                break;
            }
        }
    }

    public final void requestLocationAccess()
    {
        // With fine location already granted, updates start at once; otherwise the
        // PermissionFragment check runs.
        if(isPermissionGranted("android.permission.ACCESS_FINE_LOCATION"))
        {
            startLocationUpdates();
        }
        else
        {
            startPermissionCheck();
        }
    }

    /**
     * Returns false without touching the camera or the selection when no car location is set,
     * leaving the message to the caller.
     */
    protected final boolean showCarLocation()
    {
        if(carLocation != null)
        {
            LatLng latLng = new LatLng(carLocation.latitude, carLocation.longitude);
            moveCamera(latLng);
            selectButton(BaseSmartMapFragment.MapButtonType.CAR_LOCATION);
            return true;
        }

        return false;
    }

    protected final boolean showHomeZone()
    {
        // Uses the same completed check as drawHomeZone, so the camera only goes to a zone that is
        // also drawn.
        if(homeZone != null && homeZone.completed)
        {
            LatLng latLng = new LatLng(homeZone.latitude, homeZone.longitude);
            moveCamera(latLng);
            selectButton(BaseSmartMapFragment.MapButtonType.HOME_ZONE);
            return true;
        }

        return false;
    }

    @Override
    public final String[] getPermissions()
    {
        // From Android Q on, background location is a separate permission, so it is requested
        // together with fine location there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            return new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"};
        }

        return new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    }

    @Override
    public final void showRationale(PermissionFragment.RationaleListener listener)
    {
        // The rationale is accepted at once without showing anything; when the fragment has no
        // activity, the listener is never called.
        if(getActivity() != null)
        {
            listener.onRationaleConfirmed();
        }
    }

    @Override
    public final void onPermissionsDenied()
    {
        // Fine location is checked again because the denial may concern only background location;
        // with fine granted and background refused, for example, updates still start.
        if(isPermissionGranted("android.permission.ACCESS_FINE_LOCATION"))
        {
            startLocationUpdates();
        }
        else
        {
            disableLocationButton();
        }
    }

    /**
     * Subclasses may override this to react in another way when fine location is refused.
     */
    protected void disableLocationButton()
    {
        setButtonEnabled(BaseSmartMapFragment.MapButtonType.LOCATION, false);
    }

    private void startLocationUpdates()
    {
        // requireNonNull throws when the fragment is detached, and getViewLifecycleOwner below
        // needs an existing view, so this must be called while the fragment's view exists.
        if(Utils.isLocationEnabled(Objects.requireNonNull(getContext())))
        {
            LocationViewModelFactory factory = new LocationViewModelFactory(getContext());
            // ViewModelProviders scopes the view model to this fragment, so a second call reuses
            // the same instance and its cached location.
            this.locationViewModel = ViewModelProviders.of(this, factory).get(LocationViewModel.class);

            // Observing with the view's lifecycle stops updates when the view is destroyed;
            // LiveData also delivers a location it already holds right away.
            locationViewModel.locationData.observe(getViewLifecycleOwner(), this::onLocationChanged);
        }
        else
        {
            MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_dialog_info, R.string.base_smart_map_dialog_title, LanguageUtils.translateResource(getContext(), R.string.base_smart_map_message));
        }
    }

    private void onLocationChanged(final Location location)
    {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        currentLatLng = latLng;

        refreshMap();

        // Only the first fix with a ready map moves the camera. Later fixes redraw the dot without
        // moving it, so later fixes leave the user's panning in place.
        if(!initialCameraSet && googleMap != null)
        {
            moveCamera(latLng);
            initialCameraSet = true;
        }

        // Subclasses hear about every fix, not only the first.
        onLocationResolved();
    }

    private void useLastKnownLocation()
    {
        if(Utils.isLocationEnabled(Objects.requireNonNull(getContext())))
        {
            if(locationViewModel == null || getContext() == null)
            {
                return;
            }

            // Reads the latest fix cached by the LiveData; before the first fix it is null, and
            // nothing happens apart from the button selection.
            Location lastLocation = locationViewModel.locationData.getValue();
            if(lastLocation != null)
            {
                LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                currentLatLng = latLng;

                refreshMap();
                // Unlike onLocationChanged, this moves the camera every time, since it runs on
                // request through selectCurrentLocation.
                moveCamera(latLng);
                onLocationResolved();
            }
        }
        else
        {
            MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_dialog_info, R.string.base_smart_map_dialog_title, LanguageUtils.translateResource(getContext(), R.string.base_smart_map_message));
        }
    }

    /**
     * Hook for subclasses, called after each fix from the updates and after each recentering on a
     * cached location; empty by default.
     */
    protected void onLocationResolved()
    {
    }

    private void refreshMap()
    {
        Context context = getContext();
        if(context == null || googleMap == null)
        {
            return;
        }

        // clear removes every circle and marker, so all three items are redrawn from the fields on
        // each refresh, and anything else added to the map would be removed too.
        googleMap.clear();

        drawHomeZone(context);
        drawCurrentLocation(context);
        drawCarLocation(context);
    }

    private void moveCamera(LatLng latLng)
    {
        if(googleMap == null)
        {
            return;
        }

        // Jumps without animation to a fixed zoom level of 15, whatever zoom the user had before.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 15.0F);
        googleMap.moveCamera(update);
    }

    private void drawCurrentLocation(Context context)
    {
        if(currentLatLng == null || googleMap == null)
        {
            return;
        }

        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(currentLatLng);
        // The radius is in meters, so this circle covers 100 meters around the position at any
        // zoom; a stroke width of zero draws it without an outline.
        circleOptions.radius(100.0);
        circleOptions.fillColor(ContextCompat.getColor(context, R.color.current_location_fill));
        circleOptions.strokeWidth(0.0f);
        googleMap.addCircle(circleOptions);

        MarkerOptions marker = new MarkerOptions();
        marker.position(currentLatLng);
        marker.icon(drawableToDescriptor(ContextCompat.getDrawable(context, R.drawable.ic_marker_current_location)));
        // Anchoring at the middle centers the icon on the position instead of placing its bottom
        // edge there.
        marker.anchor(0.5f, 0.5f);

        googleMap.addMarker(marker);
    }

    private void drawHomeZone(Context context)
    {

        // A home zone that is not completed is neither drawn nor used for the camera.
        if(homeZone == null || !homeZone.completed || googleMap == null)
        {
            return;
        }

        LatLng homeLatLng = new LatLng(homeZone.latitude, homeZone.longitude);

        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(homeLatLng);
        // homeZone.radius is taken as meters, and the stroke width is the dimension resolved to
        // pixels.
        circleOptions.radius(homeZone.radius);
        circleOptions.fillColor(ContextCompat.getColor(context, R.color.home_zone_fill));
        circleOptions.strokeColor(ContextCompat.getColor(context, R.color.accent));
        circleOptions.strokeWidth(context.getResources().getDimension(R.dimen.map_circle_stroke_width));

        googleMap.addCircle(circleOptions);
    }

    private void drawCarLocation(Context context)
    {
        if(carLocation == null || googleMap == null)
        {
            return;
        }

        LatLng latLng = new LatLng(carLocation.latitude, carLocation.longitude);

        MarkerOptions marker = new MarkerOptions();
        marker.position(latLng);
        // The title is shown in the marker's info window when the marker is tapped.
        marker.title(carLocation.title);
        marker.icon(createMarkerIcon(context));

        googleMap.addMarker(marker);
    }

    private BitmapDescriptor createMarkerIcon(Context context)
    {
        BitmapDescriptor markerIcon;

        // Without marker state, the plain background drawable is used as it is; with state, a
        // layout is inflated and drawn into a new bitmap on every refresh. For example,
        // homeZoneActive true and locationActive false give bg_marker_home_zone with the inactive
        // state icon.
        if(markerState == null)
        {
            markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.bg_marker);
        }
        else
        {
            View markerView = LayoutInflater.from(context).inflate(R.layout.view_map_marker, null);
            ImageView backgroundIV = markerView.findViewById(R.id.backgroundIV);
            ImageView stateIV = markerView.findViewById(R.id.stateIV);

            if(markerState.homeZoneActive)
            {
                backgroundIV.setImageResource(R.drawable.bg_marker_home_zone);
            }
            else
            {
                backgroundIV.setImageResource(R.drawable.bg_marker);
            }

            if(markerState.locationActive)
            {
                stateIV.setImageResource(R.drawable.ic_marker_state_active);
            }
            else
            {
                stateIV.setImageResource(R.drawable.ic_marker_state_inactive);
            }

            Bitmap markerBitmap = viewToBitmap(markerView);
            markerIcon = BitmapDescriptorFactory.fromBitmap(markerBitmap);
        }

        return markerIcon;

    }

    private static Bitmap viewToBitmap(View view)
    {
        // UNSPECIFIED lets the inflated view take its own wrap size, since it has no parent to
        // constrain it.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);

        // A view that measures to zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // layout must run before draw; a measured view that was never laid out would draw its
        // children with no position or size.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);

        return bitmap;
    }

    private static BitmapDescriptor drawableToDescriptor(Drawable drawable)
    {
        Canvas canvas = new Canvas();
        // The drawable must report a positive intrinsic size; a drawable without one returns -1,
        // and createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

}
