/*
 * Gson model of one partner shop: id, name, two logo URLs (normal and disabled) and an optional
 * tutorial of steps read into Tutorial.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PartnerShop {
    @SerializedName(value = "shopId")
    @Expose
    public String shopId;

    @SerializedName(value = "name")
    @Expose
    public String name;

    @SerializedName(value = "logoUrl")
    @Expose
    public String logoUrl;

    @SerializedName(value = "disabledLogoUrl")
    @Expose
    public String disabledLogoUrl;

    @SerializedName(value = "tutorial")
    @Expose
    public Tutorial tutorial;
}
