/*
 * Abstract base for damage-reporting fragments that take their host context as
 * DamageFragmentCallback on attach and release it on detach.
 */
package unnamed;

import android.content.Context;

import com.obvetix.readyto.models.Damage;

public abstract class DamageBaseFragment extends BaseFragment {
    public DamageFragmentCallback listener;

    public interface DamageFragmentCallback {
        void onFinishDamage();

        void onCancelDamage();

        Damage.DamagePhase getDamageType();

        String getDamageDescription();

        String getRentalId();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the context does not implement the interface, listener stays null, so callers have to
        // check it before use.
        if (context instanceof DamageFragmentCallback) {
            listener = (DamageFragmentCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

}
