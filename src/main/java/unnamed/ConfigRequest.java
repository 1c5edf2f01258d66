package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * None of the four fields has an initializer, so any field left unset is null.
 */
public final class ConfigRequest {
  @eiv
  @SerializedName("locale")
  public String locale;
  
  @eiv
  @SerializedName("services")
  public List<String> services;
  
  @eiv
  @SerializedName("timeZone")
  public String timeZone;
  
  @eiv
  @SerializedName("token")
  public String token;
}
