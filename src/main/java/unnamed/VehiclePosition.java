package unnamed;

public class VehiclePosition {
}
