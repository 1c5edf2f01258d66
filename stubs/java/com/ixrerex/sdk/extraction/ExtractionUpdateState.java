// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.sdk.extraction;

import java.util.concurrent.atomic.AtomicInteger;

public class ExtractionUpdateState {
    protected static final AtomicInteger id = new AtomicInteger(0);

    public static final int notifyFocus = id.getAndIncrement();
    public static final int shotTaken = id.getAndIncrement();
    public static final int saveImage = id.getAndIncrement();
    public static final int saveExactImage = id.getAndIncrement();
    public static final int receiveClickListener = id.getAndIncrement();
}
