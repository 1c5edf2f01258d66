package com.ixtatia.ldsso.service;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.ixtatia.ldsso.data.LegalInfoLanguage;
import com.ixtatia.ldsso.data.LegalInfoPackageList;
import com.ixtatia.ldsso.data.LegalStatus;
import com.ixtatia.ldsso.downloader.LegalInfoPackageListDownloader;
import com.ixtatia.ldsso.downloader.LegalStatusDownloader;
import com.ixtatia.ldsso.manager.PersistenceManager;
import com.ixtatia.ldsso.util.RemainingTimeCalculator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Class to check whether there are updated legal documents.
 */
public final class UpdateChecker {

    private final Uri                            baseUri;
    private final String                         appIdentifier;
    private final List<String>                   legalInfoLanguageList;
    private final LegalStatusDownloader          legalStatusDownloader;
    private final PersistenceManager             persistenceManager;
    private final LegalInfoPackageListDownloader legalInfoPackageListDownloader;

    /**
     * Creates an UpdateChecker.
     *
     * @param baseUri                      uri representing the base uri of resources
     * @param legalInfoLanguageList        list with languages assigned to legal information
     * @param appIdentifier                application identifier
     * @param persistenceManager           manages the persistence of legal infos
     * @param legalStatusDownloader        downloader to download legal status
     * @param legalInfoPackageListDownloader downloader to download legal infos
     */
    public UpdateChecker(@NonNull Uri baseUri,
                         @NonNull List<? extends LegalInfoLanguage> legalInfoLanguageList,
                         @NonNull String appIdentifier,
                         @NonNull PersistenceManager persistenceManager,
                         @NonNull LegalStatusDownloader legalStatusDownloader,
                         @NonNull LegalInfoPackageListDownloader legalInfoPackageListDownloader) {
        // Languages are reduced to their short codes here, because the package list downloader
        // only receives the short code list.
        this(baseUri,
                appIdentifier,
                shortCodes(legalInfoLanguageList),
                persistenceManager,
                legalStatusDownloader,
                legalInfoPackageListDownloader);

    }

    public UpdateChecker(@NonNull Uri baseUri,
                         @NonNull String appIdentifier,
                         @NonNull List<String> legalInfoLanguageList,
                         @NonNull PersistenceManager persistenceManager,
                         @NonNull LegalStatusDownloader legalStatusDownloader,
                         @NonNull LegalInfoPackageListDownloader legalInfoPackageListDownloader) {
        this.baseUri = baseUri;
        this.appIdentifier = appIdentifier;
        // The caller's list is stored as given, not copied, so later changes to it show up in the
        // next download.
        this.legalInfoLanguageList = legalInfoLanguageList;
        this.persistenceManager = persistenceManager;
        this.legalStatusDownloader = legalStatusDownloader;
        this.legalInfoPackageListDownloader = legalInfoPackageListDownloader;
    }

    /**
     * Converts a list of legal info languages to a list of short codes.
     *
     * @param legalInfoLanguageList list of info languages to convert
     * @return list of short codes.
     */
    @NonNull
    private static List<String> shortCodes(@NonNull List<? extends LegalInfoLanguage> legalInfoLanguageList) {
        // The short codes keep the order of the input languages.
        List<String> shortCodes = new ArrayList<>(legalInfoLanguageList.size());
        for (LegalInfoLanguage language : legalInfoLanguageList) {
            shortCodes.add(language.getShortCode());
        }
        return shortCodes;
    }

