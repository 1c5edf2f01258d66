/*
 * Shows the first registration screen, and for a customer who has already started registering, a
 * three-icon progress view driven by the Ixrerex verification fetched from the server. newInstance
 * stores the customer as JSON in the arguments, and initialize reads it back to choose one of two
 * layouts. With no customer it shows a welcome layout. With a customer it shows a progress layout,
 * calls RemoteApi.getIxrerexVerification, and sets the icons, body text and currentStep in the
 * callback. joinNow reads currentStep to send the register button to the listener's next screen,
 * while back and logout both restart IntroActivity in a cleared task.
 */
package com.obvetix.readyto.ui.fragments.intro.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.IntroActivity;
import com.obvetix.readyto.R;
import unnamed.JsonConfig;
import com.obvetix.readyto.ReadyToApp;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.models.ixrerex.IxrerexVerification;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.Calendar;
import java.util.Date;

import unnamed.UserPreferences;
import unnamed.BaseRegistrationFragment;
import unnamed.Callback2;
import unnamed.DocumentRejectionReason;
import unnamed.LanguageUtils;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.VerificationStatus;

/**
 * First step in registration process. Shows welcome text and checkpoints for the next steps.
 * If accessed from log in, it shows the progress of registration and repeat Ixrerex KYC process
 * if user's verification failed.
 */
public class RegisterStep1WelcomeFragment extends BaseRegistrationFragment {

    public static final String TAG = "RegisterStep1WelcomeFragment";
    /**
     * The bound fields below are filled by RegisterStep1WelcomeFragment_ViewBinding from these
     * layout ids and set back to null on unbind, so they are only usable between binding and
     * unbinding.
     */
    @BindView(R.id.title_text)
    protected CustomTextView titleText;
    @BindView(R.id.body_text)
    protected CustomTextView bodyText;
    @BindView(R.id.step1)
    protected ImageView step1;
    @BindView(R.id.step2)
    protected ImageView step2;
    @BindView(R.id.step3)
    protected ImageView step3;
    @BindView(R.id.container_steps)
    protected View containerSteps;
    @BindView(R.id.button_register)
    protected CustomButton buttonRegister;
    @BindView(R.id.button_back)
    protected CustomTextView buttonBack;
    @BindView(R.id.button_logout)
    protected CustomTextView buttonLogout;

    /**
     * Decides where the register button leads. It stays WELCOME until showStep or a blocked branch
     * changes it. So a tap before the verification reply arrives, after a failed call, or for a
     * customer not in PREREGISTERED state takes the WELCOME route.
     */
    private RegistrationStep currentStep = RegistrationStep.WELCOME;

    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so state
     * must travel in the arguments set by newInstance.
     */
    public RegisterStep1WelcomeFragment() {
    }

