/*
 * Builds and shows a menu popup anchored to a view, picking a cascading popup when the screen's
 * smaller side reaches a dimension resource and a standard one otherwise. getPopup creates the
 * popup lazily and caches it until dismissal, when onDismiss2 clears it and calls the public
 * listener. Settings made earlier are copied in at creation, and setForceShowIcon and
 * setPresenterCallback also forward to an existing popup. show and tryShow need a non-null anchor
 * unless a popup is already showing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class MenuPopupHelper {
    private final Context context;

    private final MenuBuilder menu;

    private final boolean overflowOnly;

    private final int popupStyleAttr;

    private final int popupMaxWidth;

    protected View anchorView;

    private MenuPopupBase popup;

    public PopupWindow.OnDismissListener onDismissListener;

    /**
     * Read into a new popup at creation and by showPopup for the offset shift; changing it later
     * does not update a popup already built.
     */
    public int dropDownGravity = Gravity.START;

    private boolean forceShowIcon;

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupMaxWidth, int popupStyleAttr) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupMaxWidth = popupMaxWidth;
        this.popupStyleAttr = popupStyleAttr;
    }

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupStyleAttr) {
        this(context, menu, anchorView, overflowOnly, 0, popupStyleAttr);
    }

    public final void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
        if (this.popup != null) {
            this.popup.setForceShowIcon(forceShowIcon);
        }
    }

    /**
     * Throws only when nothing is showing and anchorView is null; an already showing popup counts
     * as success.
     */
    public final void show() {
        if (!tryShow()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

    public final MenuPopupBase getPopup() {
        if (this.popup == null) {
            Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            // getRealSize exists only from API 17, so older versions fall back to getSize.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(point);
            } else {
                display.getSize(point);
            }
            // A 1080x1920 display gives a smaller side of 1080, so the cascading popup is chosen
            // whenever the resource resolves to at most 1080 pixels.
            boolean isXLargeScreen = Math.min(point.x, point.y) >= this.context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);
            MenuPopupBase standardMenuPopup;
            if (isXLargeScreen) {
                standardMenuPopup = new CascadingMenuPopup(this.context, this.anchorView, this.popupMaxWidth, this.popupStyleAttr, this.overflowOnly);
            } else {
                standardMenuPopup = new StandardMenuPopup(this.context, this.menu, this.anchorView, this.popupMaxWidth, this.popupStyleAttr, this.overflowOnly);
            }
            // Both kinds get the menu, listener, anchor and settings here, which is how the
            // cascading popup receives a menu its constructor did not take.
            standardMenuPopup.setMenu(this.menu);
            standardMenuPopup.setOnDismissListener(this.internalOnDismissListener);
            standardMenuPopup.setAnchorView(this.anchorView);
            standardMenuPopup.setPresenterCallback(this.presenterCallback);
            standardMenuPopup.setForceShowIcon(this.forceShowIcon);
            standardMenuPopup.setDropDownGravity(this.dropDownGravity);
            this.popup = standardMenuPopup;
        }
        return this.popup;
    }

    /**
     * A new show uses zero offsets with useOffsets false, so no offsets or anchor bounds are set.
     */
    public final boolean tryShow() {
        if (isShowing()) {
            return true;
        }
        if (this.anchorView == null) {
            return false;
        }
        showPopup(0, 0, false, false);
        return true;
    }

    final void showPopup(int x, int y, boolean useOffsets, boolean overlapAnchor) {
        MenuPopupBase popup = getPopup();
        popup.setOverlapAnchor(overlapAnchor);
        if (useOffsets) {
            // shift left by the anchor width when the resolved gravity is right-aligned
            if ((GravityCompat.getAbsoluteGravity(this.dropDownGravity, ViewCompat.getLayoutDirection(this.anchorView)) & 7) == 5) {
                x -= this.anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // Half of 48 dp in pixels: at density 2.0 this is 48, giving a 96 by 96 pixel rect
            // centred on the already shifted x and on y.
            int dpRadius = (int) ((this.context.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
            popup.anchorBounds = new Rect(x - dpRadius, y - dpRadius, x + dpRadius, y + dpRadius);
        }

        popup.show();
    }

    public final void dismiss() {
        if (isShowing()) {
            this.popup.dismiss();
        }
    }

    /**
     * Clearing the cache makes the next getPopup build a fresh popup, picking up any changed
     * dropDownGravity.
     */
    protected void onDismiss2() {
        this.popup = null;
        if (this.onDismissListener != null) {
            this.onDismissListener.onDismiss();
        }
    }

    public final boolean isShowing() {
        return this.popup != null && this.popup.isShowing();
    }

    /**
     * Given to every popup built in getPopup, so that popup's dismissal runs onDismiss2 whether or
     * not a public listener is set.
     */
    private final PopupWindow.OnDismissListener internalOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public final void onDismiss() {
            onDismiss2();
        }
    };

    private IssueView.IssueViewListener presenterCallback;

    public final void setPresenterCallback(IssueView.IssueViewListener cb) {
        this.presenterCallback = cb;
        if (this.popup != null) {
            this.popup.setPresenterCallback(cb);
        }
    }
}
