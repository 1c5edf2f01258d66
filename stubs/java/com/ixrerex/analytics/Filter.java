// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.analytics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Filter {
    public enum Mode {
        WHITELIST,
        BLACKLIST
    }

    private final Mode mode;
    private final Set<Integer> eventTypes = new HashSet<>();
    private final Map<Integer, String> payloads = new HashMap<>();

    public Filter(Mode mode) {
        this.mode = mode;
    }

    public void add(int... types) {
        for (int type : types) {
            eventTypes.add(type);
        }
    }

    public void setPayloadForEvent(int type, String payload) {
        payloads.put(type, payload);
    }

    public boolean accepts(int type) {
        return mode == Mode.WHITELIST ? eventTypes.contains(type) : !eventTypes.contains(type);
    }
}
