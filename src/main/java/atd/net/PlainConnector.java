/*
 * Connector that leaves non-HTTPS connections exactly as opened.
 */
package atd.net;

import java.net.HttpURLConnection;

final class PlainConnector extends HttpConnector {
	@Override
	final HttpURLConnection configure(HttpURLConnection connection) {
		return connection;
	}
}
