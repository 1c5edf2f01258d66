/*
 * Shows a NumberPicker for the price per minute in whole hundredths. The choice is returned as a
 * float fragment result through the parent fragment manager, and the fragment then pops itself off
 * the back stack. The starting value arrives in the arguments under the same key that the result
 * uses.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

/**
 * Lets the owner pick the price per minute in cents (0.00 to 1.00); the value goes back to the
 * payment step as the fragment result ShareRegistrationPaymentFragment.RESULT_VALUE.
 */
public class RegistrationProcessCountdownChooseFragment extends BaseFragment {
    public static final String FRAGMENT_KEY = "RegistrationProcessCountdownChooseFragment";

    public static Fragment newInstance(float selectedValue) {
        RegistrationProcessCountdownChooseFragment fragment = new RegistrationProcessCountdownChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putFloat(ShareRegistrationPaymentFragment.RESULT_VALUE, selectedValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_countdown_choose;
    }

    @Override
    protected void initialize(Context context, Bundle savedInstanceState) {
    }

    @Override
    protected void onViewInflated(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        final NumberPicker picker = view.findViewById(R.id.number_picker);
        picker.setMinValue(0);
        picker.setMaxValue(100);
        // The stored value is scaled to hundredths and rounded, so 0.35 becomes 35; a negative
        // value such as -1 would give -100 and is raised to 0.
        picker.setValue(Math.max(0, Math.round(requireArguments().getFloat(ShareRegistrationPaymentFragment.RESULT_VALUE) * 100)));
        view.findViewById(R.id.next).setOnClickListener(v -> {
            Bundle result = new Bundle();
            // The value is scaled back, so 35 returns 0.35. It is published with RESULT_VALUE as
            // both the request key and the bundle key before the screen is popped.
            result.putFloat(ShareRegistrationPaymentFragment.RESULT_VALUE, picker.getValue() / 100F);
            getParentFragmentManager().setFragmentResult(ShareRegistrationPaymentFragment.RESULT_VALUE, result);
            getParentFragmentManager().popBackStack();
        });
    }
}
