/*
 * Base activity for screens that offer a legal-info menu entry: it inflates that menu, fills in a
 * translated title, and opens LegalOverviewActivity while logging an analytics event. Between
 * onStart and onStop it keeps an LDSSO notification receiver registered with
 * LocalBroadcastManager. The receiver's update-check result goes through handleUpdateCheck either
 * to country selection or to loadCountryLegalInfo. loadCountryLegalInfo switches the app language
 * to the selected country's default when that country does not support the system language.
 */
package com.obvetix.readyto.legal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.ixtatia.ldsso.LDSSONotificationReceiver;
import com.ixtatia.ldsso.data.LegalInfoPackageList;

import java.util.Locale;

import unnamed.AnalyticsTracker;
import unnamed.AppConfig;
import unnamed.UserPreferences;
import unnamed.CountryConfig;
import unnamed.LanguageFile;
import unnamed.LanguageHelper;
import unnamed.LanguageManager;
import unnamed.LanguageUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.PreferencesManager;

public abstract class LegalBaseActivity extends AppCompatActivity {

  private final static String TAG = "LegalBaseActivity";

  /**
   * Created lazily and reused across start/stop cycles; only its registration changes with the
   * lifecycle.
   */
  private LegalNotificationReceiver notificationReceiver;

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    boolean result = super.onPrepareOptionsMenu(menu);

    MenuItem menuItem = menu.findItem(R.id.menu_legal);

    if (menuItem != null) {
      // Runs each time the menu is prepared, so the label follows the current app language instead
      // of the static resource.
      menuItem.setTitle(LanguageUtils.translateResource(this, R.string.uki_122_legal_info_label));
    }

    return result;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The super result is ignored and true is always returned, so the legal menu is always shown.
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.legal_info_main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_legal) {
      LegalOverviewActivity.start(this);
      // Logged after the overview screen has been started.
      AnalyticsTracker.logScreen(this, "info.opened");
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (notificationReceiver == null) {
      notificationReceiver = new LegalNotificationReceiver(LocalBroadcastManager.getInstance(this));
    }
    // The isRegistered check prevents double registration when onStart runs again without a
    // matching onStop.
    if (!notificationReceiver.isRegistered()) {
      notificationReceiver.registerNotificationReceiver();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (notificationReceiver != null && notificationReceiver.isRegistered()) {
      notificationReceiver.unregisterNotificationReceiver();
    }
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // While offline, the stored config is applied straight away, whatever request finished.
    if (!Utils.isOnline(this)) {
      loadCountryLegalInfo();
    }

    // A cancelled country selection (request code 2, see LegalSelectCountryActivity.start) closes this screen too.
    if (requestCode == 2 && resultCode == RESULT_CANCELED) {
      finish();
    }
  }

  /**
   * Called by LegalNotificationReceiver once the update check completes: if an update is needed
   * the user picks a country, otherwise the stored selection is used.
   */
  public final void handleUpdateCheck(boolean needsUpdate) {
    if (needsUpdate) {
      LegalSelectCountryActivity.start(this);
    } else {
      loadCountryLegalInfo();
    }
  }

  protected void loadCountryLegalInfo() {
    // With no country stored, the match below succeeds only for a config entry whose country is
    // also null.
    String selectedCountryCode = UserPreferences.getInstance(this).getString("user_preferences.country_selected", null);
    CountryConfig country = null;

    AppConfig appConfig = PreferencesManager.getInstance(this).getConfig();
    // Without a cached config there is nothing to match against, so the language stays as it is.
    if (appConfig == null) {
      return;
    }

    // The first entry whose country equals the stored code wins.
    for (CountryConfig countryConfig : appConfig.allowedCountriesAndLanguages) {
      if (TextUtils.equals(countryConfig.country, selectedCountryCode)) {
        country = countryConfig;
        break;
      }
    }

    if (country != null) {
      String systemLanguage = Locale.getDefault().getLanguage();
      // Example: if the country supports ["en", "fr"] and the system language is "de", with
      // default "en", then "en.json" is looked up by prefix and applied; for a system language of
      // "fr", nothing changes.
      if (!country.supportedLanguages.contains(systemLanguage)) {
        String defaultLanguageCode = country.defaultLanguage;
        String defaultLanguageFile = defaultLanguageCode + ".json";
        LanguageFile languageFile = LanguageHelper.findLanguageByPrefix(appConfig, defaultLanguageFile);
        if (languageFile != null) {
          // LanguageManager receives the filename that was found, while LanguageUtils receives the
          // built name "<code>.json".
          LanguageManager.getInstance(this).setLanguage(this, languageFile.filename, 0);
          LanguageUtils.setLanguage(this, defaultLanguageFile, 0);
        }
      }
    }
  }

  /**
   * Inner, non-static class, so it can call back into the activity; only the update-check callback
   * does anything.
   */
  final class LegalNotificationReceiver extends LDSSONotificationReceiver {
    public LegalNotificationReceiver(LocalBroadcastManager localBroadcastManager) {
      super(localBroadcastManager);
    }

    @Override
    public final void onShowLoadingScreen() {

    }

    @Override
    public final void onUpdateCheckCompleted(boolean needsUpdate) {
      handleUpdateCheck(needsUpdate);
    }

    @Override
    public final void onHideLoadingScreen() {

    }

    @Override
    public final void onLegalInfoPackageListFetched(LegalInfoPackageList list) {

    }
  }
}
