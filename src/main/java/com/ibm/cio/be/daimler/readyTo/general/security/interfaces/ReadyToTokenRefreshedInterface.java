package com.ibm.cio.be.daimler.readyTo.general.security.interfaces;

/**
 * General Interface for the Token refresh
 */

public interface ReadyToTokenRefreshedInterface {

    /**
     * Receives only the access code; any refresh token or expiry that came with it is not passed
     * on.
     */
    void tokenRefreshed(String accessCode);

    /**
     * Takes no cause, so a handler cannot tell a network failure from a rejected credential.
     */
    void tokenRefreshError();
}
