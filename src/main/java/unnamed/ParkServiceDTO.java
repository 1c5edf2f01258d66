/*
 * Response body: a list of item groups under the data key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParkServiceDTO {

    @SerializedName("data")
    public List<ItemGroup> data;
}
