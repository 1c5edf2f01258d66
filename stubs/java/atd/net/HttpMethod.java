// Stand-in for the 3-D Secure SDK's HTTP method list.
package atd.net;

public enum HttpMethod {
	GET, POST;

	static boolean permitsBody(HttpMethod method) {
		return method == POST;
	}

	static boolean requiresBody(HttpMethod method) {
		return method == POST;
	}
}
