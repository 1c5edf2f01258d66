/*
 * Wraps a single plate string as a Gson-mapped body, with equality, hashing and the text form all
 * based on that plate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public final class TriggerPairingAndCoupling {

    @SerializedName("plate")
    public String plate = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TriggerPairingAndCoupling that = (TriggerPairingAndCoupling) other;
        // Intrinsics.areEqual treats two null plates as equal, so two instances without a plate
        // compare equal.
        return Intrinsics.areEqual(this.plate, that.plate);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.plate});
    }

    @Override
    public final String toString() {
        // A plate containing newlines gets each following line indented by four spaces.
        return "class TriggerPairingAndCouplingDto {\n" +
               "    plate: " + (this.plate == null ? "null" : this.plate.toString().replace("\n", "\n    ")) + "\n" +
               "}";
    }
}
