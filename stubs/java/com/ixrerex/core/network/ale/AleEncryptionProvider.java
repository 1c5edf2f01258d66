// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.network.ale;

import com.ixrerex.alejwt.swig.ALECore;
import com.ixrerex.core.network.EncryptionProvider;

public class AleEncryptionProvider implements EncryptionProvider {
    private final ALECore aleCore;
    private final String authorization;

    public AleEncryptionProvider(ALECore aleCore, String authorization) {
        this.aleCore = aleCore;
        this.authorization = authorization;
    }
}
