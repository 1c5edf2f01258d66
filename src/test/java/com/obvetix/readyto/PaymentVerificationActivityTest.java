/*
 * Starts the Backend and signs the owner in before each test, then stops it and signs out
 * afterwards, because the app's singletons outlive a single test. The one test walks the
 * verification screen by clicks and waits with SignedIn.await wherever a view appears only after
 * an asynchronous step. It then hands a gallery result straight to onActivityResult and finally
 * reads the document the backend stored in its JSON state.
 */
package com.obvetix.readyto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import backend.Backend;

import com.google.gson.JsonObject;
import com.obvetix.readyto.ui.fragments.payment.verification.VerificationSuccessFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;

/** The owner picks a passport photo from the gallery and the upload reaches the payment backend. */
@RunWith(RobolectricTestRunner.class)
public class PaymentVerificationActivityTest {
    private Backend backend;

    static {
        // This is set in a static block so it is in place before Robolectric loads any app code;
        // StartCoreTest explains why it is needed.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        // The sign-in must come after Backend.start, since it fetches the config and logs in
        // through RemoteApi.
        SignedIn.as("owner@example.com", "Owner123!");
    }

    @After
    public void stop() {
        backend.stop();
        SignedIn.out();
    }

    @Test
    public void passportFromTheGalleryIsUploaded() {
        PaymentVerificationActivity activity = Robolectric.buildActivity(PaymentVerificationActivity.class,
                new Intent().putExtra("BANK_DATA_REQUIRED", false)).setup().get();
        activity.findViewById(R.id.veriffVerifyNowButton).performClick();
        // The passport cell's file selector exists only after the verify step has finished
        // asynchronously, so the test waits for it before clicking.
        SignedIn.await(() -> activity.findViewById(R.id.cell_passport_file_select) != null);
        activity.findViewById(R.id.cell_passport).performClick();
        ShadowLooper.idleMainLooper(); // the bindings' click debounce re-arms on the main looper
        activity.findViewById(R.id.cell_passport_file_select).performClick();
        // The gallery option belongs to the overlay that the file selector opens, and that overlay
        // appears later than the click.
        SignedIn.await(() -> activity.findViewById(R.id.veriffTakeFromGallery) != null);

        // The gallery answers the request the overlay starts with the picked image.
        Uri picked = Uri.parse("content://media/external/images/1");
        // The three bytes are just content for the resolver to return. The uri has to be
        // registered before the result is delivered, because the activity reads the picked image
        // through the content resolver.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(picked));
        // The test waits for both the stored file and the upload button, since both appear only
        // after the picked image has been read.
        SignedIn.await(() -> activity.getPassportFile() != null && activity.findViewById(R.id.payment_verification_button_upload) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cell_passport_file_image).getVisibility());
        activity.findViewById(R.id.payment_verification_button_upload).performClick();
        // The success page appears only after the backend has answered the upload.
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag(VerificationSuccessFragment.TAG) != null);

        // The backend keeps uploaded documents in its state per customer id, so the first entry
        // under the signed-in owner's id is this upload.
        JsonObject document = backend.state.getAsJsonObject("paymentDocuments")
                .getAsJsonArray("11111111-1111-1111-1111-111111111111").get(0).getAsJsonObject();
        assertEquals("PASSPORT", document.get("documentType").getAsString());
        assertNotNull(document.get("content"));
    }
}
