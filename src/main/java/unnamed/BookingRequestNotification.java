/*
 * Describes a booking request notification: currency, group name, order id, planned start and end,
 * price and a user object, added to the inherited objectType. Only the order id, planned start and
 * user have getters. equals, hashCode and toString cover all seven fields plus the superclass
 * state, with nested values indented.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;
import java.util.UUID;

public class BookingRequestNotification extends BaseNotification {

    @SerializedName("currency")
    private String currency = null;

    @SerializedName("groupName")
    private String groupName = null;

    /**
     * Gson maps UUID from its standard string form; text that is not a valid UUID makes parsing
     * fail.
     */
    @SerializedName("orderId")
    private UUID orderId = null;

    /**
     * Planned times and the price stay as strings exactly as received; nothing here parses them
     * into dates or numbers, so callers must convert them.
     */
    @SerializedName("plannedEndAt")
    private String plannedEndAt = null;

    @SerializedName("plannedStartAt")
    private String plannedStartAt = null;

    @SerializedName("price")
    private String price = null;

    @SerializedName("user")
    private UserDTO user = null;

    public final UUID getOrderId() {
        return this.orderId;
    }

    public final String getPlannedStartAt() {
        return this.plannedStartAt;
    }

    public final UserDTO getUser() {
        return this.user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        BookingRequestNotification that = (BookingRequestNotification) other;
        return Objects.equals(this.currency, that.currency) && Objects.equals(this.groupName, that.groupName) && Objects.equals(this.orderId, that.orderId) && Objects.equals(this.plannedEndAt, that.plannedEndAt) && Objects.equals(this.plannedStartAt, that.plannedStartAt) && Objects.equals(this.price, that.price) && Objects.equals(this.user, that.user) && super.equals(other);
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.currency, this.groupName, this.orderId, this.plannedEndAt, this.plannedStartAt, this.price, this.user, super.hashCode()});
    }

    @Override
    public String toString() {
        // user is printed through its own toString with any inner lines shifted by four spaces, so
        // a multi-line UserDTO text stays nested under 'user:'.
        return "class BookingRequestNotificationDTO {\n" +
               "    " + indentValue(super.toString()) + "\n" +
               "    currency: " + indentValue(this.currency) + "\n" +
               "    groupName: " + indentValue(this.groupName) + "\n" +
               "    orderId: " + indentValue(this.orderId) + "\n" +
               "    plannedEndAt: " + indentValue(this.plannedEndAt) + "\n" +
               "    plannedStartAt: " + indentValue(this.plannedStartAt) + "\n" +
               "    price: " + indentValue(this.price) + "\n" +
               "    user: " + indentValue(this.user) + "\n" +
               "}";
    }

    private static String indentValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
