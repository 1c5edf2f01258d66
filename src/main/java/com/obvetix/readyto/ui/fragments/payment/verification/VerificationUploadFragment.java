/*
 * Presents the verification upload form, with a passport cell, a personal ID cell with front and
 * back images and an optional bank-data cell, and lets the user choose between passport mode and
 * personal ID mode. The mode lives in the listener. overlayView1 and overlayView2 switch it and
 * dim the cell that is not selected, while the cell clicks switch it without changing the dimming.
 * Each upload button opens VerificationOverlaySelectImageFragment for its image kind only when its
 * mode is active; otherwise its first tap just switches the mode. refreshCells redraws every cell
 * from the listener's files, and the upload button hands off to the listener's submitUpload.
 */
package com.obvetix.readyto.ui.fragments.payment.verification;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;

import unnamed.FileSelectionFragment;

public class VerificationUploadFragment extends FileSelectionFragment {

    public static final String TAG = VerificationUploadFragment.class.getSimpleName();

    @Override
    public void initialize(final Context context, final Bundle savedInstanceState) {
        // The bank cell is shown only when the listener says bank data is required; otherwise it
        // takes no space.
        if (listener.isBankDataRequired()) {
            cellBank.setVisibility(View.VISIBLE);
        } else {
            cellBank.setVisibility(View.GONE);
        }

        // Starts in personal ID mode: overlayView1 is shown, the passport cell is dimmed to 0.6
        // alpha and the personal ID cell is at full alpha, the same state onOverlayView2 produces.
        overlayView1.setVisibility(View.VISIBLE);
        overlayView2.setVisibility(View.GONE);

        listener.setPassportMode(false);
        cellPassport.setAlpha(.6f);
        cellPersonalId.setAlpha(1f);

        refreshCells();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_veriff_upload;
    }

    /**
     * initialize and every handler dereference the views bound below, so the binding must be done
     * before either of them runs.
     */
    @BindView(R.id.cell_passport)
    protected View cellPassport;

    @BindView(R.id.cell_passport_file_image)
    protected ImageView cellPassportFileImage;

    @BindView(R.id.cell_passport_file_select_text)
    protected TextView cellPassportFileSelectButton;

    @BindView(R.id.cell_personal_id)
    protected View cellPersonalId;

    @BindView(R.id.cell_personal_id_file_image_front)
    protected ImageView cellPersonalIdFileImageFront;

    @BindView(R.id.cell_personal_id_file_select_front_text)
    protected TextView cellPersonalIdFileSelectFront;

    @BindView(R.id.cell_personal_id_file_image_back)
    protected ImageView cellPersonalIdFileImageBack;

    @BindView(R.id.cell_personal_id_file_select_back_text)
    protected TextView cellPersonalIdFileSelectBack;

    @BindView(R.id.cell_bank)
    protected View cellBank;

    @BindView(R.id.cell_bank_file_image)
    protected ImageView cellBankFileImage;

    @BindView(R.id.cell_bank_file_select_text)
    protected TextView cellBankFileSelect;

    @BindView(R.id.overlayView1)
    protected View overlayView1;

    @BindView(R.id.overlayView2)
    protected View overlayView2;

    /**
     * Each image cell has two states. With a file, its preview is decoded from disk and the label
     * becomes replace with no icon. Without one, the preview is hidden and the label asks for a
     * photo, with the ic_next icon at the start.
     */
    public void refreshCells() {
        // Skipped while detached, so calls made before attach or after detach change nothing.
        if (getContext() != null) {

            if (listener.getPassportFile() != null) {
                cellPassportFileImage.setVisibility(View.VISIBLE);
                // The whole file is decoded again on every refresh, and the listener getter is
                // called a second time to get its path.
                cellPassportFileImage.setImageBitmap(BitmapFactory.decodeFile(listener.getPassportFile().getAbsolutePath()));
                cellPassportFileSelectButton.setText(R.string.veriff_upload_photo_replace);
                // Zero for all four drawables clears the icon that the empty state sets.
                cellPassportFileSelectButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                cellPassportFileImage.setVisibility(View.GONE);
                cellPassportFileSelectButton.setText(R.string.veriff_upload_photo_title);
                cellPassportFileSelectButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_next, 0, 0, 0);
            }

            if (listener.getPersonalIdFrontFile() != null) {
                cellPersonalIdFileImageFront.setVisibility(View.VISIBLE);
                cellPersonalIdFileImageFront.setImageBitmap(BitmapFactory.decodeFile(listener.getPersonalIdFrontFile().getAbsolutePath()));
                cellPersonalIdFileSelectFront.setText(R.string.veriff_upload_photo_replace);
                cellPersonalIdFileSelectFront.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                cellPersonalIdFileImageFront.setVisibility(View.GONE);
                // The ID sides use their own front and back prompts, while passport and bank share
                // the generic title.
                cellPersonalIdFileSelectFront.setText(R.string.text_photo_for_upload_front);
                cellPersonalIdFileSelectFront.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_next, 0, 0, 0);
            }

