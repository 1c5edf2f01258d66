// Stand-in for the 3-D Secure SDK's key parameter type.
package atd.keys;

import atd.error.ErrorCode;

public interface KeyParams {
	static void requireType(KeyParams key, Class<? extends KeyParams> type) {
		if (!type.isInstance(key)) {
			throw ErrorCode.CRYPTO_FAILURE.toException(new IllegalArgumentException(String.valueOf(key)));
		}
	}
}
