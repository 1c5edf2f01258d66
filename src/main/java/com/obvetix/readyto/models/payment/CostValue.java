package com.obvetix.readyto.models.payment;

/**
 * A price as text, with its currency and, for a rental, the payment state.
 */
public class CostValue {
    public enum CostStatus {
        RESERVED, CHARGED, REJECTED, FREE, NONE, UNKNOWN
    }

    public String amount;
    public String currency;
    public CostStatus status = CostStatus.UNKNOWN;
}
