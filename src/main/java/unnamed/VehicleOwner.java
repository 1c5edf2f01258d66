/*
 * Plain holder for an owner's name, phone, e-mail and address strings, plus a verified flag that
 * defaults to false.
 */
package unnamed;

public class VehicleOwner {
    public String firstName;
    public String lastName;
    public String phone;
    public String street;
    public String city;
    public String email;
    public boolean verified;
}
