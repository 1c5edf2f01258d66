// Stand-in for the checkout drop-in's DropInService: the drop-in (the host) hands the shopper's component data to the service by starting it; nothing is paid unless a caller supplies that data.
package com.adyen.checkout.dropin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DropInService extends Service {
	public static final String EXTRA_PAYMENT_COMPONENT_DATA = "payment_component_data";
	public static final String EXTRA_ACTION_COMPONENT_DATA = "action_component_data";

	private static CallResult lastResult;

	public abstract CallResult makePaymentsCall(JSONObject paymentComponentData) throws JSONException;

	public abstract CallResult makeDetailsCall(JSONObject actionComponentData) throws JSONException;

	protected final void asyncCallback(CallResult callResult) {
		lastResult = callResult;
	}

	/** The last result the service handed back to the drop-in, or null. */
	public static CallResult getLastResult() {
		return lastResult;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			CallResult result = null;
			if (intent != null && intent.hasExtra(EXTRA_PAYMENT_COMPONENT_DATA)) {
				result = makePaymentsCall(new JSONObject(intent.getStringExtra(EXTRA_PAYMENT_COMPONENT_DATA)));
			} else if (intent != null && intent.hasExtra(EXTRA_ACTION_COMPONENT_DATA)) {
				result = makeDetailsCall(new JSONObject(intent.getStringExtra(EXTRA_ACTION_COMPONENT_DATA)));
			}
			if (result != null && result.getType() != CallResult.ResultType.WAIT) {
				asyncCallback(result);
			}
		} catch (JSONException e) {
			asyncCallback(new CallResult(CallResult.ResultType.ERROR, e.getMessage(), true));
		}
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
