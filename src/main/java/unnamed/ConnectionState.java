package unnamed;

public final class ConnectionState {
    /**
     * Boxed, so it may be null as well as true or false.
     */
    @eix(a = "connected")
    public Boolean connected;

    public ConnectionState() {
    }
}
