/*
 * Runs one update check of an app's legal documents per start request and reports its progress as
 * local broadcasts. startService packs the app identifier and the locally known packages into the
 * intent. onStartCommand appends the identifier to the resolved config URL, shows the loading
 * screen and starts an UpdateChecker with the languages of those packages. Whichever callback ends
 * the check, finishCheck switches to an available revision, reads whether the stored terms are
 * accepted, hides the loading screen and stops this start request.
 */
package com.ixtatia.ldsso.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtatia.ldsso.data.LegalInfoPackageList;
import com.ixtatia.ldsso.data.LocalLegalInfoPackage;
import com.ixtatia.ldsso.downloader.LegalInfoPackageListDownloader;
import com.ixtatia.ldsso.downloader.LegalStatusDownloader;
import com.ixtatia.ldsso.manager.PersistenceManager;
import com.ixtatia.ldsso.util.LocalLegalInfoPackageUtils;

import java.util.ArrayList;

import kotlin.Unit;
import unnamed.ApiConfigHolder;
import unnamed.HostResolver;

/**
 * Checks at start whether the legal documents of the app changed. A newer revision is downloaded
 * and stored; the result tells whether the user still has to accept the terms of use. Every step
 * is reported as a local broadcast (LDSSOServiceNotificationSender), the result only after a new
 * package list or a failed check.
 */
public class LDSSOService extends Service {
    private static final String EXTRA_APP_IDENTIFIER = "ExtraAppIdentifier";
    private static final String EXTRA_LOCAL_LEGAL_INFO_PACKAGE_LIST = "extra_local_legal_info_package_list";
    /**
     * Both values are in milliseconds, so a connection and a read may each take ten seconds.
     */
    private static final int CONNECTION_TIMEOUT_IN_MILLIS = 10000;
    private static final int READ_TIMEOUT_IN_MILLIS = 10000;

    /**
     * Kept as a field so onDestroy can cancel a check still running.
     */
    private UpdateChecker updateChecker;

    public static void startService(Context context, String appIdentifier,
                                    java.util.List<LocalLegalInfoPackage> localLegalInfoPackageList) {
        Intent intent = new Intent(context, LDSSOService.class);
        intent.putExtra(EXTRA_APP_IDENTIFIER, appIdentifier);
        // The intent extra needs an ArrayList, so the list is copied; it must not be null.
        intent.putParcelableArrayListExtra(EXTRA_LOCAL_LEGAL_INFO_PACKAGE_LIST, new ArrayList<>(localLegalInfoPackageList));
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String appIdentifier = intent.getStringExtra(EXTRA_APP_IDENTIFIER);
        ArrayList<LocalLegalInfoPackage> localPackages =
                intent.getParcelableArrayListExtra(EXTRA_LOCAL_LEGAL_INFO_PACKAGE_LIST);
        final LDSSOServiceNotificationSender sender =
                new LDSSOServiceNotificationSender(LocalBroadcastManager.getInstance(this));
        final PersistenceManager persistenceManager = new PersistenceManager(this);
        Uri baseUri = Uri.parse(HostResolver.resolve(ApiConfigHolder.getConfig(this).ldssoConfigUrl))
                .buildUpon().appendPath(appIdentifier).build();
        sender.notifyShowLoadingScreen();
        updateChecker = new UpdateChecker(baseUri, appIdentifier,
                LocalLegalInfoPackageUtils.INSTANCE.extractLegalInfoLanguageList(localPackages),
                persistenceManager, new LegalStatusDownloader(), new LegalInfoPackageListDownloader());
        // A null list means no new package list was fetched: nothing is broadcast and finishCheck
        // reports no completion. An error still counts as a completed check.
        updateChecker.start(CONNECTION_TIMEOUT_IN_MILLIS, READ_TIMEOUT_IN_MILLIS, list -> {
            if (list != null) {
                sender.notifyLegalInfoPackageListFetched(list);
            }
            finishCheck(sender, persistenceManager, appIdentifier, startId, list != null);
            return Unit.INSTANCE;
        }, error -> {
            finishCheck(sender, persistenceManager, appIdentifier, startId, true);
            return Unit.INSTANCE;
        });
        // If the process is killed mid-check, the system does not restart the service; the check
        // runs again only on the next startService.
        return START_NOT_STICKY;
    }

    /**
     * Acceptance is required while no stored revision has its terms of use accepted. A check that
     * found nothing new reports no completion: there is nothing for the app to act on.
     */
    private void finishCheck(LDSSOServiceNotificationSender sender, PersistenceManager persistenceManager,
                             String appIdentifier, int startId, boolean reportCompletion) {
        // Runs before the load below, so the status read reflects any revision switch.
        persistenceManager.switchToAvailableRevisionIfAvailable(appIdentifier);
        boolean acceptanceRequired;
        try {
            LegalInfoPackageList stored = persistenceManager.loadLegalInfoPackageList(appIdentifier);
            acceptanceRequired = !stored.getLegalStatus().getAccepted();
        } catch (Exception e) {
            // A stored list that cannot be read counts as not accepted, so a failed read asks for
            // acceptance rather than skipping it.
            acceptanceRequired = true;
        }
        if (reportCompletion) {
            sender.notifyUpdateCheckCompleted(acceptanceRequired);
        }
        sender.notifyHideLoadingScreen();
        // stopSelf(startId) stops the service only if no newer start request has arrived, so
        // overlapping checks each end only their own request.
        stopSelf(startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (updateChecker != null) {
            updateChecker.cancel();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; input arrives only through the start intent and output only as
        // broadcasts.
        return null;
    }
}
