package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.obvetix.readyto.PaymentVerificationActivity;
import com.obvetix.readyto.ShareActivity;
import com.obvetix.readyto.ShareDashboardStandaloneActivity;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0016\u0018\0 \u00152\u00020\u0001:\u0001\u0015B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\t\u001a\u0004\u0018\u00010\n2\u0006\u0010\u000b\u001a\u00020\fH\u0002J\u001a\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0016J\u0010\u0010\u0013\u001a\u00020\u000e2\u0006\u0010\u0014\u001a\u00020\fH\u0002R\u001d\u0010\u0003\u001a\u0004\u0018\u00010\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0016"}, d2 = {"Lcom/obvetix/readyto/ui/fragments/tiles/notification/SimpleNotificationFragment;", "Lcom/obvetix/readyto/ui/fragments/tiles/notification/BaseNotificationFragment;", "()V", "notificationTypeString", "", "getNotificationTypeString", "()Ljava/lang/String;", "notificationTypeString$delegate", "Lkotlin/Lazy;", "getOnClickListener", "Landroid/view/View$OnClickListener;", "notificationTypeEnum", "Lcom/obvetix/readyto/ui/fragments/tiles/notification/NotificationTypeEnum;", "onViewCreated", "", "view", "Landroid/view/View;", "savedInstanceState", "Landroid/os/Bundle;", "setValues", "notificationType", "Companion", "app_prodRelease"})
public class SimpleNotificationFragment extends BaseNotificationFragment {
    private final Lazy<String> notificationTypeString$delegate;
    private HashMap _$_findViewCache;
    private static final String ARG_TYPE = "notification_type";
    
    public static final Companion Companion = new Companion();
    
    public SimpleNotificationFragment() {
        super();
        notificationTypeString$delegate = LazyKt.lazy(() -> {
            Bundle arguments = getArguments();
            if (arguments != null) {
                return arguments.getString(ARG_TYPE);
            }
            return null;
        });
    }
    
    private final java.lang.String getNotificationTypeString() {
        return notificationTypeString$delegate.getValue();
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String typeString = getNotificationTypeString();
        NotificationTypeEnum notificationType = null;
        if (typeString != null) {
            for (NotificationTypeEnum type : NotificationTypeEnum.values()) {
                if (typeString.equals(type.getId())) {
                    notificationType = type;
                    break;
                }
            }
        }
        if (notificationType != null) {
            setValues(notificationType);
            View.OnClickListener listener = getOnClickListener(notificationType);
            if (listener != null) {
                view.setOnClickListener(listener);
            }
        }
    }
    
    private final void setValues(NotificationTypeEnum notificationType) {
        ((CustomTextView) findCachedView(R.id.textViewTitle)).setText(notificationType.getTitle());
        Integer description = notificationType.getDescription();
        if (description != null) {
            ((CustomTextView) findCachedView(R.id.textViewDescription)).setText(description.intValue());
        }
        ((ImageView) findCachedView(R.id.imageViewMain)).setImageResource(notificationType.getIcon());
    }
    
    private final android.view.View.OnClickListener getOnClickListener(NotificationTypeEnum notificationTypeEnum) {
        switch (notificationTypeEnum) {
            case ACCOUNT_VERIFICATION_NOTIFICATION:
                return view -> {
                    Context context = view.getContext();
                    Intent intent = new Intent(context, PaymentVerificationActivity.class);
                    intent.putExtra("BANK_DATA_REQUIRED", false);
                    startActivity(intent);
                };
            case BANK_VERIFICATION_NOTIFICATION:
                return view -> {
                    Context context = view.getContext();
                    Intent intent = new Intent(context, PaymentVerificationActivity.class);
                    intent.putExtra("BANK_DATA_REQUIRED", true);
                    startActivity(intent);
                };
            case ACTIVATE_PAYMENT:
                return view -> {
                    Context context = view.getContext();
                    Intent intent = new Intent(context, ShareDashboardStandaloneActivity.class);
                    intent.putExtra("SHOW_SCREEN", (Serializable) ShareDashboardStandaloneActivity.ScreenType.BANK_DATA);
                    startActivity(intent);
                };
            case ADD_PAYMENT_USER:
                return view -> {
                    Context context = view.getContext();
                    Intent intent = new Intent(context, ShareActivity.class);
                    intent.putExtra("notification_open_invite_user_screen", true);
                    startActivity(intent);
                };
            default:
                return null;
        }
    }
    
    @java.lang.Override()
    public void clearViewCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    
    @java.lang.Override()
    public android.view.View findCachedView(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
    
    @kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0015\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\0\u00a2\u0006\u0002\b\tJ\u000e\u0010\n\u001a\u00020\u000b2\u0006\u0010\u0007\u001a\u00020\bR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\f"}, d2 = {"Lcom/obvetix/readyto/ui/fragments/tiles/notification/SimpleNotificationFragment$Companion;", "", "()V", "ARG_TYPE", "", "createBundle", "Landroid/os/Bundle;", "notificationType", "Lcom/obvetix/readyto/ui/fragments/tiles/notification/NotificationTypeEnum;", "createArguments", "newInstance", "Landroidx/fragment/app/Fragment;", "app_prodRelease"})
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public static Fragment newInstance(@org.jetbrains.annotations.NotNull()
        NotificationTypeEnum notificationType) {
            SimpleNotificationFragment fragment = new SimpleNotificationFragment();
            fragment.setArguments(createArguments(notificationType));
            return fragment;
        }
        
        @org.jetbrains.annotations.NotNull()
        public static android.os.Bundle createArguments(@org.jetbrains.annotations.NotNull()
        NotificationTypeEnum notificationType) {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_TYPE, notificationType.toString());
            return bundle;
        }
        
        private Companion() {
            super();
        }
    }
}
