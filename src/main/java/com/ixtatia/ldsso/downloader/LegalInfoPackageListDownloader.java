package com.ixtatia.ldsso.downloader;

import android.net.Uri;

import com.ixtatia.ldsso.data.LegalInfoLanguage;
import com.ixtatia.ldsso.data.LegalInfoPackage;
import com.ixtatia.ldsso.data.LegalInfoPackageList;
import com.ixtatia.ldsso.data.LegalStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

@kotlin.Metadata(
   mv = {1, 1, 15},
   d1 = "\0Z\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\b\u001a\u00020\tJ`\u0010\n\u001a\u00020\t2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000e2\f\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00110\u00102\u0006\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u00132\u0012\u0010\u0015\u001a\u000e\u0012\u0004\u0012\u00020\u0017\u0012\u0004\u0012\u00020\t0\u00162\u0016\u0010\u0018\u001a\u0012\u0012\b\u0012\u00060\u0019j\u0002`\u001a\u0012\u0004\u0012\u00020\t0\u0016Jb\u0010\n\u001a\u00020\t2\u0006\u0010\u000b\u001a\u00020\f2\f\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u001b0\u00102\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u00132\u0012\u0010\u0015\u001a\u000e\u0012\u0004\u0012\u00020\u0017\u0012\u0004\u0012\u00020\t0\u00162\u0016\u0010\u0018\u001a\u0012\u0012\b\u0012\u00060\u0019j\u0002`\u001a\u0012\u0004\u0012\u00020\t0\u0016H\u0007R\u0016\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u0004X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u001c",
   d2 = {"Lcom/ixtatia/ldsso/downloader/LegalInfoPackageListDownloader;", "", "()V", "legalInfoPackageDownloaderList", "", "Lcom/ixtatia/ldsso/downloader/LegalInfoPackageDownloader;", "legalInfoPackageList", "Lcom/ixtatia/ldsso/data/LegalInfoPackage;", "cancel", "", "download", "legalStatus", "Lcom/ixtatia/ldsso/data/LegalStatus;", "uri", "Landroid/net/Uri;", "legalInfoLanguageList", "", "", "connectionTimeoutInMillis", "", "readTimeoutInMillis", "onSuccess", "Lkotlin/Function1;", "Lcom/ixtatia/ldsso/data/LegalInfoPackageList;", "onError", "Ljava/lang/Exception;", "Lkotlin/Exception;", "Lcom/ixtatia/ldsso/data/LegalInfoLanguage;", "ldsso_prodRelease"}
)
public final class LegalInfoPackageListDownloader {
   private List<LegalInfoPackageDownloader> legalInfoPackageDownloaderList;
   private List<LegalInfoPackage> legalInfoPackageList;

   public final void download(LegalStatus legalStatus, List<? extends LegalInfoLanguage> legalInfoLanguageList, Uri uri, int connectionTimeoutInMillis, int readTimeoutInMillis, Function1<? super LegalInfoPackageList, Unit> onSuccess, Function1<? super Exception, Unit> onError) {
      Intrinsics.checkParameterIsNotNull(legalStatus, "legalStatus");
      Intrinsics.checkParameterIsNotNull(legalInfoLanguageList, "legalInfoLanguageList");
      Intrinsics.checkParameterIsNotNull(uri, "uri");
      Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
      Intrinsics.checkParameterIsNotNull(onError, "onError");
      Iterable<? extends LegalInfoLanguage> languages = legalInfoLanguageList;
      Collection<String> shortCodes = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(languages, 10)));
      Iterator<? extends LegalInfoLanguage> iterator = languages.iterator();

      while(iterator.hasNext()) {
         LegalInfoLanguage language = iterator.next();
         shortCodes.add(language.getShortCode());
      }

      this.download(legalStatus, uri, (List<String>)shortCodes, connectionTimeoutInMillis, readTimeoutInMillis, onSuccess, onError);
   }

   // Downloads one legal info package per language; onSuccess is called once all packages have arrived.
   public final void download(final LegalStatus legalStatus, Uri uri, final List<String> legalInfoLanguageList, int connectionTimeoutInMillis, int readTimeoutInMillis, final Function1<? super LegalInfoPackageList, Unit> onSuccess, final Function1<? super Exception, Unit> onError) {
      Intrinsics.checkParameterIsNotNull(legalStatus, "legalStatus");
      Intrinsics.checkParameterIsNotNull(uri, "uri");
      Intrinsics.checkParameterIsNotNull(legalInfoLanguageList, "legalInfoLanguageList");
      Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
      Intrinsics.checkParameterIsNotNull(onError, "onError");
      this.legalInfoPackageList = (List)(new ArrayList());
      this.legalInfoPackageDownloaderList = (List)(new ArrayList());
      Iterator<String> iterator = legalInfoLanguageList.iterator();

      while(iterator.hasNext()) {
         String languageShortCode = iterator.next();
         LegalInfoPackageDownloader legalInfoPackageDownloader = new LegalInfoPackageDownloader();
         if (this.legalInfoPackageDownloaderList != null) {
            this.legalInfoPackageDownloaderList.add(legalInfoPackageDownloader);
         }

         legalInfoPackageDownloader.download(languageShortCode, uri, connectionTimeoutInMillis, readTimeoutInMillis, (Function1)(new Function1() {
            @Override
            public Object invoke(Object value) {
               this.invoke((LegalInfoPackage)value);
               return Unit.INSTANCE;
            }

            public final void invoke(LegalInfoPackage lip) {
               if (lip == null) {
                  onError.invoke(new NullPointerException("LegalInfoPackage is null"));
               } else {
                  legalInfoPackageList.add(lip);
                  if (legalInfoPackageList.size() == legalInfoLanguageList.size()) {
                     onSuccess.invoke(new LegalInfoPackageList(legalStatus, legalInfoPackageList));
                  }

               }
            }
         }), (Function1)(new Function1() {
            @Override
            public Object invoke(Object value) {
               this.invoke((Exception)value);
               return Unit.INSTANCE;
            }

            public final void invoke(Exception it) {
               Intrinsics.checkParameterIsNotNull(it, "it");
               cancel();
               onError.invoke(it);
            }
         }));
      }

   }

   public final void cancel() {
      if (this.legalInfoPackageDownloaderList != null) {
         Iterator<LegalInfoPackageDownloader> iterator = this.legalInfoPackageDownloaderList.iterator();

         while(iterator.hasNext()) {
            LegalInfoPackageDownloader downloader = iterator.next();
            downloader.cancel();
         }
      }

   }
}
