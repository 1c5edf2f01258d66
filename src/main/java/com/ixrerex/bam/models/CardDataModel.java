/*
 * Holds one scanned card's details as char arrays inherited from BamCardInformation, plus scan
 * metadata: an OCR pass flag, the flag set by setWasDetectedAsUmp, JSON coordinate objects and a
 * lazily created timings object. Each sensitive setter fills the previous array with (char) 0
 * before storing a new one, and clear() resets all of it. setCardType must run before
 * setCardNumber because the grouped and masked forms are built using cardType. Only inherited
 * state is parceled, so the metadata fields return to defaults after a parcel round trip.
 */
package com.ixrerex.bam.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrerex.bam.BamCardInformation;
import com.ixrerex.bam.enums.CreditCardType;
import com.ixrerex.bam.util.CreditCardUtil;
import com.ixrerex.commons.PersistWith;
import com.ixrerex.commons.json.IxrerexJSONObject;
import com.ixrerex.commons.log.Log;
import com.ixrerex.core.mvp.model.StaticModel;

import java.util.Arrays;

import org.json.JSONException;

@PersistWith("CardDataModel")
public class CardDataModel extends BamCardInformation implements StaticModel {

    private boolean mWasDetectedAsUmp = false;
    private boolean ocrPassed = false;
    private IxrerexJSONObject digitCoordinates = null;
    private IxrerexJSONObject cvvCoordinates = null;
    private IxrerexJSONObject timings = null;

    public CardDataModel(){}

    public CardDataModel(Parcel in){
        super(in);
    }

    @Override
    public void clear() {
        super.clear();
        mWasDetectedAsUmp = false;
        ocrPassed = false;
        // Empties each JSON object before dropping it, so code still holding one from a getter
        // also sees it emptied.
        if(digitCoordinates != null) {
            digitCoordinates.clear();
            digitCoordinates = null;
        }
        if(cvvCoordinates != null) {
            cvvCoordinates.clear();
            cvvCoordinates = null;
        }
        if(timings != null){
            timings.clear();
            timings = null;
        }
    }

    public void setCardType(CreditCardType cardType) {
        this.cardType = cardType;
    }

    public void setCardNumber(StringBuilder builder) {
        //clear old cc-number
        if (cardNumber != null)
            Arrays.fill(cardNumber, (char) 0);

        //save ungrouped card number
        cardNumber = new char[builder.length()];
        // The raw digits are read out first because formatCardNumber and maskCardNumber then
        // rewrite this same builder, which is read back after each step.
        builder.getChars(0, builder.length(), cardNumber, 0);

        //clear old cc-number grouped
        if (cardNumberGrouped != null)
            Arrays.fill(cardNumberGrouped, (char) 0);

        //save grouped card number
        CreditCardUtil.formatCardNumber(builder, cardType);
        // Reads the builder after formatCardNumber, relying on it regrouping the builder in place
        // for the current cardType.
        cardNumberGrouped = new char[builder.length()];
        builder.getChars(0, builder.length(), cardNumberGrouped, 0);

        //create masked card number
        if (cardNumberMasked != null)
            Arrays.fill(cardNumberMasked, (char) 0);

        // Masking runs on the already grouped text, which is then formatted again; on return, the
        // caller's builder holds the masked, grouped form rather than the digits it passed in.
        CreditCardUtil.maskCardNumber(builder);
        CreditCardUtil.formatCardNumber(builder, cardType);
        cardNumberMasked = new char[builder.length()];
        builder.getChars(0, builder.length(), cardNumberMasked, 0);
    }

    /**
     * @param maskCardNumber true = returns masked card number, false = returns complete cardnumber
     * @return  char[] array with card number
     */
    public char[] getCardNumberGrouped(boolean maskCardNumber){
        // Only picks between the two inherited getters; neither array is copied here.
        return maskCardNumber ? getCardNumberMasked() : getCardNumberGrouped();
    }

    public void setCardHolderName(StringBuilder builder) {
        // Only the holder name is trimmed and collapsed before storage; the other StringBuilder
        // setters store text as given.
        StringBuilder onlyAscii = trim(builder);

        if(cardHolderName != null)
            Arrays.fill(cardHolderName, (char)0);

        cardHolderName = new char[onlyAscii.length()];
        onlyAscii.getChars(0, onlyAscii.length(), cardHolderName, 0);
    }

    /** Strips leading and trailing control/space characters and collapses runs of whitespace. */
    private StringBuilder trim(StringBuilder builder){
        int indexLeft = 0;
        // The loop stops one short of the end, so the left index never passes the last character.
        // For three spaces it ends at 2, the right scan then drops to 1, and the copy is empty.
        for(int index = 0, length = builder.length() - 1; index < length; index++) {
            // Any char at or below ' ', meaning control characters and space, counts as padding
            // here, while the collapse loop below uses Character.isWhitespace.
            if(builder.charAt(index) > ' ')
                break;
            indexLeft++;
        }

        int indexRight = builder.length() - 1;
        for(int index = builder.length() - 1; index >= indexLeft; index--) {
            if(builder.charAt(index) > ' ')
                break;
            indexRight--;
        }

        StringBuilder copy = new StringBuilder();
        // Copies the inclusive range indexLeft..indexRight; for an empty builder both loops are
        // skipped, indexRight is -1, and the copy is empty.
        copy.append(builder, indexLeft, indexRight + 1);

        boolean isSpace = false;
        // Walks right to left so a deletion never shifts a char still to be visited, keeping the
        // rightmost char of each whitespace run; "JOHN   DOE" becomes "JOHN DOE".
        for(int index = copy.length() - 1; index >= 0; index--) {
            if(Character.isWhitespace(copy.charAt(index))) {
                if(isSpace == true)
                    copy.deleteCharAt(index);
                isSpace = true;
            } else {
                isSpace = false;
            }
        }

        return copy;
    }

