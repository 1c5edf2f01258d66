/*
 * Alert dialog for a named service that closes itself after five seconds or on its button, and on
 * cancel passes the service name back to a listener. showServiceAlert puts the name in the
 * fragment arguments; a CountDownTimer runs while the dialog is resumed and is stopped on pause
 * and on cancel. onAttach picks the listener from the parent fragment or else the host context,
 * and onDetach drops it.
 */
package com.obvetix.readyto.ui.dialogs;

import com.obvetix.readyto.R;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import unnamed.BaseDialog;
import androidx.fragment.app.FragmentManager;

public class IbmAlertMessageDialog extends BaseDialog {


    public interface ServiceAlertListener {
        void onServiceCancelled(String sericeName);
    }

    private static final String TAG = IbmAlertMessageDialog.class.getSimpleName();
    private static final String ARG_SERVICE_NAME = "ARG_SERVICE_NAME";

    private ServiceAlertListener listener;
    /**
     * Five-second countdown with one-second ticks; the ticks do nothing and only onFinish acts, by
     * calling cancelDialog.
     */
    private CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            cancelDialog();
        }
    };

    @Override
    public final int getLayoutViewId() {
        return R.layout.dialog_ibm_alert_message;
    }

    @Override
    public final void onCreateViewBind(Context context) {
        setCancelable(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parent = getParentFragment();

        if (parent instanceof ServiceAlertListener) {
            listener = (ServiceAlertListener) parent;
        }

        if (listener == null && context instanceof ServiceAlertListener) {
            listener = (ServiceAlertListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // start restarts the countdown from the full five seconds on each resume, so time spent
        // paused does not count toward it.
        timer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        timer.cancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        timer.cancel();
        // Both checks are needed: without a listener there is no one to tell, and without
        // arguments there is no service name to read.
        if (listener != null && getArguments() != null) {
            listener.onServiceCancelled(getArguments().getString(ARG_SERVICE_NAME));
        }
    }

    @OnClick(R.id.dialog_button)
    void onDialogButtonClicked() {
        cancelDialog();
    }

    public static void showServiceAlert(FragmentManager fragmentManager, String serviceName) {

        IbmAlertMessageDialog dialog = new IbmAlertMessageDialog();

        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_NAME, serviceName);
        dialog.setArguments(args);

        dialog.show(fragmentManager, TAG);
    }
}
