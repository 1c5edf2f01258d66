package com.obvetix.readyto;

import android.os.Bundle;

import com.obvetix.readyto.ui.fragments.payment.UserPaymentDetailsFragment;
import com.obvetix.readyto.ui.fragments.payment.UserPaymentOverviewFragment;

/**
 * The driver's payment card. EXTRA_USER_SET_PAYMENT opens the card form straight away (the user
 * has to set a card first); otherwise the stored card is shown with its edit link.
 */
public class PaymentActivity extends BaseOnTopActivity {

    @Override
    protected final void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setTitle(R.string.payment_title);
        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra("EXTRA_USER_SET_PAYMENT", false)) {
                showFragment(UserPaymentDetailsFragment.newInstance(), UserPaymentDetailsFragment.TAG, false);
            } else {
                showFragment(new UserPaymentOverviewFragment(), UserPaymentOverviewFragment.TAG, false);
            }
        }
    }
}
