/*
 * Lets the user supply, replace or delete one verification image: passport, personal ID front or
 * back, or bank data. The image kind arrives as a serialized ImageType argument from newInstance.
 * refreshImage asks the listener for the current file of that kind and switches the title and
 * delete button between the replace state and the first-upload state. A photo comes either from
 * the camera, once the CAMERA permission is granted, or from a content chooser opened from a
 * two-choice dialog; both start activities for result on the hosting activity with a request code
 * per image kind. Deleting or aborting goes back through the activity's back handling.
 */
package com.obvetix.readyto.ui.fragments.payment.verification;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;

import java.io.File;
import java.util.List;

import unnamed.FileSelectionFragment;
import unnamed.PhotoPickerDialog;
import unnamed.LanguageUtils;

public class VerificationOverlaySelectImageFragment extends FileSelectionFragment implements TwoChoiceMessageDialog.Listener {

    public static final String TAG = VerificationOverlaySelectImageFragment.class.getSimpleName();

    /**
     * Bundle key under which newInstance stores the ImageType and refreshImage reads it back.
     */
    private static final String KEY_IMAGE_TYPE = "KEY_IMAGE_TYPE";

    public enum ImageType {
        PASSPORT_IMAGE,
        PERSONAL_ID_FRONT_IMAGE,
        PERSONAL_ID_BACK_IMAGE,
        BANK_DATA_IMAGE
    }

    @BindView(R.id.veriffUploadPhotoTitle)
    protected TextView title;

    @BindView(R.id.veriffDeletePhoto)
    protected TextView btnDeletePhoto;

    /**
     * Set from the arguments on each refreshImage and cleared by onDeletePhoto, after which camera
     * and gallery launches do nothing.
     */
    private ImageType imageType;
    /**
     * File the listener currently holds for imageType, or null when none has been chosen; it only
     * drives the title and the delete button.
     */
    private File imageFile;

    @Override
    public void initialize(final Context context, final Bundle savedInstanceState) {
        refreshImage();
    }

    public void refreshImage() {
        // Reset first, so a kind without a file, a missing argument or a null type all show the
        // first-upload state.
        imageFile = null;
        if (getArguments() != null) {
            imageType = (ImageType) getArguments().getSerializable(KEY_IMAGE_TYPE);
            if (imageType != null) {
                switch (imageType) {
                    case PASSPORT_IMAGE:
                        imageFile = listener.getPassportFile();
                        break;
                    case PERSONAL_ID_FRONT_IMAGE:
                        imageFile = listener.getPersonalIdFrontFile();
                        break;
                    case PERSONAL_ID_BACK_IMAGE:
                        imageFile = listener.getPersonalIdBackFile();
                        break;
                    case BANK_DATA_IMAGE:
                        imageFile = listener.getBankDataFile();
                        break;
                }
            }
        }
        // The labels are only touched while attached, since translating a resource needs a
        // context.
        if (getContext() != null) {
            if (imageFile != null) {
                title.setText(LanguageUtils.translateResource(getContext(), R.string.veriff_upload_photo_replace));
                btnDeletePhoto.setVisibility(View.VISIBLE);
            } else {
                title.setText(LanguageUtils.translateResource(getContext(), R.string.veriff_upload_photo_title));
                btnDeletePhoto.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_veriff_overlay_upload;
    }

    @OnClick(R.id.veriffTakePhoto)
    protected void onTakePhoto(View view) {

        // With the permission already granted, the camera opens at once. Otherwise a dialog is
        // shown whose button handler asks for the permission, and the answer comes back in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchCamera();
        } else {
            PhotoPickerDialog.showCameraOrGalleryDialog(getActivity(), (dialogInterface, i) -> requestCameraPermission(dialogInterface, i));
        }
    }

    private void requestCameraPermission(DialogInterface dialogInterface, int i) {
        // Request code 900 is the one onRequestPermissionsResult matches in order to relaunch the
        // camera.
        requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 900);
    }

