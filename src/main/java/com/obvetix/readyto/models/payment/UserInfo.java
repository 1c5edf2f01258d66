/*
 * Holds the user's payment flags and stored cards. The card list starts empty rather than null.
 */
package com.obvetix.readyto.models.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment state of the signed-in user.
 */
public class UserInfo {
    public boolean paymentEnabled;
    public boolean paymentRequired;
    public boolean inPaymentGroup;
    public List<CreditCardInfo> creditCardInfos = new ArrayList<>();
}
