/*
 * Contract for a menu view that binds to a MenuBuilder, and for item views that each show one
 * MenuItemImpl.
 */
package unnamed;

public interface MenuView {
    void bindMenu(MenuBuilder menuBuilder);

    interface MenuItemView {
        void setItemData(MenuItemImpl itemData);

        boolean showsIcon();

        MenuItemImpl getItemData();
    }
}
