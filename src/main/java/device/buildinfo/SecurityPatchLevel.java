/*
 * Reports the security patch level string from Build.VERSION as a keyed value; getValue hands off
 * to readSecurityPatch, which refuses to read it on old platforms.
 */
package device.buildinfo;

import android.content.Context;
import android.os.Build;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

/**
 * Retrieves the date of the security patch.
 */
public class SecurityPatchLevel implements ValueSource {
	public SecurityPatchLevel() {
	}

	@Override
	public Object getValue(Context context)
			throws SourceException {
		return readSecurityPatch(context);
	}

	@Override
	public String getKey() {
		return StringDecoder.decode(-24853518482480L);
	}

	public String readSecurityPatch(Context context)
			throws SourceException {
		// Below API level 23 (M) SECURITY_PATCH is not read, and a SourceException of kind
		// UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED is thrown with no cause attached.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			throw new SourceException(
					SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
		}
		return Build.VERSION.SECURITY_PATCH;
	}
}
