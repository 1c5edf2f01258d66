package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.obvetix.readyto.R;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;

/**
 * The dialogs of the profile picture screen before the camera or the gallery opens.
 */
public final class PhotoPickerDialog {

    private PhotoPickerDialog() {
    }

    /**
     * Explains why the camera needs the permission; confirming asks for it.
     */
    public static void showCameraOrGalleryDialog(Activity activity, DialogInterface.OnClickListener onConfirmed) {
        new AlertDialog.Builder(activity)
                .setMessage(LanguageUtils.translateResource(activity, R.string.photo_picker_camera_permission_message))
                .setPositiveButton(LanguageUtils.translateResource(activity, R.string.button_ok), onConfirmed)
                .setNegativeButton(LanguageUtils.translateResource(activity, R.string.cancel_button), null)
                .show();
    }

    /**
     * Request code 1: the second button opens the gallery through the listening fragment's
     * onNegativeButtonClicked.
     */
    public static void showGalleryDialog(Context context, FragmentManager fragmentManager) {
        TwoChoiceMessageDialog.newInstance(R.drawable.ic_info_grey_24dp, R.string.photo_picker_gallery_title,
                LanguageUtils.translateResource(context, R.string.photo_picker_gallery_message),
                R.string.cancel_button, R.string.photo_picker_gallery_button, false, false, 1)
                .show(fragmentManager, "photo_picker_gallery");
    }
}
