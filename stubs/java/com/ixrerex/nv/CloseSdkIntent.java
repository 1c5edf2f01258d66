// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

public class CloseSdkIntent extends Intent {
    public static final String ACTION = "com.ixrerex.nv.CLOSE_SDK";
    public static final String RESULT = "com.ixrerex.nv.RESULT";

    public CloseSdkIntent(NetverifyDocumentData documentData, String scanReference) {
        super(ACTION);
        putExtra(NetverifySDK.EXTRA_SCAN_DATA, documentData);
        putExtra(NetverifySDK.EXTRA_SCAN_REFERENCE, scanReference);
        putExtra(RESULT, Activity.RESULT_OK);
    }

    public CloseSdkIntent(String errorCode, String errorMessage, String scanReference) {
        super(ACTION);
        putExtra(NetverifySDK.EXTRA_SCAN_REFERENCE, scanReference);
        putExtra(NetverifySDK.EXTRA_ERROR_CODE, errorCode);
        putExtra(NetverifySDK.EXTRA_ERROR_MESSAGE, errorMessage);
        putExtra(RESULT, Activity.RESULT_CANCELED);
    }

    public static IntentFilter filter() {
        return new IntentFilter(ACTION);
    }
}
