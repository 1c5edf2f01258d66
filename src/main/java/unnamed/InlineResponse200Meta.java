/*
 * Wraps one optional Integer that Gson reads from the "total" key into a private field with no
 * setter, so it is filled reflectively. equals, hashCode and toString are all derived from that
 * field alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public final class InlineResponse200Meta {

    @SerializedName("total") private Integer total = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InlineResponse200Meta inlineResponse200Meta = (InlineResponse200Meta) o;
        return Intrinsics.areEqual(total, inlineResponse200Meta.total);
    }

    @Override
    public final int hashCode() {
        // Gives 31 + total, for example 31 + 12 = 43, or 31 when total is null.
        return Arrays.hashCode(new Object[] {total});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class InlineResponse200Meta {\n");
        sb.append("    total: ").append(total == null ? "null" : total.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
