// Stand-in for the 3-D Secure SDK's curve names.
package atd.ec;

public enum CurveId {
	P256("secp256r1");

	private final String name;

	CurveId(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
