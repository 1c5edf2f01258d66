/*
 * Runs DriverRegistrationActivity for an invited driver against a new Backend per test. In the
 * first test, the share terms step must refuse Next until its checkbox is ticked, record the
 * acceptance at the backend, show the driver profile and then start MainActivity. The second test
 * marks the driver's stored terms as declined so a terms update screen comes first, and the third
 * blocks storing language files to show the share terms still appear. screen reads the current
 * step from the fragment manager, find searches a view tree, and click comes from
 * OwnerRegistrationTest.
 */
package com.obvetix.readyto.registration;

import static com.obvetix.readyto.registration.OwnerRegistrationTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvetix.readyto.DriverRegistrationActivity;
import com.obvetix.readyto.MainActivity;
import com.obvetix.readyto.R;
import com.obvetix.readyto.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.Backend;
import unnamed.AppApiClient;
import unnamed.PreferencesManager;
import unnamed.TermsAndConditionDriverFragment;
import unnamed.TermsUpdateFragment;
import unnamed.UserProfileDriverFragment;

/** An invited driver signs in, accepts the share terms and sees the driver profile. */
@RunWith(RobolectricTestRunner.class)
public class InvitedDriverTest {
    /**
     * Key of the driver's entry in the backend's customerTerms section; the tests read and change
     * its first element.
     */
    private static final String DRIVER = "44444444-4444-4444-4444-444444444444";

    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stop() {
        // Logout and config reset after each test keep the signed-in driver and loaded config from
        // reaching other test classes in the same process.
        AppApiClient.logout(RuntimeEnvironment.getApplication());
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).setConfig(null);
        backend.stop();
    }

    @Test
    public void invitedDriverAcceptsTheShareTermsAndGoesOnFromTheProfile() {
        // Config and terms must be in place before signing in and opening the activity.
        OwnerRegistrationTest.config();
        SignedIn.as("invited.driver@example.com", "Driver456!");
        DriverRegistrationActivity activity = Robolectric.buildActivity(DriverRegistrationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverRegistrationActivity.class)).setup().get();
        SignedIn.await(() -> screen(activity) instanceof TermsAndConditionDriverFragment);
        // The checkbox is found by type inside the step's view, which exists only once the
        // fragment has been created.
        SignedIn.await(() -> find(screen(activity).getView(), CompoundButton.class) != null);
        click(activity.findViewById(R.id.buttonNext));
        // not accepted yet: the step stays
        assertTrue(screen(activity) instanceof TermsAndConditionDriverFragment);

        // Ticks the first CompoundButton found depth first in the step's view.
        find(screen(activity).getView(), CompoundButton.class).setChecked(true);
        click(activity.findViewById(R.id.buttonNext));
        SignedIn.await(() -> screen(activity) instanceof UserProfileDriverFragment);
        // The acceptance reaches the backend as accepted true on the driver's first terms entry.
        assertTrue(backend.section("customerTerms").getAsJsonArray(DRIVER).get(0).getAsJsonObject().get("accepted").getAsBoolean());
        assertEquals("Ivy Invited", ((TextView) activity.findViewById(R.id.userProfileName)).getText().toString());

        // Continuing from the profile must start MainActivity, read from Robolectric's record of
        // started intents.
        click(activity.findViewById(R.id.userProfileContinue));
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Terms explicitly not accepted (any more) come first, then the share terms. */
    @Test
    public void declinedTermsAreUpdatedBeforeTheShareTerms() {
        // Changed before sign-in and before the activity starts, so the app reads the declined
        // terms when it loads them; TermsUpdateFragment is then expected first.
        backend.section("customerTerms").getAsJsonArray(DRIVER).get(0).getAsJsonObject().addProperty("accepted", false);
        OwnerRegistrationTest.config();
        SignedIn.as("invited.driver@example.com", "Driver456!");
        DriverRegistrationActivity activity = Robolectric.buildActivity(DriverRegistrationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverRegistrationActivity.class)).setup().get();
        SignedIn.await(() -> screen(activity) instanceof TermsUpdateFragment);
        // Accepting the update must write accepted true back to the same entry before the share
        // terms step appears.
        activity.findViewById(R.id.termsUpdateAccept).performClick();
        SignedIn.await(() -> screen(activity) instanceof TermsAndConditionDriverFragment);
        assertTrue(backend.section("customerTerms").getAsJsonArray(DRIVER).get(0).getAsJsonObject().get("accepted").getAsBoolean());
    }

    /** A language file that cannot be stored leaves the language as it is, and the share terms still follow. */
    @Test
    public void theShareTermsFollowWhenTheLanguageFileCannotBeStored() {
        // folders where the language files would go, so storing them fails
        new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "de_DE.json").mkdirs();
        new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "en_DE.json").mkdirs();
        OwnerRegistrationTest.config();
        SignedIn.as("invited.driver@example.com", "Driver456!");
        DriverRegistrationActivity activity = Robolectric.buildActivity(DriverRegistrationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverRegistrationActivity.class)).setup().get();
        SignedIn.await(() -> screen(activity) instanceof TermsAndConditionDriverFragment);
        // A request for a _DE.json file shows the download was attempted, so reaching the share
        // terms step means the failed store did not stop the flow.
        assertTrue(backend.requests().stream().anyMatch(request -> request.endsWith("_DE.json")));
    }

    private static Fragment screen(DriverRegistrationActivity activity) {
        // Returns the fragment attached under this fixed id, or null before the first step is
        // attached.
        return activity.getSupportFragmentManager().findFragmentById(2131296687);
    }

    /**
     * Depth-first search that returns the view itself if it has the type, otherwise the first
     * match among its children in order, or null when a leaf or a whole subtree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
