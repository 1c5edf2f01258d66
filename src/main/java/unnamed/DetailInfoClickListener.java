/*
 * Opens the detail screen about share restrictions when its view is tapped. It passes a translated
 * title, a translated description and an image inside a parcelable extra named "detailInfo", and
 * the fragment starts that screen for result with request code 1.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.obvetix.readyto.models.share.DetailInfo;
import com.obvetix.readyto.ui.activities.DetailInfoActivity;
import com.ixtatia.ldsso.R;

import kotlin.jvm.internal.Intrinsics;

final class DetailInfoClickListener implements View.OnClickListener {
    final ShareRegistrationAcceptDocumentsFragment fragment;

    DetailInfoClickListener(ShareRegistrationAcceptDocumentsFragment shareRegistrationAcceptDocumentsFragment) {
        this.fragment = shareRegistrationAcceptDocumentsFragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.fragment.getContext();
        Intent intent = new Intent(context, DetailInfoActivity.class);
        Context context2 = this.fragment.getContext();
        // Translating the text needs a context, so a fragment without one throws a
        // NullPointerException here instead of building the screen.
        if (context2 == null) {
            Intrinsics.throwNpe();
        }
        String title = LanguageUtils.translateResource(context2, R.string.share_title_restrictions);
        Context context3 = this.fragment.getContext();
        if (context3 == null) {
            Intrinsics.throwNpe();
        }
        intent.putExtra("detailInfo", (Parcelable) new DetailInfo(R.drawable.img_explosion, title, LanguageUtils.translateResource(context3, R.string.share_description_restrictions)));
        this.fragment.startActivityForResult(intent, 1);
    }
}
