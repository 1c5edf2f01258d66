// Stand-in for the 3-D Secure SDK exception com.adyen.threeds2.exception.SDKRuntimeException.
package com.adyen.threeds2.exception;

public class SDKRuntimeException extends RuntimeException {
	private final String errorCode;

	public SDKRuntimeException(String message, String errorCode, Throwable cause) {
		super(message, cause);
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return this.errorCode;
	}
}
