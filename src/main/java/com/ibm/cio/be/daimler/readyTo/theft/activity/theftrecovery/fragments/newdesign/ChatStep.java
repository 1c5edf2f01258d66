/*
 * Shows one progress log entry as a full chat view inside the theft recovery screen. The entry
 * must be handed in through addLogItem before the view is created. onCreateView then fills the
 * header, timestamp and body from it, and leaves the layout untouched if none was set. When the
 * view is destroyed, the host's changeButtonDesign(true) is called.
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
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.TheftRecoveryActivity;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.ProgressLog;

public class ChatStep extends Fragment {
    public static final String TAG = "TheftChatStep";
    private ProgressLog item;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Only a TheftRecoveryActivity host has its button design switched; any other host is left
        // alone.
        if (getActivity() != null && getActivity() instanceof TheftRecoveryActivity) {
            ((TheftRecoveryActivity) getActivity()).changeButtonDesign(true);
        }
        super.onDestroyView();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim;
        // Fades in when added and out when removed, whatever transition the fragment manager asks
        // for.
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fadein);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);
        }
        return anim;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.theft_recovery_chat, container, false);
        if (item != null && this.getContext() != null) {
            String msgID = item.getMsgID();
            int resource = AppUtils.getResourceId(this.getContext(), msgID, "string", getContext().getPackageName());
            // The header prefers the subject, then the string resource named by msgID, and is
            // otherwise cleared; for example, a null subject with an unknown msgID gives a blank
            // header.
            if (item.getSubject() != null) {
                ((TextView) view.findViewById(R.id.theft_chat_header)).setText(item.getSubject());
            } else if (resource > 0) {
                ((TextView) view.findViewById(R.id.theft_chat_header)).setText(getContext().getString(resource));
            } else {
                ((TextView) view.findViewById(R.id.theft_chat_header)).setText("");
            }
            ((TextView) view.findViewById(R.id.theft_chat_timer)).setText(
                    AppUtils.formatTimestampProgressLog(item.getTimestamp()));
            ((TextView) view.findViewById(R.id.theft_chat_main)).setText(item.getText());
        }
        return view;
    }

    /**
     * Stores the entry shown by the next onCreateView; setting it after the view exists does not
     * update the screen.
     */
    public void addLogItem(ProgressLog progressLog) {
        item = progressLog;
    }
}
