package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The owner's verification state from the payment backend: the account holder's checks and the
 * checks of each bank account (both are lists of checks).
 */
public final class VerificationDTO {
    @SerializedName("accountHolder")
    public VerificationBankAccountResponse accountHolder = null;
    @SerializedName("bankAccounts")
    public List<VerificationBankAccountResponse> bankAccounts = null;
}
