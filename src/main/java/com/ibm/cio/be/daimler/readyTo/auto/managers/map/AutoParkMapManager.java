/*
 * Draws parking pins on the map and handles taps on them. Pins pass through the driver profile's
 * park filter settings. On-street pins become polylines, and every other kind becomes a marker,
 * with the electric-only filter dimming pins that are not electric. Polylines are shown and
 * clickable only above the zoom threshold from Commun.getZoomLevel(500.0), tracked in the
 * inherited polysVisible flag. A tap dims everything, highlights the chosen pin, notifies the pin
 * listener and moves the camera. The click handlers look pins up in the list from the last
 * addParkMarkers or setSavedData call, so one of those must run first.
 */
package com.ibm.cio.be.daimler.readyTo.auto.managers.map;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.auto.activitys.ParkAndFuelMapActivity;
import com.ibm.cio.be.daimler.readyTo.auto.listeners.MapInteractionListener;
import com.ibm.cio.be.daimler.readyTo.auto.model.AutoSavedState;
import com.ibm.cio.be.daimler.readyTo.components.WarningContainer;
import com.ibm.cio.be.daimler.readyTo.general.utils.MapUtilsAndConfigs;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewParkFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.util.ArrayList;
import java.util.List;


public class AutoParkMapManager extends GeneralAutoMapManager {

    /**
     * Markers drawn for pins that are not on-street; each snippet holds the pin id, which is read
     * back on click.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * Polylines drawn for on-street pins; each tag is the pin id, then SNIPPET_DIVIDER, then the
     * electric-highlight flag.
     */
    private List<Polyline> polylines = new ArrayList<>();
    /**
     * Last pin list passed in or restored; getParkPinById searches it to rebuild marker icons.
     */
    private List<PinModel> pins = new ArrayList<>();

    /**
     * True when the last batch showed only on-street pins while polylines were hidden; exposed
     * through areJustPolys().
     */
    private boolean justPolys = false;
    /**
     * Refreshed from the charging-spots-only setting on every addParkMarkers call; it drives the
     * 0.5 alpha of non-electric markers and the polyline styling.
     */
    private boolean areElectricFilterActive = false;

    public AutoParkMapManager(ParkAndFuelMapActivity activity, MapInteractionListener mapInteractionListener) {
        super(activity, mapInteractionListener);
    }

    /**
     * Empties the tracking lists, then draws each pin that passes the filters. It records which
     * pin kinds appeared, shows the zoom hint when needed, and finally reapplies polyline
     * visibility.
     */
    public void addParkMarkers(List<PinModel> pins, float zoom) {
        markers.clear();
        polylines.clear();
        boolean street = false;
        boolean establishments = false;
        boolean reservable = false;
        boolean smartEvents = false;
        boolean tico = false;
        // The filter settings are read fresh on each call, so a changed filter takes effect on the
        // next redraw.
        NewParkFilterSettings newParkFilterSettings = DataStorage.DRIVER_PROFILE.getParkFilterSettings();
        areElectricFilterActive = newParkFilterSettings.getChargingSpotsOnly();
        this.pins = pins;
        for (PinModel model : pins) {
            // smartEvents and tico pins always pass; parkopedia, ampido and onStreet pins pass
            // only when their matching setting is on.
            if (model.getSpotTypeVal() == PinModel.SpotType.smartEvents || model.getSpotTypeVal() == PinModel.SpotType.tico || (model.getSpotTypeVal() == PinModel.SpotType.parkopedia && newParkFilterSettings.getEstablishments()) || (model.getSpotTypeVal() == PinModel.SpotType.ampido && newParkFilterSettings.getReservable()) || (model.getSpotTypeVal() == PinModel.SpotType.onStreet && newParkFilterSettings.getStreet())) {
                switch (model.getSpotTypeVal()) {
                    case onStreet:
                        street = true;
                        break;
                    case parkopedia:
                        establishments = true;
                        break;
                    case ampido:
                        reservable = true;
                    case tico:
                        tico = true;
                        break;
                    case smartEvents:
                        smartEvents = true;
                        break;
                    default:
                        break;
                }
                Object markerOrPolylineOptions = getmarkerOrPolyLineOptions(model, false);
                if (markerOrPolylineOptions instanceof MarkerOptions) {
                    markers.add(mmap.addMarker((MarkerOptions) markerOrPolylineOptions));
                } else {
                    Polyline polyline = mmap.addPolyline((PolylineOptions) markerOrPolylineOptions);
                    // Visibility and clickability follow the current zoom at draw time, using the
                    // same threshold as managerShowOrHidePolyLines.
                    polyline.setVisible(mmap.getCameraPosition().zoom > Commun.getZoomLevel(500.0));
                    // For example, pin id "A1" with the electric filter on and an electric spot
                    // gives "A1", the divider, then "true"; onPolyClick takes only the part before
                    // the divider.
                    polyline.setTag(model.getId() + MapUtilsAndConfigs.SNIPPET_DIVIDER + (areElectricFilterActive && model.isElectric()));
                    polyline.setClickable(mmap.getCameraPosition().zoom > Commun.getZoomLevel(500.0));
                    polylines.add(polyline);
                }
            }
        }
        // The hint appears only when the batch held on-street pins and no other kind, while
        // polylines are currently hidden.
        if (activity != null && street && !establishments && !reservable && !tico && !smartEvents && !polysVisible) {
            justPolys = true;
            // Skipped while the filter fragment is open, so the warning does not cover it.
            if (activity.getSupportFragmentManager().findFragmentByTag("autoFilterFragment") == null) {
                activity.clearErrorWarning();
                activity.showErrorWarning(activity.getString(R.string.park_parking_places_not_visible_zooming), 0, WarningContainer.ErrorImportance.DISMISSABLE);
            }
        } else {
            justPolys = false;
        }
        // Resetting to null makes managerShowOrHidePolyLines treat the state as unknown and apply
        // it to the new polylines instead of skipping them as unchanged.
        polysVisible = null;
        managerShowOrHidePolyLines();
    }

