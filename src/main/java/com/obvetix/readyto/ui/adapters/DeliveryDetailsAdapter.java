/*
 * Lists delivery details under one fixed header row at position 0, with each item showing a name,
 * a description and a radio indicator. The indicator is selected for the detail whose list index
 * equals selectedPosition. selectedPosition starts at 0, so the first detail appears selected. The
 * header has no bound content, so onBindViewHolder fills only item rows.
 */
package com.obvetix.readyto.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvetix.readyto.R;
import com.obvetix.readyto.models.DeliveryDetail;

import java.util.ArrayList;
import java.util.List;

public final class DeliveryDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DeliveryDetail> details = new ArrayList<>();
    /**
     * Index into details, not an adapter position; it is compared against position minus one
     * during binding.
     */
    private int selectedPosition = 0;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == Type.ITEM) {
            View view = inflater.inflate(R.layout.view_holder_delivery_detail, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.view_holder_delivery_header, parent, false);
            return new HeaderViewHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows need no binding and are left untouched.
        if (holder.getItemViewType() == Type.ITEM) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Position 1 is the first detail, because the header takes position 0.
            DeliveryDetail detail = this.details.get(position - 1);
            viewHolder.nameTV.setText(detail.name);
            viewHolder.summaryTV.setText(detail.detailDescription);
            viewHolder.radioButtonView.setSelected(position - 1 == selectedPosition);
        }
    }

    @Override
    public final int getItemCount() {
        // Counts the header, so the list always has at least one row.
        return this.details.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) return Type.HEADER;
        return Type.ITEM;
    }

    private interface Type {
        int HEADER = 0;
        int ITEM = 1;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radioButtonView)
        View radioButtonView;
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.summaryTV)
        TextView summaryTV;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
