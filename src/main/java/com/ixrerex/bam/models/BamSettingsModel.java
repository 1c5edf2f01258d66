/*
 * Holds the configuration for the BAM Activity as a plain bean. It covers which card fields must
 * be captured or may be edited, scanner feedback such as vibration, sound, flash and camera side,
 * card-number masking, reporting criteria, and the lists of accepted card types and custom fields.
 * Each field has a default and a getter/setter pair with no validation. The @PersistWith
 * annotation gives it the name "BamSettingsModel".
 */
package com.ixrerex.bam.models;

import com.ixrerex.bam.enums.CreditCardType;
import com.ixrerex.bam.util.CustomField;
import com.ixrerex.commons.PersistWith;
import com.ixrerex.core.mvp.model.StaticModel;

import java.util.ArrayList;

/**
 * Global settings for the BAM Activity
 */

@PersistWith("BamSettingsModel")
public class BamSettingsModel implements StaticModel {
    /**
     * By default expiry and CVV are required and the holder name and bank details are not, while
     * expiry and holder name start out not editable.
     */
    private boolean expiryRequired = true;
    private boolean expiryEditable = false;
    private boolean cvvRequired = true;
    private boolean cardHolderNameRequired = false;
    private boolean cardHolderNameEditable = false;
    private boolean sortCodeAndAccountNumberRequired = false;
    private boolean vibrationEffectEnabled = false;
    /**
     * Masking starts enabled; the vibration, flash and front-camera flags above and below start
     * disabled.
     */
    private boolean cardNumberMaskingEnabled = true;
    private boolean enableFlashOnStartup = false;
    /**
     * Stays -1 until setSoundResourceId stores an id, so readers should treat -1 as unset before
     * using it as a resource id.
     */
    private int soundResourceId = -1;
    /**
     * Starts as a non-null string, whereas the two lists below start null.
     */
    private String merchantReportingCriteria = "";
    private boolean cameraFacingFront = false;
    /**
     * Both lists stay null until their setters run, so callers of getSupportedCreditCards and
     * getCustomFields must handle null.
     */
    private ArrayList<CreditCardType> supportedCreditCards;
    private ArrayList<CustomField> customFields;

    public boolean isExpiryRequired() {
        return expiryRequired;
    }

    public void setExpiryRequired(boolean expiryRequired) {
        this.expiryRequired = expiryRequired;
    }

    public boolean isExpiryEditable() {
        return expiryEditable;
    }

    public void setExpiryEditable(boolean expiryEditable) {
        this.expiryEditable = expiryEditable;
    }

    public boolean isCvvRequired() {
        return cvvRequired;
    }

    public void setCvvRequired(boolean cvvRequired) {
        this.cvvRequired = cvvRequired;
    }

    public boolean isCardHolderNameRequired() {
        return cardHolderNameRequired;
    }

    public void setCardHolderNameRequired(boolean cardHolderNameRequired) {
        this.cardHolderNameRequired = cardHolderNameRequired;
    }

    public boolean isCardHolderNameEditable() {
        return cardHolderNameEditable;
    }

    public void setCardHolderNameEditable(boolean cardHolderNameEditable) {
        this.cardHolderNameEditable = cardHolderNameEditable;
    }

    public boolean isSortCodeAndAccountNumberRequired() {
        return sortCodeAndAccountNumberRequired;
    }

    public void setSortCodeAndAccountNumberRequired(boolean sortCodeAndAccountNumberRequired) {
        this.sortCodeAndAccountNumberRequired = sortCodeAndAccountNumberRequired;
    }

    public boolean isVibrationEffectEnabled() {
        return vibrationEffectEnabled;
    }

    public void setVibrationEffectEnabled(boolean vibrationEffectEnabled) {
        this.vibrationEffectEnabled = vibrationEffectEnabled;
    }

    public boolean isCardNumberMaskingEnabled() {
        return cardNumberMaskingEnabled;
    }

    public void setCardNumberMaskingEnabled(boolean cardNumberMaskingEnabled) {
        this.cardNumberMaskingEnabled = cardNumberMaskingEnabled;
    }

    public boolean isEnableFlashOnStartup() {
        return enableFlashOnStartup;
    }

    public void setEnableFlashOnStartup(boolean enableFlashOnStartup) {
        this.enableFlashOnStartup = enableFlashOnStartup;
    }

    public int getSoundResourceId() {
        return soundResourceId;
    }

    public void setSoundResourceId(int soundResourceId) {
        this.soundResourceId = soundResourceId;
    }

    public String getMerchantReportingCriteria() {
        return merchantReportingCriteria;
    }

    public void setMerchantReportingCriteria(String merchantReportingCriteria) {
        this.merchantReportingCriteria = merchantReportingCriteria;
    }

    public boolean isCameraFacingFront() {
        return cameraFacingFront;
    }

    public void setCameraFacingFront(boolean cameraFacingFront) {
        this.cameraFacingFront = cameraFacingFront;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter these settings
     * directly.
     */
    public ArrayList<CreditCardType> getSupportedCreditCards() {
        return supportedCreditCards;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show up here;
     * passing null returns the field to unset.
     */
    public void setSupportedCreditCards(ArrayList<CreditCardType> supportedCreditCards) {
        this.supportedCreditCards = supportedCreditCards;
    }

    public ArrayList<CustomField> getCustomFields() {
        return customFields;
    }

    /**
     * Same reference behaviour as setSupportedCreditCards.
     */
    public void setCustomFields(ArrayList<CustomField> customFields) {
        this.customFields = customFields;
    }
}
