/*
 * Dialog with a single OK button. Tapping it closes the dialog and cancels the app notification
 * posted with ID 123.
 */
package com.ibm.cio.be.daimler.readyTo.theft.dialog.popup;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ibm.cio.be.daimler.readyTo.R;

import androidx.fragment.app.DialogFragment;

public final class PushPopup extends DialogFragment implements View.OnClickListener{

    private Button okButton;

    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.theft_push_popup, container, false);
        okButton = (Button) view.findViewById(R.id.pushPopupOKBtn);
        okButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // The listener is attached only to okButton, so this check skips any other view. The
        // dialog is dismissed first, then getContext() is used to reach the notification service.
        if(v == okButton){
            dismiss();
            NotificationManager mNotificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // This ID must match the one used when the notification was posted, or nothing is
            // removed.
            mNotificationManager.cancel(123);
        }
    }
}
