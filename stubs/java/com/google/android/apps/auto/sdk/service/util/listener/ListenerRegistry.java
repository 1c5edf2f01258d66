// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.service.util.listener.ListenerRegistry: targets built by the factory, keyed by callback.
package com.google.android.apps.auto.sdk.service.util.listener;

import java.util.HashMap;
import java.util.Map;

public class ListenerRegistry<K, V extends ListenerTarget> {

    private final ListenerFactory factory;
    private final Map<K, V> targets = new HashMap<>();

    public ListenerRegistry(ListenerFactory factory) {
        this.factory = factory;
    }

    public void clear() {
        targets.clear();
    }
}
