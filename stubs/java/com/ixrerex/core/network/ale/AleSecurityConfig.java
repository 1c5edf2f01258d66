// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// The key ids and public keys are not in the first commit; they stay absent.
package com.ixrerex.core.network.ale;

public class AleSecurityConfig {
    public static final String ALE_KEY_ID_US = null;
    public static final String ALE_KEY_ID_EU = null;
    public static final String ALE_KEY_ID_SG = null;
    public static final String ALE_PUBLIC_KEY_US = null;
    public static final String ALE_PUBLIC_KEY_EU = null;
    public static final String ALE_PUBLIC_KEY_SG = null;

    public static String getFolder(String endpoint) {
        return endpoint != null ? "/" + Integer.toHexString(endpoint.hashCode()) : null;
    }
}
