// Stand-in for the 3-D Secure SDK's base of the package-manager value sources.
package device.system;

import android.content.Context;
import android.content.pm.PackageManager;

import atd.source.ValueSource;

public abstract class SystemQuery implements ValueSource {
	protected PackageManager getPackageManager(Context context) {
		return context.getPackageManager();
	}
}
