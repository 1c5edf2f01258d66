/*
 * Holds latitude and longitude as boxed Doubles, so either one can be null.
 */
package unnamed;

public class VehiclePosition {

    public Double latitude;

    public Double longitude;
}
