/*
 * Collects the owner's personal data for one registration step and sends it to the server.
 * onCreate copies the name, birth date, street, city and post code from the arguments into the
 * value fields. initialize shows those values, builds the salutation and dialing-code pick lists,
 * and loads the stored customer to prefill country and dialing code. onContinue checks every
 * required input and, on failure, marks the inputs and shows a popup; otherwise it sends the data
 * through RemoteApi.updateCustomer and, on success, asks the listener for the phone step. The
 * birth date is kept in dateValue as year-month-day, while the date field shows day.month.year.
 */
package com.obvetix.readyto.ui.fragments.intro.registration;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AnalyticsTracker;
import unnamed.BaseRegistrationFragment;
import unnamed.CountryDialingCodes;
import unnamed.LanguageUtils;
import unnamed.Callback2;
import unnamed.RemoteApi;
import androidx.appcompat.app.AlertDialog;
import unnamed.SessionManager;
import unnamed.SingleActionDialog;
import unnamed.TranslationUtils;
import unnamed.UpdateCustomerDto;

/**
 * The bound view fields must be set before initialize or any click handler runs, since those use
 * them without null checks.
 */
public class RegisterStep5AfterIxrerexFragment extends BaseRegistrationFragment {

    /**
     * Also passed to RemoteApi.updateCustomer as its tag argument.
     */
    public static final String TAG = RegisterStep5AfterIxrerexFragment.class.getSimpleName();
    // UI
    @BindView(R.id.txtTitle)
    CustomTextInputEditText txtTitle;
    @BindView(R.id.firstName)
    CustomTextInputEditText firstName;
    @BindView(R.id.lastName)
    CustomTextInputEditText lastName;
    @BindView(R.id.date)
    CustomTextInputEditText date;
    @BindView(R.id.street)
    CustomTextInputEditText street;
    @BindView(R.id.postCode)
    CustomTextInputEditText postCode;
    @BindView(R.id.place)
    CustomTextInputEditText place;
    @BindView(R.id.country)
    CustomTextInputEditText country;
    @BindView(R.id.countryCode)
    CustomTextInputEditText countryCode;
    @BindView(R.id.mobileNumber)
    CustomTextInputEditText mobileNumber;
    @BindView(R.id.inputLayoutSalutation)
    TextInputLayout inputLayoutSalutation;
    @BindView(R.id.inputLayoutFirstName)
    TextInputLayout inputLayoutFirstName;
    @BindView(R.id.inputLayoutLastName)
    TextInputLayout inputLayoutLastName;
    @BindView(R.id.inputLayoutDate)
    TextInputLayout inputLayoutDate;
    @BindView(R.id.inputLayoutStreet)
    TextInputLayout inputLayoutStreet;
    @BindView(R.id.inputLayoutPostCode)
    TextInputLayout inputLayoutPostCode;
    @BindView(R.id.inputLayoutPlace)
    TextInputLayout inputLayoutPlace;
    @BindView(R.id.inputLayoutCountry)
    TextInputLayout inputLayoutCountry;
    @BindView(R.id.inputLayoutCountryCode)
    TextInputLayout inputLayoutCountryCode;
    @BindView(R.id.inputLayoutMobileNumber)
    TextInputLayout inputLayoutMobileNumber;
    @BindView(R.id.buttonContinue)
    CustomButton buttonContinue;
    // Data
    private String salutationValue = "";
    private String firstNameValue = "";
    private String lastNameValue = "";
    /**
     * Birth date in year-month-day form such as 1990-04-07; this value, not the date field's text,
     * is what validation checks and what is sent. It changes only from the arguments or the date
     * picker.
     */
    private String dateValue = "";
    private String streetValue = "";
    private String placeValue = "";
    private String postCodeValue = "";
    /**
     * Dialing code last picked from the list; validateFields overwrites it with the countryCode
     * field text.
     */
    private String countryCodeValue = "";
    /**
     * Built in initialize; until then the salutation click shows no dialog.
     */
    private ArrayAdapter<String> salutationAdapter = null;
    private ArrayAdapter<String> countryCodeAdapter = null;
    /**
     * Country options from SessionManager; the dialing-code adapter lists them in the same order,
     * so a picked index maps back to the same option.
     */
    private List<RegisterStep4IxrerexFragment.CountryOption> countries = null;

