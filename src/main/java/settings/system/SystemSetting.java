/*
 * Reads one setting from the system table by the name the descriptor holds. The getter is chosen
 * by the descriptor's type, and the key given to the constructor is simply passed on to
 * SettingDescriptor.
 */
package settings.system;

import android.content.Context;
import android.provider.Settings;

import atd.settings.SettingDescriptor;

/**
 * A settings descriptor for the system table.
 */
public final class SystemSetting extends SettingDescriptor {

    public SystemSetting(String name, String key) {
        super(name, key);
    }

    @Override
    public final Object read(Context context) {
        try {
            // Types other than INTEGER, FLOAT and LONG fall to getString, which returns null for
            // an absent name instead of throwing.
            switch (getType()) {
                case INTEGER:
                    return Settings.System.getInt(context.getContentResolver(), getName());
                case FLOAT:
                    return Settings.System.getFloat(context.getContentResolver(), getName());
                case LONG:
                    return Settings.System.getLong(context.getContentResolver(), getName());
                default:
                    return Settings.System.getString(context.getContentResolver(), getName());
            }
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }
}
