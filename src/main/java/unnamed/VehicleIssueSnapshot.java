/*
 * Holds the license plate captured with a vehicle issue, which Gson reads from "licensePlate".
 * equals, hashCode and toString all derive from that single public field. The printout is indented
 * when it is nested inside VehicleIssue.toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public final class VehicleIssueSnapshot {

    @SerializedName("licensePlate") public String licensePlate = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VehicleIssueSnapshot vehicleIssueSnapshot = (VehicleIssueSnapshot) o;
        return Intrinsics.areEqual(licensePlate, vehicleIssueSnapshot.licensePlate);
    }

    @Override
    public final int hashCode() {
        // Gives 31 + licensePlate.hashCode(), or 31 when the plate is null.
        return Arrays.hashCode(new Object[] {licensePlate});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class VehicleIssueSnapshot {\n");
        // Null prints as null. A plate containing a newline has four spaces inserted after each
        // one so the continuation stays aligned.
        sb.append("    licensePlate: ").append(licensePlate == null ? "null" : licensePlate.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
