package unnamed;

public class UserOrderPage {
}
