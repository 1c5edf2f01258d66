/*
 * Reads one setting from the secure table by the name the descriptor holds. The getter is chosen
 * by the descriptor's type, and the key given to the constructor is simply passed on to
 * SettingDescriptor.
 */
package settings.secure;

import android.content.Context;
import android.provider.Settings;

import atd.settings.SettingDescriptor;

/**
 * A settings descriptor for the secure table.
 */
public final class SecureSetting extends SettingDescriptor {

    public SecureSetting(String name, String key) {
        super(name, key);
    }

    @Override
    public final Object read(Context context) {
        try {
            // Any type other than INTEGER, FLOAT or LONG falls to getString, which returns null
            // for an absent name instead of throwing.
            switch (getType()) {
                case INTEGER:
                    return Settings.Secure.getInt(context.getContentResolver(), getName());
                case FLOAT:
                    return Settings.Secure.getFloat(context.getContentResolver(), getName());
                case LONG:
                    return Settings.Secure.getLong(context.getContentResolver(), getName());
                default:
                    return Settings.Secure.getString(context.getContentResolver(), getName());
            }
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }
}
