/*
 * Runs the app's payment service against the backend with an owner signed in. signIn starts the
 * backend, fetches and stores the app config, then logs the owner in. Every call reports through a
 * callback that writes its value or throwable into an AtomicReference, and await pumps the main
 * looper until that reference is set. The tests cover three cases: card data shaped as the
 * drop-in's paymentMethod is authorised, an uploaded document is stored under the owner's id in
 * the backend state, and removing a stored card twice leaves an empty card list and then fails
 * with 404.
 */
package payment;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backend;
import unnamed.ApiConfigHolder;
import unnamed.ApiException;
import unnamed.AppApiClient;
import unnamed.AppConfig;
import unnamed.Callback2;
import unnamed.Document;
import unnamed.JsonConfig;
import unnamed.PaymentMethodDetailsDTO;
import unnamed.PaymentMethodRequest;
import unnamed.PaymentMethodResponse;
import unnamed.PaymentService;
import unnamed.PreferencesManager;

/**
 * Card payment and document upload through the app's payment service against the backend
 * stand-in (the drop-in service and the verification screen join once their bases compile): the
 * drop-in's card data, read as AdyenDropInService reads it, is authorised; uploaded documents are
 * kept for the owner; a stored card is removed once and then no longer found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentBackendTest {
    private Backend backend;
    private Application app;

    @Before
    public void signIn() throws Exception {
        // Each test gets a new backend, so state seeded or changed in one test does not reach
        // another.
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        AppApiClient client = AppApiClient.getInstance(app, ApiConfigHolder.getConfig(app));
        AtomicReference<Object> result = new AtomicReference<>();
        client.getConfig2(app, "test", callback(result));
        await(() -> result.get() != null);
        // The stored config is what later calls build on. The cast assumes the config call
        // succeeded; a failure would leave a Throwable here and the cast would throw.
        PreferencesManager.getInstance(app).setConfig((AppConfig) result.get());
        // Cleared so the login wait ends on the login's own answer.
        result.set(null);
        client.login(app, "owner@example.com", "Owner123!", "test", callback(result));
        await(() -> result.get() != null);
    }

    @After
    public void stopBackend() {
        backend.stop();
        // the app's singletons outlive the test: its session and config go with its backend
        AppApiClient.logout(app);
        PreferencesManager.getInstance(app).setConfig(null);
    }

    @Test
    public void dropInCardDataIsAuthorised() {
        PaymentMethodRequest request = new PaymentMethodRequest();
        // The return URL is set as the drop-in would set it; the assertion only covers the result
        // code.
        request.setReturnUrl("adyen://checkout.example");
        // The app's shared Gson turns the same JSON shape the drop-in sends as paymentMethod into
        // the DTO, so field names have to match what the DTO maps.
        request.setPaymentMethod(JsonConfig.getInstance().getGson().fromJson(
                "{\"type\":\"scheme\",\"encryptedCardNumber\":\"enc-number\",\"encryptedSecurityCode\":\"enc-cvc\"}",
                PaymentMethodDetailsDTO.class));
        AtomicReference<Object> result = new AtomicReference<>();
        // "Android" is the path segment the backend sees; the drop-in test checks for a POST
        // ending in /payments/Android.
        PaymentService.getInstance(app, ApiConfigHolder.getConfig(app)).addPaymentMethod(app, "Android", request, "test", callback(result));
        await(() -> result.get() != null);

        // The success value is cast to PaymentMethodResponse; a failure would put an ApiException
        // here and the cast would throw instead of the assertion failing.
        assertEquals("Authorised", ((PaymentMethodResponse) result.get()).getResultCode());
    }

    @Test
    public void verificationDocumentsAreKeptForTheOwner() {
        Document passport = new Document();
        passport.documentType = "PASSPORT";
        // The content is a base64 string; the test checks only the type stored in the backend, not
        // the content.
        passport.content = "AQID";
        AtomicReference<Object> result = new AtomicReference<>();
        PaymentService.getInstance(app, ApiConfigHolder.getConfig(app)).uploadDocuments(app, Collections.singletonList(passport), "test", callback(result));
        await(() -> result.get() != null);

        // Upload reports success as a Boolean, hence the comparison with Boolean.TRUE rather than
        // a plain true.
        assertEquals(Boolean.TRUE, result.get());
        // Documents are kept in the backend's paymentDocuments section as an array under the
        // owner's user id, which is the id of the owner signed in by setup.
        assertEquals("PASSPORT", backend.state.getAsJsonObject("paymentDocuments")
                .getAsJsonArray("11111111-1111-1111-1111-111111111111").get(0).getAsJsonObject().get("documentType").getAsString());
    }

    @Test
    public void storedCardIsRemovedOnceAndThenNoLongerFound() {
        // Seeds one card with id "card-1" for the owner before any call, directly in the backend's
        // JSON state.
        backend.state.add("paymentUsers", com.google.gson.JsonParser.parseString("{\"11111111-1111-1111-1111-111111111111\":"
                + "{\"creditCards\":[{\"id\":\"card-1\",\"cardNumber\":\"1111\"}]}}"));
        AtomicReference<Object> result = new AtomicReference<>();
        PaymentService service = PaymentService.getInstance(app, ApiConfigHolder.getConfig(app));
        service.removePaymentCard(app, "card-1", "test", callback(result));
        // The wait also ends once the card list is empty, so the removal is confirmed on the
        // backend even if the callback has not fired within the time.
        await(() -> result.get() != null || backend.state.getAsJsonObject("paymentUsers")
                .getAsJsonObject("11111111-1111-1111-1111-111111111111").getAsJsonArray("creditCards").size() == 0);
        assertEquals(0, backend.state.getAsJsonObject("paymentUsers")
                .getAsJsonObject("11111111-1111-1111-1111-111111111111").getAsJsonArray("creditCards").size());

        // Reset so the second wait ends on the second removal's answer.
        result.set(null);
        service.removePaymentCard(app, "card-1", "test", callback(result));
        await(() -> result.get() != null);
        // The second removal finds no card, and its failure arrives in onFailure as an
        // ApiException carrying the HTTP code.
        assertEquals(404, ((ApiException) result.get()).responseCode);
    }

    /**
     * Both outcomes go into one reference, so every wait ends on success or failure alike; the
     * type parameter lets the helper serve calls with different result types.
     */
    private static <T> Callback2<T> callback(AtomicReference<Object> result) {
        return new Callback2<T>() {
            @Override public void onSuccess(T value) { result.set(value); }
            @Override public void onFailure(Throwable throwable) { result.set(throwable); }
        };
    }

    /**
     * Waits at most 10 seconds, idling the main looper and sleeping 20 ms per turn. It returns
     * without failing on timeout, leaving the next assertion to report the failure. The last idle
     * runs callbacks posted after the condition was met.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
