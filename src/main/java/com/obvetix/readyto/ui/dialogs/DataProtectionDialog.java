/*
 * Shows a non-cancelable message whose HTML links open a legal info screen instead of a browser.
 * Its button closes the dialog and calls onAccepted. The host context must implement
 * DataProtectionListener, or onAttach throws. onCreateViewBind turns each URLSpan in the
 * translated text into a ClickableSpan with the same range and flags, and uses the link's URL as
 * the legal info type.
 */
package com.obvetix.readyto.ui.dialogs;

import com.obvetix.readyto.R;
import com.ixtatia.ldsso.LDSSO;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.uikit.controls.widgets.CustomButton;
import com.ixtatia.ldsso.gui.LegalInfoActivity;

import java.util.ArrayList;

import unnamed.BaseDialog;
import unnamed.LegalInfoRepository;
import unnamed.LanguageUtils;

public class DataProtectionDialog extends BaseDialog {
    private static final String TAG = MessageDialog.class.getSimpleName();

    public interface DataProtectionListener {
        void onAccepted();
    }

    @BindView(R.id.dialog_button) protected CustomButton dialogButton;
    @BindView(R.id.dialog_message) TextView dialog_message;

    private DataProtectionListener listener;

    @Override
    public final int getLayoutViewId() {
        return R.layout.dialog_data_protection;
    }

    @OnClick(R.id.dialog_button)
    void onDialogButtonClicked() {
        cancelDialog();
        if (listener != null) {
            listener.onAccepted();
        }
    }

    @Override
    public final void onCreateViewBind(Context context) {

        // Back presses and outside taps cannot close it, so it closes only through the button or a
        // link.
        setCancelable(false);

        TextView tv = dialog_message;
        CharSequence text = Html.fromHtml(LanguageUtils.translateResource(context, R.string.data_protection_text));
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Each link's URL is never opened; it is used as the legal info type passed to the screen.
        URLSpan[] spans = ssb.getSpans(0, text.length(), URLSpan.class);
        for (final URLSpan span : spans) {
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);
            int flags = ssb.getSpanFlags(span);
            // span is final, so each click handler reads the URL of its own link.
            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // open the legal info screen for the type given by the link's URL
                    DataProtectionDialog.this.dismiss();
                    Intent intent = new Intent(getActivity(), LegalInfoActivity.class);
                    intent.putExtra("viewFromDataProtectionDialog", true);
                    intent.putExtra("ExtraAppIdentifier", LDSSO.APP_IDENTIFIER);
                    intent.putExtra("ExtraLegalInfoLanguage", LegalInfoRepository.getLegalInfoLanguage(getActivity()).getShortCode());
                    intent.putExtra("ExtraLegalInfoType", span.getURL());
                    // The cast requires getLegalInfoPackages to return an ArrayList at run time.
                    intent.putParcelableArrayListExtra("extra_local_legal_info_package_list", (ArrayList) LegalInfoRepository.getLegalInfoPackages());
                    startActivity(intent);
                }
            };
            // Both spans use the start and end read before any change, so adding the new span
            // first does not shift the range.
            ssb.setSpan(clickable, start, end, flags);
            ssb.removeSpan(span);
        }
        tv.setText(ssb);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only the host context is checked, and a host that does not implement the interface is a
        // hard failure.
        if (context instanceof DataProtectionListener) {
            listener = (DataProtectionListener) context;
        } else {
            throw new AndroidRuntimeException(
                    context.getClass().getName() + " has to implement DataProtectionDialog.Listener interface");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
