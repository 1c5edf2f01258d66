/*
 * Runs the account step of registration: the user enters an email and password, picks a country
 * from a dialog, and turns on switches for the terms documents that country still requires.
 * Picking a country stores its code, may change the app language (sometimes after downloading a
 * language file), and then rebuilds the country names, field hints and document rows.
 * createAccount checks the fields in a fixed order, then sends them with the accepted document ids
 * and the analytics choice. The chosen country index, the country code lists and the document
 * lists are shared fields, so the country lists must be filled before any document or registration
 * call reads them.
 */
package com.obvetix.readyto.ui.fragments.intro.registration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;
import com.obvetix.uikit.controls.widgets.CustomTextInputEditText;
import com.obvetix.uikit.controls.widgets.CustomTextView;
import com.ixtatia.ldsso.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import unnamed.AcceptedTermsDto;
import unnamed.AppConfig;
import unnamed.BaseRegistrationFragment;
import unnamed.Callback2;
import unnamed.CountryConfig;
import unnamed.FileUtils;
import unnamed.LanguageManager;
import unnamed.LanguageUrl;
import unnamed.LanguageUtils;
import unnamed.PreferencesManager;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.TermsAndConditionsItemDocument;
import unnamed.TermsDocument;
import unnamed.TranslationUtils;
import unnamed.UserPreferences;

