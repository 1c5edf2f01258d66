/*
 * Gson model of a tutorial as an ordered list of TutorialStep entries.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Tutorial {
    @SerializedName(value = "steps")
    @Expose
    public List<TutorialStep> steps;
}
