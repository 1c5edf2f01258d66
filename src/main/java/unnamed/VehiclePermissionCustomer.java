/*
 * Plain holder for a permitted customer's ids, names, e-mail, phone number and language. Getters
 * exist only for id, first name, last name and e-mail; the other fields are read directly.
 */
package unnamed;

/**
 * The customer that a vehicle permission is given to.
 */
public final class VehiclePermissionCustomer {
    public String id;
    public String userId;
    public String firstName;
    public String lastName;
    public String email;
    public String phoneNumber;
    public String language;

    public VehiclePermissionCustomer() {
    }

    public String getId() {
        return this.id;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getEmail() {
        return this.email;
    }
}
