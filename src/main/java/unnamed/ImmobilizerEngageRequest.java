/*
 * Coordinate pair for an engage request; unset fields stay 0.0.
 */
package unnamed;

public class ImmobilizerEngageRequest {

    public double latitude;

    public double longitude;
}
