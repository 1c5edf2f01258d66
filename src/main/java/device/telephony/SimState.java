/*
 * Returns TelephonyManager's SIM state as a boxed integer, one of the SIM_STATE_ constants.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class SimState extends TelephonyBase{

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29479198260272L);
    }

    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final Object getValue(Context context) throws SourceException {
        return getSimState2(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected final Integer getSimState2(Context context) throws SourceException {
        TelephonyManager tm = getTelephonyManager(context);
        // For example SIM_STATE_ABSENT is 1 and SIM_STATE_READY is 5; the SIM-based operator and
        // country readings are only filled in at READY.
        return tm.getSimState();
    }

}
