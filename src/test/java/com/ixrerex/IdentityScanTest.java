/*
 * Checks in a single test that AuthenticationSDK.initiate first throws MissingPermissionException
 * naming the camera. Once the camera permission is granted, the SDK reports its outcome through
 * the callback, which the test collects by running the main looper for up to ten seconds before
 * asserting on the error code, the message and the retry flag.
 */
package com.ixrerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.ixrerex.auth.AuthenticationCallback;
import com.ixrerex.auth.AuthenticationSDK;
import com.ixrerex.core.enums.IxrerexDataCenter;
import com.ixrerex.core.exceptions.MissingPermissionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The identity-scan module starts a face authentication through its own SDK, backend and
 * call classes; without camera permission it refuses, and with it the SDK's hidden backend cannot
 * be reached, so the start ends in the module's retryable network error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdentityScanTest {

    @Test
    public void authenticationNeedsTheCameraThenEndsInTheNetworkError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationSDK sdk = AuthenticationSDK.create(activity, "token", "secret", IxrerexDataCenter.EU);
        sdk.setEnrollmentTransactionReference("enrollment-1");
        // Slot 0 gets the error code, or "success" from the success callback; slot 1 gets the
        // message and slot 2 the retry flag as text. Slot 0 stays null until a callback arrives,
        // and that null is what keeps the polling loop below going.
        final String[] error = new String[3];
        AuthenticationCallback callback = new AuthenticationCallback() {
            @Override
            public void onAuthenticationInitiateSuccess() {
                error[0] = "success";
            }

            @Override
            public void onAuthenticationInitiateError(String code, String message, boolean retryPossible) {
                error[0] = code;
                error[1] = message;
                error[2] = String.valueOf(retryPossible);
            }
        };
        try {
            sdk.initiate(callback);
            // Reaching this line means initiate returned without the permission, which fails the
            // test.
            fail("started without camera permission");
        } catch (MissingPermissionException expected) {
            // Only the first permission in the exception is checked, so further entries after
            // CAMERA would not fail the test.
            assertEquals(Manifest.permission.CAMERA, expected.getPermissions()[0]);
        }

        // The permission is granted on the shadow of the activity's application.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        sdk.initiate(callback);
        // The deadline is ten seconds. Robolectric runs the main looper only when it is idled, so
        // the loop idles it every 20 ms until slot 0 is set or the time runs out.
        long end = System.currentTimeMillis() + 10000;
        while (error[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A successful start would leave "success" in slot 0 and fail this assertion.
        assertEquals("A10000", error[0]);
        assertTrue(error[1].length() > 0);
        assertEquals("true", error[2]);
        // This line runs only when all the assertions above pass.
        sdk.destroy();
    }
}
