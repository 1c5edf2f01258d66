/*
 * Gson type token for Set<String> that also keeps a reference to the ReadyToCache it was created
 * for.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

/**
 * Specific type token for our cache.
 */
public final class ReadyToCacheTypeToken extends TypeToken<Set<String>> {

    final ReadyToCache readyToCache;

    public ReadyToCacheTypeToken(ReadyToCache readyToCache) {
        this.readyToCache = readyToCache;
    }
}
