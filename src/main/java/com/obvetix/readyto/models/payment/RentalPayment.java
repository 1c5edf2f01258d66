package com.obvetix.readyto.models.payment;

/**
 * Payment state of a rental after a reservation or capture.
 */
public class RentalPayment {
    public enum PaymentStatus {
        RESERVED, CHARGED, REJECTED, FREE, NONE, UNKNOWN
    }

    public PaymentStatus status = PaymentStatus.UNKNOWN;
}
