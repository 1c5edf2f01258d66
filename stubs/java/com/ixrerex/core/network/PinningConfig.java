// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// The pinned keys are not in the first commit; they stay absent.
package com.ixrerex.core.network;

public class PinningConfig {
    public static final byte[][] PUBLIC_KEY_EU = new byte[0][];
    public static final byte[][] PUBLIC_KEY_US = new byte[0][];
    public static final byte[][] PUBLIC_KEY_SG = new byte[0][];
}
