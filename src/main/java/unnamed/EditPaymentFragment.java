/*
 * On inflate, the first bank account of the session's owner info fills the two fields. Next writes
 * the trimmed input into that account object and sends it through PaymentClient. On success the
 * owner info is stored in the session again and the back stack is popped; on failure the error
 * message is shown in a dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.obvetix.readyto.models.payment.OwnerInfo;
import com.obvetix.readyto.models.payment.OwnerInfoBankAccountDetails;
import com.obvetix.readyto.ui.dialogs.MessageDialog;

/**
 * Edits holder name and IBAN of the owner's payout account held in SessionManager; a saved change
 * is published again and the previous screen comes back.
 */
public class EditPaymentFragment extends BaseFragment {
    public static final String FRAGMENT_KEY = "EditPaymentFragment";

    public static Fragment newInstance() {
        return new EditPaymentFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_edit_payment;
    }

    @Override
    protected void initialize(Context context, Bundle savedInstanceState) {
    }

    @Override
    protected void onViewInflated(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        final OwnerInfo ownerInfo = SessionManager.getInstance(view.getContext()).getOwnerInfo();
        // Only the first account is edited, and an empty list throws IndexOutOfBoundsException
        // here.
        final OwnerInfoBankAccountDetails details = ownerInfo.bankAccounts.get(0);
        final EditText name = view.findViewById(R.id.name_holder_input);
        final EditText iban = view.findViewById(R.id.iban_holder_input);
        name.setText(details.getHolderName());
        iban.setText(details.iban);
        view.findViewById(R.id.next).setOnClickListener(v -> {
            // details is an element of ownerInfo.bankAccounts, so these edits are part of the
            // ownerInfo object that setOwnerInfo stores after a successful request.
            details.setHolderName(name.getText().toString().trim());
            details.setIban(iban.getText().toString().trim());
            showProgress();
            PaymentClient.updateBankAccountHolder(v.getContext(), details, requestId, new Callback2<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    hideProgress();
                    SessionManager.getInstance(v.getContext()).setOwnerInfo(ownerInfo);
                    // Returns to the screen that opened this one only once the server has accepted
                    // the change.
                    getParentFragmentManager().popBackStack();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    hideProgress();
                    MessageDialog.showMessage(getChildFragmentManager(), throwable.getMessage());
                }
            });
        });
    }
}
