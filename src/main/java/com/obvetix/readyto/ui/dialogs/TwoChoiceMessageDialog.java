/*
 * Shows a message dialog with an icon, a title, a message and one or two buttons, set up by a
 * Bundle that one of the static factories builds. onCreateViewBind reads that Bundle to fill the
 * views, hide the first button, stack the buttons or swap their colors. onAttach takes a Listener
 * from the parent fragment or the host context. Each button click closes the dialog and reports
 * the request code from the arguments to that listener. onDetach clears the listener, so clicks
 * with no attached host only close the dialog.
 */
package com.obvetix.readyto.ui.dialogs;

import com.obvetix.readyto.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.BaseDialog;
import unnamed.TranslationUtils;

public class TwoChoiceMessageDialog extends BaseDialog {

    private static final String TAG = "TwoChoiceMessageDialog";

    @BindView(R.id.dialog_icon)
    protected ImageView dialogIcon;
    @BindView(R.id.dialog_title)
    protected TextView dialogTitle;
    @BindView(R.id.dialog_message)
    protected TextView dialogMessage;
    @BindView(R.id.dialog_button_1)
    protected Button dialogButton1;
    @BindView(R.id.dialog_button_2)
    protected Button dialogButton2;
    @BindView(R.id.dialog_btn)
    protected LinearLayout dialogButtonWrapper;
    /**
     * Set in onAttach and cleared in onDetach; it stays null when neither the parent fragment nor
     * the context implements Listener.
     */
    private Listener listener;

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_two_choice_message;
    }

    @Override
    public void onCreateViewBind(Context context) {
        // Without arguments the views keep their layout defaults and none of the setup below runs.
        if (getArguments() == null)
            return;
        dialogIcon.setImageResource(getArguments().getInt("arg_dialog_icon"));
        String dialogTitle;
        // A string title is shown as given, without translation; the factories that store it,
        // newInstanceWithTitleString and newVerticalSwitchedInstance, store no title resource id.
        if (getArguments().containsKey("arg_dialog_title_string")) {
            dialogTitle = getArguments().getString("arg_dialog_title_string");
        } else {
            // The first four characters of the title resource text are dropped before translation
            String key = getString(getArguments().getInt("arg_dialog_title")).substring(4);
            dialogTitle = TranslationUtils.translateWithAppName(getContext(), key);
        }
        this.dialogTitle.setText(dialogTitle);
        dialogMessage.setText(getArguments().getString("arg_dialog_message"));
        // An id of -1 hides the first button and leaves only the second; any other value is used
        // as its text resource.
        if (getArguments().getInt("arg_dialog_button_1") == -1)
            dialogButton1.setVisibility(View.GONE);
        else
            dialogButton1.setText(getArguments().getInt("arg_dialog_button_1"));
        dialogButton2.setText(getArguments().getInt("arg_dialog_button_2"));
        // In stacked mode both buttons take the full width, and the gap between them becomes a top
        // margin on the second button. Their side margins toward each other are cleared. A missing
        // key reads as false, so the layout's own arrangement stays.
        if (getArguments().getBoolean("arg_is_vertical")) {
            LinearLayout.LayoutParams btn1Params = (LinearLayout.LayoutParams) (dialogButton1.getLayoutParams());
            LinearLayout.LayoutParams btn2Params = (LinearLayout.LayoutParams) (dialogButton2.getLayoutParams());
            btn1Params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            btn2Params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            btn2Params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.dialog_button_margin_top), 0, 0);
            btn1Params.setMarginEnd(0);
            btn2Params.setMarginStart(0);
            dialogButtonWrapper.setOrientation(LinearLayout.VERTICAL);
        }
        // Only the backgrounds and text colors are swapped. Texts and click handlers stay put, so
        // the first button still reports onPositiveButtonClicked. Only newInstance and
        // newVerticalSwitchedInstance store this key; for the other factories it reads as false.
        if (getArguments().getBoolean("arg_is_switch_buttons")) {
            // Button 1's background is kept here so it can be given to button 2 after button 1
            // takes button 2's background.
            Drawable btn1Background = dialogButton1.getBackground();
            dialogButton1.setBackground(dialogButton2.getBackground());
            dialogButton2.setBackground(btn1Background);
            ColorStateList btn1TextColors = dialogButton1.getTextColors();
            dialogButton1.setTextColor(dialogButton2.getTextColors());
            dialogButton2.setTextColor(btn1TextColors);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment is checked first, so when both it and the host context implement
        // Listener, the fragment gets the callbacks.
        Fragment parentFragment = getParentFragment();
        if(parentFragment instanceof Listener) {
            listener = (Listener) parentFragment;
        }

        if(listener == null && context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.dialog_button_1)
    protected void onDialogButton1Clicked() {
        // The dialog is closed before the listener is called; with no listener or no arguments the
        // click only closes it.
        cancelDialog();

        if(listener != null && getArguments() != null) {
            listener.onPositiveButtonClicked(getArguments().getInt("arg_request_code"));
        }
    }

    @OnClick(R.id.dialog_button_2)
    protected void onDialogButton2Clicked() {
        cancelDialog();

        // Same order as the first button, but the call goes to onNegativeButtonClicked.
        if(listener != null && getArguments() != null) {
            listener.onNegativeButtonClicked(getArguments().getInt("arg_request_code"));
        }
    }

    /**
     * Stores every argument, including the stacked and swapped-colors flags. requestCode is passed
     * back unchanged in both listener calls, so one listener serving several dialogs can tell them
     * apart.
     */
    public static BaseDialog newInstance(@DrawableRes int iconResId,
                                        @StringRes int titleResId,
                                        String dialogMessage,
                                        @StringRes int buttonOneResId,
                                        @StringRes int buttonTwoResId,
                                        boolean verticalButtons,
                                        boolean switchButtons,
                                        int requestCode) {
        TwoChoiceMessageDialog dialog = new TwoChoiceMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_dialog_icon", iconResId);
        bundle.putInt("arg_dialog_title", titleResId);
        bundle.putInt("arg_dialog_button_1", buttonOneResId);
        bundle.putInt("arg_dialog_button_2", buttonTwoResId);
        bundle.putInt("arg_request_code", requestCode);
        bundle.putString("arg_dialog_message", dialogMessage);
        bundle.putBoolean("arg_is_vertical", verticalButtons);
        bundle.putBoolean("arg_is_switch_buttons", switchButtons);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Same as newInstance but stores no swap flag, so the colors are never swapped;
     * verticalButtons alone decides whether the buttons are stacked.
     */
    public static BaseDialog newVerticalInstance(@DrawableRes int iconResId,
                                                @StringRes int titleResId,
                                                String dialogMessage,
                                                @StringRes int buttonOneResId,
                                                @StringRes int buttonTwoResId,
                                                boolean verticalButtons,
                                                int requestCode) {

        TwoChoiceMessageDialog dialog = new TwoChoiceMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_dialog_icon", iconResId);
        bundle.putInt("arg_dialog_title", titleResId);
        bundle.putInt("arg_dialog_button_1", buttonOneResId);
        bundle.putInt("arg_dialog_button_2", buttonTwoResId);
        bundle.putInt("arg_request_code", requestCode);
        bundle.putString("arg_dialog_message", dialogMessage);
        bundle.putBoolean("arg_is_vertical", verticalButtons);
        dialog.setArguments(bundle);
        return dialog;

    }

    /**
     * Stores the title under its own string key, which onCreateViewBind prefers to any resource
     * id. It fixes the buttons side by side without swapped colors.
     */
    public static BaseDialog newInstanceWithTitleString(@DrawableRes int iconResId,
                                                       String title,
                                                       String dialogMessage,
                                                       @StringRes int buttonOneResId,
                                                       @StringRes int buttonTwoResId,
                                                       int requestCode) {
        TwoChoiceMessageDialog dialog = new TwoChoiceMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_dialog_icon", iconResId);
        bundle.putString("arg_dialog_title_string", title);
        bundle.putInt("arg_dialog_button_1", buttonOneResId);
        bundle.putInt("arg_dialog_button_2", buttonTwoResId);
        bundle.putInt("arg_request_code", requestCode);
        bundle.putString("arg_dialog_message", dialogMessage);
        bundle.putBoolean("arg_is_vertical", false);
        dialog.setArguments(bundle);
        return dialog;
    }


    /**
     * Fixed question dialog: question icon, stacked buttons with swapped colors and request code
     * 2. The two_choice_message_button_2 text goes on the first button, which still reports
     * onPositiveButtonClicked.
     */
    public static BaseDialog newVerticalSwitchedInstance(String title, String dialogMessage) {
        TwoChoiceMessageDialog dialog = new TwoChoiceMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_dialog_icon", R.drawable.ic_dialog_question);
        bundle.putString("arg_dialog_title_string", title);
        bundle.putInt("arg_dialog_button_1", R.string.two_choice_message_button_2);
        bundle.putInt("arg_dialog_button_2", R.string.two_choice_message_button);
        bundle.putInt("arg_request_code", 2);
        bundle.putString("arg_dialog_message", dialogMessage);
        bundle.putBoolean("arg_is_vertical", true);
        bundle.putBoolean("arg_is_switch_buttons", true);
        dialog.setArguments(bundle);
        return dialog;

    }

    /**
     * Passes verticalButtons as false, giving side-by-side buttons with colors not swapped.
     */
    public static BaseDialog newHorizontalInstance(@DrawableRes int iconResId,
                                                  @StringRes int titleResId,
                                                  String dialogMessage,
                                                  @StringRes int buttonOneResId,
                                                  @StringRes int buttonTwoResId,
                                                  int requestCode) {
        return newVerticalInstance(iconResId, titleResId, dialogMessage, buttonOneResId, buttonTwoResId, false, requestCode);

    }

    /**
     * Same result as newInstanceWithTitleString, which gets every argument unchanged.
     */
    public static BaseDialog newStringInstance(@DrawableRes int iconResId,
                                              String title,
                                              String dialogMessage,
                                              @StringRes int buttonOneResId,
                                              @StringRes int buttonTwoResId,
                                              int requestCode) {
        return newInstanceWithTitleString(iconResId, title, dialogMessage, buttonOneResId, buttonTwoResId, requestCode);

    }

    // Single-button dialog: the first button is hidden by passing -1
    public static BaseDialog newMessageInstance(String message) {
        // The one visible button is the second, so tapping it calls onNegativeButtonClicked with
        // request code 1002.
        return newHorizontalInstance(R.drawable.ic_dialog_info, R.string.two_choice_message_dialog_title, message, -1, R.string.two_choice_message_dialog_title, 1002);

    }

    /**
     * Implemented by the parent fragment or the host context; both methods receive the requestCode
     * stored by the factory.
     */
    public interface Listener {
        void onPositiveButtonClicked(int requestCode);

        void onNegativeButtonClicked(int requestCode);
    }

}
