package com.ibm.cio.be.daimler.readyTo.spot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.ibm.cio.be.daimler.readyTo.spot.activity.SpotActivity;
import com.ibm.cio.be.daimler.readyTo.spot.listener.TimerActivityNotificationListener;
import com.ibm.cio.be.daimler.readyTo.spot.model.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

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
}
