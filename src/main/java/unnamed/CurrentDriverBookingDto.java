package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A driver currently has the car; endDate is the planned end of the booking.
 */
public class CurrentDriverBookingDto extends BaseNotification {

    @SerializedName("endDate")
    private String endDate = null;

    @SerializedName("user")
    private UserDTO user = null;

    public final String getEndDate() {
        return this.endDate;
    }

    public final UserDTO getUser() {
        return this.user;
    }
}
