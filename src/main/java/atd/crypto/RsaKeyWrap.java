/*
 * Produces a random content key and encrypts it for an RSA recipient with OAEP. derive only checks
 * that the key parameters are an RsaKey, then generates a secret key whose algorithm and bit
 * length come from the request's CipherSpec. The RSA key is used later, when wrap encrypts that
 * DerivedKey under an RSAPublicKey. Checked failures of the JCA calls are turned into
 * CRYPTO_FAILURE exceptions.
 */
package atd.crypto;

import com.adyen.threeds2.exception.SDKRuntimeException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import atd.cipher.CipherSpec;
import atd.cipher.DerivedKey;
import atd.header.KeyRequest;
import atd.keys.KeyParams;
import atd.keys.RsaKey;
import atd.error.ErrorCode;
import unnamed.StringDecoder;

final class RsaKeyWrap extends RsaKeyWrapScheme {
	private static final String ALGORITHM = StringDecoder.decode(-642139103165488L);
	private static final String ALTERNATE_ALGORITHM = StringDecoder.decode(-642194937740336L);
	private static final String TRANSFORMATION = StringDecoder.decode(-641975894408240L);
	private static final String HASH_ALGORITHM = StringDecoder.decode(-642358146497584L);
	private static final String MASK_ALGORITHM = StringDecoder.decode(-642392506235952L);
	/**
	 * The OAEP parameters are built once and shared by every wrap call; MGF1 uses SHA-256 and the
	 * label source is PSource.PSpecified.DEFAULT.
	 */
	private static final OAEPParameterSpec OAEP_PARAMS = new OAEPParameterSpec(HASH_ALGORITHM, MASK_ALGORITHM, MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);

	RsaKeyWrap() {
	}

	@Override
	public final String getName() {
		return StringDecoder.decode(-641920059833392L);
	}

	@Override
	public final DerivedKey derive(KeyRequest request, KeyParams publicKey) {
		KeyParams.requireType(publicKey, RsaKey.class);
		return this.generateSecretKey(request.getCipherSpec());
	}

	public final DerivedKey generateSecretKey(CipherSpec spec) {
		try {
			KeyGenerator generator = KeyGenerator.getInstance(spec.getAlgorithm());
			// The key size is in bits, so a spec with size 128 yields a 16-byte key. An
			// unsupported size throws InvalidParameterException, which is unchecked and is not
			// caught here.
			generator.init(spec.getKeySize());
			SecretKey secretKey = generator.generateKey();
			return new DerivedKey(secretKey, spec);
		} catch (NoSuchAlgorithmException e) {
			throw ErrorCode.CRYPTO_FAILURE.toException(e);
		}
	}

	@Override
	public final byte[] wrap(DerivedKey derivedKey, RSAPublicKey publicKey) throws SDKRuntimeException {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			// Mode 3 is Cipher.WRAP_MODE, which the wrap call below requires. Passing OAEP_PARAMS
			// fixes the digest and mask settings for this cipher.
			cipher.init(3, publicKey, OAEP_PARAMS);
			// Cipher.wrap takes a java.security.Key, so DerivedKey is passed as one; the result is
			// the RSA-encrypted key bytes.
			return cipher.wrap(derivedKey);
		} catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | IllegalBlockSizeException e) {
			throw ErrorCode.CRYPTO_FAILURE.toException(e);
		}
	}
}
