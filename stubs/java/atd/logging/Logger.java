// Stand-in for the 3-D Secure SDK's logger.
package atd.logging;

import android.util.Log;

public final class Logger {
	private Logger() {
	}

	public static void log(String tag, String message, Throwable throwable) {
		Log.w(tag, message, throwable);
	}
}
