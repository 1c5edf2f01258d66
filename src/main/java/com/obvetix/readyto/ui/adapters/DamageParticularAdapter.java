/*
 * Shows the damages for one damage side in a RecyclerView, with one header row at adapter position
 * 0 followed by one row per Damage. setDamages replaces the backing list and refreshes every row.
 * getItemViewType picks header or item by position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it. Binding reads the public status field, so status must be
 * set before any row is bound. Taps on item rows and on the header's new-damage view go to the
 * Listener passed to the constructor, with item positions shifted to match indices in the damages
 * list.
 */
package com.obvetix.readyto.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.models.Damage;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemClickSupport;
import unnamed.LanguageUtils;

public final class DamageParticularAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Side whose damages are listed; its ordinal plus one numbers the header and item titles, so a
     * side with ordinal 2 is shown as 3.
     */
    public Damage.DamageSide status;

    Listener listener;

    private List<Damage> damages = new ArrayList<>();

    public DamageParticularAdapter(RecyclerView recyclerView, Listener listener) {
        this.listener = listener;
        // position 0 is the header, items start at 1
        ItemClickSupport.getOrCreate(recyclerView).onItemClickListener = (parent, position, view) -> {
            // A tap at adapter position 3 is reported as index 2. Header taps are ignored here;
            // the header's own click binding handles them.
            if (position > 0) {
                listener.onItemSelected(position - 1);
            }
        };
    }

    public interface Listener {

        void onNewDamageRequested();

        void onItemSelected(int index);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only ITEM gets the item layout; any other view type falls through to the header layout.
        if (viewType == Type.ITEM) {
            View view = inflater.inflate(R.layout.view_holder_single_damage_item, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.view_holder_single_damage_header, parent, false);
            return new HeaderViewHolder(view);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) return Type.HEADER;
        return Type.ITEM;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case Type.HEADER: {
                HeaderViewHolder viewHolder = (HeaderViewHolder) holder;

                Context context = viewHolder.emptyTV.getContext();

                // The header title's two format arguments are the side number and the translated
                // side label.
                String title = context.getString(R.string.damage_list_general_title,
                        status.ordinal() + 1,
                        LanguageUtils.translateKey(context, Damage.getSideLabel(context, status)));
                viewHolder.listTitleTV.setText(title);

                // The empty hint appears only when there are no damages; the header itself always
                // exists because getItemCount always counts it.
                int visibility = damages.isEmpty() ? View.VISIBLE : View.GONE;
                viewHolder.emptyTV.setVisibility(visibility);
                break;
            }
            case Type.ITEM: {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;

                Context context = viewHolder.idTV.getContext();

                // Adapter position 1 maps to the first damage, hence the minus one.
                Damage damage = this.damages.get(position - 1);

                // The title pairs the side number with the adapter position, so the first damage
                // on a side with ordinal 0 gets 1 and 1.
                String title = context.getString(R.string.damage_list_item_text_title,
                        status.ordinal() + 1,
                        position);

                String description;
                // A positive amount is added to the translated damage type; a zero or negative
                // amount shows only the type label.
                if (damage.amount.signum() > 0) {
                    description = context.getString(R.string.damage_list_item_text_description,
                            LanguageUtils.translateKey(context, Damage.getDamageTypeLabel(context, damage.damageType)),
                            damage.amount);
                } else {
                    description = LanguageUtils.translateKey(context, Damage.getDamageTypeLabel(context, damage.damageType));
                }

                viewHolder.idTV.setText(title);
                viewHolder.textTV.setText(description);
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // One extra row for the header, so an empty list still gives a count of 1.
        return this.damages.size() + 1;
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list, and
     * treats null as empty. notifyDataSetChanged then rebinds every row, including the header's
     * empty hint.
     */
    public final void setDamages(List<Damage> damages) {
        this.damages.clear();
        if (damages != null) this.damages.addAll(damages);
        notifyDataSetChanged();
    }

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private interface Type {
        int HEADER = 0;
        int ITEM = 1;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.listTitleTV)
        protected CustomTextView listTitleTV;
        @BindView(R.id.emptyTV)
        protected CustomTextView emptyTV;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reached through the click binding on the new-damage view and forwarded to the enclosing
         * adapter's listener.
         */
        @OnClick(R.id.openNewDamageFragmentTV)
        protected void openNewDamageFragment(View v) {
            listener.onNewDamageRequested();
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.singleDamageItemIdTV)
        CustomTextView idTV;
        @BindView(R.id.singleDamageItemTextTV)
        CustomTextView textTV;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
