// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// Events are kept in memory; the SDK's analytics host is hidden and is never called.
package com.ixrerex.analytics;

import android.content.Context;

import com.ixrerex.core.network.ApiCall;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class IxrerexAnalytics {
    private static UUID sessionId;
    private static Filter filter;
    private static String scanReference;
    private static final List<AnalyticsEvent> events = new ArrayList<>();

    public static synchronized void start() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID();
        }
    }

    public static synchronized UUID getSessionId() {
        if (sessionId == null) {
            throw new IllegalStateException("Analytics not started");
        }
        return sessionId;
    }

    public static synchronized void add(AnalyticsEvent event) {
        if (sessionId != null && (filter == null || filter.accepts(event.getEventType()))) {
            events.add(event);
        }
    }

    public static synchronized void setFilter(Filter newFilter) {
        filter = newFilter;
    }

    public static synchronized void setScanReference(String reference) {
        scanReference = reference;
    }

    public static void unlock(Context context, ApiCall.DynamicProvider provider, String endpoint, String userAgent) {
    }

    public static synchronized void flush() {
        events.clear();
    }

    public static synchronized void shutdown() {
        flush();
        sessionId = null;
    }

    public static void finish(Runnable onFinished) {
        flush();
        onFinished.run();
    }

    public static void destroy(Runnable onDestroyed) {
        shutdown();
        onDestroyed.run();
    }
}
