// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// The models live in memory for the process, keyed by their class.
package com.ixrerex.persistence;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class DataAccess {
    private static final Map<Class<?>, Object> models = new HashMap<>();

    public static synchronized <T> T load(Context context, Class<T> type) {
        return type.cast(models.get(type));
    }

    public static synchronized <T> void update(Context context, Class<T> type, T model) {
        models.put(type, model);
    }

    public static synchronized void delete(Context context, Class<?>... types) {
        for (Class<?> type : types) {
            models.remove(type);
        }
    }
}
