/*
 * Gson fills summary from the "summary" key; otherwise it stays null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RentalEndResponse {
    @SerializedName("summary")
    public RentalSummary2 summary;
}
