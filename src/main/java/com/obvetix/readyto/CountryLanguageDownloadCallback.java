package com.obvetix.readyto;

import java.util.HashMap;
import java.util.List;

import unnamed.FileUtils;
import com.google.gson.Gson;
import unnamed.LanguageManager;
import unnamed.LanguageUtils;
import unnamed.ServerResponse;
import unnamed.TermsDto;
import unnamed.UserPreferences;

/**
 * Receives the country's default language file when the country does not list the device locale.
 */
public final class CountryLanguageDownloadCallback implements ServerResponse<HashMap<String, String>> {
    final DriverRegistrationActivity activity;
    final DriverRegistrationActivity context;
    final String fileName;
    final List<? extends TermsDto> responseTerms;

    CountryLanguageDownloadCallback(DriverRegistrationActivity activity, DriverRegistrationActivity context,
            String fileName, List<? extends TermsDto> responseTerms) {
        this.activity = activity;
        this.context = context;
        this.fileName = fileName;
        this.responseTerms = responseTerms;
    }

    @Override
    public final void onResponse(HashMap<String, String> response) {
        activity.showProgress(false);
        // The file is written before it is loaded, and the flow continues only after a successful
        // write.
        if (FileUtils.writeFile(context, fileName, new Gson().toJson(response))) {
            LanguageManager.getInstance(context).loadLanguage(context, fileName, 0);
            LanguageUtils.updateLanguage(context, fileName, 0);
            // The default file's name is saved, not the locale-based name.
            UserPreferences.getInstance(context).setLanguageFileName(fileName);
            activity.proceedIntoAppAfterLanguageCheck(responseTerms);
        }
    }

    @Override
    public final void onError(Throwable t) {
        activity.showProgress(false);
        activity.proceedIntoAppAfterLanguageCheck(responseTerms);
    }
}
