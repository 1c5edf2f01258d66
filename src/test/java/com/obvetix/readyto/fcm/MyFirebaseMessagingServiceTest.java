/*
 * Robolectric tests that hand MyFirebaseMessagingService hand-built messaging-event intents and
 * check where each push ends up. Depending on the message id and on whether MainActivity is open,
 * it becomes a system notification, an in-app PushNotificationActivity, a reload of the session's
 * orders, or a notification posted by the theft services module. Most tests start a Backend, sign
 * in through signInOwner and undo it in finally. They do this because the SessionManager and
 * UserPreferences instances come from getInstance and keep their state into the next test.
 */
package com.obvetix.readyto.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.app.Application;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;
import backend.Backend;

import com.obvetix.readyto.IntroActivity;
import com.obvetix.readyto.MainActivity;
import com.obvetix.readyto.PushNotificationActivity;
import com.obvetix.readyto.R;
import com.obvetix.readyto.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.UserPreferences;

/** A push that arrives while the app is in the background becomes a notification opening the app. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    static {
        // Runs once when the class loads, before any test starts, so any code that reads this
        // property sees this VM name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * No activity is built, so the push takes the background path. Its notification's content
     * intent must open IntroActivity and carry the push's orderId.
     */
    @Test
    public void backgroundPushIsShownAsNotificationThatOpensTheAppWithTheMessage() {
        Context app = RuntimeEnvironment.getApplication(); // no screen open: the app is in the background
        // Mirrors a delivered data message: the payload travels as extras, and messageId chooses
        // how the service handles it.
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("messageId", "readyToShare.shareUser.bookingAccepted")
                .putExtra("title", "Booking accepted")
                .putExtra("body", "Your booking was accepted")
                .putExtra("orderId", "order-1");
        // Creates the service and hands it the intent through onStartCommand with flags 0 and
        // start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first posted notification and throws if none was posted.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Booking accepted", shadowOf(notification).getContentTitle());
        // getSavedIntent reads the intent wrapped inside the PendingIntent, so its target and
        // extras can be checked.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(IntroActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("order-1", opened.getStringExtra("orderId"));
    }

    /**
     * With the main screen open (the app's process lifecycle is resumed), the push is its in-app dialog (the
     * ordered broadcast's receiver takes it) and no notification; once the screen went to the background, the
     * same push is a notification.
     */
    @Test
    public void pushWhileTheMainScreenIsOpenBecomesItsDialogAndInTheBackgroundANotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start();
        ActivityController<MainActivity> main = null;
        try {
            // The owner and customer must be in place before MainActivity is built, and the
            // logged_in flag set on the next line is what this test pairs with the signed-in main
            // screen.
            signInOwner(app);
            UserPreferences.getInstance(app).putBoolean("user_preferences.logged_in", true);
            // setup runs create, start and resume, which puts the process lifecycle in the resumed
            // state this test needs for the foreground path.
            main = Robolectric.buildActivity(MainActivity.class).setup();
            Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                    .putExtra("messageId", "readyToShare.shareUser.bookingAccepted").putExtra("title", "Booking accepted")
                    .putExtra("body", "Your booking was accepted").putExtra("orderId", "order-2");
            Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
            // Runs the work posted to the main looper by the push, such as the ordered broadcast's
            // receiver starting the dialog.
            ShadowLooper.idleMainLooper();

            // Started activities are queued in order. The loop drops each one that is not
            // PushNotificationActivity and stops at the dialog or at null.
            Intent shown = shadowOf((Application) app).getNextStartedActivity();
            while (shown != null && (shown.getComponent() == null
                    || !PushNotificationActivity.class.getName().equals(shown.getComponent().getClassName()))) {
                shown = shadowOf((Application) app).getNextStartedActivity();
            }
            assertNotNull("no in-app dialog started", shown);
            // Built from the captured intent, so the dialog fills its views from the push's
            // extras.
            ActivityController<PushNotificationActivity> shownDialog = Robolectric.buildActivity(PushNotificationActivity.class, shown).setup();
            PushNotificationActivity dialog = shownDialog.get();
            assertEquals("Booking accepted", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
            assertEquals("Your booking was accepted", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
            assertEquals(app.getString(R.string.button_detail), ((Button) dialog.findViewById(R.id.dialog_button_1)).getText().toString());
            assertEquals(app.getString(R.string.button_remind_later), ((Button) dialog.findViewById(R.id.dialog_button_2)).getText().toString());
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Zero proves that the foreground path posted no notification as well as showing the
            // dialog.
            assertEquals(0, shadowOf(manager).size());

            // remind later closes the dialog, then the user leaves the app: the process lifecycle pauses after its delay
            dialog.findViewById(R.id.dialog_button_2).performClick();
            assertTrue(dialog.isFinishing());
            shownDialog.pause().stop().destroy();
            main.pause().stop();
            // Advancing the clock one second lets the delayed lifecycle pause and stop run, so the
            // process counts as backgrounded before the same push is sent again.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
            ShadowLooper.idleMainLooper();
            // With the earlier count at zero, the notification under id 1 can only come from this
            // second push.
            assertEquals("Booking accepted", shadowOf(shadowOf(manager).getNotification(1)).getContentTitle());
        } finally {
            // main stays null if signing in or building the activity threw.
            if (main != null) {
                main.destroy();
            }
            signOut(app, backend);
        }
    }
    /** A booking request pushed to the owner's open main screen reloads the car's orders: the new request is among them. */
    @Test
    public void bookingRequestPushReloadsTheOwnersOrders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start();
        ActivityController<MainActivity> main = null;
        try {
            signInOwner(app);
            UserPreferences.getInstance(app).putBoolean("user_preferences.logged_in", true);
            main = Robolectric.buildActivity(MainActivity.class).setup();
            SignedIn.await(() -> SessionManager.getInstance(app).getOrders() != null); // the owner home's own load
            // A random id means only a reload that happens after this push can contain it, never
            // the earlier load.
            String requested = java.util.UUID.randomUUID().toString();
            // Adds a PENDING order under the vehicle's key in the backend's vehicleOrders section,
            // with the same id the push carries as orderId.
            backend.section("vehicleOrders").getAsJsonArray("WME4530421Y000001").add(com.google.gson.JsonParser.parseString(
                    "{\"id\":\"" + requested + "\",\"status\":\"PENDING\"}"));
            Robolectric.buildService(MyFirebaseMessagingService.class, new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                    .putExtra("messageId", "readyToShare.shareOwner.bookingRequested").putExtra("title", "Booking request")
                    .putExtra("body", "A driver asks for your car").putExtra("orderId", requested)).create().startCommand(0, 1);
            // String.valueOf compares whatever type id has against the string id. The wait passes
            // once a reload shows the new order.
            SignedIn.await(() -> SessionManager.getInstance(app).getOrders().stream().anyMatch(o -> requested.equals(String.valueOf(o.id))));
        } finally {
            if (main != null) {
                main.pause().stop().destroy();
            }
            // the push's dialog is not the next test's
            while (shadowOf((Application) app).getNextStartedActivity() != null) {
            }
            // Lets the delayed lifecycle callbacks from destroying the screen run before the
            // session is cleared.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            signOut(app, backend);
        }
    }

    /** The owner's immobilizer push while another screen of the app covers the main screen leaves the main screen running. */
    @Test
    public void ownerImmobilizerPushWhileAnotherScreenIsInFrontKeepsTheMainScreenRunning() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start();
        ActivityController<MainActivity> main = null;
        try {
            signInOwner(app);
            UserPreferences.getInstance(app).putBoolean("user_preferences.logged_in", true);
            main = Robolectric.buildActivity(MainActivity.class).setup();
            main.pause().stop(); // covered by another screen: the app's process stays resumed
            // The immobilizer push carries no orderId, only a title and a body.
            Robolectric.buildService(MyFirebaseMessagingService.class, new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                    .putExtra("messageId", "platform.Owner.immobilizerActive").putExtra("title", "Immobilizer")
                    .putExtra("body", "The immobilizer is active")).create().startCommand(0, 1);
            ShadowLooper.idleMainLooper();
            // The main screen has not been destroyed, so its fragment manager can still be
            // queried. A null result means no immobilizer_deactivate fragment was added.
            assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("immobilizer_deactivate") == null);
        } finally {
            if (main != null) {
                main.destroy();
            }
            // Runs the delayed lifecycle work left by destroy before signing out.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            signOut(app, backend);
        }
    }

    /** A theft push goes to the services module, which prepares first and posts its own notification opening the recovery screen. */
    @Test
    public void theftPushReachesTheServicesModuleWhichNotifiesWithTheRecoveryScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start();
        try {
            signInOwner(app);
            // This push puts its text under the gcm.notification.* keys, not under the plain title
            // and body keys the other tests use, and the checked notification shows that text.
            Robolectric.buildService(MyFirebaseMessagingService.class, new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                    .putExtra("messageId", "theftRecovery.theft_notify_message_activated_theft_mode")
                    .putExtra("gcm.notification.title", "Theft mode").putExtra("gcm.notification.body", "Theft mode is active"))
                    .create().startCommand(0, 1);

            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // The module prepares before it posts, so the notification can appear after
            // startCommand returns. The wait polls for it under that id.
            SignedIn.await(() -> shadowOf(manager).getNotification(45963) != null);
            Notification notification = shadowOf(manager).getNotification(45963);
            assertEquals("Theft mode", shadowOf(notification).getContentTitle());
            assertEquals(com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.TheftRecoveryActivity.class.getName(),
                    shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        } finally {
            // Cleans up inline, because this test never set the logged_in flag or built the main
            // screen whose dashboard state signOut resets.
            SessionManager.getInstance(app).setCustomer(null);
            backend.stop();
            SignedIn.out();
        }
    }

    /** The owner signed in, with the customer fetched as the login does. */
    private static void signInOwner(Context app) {
        SignedIn.as("owner@example.com", "Owner123!");
        // The callback may fill the reference from another thread, and AtomicReference makes that
        // value visible to the polling condition.
        AtomicReference<Object> customer = new AtomicReference<>();
        RemoteApi.fetchCustomer(app, "test", SignedIn.callback(customer));
        // Blocks until the customer arrives, so every push handled later finds it in the session.
        SignedIn.await(() -> customer.get() != null);
    }

    private static void signOut(Context app, Backend backend) {
        // Clears the session state before stopping the backend, and signs out last, undoing the
        // order in which the tests set things up.
        UserPreferences.getInstance(app).putBoolean("user_preferences.logged_in", false);
        SessionManager.getInstance(app).dashboardLiveData.setValue(null);
        SessionManager.getInstance(app).setCustomer(null);
        backend.stop();
        SignedIn.out();
    }
}
