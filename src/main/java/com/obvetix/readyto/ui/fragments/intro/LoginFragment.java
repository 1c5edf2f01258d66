/*
 * Shows a sign-in screen with email and password fields, checks them when the action button or the
 * keyboard's send action is used, and passes the credentials to RemoteApi.login with a response
 * handler built from an OnboardingFlow presenter. The presenter is created in initialize with a
 * listener that has two outcomes: after a login it hands control to the host activity's
 * LoginCallback, and after a preregistration it finishes the activity and opens
 * RegistrationActivity. The view fields are filled by LoginFragment_ViewBinding and nulled again
 * on unbind. onRefresh reapplies the translated hints and the two-line title. The permission hooks
 * ask for location access, and if access is denied they complete onboarding anyway.
 */
package com.obvetix.readyto.ui.fragments.intro;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.RegistrationActivity;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.ui.dialogs.ActionMessageDialog;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.ixtatia.ldsso.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import unnamed.AnalyticsTracker;
import unnamed.UserPreferences;
import unnamed.LanguageUtils;
import unnamed.OnboardingFlow;
import unnamed.RemoteApi;
import unnamed.PermissionFragment;
import unnamed.PreferencesManager;
import unnamed.TranslationUtils;

public class LoginFragment extends PermissionFragment implements ActionMessageDialog.ActionMessageListener {

    public static final String TAG = "LoginFragment";

    /**
     * The host activity implements this; onLoggedIn calls it, so with a host that does not
     * implement it a successful login changes nothing here.
     */
    public interface LoginCallback {

        void onPrimaryAction();
    }

    /**
     * Left non-private so the generated binding class can assign these directly; they are null
     * before binding and after unbind.
     */
    @BindView(R.id.emailET) protected TextInputEditText emailET;
    @BindView(R.id.passwordET) protected TextInputEditText passwordET;
    @BindView(R.id.emailETInputLayout) protected TextInputLayout emailETInputLayout;
    @BindView(R.id.passwordETInputLayout) protected TextInputLayout passwordETInputLayout;
    @BindView(R.id.contentView) protected View contentView;
    @BindView(R.id.smartReadyToTV) protected TextView smartReadyToTV;

    /**
     * Null while detached or when the host is not a LoginCallback, so every use checks for null
     * first.
     */
    private LoginCallback callback;
    /**
     * Set in initialize; the click and dialog handlers check it for null because they may fire
     * before it is created.
     */
    private OnboardingFlow presenter;

