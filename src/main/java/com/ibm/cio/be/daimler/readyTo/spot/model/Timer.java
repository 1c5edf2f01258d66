/*
 * Persists the timer's date, time and early-reminder flag in a private SharedPreferences file and
 * rebuilds Calendar values from them. A year of 0 means no date is set, and an hour of 99 means
 * getTime has no time. getNotificationTime combines date and time, using midnight when only the
 * date was saved. Writes go through apply, so they are saved asynchronously.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class Timer {

    private static final String prefs = "timerPrefs";
    private SharedPreferences sharedPref;
    private Context context;

    public Timer(Context context){
        this.context = context;
        sharedPref = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
    }

    public void enableEarlyTime(){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("early", 1);
        editor.apply();
    }

    public void disableEarlyTime(){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("early", 0);
        editor.apply();
    }

    /**
     * Stored as 1 or 0; a missing key reads as 0, which means disabled.
     */
    public boolean isEarlyTimeEnabled(){
        return sharedPref.getInt("early", 0) == 1;
    }

    public void saveDate(int year, int month, int day) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("year", year);
        editor.putInt("month", month);
        editor.putInt("dayOfMonth", day);
        editor.apply();
    }

    public void saveTime(int hour, int minute) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("hours", hour);
        editor.putInt("minutes", minute);
        editor.apply();
    }

    public boolean isTimerSet(){
        // True once saveDate has stored a non-zero year; clearTimer makes it false again.
        return sharedPref.getInt("year", 0) != 0;
    }

    /**
     * Only the date fields are replaced, so the time of day is copied from now.
     */
    public Calendar getDate(){
        int year =  sharedPref.getInt("year", 0);
        int month =  sharedPref.getInt("month", 0);
        int day =  sharedPref.getInt("dayOfMonth", 0);

        if(year == 0)
            return null;

        Calendar calender = Calendar.getInstance();
        // The month goes straight into Calendar.MONTH, which counts from 0. Out-of-range days roll
        // over: month 3 (April) with day 31 becomes 1 May.
        calender.set(Calendar.MONTH, month);
        calender.set(Calendar.YEAR, year);
        calender.set(Calendar.DAY_OF_MONTH, day);

        return calender;
    }

    public Calendar getTime(){
        int hour =  sharedPref.getInt("hours", 99);
        int minute =  sharedPref.getInt("minutes", 99);

        // Only the hour is tested, since saveTime always writes hour and minute together.
        if(hour == 99)
            return null;

        Calendar calender = Calendar.getInstance();
        // The date stays today's; only the time of day is replaced, and milliseconds keep their
        // current value.
        calender.set(Calendar.HOUR_OF_DAY, hour);
        calender.set(Calendar.MINUTE, minute);
        calender.set(Calendar.SECOND, 0);

        return calender;
    }

    public Calendar getNotificationTime(){
        Calendar calender;
        int year =  sharedPref.getInt("year", 0);
        int month =  sharedPref.getInt("month", 0);
        int day =  sharedPref.getInt("dayOfMonth", 0);
        // Defaults of 0 here, unlike getTime, so a date saved without a time gives 00:00 on that
        // day.
        int hour =  sharedPref.getInt("hours", 0);
        int minute =  sharedPref.getInt("minutes", 0);

        if(year == 0)
            return null;

        calender = Calendar.getInstance();
        calender.set(Calendar.MONTH, month);
        calender.set(Calendar.YEAR, year);
        calender.set(Calendar.DAY_OF_MONTH, day);

        calender.set(Calendar.HOUR_OF_DAY, hour);
        calender.set(Calendar.MINUTE, minute);
        calender.set(Calendar.SECOND, 0);

        return calender;
    }

    /**
     * Removes every key, including the early flag, so isTimerSet becomes false and
     * getNotificationTime returns null.
     */
    public void clearTimer(){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.clear();
        editor.apply();
    }

}
