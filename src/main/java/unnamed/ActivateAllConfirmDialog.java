/*
 * Shows a two-button confirm dialog built from the arguments and reports the user's choice once to
 * the function passed to show(). The callback lives only in a field, not in the arguments, so
 * onCreate() closes a recreated dialog that has lost it.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks before all services are switched on or off: the first button confirms, the second keeps
 * the services as they are, and dismissing the dialog cancels.
 */
public final class ActivateAllConfirmDialog extends AppCompatDialogFragment {

    public enum ConfirmClickType {
        ACTIVATE_ALL,
        NO_ACTIVATE,
        CANCEL
    }

    /**
     * Set by show() right after construction; respond() clears it after the first answer.
     */
    private Function1<? super ConfirmClickType, Unit> onResponse;

    public static ActivateAllConfirmDialog show(FragmentManager fragmentManager, String title, String message,
                                                String confirmText, String declineText, String description,
                                                Function1<? super ConfirmClickType, Unit> onResponse) {
        ActivateAllConfirmDialog dialog = new ActivateAllConfirmDialog();
        Bundle arguments = new Bundle();
        arguments.putString("arg_title", title);
        // Example: message "M" and description "D" give "M", a blank line and "D"; with a null or
        // empty description, the message stands alone.
        arguments.putString("arg_message", TextUtils.isEmpty(description) ? message : message + "\n\n" + description);
        arguments.putString("arg_confirm", confirmText);
        arguments.putString("arg_decline", declineText);
        dialog.setArguments(arguments);
        dialog.onResponse = onResponse;
        dialog.show(fragmentManager, "activate_all_confirm");
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has no one to answer, so it closes unshown.
        if (onResponse == null) {
            // Turning off dialog mode first means no window is created for a dialog that is closed
            // at once.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(arguments.getString("arg_title"))
                .setMessage(arguments.getString("arg_message"))
                .setPositiveButton(arguments.getString("arg_confirm"), (dialog, which) -> respond(ConfirmClickType.ACTIVATE_ALL))
                .setNegativeButton(arguments.getString("arg_decline"), (dialog, which) -> respond(ConfirmClickType.NO_ACTIVATE))
                .create();
    }

    /**
     * Back or a tap outside cancels the dialog; the two buttons dismiss it without passing through
     * here, so each path reports one type.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        respond(ConfirmClickType.CANCEL);
    }

    /**
     * Clearing the callback after its first call means a later cancel or button press cannot
     * answer a second time.
     */
    private void respond(ConfirmClickType clickType) {
        if (onResponse != null) {
            onResponse.invoke(clickType);
            onResponse = null;
        }
    }
}
