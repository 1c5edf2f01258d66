/*
 * Wraps raw key bytes in a SecretKeySpec and runs a javax.crypto Cipher whose transformation name
 * is decoded once, at class load, from a char-pair string. encrypt draws a fresh IV through the
 * inherited randomBytes helper, encrypts through encryptWithCipher and returns the IV followed by
 * the ciphertext, or null on any failure. decrypt reverses this by splitting off the first
 * ivLength bytes as the IV and passing the rest to decryptWithCipher, letting failures reach the
 * caller. The static initializer must set the four key chars before any string is decoded, since
 * decodeString reads them on every call.
 */
package com.jalvolia.zoom.sdk;

import com.jalvolia.zoom.sdk.libs.CipherUtil;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class AesCipher extends BaseCipher {
    /**
     * Built once in the constructor and shared by every encrypt and decrypt call on this instance.
     */
    private SecretKeySpec keySpec;
    /**
     * Number of leading input bytes that decrypt treats as the IV.
     */
    private static int ivLength = 16;
    private static char keyCharA;
    private static char keyCharB;
    private static int randomBytesLength = 128;
    /**
     * Name passed to Cipher.getInstance by both encrypt and decrypt; it is set in the static block
     * only after the key chars exist.
     */
    private static String transformation;
    private static char keyCharC;
    private static int sequenceCounter;
    private static int keyBits = 256;
    private static char keyCharD;
    private static int sequenceState = 1;

    /**
     * The algorithm name for the key spec comes from decodeString, so it depends on the key chars
     * set in the static block; SecretKeySpec throws IllegalArgumentException for a null or empty
     * key array.
     */
    public AesCipher(byte[] keyBytes) throws Exception {
        this.keySpec = new SecretKeySpec(keyBytes, AesCipher.decodeString("").intern());
    }

    /**
     * Returns randomBytes called with keyBits (256); how that number maps to a byte count is
     * decided by randomBytes.
     */
    static byte[] generateRandomBytes() throws Exception {
        int counter = sequenceState + 61;
        sequenceCounter = counter % 128;
        counter %= 2;
        int marker = counter != 0 ? 38 : 5;
        if (marker != 38) return AesCipher.randomBytes(keyBits);
        byte[] keyBytes = AesCipher.randomBytes(keyBits);
        // Always throws a NullPointerException.
        ((AesCipher) null).superHashCode();
        return keyBytes;
    }

    public final byte[] encrypt(byte[] data) {
        try {
            // A new IV on each call means encrypting the same data twice gives different output.
            byte[] iv = AesCipher.randomBytes(randomBytesLength);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance(transformation);
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, this.keySpec, ivParameterSpec);
            data = AesCipher.encryptWithCipher(cipher, data);
            // Result layout is IV bytes first, then ciphertext, which is the layout decrypt splits
            // apart.
            byte[] result = new byte[iv.length + data.length];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(data, 0, result, iv.length, data.length);
            int counter = sequenceState + 31;
            sequenceCounter = counter % 128;
            counter %= 2;
            return result;
        }
        catch (Exception exception) {
            // Any failure, such as a bad key or an unavailable transformation, yields null instead
            // of an exception, so callers must check for null.
            return null;
        }
    }

    public final byte[] decrypt(byte[] data) throws Exception {
        try {
            int marker;
            // Input shorter than ivLength bytes makes the next copyOfRange throw, because its
            // start index then exceeds the array length; the catch rethrows it.
            byte[] iv = Arrays.copyOfRange(data, 0, ivLength);
            data = Arrays.copyOfRange(data, ivLength, data.length);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance(transformation);
            // Mode 2 is Cipher.DECRYPT_MODE; the IV must be the one encrypt wrote at the front of
            // the data.
            cipher.init(2, this.keySpec, ivParameterSpec);
            data = AesCipher.decryptWithCipher(cipher, data);
            int counter = sequenceCounter + 121;
            sequenceState = counter % 128;
            counter %= 2;
            marker = counter == 0 ? 68 : 87;
            if (marker != 68) return data;
            // Always throws a NullPointerException.
            ((AesCipher) null).superHashCode();
            return data;
        }
        catch (Exception exception) {
            // Unlike encrypt, failures are passed on to the caller here.
            throw exception;
        }
    }

    /**
     * Decodes the input two chars at a time through CipherUtil.decode with the four key chars; the
     * input length must be even, since each step reads index count and count + 1.
     */
    private static String decodeString(String encoded) {
        char[] encodedChars;
        int count = sequenceCounter + 83;
        sequenceState = count % 128;
        count %= 2;
        int marker = count != 0 ? (encoded != null ? 69 : 11) : 0;
        if (marker == 0) {
            encodedChars = encoded.toCharArray();
            do {
                count = encodedChars.length;
                break;
            } while (true);
        } else {
            encodedChars = encoded.toCharArray();
            count = encodedChars.length;
        }
        char[] decodedChars = new char[count];
        char[] pair = new char[2];
        count = 0;
        do {
            if (count >= encodedChars.length) {
                // The first decoded char holds the length of the result.
                count = decodedChars[0];
                // The result is the count chars after that first one, so the decoded buffer must
                // hold at least count + 1 chars or the String constructor throws.
                encoded = new String(decodedChars, 1, count);
                marker = sequenceCounter + 57;
                sequenceState = marker % 128;
                marker %= 2;
                return encoded;
            }
            pair[0] = encodedChars[count];
            pair[1] = encodedChars[count + 1];
            CipherUtil.decode(pair, keyCharA, keyCharB, keyCharC, keyCharD);
            decodedChars[count] = pair[0];
            decodedChars[count + 1] = pair[1];
            count += 2;
        } while (true);
    }

    /**
     * Must run before any decodeString call; the static block calls it first.
     */
    static void initKeyChars() {
        keyCharA = (char)12296;
        keyCharB = (char)23259;
        keyCharD = (char)14301;
        keyCharC = (char)57816;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        AesCipher.initKeyChars();
        // Relies on the key chars set just above; swapping these two lines would decode with
        // zero-valued key chars.
        transformation = AesCipher.decodeString("").intern();
        sequenceCounter = (sequenceState + 3) % 128;
        if (sequenceCounter % 2 != 0) {
        }
    }
}
