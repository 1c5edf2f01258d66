// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.analytics;

import java.util.UUID;

public class MobileEvents {
    private static AnalyticsEvent event(int type, UUID sessionId, Object... keyValues) {
        MetaInfo info = new MetaInfo();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                info.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        return new AnalyticsEvent(type, sessionId, info);
    }

    public static AnalyticsEvent sdkLifecycle(UUID sessionId, DismissType dismissType, MetaInfo metaInfo) {
        return event(300, sessionId, "type", dismissType, "meta", metaInfo);
    }

    public static AnalyticsEvent pageView(UUID sessionId, Screen screen, MetaInfo metaInfo) {
        return event(302, sessionId, "screen", screen, "meta", metaInfo);
    }

    public static AnalyticsEvent userAction(UUID sessionId, Screen screen, UserAction action) {
        return event(305, sessionId, "screen", screen, "action", action);
    }

    public static AnalyticsEvent userAction(UUID sessionId, Screen screen, UserAction action, String value) {
        return event(305, sessionId, "screen", screen, "action", action, "value", value);
    }

    public static AnalyticsEvent exception(UUID sessionId, Exception exception) {
        return event(306, sessionId, "exception", exception.toString());
    }

    public static AnalyticsEvent sdkParameters(UUID sessionId, MetaInfo metaInfo) {
        return event(307, sessionId, "meta", metaInfo);
    }

    public static AnalyticsEvent networkRequest(UUID sessionId, String name, int responseCode, long duration) {
        return event(311, sessionId, "name", name, "code", responseCode, "duration", duration);
    }

    public static AnalyticsEvent mobileDeviceInformation(UUID sessionId, String sdkVersion, String connectionType,
                                                         boolean hasNfc, boolean nfcEnabled, boolean tablet) {
        return event(313, sessionId, "sdkVersion", sdkVersion, "connection", connectionType, "nfc", hasNfc,
                "nfcEnabled", nfcEnabled, "tablet", tablet);
    }
}
