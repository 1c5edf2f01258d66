/*
 * Gson model of the remote application configuration: version bounds, service base URLs, content
 * URLs with update times, a maintenance window, language files and per-country settings. Every
 * field carries @Expose, so each one still maps under a Gson built to skip unexposed fields.
 * Absent keys leave object fields null, Integer ones included, so callers must null-check before
 * unboxing. Nested types such as DemoApp, LanguageFile and CountryConfig are filled from the same
 * JSON. Most fields are public; shareInviteUrl and faqUrl are private and reached only through
 * their getters.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class AppConfig {
    @SerializedName(value = "lastSupportedVersion")
    @Expose
    public Integer lastSupportedVersion;

    @SerializedName(value = "latestVersion")
    @Expose
    public Integer latestVersion;

    @SerializedName(value = "apiLoginUrl")
    @Expose
    public String apiLoginUrl;

    @SerializedName(value = "apiIssuerUrl")
    @Expose
    public String apiIssuerUrl;

    @SerializedName(value = "apiOrdererUrl")
    @Expose
    public String apiOrdererUrl;

    @SerializedName(value = "apiRenterUrl")
    @Expose
    public String apiRenterUrl;

    @SerializedName(value = "apiCustomerUrl")
    @Expose
    public String apiCustomerUrl;

    /**
     * Gson binds this field by the key in the annotation, not by the field name, so renaming the
     * field leaves the mapping as it is.
     */
    @SerializedName(value = "apiUsererUrl")
    @Expose
    public String apiUserUrl;

    @SerializedName(value = "apiDropUrl")
    @Expose
    public String apiDropUrl;

    @SerializedName(value = "apiVehicleUrl")
    @Expose
    public String apiVehicleUrl;

    @SerializedName(value = "apiVehicleLocationUrl")
    @Expose
    public String apiVehicleLocationUrl;

    @SerializedName(value = "apiNotificationUrl")
    @Expose
    public String apiNotificationUrl;

    @SerializedName(value = "apiPaymentsUrl")
    @Expose
    public String apiPaymentsUrl;

    @SerializedName(value = "apiDashboardUrl")
    @Expose
    public String apiDashboardUrl;

    @SerializedName(value = "paymentsPublicKey")
    @Expose
    public String paymentsPublicKey;

    @SerializedName(value = "demoApp")
    @Expose
    public DemoApp demoApp;

    @SerializedName(value = "shareInviteUrl")
    @Expose
    private String shareInviteUrl;

    @SerializedName(value = "faqUrl")
    @Expose
    private String faqUrl;

    @SerializedName(value = "langDefault")
    @Expose
    public String langDefault;

    @SerializedName(value = "langUrl")
    @Expose
    public String langUrl;

    @SerializedName(value = "forgotPasswordUrl")
    @Expose
    public String forgotPasswordUrl;

    @SerializedName(value = "editProfileUrl")
    @Expose
    public String editProfileUrl;

    @SerializedName(value = "paymentOwnerDetailsUrl")
    @Expose
    public String paymentOwnerDetailsUrl;

    /**
     * Null, not empty, when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName(value = "communities")
    @Expose
    public List<String> communities = null;

    @SerializedName(value = "termsAndConditionsUrlUpdateTime")
    @Expose
    public Integer termsAndConditionsUrlUpdateTime;

    @SerializedName(value = "termsAndConditionsUrl")
    @Expose
    public String termsAndConditionsUrl;

    @SerializedName(value = "languages")
    @Expose
    public List<LanguageFile> languages = null;

    @SerializedName(value = "maintenanceStartTime")
    @Expose
    public Integer maintenanceStartTime;

    @SerializedName(value = "maintenanceEndTime")
    @Expose
    public Integer maintenanceEndTime;

    @Expose
    @SerializedName(value = "dropPartnerUrl")
    public String dropPartnerUrl;

    @SerializedName(value = "dropPartnerUrlUpdateTime")
    @Expose
    public Integer dropPartnerUrlUpdateTime;

    @Expose
    @SerializedName(value = "servicesUrl")
    public String servicesUrl;

    @Expose
    @SerializedName(value = "servicesUpdateTime")
    public Integer servicesUpdateTime;

    @Expose
    @SerializedName(value = "allowedCountriesAndLanguages")
    public List<CountryConfig> allowedCountriesAndLanguages = null;

    /**
     * Gson fills this from a JSON object of string keys to string values; it stays null when the
     * key is missing.
     */
    @Expose
    @SerializedName(value = "messagesOwner")
    public HashMap<String, String> messagesOwner = null;

    @Expose
    @SerializedName(value = "messagesDriver")
    public HashMap<String, String> messagesDriver = null;

    /**
     * The getters return the stored references as they are, so a caller holding the list from
     * getAllowedCountriesAndLanguages works on the same list this object holds.
     */
    public final String getLangDefault() {
        return langDefault;
    }

    public final String getShareInviteUrl() {
        return shareInviteUrl;
    }

    public final List<CountryConfig> getAllowedCountriesAndLanguages() {
        return allowedCountriesAndLanguages;
    }

    public final String getFaqUrl() {
        return faqUrl;
    }
}
