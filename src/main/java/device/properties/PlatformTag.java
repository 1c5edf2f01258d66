/*
 * Returns a fixed string from StringDecoder as this source's value, independent of the device and
 * of the Context passed in; it never throws.
 */
package device.properties;

import android.content.Context;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

public final class PlatformTag implements ValueSource {
	@Override
	public final Object getValue(Context context)
			throws SourceException {
		return readPlatformTag(context);
	}

	@Override
	public final String getKey() {
		return StringDecoder.decode(-26837793373232L);
	}

	public final String readPlatformTag(Context context) {
		return StringDecoder.decode(-26859268209712L);
	}
}