public class RegisterStep2AccountFragment extends BaseRegistrationFragment
        implements TwoChoiceMessageDialog.Listener {
    public static final String TAG = RegisterStep2AccountFragment.class.getSimpleName();

    @BindView(R.id.editText_email)
    CustomTextInputEditText editTextEmail;
    @BindView(R.id.editText_password)
    CustomTextInputEditText editTextPassword;
    @BindView(R.id.txtCountry)
    CustomTextInputEditText txtCountry;

    /**
     * Device language, read when the fragment is constructed; it is the value sent as the account
     * language.
     */
    private String language = Locale.getDefault().getLanguage();
    private String email;
    private String password;
    /**
     * Country code of the current selection (not its display name); fetchDocuments and
     * registerAccount both read it.
     */
    private String country;
    /**
     * Set by the analytics dialog buttons; if neither button is pressed it stays false.
     */
    private boolean analyticsEnabled;
    @BindView(R.id.documentsView)
    LinearLayout documentsView;
    /**
     * Terms documents from the server whose acceptedDate is empty, so the user has not accepted
     * them yet.
     */
    private List<AcceptedTermsDto> documents = new ArrayList<>();
    /**
     * Ids of the documents whose switch is on. onDocumentToggled adds and removes entries, and
     * validateDocuments reads them.
     */
    private List<TermsAndConditionsItemDocument> selectedDocuments = new ArrayList<>();
    /**
     * Service documents shown as rows, with the ones still required listed first.
     */
    private List<TermsDocument> documentRows = new ArrayList<>();
    /**
     * Ids that must be switched on before registering. It is filled from documents, then reduced
     * to ids that match a shown row's documentName.
     */
    private List<String> requiredDocIds = new ArrayList<>();
    private ArrayAdapter<String> countryAdapter;
    /**
     * Index into countryCodes and countryNames, which are filled in the same order, so one index
     * gives both the code and its label.
     */
    private int countryIndex;
    private List<String> countryCodes = new ArrayList<>();
    private List<String> countryNames = new ArrayList<>();
    private List<CountryConfig> countries = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_register_step2_account;
    }

    @OnClick(R.id.btnCountry)
    void onCountryClick(final View view) {
        // The dialog opens only after initialize has created the adapter; before that the click
        // does nothing.
        Context context = view.getContext();
        androidx.appcompat.app.AlertDialog.Builder dBuilder =
                new androidx.appcompat.app.AlertDialog.Builder(context);
        if (countryAdapter != null) {
            dBuilder.setAdapter(countryAdapter,
                    (dialog, which) -> onCountrySelected(view, dialog, which));
            dBuilder.show();
        }
    }

    private void onCountrySelected(View view, DialogInterface dialog, int which) {
        // Ignores indexes outside the code list, so an empty list or a stale dialog position
        // cannot throw.
        if (countryCodes.isEmpty() || which < 0 || which >= countryCodes.size()) {
            return;
        }
        this.countryIndex = which;
        this.country = countryCodes.get(countryIndex);

        // save in user preferences
        UserPreferences.getInstance(view.getContext()).putString(
                "user_preferences.country_selected", countryCodes.get(countryIndex));

        final Context context = getContext();

        // Set new language to the selected country
        UserPreferences pref = UserPreferences.getInstance(context);
        // Reads back the code that was just saved, so the lookup below always uses the new
        // selection.
        String countryCode = pref.getString("user_preferences.country_selected", null);
        CountryConfig countryConfig = null;
        for (CountryConfig item : countries) {
            if (TextUtils.equals(item.country, countryCode)) {
                countryConfig = item;
                break;
            }
        }

        // only countries from the allowed countries list in config change the language
        if (countryConfig != null) {
            // Combines the device language with the selected code, for example "de" + "_" + "AT"
            // gives "de_AT" and the file "de_AT.json".
            String languageCode = Locale.getDefault().getLanguage() + "_" + countryCode;
            final String fileName = languageCode + ".json";
            UserPreferences.getInstance(context).putString(
                    "user_preferences.language_file_name", fileName);

            // if online, download the default language when the device language is not supported
            if (Utils.isOnline(context)) {
                // When that combination is supported, the app applies the file right away.
                // Otherwise it downloads the country's default language file first.
                if (countryConfig.supportedLanguages.contains(languageCode)) {
                    LanguageManager.getInstance(context).setLanguage(context, fileName, 0);
                    LanguageUtils.setLanguage(context, fileName, 0);
                    UserPreferences.getInstance(context)
                            .putString("user_preferences.language_file_name", fileName);
                    // The first two characters are the language part, e.g. "de_AT" gives "de",
                    // which loadCountryNames needs for Locale.
                    refreshLanguage(languageCode.substring(0, 2)); // get language
                } else { // if not, set default language
                    String defaultLanguage = countryConfig.defaultLanguage;
                    final String defaultLanguageFile = defaultLanguage + ".json";
                    setProgressVisible(true);
                    // Writes the downloaded map as JSON to a local file and applies that file only
                    // if the write succeeded; if the write fails, the language stays unchanged.
                    RemoteApi.fetchLanguageFile(context, defaultLanguageFile, getClass()
                            .getSimpleName(), new Callback2<HashMap<String, String>>() {

                        @Override
                        public void onSuccess(HashMap<String, String> result) {
                            setProgressVisible(false);
                            com.google.gson.Gson converter = new com.google.gson.Gson();
                            String languageJson = converter.toJson(result);
                            if (FileUtils.writeFile(context, defaultLanguageFile, languageJson)) {
                                LanguageManager.getInstance(context)
                                        .setLanguage(context, defaultLanguageFile, 0);
                                LanguageUtils.setLanguage(context, defaultLanguageFile, 0);
                                UserPreferences.getInstance(context)
                                        .putString("user_preferences.language_file_name",
                                                defaultLanguageFile);
                                refreshLanguage(defaultLanguage.substring(0, 2));
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            // If the download fails, the app falls back to the device-language
                            // file for this country, even though the country does not list it as
                            // supported.
                            setProgressVisible(false);
                            throwable.printStackTrace();
                            LanguageManager.getInstance(context).setLanguage(context, fileName, 0);
                            LanguageUtils.setLanguage(context, fileName, 0);
                            UserPreferences.getInstance(context).putString(
                                    "user_preferences.language_file_name", fileName);
                            refreshLanguage(languageCode.substring(0, 2));
                        }
                    });
                    return;
                }
            } else { // if is offline
                // Offline there is no download: the default language file is applied directly, on
                // the assumption that it is already stored.
                if (countryConfig.supportedLanguages.contains(languageCode)) {
                    LanguageManager.getInstance(context).setLanguage(context, fileName, 0);
                    LanguageUtils.setLanguage(context, fileName, 0);
                    UserPreferences.getInstance(context).putString(
                            "user_preferences.language_file_name", fileName);
                    refreshLanguage(languageCode.substring(0, 2)); // get language
                } else { // if not, set default language
                    String defaultLanguage = countryConfig.defaultLanguage;
                    final String defaultLanguageFile = defaultLanguage + ".json";
                    LanguageManager.getInstance(context)
                            .setLanguage(context, defaultLanguageFile, 0);
                    LanguageUtils.setLanguage(context, defaultLanguageFile, 0);
                    UserPreferences.getInstance(context)
                            .putString("user_preferences.language_file_name", defaultLanguageFile);
                    refreshLanguage(defaultLanguage.substring(0, 2));
                }
            }
        }
    }

    /**
     * Here are initialized views
     *
     * @param context Provides access to application-specific resources
     * @see #getContext()
     */
    @Override
    public void initialize(final Context context, final Bundle savedState) {
        // The adapter must exist before initCountryState, which fills it, and before
        // onCountryClick, which checks it for null.
        super.initialize(context, savedState);
        countryAdapter = new ArrayAdapter<>(context, R.layout.item_country);
        editTextPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action on the password field submits the form. Returning
                // false lets the default handling continue.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    createAccount();
                }
                return false;
            }
        });

        initCountryState(context);

        String title = LanguageUtils
                .translateResource(context, R.string.register_step2_account_title);
        // Asks the analytics question with request code 1005. The button callbacks check for that
        // code before setting analyticsEnabled.
        TwoChoiceMessageDialog.newInstance(R.drawable.ic_dialog_account,
                R.string.register_step2_account_dialog_title, title,
                R.string.register_step2_account_dialog_button, R.string.register_step2_account_dialog_button_2,
                false, false, 1005)
                .show(getChildFragmentManager(), "analytics_enabled");
    }

    private void initCountryState(Context context) {
        AppConfig config = PreferencesManager.getInstance(context).getConfig();
        if (config != null) {
            // Without a config, countries stays as it was (empty at first), and the code lookup
            // below then fails.
            this.countries = config.allowedCountriesAndLanguages;
        }

        // try to restore selected country from before
        String selectedCountry = UserPreferences.getInstance(context).getString(
                "user_preferences.country_selected", null);
        if (selectedCountry != null) {
            String userLanguage = UserPreferences.getInstance(context).getLanguageFileName();
            // Takes the language part of the saved file name, e.g. "fr_BE.json" gives "fr", so
            // country names appear in the language chosen earlier.
            String userLanguageSpecific = userLanguage.substring(0, 2);

            // If the saved code is no longer in the allowed list, countryIndex keeps its previous
            // value (0 on first run).
            for (int i = 0; i < countries.size(); i++) {
                if (TextUtils.equals(selectedCountry, countries.get(i).country)) {
                    countryIndex = i;
                    break;
                }
            }
            // show country names in the saved language
            loadCountryNames(userLanguageSpecific);
        } else {
            loadCountryNames(Locale.getDefault().getLanguage());
        }

        countryAdapter.addAll(countryNames);

        // Throws if the adapter is empty, so at least one allowed country is needed. At this point
        // the field holds the country's code, not its display name.
        country = countryCodes.get(countryIndex);
        // Shows the placeholder label, not a country name. Only refreshLanguage puts a real name
        // into this field.
        txtCountry.setText(R.string.txt_country);

        // Each hint drops the first four characters of its resource text before translation with
        // the app name. The same three calls are repeated in refreshLanguage and onLocaleChanged.
        editTextEmail.setHint(TranslationUtils.translateWithAppName(getContext(), getString
                (R.string.login_email_hint).substring(4)));
        editTextPassword.setHint(TranslationUtils.translateWithAppName(getContext(), getString
                (R.string.login_password_hint).substring(4)));
        txtCountry.setHint(TranslationUtils.translateWithAppName(getContext(), getString
                (R.string.txt_country).substring(4)));
    }

    /**
     * Rebuilds both lists in matching order. Each name is the country as shown in lang, e.g. lang
     * "de" and code "AT" give "Österreich".
     */
    private void loadCountryNames(String lang) {
        this.countryCodes.clear();
        this.countryNames.clear();
        // A null country list leaves both lists empty instead of throwing.
        if (countries != null) {
            for (CountryConfig country : countries) {
                this.countryCodes.add(country.country);
                this.countryNames.add(new Locale(lang, country.country)
                        .getDisplayCountry(new Locale(lang)));
            }
        }
    }

    private void refreshLanguage(String lang) {
        loadCountryNames(lang);
        // Replaces the adapter contents so the next country dialog shows the names in the new
        // language.
        countryAdapter.clear();
        countryAdapter.addAll(countryNames);
        // Shows the name for countryIndex. This relies on the index still being valid in the
        // rebuilt list, which has the same length and order.
        if (country != null) {
            txtCountry.setText(countryNames.get(countryIndex));
        } else {
            txtCountry.setText(R.string.txt_country);
        }
        editTextEmail.setHint(TranslationUtils.translateWithAppName(getContext(), getString
                (R.string.login_email_hint).substring(4)));
        editTextPassword.setHint(TranslationUtils.translateWithAppName(getContext(), getString
                (R.string.login_password_hint).substring(4)));
        txtCountry.setHint(TranslationUtils.translateWithAppName(getContext(), getString
                (R.string.txt_country).substring(4)));
        // Documents are fetched again because their text and requirements depend on the country
        // and language that were just applied.
        fetchDocuments();
    }

    /**
     * Requests Terms and Conditions documents available for selected country and role
     */
    private void fetchDocuments() {
        // Nothing is requested until a country code is set.
        if (TextUtils.isEmpty(country)) {
            return;
        }
        setProgressVisible(true);
        // Requests the documents for the "OWNER" role. The result replaces documents and rebuilds
        // every row.
        RemoteApi.fetchTermsDocuments(getContext(), country, "OWNER", TAG,
                new Callback2<List<AcceptedTermsDto>>() {

                    @Override
                    public void onSuccess(List<AcceptedTermsDto> docs) {
                        setProgressVisible(false);
                        // A null result leaves the previous rows and requirements in place.
                        if (docs == null) {
                            return;
                        }

                        // keep only docs which aren't accepted yet
                        documents.clear();
                        for (AcceptedTermsDto doc : docs) {
                            if (TextUtils.isEmpty(doc.acceptedDate)) {
                                documents.add(doc);
                            }
                        }
                        addAcceptedDocuments();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        setProgressVisible(false);
                        MessageDialog.showMessage(getChildFragmentManager(),
                                throwable.getMessage());
                    }
                });
    }

    /**
     * add document rows to layout, with a switch for each named document
     */
    private void addAcceptedDocuments() {
        // Every list and view is cleared first, so a repeated call never shows duplicate rows or
        // stale required ids.
        selectedDocuments.clear();
        documentsView.removeAllViews();
        documentRows.clear();
        requiredDocIds.clear();

        // With no unaccepted documents, the rows stay empty; validateDocuments then sees no rows
        // and passes.
        if (this.documents == null || this.documents.size() <= 0) {
            return;
        }

        List<TermsDocument> services = Utils.getServicesForRole(
                getContext(), country);
        if (services == null || services.size() <= 0) {
            return;
        }

        for (AcceptedTermsDto doc : this.documents) {
            requiredDocIds.add(doc.documentId);
        }

        // The two filters split the services, so rows whose name is a required id come first and
        // all the others follow in their original order.
        List<TermsDocument> docsToBeSelected = Utils.filter(services, this::isSelectedDocument);
        documentRows.addAll(docsToBeSelected);

        List<TermsDocument> otherDocs = Utils.filter(services, this::isUnselectedDocument);
        documentRows.addAll(otherDocs);

        for (TermsDocument document : documentRows) {

            LinearLayout childLayout = new LinearLayout(getContext());

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            documentRows.indexOf(document);

            childLayout.setOrientation(LinearLayout.HORIZONTAL);
            childLayout.setLayoutParams(lp);

            CustomTextView link = new CustomTextView(getContext());
            String text = TranslationUtils.translateWithAppName(getContext(),
                    document.registrationName);
            // Rows with no translated text are skipped entirely, with no text and no switch.
            if (text == null) {
                continue;
            }

            String[] splitText = text
                    .split("<smartYellowOrange>|</smartYellowOrange>");
            // No marker, so the whole text gets the link style and nothing is highlighted.
            if (splitText.length == 1) {
                String termsAndPrivacyText = splitText[0];
                Spannable spanText = new SpannableString(termsAndPrivacyText);
                spanText.setSpan(new TextAppearanceSpan(getContext(),
                        R.style.TermsLinkText), 0, termsAndPrivacyText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                link.setText(spanText);
            } else if (splitText.length > 1) {
                String text2 = String.format("%s", splitText[1]);
                String final_string = String.format("%s %s", splitText[0], text2)
                        .trim();
                if (splitText.length > 2) {
                    final_string = TextUtils.concat(final_string, splitText[2])
                            .toString();
                }

                Spannable spanText = new SpannableString(final_string);
                // Finds the first place the highlighted part occurs, which may be earlier than the
                // marker if the same words appear before it. If it is not found, the row is
                // skipped.
                int start = final_string.indexOf(text2);
                if (start == -1) {
                    continue;
                }

                // The whole string gets the link style. Accent color and bold are then added over
                // the highlighted span only.
                spanText.setSpan(new TextAppearanceSpan(getContext(),
                        R.style.TermsLinkText), 0, final_string.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanText.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat
                                .getColor(getContext(), R.color.colorAccent)), start,
                        start + text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanText.setSpan(new StyleSpan(Typeface.BOLD), start,
                        start + text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                link.setText(spanText);
            }

            // text takes the remaining width next to the switch
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.weight = 1;

            textParams.setMargins(0, 0, 0, getContext().getResources()
                    .getDimensionPixelSize(R.dimen.terms_text_margin_bottom));
            link.setPadding(0, getContext().getResources()
                            .getDimensionPixelSize(R.dimen.terms_link_padding), 0,
                    getContext().getResources()
                            .getDimensionPixelSize(R.dimen.terms_link_padding));

            link.setLayoutParams(textParams);
            link.setMovementMethod(LinkMovementMethod.getInstance());
            // A zero (transparent) highlight hides the background that LinkMovementMethod paints
            // while a link is pressed.
            link.setHighlightColor(0);
            link.setLineHeight(getContext().getResources()
                    .getDimensionPixelSize(R.dimen.terms_link_line_height));
            // Tapping the text opens the document URL; the switch is a separate control.
            link.setOnClickListener(v -> onDocumentLinkClick(document, v));

            childLayout.addView(link);

            // Only documents with a name get a switch. Without a name a row can never count toward
            // requiredDocIds.
            if (!TextUtils.isEmpty(document.documentName)) {
                SwitchCompat switchCompat = new SwitchCompat(getContext());
                LinearLayout.LayoutParams switchParams = new
                        LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                switchCompat.setLayoutParams(switchParams);
                switchCompat.setChecked(false);
                switchCompat.setThumbTintList(new ColorStateList(
                        new int[][]{new int[]{android.R.attr.state_checked},
                                new int[]{}},
                        new int[]{
                                androidx.core.content.ContextCompat.getColor(getContext(),
                                        android.R.color.white),
                                androidx.core.content.ContextCompat.getColor(getContext(),
                                        android.R.color.white)}));
                switchCompat.setTrackTintList(new ColorStateList(
                        new int[][]{new int[]{android.R.attr.state_checked},
                                new int[]{}},
                        new int[]{
                                androidx.core.content.ContextCompat.getColor(getContext(),
                                        R.color.accent),
                                androidx.core.content.ContextCompat.getColor(getContext(),
                                        R.color.switch_thumb_off)}));

                // Each switch starts off, so the user must turn on every required document again
                // after each rebuild.
                switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> onDocumentToggled(document, buttonView, isChecked));
                childLayout.addView(switchCompat);
            }
            documentsView.addView(childLayout);
        }

        List<String> allDocumentNames = new ArrayList<>();
        for (TermsDocument temp : documentRows) {
            allDocumentNames.add(temp.documentName);
        }
        // Walks backward so removing an entry does not shift the indexes still to be checked. Ids
        // with no matching row are dropped, so they cannot block validateDocuments.
        for (int i = requiredDocIds.size() - 1; i >= 0; i--) {
            if (!allDocumentNames.contains(requiredDocIds.get(i))) {
                requiredDocIds.remove(i);
            }
        }
    }

    private boolean isSelectedDocument(TermsDocument document) {
        if (requiredDocIds.contains(document.documentName)) {
            return true;
        }
        return false;
    }

    private boolean isUnselectedDocument(TermsDocument document) {
        return !requiredDocIds.contains(document.documentName);
    }

    /**
     * Opens the document's default URL, or the URL of the first language link whose code matches
     * the current country (ignoring case) when that URL is not empty.
     */
    private void onDocumentLinkClick(TermsDocument document, View v) {
        String url = document.url;
        List<LanguageUrl> languageLinks = Utils
                .filter(document.languageUrls,
                        this::matchesCountry);

        if (languageLinks.size() > 0 && !TextUtils
                .isEmpty(languageLinks.get(0).url)) {
            url = languageLinks.get(0).url;
        }
        Utils.openUrl(getContext(), url);
    }

    private boolean matchesCountry(LanguageUrl item) {
        if (item.code.equalsIgnoreCase(country)) {
            return true;
        } else {
            return false;
        }
    }

    private void onDocumentToggled(TermsDocument document, CompoundButton buttonView,
                                   boolean isChecked) {
        // A row with no matching unaccepted document does not change the selection.
        AcceptedTermsDto acceptedTermsDto = Utils.findItemByKey(document.documentName,
                documents);

        if (acceptedTermsDto == null) {
            return;
        }

        // A new item is built on every toggle, so contains and remove depend on how the item class
        // defines equality.
        TermsAndConditionsItemDocument termAndConditionItem = new TermsAndConditionsItemDocument();
        termAndConditionItem.documentId = acceptedTermsDto.documentId;

        if (isChecked && !selectedDocuments.contains(termAndConditionItem)) {
            selectedDocuments.add(termAndConditionItem);
        } else {
            selectedDocuments.remove(termAndConditionItem);
        }
    }

    /**
     * Click listener to create an account with provided inputs
     */
    @OnClick(R.id.button_create_account)
    protected void createAccount() {
        // requireNonNull throws if a field returns null text instead of an empty string.
        email = Objects.requireNonNull(editTextEmail.getText()).toString();
        password = Objects.requireNonNull(editTextPassword.getText()).toString();

        boolean validEmail = Utils.isValidEmail(email);
        // The checks run in a fixed order (email, password, country, documents). Each runs only if
        // the one before passed, so at most one message is shown per attempt.
        if (!validEmail) {
            MessageDialog.showMessage(getChildFragmentManager(),
                    getString(R.string.register_step2_account_message_4));
        }

        boolean validPassword = false;
        if (validEmail) {
            if (TextUtils.isEmpty(password)) {
                MessageDialog.showMessage(getChildFragmentManager(),
                        getString(R.string.register_step2_account_message_3));
            } else if (password.length() < 8) {
                MessageDialog.showMessage(getChildFragmentManager(),
                        getString(R.string.register_step2_account_message_5));
            } else {
                // The password needs an uppercase letter, a lowercase letter and one of the listed
                // symbols; no digit is required. For example, "abcdefgh" fails the first rule and
                // "Abcdefg!" passes all three.
                List<Pattern> patterns = new ArrayList<>();
                patterns.add(Pattern.compile(".*[A-Z].*"));
                patterns.add(Pattern.compile(".*[a-z].*"));
                patterns.add(Pattern.compile(".*[`~!@#$%^&*()\\-_=+\\\\|\\[{\\]};:'\",<" +
                        ".>/?].*"));
                Iterator i = patterns.iterator();
                boolean allMatched = true;
                while (i.hasNext()) {
                    Pattern p = (Pattern) i.next();
                    allMatched = p.matcher(password).matches();
                    if (!allMatched) {
                        MessageDialog.showMessage(getChildFragmentManager(),
                                getString(R.string.register_step2_account_message_5));
                        break;
                    }
                }
                validPassword = allMatched;
            }
        }

        boolean validCountry = false;
        if (validPassword) {
            // Passes when the field text is not empty and differs from the translated placeholder
            // label, so the placeholder set in initCountryState does not count as a country.
            if (txtCountry.getText() != null && (txtCountry.getText() == null
                    || !TextUtils.isEmpty(txtCountry.getText().toString()))
                    && (txtCountry.getText() == null
                    || !TextUtils.equals(txtCountry.getText().toString(),
                    LanguageUtils.translateResource(getContext(),
                            R.string.txt_country)))) {
                validCountry = true;
            } else {
                MessageDialog.showMessage(getChildFragmentManager(),
                        getString(R.string.register_step2_account_message));
            }
        }

        boolean allTogglersSelected = false;
        if (validCountry) {
            allTogglersSelected = validateDocuments();
        }

        // Only reached when every earlier check passed. The selected ids are copied into a new
        // list before the call.
        if (allTogglersSelected) {
            setProgressVisible(true);
            RemoteApi.registerAccount(getContext(), new ArrayList<>(selectedDocuments), email, password, country,
                    language, analyticsEnabled, TAG, new Callback2() {

                        @Override
                        public void onSuccess(Object result) {
                            // Stores the display name of the selected country in the session's
                            // accessToken field, then moves on to the email verification step.
                            SessionManager.getInstance(getContext()).accessToken = countryNames.get(countryIndex);
                            setProgressVisible(false);
                            if (listener != null) {
                                listener.showVerifyEmailStep();
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            setProgressVisible(false);
                            MessageDialog.showMessage(getChildFragmentManager(),
                                    throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * On call method that will be called when locale changed
     */
    public void onLocaleChanged() {
        // Refreshes the hints and documents but not the country names or the adapter, which only
        // refreshLanguage rebuilds.
        editTextEmail.setHint(TranslationUtils.translateWithAppName(getContext(), getString
                (R.string.login_email_hint).substring(4)));
        editTextPassword.setHint(TranslationUtils.translateWithAppName(getContext(), getString
                (R.string.login_password_hint).substring(4)));
        txtCountry.setHint(TranslationUtils.translateWithAppName(getContext(), getString
                (R.string.txt_country).substring(4)));
        fetchDocuments();
    }

    private boolean validateDocuments() {
        // With no rows shown, nothing is required. Otherwise each remaining required id must match
        // the documentId of a switched-on item.
        if (documentRows.size() == 0) {
            return true;
        }

        boolean allSelected = true;
        for (String itm : requiredDocIds) {
            boolean found = false;
            for (TermsAndConditionsItemDocument f : selectedDocuments) {
                if (f.documentId.equals(itm)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                allSelected = false;
                break;
            }
        }
        if (!allSelected) {
            MessageDialog.showMessage(getChildFragmentManager(),
                    getString(R.string.register_step2_account_message_2));
        }
        return allSelected;
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // The positive button turns analytics off and the negative button turns it on, but only
        // for the dialog sent with code 1005.
        if (requestCode == 1005) {
            analyticsEnabled = false;
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        if (requestCode == 1005) {
            analyticsEnabled = true;
        }
    }

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static RegisterStep2AccountFragment newInstance() {
        RegisterStep2AccountFragment fragment = new RegisterStep2AccountFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
