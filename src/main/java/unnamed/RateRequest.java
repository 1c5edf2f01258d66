/*
 * Gson body of submitRating, carrying the rating given to a rental.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RateRequest {
    @SerializedName("rating")
    public int rating;
}
