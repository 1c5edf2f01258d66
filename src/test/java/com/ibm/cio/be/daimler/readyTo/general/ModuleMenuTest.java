package com.ibm.cio.be.daimler.readyTo.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.activity.login.LoginActivity;
import com.ibm.cio.be.daimler.readyTo.general.activity.menu.MenuActivity;
import com.ibm.cio.be.daimler.readyTo.general.utils.BuildingConfig;
import com.ibm.cio.be.daimler.readyTo.park.DaimlerMapsActivity;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.spot.activity.SpotActivity;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * The module's own login (user and password, or a mock profile in the dev flavour) reaches
 * the menu; the menu loads the driver profile, opens the park map and shows the onboarding pager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleMenuTest {
    static final String DRIVER = "5370f490-2efa-4db9-a99b-dfc88e85a79f";
    Backend backend;
    ActivityController<MenuActivity> menuController;

    @Before
    public void setUp() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        backend = Backend.start();
        backend.section("sessions").addProperty("driver-token", DRIVER);
        Application app = RuntimeEnvironment.getApplication();
        Commun.setToken(app, "driver-token");
        DataStorage.setDriverID(app, DRIVER);
        // the car-screen location service the menu binds is the car part's (its own test); here the
        // binding answers with no service
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, "none"), null);
    }

    @After
    public void tearDown() {
        if (menuController != null) {
            menuController.pause().stop().destroy();
        }
        BuildingConfig.FLAVOR = "prod";
        backend.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The token is a JWT: its "uuid" claim names the driver whose profile the login creates. */
    @Test
    public void passwordLoginReachesTheMenu() throws Exception {
        passwordLogin();
    }

    /** A driver who owns no car reaches the menu all the same. */
    @Test
    public void passwordLoginWithoutAnOwnedCarReachesTheMenu() throws Exception {
        backend.section("driverProfiles").getAsJsonObject(DRIVER).add("ownedVehicles", new com.google.gson.JsonArray());
        passwordLogin();
    }

    private void passwordLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataStorage.setDriverID(app, "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText("tester.a@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("<PASSWORD>");
        login.findViewById(R.id.loginBtn).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MenuActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(DRIVER, DataStorage.getDriverID(app));
    }

    @Test
    public void devFlavourLogsInWithAPickedMockProfile() throws Exception {
        BuildingConfig.FLAVOR = "dev";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ListView profiles = login.findViewById(R.id.userProfilesListView);
        shadowOf(profiles).performItemClick(0);
        await(() -> DataStorage.DRIVER_PROFILE != null);
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNull("the menu opens once", shadowOf(login).getNextStartedActivity());
    }

    /** A profile the backend has just created carries no status yet: the menu still opens find my car. */
    @Test
    public void menuOpensFindMyCarForANewProfileWithoutStatus() throws Exception {
        backend.section("driverProfiles").getAsJsonObject(DRIVER).remove("status");
        menuController = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = menuController.get();
        await(() -> DataStorage.DRIVER_PROFILE != null);
        menu.findViewById(R.id.spot_button).performClick();
        assertEquals(SpotActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOpensParkAndTheOnboardingPager() throws Exception {
        menuController = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = menuController.get();
        await(() -> DataStorage.DRIVER_PROFILE != null);
        menu.findViewById(R.id.park_button).performClick();
        assertEquals(DaimlerMapsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.onboarding_button).performClick();
        await(() -> backend.requests().contains("GET /ibm/api/v1/driverprofile/modules/onboardings"));
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = menu.getSupportFragmentManager().findFragmentByTag("IntroFragment").requireView().findViewById(R.id.viewpager);
        assertTrue(pager.getAdapter().getCount() > 1);
        // the dialog draws its page under its button: the pager has room and the page's title lies inside it
        assertTrue(pager.getHeight() > 0);
        assertTrue(pager.getChildAt(0).findViewById(R.id.title).getBottom() <= pager.getHeight());
    }
}
