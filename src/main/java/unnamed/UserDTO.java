package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The user a dashboard notification is about (driver of a booking or rental), or the owner of a
 * share user order's vehicle.
 */
public class UserDTO {

    @SerializedName("id")
    private String id = null;

    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("lastName")
    private String lastName = null;

    public final String getId() {
        return this.id;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }
}
