/*
 * Returns the voice mail number that TelephonyManager reports, as a string value source with no
 * API-level gate.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class VoiceMailNumber extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29543622769712L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException  {
        return getVoiceMailNumber2(context);
    }

    @SuppressLint("MissingPermission")
    protected final String getVoiceMailNumber2(Context context) throws SourceException {
        TelephonyManager tm = getTelephonyManager(context);
        // Null is possible when no number is configured, and a missing permission throws
        // SecurityException from the platform call rather than SourceException.
        return tm.getVoiceMailNumber();
    }

}
