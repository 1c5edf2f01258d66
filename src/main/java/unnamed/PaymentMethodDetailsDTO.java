/*
 * Gathers the details of one payment method as a Gson-mapped record: plain and encrypted card
 * fields, wallet tokens, bank account owner data, a nested personal-details object, a store flag
 * and a free-text type. Every field is private with no accessor in this class, so Gson fills and
 * writes them by reflection under each @SerializedName key. equals, hashCode and toString run over
 * the same nineteen fields in declaration order. Unlike the other records here, the class and its
 * overrides are not final.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The class is not final, yet equals checks getClass, so a subclass instance never equals a plain
 * PaymentMethodDetailsDTO even with identical fields. A subclass adding fields must override
 * equals and hashCode together to keep them consistent.
 */
public class PaymentMethodDetailsDTO {
    @SerializedName(value = "applepayToken")
    private String applepayToken;
    @SerializedName(value = "cvc")
    private String cvc;
    /**
     * The encrypted card fields sit beside the plain number, expiryMonth, expiryYear and cvc; both
     * sets are kept independently and are not checked against each other.
     */
    @SerializedName(value = "encryptedCardNumber")
    private String encryptedCardNumber;
    @SerializedName(value = "encryptedExpiryMonth")
    private String encryptedExpiryMonth;
    @SerializedName(value = "encryptedExpiryYear")
    private String encryptedExpiryYear;
    @SerializedName(value = "encryptedSecurityCode")
    private String encryptedSecurityCode;
    @SerializedName(value = "expiryMonth")
    private String expiryMonth;
    @SerializedName(value = "expiryYear")
    private String expiryYear;
    @SerializedName(value = "googlepayToken")
    private String googlepayToken;
    @SerializedName(value = "holderName")
    private String holderName;
    @SerializedName(value = "installmentConfigurationKey")
    private String installmentConfigurationKey;
    @SerializedName(value = "issuer")
    private String issuer;
    @SerializedName(value = "number")
    private String number;
    /**
     * Nested object: equality and hashing here delegate to PersonalDetails' own equals and
     * hashCode, and its toString output is re-indented under this field.
     */
    @SerializedName(value = "personalDetails")
    private PersonalDetails personalDetails;
    @SerializedName(value = "sepaIbanNumber")
    private String sepaIbanNumber;
    @SerializedName(value = "sepaOwnerName")
    private String sepaOwnerName;
    /**
     * Boxed Boolean, so null, true and false stay distinct both in JSON and in equals.
     */
    @SerializedName(value = "storeDetails")
    private Boolean storeDetails;
    @SerializedName(value = "storedPaymentMethodId")
    private String storedPaymentMethodId;
    /**
     * Free-text string rather than an enum, so any value is accepted and stored without lookup.
     */
    @SerializedName(value = "type")
    private String type;

    /**
     * Explicitly nulls all nineteen fields. Gson uses this no-argument constructor when it creates
     * instances while parsing, so a key absent from the JSON stays null.
     */
    public PaymentMethodDetailsDTO() {
        this.applepayToken = null;
        this.cvc = null;
        this.encryptedCardNumber = null;
        this.encryptedExpiryMonth = null;
        this.encryptedExpiryYear = null;
        this.encryptedSecurityCode = null;
        this.expiryMonth = null;
        this.expiryYear = null;
        this.googlepayToken = null;
        this.holderName = null;
        this.installmentConfigurationKey = null;
        this.issuer = null;
        this.number = null;
        this.personalDetails = null;
        this.sepaIbanNumber = null;
        this.sepaOwnerName = null;
        this.storeDetails = null;
        this.storedPaymentMethodId = null;
        this.type = null;
    }

