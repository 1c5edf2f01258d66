package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A new owner's sign-up: account, country, language, analytics choice and the accepted terms.
 */
public class RegistrationRequest {
    @SerializedName("email")
    public String email;

    @SerializedName("password")
    public String password;

    @SerializedName("country")
    public String country;

    @SerializedName("language")
    public String language;

    @SerializedName("analyticsEnabled")
    public Boolean analyticsEnabled;

    @SerializedName("acceptedDocuments")
    public List<TermsAndConditionsItemDocument> acceptedDocuments;
}
