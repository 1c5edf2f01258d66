package unnamed;

import android.content.Context;
import android.view.View;

import com.obvetix.readyto.models.ServiceItem;
import com.obvetix.readyto.ui.dialogs.MessageDialog;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"})
final class ShareClickListener implements View.OnClickListener {
    final ShareRegistrationIntroFragment fragment;

    ShareClickListener(ShareRegistrationIntroFragment shareRegistrationIntroFragment) {
        this.fragment = shareRegistrationIntroFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showProgress();
        Context context = this.fragment.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        final Context context2 = context;
        SessionManager instance = SessionManager.getInstance(this.fragment.getContext());
        Intrinsics.checkExpressionValueIsNotNull(instance, "SessionManager.getInstance(context)");
        RemoteApi.activateService(context2, instance.getCustomerReference(), "readyToShare", ShareRegistrationIntroFragment.access$getRegistrationKey$p(this.fragment), new Callback2<Void>() {
            @Override
            public final void onSuccess(Void result) {
                Context context = ShareClickListener.this.fragment.getContext();
                SessionManager.getInstance(context2).setServiceStatus("readyToShare", ServiceItem.ServiceState.ACTIVE);
                if (context == null) {
                    return;
                }
                ShareClickListener.this.fragment.hideProgress();
                ShareRegistrationIntroFragment.access$getShareRegistrationProcessViewModel$p(ShareClickListener.this.fragment).finishIntro();
            }

            @Override
            public final void onFailure(Throwable throwable) {
                ShareClickListener.this.fragment.hideProgress();
                MessageDialog.showMessage(ShareClickListener.this.fragment.getChildFragmentManager(), throwable != null ? throwable.getMessage() : null);
            }
        });
    }
}
