/*
 * Shows a dialog whose message is chosen by a service-name argument set in showDialog. Each of the
 * two recognised names maps to its own translated string. That string has its newlines turned into
 * HTML breaks, is parsed, gets its URL spans rewritten by Utils.replaceUrlSpans, and becomes
 * tappable. The only bound button closes the dialog.
 */
package com.obvetix.readyto.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;

import unnamed.BaseDialog;
import unnamed.LanguageUtils;
import androidx.fragment.app.FragmentManager;

public class ActivateServiceOnWebDialog extends BaseDialog {

    private static final String TAG = ActivateServiceOnWebDialog.class.getSimpleName();

    @BindView(R.id.dialog_message) protected TextView message;

    @Override
    public final int getLayoutViewId() {
        return R.layout.dialog_activate_service_on_web;
    }

    @Override
    public final void onCreateViewBind(final Context context) {

        if (getArguments() != null) {
            // For any other name, or a missing one, the message keeps the layout's own text.
            String serviceName = getArguments().getString("SERVICE_NAME");
            if (TextUtils.equals("readyToShare", serviceName)) {
                // Newlines become <br /> before parsing, because Html.fromHtml treats plain line
                // breaks as spaces.
                String text = LanguageUtils.translateResource(context, R.string.activate_service_on_web_text_2)
                                        .replace("\n", "<br />");
                Spannable htmlSpanned = (Spannable) Html.fromHtml(text);
                message.setText(Utils.replaceUrlSpans(htmlSpanned));
            } else if (TextUtils.equals("dhldelivery", serviceName)) {
                String text = LanguageUtils.translateResource(context, R.string.activate_service_on_web_text)
                                        .replace("\n", "<br />");
                Spannable htmlSpanned = (Spannable) Html.fromHtml(text);
                message.setText(Utils.replaceUrlSpans(htmlSpanned));
            }
        }
        // Set in every case, so links in the message respond to taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.dialog_button_2)
    protected void onDialogButton2Clicked() {
        cancelDialog();
    }

    public static void showDialog(FragmentManager fm, String serviceName) {
        ActivateServiceOnWebDialog dialog = new ActivateServiceOnWebDialog();
        Bundle bundle = new Bundle();
        bundle.putString("SERVICE_NAME", serviceName);
        dialog.setArguments(bundle);
        dialog.show(fm, TAG);
    }
}
