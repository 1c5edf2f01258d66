/*
 * Walks a new owner through RegistrationActivity against a new Backend per test. The steps are
 * account creation with the analytics answer, country and terms, a resent verification mail, and
 * the identity check. The scan activity first returns without a camera, and then returns with a
 * document that fills the personal data. The backend's sections are read to check what each step
 * sent. config, click and step are also used by the other registration tests: config loads the app
 * config and terms file before a flow starts, and click taps a view between main-looper idles.
 */
package com.obvetix.readyto.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obvetix.readyto.R;
import com.obvetix.readyto.RegistrationActivity;
import com.obvetix.readyto.SignedIn;
import com.obvetix.readyto.ui.fragments.intro.registration.RegisterStep2AccountFragment;
import com.obvetix.readyto.ui.fragments.intro.registration.RegisterStep3VerifyEmailFragment;
import com.obvetix.readyto.ui.fragments.intro.registration.RegisterStep4IxrerexFragment;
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
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import com.ixrerex.nv.NetverifyActivity;
import unnamed.AppConfig;
import unnamed.FileUtils;
import unnamed.RemoteApi;
import unnamed.AppApiClient;
import unnamed.PreferencesManager;

/** Owner registration: the intro's register button starts RegistrationActivity; then the identity scan's answer. */
@RunWith(RobolectricTestRunner.class)
public class OwnerRegistrationTest {
    static {
        // Set in a static block, so it holds once the class is initialized and before any test
        // here runs.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        // a new owner: no session that an earlier test left in the app's session store
        AppApiClient.logout(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        AppApiClient.logout(RuntimeEnvironment.getApplication());
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).setConfig(null);
        backend.stop();
    }

