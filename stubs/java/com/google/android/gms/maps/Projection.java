// Stand-in for com.google.android.gms.maps.Projection (play-services-maps): Web Mercator over the map's size.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Uses flat Mercator around the camera target and ignores tilt, bearing and padding, which the
 * real projection takes into account.
 */
public final class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /** Mercator y in world units (0..1 from north to south). */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    private double scale() {
        return 256.0 * Math.pow(2, camera.zoom);
    }

    public Point toScreenLocation(LatLng location) {
        double s = scale();
        double x = (location.longitude - camera.target.longitude) / 360.0 * s + width / 2.0;
        double y = (mercatorY(location.latitude) - mercatorY(camera.target.latitude)) * s + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double s = scale();
        double lng = camera.target.longitude + (point.x - width / 2.0) / s * 360.0;
        double y = mercatorY(camera.target.latitude) + (point.y - height / 2.0) / s;
        return new LatLng(latitudeOf(y), lng);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
