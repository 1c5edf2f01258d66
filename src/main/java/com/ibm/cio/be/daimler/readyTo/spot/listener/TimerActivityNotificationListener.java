/*
 * Schedules and cancels exact wake-up alarms that broadcast to LocalNotificationReceiver at the
 * moment stored by the Timer model. If early reminders are on, it adds a second alarm 30 minutes
 * earlier. The two alarms share request code 0 but have different actions, so they are separate
 * PendingIntents. cancelNotification rebuilds the same two intents so the alarm manager can match
 * and remove them.
 */
package com.ibm.cio.be.daimler.readyTo.spot.listener;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ibm.cio.be.daimler.readyTo.spot.model.Timer;
import com.ibm.cio.be.daimler.readyTo.spot.receiver.LocalNotificationReceiver;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.util.Calendar;

public class TimerActivityNotificationListener {
    private Context context;
    private AlarmManager alarmManager;
    private Timer timerModel;

    public TimerActivityNotificationListener(Context context) {
        this.context = context;
        alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        timerModel = new Timer(context);
    }

    /**
     * Alarms are matched by action and target, not by extras, so each action string gives its own
     * alarm, and rescheduling with the same action replaces the earlier one. Each call overwrites
     * DataStorage.SPOT_PENDING_INTENT with the newest intent.
     */
    private PendingIntent createPendingIntent(String action){
        Intent intent = new Intent(context, LocalNotificationReceiver.class);
        intent.setAction(action);
        intent.putExtra("LocalPushNotification", "_01");
        DataStorage.SPOT_PENDING_INTENT = intent;
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public void scheduleNotification() {
        Calendar calender = timerModel.getNotificationTime();
        // Null means no date is saved, so no alarm is set.
        if (calender == null) {
            return;
        }
        alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                calender.getTimeInMillis(), createPendingIntent("LocalPushNotification"));

        if (timerModel.isEarlyTimeEnabled()) {
            // Example: a 14:00 timer gives an early alarm at 13:30; if 13:30 has already passed,
            // the early alarm fires 10 seconds from now instead.
            calender.add(Calendar.MINUTE, -30);
            if (calender.getTimeInMillis() < Calendar.getInstance().getTimeInMillis()){
                calender = Calendar.getInstance();
                calender.add(Calendar.SECOND,10);
            }
            alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                    calender.getTimeInMillis(), createPendingIntent("LocalPushNotification2"));

        }
    }

    public void cancelNotification() {
        alarmManager.cancel(createPendingIntent("LocalPushNotification"));
        alarmManager.cancel(createPendingIntent("LocalPushNotification2"));

    }
}
