/*
 * Groups an id, a name, notification flags, a price rate and a member list into one Gson-mapped
 * record, with equals, hashCode and toString built over all five fields. Nested values delegate to
 * their own equals and toString, and formatValue re-indents their multi-line output.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class GroupDTO {
    @SerializedName(value = "groupId")
    public String groupId = null;
    @SerializedName(value = "groupName")
    public String groupName = null;
    /**
     * Private with no accessor in this class. Gson reads and writes it by reflection, and it still
     * counts in equality and hashing.
     */
    @SerializedName(value = "notifications")
    private GroupNotificationsDTO notifications = null;
    @SerializedName(value = "priceRate")
    public CostValueResponse priceRate = null;
    /**
     * Null until set. List.equals compares elements in order, so two groups with the same members
     * in a different order are not equal.
     */
    @SerializedName(value = "users")
    public List<UserInGroup> users = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GroupDTO groupDTO = (GroupDTO) o;
        return Objects.equals(this.groupId, groupDTO.groupId) && Objects.equals(this.groupName, groupDTO.groupName) && Objects.equals(this.notifications, groupDTO.notifications) && Objects.equals(this.priceRate, groupDTO.priceRate) && Objects.equals(this.users, groupDTO.users);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.groupId, this.groupName, this.notifications, this.priceRate, this.users);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("class GroupDTO {\n");
        stringBuilder.append("    groupId: ").append(formatValue(this.groupId)).append("\n");
        stringBuilder.append("    groupName: ").append(formatValue(this.groupName)).append("\n");
        stringBuilder.append("    notifications: ").append(formatValue(this.notifications)).append("\n");
        stringBuilder.append("    priceRate: ").append(formatValue(this.priceRate)).append("\n");
        stringBuilder.append("    users: ").append(formatValue(this.users)).append("\n");
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    private static String formatValue(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
