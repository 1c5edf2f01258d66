package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Plain dialogs built from string resources.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * Asks a question with two buttons; only the positive one calls back, the negative one closes
     * the dialog.
     */
    public static void showChoiceDialog(Context context, int titleRes, int messageRes, int positiveRes, int negativeRes,
                                        DialogInterface.OnClickListener positiveListener) {
        new AlertDialog.Builder(context)
                .setTitle(LanguageUtils.translateResource(context, titleRes))
                .setMessage(LanguageUtils.translateResource(context, messageRes))
                .setPositiveButton(LanguageUtils.translateResource(context, positiveRes), positiveListener)
                .setNegativeButton(LanguageUtils.translateResource(context, negativeRes), null)
                .show();
    }
}
