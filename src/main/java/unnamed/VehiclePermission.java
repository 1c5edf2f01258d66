/*
 * Links a permission id to the customer it is given to and to its Registration status.
 */
package unnamed;

public class VehiclePermission {
    public String id;
    public VehiclePermissionCustomer customer;
    public Registration status;
}
