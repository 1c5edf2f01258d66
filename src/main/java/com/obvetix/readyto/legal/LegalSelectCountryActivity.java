/*
 * Lets the user pick a country, then builds a language file name from the device language and that
 * country, applies it, and shows the data-protection text in that language. onCreate loads the
 * country list and either restores a stored choice or shows a hint with Next disabled.
 * onCountryClick opens a dialog over countryAdapter and sends the chosen row to onCountrySelected,
 * which stores the country, picks a language file and calls setupForLanguage; that method rebuilds
 * the country names in the new language. Next and onAccepted record terms acceptance, return
 * RESULT_OK and finish, while Back returns RESULT_CANCELED.
 */
package com.obvetix.readyto.legal;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvetix.readyto.BaseReadyToApp;
import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.ui.dialogs.DataProtectionDialog;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextInputEditText;
import com.ixtatia.ldsso.LDSSO;
import com.ixtatia.ldsso.gui.LegalInfoActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;
import unnamed.UserPreferences;
import unnamed.Callback2;
import unnamed.CountryConfig;
import unnamed.FileUtils;
import com.google.gson.Gson;
import unnamed.LanguageManager;
import unnamed.LanguageUtils;
import unnamed.LegalInfoRepository;
import unnamed.PreferencesManager;
import unnamed.RemoteApi;

/**
 * Implements the data-protection dialog listener so onAccepted can close this screen with
 * RESULT_OK.
 */
public class LegalSelectCountryActivity extends AppCompatActivity implements DataProtectionDialog.DataProtectionListener {

    private static final String TAG = LegalSelectCountryActivity.class.getSimpleName();

    @BindView(R.id.progress_view)
    protected View progressView;

    @BindView(R.id.btnInfoButton)
    protected ImageView infoButton;
    @BindView(R.id.txtCountry)
    protected CustomTextInputEditText txtCountry;
    @BindView(R.id.txtTitle)
    protected TextView titleText;
    @BindView(R.id.txtLegalInfo)
    protected TextView legalText;
    @BindView(R.id.btnNext)
    protected CustomButton buttonNext;

    /**
     * Codes and display names are rebuilt together from countries by loadCountries, so index i in
     * each list, and row i of countryAdapter, refer to the same CountryConfig.
     */
    private List<String> countryCodes = new ArrayList<>();
    private List<String> countryNames = new ArrayList<>();
    /**
     * Screen positions of the links in the data-protection text, refilled by setupForLanguage and
     * written as JSON into legalText's content description.
     */
    private List<LinkPosition> linkPositions = new ArrayList<>();
    private List<CountryConfig> countries = new ArrayList<>();
    private ArrayAdapter<String> countryAdapter;
    /**
     * Index of the current choice in the country lists; it starts at 0, and onCreate leaves it
     * unchanged when the stored country is not in the list.
     */
    private int selectedIndex;

    @OnClick(R.id.btnInfoButton)
    void onInfoClicked() {
        LegalOverviewActivity.start(this);
    }

