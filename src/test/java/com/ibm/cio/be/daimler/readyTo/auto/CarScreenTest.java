package com.ibm.cio.be.daimler.readyTo.auto;

import static com.ibm.cio.be.daimler.readyTo.ModuleHost.here;
import static com.ibm.cio.be.daimler.readyTo.ModuleHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import com.ibm.cio.be.daimler.readyTo.ModuleHost;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.auto.activitys.ParkAndFuelMapActivity;
import com.ibm.cio.be.daimler.readyTo.auto.services.ParkAndFuelAutoService;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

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

/** J90/J91: the car host opens the car screen; its access gate activates fuel, the map shows park pins around the car, and the switch shows fuel pins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarScreenTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static long pins(ParkAndFuelMapActivity car) {
        GoogleMap map = car.getGeneralAutoMapManager().getMap();
        return map == null ? 0 : map.getShapes().stream()
                .filter(s -> s instanceof Marker && !"current".equals(((Marker) s).getSnippet())).count();
    }

    @Test
    public void gateActivatesFuelAndMapOpens() throws Exception {
        Application app = ModuleHost.signIn(backend);
        ModuleHost.framework(app).getStatus(ModuleHost.DRIVER, ModuleHost.JWT, app, status -> { });
        waitFor(() -> DataStorage.DRIVER_PROFILE != null);

        Robolectric.buildService(ParkAndFuelAutoService.class).create().get().onBind(new Intent());
        Intent carScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(ParkAndFuelMapActivity.class.getName(), carScreen.getComponent().getClassName());
        ActivityController<ParkAndFuelMapActivity> controller = Robolectric.buildActivity(ParkAndFuelMapActivity.class, carScreen).create();
        ParkAndFuelMapActivity car = controller.get();
        here(car, 48.7790, 9.1810);
        controller.start().postCreate(null).resume().visible();
        waitFor(() -> backend.requests().contains("GET /ibm/api/v1/driverprofile/modules/inCarAppPermissions"));
        View disclaimer = car.findViewById(R.id.disclaimerView);
        car.findViewById(R.id.driverDistractionButton).performClick();
        waitFor(() -> disclaimer.getVisibility() == View.GONE);
        here(car, 48.7791, 9.1811);
        waitFor(() -> pins(car) > 0);

        assertEquals("ACTIVE", backend.section("inCarModules").getAsJsonObject(ModuleHost.DRIVER).get("fuel").getAsString());
        assertTrue(backend.requests().contains("POST /ibm/api/v1/park/availableSpots"));

        // the park/fuel switch: fuel price pins around the car
        ((ViewGroup) car.findViewById(R.id.switchButton)).getChildAt(0).performClick();
        waitFor(() -> backend.requests().contains("POST /ibm/api/v1/fillingstations/return") && pins(car) == 3);
        assertEquals(DataStorage.WhichManager.Fuel, DataStorage.getWhichManager());
        assertEquals(3, pins(car));
    }
}
