/*
 * Gson model pairing a language code with a URL; the URL comes from the upper-case "URL" key and
 * is read via getters.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LanguageUrl {
    @SerializedName(value = "code")
    @Expose
    public String code;

    @SerializedName(value = "URL")
    @Expose
    public String url;

    public final String getCode() {
        return code;
    }

    public final String getUrl() {
        return url;
    }

}
