/*
 * Gson model naming one language file and its update time, listed under AppConfig.languages.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LanguageFile {
    @SerializedName(value = "filename")
    @Expose
    public String filename;

    @SerializedName(value = "updateTime")
    @Expose
    public Integer updateTime;

}
