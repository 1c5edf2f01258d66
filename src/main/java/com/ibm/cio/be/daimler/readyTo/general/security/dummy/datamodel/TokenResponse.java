/*
 * Plain Jackson bean whose snake_case field and accessor names match the token JSON keys directly,
 * so no annotations are needed. Unknown keys are skipped.
 */
package com.ibm.cio.be.daimler.readyTo.general.security.dummy.datamodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of the OpenID token endpoint (password and refresh_token grants).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TokenResponse {

    private String access_token;
    /**
     * Stays null when the reply has no refresh_token, which OAuth 2.0 allows.
     */
    private String refresh_token;
    /**
     * Lifetime of the access token in seconds, as OAuth 2.0 defines expires_in. A missing key
     * leaves 0.
     */
    private int expires_in;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }
}
