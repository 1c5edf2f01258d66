package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The vehicle block of a share user order: where the car stands.
 */
public final class OrderExtras {

  @SerializedName(value = "address")
  public OwnerAddressDTO address = null;
}
