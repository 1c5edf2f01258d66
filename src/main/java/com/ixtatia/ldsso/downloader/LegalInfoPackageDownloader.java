package com.ixtatia.ldsso.downloader;

import android.net.Uri;

import com.ixtatia.ldsso.data.LegalInfo;
import com.ixtatia.ldsso.data.LegalInfoLanguage;
import com.ixtatia.ldsso.data.LegalInfoPackage;
import com.ixtatia.ldsso.data.LegalInfoType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

@kotlin.Metadata(
   mv = {1, 1, 15},
   d1 = "\0^\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\b\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\n\u001a\u00020\u000bH\u0002J\u0006\u0010\f\u001a\u00020\rJV\u0010\u000e\u001a\u00020\r2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u00142\u0014\u0010\u0016\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u0018\u0012\u0004\u0012\u00020\r0\u00172\u0016\u0010\u0019\u001a\u0012\u0012\b\u0012\u00060\u001aj\u0002`\u001b\u0012\u0004\u0012\u00020\r0\u0017H\u0007JT\u0010\u000e\u001a\u00020\r2\u0006\u0010\u000f\u001a\u00020\u001c2\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u00142\u0014\u0010\u0016\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u0018\u0012\u0004\u0012\u00020\r0\u00172\u0016\u0010\u0019\u001a\u0012\u0012\b\u0012\u00060\u001aj\u0002`\u001b\u0012\u0004\u0012\u00020\r0\u0017R\u0016\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\t0\u0007X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u001d",
   d2 = {"Lcom/ixtatia/ldsso/downloader/LegalInfoPackageDownloader;", "", "()V", "downloaderAsyncTaskList", "", "Lcom/ixtatia/ldsso/downloader/DownloaderAsyncTask;", "legalInfoMap", "Ljava/util/concurrent/ConcurrentHashMap;", "Lcom/ixtatia/ldsso/data/LegalInfoType;", "Lcom/ixtatia/ldsso/data/LegalInfo;", "allDataSuccessfullyFetched", "", "cancel", "", "download", "legalInfoLanguage", "Lcom/ixtatia/ldsso/data/LegalInfoLanguage;", "uri", "Landroid/net/Uri;", "connectionTimeoutInMillis", "", "readTimeoutInMillis", "onSuccess", "Lkotlin/Function1;", "Lcom/ixtatia/ldsso/data/LegalInfoPackage;", "onError", "Ljava/lang/Exception;", "Lkotlin/Exception;", "", "ldsso_prodRelease"}
)
public final class LegalInfoPackageDownloader {
   private List<DownloaderAsyncTask> downloaderAsyncTaskList;
   private ConcurrentHashMap<LegalInfoType, LegalInfo> legalInfoMap;

   public final void download(LegalInfoLanguage legalInfoLanguage, Uri uri, int connectionTimeoutInMillis, int readTimeoutInMillis, Function1<? super LegalInfoPackage, Unit> onSuccess, Function1<? super Exception, Unit> onError) {
      Intrinsics.checkParameterIsNotNull(legalInfoLanguage, "legalInfoLanguage");
      Intrinsics.checkParameterIsNotNull(uri, "uri");
      Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
      Intrinsics.checkParameterIsNotNull(onError, "onError");
      this.download(legalInfoLanguage.getShortCode(), uri, connectionTimeoutInMillis, readTimeoutInMillis, onSuccess, onError);
   }

