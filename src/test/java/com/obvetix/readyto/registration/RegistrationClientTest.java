package com.obvetix.readyto.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backend;
import unnamed.AcceptedTermsDto;
import unnamed.ApiConfigHolder;
import unnamed.ApiException;
import unnamed.AppApiClient;
import unnamed.AppConfig;
import unnamed.Callback2;
import unnamed.CouplingPreconditions;
import unnamed.CouplingStateDto;
import unnamed.EmailVerification2;
import unnamed.MileageCheck;
import unnamed.PreferencesManager;
import unnamed.TermsAndConditionsItemDocument;
import unnamed.TriggerPairingAndCoupling;

/**
 * J11 pairing and mileage coupling, J13 invited driver's terms, J14 e-mail
 * verification link: the calls the registration screens make (through the RemoteApi members
 * they use), made on the app's API client against the backend stand-in. The screens themselves
 * join once their base classes (BaseFragment, BaseActivity, RemoteApi, SessionManager) build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegistrationClientTest {
    private static final String NEW_OWNER = "33333333-3333-3333-3333-333333333333";
    private static final String VIN = "WME4530421Y000002";

    private Backend backend;
    private Application app;
    private AppApiClient client;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        client = AppApiClient.getInstance(app, ApiConfigHolder.getConfig(app));
        AtomicReference<Object> result = new AtomicReference<>();
        client.getConfig2(app, "test", callback(result));
        await(() -> result.get() != null);
        PreferencesManager.getInstance(app).setConfig((AppConfig) result.get());
    }

    @After
    public void stopBackend() {
        backend.stop();
        // the app's singletons outlive the test: its session and config go with its backend
        AppApiClient.logout(app);
        PreferencesManager.getInstance(app).setConfig(null);
    }

    /** J14: the link's id and token verify the address once; a wrong token is refused. */
    @Test
    public void verificationLinkVerifiesTheAddressOnce() {
        assertTrue(verify("wrong-token") instanceof ApiException);
        assertEquals(Boolean.TRUE, verify("verify-token-3"));
        assertTrue(backend.section("customers").getAsJsonObject(NEW_OWNER).get("emailVerified").getAsBoolean());
        assertTrue(verify("verify-token-3") instanceof ApiException);
    }

    /** J11: a wrong plate ends in a pairing error; the right mileage couples the car to the owner. */
    @Test
    public void pairingWithAWrongPlateFailsAndTheMileageCheckCouplesTheCar() {
        login("new.owner@example.com", "Owner456!");
        AtomicReference<Object> result = new AtomicReference<>();
        client.checkCouplingPreconditions2(app, VIN, "test", callback(result));
        await(() -> result.get() != null);
        CouplingPreconditions preconditions = (CouplingPreconditions) result.get();
        assertTrue(preconditions.vinValid);
        assertTrue(preconditions.available);
        assertFalse(preconditions.paired);

        TriggerPairingAndCoupling pairing = new TriggerPairingAndCoupling();
        pairing.plate = "B-XX-999";
        result.set(null);
        client.triggerPairingAndCoupling2(app, VIN, pairing, "test", callback(result));
        await(() -> result.get() != null);
        assertEquals(CouplingStateDto.CouplingState.PAIRINGERROR, couplingState());

        MileageCheck mileage = new MileageCheck();
        mileage.mileage = 12040;
        mileage.plate = "B-RT-202";
        mileage.mileageUnit = MileageCheck.MileageUnit.KM;
        result.set(null);
        client.triggerMileageCheckAndCoupling2(app, VIN, mileage, "test", callback(result));
        await(() -> result.get() != null);
        assertEquals(Boolean.TRUE, result.get());
        assertEquals(CouplingStateDto.CouplingState.SUCCESS, couplingState());

        result.set(null);
        client.checkCouplingPreconditions2(app, VIN, "test", callback(result));
        await(() -> result.get() != null);
        assertTrue(((CouplingPreconditions) result.get()).paired);
    }

    /** J13: the invited driver sees the unaccepted terms and accepting them is remembered. */
    @Test
    public void invitedDriverAcceptsTheOpenTerms() {
        login("driver@example.com", "Driver123!");
        List<AcceptedTermsDto> terms = customerTerms();
        assertEquals(1, terms.size());
        assertEquals(Boolean.FALSE, terms.get(0).getAccepted());
        assertEquals("readyToShare", terms.get(0).getType());

        TermsAndConditionsItemDocument document = new TermsAndConditionsItemDocument();
        document.documentId = terms.get(0).documentId;
        AtomicReference<Object> result = new AtomicReference<>();
        client.updateTermsAndConditions(app, Collections.singletonList(document), "test", callback(result));
        await(() -> result.get() != null);
        assertEquals(Boolean.TRUE, result.get());
        assertEquals(Boolean.TRUE, customerTerms().get(0).getAccepted());
    }

    private Object verify(String token) {
        EmailVerification2 verification = new EmailVerification2();
        verification.id = NEW_OWNER;
        verification.token = token;
        AtomicReference<Object> result = new AtomicReference<>();
        client.verifyEmail(app, verification, "test", callback(result));
        await(() -> result.get() != null);
        return result.get();
    }

    private void login(String email, String password) {
        AtomicReference<Object> result = new AtomicReference<>();
        client.login(app, email, password, "test", callback(result));
        await(() -> result.get() != null);
        assertFalse(String.valueOf(result.get()), result.get() instanceof Throwable);
    }

    private CouplingStateDto.CouplingState couplingState() {
        AtomicReference<Object> result = new AtomicReference<>();
        client.getCouplingState2(app, VIN, "test", callback(result));
        await(() -> result.get() != null);
        return ((CouplingStateDto) result.get()).couplingState;
    }

    @SuppressWarnings("unchecked")
    private List<AcceptedTermsDto> customerTerms() {
        AtomicReference<Object> result = new AtomicReference<>();
        client.getTermsAndConditionsUsingGET(app, "test", callback(result));
        await(() -> result.get() != null);
        return (List<AcceptedTermsDto>) result.get();
    }

    private static <T> Callback2<T> callback(AtomicReference<Object> result) {
        return new Callback2<T>() {
            @Override public void onSuccess(T value) { result.set(value); }
            @Override public void onFailure(Throwable throwable) { result.set(throwable); }
        };
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
