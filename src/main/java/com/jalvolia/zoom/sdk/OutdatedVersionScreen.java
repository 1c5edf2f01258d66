/*
 * Shows a warning screen in the shared views of BaseScreenFragment, keeping the action button
 * disabled until a seven-second CountDownTimer finishes. The timer is cancelled and cleared on
 * pause and when the primary action runs, so its onFinish cannot touch the button after either
 * event. The primary and secondary actions hand control back to the hosting activity, which must
 * implement PreviewHost, to continue or leave the flow.
 */
package com.jalvolia.zoom.sdk;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;

import android.view.View;
import androidx.core.content.ContextCompat;

public final class OutdatedVersionScreen extends BaseScreenFragment {
    private CountDownTimer countDownTimer = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void populateViews() {
        this.logoImage.setImageDrawable(ContextCompat.getDrawable(this.getActivity(), R.drawable.zoom_logo_big));
        this.logoImage.setVisibility(View.VISIBLE);
        this.headerText.setText("Version Warning");
        this.setMessageText("You are using an outdated version of ZoOm in a non-production App.\n\nPlease let the application owner know that this application needs to be upgraded.");
        this.extraView.setVisibility(View.GONE);
        this.detailText.setVisibility(View.VISIBLE);
        this.detailText.setText("");
        // setLetterSpacing exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.headerText.setLetterSpacing(0.05f);
        }
        this.actionButton.setText("One Moment");
        this.actionButton.setEnabled(false);
        // Keep the button disabled for seven seconds.
        this.countDownTimer = new CountDownTimer(7000L, 1000L){

            // Runs once on the main thread after 7000 ms; the ticks every 1000 ms do nothing.
            @Override
            public final void onFinish() {
                OutdatedVersionScreen.this.actionButton.setText("Continue");
                OutdatedVersionScreen.this.actionButton.setEnabled(true);
            }

            @Override
            public final void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    @Override
    public final void onPause() {
        // If the screen pauses before the seven seconds pass, the timer is dropped and the button
        // stays disabled until populateViews runs again.
        super.onPause();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    @Override
    protected final void onTertiaryAction() {
    }

    @Override
    protected final void onPrimaryAction() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        // The cast throws ClassCastException if the activity is not a PreviewHost; the null check
        // covers a fragment that is not attached to an activity.
        PreviewHost previewHost = (PreviewHost)this.getActivity();
        if (previewHost != null) {
            // Passes false to continueFlow; what false selects is decided by the PreviewHost.
            previewHost.continueFlow(false);
        }
    }

    @Override
    protected final void onSecondaryAction() {
        // Leaves any running timer alone; onPause clears it.
        PreviewHost previewHost = (PreviewHost)this.getActivity();
        if (previewHost != null) {
            previewHost.exitFlow();
        }
    }
}
