/*
 * An SSLSocketFactory that wraps the default factory of a newly initialized SSLContext and limits
 * each socket it returns to one configured protocol. Each createSocket overload forwards its
 * arguments to the delegate and passes the result through applyProtocols, and cipher-suite queries
 * go straight to the delegate. HttpConnector sets one shared instance on the HTTPS connections it
 * opens.
 */
package atd.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import unnamed.StringDecoder;

final class PinnedSocketFactory extends SSLSocketFactory {
	private final SSLSocketFactory delegate;
	private final String[] protocols;

	PinnedSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
		SSLContext context = SSLContext.getInstance(StringDecoder.decode(-3726574353456L));
		// Null key managers, trust managers and random source make SSLContext.init use the
		// platform defaults, so certificate checks follow the default trust store.
		context.init(null, null, null);
		this.delegate = context.getSocketFactory();
		// This single-element array becomes each socket's enabled-protocol list;
		// setEnabledProtocols throws IllegalArgumentException for a name the socket does not
		// support.
		this.protocols = new String[]{StringDecoder.decode(-3743754222640L)};
	}

	@Override
	public final String[] getDefaultCipherSuites() {
		return this.delegate.getDefaultCipherSuites();
	}

	@Override
	public final String[] getSupportedCipherSuites() {
		return this.delegate.getSupportedCipherSuites();
	}

	@Override
	public final Socket createSocket() throws IOException {
		// The no-argument socket is unconnected, and restricting protocols here still takes effect
		// because no handshake has started.
		return this.applyProtocols(this.delegate.createSocket());
	}

	@Override
	public final Socket createSocket(Socket delegate, String host, int port, boolean autoClose) throws IOException {
		// Layers TLS over an existing socket; autoClose decides whether closing the TLS socket
		// also closes the underlying one.
		return this.applyProtocols(this.delegate.createSocket(delegate, host, port, autoClose));
	}

	@Override
	public final Socket createSocket(String host, int port) throws IOException {
		return this.applyProtocols(this.delegate.createSocket(host, port));
	}

	@Override
	public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
		return this.applyProtocols(this.delegate.createSocket(host, port, localAddress, localPort));
	}

	@Override
	public final Socket createSocket(InetAddress address, int port) throws IOException {
		return this.applyProtocols(this.delegate.createSocket(address, port));
	}

	@Override
	public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return this.applyProtocols(this.delegate.createSocket(address, port, localAddress, localPort));
	}

	// Restricts SSL sockets to the configured protocols
	private Socket applyProtocols(Socket socket) {
		// Sockets that are not SSLSockets are returned unchanged.
		if (socket instanceof SSLSocket) {
			SSLSocket sslSocket = (SSLSocket)socket;
			sslSocket.setEnabledProtocols(this.protocols);
		}

		return socket;
	}
}
