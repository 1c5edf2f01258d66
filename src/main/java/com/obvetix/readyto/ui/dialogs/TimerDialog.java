/*
 * Shows a dialog with an icon, a title and a message taken from its arguments, which can't be
 * cancelled and closes itself after five seconds or when its button is tapped. onCreateViewBind
 * starts the countdown and fills the views. The timer's onFinish and the button handler both end
 * in cancelDialog, and onDestroyView stops the timer.
 */
package com.obvetix.readyto.ui.dialogs;

import com.obvetix.readyto.R;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.BaseDialog;
import unnamed.LanguageUtils;

public class TimerDialog extends BaseDialog {

    private static final String TAG = "TimerDialog";

    @BindView(R.id.dialog_icon) protected ImageView dialogIcon;
    @BindView(R.id.dialog_title) protected TextView dialogTitle;
    @BindView(R.id.dialog_message) protected TextView dialogMessage;

    // Dismisses the dialog automatically after five seconds
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            cancelDialog();
        }
    };

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_timer;
    }

    @Override
    public void onCreateViewBind(Context context) {
        // Back presses and outside touches do nothing, so only the button or the timer can close
        // the dialog.
        setCancelable(false);
        countDownTimer.start();
        initDialogInfo(context);
    }

    private void initDialogInfo(Context context) {
        dialogIcon.setImageResource(getArguments().getInt("arg_dialog_icon"));

        // The title is passed either as a string or as a string resource id
        String dialogTitleString = getArguments().getString("arg_dialog_title", "");
        // Bundle.getString returns the default when the stored value is not a String, so a title
        // stored as an int resource id yields an empty string here and is then read with getInt.
        if(TextUtils.isEmpty(dialogTitleString) && getArguments().containsKey("arg_dialog_title")) {
            dialogTitleString = getString(getArguments().getInt("arg_dialog_title"));
        }

        if(!TextUtils.isEmpty(dialogTitleString)) {
            String translatedKey = LanguageUtils.translateKey(context, dialogTitleString);
            this.dialogTitle.setText(translatedKey);
        }

        dialogMessage.setText(getArguments().getString("arg_dialog_message"));
    }

    @OnClick(R.id.dialog_button)
    void onDialogButtonClicked() {
        // Stopping the countdown first keeps onFinish from calling cancelDialog a second time.
        countDownTimer.cancel();
        cancelDialog();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps onFinish from calling cancelDialog after the view is gone.
        countDownTimer.cancel();
        super.onDestroyView();
    }

}
