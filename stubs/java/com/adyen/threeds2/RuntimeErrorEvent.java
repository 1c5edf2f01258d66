// Stand-in for the 3-D Secure SDK interface com.adyen.threeds2.RuntimeErrorEvent.
package com.adyen.threeds2;

public interface RuntimeErrorEvent {
	String getErrorCode();

	String getErrorMessage();
}