    @Test
    public void newOwnerCreatesAnAccountAndTheIdentityScanFillsThePersonalData() {
        // Config and terms come first, because RegistrationActivity reads them when it starts.
        config();
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class)).setup().get();
        SignedIn.await(() -> step(activity) != null);
        click(activity.findViewById(R.id.button_register));
        SignedIn.await(() -> step(activity) instanceof RegisterStep2AccountFragment);

        // step 2: analytics question, country, e-mail, password, the country's terms
        SignedIn.await(() -> ShadowDialog.getLatestDialog() != null);
        // The first dialog is the analytics question; this button is the answer that the later
        // check sees as analyticsEnabled true.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_2));
        click(activity.findViewById(R.id.btnCountry));
        AlertDialog countries = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the first country in the list; the assertion after account creation expects it to
        // be DE.
        countries.getListView().performItemClick(null, 0, 0);
        ((EditText) activity.findViewById(R.id.editText_email)).setText("jo.new@example.com");
        ((EditText) activity.findViewById(R.id.editText_password)).setText("Secret789!");
        ViewGroup documents = activity.findViewById(R.id.documentsView);
        // The country's documents load after the country is chosen, so the list is awaited before
        // its first entry is ticked.
        SignedIn.await(() -> documents.getChildCount() > 0);
        ((ViewGroup) documents.getChildAt(0)).getChildAt(1).performClick();
        click(activity.findViewById(R.id.button_create_account));
        SignedIn.await(() -> step(activity) instanceof RegisterStep3VerifyEmailFragment);
        // The customer is found by e-mail through the accounts array, because an account holds
        // only the customer id.
        JsonObject customer = customer("jo.new@example.com");
        assertEquals("DE", customer.getAsJsonObject("address").get("country").getAsString());
        assertTrue(customer.get("analyticsEnabled").getAsBoolean());

        // step 3: a new verification mail, then on to the identity check
        String token = backend.section("emailVerifications").get(customer.get("id").getAsString()).getAsString();
        click(activity.findViewById(R.id.resendVerification));
        // The resend is confirmed by the stored token differing from the one read before the
        // click.
        SignedIn.await(() -> !token.equals(backend.section("emailVerifications").get(customer.get("id").getAsString()).getAsString()));
        click(activity.findViewById(R.id.buttonContinue));
        SignedIn.await(() -> step(activity) instanceof RegisterStep4IxrerexFragment);

        // step 4: the customer's country is preselected; the identity check starts at the backend
        TextView country = activity.findViewById(R.id.registrationSelectedCountry);
        // The country field fills asynchronously from the customer's data.
        SignedIn.await(() -> country.getText().length() > 0);
        // Camera permission is granted before the tap, which is then expected to start the scan
        // activity.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(activity.findViewById(R.id.startIdCheckButton));
        // The scan is started for a result, so the wait only peeks and the next line consumes the
        // intent.
        SignedIn.await(() -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent scan = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NetverifyActivity.class.getName(), scan.getComponent().getClassName());
        // Starting the check stores a scan reference for the customer at the backend.
        assertTrue(backend.section("ixrerex").getAsJsonObject(customer.get("id").getAsString()).has("ixrerexIdScanReference"));

        // the scan ends cancelled (no camera here): its answer reaches step 4, which shows the message
        NetverifyActivity scanner = Robolectric.buildActivity(NetverifyActivity.class, scan).create().get();
        // The scan activity is only created, and the result it set is handed back to the
        // registration activity as if it had finished.
        Shadows.shadowOf(activity).receiveResult(scan, Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
        // Idling the main looper lets the result's handling add the message dialog before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        Fragment message = step(activity).getChildFragmentManager().findFragmentByTag("MessageDialog");
        assertNotNull(message);
        assertEquals("No camera connection", ((TextView) ((DialogFragment) message).getDialog().findViewById(R.id.dialog_message)).getText().toString());
        assertFalse(activity.isFinishing()); // the registration stays for another try

        // another try, with a document held to the camera: what the scan read fills the personal data step
        ((DialogFragment) message).dismiss();
        // Set on the scan class before the next scan activity is created and cleared in finally,
        // so a failure cannot leave the document for later tests.
        NetverifyActivity.document = Map.of("firstName", "Erika", "lastName", "Muster", "dob", "1985-04-12",
                "addressLine", "Hauptstrasse 5", "city", "Stuttgart", "postCode", "70173");
        try {
            click(activity.findViewById(R.id.startIdCheckButton));
            SignedIn.await(() -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null);
            Intent again = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
            scanner = Robolectric.buildActivity(NetverifyActivity.class, again).create().get();
            Shadows.shadowOf(activity).receiveResult(again, Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
        } finally {
            NetverifyActivity.document = null;
        }
        SignedIn.await(() -> step(activity) instanceof RegisterStep5AfterIxrerexFragment);
        assertEquals("Erika", ((EditText) activity.findViewById(R.id.firstName)).getText().toString());
        // The date of birth read as 1985-04-12 is shown as 12.04.1985.
        assertEquals("12.04.1985", ((EditText) activity.findViewById(R.id.date)).getText().toString());
        assertEquals("70173", ((EditText) activity.findViewById(R.id.postCode)).getText().toString());
    }

    /** The app's config from the backend stand-in, with no one signed in. */
    static void config() {
        // Each fetch fills a reference through SignedIn.callback, and the wait ends when the
        // reference is no longer null.
        AtomicReference<Object> config = new AtomicReference<>();
        RemoteApi.fetchConfig(RuntimeEnvironment.getApplication(), "test", SignedIn.callback(config));
        SignedIn.await(() -> config.get() != null);
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).setConfig((AppConfig) config.get());
        // the splash screen keeps the terms config on the device
        AtomicReference<Object> terms = new AtomicReference<>();
        RemoteApi.fetchTerms(RuntimeEnvironment.getApplication(), "test", SignedIn.callback(terms));
        SignedIn.await(() -> terms.get() != null);
        // The terms are written as JSON to tandc-config.json in the app's files.
        FileUtils.writeFile(RuntimeEnvironment.getApplication(), "tandc-config.json", new Gson().toJson(terms.get()));
    }

    private JsonObject customer(String email) {
        // Walks the backend's accounts for the e-mail and returns the linked customer, or null if
        // no account matches.
        for (JsonElement account : backend.state.getAsJsonArray("accounts")) {
            if (email.equals(account.getAsJsonObject().get("email").getAsString())) {
                return backend.section("customers").getAsJsonObject(account.getAsJsonObject().get("customer").getAsString());
            }
        }
        return null;
    }

    /** A tap; ButterKnife's listener takes one click per main-looper turn. */
    static void click(View view) {
        // Idling first starts a new main-looper turn, so the tap is not dropped after an earlier
        // one; idling afterwards runs what the tap posted.
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Fragment step(RegistrationActivity activity) {
        // The registration steps replace each other in R.id.container; returns null before the
        // first one is attached.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
