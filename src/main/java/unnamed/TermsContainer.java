/*
 * Gson root for the terms payload; the "tandc" array fills the terms list.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TermsContainer {

    @SerializedName(value = "tandc")
    @Expose
    public List<TermsCluster> terms = null;

}
