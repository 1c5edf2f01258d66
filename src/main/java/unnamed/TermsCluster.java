/*
 * Gson model of one terms group: cluster and service names, a "show" value kept as text, and its
 * list of TermsDocument entries.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TermsCluster {
    @SerializedName(value = "clustername")
    @Expose
    public String clusterName;

    @SerializedName(value = "servicename")
    @Expose
    public String serviceName;

    @SerializedName(value = "show")
    @Expose
    public String show;

    @SerializedName(value = "documents")
    @Expose
    public List<TermsDocument> documents = null;
}
