// Stand-in for the 3-D Secure SDK interface com.adyen.threeds2.CompletionEvent.
package com.adyen.threeds2;

public interface CompletionEvent {
	String getSDKTransactionID();

	String getTransactionStatus();
}
