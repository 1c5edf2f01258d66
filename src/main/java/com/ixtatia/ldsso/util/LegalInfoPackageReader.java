package com.ixtatia.ldsso.util;

import com.ixtatia.ldsso.data.LegalInfo;
import com.ixtatia.ldsso.data.LegalInfoPackage;
import com.ixtatia.ldsso.data.LocalLegalInfoPackage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c0\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0002J\"\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\t2\u0006\u0010\u0005\u001a\u00020\u00062\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\b0\t\u00a8\u0006\u000b"}, d2 = {"Lcom/ixtatia/ldsso/util/LegalInfoPackageReader;", "", "()V", "read", "Lcom/ixtatia/ldsso/data/LegalInfoPackage;", "assetFileReader", "Lcom/ixtatia/ldsso/util/AssetFileReader;", "localLegalInfoPackage", "Lcom/ixtatia/ldsso/data/LocalLegalInfoPackage;", "", "localLegalInfoPackageList", "ldsso_prodRelease"})
public final class LegalInfoPackageReader {
    public static final com.ixtatia.ldsso.util.LegalInfoPackageReader INSTANCE = new LegalInfoPackageReader();
    
    private LegalInfoPackageReader() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.ixtatia.ldsso.data.LegalInfoPackage> read(@org.jetbrains.annotations.NotNull()
    com.ixtatia.ldsso.util.AssetFileReader assetFileReader, @org.jetbrains.annotations.NotNull()
    java.util.List<com.ixtatia.ldsso.data.LocalLegalInfoPackage> localLegalInfoPackageList) throws java.io.IOException {
        Intrinsics.checkParameterIsNotNull(assetFileReader, "assetFileReader");
        Intrinsics.checkParameterIsNotNull(localLegalInfoPackageList, "localLegalInfoPackageList");
        ArrayList<LegalInfoPackage> legalInfoPackageList = new ArrayList<>();
        for (LocalLegalInfoPackage localLegalInfoPackage : localLegalInfoPackageList) {
            legalInfoPackageList.add(read(assetFileReader, localLegalInfoPackage));
        }
        return legalInfoPackageList;
    }
    
    private final com.ixtatia.ldsso.data.LegalInfoPackage read(com.ixtatia.ldsso.util.AssetFileReader assetFileReader, com.ixtatia.ldsso.data.LocalLegalInfoPackage localLegalInfoPackage) throws java.io.IOException {
        java.lang.String informationAbout = assetFileReader.read("html/" + localLegalInfoPackage.getInformationAboutAssetDirectoryPath());
        java.lang.String appDescription = assetFileReader.read("html/" + localLegalInfoPackage.getAppDescriptionAssetDirectoryPath());
        java.lang.String termsOfUse = assetFileReader.read("html/" + localLegalInfoPackage.getTermsOfUseAssetDirectoryPath());
        java.lang.String dataProtectionNotice = assetFileReader.read("html/" + localLegalInfoPackage.getDataProtectionNoticeAssetDirectoryPath());
        java.lang.String fossInformation = assetFileReader.read("html/" + localLegalInfoPackage.getFossInformationAssetDirectoryPath());
        java.lang.String thirdPartyContent = assetFileReader.read("html/" + localLegalInfoPackage.getThirdPartyContentAssetDirectoryPath());
        java.lang.String legalNotice = assetFileReader.read("html/" + localLegalInfoPackage.getLegalNoticeAssetDirectoryPath());
        LegalInfo informationAboutInfo = new LegalInfo(informationAbout, new Date());
        LegalInfo appDescriptionInfo = new LegalInfo(appDescription, new Date());
        LegalInfo termsOfUseInfo = new LegalInfo(termsOfUse, new Date());
        LegalInfo dataProtectionNoticeInfo = new LegalInfo(dataProtectionNotice, new Date());
        LegalInfo fossInformationInfo = new LegalInfo(fossInformation, new Date());
        LegalInfo thirdPartyContentInfo = new LegalInfo(thirdPartyContent, new Date());
        LegalInfo legalNoticeInfo = new LegalInfo(legalNotice, new Date());
        return new LegalInfoPackage(localLegalInfoPackage.getLegalInfoLanguage(), informationAboutInfo, appDescriptionInfo,
                termsOfUseInfo, dataProtectionNoticeInfo, fossInformationInfo, thirdPartyContentInfo, legalNoticeInfo);
    }
}
