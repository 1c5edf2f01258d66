// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.enums;

import com.ixrerex.nv.R;
import com.ixrerex.sdk.exception.IxrerexErrorCase;

public enum NVErrorCase implements IxrerexErrorCase {
    GENERAL_NETWORK_ERROR("A", R.string.ixrerex_error_network_problems, true),
    CERTIFICATE_ERROR("B", R.string.ixrerex_error_auth_failed, false),
    AUTH_FAILED("C", R.string.ixrerex_error_auth_failed, false),
    DEVICE_IS_OFFLINE("E", R.string.ixrerex_error_device_is_offline, true),
    OCR_LOADING_FAILED("F", R.string.ixrerex_error_startup_error, false),
    CANCEL_TYPE_USER("G", R.string.ixrerex_error_cancelled_by_user, false);

    private final String code;
    private final int message;
    private final boolean retry;

    NVErrorCase(String code, int message, boolean retry) {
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
