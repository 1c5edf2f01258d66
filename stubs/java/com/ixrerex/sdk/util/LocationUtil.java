// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// Reads the device's last known position through Android's LocationManager.
package com.ixrerex.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import java.util.Locale;

public class LocationUtil {
    private Context context;
    private LocationCallback callback;

    public interface LocationCallback {
        void onAddressAvailable(Address address);
    }

    public LocationUtil(Context context, LocationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @SuppressLint("MissingPermission")
    public void requestLocation(boolean gps, boolean network) {
        if (context == null || callback == null) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            if (gps && manager != null) {
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location == null && network && manager != null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            location = null;
        }
        if (location != null) {
            Address address = new Address(Locale.getDefault());
            address.setLatitude(location.getLatitude());
            address.setLongitude(location.getLongitude());
            callback.onAddressAvailable(address);
        }
    }

    public void shutdown() {
        context = null;
        callback = null;
    }
}
