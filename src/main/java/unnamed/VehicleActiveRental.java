package unnamed;

public class VehicleActiveRental {
}
