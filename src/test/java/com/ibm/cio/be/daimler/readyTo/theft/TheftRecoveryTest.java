/*
 * Drives the theft module under Robolectric against a local backend that is started before each
 * test and finished after it. Each test signs in through ModuleHost, and startCase then opens the
 * geofence overview, taps its theft button and builds the recovery wizard from the intent that tap
 * launched, returning once the first-step fragment is attached. The tests then tap the wizard's
 * buttons and check fragment tags, the backend's stored report for theft-1, or the counters that
 * ModuleHost.unreachable returns for blocked endpoints. DataStorage.theftRecoveryResponse is a
 * static that the wizard fills once it loads a report, so some tests null it and rebuild the
 * wizard from the same intent.
 */
package com.ibm.cio.be.daimler.readyTo.theft;

import static com.ibm.cio.be.daimler.readyTo.ModuleHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ibm.cio.be.daimler.readyTo.ModuleHost;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.fragment.CustomAlertDialogFragment;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;
import com.ibm.cio.be.daimler.readyTo.theft.activity.geofence.overview.GeoFenceOverviewActivity;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.TheftRecoveryActivity;

import backend.Backend;
import daimler.readyto.ibm.framework.FrameworkInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A theft case started from the geofence screen opens the recovery wizard, which records the police call and moves on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TheftRecoveryTest {

    /**
     * Created fresh in startBackend and handed to ModuleHost.finish afterwards; the tests read its
     * request log and its theftReports section.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        ModuleHost.finish(backend);
    }

    /** The geofence screen's main button starts a case; the wizard opens on its first step. */
    private TheftRecoveryActivity startCase(Application app) throws Exception {
        // ModuleHost.startService returns the intent for the theft module's overview screen.
        // Building the activity with it and calling setup runs the activity through create, start
        // and resume.
        Intent started = ModuleHost.startService(app, FrameworkInterface.Modules.theft, GeoFenceOverviewActivity.class);
        GeoFenceOverviewActivity overview = Robolectric.buildActivity(GeoFenceOverviewActivity.class, started).setup().get();
        // The theft button is tapped only after the overview's request for the last theft position
        // shows up in the backend's request log.
        waitFor(() -> backend.requests().contains("GET /ibm/api/v1/lastpositiontheft/return"));

        overview.findViewById(R.id.theftBtn).performClick();
        // Robolectric does not really start a launched activity; it only records the intent on the
        // application's shadow. The intent is therefore peeked at until it appears, then taken off
        // the queue and built by hand below.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent recovery = shadowOf(app).getNextStartedActivity();
        assertEquals(TheftRecoveryActivity.class.getName(), recovery.getComponent().getClassName());

        // The wizard is built from the very intent the overview launched, so it gets whatever
        // extras the overview put into it.
        TheftRecoveryActivity wizard = Robolectric.buildActivity(TheftRecoveryActivity.class, recovery).setup().get();
        // Callers tap the wizard's buttons right after this returns, so the first-step fragment
        // must already be attached.
        waitFor(() -> wizard.getSupportFragmentManager().findFragmentByTag("TheftFirstStep") != null);
        return wizard;
    }

    @Test
    public void caseStartsAndPoliceCallMovesToStepTwo() throws Exception {
        Application app = ModuleHost.signIn(backend);
        TheftRecoveryActivity wizard = startCase(app);
        // The wizard's first step reuses the theftBtn id; this tap is the police-call step.
        wizard.findViewById(R.id.theftBtn).performClick();
        waitFor(() -> wizard.getSupportFragmentManager().findFragmentByTag("TheftSecondStep") != null);

        assertNotNull(wizard.getSupportFragmentManager().findFragmentByTag("TheftSecondStep"));
        // The backend keeps reports as JSON objects keyed by id, and theft-1 is the case opened
        // through startCase. The tap must have set its status to ContactedPolice.
        assertEquals("ContactedPolice", backend.section("theftReports").getAsJsonObject("theft-1").get("status").getAsString());
    }

    /** Opened again with the server out of reach, the wizard has no report: its button waits, and cancel goes by the profile's case. */
    @Test
    public void withoutALoadedReportTheButtonWaitsAndCancelUsesTheProfilesCase() throws Exception {
        Application app = ModuleHost.signIn(backend);
        // Only the first wizard's intent is kept; the second wizard below is built from it.
        Intent recovery = startCase(app).getIntent();
        DataStorage.theftRecoveryResponse = null; // a new process: only the profile is known
        // From here on the cancel endpoint of theft-1 cannot be reached. The returned counter goes
        // up with each attempt to call it.
        java.util.concurrent.atomic.AtomicInteger cancels = ModuleHost.unreachable("/ibm/api/v1/theftrecovery/reports/theft-1/cancel");
        TheftRecoveryActivity wizard = Robolectric.buildActivity(TheftRecoveryActivity.class, recovery).setup().get();
        wizard.findViewById(R.id.theftBtn).performClick();
        wizard.findViewById(R.id.actionBarLeftBackBtn).performClick();
        // The cancel confirmation has no tag, so cancelQuestion finds it by its message text.
        waitFor(() -> cancelQuestion(wizard) != null);
        // rightText is the dialog's confirming button.
        cancelQuestion(wizard).getView().findViewById(R.id.rightText).performClick();
        waitFor(() -> cancels.get() > 0);
        // Exactly one cancel call is expected. waitFor already gives way at the first call, so a
        // retry or a second send would make this assertion fail.
        assertEquals(1, cancels.get());
    }

    /** A found car that the server can't be told of ends the loader. */
    @Test
    public void anUnsentCarFoundEndsTheLoader() throws Exception {
        Application app = ModuleHost.signIn(backend);
        Intent recovery = startCase(app).getIntent();
        // The stored status is changed before the second wizard loads, so the report it fetches
        // says the car was discovered.
        backend.section("theftReports").getAsJsonObject("theft-1").addProperty("status", "DiscoveredCar");
        DataStorage.theftRecoveryResponse = null;
        TheftRecoveryActivity wizard = Robolectric.buildActivity(TheftRecoveryActivity.class, recovery).setup().get();
        // Unlike the cancel test, the report is allowed to load first, so the tap below acts on a
        // loaded report.
        waitFor(() -> DataStorage.theftRecoveryResponse != null);
        // The endpoint is blocked only after the load, so only the send that the tap triggers
        // fails.
        java.util.concurrent.atomic.AtomicInteger found = ModuleHost.unreachable("/ibm/api/v1/theftrecovery/reports/theft-1/carRetrievedByUser");
        wizard.findViewById(R.id.theftBtn).performClick();
        // Both parts must hold: the request was attempted and the loader was hidden afterwards. A
        // loader that stayed visible after the failure would make this wait run out.
        waitFor(() -> found.get() > 0 && wizard.findViewById(R.id.loaderView).getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.GONE, wizard.findViewById(R.id.loaderView).getVisibility());
    }

    /**
     * Scans every attached fragment for a CustomAlertDialogFragment whose text view shows the
     * cancel message. It returns null while no such fragment is attached, and the wait above
     * relies on that null.
     */
    private static androidx.fragment.app.Fragment cancelQuestion(TheftRecoveryActivity wizard) {
        String question = wizard.getString(R.string.theft_cancel_message);
        return wizard.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CustomAlertDialogFragment
                && question.contentEquals(((android.widget.TextView) f.getView().findViewById(R.id.text)).getText())).findFirst().orElse(null);
    }

    /** The police report is fetched into the app's documents and opened as a PDF through the FileProvider. */
    @Test
    public void policeReportOpensAsPdf() throws Exception {
        Application app = ModuleHost.signIn(backend);
        // Granted before the wizard is built; the report is then looked for under the external
        // documents directory.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TheftRecoveryActivity wizard = startCase(app);

        wizard.findViewById(R.id.download_police).performClick();
        // The viewer intent is started from the wizard itself, so it is read from the wizard's
        // shadow and not from the application's.
        waitFor(() -> shadowOf(wizard).peekNextStartedActivity() != null);

        Intent viewer = shadowOf(wizard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        java.io.File report = new java.io.File(wizard.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "theftreport_police.pdf");
        // The saved file must begin with the PDF signature %PDF, so an empty file or a body that
        // is not a PDF fails the test.
        assertTrue(new String(java.nio.file.Files.readAllBytes(report.toPath())).startsWith("%PDF"));
    }
}
