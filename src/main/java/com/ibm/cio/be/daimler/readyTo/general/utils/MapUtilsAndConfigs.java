/*
 * Static helpers for the map screens: drawing polylines, launching map and navigation intents,
 * measuring distances, fitting or centring the camera, and rendering fuel and parking markers as
 * bitmaps. Each marker builder follows the same path: inflate a layout into a detached
 * LinearLayout, choose drawables and text from the colour, brand or availability and the selected,
 * auto and list flags, then measure it unconstrained, lay it out, draw it into an ARGB_8888 bitmap
 * and usually pass it through resizeMapIcons. The fuel methods share the brand lists, the name map
 * and the lowercase colour strings declared here. Nothing is kept per call; the only shared state
 * is static, and the brand lists are only read here.
 */
package com.ibm.cio.be.daimler.readyTo.general.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.auto.sdk.CarActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import androidx.core.content.ContextCompat;

public class MapUtilsAndConfigs {

    /**
     * Computed once when the class is initialised by passing fixed distances to
     * Commun.getZoomLevel. dynamicZoomAndCenterOnLocation passes metres from
     * Location.distanceBetween into the same function, so these presumably use the same unit.
     */
    public static final float ZOOMLEVEL_3500 = Commun.getZoomLevel(3500.0D);
    public static final float ZOOMLEVEL_500 = Commun.getZoomLevel(500.0D);

    public enum isOpen {
        open,
        closed,
        open24;
    }

    /**
     * Location-request constants for normal tracking. Of the three sets, this one sits between the
     * auto set (the shortest intervals and displacement) and the non-tracking set (the longest).
     * All three use the same priority value.
     */
    public static class trackingConfigs {
        public static final int LOCATION_REQUEST_INTERVAL = 2000;
        public static final int LOCATION_REQUEST_FASTEST_INTERVAL = 1000;
        public static final int LOCATION_REQUEST_PRIORITY = 102;
        public static final int LOCATION_REQUEST_MIN_DISPLACEMENT = 10;
    }

    /**
     * The shortest intervals and the smallest minimum displacement of the three constant sets.
     */
    public static class autoTrackingConfigs {
        public static final int LOCATION_REQUEST_INTERVAL = 500;
        public static final int LOCATION_REQUEST_FASTEST_INTERVAL = 500;
        public static final int LOCATION_REQUEST_PRIORITY = 102;
        public static final int LOCATION_REQUEST_MIN_DISPLACEMENT = 2;
    }

    /**
     * The longest intervals and the largest minimum displacement of the three sets, so location
     * updates arrive least often.
     */
    public static class nonTrackingConfigs {
        public static final int LOCATION_REQUEST_INTERVAL = 30000;
        public static final int LOCATION_REQUEST_FASTEST_INTERVAL = 15000;
        public static final int LOCATION_REQUEST_PRIORITY = 102;
        public static final int LOCATION_REQUEST_MIN_DISPLACEMENT = 500;

    }

    

    /**
     * The fuel marker methods match their colour argument against these exact lowercase strings.
     * Any other value, including different capitalisation such as "Green", falls through to the
     * green default.
     */
    private static final String FUEL_COLOR_GREEN = "green";
    private static final String FUEL_COLOR_YELLOW = "yellow";
    private static final String FUEL_COLOR_RED = "red";

    /**
     * The colour switches in this class compare String constants, not this enum, so an enum
     * constant must be turned into the matching lowercase string before it is passed in.
     */
    public enum FUEL_COLORS {
        Green,
        Yellow,
        Red
    }

    // only brands in this list will be shown as brand text
    private static ArrayList<String> brandNamesToView = new ArrayList<String>(Arrays.asList("bft", "agip", "shell", "avia", "aral", "total", "jet", "omv", "esso"));
    // brands in this list are shown with the capitalization from desiredFuelNames
    private static ArrayList<String> brandNamesBeautify = new ArrayList<String>(Arrays.asList("agip", "aral", "avia", "shell", "total", "jet", "omv", "esso"));

    /**
     * Keys are lowercase because every lookup uses brand.toLowerCase(). Each entry in
     * brandNamesBeautify has a key here, so the lookup cannot return null for the lists as they
     * stand. Adding a brand to that list without adding it here would make the lookup return null
     * and hide the brand text.
     */
    private static final Map<String, String> desiredFuelNames;

    static {
        // The map is filled here and then wrapped as unmodifiable, so any later put on
        // desiredFuelNames throws UnsupportedOperationException.
        Map<String, String> tempMap = new HashMap<String, String>();
        tempMap.put("agip", "Agip");
        tempMap.put("shell", "Shell");
        tempMap.put("avia", "Avia");
        tempMap.put("aral", "Aral");
        tempMap.put("total", "Total");
        tempMap.put("jet", "Jet");
        tempMap.put("omv", "OMV");
        tempMap.put("esso", "Esso");
        desiredFuelNames = Collections.unmodifiableMap(tempMap);
    }

