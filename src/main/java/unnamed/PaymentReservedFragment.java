package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvetix.readyto.ShareActivity;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000f2\u00020\u0001:\u0001\u000fB\u0005\u00a2\u0006\u0002\u0010\u0002J\u001a\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0016R\u001d\u0010\u0003\u001a\u0004\u0018\u00010\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0010"}, d2 = {"Lcom/obvetix/readyto/ui/fragments/tiles/notification/PaymentReservedFragment;", "Lcom/obvetix/readyto/ui/fragments/tiles/notification/SimpleNotificationFragment;", "()V", "rentalId", "", "getRentalId", "()Ljava/lang/String;", "rentalId$delegate", "Lkotlin/Lazy;", "onViewCreated", "", "view", "Landroid/view/View;", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "app_prodRelease"})
public final class PaymentReservedFragment extends SimpleNotificationFragment {
    private final Lazy<String> rentalId$delegate;
    private HashMap _$_findViewCache;
    private static final String ARG_RENTAL_ID = "arg_rental_id";
    
    public static final Companion Companion = new Companion();
    
    public PaymentReservedFragment() {
        super();
        rentalId$delegate = LazyKt.lazy(() -> {
            Bundle arguments = getArguments();
            if (arguments != null) {
                return arguments.getString(ARG_RENTAL_ID);
            }
            return null;
        });
    }
    
    private final java.lang.String getRentalId() {
        return rentalId$delegate.getValue();
    }
    
    @java.lang.Override()
    public final void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(clickedView -> {
            Context context = view.getContext();
            Intent intent = new Intent(context, ShareActivity.class);
            intent.putExtra("notification_rental_id", getRentalId());
            context.startActivity(intent);
            AnalyticsTracker.logEvent(context, "dashboard.share.opened");
        });
    }
    
    @java.lang.Override()
    public final void clearViewCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    @java.lang.Override()
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    
    @java.lang.Override()
    public final android.view.View findCachedView(int viewId) {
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
    
    @kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\u0004R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\n"}, d2 = {"Lcom/obvetix/readyto/ui/fragments/tiles/notification/PaymentReservedFragment$Companion;", "", "()V", "ARG_RENTAL_ID", "", "newInstance", "Landroidx/fragment/app/Fragment;", "notificationType", "Lcom/obvetix/readyto/ui/fragments/tiles/notification/NotificationTypeEnum;", "rentalId", "app_prodRelease"})
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
