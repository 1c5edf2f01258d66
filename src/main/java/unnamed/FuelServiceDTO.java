/*
 * Gson reads the "data" key into the list; absent key leaves null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FuelServiceDTO {

    @SerializedName("data")
    public List<AccountItem> data;
}
