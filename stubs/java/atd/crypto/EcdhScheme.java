// Stand-in for the 3-D Secure SDK's key scheme base of the same name.
package atd.crypto;

import org.json.JSONException;

import atd.cipher.DerivedKey;
import atd.header.KeyRequest;
import atd.keys.KeyParams;

abstract class EcdhScheme {
	public abstract String getName();

	public abstract DerivedKey derive(KeyRequest request, KeyParams publicKey) throws JSONException;
}
