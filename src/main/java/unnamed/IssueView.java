/*
 * Declares the contract for a component that is attached to a Context and a MenuBuilder, adds,
 * removes and counts MenuItemImpl entries, can be enabled or disabled, and saves and restores its
 * state as a Parcelable. Callers register one IssueViewListener through setListener.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface IssueView {
    public abstract void attach(Context context, MenuBuilder menuBuilder);

    public abstract void restoreState(Parcelable parcelable);

    public abstract void setItemChecked(MenuBuilder menuBuilder, boolean flag);

    public abstract void setListener(IssueViewListener issueViewListener);

    public abstract void setEnabled(boolean flag);

    public abstract boolean isEmpty();

    public abstract boolean containsItem(ItemFilter itemFilter);

    public abstract int getCount2();

    public abstract boolean remove(MenuItemImpl menuItemImpl);

    public abstract boolean add(MenuItemImpl menuItemImpl);

    public abstract Parcelable saveState();

    /**
     * Callback pair through which implementations report a check change for a MenuBuilder and ask
     * whether one should be selected.
     */
    public abstract interface IssueViewListener {

        public abstract void onItemChecked(MenuBuilder menuBuilder, boolean flag);

        public abstract boolean shouldSelect(MenuBuilder menuBuilder);

    }
}