    public void setCardHolderName(char[] builder) {
        if(cardHolderName != null)
            Arrays.fill(cardHolderName, (char)0);

        // Stores a copy, so the caller may wipe its own array afterwards; a null argument makes
        // Arrays.copyOf throw NullPointerException.
        cardHolderName = Arrays.copyOf(builder, builder.length);
    }

    public void setSortCode(StringBuilder builder) {
        if(cardSortCode != null)
            Arrays.fill(cardSortCode, (char)0);

        cardSortCode =  new char[builder.length()];
        builder.getChars(0, builder.length(), cardSortCode, 0);
    }

    public void setSortCode(char[] sortCode){
        if(cardSortCode != null)
            Arrays.fill(cardSortCode, (char)0);
        cardSortCode =  Arrays.copyOf(sortCode, sortCode.length);
    }

    public void setAccountNumber(StringBuilder builder) {
        if(cardAccountNumber != null)
            Arrays.fill(cardAccountNumber, (char)0);

        cardAccountNumber = new char[builder.length()];
        builder.getChars(0, builder.length(), cardAccountNumber, 0);
    }

    public void setAccoutNumber(char[] accoutNumber){
        if(cardAccountNumber != null)
            Arrays.fill(cardAccountNumber, (char)0);
        cardAccountNumber = Arrays.copyOf(accoutNumber, accoutNumber.length);
    }

    public void setExpiryDateMonth(StringBuilder builder) {

        if(cardExpiryDateMonth != null)
            Arrays.fill(cardExpiryDateMonth, (char)0);

        cardExpiryDateMonth = new char[builder.length()];
        builder.getChars(0, builder.length(), cardExpiryDateMonth, 0);
    }

    public void setExpiryDateMonth(char[] expiryMonth){
        if(cardExpiryDateMonth != null)
            Arrays.fill(cardExpiryDateMonth, (char)0);
        cardExpiryDateMonth = Arrays.copyOf(expiryMonth, expiryMonth.length);
    }

    public void setExpiryDateYear(StringBuilder builder) {
        if(cardExpiryDateYear != null)
            Arrays.fill(cardExpiryDateYear, (char)0);

        cardExpiryDateYear = new char[builder.length()];
        builder.getChars(0, builder.length(), cardExpiryDateYear, 0);
    }

    public void setExpiryDateYear(char[] expiryYear){
        if(cardExpiryDateYear != null)
            Arrays.fill(cardExpiryDateYear, (char)0);
        cardExpiryDateYear = Arrays.copyOf(expiryYear, expiryYear.length);
    }

    public void setCvvCode(StringBuilder builder) {
        if(cardCvvCode != null)
            Arrays.fill(cardCvvCode, (char)0);

        cardCvvCode =  new char[builder.length()];
        builder.getChars(0, builder.length(), cardCvvCode, 0);
    }

    public void setCvvCode(char[] ccv){
        if(cardCvvCode != null)
            Arrays.fill(cardCvvCode, (char)0);
        cardCvvCode =  Arrays.copyOf(ccv, ccv.length);
    }

    public void setCustomField(String customFieldName, String customFieldValue) {
        // Writes into the inherited customFields, which must be non-null when this runs.
        customFields.put(customFieldName, customFieldValue);
    }

    public BamCardInformation createBamCardInformation() {
        return BamCardInformation.create(this);
    }

    public void setSortCodeValid(boolean sortCodeValid) {
        this.cardSortCodeValid = sortCodeValid;
    }

    public void setAccountNumberValid(boolean accountNumberValid) {
        this.cardAccountNumberValid = accountNumberValid;
    }

    public void setWasDetectedAsUmp(boolean wasDetectedAsUMP)
    {
        this.mWasDetectedAsUmp = wasDetectedAsUMP;
    }

    public boolean wasDetectedAsUMP()
    {
        return this.mWasDetectedAsUmp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields declared in this class are not written, and the Parcel constructor used by
        // CREATOR does not restore them.
        super.writeToParcel(dest, flags);
    }

    public final static Parcelable.Creator<CardDataModel> CREATOR = new Parcelable.Creator<CardDataModel>() {
        @Override
        public final CardDataModel createFromParcel(Parcel in) {
            return new CardDataModel(in);
        }

        @Override
        public final CardDataModel[] newArray(int size) {
            return new CardDataModel[size];
        }
    };

    public IxrerexJSONObject getDigitCoordinates() {
        return digitCoordinates;
    }

    public void setDigitCoordinates(IxrerexJSONObject digitCoordinates) {
        // Keeps the reference, not a copy, so a later clear() empties this same object.
        this.digitCoordinates = digitCoordinates;
    }

    public IxrerexJSONObject getCvvCoordinates() {
        return cvvCoordinates;
    }

    public void setCvvCoordinates(IxrerexJSONObject cvvCoordinates) {
        this.cvvCoordinates = cvvCoordinates;
    }

    public void addTiming(String key, long value){
        // Created on first use, so getTimings returns null before any addTiming call and again
        // after clear().
        if(timings == null)
            timings = new IxrerexJSONObject();
        try {
            timings.put(key, value);
        } catch (JSONException e) {
            Log.printStackTrace(e);
        }
    }

    public IxrerexJSONObject getTimings(){
        return timings;
    }

    /**
     * @return whether the OCR scan has passed
     */
    public boolean isOcrPassed() {
        return ocrPassed;
    }

    public void setOcrPassed(boolean ocrPassed) {
        this.ocrPassed = ocrPassed;
    }
}
