/*
 * Lets the user pick a new profile picture with the camera or from the gallery, preview it and
 * upload it. The camera and gallery start other activities with request codes 200 and 100.
 * onActivityResult turns their result into photoUri, shows it, publishes it through an
 * activity-scoped view model and enables the upload button. Uploading reads photoUri back, scales
 * it, rotates it by its EXIF orientation, JPEG-encodes it and sends the bytes. It then marks the
 * activity result so the caller can refresh. Camera permission goes through the inherited
 * permission flow before the camera starts.
 */
package com.obvetix.readyto.ui.fragments;

import com.ixrerex.dv.R;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.AccountScreensActivity;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import unnamed.Callback2;
import unnamed.ImageCache;
import unnamed.ImageLoader;
import unnamed.ImageUtils;
import unnamed.PermissionFragment;
import unnamed.PhotoPickerDialog;
import unnamed.ProfilePictureViewModel;
import unnamed.RemoteApi;
import unnamed.TranslationUtils;

public class ProfilePictureFragment extends PermissionFragment implements TwoChoiceMessageDialog.Listener {

    public static final String TAG = "ProfilePictureFragment";

    @BindView(R.id.iv_profile_picture)
    protected ImageView profilePicture;

    @BindView(R.id.btn_upload_photo)
    protected Button uploadPhoto;

    private ProfilePictureViewModel viewModel;
    /**
     * The image that upload sends. It is null until a camera or gallery result is accepted. It
     * keeps the last accepted image when a later pick is cancelled or refused.
     */
    private Uri photoUri;
    /**
     * The camera's file. It becomes photoUri only when a capture comes back, so a cancelled camera
     * keeps the photo chosen before.
     */
    private Uri cameraUri;

