// Stand-in for the 3-D Secure SDK interface com.adyen.threeds2.ProtocolErrorEvent.
package com.adyen.threeds2;

public interface ProtocolErrorEvent {
	ErrorMessage getErrorMessage();

	String getSDKTransactionID();
}
