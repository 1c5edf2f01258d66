/*
 * Coordinate pair for a disengage request; unset fields stay 0.0.
 */
package unnamed;

public class ImmobilizerDisengageRequest {

    public double latitude;

    public double longitude;
}
