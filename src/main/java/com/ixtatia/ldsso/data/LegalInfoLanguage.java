package com.ixtatia.ldsso.data;

/**
 * The country and language variants legal documents exist in; the short code names the
 * document directory.
 */
public enum LegalInfoLanguage {
    AUSTRIA("AT"),
    BELGIUM("BE"),
    BELGIUM_nl("nl_BE"),
    SWITZERLAND("CH"),
    SWITZERLAND_fr("fr_CH"),
    SWITZERLAND_it("it_CH"),
    GERMANY("DE"),
    SPAIN("ES"),
    FRANCE("FR"),
    ITALIA("IT"),
    NETHERLANDS("NL"),
    PORTUGAL("PT"),
    UNITED_KINGDOM("UK");

    private final String shortCode;

    LegalInfoLanguage(String shortCode) {
        this.shortCode = shortCode;
    }

    public final String getShortCode() {
        return shortCode;
    }
}
