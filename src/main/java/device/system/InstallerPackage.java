/*
 * Reports which installer package installed the running app, by asking the package manager about
 * this context's own package name. getValue returns that name unchanged.
 */
package device.system;

import android.content.Context;
import android.content.pm.PackageManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public class InstallerPackage extends SystemQuery {

    @Override
    public Object getValue(Context context) throws SourceException {
        return getInstallerPackage(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(-27009592065072L);
    }

    public String getInstallerPackage(Context context) {
        PackageManager packageManager = getPackageManager(context);
        // The query is always for the app's own package, never for another one.
        return packageManager.getInstallerPackageName( context.getPackageName());
    }
}
