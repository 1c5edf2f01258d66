/*
 * Handles the customer fetch that starts when terms and conditions arrive. A fetched customer is
 * stored in the session, and on success or failure progress is hidden and the terms list goes on
 * to the language check.
 */
package com.obvetix.readyto;

import android.content.Context;

import com.obvetix.readyto.models.Customer;

import java.util.List;

import unnamed.Callback2;
import unnamed.SessionManager;
import unnamed.AcceptedTermsDto;

public final class CustomerFetchCallback implements Callback2<Customer> {
    final DriverRegistrationActivity activity;
    final Context context;
    final List<? extends AcceptedTermsDto> response;

    CustomerFetchCallback(DriverRegistrationActivity activity, Context context, List<? extends AcceptedTermsDto> response) {
        this.activity = activity;
        this.context = context;
        this.response = response;
    }

    @Override
    public final void onSuccess(Customer customer) {
        SessionManager.getInstance(context).setCustomer(customer);
        activity.getDriverRegistrationProcessViewModel().showProgress(false);
        activity.checkLanguage(response);
    }

    @Override
    public final void onFailure(Throwable t) {
        // On failure, checkLanguage still reads the customer from the session, so it works with
        // whatever customer was stored earlier.
        activity.getDriverRegistrationProcessViewModel().showProgress(false);
        activity.checkLanguage(response);
    }
}
