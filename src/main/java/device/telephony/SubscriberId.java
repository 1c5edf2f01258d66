/*
 * Exposes the subscriber identifier stored on the SIM, as TelephonyManager returns it, as a string
 * value source.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class SubscriberId extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29500673096752L);
    }

    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final Object getValue(Context context) throws SourceException {
        return getSubscriberId2(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected final String getSubscriberId2(Context context) throws SourceException {
        TelephonyManager tm = getTelephonyManager(context);
        // Null comes back when no SIM is present, and a missing permission makes the platform call
        // throw SecurityException, which is not wrapped in SourceException.
        return tm.getSubscriberId();
    }

}
