package com.ibm.cio.be.daimler.readyTo.park;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.ibm.cio.be.daimler.readyTo.general.database.ObjectBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** J74: the park map screen comes up with its map fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParkMapTest {

    @Test
    public void parkMapShows() {
        ObjectBox.init(RuntimeEnvironment.getApplication());
        ActivityController<DaimlerMapsActivity> c = Robolectric.buildActivity(DaimlerMapsActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertNotNull(c.get().getSupportFragmentManager().findFragmentByTag("id:0"));
    }
}
