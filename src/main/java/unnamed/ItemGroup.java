package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The park spots one provider api reports near the car.
 */
public class ItemGroup {

    @SerializedName("items")
    public List<ParkSpotDTO> items;
}
