/*
 * Sets a one-hour parking timer from the find-my-car screen and follows it to the posted reminder.
 * After sign-in, the test launches SpotActivity with a fix, picks the 1h option and accepts. It
 * then takes the next alarm that Robolectric's AlarmManager shadow holds and fires its
 * PendingIntent by hand instead of advancing the clock. Idling the main looper afterwards lets the
 * receiver run. The reminder is read under notification id 234, and its content intent must target
 * SpotActivity.
 */
package com.ibm.cio.be.daimler.readyTo.spot;

import static com.ibm.cio.be.daimler.readyTo.ModuleHost.here;
import static com.ibm.cio.be.daimler.readyTo.ModuleHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ibm.cio.be.daimler.readyTo.ModuleHost;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.spot.activity.SpotActivity;
import com.ibm.cio.be.daimler.readyTo.spot.model.Timer;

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
import org.robolectric.shadows.ShadowAlarmManager;

/** A parking timer set in find my car schedules an exact alarm whose receiver posts the reminder that opens find-my-car. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParkingTimerTest {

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
    public void timerAlarmPostsReminder() throws Exception {
        Application app = ModuleHost.signIn(backend);
        Intent started = ModuleHost.startService(app, FrameworkInterface.Modules.spot, SpotActivity.class);
        ActivityController<SpotActivity> screen = Robolectric.buildActivity(SpotActivity.class, started).create();
        SpotActivity spot = screen.get();
        here(spot, 48.7800, 9.1800);
        screen.start().postCreate(null).resume().visible();

        // The timer options only appear once the top button has opened them, which is why the test
        // waits for rbSpot1h before clicking it.
        spot.findViewById(R.id.topButtonSpot).performClick();
        waitFor(() -> spot.findViewById(R.id.rbSpot1h) != null);
        spot.findViewById(R.id.rbSpot1h).performClick();
        spot.findViewById(R.id.timer_accept).performClick();

        // The toast is checked right after accepting, with no looper idle in between, so it must
        // become visible synchronously.
        assertEquals(View.VISIBLE, spot.findViewById(R.id.timerToastLayout).getVisibility());
        AlarmManager alarms = (AlarmManager) spot.getSystemService(Context.ALARM_SERVICE);
        // getNextScheduledAlarm is null when nothing was scheduled, and assertNotNull catches that
        // before the alarm's fields are read.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        // one hour turns the early reminder on: it comes half an hour ahead (the time keeps whole minutes)
        assertTrue(new Timer(app).isEarlyTimeEnabled());
        // Minutes until the trigger are computed as (triggerAtTime - now) / 60000.0. For example,
        // 1,800,000 ms ahead gives 30.0, and the delta of 1 accepts anything from 29 to 31.
        assertEquals(30, (alarm.triggerAtTime - System.currentTimeMillis()) / 60000.0, 1);
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(manager).getNotification(234);
        assertNotNull(reminder);
        assertEquals(SpotActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
