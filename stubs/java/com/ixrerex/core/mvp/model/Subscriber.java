// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.mvp.model;

public interface Subscriber<T> {
    void onResult(T result);

    void onError(Throwable error);
}
