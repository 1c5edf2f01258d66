// Stand-in for the 3-D Secure SDK's error codes.
package atd.error;

import com.adyen.threeds2.exception.SDKRuntimeException;

public enum ErrorCode {
	CRYPTO_FAILURE;

	public SDKRuntimeException toException(Throwable cause) {
		return new SDKRuntimeException(name(), name(), cause);
	}
}
