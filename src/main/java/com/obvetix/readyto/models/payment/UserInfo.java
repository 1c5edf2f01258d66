package com.obvetix.readyto.models.payment;

/**
 * Payment state of the signed-in user.
 */
public class UserInfo {
    public boolean paymentEnabled;
    public boolean paymentRequired;
    public boolean inPaymentGroup;
}
