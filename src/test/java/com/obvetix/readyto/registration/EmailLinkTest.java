/*
 * Drives two links into the app through Robolectric against a new Backend for each test. The
 * verifyemail link must resolve to RegistrationActivity, whose verification dialog gets an enabled
 * OK button, and the backend must then hold the customer's address as verified. The driveraccept
 * link, sent as a browser would send it, must go from IntroActivity to MainActivity and then to
 * ShareDashboardActivity on its users screen. Logout runs both before and after each test so no
 * session crosses tests, and stop also clears the stored config. SignedIn.await polls each
 * condition that depends on asynchronous work.
 */
package com.obvetix.readyto.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.obvetix.readyto.IntroActivity;
import com.obvetix.readyto.MainActivity;
import com.obvetix.readyto.R;
import com.obvetix.readyto.ShareDashboardActivity;
import com.obvetix.readyto.RegistrationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import com.obvetix.readyto.SignedIn;
import com.obvetix.readyto.models.Customer;

import backend.Backend;
import unnamed.AppApiClient;
import unnamed.PreferencesManager;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.UserPreferences;
import unnamed.VerifyEmailDialog;

/** The links into the app: e-mail verification, and "driveraccept" for the owner. */
@RunWith(RobolectricTestRunner.class)
public class EmailLinkTest {
    /**
     * Customer id used in the link's id parameter and as the key into the backend's customers
     * section that the first test reads.
     */
    private static final String OWNER = "33333333-3333-3333-3333-333333333333";

    static {
        // Set in a static block, so it holds once the class is initialized and before any test
        // here runs; code reading java.vm.name then sees Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private Backend backend;

    @Before
    public void start() throws Exception {
        // A new Backend per test keeps one test's changes to its sections from reaching the next.
        backend = Backend.start();
        // the link opens the app with no session an earlier test left
        AppApiClient.logout(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        AppApiClient.logout(RuntimeEnvironment.getApplication());
        // Clears the config that OwnerRegistrationTest.config stores, so a later test starts
        // without one.
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).setConfig(null);
        backend.stop();
    }

    @Test
    public void verificationLinkVerifiesTheAddress() {
        // Loads the app config and the terms file before the activity starts and reads them.
        OwnerRegistrationTest.config();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("readyto://verifyemail?id=" + OWNER + "&token=verify-token-3"));
        // Limiting the intent to this package makes the query below return only this app's
        // activities, so index 0 is the handler the manifest declares.
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Checks the manifest routing first; the activity is then built directly from the same
        // intent, because Robolectric does not launch it from the intent.
        assertEquals(RegistrationActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(link, 0).get(0).activityInfo.name);
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class, link).setup().get();
        // The dialog is added asynchronously and has a view only once it is shown, so both
        // conditions are awaited.
        SignedIn.await(() -> dialog(activity) != null && dialog(activity).getView() != null);
        View ok = dialog(activity).getView().findViewById(R.id.buttonOk);
        // The backend check comes only after OK is enabled, the point this test treats as the
        // verification request having finished.
        SignedIn.await(ok::isEnabled);
        assertTrue(backend.section("customers").getAsJsonObject(OWNER).get("emailVerified").getAsBoolean());
        ok.performClick();
        // The dialog is looked up by tag, so null here means OK dismissed it.
        SignedIn.await(() -> dialog(activity) == null);
    }

    /** The "driveraccept" link of an invitation answer opens the owner's list of drivers. */
    @Test
    public void driverAcceptLinkOpensTheOwnersDriverList() {
        Application app = RuntimeEnvironment.getApplication();
        // Signs in and stores the fetched customer in the session, the state the intro needs for a
        // signed-in owner.
        SignedIn.as("owner@example.com", "Owner123!");
        AtomicReference<Object> customer = new AtomicReference<>();
        RemoteApi.fetchCustomer(app, "test", SignedIn.callback(customer));
        SignedIn.await(() -> customer.get() != null);
        SessionManager.getInstance(app).setCustomer((Customer) customer.get());
        UserPreferences.getInstance(app).putBoolean("user_preferences.ibm_onboarding", false);
        // as a browser opens it
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("readyto://app/driveraccept"))
                .putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.browser");
        link.setPackage(app.getPackageName());
        assertEquals(IntroActivity.class.getName(), app.getPackageManager().queryIntentActivities(link, 0).get(0).activityInfo.name);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, link).setup().get();
        // the intro's next screen once the session is loaded (DataLoader's callback)
        IntroActivity.launchNextScreen(intro);
        // getNextStartedActivity consumes the recorded intent, so a later call returns the next
        // start.
        Intent main = Shadows.shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The controller is kept so the home activity can be paused, stopped and destroyed at the
        // end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity home = controller.get();
        // the home opens once its language file is in
        Intent[] users = new Intent[1];
        // Each poll consumes one started intent and keeps it only if it targets
        // ShareDashboardActivity, so other screens started earlier are skipped; the one-element
        // array lets the lambda store the match.
        SignedIn.await(() -> {
            Intent next = Shadows.shadowOf(home).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && ShareDashboardActivity.class.getName().equals(next.getComponent().getClassName())) {
                users[0] = next;
            }
            return users[0] != null;
        });
        // The users screen is chosen through the SHOW_SCREEN extra, not through a separate
        // activity.
        assertEquals(ShareDashboardActivity.ScreenType.USERS, users[0].getSerializableExtra("SHOW_SCREEN"));
        controller.pause().stop().destroy();
    }

    /**
     * Finds the verification dialog by the tag VerifyEmailDialog supplies; null before it is added
     * and after it is dismissed.
     */
    private static DialogFragment dialog(RegistrationActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(VerifyEmailDialog.getDialogTag());
    }
}
