package com.ibm.cio.be.daimler.readyTo.fuel;

import static com.ibm.cio.be.daimler.readyTo.ModuleHost.here;
import static com.ibm.cio.be.daimler.readyTo.ModuleHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.maps.model.Marker;
import com.ibm.cio.be.daimler.readyTo.ModuleHost;
import com.ibm.cio.be.daimler.readyTo.fuel.activity.FuelActivity;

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

/** J80: the fuel module started through FrameworkInterface shows price pins for the stations around the user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FuelMapTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void stationsAroundTheUserShowAsPricePins() throws Exception {
        Application app = ModuleHost.signIn(backend);
        Intent started = ModuleHost.startService(app, FrameworkInterface.Modules.fuel, FuelActivity.class);

        ActivityController<FuelActivity> screen = Robolectric.buildActivity(FuelActivity.class, started).create();
        FuelActivity fuel = screen.get();
        here(fuel, 48.7790, 9.1810);
        screen.start().postCreate(null).resume().visible();
        waitFor(() -> fuel.getMap() != null && !fuel.getMap().getShapes().isEmpty());

        assertTrue(backend.requests().contains("POST /ibm/api/v1/fillingstations/return"));
        long pins = fuel.getMap().getShapes().stream().filter(s -> s instanceof Marker).count();
        assertEquals(3, pins);
    }
}
