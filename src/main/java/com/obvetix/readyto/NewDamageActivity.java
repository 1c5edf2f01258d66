/*
 * Shows the form for reporting damage on one side of a vehicle in a given phase. When the form
 * reports success, it switches to a confirmation fragment. start packs the side and phase into
 * intent extras, and initContent reads them back under the same keys, so the keys must match in
 * both places.
 */
package com.obvetix.readyto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obvetix.readyto.models.Damage;
import com.obvetix.readyto.ui.fragments.share.rental.damage.DamageNewFragment;
import com.obvetix.readyto.ui.fragments.share.rental.damage.DamageSavedSuccessfullyFragment;

public class NewDamageActivity extends BaseOnTopActivity implements DamageNewFragment.DamageAddedListener {

    @Override
    protected final void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        // Missing extras cast to null and reach the fragment as null.
        showFragment(DamageNewFragment.newInstance((Damage.DamageSide) getIntent().getSerializableExtra("DAMAGE_LOCATION_KEY"),
                (Damage.DamagePhase) getIntent().getSerializableExtra("REPORTING_PHASE")),
                DamageNewFragment.logTag,
                false);
    }

    public static void start(Context context, Damage.DamageSide side, Damage.DamagePhase phase) {
        // A null context makes start return silently without launching anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NewDamageActivity.class);
        intent.putExtra("DAMAGE_LOCATION_KEY", side);
        intent.putExtra("REPORTING_PHASE", phase);
        context.startActivity(intent);
    }

    @Override
    protected final Integer getHomeIndicatorRes() {
        return R.drawable.ic_close_primary;
    }

    @Override
    public final void onDamageAdded() {
        // The up indicator is hidden once the damage is saved, so the confirmation screen offers
        // no way back to the form from the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        showFragment(DamageSavedSuccessfullyFragment.newInstance(), DamageSavedSuccessfullyFragment.TAG, false);
    }
}
