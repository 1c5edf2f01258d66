/*
 * Shows a two-button popup whose title, message, button labels and click handlers are passed in
 * through setTextsAndActions and applied when the view is inflated. Because onCreateView only
 * reads the stored fields, setTextsAndActions has to be called before the dialog is shown; later
 * calls do not change a view that already exists. A button appears only when both its label and
 * its listener are set, and the divider between the buttons is kept only when both buttons appear.
 * The dialog window's background is replaced with a custom drawable.
 */
package com.ibm.cio.be.daimler.readyTo.general.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ibm.cio.be.daimler.readyTo.R;

import androidx.fragment.app.DialogFragment;

public class CustomAlertDialogFragment extends DialogFragment {
    TextView titleText;
    TextView mainText;
    TextView leftActionText;
    TextView rightActionText;
    View verticalDivider;

    String titleTextString;
    String mainTextString;
    String leftActionTextString;
    String rightActionTextString;
    View.OnClickListener leftOnClickListener;
    View.OnClickListener rightOnClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.general_two_actions_popup, container, false);
        // The title is set and shown only for a non-null, non-empty string; otherwise the view
        // keeps whatever visibility the layout gives it.
        if(titleTextString != null && !titleTextString.isEmpty()) {
            titleText = view.findViewById(R.id.titleText);
            titleText.setText(titleTextString);
            titleText.setVisibility(View.VISIBLE);
        }
        mainText = view.findViewById(R.id.text);
        mainText.setText(mainTextString);
        leftActionText = view.findViewById(R.id.leftText);
        verticalDivider = view.findViewById(R.id.verticalDivider);
        // A label without a listener, or a listener without a label, hides the button. Hiding
        // either button also hides the divider, so with one button left the divider does not hang
        // beside it.
        if(leftActionTextString != null && leftOnClickListener != null) {
            leftActionText.setText(leftActionTextString);
            leftActionText.setOnClickListener(leftOnClickListener);
        } else {
            leftActionText.setVisibility(View.GONE);
            verticalDivider.setVisibility(View.GONE);
        }
        rightActionText = view.findViewById(R.id.rightText);
        // Same rule as the left button. The divider is hidden if either side fails its check.
        if(rightActionTextString != null && rightOnClickListener != null) {
            rightActionText.setText(rightActionTextString);
            rightActionText.setOnClickListener(rightOnClickListener);
        } else {
            rightActionText.setVisibility(View.GONE);
            verticalDivider.setVisibility(View.GONE);
        }

        // Returning false leaves every touch on the main layout unconsumed, so child views and the
        // dialog still receive it.
        view.findViewById(R.id.mainLayout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.custom_alert_dialog_background);

        return view;
    }

    /**
     * Only stores the values, and any of them may be null. Pass a null label or listener to drop
     * that button.
     */
    public void setTextsAndActions(String titleTextString, String mainTextString, String leftActionTextString, String rightActionTextString, View.OnClickListener leftOnClickListener, View.OnClickListener rightOnClickListener) {
        this.titleTextString = titleTextString;
        this.mainTextString = mainTextString;
        this.leftActionTextString = leftActionTextString;
        this.rightActionTextString = rightActionTextString;
        this.leftOnClickListener = leftOnClickListener;
        this.rightOnClickListener = rightOnClickListener;
    }

    private CustomAlertDialogFragment getInstance(){
        return this;
    }
}
