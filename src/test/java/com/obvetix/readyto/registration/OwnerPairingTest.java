/*
 * Drives RegistrationActivity for a preregistered owner against a new Backend per test; the tests
 * edit its customers section before a flow and check its customers and vehicles sections
 * afterwards. signIn signs in and puts the fetched customer in the session before the activity
 * starts, and the welcome text then shows where registration resumes. The first test enters
 * personal data and pairs the car by VIN, plate and mileage until MainActivity starts and the
 * vehicle has the owner's id. The second test shows pairing refusing an unverified address, a
 * plate off the format and a wrong mileage.
 */
package com.obvetix.readyto.registration;

import static com.obvetix.readyto.registration.OwnerRegistrationTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.obvetix.readyto.MainActivity;
import com.obvetix.readyto.R;
import com.obvetix.readyto.RegistrationActivity;
import com.obvetix.readyto.SignedIn;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.ui.fragments.intro.registration.RegisterStep5AfterIxrerexFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import unnamed.AppApiClient;
import unnamed.PreferencesManager;
import unnamed.RegisterFinishingFragment;
import unnamed.RegisterStep6PairingInfoFragment;
import unnamed.RegisterStep7PairingEnterVinFragment;
import unnamed.RegisterStep8MileageFragment;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.VerifyEmailInfoDialog;

