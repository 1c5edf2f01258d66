/*
 * Handles the download of a country's default language file during driver registration. On success
 * it saves the received string map as JSON under the given file name, then switches the app to
 * that language and records the file name. On success or failure it hides the progress view and
 * returns the stored terms list to the activity, so the registration flow goes on either way.
 */
package com.obvetix.readyto;

import java.util.HashMap;
import java.util.List;

import unnamed.FileUtils;
import com.google.gson.Gson;
import unnamed.LanguageManager;
import unnamed.LanguageUtils;
import unnamed.Callback2;
import unnamed.AcceptedTermsDto;
import unnamed.UserPreferences;

public final class CountryLanguageDownloadCallback implements Callback2<HashMap<String, String>> {
    final DriverRegistrationActivity activity;
    final DriverRegistrationActivity context;
    final String fileName;
    final List<? extends AcceptedTermsDto> responseTerms;

    /**
     * DriverRegistrationActivity passes itself as both activity and context.
     */
    CountryLanguageDownloadCallback(DriverRegistrationActivity activity, DriverRegistrationActivity context,
            String fileName, List<? extends AcceptedTermsDto> responseTerms) {
        this.activity = activity;
        this.context = context;
        this.fileName = fileName;
        this.responseTerms = responseTerms;
    }

    @Override
    public final void onSuccess(HashMap<String, String> response) {
        activity.setProgressVisible(false);
        // The file is written before it is loaded. If the write fails, the flow continues in the
        // current language.
        if (FileUtils.writeFile(context, fileName, new Gson().toJson(response))) {
            LanguageManager.getInstance(context).setLanguage(context, fileName, 0);
            LanguageUtils.setLanguage(context, fileName, 0);
            UserPreferences.getInstance(context).setLanguageFileName(fileName);
        }
        // This runs whether or not the write succeeded, so a failed save still moves the user past
        // the language check.
        activity.proceedIntoAppAfterLanguageCheck(responseTerms);
    }

    @Override
    public final void onFailure(Throwable t) {
        activity.setProgressVisible(false);
        activity.proceedIntoAppAfterLanguageCheck(responseTerms);
    }
}
