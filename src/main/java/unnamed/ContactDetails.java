/*
 * Plain holder of a user's name, phone, street, city and email, plus a verified flag, model and
 * engine type strings, and a share-payment permission.
 */
package unnamed;

public final class ContactDetails {

    public String firstName;

    public String lastName;

    public String phone;

    public String street;

    public String city;

    public String email;


    public boolean verified;

    public String model;

    public String engineType;

    public boolean sharePaymentAllowed;
}
