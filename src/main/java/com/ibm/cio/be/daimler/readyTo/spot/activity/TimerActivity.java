/*
 * A screen where the user picks the date and time of the spot timer notification. onCreate builds
 * the Timer model and notification listener, wires the views from the model's saved date and time,
 * and on Android O and later creates the notification channel. The date picker comes first and is
 * limited to today onward. dateOk swaps to the time picker, whose listener snaps past times back
 * to now when the day is today and hides timeLayout for times less than 30 minutes ahead. timeOk
 * rejects a time that is not in the future, and otherwise saves, schedules, reports the delay and
 * finishes. isToday and getSelectedDate both read the pickers' current values.
 */
package com.ibm.cio.be.daimler.readyTo.spot.activity;

import android.animation.ObjectAnimator;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.activity.AbstractActivity;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.analytics.helpers.AdobeDataHelper;
import com.ibm.cio.be.daimler.readyTo.general.utils.LanguageHelper;
import com.ibm.cio.be.daimler.readyTo.spot.listener.TimerActivityNotificationListener;
import com.ibm.cio.be.daimler.readyTo.spot.model.Timer;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.util.Calendar;

/**
 * Timer Screen activity to change the time of spot timer notification
 */
public class TimerActivity extends AbstractActivity implements View.OnClickListener {

    private TextView dateCancel,
            dateOk,
            timeCancel,
            timeOk;

    private SwitchCompat aSwitch;

    private DatePicker datePicker;
    private TimePicker timePicker;
    private RelativeLayout pickersHolder,
            dateLayout,
            timeLayout,
            rlConfirmContainer;

    private TimerActivityNotificationListener notificationListener;
    private Timer timerModel;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LanguageHelper.rightLanguageContext(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spot_timer_spot);

        // finish does not end onCreate, so the rest of the setup below still runs in this call.
        if (DataStorage.DRIVER_PROFILE == null) {
            finish();
        }

        // Must be set before initUIComponents, which reads the early flag, date and time from it.
        timerModel = new Timer(this);

        initListeners();

        initUIComponents();

