// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// The face SDK's camera activity needs the front camera and the native face library, which are
// not available here: it reports a cancelled scan at once.
package com.ixrerex.face.custom;

import android.app.Activity;

public class FaceCustomActivity {
    public static void start(Activity activity, FaceCustomResult result) {
        result.onResult(0, Activity.RESULT_CANCELED, null);
    }
}
