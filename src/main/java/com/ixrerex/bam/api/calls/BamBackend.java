/*
 * Queues the SDK's backend calls on one shared single-thread executor, so initiate, image, result
 * and update run one at a time in submission order. Each public call picks the endpoint by the
 * credentials' data center, wraps the credentials in a DynamicProviderImpl, configures the call
 * with endpoint and user agent, and queues it. Offline credentials skip the network: initiate
 * verifies them locally, and image, result and update short-circuit while the shared offline flag
 * is set. A lazily built, shared ALE core supplies encryption to the calls until freeEncryption
 * releases it. errorFromThrowable turns call failures into SDK errors.
 */
package com.ixrerex.bam.api.calls;

import android.content.Context;
import android.util.Base64;

import com.ixrerex.alejwt.swig.ALECore;
import com.ixrerex.alejwt.swig.ALESettings;
import com.ixrerex.bam.enums.BamErrorCase;
import com.ixrerex.bam.models.BamServerSettingsModel;
import com.ixrerex.bam.models.BamSettingsModel;
import com.ixrerex.bam.models.CardDataModel;
import com.ixrerex.commons.camera.ImageData;
import com.ixrerex.commons.obfuscate.StringObfuscater;
import com.ixrerex.commons.remote.exception.UnexpectedResponseException;
import com.ixrerex.core.environment.Environment;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;
import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.ApiCall;
import com.ixrerex.core.network.EncryptionProvider;
import com.ixrerex.core.network.PinningConfig;
import com.ixrerex.core.network.ale.AleEncryptionProvider;
import com.ixrerex.core.network.ale.AleSecurityConfig;
import com.ixrerex.core.network.ale.SynchronizedAleCore;
import com.ixrerex.sdk.SDKExpiredException;
import com.ixrerex.sdk.exception.IxrerexError;
import com.ixrerex.sdk.models.CredentialsModel;
import com.ixrerex.sdk.models.OfflineCredentialsModel;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLException;

public final class BamBackend {

    /**
     * Endpoint prefixes per data center, set once when the class loads; methods read them through
     * the mutable copies below.
     */
    private final static String URL_PREFIX_US = StringObfuscater
            .format(new byte[]{}, 6187360532917353291L);
    private final static String URL_PREFIX_EU = StringObfuscater
            .format(new byte[]{}, -3509753331641672212L);
    private final static String URL_PREFIX_SG = StringObfuscater
            .format(new byte[]{}, 1214372716056269547L);

    private final static String USER_AGENT = "BAM Android SDK 3.5.0";

    /**
     * The methods read these copies rather than the constants; getEndpoint and
     * getEncryptionProvider use them.
     */
    private static String usPrefix = URL_PREFIX_US;
    private static String euPrefix = URL_PREFIX_EU;
    private static String sgPrefix = URL_PREFIX_SG;

    private static String usAleKeyID = AleSecurityConfig.ALE_KEY_ID_US;
    private static String euAleKeyID = AleSecurityConfig.ALE_KEY_ID_EU;
    private static String sgAleKeyID = AleSecurityConfig.ALE_KEY_ID_SG;
    private static String usAlePublicKey = AleSecurityConfig.ALE_PUBLIC_KEY_US;
    private static String euAlePublicKey = AleSecurityConfig.ALE_PUBLIC_KEY_EU;
    private static String sgAlePublicKey = AleSecurityConfig.ALE_PUBLIC_KEY_SG;

    /**
     * Shared encryption core, created on first use inside the synchronized getEncryptionProvider
     * and cleared by the task that freeEncryption queues.
     */
    private static ALECore aleCore = null;

    /**
     * Single worker thread, so queued calls never overlap and finish in submission order;
     * cancelAllPending replaces it.
     */
    private static ExecutorService threadQueue = Executors.newSingleThreadExecutor();

    /**
     * When true, image, result and update do no network work; every online initiate resets it to
     * false.
     */
    private static boolean isOffline = false;

    /**
     * Returns null for any data center other than EU, US or SG, and that null is passed on to
     * configure and to AleSecurityConfig.getFolder.
     */
    private static String getEndpoint(CredentialsModel credentialsModel) {
        switch (credentialsModel.getDataCenter()) {
            case EU:
                return euPrefix;
            case US:
                return usPrefix;
            case SG:
                return sgPrefix;
            default:
                return null;
        }
    }

    public static void initiate(Context context, CredentialsModel credentialsModel, BamSettingsModel bamSettingsModel, Subscriber<BamServerSettingsModel> callback) {
        // Offline credentials are verified on the worker thread instead of contacting the server;
        // this path leaves the offline flag unchanged.
        if (credentialsModel instanceof OfflineCredentialsModel) {
            threadQueue.submit(new OfflineRunnable(context, (OfflineCredentialsModel) credentialsModel, callback));
        } else {
            // Cleared before queueing so the image, result and update calls that follow go online
            // again.
            setIsOffline(false);
            InitiateCall initiateCall = new InitiateCall(context, new DynamicProviderImpl(context, credentialsModel), bamSettingsModel, callback);
            initiateCall.configure(getEndpoint(credentialsModel), USER_AGENT);
            threadQueue.submit(initiateCall);
        }
    }

