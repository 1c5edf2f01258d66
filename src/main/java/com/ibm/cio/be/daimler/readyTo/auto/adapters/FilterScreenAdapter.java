/*
 * Binds a list of FilterAdapterDataModel entries to rows that share one layout, each row showing a
 * description and a SwitchCompat. Every switch change is reported through OnPropertyChangeListener
 * together with the entry's SettingName. onCreateViewHolder inflates the row into a
 * DefaultViewHolder, and onBindViewHolder fills it from the model at that position and rewires its
 * listeners. Tapping anywhere on the row toggles the switch. The list may be null, in which case
 * no rows are shown; setDataSet and changeOpenNowValue alter the data without notifying the
 * RecyclerView.
 */
package com.ibm.cio.be.daimler.readyTo.auto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.auto.model.FilterAdapterDataModel;
import com.ibm.cio.be.daimler.readyTo.auto.model.FilterAdapterDataModel.SettingName;

import java.util.ArrayList;

public class FilterScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<FilterAdapterDataModel> mDataset;
    private Context context = null;
    private final OnPropertyChangeListener onPropertyChangeListener;


    /**
     * Only replaces the list reference, so the caller must call a notify method for the
     * RecyclerView to redraw.
     */
    public void setDataSet(ArrayList<FilterAdapterDataModel> dataSet) {
        this.mDataset = dataSet;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public FilterScreenAdapter(ArrayList<FilterAdapterDataModel> myDataset, Context cxt, OnPropertyChangeListener listener) {
        mDataset = myDataset;
        context = cxt;
        this.onPropertyChangeListener = listener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.auto_filter_screen_row, parent, false);

        // The holder gets the adapter's stored context rather than the parent's.
        return new DefaultViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mDataset != null && mDataset.get(position) != null) {
            final FilterAdapterDataModel model = mDataset.get(position);

            // Every setting uses the same row; the setting name is only dereferenced here
            mDataset.get(position).getSettingName().ordinal();

            DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;

            // - get element from your dataset at this position
            defaultViewHolder.filterDescription.setText(model.getDescription());
            // The listener is cleared before setChecked so that restoring a recycled switch's
            // state does not fire the previous row's listener and report a change nobody made.
            defaultViewHolder.filterSwitch.setOnCheckedChangeListener(null);
            defaultViewHolder.filterSwitch.setChecked(model.getswitchValue());

            // Toggling the switch fires the checked-change listener set below, so a tap on the row
            // is reported exactly like a tap on the switch.
            defaultViewHolder.filterRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trigger descriptor switcher
                    defaultViewHolder.filterSwitch.toggle();
                }
            });

            // Set listener
            defaultViewHolder.filterSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The model's stored value is not changed here, so a later rebind shows
                // model.getswitchValue() again unless the receiver or changeOpenNowValue updates
                // it.
                onPropertyChangeListener.onPropertyChange(model.getSettingName(), isChecked);
            });

        }
    }

    /**
     * Receives the setting name and the new checked state for every switch change, whether it came
     * from the switch itself or from a row tap.
     */
    public interface OnPropertyChangeListener {
        void onPropertyChange(SettingName property, boolean isChecked);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder and getItemViewType are not called for
        // it.
        if (mDataset == null)
            return 0;
        return mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns 1, so all rows share one view type and the DefaultViewHolder cast
        // in onBindViewHolder holds.
        int viewType = 1;
        if (mDataset.get(position) != null) {
            // Every setting uses the same row type; the setting name is only dereferenced here
            mDataset.get(position).getSettingName().ordinal();
        }
        return viewType;
    }

    /**
     * Changes only the model at position 0; the visible switch shows the new value once that row
     * is bound again.
     */
    public void changeOpenNowValue(boolean value) {
        this.mDataset.get(0).setSwitchValue(value);
    }


    /**
     * Looks up the three row views once per inflated row, so each bind reuses them instead of
     * searching the view tree again.
     */
    public static class DefaultViewHolder extends RecyclerView.ViewHolder {
        public TextView filterDescription;
        public SwitchCompat filterSwitch;
        public RelativeLayout filterRow;

        public DefaultViewHolder(View view, Context context) {
            super(view);
            filterDescription = view.findViewById(R.id.filterDescription);
            filterSwitch = view.findViewById(R.id.filterSwitch);
            filterRow = view.findViewById(R.id.filterRow);
        }
    }

}
