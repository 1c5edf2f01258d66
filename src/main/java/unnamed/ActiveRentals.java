package unnamed;

public class ActiveRentals {
}
