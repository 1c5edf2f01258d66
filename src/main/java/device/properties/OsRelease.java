/*
 * Reports the user-visible Android release string from Build.VERSION.RELEASE under its key;
 * reading it never throws, though getValue keeps the SourceException signature of ValueSource.
 */
package device.properties;

import android.content.Context;
import android.os.Build;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

public final class OsRelease implements ValueSource {
	@Override
	public final Object getValue(Context context)
			throws SourceException {
		return readOsRelease(context);
	}

	@Override
	public final String getKey() {
		return StringDecoder.decode(-26816318536752L);
	}

	public final String readOsRelease(Context context) {
		return Build.VERSION.RELEASE;
	}
}
