/*
 * Returns the country code of the SIM provider as TelephonyManager gives it, a lowercase
 * two-letter ISO 3166-1 code.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class SimCountryIso extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29393298914352L);
    }


    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return getSimCountryIso2(context);
    }

    @SuppressLint("MissingPermission")
    protected final String getSimCountryIso2(Context context) throws SourceException {
        TelephonyManager tm = getTelephonyManager(context);
        // Unlike NetworkCountryIso this comes from the SIM, not the registered network, so the two
        // can differ while roaming; with no SIM it is empty.
        return tm.getSimCountryIso();
    }
}
