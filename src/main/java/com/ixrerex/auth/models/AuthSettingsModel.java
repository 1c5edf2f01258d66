/*
 * parseJson fills the fields from one JSON string, and the getters then serve them through the
 * ZoomProvider and ConsentProvider interfaces. Parsing works in layers. Malformed JSON, or a
 * missing authenticationTransactionReference or vendorConfiguration, marks the user as not found.
 * A problem inside the Zoom or consent block only resets that block and still counts as found.
 * Callers should check isUserFound and hasZoomConfig after parsing before relying on the other
 * getters.
 */
package com.ixrerex.auth.models;

import android.util.Base64;

import com.ixrerex.commons.PersistWith;
import com.ixrerex.commons.log.Log;
import com.ixrerex.core.mvp.model.StaticModel;
import com.ixrerex.sdk.provider.ConsentProvider;
import com.ixrerex.sdk.provider.ZoomProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings parsed from the authentication settings JSON response
 */
@PersistWith("AuthSettingsModel")
public class AuthSettingsModel implements StaticModel, ConsentProvider, ZoomProvider {
    private static final long serialVersionUID = -6908901497260351792L;
    //ZoomProvider
    private byte[] zoomPublicKey;
    private String zoomToken;
    private String zoomKey;
    private boolean zoomAnalytics;
    private String scanReference;
    private int zoomMaxAttempts;
    //ConsentProvider
    private String[] consentStates;
    private String consentUrl;
    private String stateForIp;

    /**
     * Stays false until a top-level parse succeeds; a failing parse resets only this flag and
     * leaves the other fields holding whatever they had before.
     */
    private boolean userFound = false;

    public void parseJson(String response) {
        try {
            final JSONObject root = new JSONObject(response);
            scanReference = root.getString("authenticationTransactionReference");
            final JSONObject vendorConfig = root.getJSONObject("vendorConfiguration");
            //parse face config
            try {
                // Defaults to 3 attempts when the key is absent, but any later failure in this
                // block, such as a missing zoomKey, resets it to 0.
                zoomMaxAttempts = vendorConfig.optInt("authMaxAttempts", 3);
                //public key for Zoom encryption
                zoomPublicKey = Base64.decode(vendorConfig.getString("zoomEncryption"), Base64.DEFAULT);
                // Unlike zoomToken, which is stored as given, zoomKey is Base64-decoded and turned
                // into a String using the platform default charset.
                zoomKey = new String(Base64.decode(vendorConfig.getString("zoomKey"), Base64.DEFAULT));
                zoomToken = vendorConfig.getString("zoomToken");
                zoomAnalytics = vendorConfig.optBoolean("zoomAnalytics");
            } catch (Exception e) {
                //zoom config missing or invalid
                zoomPublicKey = null;
                zoomMaxAttempts = 0;
                zoomKey = null;
                zoomToken = null;
                zoomAnalytics = false;
            }

            try {
                // The comma split turns "a,b" into two states; an empty string gives a one-element
                // array holding "", which isConsentRequired treats as required.
                consentStates = vendorConfig.getString("consentRequired").split(",");
                consentUrl = vendorConfig.getString("consentURL");
            } catch (Exception e) {
                consentStates = null;
                consentUrl = null;
            }

            // optString returns an empty string, not null, when the key is absent.
            stateForIp = root.optString("stateForIp");
            userFound = true;
        } catch (JSONException e) {
            Log.w("JSONException ", e);
            userFound = false;
        }
    }

    public boolean isUserFound() {
        return userFound;
    }

    @Override
    public byte[] getZoomPublicKey() {
        return zoomPublicKey;
    }

    @Override
    public int getZoomMaxAttempts() {
        return zoomMaxAttempts;
    }

    @Override
    public String getZoomToken() {
        return zoomToken;
    }

    @Override
    public String getZoomKey() {
        return zoomKey;
    }

    @Override
    public boolean hasZoomConfig() {
        // All three of token, key and public key must be present; the attempt count and the
        // analytics flag are not checked.
        return zoomToken != null && zoomKey != null && zoomPublicKey != null;
    }

    @Override
    public boolean isZoomUpfrontHelp() {
        // Upfront help is always off for authentication.
        return false;
    }

    public String getScanReference() {
        return scanReference;
    }

    public boolean isAnalyticsEnabled() {
        return zoomAnalytics;
    }

    @Override
    public String getStateForIp() {
        return stateForIp;
    }

    @Override
    public boolean isConsentRequired() {
        return (consentStates != null && consentStates.length != 0);
    }

    @Override
    public String[] getConsentStates() {
        return consentStates;
    }

    @Override
    public String getConsentUrl() {
        return consentUrl;
    }
}
