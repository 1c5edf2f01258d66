// Stand-in for the 3-D Secure SDK's ECDH agreement.
package atd.ec;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

import javax.crypto.KeyAgreement;

import atd.error.ErrorCode;

public final class SharedSecrets {
	private SharedSecrets() {
	}

	public static byte[] computeSecret(ECPublicKey publicKey, ECPrivateKey privateKey) {
		try {
			KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
			agreement.init(privateKey);
			agreement.doPhase(publicKey, true);
			return agreement.generateSecret();
		} catch (GeneralSecurityException e) {
			throw ErrorCode.CRYPTO_FAILURE.toException(e);
		}
	}
}
