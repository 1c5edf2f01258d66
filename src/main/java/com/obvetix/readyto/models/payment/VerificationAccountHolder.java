package com.obvetix.readyto.models.payment;

import java.util.List;

import unnamed.VerificationTask;

/**
 * Verification checks of the account holder.
 */
public class VerificationAccountHolder {
    public List<VerificationTask> accountHolders;
}
