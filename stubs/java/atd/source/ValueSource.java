// Stand-in for the 3-D Secure SDK's device-data value source interface.
package atd.source;

import android.content.Context;

public interface ValueSource {
	Object getValue(Context context) throws SourceException;

	String getKey();
}
