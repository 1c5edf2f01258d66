/*
 * Wraps a single notification flag for a group as a Gson-mapped record whose equality, hash and
 * text form depend only on that flag.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class GroupNotificationsDTO {
    /**
     * Boxed Boolean, so absent, true and false are three distinct states, and null compares equal
     * only to null.
     */
    @SerializedName(value = "groupHasNoInvitedUsers")
    private Boolean groupHasNoInvitedUsers = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GroupNotificationsDTO groupNotificationsDTO = (GroupNotificationsDTO) o;
        return Objects.equals(this.groupHasNoInvitedUsers, groupNotificationsDTO.groupHasNoInvitedUsers);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.groupHasNoInvitedUsers);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("class GroupNotificationsDTO {\n");
        stringBuilder.append("    groupHasNoInvitedUsers: ").append(formatValue(this.groupHasNoInvitedUsers)).append("\n");
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * A null flag prints as null; other values are indented by four spaces after each newline.
     */
    private static String formatValue(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
