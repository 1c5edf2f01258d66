/*
 * Fills the name and e-mail fields from the customer that SessionManager holds, and its continue
 * button opens MainActivity and finishes the current activity. When no customer is stored, the
 * fields are left as the layout defines them. The name is built so that a missing first or last
 * name leaves no stray space.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvetix.readyto.MainActivity;
import com.obvetix.readyto.R;
import com.obvetix.readyto.models.Customer;

/**
 * The invited driver's profile as registered: name and e-mail of the signed-in customer. Going on
 * opens the main screen.
 */
public final class UserProfileDriverFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_profile_driver, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // May be null, for example before a customer is stored. In that case the text setup below
        // is skipped, but the continue button is still wired.
        Customer customer = SessionManager.getInstance(view.getContext()).getCustomer();
        if (customer != null) {
            // Each null part becomes empty and trim removes the leftover separator. Example: first
            // "Ann" with a null last name gives "Ann " and then "Ann".
            String name = TextUtils.join(" ", new String[]{
                    customer.firstName != null ? customer.firstName : "",
                    customer.lastName != null ? customer.lastName : ""}).trim();
            ((TextView) view.findViewById(R.id.userProfileName)).setText(name);
            ((TextView) view.findViewById(R.id.userProfileEmail)).setText(customer.email);
        }
        view.findViewById(R.id.userProfileContinue).setOnClickListener(button -> {
            startActivity(new Intent(button.getContext(), MainActivity.class));
            // Finishing the current activity leaves it off the back stack, so back from the main
            // screen does not return to this step.
            requireActivity().finish();
        });
    }
}