        setUpNotificationChannel();
    }

    private void setUpNotificationChannel() {
        // Notification channels exist only from API 26, so older devices skip this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String channelId = "ready_my_channel_01";
        // An existing channel is left as it is, so the settings below take effect only when the
        // channel is first created.
        NotificationChannel mChannel = notificationManager.getNotificationChannel(channelId);
        if (mChannel != null) {
            return;
        }

        CharSequence name = "Ready to Spot";
        String Description = "ready_to_channel_01";

        int importance = NotificationManager.IMPORTANCE_HIGH;
        mChannel = new NotificationChannel(channelId, name, importance);
        mChannel.setDescription(Description);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.RED);
        mChannel.enableVibration(true);
        // The first value is the wait before vibrating, and the values after it alternate between
        // on and off durations in milliseconds.
        mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        notificationManager.createNotificationChannel(mChannel);
    }

    private void initUIComponents() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        aSwitch = (SwitchCompat) findViewById(R.id.earlySwitch);
        aSwitch.setOnClickListener(this);

        // Only turns the switch on; when early time is disabled, the layout's default state is
        // left.
        if (timerModel.isEarlyTimeEnabled()) {
            aSwitch.setChecked(true);
        }

        dateCancel = (TextView) findViewById(R.id.spotTimerDateCancel);
        dateCancel.setOnClickListener(this);

        dateOk = (TextView) findViewById(R.id.spotTimerDateOk);
        dateOk.setOnClickListener(this);

        timeCancel = (TextView) findViewById(R.id.spotTimerTimeCancel);
        timeCancel.setOnClickListener(this);

        timeOk = (TextView) findViewById(R.id.spotTimerTimeOk);
        timeOk.setOnClickListener(this);

        dateLayout = (RelativeLayout) findViewById(R.id.spotTimerDateLayout);
        timeLayout = (RelativeLayout) findViewById(R.id.spotTimerTimeLayout);
        rlConfirmContainer = (RelativeLayout) findViewById(R.id.rlConfirmContainer);
        pickersHolder = (RelativeLayout) findViewById(R.id.spotTimerPickersHolder);

        timePicker = (TimePicker) findViewById(R.id.spotTimePicker);
        datePicker = (DatePicker) findViewById(R.id.spotDatePicker);

        Calendar date = timerModel.getDate();

        if (date == null) {
            date = Calendar.getInstance();
            date.setTimeInMillis(System.currentTimeMillis());
        }

        Calendar time = timerModel.getTime();

        if (time == null) {
            time = Calendar.getInstance();
        }

        // These are set before the listener is attached at the end of this block, so the initial
        // values don't run the past-time check.
        timePicker.setCurrentHour(time.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(time.get(Calendar.MINUTE));
        timePicker.setIs24HourView(true);

        TimePicker.OnTimeChangedListener onTimeChangedListener = new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePickerArg, int hourOfDay, int minute) {
                Calendar now = Calendar.getInstance();
                // Example: at 10:15 with today selected, picking 09:50 resets the picker to 10:15
                // and shows the toast.
                if ((hourOfDay < now.get(Calendar.HOUR_OF_DAY)
                    || (hourOfDay == now.get(Calendar.HOUR_OF_DAY) && minute < now.get(Calendar.MINUTE)))
                    && (isToday())) {
                    timePicker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
                    timePicker.setCurrentMinute(now.get(Calendar.MINUTE));
                    Toast.makeText(TimerActivity.this, getString(R.string.general_time_picker_error), Toast.LENGTH_SHORT).show();
                } else {
                    // On today's date, hour and minute are compared against now plus 30 minutes.
                    // At 10:00, picking 10:20 hides timeLayout and picking 10:30 shows it.
                    now.add(Calendar.MINUTE, 30);
                    if (isToday() && (hourOfDay < now.get(Calendar.HOUR_OF_DAY)
                        || (hourOfDay == now.get(Calendar.HOUR_OF_DAY) && minute < now.get(Calendar.MINUTE)))) {
                        ObjectAnimator.ofFloat(timeLayout, "alpha", 0.f).setDuration(500).start();
                        timeLayout.setVisibility(View.GONE);
                    } else {
                        timeLayout.setVisibility(View.VISIBLE);
                        ObjectAnimator.ofFloat(timeLayout, "alpha", 1.f).setDuration(500).start();
                    }
                }

            }
        };
        timePicker.setOnTimeChangedListener(onTimeChangedListener);

        // The date listener does nothing; the chosen day is read later from the picker by isToday
        // and getSelectedDate.
        datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            }
        });

        Calendar now = Calendar.getInstance();

        // Keeps days before today out of the picker, which is why isToday's "not after now" in
        // practice means today.
        datePicker.setMinDate(now.getTimeInMillis());
    }

    private void initListeners() {
        // The listener is built with the base context and is used only by timeOk to schedule the
        // notification.
        notificationListener = new TimerActivityNotificationListener(getBaseContext());
    }

    @Override
    public void onClick(View v) {
        if (v == timeOk) {
            Calendar now = Calendar.getInstance();
            // Seconds and milliseconds of the selected date come from the current instant, so the
            // comparison is effectively by minute.
            Calendar set = getSelectedDate();

            // A selected time equal to now counts as past and is refused.
            if (now.getTimeInMillis() >= set.getTimeInMillis()) {
                Toast.makeText(this, getResources().getString(R.string.spot_do_not_allow_past_time), Toast.LENGTH_LONG).show();
            } else {
                // Saves the same picker values that getSelectedDate used, so the stored time
                // matches the one checked above.
                timerModel.saveDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                timerModel.saveTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute());

                notificationListener.scheduleNotification();

                // Whole seconds until the chosen time. Example: at 10:15 choosing 11:00 gives
                // about 2700, sent as the text "2700".
                long diff = (set.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) / 1000L;
                String time = String.valueOf(diff);

                //Send Analytics data
                GeneralAnalyticsManager.sendAnalyticsData(
                        GeneralAnalyticsManager.Adobe.ibmSpotParkingTimer.name(),
                        AdobeDataHelper.getSpotTimerData(time),
                        GeneralAnalyticsManager.Service.AdobeAction);

                finish();
            }
        }

        // Either cancel button leaves without saving anything.
        if (v == dateCancel || v == timeCancel) {
            finish();
        }

        // Switches from the date step to the time step. For a later day timeLayout is shown at
        // once, while for today it stays hidden until the time listener decides.
        if (v == dateOk) {
            ObjectAnimator.ofFloat(datePicker, "alpha", 0.f).setDuration(500).start();
            ObjectAnimator.ofFloat(dateLayout, "alpha", 0.f).setDuration(500).start();
            datePicker.setVisibility(View.GONE);
            timePicker.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(timePicker, "alpha", 1.f).setDuration(500).start();
            dateLayout.setVisibility(View.GONE);
            rlConfirmContainer.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(rlConfirmContainer, "alpha", 1.f).setDuration(500).start();
            if (!isToday()) {
                timeLayout.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(timeLayout, "alpha", 1.f).setDuration(500).start();
            }

            // A height of 0 with weight 5.5 lets the parent LinearLayout size the pickers holder
            // by weight.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 0, 5.5f);
            pickersHolder.setLayoutParams(params);
        }

        // The switch has already toggled by the time the click arrives, so its new state is saved.
        if (v == aSwitch) {
            if (aSwitch.isChecked())
                timerModel.enableEarlyTime();
            else
                timerModel.disableEarlyTime();
        }
    }

    /**
     * Builds today's current instant with the picked day, month and year. The same day compares
     * equal and gives true, while any later day gives a later instant and false.
     */
    private boolean isToday() {
        Calendar now = Calendar.getInstance();
        Calendar set = (Calendar) now.clone();
        set.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        set.set(Calendar.MONTH, datePicker.getMonth());
        set.set(Calendar.YEAR, datePicker.getYear());
        // The selected day, at the current time of day, is not after now
        return set.getTimeInMillis() <= now.getTimeInMillis();
    }

    /**
     * The hour and minute come from the time picker, but seconds and milliseconds stay those of
     * the current instant.
     */
    private Calendar getSelectedDate() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        selectedDate.set(Calendar.MONTH, datePicker.getMonth());
        selectedDate.set(Calendar.YEAR, datePicker.getYear());
        selectedDate.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        selectedDate.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        return selectedDate;
    }
}
