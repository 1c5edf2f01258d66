// Stand-in for Google Play services' com.google.android.gms.maps.MapsInitializer: nothing to load without Play services.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static int initialize(Context context) {
        return 0;
    }
}
