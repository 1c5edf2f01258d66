/*
 * Runs a Callable and reports its outcome to a ResultCallback on the Android main thread. run
 * calls the callable on whatever thread executes this Runnable. It routes the result to onResult,
 * or any thrown Exception, with a fixed error code, to onError. runOnMainThread invokes the
 * listener directly when already on the main looper and otherwise posts it there.
 */
package atd.net;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import atd.model.Result;
import unnamed.StringDecoder;

public final class CallbackRunner<T extends Result> implements Runnable {
	private final ResultCallback<T> listener;
	private final Callable<T> callable;

	public CallbackRunner(ResultCallback<T> listener, Callable<T> callable) {
		this.listener = listener;
		this.callable = callable;
	}

	@Override
	public final void run() {
		try {
			T result = this.callable.call();
			// deliverResult sits inside the try. When run is called on the main thread, the
			// listener therefore runs synchronously here, and an exception from onResult is caught
			// and reported through onError too.
			this.deliverResult(result);
		} catch (Exception e) {
			this.deliverError(e, StringDecoder.decode(-2227630767152L));
		}

	}

	private void deliverResult(T result) {
		this.runOnMainThread(new Runnable() {
			@SuppressLint({"SyntheticAccessor"})
			public void run() {
				CallbackRunner.this.listener.onResult(result);
			}
		});
	}

	private void deliverError(Exception exception, String errorCode) {
		this.runOnMainThread(new Runnable() {
			@SuppressLint({"SyntheticAccessor"})
			public void run() {
				CallbackRunner.this.listener.onError(exception, errorCode);
			}
		});
	}

	private void runOnMainThread(Runnable command) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			command.run();
		} else {
			// A new Handler bound to the main looper is created for each delivery; posting makes
			// the callback run after the current main-thread message.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(command);
		}

	}
}
