/*
 * Request body with a latitude and longitude, both defaulting to 0.
 */
package unnamed;

public class LockRequest {

    public double latitude;

    public double longitude;
}
