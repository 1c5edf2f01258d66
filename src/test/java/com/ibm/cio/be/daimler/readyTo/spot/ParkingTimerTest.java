package com.ibm.cio.be.daimler.readyTo.spot;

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

import com.ibm.cio.be.daimler.readyTo.ModuleHost;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.spot.activity.SpotActivity;
import com.ibm.cio.be.daimler.readyTo.spot.listener.TimerActivityNotificationListener;
import com.ibm.cio.be.daimler.readyTo.spot.model.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import backend.Backend;
import daimler.readyto.ibm.framework.FrameworkInterface;

/** J83: a parking timer schedules an exact alarm whose receiver posts the reminder that opens find-my-car. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParkingTimerTest {

    @Test
    public void timerAlarmPostsReminder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.HOUR_OF_DAY, 1);
        Timer timer = new Timer(app);
        timer.saveDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        timer.saveTime(end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE));

        new TimerActivityNotificationListener(app).scheduleNotification();

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(manager).getNotification(234);
        assertNotNull(reminder);
        assertEquals(SpotActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** The find-my-car screen's timer shortcut: one hour turns the early reminder on, so accepting schedules it half an hour ahead. */
    @Test
    public void shortcutPickerSchedulesTheReminder() throws Exception {
        Backend backend = Backend.start();
        try {
            Application app = ModuleHost.signIn(backend);
            Intent started = ModuleHost.startService(app, FrameworkInterface.Modules.spot, SpotActivity.class);
            SpotActivity spot = Robolectric.buildActivity(SpotActivity.class, started).setup().get();
            spot.findViewById(R.id.topButtonSpot).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            spot.findViewById(R.id.twSpot1h).performClick();
            spot.findViewById(R.id.timer_accept).performClick();

            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) spot.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
            assertNotNull(alarm);
            assertTrue(new Timer(app).isEarlyTimeEnabled());
            assertEquals(30, (alarm.triggerAtTime - System.currentTimeMillis()) / 60000.0, 1); // the time keeps whole minutes
        } finally {
            ModuleHost.finish(backend);
        }
    }
}
