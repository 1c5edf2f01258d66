package unnamed;

public class RentalEndResponse {
}