   // Starts one download per legal info type; onSuccess is called once every type has arrived.
   public final void download(final String legalInfoLanguage, Uri uri, int connectionTimeoutInMillis, int readTimeoutInMillis, final Function1<? super LegalInfoPackage, Unit> onSuccess, final Function1<? super Exception, Unit> onError) {
      Intrinsics.checkParameterIsNotNull(legalInfoLanguage, "legalInfoLanguage");
      Intrinsics.checkParameterIsNotNull(uri, "uri");
      Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
      Intrinsics.checkParameterIsNotNull(onError, "onError");
      this.downloaderAsyncTaskList = (List)(new ArrayList());
      this.legalInfoMap = new ConcurrentHashMap();
      LegalInfoType[] types = LegalInfoType.values();
      int length = types.length;

      for(int index = 0; index < length; ++index) {
         final LegalInfoType type = types[index];
         Uri resourceUri = uri.buildUpon().appendPath(legalInfoLanguage).appendPath(type.getValue()).build();
         DownloaderAsyncTask downloaderAsyncTask = new DownloaderAsyncTask((Function1)(new Function1() {
            @Override
            public Object invoke(Object value) {
               this.invoke((String)value);
               return Unit.INSTANCE;
            }

            public final void invoke(String htmlContent) {
               if (htmlContent == null) {
                  onError.invoke(new NullPointerException("HtmlContent is null"));
               } else {
                  legalInfoMap.put(type, new LegalInfo(htmlContent, new Date()));
                  if (allDataSuccessfullyFetched()) {
                     LegalInfo informationAbout = legalInfoMap.get(LegalInfoType.INFORMATION_ABOUT);
                     if (informationAbout == null) {
                        Intrinsics.throwNpe();
                     }
                     Intrinsics.checkExpressionValueIsNotNull(informationAbout, "legalInfoMap[LegalInfoType.INFORMATION_ABOUT]!!");
                     LegalInfo appDescription = legalInfoMap.get(LegalInfoType.APP_DESCRIPTION);
                     if (appDescription == null) {
                        Intrinsics.throwNpe();
                     }
                     Intrinsics.checkExpressionValueIsNotNull(appDescription, "legalInfoMap[LegalInfoType.APP_DESCRIPTION]!!");
                     LegalInfo termsOfUse = legalInfoMap.get(LegalInfoType.TERMS_OF_USE);
                     if (termsOfUse == null) {
                        Intrinsics.throwNpe();
                     }
                     Intrinsics.checkExpressionValueIsNotNull(termsOfUse, "legalInfoMap[LegalInfoType.TERMS_OF_USE]!!");
                     LegalInfo dataProtectionNotice = legalInfoMap.get(LegalInfoType.DATA_PROTECTION_NOTICE);
                     if (dataProtectionNotice == null) {
                        Intrinsics.throwNpe();
                     }
                     Intrinsics.checkExpressionValueIsNotNull(dataProtectionNotice, "legalInfoMap[LegalInfoTy\u2026DATA_PROTECTION_NOTICE]!!");
                     LegalInfo fossInformation = legalInfoMap.get(LegalInfoType.FOSS_INFORMATION);
                     if (fossInformation == null) {
                        Intrinsics.throwNpe();
                     }
                     Intrinsics.checkExpressionValueIsNotNull(fossInformation, "legalInfoMap[LegalInfoType.FOSS_INFORMATION]!!");
                     LegalInfo thirdPartyContent = legalInfoMap.get(LegalInfoType.THIRD_PARTY_CONTENT);
                     if (thirdPartyContent == null) {
                        Intrinsics.throwNpe();
                     }
                     Intrinsics.checkExpressionValueIsNotNull(thirdPartyContent, "legalInfoMap[LegalInfoType.THIRD_PARTY_CONTENT]!!");
                     LegalInfo legalNotice = legalInfoMap.get(LegalInfoType.LEGAL_NOTICE);
                     if (legalNotice == null) {
                        Intrinsics.throwNpe();
                     }
                     Intrinsics.checkExpressionValueIsNotNull(legalNotice, "legalInfoMap[LegalInfoType.LEGAL_NOTICE]!!");
                     onSuccess.invoke(new LegalInfoPackage(legalInfoLanguage, informationAbout, appDescription, termsOfUse, dataProtectionNotice, fossInformation, thirdPartyContent, legalNotice));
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
         if (this.downloaderAsyncTaskList != null) {
            this.downloaderAsyncTaskList.add(downloaderAsyncTask);
         }

         Executor executor = (Executor)BaseAsyncTask.Companion.getBASE_THREADPOOL_EXECUTOR();
         DownloaderAsyncTaskConfig[] configs = new DownloaderAsyncTaskConfig[1];
         Intrinsics.checkExpressionValueIsNotNull(resourceUri, "resourceUri");
         configs[0] = new DownloaderAsyncTaskConfig(resourceUri, connectionTimeoutInMillis, readTimeoutInMillis);
         downloaderAsyncTask.executeOnExecutor(executor, configs);
      }

   }

   private final boolean allDataSuccessfullyFetched() {
      if (this.legalInfoMap == null) {
         Intrinsics.throwUninitializedPropertyAccessException("legalInfoMap");
      }

      return this.legalInfoMap.size() == LegalInfoType.values().length;
   }

   public final void cancel() {
      if (this.downloaderAsyncTaskList != null) {
         Iterator<DownloaderAsyncTask> iterator = this.downloaderAsyncTaskList.iterator();

         while(iterator.hasNext()) {
            DownloaderAsyncTask task = iterator.next();
            task.cancel(true);
         }
      }

   }
}
