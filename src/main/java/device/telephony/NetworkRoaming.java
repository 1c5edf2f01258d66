/*
 * Reports whether the device counts itself as roaming on the current network, boxing
 * TelephonyManager.isNetworkRoaming into a Boolean.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class NetworkRoaming extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29092651203632L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return isNetworkRoaming2(context);
    }

    @SuppressLint("MissingPermission")
    protected final Boolean isNetworkRoaming2(Context context) throws SourceException {
        TelephonyManager tm = getTelephonyManager(context);
        // Only a missing telephony service raises SourceException here; the platform result is
        // boxed and returned as is.
        return tm.isNetworkRoaming();
    }
}
