/*
 * Describes the display size as width and height in pixels, read from the Context's resource
 * DisplayMetrics and joined by a separator string from StringDecoder.
 */
package device.properties;

import android.content.Context;
import android.util.DisplayMetrics;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

public final class ScreenResolution implements ValueSource {
	@Override
	public final Object getValue(Context context)
			throws SourceException {
		return readScreenSize(context);
	}

	@Override
	public final String getKey() {
		return StringDecoder.decode(-26893627948080L);
	}

	public final String readScreenSize(Context context) {
		// These metrics follow the current orientation, so rotating the device swaps which number
		// comes first.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels + StringDecoder.decode(-26915102784560L) + dm.heightPixels;
	}
}
