/*
 * Opens the module's ObjectBox store inside the Robolectric application and checks two round
 * trips: a pin with a nested position, and a cancelation policy. Each is written and then read
 * back. Every box comes from the static ObjectBox.get, so ObjectBox.init must run first, and the
 * store is closed again at the end.
 */
package com.ibm.cio.be.daimler.readyTo.general;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ibm.cio.be.daimler.readyTo.general.database.ObjectBox;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.LocationToPinModel;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.CancelationPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

/** The module's ObjectBox store opens with MyObjectBox's model and keeps pins with their relations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObjectBoxStoreTest {

    @Test
    public void pinsArePutWithTheirPositionAndFoundById() {
        ObjectBox.init(RuntimeEnvironment.getApplication());
        Box<PinModel> box = ObjectBox.get().boxFor(PinModel.class);
        PinModel pin = new PinModel();
        pin.setId("p1");
        // The position is a separate LocationToPinModel object. Reading its latitude back below
        // shows that the pin's relation was stored along with the pin.
        pin.setPositionValue(new LocationToPinModel(48.7, 9.1));
        box.put(pin);

        // The query matches on the string id through the generated PinModel_ property, and
        // CASE_SENSITIVE means "P1" would not match. If nothing matches, findFirst returns null
        // and the next line fails.
        PinModel found = box.query().equal(PinModel_.id, "p1", QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst();
        assertEquals(48.7, found.getPositionValue().getLat(), 1e-9);
        // Expects exactly one pin, so the box must hold no other pin when this test starts.
        assertEquals(1, box.count());

        // a refund never set is still unset when the policy is read back
        Box<CancelationPolicy> policies = ObjectBox.get().boxFor(CancelationPolicy.class);
        CancelationPolicy policy = new CancelationPolicy();
        policy.setTimeBeforeRent(CancelationPolicy.HOUR);
        // put returns the id that ObjectBox gave the new policy, and that id is used to read the
        // policy back.
        long id = policies.put(policy);
        assertEquals(CancelationPolicy.HOUR, policies.get(id).getTimeBeforeRent());
        assertEquals("", policies.get(id).getRefundPercentageString());
        // The store is closed so it does not stay open for later tests in the same JVM.
        ObjectBox.get().close();
    }
}
