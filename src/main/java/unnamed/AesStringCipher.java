/*
 * Encrypts and decrypts strings with AES, keyed by a SHA-256 digest of a caller-supplied string.
 * create always picks GCM mode. getCipher builds and initialises a fresh Cipher on each call, and
 * encrypt and decrypt wrap its output in Base64 with a ':' separator. Failures never reach the
 * caller: getCipher logs and returns null, and encrypt and decrypt fall back to returning text
 * unchanged.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesStringCipher
{
    private final CipherMode mode;
    private final String key;

    
    private static final String TAG = "bii";

    /**
     * Returns null when key is null or empty, so callers must check the result before use.
     */
    public static AesStringCipher create(String key)
    {
        CipherMode mode = CipherMode.AES_GCM_NOPADDING;
        return (!TextUtils.isEmpty(key) && mode != null) ? new AesStringCipher(mode, key) : null;
    }

    private AesStringCipher(CipherMode mode, String key) 
    {
        this.mode = mode;
        this.key = key;
    }

    // The AES key is the SHA-256 digest of the key string
    private Cipher getCipher(int mode, byte[] iv) 
    {
        try
        {
            Cipher e = Cipher.getInstance(this.mode.getTransformation());
            // A null iv leaves the IV choice to the provider at init, which is how encrypt gets a
            // fresh IV; decrypt passes in the stored one.
            IvParameterSpec ivParams = iv != null ? new IvParameterSpec(iv) : null;
            String algorithm = this.mode.getTransformation( );

            MessageDigest hash = MessageDigest.getInstance("SHA-256");
            hash.reset();
            byte[] digest = hash.digest(this.key.getBytes("UTF-8"));
            SecretKeySpec k = new SecretKeySpec(digest, algorithm);

            if(ivParams != null) 
            {
                e.init(mode, k, ivParams);
            } 
            else 
            {
                e.init(mode, k);
            }

            return e;
        } 
        catch (Exception ex) 
        {
            String error = String.format("getCipher (mode=%d): %s", new Object[] { Integer.valueOf(mode), ex.getMessage() });
            Log.e(TAG, error);
            return null;
        }
    }

    // Result has the form "<base64 iv>:<base64 ciphertext>"
    public final String encrypt(String message) 
    {
        if(TextUtils.isEmpty(message)) 
        {
            // Null and empty input pass through untouched in both directions.
            return message;
        } 
        else 
        {
            try 
            {
                byte[] e = null;
                // Mode 1 is Cipher.ENCRYPT_MODE; no IV is passed, so the IV generated at init is
                // read back below and stored in front of the ciphertext.
                Cipher cipher = this.getCipher(1, null);
                if(cipher != null) 
                {
                    byte[] iv = cipher.getIV();
                    e = cipher.doFinal(message.getBytes("UTF-8"));
                    // The IV uses Base64 flag 0 (DEFAULT) and the ciphertext flag 2 (NO_WRAP), and
                    // decrypt decodes each part with the same flag; the Base64 alphabet has no
                    // ':', so the separator splits cleanly.
                    message = Base64.encodeToString(iv, 0) + ":" + Base64.encodeToString(e, 2);
                }
            } 
            catch (Exception ex) { }

            // If the cipher is unavailable or doFinal throws, the plaintext is returned as-is.
            return message;
        }
    }

    public final String decrypt(String message) 
    {
        if(TextUtils.isEmpty(message)) 
        {
            return message;
        } 
        else 
        {
            try 
            {
                // "ivB64:ctB64" splits into the IV at index 0 and the ciphertext at 1; input with
                // no ':' makes e[1] throw, which is caught and returns the input.
                String[] e = message.split(":");
                byte[] iv = Base64.decode(e[0], 0);
                String encoded = e[1];
                // Mode 2 is Cipher.DECRYPT_MODE; if no cipher could be built, the still-encoded
                // ciphertext part is returned, not the whole input.
                Cipher cipher = this.getCipher(2, iv);
                return cipher != null?new String(cipher.doFinal(Base64.decode(encoded, 2)), "UTF-8"):encoded;
            } 
            catch (Exception ex) 
            {
                return message;
            }
        }
    }
}
