/*
 * Gson model of the sign-up answer: an access token and a refresh token.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
}
