package unnamed;

public class OrderPage {
}
