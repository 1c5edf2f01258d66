/*
 * Runs the multi-step owner registration. The first screen is the welcome fragment, chosen from
 * the access token, the connectivity state and the cached or fetched customer. Fragments then call
 * back through the CompletionListener methods to move through the account, email verification,
 * Ixrerex, pairing, mileage and finishing screens. Each show method first calls showStep to set
 * the step bar and then swapFragment to replace the container. Early screens replace without a
 * back-stack entry, while later ones are pushed so that verifyCredentials can pop back to named
 * entries.
 */
package com.obvetix.readyto;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.legal.LegalOverviewActivity;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.ui.fragments.intro.registration.RegisterStep1WelcomeFragment;
import com.obvetix.readyto.ui.fragments.intro.registration.RegisterStep2AccountFragment;
import com.obvetix.readyto.ui.fragments.intro.registration.RegisterStep3VerifyEmailFragment;
import com.obvetix.readyto.ui.fragments.intro.registration.RegisterStep4IxrerexFragment;
import com.obvetix.readyto.ui.fragments.intro.registration.RegisterStep5AfterIxrerexFragment;

import java.util.Date;

import unnamed.ActionsDialog;
import unnamed.AnalyticsTracker;
import unnamed.BaseRegistrationFragment;
import unnamed.Callback2;
import unnamed.DataLoader;
import unnamed.EmailVerification;
import unnamed.ErrorHandlingActionsDialog;
import androidx.fragment.app.FragmentTransaction;
import unnamed.LanguageUtils;
import unnamed.RegisterFinishingFragment;
import unnamed.RegisterStep6PairingInfoFragment;
import unnamed.RegisterStep7PairingEnterVinFragment;
import unnamed.RegisterStep8MileageFragment;
import unnamed.RegisterStep8PairingFragment;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.VehicleCheckResult;

