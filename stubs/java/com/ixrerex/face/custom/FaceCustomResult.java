// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.face.custom;

import android.content.Intent;

public interface FaceCustomResult {
    void onResult(int requestCode, int resultCode, Intent data);
}
