/*
 * Shows a dialog with a title, a subtitle and one primary button, all given as string resource
 * ids, and tells a listener when the button is pressed. The companion's show stores the ids in the
 * arguments, attaches the listener to the new instance and shows it under the class-name tag.
 * Three lazy delegates read the ids on first use in onViewCreated, which binds them, hides the
 * secondary label and wires the primary button to onClick. The listener is dropped in onDetach and
 * the view cache in onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SingleActionDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Each delegate computes its id once, on the first getValue, and keeps it for the life of this
     * instance, even across view recreation.
     */
    private final Lazy titleDelegate;
    private final Lazy subtitleDelegate;
    private final Lazy buttonPrimaryTextDelegate;
    private HashMap viewCache;
    /**
     * Held only in memory, not in the arguments. It is set by show or setListener and cleared in
     * onDetach, so an instance recreated by the fragment manager has none until setListener is
     * called again.
     */
    private SingleActionDialog.SingleActionDialogListener listener;

    private static final String tag;

    public static final SingleActionDialog.SingleActionDialogCompanion companion;

    public static final void show2(FragmentManager fragmentManager, int title, int subtitle, int buttonPrimary, SingleActionDialog.SingleActionDialogListener listener) {
        companion.show(fragmentManager, title, subtitle, buttonPrimary, listener);
    }

    public static final void setListener(SingleActionDialog dialog, SingleActionDialog.SingleActionDialogListener listener) {
        dialog.listener = listener;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_screen_single_action;
    }

    @Override
    protected void onCreateViewBind(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The value is null only when there are no arguments. A missing key reads as 0 and is
        // still passed to setText.
        Integer resourceValue = (Integer) this.titleDelegate.getValue();
        if (resourceValue != null) {
            int titleRes = resourceValue;
            CustomTextView titleView = (CustomTextView) this.findCachedViewById(AppResourceIds.Ids.textViewTitle);
            titleView.setText(titleRes);
        }

        resourceValue = (Integer) this.subtitleDelegate.getValue();
        if (resourceValue != null) {
            int subtitleRes = resourceValue;
            CustomTextView subtitleView = (CustomTextView) this.findCachedViewById(AppResourceIds.Ids.textViewSubtitle);
            subtitleView.setText(subtitleRes);
        }

        resourceValue = (Integer) this.buttonPrimaryTextDelegate.getValue();
        if (resourceValue != null) {
            int buttonTextRes = resourceValue;
            CustomButton primaryButtonView = (CustomButton) this.findCachedViewById(AppResourceIds.Ids.buttonPrimary);
            primaryButtonView.setText(buttonTextRes);
        }

        CustomTextView secondaryButtonView = (CustomTextView) this.findCachedViewById(AppResourceIds.Ids.textViewButtonSecondary);
        // Throws if no secondary label was found; this dialog always hides that label and never
        // listens to it.
        Intrinsics.checkExpressionValueIsNotNull(secondaryButtonView, "textViewButtonSecondary");
        secondaryButtonView.setVisibility(View.GONE);
        ((CustomButton) this.findCachedViewById(AppResourceIds.Ids.buttonPrimary)).setOnClickListener((View.OnClickListener) this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach the reference is gone, so a click handled later notifies nobody.
        this.listener = (SingleActionDialog.SingleActionDialogListener) null;
    }

    @Override
    public void onClick(View view) {
        // Only the primary button id reacts; a null view or any other id is ignored. The dialog is
        // cancelled before the listener is called, whether or not one is set.
        Integer viewId = view != null ? view.getId() : null;
        if (viewId != null && viewId == R.id.buttonPrimary) {
            this.cancelDialog();
            if (this.listener != null) {
                this.listener.onDialogPrimaryClick();
            }
        }

    }

    /**
     * Property references for title, subtitle and buttonPrimaryText, in the same order as the
     * three Lazy fields; nothing in this class reads the array.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SingleActionDialog.class), "title", "getTitle()Ljava/lang/Integer;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SingleActionDialog.class), "subtitle", "getSubtitle()Ljava/lang/Integer;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SingleActionDialog.class), "buttonPrimaryText", "getButtonPrimaryText()Ljava/lang/Integer;"))};

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns the cached view for id, or else looks it up in the current root view and caches the
     * result. It returns null without caching while no root view exists, so the lookup is retried
     * later.
     */
    private View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = getView();

            if (view == null) {
                return null;
            }

            view = view.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    public static final class SingleActionDialogCompanion {
        private SingleActionDialogCompanion() {
        }

        public SingleActionDialogCompanion(byte marker) {
            this();
        }

        /**
         * Stores title, subtitle and button1 but no request code, and throws if
         * supportFragmentManager or listener is null. The listener is attached before show, so no
         * click can arrive before it.
         */
        public static void show(FragmentManager supportFragmentManager, int title, int subtitle, int buttonPrimary, SingleActionDialogListener listener) {
            Intrinsics.checkParameterIsNotNull(supportFragmentManager, "supportFragmentManager");
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            SingleActionDialog dialog = new SingleActionDialog();
            SingleActionDialog.setListener(dialog, listener);
            Bundle args = new Bundle();
            args.putInt("title", title);
            args.putInt("subtitle", subtitle);
            args.putInt("button1", buttonPrimary);
            dialog.setArguments(args);
            dialog.show(supportFragmentManager, getTAG());
        }
    }

    public SingleActionDialog() {
        // Runs on the first getValue rather than in the constructor, so it sees the arguments that
        // show sets afterwards.
        this.titleDelegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                Bundle arguments = SingleActionDialog.this.getArguments();
                Integer value = arguments != null ? (Integer) arguments.getInt("title") : null;
                return value;
            }
        });
        this.subtitleDelegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                Bundle arguments = SingleActionDialog.this.getArguments();
                Integer value = arguments != null ? (Integer) arguments.getInt("subtitle") : null;
                return value;
            }
        });
        this.buttonPrimaryTextDelegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                Bundle arguments = SingleActionDialog.this.getArguments();
                Integer value = arguments != null ? (Integer) arguments.getInt("button1") : null;
                return value;
            }
        });
    }

    public static final String getTAG() {
        return tag;
    }

    static {
        companion = new SingleActionDialog.SingleActionDialogCompanion((byte) 0);
        String str = SingleActionDialog.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(str, "SingleActionDialog::class.java.simpleName");
        tag = str;
    }

    /**
     * Callback for the primary button; unlike the error dialog's listener, it receives no request
     * code.
     */
    public interface SingleActionDialogListener {
        void onDialogPrimaryClick();
    }
}
