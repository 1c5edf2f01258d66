package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Single-field body. token has no initializer, so it is null until assigned.
 */
public final class TokenBody {
  @eiv
  @SerializedName("token")
  public String token;
}
