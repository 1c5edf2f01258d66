/*
 * Builds, once per class lifetime, the endpoint and certificate-pin configuration that the payment
 * requests use, combining the built-in pins with pins read from ReadyToCache.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class ApiConfigHolder {
    static ApiConfig config;

    /**
     * Synchronized so that concurrent first calls build only one config. Later calls return it
     * without re-reading the cache, so pins cached afterwards are not picked up.
     */
    public static synchronized ApiConfig getConfig(Context context) {
        if (config == null) {
            Set<String> storedPins;
            ReadyToCache cache = ReadyToCache.getInstance(context);
            Set<String> cachedPins = (Set) cache.store.get("pins", new ReadyToCacheTypeToken(cache).getType());
            // A missing "pins" entry yields an empty set instead of null.
            if (cachedPins == null) {
                storedPins = new HashSet<>();
            } else {
                storedPins = cachedPins;
            }
            Set<String> localPins = CertificatePins.pins;
            ApiConfig apiConfig = new ApiConfig();
            apiConfig.baseUrl = "https://appsec.backend.example/";
            apiConfig.certificatePins = localPins;
            apiConfig.smartConfigUrl = "https://config.carsharing.example/config/v4.1/android/";
            apiConfig.ldssoConfigUrl = "https://config.carsharing.example/config/ldsso/";
            // All three stored-pin fields share the same set instance.
            apiConfig.storedPins = storedPins;
            apiConfig.storedPinsBackup = storedPins;
            apiConfig.storedPinsFallback = storedPins;
            config = apiConfig;
        }
        return config;
    }
}
