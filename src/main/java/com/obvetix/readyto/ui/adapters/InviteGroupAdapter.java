/*
 * Adapter that shows the priced groups of an invitation. Each row is completed, free or paid, and
 * at most one row at a time is open for editing. selectedPosition names the open row: edit icons
 * set it, close and successful saves reset it to -1, and notifyDataSetChanged redraws all rows so
 * each shows its info or edit container. onBindViewHolder wires every click, key and text listener
 * for a row. onSaveGroupClicked checks the typed name and price before it reports the result
 * through Callback2. The adapter keeps no edited values itself; saved data leaves only through the
 * callback.
 */
package com.obvetix.readyto.ui.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextInputEditText;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CostBreakdown;
import unnamed.CountryConfig;
import unnamed.LanguageUtils;

public final class InviteGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives all row actions. Every use checks it for null, so with a null callback the bank,
     * remove and save actions do nothing.
     */
    Callback2 listener;
    /**
     * Public list set by the caller; row positions index it directly.
     */
    public List<CostBreakdown> items = new ArrayList<>();
    /**
     * Index of the row that shows its edit container, or -1 when no row is open.
     */
    int selectedPosition = -1;

    public InviteGroupAdapter(Callback2 callback) {
        this.listener = callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invite_group, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        Context context = viewHolder.itemView.getContext();
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Rows are recycled, so the watcher added at the last bind is removed first. Otherwise
        // watchers would pile up on the field, and old ones would still act on another item's
        // cost.
        if (holder.priceWatcher != null) {
            holder.editTextGroupPrice.removeTextChangedListener(holder.priceWatcher);
            holder.priceWatcher = null;
        }
        // Read once per bind and captured by the save listener. It may be null, and
        // onSaveGroupClicked then stops before saving a paid price.
        final CountryConfig customerCountry = Utils.getCustomerCountry(context);
        CostBreakdown costBreakdown = items.get(position);
        // Both labels use the one-based row number, so position 0 shows as group 1.
        String label = String.format(LanguageUtils.translateResource(context, R.string.invite_group_label), position + 1, costBreakdown.subtitle);
        String indexed_group_label = String.format(LanguageUtils.translateResource(context, R.string.invite_group_indexed_group_label), position + 1);
        // The label with the subtitle is used only when the item has a title. The title text
        // itself is never displayed, and its presence also decides whether the edit icon appears.
        boolean is_have_title = !TextUtils.isEmpty(costBreakdown.title);
        String title = is_have_title ? label : indexed_group_label;
        // Completed rows are read-only: name and price are dimmed to half opacity, and the bank
        // button is the only action.
        if (costBreakdown.completed) {
            holder.groupName.setText(title);
            holder.groupName.setAlpha(0.5f);
            holder.groupPrice.setVisibility(View.VISIBLE);
            holder.groupPrice.setAlpha(0.5f);
            holder.groupPrice.setText(Utils.formatCost(costBreakdown.cost));
            holder.groupBankButton.setVisibility(View.VISIBLE);

            // The bank button only forwards to onAddRequested and uses neither the row's position
            // nor its item.
            holder.groupBankButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    if (InviteGroupAdapter.this.listener != null) {
                        InviteGroupAdapter.this.listener.onAddRequested();
                    }
                }
            });
            holder.groupEdit.setVisibility(View.GONE);
            holder.containerGroupEdit.setVisibility(View.GONE);
            holder.containerGroupInfo.setVisibility(View.VISIBLE);
            holder.containerGroupInfo.setOnClickListener(null);
            // Returning here skips the edit-field text and save-button setup at the end of the
            // method, so those views keep whatever an earlier bind left in them.
            return;
        } else {
            // Free groups have no editable price. The price field, price and currency are hidden,
            // and only the name can be changed.
            if (Utils.isFreeCost(costBreakdown.cost)) {
                // Only the row that matches selectedPosition shows its edit container; every other
                // row shows its info container.
                if (position == selectedPosition) {
                    holder.containerGroupEdit.setVisibility(View.VISIBLE);
                    holder.containerGroupInfo.setVisibility(View.GONE);
                } else {
                    holder.containerGroupEdit.setVisibility(View.GONE);
                    holder.containerGroupInfo.setVisibility(View.VISIBLE);
                }
                holder.groupIndex.setText(indexed_group_label);
                holder.groupName.setText(title);
                holder.groupPrice.setVisibility(View.GONE);
                holder.groupBankButton.setVisibility(View.GONE);
                holder.groupName.setAlpha(1.0f);
                holder.groupPrice.setAlpha(1.0f);
                holder.groupPrice.setText(Utils.formatCost(costBreakdown.cost));
                if (is_have_title) {
                    holder.groupEdit.setVisibility(View.VISIBLE);
                    // Opening this row for editing closes any other open row, because only one
                    // selectedPosition exists.
                    holder.groupEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            InviteGroupAdapter.this.onEditGroupClicked(position, view);
                        }
                    });
                } else {
                    holder.groupEdit.setVisibility(View.GONE);
                }
                // Close leaves edit mode without saving and hides the keyboard. The redraw refills
                // the fields from the item, which discards the typed text.
                holder.groupEditClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        InviteGroupAdapter.this.selectedPosition = -1;
                        InviteGroupAdapter.this.notifyDataSetChanged();
                        Utils.hideKeyboard(view);
                    }
                });
                // Tapping the info container asks the caller to remove this group; it does not
                // open the group.
                holder.containerGroupInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        InviteGroupAdapter.this.onGroupInfoClicked(position, view);
                    }
                });
                holder.groupCurrency.setVisibility(View.GONE);
                holder.editTextGroupPrice.setVisibility(View.GONE);
                // Any text change enables the save button. The watcher is attached before the
                // setText calls at the end of the method, so binding itself fires it and enables
                // the button.
                holder.editTextGroupPrice.addTextChangedListener(holder.priceWatcher = new TextWatcher() {
                    @Override
                    public final void afterTextChanged(Editable editable) {
                    }

                    @Override
                    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        holder.editButton.setEnabled(true);
                    }
                });
                // Free rows have no price field to move to, so Done on the name field presses the
                // save button directly.
                holder.editTextGroupName.setImeOptions(EditorInfo.IME_ACTION_DONE);
                holder.editTextGroupName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        if (actionId != EditorInfo.IME_ACTION_DONE) {
                            return false;
                        }
                        holder.editButton.performClick();
                        return true;
                    }
                });
            } else {
                // Paid groups show the currency, the price and a price field, and saving them
                // requires a valid price.
                if (position == selectedPosition) {
                    holder.containerGroupEdit.setVisibility(View.VISIBLE);
                    holder.containerGroupInfo.setVisibility(View.GONE);
                } else {
                    holder.containerGroupEdit.setVisibility(View.GONE);
                    holder.containerGroupInfo.setVisibility(View.VISIBLE);
                }
                holder.groupIndex.setText(indexed_group_label);
                holder.groupName.setText(title);
                holder.groupName.setAlpha(1.0f);
                holder.groupCurrency.setText(costBreakdown.cost.currency);
                holder.groupPrice.setVisibility(View.VISIBLE);
                holder.groupPrice.setAlpha(1.0f);
                holder.groupPrice.setText(Utils.formatCost(costBreakdown.cost));
                holder.groupBankButton.setVisibility(View.GONE);
                if (is_have_title) {
                    holder.groupEdit.setVisibility(View.VISIBLE);
                    holder.groupEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            InviteGroupAdapter.this.startEditingGroup(position, view);
                        }
                    });
                } else {
                    holder.groupEdit.setVisibility(View.GONE);
                }
                holder.groupEditClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        InviteGroupAdapter.this.selectedPosition = -1;
                        InviteGroupAdapter.this.notifyDataSetChanged();
                        Utils.hideKeyboard(view);
                    }
                });
                holder.containerGroupInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // As in free rows, tapping the info container requests removal of this
                        // group.
                        InviteGroupAdapter.this.onGroupClicked(position, view);
                    }
                });
                holder.groupCurrency.setVisibility(View.VISIBLE);
                // Next moves focus from the name field to the price field. Passing null clears any
                // Done handler left from an earlier bind as a free row.
                holder.editTextGroupName.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                holder.editTextGroupName.setOnEditorActionListener(null);
                holder.editTextGroupPrice.setVisibility(View.VISIBLE);
                // The save button is enabled only while the price field has text. The setText on
                // this field at the end of binding also runs this watcher, so the button's first
                // state follows the bound amount.
                holder.editTextGroupPrice.addTextChangedListener(holder.priceWatcher = new TextWatcher() {
                    @Override
                    public final void afterTextChanged(Editable editable) {
                    }

                    @Override
                    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // The free check repeats the branch condition against the item captured
                        // when the row was bound.
                        if (!Utils.isFreeCost(costBreakdown.cost)) {
                            if (TextUtils.isEmpty(charSequence)) {
                                holder.editButton.setEnabled(false);
                            } else {
                                holder.editButton.setEnabled(true);
                            }
                        }
                    }
                });
                // Done in the price field presses the save button, so the keyboard and the button
                // share one save path.
                holder.editTextGroupPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        if (actionId != EditorInfo.IME_ACTION_DONE) {
                            return false;
                        }
                        holder.editButton.performClick();
                        return true;
                    }
                });
            }
        }
        // Both fields are refilled from the item at every bind, so any unsaved typing is lost when
        // the list is redrawn.
        holder.editTextGroupName.setText(costBreakdown.subtitle);
        holder.editTextGroupPrice.setText(costBreakdown.cost.amount);
        // The listener captures this bind's holder, item and country config for the save.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InviteGroupAdapter.this.onSaveGroupClicked(holder, costBreakdown, customerCountry, view);
            }
        });
    }

    /**
     * Does the same as startEditingGroup: it opens the given row and redraws all rows so the
     * previously open row closes.
     */
    private void onEditGroupClicked(int i, View view) {
        this.selectedPosition = i;
        notifyDataSetChanged();
    }

    /**
     * Requests removal and leaves edit mode. It does not call notifyDataSetChanged, so rows keep
     * their current look until the adapter is refreshed.
     */
    private void onGroupInfoClicked(int i, View view) {
        if (this.listener != null) {
            this.listener.onGroupRemoved(i);
            this.selectedPosition = -1;
            Utils.hideKeyboard(view);
        }
    }

    private void startEditingGroup(int i, View view) {
        this.selectedPosition = i;
        notifyDataSetChanged();
    }

    /**
     * Same steps as onGroupInfoClicked; paid rows use this one.
     */
    private void onGroupClicked(int i, View view) {
        if (this.listener != null) {
            this.listener.onGroupRemoved(i);
            this.selectedPosition = -1;
            Utils.hideKeyboard(view);
        }
    }

    // Free groups are saved without a price; paid ones need a price between 0.01 and the country's maximum.
    private void onSaveGroupClicked(ItemViewHolder itemViewHolder, CostBreakdown costBreakdown, CountryConfig countryConfig, View view) {
        // Without a listener nothing happens, and the keyboard is not hidden either.
        if (this.listener != null) {
            String name = itemViewHolder.editTextGroupName.getText().toString();
            String price = itemViewHolder.editTextGroupPrice.getText().toString();
            // Free groups are reported with a null price. selectedPosition is reset without a
            // redraw, so the row closes only on the next refresh.
            if (Utils.isFreeCost(costBreakdown.cost)) {
                this.listener.onGroupSaved(this.selectedPosition, costBreakdown.title, name, costBreakdown.cost.currency, null);
                this.selectedPosition = -1;
            } else if (price.isEmpty()) {
                this.listener.onPriceChanged(R.string.message_dialog_title, R.string.invite_group_dialog_message);
                itemViewHolder.editTextGroupPrice.setText(Utils.formatCost(costBreakdown.cost));
                this.selectedPosition = -1;
                notifyDataSetChanged();
            } else if (countryConfig == null) {
                return;
            } else {
                try {
                    // Commas become dots before parsing, so "12,50" parses as 12.5. "1,234.5"
                    // becomes "1.234.5", which throws and lands in the catch below.
                    double parsedPrice = Double.parseDouble(price.replaceAll(",", "."));
                    // Below one cent the dialog shows but selectedPosition is kept, so the row
                    // stays open for correction. The same holds above the country maximum.
                    if (parsedPrice < 0.01d) {
                        this.listener.onPriceChanged(R.string.message_dialog_title, R.string.invite_group_dialog_message_3);
                    } else if (parsedPrice > countryConfig.maxPrice) {
                        this.listener.onPriceChanged(R.string.invite_group_dialog_title, R.string.invite_group_dialog_message_2);
                    } else {
                        // The price is passed on as the normalized text, for example "12.50",
                        // rather than as the parsed double, so trailing zeros survive.
                        this.listener.onGroupSaved(this.selectedPosition, costBreakdown.title, name, costBreakdown.cost.currency, price.replaceAll(",", "."));
                        this.selectedPosition = -1;
                    }
                } catch (NumberFormatException e) {
                    this.listener.onPriceChanged(R.string.message_dialog_title, R.string.invite_group_dialog_message);
                    itemViewHolder.editTextGroupPrice.setText(Utils.formatCost(costBreakdown.cost));
                    this.selectedPosition = -1;
                    notifyDataSetChanged();
                }
            }
            // Reached after every branch except the return for a missing country config.
            Utils.hideKeyboard(view);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Carries every row outcome: an add request from the bank button, removal by position, a save
     * with the edited values, and a dialog given by title and message string resource ids.
     */
    public interface Callback2 {
        void onAddRequested();

        void onGroupRemoved(int position);

        /**
         * position is the index of the open edit row. price is null for free groups and is
         * otherwise the comma-normalized text.
         */
        void onGroupSaved(int position, String title, String name, String currency, String price);

        /**
         * The adapter calls this only to report a rejected price: empty, unparseable, below one
         * cent or above the maximum.
         */
        void onPriceChanged(int titleResId, int messageResId);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.containerGroupEdit)
        protected View containerGroupEdit;
        @BindView(R.id.containerGroupInfo)
        protected View containerGroupInfo;
        @BindView(R.id.editButton)
        protected CustomButton editButton;
        @BindView(R.id.editTextGroupName)
        protected CustomTextInputEditText editTextGroupName;
        @BindView(R.id.editTextGroupPrice)
        protected CustomTextInputEditText editTextGroupPrice;
        @BindView(R.id.groupBankButton)
        protected CustomButton groupBankButton;
        @BindView(R.id.groupCurrency)
        protected CustomTextView groupCurrency;
        @BindView(R.id.groupEdit)
        protected ImageView groupEdit;
        @BindView(R.id.groupEditClose)
        protected ImageView groupEditClose;
        @BindView(R.id.groupIndex)
        protected CustomTextView groupIndex;
        @BindView(R.id.groupName)
        protected CustomTextView groupName;
        @BindView(R.id.groupPrice)
        protected CustomTextView groupPrice;
        /**
         * The watcher attached to editTextGroupPrice at the last bind, kept so the next bind can
         * remove it.
         */
        TextWatcher priceWatcher;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
