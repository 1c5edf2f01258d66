package com.ibm.cio.be.daimler.readyTo.spot;

import static com.ibm.cio.be.daimler.readyTo.ModuleHost.here;
import static com.ibm.cio.be.daimler.readyTo.ModuleHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ibm.cio.be.daimler.readyTo.ModuleHost;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.spot.activity.SpotActivity;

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

/** J82: find my car shows the car's address and the walking distance to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FindMyCarTest {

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
    public void carAddressAndDistanceShow() throws Exception {
        Application app = ModuleHost.signIn(backend);
        Intent started = ModuleHost.startService(app, FrameworkInterface.Modules.spot, SpotActivity.class);

        ActivityController<SpotActivity> screen = Robolectric.buildActivity(SpotActivity.class, started).create();
        SpotActivity spot = screen.get();
        here(spot, 48.7800, 9.1800);
        screen.start().postCreate(null).resume().visible();
        TextView address = spot.findViewById(R.id.spot_sub_title_textView);
        waitFor(() -> address.getText().length() > 0);

        assertEquals("Koenigstrasse 1, 70173 Stuttgart", address.getText().toString());
        TextView distance = spot.findViewById(R.id.spot_title_textView);
        assertTrue(distance.getText().toString().contains("0.3"));
    }
}
