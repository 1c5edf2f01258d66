/*
 * Request body with a latitude and a longitude. Both default to 0.0 when they are not set.
 */
package unnamed;

public class UnlockRequest {

    public double latitude;

    public double longitude;
}
