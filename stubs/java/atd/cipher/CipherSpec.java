// Stand-in for the 3-D Secure SDK's content-cipher description (JWE "enc" id, key algorithm, key size in bits).
package atd.cipher;

public final class CipherSpec {
	private final String algorithmId;
	private final String algorithm;
	private final int keySize;

	public CipherSpec(String algorithmId, String algorithm, int keySize) {
		this.algorithmId = algorithmId;
		this.algorithm = algorithm;
		this.keySize = keySize;
	}

	public String getAlgorithmId() {
		return this.algorithmId;
	}

	public String getAlgorithm() {
		return this.algorithm;
	}

	public int getKeySize() {
		return this.keySize;
	}
}
