package com.ibm.cio.be.daimler.readyTo.general.security.interfaces;

/**
 * General Interface for the Token refresh action
 */
public interface ReadyToTokenResponseInterface {

    /**
     * The result arrives through onComplete, not as a return value.
     */
    void tokenRefresh(ReadyToTokenRefreshedInterface onComplete);
    /**
     * Reports back through the same callback type as tokenRefresh, so one handler can serve both.
     */
    void tokenRefreshViaToken(ReadyToTokenRefreshedInterface onComplete);

}
