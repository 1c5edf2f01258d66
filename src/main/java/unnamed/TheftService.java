package unnamed;

public final class TheftService {
    @eix(a = "status")
    public String status;
    @eix(a = "radius")
    public Integer radius;

    public TheftService() {
    }

    /**
     * Exact, case-sensitive match on "active". A null status gives false.
     */
    public boolean isActive() {
        return "active".equals(this.status);
    }
}
