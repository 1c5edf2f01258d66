/*
 * Gson body holding the list of service configuration items; the field is marked with Expose for
 * exposed-only serialization.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvetix.rest.api.model.services.ServicesConfigItem;

import java.util.List;

public class ServicesConfig {
  @Expose
  @SerializedName("services")
  public List<ServicesConfigItem> services;
}
