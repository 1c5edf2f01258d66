// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.sdk.exception;

import android.content.Context;

import java.util.Locale;

public class IxrerexError extends Exception {
    private final IxrerexErrorCase errorCase;
    private final int apiCode;
    private final int detailCode;

    public IxrerexError(IxrerexErrorCase errorCase) {
        this(errorCase, 0, 0);
    }

    public IxrerexError(IxrerexErrorCase errorCase, int apiCode, int detailCode) {
        super(errorCase.code());
        this.errorCase = errorCase;
        this.apiCode = apiCode;
        this.detailCode = detailCode;
    }

    public String getErrorCode() {
        return String.format(Locale.ENGLISH, "%s%d%04d", errorCase.code(), apiCode, detailCode);
    }

    public String getLocalizedError(Context context) {
        return context.getString(errorCase.message());
    }

    public boolean isRetryable() {
        return errorCase.retry();
    }
}
