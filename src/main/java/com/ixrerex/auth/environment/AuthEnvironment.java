package com.ixrerex.auth.environment;

import com.jalvolia.zoom.sdk.ZoomSDK;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;

/**
 * Class to check dependencies before starting the SDK
 */
public class AuthEnvironment {

    public static final String BUILD_VERSION = "3.5.0";
    public static final String ZOOM_VERSION = "8.0.11";

    /**
     * Throws unless the bundled JalvoLia Zoom library reports exactly ZOOM_VERSION. Older or newer
     * versions are rejected alike.
     */
    public static void checkDependencies() throws PlatformNotSupportedException {
        if (!ZOOM_VERSION.equals(ZoomSDK.version())) {
            throw new PlatformNotSupportedException(String.format("Jalvolia Zoom version mismatch. Found %s, Required %s", ZoomSDK.version(), ZOOM_VERSION));
        }
    }
}
