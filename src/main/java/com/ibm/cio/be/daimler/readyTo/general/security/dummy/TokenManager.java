/*
 * Obtains a new access token from the token endpoint, either from the stored refresh token or by
 * signing in again with the selected driver's mail and password. Both paths build the API through
 * NewServiceCallManager and send the request asynchronously. On a successful response with a body,
 * they save the new access and refresh tokens through Commun and then call tokenRefreshed; any
 * other outcome calls tokenRefreshError. The selected driver is static, so every TokenManager
 * shares it.
 */
package com.ibm.cio.be.daimler.readyTo.general.security.dummy;

import android.content.Context;

import com.ibm.cio.be.daimler.readyTo.general.network.model.BaseDriverProfile;
import com.ibm.cio.be.daimler.readyTo.general.security.dummy.datamodel.TokenResponse;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenResponseInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenManager implements ReadyToTokenResponseInterface {

    private Context c;
    /**
     * Must be set through setSelectedUser before tokenRefresh is called; otherwise tokenRefresh
     * reports an error at once.
     */
    private static BaseDriverProfile selectedUser;

    public static BaseDriverProfile getSelectedUser() {
        return selectedUser;
    }

    public static void setSelectedUser(BaseDriverProfile user) {
        selectedUser = user;
    }

    public Context getC() {
        return c;
    }

    public void setC(Context c) {
        this.c = c;
    }

    public TokenManager(Context c) {
        this.c = c;
    }

    @Override
    public void tokenRefreshViaToken(final ReadyToTokenRefreshedInterface callback) {
        // requireNonNull fails fast with a NullPointerException when no Retrofit instance comes
        // back. clone gives a fresh copy of the Call, since a Retrofit Call can be enqueued only
        // once.
        Objects.requireNonNull(NewServiceCallManager.getUnsafeInstance("https://api.carservice.example/", Integer.valueOf(5000), getC())).
                create(ApiCallInterface.class).
                getTokenViaToken("refresh_token", "YOUR_CLIENT_ID", Commun.getRefreshToken(getC())).clone().enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {

                // A successful HTTP status with an empty body still counts as a failure, because
                // there is no token to store.
                if (response != null && response.isSuccessful()) {
                    if (response.body() != null) {
                        // The tokens are saved before tokenRefreshed fires, so the store already
                        // holds the new pair when the callback runs.
                        Commun.setToken(getC(), response.body().getAccess_token());
                        Commun.setRefreshToken(getC(), response.body().getRefresh_token());
                        callback.tokenRefreshed(response.body().getAccess_token());
                    } else {
                        callback.tokenRefreshError();
                    }
                } else {
                    callback.tokenRefreshError();
                }

            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                // Network errors and other thrown failures lead to the same tokenRefreshError as a
                // bad status.
                callback.tokenRefreshError();
            }
        });
    }

    @Override
    public void tokenRefresh(final ReadyToTokenRefreshedInterface callback) {
        // The API is built before the selectedUser check, so a missing Retrofit instance throws
        // even when there is no user.
        ApiCallInterface apiCallInterface = Objects.requireNonNull(NewServiceCallManager.getUnsafeInstance("https://api.carservice.example/", Integer.valueOf(5000), getC())).
                create(ApiCallInterface.class);
        if (selectedUser == null) {
            // No signed-in driver to renew for: the caller gets the failure rather than no answer.
            callback.tokenRefreshError();
            return;
        }
        // Uses the password grant with the stored mail and password, and the same success and
        // failure handling as tokenRefreshViaToken.
        apiCallInterface.
                getToken("password", "YOUR_CLIENT_ID", selectedUser.getMail(), selectedUser.getPassword()).clone().enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                if (response != null && response.isSuccessful()) {
                    if (response.body() != null) {
                        Commun.setToken(getC(), response.body().getAccess_token());
                        Commun.setRefreshToken(getC(), response.body().getRefresh_token());
                        callback.tokenRefreshed(response.body().getAccess_token());
                    } else {
                        callback.tokenRefreshError();
                    }
                } else {
                    callback.tokenRefreshError();
                }

            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                callback.tokenRefreshError();
            }
        });
    }

}
