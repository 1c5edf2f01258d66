/*
 * Encrypts and decrypts strings with AES-GCM under a 256-bit key that is generated the first time
 * it is needed and kept only in a static field. encrypt returns Base64 of a fresh 12-byte IV
 * followed by the ciphertext and its 16-byte tag, and decrypt splits that same layout back apart.
 * So text can only be decrypted while the same key object lives in this class. When an operation
 * fails, each method hands back its input string unchanged, except that dev builds make encrypt
 * throw and decrypt log.
 */
package com.ibm.cio.be.daimler.readyTo.park.utils;

import android.util.Base64;

import com.ibm.cio.be.daimler.readyTo.general.utils.BuildingConfig;
import com.ibm.cio.be.daimler.readyTo.general.utils.Logger;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtils {
    private static final int AES_KEY_SIZE = 256;
    private static final int GCM_IV_LENGTH = 12;
    private static final int GCM_TAG_LENGTH = 16;
    private static SecretKey key;

    private EncryptionUtils() {}

    /**
     * Synchronized so that concurrent first calls create a single key; once key is set, later
     * calls return at once. Only the key is made here, and each IV is drawn inside encrypt.
     */
    private static synchronized void setKeyAndIV() throws NoSuchAlgorithmException {
        if (key == null) {
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(AES_KEY_SIZE);
            key = keyGen.generateKey();
        }
    }

    public static String encrypt(String toBeEncrypted) {
        try {
            setKeyAndIV();
            // getBytes and new String in decrypt both use the platform default charset, so a round
            // trip relies on that charset staying the same.
            final byte[] plainBytes = toBeEncrypted.getBytes();
            // Generate random 12 byte IV for each message; it is stored in front of the ciphertext.
            final byte[] iv = new byte[GCM_IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKey secretKey = new SecretKeySpec(key.getEncoded(), "AES");
            // GCMParameterSpec takes the tag length in bits, so this is 16 * 8 = 128.
            GCMParameterSpec spec = new GCMParameterSpec(GCM_TAG_LENGTH * 8, iv);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, spec);
            final byte[] cipherBytes = cipher.doFinal(plainBytes);
            // Example: 5 plaintext bytes give 5 + 16 = 21 cipher bytes, so the output holds 12 +
            // 21 = 33 bytes, which is 44 Base64 characters.
            final byte[] output = new byte[iv.length + cipherBytes.length];
            System.arraycopy(iv, 0, output, 0, iv.length);
            System.arraycopy(cipherBytes, 0, output, iv.length, cipherBytes.length);
            return Base64.encodeToString(output, Base64.NO_WRAP);
        } catch (Exception ex) {
            if (BuildingConfig.isAnyDev()) {
                throw new RuntimeException(ex);
            }
        }
        // Reached only when an exception was caught outside dev builds, so the caller gets the
        // plaintext back.
        return toBeEncrypted;
    }

    public static String decrypt(String encryptedText) {
        // Null and empty input return "" before any key is created.
        if (encryptedText == null || encryptedText.length() == 0) {
            return "";
        }
        try {
            setKeyAndIV();
            final byte[] decodedCipherBytes = Base64.decode(encryptedText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKey secretKey = new SecretKeySpec(key.getEncoded(), "AES");
            // The IV is read from the first 12 decoded bytes, matching the prefix that encrypt
            // writes.
            GCMParameterSpec spec = new GCMParameterSpec(GCM_TAG_LENGTH * 8, decodedCipherBytes, 0, GCM_IV_LENGTH);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);
            // The rest of the bytes are ciphertext plus tag. A wrong key or a bad tag throws here,
            // and input shorter than 12 bytes gives a negative length and throws. Either way the
            // catch below returns the input as it is.
            byte[] decryptedBytes = cipher.doFinal(decodedCipherBytes, GCM_IV_LENGTH, decodedCipherBytes.length - GCM_IV_LENGTH);
            return new String(decryptedBytes);
        } catch (Exception e) {
            if (BuildingConfig.isAnyDev()) {
                Logger.error("Couldn't decrypt " + encryptedText, e);
            }
        }
        return encryptedText;
    }
}
