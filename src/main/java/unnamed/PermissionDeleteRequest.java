/*
 * Body that removeUser sends to revoke a customer's permission for a service.
 */
package unnamed;

public class PermissionDeleteRequest {
    public String customerId;
    public String service;
}