    public static void image(Context context, CredentialsModel credentialsModel, ImageData imageData, String filePath, Subscriber<String> callback, byte[] frontSideImage) {
        // Offline, the file path goes straight back to the callback on the caller's thread without
        // queueing; with a null callback nothing happens.
        if (isOffline) {
            if (callback != null) {
                callback.onResult(filePath);
            }
        } else {
            ImageCall imageCall = new ImageCall(context, new DynamicProviderImpl(context, credentialsModel), imageData, frontSideImage, filePath, callback);
            imageCall.configure(getEndpoint(credentialsModel), USER_AGENT);
            threadQueue.submit(imageCall);
        }
    }

    public static void result(Context context, CredentialsModel credentialsModel, BamSettingsModel bamSettingsModel, CardDataModel cardDataModel, String callbackUrl, Subscriber<String> callback) {
        // Same offline shortcut as image: the callback URL is returned synchronously and nothing
        // is queued.
        if (isOffline) {
            if (callback != null) {
                callback.onResult(callbackUrl);
            }
        } else {
            ResultCall resultCall = new ResultCall(context, new DynamicProviderImpl(context, credentialsModel), bamSettingsModel, cardDataModel, callbackUrl, callback);
            resultCall.configure(getEndpoint(credentialsModel), USER_AGENT);
            threadQueue.submit(resultCall);
        }
    }

    public static void update(Context context, CredentialsModel credentialsModel, CardDataModel cardDataModel, String cardHolderName) {
        // Update has no callback, so offline it simply does nothing.
        if (isOffline)
            return;

        UpdateCall updateCall = new UpdateCall(context, new DynamicProviderImpl(context, credentialsModel), cardDataModel, cardHolderName);
        updateCall.configure(getEndpoint(credentialsModel), USER_AGENT);
        threadQueue.submit(updateCall);
    }

    /**
     * shutdownNow interrupts the running task and returns only tasks that never started, so the
     * count excludes the one in progress. A new executor is installed so later submissions still
     * run; a shut-down executor would reject them.
     */
    public static int cancelAllPending() {
        int cancelledTaskCount = threadQueue.shutdownNow().size();
        threadQueue = Executors.newSingleThreadExecutor();
        return cancelledTaskCount;
    }

