/*
 * Adapter for a single-choice list of groups drawn as radio rows. The selected index starts as the
 * constructor's argument and changes when a row's name is tapped. setGroups replaces the contents
 * and redraws. onBindViewHolder compares each position with selectedPosition to show a checked or
 * unchecked radio icon.
 */
package com.obvetix.readyto.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CostBreakdown;

public final class InvitePickUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    OnItemClickListener listener;
    /**
     * Filled only by setGroups, which copies the elements, so later changes to the caller's list
     * do not affect the rows.
     */
    private List<CostBreakdown> groups = new ArrayList<>();
    /**
     * Read by the caller. -1, or any index outside the list, leaves every row unchecked.
     */
    public int selectedPosition;

    public InvitePickUsersAdapter(int i, OnItemClickListener onItemClickListener) {
        this.selectedPosition = i;
        this.listener = onItemClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invite_pick_user, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // The tap target is the name view. Without a listener, a tap neither reports nor changes
        // the selection.
        itemViewHolder.groupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (InvitePickUsersAdapter.this.listener != null) {
                    // The listener hears the new position before selectedPosition is updated, so
                    // reading selectedPosition inside the callback still gives the old choice.
                    InvitePickUsersAdapter.this.listener.onItemClicked(position);
                    InvitePickUsersAdapter.this.selectedPosition = position;
                    InvitePickUsersAdapter.this.notifyDataSetChanged();
                }
            }
        });
        CostBreakdown costBreakdown = groups.get(position);
        itemViewHolder.groupName.setText(costBreakdown.subtitle);
        if (position == this.selectedPosition) {
            // An icon is set in both branches so recycled rows never show a stale check.
            itemViewHolder.groupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else {
            itemViewHolder.groupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_unchecked, 0, 0, 0);
        }
    }

    @Override
    public final int getItemCount() {
        return this.groups.size();
    }

    public final void setGroups(List<CostBreakdown> list) {
        // Cleared first so a null argument empties the list instead of keeping the old groups.
        // selectedPosition is not reset here.
        this.groups.clear();
        if (list != null) {
            this.groups.addAll(list);
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.groupName)
        protected CustomTextView groupName;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
