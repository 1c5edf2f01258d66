package unnamed;

/**
 * Resolves a backend address against the "readyto.backend" setting: when it is set (for example
 * "http://127.0.0.1:8080"), the scheme, host and port of the address are replaced by it.
 */
public final class HostResolver {

    public static String resolve(String url) {
        String backend = System.getProperty("readyto.backend");
        if (backend == null || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        return backend + (path < 0 ? "/" : url.substring(path));
    }
}
