/*
 * Plain holder for the vehicle type, brand, model and license plate as strings.
 */
package unnamed;

public class VehicleInfo2 {
    public String type;
    public String brand;
    public String model;
    public String licensePlate;
}