    public static String SNIPPET_DIVIDER = "#";

    /**
     * These padding values are public and not final, so a reassignment anywhere changes them for
     * every later reader.
     */
    public static int DEFAULT_PADDING = 250;
    public static int DEFAULT_FUEL_PADDING_METERS = 5500;
    public static int DEFAULT_ROUTES_PADDING = 235;
    public static int DEFAULT_ERROR_PADDING = 550;
    public static int DEFAULT_PolyWidth = 20;

    /**
     * Adds the line to the map at once and returns the Polyline so the caller can remove or
     * restyle it later. At least one coordinate is needed for anything to be visible. A null tag
     * leaves the polyline's tag unset.
     */
    public static Polyline drawPolyline(GoogleMap controller, LatLng[] coords, int width, int color, String tag) {
        PolylineOptions pol = new PolylineOptions()
                .add(coords);
        // width and color
        pol.width(width);
        pol.color(color);
        Polyline poly = controller.addPolyline(pol);
        if (tag != null)
            poly.setTag(tag);
        // Always clickable, so the map's polyline click listener fires for every line drawn here
        // and can identify it by the tag.
        poly.setClickable(true);

        return poly;
    }

    /**
     * Opens the target point in any app that handles geo URIs. currentLatLng is not read, so only
     * latLng affects the result.
     */
    public static void makeGeoIntent(Activity activity, LatLng currentLatLng, LatLng latLng) {
        // Example: a target of 48.1, 11.5 gives "geo:48.1,11.5?q=48.1,11.5". The q part asks the
        // handling app to mark that point rather than only centre on it.
        final String url = "geo:" + latLng.latitude + "," + latLng.longitude + "?q=" + latLng.latitude + "," + latLng.longitude;
        final Intent geoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // When no installed app handles the URI, resolveActivity returns null and the method
        // returns without doing anything, instead of startActivity throwing
        // ActivityNotFoundException.
        if (geoIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(geoIntent);
        }
    }

