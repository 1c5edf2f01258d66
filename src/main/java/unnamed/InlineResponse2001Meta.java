/*
 * Holds one optional Integer that Gson reads from the "count" key. The field is private and the
 * class declares no setter, so it is filled reflectively during deserialization. equals, hashCode
 * and toString all derive from that single value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public final class InlineResponse2001Meta {

    @SerializedName("count") private Integer count = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InlineResponse2001Meta inlineResponse2001Meta = (InlineResponse2001Meta) o;
        return Intrinsics.areEqual(count, inlineResponse2001Meta.count);
    }

    @Override
    public final int hashCode() {
        // A one-element Arrays.hashCode equals 31 + count, so count 5 hashes to 36 and null hashes
        // to 31.
        return Arrays.hashCode(new Object[] {count});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class InlineResponse2001Meta {\n");
        sb.append("    count: ").append(count == null ? "null" : count.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
