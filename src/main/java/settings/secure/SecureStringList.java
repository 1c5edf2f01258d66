/*
 * Reads a secure string setting, splits it on a decoded separator and returns the pieces in order
 * as a JSON array.
 */
package settings.secure;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import atd.source.ValueSource;

import org.json.JSONArray;

import unnamed.StringDecoder;

public class SecureStringList implements ValueSource {

    @Override
    public String getKey() {
        return StringDecoder.decode(-28465585978416L);
    }

    @Override
    public Object getValue(Context context) {
        JSONArray values = new JSONArray();
        String rawValue = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(-28487060814896L));
        // A null or empty value gives an empty array instead of a single empty element.
        if (!TextUtils.isEmpty(rawValue)) {
            // String.split treats its argument as a regular expression and drops trailing empty
            // pieces.
            for (String value : rawValue.split(StringDecoder.decode(-28572960160816L))) {
                values.put(value);
            }
        }
        return values;
    }
}
