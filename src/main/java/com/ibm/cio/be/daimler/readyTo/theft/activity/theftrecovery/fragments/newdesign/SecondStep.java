/*
 * Second step of the theft recovery flow: a screen whose police report button starts the download
 * animation and asks the host activity for the police report. Unlike the other steps, it defines
 * no fade animation of its own.
 */
package com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.fragments.newdesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.TheftRecoveryActivity;
import com.ibm.cio.be.daimler.readyTo.theft.model.ReportType;

public class SecondStep extends Fragment {
    public static final String TAG = "TheftSecondStep";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.theft_recovery_second, container, false);

        view.findViewById(R.id.download_police).setOnClickListener((View v) -> {
            // The tap is ignored when the host is not a TheftRecoveryActivity or the fragment is
            // detached, since null fails instanceof.
            if (getActivity() instanceof TheftRecoveryActivity) {
                AppUtils.swapAnimation(R.drawable.downloading_begin,
                        (ImageView) view.findViewById(R.id.downloading_image_view), getActivity());
                ((TheftRecoveryActivity) getActivity()).downloadReport(ReportType.POLICE.toString());
            }
        });

        return view;
    }
}
