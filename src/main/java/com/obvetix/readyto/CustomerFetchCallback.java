package com.obvetix.readyto;

import android.content.Context;

import com.obvetix.readyto.models.Customer;

import java.util.List;

import unnamed.ServerResponse;
import unnamed.SessionManager;
import unnamed.TermsDto;

/**
 * Passes the terms on to the language check once the customer has been refreshed.
 */
public final class CustomerFetchCallback implements ServerResponse<Customer> {
    final DriverRegistrationActivity activity;
    final Context context;
    final List<? extends TermsDto> response;

    CustomerFetchCallback(DriverRegistrationActivity activity, Context context, List<? extends TermsDto> response) {
        this.activity = activity;
        this.context = context;
        this.response = response;
    }

    @Override
    public final void onResponse(Customer customer) {
        // Stored before the check because checkLanguage reads the customer from the session.
        SessionManager.getInstance(context).setCustomer(customer);
        activity.getDriverRegistrationProcessViewModel().showProgress(false);
        activity.checkLanguage(response);
    }

    @Override
    public final void onError(Throwable t) {
    }
}
