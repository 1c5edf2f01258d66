package unnamed;

public class VehicleRentals {
}
