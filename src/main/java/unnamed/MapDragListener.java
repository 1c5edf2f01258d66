/*
 * Reacts to the map camera stopping by moving a valid home zone's centre to the camera target and
 * redrawing it. All access to the fragment goes through its static helpers.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Where the map comes to rest after a drag is the home zone's new centre.
 */
final class MapDragListener implements GoogleMap.OnCameraIdleListener {
    final ShareRegistrationHomezoneFragment fragment;

    MapDragListener(ShareRegistrationHomezoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCameraIdle() {
        HomeZone homeZone = ShareRegistrationHomezoneFragment.getHomeZone(fragment);
        // Without a loaded home zone that passes isValid, a camera stop changes nothing.
        if (homeZone != null && homeZone.isValid()) {
            LatLng target = ShareRegistrationHomezoneFragment.getGoogleMap(fragment).getCameraPosition().target;
            homeZone.geoData.latitude = target.latitude;
            homeZone.geoData.longitude = target.longitude;
            // Redraws only after both coordinates are set, so the drawing uses the new centre.
            ShareRegistrationHomezoneFragment.updateDrawHomeZone(fragment);
        }
    }
}
