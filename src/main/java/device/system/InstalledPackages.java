/*
 * Collects the package name of every installed application into a JSON array, using the package
 * manager from the inherited getPackageManager helper. getValue returns that array as the reported
 * value.
 */
package device.system;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import atd.source.SourceException;

import java.util.List;

import org.json.JSONArray;

import unnamed.StringDecoder;

public class InstalledPackages extends SystemQuery {

    @Override
    public Object getValue(Context context) throws SourceException {
        return listInstalledPackages(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(-26988117228592L);
    }

    public JSONArray listInstalledPackages(Context context) {
        JSONArray packages = new JSONArray();
        // Flag 0 requests no extra metadata, which is enough because only packageName is read from
        // each entry.
        List<ApplicationInfo> installedPackages = getPackageManager(context).getInstalledApplications(0);
        // A null list gives an empty array rather than a NullPointerException.
        if (installedPackages != null) {
            for (ApplicationInfo appInfo : installedPackages) {
                packages.put(appInfo.packageName);
            }
        }
        return packages;
    }
}
