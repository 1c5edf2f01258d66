/*
 * Reports whether TelephonyManager sees a card in the slot, boxing the result of hasIccCard into a
 * Boolean, with no API-level gate.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class HasIccCard extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29028226694192L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return hasIccCard2(context);
    }

    @SuppressLint("MissingPermission")
    protected final Boolean hasIccCard2(Context context) throws SourceException {
        // A missing telephony service surfaces as SourceException from TelephonyBase, not as a
        // null result.
        TelephonyManager tm = getTelephonyManager(context);
        return tm.hasIccCard();
    }

}
