// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps): keeps its source.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Exposes its source as public fields, unlike the real class, which is opaque.
 */
public final class BitmapDescriptor {
    public final int resourceId;
    public final Bitmap bitmap;
    public final float hue;

    BitmapDescriptor(int resourceId, Bitmap bitmap, float hue) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
