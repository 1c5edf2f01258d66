package unnamed;

/**
 * Both fields start null. distance is boxed rather than a primitive.
 */
public final class SpotServiceInfo {
    @eix(a = "status")
    public String status;
    @eix(a = "distance")
    public Double distance;

    public SpotServiceInfo() {
    }
}
