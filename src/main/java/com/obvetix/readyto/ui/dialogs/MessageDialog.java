/*
 * General message dialog: an icon, an optional translated title, a plain or HTML message with
 * clickable links, and one button that closes it. The static show methods put every choice into
 * the fragment arguments under string keys, and onCreateViewBind reads them back into the views
 * bound from dialog_message, so the keys written and read must match. HTML messages have their
 * link spans replaced by URLSpanNoUnderline, so links stay clickable but draw without an
 * underline.
 */
package com.obvetix.readyto.ui.dialogs;

import com.obvetix.readyto.R;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.uikit.controls.widgets.CustomButton;

import unnamed.BaseDialog;
import unnamed.LanguageUtils;
import androidx.fragment.app.FragmentManager;

public class MessageDialog extends BaseDialog {

    private static final String TAG = MessageDialog.class.getSimpleName();

    @BindView(R.id.dialog_icon)
    protected ImageView dialogIcon;

    @BindView(R.id.dialog_title)
    protected TextView dialogTitle;

    @BindView(R.id.dialog_message)
    protected TextView dialogMessage;

    @BindView(R.id.dialog_button)
    protected CustomButton dialogButton;

    @Override
    public final int getLayoutViewId() {
        return R.layout.dialog_message;
    }

    @Override
    public final void onCreateViewBind(Context context) {
        if (getArguments() != null) {
            dialogIcon.setImageResource(getArguments().getInt("arg_dialog_icon"));
            // A string title takes precedence; the resource id under arg_dialog_title is used only
            // when no non-empty string title was given, e.g. showMessageWithStringTitle sets only
            // the string, while showMessage sets only the id.
            String title = getArguments().getString("arg_dialog_string_title", "");

            if (TextUtils.isEmpty(title) && getArguments().containsKey("arg_dialog_title")) {
                title = getString(getArguments().getInt("arg_dialog_title"));
            }

            // Whichever title is found is run through LanguageUtils.translateKey, so it acts as a
            // translation key; with no title the view keeps its layout text.
            if (!TextUtils.isEmpty(title)) {
                title = LanguageUtils.translateKey(context, title);
                dialogTitle.setText(title);
            }

            if (getArguments().getBoolean("arg_dialog_html_message", false)) {

                dialogMessage.setText(Utils.fromHtmlCompat(getArguments().getString("arg_dialog_message")));
                 TextView mTV = dialogMessage;
                // The rendered text is copied into a SpannableString so its spans can be removed
                // and replaced before it is set back on the view.
                Spannable spanText = new SpannableString(mTV.getText());
                URLSpan[] spans = spanText.getSpans(0, spanText.length(), URLSpan.class);

                URLSpanNoUnderline NS;

                // replace every link span with one that draws no underline
                for (URLSpan span : spans) {
                    int start = spanText.getSpanStart(span);
                    int end = spanText.getSpanEnd(span);
                    spanText.removeSpan(span);

                    NS = new URLSpanNoUnderline(span.getURL());
                    // Each replacement span covers the same range and URL as the original, so the
                    // clickable area and link target are unchanged.
                    spanText.setSpan(NS, start, end, 0);
                }
                mTV.setText(spanText);
            } else {
                dialogMessage.setText(getArguments().getString("arg_dialog_message"));
            }

            // The title is shown unless arg_show_title is false; only showHtmlMessage writes that
            // key, so the other show methods keep the default true.
            if (getArguments().getBoolean("arg_show_title", true)) {
                dialogTitle.setVisibility(View.VISIBLE);
            } else {
                dialogTitle.setVisibility(View.GONE);
            }

            // LinkMovementMethod makes link spans respond to taps; it is set for plain messages
            // too.
            dialogMessage.setMovementMethod(LinkMovementMethod.getInstance());

            // Only a non-null button text replaces the layout's label; showHtmlMessage is the only
            // builder that writes this key.
            if (getArguments().getString("arg_button_text") != null) {
                dialogButton.setText(getArguments().getString("arg_button_text"));
            }
        }
    }

    @OnClick(R.id.dialog_button)
    void onDialogButtonClicked() {
        cancelDialog();
    }

    /**
     * Shortcut using the info icon and the default message title resource.
     */
    public static void showMessage(FragmentManager fragmentManager, String message) {
        showMessageWithIcon(fragmentManager, R.drawable.ic_dialog_info, R.string.message_dialog_title, message);
    }

    public static void showMessageWithIcon(FragmentManager fragmentManager, int icon, int title, String message) {

        MessageDialog dialog = new MessageDialog();

        Bundle args = new Bundle();
        args.putInt("arg_dialog_icon", icon);
        args.putInt("arg_dialog_title", title);
        args.putString("arg_dialog_message", message);
        dialog.setArguments(args);

        dialog.show(fragmentManager, TAG);
    }

    public static void showHtmlMessage(FragmentManager fragmentManager, int icon, int title, String message,
                                       boolean isHtmlMessage, boolean showTitle, String buttonText) {

        MessageDialog dialog = new MessageDialog();

        Bundle args = new Bundle();
        args.putInt("arg_dialog_icon", icon);
        args.putInt("arg_dialog_title", title);
        args.putString("arg_dialog_message", message);
        args.putBoolean("arg_dialog_html_message", isHtmlMessage);
        args.putBoolean("arg_show_title", showTitle);
        args.putString("arg_button_text", buttonText);

        dialog.setArguments(args);

        dialog.show(fragmentManager, TAG);
    }

    public static void showMessageWithStringTitle(FragmentManager fragmentManager,
                                                  int icon, String title, String message) {
        MessageDialog dialog = new MessageDialog();

        Bundle args = new Bundle();
        args.putInt("arg_dialog_icon", icon);
        args.putString("arg_dialog_string_title", title);
        args.putString("arg_dialog_message", message);
        dialog.setArguments(args);

        dialog.show(fragmentManager, TAG);
    }

    /**
     * URLSpan that keeps the link color and click handling of its superclass but turns the
     * underline off after the superclass has styled the paint.
     */
    class URLSpanNoUnderline extends URLSpan {

        URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint drawState) {
            super.updateDrawState(drawState);
            drawState.setUnderlineText(false);
        }
    }
}
