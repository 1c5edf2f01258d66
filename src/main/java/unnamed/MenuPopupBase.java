/*
 * Shared base for popup menus: it turns list clicks into menu actions and offers static helpers
 * for sizing rows and checking icons. Subclasses supply anchoring, offsets, gravity and dismissal
 * through the abstract setters. attach, add, remove and getId are implemented here as no-ops or
 * fixed results.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements AdapterView.OnItemClickListener, IssueView, ShowableMenu {
   Rect anchorBounds;

   MenuPopupBase() {
   }

   @Override
   public final void attach(Context context, MenuModel menu) {
   }

   /**
    * Subclasses override this to switch the value that onItemClick passes to performItemAction.
    */
   protected boolean isStartAligned() {
      return true;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The adapter may be a HeaderViewListAdapter wrapping the menu adapter; the item comes from
      // the outer adapter, while asMenuAdapter unwraps it to reach the menu.
      ListAdapter adapter = (ListAdapter) parent.getAdapter();
      MenuListAdapter menuAdapter = asMenuAdapter(adapter);
      MenuItem item = (MenuItem) adapter.getItem(position);
      // Start-aligned popups pass 0, all others pass 4, with this popup as the second argument.
      menuAdapter.menu.performItemAction(item, this, this.isStartAligned() ? 0 : 4);
   }

   protected static int measureContentWidth(ListAdapter adapter, ViewGroup parent, Context context, int maxWidth) {
      // Both specs use mode 0, MeasureSpec.UNSPECIFIED, so each row reports its natural size.
      int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
      int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
      int count = adapter.getCount();
      ViewGroup measureParent = parent;
      int maxMeasuredWidth = 0;
      int currentViewType = 0;
      View itemView = null;

      for (int i = 0; i < count; i++) {
         int viewType = adapter.getItemViewType(i);
         if (viewType != currentViewType) {
            // a view of another type cannot be reused
            itemView = null;
            currentViewType = viewType;
         }

         // A throwaway FrameLayout is created once, and only when no parent was given, so getView
         // always receives a parent.
         if (measureParent == null) {
            measureParent = new FrameLayout(context);
         }

         // Passing the previous row view lets the adapter reuse it as convertView instead of
         // inflating a new view for every row.
         itemView = adapter.getView(i, itemView, measureParent);
         itemView.measure(widthSpec, heightSpec);
         int measuredWidth = itemView.getMeasuredWidth();
         // Stops early once a row reaches the cap: with maxWidth 180 and widths 120, 200, 150, the
         // result is 180 after the second row.
         if (measuredWidth >= maxWidth) {
            return maxWidth;
         }

         if (measuredWidth > maxMeasuredWidth) {
            maxMeasuredWidth = measuredWidth;
         }
      }

      // Zero for an empty adapter.
      return maxMeasuredWidth;
   }

   protected static MenuListAdapter asMenuAdapter(ListAdapter adapter) {
      // Throws ClassCastException if the unwrapped or direct adapter is not a MenuListAdapter.
      return adapter instanceof HeaderViewListAdapter ? (MenuListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (MenuListAdapter) adapter;
   }

   protected static boolean hasVisibleIcon(MenuModel menu) {
      int size = menu.size();
      boolean found = false;

      for (int i = 0; i < size; ++i) {
         MenuItem item = menu.getItem(i);
         // Hidden items are ignored even when they have an icon; the scan stops at the first
         // match.
         if (item.isVisible() && item.getIcon() != null) {
            found = true;
            break;
         }
      }

      return found;
   }

   @Override
   public final boolean remove(MenuEntry item) {
      return false;
   }

   public abstract void setAnchorView(View anchor);

   public abstract void setDropDownGravity(int gravity);

   public abstract void setForceShowIcon(boolean forceShow);

   public abstract void setHorizontalOffset(int offset);

   public abstract void setMenu(MenuModel menu);

   public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

   public abstract void setOverlapAnchor(boolean overlap);

   public abstract void setVerticalOffset(int offset);

   @Override
   public final int getId() {
      return 0;
   }

   @Override
   public final boolean add(MenuEntry item) {
      return false;
   }
}
