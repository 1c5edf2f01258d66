/*
 * Holds one picture URL, or null when it is not set.
 */
package unnamed;

public class VehiclePicture {
    public String url;
}
