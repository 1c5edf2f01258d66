// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.ixrerex.core.exceptions.MissingPermissionException;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;
import com.ixrerex.sdk.models.CredentialsModel;

import java.util.ArrayList;
import java.util.List;

public abstract class MobileSDK {
    protected Activity rootActivity;
    protected Context context;

    protected MobileSDK(Activity activity) {
        rootActivity = activity;
        context = activity;
    }

    protected static boolean checkSDKRequirements(Context context, boolean debug) throws PlatformNotSupportedException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new PlatformNotSupportedException("Android version not supported");
        }
        return true;
    }

    public static boolean isSupportedPlatform(Context context, boolean debug) {
        try {
            return checkSDKRequirements(context, debug);
        } catch (PlatformNotSupportedException e) {
            return false;
        }
    }

    public static String[] getRequiredPermissions() {
        return new String[]{android.Manifest.permission.CAMERA};
    }

    public static boolean hasAllRequiredPermissions(Context context) {
        return getMissingPermissions(context).length == 0;
    }

    public static String[] getMissingPermissions(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : getRequiredPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    protected Intent getIntent(Activity activity, Class<? extends MobileActivity> activityClass, CredentialsModel credentials) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra(MobileActivity.EXTRA_CREDENTIALS, credentials);
        return intent;
    }

    public abstract Intent getIntent() throws MissingPermissionException;

    public abstract void start() throws MissingPermissionException;

    public void destroy() {
        rootActivity = null;
        context = null;
    }
}
