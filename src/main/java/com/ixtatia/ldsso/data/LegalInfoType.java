package com.ixtatia.ldsso.data;

/**
 * The documents of one legal info package; the value names the document file.
 */
public enum LegalInfoType {
    INFORMATION_ABOUT("disclaimer.html"),
    APP_DESCRIPTION("appDescription.html"),
    TERMS_OF_USE("termsOfUse.html"),
    DATA_PROTECTION_NOTICE("privacy.html"),
    FOSS_INFORMATION("openSource.html"),
    THIRD_PARTY_CONTENT("foreignContent.html"),
    LEGAL_NOTICE("legalAdvice.html");

    private final String value;

    LegalInfoType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
