/*
 * Stores Gson-serialised values in a private SharedPreferences file and encrypts them with
 * AesStringCipher when a cipher could be created. With a cipher, each entry sits under a Base64
 * form of the caller's key and holds "iv:ciphertext" text. Without one, entries are plain JSON
 * under the raw key. put clears the raw-key entry before writing, and remove deletes both key
 * forms.
 */
package unnamed;

import com.google.gson.Gson;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import java.lang.reflect.Type;

public class SecurePreferences implements SecureStore
{

    private final SharedPreferences prefs;
    private final Gson serializer;
    private final AesStringCipher cipher;
    private static final String TAG = "bil";

    public SecurePreferences(Context context, String prefsName, Gson serializer) 
    {
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.serializer = serializer;
        // The key comes from device build fields, so data written on one device model does not
        // decrypt on another.
        this.cipher = AesStringCipher.create(getDeviceKey());
    }

    // Device-specific key: every character of the lowercased device string shifted left by one bit
    private static String getDeviceKey() 
    {
        StringBuilder deviceKey = new StringBuilder();
        deviceKey.append(Build.MANUFACTURER).append(Build.MODEL).append("com.example.uikit").toString();
        char[] key = deviceKey.toString().toLowerCase().toCharArray();

        for(int i = 0; i < key.length; ++i) 
        {
            // Each char is shifted within 16 bits, e.g. 'a' (97) becomes char 194; the result only
            // serves as input to the SHA-256 key digest.
            key[i] = (char)(key[i] << 1);
        }

        return String.valueOf(key);
    }

    private static String encodeKey(String key) 
    {
        // Base64.DEFAULT appends a newline, which becomes part of the stored key name; getBytes
        // uses the platform charset.
        return Base64.encodeToString(key.getBytes(), Base64.DEFAULT);
    }

    @Override
    public final <T> T get(String key, Type type) 
    {
        String value = null;
        if(cipher != null) 
        {
            // A missing entry gives null, which decrypt passes straight through.
            value = cipher.decrypt(prefs.getString(encodeKey(key), null));
        } 
        else 
        {
            value = prefs.getString(key, null);
        }

        Object result = null;

        if(value != null) 
        {
            try 
            {
                // Any parse error is swallowed, and null is returned.
                result = serializer.fromJson(value, type);
            } 
            catch (Exception e) 
            {
            }
        }

        // Unchecked cast: a type that doesn't match T shows up as a ClassCastException at the
        // caller.
        return (T)result;
    }

    @Override
    public final <T> void put(String key, T value) 
    {
        if(this.cipher != null) 
        {
            // apply updates the in-memory prefs at once and writes to disk in the background.
            this.prefs.edit().remove(key).putString(encodeKey(key), this.cipher.encrypt(this.serializer.toJson(value))).apply();
        } 
        else 
        {
            this.prefs.edit().remove(key).putString(key, this.serializer.toJson(value)).apply();
        }

    }

    @Override
    public final void remove(String key) 
    {
        this.prefs.edit().remove(key).remove(encodeKey(key)).apply();
    }
}
