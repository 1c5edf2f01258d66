package com.obvetix.readyto.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixrerex.dv.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Allows data binding on {@link ProfilePictureFragment} class.
 */
@SuppressWarnings("unused")
public class ProfilePictureFragment_ViewBinding implements Unbinder {

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private ProfilePictureFragment target;
    private View uploadPhotoView;
    private View takePhotoView;
    private View galleryView;
    private View closeView;


    public ProfilePictureFragment_ViewBinding(ProfilePictureFragment target, View view) {
        this.target = target;
        target.profilePicture = ViewFinder.findViewAsType(view, R.id.iv_profile_picture, "field 'profilePicture'", ImageView.class);

        // This single view serves as both the uploadPhoto field and the onUploadPhoto click
        // target.
        View uploadPhotoView = ViewFinder.findView(view, R.id.btn_upload_photo, "field 'uploadPhoto' and method 'onUploadPhoto'");
        target.uploadPhoto = ViewFinder.castViewAsType(uploadPhotoView, R.id.btn_upload_photo, "field 'uploadPhoto'", Button.class);
        this.uploadPhotoView = uploadPhotoView;
        uploadPhotoView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onUploadPhoto(view);
            }
        });

        // These views are only click targets and are not assigned to fields in the fragment.
        View takePhotoView = ViewFinder.findView(view, R.id.ll_camera, "method 'onTakePhoto'");
        this.takePhotoView = takePhotoView;
        takePhotoView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onTakePhoto(view);
            }
        });

        View galleryView = ViewFinder.findView(view, R.id.ll_gallery, "method 'openGalleryDialog'");
        this.galleryView = galleryView;
        galleryView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.openGalleryDialog(view);
            }
        });

        View closeView = ViewFinder.findView(view, R.id.btn_close, "method 'onCloseClicked'");
        this.closeView = closeView;
        closeView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClicked(view);
            }
        });
    }

    /**
     * May run once per binding. A second call throws because the target is already null.
     */
    @Override
    public void unbind() {
        ProfilePictureFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.profilePicture = null;
        target.uploadPhoto = null;

        // Detaching the listeners drops the anonymous listeners, which hold a reference to the
        // fragment.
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
