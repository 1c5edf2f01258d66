// Stand-in for the 3-D Secure SDK's key request (cipher and the JWE header fields).
package atd.header;

import org.json.JSONObject;

import atd.cipher.CipherSpec;

public final class KeyRequest {
	private final CipherSpec cipherSpec;
	private final JSONObject json;

	public KeyRequest(CipherSpec cipherSpec, JSONObject json) {
		this.cipherSpec = cipherSpec;
		this.json = json;
	}

	public CipherSpec getCipherSpec() {
		return this.cipherSpec;
	}

	public JSONObject getJson() {
		return this.json;
	}
}
