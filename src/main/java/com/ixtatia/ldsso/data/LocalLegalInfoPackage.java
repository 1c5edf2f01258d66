/*
 * Holds, for one language, the asset paths of the seven bundled legal documents and carries them
 * between Android components as a Parcelable. The public constructor takes the language enum and
 * keeps only its short code. The private constructor takes that code string directly, so a package
 * rebuilt from a parcel needs no enum. writeToParcel and CREATOR must stay in step, both handling
 * the code and then the seven paths in one fixed order. LegalInfoActivity receives a list of these
 * as an intent extra and passes it to the package reader.
 */
package com.ixtatia.ldsso.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The legal documents of one language that ship with the app, as asset paths under "html/".
 */
public final class LocalLegalInfoPackage implements Parcelable {
    /**
     * The language's short code rather than the enum, so it parcels as a plain string and is what
     * getLegalInfoLanguage returns.
     */
    private final String legalInfoLanguage;
    private final String informationAboutAssetDirectoryPath;
    private final String appDescriptionAssetDirectoryPath;
    private final String termsOfUseAssetDirectoryPath;
    private final String dataProtectionNoticeAssetDirectoryPath;
    private final String fossInformationAssetDirectoryPath;
    private final String thirdPartyContentAssetDirectoryPath;
    private final String legalNoticeAssetDirectoryPath;

    public LocalLegalInfoPackage(LegalInfoLanguage legalInfoLanguage, String informationAbout, String appDescription,
                                 String termsOfUse, String dataProtectionNotice, String fossInformation,
                                 String thirdPartyContent, String legalNotice) {
        // Converts the enum to its short code once; a null language throws here, before any field
        // is set.
        this(legalInfoLanguage.getShortCode(), informationAbout, appDescription, termsOfUse, dataProtectionNotice,
                fossInformation, thirdPartyContent, legalNotice);
    }

    /**
     * Private, so outside callers go through the enum; CREATOR uses it because the parcel holds
     * only the code string.
     */
    private LocalLegalInfoPackage(String legalInfoLanguage, String informationAbout, String appDescription,
                                  String termsOfUse, String dataProtectionNotice, String fossInformation,
                                  String thirdPartyContent, String legalNotice) {
        this.legalInfoLanguage = legalInfoLanguage;
        this.informationAboutAssetDirectoryPath = informationAbout;
        this.appDescriptionAssetDirectoryPath = appDescription;
        this.termsOfUseAssetDirectoryPath = termsOfUse;
        this.dataProtectionNoticeAssetDirectoryPath = dataProtectionNotice;
        this.fossInformationAssetDirectoryPath = fossInformation;
        this.thirdPartyContentAssetDirectoryPath = thirdPartyContent;
        this.legalNoticeAssetDirectoryPath = legalNotice;
    }

    public final String getLegalInfoLanguage() {
        return legalInfoLanguage;
    }

    public final String getInformationAboutAssetDirectoryPath() {
        return informationAboutAssetDirectoryPath;
    }

    public final String getAppDescriptionAssetDirectoryPath() {
        return appDescriptionAssetDirectoryPath;
    }

    public final String getTermsOfUseAssetDirectoryPath() {
        return termsOfUseAssetDirectoryPath;
    }

    public final String getDataProtectionNoticeAssetDirectoryPath() {
        return dataProtectionNoticeAssetDirectoryPath;
    }

    public final String getFossInformationAssetDirectoryPath() {
        return fossInformationAssetDirectoryPath;
    }

    public final String getThirdPartyContentAssetDirectoryPath() {
        return thirdPartyContentAssetDirectoryPath;
    }

    public final String getLegalNoticeAssetDirectoryPath() {
        return legalNoticeAssetDirectoryPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in createFromParcel. Adding or moving a field
        // means changing both, or every later field is read into the wrong slot.
        dest.writeString(legalInfoLanguage);
        dest.writeString(informationAboutAssetDirectoryPath);
        dest.writeString(appDescriptionAssetDirectoryPath);
        dest.writeString(termsOfUseAssetDirectoryPath);
        dest.writeString(dataProtectionNoticeAssetDirectoryPath);
        dest.writeString(fossInformationAssetDirectoryPath);
        dest.writeString(thirdPartyContentAssetDirectoryPath);
        dest.writeString(legalNoticeAssetDirectoryPath);
    }

    public static final Creator<LocalLegalInfoPackage> CREATOR = new Creator<LocalLegalInfoPackage>() {
        @Override
        public LocalLegalInfoPackage createFromParcel(Parcel source) {
            // Java evaluates these arguments left to right, so the eight reads fill the
            // constructor parameters in the order writeToParcel wrote them; a null written there
            // reads back as null.
            return new LocalLegalInfoPackage(source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString());
        }

        @Override
        public LocalLegalInfoPackage[] newArray(int size) {
            return new LocalLegalInfoPackage[size];
        }
    };
}
