/*
 * Reports the current state string of primary shared storage from
 * Environment.getExternalStorageState, such as mounted or removed; the Context argument is not
 * consulted.
 */
package device.storage;

import android.content.Context;
import android.os.Environment;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

public class StorageState implements ValueSource {
	public StorageState() {
	}

	@Override
	public Object getValue(Context context)
			throws SourceException {
		return readStorageState(context);
	}

	@Override
	public String getKey() {
		return StringDecoder.decode(-26945167555632L);
	}

	public String readStorageState(Context context) {
		return Environment.getExternalStorageState();
	}
}
