/*
 * Caches one wrapper per support menu item or submenu, so looking up the same object again returns
 * the same wrapper instance. Both maps are created lazily on first use and are keyed by the
 * incoming object. Objects that are not ig or ih instances are returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Map;

abstract class MenuWrapper {

    final Context context;

    Map<ig, MenuItem> menuItems;
    Map<ih, SubMenu> subMenus;

    MenuWrapper(Context context) {
        this.context = context;
    }

    final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof ig) {
            ig supportMenuItem = (ig) menuItem;
            if (menuItems == null) {
                menuItems = new dp<>();
            }

            // Reusing the wrapper built on an earlier call means callers that compare wrappers by
            // identity get the same object every time.
            MenuItem wrappedMenuItem = menuItems.get(menuItem);
            if (wrappedMenuItem == null) {
                wrappedMenuItem = new be(context, supportMenuItem);
                menuItems.put(supportMenuItem, wrappedMenuItem);
            }
            return wrappedMenuItem;
        }
        return menuItem;
    }

    final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof ih) {
            ih supportSubMenu = (ih) subMenu;
            if (subMenus == null) {
                subMenus = new dp<>();
            }

            // Submenus follow the same lookup-then-create rule as items, with their own lazily
            // created map.
            SubMenu wrappedSubMenu = subMenus.get(supportSubMenu);
            if (wrappedSubMenu == null) {
                wrappedSubMenu = new bn(context, supportSubMenu);
                subMenus.put(supportSubMenu, wrappedSubMenu);
            }
            return wrappedSubMenu;
        }
        return subMenu;
    }
}
