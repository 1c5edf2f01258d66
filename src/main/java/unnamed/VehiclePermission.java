package unnamed;

public class VehiclePermission {
}
