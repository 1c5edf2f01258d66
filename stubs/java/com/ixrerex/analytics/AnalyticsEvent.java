// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.analytics;

import java.util.UUID;

public class AnalyticsEvent {
    private final int eventType;
    private final UUID sessionId;
    private final MetaInfo payload;

    public AnalyticsEvent(int eventType, UUID sessionId, MetaInfo payload) {
        this.eventType = eventType;
        this.sessionId = sessionId;
        this.payload = payload;
    }

    public int getEventType() {
        return eventType;
    }

    public UUID getSessionId() {
        return sessionId;
    }

    public MetaInfo getPayload() {
        return payload;
    }
}
