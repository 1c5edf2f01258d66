/*
 * Maps the booking's start time and its driver from JSON; each stays null when its key is missing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The next rental of the owner's car.
 */
public class BookingDTO extends BaseNotification {

    @SerializedName("startAt")
    private Date startAt = null;

    @SerializedName("user")
    private UserDTO user = null;

    public final Date getStartAt() {
        return this.startAt;
    }

    public final UserDTO getUser() {
        return this.user;
    }
}
