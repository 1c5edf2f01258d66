package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.obvetix.readyto.R;
import com.obvetix.readyto.models.Damage;
import com.obvetix.readyto.models.Damage.DamageSide;

import kotlin.Unit;

/**
 * The share registration's damage step (also opened alone from the share dashboard's damage tile):
 * how many damages each car side has, a side opens the new damage form for it, and continue moves
 * on through the view model's next damage event.
 */
public final class DamageFragment extends BaseShareRegistrationFragment {
    public static final Companion companion = new Companion((byte) 0);
    public static final String TAG = DamageFragment.class.getSimpleName();
    private static final String ARG_STANDALONE = "ARG_STANDALONE";

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_damage_overview;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RegistrationProcessViewModel viewModel = ViewModelProviders.of(requireActivity()).get(RegistrationProcessViewModel.class);
        final boolean isStandalone = getArguments() != null && getArguments().getBoolean(ARG_STANDALONE, false);
        showSide(viewModel, R.id.frontSideCard, R.id.damageCountFront, DamageSide.FRONT, isStandalone);
        showSide(viewModel, R.id.rearSideCard, R.id.damageCountRear, DamageSide.REAR, isStandalone);
        showSide(viewModel, R.id.driverSideCard, R.id.damageCountDriverSide, DamageSide.LEFT_SIDE, isStandalone);
        showSide(viewModel, R.id.passengerSideCard, R.id.damageCountPassengerSide, DamageSide.RIGHT_SIDE, isStandalone);
        showSide(viewModel, R.id.roofCard, R.id.damageCountRoof, DamageSide.ROOF, isStandalone);
        showSide(viewModel, R.id.insideCard, R.id.damageCountInside, DamageSide.INTERIOR, isStandalone);
        findCachedView(R.id.buttonContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                viewModel.nextDamageEvent.setValue(Unit.INSTANCE);
            }
        });
    }

    /**
     * Counts the side's damages in the view model's list and lets its card open the new damage form.
     */
    private void showSide(RegistrationProcessViewModel viewModel, int cardId, int countId, final DamageSide side, final boolean isStandalone) {
        int count = 0;
        for (Damage damage : viewModel.damagesListAll) {
            if (damage.side == side) {
                count++;
            }
        }
        ((TextView) findCachedView(countId)).setText(String.valueOf(count));
        findCachedView(cardId).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                showFragment(ShareRegistrationNewDamageFragment.Companion.newInstance(side, isStandalone), ShareRegistrationNewDamageFragment.Companion.getTAG(), true);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        /**
         * isStandalone: opened from the share dashboard rather than inside the registration steps.
         */
        public static DamageFragment newInstance(boolean isStandalone) {
            DamageFragment fragment = new DamageFragment();
            Bundle args = new Bundle();
            args.putBoolean(ARG_STANDALONE, isStandalone);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
