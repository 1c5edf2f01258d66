package unnamed;

public class VehicleInfo2 {
    public String type;
}
