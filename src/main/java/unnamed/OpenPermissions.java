package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirmable vehicle permissions under items; the list starts out empty, not null.
 */
public class OpenPermissions {
    @SerializedName("items")
    public List<ConfirmableVehiclePermissionDto> items = new ArrayList<>();
}
