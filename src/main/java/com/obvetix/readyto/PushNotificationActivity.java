package com.obvetix.readyto;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shows a push message that arrived while the app was open, as a dialog over the current screen.
 * Button 1 opens what the message is about through MainActivity; button 2 only closes the dialog.
 * With a single button only button 2 is shown.
 */
public class PushNotificationActivity extends AppCompatActivity {

    @BindView(R.id.dialog_icon)
    protected ImageView dialogIcon;

    @BindView(R.id.dialog_title)
    protected TextView dialogTitle;

    @BindView(R.id.dialog_message)
    protected TextView dialogMessage;

    @BindView(R.id.dialog_button_1)
    protected Button dialogButton1;

    @BindView(R.id.dialog_button_2)
    protected Button dialogButton2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_choice_message);
        ButterKnife.bind(this);
        // The keys read here are the ones MainActivity.handleNotification2 writes.
        dialogIcon.setImageResource(getIntent().getIntExtra("arg_dialog_icon", 0));
        dialogTitle.setText(getIntent().getStringExtra("arg_dialog_title"));
        dialogMessage.setText(getIntent().getStringExtra("arg_dialog_message"));
        dialogButton1.setText(getIntent().getIntExtra("arg_dialog_button_1", 0));
        dialogButton2.setText(getIntent().getIntExtra("arg_dialog_button_2", 0));
        if (!getIntent().getBooleanExtra("arg_show_both_buttons", false)) {
            dialogButton1.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.dialog_button_1)
    protected void onButton1Clicked() {
        startActivity(MainActivity.createIntent(this, getIntent().getIntExtra("arg_request_code", 0),
                getIntent().getStringExtra("arg_dialog_order_id")));
        finish();
    }

    @OnClick(R.id.dialog_button_2)
    protected void onButton2Clicked() {
        finish();
    }
}
