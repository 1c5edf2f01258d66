/*
 * Exposes the SIM's serial number from TelephonyManager as a string value source.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class SimSerialNumber extends TelephonyBase{

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29457723423792L);
    }

    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final Object getValue(Context context) throws SourceException {
        return getSimSerialNumber2(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected final String getSimSerialNumber2(Context context) throws SourceException {
        TelephonyManager tm = getTelephonyManager(context);
        // The platform may return null when no SIM is present, and throws SecurityException
        // without the needed permission; neither case is converted into SourceException here.
        return tm.getSimSerialNumber();
    }
}
