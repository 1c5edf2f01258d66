package unnamed;

public final class RentalSummary {
    /**
     * Both counts default to 0 and cannot be told apart from an absent value.
     */
    @eix(a = "activeRentalsCount")
    public int activeRentalsCount;
    @eix(a = "pendingOrdersCount")
    public int pendingOrdersCount;

    public RentalSummary() {
    }
}
