// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.analytics;

public enum Screen {
    SCAN,
    HELP,
    ANALYZE,
    SUBMISSION,
    ERROR
}
