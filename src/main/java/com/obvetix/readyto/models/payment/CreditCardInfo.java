package com.obvetix.readyto.models.payment;

/**
 * A stored payment card as the app shows it; the number is masked by the backend.
 */
public class CreditCardInfo {
    public enum CardType {
        VISA, MC, UNKNOWN
    }

    public String cardId;
    public String cardHolderName;
    public String cardNumber;
    public String expiryMonth;
    public String expiryYear;
    public String cvc;
    public CardType cardType = CardType.UNKNOWN;
}
