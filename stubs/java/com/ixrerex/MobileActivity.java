// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex;

import android.content.pm.ApplicationInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrerex.sdk.models.CredentialsModel;

import java.util.ArrayList;
import java.util.List;

public abstract class MobileActivity extends AppCompatActivity {
    public static final String EXTRA_CREDENTIALS = "com.ixrerex.MobileActivity.EXTRA_CREDENTIALS";
    private static final List<Object> objects = new ArrayList<>();

    public static void appendObject(Object object) {
        objects.add(object);
    }

    protected boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public CredentialsModel getCredentialsModel() {
        return (CredentialsModel) getIntent().getSerializableExtra(EXTRA_CREDENTIALS);
    }
}
