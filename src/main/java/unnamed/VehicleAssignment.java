/*
 * Links an assignment id to its owner and registration. getOwner returns the owner reference,
 * which is null until it is set.
 */
package unnamed;

public final class VehicleAssignment {
    public String id;
    public VehiclePermissionCustomer owner;
    public Registration status;

    public VehicleAssignment() {
    }

    public VehiclePermissionCustomer getOwner() {
        return this.owner;
    }
}
