/*
 * Shows a text field for the price per minute. When the next button is pressed, the text is parsed
 * and returned as a float fragment result under RESULT_VALUE, and the fragment pops itself. Input
 * that is empty or not a number leaves the screen open and sends nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * Lets the owner type the price per minute; the value goes back to the payment step as the
 * fragment result ShareRegistrationPaymentFragment.RESULT_VALUE.
 */
public class RegistrationProcessCountdownValueFragment extends BaseFragment {
    public static final String FRAGMENT_KEY = "RegistrationProcessCountdownValueFragment";

    public static Fragment newInstance(float selectedValue) {
        RegistrationProcessCountdownValueFragment fragment = new RegistrationProcessCountdownValueFragment();
        Bundle bundle = new Bundle();
        bundle.putFloat(ShareRegistrationPaymentFragment.RESULT_VALUE, selectedValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_countdown_value;
    }

    @Override
    protected void initialize(Context context, Bundle savedInstanceState) {
    }

    @Override
    protected void onViewInflated(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        final EditText input = view.findViewById(R.id.value_input);
        // getFloat gives 0 when the key is absent, so a fragment built without newInstance starts
        // with 0.0 in the field.
        float selectedValue = requireArguments().getFloat(ShareRegistrationPaymentFragment.RESULT_VALUE);
        // -1 means nothing was chosen yet: the field starts empty.
        if (selectedValue >= 0) {
            // String.valueOf writes the float with a dot on any locale, so 0.25 shows as 0.25.
            input.setText(String.valueOf(selectedValue));
        }
        view.findViewById(R.id.next).setOnClickListener(v -> {
            // Trimming and turning a comma into a dot let the input " 0,25 " parse as 0.25.
            String text = input.getText().toString().trim().replace(',', '.');
            if (text.isEmpty()) {
                return;
            }
            float value;
            try {
                value = Float.parseFloat(text);
            } catch (NumberFormatException e) {
                return;
            }
            // The request key and the bundle key are both RESULT_VALUE, matching what newInstance
            // stored.
            Bundle result = new Bundle();
            result.putFloat(ShareRegistrationPaymentFragment.RESULT_VALUE, value);
            getParentFragmentManager().setFragmentResult(ShareRegistrationPaymentFragment.RESULT_VALUE, result);
            getParentFragmentManager().popBackStack();
        });
    }
}
