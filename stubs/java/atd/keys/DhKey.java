// Stand-in for the 3-D Secure SDK's shared symmetric key material.
package atd.keys;

public final class DhKey implements KeyParams {
	private final byte[] keyBytes;

	public DhKey(byte[] keyBytes) {
		this.keyBytes = keyBytes.clone();
	}

	public byte[] getKeyBytes() {
		return this.keyBytes.clone();
	}
}
