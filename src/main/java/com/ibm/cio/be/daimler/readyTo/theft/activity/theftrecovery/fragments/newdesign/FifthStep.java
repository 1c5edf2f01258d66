/*
 * Final step of the theft recovery flow: a card offering the insurance report download, a call
 * button and the progress log. setUpProgressLog copies the log entries from the shared theft
 * recovery response into a list view. Tapping the card swaps its content for a scroll layout in
 * which every entry is built as a row by hand. Entries with text open the host's chat view in both
 * layouts. Each time the fragment resumes, it asks the host to refresh the theft report.
 */
package com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.fragments.newdesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.TheftRecoveryActivity;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.fragments.followup.ProgressLogArrayAdapter;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;
import com.ibm.cio.be.daimler.readyTo.theft.model.ReportType;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.ProgressLog;

import java.util.ArrayList;
import java.util.Arrays;

public class FifthStep extends Fragment {
    public static final String TAG = "TheftFifthStep";
    ProgressLogArrayAdapter progressLogArrayAdapter;
    /**
     * Log entries shown by both layouts; the list stays empty until setUpProgressLog runs, so a
     * card tap before that shows no rows.
     */
    ArrayList list = new ArrayList();
    @BindView(R.id.cardViewClicked)
    View cardViewClicked;
    /**
     * Looked up by hand in onCreateView rather than through the binding.
     */
    ListView progressLogList;
    private Unbinder unbinder;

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
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fadein);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);
        }
        return anim;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a TheftRecoveryActivity host is asked to refresh the report.
        if (getActivity() != null && getActivity() instanceof TheftRecoveryActivity) {
            ((TheftRecoveryActivity) getActivity()).refreshTheftReport();
        }
    }

    /**
     * Needs a created view, a TheftRecoveryActivity host and a stored response, since all three
     * are used without checks. Copying the response's array into a new ArrayList gives the adapter
     * its own list.
     */
    public void setUpProgressLog() {
        ((TheftRecoveryActivity) getActivity()).changeButtonDesign(true);
        list = new ArrayList(Arrays.asList(DataStorage.theftRecoveryResponse.getProgressLog()));
        progressLogArrayAdapter = new ProgressLogArrayAdapter(getContext(), list);
        progressLogList.setAdapter(progressLogArrayAdapter);
        progressLogList.setFocusable(false);
        progressLogList.setClickable(false);
        // Only entries with non-empty text open the chat, matching the rows that show chat
        // markers.
        progressLogList.setOnItemClickListener((parent, view, pos, id) -> {
            if (progressLogArrayAdapter.getItem(pos).getText() != null && !progressLogArrayAdapter.getItem(pos).getText().isEmpty() && getActivity() != null && getActivity() instanceof TheftRecoveryActivity) {
                ((TheftRecoveryActivity) getActivity()).showChat(progressLogArrayAdapter.getItem(pos));
            }
        });
    }

    // Replaces the card content with a scrollable layout listing every log entry
    @OnClick(R.id.cardViewClicked)
    void cardViewClicked() {
        // The new scroll layout carries its own download and call buttons, so both click handlers
        // are attached again to the replaced content.
        final RelativeLayout extraHeight = (RelativeLayout) this.getView().findViewById(R.id.fifth);
        extraHeight.removeAllViews();
        View inflatedView = View.inflate(this.getView().getContext(), R.layout.theft_recovery_fifth_scroll, null);
        extraHeight.addView(inflatedView);
        downloadReport(extraHeight);
        callCAC(extraHeight);
        final LinearLayout progressView = (LinearLayout) extraHeight.findViewById(R.id.progressLogLayout);
        // A big-log adapter over the same list lets row text use up to six lines. Rows are built
        // with no parent and no recycling, so every entry is added at once.
        progressLogArrayAdapter = new ProgressLogArrayAdapter(getContext(), list, true);
        for (int i = 0; i < progressLogArrayAdapter.getCount(); i++) {
            View entry = progressLogArrayAdapter.getView(i, null, null);
            // The item is captured on each pass, so each row's click opens its own entry.
            ProgressLog item = progressLogArrayAdapter.getItem(i);
            if (progressLogArrayAdapter.getItem(i).getText() != null && !progressLogArrayAdapter.getItem(i).getText().isEmpty() && getActivity() != null && getActivity() instanceof TheftRecoveryActivity) {
                entry.setOnClickListener(view -> {
                    ((TheftRecoveryActivity) getActivity()).showChat(item);
                });
            }
            progressView.addView(entry);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.theft_recovery_fifth, container, false);
        downloadReport(view);
        callCAC(view);
        if (getActivity() != null && getActivity() instanceof TheftRecoveryActivity) {
            ((TheftRecoveryActivity) getActivity()).changeButtonDesign(true);
        }
        progressLogList = (ListView) view.findViewById(R.id.progressLogList);

        // Binding runs after the manual lookups and yields the unbinder released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void callCAC(View view) {
        view.findViewById(R.id.call_cac).setOnClickListener((View v) -> {
            ((TheftRecoveryActivity) getActivity()).startCACPhoneCall();
        });
    }

    private void downloadReport(View view) {
        view.findViewById(R.id.download_insurance).setOnClickListener((View v) -> {
            if (getActivity() instanceof TheftRecoveryActivity) {
                // The download image switches to its start animation before the report request is
                // made.
                AppUtils.swapAnimation(R.drawable.downloading_begin,
                        (ImageView) view.findViewById(R.id.downloading_image_view), getActivity());
                ((TheftRecoveryActivity) getActivity()).downloadReport(ReportType.INSURANCE.toString());
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Clears the cardViewClicked field and its click listener before the view is destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }
}
