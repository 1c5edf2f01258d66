package unnamed;

public class InviteCustomerRequest {
}
