package com.ixrerex.auth;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Broadcasting intent that closes the SDK directly
 */
public class CloseSdkIntent extends Intent {

	/**
	 * Action of the broadcast; filter() matches on this action only.
	 */
	public static final String ACTION = "com.ixrerex.auth.CLOSE_SDK";
	/**
	 * Extra holding Activity.RESULT_OK for a result or Activity.RESULT_CANCELED for an error.
	 */
	public static final String RESULT = "com.ixrerex.auth.RESULT";

	/**
	 * Builds a new intent
	 */
	public CloseSdkIntent() {
		super(ACTION);
	}

	/**
	 * Builds a new intent from authentication result
	 *
	 * @param authenticationResult the authentication result
	 * @param transactionRef the transaction reference
	 */
	public CloseSdkIntent(AuthenticationResult authenticationResult, String transactionRef) {
		// Success carries scan data, the transaction reference and RESULT_OK, but no error extras.
		super(ACTION);

		// embed authentication result
		putExtra(AuthenticationSDK.EXTRA_SCAN_DATA, authenticationResult);
		putExtra(AuthenticationSDK.EXTRA_TRANSACTION_REFERENCE, transactionRef);
		putExtra(RESULT, Activity.RESULT_OK);
	}

	/**
	 * Builds a new intent from error information
	 *
	 * @param errorCode authentication error code
	 * @param errorMessage authentication error message
	 * @param transactionRef the transaction reference
	 */
	public CloseSdkIntent(String errorCode, String errorMessage, String transactionRef) {
		// Error carries code, message and transaction reference with RESULT_CANCELED, but no scan
		// data.
		super(ACTION);

		// embed error information
		putExtra(AuthenticationSDK.EXTRA_TRANSACTION_REFERENCE, transactionRef);
		putExtra(AuthenticationSDK.EXTRA_ERROR_CODE, errorCode);
		putExtra(AuthenticationSDK.EXTRA_ERROR_MESSAGE, errorMessage);
		putExtra(RESULT, Activity.RESULT_CANCELED);
	}

	/**
	 * Utility helper to return typed intent filter
	 *
	 * @return instance of {@link IntentFilter}
	 */
	public static IntentFilter filter() {
		return new IntentFilter(ACTION);
	}

	public static final Parcelable.Creator<CloseSdkIntent> CREATOR = new Parcelable.Creator<CloseSdkIntent>() {

		@Override
		public final CloseSdkIntent createFromParcel(Parcel source) {
			// Rebuilt from the parcel, including its action and extras.
			CloseSdkIntent intent = new CloseSdkIntent();
			intent.readFromParcel(source);
			return intent;
		}

		@Override
		public final CloseSdkIntent[] newArray(int size) {
			return new CloseSdkIntent[size];
		}
	};

}
