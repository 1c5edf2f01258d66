/*
 * Gson model pairing a rejection code with its description, using hand-written null-safe value
 * equality over both fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RejectReason {
  @SerializedName("rejectReasonCode")
  private String rejectReasonCode;

  @SerializedName("rejectReasonDescription")
  public String rejectReasonDescription;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null || getClass() != other.getClass()) return false;

    RejectReason that = (RejectReason) other;

    // Each ternary treats two nulls as equal and a null against a value as unequal.
    if (rejectReasonCode != null ? !rejectReasonCode.equals(that.rejectReasonCode) : that.rejectReasonCode != null) return false;
    return rejectReasonDescription != null ? rejectReasonDescription.equals(that.rejectReasonDescription) : that.rejectReasonDescription == null;
  }

  @Override
  public int hashCode() {
      // The hash is 31 times the code's hash plus the description's hash, with null counting as 0;
      // when both fields are null the result is 0.
      int result = rejectReasonCode != null ? rejectReasonCode.hashCode() : 0;
    result = 31 * result + (rejectReasonDescription != null ? rejectReasonDescription.hashCode() : 0);
    return result;
  }
}
