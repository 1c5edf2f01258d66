/*
 * Reports whether the device is running in safe mode, as the Boolean from the package manager's
 * isSafeMode, reached through the inherited getPackageManager helper.
 */
package device.system;

import android.content.Context;

import atd.source.SourceException;

import unnamed.StringDecoder;

public class SafeMode extends SystemQuery {

    @Override
    public Object getValue(Context context) throws SourceException {
        return isSafeMode2(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(-27074016574512L);
    }

    public Boolean isSafeMode2(Context context) {
        return getPackageManager(context).isSafeMode();
    }
}
