package com.ixtatia.ldsso.util;

import com.ixtatia.ldsso.data.LocalLegalInfoPackage;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\b\u00c0\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001a\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u0004\u00a8\u0006\b"}, d2 = {"Lcom/ixtatia/ldsso/util/LocalLegalInfoPackageUtils;", "", "()V", "extractLegalInfoLanguageList", "", "", "localLegalInfoPackageList", "Lcom/ixtatia/ldsso/data/LocalLegalInfoPackage;", "ldsso_prodRelease"})
public final class LocalLegalInfoPackageUtils {
    public static final com.ixtatia.ldsso.util.LocalLegalInfoPackageUtils INSTANCE = new LocalLegalInfoPackageUtils();
    
    private LocalLegalInfoPackageUtils() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> extractLegalInfoLanguageList(@org.jetbrains.annotations.NotNull()
    java.util.List<com.ixtatia.ldsso.data.LocalLegalInfoPackage> localLegalInfoPackageList) {
        Intrinsics.checkParameterIsNotNull(localLegalInfoPackageList, "localLegalInfoPackageList");
        ArrayList<java.lang.String> languageList = new ArrayList<>();
        for (LocalLegalInfoPackage localLegalInfoPackage : localLegalInfoPackageList) {
            languageList.add(localLegalInfoPackage.getLegalInfoLanguage());
        }
        return languageList;
    }
}
