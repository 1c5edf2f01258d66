package com.obvetix.readyto.models.payment;

import java.util.List;

import unnamed.VerificationTask;

/**
 * Verification checks of one bank account.
 */
public class VerificationBankAccount {
    public List<VerificationTask> accounts;
}
