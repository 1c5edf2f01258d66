/*
 * Builds a content key directly from existing key material, with no agreement step. derive
 * requires DhKey parameters and passes their raw bytes to fromBytes, which cuts them to the
 * cipher's key length.
 */
package atd.crypto;

import java.util.Arrays;

import atd.cipher.CipherSpec;
import atd.cipher.DerivedKey;
import atd.keys.DhKey;
import atd.keys.KeyParams;
import atd.header.KeyRequest;
import unnamed.StringDecoder;

final class SymmetricKeyDerivation extends ContentKeyScheme {
	private static final String ALGORITHM = StringDecoder.decode(-641632297024560L);

	SymmetricKeyDerivation() {
	}

	@Override
	public final String getName() {
		return StringDecoder.decode(-641615117155376L);
	}

	@Override
	public final DerivedKey derive(KeyRequest request, KeyParams publicKey) {
		KeyParams.requireType(publicKey, DhKey.class);
		return this.fromBytes(request.getCipherSpec(), ((DhKey)publicKey).getKeyBytes());
	}

	// Uses the leading bytes of the key material, as many as the cipher's key size needs
	public final DerivedKey fromBytes(CipherSpec spec, byte[] keyBytes) {
		// A 256-bit spec copies bytes 0 to 31; a key size not divisible by 8 rounds down.
		byte[] keyBytes2 = Arrays.copyOfRange(keyBytes, 0, spec.getKeySize() / 8);
		return new DerivedKey(keyBytes2, spec);
	}
}
