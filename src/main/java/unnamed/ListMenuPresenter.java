/*
 * Shows the non-action items of a MenuBuilder as rows of an ExpandedMenuView list, and shows a
 * sub-menu as a list dialog. attach stores the menu and settles the context and inflater.
 * createMenuView inflates the list once and wires it to the shared MenuAdapter and to this click
 * listener. onItemClick hands the tapped item back to the menu's performItemAction. MenuAdapter
 * hides the first itemOffset items and the menu's expanded item, so each row position is mapped
 * through getItemData before use. A menu must be set before any adapter is built, because the
 * adapter's constructor reads it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ExpandedMenuView;

import java.util.ArrayList;

public final class ListMenuPresenter implements AdapterView.OnItemClickListener, IssueView {

    /**
     * Receives checked-state changes and sub-menu openings; it may stay null, and each use here
     * checks for that.
     */
    public IssueViewListener callback;
    Context context;
    LayoutInflater inflater;
    /**
     * Layout inflated for each row; its root view must implement MenuView.MenuItemView, since
     * getView casts it.
     */
    int itemLayoutRes;
    /**
     * Theme resource applied in attach; 0 means the passed context is used unwrapped. Both
     * constructors leave it at 0.
     */
    int themeRes;
    MenuBuilder menu;
    ExpandedMenuView menuView;
    MenuAdapter adapter;
    private int windowAnimations;
    /**
     * Number of leading non-action items the adapter hides; row 0 shows the item at this index.
     */
    int itemOffset;

    /**
     * The inflater is taken from the given context at once, so createMenuView and getView can
     * inflate even before attach supplies a context.
     */
    public ListMenuPresenter(Context context, int itemLayoutRes) {
        this(itemLayoutRes);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    private ListMenuPresenter(int itemLayoutRes) {
        this.itemLayoutRes = itemLayoutRes;
        this.themeRes = 0;
    }

    @Override
    public final void attach(Context context, MenuBuilder menuBuilder) {
        // With a theme set, both context and inflater are rebuilt from a wrapper around the new
        // context, replacing any earlier inflater.
        int theme = this.themeRes;
        if (theme != 0) {
            this.context = new ContextThemeWrapper(context, theme);
            this.inflater = LayoutInflater.from(this.context);
        } else if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(this.context);
            }
        }

        this.menu = menuBuilder;
        // The adapter may have been built against an earlier menu, so it is refreshed, which also
        // recomputes the expanded item's index.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public final boolean add(MenuItemImpl menuItem) {
        return false;
    }

    @Override
    public final boolean remove(MenuItemImpl menuItem) {
        return false;
    }

    public final MenuView createMenuView(ViewGroup root) {
        // The view is inflated only once; later calls return it even for a different root.
        // attachToRoot is false, so the caller adds it to a parent itself.
        if (this.menuView == null) {
            this.menuView = (ExpandedMenuView) this.inflater.inflate(R.layout.abc_expanded_menu_layout, root, false);
            // Reuses an adapter that getAdapter may already have built, so both paths share one
            // instance.
            if (this.adapter == null) {
                this.adapter = new MenuAdapter();
            }

            this.menuView.setAdapter(this.adapter);
            this.menuView.setOnItemClickListener(this);
        }

        return this.menuView;
    }

    public final ListAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new MenuAdapter();
        }

        return this.adapter;
    }

    @Override
    public final void setEnabled(boolean flag) {
        // The flag is ignored; the call only refreshes the rows when an adapter exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void setListener(IssueViewListener cb) {
        this.callback = cb;
    }

    @Override
    public final boolean containsItem(ItemFilter subMenu) {
        // A sub-menu with no visible items shows no dialog and returns false.
        if (!subMenu.hasVisibleItems()) {
            return false;
        } else {
            // Shows the sub-menu's items as a list in a dialog
            AlertDialogHandler handler = new AlertDialogHandler(subMenu);
            MenuBuilder menuBuilder = handler.menu;
            AlertDialog.DialogBuilder builder = new AlertDialog.DialogBuilder(menuBuilder.context);
            // A second presenter, built with the dialog builder's context and the list row layout,
            // supplies the dialog's rows; its callback is the handler, so its events go to the
            // dialog code rather than to this presenter's listener.
            handler.adapterHolder = new ListMenuPresenter(builder.params.context, R.layout.abc_list_menu_item_layout);
            handler.adapterHolder.callback = handler;
            // getAdapter on the next line builds a MenuAdapter whose constructor reads the child
            // presenter's menu field, so that field must be set by the time this registration
            // returns.
            menuBuilder.addMenuPresenter(handler.adapterHolder);
            builder.setAdapter(handler.adapterHolder.getAdapter(), handler);
            View headerView = menuBuilder.headerView;
            // A header view, when present, replaces both the icon and the title.
            if (headerView != null) {
                builder.params.customView = headerView;
            } else {
                Drawable icon = menuBuilder.icon;
                builder.params.icon = icon;
                builder.setTitle(menuBuilder.titleRes);
            }

            builder.params.handler = handler;
            handler.dialog = builder.create();
            handler.dialog.setOnDismissListener(handler);
            WindowManager.LayoutParams attrs = handler.dialog.getWindow().getAttributes();
            attrs.type = 1003;
            attrs.flags |= 131072;
            handler.dialog.show();
            // The listener hears about the sub-menu only after the dialog has been shown.
            if (this.callback != null) {
                this.callback.shouldSelect(subMenu);
            }

            return true;
        }
    }

    @Override
    public final void setItemChecked(MenuBuilder menuItem, boolean flag) {
        if (this.callback != null) {
            this.callback.onItemChecked(menuItem, flag);
        }

    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position goes through getItemData so hidden leading items and the expanded item are
        // skipped; the 0 flag is passed unchanged to performItemAction.
        this.menu.performItemAction(this.adapter.getItemData(position), this, 0);
    }

    @Override
    public final int getCount2() {
        return this.windowAnimations;
    }

    @Override
    public final Parcelable saveState() {
        if (this.menuView == null) {
            return null;
        } else {
            Bundle data = new Bundle();
            SparseArray<Parcelable> states = new SparseArray<>();
            if (this.menuView != null) {
                this.menuView.saveHierarchyState(states);
            }

            // restoreState reads back under this same key, so the two strings must match.
            data.putSparseParcelableArray("android:menu:list", states);
            return data;
        }
    }

    @Override
    public final void restoreState(Parcelable state) {
        // The state must be the Bundle that saveState produced, and the menu view must already
        // exist, as the cast and the call below assume.
        SparseArray<Parcelable> data = ((Bundle) state).getSparseParcelableArray("android:menu:list");
        if (data != null) {
            this.menuView.restoreHierarchyState(data);
        }

    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    final class MenuAdapter extends BaseAdapter {
        /**
         * Index of the menu's expanded item within the full non-action list, or -1 when there is
         * none or it is not in that list.
         */
        private int expandedIndex = -1;

        @Override
        public final Object getItem(int position) {
            return this.getItemData(position);
        }

        public MenuAdapter() {
            // Reads menu, so the outer presenter needs a menu before any adapter is constructed.
            this.updateExpandedIndex();
        }

        @Override
        public final int getCount() {
            // Example: 6 non-action items, itemOffset 1 and an expanded item in the list give 6 -
            // 1 - 1 = 4 rows.
            int count = menu.getNonActionItems().size() - itemOffset;
            if (this.expandedIndex >= 0) {
                --count;
            }

            return count;
        }

        public final MenuItemImpl getItemData(int position) {
            ArrayList<MenuItemImpl> items = menu.getNonActionItems();
            // The index includes itemOffset, so it is on the same full-list scale as
            // expandedIndex. Example: itemOffset 0, expandedIndex 2: positions 0 and 1 map to
            // items 0 and 1, position 2 skips to item 3.
            int index = position + itemOffset;
            // The expanded item is left out of the list
            if (this.expandedIndex >= 0 && index >= this.expandedIndex) {
                ++index;
            }
            return items.get(index);
        }

        @Override
        public final long getItemId(int position) {
            // Ids are plain row positions, so they shift whenever items are added, removed or
            // expanded.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused as it is; only its item data is replaced below.
                convertView = inflater.inflate(itemLayoutRes, parent, false);
            }

            ((MenuView.MenuItemView) convertView).setItemData(this.getItemData(position));
            return convertView;
        }

        private void updateExpandedIndex() {
            MenuItemImpl expandedItem = menu.expandedItem;
            if (expandedItem != null) {
                ArrayList<MenuItemImpl> items = menu.getNonActionItems();
                int size = items.size();

                for (int i = 0; i < size; ++i) {
                    MenuItemImpl item = items.get(i);
                    // Matched by identity rather than equals; the first match wins.
                    if (item == expandedItem) {
                        this.expandedIndex = i;
                        return;
                    }
                }
            }
            this.expandedIndex = -1;
        }

        @Override
        public final void notifyDataSetChanged() {
            // The index is recomputed before observers are told, so their next getCount and
            // getItemData calls already see it.
            this.updateExpandedIndex();
            super.notifyDataSetChanged();
        }
    }
}
