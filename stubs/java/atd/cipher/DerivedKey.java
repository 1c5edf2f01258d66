// Stand-in for the 3-D Secure SDK's content key with its cipher description.
package atd.cipher;

import javax.crypto.SecretKey;

public final class DerivedKey implements SecretKey {
	private final byte[] keyBytes;
	private final CipherSpec spec;

	public DerivedKey(byte[] keyBytes, CipherSpec spec) {
		this.keyBytes = keyBytes.clone();
		this.spec = spec;
	}

	public DerivedKey(SecretKey key, CipherSpec spec) {
		this(key.getEncoded(), spec);
	}

	public CipherSpec getCipherSpec() {
		return this.spec;
	}

	@Override
	public String getAlgorithm() {
		return this.spec.getAlgorithm();
	}

	@Override
	public String getFormat() {
		return "RAW";
	}

	@Override
	public byte[] getEncoded() {
		return this.keyBytes.clone();
	}
}
