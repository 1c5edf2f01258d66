/*
 * Builds a formatted description of the running Android version. It uses reflection to find the
 * Build.VERSION_CODES constant whose value equals the current SDK level, then formats that
 * constant's name, the release string and the level with Locale.US.
 */
package device.properties;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.Locale;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

public final class AndroidVersionName implements ValueSource {
	private static final String reservedText = StringDecoder.decode(-26726124223536L);

	@Override
	public final Object getValue(Context context)
			throws SourceException {
		return readVersionCodeName(context);
	}

	@Override
	public final String getKey() {
		return StringDecoder.decode(-26614455073840L);
	}

	public final String readVersionCodeName(Context context) throws SourceException {
		// Finds the version code constant matching the running API level.
		for (Field field : Build.VERSION_CODES.class.getFields()) {
			// A field that cannot be read is skipped; if no field matches, the loop ends and the
			// unsupported exception below is thrown.
			try {
				int value = field.getInt(null);
				if (value == Build.VERSION.SDK_INT) {
					return String.format(Locale.US, StringDecoder.decode(-26635929910320L),
							field.getName(),
							Build.VERSION.RELEASE, value);
				}
			} catch (IllegalAccessException ignored) {
				// Do nothing here
			}
		}
		throw new SourceException(SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
	}
}
