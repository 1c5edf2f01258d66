package unnamed;

public final class FuelStation2 {
    @eix(a = "brandName")
    public String brand;
    @eix(a = "distance")
    public Double distance;

    public FuelStation2() {
    }

    /**
     * May return null. Unboxing it without a check throws NullPointerException.
     */
    public Double getDistance() {
        return this.distance;
    }
}
