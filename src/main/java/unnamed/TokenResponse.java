/*
 * Gson model of a token reply, holding the access and refresh token strings.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;
}
