package unnamed;

public class VehicleInfo2 {
}
