// Stand-in for the identity-scan SDK's entry point (no artifact).
package com.ixrerex.nv;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.ixrerex.core.enums.IxrerexDataCenter;
import com.ixrerex.core.exceptions.MissingPermissionException;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;
import com.ixrerex.nv.custom.NetverifyCustomSDKController;
import com.ixrerex.nv.custom.NetverifyCustomSDKInterface;
import com.ixrerex.sdk.models.CredentialsModel;

import java.util.ArrayList;
import java.util.List;

public class NetverifySDK {
    public static final int REQUEST_CODE = 200;
    public static final String EXTRA_SCAN_DATA = "com.ixrerex.nv.NetverifySDK.EXTRA_SCAN_DATA";
    public static final String EXTRA_SCAN_REFERENCE = "com.ixrerex.nv.NetverifySDK.EXTRA_SCAN_REFERENCE";
    public static final String EXTRA_ERROR_CODE = "com.ixrerex.nv.NetverifySDK.EXTRA_ERROR_CODE";
    public static final String EXTRA_ERROR_MESSAGE = "com.ixrerex.nv.NetverifySDK.EXTRA_ERROR_MESSAGE";

    private static NetverifySDK instance;
    private final Activity rootActivity;
    private final CredentialsModel credentialsModel = new CredentialsModel();
    private String preselectedCountry;
    private String customerInternalReference;
    private String callbackUrl;
    private String userReference;

    private NetverifySDK(Activity activity, String apiToken, String apiSecret, IxrerexDataCenter dataCenter) {
        rootActivity = activity;
        credentialsModel.setApiToken(apiToken);
        credentialsModel.setApiSecret(apiSecret);
        credentialsModel.setDataCenter(dataCenter);
    }

    public static NetverifySDK create(Activity activity, String apiToken, String apiSecret,
                                      IxrerexDataCenter dataCenter) throws PlatformNotSupportedException {
        if (activity == null) {
            throw new PlatformNotSupportedException("No activity");
        }
        if (instance == null) {
            instance = new NetverifySDK(activity, apiToken, apiSecret, dataCenter);
        }
        return instance;
    }

    public static String[] getRequiredPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    private String[] getMissingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : getRequiredPermissions()) {
            if (ContextCompat.checkSelfPermission(rootActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    public void setPreselectedCountry(String isoCode) {
        preselectedCountry = isoCode;
    }

    public void setCustomerInternalReference(String reference) {
        customerInternalReference = reference;
    }

    public void setCallbackUrl(String url) {
        callbackUrl = url;
    }

    public void setUserReference(String reference) {
        userReference = reference;
    }

    public Intent getIntent() throws MissingPermissionException {
        String[] missing = getMissingPermissions();
        if (missing.length > 0) {
            throw new MissingPermissionException(missing);
        }
        return new Intent(rootActivity, NetverifyActivity.class);
    }

    public NetverifyCustomSDKController start(NetverifyCustomSDKInterface sdkInterface) throws MissingPermissionException {
        String[] missing = getMissingPermissions();
        if (missing.length > 0) {
            throw new MissingPermissionException(missing);
        }
        return new NetverifyCustomSDKController(rootActivity, rootActivity, credentialsModel, sdkInterface);
    }

    public void destroy() {
        instance = null;
    }
}
