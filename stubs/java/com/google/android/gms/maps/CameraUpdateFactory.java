// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(latLng, from.zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(latLng, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((from, w, h) -> position);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, from.zoom + amount, from.tilt, from.bearing));
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((from, w, h) -> fit(bounds, Math.max(1, w - 2 * padding), Math.max(1, h - 2 * padding)));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((from, w, h) -> fit(bounds, Math.max(1, width - 2 * padding), Math.max(1, height - 2 * padding)));
    }

    /** The largest zoom at which the bounds fit in width x height pixels (256-pixel world tiles). */
    private static CameraPosition fit(LatLngBounds bounds, int width, int height) {
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) lngSpan += 360;
        double latSpan = Math.abs(Projection.mercatorY(bounds.northeast.latitude) - Projection.mercatorY(bounds.southwest.latitude));
        double zoomLng = lngSpan <= 0 ? 21 : Math.log(width * 360.0 / (256.0 * lngSpan)) / Math.log(2);
        double zoomLat = latSpan <= 0 ? 21 : Math.log(height / (256.0 * latSpan)) / Math.log(2);
        float zoom = (float) Math.max(2, Math.min(21, Math.min(zoomLng, zoomLat)));
        return new CameraPosition(bounds.getCenter(), zoom, 0, 0);
    }
}
