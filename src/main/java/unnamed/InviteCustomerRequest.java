/*
 * Request body with three strings: email, vin and service.
 */
package unnamed;

public class InviteCustomerRequest {
    public String email;
    public String vin;
    public String service;
}
