/*
 * Shows a picker for a parking timer of 30, 60 or 120 minutes and, on accept, stores the resulting
 * end date and time in the Timer model, sets the early-notification flag and schedules the
 * notification. It also sends analytics, refreshes the timer button of the hosting SpotActivity
 * and fades itself out. The accept button only gets its click handler once a duration is picked,
 * through enableDisabledViews. The "other" option hands off to TimerActivity. setSpotActivity must
 * be called before the dialog can be closed by back, dim tap or accept, because preDismissAction
 * calls showBottomCardView on that activity.
 */
package com.ibm.cio.be.daimler.readyTo.spot.fragments;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.analytics.helpers.AdobeDataHelper;
import com.ibm.cio.be.daimler.readyTo.spot.activity.SpotActivity;
import com.ibm.cio.be.daimler.readyTo.spot.activity.TimerActivity;
import com.ibm.cio.be.daimler.readyTo.spot.listener.TimerActivityNotificationListener;
import com.ibm.cio.be.daimler.readyTo.spot.model.Timer;

import java.util.Calendar;
import java.util.HashMap;

import androidx.fragment.app.DialogFragment;

public final class SpotTimerDialogFragment extends DialogFragment {

    /**
     * The three options are kept exclusive by the click listeners in onViewCreated, each of which
     * unchecks the other two.
     */
    RadioButton rb30min, rb1hour, rb2hours;
    SwitchCompat switch30notif;
    RelativeLayout rlNotif;

    TextView twAccept;
    public static final String TAG = "spot_timer_dialog";

    private Timer timerModel;
    private TimerActivityNotificationListener notificationListener;

    /**
     * Used only by preDismissAction, which calls it without a null check, so it must be set before
     * any fade-out dismissal.
     */
    SpotActivity activity;

    public final SpotActivity getSpotActivity() {
        return activity;
    }

    public final void setSpotActivity(SpotActivity spotActivity) {
        this.activity = spotActivity;
    }


    public final static SpotTimerDialogFragment newInstance() {
        return new SpotTimerDialogFragment();
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        //Make the fragment view
        final View view = layoutInflater.inflate(R.layout.spot_timer_picker, viewGroup, false);



        // The view needs focus in touch mode, or the key listener below never receives the back
        // key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Returning true consumes back so the default cancel does not run, and the
                // animated dismissal is used instead.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    preDismissAction(view);
                    return true;
                }

