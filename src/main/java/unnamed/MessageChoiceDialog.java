/*
 * Builds and binds a yes/no confirmation dialog. newInstance fills the argument bundle with a
 * warning icon, a confirmation title, yes and no labels, the caller's message text and two layout
 * flags. onCreateViewBind reads those arguments back onto the inherited views.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;

public final class MessageChoiceDialog extends TwoChoiceMessageDialog {
    /**
     * @param yesOrNo     message text shown in the dialog
     * @param requestCode request code stored in the dialog arguments
     *
     * @return Dialog object for messages with two buttons
     */
    public static TwoChoiceMessageDialog newInstance(String yesOrNo, int requestCode) {

        TwoChoiceMessageDialog dialog = new MessageChoiceDialog();

        Bundle arguments = new Bundle();
        arguments.putInt("arg_dialog_icon", R.drawable.ic_warning);
        arguments.putInt("arg_dialog_title", R.string.dialog_confirmation_title);
        arguments.putInt("arg_dialog_button_1", R.string.dialog_yes);

        arguments.putInt("arg_dialog_button_2", R.string.dialog_no);
        arguments.putInt("arg_request_code", requestCode);
        arguments.putString("arg_dialog_message", yesOrNo);

        // Both flags are only stored here; nothing in this class reads them.
        arguments.putBoolean("arg_is_vertical", true);
        arguments.putBoolean("arg_is_switch_buttons", true);

        dialog.setArguments(arguments);

        return dialog;
    }


    @Override
    public void onCreateViewBind(Context context) {
        if (getArguments() != null) {
            dialogIcon.setImageResource(getArguments().getInt("arg_dialog_icon"));

            // newInstance never sets arg_dialog_title_string, so its dialogs take the resource
            // path. The title string loses its first four characters before translateWithAppName,
            // so it must have at least four characters or substring throws.
            String title = getArguments().containsKey("arg_dialog_title_string")
                    ? getArguments().getString("arg_dialog_title_string")
                    : TranslationUtils.translateWithAppName(getContext(),
                    getString(getArguments().getInt("arg_dialog_title")).substring(4));

            dialogTitle.setText(title);
            dialogMessage.setText(getArguments().getString("arg_dialog_message"));

            // A button-1 id of -1 hides that button. Button 2 is set unconditionally, and a
            // missing key reads as 0.
            if (getArguments().getInt("arg_dialog_button_1") != -1) {
                dialogButton1.setText(getArguments().getInt("arg_dialog_button_1"));
            } else {
                dialogButton1.setVisibility(View.GONE);
            }
            dialogButton2.setText(getArguments().getInt("arg_dialog_button_2"));
        }
    }


    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_message_choice;
    }
}
