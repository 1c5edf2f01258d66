package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The vehicle block of a share user order: where the car stands and whose it is.
 */
public final class OrderExtras {

  @SerializedName(value = "address")
  public OwnerAddressDTO address = null;

  @SerializedName(value = "owner")
  public UserDTO owner = null;
}
