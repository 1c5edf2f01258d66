/*
 * Shows the activate-all result dialog on a bare FragmentActivity for two pending service keys,
 * "fuel" and "readyToPark", with a Kotlin click callback that records the click type it gets. The
 * test checks which service rows are visible, that setting a service's progress puts an image on
 * its row, and that discard is ignored while clickIsActive is false. Once clickIsActive is set,
 * discard reports DISCARD and removes the dialog.
 */
package dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import unnamed.ActivateAllServicesResultDialog;
import unnamed.AppResourceIds;

/**
 * Activate-all result: only the services waiting for activation get a row, a row shows its
 * result, and the buttons answer only once the activation has finished.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivateAllServicesResultDialogTest {

    @Test
    public void rowsForPendingServicesAndButtonsOnlyAfterTheActivationFinished() {
        // setup takes the activity through create, start and resume, so the fragment manager can
        // commit the dialog.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<ActivateAllServicesResultDialog.ClickType> clicked = new AtomicReference<>();
        ActivateAllServicesResultDialog dialog = ActivateAllServicesResultDialog.show(activity.getSupportFragmentManager(),
                Arrays.asList("fuel", "readyToPark"), false, type -> {
                    clicked.set(type);
                    return Unit.INSTANCE;
                }, true);
        // Idling runs the pending fragment transaction; before that the dialog has no view and
        // getView would return null.
        ShadowLooper.idleMainLooper();
        View view = dialog.getView();

        assertEquals(View.VISIBLE, view.findViewById(AppResourceIds.Ids.ready_to_fuel_holder).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(AppResourceIds.Ids.ready_to_park_holder).getVisibility());
        // Theft recovery was not among the keys passed, so its row stays hidden.
        assertEquals(View.GONE, view.findViewById(AppResourceIds.Ids.theft_recovery_holder).getVisibility());
        // The share registration row is visible although no key for it was passed; the test fixes
        // this as the expected layout for these arguments.
        assertEquals(View.VISIBLE, view.findViewById(AppResourceIds.Ids.start_share_registration_holder).getVisibility());

        // Progress for "fuel" marked as finished must put a drawable into that row's image.
        dialog.setProgress("fuel", true);
        assertNotNull(((ImageView) view.findViewById(AppResourceIds.Ids.ready_to_fuel_image)).getDrawable());

        view.findViewById(AppResourceIds.Ids.discard).performClick();
        // The click is swallowed while clickIsActive is false, so the callback has not run yet.
        assertNull(clicked.get());

        // Set directly, as the dialog's owner would once activation has ended; the field is
        // reachable from the test.
        dialog.clickIsActive = true;
        view.findViewById(AppResourceIds.Ids.discard).performClick();
        // Idling lets the dismissal transaction run, after which isAdded reports false.
        ShadowLooper.idleMainLooper();
        assertEquals(ActivateAllServicesResultDialog.ClickType.DISCARD, clicked.get());
        assertFalse(dialog.isAdded());
    }
}