public class RegistrationActivity extends BaseActivity implements ActionsDialog.Listener,
        BaseRegistrationFragment.CompletionListener {
    @BindView(R.id.infoButton) protected ImageView infoButton;
    @BindView(R.id.stepsContainer) protected View stepsContainer;
    @BindView(R.id.stepIndicator) protected View stepIndicator;
    @BindView(R.id.indicatorIconProfile) protected ImageView indicatorIconProfile;
    @BindView(R.id.indicatorIconIdCard) protected ImageView indicatorIconIdCard;
    @BindView(R.id.indicatorIconCar) protected ImageView indicatorIconCar;
    @BindView(R.id.indicatorIconChecked) protected ImageView indicatorIconChecked;
    @BindView(R.id.faqPage) protected View faqPage;

    /**
     * Built in initContent and reused by resumeFlow, which does nothing while this is still null.
     */
    private DataLoader stepFlow;

    @OnClick(R.id.infoButton) void onInfoClicked() {
        LegalOverviewActivity.start(this);
    }

    private void openIntroScreen() {
        IntroActivity.launchNextScreen(this);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // Created before any welcome screen appears, so a fragment calling resumeFlow finds it
        // set; openIntroScreen is handed over as the loader's callback.
        stepFlow = new DataLoader(this, () -> openIntroScreen(), "registration_activity");
        // Without a stored token or a connection, the welcome screen opens with no customer. Only
        // when both exist is a customer looked up, first in the session cache and then remotely.
        if (RemoteApi.getAccessToken(this) == null || !Utils.isOnline(this)) {
            showWelcome(null);
        } else {
            Customer customer = SessionManager.getInstance(this).getCustomer();
            if (customer != null) {
                showWelcome(customer);
            } else {
                // This fetch is asynchronous, so the welcome screen appears only when the callback
                // fires. Success caches the customer in SessionManager so the next start takes the
                // cached branch; failure falls back to the welcome screen with no customer.
                RemoteApi.fetchCustomer(this,
                        getClass().getSimpleName(),
                        new Callback2<Customer>() {
                            @Override
                            public void onSuccess(Customer customer) {
                                SessionManager.getInstance(RegistrationActivity.this).
                                        setCustomer(customer);
                                showWelcome(customer);
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                showWelcome(null);
                            }
                        });
            }
        }
        // This runs at once rather than after the fetch, so an email-verification link in the
        // launching intent is checked even while the customer request is still pending.
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to an already running instance are checked the same way as the launch
        // intent.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        EmailVerification.checkForEmailVerification(intent, getSupportFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.registration_activity;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegistrationActivity.class));
    }

    @Override
    public void showFragment(Fragment fragment, String tag, boolean clearCurrent) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (clearCurrent) {
            transaction.add(R.id.container, fragment, tag);
            transaction.addToBackStack(tag);
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left,
                    R.anim.slide_out_right, R.anim.slide_in_right);
            transaction.replace(R.id.container, fragment, tag);
            currentFragmentTag = tag;
        }
        transaction.commit();
    }

    /**
     * Always animates and records the tag. clearCurrent only decides whether the transaction goes
     * on the back stack. Steps from Ixrerex on pass true; welcome, account and verify-email pass
     * false.
     */
    private void swapFragment(Fragment fragment, String tag, boolean clearCurrent) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left,
                R.anim.slide_out_right, R.anim.slide_in_right);
        transaction.replace(R.id.container, fragment, tag);
        if (clearCurrent) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
        currentFragmentTag = tag;
    }

    @Override
    public void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    @Override public void onStepChanged(int index) {

    }

    /**
     * Index 0 is the welcome state: the step bar is hidden and the indicator width and icons are
     * left as they are. Any other index animates the indicator, and the icons change only when
     * that animation ends.
     */
    @Override public void showStep(final int index) {
        if (index == 0) {
            setStepsVisible(false);
            setInfoIcon(R.drawable.ic_info_questionmark);
        } else {
            setStepsVisible(true);
            setInfoIcon(R.drawable.ic_info_white);

            // the indicator grows by 80dp per step
            int dp = 80;
            // Example: index 3 on a 2.0 density screen gives 3 * 80 * 2.0 = 480 px; the int cast
            // drops any fraction.
            final int width = (int) ((float) (index * dp) * this.getResources().getDisplayMetrics().density);
            // The animation starts from the currently measured width, so returning to a lower step
            // shrinks the bar, and a bar that has not been measured yet grows from 0.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(stepIndicator.getMeasuredWidth(), width);
            valueAnimator.addUpdateListener(animation ->
                    RegistrationActivity.this.updateIndicatorWidth(animation));
            valueAnimator.addListener(new StepIconAnimationListener(index, indicatorIconProfile,
                    indicatorIconIdCard, indicatorIconCar, indicatorIconChecked)
            );
            // Each step change takes 300 ms, and the icon update waits for it to finish.
            valueAnimator.setDuration(300L);
            valueAnimator.start();
        }
    }

    private void updateIndicatorWidth(ValueAnimator animation) {
        // The animated value is an Integer because the animator was built with ofInt.
        int width = (Integer) animation.getAnimatedValue();

        ViewGroup.LayoutParams lp = stepIndicator.getLayoutParams();
        lp.width = width;
        // Setting the params back is what requests a new layout at this width; changing lp.width
        // alone would not.
        stepIndicator.setLayoutParams(lp);
    }

    /**
     * customer is null when there is no token, no connection, or the fetch failed; the welcome
     * fragment receives it unchanged.
     */
    private void showWelcome(Customer customer) {
        showStep(0);
        // Within this class, this is the only place the FAQ entry is made visible, and later steps
        // do not hide it.
        faqPage.setVisibility(View.VISIBLE);
        swapFragment(RegisterStep1WelcomeFragment.newInstance(customer),
                RegisterStep1WelcomeFragment.TAG, false);
    }

    @Override
    public void showAccountStep() {
        showStep(1);
        swapFragment(RegisterStep2AccountFragment.newInstance(),
                RegisterStep2AccountFragment.TAG, false);
    }

    @Override
    public void showVerifyEmailStep() {
        // The event is logged before the swap. This screen shares step 1 with the account form, so
        // the indicator does not move.
        AnalyticsTracker.logScreen(this, "registration.owner.account.created");
        showStep(1);
        swapFragment(RegisterStep3VerifyEmailFragment.newInstance(),
                RegisterStep3VerifyEmailFragment.TAG, false);
    }

    @Override
    public void showIxrerexStep() {
        // From this step on, swapFragment pushes each screen onto the back stack. That lets Back
        // return to the previous step and lets verifyCredentials pop to entries by tag.
        showStep(2);
        swapFragment(RegisterStep4IxrerexFragment.newInstance(),
                RegisterStep4IxrerexFragment.TAG, true);
    }

    @Override
    public void showAfterIxrerexStep(String firstName, String lastName, Date birthDate,
                                   String street, String city, String zipCode) {
        showStep(2);
        // The fragment receives the birth date already formatted as a string; the analytics event
        // is logged only after the transaction is committed.
        swapFragment(RegisterStep5AfterIxrerexFragment.newInstance(
                firstName, lastName, Utils.formatDateWithPattern(birthDate, "yyyy-MM-dd"),
                street, city, zipCode), RegisterStep5AfterIxrerexFragment.TAG, true);
        AnalyticsTracker.logScreen(this, "registration.owner.ixrerex.finished");
    }

    @Override
    public void showPhoneStep() {
        showStep(3);
        swapFragment(RegisterStep6PairingInfoFragment.newInstance(),
                RegisterStep6PairingInfoFragment.getTAG(), true);
    }

    @Override
    public void showVerifyStep() {
        showStep(3);
        swapFragment(RegisterStep7PairingEnterVinFragment.newInstance(),
                RegisterStep7PairingEnterVinFragment.getTAG(), true);
    }

    @Override
    public void showOptionStep(String vin, String plate, boolean finished) {
        showStep(3);
        // finished selects the mileage screen, otherwise the pairing screen; both receive the VIN
        // and plate and stay at step 3.
        if (finished) {
            swapFragment(RegisterStep8MileageFragment.newInstance(vin, plate),
                    RegisterStep8MileageFragment.getTAG(), true);
        } else {
            swapFragment(RegisterStep8PairingFragment.newInstance(vin, plate),
                    RegisterStep8PairingFragment.getTAG(), true);
        }
    }

    @Override
    public void showFinalStep(String vin, String plate) {
        showStep(4);
        swapFragment(RegisterFinishingFragment.newInstance(vin, plate),
                RegisterFinishingFragment.getTAG(), true);
    }

    /**
     * Fragments request the last step through this listener method, which simply reuses
     * showFinalStep.
     */
    @Override public void onFinalStepRequested(String vin, String plate) {
        showFinalStep(vin, plate);
    }

    @Override public void verifyCredentials(String email, String password) {
        // The remote check is sent with the email and tagged with this class's name; its result
        // decides which back-stack entry the user lands on.
        RemoteApi.checkVehicle(RegistrationActivity.this, email,
                RegistrationActivity.class.getName(), new Callback2<VehicleCheckResult>() {
                    @Override
                    public void onSuccess(VehicleCheckResult result) {
                        // If the vehicle is paired and no mileage screen exists yet, the code pops
                        // everything above the VIN-entry entry (flag 0 keeps that entry) and
                        // pushes a mileage screen built from the email and password. If a mileage
                        // screen already exists, it pops back to it instead of creating a second
                        // one.
                        if (result.paired) {
                            if (getSupportFragmentManager().findFragmentByTag(RegisterStep8MileageFragment.getTAG()) == null) {
                                getSupportFragmentManager().popBackStack(RegisterStep7PairingEnterVinFragment.getTAG(), 0);
                                swapFragment(RegisterStep8MileageFragment.newInstance(email, password),
                                        RegisterStep8MileageFragment.getTAG(), true);
                            } else {
                                getSupportFragmentManager().popBackStack(RegisterStep8MileageFragment.getTAG(), 0);
                            }
                        } else {
                            // If the vehicle is not paired, the code returns to the VIN-entry
                            // screen, discarding every screen pushed after it.
                            getSupportFragmentManager().popBackStack(RegisterStep7PairingEnterVinFragment.getTAG(), 0);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Every failure shows the same authentication-failed dialog, and the
                        // current step stays unchanged.
                        ErrorHandlingActionsDialog.showDefault(getSupportFragmentManager(),
                                R.string.MESSAGE_AUTHENTICATION_FAILED);
                    }
                });
    }

    @Override
    public void resumeFlow() {
        if (stepFlow != null) {
            // The loader receives this activity as its context each time a fragment asks to
            // resume.
            stepFlow.load(RegistrationActivity.this);
        }
    }

    private void setStepsVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the step bar takes no space on the welcome screen.
        stepsContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setInfoIcon(int resId) {
        infoButton.setImageResource(resId);
    }

    @Override
    public void onDialogPrimaryClick(int button) {
        // Only button 1 is handled. It opens the dialer with the translated support number filled
        // in as a tel: URI; ACTION_DIAL does not place the call itself. Other button values are
        // ignored.
        if (button == 1) {
            String number = LanguageUtils.translateResource(this, R.string.SUPPORT_PHONE_NUMBER);
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            dialIntent.setData(Uri.parse(String.format("tel:%s", number)));
            startActivity(dialIntent);
        }
    }

    @OnClick(R.id.faqPage)
    protected void openFAQ() {
        startActivity(new Intent(this, FaqActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This only delegates; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Colors the step icons once the indicator animation ends. Every icon up to the given step
     * turns green and the rest keep their default look, with the checked icon staying white until
     * step 4. A step outside 1 to 4 changes nothing.
     */
    static final class StepIconAnimationListener implements Animator.AnimatorListener {
        private final int step;
        private final ImageView profileIcon;
        private final ImageView idCardIcon;
        private final ImageView carIcon;
        private final ImageView checkedIcon;

        private StepIconAnimationListener(int step, ImageView profileIcon, ImageView idCardIcon,
                                          ImageView carIcon, ImageView checkedIcon) {
            this.step = step;
            this.profileIcon = profileIcon;
            this.idCardIcon = idCardIcon;
            this.carIcon = carIcon;
            this.checkedIcon = checkedIcon;
        }

        /**
         * Example: step 2 gives a green profile icon and ID card, a plain car and a white check.
         */
        public void onAnimationEnd(Animator animation) {
            switch (this.step) {
                case 1:
                    profileIcon.setImageResource(R.drawable.ic_step_profile_green);
                    idCardIcon.setImageResource(R.drawable.ic_step_id_card);
                    carIcon.setImageResource(R.drawable.ic_step_car);
                    checkedIcon.setImageResource(R.drawable.ic_step_checked_white);
                    break;
                case 2:
                    profileIcon.setImageResource(R.drawable.ic_step_profile_green);
                    idCardIcon.setImageResource(R.drawable.ic_step_id_card_green);
                    carIcon.setImageResource(R.drawable.ic_step_car);
                    checkedIcon.setImageResource(R.drawable.ic_step_checked_white);
                    break;
                case 3:
                    profileIcon.setImageResource(R.drawable.ic_step_profile_green);
                    idCardIcon.setImageResource(R.drawable.ic_step_id_card_green);
                    carIcon.setImageResource(R.drawable.ic_step_car_green);
                    checkedIcon.setImageResource(R.drawable.ic_step_checked_white);
                    break;
                case 4:
                    profileIcon.setImageResource(R.drawable.ic_step_profile_green);
                    idCardIcon.setImageResource(R.drawable.ic_step_id_card_green);
                    carIcon.setImageResource(R.drawable.ic_step_car_green);
                    checkedIcon.setImageResource(R.drawable.ic_step_checked_green);
                    break;
            }
        }

        /**
         * Cancel, repeat and start need no action, since the icons change only in onAnimationEnd.
         */
        public void onAnimationCancel(Animator animation) {

        }

        public void onAnimationRepeat(Animator animation) {

        }

        public void onAnimationStart(Animator animation) {

        }
    }
}
