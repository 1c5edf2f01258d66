// Stand-in for com.google.android.libraries.places.api.Places (Places SDK): its client searches the backend
// stand-in's place data.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Locale;

public final class Places {
    private static boolean initialized;

    private Places() {
    }

    /**
     * Both initialize overloads ignore the context, key and locale and only set the flag; the real
     * Places SDK uses the key to authorise its requests.
     */
    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static void initialize(Context context, String apiKey, Locale locale) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient();
    }
}
