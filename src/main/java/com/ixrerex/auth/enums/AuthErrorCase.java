/*
 * Authentication failures, each pairing a short code string, a string resource id for the message
 * shown to the user, and a flag telling callers whether the attempt may be retried, all exposed
 * through the IxrerexErrorCase accessors.
 */
package com.ixrerex.auth.enums;

import com.ixrerex.auth.R;
import com.ixrerex.sdk.exception.IxrerexErrorCase;

public enum AuthErrorCase implements IxrerexErrorCase {
    /**
     * Only this case and DEVICE_IS_OFFLINE pass true for retry; every other case is marked as not
     * retryable.
     */
    GENERAL_NETWORK_ERROR("A", R.string.ixrerex_error_network_problems, true),
    /**
     * CERTIFICATE_ERROR and AUTH_FAILED share one message resource, so users see the same text and
     * only the code tells them apart.
     */
    CERTIFICATE_ERROR("B", R.string.ixrerex_error_auth_failed, false),
    AUTH_FAILED("C", R.string.ixrerex_error_auth_failed, false),
    DEVICE_IS_OFFLINE("E", R.string.ixrerex_error_device_is_offline, true),
    OCR_LOADING_FAILED("F", R.string.ixrerex_error_startup_error, false),
    CANCEL_TYPE_USER("G", R.string.ixrerex_error_cancelled_by_user, false),
    NO_CAMERA_CONNECTION("H", R.string.ixrerex_error_no_camera_connection, false),
    ALE_KEY_NOT_VALID("I", R.string.ixrerex_error_certificate_not_valid_anymore, false),
    TRANSACTION_FINISHED("J", R.string.ixrerex_error_transaction_already_finished, false),
    ENROLLMENT_INVALID("L", R.string.authentication_error_enrollment_invalid, false),
    PROCESSING_FAILED("M", R.string.authentication_error_processing_failed, false);

    protected String code;
    protected int message;
    protected boolean retry;

    AuthErrorCase(String code, int message, boolean retry) {
        this.code = code;
        this.message = message;
        this.retry = retry;
    }

    /**
     * The accessors are final, so no enum constant can override them with its own body.
     */
    @Override
    public final String code() { return code; }

    @Override
    public final int message() {
        return this.message;
    }

    @Override
    public final boolean retry() { return retry; }
}
