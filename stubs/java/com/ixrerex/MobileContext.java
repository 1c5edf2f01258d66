// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex;

import android.app.Activity;
import android.content.ContextWrapper;

import com.ixrerex.sdk.models.CredentialsModel;

public class MobileContext extends ContextWrapper {
    private final CredentialsModel credentialsModel;

    public MobileContext(Activity activity, CredentialsModel credentialsModel) {
        super(activity.getApplicationContext());
        this.credentialsModel = credentialsModel;
    }

    public CredentialsModel getCredentialsModel() {
        return credentialsModel;
    }
}
