/*
 * Shows a title-less dialog offering a home row and a work row. Tapping either row hides any
 * visible error toast and asks the host DaimlerMapsActivity to open its place picker with the
 * matching label. The dialog cannot be closed by touching outside it, and the back key is consumed
 * while its view has focus.
 */
package com.ibm.cio.be.daimler.readyTo.park.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.park.DaimlerMapsActivity;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;

import androidx.fragment.app.DialogFragment;

public class SearchLocationFragment extends DialogFragment {

    public static String FRAGMENT_TAG = "SearchLocationFragment";
    private DriverProfile data = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.general_enter_location_layout, container, false);

        view.findViewById(R.id.home_adress_layout).setOnClickListener(v -> {
            Commun.hideToastError(getActivity());
            // The cast assumes the host activity is a DaimlerMapsActivity; any other host throws
            // ClassCastException on tap.
            DaimlerMapsActivity activity = (DaimlerMapsActivity) getActivity();
            activity.showPlacePickerFragment("home");
        });

        view.findViewById(R.id.work_adress_layout).setOnClickListener(v -> {
            Commun.hideToastError(getActivity());
            DaimlerMapsActivity activity = (DaimlerMapsActivity) getActivity();
            activity.showPlacePickerFragment("work");
        });

        // The root view must hold focus for its key listener to receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            if( keyCode == KeyEvent.KEYCODE_BACK ){
                // Returning true consumes back, so the key neither dismisses the dialog nor
                // reaches the activity.
                return true;
            } else {
                return false;
            }
        });

        return view;
    }

    public void setData(DriverProfile data) {
        this.data = data;
    }
}
