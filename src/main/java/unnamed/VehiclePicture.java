package unnamed;

public class VehiclePicture {
}