            if (listener.getPersonalIdBackFile() != null) {
                cellPersonalIdFileImageBack.setVisibility(View.VISIBLE);
                cellPersonalIdFileImageBack.setImageBitmap(BitmapFactory.decodeFile(listener.getPersonalIdBackFile().getAbsolutePath()));
                cellPersonalIdFileSelectBack.setText(R.string.veriff_upload_photo_replace);
                cellPersonalIdFileSelectBack.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                cellPersonalIdFileImageBack.setVisibility(View.GONE);
                cellPersonalIdFileSelectBack.setText(R.string.text_photo_for_upload_back);
                cellPersonalIdFileSelectBack.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_next, 0, 0, 0);
            }

            if (listener.getBankDataFile() != null) {
                cellBankFileImage.setVisibility(View.VISIBLE);
                cellBankFileImage.setImageBitmap(BitmapFactory.decodeFile(listener.getBankDataFile().getAbsolutePath()));
                cellBankFileSelect.setText(R.string.veriff_upload_photo_replace);
                cellBankFileSelect.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                cellBankFileImage.setVisibility(View.GONE);
                cellBankFileSelect.setText(R.string.veriff_upload_photo_title);
                cellBankFileSelect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_next, 0, 0, 0);
            }
        }
    }

    @OnClick(R.id.cell_passport)
    protected void onCellPassport(View view) {
        // Switches the mode without touching the overlays or the alphas, which stay as the last
        // overlay click left them.
        listener.setPassportMode(true);
        refreshCells();
    }

    @OnClick(R.id.cell_passport_file_select)
    protected void onPassportUpload(View view) {
        // Outside passport mode the first tap only switches to it; for example, in personal ID
        // mode the first tap enables passport mode and a second tap opens the image overlay.
        if (listener.isPassportMode()) {
            showFragment(VerificationOverlaySelectImageFragment.newInstance(VerificationOverlaySelectImageFragment.ImageType.PASSPORT_IMAGE), VerificationOverlaySelectImageFragment.TAG, true);
        } else {
            onCellPassport(view);
        }
    }

    @OnClick(R.id.overlayView1)
    protected void onOverlayView1(View view) {
        // Switches to passport mode and swaps the overlays, so overlayView2 becomes the way back
        // to personal ID mode.
        overlayView1.setVisibility(View.GONE);
        overlayView2.setVisibility(View.VISIBLE);
        listener.setPassportMode(true);
        cellPassport.setAlpha(1f);
        cellPersonalId.setAlpha(.6f);
        refreshCells();
    }

    @OnClick(R.id.cell_personal_id)
    protected void onCellPersonalCard(View view) {
        listener.setPassportMode(false);
        refreshCells();
    }

    @OnClick(R.id.cell_personal_id_file_select_front)
    protected void onPersonalIdFrontUpload(View view) {
        // Mirrors the passport rule: in passport mode a tap first switches back to personal ID
        // mode.
        if (!listener.isPassportMode()) {
            showFragment(VerificationOverlaySelectImageFragment.newInstance(VerificationOverlaySelectImageFragment.ImageType.PERSONAL_ID_FRONT_IMAGE), VerificationOverlaySelectImageFragment.TAG, true);
        } else {
            onCellPersonalCard(view);
        }
    }

    @OnClick(R.id.cell_personal_id_file_select_back)
    protected void onPersonalIdFrontBack(View view) {
        if (!listener.isPassportMode()) {
            showFragment(VerificationOverlaySelectImageFragment.newInstance(VerificationOverlaySelectImageFragment.ImageType.PERSONAL_ID_BACK_IMAGE), VerificationOverlaySelectImageFragment.TAG, true);
        } else {
            onCellPersonalCard(view);
        }
    }

    @OnClick(R.id.overlayView2)
    protected void onOverlayView2(View view) {
        overlayView1.setVisibility(View.VISIBLE);
        overlayView2.setVisibility(View.GONE);
        listener.setPassportMode(false);
        cellPassport.setAlpha(.6f);
        cellPersonalId.setAlpha(1f);
        refreshCells();
    }

    @OnClick(R.id.cell_bank)
    protected void onCellBank(View view) {
        // Bank data is not tied to either mode, so its overlay opens on the first tap.
        showFragment(VerificationOverlaySelectImageFragment.newInstance(VerificationOverlaySelectImageFragment.ImageType.BANK_DATA_IMAGE), VerificationOverlaySelectImageFragment.TAG, true);
    }

    @OnClick(R.id.payment_verification_button_upload)
    protected void onUpload(View view) {
        // Submitting is left wholly to the listener; this fragment checks nothing about which
        // files are present.
        listener.submitUpload();
    }

    public static Fragment newInstance() {

        Bundle args = new Bundle();

        VerificationUploadFragment fragment = new VerificationUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
