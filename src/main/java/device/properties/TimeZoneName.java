/*
 * Reports the default time zone's long display name in US English from TimeZone.getDefault;
 * getDisplayName(Locale) gives the standard-time name even while daylight saving is in effect.
 */
package device.properties;

import android.content.Context;

import java.util.Locale;
import java.util.TimeZone;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

public final class TimeZoneName implements ValueSource {
	@Override
	public final Object getValue(Context context)
			throws SourceException {
		return readTimeZone(context);
	}

	@Override
	public final String getKey() {
		return StringDecoder.decode(-26923692719152L);
	}

	public final String readTimeZone(Context context) {
		return TimeZone.getDefault().getDisplayName(Locale.US);
	}
}
