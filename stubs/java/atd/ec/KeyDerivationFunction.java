// Stand-in for the 3-D Secure SDK's Concat KDF (SHA-256, JWE ECDH-ES other info: algorithm id, apu, apv, key length).
package atd.ec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

import atd.error.ErrorCode;

public final class KeyDerivationFunction {
	private KeyDerivationFunction() {
	}

	public static byte[] deriveKey(byte[] secret, int keySizeBits, String algorithmId, String apu, String apv) {
		ByteArrayOutputStream otherInfo = new ByteArrayOutputStream();
		writeField(otherInfo, algorithmId == null ? new byte[0] : algorithmId.getBytes(StandardCharsets.US_ASCII));
		writeField(otherInfo, apu == null ? new byte[0] : Base64.getUrlDecoder().decode(apu));
		writeField(otherInfo, apv == null ? new byte[0] : Base64.getUrlDecoder().decode(apv));
		otherInfo.write(ByteBuffer.allocate(4).putInt(keySizeBits).array(), 0, 4);
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			int keyBytes = keySizeBits / 8;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (int counter = 1; out.size() < keyBytes; counter++) {
				digest.update(ByteBuffer.allocate(4).putInt(counter).array());
				digest.update(secret);
				digest.update(otherInfo.toByteArray());
				byte[] round = digest.digest();
				out.write(round, 0, round.length);
			}
			return Arrays.copyOf(out.toByteArray(), keyBytes);
		} catch (NoSuchAlgorithmException e) {
			throw ErrorCode.CRYPTO_FAILURE.toException(e);
		}
	}

	private static void writeField(ByteArrayOutputStream out, byte[] value) {
		out.write(ByteBuffer.allocate(4).putInt(value.length).array(), 0, 4);
		out.write(value, 0, value.length);
	}
}
