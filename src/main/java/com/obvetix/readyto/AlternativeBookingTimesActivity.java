/*
 * Shows the current booking slot beside a proposed alternative and lets the user accept or decline
 * it. Callers build the launch Intent with createIntent, which stores four dates under the extra
 * keys that onCreate reads back. Accept returns RESULT_OK with a copy of those extras. Decline
 * finishes without setting a result. attachBaseContext wraps the context with the app locale
 * before any resources are used.
 */
package com.obvetix.readyto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvetix.readyto.commons.Utils;

import java.util.Date;

import unnamed.LocaleHelper;

public class AlternativeBookingTimesActivity extends AppCompatActivity {

    @BindView(R.id.currentStartTV)
    protected TextView currentStartTV;

    @BindView(R.id.currentEndTV)
    protected TextView currentEndTV;

    @BindView(R.id.alternativeDateStartTV)
    protected TextView alternativeDateStartTV;

    @BindView(R.id.alternativeTimeStartTV)
    protected TextView alternativeTimeStartTV;

    @BindView(R.id.alternativeDateEndTV)
    protected TextView alternativeDateEndTV;

    @BindView(R.id.alternativeTimeEndTV)
    protected TextView alternativeTimeEndTV;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alternative_booking_times);
        // Binding must follow setContentView so that the views exist.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            Date currentStartDate = (Date) getIntent().getSerializableExtra("extra_current_start_date");
            Date currentEndDate = (Date) getIntent().getSerializableExtra("extra_current_end_date");
            Date alternativeStartDate = (Date) getIntent().getSerializableExtra("extra_proposed_start_date");
            Date alternativeEndDate = (Date) getIntent().getSerializableExtra("extra_proposed_end_date");
            // The pattern gives the full weekday name, then day.month.year, then 24-hour time, all
            // on one line for the current slot.
            currentStartTV.setText(Utils.formatDateWithPattern(currentStartDate, "EEEE, dd.MM.yyyy HH:mm"));
            currentEndTV.setText(Utils.formatDateWithPattern(currentEndDate, "EEEE, dd.MM.yyyy HH:mm"));
            // The alternative slot splits each Date across two views: one with weekday and date,
            // the other with time only.
            alternativeDateStartTV.setText(Utils.formatDateWithPattern(alternativeStartDate, "EEEE, dd.MM.yyyy"));
            alternativeTimeStartTV.setText(Utils.formatDateWithPattern(alternativeStartDate, "HH:mm"));
            alternativeDateEndTV.setText(Utils.formatDateWithPattern(alternativeEndDate, "EEEE, dd.MM.yyyy"));
            alternativeTimeEndTV.setText(Utils.formatDateWithPattern(alternativeEndDate, "HH:mm"));
        }
    }

    @OnClick(R.id.alternative_time_slot_accept_button)
    protected void onAcceptTimeSlotCLicked() {
        Intent intent = new Intent();
        // putExtras(Intent) copies every extra of the launching Intent, so the result carries the
        // same four dates under the same keys.
        intent.putExtras(getIntent());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.declineButton)
    protected void onDeclineTimeSlotCLicked() {
        // No setResult is called, so the caller receives RESULT_CANCELED.
        finish();
    }


    /**
     * These keys must match those read in onCreate. A null date is stored as is and later reaches
     * formatDateWithPattern as null.
     */
    public static Intent createIntent(Context context, Date currentStartDate, Date currentEndDate, Date alternativeStartDate, Date alternativeEndDate) {
        Intent intent = new Intent(context, AlternativeBookingTimesActivity.class);
        intent.putExtra("extra_current_start_date", currentStartDate);
        intent.putExtra("extra_current_end_date", currentEndDate);
        intent.putExtra("extra_proposed_start_date", alternativeStartDate);
        intent.putExtra("extra_proposed_end_date", alternativeEndDate);
        return intent;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context makes this activity's resources resolve in the locale chosen
        // by LocaleHelper.
        Context context = LocaleHelper.applyAppLocale(newBase);
        super.attachBaseContext(context);
    }
}
