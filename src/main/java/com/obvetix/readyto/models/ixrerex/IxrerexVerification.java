/*
 * Holds the customer's verification state, the date until which verification is blocked, and the
 * document rejection reason. The getters expose only the first two.
 */
package com.obvetix.readyto.models.ixrerex;

import java.util.Date;

import unnamed.DocumentRejectionReason;
import unnamed.VerificationStatus;

/**
 * The customer's identity verification as the registration screens read it.
 */
public class IxrerexVerification {
    public VerificationStatus verificationState;
    public Date blockedUntil;
    public DocumentRejectionReason rejectReason;

    public VerificationStatus getVerificationState() {
        return verificationState;
    }

    public Date getBlockedUntil() {
        return blockedUntil;
    }
}
