/*
 * Finds the title and delete-photo labels of VerificationOverlaySelectImageFragment under the
 * given root. Clicks on the delete, take-photo, gallery and abort views are routed to the matching
 * fragment methods through debouncing listeners. Each clickable view is kept in a field so unbind
 * can detach its listener; unbind also nulls the two fragment fields and may run only once.
 */
package com.obvetix.readyto.ui.fragments.payment.verification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerificationOverlaySelectImageFragment_ViewBinding implements Unbinder {
  private VerificationOverlaySelectImageFragment target;

  private View deletePhotoView;

  private View takePhotoView;

  private View galleryView;

  private View abortView;

  public VerificationOverlaySelectImageFragment_ViewBinding(
      final VerificationOverlaySelectImageFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.veriffUploadPhotoTitle, "field 'title'", TextView.class);
    // The delete view is both the btnDeletePhoto field and a click target, so it is found once and
    // then cast to TextView, which throws if the layout holds another view type.
    view = Utils.findRequiredView(source, R.id.veriffDeletePhoto, "field 'btnDeletePhoto' and method 'onDeletePhoto'");
    target.btnDeletePhoto = Utils.castView(view, R.id.veriffDeletePhoto, "field 'btnDeletePhoto'", TextView.class);
    deletePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeletePhoto(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.veriffTakePhoto, "method 'onTakePhoto'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTakePhoto(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.veriffTakeFromGallery, "method 'openGalleryDialog'");
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openGalleryDialog(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.veriffAbortUpload, "method 'onAbortSelectImage'");
    abortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAbortSelectImage(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationOverlaySelectImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call fail fast with the exception above.
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding on to the destroyed view hierarchy.
    target.title = null;
    target.btnDeletePhoto = null;

    deletePhotoView.setOnClickListener(null);
    deletePhotoView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    abortView.setOnClickListener(null);
    abortView = null;
  }
}
