// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.bam;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrerex.bam.enums.CreditCardType;

import java.util.Arrays;
import java.util.HashMap;

public class BamCardInformation implements Parcelable {
    protected CreditCardType cardType = CreditCardType.UNKNOWN;
    protected char[] cardNumber;
    protected char[] cardNumberGrouped;
    protected char[] cardNumberMasked;
    protected char[] cardHolderName;
    protected char[] cardSortCode;
    protected char[] cardAccountNumber;
    protected char[] cardExpiryDateMonth;
    protected char[] cardExpiryDateYear;
    protected char[] cardCvvCode;
    protected boolean cardSortCodeValid;
    protected boolean cardAccountNumberValid;
    protected HashMap<String, String> customFields = new HashMap<>();

    public BamCardInformation() {
    }

    @SuppressWarnings("unchecked")
    public BamCardInformation(Parcel in) {
        cardType = CreditCardType.values()[in.readInt()];
        cardNumber = in.createCharArray();
        cardNumberGrouped = in.createCharArray();
        cardNumberMasked = in.createCharArray();
        cardHolderName = in.createCharArray();
        cardSortCode = in.createCharArray();
        cardAccountNumber = in.createCharArray();
        cardExpiryDateMonth = in.createCharArray();
        cardExpiryDateYear = in.createCharArray();
        cardCvvCode = in.createCharArray();
        cardSortCodeValid = in.readInt() != 0;
        cardAccountNumberValid = in.readInt() != 0;
        customFields = (HashMap<String, String>) in.readSerializable();
    }

    public static BamCardInformation create(BamCardInformation source) {
        BamCardInformation copy = new BamCardInformation();
        copy.cardType = source.cardType;
        copy.cardNumber = copyOf(source.cardNumber);
        copy.cardNumberGrouped = copyOf(source.cardNumberGrouped);
        copy.cardNumberMasked = copyOf(source.cardNumberMasked);
        copy.cardHolderName = copyOf(source.cardHolderName);
        copy.cardSortCode = copyOf(source.cardSortCode);
        copy.cardAccountNumber = copyOf(source.cardAccountNumber);
        copy.cardExpiryDateMonth = copyOf(source.cardExpiryDateMonth);
        copy.cardExpiryDateYear = copyOf(source.cardExpiryDateYear);
        copy.cardCvvCode = copyOf(source.cardCvvCode);
        copy.cardSortCodeValid = source.cardSortCodeValid;
        copy.cardAccountNumberValid = source.cardAccountNumberValid;
        copy.customFields = new HashMap<>(source.customFields);
        return copy;
    }

    private static char[] copyOf(char[] value) {
        return value != null ? Arrays.copyOf(value, value.length) : null;
    }

    private static void wipe(char[] value) {
        if (value != null) {
            Arrays.fill(value, (char) 0);
        }
    }

    public void clear() {
        wipe(cardNumber);
        wipe(cardNumberGrouped);
        wipe(cardNumberMasked);
        wipe(cardHolderName);
        wipe(cardSortCode);
        wipe(cardAccountNumber);
        wipe(cardExpiryDateMonth);
        wipe(cardExpiryDateYear);
        wipe(cardCvvCode);
        customFields.clear();
    }

    public CreditCardType getCardType() {
        return cardType;
    }

    public char[] getCardNumber() {
        return cardNumber;
    }

    public char[] getCardNumberGrouped() {
        return cardNumberGrouped;
    }

    public char[] getCardNumberMasked() {
        return cardNumberMasked;
    }

    public char[] getCardHolderName() {
        return cardHolderName;
    }

    public char[] getCardExpiryDateMonth() {
        return cardExpiryDateMonth;
    }

    public char[] getCardExpiryDateYear() {
        return cardExpiryDateYear;
    }

    public char[] getCardCvvCode() {
        return cardCvvCode;
    }

    public char[] getCardSortCode() {
        return cardSortCode;
    }

    public char[] getCardAccountNumber() {
        return cardAccountNumber;
    }

    public String getCustomField(String name) {
        return customFields.get(name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cardType.ordinal());
        dest.writeCharArray(cardNumber);
        dest.writeCharArray(cardNumberGrouped);
        dest.writeCharArray(cardNumberMasked);
        dest.writeCharArray(cardHolderName);
        dest.writeCharArray(cardSortCode);
        dest.writeCharArray(cardAccountNumber);
        dest.writeCharArray(cardExpiryDateMonth);
        dest.writeCharArray(cardExpiryDateYear);
        dest.writeCharArray(cardCvvCode);
        dest.writeInt(cardSortCodeValid ? 1 : 0);
        dest.writeInt(cardAccountNumberValid ? 1 : 0);
        dest.writeSerializable(customFields);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
