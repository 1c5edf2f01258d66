// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
package com.jalvolia.zoom.sdk;

import java.security.SecureRandom;

import javax.crypto.Cipher;

abstract class BaseCipher {
    static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    static byte[] encryptWithCipher(Cipher cipher, byte[] data) throws Exception {
        return cipher.doFinal(data);
    }

    static byte[] decryptWithCipher(Cipher cipher, byte[] data) throws Exception {
        return cipher.doFinal(data);
    }
}
