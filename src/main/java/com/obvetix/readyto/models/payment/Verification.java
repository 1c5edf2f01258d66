package com.obvetix.readyto.models.payment;

import java.util.List;

/**
 * The owner's verification checks: those of the account holder and those of each bank account.
 */
public class Verification {
    public VerificationAccountHolder accountHolder;
    public List<VerificationBankAccount> bankAccounts;
}
