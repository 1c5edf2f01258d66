// Stand-in for the identity-scan SDK's scan activity (no artifact). Camera and the native OCR
// library are not available here, so it ends at once in the SDK's cancel path.
package com.ixrerex.nv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class NetverifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra(NetverifySDK.EXTRA_ERROR_CODE, "H10000");
        data.putExtra(NetverifySDK.EXTRA_ERROR_MESSAGE, "No camera connection");
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
