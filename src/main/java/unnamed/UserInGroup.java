package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A member of an owner's payment group.
 */
public final class UserInGroup {
    @SerializedName("userId")
    public String userId = null;
}
