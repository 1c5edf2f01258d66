package com.obvetix.readyto;

import android.os.Bundle;

import com.obvetix.readyto.ui.fragments.payment.UserPaymentDetailsFragment;
import com.obvetix.readyto.ui.fragments.payment.UserPaymentOverviewFragment;

import unnamed.SessionManager;

/**
 * The driver's payment card. EXTRA_USER_SET_PAYMENT (the user has to set a card first), or no
 * stored card, opens the card form straight away; otherwise the stored card is shown with its edit
 * link.
 */
public class PaymentActivity extends BaseOnTopActivity {

    @Override
    protected final void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setTitle(R.string.payment_title);
        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra("EXTRA_USER_SET_PAYMENT", false)
                    || SessionManager.getInstance(this).getUserInfo().creditCardInfos.isEmpty()) {
                showFragment(UserPaymentDetailsFragment.newInstance(), UserPaymentDetailsFragment.TAG, false);
            } else {
                showFragment(new UserPaymentOverviewFragment(), UserPaymentOverviewFragment.TAG, false);
            }
        }
    }
}
