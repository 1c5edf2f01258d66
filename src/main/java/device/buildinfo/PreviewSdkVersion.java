/*
 * Supplies the platform's preview SDK number as a keyed value through ValueSource, with getValue
 * handing off to readPreviewSdk.
 */
package device.buildinfo;

import android.content.Context;
import android.os.Build;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

public class PreviewSdkVersion implements ValueSource {
	public PreviewSdkVersion() {
	}

	@Override
	public Object getValue(Context context)
			throws SourceException {
		return readPreviewSdk(context);
	}

	@Override
	public String getKey() {
		return StringDecoder.decode(-24832043646000L);
	}

	public Integer readPreviewSdk(Context context)
			throws SourceException {
		// PREVIEW_SDK_INT is only read from API level 23 (M) on; older platforms get a
		// SourceException of kind UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED with no cause instead of a
		// default number.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			throw new SourceException(
					SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
		}
		return Build.VERSION.PREVIEW_SDK_INT;
	}
}
