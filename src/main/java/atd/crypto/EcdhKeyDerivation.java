/*
 * Derives a content key by elliptic-curve agreement. derive checks that the key parameters are an
 * EcKeyPair, takes its public key, pairs it with the private key of a newly built P-256 EcKeyPair,
 * and reads two optional party-info strings from the request JSON. deriveWithInfo then turns the
 * shared secret into key bytes sized by the CipherSpec and wraps them in a DerivedKey.
 */
package atd.crypto;

import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

import org.json.JSONException;
import org.json.JSONObject;

import atd.cipher.CipherSpec;
import atd.cipher.DerivedKey;
import atd.header.KeyRequest;
import atd.keys.EcKeyPair;
import atd.keys.KeyParams;
import atd.ec.CurveId;
import atd.ec.KeyDerivationFunction;
import atd.ec.SharedSecrets;
import unnamed.StringDecoder;

final class EcdhKeyDerivation extends EcdhScheme {
	private static final String ALGORITHM = StringDecoder.decode(-641718196370480L);

	EcdhKeyDerivation() {
	}

	@Override
	public final String getName() {
		return StringDecoder.decode(-641649476893744L);
	}

	@Override
	public final DerivedKey derive(KeyRequest request, KeyParams publicKey) throws JSONException {
		KeyParams.requireType(publicKey, EcKeyPair.class);
		CipherSpec spec = request.getCipherSpec();
		ECPublicKey acsPublicKey = ((EcKeyPair)publicKey).getPublicKey();
		// Fresh P-256 key pair for this agreement
		ECPrivateKey sdkPrivateKey = (new EcKeyPair(null, CurveId.P256)).getPrivateKey();
		JSONObject json = request.getJson();
		// optString with a null fallback means a missing field yields null, and that null is
		// passed on to the key derivation unchanged.
		String apu = json.optString(StringDecoder.decode(-641683836632112L), null);
		String apv = json.optString(StringDecoder.decode(-641701016501296L), null);
		return this.deriveWithInfo(spec, apu, apv, acsPublicKey, sdkPrivateKey);
	}

	public final DerivedKey deriveWithInfo(CipherSpec spec, String apu, String apv, ECPublicKey publicKey, ECPrivateKey privateKey) {
		byte[] secret = SharedSecrets.computeSecret(publicKey, privateKey);
		// The output length comes from spec.getKeySize(); the algorithm id and both party-info
		// strings are inputs to the derivation alongside the shared secret.
		byte[] keyBytes = KeyDerivationFunction.deriveKey(secret, spec.getKeySize(), spec.getAlgorithmId(), apu, apv);
		return new DerivedKey(keyBytes, spec);
	}
}
