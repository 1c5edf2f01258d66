// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.service.util.listener.ListenerFactory.
package com.google.android.apps.auto.sdk.service.util.listener;

public interface ListenerFactory {
    ListenerTarget create(Object callback);
}
