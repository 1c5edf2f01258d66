/*
 * First step of the theft recovery flow: shows the vehicle's VIN and licence plate from the shared
 * theft recovery response. It offers a police report download and a call to the police number held
 * in resources, both acting through the host activity. setVehicleInformations lets the host fill
 * in the VIN once a response becomes available after the view exists.
 */
package com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.fragments.newdesign;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.BuildingConfig;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.TheftRecoveryActivity;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;
import com.ibm.cio.be.daimler.readyTo.theft.model.ReportType;

public class FirstStep extends Fragment {
    public static final String TAG = "TheftFirstStep";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs only in dev builds, to mark that the view was created.
        if (BuildingConfig.isAnyDev()) {
            Log.e("PARK-General#3060", "first step created");
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim;
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fadein);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);
        }
        return anim;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.theft_recovery_first, container, false);
        // Without a stored response the fields keep the layout's text; the plate is set only when
        // vehicle details exist.
        if (DataStorage.theftRecoveryResponse != null) {
            ((TextView) view.findViewById(R.id.theft_vin)).setText(DataStorage.theftRecoveryResponse.getVin());
            if (DataStorage.theftRecoveryResponse.getVehicleDetails() != null) {
                ((TextView) view.findViewById(R.id.theft_licence_plate)).setText(DataStorage.theftRecoveryResponse.getVehicleDetails().getPlateNumber());
            }
        }
        view.findViewById(R.id.download_police).setOnClickListener((View v) -> {
            // The instanceof test also skips the tap when the fragment is detached, since
            // getActivity() is then null.
            if (getActivity() instanceof TheftRecoveryActivity) {
                AppUtils.swapAnimation(R.drawable.downloading_begin,
                        (ImageView) view.findViewById(R.id.downloading_image_view), getActivity());
                ((TheftRecoveryActivity) getActivity()).downloadReport(ReportType.POLICE.toString());
            }
        });
        // The number is read from a string resource, so it can differ per locale.
        view.findViewById(R.id.thef_call_police).setOnClickListener((View v) -> {
            ((TheftRecoveryActivity) getActivity()).startPhoneCall(getString(R.string.theft_police_phone_number));
        });
        return view;
    }

    public void setVehicleInformations() {
        // Does nothing before the view exists or without a response; only the VIN is refreshed,
        // not the plate.
        if (getView() != null && DataStorage.theftRecoveryResponse != null) {
            ((TextView) getView().findViewById(R.id.theft_vin)).setText(DataStorage.theftRecoveryResponse.getVin());
        }
    }
}
