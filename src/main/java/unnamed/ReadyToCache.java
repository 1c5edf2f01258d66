package unnamed;

import android.content.Context;

/**
 * Holds the app's single secure preference store.
 */
public final class ReadyToCache {

    public final SecurePreferences store;
    private static ReadyToCache instance;

    /**
     * Get instance of cache.
     * @param context used to access application context
     * @return instance of cache
     */
    public static ReadyToCache getInstance(Context context) {
        // Built lazily on the first call. Later calls ignore their context argument and return
        // that same instance.
        if (instance == null) {
            instance = new ReadyToCache(context);
        }
        return instance;
    }

    private ReadyToCache(Context context) {
        store = new SecurePreferences(context, "de.smart.readyto-cp", JsonConfig.getInstance().gson);
    }
}
