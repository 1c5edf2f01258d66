/*
 * Gson request body with a locale, a list of service names, a time zone and a token. With Expose,
 * these four fields are kept by a Gson built to serialize exposed fields only.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ConfigRequest {
  @Expose
  @SerializedName("locale")
  public String locale;
  
  @Expose
  @SerializedName("services")
  public List<String> services;
  
  @Expose
  @SerializedName("timeZone")
  public String timeZone;
  
  @Expose
  @SerializedName("token")
  public String token;
}
