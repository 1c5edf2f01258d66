// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.sdk.provider;

public interface ZoomProvider {
    byte[] getZoomPublicKey();

    int getZoomMaxAttempts();

    String getZoomToken();

    String getZoomKey();

    boolean hasZoomConfig();

    boolean isZoomUpfrontHelp();
}
