/*
 * Receives a device location and makes it the home zone centre through setCentre, which is static
 * and takes any coordinates. A failed lookup is ignored and leaves the map as it was.
 */
package unnamed;

import android.location.Address;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * The device's last position becomes the home zone's centre.
 */
final class CurrentPositionListener implements ResultCallback<Location> {
    final ShareRegistrationHomezoneFragment fragment;

    CurrentPositionListener(ShareRegistrationHomezoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess2(Location location) {
        setCentre(fragment, location.getLatitude(), location.getLongitude());
    }

    @Override
    public final void onFailure(Exception e) {
    }

    // Draws what is missing, moves the zone to the point and the camera with it.
    static void setCentre(ShareRegistrationHomezoneFragment fragment, double latitude, double longitude) {
        // A bare Address that carries only the coordinates, which is all that
        // setupHomeZoneAndRadiusByAddress is given here.
        Address address = new Address(Locale.getDefault());
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        ShareRegistrationHomezoneFragment.setupHomeZoneAndRadiusByAddress(fragment, address);
        // The zone is read back after setup, and the point is written into its geoData before the
        // redraw, so the drawing uses these coordinates.
        HomeZone homeZone = ShareRegistrationHomezoneFragment.getHomeZone(fragment);
        homeZone.geoData.latitude = latitude;
        homeZone.geoData.longitude = longitude;
        ShareRegistrationHomezoneFragment.updateDrawHomeZone(fragment);
        // The camera moves last, to the same point as the zone.
        ShareRegistrationHomezoneFragment.moveMapCameraTo(fragment, new LatLng(latitude, longitude));
    }
}
