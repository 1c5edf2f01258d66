/*
 * Gson-bound message carrying a single order identifier as a UUID. equals, hashCode and the text
 * form all depend on that one nullable field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.UUID;

public final class OrderStartingNotification {
    @SerializedName("orderId")
    private UUID orderId = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        final OrderStartingNotification that = (OrderStartingNotification) other;
        return EqualityUtils.areEqual(this.orderId, that.orderId);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over one element gives 31 + orderId.hashCode(), or 31 when the id is
        // null.
        return Arrays.hashCode(new Object[] {
            orderId,
        });
    }

    @Override
    public final String toString() {
        // A UUID's text form is a single line, so the newline replacement never changes it.
        return "class Payload {" + "\n" +
               "    orderId: " + (orderId == null ? "null" : orderId.toString().replace("\n", "\n    ")) + "\n" +
               "}";
    }
}