    /**
     * The arguments bundle is empty; nothing in this class reads it.
     */
    public static ProfilePictureFragment newInstance() {
        ProfilePictureFragment f = new ProfilePictureFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_profile_picture;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        // Shows the picture currently on record until a new one is chosen. The upload button stays
        // disabled until onActivityResult has a photoUri.
        ImageCache.loadProfilePicture(context, profilePicture, requestId);
        uploadPhoto.setEnabled(false);
        // Scoped to the activity, so other fragments of the same activity share the same
        // profilePictureUri value.
        viewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()), null).get(ProfilePictureViewModel.class);
    }

    @OnClick(R.id.ll_camera)
    void onTakePhoto(View button) {
        if (getActivity() != null) {
            // With the permission already held, the camera starts at once. Otherwise, confirming
            // the dialog runs startPermissionCheck, whose outcome arrives in onPermissionsDenied.
            if (isPermissionGranted(Manifest.permission.CAMERA)) {
                launchCamera();
            } else {
                PhotoPickerDialog.showCameraOrGalleryDialog(getActivity(), (dialog, which) ->
                        ProfilePictureFragment.this.onDialogConfirmed(dialog, which));
            }
        }
    }

    @SuppressWarnings("unused")
    private void onDialogConfirmed(DialogInterface dialog, int which) {
        startPermissionCheck();
    }

    private void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no activity can handle the capture intent, nothing happens and cameraUri keeps its
        // old value.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // The file is overwritten on each capture. The camera writes into it through cameraUri,
            // so cameraUri must be set before the result for request 200 arrives.
            File photoFile = new File(getActivity().getFilesDir(), "profilePicture.jpg");
            cameraUri = FileProvider.getUriForFile(getActivity(),
                    "de.smart.readyto.fileprovider", photoFile);
            // Gives one specific camera package read and write access to the file URI, on top of
            // passing it as EXTRA_OUTPUT.
            getActivity().grantUriPermission("com.google.android.GoogleCamera",
                    cameraUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);

            // Request code 200 is the camera. Its result carries no data, and onActivityResult
            // takes the cameraUri set here.
            startActivityForResult(takePictureIntent, 200);
        }
    }

    @OnClick(R.id.ll_gallery)
    void openGalleryDialog(View view) {
        PhotoPickerDialog.showGalleryDialog(view.getContext(), getChildFragmentManager());
    }

    @OnClick(R.id.btn_close)
    void onCloseClicked(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.btn_upload_photo)
    void onUploadPhoto(View button) {
        // Without a chosen photo, the click does nothing.
        if (getActivity() != null && photoUri != null) {
            try {
                InputStream imageStream = getActivity().getContentResolver().openInputStream(photoUri);
                if (imageStream != null) {
                    // Decoding consumes this stream, so rotateIfNeeded opens the URI a second time
                    // to read EXIF.
                    Bitmap scaledBmp = ImageUtils.createScaledBitmap(BitmapFactory.decodeStream(imageStream));
                    scaledBmp = rotateIfNeeded(photoUri, scaledBmp);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 100 is the highest JPEG setting, so the upload size is reduced only
                    // by the scaling step.
                    scaledBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] byteArray = baos.toByteArray();

                    // Progress stays visible until one of the two callbacks hides it.
                    super.setProgressVisible(true);

                    RemoteApi.uploadProfilePicture(getActivity(), byteArray, requestId, new Callback2<Object>() {
                        @Override
                        public void onSuccess(Object object) {
                            setProgressVisible(false);
                            if (getActivity() instanceof AccountScreensActivity) {
                                AccountScreensActivity accountActivity = (AccountScreensActivity) getActivity();
                                // The returned intent carries KEY_REFRESH_PROFILE_PICTURE set to
                                // true, so the calling screen can tell that a new picture was
                                // stored.
                                accountActivity.getIntent().putExtra("KEY_REFRESH_PROFILE_PICTURE", true);
                                accountActivity.setResult(Activity.RESULT_OK, accountActivity.getIntent());
                            }
                            // The button is disabled after success so the same image is not sent
                            // again. The next accepted result enables it again.
                            uploadPhoto.setEnabled(false);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            setProgressVisible(false);
                            // A failure leaves the button enabled, so the user can retry with the
                            // same photoUri.
                            MessageDialog.showMessage(getChildFragmentManager(), e.getMessage());
                        }
                    });
                }
            } catch (IOException ex) {
                new StringBuilder("onUploadPhoto: ").append(ex);
            }
        }
    }

    /**
     * Re-opens the image to read its EXIF orientation. Orientations other than 6, 3 and 8 return
     * the bitmap unchanged. The stream is read on every API level, as a content URI's path is no
     * file path.
     */
    private Bitmap rotateIfNeeded(Uri uri, Bitmap scaledBmp) throws IOException {
        if (getActivity() != null) {
            InputStream imageStream = getActivity().getContentResolver().openInputStream(uri);
            ExifInterface exif;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                exif = new ExifInterface(imageStream);
            } else {
                exif = new ExifInterface(imageStream);
            }
            // EXIF orientation: 6 = rotated 90, 3 = rotated 180, 8 = rotated 270
            int rotation = exif.getAttributeInt("Orientation", 0);
            switch (rotation) {
                case 6:
                    scaledBmp = rotateBitmap(scaledBmp, 90);
                    break;
                case 3:
                    scaledBmp = rotateBitmap(scaledBmp, 180);
                    break;
                case 8:
                    scaledBmp = rotateBitmap(scaledBmp, 270);
                    break;
            }
        }
        return scaledBmp;
    }

    /**
     * The matrix turns the bitmap about the origin, and createBitmap fits the result to its new
     * bounds. For 90 or 270 degrees the sides swap, so 800x600 becomes 600x800. Filtering smooths
     * the resampled pixels. The input is recycled, so callers must use only the returned bitmap.
     */
    private static Bitmap rotateBitmap(Bitmap input, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap rotatedBitmap = Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), matrix, true);
        input.recycle();
        return rotatedBitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing, so the previous preview and photoUri stay.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = null;
            // Request code 100 is the gallery chooser started in onNegativeButtonClicked. For the
            // camera (200), the photo is the file launchCamera handed to it.
            if (requestCode == 200) {
                photoUri = cameraUri;
            }
            if (requestCode == 100) {
                uri = data.getData();
                if (uri != null) {
                    String extension = Utils.getFileExtension(getContext(), uri);
                    // A GIF is refused with a message, and photoUri keeps its previous value. For
                    // example, picking a .gif after a .jpg leaves the .jpg shown and uploadable.
                    if (!extension.equalsIgnoreCase("gif")) {
                        photoUri = uri;
                    } else {
                        // The first four characters of the resource string are dropped before
                        // translating.
                        MessageDialog.showMessage(getFragmentManager(), TranslationUtils.translateWithAppName(getContext(), getString(R.string.profile_picture_message).substring(4)));
                    }
                }
            }
            // This also runs after a refused pick, reloading the earlier image and republishing
            // it.
            if (photoUri != null && getActivity() != null) {
                ImageLoader.getInstance().loadUri(getActivity(), profilePicture, photoUri);
                viewModel.profilePictureUri.setValue(photoUri);
            }

            if (photoUri != null) {
                uploadPhoto.setEnabled(true);
            }
        }
    }

    @Override
    public final String[] getPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    public final void showRationale(RationaleListener listener) {
        // No rationale is shown; the flow goes on at once.
        listener.onRationaleConfirmed();
    }

    @Override
    public final void onPermissionsDenied() {
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            launchCamera();
        }
    }

    @Override
    public final void onPositiveButtonClicked(int requestCode) { }

    @Override
    public final void onNegativeButtonClicked(int requestCode) {
        // Only request code 1 opens the gallery chooser; other codes are ignored. The chooser's
        // result comes back with code 100.
        if (requestCode == 1 && getActivity() != null) {
            Intent TIntent = new Intent();
            TIntent.setType("image/*");
            TIntent.setAction("android.intent.action.GET_CONTENT");
            startActivityForResult(Intent.createChooser(TIntent, "Select Picture"), 100);
        }
    }

    @Override
    public final int getMaxRetries() {
        return 1;
    }
}
