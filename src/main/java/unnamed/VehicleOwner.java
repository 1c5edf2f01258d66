package unnamed;

public class VehicleOwner {
}
