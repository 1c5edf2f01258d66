/*
 * Gson model of one tutorial step: a headline and its body text.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TutorialStep {
    @SerializedName(value = "headline")
    @Expose
    public String headline;

    @SerializedName(value = "text")
    @Expose
    public String text;
}
