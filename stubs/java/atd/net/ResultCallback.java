// Stand-in for the 3-D Secure SDK's result listener.
package atd.net;

import atd.model.Result;

public interface ResultCallback<T extends Result> {
	void onResult(T result);

	void onError(Exception exception, String errorCode);
}
