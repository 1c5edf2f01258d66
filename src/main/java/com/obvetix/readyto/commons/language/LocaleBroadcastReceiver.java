/*
 * Reacts to the system locale-change broadcast by taking the config's default language file,
 * fetching it when LanguageHelper reports it needs an update, and applying it through
 * LanguageUtils. After a language is applied, and if notifications are enabled, it sends the
 * stored language code to RemoteApi.updateNotifications. A failed fetch still applies the file
 * when a downloaded copy exists; with no update needed, the file is applied directly unless it is
 * null.
 */
package com.obvetix.readyto.commons.language;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import unnamed.AppConfig;
import unnamed.UserPreferences;
import unnamed.Callback2;
import unnamed.LanguageFile;
import unnamed.LanguageHelper;
import unnamed.LanguageUtils;
import unnamed.PreferencesManager;
import unnamed.RemoteApi;

public class LocaleBroadcastReceiver extends BroadcastReceiver {

  private static final String TAG = "LocaleBroadcastReceiver";

  @Override public void onReceive(final Context context, final Intent intent) {
    String action = intent.getAction();
    // Any other action is ignored; TextUtils.equals also copes with a null action.
    if (TextUtils.equals(action, Intent.ACTION_LOCALE_CHANGED)) {
      AppConfig appConfig = PreferencesManager.getInstance(context).getConfig();
      final LanguageFile languageFile = LanguageHelper.findDefaultLanguage(appConfig);
      // languageFile is passed here without a null check; only the else branch below checks for
      // null.
      if (LanguageHelper.needsUpdate(context, languageFile)) {
        LanguageHelper.fetchLanguage(context, languageFile, "",
            new LanguageHelper.LanguageSelectionListener() {
              @Override public void onSuccess() {
                // Applied only after the fetch succeeds, so the freshly downloaded file is the one
                // used.
                applyLanguageFile(context, languageFile);
                // The default of true means a preference that was never stored counts as enabled.
                if (UserPreferences.getInstance(context).getBoolean("user_preferences.notification_enabled", true)) {
                  // getClass() here resolves to the anonymous listener, not to the receiver
                  // itself.
                  RemoteApi.updateNotifications(context, getClass().getSimpleName(), UserPreferences.getInstance(context).getLanguageCode(), new Callback2() {
                    @Override
                    public void onFailure(final Throwable error) {
                      //Failure
                    }

                    @Override
                    public void onSuccess(final Object result) {
                      //Success
                    }

                  });
                }
              }

              @Override public void onFailure() {
                // Fallback on a failed fetch: a previously downloaded copy is still applied,
                // otherwise the language stays unchanged and RemoteApi is not called.
                if (LanguageHelper.isLanguageDownloaded(context, languageFile)) {
                  applyLanguageFile(context, languageFile);
                }
              }
            });
      } else if (languageFile != null) {
        // No update needed, so the existing file is applied straight away.
        applyLanguageFile(context, languageFile);
        if (UserPreferences.getInstance(context).getBoolean("user_preferences.notification_enabled", true)) {
          // Same registration as in the fetch path, but getClass() here is the receiver's own
          // class.
          RemoteApi.updateNotifications(context, getClass().getSimpleName(), UserPreferences.getInstance(context).getLanguageCode(), new Callback2() {
            @Override
            public void onFailure(final Throwable error) {
              //Failure
            }

            @Override
            public void onSuccess(final Object result) {
              //Success
            }

          });
        }
      }
    }
  }

  /**
   * Dereferences languageFile.filename, so callers must pass a non-null file; the 0 is passed
   * through to LanguageUtils unchanged.
   */
  private static void applyLanguageFile(Context context, LanguageFile languageFile) {
    LanguageUtils.setLanguage(context, languageFile.filename, 0);
  }

}
