/*
 * Holds an owner's payment account status, bank accounts and verification checks. Status starts as
 * UNKNOWN and the account list starts empty, so neither begins null.
 */
package com.obvetix.readyto.models.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment data of a vehicle owner.
 */
public class OwnerInfo {
    public enum AccountStatus {
        ACTIVE, AWAITING, INACTIVE, CLOSED, SUSPENDED, UNKNOWN
    }

    public AccountStatus status = AccountStatus.UNKNOWN;
    public List<OwnerInfoBankAccountDetails> bankAccounts = new ArrayList<>();
    public Verification verification;
}
