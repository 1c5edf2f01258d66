/*
 * Feeds a menu's items to a list view, taking the overflow items or the visible items depending on
 * overflowMode. If the menu's expanded item is found among the overflow items, it is left out of
 * the list: updateSelectedIndex records its index, getCount drops one, and getMenuItem shifts
 * later positions past it. That index is recomputed in the constructor and on each
 * notifyDataSetChanged, which keeps the count and position mapping in step.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final boolean overflowMode;
    private final int itemLayoutRes;
    public OptionsMenu menu;
    /**
     * -1 when nothing is left out; otherwise the index that getCount subtracts and getMenuItem
     * skips.
     */
    private int selectedIndex = -1;
    boolean forceShowIcon;

    @Override
    public final Object getItem(int position) {
        return getMenuItem(position);
    }

    public MenuListAdapter(OptionsMenu menu, LayoutInflater inflater, boolean overflowMode, int itemLayoutRes) {
        this.overflowMode = overflowMode;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        this.updateSelectedIndex();
    }

    @Override
    public final int getCount() {
        ArrayList<OptionsMenuItem> items;

        if (this.overflowMode) {
            items = this.menu.getOverflowItems();
        } else {
            items = this.menu.getVisibleItems();
        }

        // With 5 items and selectedIndex 2 the count is 4, and getMenuItem maps positions 2 and 3
        // to items 3 and 4.
        return this.selectedIndex < 0 ? items.size() : items.size() - 1;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public final OptionsMenuItem getMenuItem(int position) {
        ArrayList<OptionsMenuItem> items;
        if (this.overflowMode) {
            items = this.menu.getOverflowItems();
        } else {
            items = this.menu.getVisibleItems();
        }

        // The selected item is left out of the list, so later positions shift by one
        int skipped = this.selectedIndex;
        int index;
        if (skipped >= 0 && position >= skipped) {
            index = position + 1;
        } else {
            index = position;
        }
        return items.get(index);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(this.itemLayoutRes, parent, false);
        }

        int groupId = getMenuItem(position).getGroupId();
        int precGroupPosition = position - 1;
        // Position 0 compares with itself, so the first row never gets a group divider; a later
        // row gets one when its group differs from the row above.
        int precGroupId = precGroupPosition >= 0 ? getMenuItem(precGroupPosition).getGroupId() : groupId;

        // The inflated view must be both a ListMenuItemView and an OptionsMenuView.EntryView, or
        // these casts throw ClassCastException.
        ListMenuItemView listItemView = (ListMenuItemView)convertView;
        listItemView.setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && groupId != precGroupId);
        OptionsMenuView.EntryView itemView = (OptionsMenuView.EntryView)convertView;
        if (forceShowIcon) {
            listItemView.setForceShowIcon(true);
        }
        itemView.setItemData(this.getMenuItem(position));
        return convertView;
    }

    private void updateSelectedIndex() {
        OptionsMenuItem expandedItem = this.menu.expandedItem;
        if (expandedItem != null) {
            ArrayList<OptionsMenuItem> items = this.menu.getOverflowItems();
            int size = items.size();

            for(int index = 0; index < size; ++index) {
                OptionsMenuItem item = items.get(index);
                // Matches by identity, not by equals.
                if (item == expandedItem) {
                    this.selectedIndex = index;
                    return;
                }
            }
        }

        this.selectedIndex = -1;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Recomputing before calling super means that views rebuilt by the notification already
        // see the new count and mapping.
        this.updateSelectedIndex();
        super.notifyDataSetChanged();
    }
}
