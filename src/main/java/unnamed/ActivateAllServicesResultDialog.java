package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 15}, d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\u0018\0 \u001e2\u00020\u0001:\u0002\u001d\u001eB7\u0012\u0012\u0010\u0002\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00050\u0003\u0012\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007\u0012\u0006\u0010\t\u001a\u00020\n\u0012\u0006\u0010\u000b\u001a\u00020\n\u00a2\u0006\u0002\u0010\fJ\b\u0010\u000e\u001a\u00020\u000fH\u0014J\u0012\u0010\u0010\u001a\u00020\u00052\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0014J\u001a\u0010\u0013\u001a\u00020\u00052\u0006\u0010\u0014\u001a\u00020\u00152\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0016J\u0006\u0010\u0018\u001a\u00020\u0005J\u0016\u0010\u0019\u001a\u00020\u00052\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007H\u0002J\u0016\u0010\u001a\u001a\u00020\u00052\u0006\u0010\u001b\u001a\u00020\b2\u0006\u0010\u001c\u001a\u00020\nR\u000e\u0010\r\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0002\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00050\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f"}, d2 = {"Lcom/obvetix/readyto/ui/dialogs/ActivateAllServicesResultDialog;", "Lcom/obvetix/readyto/ui/dialogs/BaseDialog;", "onResponse", "Lkotlin/Function1;", "Lcom/obvetix/readyto/ui/dialogs/ActivateAllServicesResultDialog$ClickType;", "", "readyForActivation", "", "", "isShareActive", "", "openForActivation", "(Lkotlin/jvm/functions/Function1;Ljava/util/List;ZZ)V", "clickIsActive", "getLayoutViewId", "", "onCreateViewBind", "context", "Landroid/content/Context;", "onViewCreated", "view", "Landroid/view/View;", "savedInstanceState", "Landroid/os/Bundle;", "setButtonsActive", "setEnabledServicesForActivation", "setProgress", "serviceName", "success", "ClickType", "Companion", "app_prodRelease"})
public final class ActivateAllServicesResultDialog extends BaseDialog {
    private final Function1<ClickType, Unit> onResponse;
    private final List<String> readyForActivation;
    private final boolean isShareActive;
    private final boolean openForActivation;
    public boolean clickIsActive;
    @NotNull
    public static final Companion Companion = new Companion((byte)0);
    private HashMap viewCache;

    @Override
    protected final int getLayoutViewId() {
        return R.layout.dialog_activate_all_services_result;
    }

