/*
 * Connects ProfilePictureFragment's image and upload-button fields and routes clicks on four views
 * to its handler methods. Every listener is a debouncing click listener, so rapid repeated taps
 * trigger a handler once. The clicked views are kept in fields only so that unbind can detach
 * their listeners. unbind must be called once; a second call throws.
 */
package com.obvetix.readyto.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixrerex.dv.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Allows data binding on {@link ProfilePictureFragment} class.
 */
@SuppressWarnings("unused")
public class ProfilePictureFragment_ViewBinding implements Unbinder {

    private ProfilePictureFragment target;
    /**
     * Held so that unbind can remove the listener. Otherwise the listener, and through it the
     * fragment, would stay attached to the view.
     */
    private View uploadPhotoView;
    private View takePhotoView;
    private View galleryView;
    private View closeView;


    public ProfilePictureFragment_ViewBinding(ProfilePictureFragment target, View view) {
        this.target = target;
        target.profilePicture = Utils.findRequiredViewAsType(view, R.id.iv_profile_picture, "field 'profilePicture'", ImageView.class);

        // One view serves both as the uploadPhoto field and as a click source. castView checks
        // that it is a Button and throws otherwise.
        View uploadPhotoView = Utils.findRequiredView(view, R.id.btn_upload_photo, "field 'uploadPhoto' and method 'onUploadPhoto'");
        target.uploadPhoto = Utils.castView(uploadPhotoView, R.id.btn_upload_photo, "field 'uploadPhoto'", Button.class);
        this.uploadPhotoView = uploadPhotoView;
        uploadPhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUploadPhoto(view);
            }
        });

        // The camera, gallery and close views are only click sources; the fragment has no field
        // for them.
        View takePhotoView = Utils.findRequiredView(view, R.id.ll_camera, "method 'onTakePhoto'");
        this.takePhotoView = takePhotoView;
        takePhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTakePhoto(view);
            }
        });

        View galleryView = Utils.findRequiredView(view, R.id.ll_gallery, "method 'openGalleryDialog'");
        this.galleryView = galleryView;
        galleryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openGalleryDialog(view);
            }
        });

        View closeView = Utils.findRequiredView(view, R.id.btn_close, "method 'onCloseClicked'");
        this.closeView = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ProfilePictureFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw instead of touching nulled views.
        this.target = null;

        target.profilePicture = null;
        target.uploadPhoto = null;

        // Listeners are removed before the fields are nulled, since these fields are the only
        // handle this class keeps on those views.
        uploadPhotoView.setOnClickListener(null);
        uploadPhotoView = null;

        takePhotoView.setOnClickListener(null);
        takePhotoView = null;

        galleryView.setOnClickListener(null);
        galleryView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
