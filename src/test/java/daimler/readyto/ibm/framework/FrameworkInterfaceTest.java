/*
 * Tests the framework facade's startService for the park module against the backend. Each setUp
 * starts a new backend and stores the driver id under the token "host-token" in its sessions
 * section. Each test builds a FrameworkInterface whose listener records every callback as a string
 * in a local list, then calls startService with the driver id and that token. It pumps the main
 * looper until there is an outcome. A driver with a car must get the maps activity, a "started
 * park" event and a driver profile request. A driver whose profile says CarUnassigned must get
 * exactly one error event and no activity.
 */
package daimler.readyto.ibm.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ibm.cio.be.daimler.readyTo.park.DaimlerMapsActivity;

import daimler.readyto.ibm.framework.interfaces.ReadyToGeneralResponseInterface;
import daimler.readyto.ibm.framework.services.calls.datamodel.ReadyToError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The host starts the park module through the framework facade with its driver id and token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameworkInterfaceTest {
    /**
     * The same id is the value stored under the host token in setUp, so the token passed to
     * startService resolves to this driver's profile in the backend.
     */
    static final String DRIVER = "5370f490-2efa-4db9-a99b-dfc88e85a79f";
    Backend backend;

    @Before
    public void setUp() throws Exception {
        // Set on every setUp, before the backend starts and before any framework code runs in the
        // test.
        System.setProperty("java.vm.name", "Dalvik");
        backend = Backend.start();
        // Without this entry the token given to startService would match no session in the
        // backend.
        backend.section("sessions").addProperty("host-token", DRIVER);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void startServiceOpensTheParkMapAfterTheDriverProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        // Each callback appends a tagged string, so a test can check both which callbacks ran and
        // how many times; the error text includes the ReadyToError's toString for the failure
        // message.
        FrameworkInterface framework = new FrameworkInterface(app, new ReadyToGeneralResponseInterface() {
            @Override public void onErrorHappend(ReadyToError readyToError) { events.add("error " + readyToError); }
            @Override public void success() { events.add("success"); }
            @Override public void starServiceSuccess(FrameworkInterface.Modules modules) { events.add("started " + modules); }
        }, null);
        framework.startService(DRIVER, FrameworkInterface.Modules.park, "host-token", app);
        Intent started = null;
        // At most 100 rounds with a 50 ms sleep each, about five seconds in total. Each round
        // idles the main looper so posted callbacks run, then takes the next started activity; the
        // loop ends at the first recorded start.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals(DaimlerMapsActivity.class.getName(), started.getComponent().getClassName());
        // The event list is passed as the assertion message so a failure shows every callback that
        // did arrive, such as an error instead of the start.
        assertTrue(events.toString(), events.contains("started park"));
        assertTrue(backend.requests().contains("GET /ibm/api/v1/driverprofile/return"));
    }

    @Test
    public void aDriverWithoutACarGetsOnlyTheErrorAndNoModule() throws Exception {
        // Changes the seeded driver profile in place before any call is made; the test below
        // expects this status to end in the error callback only.
        backend.section("driverProfiles").getAsJsonObject(DRIVER).addProperty("status", "CarUnassigned");
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        FrameworkInterface framework = new FrameworkInterface(app, new ReadyToGeneralResponseInterface() {
            @Override public void onErrorHappend(ReadyToError readyToError) { events.add("error " + readyToError); }
            @Override public void success() { events.add("success"); }
            @Override public void starServiceSuccess(FrameworkInterface.Modules modules) { events.add("started " + modules); }
        }, null);
        framework.startService(DRIVER, FrameworkInterface.Modules.park, "host-token", app);
        // Unlike the first test, this loop stops at the first recorded event of any kind rather
        // than at an activity start.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle after the loop runs anything posted after the first event, so a second
        // callback would raise the size above 1 and fail the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(events.toString(), 1, events.size());
        assertTrue(events.toString(), events.get(0).startsWith("error"));
        // Returns null only if startService started no activity at all, which shows the error path
        // opens no module.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
