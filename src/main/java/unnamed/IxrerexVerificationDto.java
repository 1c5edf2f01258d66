/*
 * Represents an identity verification record as a Gson-mapped bean: customer and record ids, scan
 * references, the external callback result, a reject reason, a success flag, a verification state,
 * a block-until time and a callback URL. All fields are public and mutable, start null and are
 * filled by Gson or set by callers directly. Two nested enums translate between JSON text and
 * constants through their own TypeAdapters, with fromValue returning null for text it does not
 * know. Equality uses Kotlin's Intrinsics.areEqual, which treats two nulls as equal and otherwise
 * delegates to equals.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.OffsetDateTime;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public final class IxrerexVerificationDto {

    /**
     * OffsetDateTime equality compares both local time and offset, so the same instant written
     * with different offsets makes two objects unequal.
     */
    @SerializedName("blockedUntil")
    public OffsetDateTime blockedUntil = null;

    @SerializedName("customerId")
    public UUID customerId = null;

    @SerializedName("id")
    public UUID id = null;

    /**
     * Null whenever the payload holds a result text outside the six known values, because the
     * adapter's read returns fromValue's null.
     */
    @SerializedName("ixrerexCallbackResult")
    public IxrerexCallbackResult ixrerexCallbackResult = null;

    @SerializedName("ixrerexIdScanReference")
    public UUID ixrerexIdScanReference = null;

    /**
     * Free text from the payload, stored as received.
     */
    @SerializedName("ixrerexRejectReason")
    public String ixrerexRejectReason = null;

    /**
     * Boxed so a missing value reads as null rather than false.
     */
    @SerializedName("ixrerexScanSuccessful")
    public Boolean ixrerexScanSuccessful = null;

    /**
     * Its wire values are lowercase, unlike the other enums in this package: JSON "verified" maps
     * to VERIFIED, while "VERIFIED" maps to null.
     */
    @SerializedName("verificationState")
    public VerificationState verificationState = null;

    @SerializedName("internalReference")
    public UUID internalReference = null;

    /**
     * Plain string; no URL parsing or checking happens here.
     */
    @SerializedName("callbackUrl")
    public String callbackUrl = null;

    /**
     * Compares all ten fields pairwise. A field added later must be added to equals, hashCode
     * and toString together.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Using getClass rather than instanceof keeps equality symmetric: a subclass instance
        // never equals a plain IxrerexVerificationDto.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        IxrerexVerificationDto that = (IxrerexVerificationDto) other;
        return Intrinsics.areEqual(this.blockedUntil, that.blockedUntil) &&
               Intrinsics.areEqual(this.customerId, that.customerId) &&
               Intrinsics.areEqual(this.id, that.id) &&
               Intrinsics.areEqual(this.ixrerexCallbackResult, that.ixrerexCallbackResult) &&
               Intrinsics.areEqual(this.ixrerexIdScanReference, that.ixrerexIdScanReference) &&
               Intrinsics.areEqual(this.ixrerexRejectReason, that.ixrerexRejectReason) &&
               Intrinsics.areEqual(this.ixrerexScanSuccessful, that.ixrerexScanSuccessful) &&
               Intrinsics.areEqual(this.verificationState, that.verificationState) &&
               Intrinsics.areEqual(this.internalReference, that.internalReference) &&
               Intrinsics.areEqual(this.callbackUrl, that.callbackUrl);
    }

    @Override
    public final int hashCode() {
        // Hashes the same ten fields that equals compares, so equal objects give equal hashes.
        return Arrays.hashCode(new Object[]{this.blockedUntil, this.customerId, this.id, this.ixrerexCallbackResult, this.ixrerexIdScanReference, this.ixrerexRejectReason, this.ixrerexScanSuccessful, this.verificationState, this.internalReference, this.callbackUrl});
    }

    @Override
    public final String toString() {
        // The header reads IxrerexVerificationDto, not the Java class name, so log searches must use
        // that text.
        return "class IxrerexVerificationDto {\n" +
               "    blockedUntil: " + indentValue(this.blockedUntil) + "\n" +
               "    customerId: " + indentValue(this.customerId) + "\n" +
               "    id: " + indentValue(this.id) + "\n" +
               "    ixrerexCallbackResult: " + indentValue(this.ixrerexCallbackResult) + "\n" +
               "    ixrerexIdScanReference: " + indentValue(this.ixrerexIdScanReference) + "\n" +
               "    ixrerexRejectReason: " + indentValue(this.ixrerexRejectReason) + "\n" +
               "    ixrerexScanSuccessful: " + indentValue(this.ixrerexScanSuccessful) + "\n" +
               "    verificationState: " + indentValue(this.verificationState) + "\n" +
               "    internalReference: " + indentValue(this.internalReference) + "\n" +
               "    callbackUrl: " + indentValue(this.callbackUrl) + "\n" +
               "}";
    }

    /**
     * Returns the text null for absent fields and indents any embedded newlines by four spaces, so
     * multi-line values line up under their label.
     */
    private static String indentValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @JsonAdapter(IxrerexCallbackResult.IxrerexCallbackResultAdapter.class)
    public enum IxrerexCallbackResult {
        APPROVED_VERIFIED("APPROVED_VERIFIED"),
        DENIED_FRAUD("DENIED_FRAUD"),
        DENIED_UNSUPPORTED_ID_TYPE1("DENIED_UNSUPPORTED_ID_TYPE1"),
        DENIED_UNSUPPORTED_ID_COUNTRY1("DENIED_UNSUPPORTED_ID_COUNTRY1"),
        ERROR_NOT_READABLE_ID("ERROR_NOT_READABLE_ID"),
        NO_ID_UPLOADED("NO_ID_UPLOADED");

        private String value;

        IxrerexCallbackResult(String v) {
            this.value = v;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }

        /**
         * Exact, case-sensitive match on the value text, e.g. "NO_ID_UPLOADED" gives
         * NO_ID_UPLOADED but "no_id_uploaded" gives null.
         */
        public static IxrerexCallbackResult fromValue(String value) {
            for (IxrerexCallbackResult b : values()) {
                if (String.valueOf(b.value).equals(value)) {
                    return b;
                }
            }
            return null;
        }

        public static final class IxrerexCallbackResultAdapter extends TypeAdapter<Object> {
            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                // value must be a non-null IxrerexCallbackResult. A null fails in getValue, and any
                // other type fails the cast.
                out.value(((IxrerexCallbackResult) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                // nextString also accepts a JSON number, so a token such as 5 is read as "5" and
                // then maps to null.
                return IxrerexCallbackResult.fromValue(String.valueOf(in.nextString()));
            }
        }
    }
    @JsonAdapter(VerificationState.VerificationStateAdapter.class)
    public enum VerificationState {
        UNVERIFIED("unverified"),
        PENDING("pending"),
        VERIFIED("verified"),
        REJECTED("rejected"),
        BLOCKED("blocked");

        private String value;

        VerificationState(String v) {
            this.value = v;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }

        /**
         * Same lookup as the callback result enum, but against the lowercase texts; getValue and
         * toString both return that lowercase text, so a logged state reads pending, not PENDING.
         */
        public static VerificationState fromValue(String value) {
            for (VerificationState b : values()) {
                if (String.valueOf(b.value).equals(value)) {
                    return b;
                }
            }
            return null;
        }

        public static final class VerificationStateAdapter extends TypeAdapter<Object> {
            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                // Writes the lowercase text, keeping serialization symmetric with read: VERIFIED
                // goes out as "verified" and reads back as VERIFIED.
                out.value(((VerificationState) value).getValue());
            }

            @Override
            public final Object read(JsonReader in) throws IOException {
                return VerificationState.fromValue(String.valueOf(in.nextString()));
            }
        }
    }
}
