/*
 * Gson data object with five private fields filled from the JSON keys of the same names
 * (permissionId, vin, service, customer, unconfirmedSince). Only the id and the customer have
 * getters, while equals, hashCode and toString cover all five fields.
 */
package unnamed;

import org.threeten.bp.OffsetDateTime;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.UUID;

public final class ConfirmableVehiclePermissionDto {
    @SerializedName("permissionId")
    private UUID permissionId = null;

    @SerializedName("vin")
    private String vin = null;

    @SerializedName("service")
    private ServiceState service = null;

    @SerializedName("customer")
    private CustomerForVehiclePermissionDto customer = null;

    @SerializedName("unconfirmedSince")
    private OffsetDateTime unconfirmedSince = null;

    public UUID getPermissionId() {
        return this.permissionId;
    }

    public CustomerForVehiclePermissionDto getCustomer() {
        return this.customer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        ConfirmableVehiclePermissionDto that = (ConfirmableVehiclePermissionDto)o;
        // Objects.equals treats two nulls as equal, so objects whose missing fields line up still
        // compare equal.
        return (Objects.equals(this.permissionId, that.permissionId) && Objects.equals(this.vin, that.vin) && Objects.equals(this.service, that.service) && Objects.equals(this.customer, that.customer) && Objects.equals(this.unconfirmedSince, that.unconfirmedSince));
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same five fields in the same order keeps the hash consistent with
        // equals.
        return Objects.hash(this.permissionId, this.vin, this.service, this.customer, this.unconfirmedSince);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CustomerAppConfirmableVehiclePermissionDto {\n");
        sb.append("    permissionId: ").append(toIndentedString(this.permissionId)).append("\n");
        sb.append("    vin: ").append(toIndentedString(this.vin)).append("\n");
        sb.append("    service: ").append(toIndentedString(this.service)).append("\n");
        sb.append("    customer: ").append(toIndentedString(this.customer)).append("\n");
        sb.append("    unconfirmedSince: ").append(toIndentedString(this.unconfirmedSince)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Prints "null" for an absent field and indents the continuation lines of a nested toString by
     * four spaces, so the customer's own block nests under this one.
     */
    private static String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