/**
 * Resume and pairing: a preregistered owner whose identity is verified signs in and
 * RegistrationActivity resumes at the personal data, then pairs the car by VIN, plate and mileage.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerPairingTest {
    /**
     * Owner's customer id: the key into the customers section and the ownerId a paired vehicle is
     * expected to get.
     */
    private static final String OWNER = "33333333-3333-3333-3333-333333333333";
    /**
     * VIN entered at pairing and the key of the vehicles entry the tests check.
     */
    private static final String VIN = "WME4530421Y000002";

    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stop() {
        AppApiClient.logout(RuntimeEnvironment.getApplication());
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).setConfig(null);
        backend.stop();
    }

    @Test
    public void verifiedOwnerEntersPersonalDataAndPairsTheCarByMileage() {
        // Marked verified before sign-in, so the fetched customer already has a verified address.
        backend.section("customers").getAsJsonObject(OWNER).addProperty("emailVerified", true);
        signIn();
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class)).setup().get();
        SignedIn.await(() -> step(activity) != null);
        // welcome resumes at the personal data: identity verified, no name yet
        SignedIn.await(() -> activity.findViewById(R.id.body_text) != null && activity.getString(R.string.registration_step_data_body)
                .contentEquals(((TextView) activity.findViewById(R.id.body_text)).getText()));
        click(activity.findViewById(R.id.button_register));
        SignedIn.await(() -> step(activity) instanceof RegisterStep5AfterIxrerexFragment);

        // Opens the salutation chooser; the item at position 1 of the alert that follows is
        // picked.
        click(activity.findViewById(R.id.salutationClickArea));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        type(activity, R.id.firstName, "Jo");
        type(activity, R.id.lastName, "New");
        type(activity, R.id.street, "Ring 3");
        type(activity, R.id.postCode, "10119");
        type(activity, R.id.place, "Berlin");
        type(activity, R.id.countryCode, "+49");
        type(activity, R.id.mobileNumber, "1701234567");
        click(activity.findViewById(R.id.buttonContinue));
        SignedIn.await(() -> step(activity) instanceof RegisterStep6PairingInfoFragment);
        // Read after the step change, by which point Continue has sent the personal data to the
        // backend.
        JsonObject customer = backend.section("customers").getAsJsonObject(OWNER);
        assertEquals("Jo", customer.get("firstName").getAsString());

        // pairing: in the car, VIN and plate, mileage, then the coupling check ends the registration
        click(activity.findViewById(R.id.buttonImInCar));
        SignedIn.await(() -> step(activity) instanceof RegisterStep7PairingEnterVinFragment);
        // Typed in lower case, while the final check reads the vehicle under the upper-case VIN.
        type(activity, R.id.editTextVin, VIN.toLowerCase());
        type(activity, R.id.editTextPlate, "B-RT-202");
        click(activity.findViewById(R.id.buttonAddVinAndPlate));
        SignedIn.await(() -> step(activity) instanceof RegisterStep8MileageFragment);
        // A mileage this test expects to be accepted for the vehicle; the second test's 9000 is
        // expected to be refused.
        type(activity, R.id.editTextMileage, "12040");
        click(activity.findViewById(R.id.buttonEnterKm));
        SignedIn.await(() -> step(activity) instanceof RegisterFinishingFragment);
        // coupled: no push messages, no location, then on to the owner's home
        SignedIn.await(() -> {
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            }
            return Shadows.shadowOf(activity).peekNextStartedActivity() != null;
        });
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Coupling ends with the owner's id stored on the vehicle at the backend.
        assertEquals(OWNER, backend.section("vehicles").getAsJsonObject(VIN).get("ownerId").getAsString());
    }

    /**
     * Pairing needs a verified address; LicensePlateCheck: a plate off the country's format never
     * reaches the backend; a wrong mileage ends in its error.
     */
    @Test
    public void unverifiedAddressPlateOffTheCountrysFormatAndWrongMileageAreRefused() {
        // Names set before sign-in give the customer personal data while the address stays
        // unverified.
        JsonObject customer = backend.section("customers").getAsJsonObject(OWNER);
        customer.addProperty("firstName", "Jo");
        customer.addProperty("lastName", "New");
        signIn();
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class)).setup().get();
        // For this customer the welcome shows the missing-data body, and register goes straight to
        // the pairing info step.
        SignedIn.await(() -> activity.findViewById(R.id.body_text) != null && activity.getString(R.string.registration_step_data_missing_body)
                .contentEquals(((TextView) activity.findViewById(R.id.body_text)).getText()));
        click(activity.findViewById(R.id.button_register));
        SignedIn.await(() -> step(activity) instanceof RegisterStep6PairingInfoFragment);
        click(activity.findViewById(R.id.buttonImInCar));
        // The info dialog is a child of the step, so it is found through the step's child fragment
        // manager, and the step must stay as it is.
        SignedIn.await(() -> step(activity).getChildFragmentManager().findFragmentByTag(VerifyEmailInfoDialog.getTAG()) != null);
        assertTrue(step(activity) instanceof RegisterStep6PairingInfoFragment);
        // The address is verified at the backend with no new sign-in; the next tap is expected to
        // get past the check.
        customer.addProperty("emailVerified", true);
        click(activity.findViewById(R.id.buttonImInCar));
        SignedIn.await(() -> step(activity) instanceof RegisterStep7PairingEnterVinFragment);

        type(activity, R.id.editTextVin, VIN);
        // The plate with spaces is rejected in the app: the dialog shows the invalid plate text
        // and no coupling check request is sent.
        type(activity, R.id.editTextPlate, "B RT 202");
        click(activity.findViewById(R.id.buttonAddVinAndPlate));
        assertEquals(R.string.register_pairing_invalid_license_plate, dialogText(step(activity)));
        // The backend's request log is matched as method plus path.
        assertFalse(backend.requests().contains("PUT /customer/vehicles/" + VIN + "/checkCouplingPreconditions"));

        type(activity, R.id.editTextPlate, "B-RT-202");
        click(activity.findViewById(R.id.buttonAddVinAndPlate));
        SignedIn.await(() -> step(activity) instanceof RegisterStep8MileageFragment);
        type(activity, R.id.editTextMileage, "9000");
        click(activity.findViewById(R.id.buttonEnterKm));
        // Waits for both the finishing step and a dialog subtitle, since the error dialog appears
        // after the step has changed.
        SignedIn.await(() -> step(activity) instanceof RegisterFinishingFragment && dialogText(step(activity)) != 0);
        assertEquals(R.string.coupling_pairing_mileage_not_correct_error, dialogText(step(activity)));
        // A refused mileage leaves the vehicle without an ownerId.
        assertFalse(backend.section("vehicles").getAsJsonObject(VIN).has("ownerId"));
    }

    /**
     * Returns the subtitle resource id from the first child fragment whose arguments carry one, or
     * 0 when none does; 0 is not a valid resource id, so it stands for no dialog.
     */
    private static int dialogText(Fragment step) {
        for (Fragment child : step.getChildFragmentManager().getFragments()) {
            if (child.getArguments() != null && child.getArguments().containsKey("subtitle")) {
                return child.getArguments().getInt("subtitle");
            }
        }
        return 0;
    }

    /** The login screen's answer for a preregistered customer: the customer is kept, registration opens. */
    private static void signIn() {
        SignedIn.as("new.owner@example.com", "Owner456!");
        AtomicReference<Object> customer = new AtomicReference<>();
        RemoteApi.fetchCustomer(RuntimeEnvironment.getApplication(), "test", SignedIn.callback(customer));
        // The callback fills the reference, so null means the backend has not answered yet.
        SignedIn.await(() -> customer.get() != null);
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).setCustomer((Customer) customer.get());
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(RegistrationActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The registration steps replace each other in R.id.container; returns null before the first
     * one is attached.
     */
    private static Fragment step(RegistrationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
