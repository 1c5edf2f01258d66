/*
 * Reads the local Bluetooth adapter's name through the system BluetoothManager, exposed under one
 * key plus the single alias that getAliases returns.
 */
package device.properties;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import java.util.Collections;
import java.util.List;

import atd.source.AliasedValueSource;
import atd.source.SourceException;

import unnamed.StringDecoder;

public final class BluetoothName extends AliasedValueSource {
	@Override
	public final String getKey() {
		return StringDecoder.decode(-24926532926512L);
	}

	@Override
	public final List<String> getAliases() {
		return Collections.singletonList(StringDecoder.decode(-24948007762992L));
	}

	@Override
	public final Object getValue(Context context)
			throws SourceException {
		// BluetoothManager was added in API level 18 (JELLY_BEAN_MR2), so older platforms get an
		// unsupported SourceException instead of a lookup.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			throw new SourceException(
					SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
		}
		BluetoothManager bluetoothManager =
				(BluetoothManager) context.getSystemService(StringDecoder.decode(-25072561814576L));
		// A missing manager or adapter, as on a device without Bluetooth, yields null rather than
		// an exception, so callers must accept a null value.
		BluetoothAdapter bluetoothAdapter =
				bluetoothManager != null ? bluetoothManager.getAdapter() : null;
		if (bluetoothAdapter != null) {
			return bluetoothAdapter.getName();
		}
		return null;
	}

}
