package com.obvetix.readyto;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.obvetix.readyto.models.DropReservation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import unnamed.SessionManager;

/** J60: the drop screen lists the owner's TANs and a new one is generated on the backend. */
@RunWith(RobolectricTestRunner.class)
public class DropActivityTest {
    private Backend backend;

    static {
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
    }

    @Test
    public void generatesATanThatTheBackendKeepsAndTheListShows() {
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        DropActivity activity = Robolectric.buildActivity(DropActivity.class).setup().get();
        SignedIn.await(() -> session.dropReservationsLiveData.getValue() != null);

        RecyclerView list = activity.findViewById(R.id.drop_list_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.generateNewTan).performClick();
        SignedIn.await(() -> session.dropReservationsLiveData.getValue().size() == 1);

        DropReservation reservation = session.dropReservationsLiveData.getValue().get(0);
        JsonObject stored = backend.state.getAsJsonObject("tans")
                .getAsJsonArray("11111111-1111-1111-1111-111111111111").get(0).getAsJsonObject();
        assertEquals(stored.get("tan").getAsString(), reservation.reference);
        assertEquals(DropReservation.DropReservationStatus.ACTIVE, reservation.status);
    }
}
