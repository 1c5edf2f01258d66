// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons.remote.exception;

import java.net.HttpURLConnection;

public class UnexpectedResponseException extends Exception {
    private final int statusCode;

    public UnexpectedResponseException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isHttpUnauthorized() {
        return statusCode == HttpURLConnection.HTTP_UNAUTHORIZED;
    }
}
