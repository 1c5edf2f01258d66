// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.ixrerex.commons.enums.Rotation;

public class DeviceRotationManager {
    private final Activity activity;
    private final Rotation rotation;

    public DeviceRotationManager(Activity activity, Rotation rotation) {
        this.activity = activity;
        this.rotation = rotation;
    }

    public static boolean isTabletDevice(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isTablet() {
        return isTabletDevice(activity);
    }

    public boolean isScreenLandscape() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
