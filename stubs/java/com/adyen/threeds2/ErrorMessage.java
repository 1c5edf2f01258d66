// Stand-in for the 3-D Secure SDK interface com.adyen.threeds2.ErrorMessage.
package com.adyen.threeds2;

public interface ErrorMessage {
	String getTransactionID();

	String getErrorCode();

	String getErrorDescription();

	String getErrorDetails();
}
