// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.bam.enums;

public enum CreditCardType {
    UNKNOWN,
    VISA,
    DINERS_CLUB,
    MASTER_CARD,
    AMERICAN_EXPRESS,
    DISCOVER,
    JCB,
    CHINA_UNIONPAY
}
