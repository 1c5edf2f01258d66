// Stand-in for the hidden-string decoder of the 3-D Secure SDK: decodes nothing, hands back the key as it is.
package unnamed;

public final class StringDecoder {
	private StringDecoder() {
	}

	public static String decode(long key) {
		return String.valueOf(key);
	}
}
