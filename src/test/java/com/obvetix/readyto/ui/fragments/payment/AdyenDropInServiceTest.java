/*
 * Drives the drop-in payment service from start command to result. The setup starts the backend
 * and signs a driver in. The test then hands the service an intent whose payment component extra
 * holds encrypted card fields as JSON, starts one command and waits until the drop-in's last
 * result is set. It checks that the result is FINISHED with the content "Authorised" and that the
 * backend received the Android payment POST. The teardown stops the backend and signs out, so each
 * test starts from a new backend and no session.
 */
package com.obvetix.readyto.ui.fragments.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import com.obvetix.readyto.SignedIn;

import com.adyen.checkout.dropin.service.CallResult;
import com.adyen.checkout.dropin.service.DropInService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The card the shopper enters in the drop-in is paid through PaymentClient and the payment backend. */
@RunWith(RobolectricTestRunner.class)
public class AdyenDropInServiceTest {
    private Backend backend;

    static {
        // Set in a static initializer, so the property already holds when the class loads and
        // before any setup or test method runs; code that reads java.vm.name then sees Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void start() throws Exception {
        // A new backend per test means the payment request recorded in the last assertion can only
        // come from this test's service call.
        backend = Backend.start();
        SignedIn.as("driver@example.com", "Driver123!");
    }

    @After
    public void stop() {
        backend.stop();
        SignedIn.out();
    }

    @Test
    public void enteredCardIsPaidAndTheDropInGetsTheResult() {
        Intent componentData = new Intent().putExtra(DropInService.EXTRA_PAYMENT_COMPONENT_DATA,
                "{\"paymentMethod\":{\"type\":\"scheme\",\"encryptedCardNumber\":\"enc-number\","
                        + "\"encryptedExpiryMonth\":\"enc-month\",\"encryptedExpiryYear\":\"enc-year\","
                        + "\"encryptedSecurityCode\":\"enc-cvc\"}}");
        // create followed by startCommand with flags 0 and start id 1 delivers componentData to
        // the service the way a real start would; the payment call then runs asynchronously, hence
        // the wait on the last result below.
        Robolectric.buildService(AdyenDropInService.class, componentData).create().startCommand(0, 1);
        SignedIn.await(() -> DropInService.getLastResult() != null);

        assertEquals(CallResult.ResultType.FINISHED, DropInService.getLastResult().getType());
        assertEquals("Authorised", DropInService.getLastResult().getContent());
        // The path ends in "Android", the same segment PaymentBackendTest passes to
        // addPaymentMethod, which ties the drop-in's request to that payment endpoint.
        assertTrue(backend.requests().contains("POST /payment/v1/users/current/payments/Android"));
    }
}
