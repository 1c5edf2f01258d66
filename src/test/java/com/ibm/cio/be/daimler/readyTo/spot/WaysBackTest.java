/*
 * Opens find my car for a signed-in driver, waits for the car's address, then taps the ways-back
 * button. It checks that the started intent targets MoovelActivity. That same intent is used to
 * build a new MoovelActivity, whose options list fills asynchronously. The test waits for the
 * list, then expects six options and the heading text Koenigstrasse 1.
 */
package com.ibm.cio.be.daimler.readyTo.spot;

import static com.ibm.cio.be.daimler.readyTo.ModuleHost.here;
import static com.ibm.cio.be.daimler.readyTo.ModuleHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ibm.cio.be.daimler.readyTo.ModuleHost;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.spot.activity.SpotActivity;
import com.ibm.cio.be.daimler.readyTo.spot.activity.moovel.MoovelActivity;

import backend.Backend;
import daimler.readyto.ibm.framework.FrameworkInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** From find my car, the ways back to the car list the provider and Google options. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WaysBackTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        ModuleHost.finish(backend);
    }

    @Test
    public void returnOptionsAreListed() throws Exception {
        Application app = ModuleHost.signIn(backend);
        Intent started = ModuleHost.startService(app, FrameworkInterface.Modules.spot, SpotActivity.class);
        ActivityController<SpotActivity> screen = Robolectric.buildActivity(SpotActivity.class, started).create();
        SpotActivity spot = screen.get();
        here(spot, 48.7800, 9.1800);
        screen.start().postCreate(null).resume().visible();
        TextView address = spot.findViewById(R.id.spot_sub_title_textView);
        // The ways-back button is pressed only after the address has appeared.
        waitFor(() -> address.getText().length() > 0);

        spot.findViewById(R.id.moovelBtn).performClick();
        // Takes the next intent started from the application's shadow. If nothing was started it
        // is null, and the next line fails.
        Intent waysBack = shadowOf(app).getNextStartedActivity();
        assertEquals(MoovelActivity.class.getName(), waysBack.getComponent().getClassName());
        // Building from the very intent find my car started passes its extras to MoovelActivity.
        MoovelActivity moovel = Robolectric.buildActivity(MoovelActivity.class, waysBack).setup().get();
        RecyclerView options = moovel.findViewById(R.id.moovelOptionsList);
        // The wait calls getItemCount on the adapter directly, so the adapter must already be set
        // by the time the activity has been set up.
        waitFor(() -> options.getAdapter().getItemCount() > 0);

        assertEquals(6, options.getAdapter().getItemCount());
        assertEquals("Koenigstrasse 1", ((TextView) moovel.findViewById(R.id.returnOptionsText)).getText().toString());
    }
}
