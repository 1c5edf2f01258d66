package unnamed;

public class UserRentals {
}
