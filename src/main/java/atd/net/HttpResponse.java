/*
 * Holds an HTTP response built field by field with ResponseBuilder; only the headers and a copy of
 * the body can be read back. Unset fields keep Java defaults, so a response built without setCode
 * has code 0 and a null message, null headers and a null body.
 */
package atd.net;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class HttpResponse {
	private final int code;
	private final String message;
	private final Map<String, List<String>> headers;
	private final byte[] body;

	HttpResponse(ResponseBuilder builder) {
		this.code = builder.code;
		this.message = builder.message;
		this.headers = builder.headers;
		this.body = builder.body;
	}

	public final Map<String, List<String>> getHeaders() {
		return this.headers;
	}

	public final byte[] getBody() {
		return this.body != null ? Arrays.copyOf(this.body, this.body.length) : null;
	}

	public static final class ResponseBuilder {
		int code;
		String message;
		Map<String, List<String>> headers;
		byte[] body;

		public ResponseBuilder() {
		}

		public final ResponseBuilder setCode(int code) {
			this.code = code;
			return this;
		}

		public final ResponseBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		public final ResponseBuilder setHeaders(Map<String, List<String>> headers) {
			this.headers = headers;
			return this;
		}

		public final ResponseBuilder setBody(byte[] body) {
			// The body is copied on entry and again on every getBody call, so neither the caller
			// nor readers can change the stored bytes.
			this.body = body != null ? Arrays.copyOf(body, body.length) : null;
			return this;
		}

		public final HttpResponse build() {
			return new HttpResponse(this);
		}
	}
}
