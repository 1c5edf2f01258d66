/*
 * Opens HttpURLConnections for subclasses. Every HTTPS connection gets one TLS socket factory
 * shared across all instances, and subclasses adjust non-HTTPS connections through configure.
 */
package atd.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import unnamed.StringDecoder;

abstract class HttpConnector {
	private static final SSLSocketFactory socketFactory;

	static {
		// The factory is built once, when the class initializes. If the SSLContext cannot be set
		// up, the RuntimeException surfaces as an ExceptionInInitializerError and the class cannot
		// be used.
		try {
			socketFactory = new PinnedSocketFactory();
		} catch (NoSuchAlgorithmException | KeyManagementException e) {
			throw new RuntimeException(StringDecoder.decode(-2060127042608L), e);
		}
	}

	abstract HttpURLConnection configure(HttpURLConnection connection);

	// HTTPS connections get the shared socket factory; only plain ones go through configure
	HttpURLConnection openConnection2(String url) throws IOException {
		// openConnection creates the connection object without connecting, so the socket factory
		// can still be set. A malformed url throws MalformedURLException, which is an IOException.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		if (connection instanceof HttpsURLConnection) {
			HttpsURLConnection secureConnection = (HttpsURLConnection) connection;
			secureConnection.setSSLSocketFactory(socketFactory);
			return secureConnection;
		}

		return this.configure(connection);
	}
}
