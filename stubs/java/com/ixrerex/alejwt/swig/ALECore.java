// Stand-in for the identity-scan SDK's native encryption library binding (no artifact, native).
package com.ixrerex.alejwt.swig;

public class ALECore {
    public ALECore(ALESettings settings) {
    }

    public void delete() {
    }
}
