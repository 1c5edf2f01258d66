/*
 * Lists the damages recorded for one vehicle side, the DamageSide that newInstance stores under
 * DAMAGE_LOCATION_KEY. initialize reads that side's list from the SessionManager map, passes it to
 * a RecyclerView adapter, and re-reads it whenever the shared live data changes. Tapping a row
 * opens DamageDetailsFragment for that damage. The adapter's add request starts NewDamageActivity
 * for the same side.
 */
package com.obvetix.readyto.ui.fragments.share.rental.damage;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvetix.readyto.R;
import com.obvetix.readyto.NewDamageActivity;
import com.obvetix.readyto.models.Damage;
import com.obvetix.readyto.ui.adapters.DamageParticularAdapter;

import java.util.List;

import unnamed.DamageBaseFragment;
import unnamed.SessionManager;

public class DamageParticularFragment extends DamageBaseFragment {

    public static final String TAG = DamageParticularFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    /**
     * Stays null when SessionManager holds no map. It is replaced on each live-data update, so row
     * positions refer to the list last given to the adapter.
     */
    private List<Damage> damages;
    private Damage.DamageSide damageLocation;

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_damage_particular;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        // Expects the arguments set by newInstance.
        damageLocation = (Damage.DamageSide) getArguments().get("DAMAGE_LOCATION_KEY");
        if (SessionManager.getInstance(context).getDamagesByType() != null) {
            damages = (List) SessionManager.getInstance(context).getDamagesByType().get(damageLocation);
        }
        final DamageParticularAdapter adapter = new DamageParticularAdapter(recyclerView, adapterListener);

        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        adapter.status = damageLocation;
        adapter.setDamages(damages);

        // Re-reads from SessionManager rather than using updatedMap. A null map leaves the last
        // list in place.
        SessionManager.getInstance(context).damagesByTypeLiveData.observe(this, updatedMap -> {
            if (SessionManager.getInstance(context).getDamagesByType() != null) {
                damages = (List) SessionManager.getInstance(context).getDamagesByType().get(damageLocation);
                adapter.setDamages(damages);
            }
        });
    }

    DamageParticularAdapter.Listener adapterListener = new DamageParticularAdapter.Listener() {
        @Override
        public final void onItemSelected(int position) {
            // position indexes the damages list last passed to the adapter.
            Damage damage = damages.get(position);
            showFragment(DamageDetailsFragment.newInstance(damage), DamageDetailsFragment.logTag, true);
        }

        @Override
        public final void onNewDamageRequested() {
            // Passes this screen's side together with the listener's damage type.
            NewDamageActivity.start(getActivity(), damageLocation, listener.getDamageType());
        }
    };

    @Override
    public final String getDefaultTitle() {
        // Reads the side from the arguments again, so a title is available even if initialize has
        // not run. Without arguments or a side, the base title is used.
        if (getArguments() != null) {
            damageLocation = (Damage.DamageSide) getArguments().get("DAMAGE_LOCATION_KEY");
            if (damageLocation != null) {
                return Damage.getSideLabel(getContext(), damageLocation);
            }
        }
        return super.getDefaultTitle();
    }

    /**
     * The side is stored as a Serializable argument, so it is restored along with the fragment's
     * arguments when the fragment is recreated.
     */
    public static DamageParticularFragment newInstance(Damage.DamageSide damageSide) {
        DamageParticularFragment fragment = new DamageParticularFragment();
        Bundle args = new Bundle();
        args.putSerializable("DAMAGE_LOCATION_KEY", damageSide);
        fragment.setArguments(args);
        return fragment;
    }
}
