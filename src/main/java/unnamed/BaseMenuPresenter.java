/*
 * Builds a menu view with one item view per menu entry and keeps it in step with the menu.
 * getMenuView inflates the MenuView once and fills it through setEnabled, which walks the menu's
 * item list, reuses existing children where it can, binds each one through the abstract
 * bindItemView, and trims any extra children. attach stores a second context and inflater along
 * with the MenuBuilder, while both inflations shown use the constructor's context. Checked-state
 * and filter queries go to the IssueViewListener set by setListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BaseMenuPresenter implements IssueView {
    protected Context context;
    protected LayoutInflater inflater;
    public MenuBuilder menu;
    public int id;
    protected Context appContext;
    protected LayoutInflater appInflater;
    public IssueView.IssueViewListener callback;
    private int itemLayoutRes;
    private int itemViewLayoutRes;
    public MenuView menuView;

    public BaseMenuPresenter(Context context, int menuViewRes, int itemViewRes) {
        // menuViewRes is the layout for the MenuView container, itemViewRes the layout for each
        // item view.
        this.appContext = context;
        this.appInflater = LayoutInflater.from(this.appContext);
        this.itemLayoutRes = menuViewRes;
        this.itemViewLayoutRes = itemViewRes;
    }

    public void attach(Context context, MenuBuilder menu) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.menu = menu;
    }

    public MenuView getMenuView(ViewGroup parent) {
        // The view is inflated and filled on the first call only; later calls return the same
        // instance even for a different parent.
        if(this.menuView == null) {
            this.menuView = (MenuView)this.appInflater.inflate(this.itemLayoutRes, parent, false);
            this.menuView.initialize(this.menu);
            this.setEnabled(true);
        }

        return this.menuView;
    }

    /**
     * Rebuilds the children of menuView from the menu's item list, binding each visible item and
     * removing extra children; it does nothing until getMenuView has created the view. Example:
     * three visible items over five existing item-view children reuse children 0 to 2 in place,
     * then the trailing loop removes index 3 twice, leaving three.
     */
    public void setEnabled(boolean enabled) {
        ViewGroup parentMenu = (ViewGroup)this.menuView;
        if(parentMenu != null) {
            MenuBuilder menu = this.menu;
            int resultIndex = 0;
            if(menu != null) {
                menu.j();
                ArrayList visibleItems = menu.i();
                int count = visibleItems.size();
                int i = 0;

                for (; i < count; ++i) {
                    MenuItemImpl item = (MenuItemImpl) visibleItems.get(i);
                    if (this.isItemVisible(item)) {
                        View convertView = parentMenu.getChildAt(resultIndex);
                        MenuItemImpl itemData = convertView instanceof MenuView.ItemView ? ((MenuView.ItemView) convertView).getItemData() : null;
                        View itemView = this.getItemView(item, convertView, parentMenu);
                        // A view recycled from a different item gets its pressed state and
                        // drawable state reset so they do not carry over.
                        if (item != itemData) {
                            itemView.setPressed(false);
                            itemView.jumpDrawablesToCurrentState();
                        }

                        if (itemView != convertView) {
                            // A newly inflated view, or one taken from elsewhere, is detached from
                            // any old parent first, since a view cannot have two parents.
                            ViewGroup itemParent = (ViewGroup) itemView.getParent();
                            if (itemParent != null) {
                                itemParent.removeView(itemView);
                            }

                            ((ViewGroup) this.menuView).addView(itemView, resultIndex);
                        }

                        ++resultIndex;
                    }
                }
            }

            // Remove leftover children that no longer match a visible item.
            while (resultIndex < parentMenu.getChildCount()) {
                // A true result means the child at resultIndex is gone and the next one has moved
                // into its place, so the index advances only when a subclass keeps the child.
                if (!this.removeChildAt(parentMenu, resultIndex)) {
                    ++resultIndex;
                }
            }

        }
    }

    protected boolean removeChildAt(ViewGroup parent, int resultIndex) {
        parent.removeViewAt(resultIndex);
        return true;
    }

    public final void setListener(IssueView.IssueViewListener callback) {
        this.callback = callback;
    }

    public final boolean remove(MenuItemImpl item) {
        return false;
    }

    public View getItemView(MenuItemImpl item, View convertView, ViewGroup parent) {
        Object itemView;
        if(convertView instanceof MenuView.ItemView) {
            itemView = (MenuView.ItemView)convertView;
        } else {
            itemView = (MenuView.ItemView)this.appInflater.inflate(this.itemViewLayoutRes, parent, false);
        }

        this.bindItemView(item, (MenuView.ItemView)itemView);
        return (View)itemView;
    }

    public abstract void bindItemView(MenuItemImpl item, MenuView.ItemView itemView);

    public boolean isItemVisible(MenuItemImpl item) {
        return true;
    }

    public boolean isEmpty() {
        return false;
    }

    public final boolean add(MenuItemImpl item) {
        return false;
    }

    public void setItemChecked(MenuBuilder menu, boolean isChecked) {
        if(this.callback != null) {
            this.callback.onItemChecked(menu, isChecked);
        }

    }

    public boolean containsItem(ItemFilter itemFilter) {
        return this.callback != null?this.callback.containsItem(itemFilter):false;
    }

    public final int getCount() {
        return this.id;
    }
}
