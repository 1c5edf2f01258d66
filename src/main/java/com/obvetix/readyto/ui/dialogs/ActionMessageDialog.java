/*
 * Shows a one-button message dialog. Its icon, title, message, button text and request code arrive
 * in a Bundle built by showDialog or showDialogWithIcon. onCreateViewBind puts those arguments
 * into the bound views and can parse the message as HTML with non-underlined links. Pressing the
 * button closes the dialog and reports the request code to a listener found in onAttach. That
 * listener is the parent fragment if it implements the interface, otherwise the host context.
 */
package com.obvetix.readyto.ui.dialogs;

import com.obvetix.readyto.R;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.commons.Utils;

import unnamed.BaseDialog;
import unnamed.LanguageUtils;
import androidx.fragment.app.FragmentManager;

/**
 * A simple message dialog with one return button.
 */
public class ActionMessageDialog extends BaseDialog {

    /**
     * Implemented by the parent fragment or host. It receives the request code stored in the
     * arguments, which lets one host tell several of these dialogs apart.
     */
    public interface ActionMessageListener {
        void onActionButtonClicked(int requestCode);
    }

    @BindView(R.id.dialog_icon) protected ImageView dialogIcon;
    @BindView(R.id.dialog_title) protected TextView dialogTitle;
    @BindView(R.id.dialog_message) protected TextView dialogMessage;
    @BindView(R.id.dialog_button) protected Button dialogButton;

    private static final String TAG = ActionMessageDialog.class.getSimpleName();

    /**
     * Set in onAttach and cleared in onDetach. When it stays null, the button only closes the
     * dialog.
     */
    private ActionMessageListener listener;

    @Override
    public final int getLayoutViewId() {
        return R.layout.dialog_action_message;
    }

    @Override
    public final void onCreateViewBind(Context context) {
        if (getArguments() != null) {

            // A missing key yields 0, and any non-positive value leaves the icon defined by the
            // layout.
            int imageId = getArguments().getInt("arg_dialog_icon");

            if (imageId > 0) {
                dialogIcon.setImageResource(imageId);
            }

            String title = getArguments().getString("arg_dialog_string_title", "");
            // The title is treated as a key to translate, and a missing title becomes an empty
            // string first.
            dialogTitle.setText(LanguageUtils.translateKey(context, title));

            // only check to switch is we are passing custom html parameter, as default behaviour is not to show it as false
            if (getArguments().getBoolean("arg_dialog_html_message", false)) {
                // showDialog always sets this flag to true and showDialogWithIcon never sets it,
                // so only dialogs from showDialog get HTML parsing.
                dialogMessage.setText(Utils.fromHtmlCompat(getArguments().getString("arg_dialog_message")));

                // remove underline from the links
                TextView tv = dialogMessage;
                // The text is copied into a SpannableString so its spans can be edited. Each
                // URLSpan is swapped for an underline-free one with the same URL and range, and
                // the copy is then set back.
                Spannable spanText = new SpannableString(tv.getText());
                URLSpan[] spans = spanText.getSpans(0, spanText.length(), URLSpan.class);
                for (URLSpan span : spans) {
                    int start = spanText.getSpanStart(span);
                    int end = spanText.getSpanEnd(span);
                    spanText.removeSpan(span);
                    // The replacement keeps the URL and tap handling of URLSpan and only changes
                    // how the link is drawn.
                    span = new URLSpanNoUnderline(span.getURL());
                    spanText.setSpan(span, start, end, 0);
                }
                tv.setText(spanText);
            } else {
                // The plain path shows the message as given, without translation, unlike the
                // title.
                dialogMessage.setText(getArguments().getString("arg_dialog_message"));
            }

            String buttonText = getArguments().getString("arg_button_text", "");
            // An empty or missing text keeps the layout's default button label.
            if (!TextUtils.isEmpty(buttonText)) {
                dialogButton.setText(buttonText);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment takes precedence, and the host context is used only when no parent
        // fragment implements the interface.
        Fragment fragment = getParentFragment();
        if (fragment instanceof  ActionMessageListener) {
            listener = (ActionMessageListener) fragment;
        }

        if (listener == null && context instanceof ActionMessageListener) {
            listener = (ActionMessageListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.dialog_button)
    protected void onDialogButtonClicked() {
        // The dialog closes before the callback runs, and the request code reads as 0 if it is
        // absent.
        cancelDialog();
        if (listener != null && getArguments() != null) {
            listener.onActionButtonClicked(getArguments().getInt("arg_request_code"));
        }
    }

    /**
     * Always uses the info icon, an HTML message and request code 0.
     */
    public static void showDialog(FragmentManager fm, String dialogTitleText, String dialogMessageText,
                                  String buttonText) {
        ActionMessageDialog dialog = new ActionMessageDialog();
        Bundle bundle = new Bundle();

        bundle.putInt("arg_dialog_icon", R.drawable.ic_dialog_info);
        bundle.putString("arg_dialog_string_title", dialogTitleText);
        bundle.putString("arg_dialog_message", dialogMessageText);
        bundle.putBoolean("arg_dialog_html_message", true);
        bundle.putString("arg_button_text", buttonText);
        bundle.putInt("arg_request_code", 0);

        dialog.setArguments(bundle);
        dialog.show(fm, TAG);
    }

    /**
     * Leaves the HTML flag unset, so the message is shown as plain text; requestCode comes back on
     * the button press.
     */
    public static void showDialogWithIcon(FragmentManager fm, int iconDrawableRes, String dialogTitleText, String dialogMessageText,
                                          String buttonText, int requestCode) {
        ActionMessageDialog dialog = new ActionMessageDialog();
        Bundle bundle = new Bundle();

        bundle.putInt("arg_dialog_icon", iconDrawableRes);
        bundle.putString("arg_dialog_string_title", dialogTitleText);
        bundle.putString("arg_dialog_message", dialogMessageText);
        bundle.putString("arg_button_text", buttonText);
        bundle.putInt("arg_request_code", requestCode);

        dialog.setArguments(bundle);
        dialog.show(fm, TAG);
    }

    /**
     * The super call applies the link colour and underline, and the override then switches off
     * only the underline.
     */
    class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }
        @Override public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
