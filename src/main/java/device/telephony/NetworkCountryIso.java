/*
 * Returns the country code of the registered network as TelephonyManager gives it, a lowercase
 * two-letter ISO 3166-1 code such as "us".
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class NetworkCountryIso extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29264449895472L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return getNetworkCountryIso2(context);
    }

    @SuppressLint("MissingPermission")
    protected final String getNetworkCountryIso2(Context context) throws SourceException {
        TelephonyManager tm = getTelephonyManager(context);
        // With no network registration, the platform gives an empty string, which is passed on
        // unchanged.
        return tm.getNetworkCountryIso();
    }
}
