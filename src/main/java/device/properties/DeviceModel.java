/*
 * Reports the device as the Build manufacturer and model strings joined by a separator from
 * StringDecoder; reading it never throws, despite the declared SourceException.
 */
package device.properties;

import android.content.Context;
import android.os.Build;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

public final class DeviceModel implements ValueSource {
	@Override
	public final Object getValue(Context context)
			throws SourceException {
		return readDeviceModel(context);
	}

	@Override
	public final String getKey() {
		return StringDecoder.decode(-24896468155440L);
	}

	public final String readDeviceModel(Context context) {
		return Build.MANUFACTURER + StringDecoder.decode(-24917942991920L) +
				Build.MODEL;
	}
}
