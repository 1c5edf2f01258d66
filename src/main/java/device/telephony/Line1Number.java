package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class Line1Number extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29200025386032L);
    }

    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final Object getValue(Context context) throws SourceException {
        return getLine1Number2(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected final String getLine1Number2(Context context) throws SourceException {
        TelephonyManager tm = getTelephonyManager(context);
        // The result may be null or empty when the SIM holds no number and is returned unchanged;
        // a missing permission surfaces as SecurityException from this call.
        return tm.getLine1Number();
    }
}
