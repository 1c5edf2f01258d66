package unnamed;

public final class ChargingStation {
    @eix(a = "brandName")
    public String brand;
    /**
     * Boxed, so it starts null rather than 0.0.
     */
    @eix(a = "distance")
    public Double distance;

    public ChargingStation() {
    }
}