    @Override
    public final int getMaxRetries() {
        return 1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The instanceof guard means a host without the interface leaves callback null instead of
        // causing a ClassCastException.
        if (context instanceof LoginCallback) {
            callback = (LoginCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dropping the reference on detach stops a result that arrives late from calling into an
        // activity that is gone.
        callback = null;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_login;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        // The listener captures initialize's context, so onPreregistered finishes the current
        // activity and then starts RegistrationActivity with that same context.
        presenter = new OnboardingFlow(this, new OnboardingFlow.OnboardingListener() {

            @Override
            public void onLoggedIn() {
                if (callback != null) {
                    callback.onPrimaryAction();
                }
            }

            @Override
            public void onPreregistered() {
                // getActivity() is null once the fragment is detached, so a late preregistration
                // result is ignored.
                if (getActivity() != null) {
                    getActivity().finish();
                    RegistrationActivity.start(context);
                }
            }
        }, requestId);

        highlightAccentText(context);

        // One listener is shared by both fields, so the send key in either field submits the form.
        TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
            return LoginFragment.this.onEditorAction(v, actionId, event);
        };
        // The first four characters of the hint resource are dropped before translation, and
        // onRefresh repeats exactly the same transformation; a resource shorter than four
        // characters would make substring throw.
        emailETInputLayout
                .setHint(TranslationUtils.translateWithAppName(getContext(), getString(R.string.login_email_hint).substring(4)));
        emailET.setOnEditorActionListener(editorActionListener);
        // The keyboard is hidden only when focus leaves this field and the other field does not
        // hold it, so moving between email and password keeps it open.
        emailET.setOnFocusChangeListener((v, hasFocus) -> onEmailFocusChanged(v, hasFocus));
        passwordETInputLayout
                .setHint(TranslationUtils.translateWithAppName(getContext(), getString(R.string.login_password_hint).substring(4)));
        passwordET.setOnEditorActionListener(editorActionListener);
        passwordET.setOnFocusChangeListener((v, hasFocus) -> onPasswordFocusChanged(v, hasFocus));

        // Prefills the saved email; a missing or empty value leaves the field as it was inflated.
        final String appEmail = UserPreferences.getInstance(context).getString("user_preferences.email", null);
        if (!TextUtils.isEmpty(appEmail)) {
            emailET.setText(appEmail);
        }

        AnalyticsTracker.logEvent(getContext(), "login");
    }

    /**
     * Returning true consumes the send action; any other action returns false so the default
     * editor handling still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onActionClicked(v);
            return true;
        }
        return false;
    }

    private void onEmailFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus && passwordET != null && !passwordET.hasFocus()) {
            Utils.hideKeyboard(v);
        }
    }

    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus && emailET != null && !emailET.hasFocus()) {
            Utils.hideKeyboard(v);
        }
    }

    private void highlightAccentText(Context context) {
        // The styled label is built here and set on the bound title view.
        final String firstLine = LanguageUtils.translateResource(context, R.string.login_first_line);
        final String secondLine = LanguageUtils.translateResource(context, R.string.login_second_line);
        // Example: a first line "A" and a second line "B" give "A \nB"; indexOf("B") is 3, so the
        // span below covers characters 3 to 4.
        final String wholeLabel = String.format("%s \n%s", firstLine, secondLine);

        final SpannableString spannable = new SpannableString(wholeLabel);
        final int accentIndex = wholeLabel.indexOf(secondLine);
        if (accentIndex >= 0 && accentIndex + secondLine.length() <= wholeLabel.length()) {
            final int color = ContextCompat.getColor(context, R.color.colorAccent);
            // Only the second line gets the accent colour; the first line keeps the view's default
            // text colour.
            spannable.setSpan(new ForegroundColorSpan(color), accentIndex,
                    accentIndex + secondLine.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        smartReadyToTV.setText(spannable);
    }

    @Override
    public final void onRefresh() {
        // The hints are set on both the edit texts and their input layouts, then the title is
        // rebuilt; all bound views must still be present when this runs.
        emailET.setHint(
                TranslationUtils.translateWithAppName(getContext(), getString(R.string.login_email_hint).substring(4)));
        passwordET.setHint(
                TranslationUtils.translateWithAppName(getContext(), getString(R.string.login_password_hint).substring(4)));
        emailETInputLayout
                .setHint(TranslationUtils.translateWithAppName(getContext(), getString(R.string.login_email_hint).substring(4)));
        passwordETInputLayout
                .setHint(TranslationUtils.translateWithAppName(getContext(), getString(R.string.login_password_hint).substring(4)));
        highlightAccentText(emailET.getContext());
    }

    @OnClick(R.id.forgotPasswordTV)
    void onForgotPasswordClicked(View v) {
        if (Utils.isOnline(v.getContext())) {
            final String baseUrl = PreferencesManager.getInstance(v.getContext()).getConfig().forgotPasswordUrl;
            final String language = Locale.getDefault().getLanguage();
            // The language code of the default locale is appended directly with no separator, so a
            // configured base ending in "/" plus the language "de" gives base + "de".
            final String url = baseUrl + language;
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } else {
            // When offline, an error dialog is shown instead of opening the browser.
            MessageDialog.showMessage(getChildFragmentManager(), getString(R.string.login_message_3));
        }
    }

    @OnClick(R.id.actionButton)
    void onActionClicked(View v) {
        // The checks run in this order: email format, then an empty password, then connectivity.
        // The first one that fails shows its message and returns, so each tap shows at most one
        // dialog.
        if (Utils.isOnline(v.getContext())) {
            String email = emailET.getText().toString();
            String password = passwordET.getText().toString();
            if (presenter != null) {
                Context context = v.getContext();
                // The dialogs use the presenter's fragment's child manager, and the same manager
                // goes to the response handler so its dialogs appear there too.
                FragmentManager fragmentManager = presenter.fragment.getChildFragmentManager();
                if (!Utils.isValidEmail(email)) {
                    MessageDialog.showMessage(fragmentManager, presenter.fragment.getString(R.string.login_message_2));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    MessageDialog.showMessage(fragmentManager, presenter.fragment.getString(R.string.login_message));
                    return;
                }
                if (!Utils.isOnline(context)) {
                    MessageDialog.showMessage(fragmentManager, presenter.fragment.getString(R.string.login_message_3));
                    return;
                }
                // The keyboard is hidden and progress is shown before the login request is sent.
                Utils.hideKeyboard(v);
                ((LoginFragment) presenter.fragment).setProgressVisible(true);
                RemoteApi.login(context, email, password, presenter.requestId,
                        new OnboardingFlow.LoginResponseHandler(presenter, fragmentManager, context));
            }
        } else {
            MessageDialog.showMessage(getChildFragmentManager(), getString(R.string.login_message_3));
        }
    }

    /**
     * ActionMessageDialog's button calls this; the request id goes to the presenter, and the call
     * is ignored if initialize has not run yet.
     */
    @Override
    public final void onActionButtonClicked(int requestId) {
        if (presenter != null) {
            presenter.onRequestResult(requestId);
        }
    }

    @Override
    public final String[] getPermissions() {
        // From Android 10 (API 29) on, background location is a separate permission, so it is
        // requested together with fine location; older releases only request fine location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        } else {
            return new String[] {Manifest.permission.ACCESS_FINE_LOCATION};
        }
    }

    @Override
    public final void showRationale(RationaleListener listener) {
        // The rationale is confirmed at once without showing any UI, but only while the fragment
        // is attached to an activity.
        if (getActivity() != null) {
            listener.onRationaleConfirmed();
        }
    }

    @Override
    public final void onPermissionsDenied() {
        // Denial does not block sign-in: the presenter completes onboarding without the
        // permission.
        if (presenter != null) {
            presenter.completeOnboarding();
        }
    }

    public static LoginFragment newInstance() {
        final LoginFragment fragment = new LoginFragment();
        // An empty argument bundle means getArguments() returns non-null on instances created
        // through this factory.
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