    /**
     * Starts to check whether there is an update for the legal information. This method first
     * downloads the legal status and checks whether current revision is lower than the downloaded
     * revision. If there is an update the updated legal information will be downloaded, otherwise
     * onSuccess receives null.
     *
     * @param connectionTimeoutInMillis connection timeout
     * @param readTimeoutInMillis       read timeout
     * @param onSuccess                 consumer accepting the downloaded legal infos
     * @param onError                   consumer accepting an exception
     */
    public final void start(final int connectionTimeoutInMillis,
                            final int readTimeoutInMillis,
                            @NonNull final Function1<? super LegalInfoPackageList, Unit> onSuccess, @NonNull final Function1<? super Exception, Unit> onError) {

        // The start time is taken before the first download so that one budget of connection plus
        // read time covers both stages.
        final int startTimeInMillis = (int) System.currentTimeMillis();
        // Read before the download so the fetched revision is compared against what was stored
        // when the check began.
        final int currentRevision = getCurrentRevision();

        legalStatusDownloader.download(currentRevision, baseUri, connectionTimeoutInMillis, readTimeoutInMillis,
                new Function1<LegalStatus, Unit>() {
                    @Override
                    public Unit invoke(LegalStatus legalStatus) {
                        // Only calculateRemainingTime here can throw TimeoutException; it is
                        // reported through onError and the package list is not downloaded.
                        try {
                            int totalTimeInMillis = connectionTimeoutInMillis + readTimeoutInMillis;
                            double remainingTime =
                                    RemainingTimeCalculator.INSTANCE.calculateRemainingTime(startTimeInMillis, totalTimeInMillis);
                            // The remaining time is split between connection and read in the
                            // ratio of their timeouts. With equal timeouts of 5000 and 3000 ms
                            // remaining, both stages get 1500 ms.
                            int remainingConnectionTimeInMillis = (int) (remainingTime * connectionTimeoutInMillis / totalTimeInMillis);
                            int remainingReadTimeInMillis = (int) (remainingTime * readTimeoutInMillis / totalTimeInMillis);
                            // Only a strictly newer remote revision triggers the download; an
                            // equal or older one counts as no update.
                            if (currentRevision < legalStatus.getRevision()) {
                                downloadLegalInfoPackageList(legalStatus, remainingConnectionTimeInMillis, remainingReadTimeInMillis, onSuccess, onError);
                            } else {
                                // Null tells the caller there is nothing new; onSuccess never gets
                                // null after a download.
                                onSuccess.invoke(null);
                            }
                        } catch (TimeoutException e) {
                            onError.invoke(e);
                        }
                        return Unit.INSTANCE;
                    }
                }, new Function1<Exception, Unit>() {
                    @Override
                    public Unit invoke(Exception it) {
                        onError.invoke(it);
                        return Unit.INSTANCE;
                    }
                });
    }

    /**
     * Returns the revision of the persisted legal infos, or the default revision if none can be loaded.
     *
     * @return current revision
     */
    private int getCurrentRevision() {
        int currentRevision = LegalStatus.CREATOR.getDEFAULT_REVISION();
        try {
            // Any load failure leaves the default revision in place. With nothing stored, the
            // check compares against that default, so a first run downloads whenever the server
            // revision is higher.
            currentRevision = persistenceManager.loadLegalInfoPackageList(appIdentifier).getLegalStatus().getRevision();
        } catch (IOException |
                ClassNotFoundException exception) {
            // Do nothing here.
            // currentRevision has been initialized with the default revision value.
        }
        return currentRevision;
    }

    /**
     * Downloads the new legal info package list.
     *
     * @param legalStatus               legal status including new revision
     * @param connectionTimeoutInMillis timeout until a connection is established
     * @param readTimeoutInMillis       timeout until data is received until canceling the connection
     * @param onSuccess                 consumer accepting the downloaded legal infos
     * @param onError                   consumer accepting an exception
     */

    private void downloadLegalInfoPackageList(@NonNull LegalStatus legalStatus,
                                              final int connectionTimeoutInMillis,
                                              final int readTimeoutInMillis,
                                              final Function1<? super LegalInfoPackageList, Unit> onSuccess, @NonNull final Function1<? super Exception, Unit> onError) {
        // The status is passed on so the downloader gets the new revision that triggered this
        // download.
        legalInfoPackageListDownloader.download(legalStatus, baseUri, legalInfoLanguageList, connectionTimeoutInMillis, readTimeoutInMillis, new Function1<LegalInfoPackageList, Unit>() {
            @Override
            public Unit invoke(@NonNull LegalInfoPackageList legalInfoPackageList) {
                persistLegalInfoPackageList(legalInfoPackageList, onSuccess, onError);
                return Unit.INSTANCE;
            }
        }, new Function1<Exception, Unit>() {
            @Override
            public Unit invoke(Exception it) {
                onError.invoke(it);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Persists the {@link LegalInfoPackageList}.
     *
     * @param legalInfoPackageList the {@link LegalInfoPackageList} to persist
     * @param onSuccess            consumer accepting the downloaded legal Infos
     * @param onError              consumer accepting an exception
     */
    private void persistLegalInfoPackageList(
            @NonNull LegalInfoPackageList legalInfoPackageList,
            final Function1<? super LegalInfoPackageList, Unit> onSuccess, @NonNull final Function1<? super Exception, Unit> onError) {
        try {
            // Saving comes before onSuccess. If saving fails, the caller gets onError and never
            // sees a list that was not persisted, and the next check still starts from the old
            // revision.
            persistenceManager.saveLegalInfoPackageList(appIdentifier, legalInfoPackageList);
            onSuccess.invoke(legalInfoPackageList);
        } catch (IOException exception) {
            onError.invoke(exception);
        }
    }

    /**
     * Cancel the update check.
     */
    public final void cancel() {
        // Both downloaders are cancelled because either stage may be in flight when cancel is
        // called.
        legalStatusDownloader.cancel();
        legalInfoPackageListDownloader.cancel();
    }
}
