/*
 * Holds an orderer's name and postal address as six strings, which Gson maps to JSON keys of the
 * same names, and compares two blocks by their values.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The user block of an owner's order: the orderer's name and address.
 */
public final class AddressBlock {

  @SerializedName(value = "firstName")
  public String firstName = null;

  @SerializedName(value = "lastName")
  public String lastName = null;

  @SerializedName(value = "street")
  public String street = null;

  @SerializedName(value = "postalCode")
  public String postalCode = null;

  @SerializedName(value = "city")
  public String city = null;

  @SerializedName(value = "country")
  public String country = null;

  @Override
  public final boolean equals(Object o) {
    // instanceof also rejects null, so equals(null) returns false; the class is final, so no
    // subclass can upset symmetry.
    if (!(o instanceof AddressBlock)) {
      return false;
    }
    AddressBlock other = (AddressBlock) o;
    // Objects.equals counts two null fields as equal, so two blocks that are both still unset are
    // equal.
    return Objects.equals(firstName, other.firstName) && Objects.equals(lastName, other.lastName) && Objects.equals(street, other.street)
        && Objects.equals(postalCode, other.postalCode) && Objects.equals(city, other.city) && Objects.equals(country, other.country);
  }

  @Override
  public final int hashCode() {
    // Hashes exactly the six fields that equals compares, so equal blocks get equal hash codes.
    return Objects.hash(firstName, lastName, street, postalCode, city, country);
  }
}
