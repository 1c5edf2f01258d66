/*
 * Gson wrapper for the "partners" array; the list stays null if the key is absent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnerList {
    @SerializedName(value = "partners")
    @Expose
    public List<PartnerShop> partners = null;
}