    /**
     * Synchronized so concurrent callers build the core at most once. The core takes its key ID
     * and public key from the data center of the first credentials seen and is reused for later
     * credentials until freeEncryption clears it; only the Basic credentials differ per call.
     */
    private synchronized static EncryptionProvider getEncryptionProvider(Context context, CredentialsModel credentialsModel) {
        if (aleCore == null) {
            String aleKeyId = null;
            String aleKey = null;
            // An unrecognised data center leaves both key values null.
            switch (credentialsModel.getDataCenter()) {
                case EU:
                    aleKeyId = euAleKeyID;
                    aleKey = euAlePublicKey;
                    break;
                case US:
                    aleKeyId = usAleKeyID;
                    aleKey = usAlePublicKey;
                    break;
                case SG:
                    aleKeyId = sgAleKeyID;
                    aleKey = sgAlePublicKey;
                    break;
            }

            // The ALE library is loaded before any ALE settings object is created here.
            Environment.loadAleLib();

            String folder = AleSecurityConfig.getFolder(getEndpoint(credentialsModel));

            ALESettings settings = new ALESettings();
            settings.setKeyID(aleKeyId);
            settings.setPublicKey(aleKey);
            // The folder is appended directly to the data directory path, followed by a slash; a
            // null folder leaves the plain data directory.
            String dirPath = Environment.getDataDirectory(context).getAbsolutePath() + "";
            if (folder != null) {
                dirPath += folder + "/";
            }
            File dir = new File(dirPath);

            // An existing directory is accepted; otherwise a failing mkdirs aborts with a
            // RuntimeException before any core is created.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new RuntimeException("cannot create directory " + dir);
            }

            settings.setDirectory(dirPath);

            aleCore = new SynchronizedAleCore(settings);
        }
        // HTTP Basic form: token and secret joined by a colon and Base64 encoded without line
        // breaks, e.g. token a and secret b give YTpi.
        String basicCredentials = Base64.encodeToString((credentialsModel.getApiToken() + ":" + credentialsModel.getApiSecret()).getBytes(), Base64.NO_WRAP);
        return new AleEncryptionProvider(aleCore, basicCredentials);
    }

    /**
     * The release is queued on the worker rather than done at once, so calls queued earlier still
     * find the core; the first call after it builds a new one.
     */
    public synchronized static void freeEncryption() {
        threadQueue.submit(new Runnable() {
            @Override
            public void run() {
                if (aleCore != null) {
                    aleCore.delete();
                    aleCore = null;
                }
            }
        });
    }

    public static void setIsOffline(boolean isOffline) {
        BamBackend.isOffline = isOffline;
    }

    /**
     * Checks run in order and the first match wins, so 401 gives AUTH_FAILED before 403 or 305 are
     * tested. For example, a 403 from ImageCall yields INVALID_CREDENTIALS with api code 2 and
     * HTTP code 403. A throwable matching no case, such as a 500 response or a plain IOException,
     * returns null even though the codes were computed.
     */
    public static IxrerexError errorFromThrowable(Throwable t, Class<?> callClass) {
        BamErrorCase bamErrorCase = null;
        boolean isUnexpectedResponseException = t instanceof UnexpectedResponseException;
        if (isUnexpectedResponseException && ((UnexpectedResponseException) t).isHttpUnauthorized()) {
            bamErrorCase = BamErrorCase.AUTH_FAILED;
        } else if (isUnexpectedResponseException && ((UnexpectedResponseException) t).getStatusCode() == 403) {
            bamErrorCase = BamErrorCase.INVALID_CREDENTIALS;
        } else if (isUnexpectedResponseException && ((UnexpectedResponseException) t).getStatusCode() == 305) {
            bamErrorCase = BamErrorCase.ALE_KEY_NOT_VALID;
        } else if (t instanceof SSLException) {
            bamErrorCase = BamErrorCase.CERTIFICATE_ERROR;
        } else if (t instanceof PlatformNotSupportedException || t instanceof SDKExpiredException) {
            bamErrorCase = BamErrorCase.AUTH_FAILED;
        }

        // identifies which call failed
        int apiCode = 0;
        // Any other call class keeps code 0.
        if (callClass == InitiateCall.class) {
            apiCode = 1;
        } else if (callClass == ImageCall.class) {
            apiCode = 2;
        } else if (callClass == ResultCall.class) {
            apiCode = 3;
        } else if (callClass == UpdateCall.class) {
            apiCode = 4;
        }

        // Stays 0 for failures that are not response exceptions, such as SSL errors.
        int httpCode = 0;
        if (isUnexpectedResponseException) {
            httpCode = ((UnexpectedResponseException) t).getStatusCode();
        }

        if (bamErrorCase == null)
            return null;

        return new IxrerexError(bamErrorCase, apiCode, httpCode);
    }

    /**
     * Lets each call obtain encryption and pinning keys from the credentials it was created with.
     */
    static class DynamicProviderImpl implements ApiCall.DynamicProvider {
        private Context context;
        private CredentialsModel credentialsModel;

        public DynamicProviderImpl(Context context, CredentialsModel credentialsModel) {
            this.context = context;
            this.credentialsModel = credentialsModel;
        }

        @Override
        public EncryptionProvider getEncryptionProvider() {
            // Each call gets a new provider carrying its own credentials, while the ALE core
            // inside it is shared.
            return BamBackend.getEncryptionProvider(context, credentialsModel);
        }

        @Override
        public byte[][] getPublicKeys() {
            // Pinning keys for the credentials' data center; null for any other data center.
            byte[][] publicKeys = null;
            switch (credentialsModel.getDataCenter()) {
                case EU:
                    publicKeys = PinningConfig.PUBLIC_KEY_EU;
                    break;
                case US:
                    publicKeys = PinningConfig.PUBLIC_KEY_US;
                    break;
                case SG:
                    publicKeys = PinningConfig.PUBLIC_KEY_SG;
                    break;
            }

            return publicKeys;
        }

        @Override
        public boolean isOffline() {
            // Decided by the credentials type alone, independent of the shared offline flag.
            return credentialsModel instanceof OfflineCredentialsModel;
        }
    }

    /**
     * Offline counterpart of InitiateCall, reporting through the same callback type.
     */
    static class OfflineRunnable implements Runnable {
        private Context context;
        private Subscriber<BamServerSettingsModel> callback;
        private OfflineCredentialsModel credentialsModel;

        public OfflineRunnable(Context context, OfflineCredentialsModel credentialsModel, Subscriber<BamServerSettingsModel> callback) {
            this.context = context;
            this.credentialsModel = credentialsModel;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                // A verify failure goes to onError and no settings are reported; the callback must
                // not be null here.
                credentialsModel.verify(context);
            } catch (Exception e) {
                callback.onError(e);
                return;
            }

            // Branding follows the credentials, while data transfer and high resolution are always
            // off offline.
            BamServerSettingsModel settingsModel = new BamServerSettingsModel();
            settingsModel.setBrandingEnabled(credentialsModel.isBranding());
            settingsModel.setDataTransferEnabled(false);
            settingsModel.setHighResolutionEnabled(false);

            callback.onResult(settingsModel);
        }
    }
}
