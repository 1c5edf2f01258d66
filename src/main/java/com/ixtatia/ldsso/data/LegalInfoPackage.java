/*
 * Holds the seven documents of one language in fixed fields; getLegalInfo picks a field by
 * document type, and getHtmlContent walks the types in enum order and joins the HTML of each
 * through getLegalInfo.
 */
package com.ixtatia.ldsso.data;

import java.io.Serializable;

/**
 * The legal documents of one language.
 */
public final class LegalInfoPackage implements Serializable {
    /**
     * The language code as given; it is not checked against LegalInfoLanguage.
     */
    private final String legalInfoLanguage;
    private final LegalInfo informationAbout;
    private final LegalInfo appDescription;
    private final LegalInfo termsOfUse;
    private final LegalInfo dataProtectionNotice;
    private final LegalInfo fossInformation;
    private final LegalInfo thirdPartyContent;
    private final LegalInfo legalNotice;

    public LegalInfoPackage(String legalInfoLanguage, LegalInfo informationAbout, LegalInfo appDescription,
                            LegalInfo termsOfUse, LegalInfo dataProtectionNotice, LegalInfo fossInformation,
                            LegalInfo thirdPartyContent, LegalInfo legalNotice) {
        this.legalInfoLanguage = legalInfoLanguage;
        this.informationAbout = informationAbout;
        this.appDescription = appDescription;
        this.termsOfUse = termsOfUse;
        this.dataProtectionNotice = dataProtectionNotice;
        this.fossInformation = fossInformation;
        this.thirdPartyContent = thirdPartyContent;
        this.legalNotice = legalNotice;
    }

    public final String getLegalInfoLanguage() {
        return legalInfoLanguage;
    }

    public final LegalInfo getLegalInfo(LegalInfoType type) {
        // Each type has its own case except LEGAL_NOTICE, which falls to default; a null type
        // throws NullPointerException at the switch.
        switch (type) {
            case INFORMATION_ABOUT:
                return informationAbout;
            case APP_DESCRIPTION:
                return appDescription;
            case TERMS_OF_USE:
                return termsOfUse;
            case DATA_PROTECTION_NOTICE:
                return dataProtectionNotice;
            case FOSS_INFORMATION:
                return fossInformation;
            case THIRD_PARTY_CONTENT:
                return thirdPartyContent;
            default:
                return legalNotice;
        }
    }

    /**
     * All documents one after the other, as the provider information.
     */
    public final String getHtmlContent() {
        StringBuilder html = new StringBuilder();
        // Order follows the enum declaration, INFORMATION_ABOUT first and LEGAL_NOTICE last, with
        // nothing placed between documents; every document must be non-null or the append throws.
        for (LegalInfoType type : LegalInfoType.values()) {
            html.append(getLegalInfo(type).getHtmlContent());
        }
        return html.toString();
    }
}
