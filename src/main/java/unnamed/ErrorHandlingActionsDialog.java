/*
 * Shows an error dialog whose title, subtitle and button labels are string resource ids, and
 * reports which of its two buttons was pressed. The companion's show packs the ids and a request
 * code into the argument bundle and shows a new instance under the class-name tag. onViewCreated
 * reads the texts back through the inherited getters and binds them to views fetched through
 * findCachedView. A click on either button cancels the dialog and passes the request code, or -1,
 * to the inherited listener. The view cache lives from the first lookup until onDestroyView clears
 * it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandlingActionsDialog extends ActionsDialog implements View.OnClickListener {

    /**
     * Maps a view id to the view found for it in the current root view; it is created on the first
     * lookup and emptied when the view is destroyed.
     */
    private HashMap viewCache;
    /**
     * Fragment tag passed by show to the fragment manager, fixed in the static block to the simple
     * class name.
     */
    private static final String tag;

    public static final ErrorHandlingActionsDialogCompanion companion;

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // A miss, or an id whose earlier lookup found nothing and stored null, falls through to a
        // fresh findViewById on the root view.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();

            // With no root view yet, or none any more, the lookup returns null and caches nothing,
            // so a later call can still succeed.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreateViewBind(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops the views of the destroyed hierarchy, so a recreated view is
        // looked up afresh instead of returning stale instances.
        this.clearViewCache();
    }

    static {
        companion = new ErrorHandlingActionsDialogCompanion((byte) 0);
        String str = ErrorHandlingActionsDialog.class.getSimpleName();

        // Throws if the simple name were null, so tag is set to a non-null name once the class is
        // loaded.
        Intrinsics.checkExpressionValueIsNotNull(str, "ErrorHandlingActionsDialog::class.java.simpleName");
        tag = str;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_screen_error_handling_actions;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Integer titleRes = this.getTitle();
        // Each text is set only when its getter gives a non-null id; otherwise the view keeps
        // whatever text it had.
        if (titleRes != null) {
            int resourceId = titleRes;
            CustomTextView titleView = (CustomTextView) this.findCachedView(AppResourceIds.Ids.textViewTitle);
            titleView.setText(resourceId);
        }

        Integer subtitleRes = this.getSubtitle();
        if (subtitleRes != null) {
            int resourceId = subtitleRes;
            CustomTextView subtitleView = (CustomTextView) this.findCachedView(AppResourceIds.Ids.textViewSubtitle);
            subtitleView.setText(resourceId);
        }

        Integer primaryButtonRes = this.getButtonPrimaryText();
        if (primaryButtonRes != null) {
            int resourceId = primaryButtonRes;
            CustomButton primaryButtonView = (CustomButton) this.findCachedView(AppResourceIds.Ids.buttonPrimary);
            primaryButtonView.setText(resourceId);
        }

        Integer secondaryButtonRes = this.getButtonSecondaryText();
        // Unlike the other three texts, a zero id also counts as absent here, and it hides the
        // secondary label instead of leaving it blank.
        if (secondaryButtonRes != null && secondaryButtonRes != 0) {
            int resourceId = secondaryButtonRes;
            CustomTextView secondaryButtonView = (CustomTextView) this.findCachedView(AppResourceIds.Ids.textViewButtonSecondary);
            secondaryButtonView.setText(resourceId);
        } else {
            CustomTextView secondaryButtonView = (CustomTextView) this.findCachedView(AppResourceIds.Ids.textViewButtonSecondary);
            Intrinsics.checkExpressionValueIsNotNull(secondaryButtonView, "textViewButtonSecondary");
            secondaryButtonView.setVisibility(View.GONE);
        }

        CustomButton primaryButtonView = (CustomButton) this.findCachedView(AppResourceIds.Ids.buttonPrimary);
        // One listener, this dialog, serves both controls, and onClick tells them apart by view
        // id.
        View.OnClickListener clickListener = (View.OnClickListener) this;
        primaryButtonView.setOnClickListener(clickListener);
        ((CustomTextView) this.findCachedView(AppResourceIds.Ids.textViewButtonSecondary)).setOnClickListener(clickListener);
    }

    @Override
    public void onClick(View view) {
        Integer viewId;
        // A null view leaves viewId null, so neither branch matches and the click is ignored.
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        if (viewId != null && viewId == R.id.buttonPrimary) {
            // cancelDialog runs before the listener is told, and runs even when no listener is
            // set.
            this.cancelDialog();
            if (this.listener != null) {
                Integer storedRequestCode = this.getRequestCode();
                int requestCode;
                if (storedRequestCode != null) {
                    requestCode = storedRequestCode;
                } else {
                    // A null request code is reported to the listener as -1.
                    requestCode = -1;
                }

                this.listener.onDialogPrimaryClick(requestCode);
            }
        } else if (viewId != null) {
            if (viewId == R.id.textViewButtonSecondary) {
                this.cancelDialog();
                if (this.listener != null) {
                    Integer storedRequestCode = this.getRequestCode();
                    int requestCode;
                    if (storedRequestCode != null) {
                        requestCode = storedRequestCode;
                    } else {
                        requestCode = -1;
                    }

                    this.listener.onDialogSecondaryClick(requestCode);
                }
            }
        }

    }

    // Shows the dialog with its default texts and request code 1.
    public static final void showDefault(FragmentManager supportFragmentManager, Integer buttonSecondary) {
        ErrorHandlingActionsDialogCompanion.show(supportFragmentManager, R.string.error_handling_actions_dialog_title, R.string.error_handling_actions_dialog_message, R.string.error_handling_actions_dialog_button, buttonSecondary, 1);
    }

    public static final class ErrorHandlingActionsDialogCompanion {
        private ErrorHandlingActionsDialogCompanion() {
        }

        public ErrorHandlingActionsDialogCompanion(byte marker) {
            this();
        }

        /**
         * Stores the ids under title, subtitle and button1, an optional button2 and request_code,
         * then shows a new instance tagged with getTAG(). Example: show(fm, t, s, p, null, 5)
         * stores four ints and no button2 key. Throws before creating anything if
         * supportFragmentManager is null.
         */
        public static void show(FragmentManager supportFragmentManager, int title, int subtitle, int buttonPrimary, Integer buttonSecondary, int requestCode) {
            Intrinsics.checkParameterIsNotNull(supportFragmentManager, "supportFragmentManager");
            ErrorHandlingActionsDialog dialog = new ErrorHandlingActionsDialog();
            Bundle args = new Bundle();
            args.putInt("title", title);
            args.putInt("subtitle", subtitle);
            args.putInt("button1", buttonPrimary);

            if (buttonSecondary != null) {
                int value = buttonSecondary;
                args.putInt("button2", value);
            }

            args.putInt("request_code", requestCode);
            dialog.setArguments(args);
            dialog.show(supportFragmentManager, getTAG());
        }
    }

    public static final String getTAG() {
        return tag;
    }
}
