// Stand-in for com.google.android.gms.maps.model.PatternItem (play-services-maps).
package com.google.android.gms.maps.model;

public class PatternItem {
    public final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
