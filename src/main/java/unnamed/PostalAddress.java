/*
 * Plain postal address holder with street, city, zip and country strings.
 */
package unnamed;

public final class PostalAddress {

    public String street;

    public String city;

    public String zip;

    public String country;

}