    /**
     * A null customer is stored as a null string, which Gson reads back as null in initialize, so
     * that case selects the welcome layout.
     */
    public static RegisterStep1WelcomeFragment newInstance(Customer customer) {
        RegisterStep1WelcomeFragment fragment = new RegisterStep1WelcomeFragment();
        Bundle args = new Bundle();
        // Customer is a plain model, so it travels through the arguments as JSON.
        args.putString("KEY_CUSTOMER", customer != null ? JsonConfig.getInstance().gson.toJson(customer) : null);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initialize(final Context context, Bundle savedInstanceState) {
        super.initialize(context, savedInstanceState);

        if (listener != null) {
            listener.showStep(0);
        }

        // Without arguments, as when built with the bare constructor, neither layout branch runs
        // and the views keep their layout defaults.
        if (getArguments() != null) {
            final Customer customer = JsonConfig.getInstance().gson.fromJson(getArguments().getString("KEY_CUSTOMER"), Customer.class);
            if (customer == null) {
                titleText.setText(R.string.registration_intro_title);
                containerSteps.setBackgroundResource(R.drawable.bg_steps_welcome);
                // Converts 5 dp to pixels; on a density of 1.5 this is 7.5, which the cast
                // truncates to 7 px.
                int padding = (int) (5 * getResources().getDisplayMetrics().density);
                containerSteps.setPadding(0, 0, 0, padding);
                // The cast requires the container's parent to be a LinearLayout; any other
                // parent's params would throw ClassCastException here.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) containerSteps.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                containerSteps.setLayoutParams(params);


                buttonBack.setVisibility(View.VISIBLE);
                buttonLogout.setVisibility(View.GONE);
                // Passes zero image ids and the WELCOME step, and replaces the button label with
                // register_step1_welcome_text.
                showStep(context, 0, 0, 0,
                        R.string.registration_step_welcome_body, R.string.register_step1_welcome_text, null, RegistrationStep.WELCOME);
            } else {
                SessionManager.getInstance(context).accessToken = customer.country;
                titleText.setText(R.string.registration_steps_title);
                containerSteps.setBackgroundResource(R.drawable.bg_steps_progress);
                // Gives 24 dp bottom padding and 12 dp side margins; on density 2.0 these become
                // 48 px and 24 px.
                int paddingBottom = (int) (24 * getResources().getDisplayMetrics().density);
                containerSteps.setPadding(0, 0, 0, paddingBottom);
                int marginLeft = (int) (12 * getResources().getDisplayMetrics().density);
                int marginRight = (int) (12 * getResources().getDisplayMetrics().density);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) containerSteps.getLayoutParams();
                params.setMargins(marginLeft, 0, marginRight, 0);
                containerSteps.setLayoutParams(params);

                buttonBack.setVisibility(View.GONE);
                buttonLogout.setVisibility(View.VISIBLE);

                // The progress indicator stays visible until either callback runs, and each
                // callback hides it first.
                setProgressVisible(true);
                RemoteApi.getIxrerexVerification(context, getCustomerReference(), new Callback2<IxrerexVerification>() {
                    @Override
                    public final void onSuccess(IxrerexVerification ixrerexVerification) {
                        setProgressVisible(false);
                        // Only a customer in PREREGISTERED state gets step content. For any other
                        // state the callback just hides progress and leaves currentStep at
                        // WELCOME.
                        if (customer.lifecycleState.equals(Customer.LifecycleState.PREREGISTERED)) {
                            // The email flag only changes step1's image and some body texts. The
                            // Ixrerex state chooses the action.
                            if (customer.emailVerified) {
                                if (ixrerexVerification.verificationState.equals(VerificationStatus.UNVERIFIED)) {
                                    showStep(context, R.drawable.ic_step_done, R.drawable.ic_step_open, R.drawable.ic_step_open,
                                            R.string.registration_step_id_check_body, null, null, RegistrationStep.IXREREX_VERIFICATION);
                                } else if (ixrerexVerification.verificationState.equals(VerificationStatus.REJECTED)) {
                                    // A rejection whose block has no end time, or whose end time
                                    // has passed, allows a new Ixrerex attempt and shows the reject
                                    // reason.
                                    if (ixrerexVerification.blockedUntil == null || ixrerexVerification.blockedUntil.before(Calendar.getInstance().getTime())) {
                                        // The block has no end time or has expired, so a new
                                        // attempt is allowed: step2 shows the blocked icon and the
                                        // translated reason is appended under the body text.
                                        showStep(context, R.drawable.ic_step_done, R.drawable.ic_step_blocked, R.drawable.ic_step_open,
                                                R.string.registration_step_id_check_body, null, ixrerexVerification.rejectReason, RegistrationStep.IXREREX_VERIFICATION);
                                    } else {
                                        // The block is still in force. Texts are built inline
                                        // instead of through showStep: the translated reason and a
                                        // space, then register_step1_welcome_text_2 with the end
                                        // time formatted as weekday name, day.month.year and
                                        // 24-hour time. The disabled button keeps joinNow from
                                        // firing.
                                        step1.setImageResource(R.drawable.ic_step_done);
                                        step2.setImageResource(R.drawable.ic_step_blocked);
                                        step3.setImageResource(R.drawable.ic_step_open);
                                        String rejectReason = "";
                                        if (ixrerexVerification.rejectReason != null) {
                                            rejectReason = getIxrerexStatusText(ixrerexVerification.rejectReason) + " ";
                                        }
                                        String text = rejectReason + String.format(LanguageUtils.translateResource(context, R.string.register_step1_welcome_text_2), Utils.formatDateWithPattern(ixrerexVerification.blockedUntil, "EEEE, dd.MM.yyyy HH:mm"));
                                        bodyText.setText(text);
                                        currentStep = RegistrationStep.BLOCKED;
                                        buttonRegister.setEnabled(false);
                                    }
                                } else if (ixrerexVerification.verificationState.equals(VerificationStatus.BLOCKED)) {
                                    // BLOCKED is handled the same way as REJECTED: an open-ended
                                    // or expired block allows a new attempt, and a block still in
                                    // force shows its end time and disables the button.
                                    if (ixrerexVerification.blockedUntil == null || ixrerexVerification.blockedUntil.before(Calendar.getInstance().getTime())) {
                                        showStep(context, R.drawable.ic_step_done, R.drawable.ic_step_blocked, R.drawable.ic_step_open,
                                                R.string.registration_step_id_check_body, null, ixrerexVerification.rejectReason, RegistrationStep.IXREREX_VERIFICATION);

                                    } else {
                                        step1.setImageResource(R.drawable.ic_step_done);
                                        step2.setImageResource(R.drawable.ic_step_blocked);
                                        step3.setImageResource(R.drawable.ic_step_open);
                                        String rejectReason = "";
                                        if (ixrerexVerification.rejectReason != null) {
                                            rejectReason = getIxrerexStatusText(ixrerexVerification.rejectReason) + " ";
                                        }
                                        String text = rejectReason + String.format(LanguageUtils.translateResource(context, R.string.register_step1_welcome_text_2), Utils.formatDateWithPattern(ixrerexVerification.blockedUntil, "EEEE, dd.MM.yyyy HH:mm"));
                                        bodyText.setText(text);
                                        currentStep = RegistrationStep.BLOCKED;
                                        buttonRegister.setEnabled(false);
                                    }
                                } else if (ixrerexVerification.verificationState.equals(VerificationStatus.VERIFIED)) {
                                    // VERIFIED: an empty first or last name sends the button to
                                    // data entry. Otherwise step2 is shown done and the next stop
                                    // is phone pairing.
                                    if (TextUtils.isEmpty(customer.firstName) || TextUtils.isEmpty(customer.lastName)) {
                                        showStep(context, R.drawable.ic_step_done, R.drawable.ic_step_current, R.drawable.ic_step_open,
                                                R.string.registration_step_data_body, null, null, RegistrationStep.VERIFY_DATA);
                                    } else {
                                        showStep(context, R.drawable.ic_step_done, R.drawable.ic_step_done, R.drawable.ic_step_open,
                                                R.string.registration_step_pairing_body, null, null, RegistrationStep.PAIRING);
                                    }
                                } else if (ixrerexVerification.verificationState.equals(VerificationStatus.PENDING)) {
                                    // PENDING makes the same name check as VERIFIED, but step2 is
                                    // shown open or current instead of done.
                                    if (TextUtils.isEmpty(customer.firstName) || TextUtils.isEmpty(customer.lastName)) {
                                        showStep(context, R.drawable.ic_step_done, R.drawable.ic_step_open, R.drawable.ic_step_open,
                                                R.string.registration_step_data_body, null, null, RegistrationStep.VERIFY_DATA);
                                    } else {
                                        showStep(context, R.drawable.ic_step_done, R.drawable.ic_step_current, R.drawable.ic_step_open,
                                                R.string.registration_step_pairing_body, null, null, RegistrationStep.PAIRING);
                                    }
                                }
                            } else {
                                // Email not verified: step1 is marked current in every branch, and
                                // the Ixrerex states otherwise map as in the verified branch.
                                if (ixrerexVerification.verificationState.equals(VerificationStatus.UNVERIFIED)) {
                                    showStep(context, R.drawable.ic_step_current, R.drawable.ic_step_open, R.drawable.ic_step_open,
                                            R.string.registration_step_id_check_retry_body, null, null, RegistrationStep.IXREREX_VERIFICATION);
                                } else if (ixrerexVerification.verificationState.equals(VerificationStatus.REJECTED)) {
                                    showStep(context, R.drawable.ic_step_current, R.drawable.ic_step_blocked, R.drawable.ic_step_open,
                                            R.string.registration_step_id_check_retry_body, null, ixrerexVerification.rejectReason, RegistrationStep.IXREREX_VERIFICATION);
                                } else if (ixrerexVerification.verificationState.equals(VerificationStatus.VERIFIED)) {
                                    if (TextUtils.isEmpty(customer.firstName) || TextUtils.isEmpty(customer.lastName)) {
                                        showStep(context, R.drawable.ic_step_current, R.drawable.ic_step_open, R.drawable.ic_step_open,
                                                R.string.registration_step_data_missing_body, null, null, RegistrationStep.VERIFY_DATA);
                                    } else {
                                        showStep(context, R.drawable.ic_step_current, R.drawable.ic_step_done, R.drawable.ic_step_open,
                                                R.string.registration_step_data_missing_body, null, null, RegistrationStep.PAIRING);
                                    }
                                } else if (ixrerexVerification.verificationState.equals(VerificationStatus.PENDING)) {
                                    if (TextUtils.isEmpty(customer.firstName) || TextUtils.isEmpty(customer.lastName)) {
                                        showStep(context, R.drawable.ic_step_current, R.drawable.ic_step_open, R.drawable.ic_step_open,
                                                R.string.registration_step_data_body, null, null, RegistrationStep.VERIFY_DATA);
                                    } else {
                                        showStep(context, R.drawable.ic_step_current, R.drawable.ic_step_current, R.drawable.ic_step_open,
                                                R.string.registration_step_pairing_body, null, null, RegistrationStep.PAIRING);
                                    }
                                } else if (ixrerexVerification.verificationState.equals(VerificationStatus.BLOCKED)) {
                                    // Unlike the email-verified branch, blockedUntil is not
                                    // compared with the current time here, so this state always
                                    // disables the button.
                                    step1.setImageResource(R.drawable.ic_step_current);
                                    step2.setImageResource(R.drawable.ic_step_blocked);
                                    step3.setImageResource(R.drawable.ic_step_open);
                                    String rejectReason = "";
                                    if (ixrerexVerification.rejectReason != null) {
                                        rejectReason = getIxrerexStatusText(ixrerexVerification.rejectReason) + " ";
                                    }
                                    String text = rejectReason + String.format(LanguageUtils.translateResource(context, R.string.register_step1_welcome_text_2), Utils.formatDateWithPattern(ixrerexVerification.blockedUntil, "EEEE, dd.MM.yyyy HH:mm"));
                                    bodyText.setText(text);
                                    currentStep = RegistrationStep.BLOCKED;
                                    buttonRegister.setEnabled(false);
                                }
                            }
                        }

                    }

                    @Override
                    public final void onFailure(Throwable throwable) {
                        setProgressVisible(false);
                        // Shows the throwable's message in a dialog. currentStep stays WELCOME, so
                        // the register button then leads to the account step.
                        MessageDialog.showMessage(getChildFragmentManager(), throwable.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Applies one screen state: three step icons, the body text, an optional button label and
     * currentStep. With a reject reason, the body becomes the translated body string, a newline,
     * then the translated reason. Without one, the resource id is set directly. A null buttonText
     * keeps the current label.
     */
    private void showStep(Context context, int imageId1, int imageId2, int imageId3, int bodyText, Integer buttonText,
                          DocumentRejectionReason rejectReason, RegistrationStep currentStep) {

        step1.setImageResource(imageId1);
        step2.setImageResource(imageId2);
        step3.setImageResource(imageId3);
        if (rejectReason != null) {
            this.bodyText.setText(String.format("%s\n%s", LanguageUtils.translateResource(context, bodyText), getIxrerexStatusText(rejectReason)));
        } else {
            this.bodyText.setText(bodyText);
        }
        if (buttonText != null) {
            this.buttonRegister.setText(buttonText);
        }
        this.currentStep = currentStep;
        // This only disables the button; nothing in this class re-enables it, so a disable
        // persists for the fragment's lifetime.
        if (currentStep.equals(RegistrationStep.BLOCKED)) {
            buttonRegister.setEnabled(false);
        }
    }

    /**
     * Returns the translated text for a rejection reason, looked up by a key built from the enum
     * constant.
     */
    private String getIxrerexStatusText(DocumentRejectionReason rejectReason) {
        // The translation key is "ixrerex_" followed by the reason's toString(). Renaming an enum
        // constant needs a matching key.
        String ixrerexStatus = String.format("ixrerex_%s", rejectReason.toString());
        // Uses the fragment's current context rather than the one passed to initialize.
        return LanguageUtils.translate(getContext(), ixrerexStatus);
    }

    /**
     * Offline, the button shows login_message_3 and does not advance. Online, each currentStep
     * maps to one listener screen. BLOCKED has no case and does nothing, and neither does a null
     * listener.
     */
    @OnClick(R.id.button_register)
    void joinNow(View v) {
        if (Utils.isOnline(v.getContext())) {
            if (listener != null) {
                switch (currentStep) {
                    case WELCOME:
                        listener.showAccountStep();
                        break;
                    case IXREREX_VERIFICATION:
                        listener.showIxrerexStep();
                        break;
                    case VERIFY_DATA:
                        listener.showAfterIxrerexStep("", "", new Date(), "", "", "");
                        break;
                    case PAIRING:
                        listener.showPhoneStep();
                        break;
                }
            }
        } else {
            MessageDialog.showMessage(getChildFragmentManager(), getString(R.string.login_message_3));
        }
    }

    /**
     * Returns to the intro without clearing any session data, unlike logOut.
     */
    @OnClick(R.id.button_back)
    void goBackToLogin(View v) {
        openIntro(v);
    }

    /**
     * Clears the remote session state, resets the app framework instance, and wipes the stored
     * preferences and session before reopening the intro, so the new IntroActivity starts without
     * a logged-in session.
     */
    @OnClick(R.id.button_logout)
    void logOut(View v) {
        RemoteApi.clearSessionState(v.getContext());
        ReadyToApp.getFrameworkInstance().reset();
        UserPreferences.getInstance(v.getContext()).clearSession();
        SessionManager.getInstance(v.getContext()).clearSession();
        openIntro(v);
    }

    private void openIntro(View v) {
        Intent i = new Intent(v.getContext(), IntroActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task before
        // IntroActivity starts, so back cannot return to this screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_register_step1_welcome;
    }

    /**
     * States that joinNow routes on. BLOCKED is set only by the branches that also disable the
     * register button.
     */
    public enum RegistrationStep {
        WELCOME,
        IXREREX_VERIFICATION,
        VERIFY_DATA,
        PAIRING,
        BLOCKED
    }
}
