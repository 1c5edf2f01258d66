// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.bam.enums;

import com.ixrerex.bam.R;
import com.ixrerex.sdk.exception.IxrerexErrorCase;

public enum BamErrorCase implements IxrerexErrorCase {
    CERTIFICATE_ERROR("B", R.string.ixrerex_error_auth_failed, false),
    AUTH_FAILED("C", R.string.ixrerex_error_auth_failed, false),
    INVALID_CREDENTIALS("D", R.string.ixrerex_error_auth_failed, false),
    ALE_KEY_NOT_VALID("I", R.string.ixrerex_error_certificate_not_valid_anymore, false);

    private final String code;
    private final int message;
    private final boolean retry;

    BamErrorCase(String code, int message, boolean retry) {
        this.code = code;
        this.message = message;
        this.retry = retry;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public int message() {
        return message;
    }

    @Override
    public boolean retry() {
        return retry;
    }
}
