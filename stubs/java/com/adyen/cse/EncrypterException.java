// Stand-in for the Adyen client-side encryption library's com.adyen.cse.EncrypterException.
package com.adyen.cse;

public class EncrypterException extends Exception {
	public EncrypterException(String message, Throwable cause) {
		super(message, cause);
	}
}