    /**
     * Keeps the prefill values in the argument bundle under the keys onCreate reads, so they are
     * still there when the system recreates the fragment.
     */
    public static RegisterStep5AfterIxrerexFragment newInstance(
            String nameParam,
            String surnameParam,
            String dobParam,
            String addressParam,
            String cityParam,
            String postcodeParam) {
        RegisterStep5AfterIxrerexFragment fragment = new RegisterStep5AfterIxrerexFragment();
        Bundle args = new Bundle();
        args.putString("nameParam", nameParam);
        args.putString("surnameParam", surnameParam);
        args.putString("dobParam", dobParam);
        args.putString("addressParam", addressParam);
        args.putString("cityParam", cityParam);
        args.putString("postcodeParam", postcodeParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing key or a null value yields the empty default, so these value fields never
        // receive null here.
        if (getArguments() != null) {
            firstNameValue = getArguments().getString("nameParam", "");
            lastNameValue = getArguments().getString("surnameParam", "");
            dateValue = getArguments().getString("dobParam", "");
            streetValue = getArguments().getString("addressParam", "");
            placeValue = getArguments().getString("cityParam", "");
            postCodeValue = getArguments().getString("postcodeParam", "");
        }
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_register_step_5_after_ixrerex;
    }

    @Override
    public final void initialize(Context context, @Nullable Bundle savedInstanceState) {
        super.initialize(context, savedInstanceState);

        // Hints are set only while attached to an activity; the adapters and prefills below run
        // either way.
        Context ctx = getActivity();
        if (ctx != null) {
            inputLayoutSalutation.setHint(LanguageUtils.translateResource(ctx, R.string.TXT_REGISTER_STEP_5_SALUTATION));
            inputLayoutFirstName.setHint(LanguageUtils.translateResource(ctx, R.string.TXT_REGISTER_STEP_3_FIRST_NAME));
            inputLayoutLastName.setHint(LanguageUtils.translateResource(ctx, R.string.TXT_REGISTER_STEP_3_LAST_NAME));
            inputLayoutDate.setHint(LanguageUtils.translateResource(ctx, R.string.TXT_REGISTER_STEP_3_DATE_OF_BIRTH));
            inputLayoutStreet.setHint(LanguageUtils.translateResource(ctx, R.string.TXT_REGISTER_STEP_5_STREET));
            inputLayoutPostCode.setHint(LanguageUtils.translateResource(ctx, R.string.TXT_REGISTER_STEP_5_POST_CODE));
            inputLayoutPlace.setHint(LanguageUtils.translateResource(ctx, R.string.TXT_REGISTER_STEP_5_PLACE));
            inputLayoutCountry.setHint(LanguageUtils.translateResource(ctx, R.string.TXT_REGISTER_STEP_5_COUNTRY));
            inputLayoutCountryCode.setHint(LanguageUtils.translateResource(ctx, R.string.TXT_REGISTER_STEP_3_COUNTRY_CODE));
            inputLayoutMobileNumber.setHint(LanguageUtils.translateResource(ctx, R.string.TXT_REGISTER_STEP_3_MOBILE_NUMBER));
        }

        // Each label is its string resource minus the first four characters, passed through
        // TranslationUtils. getSalutationValue repeats exactly this transformation, so the two
        // must stay in step or a chosen salutation maps to an empty value.
        salutationAdapter = new ArrayAdapter<>(context, R.layout.select_dialog_item_material);
        salutationAdapter.addAll(new ArrayList<String>() {{
            add(TranslationUtils.translateWithAppName(RegisterStep5AfterIxrerexFragment.this.getContext(), RegisterStep5AfterIxrerexFragment.this.getString(R.string.GENDER_MALE).substring(4)));
            add(TranslationUtils.translateWithAppName(RegisterStep5AfterIxrerexFragment.this.getContext(), RegisterStep5AfterIxrerexFragment.this.getString(R.string.GENDER_FEMALE).substring(4)));
        }});

        firstName.setText(firstNameValue);
        lastName.setText(lastNameValue);
        // The argument date is converted for display, so 1990-04-07 shows as 07.04.1990, while
        // dateValue keeps the original form.
        date.setText(formatDisplayDate(dateValue));
        street.setText(streetValue);
        place.setText(placeValue);
        postCode.setText(postCodeValue);
        // Pressing done on the keyboard submits like the continue button; returning false lets the
        // system still apply its default handling of the action.
        mobileNumber.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Call customer update API
                onContinue();
            }
            return false;
        });

        countries = SessionManager.getInstance(getContext()).getCountries();
        countryCodeAdapter = new ArrayAdapter<>(context, R.layout.select_dialog_item_material);
        // Entries read as the name followed by the dialing code, in list order, which
        // onCountryCodeSelected relies on when it indexes countries.
        for (RegisterStep4IxrerexFragment.CountryOption countryOption : countries) {
            countryCodeAdapter.add(String.format("%s %s", countryOption.name, countryOption.description));
        }

        // Loads the customer to prefill country and dialing code, and stores it in the session on
        // success. A failure is ignored and leaves both fields as they were.
        RemoteApi.fetchCustomer(context, getClass().getSimpleName(), new Callback2<Customer>() {
            @Override
            public void onSuccess(Customer response) {
                SessionManager.getInstance(context).setCustomer(response);
                // Kada je ucitana drzava prebaci se value iz pola ispod u naziv drzave
                if (countries != null && !countries.isEmpty()) {

                    boolean found = false;

                    // Looks for the option whose countryCode equals the customer's country; the
                    // country field then shows that option's name.
                    for (RegisterStep4IxrerexFragment.CountryOption option : countries) {
                        if (TextUtils.equals(option.countryCode, response.country)) {
                            country.setText(option.name);
                            String code = "";
                            // The dialing code comes from a second pass: the name is normalized by
                            // CountryDialingCodes and compared with each option name, and the
                            // first match supplies its description. With no match the code stays
                            // empty.
                            String nameNormalized = CountryDialingCodes.normalizeCountryName(option.name);
                            for (RegisterStep4IxrerexFragment.CountryOption c : countries) {
                                if (nameNormalized.equals(c.name)) {
                                    code = c.description;
                                    break;
                                }
                            }
                            countryCode.setText(code);
                            found = true;
                            break;
                        }
                    }

                    // No option matched by code, so the raw customer country is shown and is also
                    // used for the name lookup.
                    if (!found) {
                        country.setText(response.country);
                        String code = "";
                        String nameNormalized = CountryDialingCodes.normalizeCountryName(response.country);
                        for (RegisterStep4IxrerexFragment.CountryOption c : countries) {
                            if (nameNormalized.equals(c.name)) {
                                code = c.description;
                                break;
                            }
                        }
                        countryCode.setText(code);
                    }
                } else {
                    // Same fallback as the unmatched case above.
                    country.setText(response.country);
                    String code = "";
                    String nameNormalized = CountryDialingCodes.normalizeCountryName(response.country);
                    for (RegisterStep4IxrerexFragment.CountryOption c : countries) {
                        if (nameNormalized.equals(c.name)) {
                            code = c.description;
                            break;
                        }
                    }
                    countryCode.setText(code);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    @OnClick({
            R.id.salutationClickArea
    })
    void onSalutationClick(View view) {
        Context context = view.getContext();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (salutationAdapter != null) {
            // The dialog lists the salutation labels; a tap passes the chosen position on.
            builder.setAdapter(salutationAdapter, (dialog, which) -> {
                onSalutationSelected(dialog, which);
            });
            builder.show();
        }
    }

    /**
     * which indexes the adapter built in initialize. The chosen label goes into txtTitle, and
     * salutationValue becomes the matching sex value. A null item puts the salutation hint text
     * into the field instead.
     */
    private void onSalutationSelected(DialogInterface dialog, int which) {
        String text = salutationAdapter.getItem(which);
        if (text != null) {
            txtTitle.setText(text);
            salutationValue = getSalutationValue().trim();
        } else {
            txtTitle.setText(R.string.TXT_REGISTER_STEP_5_SALUTATION);
        }
    }

    @OnClick({
            R.id.dateClickArea
    })
    void onDateClick(View view) {
        // Opens the picker on the stored date, using 1980-01-01 for any part it cannot read; the
        // picker counts months from 0, hence the minus one.
        DateParts dateParts = new DateParts(dateValue);
        DatePickerDialog datePicker = new DatePickerDialog(
                view.getContext(),
                (dp, year, month, dayOfMonth) -> {
                    onDateSet(dp, year, month, dayOfMonth);
                },
                dateParts.year, dateParts.month - 1, dateParts.day
        );
        datePicker.show();
    }

    /**
     * Writes both forms of the picked date. For example, year 1990, month 3 (zero-based April) and
     * day 7 show as 07.04.1990 and are stored as 1990-04-07, the pattern onContinue requires.
     */
    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        date.setText(String.format(Locale.GERMANY, "%02d.%02d.%d", dayOfMonth, month + 1, year));
        dateValue = String.format(Locale.GERMANY, "%d-%02d-%02d", year, month + 1, dayOfMonth);
    }

    /**
     * Turns year-month-day into day.month.year, so 1990-4-7 gives 07.04.1990. On any parse
     * failure, including null or fewer than three parts, it returns the input unchanged, or an
     * empty string for null.
     */
    private static String formatDisplayDate(String dateStrMySql) {
        try {
            String[] dateParts = dateStrMySql.split("-");
            return String.format(Locale.GERMANY, "%02d.%02d.%d", Integer.valueOf(dateParts[2]), Integer.valueOf(dateParts[1]), Integer.valueOf(dateParts[0]));
        } catch (Exception e) {
            // falls back to the unformatted value
        }
        return (dateStrMySql != null ? dateStrMySql : "");
    }

    @OnClick({
            R.id.countryCodeClickArea
    })
    void onCountryCodeClick(View view) {
        Context context = view.getContext();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (countryCodeAdapter != null) {
            builder.setAdapter(countryCodeAdapter, (dialog, which) -> {
                onCountryCodeSelected(dialog, which);
            });
            builder.show();
        }
    }

    private void onCountryCodeSelected(DialogInterface 
                                               
                                               
                                               
                                                   dialog, int which) {
        // which is a position in countryCodeAdapter and equals the index in countries; an
        // out-of-range index keeps the previous code.
        if (countries != null && countries.size() > which) {
            countryCodeValue = countries.get(which).description;
        }

        // Guards against an option whose description is null.
        if (countryCodeValue != null) {
            countryCode.setText(countryCodeValue);
        }
    }

    @OnClick({
            R.id.buttonContinue
    })
    void onContinue() {
        // Every required value is read fresh from the views. The salutation must map to a known
        // sex value, and the phone needs both a dialing code and a number.
        boolean isEmpty = (
                getSalutationValue().trim().isEmpty() ||
                        getFirstName().trim().isEmpty() ||
                        getLastName().trim().isEmpty() ||
                        dateValue.isEmpty() ||
                        getStreet().trim().isEmpty() ||
                        getPostCode().trim().isEmpty() ||
                        getPlace().trim().isEmpty() ||
                        countryCode.getText().toString().trim().isEmpty() ||
                        getPhoneNumber().trim().isEmpty()
        );
        // validateFields marks each failing input, then a popup asks the user to correct them;
        // nothing is sent.
        if (isEmpty) {
            validateFields();
            showRetryDialog();
            return;
        }

        // The date must be four, two and two digits joined by hyphens, as in 1990-04-07; a value
        // such as 1990-4-7 stops here.
        if (!dateValue.matches("\\d{4}-\\d{2}-\\d{2}")) {
            validateFields();
            showRetryDialog();
            return;
        }

        AnalyticsTracker.logScreen(getContext(), "registration.owner.data.finished");
        // Progress stays visible until one of the two callbacks hides it.
        setProgressVisible(true);
        // The combined dialing-code-and-number string fills both phone arguments.
        RemoteApi.updateCustomer(
                getContext(),
                getFirstName(),
                getLastName(),
                getPhoneNumber(),
                getPhoneNumber(),
                dateValue,
                getSalutationValue(),
                getStreet(),
                getPostCode(),
                getPlace(),
                null,
                null,
                TAG,
                new Callback2<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                        setProgressVisible(false);
                        // Moves on only when a listener is attached; otherwise the form simply
                        // stays.
                        if (listener != null) {
                            listener.showPhoneStep();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Shows the error message in a dialog; the fields keep their values so the
                        // user can try again.
                        setProgressVisible(false);
                        MessageDialog.showMessage(getChildFragmentManager(), throwable.getMessage());
                    }
                });
    }

    /**
     * Returns empty text for an unbound view or null text, so callers can trim without null
     * checks.
     */
    private static String getTextValue(CustomTextInputEditText editText) {
        if (editText != null && editText.getText() != null) {
            return editText.getText().toString();
        }
        return "";
    }

    /**
     * Each of these getters also writes the current text back into its value field, so reading a
     * value refreshes the stored state.
     */
    private String getFirstName() {
        this.firstNameValue = getTextValue(this.firstName);
        return this.firstNameValue;
    }

    private String getLastName() {
        this.lastNameValue = getTextValue(this.lastName);
        return this.lastNameValue;
    }

    private String getStreet() {
        this.streetValue = getTextValue(this.street);
        return this.streetValue;
    }

    private String getPlace() {
        this.placeValue = getTextValue(this.place);
        return this.placeValue;
    }

    private String getPostCode() {
        this.postCodeValue = getTextValue(this.postCode);
        return this.postCodeValue;
    }

    /**
     * Joins code and number with a space, so +1 and 5550100 give "+1 5550100". If either part is
     * empty the result is empty, and validation treats the phone as missing.
     */
    private String getPhoneNumber() {
        return (!TextUtils.isEmpty(getTextValue(this.countryCode)) && !TextUtils.isEmpty(getTextValue(this.mobileNumber)))
                ? String.format("%s %s", this.countryCode.getText().toString(), this.mobileNumber.getText().toString())
                : "";
    }

    /**
     * Maps the shown salutation back to an UpdateCustomerDto.Sex value by comparing it with the
     * same translated labels the adapter holds. Any other text, including the hint set by
     * onSalutationSelected, yields an empty string.
     */
    private String getSalutationValue() {
        String value = "";
        if (txtTitle != null && txtTitle.getText() != null) {
            String text = txtTitle.getText().toString();
            if (text.equals(TranslationUtils.translateWithAppName(getContext(), getString(R.string.GENDER_MALE).substring(4)))) {
                value = UpdateCustomerDto.Sex.MALE.getValue();
            } else if (text.equals(TranslationUtils.translateWithAppName(getContext(), getString(R.string.GENDER_FEMALE).substring(4)))) {
                value = UpdateCustomerDto.Sex.FEMALE.getValue();
            }
        }
        return value;
    }

    /**
     * Refreshes all stored values first. For each input it then sets the error text, enabling it
     * only when that input is empty; the date is also flagged when it is not in year-month-day
     * form. Without an activity the values are refreshed but no error display changes.
     */
    private void validateFields() {
        this.salutationValue = getSalutationValue().trim();
        this.firstNameValue = getFirstName().trim();
        this.lastNameValue = getLastName().trim();
        this.streetValue = getStreet().trim();
        this.postCodeValue = getPostCode().trim();
        this.placeValue = getPlace().trim();
        this.countryCodeValue = countryCode.getText().toString().trim();
        String phoneNum = getPhoneNumber().trim();

        Context ctx = getActivity();
        if (ctx == null) {
            return;
        }

        inputLayoutSalutation.setError(LanguageUtils.translateResource(ctx, R.string.ERROR_SELECT_SALUTATION));
        // The salutation error shows only when the field text is empty, not when the text fails to
        // map to a sex value.
        inputLayoutSalutation.setErrorEnabled(txtTitle.getText().toString().isEmpty());

        inputLayoutFirstName.setError(LanguageUtils.translateResource(ctx, R.string.ERROR_ENTER_FIRST_NAME));
        inputLayoutFirstName.setErrorEnabled(this.firstNameValue.isEmpty());

        inputLayoutLastName.setError(LanguageUtils.translateResource(ctx, R.string.ERROR_ENTER_LAST_NAME));
        inputLayoutLastName.setErrorEnabled(this.lastNameValue.isEmpty());

        inputLayoutDate.setError(LanguageUtils.translateResource(ctx, R.string.ERROR_ENTER_DATE_OF_BIRTH));
        inputLayoutDate.setErrorEnabled(this.dateValue.isEmpty() || !this.dateValue.matches("\\d{4}-\\d{2}-\\d{2}"));

        inputLayoutStreet.setError(LanguageUtils.translateResource(ctx, R.string.ERROR_ENTER_STREET));
        inputLayoutStreet.setErrorEnabled(this.streetValue.isEmpty());

        inputLayoutPostCode.setError(LanguageUtils.translateResource(ctx, R.string.ERROR_ENTER_POST_CODE));
        inputLayoutPostCode.setErrorEnabled(this.postCodeValue.isEmpty());

        inputLayoutPlace.setError(LanguageUtils.translateResource(ctx, R.string.ERROR_ENTER_PLACE));
        inputLayoutPlace.setErrorEnabled(this.placeValue.isEmpty());

        inputLayoutCountry.setError(LanguageUtils.translateResource(ctx, R.string.ERROR_ENTER_COUNTRY));
        inputLayoutCountry.setErrorEnabled(this.country.getText().toString().trim().isEmpty());

        inputLayoutMobileNumber.setError(LanguageUtils.translateResource(ctx, R.string.ERROR_ENTER_MOBILE_NUMBER));
        inputLayoutMobileNumber.setErrorEnabled(phoneNum.isEmpty());
    }

    private void showRetryDialog() {
        // A popup with one OK button whose action does nothing, so dismissing it just returns to
        // the form.
        SingleActionDialog.SingleActionDialogCompanion.show(getFragmentManager(),
                R.string.TXT_GENERAL_ERROR_TITLE,
                R.string.TEXT_REGISTER_IXREREX_POPUP_ERROR,
                R.string.TXT_GENERAL_OK,
                RegisterStep5AfterIxrerexFragment::doNothing);
    }

    private static void doNothing() {
    }

    /**
     * Splits a year-month-day string into numbers for the date picker, keeping 1980-01-01 for
     * anything missing or unreadable. For example, 1995-07 gives year 1995, month 7 and day 1.
     */
    public static final class DateParts {
        public int year = 1980;
        public int month = 1;
        public int day = 1;

        public DateParts(String dateParam) {
            if (dateParam == null) {
                return;
            }

            String[] pieces = dateParam.split("-");
            // Each part is parsed on its own, so one bad part keeps only that default.
            if (pieces.length > 0) {
                try {
                    year = Integer.valueOf(pieces[0]);
                } catch (Exception e) {
                    // keeps the default year
                }
            }
            if (pieces.length > 1) {
                try {
                    month = Integer.valueOf(pieces[1]);
                } catch (Exception e) {
                    // keeps the default month
                }
            }
            if (pieces.length > 2) {
                try {
                    day = Integer.valueOf(pieces[2]);
                } catch (Exception e) {
                    // keeps the default day
                }
            }
        }
    }
}
