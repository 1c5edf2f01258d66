// Stand-in for the 3-D Secure SDK's key-wrap scheme base.
package atd.crypto;

import java.security.interfaces.RSAPublicKey;

import org.json.JSONException;

import atd.cipher.DerivedKey;
import atd.header.KeyRequest;
import atd.keys.KeyParams;

abstract class RsaKeyWrapScheme {
	public abstract String getName();

	public abstract DerivedKey derive(KeyRequest request, KeyParams publicKey) throws JSONException;

	public abstract byte[] wrap(DerivedKey derivedKey, RSAPublicKey publicKey);
}
