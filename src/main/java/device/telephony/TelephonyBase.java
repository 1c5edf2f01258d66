package device.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.RestrictedValueSource;
import atd.source.SourceException;

import java.util.Collections;
import java.util.List;

import unnamed.StringDecoder;

/**
 * Shared base for telephony value sources. Each subclass declares this single permission and gets
 * TelephonyManager through the same null-checked lookup.
 */
abstract class TelephonyBase extends RestrictedValueSource {

    /**
     * @return a string list that contains the necessary permissions to use the value source
     */
    @Override
    public List<String> getRequiredPermissions() {
        return Collections.singletonList(StringDecoder.decode(-28804888394800L));
    }
    
    /**
     * Gets the <code>TelephonyManager</code> instance associated with the specified
     * parent <code>Context</code> instance.
     *
     * @param context the parent context for which we need to obtain the required instance
     * @return the instance upon success
     * @throws SourceException if no instance is available
     */
    TelephonyManager getTelephonyManager(Context context) throws SourceException {
        TelephonyManager tm =
                (TelephonyManager) context.getSystemService(StringDecoder.decode(-28959507217456L));
        // getSystemService can return null. Failing here as unsupported means no subclass ever
        // dereferences a null manager.
        if (tm == null) {
            throw new SourceException(
                    SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        return tm;
    }
}
