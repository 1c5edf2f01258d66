// Stand-in for the identity-scan SDK's scan activity (no artifact). The camera is a device: the
// host sets the document it reads (null: it reads none); the native OCR library is not available,
// so the document's fields come as given. With no document the scan ends in the SDK's cancel path.
package com.ixrerex.nv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public class NetverifyActivity extends Activity {
    /** What the camera reads: the fields of the document held to it (firstName, lastName, dob as yyyy-MM-dd, addressLine, city, postCode). */
    public static Map<String, String> document;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        if (document != null) {
            data.putExtra(NetverifySDK.EXTRA_SCAN_DATA, new NetverifyDocumentData(document));
            setResult(RESULT_OK, data);
        } else {
            data.putExtra(NetverifySDK.EXTRA_ERROR_CODE, "H10000");
            data.putExtra(NetverifySDK.EXTRA_ERROR_MESSAGE, "No camera connection");
            setResult(RESULT_CANCELED, data);
        }
        finish();
    }
}
