/*
 * Keeps the chosen image of each verification document as a File and serves the slots to the
 * verification fragments through the FileSelectionListener methods. initContent shows the info
 * step on first creation. onActivityResult turns a camera or gallery result into a file, stores it
 * in the slot its request code names, closes the overlay and refreshes the upload step.
 * submitUpload reads the slots of the current mode, Base64-encodes them and sends them in one
 * PaymentService request, then shows the success or try-again step.
 */
package com.obvetix.readyto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.fragments.payment.verification.VerificationInfoFragment;
import com.obvetix.readyto.ui.fragments.payment.verification.VerificationSuccessFragment;
import com.obvetix.readyto.ui.fragments.payment.verification.VerificationTryAgainFragment;
import com.obvetix.readyto.ui.fragments.payment.verification.VerificationUploadFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiConfigHolder;
import unnamed.Callback2;
import unnamed.Document;
import unnamed.FileSelectionFragment;
import unnamed.PaymentService;

/**
 * Hosts the owner's document verification: info, upload (passport or personal ID front and back,
 * plus a bank document when "BANK_DATA_REQUIRED" is set), the per-image overlay, and the
 * success or try-again screen. Images come from the camera (request codes 500 to 800) or the
 * gallery (100 to 400), one per document type.
 */
public class PaymentVerificationActivity extends BaseOnTopActivity implements FileSelectionFragment.FileSelectionListener {

    /**
     * One slot per document type; null means no image chosen, and a null slot is left out of the
     * upload.
     */
    private File passportFile;
    private File personalIdFrontFile;
    private File personalIdBackFile;
    private File bankDataFile;
    /**
     * The file a camera request writes into, set through setPendingFile before the camera starts
     * and read when its result arrives.
     */
    private File pendingFile;
    /**
     * Decides at submit time whether the passport or the two ID card images are sent; the other
     * mode's slots keep their files but are not sent.
     */
    private boolean passportMode;

    @Override
    protected final void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        // After a recreation the fragment manager restores the current step instead.
        if (savedInstanceState == null) {
            showFragment(new VerificationInfoFragment(), VerificationInfoFragment.TAG, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick changes nothing, so the slot keeps any earlier image.
        if (resultCode != RESULT_OK) {
            return;
        }
        File file = null;
        // Camera results use the file prepared beforehand. Gallery results copy the picked content
        // into a private file named by the request code, e.g. 300 gives gallery300.jpg, so a new
        // pick for the same document overwrites the earlier copy.
        if (requestCode >= 500 && requestCode <= 800) {
            file = pendingFile;
        } else if (requestCode >= 100 && requestCode <= 400 && data != null && data.getData() != null) {
            file = copyToFile(data.getData(), new File(getFilesDir(), "gallery" + requestCode + ".jpg"));
        }
        // No pending camera file, no picked content or a failed copy leaves every slot unchanged.
        if (file == null) {
            return;
        }
        // Gallery and camera codes pair by hundreds: 100 and 500 passport, 200 and 600 ID front,
        // 300 and 700 ID back, 400 and 800 bank document.
        if (requestCode == 100 || requestCode == 500) {
            passportFile = file;
        } else if (requestCode == 200 || requestCode == 600) {
            personalIdFrontFile = file;
        } else if (requestCode == 300 || requestCode == 700) {
            personalIdBackFile = file;
        } else if (requestCode == 400 || requestCode == 800) {
            bankDataFile = file;
        }
        // Cleared so a later camera result cannot reuse this file.
        pendingFile = null;
        // The overlay for this image is closed, and the upload step shows the new file.
        onBackPressed();
        // When no fragment carries the upload tag there is nothing to refresh.
        VerificationUploadFragment upload = (VerificationUploadFragment) getSupportFragmentManager().findFragmentByTag(VerificationUploadFragment.TAG);
        if (upload != null) {
            upload.refreshCells();
        }
    }

    private File copyToFile(Uri uri, File target) {
        // Both streams close on exit; any failure to open, read or write yields null.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return target;
        } catch (IOException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public File getPassportFile() {
        return passportFile;
    }

    @Override
    public File getPersonalIdFrontFile() {
        return personalIdFrontFile;
    }

    @Override
    public File getPersonalIdBackFile() {
        return personalIdBackFile;
    }

    @Override
    public File getBankDataFile() {
        return bankDataFile;
    }

    /**
     * Each delete only forgets the reference; the image file stays in storage.
     */
    @Override
    public void deletePassportFile() {
        passportFile = null;
    }

    @Override
    public void deletePersonalIdFrontFile() {
        personalIdFrontFile = null;
    }

    @Override
    public void deletePersonalIdBackFile() {
        personalIdBackFile = null;
    }

    @Override
    public void deleteBankDataFile() {
        bankDataFile = null;
    }

    @Override
    public void setPendingFile(File file) {
        pendingFile = file;
    }

    @Override
    public void clearPendingSelection() {
        pendingFile = null;
    }

    @Override
    public void setPassportMode(boolean passportMode) {
        this.passportMode = passportMode;
    }

    @Override
    public boolean isPassportMode() {
        return passportMode;
    }

    @Override
    public boolean isBankDataRequired() {
        return getIntent().getBooleanExtra("BANK_DATA_REQUIRED", false);
    }

    /**
     * Sends the documents of the current mode, and the bank document when one is required, in
     * one request.
     */
    @Override
    public void submitUpload() {
        // Empty slots are skipped rather than rejected, so the request may carry fewer documents
        // than the mode lists.
        List<Document> documents = new ArrayList<>();
        try {
            if (passportMode) {
                addDocument(documents, "PASSPORT", passportFile);
            } else {
                addDocument(documents, "ID_CARD_FRONT", personalIdFrontFile);
                addDocument(documents, "ID_CARD_BACK", personalIdBackFile);
            }
            if (isBankDataRequired()) {
                addDocument(documents, "BANK_STATEMENT", bankDataFile);
            }
        } catch (IOException e) {
            // A file that cannot be read stops the whole submission before any request is sent.
            MessageDialog.showMessage(getSupportFragmentManager(), e.getMessage());
            return;
        }
        setProgressVisible(true);
        PaymentService.getInstance(this, ApiConfigHolder.getConfig(this)).uploadDocuments(this, documents,
                getClass().getSimpleName(), new Callback2<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        setProgressVisible(false);
                        showFragment(VerificationSuccessFragment.newInstance(), VerificationSuccessFragment.TAG, false);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        setProgressVisible(false);
                        showFragment(new VerificationTryAgainFragment(), VerificationTryAgainFragment.TAG, true);
                    }
                });
    }

    /**
     * Reads the whole file into memory and adds it as one Base64 string without line breaks; since
     * Base64 turns every 3 bytes into 4 characters, a 3 MB image becomes about 4 MB of text. A
     * null file adds nothing.
     */
    private static void addDocument(List<Document> documents, String type, File file) throws IOException {
        if (file == null) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        }
        Document document = new Document();
        document.documentType = type;
        document.content = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        documents.add(document);
    }
}
