/*
 * Gson model holding a single item count, with equality, hash and text all derived from that
 * count.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ItemCountMeta {

    /**
     * Private and without a getter in this class; Gson fills it by reflection.
     */
    @SerializedName(value = "count")
    private Integer count = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return Objects.equals(count, ((ItemCountMeta)o).count);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(count);
    }

    @Override
    public final String toString() {
        // An Integer's text has no newline, so the replace leaves it unchanged; a count of 5
        // prints "count: 5".
        String count = this.count == null ? "null" : this.count.toString().replace("\n", "\n    ");
        return "class InlineResponse200Meta {\n" + "    count: " + count + "\n" + "}";
    }


}
