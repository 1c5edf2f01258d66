/*
 * Turns each progress log entry into a row of the theft progress list, reusing recycled rows. A
 * row's main text comes from a string resource named by the entry's msgID when one exists, else
 * from the entry's text. When the entry carries text, the subject or the text then overrides it.
 * The counter shows positions counted down from the list size, and chat markers replace it for
 * entries with text. Entries whose msgID is the car-found id show a small car icon instead of the
 * counter.
 */
package com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.fragments.followup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.ProgressLog;

import java.util.List;

public class ProgressLogArrayAdapter extends ArrayAdapter<ProgressLog> {
    /**
     * When true, every row lets its log text take up to six lines.
     */
    private boolean bigLogs = false;

    public ProgressLogArrayAdapter(Context context, List<ProgressLog> logs) {
        super(context, 0, logs);
    }

    public ProgressLogArrayAdapter(Context context, List<ProgressLog> logs, boolean bigLogs) {
        super(context, 0, logs);
        this.bigLogs = bigLogs;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = getContext();
        ProgressLog progress = getItem(position);
        // Inflates only when no recycled row is passed in; the row is not attached to parent,
        // because the list adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.theft_item_progress_log, parent, false);
        }
        TextView textItemCount = (TextView) convertView.findViewById(R.id.dummy_entry_number);
        TextView textItemLogText = (TextView) convertView.findViewById(R.id.dummy_log_text);
        TextView textItemTimeText = (TextView) convertView.findViewById(R.id.dummy_timestamp);
        String subject = progress.getSubject();
        String msgID = progress.getMsgID();
        // 0 (unknown name) and -1 (failed lookup) mean "msgID names no string resource", and the
        // entry's own text is shown instead.
        int resource = AppUtils.getResourceId(context, msgID, "string", context.getPackageName());
        if (bigLogs) {
            textItemLogText.setMaxLines(6);
        }
        if (resource > 0) {
            // log is a translatable dummy text
            textItemLogText.setText(context.getString(resource));
        } else {
            // log is a non-translatable and generated text
            textItemLogText.setText(progress.getText());
        }
        // Rows are recycled, so both branches set the counter and the car icon. With a null msgID,
        // the car icon is hidden.
        if (msgID != null) {
            if (msgID.equalsIgnoreCase("theft_car_found")) {
                textItemCount.setVisibility(View.GONE);
                convertView.findViewById(R.id.dummy_entry_smallcar).setVisibility(View.VISIBLE);
            } else {
                textItemCount.setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.dummy_entry_smallcar).setVisibility(View.GONE);
            }
        } else {
            convertView.findViewById(R.id.dummy_entry_smallcar).setVisibility(View.GONE);
        }
        // Numbers count down: with 5 entries, position 0 shows 5 and position 4 shows 1.
        textItemCount.setText(String.valueOf(getCount() - position));
        textItemTimeText.setText(AppUtils.formatTimestampProgressLog(progress.getTimestamp()));
        // An entry with text is shown as a chat message. Its counter is hidden even if the msgID
        // branch showed it, and the label falls back from subject to text, overriding the resource
        // text set above.
        if (progress.getText() != null && !progress.getText().isEmpty()) {
            textItemCount.setVisibility(View.GONE);
            convertView.findViewById(R.id.dummy_entry_chat).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.dummy_entry_chat_next).setVisibility(View.VISIBLE);
            // if have a subject we use the subject as the output otherwise we use the text
            if (subject != null && !subject.isEmpty()) {
                textItemLogText.setText(subject);
            } else {
                textItemLogText.setText(progress.getText());
            }
        } else {
            textItemCount.setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.dummy_entry_chat).setVisibility(View.GONE);
            convertView.findViewById(R.id.dummy_entry_chat_next).setVisibility(View.GONE);
        }
        return convertView;
    }
}
