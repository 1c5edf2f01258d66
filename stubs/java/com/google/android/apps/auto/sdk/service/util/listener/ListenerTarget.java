// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.service.util.listener.ListenerTarget.
package com.google.android.apps.auto.sdk.service.util.listener;

public interface ListenerTarget {
    Object getListener();
}
