package unnamed;

import kotlin.Metadata;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.obvetix.readyto.models.share.DetailInfo;
import com.obvetix.readyto.ui.activities.DetailInfoActivity;

import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"})
final class IntroDetailInfoClickListener implements View.OnClickListener {
    final ShareRegistrationIntroFragment fragment;

    IntroDetailInfoClickListener(ShareRegistrationIntroFragment shareRegistrationIntroFragment) {
        this.fragment = shareRegistrationIntroFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.fragment.getContext(), DetailInfoActivity.class);
        Context context = this.fragment.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        String translateResource = LanguageUtils.translateResource(context, R.string.detail_info_translate_resource);
        Context context2 = this.fragment.getContext();
        if (context2 == null) {
            Intrinsics.throwNpe();
        }
        intent.putExtra("detailInfo", (Parcelable) new DetailInfo(R.drawable.ic_detail_info, translateResource, LanguageUtils.translateResource(context2, R.string.detail_info_text)));
        this.fragment.startActivityForResult(intent, 1);
    }
}