    /**
     * Shows the country picker. With no stored country Next is disabled first; the dialog opens
     * only if countryAdapter exists, which onCreate guarantees.
     */
    @OnClick(R.id.layoutCountry)
    void onCountryClick(View view) {
        Context context = view.getContext();
        String selectedCountry = UserPreferences.getInstance(this).getString("user_preferences.country_selected", null);
        if (selectedCountry == null) {
            buttonNext.setEnabled(false);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (countryAdapter != null) {
            // A tap passes the row index as which to onCountrySelected, and that index matches
            // countryCodes because the adapter is filled from countryNames.
            builder.setAdapter(countryAdapter, this::onCountrySelected);
            builder.show();
        }
    }

    /**
     * Stores the chosen country and switches language. The key is device language plus country,
     * e.g. "fr" and "CH" give "fr_CH" and the file "fr_CH.json". If the country lists that key in
     * supportedLanguages, the file is applied directly; otherwise the country's defaultLanguage
     * file is used, and it is downloaded first when online. An empty list or out-of-range index
     * skips all of this.
     */
    private void onCountrySelected(@Nullable DialogInterface dialog, int which) {
        // Saved before the range check; setupForLanguage reads it to pick the label and shows the
        // hint if it is out of range.
        selectedIndex = which;
        if (!countryCodes.isEmpty()) {
            if (which >= 0 && which < countryCodes.size()) {
                String iso3Country = countryCodes.get(which);
                UserPreferences.getInstance(this).putString("user_preferences.country_selected", iso3Country);

                buttonNext.setEnabled(true);

                // Reads back the code just stored and finds its CountryConfig; without a match the
                // language is left unchanged.
                UserPreferences appPreferences = UserPreferences.getInstance(this);
                String selectedCountry = appPreferences.getString("user_preferences.country_selected", null);
                CountryConfig country = null;
                for (CountryConfig next : countries) {
                    if (TextUtils.equals(next.country, selectedCountry)) {
                        country = next;
                        break;
                    }
                }

                if (country != null) {
                    String lang = Locale.getDefault().getLanguage();
                    String languageKey = lang + "_" + selectedCountry;
                    String language = languageKey + ".json";
                    // Stored before any branch runs; the branches below overwrite it when they
                    // switch to the default file.
                    UserPreferences.getInstance(this).putString("user_preferences.language_file_name", language);

                    // Online with an unsupported key the default file is downloaded; online with a
                    // supported key, or offline, a file is applied by name with no download.
                    if (Utils.isOnline(LegalSelectCountryActivity.this)) {
                        if (!country.supportedLanguages.contains(languageKey)) {
                            String defaultLanguage = country.defaultLanguage;
                            String defaultLanguageFile = defaultLanguage + ".json";
                            // Shown for the download and hidden again in both callbacks.
                            progressView.setVisibility(View.VISIBLE);
                            RemoteApi.fetchLanguageFile(LegalSelectCountryActivity.this, defaultLanguageFile, getClass().getSimpleName(),
                                    new Callback2<HashMap<String, String>>() {
                                        @Override
                                        public void onSuccess(HashMap<String, String> data) {
                                            hideProgress();
                                            // The fetched map is turned back into JSON and saved
                                            // under the default file name; only if that write
                                            // succeeds is the file applied, so a failed write
                                            // leaves the key-based name stored above.
                                            String textFile = new Gson().toJson(data);
                                            if (FileUtils.writeFile(LegalSelectCountryActivity.this, defaultLanguageFile, textFile)) {
                                                LanguageManager.getInstance(LegalSelectCountryActivity.this).setLanguage(LegalSelectCountryActivity.this, defaultLanguageFile, 0);
                                                LanguageUtils.setLanguage(LegalSelectCountryActivity.this, defaultLanguageFile, 0);
                                                UserPreferences.getInstance(LegalSelectCountryActivity.this).putString("user_preferences.language_file_name", defaultLanguageFile);
                                                // The first two characters are the language code,
                                                // e.g. "de_CH" gives "de".
                                                setupForLanguage(defaultLanguage.substring(0, 2));
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable e) {
                                            hideProgress();
                                            e.printStackTrace();

                                            // On a failed download the key-based file built from
                                            // the device language is applied instead of the
                                            // default one.
                                            LanguageManager.getInstance(LegalSelectCountryActivity.this).setLanguage(LegalSelectCountryActivity.this, language, 0);
                                            LanguageUtils.setLanguage(LegalSelectCountryActivity.this, language, 0);
                                            UserPreferences.getInstance(LegalSelectCountryActivity.this).putString("user_preferences.language_file_name", language);
                                            setupForLanguage(languageKey.substring(0, 2));
                                        }
                                    });
                        } else {
                            LanguageManager.getInstance(this).setLanguage(this, language, 0);
                            LanguageUtils.setLanguage(this, language, 0);
                            UserPreferences.getInstance(this).putString("user_preferences.language_file_name", language);
                            setupForLanguage(languageKey.substring(0, 2));
                        }
                    } else if (!country.supportedLanguages.contains(languageKey)) {
                        String defaultLanguage = country.defaultLanguage;
                        String defaultLanguageFile = defaultLanguage + ".json";
                        LanguageManager.getInstance(this).setLanguage(this, defaultLanguageFile, 0);
                        LanguageUtils.setLanguage(this, defaultLanguageFile, 0);
                        UserPreferences.getInstance(this).putString("user_preferences.language_file_name", defaultLanguageFile);
                        setupForLanguage(defaultLanguage.substring(0, 2));
                    } else {
                        LanguageManager.getInstance(this).setLanguage(this, language, 0);
                        LanguageUtils.setLanguage(this, language, 0);
                        UserPreferences.getInstance(this).putString("user_preferences.language_file_name", language);
                        setupForLanguage(languageKey.substring(0, 2));
                    }
                }
            }
        }

        buttonNext.setEnabled(true);
    }

    /**
     * Binds views and builds the adapter. With a stored country, the language is the first two
     * characters of the stored file name, e.g. "fr_CH.json" gives "fr"; the country's index is
     * looked up and setupForLanguage fills the adapter. Without one, names are listed in the
     * device language, Next is disabled and the hint is shown.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ato_activity_select_country);
        // Binding needs the layout set just above so the ids can be found.
        ButterKnife.bind(this);

        // Created empty; rows are added either in the else branch below or by setupForLanguage.
        countryAdapter = new ArrayAdapter<>(this, R.layout.ato_item_country);

        String selectedCountry = UserPreferences.getInstance(this).getString("user_preferences.country_selected", null);
        if (selectedCountry != null) {
            String language = UserPreferences.getInstance(this).getLanguageFileName().substring(0, 2);

            loadCountries(language);
            // Finds the stored country's position in countries, which loadCountries has just
            // filled.
            for (int i = 0; i < countries.size(); i++) {
                if (TextUtils.equals(selectedCountry, countries.get(i).country)) {
                    selectedIndex = i;
                    break;
                }
            }
            setupForLanguage(language);
        } else {
            String language = Locale.getDefault().getLanguage();
            loadCountries(language);
            countryAdapter.addAll(countryNames);
            buttonNext.setEnabled(false);
            txtCountry.setText(R.string.country_hint);
        }
    }

    /**
     * Replaces countries and rebuilds codes and display names in the given language. Online, the
     * list comes from the stored config; offline, a fixed list of ten countries is built, each
     * with a default language key and its supported keys.
     */
    private void loadCountries(String language) {
        // Cleared first so repeated calls, such as the one setupForLanguage makes, don't append
        // duplicates.
        countryCodes.clear();
        countryNames.clear();
        if (Utils.isOnline(LegalSelectCountryActivity.this)) {
            countries = PreferencesManager.getInstance(LegalSelectCountryActivity.this).getConfig().allowedCountriesAndLanguages;
        } else {
            // offline fallback: built-in countries and their languages
            List<CountryConfig> configs = new ArrayList<>();

            CountryConfig countryDE = new CountryConfig();
            countryDE.country = "DE";
            countryDE.defaultLanguage = "de_DE";
            List<String> langDE = new ArrayList<>();
            langDE.add("de_DE");
            countryDE.supportedLanguages = langDE;
            configs.add(countryDE);

            CountryConfig countryAT = new CountryConfig();
            countryAT.country = "AT";
            countryAT.defaultLanguage = "de_AT";
            List<String> langAT = new ArrayList<>();
            langAT.add("de_AT");
            countryAT.supportedLanguages = langAT;
            configs.add(countryAT);

            CountryConfig countryCH = new CountryConfig();
            countryCH.country = "CH";
            countryCH.defaultLanguage = "de_CH";
            List<String> langCH = new ArrayList<>();
            langCH.add("de_CH");
            langCH.add("it_CH");
            langCH.add("fr_CH");
            countryCH.supportedLanguages = langCH;
            configs.add(countryCH);

            CountryConfig countryNL = new CountryConfig();
            countryNL.country = "NL";
            countryNL.defaultLanguage = "nl_NL";
            List<String> langNL = new ArrayList<>();
            langNL.add("nl_NL");
            countryNL.supportedLanguages = langNL;
            configs.add(countryNL);

            CountryConfig countryBE = new CountryConfig();
            countryBE.country = "BE";
            countryBE.defaultLanguage = "fr_BE";
            List<String> langBE = new ArrayList<>();
            langBE.add("fr_BE");
            langBE.add("nl_BE");
            countryBE.supportedLanguages = langBE;
            configs.add(countryBE);

            CountryConfig countryUK = new CountryConfig();
            countryUK.country = "UK";
            countryUK.defaultLanguage = "en_UK";
            List<String> langUK = new ArrayList<>();
            langUK.add("en_UK");
            countryUK.supportedLanguages = langUK;
            configs.add(countryUK);

            CountryConfig countryES = new CountryConfig();
            countryES.country = "ES";
            countryES.defaultLanguage = "es_ES";
            List<String> langES = new ArrayList<>();
            langES.add("es_ES");
            countryES.supportedLanguages = langES;
            configs.add(countryES);

            CountryConfig countryFR = new CountryConfig();
            countryFR.country = "FR";
            countryFR.defaultLanguage = "fr_FR";
            List<String> langFR = new ArrayList<>();
            langFR.add("fr_FR");
            countryFR.supportedLanguages = langFR;
            configs.add(countryFR);

            CountryConfig countryIT = new CountryConfig();
            countryIT.country = "IT";
            countryIT.defaultLanguage = "it_IT";
            List<String> langIT = new ArrayList<>();
            langIT.add("it_IT");
            countryIT.supportedLanguages = langIT;
            configs.add(countryIT);

            CountryConfig countryPT = new CountryConfig();
            countryPT.country = "PT";
            countryPT.defaultLanguage = "pt_PT";
            List<String> langPT = new ArrayList<>();
            langPT.add("pt_PT");
            countryPT.supportedLanguages = langPT;
            configs.add(countryPT);
            // Each offline entry's defaultLanguage is also in its supportedLanguages, so a device
            // language matching that default is treated as supported.
            countries = configs;
        }
        // A null config list leaves both lists empty, and the picker then shows no rows.
        if (countries != null) {
            for (CountryConfig country : countries) {
                countryCodes.add(country.country);
                // The name is shown in the given language, e.g. language "de" and country "CH"
                // give the German name of that country.
                countryNames.add(new Locale(language, country.country).getDisplayCountry(new Locale(language)));
            }
        }
    }

    /**
     * Reports RESULT_CANCELED with the launching intent before the default back handling finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, getIntent());
        super.onBackPressed();
    }

    /**
     * Called by the data-protection dialog. Acceptance is written to preferences first, so it is
     * kept even if the terms call throws; only when that call returns does the screen report
     * RESULT_OK and close.
     */
    @Override
    public final void onAccepted() {
        UserPreferences.getInstance(this).putBoolean("user_preferences.data_protection_accepted", true);
        try {
            LDSSO.acceptTermsOfUse(this, LDSSO.APP_IDENTIFIER);
            setResult(RESULT_OK, getIntent());
            finish();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected final void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * Registers the legal overview intent with the framework, then records terms acceptance; on
     * success it returns RESULT_OK and closes, while an exception is only printed and the screen
     * stays open.
     */
    @OnClick(R.id.btnNext)
    void buttonNext(View view) {
        BaseReadyToApp.getFrameworkInstance().framework.setImprint(LegalOverviewActivity.createIntent(this));
        try {
            LDSSO.acceptTermsOfUse(this, LDSSO.APP_IDENTIFIER);
            setResult(RESULT_OK, getIntent());
            finish();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a language to the screen. The text work is posted to legalText's queue, so it runs
     * after this method returns, once the country label below has been set.
     */
    final void setupForLanguage(String language) {
        titleText.setText(R.string.lbl_location_title);
        legalText.post(new Runnable() {
            @Override
            public void run() {
                TextView textView = legalText;
                String text = LanguageUtils.translateResource(LegalSelectCountryActivity.this, R.string.lbl_data_prot_body);

                // Cleared each run so positions from an earlier language don't remain.
                linkPositions.clear();
                // Html.fromHtml turns each anchor tag in the translated body into a URLSpan.
                final Spanned spannedText = Html.fromHtml(text);
                SpannableStringBuilder spannableText = new SpannableStringBuilder(spannedText);
                URLSpan[] urls = spannableText.getSpans(0, spannedText.length(), URLSpan.class);
                // Set once before the loop so getLayout can measure span offsets; if the layout is
                // still null, no position is recorded for that link.
                textView.setText(spannableText);

                for (URLSpan span : urls) {
                    int start = spannableText.getSpanStart(span);
                    int end = spannableText.getSpanEnd(span);
                    int flags = spannableText.getSpanFlags(span);
                    Layout layout = textView.getLayout();
                    if (layout != null) {
                        int line = layout.getLineForOffset(start);
                        // x is the pixel offset of the link's first character within its line and
                        // y the top of that line; adding the view's screen location makes them
                        // absolute, e.g. a view at (40, 300) with x 12 and y 50 gives (52, 350).
                        int x = (int) layout.getPrimaryHorizontal(start);
                        int y = layout.getLineTop(line);
                        int[] location = new int[2];
                        textView.getLocationOnScreen(location);

                        LinkPosition position = new LinkPosition();
                        position.url = span.getURL();
                        position.x = location[0] + x;
                        position.y = location[1] + y;
                        linkPositions.add(position);
                    }

                    // Each URLSpan is replaced by a ClickableSpan over the same range with the
                    // same flags, which opens LegalInfoActivity with the span's URL as the
                    // legal-info type instead of following the link.
                    spannableText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            Intent intent = new Intent(LegalSelectCountryActivity.this, LegalInfoActivity.class);
                            intent.putExtra("viewFromDataProtectionDialog", true);
                            intent.putExtra("ExtraAppIdentifier", LDSSO.APP_IDENTIFIER);
                            intent.putExtra("ExtraLegalInfoLanguage", LegalInfoRepository.getLegalInfoLanguage(LegalSelectCountryActivity.this).getShortCode());
                            intent.putExtra("ExtraLegalInfoType", span.getURL());
                            intent.putParcelableArrayListExtra("extra_local_legal_info_package_list", (ArrayList) LegalInfoRepository.getLegalInfoPackages());
                            LegalSelectCountryActivity.this.startActivity(intent);
                        }
                    }, start, end, flags);

                    // Removing the URLSpan leaves the ClickableSpan as the only handler for taps
                    // on that range.
                    spannableText.removeSpan(span);
                }

                // Set again so the view shows the replaced spans.
                textView.setText(spannableText);

                // link positions are exposed as JSON in the content description
                LinkPositionList positionList = new LinkPositionList();
                positionList.links = linkPositions;
                textView.setContentDescription(new Gson().toJson(positionList));

                // ClickableSpans respond to taps only with LinkMovementMethod set.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });

        buttonNext.setText(R.string.lbl_to_app);
        // Reloads names in the new language; the adapter is cleared and refilled so dialog rows
        // match countryNames again.
        loadCountries(language);
        countryAdapter.clear();
        countryAdapter.addAll(countryNames);

        // An index outside the refilled list shows the hint. ArrayAdapter.getItem does not return
        // null for an index out of range.
        String selection = selectedIndex >= 0 && selectedIndex < countryAdapter.getCount() ? countryAdapter.getItem(selectedIndex) : null;
        if (selection != null)
            txtCountry.setText(selection);
        else
            txtCountry.setText(R.string.country_hint);
        infoButton.setVisibility(View.VISIBLE);
    }

    /**
     * Launches this screen for a result with request code 2.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LegalSelectCountryActivity.class);

        activity.startActivityForResult(intent, 2);
    }

    /**
     * Only a RESULT_OK for request code 1 closes this screen with RESULT_OK; every other
     * combination is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        setResult(RESULT_OK, getIntent());
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * One link's URL and the screen coordinates of its first character, as computed in
     * setupForLanguage.
     */
    public final class LinkPosition {

        String url;
        int x;
        int y;
    }

    /**
     * Wrapper so the JSON has the form of an object with one links array.
     */
    public final class LinkPositionList {
        List<LinkPosition> links;
    }
}