                return false;
            }
        });

        // Starts fully transparent; onViewCreated fades it to opaque over 200 ms.
        view.setAlpha(0.0f);
        return view;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do not cancel the dialog, so the dim view's own click listener decides
        // how it closes.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Restores the activity's bottom card first, then fades the given view out over 200 ms and
     * only dismisses when the animation ends.
     */
    private void preDismissAction(final View view) {
        getSpotActivity().showBottomCardView();
        view.animate().alpha(0.0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }).start();
    }


    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The model and notification listener exist only if the fragment was attached here, and
        // the accept handler relies on both.
        if (getActivity() != null) {
            timerModel = new Timer(getActivity());
            notificationListener = new TimerActivityNotificationListener(getActivity());
            setUpNotificationChannel();
        }
        view.findViewById(R.id.dim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preDismissAction(v);
            }
        });

        rb30min = view.findViewById(R.id.rbSpot30);
        rb1hour = view.findViewById(R.id.rbSpot1h);
        rb2hours = view.findViewById(R.id.rbSpot2h);

        switch30notif = view.findViewById(R.id.switchSpot30MinuteNotification);

        twAccept = view.findViewById(R.id.timer_accept);
        rlNotif = view.findViewById(R.id.rlSpotNotificationSwitch);

        // Picking 30 minutes calls enableDisabledViews(false), which turns the early-notification
        // switch off and makes it unclickable.
        final View.OnClickListener rb30minClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableDisabledViews(false);
                rb1hour.setChecked(false);
                rb2hours.setChecked(false);
                rb30min.setChecked(true);

            }
        };
        final View.OnClickListener rb1hourClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableDisabledViews();
                rb30min.setChecked(false);
                rb2hours.setChecked(false);
                rb1hour.setChecked(true);

            }
        };

        final View.OnClickListener rb2hoursClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableDisabledViews();
                rb1hour.setChecked(false);
                rb30min.setChecked(false);
                rb2hours.setChecked(true);
            }
        };
        rb30min.setOnClickListener(rb30minClickListener);
        // Each text label shares its radio button's listener, so tapping the label selects the
        // same option.
        view.findViewById(R.id.twSpot30).setOnClickListener(rb30minClickListener);

        rb1hour.setOnClickListener(rb1hourClickListener);

        view.findViewById(R.id.twSpot1h).setOnClickListener(rb1hourClickListener);

        rb2hours.setOnClickListener(rb2hoursClickListener);

        view.findViewById(R.id.twSpot2h).setOnClickListener(rb2hoursClickListener);


        //Handling for selection of other times
        final View.OnClickListener otherOptionListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().startActivity(new Intent(getActivity(), TimerActivity.class));
                }
                dismiss();
            }
        };
        view.findViewById(R.id.timer_select_other).setOnClickListener(otherOptionListener);


        // Fades the dialog in from the alpha 0 set in onCreateView.
        ObjectAnimator.ofFloat(view, "alpha", 1f).setDuration(200).start();

    }

    private void enableDisabledViews() {
        enableDisabledViews(true);
    }

    /**
     * Fades in the accept button, notification row, switch and title over 500 ms and makes accept
     * clickable. A true flag enables and checks the switch, and false disables and unchecks it.
     * Each call installs a new accept listener, which replaces the previous one.
     */
    private void enableDisabledViews(boolean flag) {
        ObjectAnimator.ofFloat(twAccept, "alpha", 1f).setDuration(500).start();
        ObjectAnimator.ofFloat(rlNotif, "alpha", 1f).setDuration(500).start();
        ObjectAnimator.ofFloat(switch30notif, "alpha", 1f).setDuration(500).start();

        if (getView() != null) {
            ObjectAnimator.ofFloat(getView().findViewById(R.id.twSpotNotificiationTitle), "alpha", 1f).setDuration(500).start();
        }
        twAccept.setClickable(true);
        if (flag) {
            switch30notif.setClickable(true);
            switch30notif.setChecked(true);
        } else {
            switch30notif.setClickable(false);
            switch30notif.setChecked(false);
        }
        twAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end time is now plus the chosen minutes, so 23:45 plus 30 rolls over to
                // 00:15 on the next day, and that next date is what gets saved.
                Calendar futureTime = Calendar.getInstance();
                HashMap<String, String> params = new HashMap<>();

                if (rb30min.isChecked()) {
                    futureTime.add(Calendar.MINUTE, 30);
                    params = AdobeDataHelper.getSpotTimerData("30min");
                } else if (rb1hour.isChecked()) {
                    futureTime.add(Calendar.MINUTE, 60);
                    params = AdobeDataHelper.getSpotTimerData("60min");
                } else if (rb2hours.isChecked()) {
                    futureTime.add(Calendar.MINUTE, 120);
                    params = AdobeDataHelper.getSpotTimerData("120min");
                }

                // Reports which shortcut was chosen, as "30min", "60min" or "120min".
                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmSpotTimerShortcut.name(), params, GeneralAnalyticsManager.Service.AdobeAction);

                // Calendar.MONTH is zero-based (January is 0) and is passed on unchanged.
                timerModel.saveDate(futureTime.get(Calendar.YEAR), futureTime.get(Calendar.MONTH), futureTime.get(Calendar.DATE));
                // Reports the remaining seconds, computed against a fresh current time. For 60
                // minutes this gives 3600, or 3599 if a millisecond has passed, because integer
                // division truncates.
                GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmSpotParkingTimer.name()
                        , AdobeDataHelper.getSpotTimerData(String.valueOf((futureTime.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) / 1000))
                        , GeneralAnalyticsManager.Service.AdobeAction);
                // HOUR_OF_DAY gives a 24-hour value, so 00:15 is saved as hour 0 and minute 15.
                timerModel.saveTime(futureTime.get(Calendar.HOUR_OF_DAY), futureTime.get(Calendar.MINUTE));
                if (switch30notif.isChecked()) {
                    timerModel.enableEarlyTime();
                } else {
                    timerModel.disableEarlyTime();
                }
                notificationListener.scheduleNotification();
                // Only a SpotActivity host has timerButtonUpdate, so other hosts skip the refresh.
                if ((getActivity() != null) && (getActivity() instanceof SpotActivity)) {
                    ((SpotActivity) getActivity()).timerButtonUpdate();
                }
                preDismissAction(getView());
            }
        });
    }

    /**
     * Runs on API 26 and higher only, where notifications need a channel. The existence check
     * means the channel is created once, whatever the number of times the dialog opens.
     */
    private void setUpNotificationChannel() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

            // Will create NotificationChannel if needed
            if (notificationManager.getNotificationChannel("ready_my_channel_01") == null) {
                // High importance, with red lights and a custom vibration pattern.
                NotificationChannel notificationChannel = new NotificationChannel(
                        "ready_my_channel_01",
                        "Ready to Spot",
                        NotificationManager.IMPORTANCE_HIGH
                );

                // Set channel properties
                notificationChannel.setDescription("ready_to_channel_01");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);

                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{
                        100, 200, 300, 400, 500, 400, 300, 200, 400
                });

                notificationManager.createNotificationChannel(notificationChannel);
            }
        }


    }
}
