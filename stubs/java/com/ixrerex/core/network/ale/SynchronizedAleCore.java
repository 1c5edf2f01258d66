// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.network.ale;

import com.ixrerex.alejwt.swig.ALECore;
import com.ixrerex.alejwt.swig.ALESettings;

public class SynchronizedAleCore extends ALECore {
    public SynchronizedAleCore(ALESettings settings) {
        super(settings);
    }

    @Override
    public synchronized void delete() {
        super.delete();
    }
}
