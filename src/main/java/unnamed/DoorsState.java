package unnamed;

public final class DoorsState {
    /**
     * Defaults to false when it is never set.
     */
    @eix(a = "locked")
    public boolean locked;
}
