package com.ibm.cio.be.daimler.readyTo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.ibm.cio.be.daimler.readyTo.general.database.ObjectBox;

import backend.Backend;
import daimler.readyto.ibm.framework.FrameworkInterface;
import daimler.readyto.ibm.framework.interfaces.ReadyToGeneralResponseInterface;
import daimler.readyto.ibm.framework.services.calls.datamodel.ReadyToError;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The host app's side of the services module in tests: a signed-in driver and module starts through FrameworkInterface. */
public final class ModuleHost {

    public static final String DRIVER = "5370f490-2efa-4db9-a99b-dfc88e85a79f";
    public static final String JWT = "jwt-services";

    static {
        // Retrofit hands its callbacks to the main looper on Android only ("Dalvik"), as the app expects
        System.setProperty("java.vm.name", "Dalvik");
    }

    private ModuleHost() {
    }

    /** The seeded driver signed in, and location permission granted. */
    public static Application signIn(Backend backend) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ButterKnife re-enables clicks through a main-looper message that a previous test's reset may have dropped
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage.DRIVER_PROFILE = null;
        backend.section("sessions").addProperty(JWT, DRIVER);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ObjectBox.init(app);
        return app;
    }

    /** The services module's door as the host app builds it. */
    public static FrameworkInterface framework(Application app) {
        return new FrameworkInterface(app, new ReadyToGeneralResponseInterface() {
            @Override
            public void onErrorHappend(ReadyToError readyToError) {
            }

            @Override
            public void success() {
            }

            @Override
            public void starServiceSuccess(FrameworkInterface.Modules modules) {
            }
        }, null);
    }

    /** Starts a module as the host app does and returns the screen it opens. */
    public static Intent startService(Application app, FrameworkInterface.Modules module, Class<?> expected) throws InterruptedException {
        framework(app).startService(DRIVER, module, JWT, app);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The device's position, as the screen's location service reports it. */
    public static void here(Context screen, double lat, double lng) {
        LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
    }

    /** Points the module's calls at a server that drops every connection; the count of requests it got for the path. */
    public static AtomicInteger unreachable(String path) throws java.io.IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        AtomicInteger requests = new AtomicInteger();
        Thread dropping = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    String line = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
                    if (line != null && line.contains(" " + path + " ")) {
                        requests.incrementAndGet();
                    }
                } catch (java.io.IOException e) {
                    // a connection the client dropped first; the next one is taken all the same
                }
            }
        });
        dropping.setDaemon(true);
        dropping.start();
        System.setProperty("readyto.backend", "http://127.0.0.1:" + server.getLocalPort());
        return requests;
    }

    /** Runs the main looper until the count is above 0 and stays the same for a second, for at most about 20 s; -1 if it never does. */
    public static int settled(AtomicInteger count) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        int seen;
        do {
            seen = count.get();
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
        } while ((seen == 0 || seen != count.get()) && System.currentTimeMillis() < end);
        return seen > 0 && seen == count.get() ? seen : -1;
    }

    /**
     * Ends a test's session: its calls still in flight are cancelled and their answers drained, so
     * none reaches the next test (the module's network state is process-wide).
     */
    public static void finish(Backend backend) throws Exception {
        com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager.cancellAll();
        backend.stop();
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        java.lang.reflect.Field running = com.ibm.cio.be.daimler.readyTo.general.network.GeneralV2Manager.class.getDeclaredField("isServiceRunnig");
        running.setAccessible(true);
        running.set(null, false);
    }

    /** Runs the main looper (its clock included) until the condition holds, for at most about 5 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
