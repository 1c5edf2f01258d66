// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.bam.gui;

import android.view.View;

public interface IValidationCallback {
    void inputValid(View inputView);

    void inputInvalid(View inputView);
}