    /**
     * Compares all fields with Objects.equals, which treats two nulls as equal and otherwise
     * delegates to each value's equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PaymentMethodDetailsDTO paymentMethodDetailsDTO = (PaymentMethodDetailsDTO) o;
        return Objects.equals(this.applepayToken, paymentMethodDetailsDTO.applepayToken) && Objects.equals(this.cvc, paymentMethodDetailsDTO.cvc) && Objects.equals(this.encryptedCardNumber, paymentMethodDetailsDTO.encryptedCardNumber) && Objects.equals(this.encryptedExpiryMonth, paymentMethodDetailsDTO.encryptedExpiryMonth) && Objects.equals(this.encryptedExpiryYear, paymentMethodDetailsDTO.encryptedExpiryYear) && Objects.equals(this.encryptedSecurityCode, paymentMethodDetailsDTO.encryptedSecurityCode) && Objects.equals(this.expiryMonth, paymentMethodDetailsDTO.expiryMonth) && Objects.equals(this.expiryYear, paymentMethodDetailsDTO.expiryYear) && Objects.equals(this.googlepayToken, paymentMethodDetailsDTO.googlepayToken) && Objects.equals(this.holderName, paymentMethodDetailsDTO.holderName) && Objects.equals(this.installmentConfigurationKey, paymentMethodDetailsDTO.installmentConfigurationKey) && Objects.equals(this.issuer, paymentMethodDetailsDTO.issuer) && Objects.equals(this.number, paymentMethodDetailsDTO.number) && Objects.equals(this.personalDetails, paymentMethodDetailsDTO.personalDetails) && Objects.equals(this.sepaIbanNumber, paymentMethodDetailsDTO.sepaIbanNumber) && Objects.equals(this.sepaOwnerName, paymentMethodDetailsDTO.sepaOwnerName) && Objects.equals(this.storeDetails, paymentMethodDetailsDTO.storeDetails) && Objects.equals(this.storedPaymentMethodId, paymentMethodDetailsDTO.storedPaymentMethodId) && Objects.equals(this.type, paymentMethodDetailsDTO.type);
    }

    /**
     * Hashes exactly the fields equals compares, so equal objects always produce equal hashes.
     * Changing a field after the object is used as a hash key changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.applepayToken, this.cvc, this.encryptedCardNumber, this.encryptedExpiryMonth, this.encryptedExpiryYear, this.encryptedSecurityCode, this.expiryMonth, this.expiryYear, this.googlepayToken, this.holderName, this.installmentConfigurationKey, this.issuer, this.number, this.personalDetails, this.sepaIbanNumber, this.sepaOwnerName, this.storeDetails, this.storedPaymentMethodId, this.type);
    }

    /**
     * Writes one labelled line per field in declaration order, wrapped in a class header and
     * closing brace.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("class PaymentMethodDetailsDTO {\n");
        stringBuilder.append("    applepayToken: ").append(formatValue(this.applepayToken)).append("\n");
        stringBuilder.append("    cvc: ").append(formatValue(this.cvc)).append("\n");
        stringBuilder.append("    encryptedCardNumber: ").append(formatValue(this.encryptedCardNumber)).append("\n");
        stringBuilder.append("    encryptedExpiryMonth: ").append(formatValue(this.encryptedExpiryMonth)).append("\n");
        stringBuilder.append("    encryptedExpiryYear: ").append(formatValue(this.encryptedExpiryYear)).append("\n");
        stringBuilder.append("    encryptedSecurityCode: ").append(formatValue(this.encryptedSecurityCode)).append("\n");
        stringBuilder.append("    expiryMonth: ").append(formatValue(this.expiryMonth)).append("\n");
        stringBuilder.append("    expiryYear: ").append(formatValue(this.expiryYear)).append("\n");
        stringBuilder.append("    googlepayToken: ").append(formatValue(this.googlepayToken)).append("\n");
        stringBuilder.append("    holderName: ").append(formatValue(this.holderName)).append("\n");
        stringBuilder.append("    installmentConfigurationKey: ").append(formatValue(this.installmentConfigurationKey)).append("\n");
        stringBuilder.append("    issuer: ").append(formatValue(this.issuer)).append("\n");
        stringBuilder.append("    number: ").append(formatValue(this.number)).append("\n");
        // personalDetails is the nested object whose toString may span several lines, and
        // formatValue indents those lines under this label.
        stringBuilder.append("    personalDetails: ").append(formatValue(this.personalDetails)).append("\n");
        stringBuilder.append("    sepaIbanNumber: ").append(formatValue(this.sepaIbanNumber)).append("\n");
        stringBuilder.append("    sepaOwnerName: ").append(formatValue(this.sepaOwnerName)).append("\n");
        stringBuilder.append("    storeDetails: ").append(formatValue(this.storeDetails)).append("\n");
        stringBuilder.append("    storedPaymentMethodId: ").append(formatValue(this.storedPaymentMethodId)).append("\n");
        stringBuilder.append("    type: ").append(formatValue(this.type)).append("\n");
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Null becomes the text null; otherwise every newline gains four spaces, so "class X {\n    a:
     * 1\n}" becomes "class X {\n        a: 1\n    }".
     */
    private static String formatValue(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
