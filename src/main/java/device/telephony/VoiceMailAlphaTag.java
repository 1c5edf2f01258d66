/*
 * Returns the alphabetic label TelephonyManager associates with the voice mail number, with no
 * version gate.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class VoiceMailAlphaTag extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29522147933232L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return getVoiceMailAlphaTag2(context);
    }

    @SuppressLint("MissingPermission")
    protected final String getVoiceMailAlphaTag2(Context context) throws SourceException {
        TelephonyManager tm = getTelephonyManager(context);
        // The platform may return null when no tag is set; this is passed through, and only a
        // missing service turns into SourceException.
        return tm.getVoiceMailAlphaTag();
    }
}
