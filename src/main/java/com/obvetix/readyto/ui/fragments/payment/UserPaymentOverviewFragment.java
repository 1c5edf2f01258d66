/*
 * Shows the masked number of the user's first payment card, fetched through PaymentClient when the
 * fragment initializes, with a progress indicator while the request runs. Errors appear in a
 * message dialog only while the fragment is attached. The edit link opens
 * UserPaymentDetailsFragment, which chooses its mode from the session's stored cards.
 */
package com.obvetix.readyto.ui.fragments.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.models.payment.UserInfo;
import com.obvetix.readyto.ui.dialogs.MessageDialog;

import unnamed.BaseFragment;
import unnamed.Callback2;
import unnamed.PaymentClient;

@Deprecated
public class UserPaymentOverviewFragment extends BaseFragment {
    public static final String TAG = "UserPaymentOverviewFragment";
    @BindView(R.id.cardNumber)
    protected TextView cardNumber;
    private UserInfo userInfo;

    @Override // unnamed.BaseFragment
    public final int getLayoutRes() {
        return R.layout.fragment_payment_overview;
    }

    @Override // unnamed.BaseFragment
    public final void initialize(Context context, Bundle bundle) {
        // Both callbacks below hide the progress indicator again.
        super.setProgressVisible(true);
        PaymentClient.fetchUserInfo(context, this.requestId, new Callback2<UserInfo>() {
            @Override // unnamed.Callback2
            public final void onSuccess(UserInfo userInfo) {
                UserInfo loadedInfo = userInfo;
                UserPaymentOverviewFragment.this.setProgressVisible(false);
                UserPaymentOverviewFragment.this.userInfo = loadedInfo;
                // Requires at least one card, since get(0) on an empty list throws. The value is
                // shown after the mask, so '1234' appears as '**** **** **** 1234'.
                UserPaymentOverviewFragment.this.cardNumber.setText(String.format("**** **** **** %s", UserPaymentOverviewFragment.this.userInfo.creditCardInfos.get(0).cardNumber));
            }

            @Override // unnamed.Callback2
            public final void onFailure(Throwable error) {
                UserPaymentOverviewFragment.this.setProgressVisible(false);
                // The dialog needs the child fragment manager, so it is shown only while the
                // fragment is attached.
                if (UserPaymentOverviewFragment.this.isAdded()) {
                    MessageDialog.showMessage(UserPaymentOverviewFragment.this.getChildFragmentManager(), error.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.editTextView)
    protected void onEditClicked(View view) {
        // newInstance passes false for new-card input, so the details screen shows the stored card
        // if there is one.
        showFragment(UserPaymentDetailsFragment.newInstance(), UserPaymentDetailsFragment.TAG, true);
    }
}
