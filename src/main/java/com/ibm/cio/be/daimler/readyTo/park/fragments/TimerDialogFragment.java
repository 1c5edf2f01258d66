/*
 * Presents a title-less dialog in which the user picks a parking time of now, 15, 30 or 60 minutes
 * ahead, or asks for a custom date and time. The four options are kept mutually exclusive by the
 * click listeners. The accept button stays dimmed and unclickable until an option is picked.
 * Accepting passes the resulting Calendar to the owning MapFragment through postProcessDatePick,
 * sends an analytics event and dismisses; the other-time row instead calls showDateTimePicker. The
 * MapFragment reference is set with setmFragment and stored through the FragmentManager so it can
 * be recovered after the dialog is recreated.
 */
package com.ibm.cio.be.daimler.readyTo.park.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.analytics.helpers.AdobeDataHelper;

import java.util.Calendar;
import java.util.HashMap;

import androidx.fragment.app.DialogFragment;

/**
 * Define the timer choice panel
 */
public final class TimerDialogFragment extends DialogFragment {
    //FIELDS
    public static String TAG = "timer_dialog";
    /**
     * Key under which the MapFragment reference is saved in both the arguments bundle and the
     * instance state bundle.
     */
    private final String mFragmentKey = "MapFragment";
    //view list
    TextView btnAccept;
    /**
     * Checked states are set by the click listeners below, which leave exactly one option checked
     * after each choice.
     */
    RadioButton btnNow, btn15, btn30, btn60;
    //other fields
    private MapFragment mFragment = null;

    /**
     * onCreateView
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return view
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.park_timer_picker, container, false);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        // Back dismisses the dialog and consumes the key; the view requests focus above so that
        // this listener receives it.
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        return v;
    }

    /**
     * onCreateDialog
     * @param savedInstanceState saveInstanceState
     * @return dialog
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside dismisses, in addition to the dim view's own dismiss listener set in
        // onViewCreated.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * onViewCreated
     * @param v view
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        btnNow = v.findViewById(R.id.radioButtonParkNow);
        btn15 = v.findViewById(R.id.radioButtonPark15);
        btn30 = v.findViewById(R.id.radioButtonPark30);
        btn60 = v.findViewById(R.id.radioButtonPark60);

        v.findViewById(R.id.dim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnAccept = v.findViewById(R.id.timer_accept);

        // Each listener unchecks the other three, enables accept and then checks its own button;
        // it is attached to both the label and the radio button, so tapping either selects the
        // option.
        final View.OnClickListener nowListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn15.setChecked(false);
                btn30.setChecked(false);
                btn60.setChecked(false);
                setAcceptToGoodState();
                btnNow.setChecked(true);
            }
        }, fifteenListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNow.setChecked(false);
                btn30.setChecked(false);
                btn60.setChecked(false);
                setAcceptToGoodState();
                btn15.setChecked(true);
            }
        }, thirtyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn15.setChecked(false);
                btnNow.setChecked(false);
                btn60.setChecked(false);
                setAcceptToGoodState();
                btn30.setChecked(true);
            }
        }, sixtyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn15.setChecked(false);
                btn30.setChecked(false);
                btnNow.setChecked(false);
                setAcceptToGoodState();
                btn60.setChecked(true);
            }
        };
        v.findViewById(R.id.textViewParkNow).setOnClickListener(nowListener);
        v.findViewById(R.id.radioButtonParkNow).setOnClickListener(nowListener);
        v.findViewById(R.id.textViewPark15).setOnClickListener(fifteenListener);
        v.findViewById(R.id.radioButtonPark15).setOnClickListener(fifteenListener);
        v.findViewById(R.id.textViewPark30).setOnClickListener(thirtyListener);
        v.findViewById(R.id.radioButtonPark30).setOnClickListener(thirtyListener);
        v.findViewById(R.id.textViewPark60).setOnClickListener(sixtyListener);
        v.findViewById(R.id.radioButtonPark60).setOnClickListener(sixtyListener);


        // Accept starts disabled and half transparent; setAcceptToGoodState restores it once any
        // option is chosen.
        btnAccept.setClickable(false);
        btnAccept.setAlpha(0.5f);

        v.findViewById(R.id.timer_select_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no MapFragment set or restored, the custom picker is skipped and the dialog
                // just closes.
                if (mFragment != null) {
                    mFragment.showDateTimePicker();
                }
                dismiss();
            }
        });
    }


    //internal utils
    private void setAcceptToGoodState() {
        // btnAccept is null until onViewCreated binds it.
        if (btnAccept != null) {
            btnAccept.setClickable(true);
            btnAccept.setAlpha(1.0f);
            // A new listener replaces the previous one on every selection; it reads the checked
            // buttons only when accept is tapped, so the latest choice wins.
            btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Calendar starts at the current time. If Now is checked, none of the
                    // branches match, so the time is unchanged and the analytics map stays empty.
                    // Example: at 14:50 with 15 checked the result is 15:05, and with 60 checked
                    // it is 15:50.
                    Calendar c = Calendar.getInstance();
                    HashMap<String, String> map = new HashMap<>();
                    if (btn15.isChecked()) {
                        c.add(Calendar.MINUTE, 15);
                        map = AdobeDataHelper.getSpotTimerData("15min");
                    } else if (btn30.isChecked()) {
                        c.add(Calendar.MINUTE, 30);
                        map = AdobeDataHelper.getSpotTimerData("30min");
                    } else if (btn60.isChecked()) {
                        c.add(Calendar.HOUR, 1);
                        map = AdobeDataHelper.getSpotTimerData("60min");
                    }
                    // Without a MapFragment the chosen time is dropped, but analytics is still
                    // sent and the dialog is dismissed.
                    if (mFragment != null)
                        mFragment.postProcessDatePick(c);
                    GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkParkingTimerShortcut.name(), map, GeneralAnalyticsManager.Service.AdobeAction);
                    dismiss();
                }
            });
        }
    }

    //-----------------------------------------------GETTERS & SETTERS------------------------------------------------------------------
    public final void setmFragment(MapFragment mFragment) {
        // putFragment records the fragment in the arguments bundle so that getFragment on the same
        // manager can resolve it later. It is skipped when no arguments were set, as with
        // newInstance, which sets none.
        this.mFragment = mFragment;
        if (mFragment != null && getArguments() != null)
            getFragmentManager().putFragment(getArguments(), mFragmentKey, mFragment);
    }


    //----------------------------------------------------Life cycle-------------------------------------------------------------

    static TimerDialogFragment newInstance() {
        return new TimerDialogFragment();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saving the reference lets onCreate recover the MapFragment when the system recreates
        // this dialog.
        if (outState != null && mFragment != null)
            getFragmentManager().putFragment(outState, mFragmentKey, mFragment);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUserVisibleHint(false);

        // style 1: no title
        setStyle(1, android.R.style.Theme_Holo_Light_Dialog);

        // mFragment is restored only when the saved bundle resolves to a MapFragment; otherwise it
        // stays null until setmFragment is called again.
        if (savedInstanceState != null && getFragmentManager().getFragment(savedInstanceState, mFragmentKey) != null && getFragmentManager().getFragment(savedInstanceState, mFragmentKey) instanceof MapFragment)
            mFragment = (MapFragment) getFragmentManager().getFragment(savedInstanceState, mFragmentKey);
    }
}
