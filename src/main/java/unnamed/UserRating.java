/*
 * Gson model holding one nullable integer rating, compared, hashed and printed by that value.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class UserRating {

    @SerializedName(value = "rating")
    public Integer rating = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Integer values compare by value, so two ratings of 4 are equal even when boxed
        // separately.
        return Objects.equals(rating, ((UserRating)o).rating);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(rating);
    }

    @Override
    public final String toString() {
        // A rating of 4 prints as "rating: 4".
        String rating = this.rating == null ? "null" : this.rating.toString().replace("\n", "\n    ");
        return "class RentalsrentalIdrateUser {\n" + "    rating: " + rating + "\n" + "}";
    }


}
