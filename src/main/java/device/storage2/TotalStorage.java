/*
 * Reports the capacity of the internal data partition as a boxed byte count under a key from
 * StringDecoder, and throws a SourceException on platforms older than API 18.
 */
package device.storage2;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import atd.source.SourceException;
import atd.source.ValueSource;

import java.io.File;

import unnamed.StringDecoder;

/** Returns the total size in bytes of the private data partition in internal storage. */
public class TotalStorage implements ValueSource {

    @Override
    public String getKey() {
        return StringDecoder.decode(-28783413558320L);
    }

    @Override
    public Object getValue(Context context) throws SourceException {
        return getTotalBytes2(context);
    }

    public Long getTotalBytes2(final Context context) throws SourceException
    {
        // StatFs.getTotalBytes only exists from API 18 on, so older devices get
        // UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED rather than a missing-method error at the call
        // below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            throw new SourceException(
                    SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }

        File dataDir = Environment.getDataDirectory();
        StatFs stats = new StatFs(dataDir.getPath());
        return stats.getTotalBytes();
    }

}
