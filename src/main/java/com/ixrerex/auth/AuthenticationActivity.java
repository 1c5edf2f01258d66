/*
 * Hosts the authentication flow as a stack of fragments and forwards its lifecycle to an
 * AuthenticationController, which the constructor creates and registers this activity with.
 * startFragment and closeFragment push and pop fragments under finishLock, keeping the backStack
 * list and the FragmentManager in step, and the list is saved to and rebuilt from the
 * instance-state bundle. Back and home presses go first to the fragment callback that is
 * registered, if any. Otherwise back pops a fragment or ends the flow, and home ends the flow.
 * Ending goes through the controller's finishSDK, which calls this class's finishSDK to set the
 * result and finish. Toolbar alpha animations are queued so that only one runs at a time.
 */
package com.ixrerex.auth;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixrerex.MobileActivity;
import com.ixrerex.MobileController;
import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.analytics.UserAction;
import com.ixrerex.auth.enums.AuthErrorCase;
import com.ixrerex.auth.fragment.AuthenticationFragment;
import com.ixrerex.auth.models.AuthSettingsModel;
import com.ixrerex.auth.view.fragment.IAuthActivityCallback;
import com.ixrerex.auth.view.fragment.IAuthFragmentCallback;
import com.ixrerex.commons.log.Log;
import com.ixrerex.commons.utils.DeviceRotationManager;
import com.ixrerex.commons.view.CompatibilityLayer;
import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.exception.IxrerexError;
import com.ixrerex.sdk.models.CredentialsModel;
import com.ixrerex.sdk.view.fragment.IBaseActivityCallback;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AuthenticationActivity extends MobileActivity implements MobileController.ControllerInterface, IAuthFragmentCallback {

    /**
     * Guards fragment transactions and finishing together: once finishSDK has called finish inside
     * this lock, later transitions see isFinishing and return without touching the stack.
     */
    private final Object finishLock = new Object();

    private Toolbar toolbar;
    /**
     * Fragments currently added to the container, oldest first; the last entry is the visible one
     * and the earlier ones are hidden, and its size decides whether back pops a fragment or
     * cancels the flow.
     */
    private ArrayList<Fragment> backStack = null;
    /**
     * Set by a fragment through registerActivityCallback and cleared by every transition, so a
     * press made during a transition is not handed to the fragment that is leaving.
     */
    private IBaseActivityCallback activityCallback = null;

    private final Object animatorSetLock = new Object();
    /**
     * Queue of pending toolbar animations, guarded by animatorSetLock; the set at index 0 is the
     * one currently running.
     */
    private ArrayList<AnimatorSet> animatorSetList;

    /**
     * Stays null until isRunningTest first checks the classpath, then holds the cached answer.
     */
    private AtomicBoolean isRunningTest;

    private AuthenticationController authenticationController;

    /**
     * The controller is built here rather than in onCreate and gets this activity as its
     * interface, so its finishSDK can call back into finishSDK below.
     */
    public AuthenticationActivity() {
        this.backStack = new ArrayList<>();

        authenticationController = new AuthenticationController();
        authenticationController.setInterface(this);
        animatorSetList = new ArrayList<>();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the activity open when the user touches outside its window, as can happen with a
        // dialog-style theme.
        setFinishOnTouchOutside(false);

        // Outside debug builds, FLAG_SECURE blocks screenshots and hides the window contents from
        // the recent-apps preview and non-secure displays.
        if(!isDebug()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_authentication);

        // The last argument marks a fresh start; only then does the controller log launch
        // parameters or finish at once when credentials are null.
        authenticationController.create(this, this, getCredentialsModel(), savedInstanceState == null);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // A fresh start pushes the first fragment with animation ids 0, meaning no animation;
        // after recreation only backStack is rebuilt, from the indexed keys written by
        // onSaveInstanceState.
        if(savedInstanceState == null) {
            startFragment(new AuthenticationFragment(), false, 0, 0);
        } else {
            // A missing count reads as 0 and leaves the stack empty; for a count of 3 the keys
            // FragmentBackstack0 to FragmentBackstack2 are read in order, oldest first.
            final int count = savedInstanceState.getInt("FragmentBackstackCount", 0);

            for (int i = 0; i < count; i++) {
                final Fragment fragment = getSupportFragmentManager().getFragment(savedInstanceState, String.format("FragmentBackstack%d", i));
                backStack.add(fragment);
            }
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeActionContentDescription(getString(R.string.ixrerex_accessibility_quit_scan));

            // Resolves the theme's colorControlNormal so the close icon gets the same tint as
            // other toolbar controls.
            final TypedValue typedValue = new TypedValue();
            final Resources.Theme theme = getTheme();
            theme.resolveAttribute(R.attr.colorControlNormal, typedValue, true);

            // The clear icon replaces the up arrow, because pressing home ends the whole flow in
            // onOptionsItemSelected instead of going back one step.
            final Drawable exitDrawable = CompatibilityLayer.getDrawable(getResources(), R.drawable.ixrerex_ic_clear);
            exitDrawable.setColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(exitDrawable);
        }
    }

    /**
     * Each lifecycle callback first calls the superclass, then the matching controller method.
     */
    @Override
    public final void onStart() {
        super.onStart();
        authenticationController.start();
    }

    @Override
    public final void onResume() {
        super.onResume();
        authenticationController.resume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        authenticationController.pause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        authenticationController.stop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        authenticationController.destroy();
    }

    @Override
    public final void onSaveInstanceState(@Nullable Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the stack size, then each fragment under an index key, so that onCreate can
        // restore the same order.
        if(outState != null) {
            outState.putInt("FragmentBackstackCount", backStack.size());

            // store all fragments
            for (int i = 0; i < backStack.size(); i++) {
                getSupportFragmentManager().putFragment(outState, String.format("FragmentBackstack%d", i), backStack.get(i));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The back press is logged before anything else, even when a fragment then consumes it.
        IxrerexAnalytics.add(MobileEvents.userAction(IxrerexAnalytics.getSessionId(), null, UserAction.BACK));

        // intercept back button ?
        boolean handled = (activityCallback == null) || !activityCallback.onBackButtonPressed();
        if(handled) {
            // finish sdk if last fragment
            if(backStack.size() > 1) {
                closeFragment(0, R.animator.auth_fade_out);
            } else {
                cancel(new IxrerexError(AuthErrorCase.CANCEL_TYPE_USER));
            }
        }
    }

    /**
     * Reads the scan reference from the stored AuthSettingsModel, or uses null when nothing is
     * stored. It passes the error's code and localized message to the controller, which cleans up
     * and then calls finishSDK here.
     */
    public final void cancel(IxrerexError ixrerexError) {
        AuthSettingsModel authSettingsModel = DataAccess.load(this, AuthSettingsModel.class);
        String scanReference = authSettingsModel != null ? authSettingsModel.getScanReference() : null;
        authenticationController.finishSDK(this,
                new CloseSdkIntent(ixrerexError.getErrorCode(), ixrerexError.getLocalizedError(this), scanReference));
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // intercept back button ?
            boolean handled = (activityCallback != null) && activityCallback.onHomeButtonPressed();

            if(!handled) {
                IxrerexAnalytics.add(MobileEvents.userAction(IxrerexAnalytics.getSessionId(), null, UserAction.CLOSE));
                AuthSettingsModel authSettingsModel = DataAccess.load(this, AuthSettingsModel.class);
                String scanReference = authSettingsModel != null ? authSettingsModel.getScanReference() : null;
                IxrerexError ixrerexError = new IxrerexError(AuthErrorCase.CANCEL_TYPE_USER);
                authenticationController.finishSDK(this,
                        new CloseSdkIntent(ixrerexError.getErrorCode(), ixrerexError.getLocalizedError(this), scanReference));
            }
            // Home is always reported as handled; every other item returns false so the default
            // handling applies.
            return true;
        }

        return false;
    }

    @Override
    public final void registerActivityCallback(IAuthActivityCallback authActivityCallback) {
        this.activityCallback = authActivityCallback;
    }

    @Override
    public final CredentialsModel getCredentials() {
        return super.getCredentialsModel();
    }

    /**
     * Pushes fragment as the new top. When first is true, the current top is removed from both the
     * container and backStack, so back will not return to it; otherwise it is only hidden. A null
     * fragment just hides or removes the current top, and nothing happens once the activity is
     * finishing.
     */
    @Override
    public final void startFragment(final Fragment fragment, final boolean first, final int animationInID, final int animationOutID) {
        synchronized (finishLock) {
            if (isFinishing()) {
                return;
            }

            // (re)set callback while transitioning
            activityCallback = null;

            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(animationInID, animationOutID);

            // hide current fragment, or remove it when it is replaced
            if (backStack.size() > 0) {
                final Fragment previous = backStack.get(backStack.size() - 1);
                // drop the current fragment from the back stack when it is replaced
                if (first) {
                    backStack.remove(previous);
                    transaction.remove(previous);
                } else {
                    transaction.hide(previous);
                }
            }

            // show next fragment
            if (fragment != null) {
                transaction.add(R.id.fragment_container, fragment);
                backStack.add(fragment);
            }
            // commitAllowingStateLoss() also runs after state has been saved, so backStack and the
            // FragmentManager stay in step. Any IllegalStateException is logged.
            try {
                transaction.commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                Log.printStackTrace(e);
            }
        }
    }

    /**
     * Pops the top fragment from the container and backStack and shows the fragment below it, if
     * any: [A, B] becomes [A] with A shown, and [A] becomes an empty container. The callback is
     * cleared even when the method then returns early on finishing or an empty stack.
     */
    @Override
    public final void closeFragment(final int animationInID, final int animationOutID) {
        synchronized (finishLock) {
            // (re)set callback while transitioning
            activityCallback = null;

            if (isFinishing()) {
                return;
            }

            if (backStack.size() == 0) {
                return;
            }

            final Fragment current = backStack.get(backStack.size() - 1);

            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(animationInID, animationOutID);
            transaction.remove(current);
            backStack.remove(current);

            if (backStack.size() > 0) {
                final Fragment next = backStack.get(backStack.size() - 1);
                transaction.show(next);
            }
            try {
                transaction.commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                Log.printStackTrace(e);
            }
        }
    }

    @Override
    public final DeviceRotationManager getRotationManager() {
        return authenticationController.getRotationManager();
    }

    /**
     * Fades the toolbar alpha over 150 ms, from 0.5 to 1 when in is true and from 1 to 0.5
     * otherwise; onStart and onEnd run only when needs_callback is true.
     */
    @Override
    public final void animateActionbar(final boolean in, final boolean needs_callback, final View layCamera, final Runnable onStart, final Runnable onEnd) {
        final AnimatorSet set = new AnimatorSet();

        final ObjectAnimator animToolbar = ObjectAnimator.ofFloat(toolbar, "alpha", in ? 0.5f : 1f, in ? 1f : 0.5f);
        animToolbar.setDuration(150);
        animToolbar.setInterpolator(new AccelerateDecelerateInterpolator());
        set.play(animToolbar);

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (needs_callback && onStart != null) {
                    onStart.run();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (needs_callback && onEnd != null) {
                    onEnd.run();
                }
                // The set that just ended sits at index 0; removing it and starting the new head
                // plays queued animations one after another, in the order they were requested.
                synchronized (animatorSetLock) {
                    animatorSetList.remove(0);
                    if (animatorSetList.size() != 0) {
                        animatorSetList.get(0).start();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled set is dropped the same way, so the queue moves on to the next
                // animation.
                synchronized (animatorSetLock) {
                    animatorSetList.remove(0);
                    if (animatorSetList.size() != 0) {
                        animatorSetList.get(0).start();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // A new set starts at once only when the queue was empty; otherwise the set ahead of it
        // starts it when it ends.
        synchronized (animatorSetLock) {
            animatorSetList.add(set);
            if (animatorSetList.size() == 1) {
                animatorSetList.get(0).start();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resolves the string resource and sets it as the content description of the fragment
     * container, the single place that UI automation reads.
     */
    @Override
    public final void setUiAutomationId(int resId) {
        setUiAutomationString(getResources().getString(resId));
    }

    @Override
    public final void setUiAutomationString(String uiAutomationId) {
        findViewById(R.id.fragment_container).setContentDescription(uiAutomationId);
    }

    /**
     * Called by the controller after its cleanup. The result code moves from the
     * com.ixrerex.auth.RESULT extra, which defaults to RESULT_CANCELED, into setResult and is
     * removed, so the caller receives only the remaining extras and a cleared action.
     */
    @Override
    public final void finishSDK(Intent intent) {
        synchronized(this.finishLock) {
            intent.setAction("");

            final int result = intent.getIntExtra("com.ixrerex.auth.RESULT", RESULT_CANCELED);
            intent.removeExtra("com.ixrerex.auth.RESULT");
            this.setResult(result, intent);
            finish();
        }
    }

    /**
     * Looks up the Espresso class once; whether it loads decides the cached answer reused by later
     * calls.
     */
    @Override
    public final boolean isRunningTest() {
        if(isRunningTest == null) {
            boolean istest;
            try {
                Class.forName("androidx.test.espresso.Espresso");
                istest = true;
            } catch (ClassNotFoundException e) {
                istest = false;
            }
            isRunningTest = new AtomicBoolean(istest);
        }
        return isRunningTest.get();
    }
}
