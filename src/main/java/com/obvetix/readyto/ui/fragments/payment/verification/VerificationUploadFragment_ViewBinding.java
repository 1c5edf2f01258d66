/*
 * Wires the verification upload fragment to its layout in the constructor. Each clickable cell,
 * overlay and upload control is looked up, stored in the fragment when it has a matching field,
 * and given a debouncing listener that forwards to the matching fragment method. The file images
 * and their select texts are then assigned as typed views. unbind() undoes all of this exactly
 * once: it clears the fragment's fields, detaches every listener, and throws if it is called
 * again.
 */
package com.obvetix.readyto.ui.fragments.payment.verification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetix.readyto.R;

/**
 * Binds the upload step's cells and overlays and routes their clicks to the fragment. unbind()
 * detaches the listeners and clears the fields.
 */
public class VerificationUploadFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on the null value to detect a second
     * call.
     */
    private VerificationUploadFragment target;

    /**
     * Each clicked view is kept so unbind can remove its listener. The three file selectors and
     * the upload button are held only here, because the fragment has no field for them.
     */
    private View onCellPassportView;
    private View onPassportUploadView;
    private View onOverlayView1View;
    private View onCellPersonalCardView;
    private View onPersonalIdFrontUploadView;
    private View onPersonalIdFrontBackView;
    private View onOverlayView2View;
    private View onCellBankView;
    private View onUploadView;

    public VerificationUploadFragment_ViewBinding(final VerificationUploadFragment target, View source) {
        this.target = target;

        // findRequiredView throws with this description when the id is missing from the layout. A
        // layout that lacks any of these views therefore fails at bind time and not later, at the
        // first use.
        onCellPassportView = Utils.findRequiredView(source, R.id.cell_passport, "field 'cellPassport' and method 'onCellPassport'");
        target.cellPassport = onCellPassportView;
        // The debouncing listener suppresses clicks that follow too quickly, so a fast double tap
        // does not run the fragment method twice.
        onCellPassportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCellPassport(view);
            }
        });
        // The passport file selector only gets a click handler; its image and text are bound
        // separately by the typed lookups at the end.
        onPassportUploadView = Utils.findRequiredView(source, R.id.cell_passport_file_select, "method 'onPassportUpload'");
        onPassportUploadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPassportUpload(view);
            }
        });
        onOverlayView1View = Utils.findRequiredView(source, R.id.overlayView1, "field 'overlayView1' and method 'onOverlayView1'");
        target.overlayView1 = onOverlayView1View;
        onOverlayView1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOverlayView1(view);
            }
        });
        onCellPersonalCardView = Utils.findRequiredView(source, R.id.cell_personal_id, "field 'cellPersonalId' and method 'onCellPersonalCard'");
        target.cellPersonalId = onCellPersonalCardView;
        onCellPersonalCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCellPersonalCard(view);
            }
        });
        onPersonalIdFrontUploadView = Utils.findRequiredView(source, R.id.cell_personal_id_file_select_front, "method 'onPersonalIdFrontUpload'");
        onPersonalIdFrontUploadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPersonalIdFrontUpload(view);
            }
        });
        onPersonalIdFrontBackView = Utils.findRequiredView(source, R.id.cell_personal_id_file_select_back, "method 'onPersonalIdFrontBack'");
        onPersonalIdFrontBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPersonalIdFrontBack(view);
            }
        });
        onOverlayView2View = Utils.findRequiredView(source, R.id.overlayView2, "field 'overlayView2' and method 'onOverlayView2'");
        target.overlayView2 = onOverlayView2View;
        onOverlayView2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOverlayView2(view);
            }
        });
        onCellBankView = Utils.findRequiredView(source, R.id.cell_bank, "field 'cellBank' and method 'onCellBank'");
        target.cellBank = onCellBankView;
        onCellBankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCellBank(view);
            }
        });
        // The upload button has no field in the fragment; only this listener ties it to onUpload.
        onUploadView = Utils.findRequiredView(source, R.id.payment_verification_button_upload, "method 'onUpload'");
        onUploadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUpload(view);
            }
        });
        // The typed lookups also throw when the view exists but has another class. Each of these
        // ids must therefore be an ImageView or a TextView, as stated.
        target.cellPassportFileImage = Utils.findRequiredViewAsType(source, R.id.cell_passport_file_image, "field 'cellPassportFileImage'", ImageView.class);
        target.cellPassportFileSelectButton = Utils.findRequiredViewAsType(source, R.id.cell_passport_file_select_text, "field 'cellPassportFileSelectButton'", TextView.class);
        target.cellPersonalIdFileImageFront = Utils.findRequiredViewAsType(source, R.id.cell_personal_id_file_image_front, "field 'cellPersonalIdFileImageFront'", ImageView.class);
        target.cellPersonalIdFileSelectFront = Utils.findRequiredViewAsType(source, R.id.cell_personal_id_file_select_front_text, "field 'cellPersonalIdFileSelectFront'", TextView.class);
        target.cellPersonalIdFileImageBack = Utils.findRequiredViewAsType(source, R.id.cell_personal_id_file_image_back, "field 'cellPersonalIdFileImageBack'", ImageView.class);
        target.cellPersonalIdFileSelectBack = Utils.findRequiredViewAsType(source, R.id.cell_personal_id_file_select_back_text, "field 'cellPersonalIdFileSelectBack'", TextView.class);
        target.cellBankFileImage = Utils.findRequiredViewAsType(source, R.id.cell_bank_file_image, "field 'cellBankFileImage'", ImageView.class);
        target.cellBankFileSelect = Utils.findRequiredViewAsType(source, R.id.cell_bank_file_select_text, "field 'cellBankFileSelect'", TextView.class);
    }

    @Override
    public void unbind() {
        VerificationUploadFragment target = this.target;
        // A second unbind finds target null and throws, so unbind must be called once and only
        // after the views are no longer used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields lets the discarded view hierarchy be collected while
        // the fragment itself lives on.
        target.cellPassport = null;
        target.cellPassportFileImage = null;
        target.cellPassportFileSelectButton = null;
        target.cellPersonalId = null;
        target.cellPersonalIdFileImageFront = null;
        target.cellPersonalIdFileSelectFront = null;
        target.cellPersonalIdFileImageBack = null;
        target.cellPersonalIdFileSelectBack = null;
        target.cellBank = null;
        target.cellBankFileImage = null;
        target.cellBankFileSelect = null;
        target.overlayView1 = null;
        target.overlayView2 = null;

        // Each listener captured the fragment as its target. Removing the listeners and dropping
        // the stored views ends these references between the views and the fragment.
        onCellPassportView.setOnClickListener(null);
        onCellPassportView = null;
        onPassportUploadView.setOnClickListener(null);
        onPassportUploadView = null;
        onOverlayView1View.setOnClickListener(null);
        onOverlayView1View = null;
        onCellPersonalCardView.setOnClickListener(null);
        onCellPersonalCardView = null;
        onPersonalIdFrontUploadView.setOnClickListener(null);
        onPersonalIdFrontUploadView = null;
        onPersonalIdFrontBackView.setOnClickListener(null);
        onPersonalIdFrontBackView = null;
        onOverlayView2View.setOnClickListener(null);
        onOverlayView2View = null;
        onCellBankView.setOnClickListener(null);
        onCellBankView = null;
        onUploadView.setOnClickListener(null);
        onUploadView = null;
    }
}
