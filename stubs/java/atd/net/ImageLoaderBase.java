// Stand-in for the 3-D Secure SDK's image loader base: runs one request over the SDK's connector.
package atd.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public abstract class ImageLoaderBase {
	protected static final int PLACEHOLDER_ID = 0;
	protected static final int ERROR_ID = 0;

	private final HttpConnector connector = new PlainConnector();

	protected abstract int getPlaceholderId();

	protected abstract int getErrorId();

	HttpResponse execute(HttpRequest request) throws IOException {
		HttpURLConnection connection = this.connector.openConnection2(request.getUrl());
		try {
			connection.setRequestMethod(request.getMethod().name());
			if (request.getHeaders() != null) {
				for (Map.Entry<String, List<String>> header : request.getHeaders().entrySet()) {
					for (String value : header.getValue()) {
						connection.addRequestProperty(header.getKey(), value);
					}
				}
			}
			byte[] body = request.getBody();
			if (body != null) {
				connection.setDoOutput(true);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(body);
				}
			}
			int code = connection.getResponseCode();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
				if (in != null) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) != -1; ) {
						bytes.write(buffer, 0, n);
					}
				}
			}
			return new HttpResponse.ResponseBuilder().setCode(code).setMessage(connection.getResponseMessage())
					.setHeaders(connection.getHeaderFields()).setBody(bytes.toByteArray()).build();
		} finally {
			connection.disconnect();
		}
	}
}
