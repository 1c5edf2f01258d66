// Stand-in for com.google.android.gms.maps.model.Gap (play-services-maps).
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    /**
     * Passes a negative length on unchanged, where the real Gap turns it into zero.
     */
    public Gap(float length) {
        super(length);
    }
}
