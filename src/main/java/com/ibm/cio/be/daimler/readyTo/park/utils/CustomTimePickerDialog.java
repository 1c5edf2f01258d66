/*
 * A time picker dialog that holds back times earlier than a set minimum. Each change passes
 * through onTimeChanged, which checks the picked hour and minute against minHour and minMinute. An
 * accepted time is stored in currentHour and currentMinute. A rejected one only shows a toast. The
 * picker is then reset to the last accepted time and copied into the shared calendar. setMin has
 * to be called first, because until then the minimum is -1 and every time passes.
 */
package com.ibm.cio.be.daimler.readyTo.park.utils;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;
import android.widget.Toast;

import com.ibm.cio.be.daimler.readyTo.R;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * TimePickerDialog extended to support a minimum time.
 * Times before the minimum are rejected when the selected day is today.
 */
public class CustomTimePickerDialog extends TimePickerDialog {
    /**
     * -1 means no minimum is set yet, because no hour from 0 to 23 is below it, so the check in
     * onTimeChanged never fires.
     */
    private int minHour = -1;
    private int minMinute = -1;
    /**
     * The last accepted time, seeded from the constructor arguments, which onTimeChanged pushes
     * back into the picker after a rejection.
     */
    private int currentHour = 0;
    private int currentMinute = 0;
    private boolean isToday;

    private Calendar calendar = Calendar.getInstance();
    private DateFormat dateFormat;

    public CustomTimePickerDialog(Context context, int theme, OnTimeSetListener listener,
                                  int hourOfDay, int minute, boolean is24HourView) {
        super(context, theme, listener, hourOfDay, minute, is24HourView);
        this.currentHour = hourOfDay;
        this.currentMinute = minute;
        dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // Example: with a minimum of 14:30, picking 14:10 matches the equal-hour branch because 10
        // < 30, and is rejected only when isToday is set.
        if (hourOfDay < this.minHour || (hourOfDay == this.minHour && minute < this.minMinute)) {
            if (isToday) {
                Toast.makeText(getContext(), getContext().getString(R.string.general_time_picker_error), Toast.LENGTH_SHORT).show();
            } else {
                this.currentHour = hourOfDay;
                this.currentMinute = minute;
            }
        } else {
            this.currentHour = hourOfDay;
            this.currentMinute = minute;
        }

        // keep the picker on the last accepted time
        updateTime(currentHour, currentMinute);

        calendar.set(Calendar.HOUR_OF_DAY, currentHour);
        calendar.set(Calendar.MINUTE, currentMinute);
    }

    /**
     * Formats the given time through the shared calendar with the short locale time format and
     * shows it as the dialog title.
     */
    private void updateDialogTitle(TimePicker timePicker, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        String title = dateFormat.format(calendar.getTime());
        this.setTitle(title);
    }

    /**
     * Sets the lower bound and whether it applies. With isToday false, earlier times are still
     * accepted.
     */
    public void setMin(int hour, int minute, boolean isToday) {
        this.minHour = hour;
        this.minMinute = minute;
        this.isToday = isToday;
    }

}
