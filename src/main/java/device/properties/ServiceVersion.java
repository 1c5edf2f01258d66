/*
 * Returns the string in field a of the object that bol.a yields for the Context. Any Throwable
 * raised along the way, errors included, is wrapped as an unsupported SourceException with the
 * original as its cause.
 */
package device.properties;

import android.content.Context;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;
import unnamed.bol;

public final class ServiceVersion implements ValueSource {
	@Override
	public final Object getValue(Context context)
			throws SourceException {
		return readServiceVersion(context);
	}

	@Override
	public final String getKey() {
		return StringDecoder.decode(-24874993318960L);
	}

	public final String readServiceVersion(Context context)
			throws SourceException {
		try {
			return bol.a(context).a;
		} catch (Throwable e) {
			throw new SourceException(
					SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, e);
		}
	}
}