    /**
     * Starts turn-by-turn navigation to a free-text address. activity must be an Activity or a
     * CarActivity. Any other object fails the cast in the else branch with ClassCastException.
     */
    public static void makeNavigationIntent(Object activity, String address) {
        // Encoding keeps spaces, commas and '#' in the address from breaking the URI, for example
        // "Main St 1" becomes "Main%20St%201".
        String navigationUrl = "google.navigation:q=" + Uri.encode(address);
        Intent navIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(navigationUrl));
        // The intent is limited to the maps app package and there is no resolveActivity check
        // here, so on a device without that app startActivity throws ActivityNotFoundException.
        navIntent.setPackage("com.google.android.apps.maps");
        navIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (activity instanceof Activity)
            ((Activity) activity).startActivity(navIntent);
        else
            ((CarActivity) activity).startActivity(navIntent);
    }

    /**
     * Haversine great-circle distance, returned in metres as a float. Worked example: points one
     * degree of latitude apart on the equator give dLat = 0.017453 rad, a ≈ 7.615e-5 and c ≈
     * 0.017453. That is about 69.09 miles, or about 111,170 m after the ×1609 conversion.
     */
    public static float distanceBetween2LatLngs(double lat1, double lng1, double lat2, double lng2) {
        double Radius = 3958.75; // radius of earth in miles
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        // a is the squared half-chord between the points. It ranges from 0 for identical points to
        // 1 for antipodal ones, so the sqrt(1 - a) below stays real.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // atan2 gives the central angle in radians. For small angles it stays numerically stable
        // where acos would lose precision.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // Using 1609 as metres per mile keeps the result about 0.02% below an exact mile
        // conversion.
        double dist = (Radius * c) * 1609; // convert miles to meters
        return (float) dist;
    }

    /**
     * Returns the camera's target, which is the centre of the visible map rather than the device
     * location.
     */
    public static LatLng getCurrentPositionOnMap(GoogleMap mapController) {
        return mapController.getCameraPosition().target;
    }

    /**
     * Animates the camera to fit every given point with the given padding in pixels. Despite the
     * name, nothing is returned. When both lists are null or empty, the camera does not move.
     */
    public static void getZoomLevelFromMarkersOrLatLng(GoogleMap mGoogleMap, List<Marker> routeMarkers, List<LatLng> routeMarkersLatLngs, int padding) {
        if ((routeMarkers != null && routeMarkers.size() > 0) || (routeMarkersLatLngs != null && routeMarkersLatLngs.size() > 0)) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // A non-null LatLng list takes precedence, and the markers are read only when that
            // list is null. If the LatLng list is empty while markers exist, no point is included
            // before build().
            if (routeMarkersLatLngs != null) {
                for (LatLng latLng : routeMarkersLatLngs)
                    builder.include(latLng);
            } else {
                for (Marker marker : routeMarkers)
                    builder.include(marker.getPosition());
            }

            LatLngBounds bounds = builder.build();
            // newLatLngBounds with a padding needs the map to have been laid out already. The
            // padding is in pixels, so a value such as DEFAULT_PADDING = 250 insets the bounds by
            // 250 px on each side.
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
        }
    }

    /**
     * Renders a round fuel list icon with an optional brand label. It returns null when the
     * inflater service is unavailable. color and brand must be non-null, since the String switch
     * and brand.toLowerCase() both throw NullPointerException on null.
     */
    public static Bitmap getFuelListBitmap(final Context context, String brand, String color) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout fuelMarkerLayout = new LinearLayout(context);

        // Inflating with attachToRoot = true puts the layout's views inside fuelMarkerLayout, so
        // the findViewById calls below search that detached container.
        if (inflater != null) {
            inflater.inflate(R.layout.fuel_pin_list_layout, fuelMarkerLayout, true);
        } else {
            return null;
        }

        ImageView fuelMarkerBackground = fuelMarkerLayout.findViewById(R.id.fuelMarkerBackground);
        ImageView fuelMarkerIcon       = fuelMarkerLayout.findViewById(R.id.fuelMarkerIcon);
        TextView fuelMarkerBrandText = fuelMarkerLayout.findViewById(R.id.fuelMarkerBrandText);


        // Unknown colour strings get the green circle, the same as "green".
        switch (color) {
            case FUEL_COLOR_GREEN:
                fuelMarkerBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.fuel_list_circle_green));
                break;
            case FUEL_COLOR_YELLOW:
                fuelMarkerBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.fuel_list_circle_yellow));
                break;
            case FUEL_COLOR_RED:
                fuelMarkerBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.fuel_list_circle_red));
                break;
            default:
                fuelMarkerBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.fuel_list_circle_green));
                break;
        }

        String brandName;
        // Brand names are resolved in three cases. A brand in both lists gets the display
        // spelling, so "Omv" or "OMV" gives "OMV". The one entry in the view list that is missing
        // from the beautify list keeps the caller's spelling. Any other brand gets "", which hides
        // the label.
        if(brandNamesToView.contains(brand.toLowerCase())) {
            if(brandNamesBeautify.contains(brand.toLowerCase())) {
                brandName = desiredFuelNames.get(brand.toLowerCase());
            } else {
                brandName = brand;
            }
        } else {
            brandName = "";
        }

        // The label and the generic fuel icon are shown one at a time. An empty or null name hides
        // the label and shows the icon, and a known name does the reverse. The third check repeats
        // the lookup above and never changes the outcome.
        if (brandName == null || brandName.isEmpty() || !brandNamesToView.contains(brand.toLowerCase())) {
            // hide brand text
            fuelMarkerBrandText.setVisibility(View.GONE);
            // show fuel icon
            fuelMarkerIcon.setVisibility(View.VISIBLE);
        }else{
            fuelMarkerBrandText.setText(brandName);
            // set visible
            fuelMarkerBrandText.setVisibility(View.VISIBLE);

            // hide fuel icon
            fuelMarkerIcon.setVisibility(View.GONE);
        }

        // creating bitmap to be shown as marker
        fuelMarkerLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // measure with UNSPECIFIED lets the layout take its natural content size, and layout then
        // places it at the origin. Without this pair the measured size stays 0 and draw paints
        // nothing.
        fuelMarkerLayout.layout(0, 0, fuelMarkerLayout.getMeasuredWidth(), fuelMarkerLayout.getMeasuredHeight());
        // If the content measures to zero in either dimension, createBitmap throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(fuelMarkerLayout.getMeasuredWidth(), fuelMarkerLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        fuelMarkerLayout.draw(canvas);

        return bitmap;
    }

    /**
     * Builds a fuel map marker (or a list icon) showing brand and price, scaled by resizeMapIcons.
     * It returns null when the inflater is unavailable. color and brand must be non-null. The
     * chosen layout must contain the price TextViews whenever isListIcon is false, because those
     * views are used without a null check.
     */
    public static BitmapDescriptor getFuelMarkerBitmapDescriptor(final Context context, String brand, String bigPrice, String smallPrice, String color, boolean clicked, boolean isRouteSelected, boolean isListIcon, boolean isAuto) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null)
            return null;

        LinearLayout fuelMarkerLayout = new LinearLayout(context);

        // Layout priority: isAuto wins over isListIcon. Within auto and the normal pin, clicked
        // picks the selected variant. The list layout ignores clicked.
        if (isAuto) {
            if (clicked)
                inflater.inflate(R.layout.auto_fuel_pin_selected_layout, fuelMarkerLayout, true);
            else
                inflater.inflate(R.layout.auto_fuel_pin_layout, fuelMarkerLayout, true);
        } else if (isListIcon)
            inflater.inflate(R.layout.fuel_pin_list_layout, fuelMarkerLayout, true);
        else {
            if (clicked)
                inflater.inflate(R.layout.fuel_pin_selected_layout, fuelMarkerLayout, true);
            else
                inflater.inflate(R.layout.fuel_pin_layout, fuelMarkerLayout, true);
        }

        TextView fuelMarkerMainPrice = fuelMarkerLayout.findViewById(R.id.fuelMarkerMainPrice);
        TextView fuelMarkerSubPrice = fuelMarkerLayout.findViewById(R.id.fuelMarkerSubPrice);
        ImageView fuelMarkerBackground = fuelMarkerLayout.findViewById(R.id.fuelMarkerBackground);
        ImageView fuelMarkerIcon       = fuelMarkerLayout.findViewById(R.id.fuelMarkerIcon);
        TextView fuelMarkerBrandText = fuelMarkerLayout.findViewById(R.id.fuelMarkerBrandText);


        // In each colour case the background is picked in the opposite order to the layout:
        // isListIcon is checked before isAuto. So with both flags set, the auto layout gets the
        // list circle image. Only the normal pin restyles the price text. Unknown colours fall
        // back to the green drawables.
        switch (color) {
            case FUEL_COLOR_GREEN:
                if (isListIcon)
                    fuelMarkerBackground.setImageResource(R.drawable.fuel_list_circle_green);
                else if (isAuto)
                    fuelMarkerBackground.setImageResource((clicked ? R.drawable.auto_pin_green_selected : R.drawable.auto_pin_green));
                else {
                    fuelMarkerBackground.setImageResource((clicked ? R.drawable.pin_green_selected : R.drawable.pin_green));
                    fuelMarkerMainPrice.setTextColor(Color.BLACK);
                    fuelMarkerSubPrice.setTextColor(Color.BLACK);
                    fuelMarkerMainPrice.setTextAppearance(R.style.AppHeadline3);
                    fuelMarkerSubPrice.setTextAppearance(R.style.AppBody2);
                }
                break;
            case FUEL_COLOR_YELLOW:
                if (isListIcon)
                    fuelMarkerBackground.setImageResource(R.drawable.fuel_list_circle_yellow);
                else if (isAuto)
                    fuelMarkerBackground.setImageResource((clicked ? R.drawable.auto_pin_yellow_selected : R.drawable.auto_pin_yellow));
                else {
                    fuelMarkerBackground.setImageResource((clicked ? R.drawable.pin_yellow_selected : R.drawable.pin_yellow));
                    fuelMarkerMainPrice.setTextColor(Color.BLACK);
                    fuelMarkerSubPrice.setTextColor(Color.BLACK);
                    fuelMarkerMainPrice.setTextAppearance(R.style.AppHeadline3);
                    fuelMarkerSubPrice.setTextAppearance(R.style.AppBody2);
                }
                break;
            case FUEL_COLOR_RED:
                if (isListIcon)
                    fuelMarkerBackground.setImageResource(R.drawable.fuel_list_circle_red);
                else if (isAuto)
                    fuelMarkerBackground.setImageResource((clicked ? R.drawable.auto_pin_red_selected : R.drawable.auto_pin_red));
                else {
                    fuelMarkerBackground.setImageResource((clicked ? R.drawable.pin_red_selected : R.drawable.pin_red));
                    fuelMarkerMainPrice.setTextColor(Color.BLACK);
                    fuelMarkerSubPrice.setTextColor(Color.BLACK);
                    fuelMarkerMainPrice.setTextAppearance(R.style.AppHeadline3);
                    fuelMarkerSubPrice.setTextAppearance(R.style.AppBody2);
                }
                break;
            default:
                if (isListIcon)
                    fuelMarkerBackground.setImageResource(R.drawable.fuel_list_circle_green);
                else if (isAuto)
                    fuelMarkerBackground.setImageResource((clicked ? R.drawable.auto_pin_green_selected : R.drawable.auto_pin_green));
                else {
                    fuelMarkerBackground.setImageResource((clicked ? R.drawable.pin_green_selected : R.drawable.pin_green));
                    fuelMarkerMainPrice.setTextAppearance(R.style.AppHeadline3);
                    fuelMarkerSubPrice.setTextAppearance(R.style.AppBody2);
                    fuelMarkerMainPrice.setTextColor(Color.BLACK);
                    fuelMarkerSubPrice.setTextColor(Color.BLACK);
                }
                break;
        }

        // Applied after the colour switch, so for non-list markers a selected route always
        // overrides the black or style-driven price colour set above.
        if (isRouteSelected && !isListIcon) {
            fuelMarkerMainPrice.setTextColor(context.getResources().getColor(R.color.daimler_green, null));
            fuelMarkerSubPrice.setTextColor(context.getResources().getColor(R.color.daimler_green, null));
        }

        String brandName;
        // Same three-way brand resolution as getFuelListBitmap: the display spelling, the caller's
        // spelling, or "" to hide the label.
        if(brandNamesToView.contains(brand.toLowerCase())) {
            if(brandNamesBeautify.contains(brand.toLowerCase())) {
                brandName = desiredFuelNames.get(brand.toLowerCase());
            } else {
                brandName = brand;
            }
        } else {
            brandName = "";
        }
        // Unlike getFuelListBitmap, the icon view is null-checked, because not every layout chosen
        // above contains fuelMarkerIcon.
        if (brandName == null || brandName.isEmpty()) {
            // set gone (same as invisible but without keeping the spacing)
            fuelMarkerBrandText.setVisibility(View.GONE);
            // show fuel icon if there is icon... (in auto)
            if(fuelMarkerIcon != null) fuelMarkerIcon.setVisibility(View.VISIBLE);
        }else{
            fuelMarkerBrandText.setText(brandName);
            // set visible
            fuelMarkerBrandText.setVisibility(View.VISIBLE);

            // hide fuel icon if there is icon... (in auto)
            if(fuelMarkerIcon != null) fuelMarkerIcon.setVisibility(View.GONE);
        }

        // List icons have no price text, so the prices are set only for the pin layouts.
        if (!isListIcon) {
            //We need to insert the current price to our TextView
            fuelMarkerMainPrice.setText(bigPrice);
            fuelMarkerSubPrice.setText(smallPrice);
        }
        // WRAP_CONTENT params on the detached root, together with the unconstrained measure below,
        // size the bitmap to its content.
        fuelMarkerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // creating bitmap to be shown as marker
        fuelMarkerLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        fuelMarkerLayout.layout(0, 0, fuelMarkerLayout.getMeasuredWidth(), fuelMarkerLayout.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(fuelMarkerLayout.getMeasuredWidth(), fuelMarkerLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        fuelMarkerLayout.draw(canvas);

        // Both branches pass isAuto straight through, so auto markers get the 1.2 and 0.4 factors
        // and others get 1.0 and 0.35 (see resizeMapIcons).
        if (!isAuto)
            bitmap = resizeMapIcons(context, bitmap, clicked, false);
        else
            bitmap = resizeMapIcons(context, bitmap, clicked, true);

        // A BitmapDescriptor is what GoogleMap markers accept. The bitmap itself is not returned
        // to the caller.
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Renders a parking marker or list icon from the spot type and availability of model. It
     * returns null when the inflater is unavailable. For the map the result holds a
     * BitmapDescriptor; otherwise it holds a plain Bitmap. model's spot type and availability must
     * be non-null, since a switch on a null enum throws NullPointerException.
     */
    public static MarkerOrListIconReturn getParkMarkerBitmapDescriptor(Context context, PinModel model,
                                                                       boolean isForMap, boolean isSelected, boolean isAuto, boolean showPlugIcon) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null)
            return null;

        LinearLayout parkMarkerLayout = new LinearLayout(context);

        // Layout choice: onStreet always uses its list layout, whatever the flags. Every other
        // type picks the auto variant first, then the map pin when isForMap is set, then the list
        // layout. Within auto and the map pin, isSelected picks the clicked version. Any spot type
        // not named here gets the default set of layouts.
        switch (model.getSpotTypeVal()) {
            case onStreet:
                inflater.inflate(R.layout.park_composite_onstreet_list, (ViewGroup) parkMarkerLayout, true);
                break;
            case ampido:
                if (isAuto) {
                    if (isSelected)
                        inflater.inflate(R.layout.auto_composite_ampido_pin_clicked, (ViewGroup) parkMarkerLayout, true);
                    else
                        inflater.inflate(R.layout.auto_composite_ampido_pin, (ViewGroup) parkMarkerLayout, true);
                } else {
                    if (isForMap) {
                        if (isSelected)
                            inflater.inflate(R.layout.park_composite_ampido_pin_clicked, (ViewGroup) parkMarkerLayout, true);
                        else
                            inflater.inflate(R.layout.park_composite_ampido_pin, (ViewGroup) parkMarkerLayout, true);
                    } else {
                        inflater.inflate(R.layout.park_composite_ampido_list, (ViewGroup) parkMarkerLayout, true);
                    }
                }
                break;
            case tico:
                if (isAuto) {
                    if (isSelected)
                        inflater.inflate(R.layout.auto_composite_quisque_pin_clicked, (ViewGroup) parkMarkerLayout, true);
                    else
                        inflater.inflate(R.layout.auto_composite_quisque_pin, (ViewGroup) parkMarkerLayout, true);
                } else {
                    if (isForMap) {
                        if (isSelected)
                            inflater.inflate(R.layout.park_composite_quisque_pin_clicked, (ViewGroup) parkMarkerLayout, true);
                        else
                            inflater.inflate(R.layout.park_composite_quisque_pin, (ViewGroup) parkMarkerLayout, true);
                    } else {
                        inflater.inflate(R.layout.park_composite_quisque_list, (ViewGroup) parkMarkerLayout, true);
                    }
                }
                break;
            case smartEvents:
                if (isAuto) {
                    if (isSelected)
                        inflater.inflate(R.layout.auto_composite_smart_events_pin_clicked, (ViewGroup) parkMarkerLayout, true);
                    else
                        inflater.inflate(R.layout.auto_composite_smart_events_pin, (ViewGroup) parkMarkerLayout, true);
                } else {
                    if (isForMap) {
                        if (isSelected)
                            inflater.inflate(R.layout.park_composite_smart_events_pin_clicked, (ViewGroup) parkMarkerLayout, true);
                        else
                            inflater.inflate(R.layout.park_composite_smart_events_pin, (ViewGroup) parkMarkerLayout, true);
                    } else {
                        inflater.inflate(R.layout.park_composite_smart_events_list, (ViewGroup) parkMarkerLayout, true);
                    }
                }
                break;
            default:
                if (isAuto) {
                    if (isSelected)
                        inflater.inflate(R.layout.auto_composite_parkopedia_pin_clicked, (ViewGroup) parkMarkerLayout, true);
                    else
                        inflater.inflate(R.layout.auto_composite_parkopedia_pin, (ViewGroup) parkMarkerLayout, true);
                } else {
                    if (isForMap) {
                        if (isSelected)
                            inflater.inflate(R.layout.park_composite_parkopedia_pin_clicked, (ViewGroup) parkMarkerLayout, true);
                        else
                            inflater.inflate(R.layout.park_composite_parkopedia_pin, (ViewGroup) parkMarkerLayout, true);
                    } else {
                        inflater.inflate(R.layout.park_composite_parkopedia_list, (ViewGroup) parkMarkerLayout, true);
                    }
                }
        }

        // icon, outline and statusCircle exist only in some layouts, hence the null checks. All
        // present views start visible, and the availability switch below may hide the status again
        // or swap its drawable.
        ImageView ivIcon = parkMarkerLayout.findViewById(R.id.icon);
        if (ivIcon != null)
            ivIcon.setVisibility(View.VISIBLE);

        ImageView ivOutline = parkMarkerLayout.findViewById(R.id.outline);
        if (ivOutline != null)
            ivOutline.setVisibility(View.VISIBLE);

        ImageView ivStatus = parkMarkerLayout.findViewById(R.id.statusCircle);
        if (ivStatus != null)
            ivStatus.setVisibility(View.VISIBLE);

        //We need to insert the status icon and main icon
        switch (model.getAvailibilityVal()) {
            // HIGH: the on-street icon shows the normal street drawable and the status goes green.
            // A spot type that reaches the first switch's default but is not named in these inner
            // cases keeps whatever status drawable its layout defines.
            case HIGH:
                switch (model.getSpotTypeVal()) {
                    case onStreet:
                        if (ivIcon != null)
                            ivIcon.setImageResource(R.drawable.street);
                        break;
                    case ampido:
                        if (ivStatus != null)
                            ivStatus.setVisibility(View.GONE);
                        break;
                    case tico:
                        if (ivStatus != null)
                            ivStatus.setImageResource(R.drawable.status_plug_green);
                        break;
                    case parkopedia:
                        // The plug status replaces the green circle only when all three hold: an
                        // auto screen, showPlugIcon set, and an electric spot. On phone layouts an
                        // electric spot still gets the plain circle.
                        if (ivStatus != null) {
                            //if the spot is a parkopedia, we need to add one more check for elec dun dun dun
                            if(isAuto && showPlugIcon && model.isElectric()) {
                                ivStatus.setImageResource(R.drawable.status_plug_green);
                            } else {
                                ivStatus.setImageResource(R.drawable.statuscircle_green);
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            case MEDIUM:
                switch (model.getSpotTypeVal()) {
                    case onStreet:
                        if (ivIcon != null)
                            ivIcon.setImageResource(R.drawable.street);
                        break;
                    case ampido:
                        if (ivStatus != null)
                            ivStatus.setVisibility(View.GONE);
                        break;
                    case tico:
                        if (ivStatus != null)
                            ivStatus.setImageResource(R.drawable.status_plug_orange);
                        break;
                    case parkopedia:
                        if (ivStatus != null) {
                            //if the spot is a parkopedia, we need to add one more check for elec dun dun dun
                            if(isAuto && showPlugIcon && model.isElectric()) {
                                ivStatus.setImageResource(R.drawable.status_plug_orange);
                            } else {
                                ivStatus.setImageResource(R.drawable.statuscircle_orange);
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            case LOW:
                switch (model.getSpotTypeVal()) {
                    case onStreet:
                        if (ivIcon != null)
                            ivIcon.setImageResource(R.drawable.street_red);
                        break;
                    case ampido:
                        if (ivStatus != null)
                            ivStatus.setVisibility(View.GONE);
                        break;
                    case tico:
                        if (ivStatus != null)
                            ivStatus.setImageResource(R.drawable.status_plug_red);
                        break;
                    case parkopedia:
                        if (ivStatus != null) {
                            //if the spot is a parkopedia, we need to add one more check for elec dun dun dun
                            if(isAuto && showPlugIcon && model.isElectric()) {
                                ivStatus.setImageResource(R.drawable.status_plug_red);
                            } else {
                                ivStatus.setImageResource(R.drawable.statuscircle_red);
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            // NONE shows the red street icon for on-street spots and hides the status for the
            // three other named types. The outer switch has no default, so any availability value
            // not listed leaves every view as it was laid out.
            case NONE:
                switch (model.getSpotTypeVal()) {
                    case onStreet:
                        if (ivIcon != null)
                            ivIcon.setImageResource(R.drawable.street_red);
                        break;
                    case ampido:
                    case tico:
                    case parkopedia:
                        if (ivStatus != null)
                            ivStatus.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                break;
        }

        parkMarkerLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // creating bitmap to be shown as marker
        parkMarkerLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Same measure, layout and draw sequence as the fuel markers. It must run after all the
        // visibility and drawable changes above, or they would not appear in the bitmap.
        parkMarkerLayout.layout(0, 0, parkMarkerLayout.getMeasuredWidth(), parkMarkerLayout.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(parkMarkerLayout.getMeasuredWidth(), parkMarkerLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        parkMarkerLayout.draw(canvas);

        // List icons go through the same scaling, so a selected list icon also shrinks to 0.35 (or
        // 0.4 on auto).
        bitmap = resizeMapIcons(context, bitmap, isSelected, isAuto);

        // Only one of bitmapDescriptor or bitmap is set, depending on isForMap, and the snippet is
        // left null. Callers must read the field that matches the flag they passed.
        MarkerOrListIconReturn molir = new MarkerOrListIconReturn();
        if (isForMap)
            molir.setBitmapDescriptor(BitmapDescriptorFactory.fromBitmap(bitmap));
        else
            molir.setBitmap(bitmap);

        return molir;
    }

    /**
     * Scales a marker bitmap by a factor that depends on whether it is clicked and shown in auto.
     */
    public static Bitmap resizeMapIcons(Context context, Bitmap bitmap, boolean isClicked, boolean isAuto) {
        // The result is truncated to whole pixels. Example: a 200×300 bitmap that is clicked and
        // not on auto becomes 70×105, and the same bitmap unclicked on auto becomes 240×360. A
        // clicked bitmap under 3 px in a dimension scales to 0, which createScaledBitmap rejects
        // with IllegalArgumentException.
        float multiplierWidth, multiplierHeight;
        if (isAuto) {
            multiplierWidth = isClicked ? 0.4F : 1.2F;
            multiplierHeight = isClicked ? 0.4F : 1.2F;
        } else {
            multiplierWidth = isClicked ? 0.35F : 1F;
            multiplierHeight = isClicked ? 0.35F : 1F;
        }

        int width = (int) (bitmap.getWidth() * multiplierWidth);
        int height = (int) (bitmap.getHeight() * multiplierHeight);

        // filter = false uses nearest-neighbour sampling, so text inside the marker can look
        // jagged after scaling.
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        return bitmap;
    }

    /**
     * Stretches bm to exactly newWidth×newHeight, scaling each axis on its own so the aspect ratio
     * can change.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        // Example: a 100×50 bitmap resized to 200×200 gives scaleWidth 2.0 and scaleHeight 4.0.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);
        // recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        // The input bitmap is recycled unless it is itself returned, so callers must not draw or
        // read bm after this call.
        if (resizedBitmap != bm)
            bm.recycle();
        return resizedBitmap;
    }

    /**
     * Returns the same circle drawables getFuelListBitmap uses, with unknown colours falling back
     * to green. color must be non-null.
     */
    public static Drawable getFuelListCircleIconResource(final Context context, String color) {
        switch (color) {
            case FUEL_COLOR_GREEN:
                return ContextCompat.getDrawable(context, R.drawable.fuel_list_circle_green);
            case FUEL_COLOR_YELLOW:
                return ContextCompat.getDrawable(context, R.drawable.fuel_list_circle_yellow);
            case FUEL_COLOR_RED:
                return ContextCompat.getDrawable(context, R.drawable.fuel_list_circle_red);
            default:
                return ContextCompat.getDrawable(context, R.drawable.fuel_list_circle_green);
        }
    }

    /**
     * Return holder for getParkMarkerBitmapDescriptor: a map marker uses bitmapDescriptor and a
     * list row uses bitmap. None of the fields is read or checked here.
     */
    public static class MarkerOrListIconReturn {
        private String snippet;
        private BitmapDescriptor bitmapDescriptor;
        private Bitmap bitmap;

        public String getSnippet() {
            return snippet;
        }

        public void setSnippet(String snippet) {
            this.snippet = snippet;
        }

        public BitmapDescriptor getBitmapDescriptor() {
            return bitmapDescriptor;
        }

        public void setBitmapDescriptor(BitmapDescriptor bitmapDescriptor) {
            this.bitmapDescriptor = bitmapDescriptor;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * Returns options for the on-street line but does not add it to a map. The caller passes it to
     * GoogleMap.addPolyline. model's on-street coordinate list must be non-null.
     */
    public static PolylineOptions getParkPolyline(PinModel model, Context context, boolean isSelected, boolean isAuto) {
        int color;
        // The translucent alpha44 colours are used only when the spot is selected and not on auto,
        // so auto lines always use the full colours. HIGH availability gives dark blue, and every
        // other availability gives red.
        if (!isSelected || isAuto) {
            if (model.getAvailibilityVal() == PinModel.AvailibilityPark.HIGH)
                color = context.getResources().getColor(R.color.daimler_dark_blue, null);
            else
                color = context.getResources().getColor(R.color.daimler_red, null);
        } else {
            if (model.getAvailibilityVal() == PinModel.AvailibilityPark.HIGH)
                color = context.getResources().getColor(R.color.daimler_dark_blue_alpha44, null);
            else
                color = context.getResources().getColor(R.color.daimler_red_alpha44, null);
        }
        // The coordinate list is copied into an array because PolylineOptions.add takes varargs.
        // An empty list gives a line with no points.
        PolylineOptions lineOptions = new PolylineOptions()
                .add(model.getOnStreetCoordinatesVal().toArray(new LatLng[model.getOnStreetCoordinatesVal().size()]));
        // width and color
        lineOptions.width(12.0F);
        lineOptions.color(color);

        return lineOptions;
    }

    /**
     * Rasterises a drawable resource such as a vector into a new bitmap. svgRes must be a valid
     * drawable id, since the result of getDrawable is used without a null check.
     */
    public static Bitmap getBitmapFromSvg(Context context, int svgRes) {
        Drawable drawable = context.getDrawable(svgRes);
        // The intrinsic sizes are passed through Commun.getPixelsFromDps before the bitmap is
        // sized. A drawable with no intrinsic size reports -1, which would give createBitmap a
        // size it rejects.
        int drawableHeight = Commun.getPixelsFromDps(context, drawable.getIntrinsicHeight());
        int drawableWidth = Commun.getPixelsFromDps(context, drawable.getIntrinsicWidth());
        // The bounds must be set before draw, otherwise the drawable paints into an empty
        // rectangle.
        drawable.setBounds(0, 0, drawableWidth, drawableHeight);
        Bitmap mutableBitmap = Bitmap.createBitmap(drawableWidth, drawableHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.draw(canvas);
        return mutableBitmap;
    }

    /**
     * Centres the camera on center and picks the zoom from the farthest point in locationsList.
     * Example: points 300 m and 1200 m from center give 1200 m to Commun.getZoomLevel. An empty
     * list leaves the distance at 0.
     */
    public static void dynamicZoomAndCenterOnLocation(GoogleMap mapController, List<LatLng> locationsList, LatLng center) {
        float farthestLocationDistance = 0;
        for (LatLng location : locationsList) {
            float[] result = new float[1];
            // Location.distanceBetween writes the distance in metres into result[0], so the
            // one-element array is enough.
            Location.distanceBetween(location.latitude, location.longitude, center.latitude, center.longitude, result);
            float distanceFromCenter = result[0];
            farthestLocationDistance = Math.max(distanceFromCenter, farthestLocationDistance);
        }

        // newLatLngZoom both centres and zooms in one animation, so the camera lands on center
        // rather than on the midpoint of the points.
        mapController.animateCamera(CameraUpdateFactory.newLatLngZoom(center, Commun.getZoomLevel(farthestLocationDistance)));
    }
}
