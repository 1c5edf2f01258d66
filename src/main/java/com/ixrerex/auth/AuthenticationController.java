/*
 * Adds the authentication flow's start-up logging and shutdown cleanup to the shared
 * MobileController. On a first creation, create either finishes at once with an OCR_LOADING_FAILED
 * error when no credentials are given, or gathers device, app and merchant details into a MetaInfo
 * and logs it as an sdkParameters event. finishSDK logs how the flow ended, shuts down analytics
 * and destroys AuthBackend once analytics has finished, then deletes stored auth models and
 * temporary files. It then passes the result intent to the registered interface, which for
 * AuthenticationActivity sets the result and finishes.
 */
package com.ixrerex.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import com.ixrerex.MobileController;
import com.ixrerex.analytics.DismissType;
import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.analytics.MetaInfo;
import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.auth.api.AuthBackend;
import com.ixrerex.auth.custom.AuthenticationCustomSDKController;
import com.ixrerex.auth.enums.AuthErrorCase;
import com.ixrerex.auth.models.AuthMerchantSettingsModel;
import com.ixrerex.auth.models.AuthSettingsModel;
import com.ixrerex.commons.log.Log;
import com.ixrerex.commons.utils.FileUtil;
import com.ixrerex.commons.utils.StringUtil;
import com.ixrerex.core.plugins.PluginRegistry;
import com.ixrerex.core.util.ReflectionUtil;
import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.exception.IxrerexError;
import com.ixrerex.sdk.models.AddressModel;
import com.ixrerex.sdk.models.CredentialsModel;
import com.ixrerex.sdk.util.PluginMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class AuthenticationController extends MobileController {

    @Override
    public void create(Activity activity, Context baseContext, CredentialsModel credentialsModel, boolean firstCreate) {
        super.create(activity, baseContext, credentialsModel, firstCreate);

        // Recreations skip this block, so the launch is logged only once and a missing-credentials
        // finish happens only on the first start.
        if (firstCreate) {
            if (credentialsModel == null) {
                // Without credentials the flow ends before any analytics are gathered, and the
                // return skips everything below.
                final IxrerexError ixrerexError = new IxrerexError(AuthErrorCase.OCR_LOADING_FAILED, 0, 1000);
                finishSDK(baseContext, new CloseSdkIntent(ixrerexError.getErrorCode(),
                        ixrerexError.getLocalizedError(baseContext), null));
                return;
            }

            final MetaInfo metaInfo = new MetaInfo();

            // dataCenter is always present in the event, as an empty string when none is set.
            if (credentialsModel.getDataCenter() != null) {
                metaInfo.put("dataCenter", credentialsModel.getDataCenter().toString());
            } else {
                metaInfo.put("dataCenter", "");
            }

            // check font scale
            try {
                // Each probe has its own try block, so one failure is logged and the other fields
                // are still collected; font scale is recorded only when it differs from 1, for
                // example 1.15.
                final float fontScale = activity.getResources().getConfiguration().fontScale;
                if (fontScale != 1f) {
                    metaInfo.put("fontScale", fontScale);
                }
            } catch (Exception e) {
                Log.printStackTrace(e);
            }

            // check talkback enabled
            try {
                AccessibilityManager manager =
                        (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
                // talkback is recorded only when accessibility and touch exploration are both on;
                // otherwise the key is absent rather than false.
                if (manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled()) {
                    metaInfo.put("talkback", Boolean.TRUE);
                }
            } catch (Exception e) {
                Log.printStackTrace(e);
            }

            // check locale
            try {
                Locale locale = null;
                // From Android N (API 24) the first of the configured locales is used; older
                // versions read the single locale field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    locale = activity.getApplicationContext()
                            .getResources().getConfiguration().getLocales().get(0);
                } else {
                    locale = activity.getApplicationContext().getResources().getConfiguration().locale;
                }
                if (locale != null) {
                    metaInfo.put("locale", locale.toString());
                }
            } catch (Exception e) {
                Log.printStackTrace(e);
            }

            // Records which hybrid host framework is present by checking whether its activity
            // class exists; React Native is checked first, so it wins if both are found.
            if(ReflectionUtil.hasClass("com.facebook.react.ReactActivity")) {
                metaInfo.put("superDelegate", "ReactActivity");
            } else if(ReflectionUtil.hasClass("org.apache.cordova.CordovaActivity")) {
                metaInfo.put("superDelegate", "CordovaActivity");
            }

            // True when this controller is the custom-SDK InternalController subclass.
            metaInfo.put("customUI", this instanceof AuthenticationCustomSDKController.InternalController);

            // The list of available plugins, plus the core SDK entry, is encoded by PluginMap into
            // a single attribute.
            ArrayList<String> modules = PluginRegistry.getAvailablePlugins();
            modules.add("com.ixrerex.MobileSDK");
            metaInfo.put("modules", new PluginMap().encodeAttributes(modules));

            try {
                final PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                // Formats the version as name followed by the numeric code in parentheses; a
                // lookup failure only drops this field.
                metaInfo.put("appVersion", String.format("%s (%d)", pInfo.versionName, pInfo.versionCode));
            } catch (Exception e) {
                Log.printStackTrace(e);
            }

            metaInfo.put("scanMode", "AUTH");

            final AuthMerchantSettingsModel authMerchantSettingsModel = DataAccess.load(baseContext, AuthMerchantSettingsModel.class);
            if (authMerchantSettingsModel != null) {
                // Only one of the two transaction references is logged, the authentication one
                // when set; user reference and callback URL are logged only as booleans telling
                // whether they are non-empty.
                if (authMerchantSettingsModel.getAuthenticationTransactionReference() != null) {
                    metaInfo.put("authenticationTransactionReference", authMerchantSettingsModel.getAuthenticationTransactionReference());
                } else {
                    metaInfo.put("enrollmentTransactionReference", authMerchantSettingsModel.getEnrollmentTransactionReference());
                }
                metaInfo.put("userReference", !StringUtil.nullOrEmpty(authMerchantSettingsModel.getUserReference()));
                metaInfo.put("callbackUrl", !StringUtil.nullOrEmpty(authMerchantSettingsModel.getCallbackUrl()));
            }
            IxrerexAnalytics.add(MobileEvents.sdkParameters(IxrerexAnalytics.getSessionId(), metaInfo));
        }
    }

    @Override
    public void finishSDK(final Context context, final Intent resultIntent) {
        // A missing result extra counts as RESULT_CANCELED. Only RESULT_OK is logged as FINISHED,
        // any other code as CANCELLED, and only RESULT_CANCELED attaches the error code extra.
        final int result = resultIntent.getIntExtra("com.ixrerex.auth.RESULT", Activity.RESULT_CANCELED);
        DismissType type = DismissType.CANCELLED;

        if (result == Activity.RESULT_OK) {
            type = DismissType.FINISHED;
        }

        MetaInfo metaInfo = null;
        try {
            if (result == Activity.RESULT_CANCELED) {
                metaInfo = new MetaInfo();
                metaInfo.put("code", resultIntent.getStringExtra("com.ixrerex.auth.AuthenticationSDK.EXTRA_ERROR_CODE"));
            }
            // An IllegalStateException from logging is swallowed, so cleanup and the final
            // callback still run.
            IxrerexAnalytics.add(MobileEvents.sdkLifecycle(IxrerexAnalytics.getSessionId(), type, metaInfo));
        } catch (IllegalStateException e) {
        }

        // try to destroy AuthBackend before sending out result
        IxrerexAnalytics.shutdown();
        // AuthBackend.destroy is handed to the analytics finish callback instead of being called
        // here directly.
        IxrerexAnalytics.finish(new Runnable() {
            @Override
            public void run() {
                AuthBackend.destroy();
            }
        });

        // Removes the stored settings, merchant settings and address models so that a later run
        // does not start with them.
        DataAccess.delete(context, AuthSettingsModel.class, AuthMerchantSettingsModel.class, AddressModel.class);

        // clean temporary ixrerex files
        File dir = new File(context.getFilesDir(), "ixrerex");
        // listFiles returns null when the directory is missing, which skips the loop. Only plain
        // files whose names pass the tmp_ filter are removed, and a file that cannot be deleted
        // now is scheduled for deletion when the VM exits.
        final File[] files = dir.listFiles(new FileUtil.IxrerexFilenameFilter("tmp_"));
        if (files != null) {
            for (File tempFile : files) {
                if (tempFile.isFile()) {
                    if (!tempFile.delete()) {
                        tempFile.deleteOnExit();
                    }
                }
            }
        }

        // clean cached files from Zoom SDK
        File cacheDir = context.getCacheDir();
        // Same clean-up in the cache directory, for files matched by the zoom_ filter.
        final File[] zoomFiles = cacheDir.listFiles(new FileUtil.IxrerexFilenameFilter("zoom_"));
        if (zoomFiles != null) {
            for (File file : zoomFiles) {
                if (file.isFile()) {
                    if (!file.delete()) {
                        file.deleteOnExit();
                    }
                }
            }
        }

        // The interface is called only after all cleanup, so the activity finishes last; without a
        // registered interface the result goes nowhere.
        if (controllerInterface != null) {
            controllerInterface.finishSDK(resultIntent);
        }
    }

    @Override
    public String getFinishAction() {
        return "com.ixrerex.auth.CLOSE_SDK";
    }
}
