/*
 * Gson model wrapping a single "demoUrl" string inside AppConfig.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DemoApp {
    @SerializedName(value = "demoUrl")
    @Expose
    public String demoUrl;
}
