// Stand-in for the 3-D Secure SDK's RSA public key parameters.
package atd.keys;

import java.security.interfaces.RSAPublicKey;

public final class RsaKey implements KeyParams {
	private final RSAPublicKey publicKey;

	public RsaKey(RSAPublicKey publicKey) {
		this.publicKey = publicKey;
	}

	public RSAPublicKey getPublicKey() {
		return this.publicKey;
	}
}
