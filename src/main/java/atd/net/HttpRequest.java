/*
 * Immutable description of an HTTP call, assembled with RequestBuilder. The builder starts as a
 * GET with an empty header map and validates the url and the pairing of method and body as each is
 * set. build creates the request only once a url exists. The body is copied when set and again on
 * each getBody call, while the header map is shared by reference.
 */
package atd.net;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

public final class HttpRequest {
	private final String url;
	private final HttpMethod method;
	private final Map<String, List<String>> headers;
	private final byte[] body;

	HttpRequest(RequestBuilder builder) {
		this.url = builder.url;
		this.method = builder.method;
		this.headers = builder.headers;
		this.body = builder.body;
	}

	public final String getUrl() {
		return this.url;
	}

	public final HttpMethod getMethod() {
		return this.method;
	}

	public final Map<String, List<String>> getHeaders() {
		return this.headers;
	}

	public final byte[] getBody() {
		return this.body != null ? Arrays.copyOf(this.body, this.body.length) : null;
	}

	public static final class RequestBuilder {
		String url;
		HttpMethod method;
		Map<String, List<String>> headers;
		byte[] body;

		public RequestBuilder() {
			this.method = HttpMethod.GET;
			this.headers = new HashMap<>();
		}

		public final RequestBuilder setUrl(String url) {
			// Both a null and an empty url are rejected with NullPointerException. build's own url
			// check therefore only catches a builder whose setUrl was never called.
			if (url == null) {
				throw new NullPointerException(StringDecoder.decode(-3099509128240L));
			} else if (url.isEmpty()) {
				throw new NullPointerException(StringDecoder.decode(-3155343703088L));
			} else {
				this.url = url;
				return this;
			}
		}

		public final RequestBuilder setHeaders(Map<String, List<String>> headers) {
			// The map is stored as given, so passing null leaves the request with null headers.
			this.headers = headers;
			return this;
		}

		public final RequestBuilder useGet() {
			return this.setMethod(HttpMethod.GET, null);
		}

		public final RequestBuilder usePost(byte[] body) {
			return this.setMethod(HttpMethod.POST, body);
		}

		public final RequestBuilder setMethod(HttpMethod method, byte[] body) {
			if (method == null) {
				throw new NullPointerException(StringDecoder.decode(-3284192721968L));
			} else if (body != null && !HttpMethod.permitsBody(method)) {
				throw new IllegalArgumentException(StringDecoder.decode(-3352912198704L) + method + StringDecoder.decode(-3387271937072L));
			} else if (body == null && HttpMethod.requiresBody(method)) {
				throw new IllegalArgumentException(StringDecoder.decode(-3520415923248L) + method + StringDecoder.decode(-3554775661616L));
			} else {
				this.method = method;
				// Copying keeps later changes to the caller's array out of the request.
				this.body = body != null ? Arrays.copyOf(body, body.length) : null;
				return this;
			}
		}

		public final HttpRequest build() {
			if (this.url == null) {
				throw new IllegalStateException(StringDecoder.decode(-3670739778608L));
			} else {
				return new HttpRequest(this);
			}
		}
	}
}
