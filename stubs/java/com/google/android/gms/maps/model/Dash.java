// Stand-in for com.google.android.gms.maps.model.Dash (play-services-maps).
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    /**
     * Passes a negative length on unchanged, where the real Dash turns it into zero.
     */
    public Dash(float length) {
        super(length);
    }
}
