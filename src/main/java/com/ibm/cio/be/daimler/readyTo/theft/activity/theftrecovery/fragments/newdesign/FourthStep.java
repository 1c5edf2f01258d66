/*
 * Fourth step of the theft recovery flow: shows the licence plate, VIN and reference number from
 * the shared theft recovery response. A button starts a call through the host activity. The
 * response is read only once, when the view is created.
 */
package com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.fragments.newdesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.TheftRecoveryActivity;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

public class FourthStep extends Fragment {
    public static final String TAG = "TheftFourthStep";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim;
        // Loads a fade-in on entry and a fade-out on exit, ignoring transit and nextAnim.
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fadein);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);
        }
        return anim;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.theft_recovery_fourth, container, false);
        // Each field is filled only when a response is stored; the plate line also reads vehicle
        // details, which must then be non-null.
        if (DataStorage.theftRecoveryResponse != null)
            ((TextView) view.findViewById(R.id.theft_licence_plate))
                    .setText(DataStorage.theftRecoveryResponse.getVehicleDetails().getPlateNumber());

        if (DataStorage.theftRecoveryResponse != null)
            ((TextView) view.findViewById(R.id.theft_vin))
                    .setText(DataStorage.theftRecoveryResponse.getVin());

        if (DataStorage.theftRecoveryResponse != null)
            ((TextView) view.findViewById(R.id.theft_ref))
                    .setText(DataStorage.theftRecoveryResponse.getReferenceNr());

        // Tapping requires a TheftRecoveryActivity host, since getActivity() is cast directly.
        view.findViewById(R.id.thef_call_cac).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TheftRecoveryActivity) getActivity()).startCACPhoneCall();
            }
        });

        return view;
    }
}
