package unnamed;

public class OwnersOrders {
}
