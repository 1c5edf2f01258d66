/*
 * Seeds the SessionManager singleton with empty damage lists, opens NewDamageActivity with a side
 * and a phase as intent extras, picks the second type and types a comment, saves, and then reads
 * the saved Damage back out of the session. The session lists have to exist before the activity is
 * built, because the checks read index 0 of the damage list and the size of the FRONT entry after
 * a single save.
 */
package com.obvetix.readyto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.obvetix.readyto.models.Damage;
import com.obvetix.readyto.ui.fragments.share.rental.damage.DamageSavedSuccessfullyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SessionManager;

/** The form opens with its default type chosen; a damage reported on it lands in the session's damage lists and the saved page shows. */
@RunWith(RobolectricTestRunner.class)
public class NewDamageActivityTest {

    @Test
    public void reportedDamageIsKeptWithTypeSideAndComment() {
        // This runs before any click because the debounce flag is static, and the first click here
        // is the type choice, which a stale flag would drop.
        SignedIn.clicksEnabled();
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        // The lists are seeded empty so the save appends to known lists: after one save the damage
        // is at index 0 and the FRONT list holds exactly 1 entry.
        session.damagesLiveData.setValue(new ArrayList<>());
        Map<Damage.DamageSide, List<Damage>> bySide = new HashMap<>();
        bySide.put(Damage.DamageSide.FRONT, new ArrayList<>());
        session.damagesByTypeLiveData.setValue(bySide);

        // The extras give the side and the phase that the form stamps on the new damage, and the
        // checks below expect FRONT and RENTAL_START back unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDamageActivity.class)
                .putExtra("DAMAGE_LOCATION_KEY", Damage.DamageSide.FRONT)
                .putExtra("REPORTING_PHASE", Damage.DamagePhase.RENTAL_START);
        NewDamageActivity activity = Robolectric.buildActivity(NewDamageActivity.class, intent).setup().get();

        assertEquals(R.drawable.ic_radio_checked, radio(activity, R.id.damageTypeFirst)); // the default type shows as chosen
        activity.findViewById(R.id.damageTypeSecond).performClick();
        ShadowLooper.idleMainLooper(); // the bindings' click debounce re-arms on the main looper
        ((EditText) activity.findViewById(R.id.commentET)).setText("dent in the bumper");
        activity.findViewById(R.id.addNewDamageBottomButton).performClick();
        ShadowLooper.idleMainLooper();

        Damage damage = session.damagesLiveData.getValue().get(0);
        // The second type row is the one clicked above, so this check pins that row to
        // DAMAGE_DENT.
        assertEquals(Damage.DamageType.DAMAGE_DENT, damage.damageType);
        assertEquals(Damage.DamageSide.FRONT, damage.side);
        assertEquals(Damage.DamagePhase.RENTAL_START, damage.phase);
        assertEquals("dent in the bumper", damage.note);
        assertEquals(1, session.damagesByTypeLiveData.getValue().get(Damage.DamageSide.FRONT).size());
        // Saving puts the success page into the activity's own fragment manager, where it is
        // looked up by its tag.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(DamageSavedSuccessfullyFragment.TAG));
    }

    /**
     * Gets the resource that a row's radio icon was created from: index 2 of getCompoundDrawables
     * is the end-side drawable, where the rows show their chosen state.
     */
    private static int radio(NewDamageActivity activity, int id) {
        return Shadows.shadowOf(((TextView) activity.findViewById(id)).getCompoundDrawables()[2]).getCreatedFromResId();
    }
}
