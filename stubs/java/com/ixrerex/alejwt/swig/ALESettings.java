// Stand-in for the identity-scan SDK's native encryption library binding (no artifact, native).
package com.ixrerex.alejwt.swig;

public class ALESettings {
    private String keyID;
    private String publicKey;
    private String directory;

    public void setKeyID(String keyID) {
        this.keyID = keyID;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }
}
