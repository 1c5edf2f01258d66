/*
 * Gson body that carries a single token string, marked with Expose.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TokenBody {
  @Expose
  @SerializedName("token")
  public String token;
}
