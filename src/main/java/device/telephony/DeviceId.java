/*
 * Exposes the TelephonyManager device identifier as a value source whose getValue just forwards to
 * getDeviceId2.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class DeviceId extends TelephonyBase  {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-28985277021232L);
    }

    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final Object getValue(Context context) throws SourceException {
        return getDeviceId2(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected final String getDeviceId2(Context context) throws SourceException {
        // getTelephonyManager throws SourceException when the system service is absent; without
        // the needed phone permission, getDeviceId itself throws SecurityException, which passes
        // through uncaught.
        TelephonyManager tm = getTelephonyManager(context);
        return tm.getDeviceId();
    }

}
