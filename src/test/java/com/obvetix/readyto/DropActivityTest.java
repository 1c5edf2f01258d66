/*
 * Tests the drop screen against a local backend, signed in as the owner before each test. The
 * first test builds DropActivity, waits for the session's drop-reservations LiveData, lays out the
 * list and taps the generate button, then compares the new reservation with the TAN that the
 * backend stored under the owner's id. The second test seeds one active TAN, edits its note and
 * leaves with back, then deletes the TAN through the list fragment's update_dialog and waits for
 * the backend to mark it REVOKED. stop clears the LiveData, so a later test does not see old
 * reservations.
 */
package com.obvetix.readyto;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvetix.readyto.models.DropReservation;
import com.obvetix.readyto.ui.fragments.drop.DropListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import unnamed.SessionManager;

/** The drop screen lists the owner's TANs and a new one is generated on the backend. */
@RunWith(RobolectricTestRunner.class)
public class DropActivityTest {
    private Backend backend;

    static {
        // Set for the same reason as in DashboardJobsTest, so that Retrofit answers on the main
        // looper.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        SignedIn.as("owner@example.com", "Owner123!");
    }

    @After
    public void stop() {
        backend.stop();
        SignedIn.out();
        // The LiveData is cleared so that the next test's wait for a non-null value does not pass
        // on old data.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).dropReservationsLiveData.setValue(null);
    }

    @Test
    public void generatesATanThatTheBackendKeepsAndTheListShows() {
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        DropActivity activity = Robolectric.buildActivity(DropActivity.class).setup().get();
        SignedIn.await(() -> session.dropReservationsLiveData.getValue() != null);

        RecyclerView list = activity.findViewById(R.id.drop_list_rv);
        // RecyclerView binds view holders only during a layout pass, so the list is measured and
        // laid out at 1080 by 1920 before its rows are looked up.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 0 holds the row with generateNewTan; the reservations start at position 1,
        // which is where row looks.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.generateNewTan).performClick();
        SignedIn.await(() -> session.dropReservationsLiveData.getValue().size() == 1);

        DropReservation reservation = session.dropReservationsLiveData.getValue().get(0);
        // The backend stores TANs as an array keyed by the owner's id, and the new one is the
        // first entry.
        JsonObject stored = backend.state.getAsJsonObject("tans")
                .getAsJsonArray("11111111-1111-1111-1111-111111111111").get(0).getAsJsonObject();
        assertEquals(stored.get("tan").getAsString(), reservation.reference);
        assertEquals(DropReservation.DropReservationStatus.ACTIVE, reservation.status);
    }

    @Test
    public void noteOfAnEditedTanIsSavedOnLeavingAndTheTanCanBeRevoked() {
        JsonObject tan = new JsonObject();
        tan.addProperty("tan", "123456");
        tan.addProperty("state", "ACTIVE");
        tan.addProperty("created", "2026-01-01T08:00:00Z");
        tan.addProperty("updated", "2026-01-01T08:00:00Z");
        tan.add("orders", new JsonArray());
        JsonArray tans = new JsonArray();
        tans.add(tan);
        // Puts this single TAN under the owner's id. The same JsonObject is read later, so the
        // backend's edits to it show up in tan.
        backend.section("tans").add("11111111-1111-1111-1111-111111111111", tans);
        DropActivity activity = Robolectric.buildActivity(DropActivity.class).setup().get();
        SignedIn.await(() -> row(activity) != null);

        row(activity).findViewById(R.id.btnEdit).performClick();
        SignedIn.await(() -> activity.findViewById(R.id.note_input_et) != null);
        ((EditText) activity.findViewById(R.id.note_input_et)).setText("leave it at the back door");
        // Leaving the edit screen with back is what sends the note, and the wait then checks tan
        // for a comment.
        activity.onBackPressed();
        SignedIn.await(() -> tan.has("comment") && row(activity) != null);
        assertEquals("leave it at the back door", tan.get("comment").getAsString());

        ShadowLooper.idleMainLooper(); // the bindings' click debounce re-arms on the main looper
        row(activity).findViewById(R.id.btnDelete).performClick();
        Fragment list = activity.getSupportFragmentManager().findFragmentByTag(DropListFragment.TAG);
        SignedIn.await(() -> list.getChildFragmentManager().findFragmentByTag("update_dialog") != null);
        ((DialogFragment) list.getChildFragmentManager().findFragmentByTag("update_dialog")).getDialog()
                .findViewById(R.id.dialog_button_1).performClick();
        SignedIn.await(() -> "REVOKED".equals(tan.get("state").getAsString()));
    }

    /** The first reservation's row, once the list shows it. */
    private static View row(DropActivity activity) {
        RecyclerView list = activity.findViewById(R.id.drop_list_rv);
        // The list view does not exist until the fragment has inflated it, so null is returned
        // while waiting.
        if (list == null) {
            return null;
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
        // Returns null until position 1 is bound, which keeps the waits in the tests polling.
        return holder == null ? null : holder.itemView;
    }
}
