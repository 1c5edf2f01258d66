package com.ixrerex.auth;

/**
 * Outcome of an authentication attempt: SUCCESS or FAILED.
 */
public enum AuthenticationResult {
    /**
     * A {@link AuthenticationResult} of type SUCCESS indicates that the user could be authenticated
     */
    SUCCESS,
    /**
     * A {@link AuthenticationResult} of type FAILED indicates that the user could not be authenticated
     */
    FAILED
}
