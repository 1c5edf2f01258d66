// Stand-in for the 3-D Secure SDK's EC key pair; without a public key it makes a fresh pair on the curve.
package atd.keys;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;

import atd.ec.CurveId;
import atd.error.ErrorCode;

public final class EcKeyPair implements KeyParams {
	private final ECPublicKey publicKey;
	private final ECPrivateKey privateKey;

	public EcKeyPair(ECPublicKey publicKey, CurveId curve) {
		if (publicKey != null) {
			this.publicKey = publicKey;
			this.privateKey = null;
		} else {
			try {
				KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
				generator.initialize(new ECGenParameterSpec(curve.getName()));
				KeyPair pair = generator.generateKeyPair();
				this.publicKey = (ECPublicKey) pair.getPublic();
				this.privateKey = (ECPrivateKey) pair.getPrivate();
			} catch (GeneralSecurityException e) {
				throw ErrorCode.CRYPTO_FAILURE.toException(e);
			}
		}
	}

	public ECPublicKey getPublicKey() {
		return this.publicKey;
	}

	public ECPrivateKey getPrivateKey() {
		return this.privateKey;
	}
}
