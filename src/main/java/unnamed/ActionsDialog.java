package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.HashMap;

@Metadata(mv = {1, 1, 15}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u000f\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0016\u0018\0 *2\u00020\u00012\u00020\u0002:\u0002*+B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u001c\u001a\u00020\u0005H\u0015J\u0010\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020 H\u0016J\u0012\u0010!\u001a\u00020\u001e2\b\u0010\"\u001a\u0004\u0018\u00010#H\u0016J\u0010\u0010$\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020 H\u0014J\b\u0010%\u001a\u00020\u001eH\u0016J\u001a\u0010&\u001a\u00020\u001e2\u0006\u0010\'\u001a\u00020#2\b\u0010(\u001a\u0004\u0018\u00010)H\u0016R\u001d\u0010\u0004\u001a\u0004\u0018\u00010\u00058DX\u0084\u0084\u0002\u00a2\u0006\f\n\u0004\b\b\u0010\t\u001a\u0004\b\u0006\u0010\u0007R\u001d\u0010\n\u001a\u0004\u0018\u00010\u00058DX\u0084\u0084\u0002\u00a2\u0006\f\n\u0004\b\f\u0010\t\u001a\u0004\b\u000b\u0010\u0007R\u001c\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0084\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012R\u001d\u0010\u0013\u001a\u0004\u0018\u00010\u00058DX\u0084\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0015\u0010\t\u001a\u0004\b\u0014\u0010\u0007R\u001d\u0010\u0016\u001a\u0004\u0018\u00010\u00058DX\u0084\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0018\u0010\t\u001a\u0004\b\u0017\u0010\u0007R\u001d\u0010\u0019\u001a\u0004\u0018\u00010\u00058DX\u0084\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001b\u0010\t\u001a\u0004\b\u001a\u0010\u0007\u00a8\u0006,", d2 = {"Lcom/obvetix/readyto/ui/dialogs/ActionsDialog;", "Lcom/obvetix/readyto/ui/dialogs/BaseDialog;", "Landroid/view/View$OnClickListener;", "()V", "buttonPrimaryText", "", "getButtonPrimaryText", "()Ljava/lang/Integer;", "buttonPrimaryText$delegate", "Lkotlin/Lazy;", "buttonSecondaryText", "getButtonSecondaryText", "buttonSecondaryText$delegate", "listener", "Lcom/obvetix/readyto/ui/dialogs/ActionsDialog$Listener;", "getListener", "()Lcom/obvetix/readyto/ui/dialogs/ActionsDialog$Listener;", "setListener", "(Lcom/obvetix/readyto/ui/dialogs/ActionsDialog$Listener;)V", "requestCode", "getRequestCode", "requestCode$delegate", "subtitle", "getSubtitle", "subtitle$delegate", "title", "getTitle", "title$delegate", "getLayoutViewId", "onAttach", "", "context", "Landroid/content/Context;", "onClick", "v", "Landroid/view/View;", "onCreateViewBind", "onDetach", "onViewCreated", "view", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "Listener", "app_prodRelease"})
public class ActionsDialog extends BaseDialog implements View.OnClickListener {
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActionsDialog.class), "title", "getTitle()Ljava/lang/Integer;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActionsDialog.class), "subtitle", "getSubtitle()Ljava/lang/Integer;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActionsDialog.class), "buttonPrimaryText", "getButtonPrimaryText()Ljava/lang/Integer;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActionsDialog.class), "buttonSecondaryText", "getButtonSecondaryText()Ljava/lang/Integer;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActionsDialog.class), "requestCode", "getRequestCode()Ljava/lang/Integer;"))};
    public static final Companion factory = new Companion((byte) 0);
    private static final String tag;
    Listener listener;
    private HashMap viewCache;
    private final Lazy titleLazy;
    private final Lazy subtitleLazy;
    private final Lazy buttonPrimaryTextLazy;
    private final Lazy buttonSecondaryTextLazy;
    private final Lazy requestCodeLazy;

    static {
        String simpleName = ActionsDialog.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "ActionsDialog::class.java.simpleName");
        tag = simpleName;
    }

    public ActionsDialog() {
        @Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0004\b\u0002\u0010\u0003", d2 = {"<anonymous>", "", "invoke", "()Ljava/lang/Integer;"})
        final class TitleLookup extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Bundle arguments = ActionsDialog.this.getArguments();
                return arguments != null ? Integer.valueOf(arguments.getInt("title")) : null;
            }

            TitleLookup() {
                super(0);
            }
        }
        titleLazy = LazyKt.lazy((Function0) new TitleLookup());

        @Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0004\b\u0002\u0010\u0003", d2 = {"<anonymous>", "", "invoke", "()Ljava/lang/Integer;"})
        final class SubtitleLookup extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Bundle arguments = ActionsDialog.this.getArguments();
                return arguments != null ? Integer.valueOf(arguments.getInt("subtitle")) : null;
            }

            SubtitleLookup() {
                super(0);
            }
        }
        subtitleLazy = LazyKt.lazy((Function0) new SubtitleLookup());

        @Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0004\b\u0002\u0010\u0003", d2 = {"<anonymous>", "", "invoke", "()Ljava/lang/Integer;"})
        final class Button1Lookup extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Bundle arguments = ActionsDialog.this.getArguments();
                return arguments != null ? Integer.valueOf(arguments.getInt("button1")) : null;
            }

            Button1Lookup() {
                super(0);
            }
        }
        buttonPrimaryTextLazy = LazyKt.lazy((Function0) new Button1Lookup());

        @Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0004\b\u0002\u0010\u0003", d2 = {"<anonymous>", "", "invoke", "()Ljava/lang/Integer;"})
        final class Button2Lookup extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Bundle arguments = ActionsDialog.this.getArguments();
                return arguments != null ? Integer.valueOf(arguments.getInt("button2")) : null;
            }

            Button2Lookup() {
                super(0);
            }
        }
        buttonSecondaryTextLazy = LazyKt.lazy((Function0) new Button2Lookup());

        @Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0004\b\u0002\u0010\u0003", d2 = {"<anonymous>", "", "invoke", "()Ljava/lang/Integer;"})
        final class RequestCodeLookup extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Bundle arguments = ActionsDialog.this.getArguments();
                return arguments != null ? Integer.valueOf(arguments.getInt("request_code")) : null;
            }

            RequestCodeLookup() {
                super(0);
            }
        }
        requestCodeLazy = LazyKt.lazy((Function0) new RequestCodeLookup());
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0006\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002JA\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u000f2\u0006\u0010\u0011\u001a\u00020\u000f2\n\b\u0002\u0010\u0012\u001a\u0004\u0018\u00010\u000f2\u0006\u0010\u0013\u001a\u00020\u000fH\u0007\u00a2\u0006\u0002\u0010\u0014R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015", d2 = {"Lcom/obvetix/readyto/ui/dialogs/ActionsDialog$Companion;", "", "()V", "ARG_BUTTON_1", "", "ARG_BUTTON_2", "ARG_REQUEST_CODE", "ARG_SUBTITLE", "ARG_TITLE", "TAG", "show", "", "supportFragmentManager", "Landroidx/fragment/app/FragmentManager;", "title", "", "subtitle", "buttonPrimary", "buttonSecondary", "requestCode", "(Landroidx/fragment/app/FragmentManager;IIILjava/lang/Integer;I)V", "app_prodRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        public static void show(FragmentManager supportFragmentManager, int title, int subtitle, int buttonPrimary, Integer buttonSecondary, int requestCode) {
            Intrinsics.checkParameterIsNotNull(supportFragmentManager, "supportFragmentManager");
            ActionsDialog actionsDialog = new ActionsDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("title", title);
            bundle.putInt("subtitle", subtitle);
            bundle.putInt("button1", buttonPrimary);
            if (buttonSecondary != null) {
                bundle.putInt("button2", buttonSecondary.intValue());
            }
            bundle.putInt("request_code", requestCode);
            actionsDialog.setArguments(bundle);
            actionsDialog.show(supportFragmentManager, ActionsDialog.getDialogTag());
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016\u00a8\u0006\u0007", d2 = {"Lcom/obvetix/readyto/ui/dialogs/ActionsDialog$Listener;", "", "onDialogPrimaryClick", "", "requestCode", "", "onDialogSecondaryClick", "app_prodRelease"})
    public interface Listener {
        void onDialogPrimaryClick(int requestCode);

        default void onDialogSecondaryClick(int requestCode) {
        }
    }

    protected final Integer getButtonPrimaryText() {
        return (Integer) this.buttonPrimaryTextLazy.getValue();
    }

    protected final Integer getButtonSecondaryText() {
        return (Integer) this.buttonSecondaryTextLazy.getValue();
    }

    protected final Integer getRequestCode() {
        return (Integer) this.requestCodeLazy.getValue();
    }

    protected final Integer getSubtitle() {
        return (Integer) this.subtitleLazy.getValue();
    }

    protected final Integer getTitle() {
        return (Integer) this.titleLazy.getValue();
    }

    public static final String getDialogTag() {
        return tag;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        ActionsDialog actionsDialog = this;
        Integer title = actionsDialog.getTitle();
        if (title != null) {
            ((CustomTextView) actionsDialog.findCachedView(AppResourceIds.Ids.textViewTitle)).setText(title.intValue());
        }
        Integer subtitle = actionsDialog.getSubtitle();
        if (subtitle != null) {
            ((CustomTextView) actionsDialog.findCachedView(AppResourceIds.Ids.textViewSubtitle)).setText(subtitle.intValue());
        }
        Integer buttonPrimaryText = actionsDialog.getButtonPrimaryText();
        if (buttonPrimaryText != null) {
            ((CustomButton) actionsDialog.findCachedView(AppResourceIds.Ids.buttonPrimary)).setText(buttonPrimaryText.intValue());
        }
        Integer buttonSecondaryText = actionsDialog.getButtonSecondaryText();
        if (buttonSecondaryText == null || buttonSecondaryText.intValue() == 0) {
            CustomTextView customTextView = (CustomTextView) actionsDialog.findCachedView(AppResourceIds.Ids.textViewButtonSecondary);
            Intrinsics.checkExpressionValueIsNotNull(customTextView, "textViewButtonSecondary");
            customTextView.setVisibility(View.GONE);
        } else {
            ((CustomTextView) actionsDialog.findCachedView(AppResourceIds.Ids.textViewButtonSecondary)).setText(buttonSecondaryText.intValue());
        }
        ((CustomButton) actionsDialog.findCachedView(AppResourceIds.Ids.buttonPrimary)).setOnClickListener(actionsDialog);
        ((CustomTextView) actionsDialog.findCachedView(AppResourceIds.Ids.textViewButtonSecondary)).setOnClickListener(actionsDialog);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // The parent fragment takes precedence over the hosting context as listener
        Fragment parentFragment = getParentFragment();
        Listener parentListener = (Listener) (!(parentFragment instanceof Listener) ? null : parentFragment);
        this.listener = parentListener == null ? (Listener) (!(context instanceof Listener) ? null : context) : parentListener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onClick(View view) {
        Integer viewId;
        int i = -1;
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        } else {
            viewId = null;
        }
        if (viewId != null && viewId.intValue() == AppResourceIds.Ids.buttonPrimary) {
            cancelDialog();
            if (this.listener != null) {
                Integer requestCode = getRequestCode();
                if (requestCode != null) {
                    i = requestCode.intValue();
                }
                this.listener.onDialogPrimaryClick(i);
            }
        } else if (viewId != null && viewId.intValue() == AppResourceIds.Ids.textViewButtonSecondary) {
            cancelDialog();
            if (this.listener != null) {
                Integer requestCode = getRequestCode();
                if (requestCode != null) {
                    i = requestCode.intValue();
                }
                this.listener.onDialogSecondaryClick(i);
            }
        }
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_actions;
    }

    // Looks up a view by id once and keeps it for later calls
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        view = rootView.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    protected void onCreateViewBind(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
