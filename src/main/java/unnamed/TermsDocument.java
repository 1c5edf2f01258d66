/*
 * Gson model of one terms document: titles, registration name, a default URL and per-language
 * URLs, plus a flag read as a nullable Boolean. Getters return the fields directly, with no
 * defaults or copies.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TermsDocument {
    @SerializedName(value = "afterActivationOnly")
    @Expose
    public Boolean afterActivationOnly;

    /**
     * The only private field here, so the long title is read only through getLongTitle.
     */
    @SerializedName(value = "longtitle")
    @Expose
    private String longTitle;

    @SerializedName(value = "documentName")
    @Expose
    public String documentName;

    @SerializedName(value = "shorttitle")
    @Expose
    public String shortTitle;

    @SerializedName(value = "registrationName")
    @Expose
    public String registrationName;

    @SerializedName(value = "URL")
    @Expose
    public String url;

    /**
     * Each LanguageUrl pairs a code with a URL; the list stays null if "languageURLs" is absent.
     */
    @SerializedName(value = "languageURLs")
    @Expose
    public List<LanguageUrl> languageUrls;

    public final Boolean getAfterActivationOnly() {
        return afterActivationOnly;
    }

    public final String getLongTitle() {
        return longTitle;
    }

    public final String getShortTitle() {
        return shortTitle;
    }

    public final String getRegistrationName() {
        return registrationName;
    }

    public final String getUrl() {
        return url;
    }

    public final List<LanguageUrl> getLanguageUrls() {
        return languageUrls;
    }

    public final String getDocumentName() {
        return documentName;
    }

}