    private void launchCamera() {
        if (imageType != null) {
            // Each image kind gets its own result code, for example PERSONAL_ID_BACK_IMAGE maps to
            // 700, so the handler of the activity result can tell which image was taken.
            int requestCode = 0;
            switch (imageType) {
                case PASSPORT_IMAGE:
                    requestCode = 500;
                    break;
                case PERSONAL_ID_FRONT_IMAGE:
                    requestCode = 600;
                    break;
                case PERSONAL_ID_BACK_IMAGE:
                    requestCode = 700;
                    break;
                case BANK_DATA_IMAGE:
                    requestCode = 800;
                    break;
            }

            if (getActivity() != null) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // If no app can handle the capture intent, nothing happens and no pending file is
                // recorded.
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // The target file name comes from the request code, so a passport is written
                    // to camera500.jpg in the app's files directory, and later captures of the
                    // same kind reuse that same path.
                    File imageFile = new File(getActivity().getFilesDir(), "camera" + requestCode + ".jpg");
                    listener.setPendingFile(imageFile);
                    Uri imageUri = FileProvider.getUriForFile(getActivity(), "de.smart.readyto.fileprovider", imageFile);
                    // The capture app writes through a content URI, so write and read access is
                    // granted to a fixed camera package and then to every activity that resolves
                    // the intent.
                    getActivity().grantUriPermission("com.google.android.GoogleCamera", imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    List<ResolveInfo> resInfoList = getContext().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        getContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // Started from the activity rather than the fragment, so the result is
                    // delivered to the activity's onActivityResult with this request code.
                    getActivity().startActivityForResult(takePictureIntent, requestCode);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case 900:
                // An empty result array, as when the request is interrupted, or a denial leaves
                // the camera closed.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.veriffTakeFromGallery)
    void openGalleryDialog(View view) {
        // Uses the child fragment manager, so the dialog belongs to this fragment.
        PhotoPickerDialog.showGalleryDialog(view.getContext(), getChildFragmentManager());
    }

    @OnClick(R.id.veriffDeletePhoto)
    protected void onDeletePhoto(View view) {
        if (imageType != null) {
            switch (imageType) {
                case PASSPORT_IMAGE:
                    listener.deletePassportFile();
                    break;
                case PERSONAL_ID_FRONT_IMAGE:
                    listener.deletePersonalIdFrontFile();
                    break;
                case PERSONAL_ID_BACK_IMAGE:
                    listener.deletePersonalIdBackFile();
                    break;
                case BANK_DATA_IMAGE:
                    listener.deleteBankDataFile();
                    break;
            }
        }
        // Clearing the local state also means that a later camera or gallery callback from this
        // instance does nothing.
        imageFile = null;
        imageType = null;
        // The pending selection held by the listener is cleared as well before the screen is left.
        listener.clearPendingSelection();
        navigateBack();
    }

    @OnClick(R.id.veriffAbortUpload)
    protected void onAbortSelectImage(View view) {
        navigateBack();
    }

    private void navigateBack() {
        if (getActivity() != null) {
            // Delegates to the activity's back handling, as a system back press would.
            getActivity().onBackPressed();
        }
    }

    public static Fragment newInstance(ImageType imageType) {

        Bundle args = new Bundle();
        args.putSerializable(KEY_IMAGE_TYPE, imageType);

        VerificationOverlaySelectImageFragment fragment = new VerificationOverlaySelectImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onNegativeButtonClicked(final int requestCode) {
        // Only request code 1 opens the chooser; any other code is ignored, and so is a null
        // imageType.
        if (requestCode == 1) {
            if (imageType != null) {
                // Gallery result codes follow the camera ones but lower, for example
                // BANK_DATA_IMAGE uses 400 here and 800 for the camera.
                int takeFromGalleryCode = 0;
                switch (imageType) {
                    case PASSPORT_IMAGE:
                        takeFromGalleryCode = 100;
                        break;
                    case PERSONAL_ID_FRONT_IMAGE:
                        takeFromGalleryCode = 200;
                        break;
                    case PERSONAL_ID_BACK_IMAGE:
                        takeFromGalleryCode = 300;
                        break;
                    case BANK_DATA_IMAGE:
                        takeFromGalleryCode = 400;
                        break;
                }

                if (getActivity() != null) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // As with the camera, the chooser result goes to the hosting activity rather
                    // than to this fragment.
                    getActivity().startActivityForResult(Intent.createChooser(intent, "Select Picture"), takeFromGalleryCode);
                }
            }
        }
    }

    @Override
    public void onPositiveButtonClicked(final int requestCode) {
        // unused
    }
}