    @Override
    protected final void onCreateViewBind(@Nullable Context context) {
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        ((CustomButton)this.findView(AppResourceIds.Ids.start_share_registration)).setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (clickIsActive) {
                    onResponse.invoke(ClickType.ACTIVATE_SHARE);
                    dismiss();
                }

            }
        }));
        ((CustomButton)this.findView(AppResourceIds.Ids.discard)).setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (clickIsActive) {
                    onResponse.invoke(ClickType.DISCARD);
                    dismiss();
                }

            }
        }));
        ((CustomButton)this.findView(AppResourceIds.Ids.button_ok)).setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (clickIsActive) {
                    onResponse.invoke(ClickType.DISCARD);
                    dismiss();
                }

            }
        }));
        Iterator iterator = this.readyForActivation.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            String it = (String)item;
            if (TextUtils.equals((CharSequence)it, (CharSequence)"fuel")) {
                LinearLayout holder = (LinearLayout)this.findView(AppResourceIds.Ids.ready_to_fuel_holder);
                Intrinsics.checkExpressionValueIsNotNull(holder, "ready_to_fuel_holder");
                holder.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals((CharSequence)it, (CharSequence)"readyToPark")) {
                LinearLayout holder = (LinearLayout)this.findView(AppResourceIds.Ids.ready_to_park_holder);
                Intrinsics.checkExpressionValueIsNotNull(holder, "ready_to_park_holder");
                holder.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals((CharSequence)it, (CharSequence)"readyToSpot")) {
                LinearLayout holder = (LinearLayout)this.findView(AppResourceIds.Ids.ready_to_spot_holder);
                Intrinsics.checkExpressionValueIsNotNull(holder, "ready_to_spot_holder");
                holder.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals((CharSequence)it, (CharSequence)"theftRecovery")) {
                LinearLayout holder = (LinearLayout)this.findView(AppResourceIds.Ids.theft_recovery_holder);
                Intrinsics.checkExpressionValueIsNotNull(holder, "theft_recovery_holder");
                holder.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals((CharSequence)it, (CharSequence)"myVehicleStatus")) {
                LinearLayout holder = (LinearLayout)this.findView(AppResourceIds.Ids.remote_status_holder);
                Intrinsics.checkExpressionValueIsNotNull(holder, "remote_status_holder");
                holder.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals((CharSequence)it, (CharSequence)"myVehicleLocation")) {
                LinearLayout holder = (LinearLayout)this.findView(AppResourceIds.Ids.smart_location_holder);
                Intrinsics.checkExpressionValueIsNotNull(holder, "smart_location_holder");
                holder.setVisibility(View.VISIBLE);
            }
        }

        if (this.readyForActivation.isEmpty()) {
            View divider = this.findView(AppResourceIds.Ids.divider);
            Intrinsics.checkExpressionValueIsNotNull(divider, "divider");
            divider.setVisibility(View.GONE);
            CustomTextView dialogTitle = (CustomTextView)this.findView(AppResourceIds.Ids.dialog_title);
            Intrinsics.checkExpressionValueIsNotNull(dialogTitle, "dialog_title");
            dialogTitle.setVisibility(View.GONE);
        } else if (this.isShareActive) {
            CustomButton buttonOk = (CustomButton)this.findView(AppResourceIds.Ids.button_ok);
            Intrinsics.checkExpressionValueIsNotNull(buttonOk, "button_ok");
            buttonOk.setVisibility(View.VISIBLE);
            LinearLayout shareHolder = (LinearLayout)this.findView(AppResourceIds.Ids.start_share_registration_holder);
            Intrinsics.checkExpressionValueIsNotNull(shareHolder, "start_share_registration_holder");
            shareHolder.setVisibility(View.GONE);
        }

        // the title text depends on whether the dialog was opened for activation
        String title = null;
        Context context;
        if (this.openForActivation) {
            context = this.getContext();
            if (context != null) {
                title = LanguageUtils.translateResource(context, R.string.activate_all_services_result_text);
            }
        } else {
            context = this.getContext();
            if (context != null) {
                title = LanguageUtils.translateResource(context, R.string.activate_all_services_result_text_2);
            }
        }

        CustomTextView titleView = (CustomTextView)this.findView(AppResourceIds.Ids.dialog_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "dialog_title");
        titleView.setText((CharSequence)title);
    }

    // shows the success icon when success is true, otherwise the failure icon
    public final void setProgress(@NotNull String serviceName, boolean success) {
        Intrinsics.checkParameterIsNotNull(serviceName, "serviceName");
        Context context;
        if (TextUtils.equals((CharSequence)serviceName, (CharSequence)"fuel")) {
            ((ImageView)this.findView(AppResourceIds.Ids.ready_to_fuel_image)).setImageDrawable(success ? ((context = this.getContext()) != null ? context.getDrawable(R.drawable.ic_service_activated) : null) : ((context = this.getContext()) != null ? context.getDrawable(R.drawable.ic_service_failed) : null));
        } else if (TextUtils.equals((CharSequence)serviceName, (CharSequence)"readyToPark")) {
            ((ImageView)this.findView(AppResourceIds.Ids.ready_to_park_image)).setImageDrawable(success ? ((context = this.getContext()) != null ? context.getDrawable(R.drawable.ic_service_activated) : null) : ((context = this.getContext()) != null ? context.getDrawable(R.drawable.ic_service_failed) : null));
        } else if (TextUtils.equals((CharSequence)serviceName, (CharSequence)"readyToSpot")) {
            ((ImageView)this.findView(AppResourceIds.Ids.ready_to_spot_image)).setImageDrawable(success ? ((context = this.getContext()) != null ? context.getDrawable(R.drawable.ic_service_activated) : null) : ((context = this.getContext()) != null ? context.getDrawable(R.drawable.ic_service_failed) : null));
        } else if (TextUtils.equals((CharSequence)serviceName, (CharSequence)"theftRecovery")) {
            ((ImageView)this.findView(AppResourceIds.Ids.theft_recovery_image)).setImageDrawable(success ? ((context = this.getContext()) != null ? context.getDrawable(R.drawable.ic_service_activated) : null) : ((context = this.getContext()) != null ? context.getDrawable(R.drawable.ic_service_failed) : null));
        } else if (TextUtils.equals((CharSequence)serviceName, (CharSequence)"myVehicleStatus")) {
            ((ImageView)this.findView(AppResourceIds.Ids.remote_status_image)).setImageDrawable(success ? ((context = this.getContext()) != null ? context.getDrawable(R.drawable.ic_service_activated) : null) : ((context = this.getContext()) != null ? context.getDrawable(R.drawable.ic_service_failed) : null));
        } else if (TextUtils.equals((CharSequence)serviceName, (CharSequence)"myVehicleLocation")) {
            ((ImageView)this.findView(AppResourceIds.Ids.smart_location_image)).setImageDrawable(success ? ((context = this.getContext()) != null ? context.getDrawable(R.drawable.ic_service_activated) : null) : ((context = this.getContext()) != null ? context.getDrawable(R.drawable.ic_service_failed) : null));
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @NotNull
    public static final ActivateAllServicesResultDialog show(@NotNull FragmentManager fragmentManager, @NotNull List<String> readyForActivation, boolean isShareActive, @NotNull Function1<? super ClickType, Unit> onResponse, boolean openForActivation) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(readyForActivation, "readyForActivation");
        Intrinsics.checkParameterIsNotNull(onResponse, "onResponse");
        ActivateAllServicesResultDialog dialog = new ActivateAllServicesResultDialog(onResponse, readyForActivation, isShareActive, openForActivation);
        dialog.show(fragmentManager, "");
        return dialog;
    }

    public static final boolean access$getClickIsActive$p(ActivateAllServicesResultDialog $this) {
        return $this.clickIsActive;
    }

    public static final Function1 access$getOnResponse$p(ActivateAllServicesResultDialog $this) {
        return $this.onResponse;
    }

    private View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    private ActivateAllServicesResultDialog(Function1<? super ClickType, Unit> onResponse, List<String> readyForActivation, boolean isShareActive, boolean openForActivation) {
        this.onResponse = (Function1<ClickType, Unit>) onResponse;
        this.readyForActivation = readyForActivation;
        this.isShareActive = isShareActive;
        this.openForActivation = openForActivation;
    }

    @Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0004\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004\u00a8\u0006\u0005"},
            d2 = {"Lcom/obvetix/readyto/ui/dialogs/ActivateAllServicesResultDialog$ClickType;", "", "(Ljava/lang/String;I)V", "ACTIVATE_SHARE", "DISCARD", "app_prodRelease"})
    public static enum ClickType {
        ACTIVATE_SHARE,
        DISCARD;
    }

    @Metadata(mv = {1, 1, 15}, d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002JB\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\n\u001a\u00020\u000b2\u0012\u0010\f\u001a\u000e\u0012\u0004\u0012\u00020\u000e\u0012\u0004\u0012\u00020\u000f0\r2\u0006\u0010\u0010\u001a\u00020\u000bH\u0007\u00a8\u0006\u0011"},
            d2 = {"Lcom/obvetix/readyto/ui/dialogs/ActivateAllServicesResultDialog$Companion;", "", "()V", "show", "Lcom/obvetix/readyto/ui/dialogs/ActivateAllServicesResultDialog;", "fragmentManager", "Landroidx/fragment/app/FragmentManager;", "readyForActivation", "", "", "isShareActive", "", "onResponse", "Lkotlin/Function1;", "Lcom/obvetix/readyto/ui/dialogs/ActivateAllServicesResultDialog$ClickType;", "", "openForActivation", "app_prodRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte $constructor_marker) {
            this();
        }
    }
}
