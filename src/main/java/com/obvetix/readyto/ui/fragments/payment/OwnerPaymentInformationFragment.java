/*
 * Shows an owner payment information layout whose only behaviour is a link that opens the owner
 * payment details URL from the stored app config. initialize does nothing because the layout needs
 * no setup.
 */
package com.obvetix.readyto.ui.fragments.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;

import unnamed.AppConfig;
import unnamed.BaseFragment;
import unnamed.PreferencesManager;

public class OwnerPaymentInformationFragment extends BaseFragment {
    public static final String TAG = "OwnerPaymentInformationFragment";

    @OnClick(R.id.withdrawal_information_link)
    protected void onOwnerPaymentLinkClicked(View view) {
        AppConfig config = PreferencesManager.getInstance(view.getContext()).getConfig();
        // If no config is stored yet, the tap is silently ignored.
        if (config != null) {
            Utils.openUrl(view.getContext(), config.paymentOwnerDetailsUrl);
        }
    }

    @Override // unnamed.BaseFragment
    public final int getLayoutRes() {
        return R.layout.fragment_owner_payment_information;
    }

    @Override // unnamed.BaseFragment
    public final void initialize(Context context, Bundle bundle) {
    }
}