    /**
     * Returns PolylineOptions for on-street pins and MarkerOptions otherwise; the caller tells
     * them apart with instanceof.
     */
    private Object getmarkerOrPolyLineOptions(PinModel model, boolean showLabel) {
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(model.getPositionValue().getLat(), model.getPositionValue().getLng()));
        if (model.getSpotTypeVal() == PinModel.SpotType.onStreet) {
            return MapUtilsAndConfigs.getParkPolyline(model, mapInteractionListener.getContext(), areElectricFilterActive, model.isElectric());
        } else {
            BitmapDescriptor bitmapDescriptor = MapUtilsAndConfigs.getParkMarkerBitmapDescriptor(mapInteractionListener.getContext(), model, true, showLabel, true, areElectricFilterActive).getBitmapDescriptor();
            String id = model.getId();
            markerOptions.icon(bitmapDescriptor);
            markerOptions.snippet(id);
            // Non-electric markers are drawn at half opacity only while the electric-only filter
            // is active.
            markerOptions.alpha(areElectricFilterActive && !model.isElectric() ? 0.5f : 1.0f);
            return markerOptions;
        }
    }

    /**
     * Dims all pins, restores this polyline to its full red or dark blue, and reports its tag id
     * to the listener. The camera then goes to the first point at zoom 18, or to the given bounds
     * with 25 px padding.
     */
    public void onPolyClick(Polyline polyline, LatLngBounds latLngBounds) {
        makeAllMarkersHalfTransparetn();
        // Colour encodes selection, so both the full and the alpha44 variant map back to the full
        // colour; other colours are left as they are.
        if ((polyline.getColor() == ContextCompat.getColor(activity, R.color.daimler_red)) || (polyline.getColor() == ContextCompat.getColor(activity, R.color.daimler_red_alpha44))) {
            polyline.setColor(ContextCompat.getColor(activity, R.color.daimler_red));
        } else if ((polyline.getColor() == ContextCompat.getColor(activity, R.color.daimler_dark_blue)) || (polyline.getColor() == ContextCompat.getColor(activity, R.color.daimler_dark_blue_alpha44))) {
            polyline.setColor(ContextCompat.getColor(activity, R.color.daimler_dark_blue));
        }
        if (polyline.getTag() != null && ((String) polyline.getTag()).split(MapUtilsAndConfigs.SNIPPET_DIVIDER).length > 0) {
            String id = ((String) polyline.getTag()).split(MapUtilsAndConfigs.SNIPPET_DIVIDER)[0];
            if (id != null) {
                onPinClickListener.onPinClick(id);
                // Assumes the polyline has at least one point.
                LatLng position = polyline.getPoints().get(0);
                if (latLngBounds == null) {
                    mmap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(position.latitude, position.longitude), 18f));
                } else {
                    mmap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 25));
                }
            }
        }
        // Stored even when the tag yields no id.
        clickedPoly = polyline;
    }

    /**
     * Sets marker alpha to 0.5 and swaps full red or dark blue polylines to their alpha44
     * variants; makeAllMarkersVisible undoes this.
     */
    private void makeAllMarkersHalfTransparetn() {
        for (Marker marker : markers) {
            marker.setAlpha(0.5f);
        }
        for (Polyline polyline : polylines) {
            if (polyline.getColor() == activity.getResources().getColor(R.color.daimler_red, null)) {
                polyline.setColor(activity.getResources().getColor(R.color.daimler_red_alpha44, null));
            } else if (polyline.getColor() == activity.getResources().getColor(R.color.daimler_dark_blue, null)) {
                polyline.setColor(activity.getResources().getColor(R.color.daimler_dark_blue_alpha44, null));
            }
        }
    }

    /**
     * Dims all pins, restores this marker to full opacity, redraws its icon with the label, and
     * reports its id. Without bounds the camera jumps at once to a zoom derived from the
     * listener's speed; with bounds it animates with 25 px padding.
     */
    public void onMarkerClick(Marker marker, LatLngBounds latLngBounds) {
        makeAllMarkersHalfTransparetn();
        marker.setAlpha(1.0f);
        if (marker.getSnippet() != null && marker.getSnippet().split(MapUtilsAndConfigs.SNIPPET_DIVIDER).length > 0) {
            String id = marker.getSnippet().split(MapUtilsAndConfigs.SNIPPET_DIVIDER)[0];
            if (id != null) {
                // Gives null when the id is not in pins, since getBitmapDescriptorForPinID finds
                // no model.
                marker.setIcon(getBitmapDescriptorForPinID(id, true));
                onPinClickListener.onPinClick(id);
                if (latLngBounds == null) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(marker.getPosition(), getZoomBasedOnSpeed(Float.valueOf(onPinClickListener.getSpeed())));
                    mmap.moveCamera(cameraUpdate);
                } else {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 25);
                    mmap.animateCamera(cameraUpdate);
                }
            }
        }
    }

    /**
     * Restores full opacity, redraws icons without labels and maps alpha44 polyline colours back
     * to full ones. Every marker must have a non-null snippet.
     */
    public void makeAllMarkersVisible() {
        for (Marker marker : markers) {
            marker.setAlpha(1.0f);
            marker.setIcon(getBitmapDescriptorForPinID(marker.getSnippet().split(MapUtilsAndConfigs.SNIPPET_DIVIDER)[0], false));
        }
        for (Polyline polyline : polylines) {
            if (polyline.getColor() == activity.getResources().getColor(R.color.daimler_red_alpha44, null)) {
                polyline.setColor(activity.getResources().getColor(R.color.daimler_red, null));
            } else if (polyline.getColor() == activity.getResources().getColor(R.color.daimler_dark_blue_alpha44, null)) {
                polyline.setColor(activity.getResources().getColor(R.color.daimler_dark_blue, null));
            }
        }
    }

    private BitmapDescriptor getBitmapDescriptorForPinID(String id, boolean showLabel) {
        PinModel parkPinById = getParkPinById(id);
        // Context, label and electric-filter flags match the ones used when the marker was first
        // built, so only the label differs.
        return parkPinById != null ? MapUtilsAndConfigs.getParkMarkerBitmapDescriptor(activity.getApplicationContext(), parkPinById, true, showLabel, true, areElectricFilterActive).getBitmapDescriptor() : null;
    }

    private PinModel getParkPinById(String id) {
        for (PinModel model : pins) {
            // Matches ignore case, and the first match wins when ids repeat.
            if (model.getId().equalsIgnoreCase(id)) {
                return model;
            }
        }
        return null;
    }

    @Override
    public List<Marker> getMarkers() {
        return markers;
    }

    @Override
    public List<Polyline> getPolylines() {
        return polylines;
    }

    /**
     * Changes polylines only when the zoom side differs from polysVisible, or when polysVisible is
     * null, so repeated camera moves on the same side do nothing.
     */
    public void managerShowOrHidePolyLines() {
        if (mmap != null) {
            if (mmap.getCameraPosition().zoom <= Commun.getZoomLevel(500.0)) {
                if (polysVisible == null || polysVisible) {
                    for (Polyline polyline : polylines) {
                        polyline.setVisible(false);
                        polyline.setClickable(false);
                    }
                    polysVisible = Boolean.FALSE;
                }
            } else {
                if (polysVisible == null || !polysVisible) {
                    for (Polyline polyline : polylines) {
                        polyline.setClickable(true);
                        polyline.setVisible(true);
                    }
                    polysVisible = Boolean.TRUE;
                }
            }
        }
    }

    @Override
    public void clearPinList() {
        // Fresh lists replace the old ones, so any list handed out earlier keeps its contents.
        markers = new ArrayList<>();
        polylines = new ArrayList<>();
        pins = new ArrayList<>();
    }

    @Override
    public boolean areJustPolys() {
        return justPolys;
    }

    @Override
    public void setSavedData() {
        // Does nothing when no saved state exists; otherwise the saved lists are used as they are
        // and areElectricFilterActive keeps its current value.
        AutoSavedState savedState = DataStorage.getAutoSavedState();
        if (savedState != null) {
            markers = savedState.getMarkers();
            polylines = savedState.getPolylines();
            pins = savedState.getPins();
            justPolys = savedState.isJustPolys();
        }
    }

}
