/*
 * Reports how many system shared library names the package manager lists, by counting the array
 * that getSystemSharedLibraryNames returns.
 */
package device.system;

import android.content.Context;

import atd.source.SourceException;

import unnamed.StringDecoder;

public class SharedLibraries extends SystemQuery {

    @Override
    public Object getValue(Context context) throws SourceException {
        return countSharedLibraries(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(-27052541738032L);
    }

    public Integer countSharedLibraries(Context context) {
        String[] libraries = getPackageManager(context).getSystemSharedLibraryNames();
        // A null array counts as 0, so the value is never null and never negative.
        return libraries == null ? 0 : libraries.length;
    }
}
