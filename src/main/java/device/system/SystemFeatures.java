/*
 * Reports how many features the package manager lists as available on the device, by counting the
 * FeatureInfo array from getSystemAvailableFeatures.
 */
package device.system;

import android.content.Context;
import android.content.pm.FeatureInfo;

import atd.source.SourceException;

import unnamed.StringDecoder;

public class SystemFeatures extends SystemQuery {

    @Override
    public Object getValue(Context context) throws SourceException {
        return countSystemFeatures(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(-27031066901552L);
    }

    public Integer countSystemFeatures(Context context) {
        FeatureInfo[] systemAvailableFeatures = getPackageManager(context).getSystemAvailableFeatures();
        // Null is mapped to 0, so callers always get an Integer count; for example, twelve entries
        // give 12.
        return systemAvailableFeatures == null ? 0 : systemAvailableFeatures.length;
    }
}
