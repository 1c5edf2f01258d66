/*
 * Static entry point that queues three kinds of authentication request (identity setup, facemap
 * upload and image upload) on one shared QueueProcessor, and maps their failures to IxrerexError.
 * Each public request method builds a call with a fresh DynamicProviderImpl and passes the
 * processor to the call as its subscriber. addRequest then registers the caller's subscriber with
 * the processor under the call's class, sets the data-center endpoint and user agent, and enqueues
 * the call. DynamicProviderImpl gives the calls their credentials, pinning keys and an encryption
 * provider. That provider is built on one lazily created ALECore, which all calls share until
 * destroy frees it.
 */
package com.ixrerex.auth.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.ixrerex.alejwt.swig.ALECore;
import com.ixrerex.alejwt.swig.ALESettings;
import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.auth.enums.AuthErrorCase;
import com.ixrerex.auth.models.AuthMerchantSettingsModel;
import com.ixrerex.auth.models.AuthSettingsModel;
import com.ixrerex.commons.obfuscate.StringObfuscater;
import com.ixrerex.commons.remote.exception.UnexpectedResponseException;
import com.ixrerex.core.environment.Environment;
import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.ApiCall;
import com.ixrerex.core.network.EncryptionProvider;
import com.ixrerex.core.network.PinningConfig;
import com.ixrerex.core.network.ale.AleEncryptionProvider;
import com.ixrerex.core.network.ale.AleSecurityConfig;
import com.ixrerex.core.network.ale.SynchronizedAleCore;
import com.ixrerex.sdk.api.QueueProcessor;
import com.ixrerex.sdk.exception.IxrerexError;
import com.ixrerex.sdk.models.CredentialsModel;

import java.io.File;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLException;

public final class AuthBackend {

    /**
     * Shared by every request method; cancelAllPending swaps in a new instance rather than reusing
     * this one.
     */
    private static QueueProcessor requestProcessor;
    /**
     * Given to every call through configure, and to the analytics unlock.
     */
    private static final String USER_AGENT   = "Authentication Android SDK 3.5.0";

    /**
     * Base endpoint per data center, picked by getEndpoint through the mutable copies below.
     */
    private static final String URL_PREFIX_US = StringObfuscater.format(new byte[]{}, -8629620379668018696L);
    private static final String URL_PREFIX_EU = StringObfuscater.format(new byte[]{}, -5220551819524131551L);
    private static final String URL_PREFIX_SG = StringObfuscater.format(new byte[]{}, 5069046979085571000L);

    /**
     * getEndpoint reads these copies, not the constants.
     */
    private static String usPrefix = URL_PREFIX_US;
    private static String euPrefix = URL_PREFIX_EU;
    private static String sgPrefix = URL_PREFIX_SG;

    /**
     * Key ID and public key per data center; they are read only when the shared ALECore is first
     * built.
     */
    private static String usAleKeyID = AleSecurityConfig.ALE_KEY_ID_US;
    private static String euAleKeyID = AleSecurityConfig.ALE_KEY_ID_EU;
    private static String sgAleKeyID = AleSecurityConfig.ALE_KEY_ID_SG;

    private static String usAlePublicKey = AleSecurityConfig.ALE_PUBLIC_KEY_US;
    private static String euAlePublicKey = AleSecurityConfig.ALE_PUBLIC_KEY_EU;
    private static String sgAlePublicKey = AleSecurityConfig.ALE_PUBLIC_KEY_SG;

    /**
     * Created lazily in getEncryptionProvider and shared by every encryption provider; destroy
     * frees it and sets it to null.
     */
    private static ALECore aleCore;

    static {
        // The processor is backed by a single worker thread.
        requestProcessor = new QueueProcessor(Executors.newSingleThreadExecutor());
    }

    /**
     * Shares the class lock with getEncryptionProvider, so freeing the core cannot overlap its
     * creation. After destroy, the next request builds a new core from its own credentials.
     */
    public static synchronized void destroy() {
        cancelAllPending();
        if (requestProcessor != null) {
            requestProcessor.destroy();
        }
        if (aleCore != null) {
            aleCore.delete();
            aleCore = null;
        }
    }

    /**
     * Returns the number of requests that were queued before the abort: with 3 queued it returns 3
     * and leaves an empty new processor. The old processor is dropped, and later calls go to the
     * new instance with its own single-thread executor.
     */
    public static int cancelAllPending() {
        int queueSize = requestProcessor.getQueueSize();
        requestProcessor.abortAndClear();
        requestProcessor = new QueueProcessor(Executors.newSingleThreadExecutor());
        return queueSize;
    }

    /**
     * Asks the current processor to proceed with its queue.
     */
    public static void forceRetry() {
        requestProcessor.proceed();
    }

    public static void identities(Context context, CredentialsModel credentials,
            AuthMerchantSettingsModel settingsModel, Subscriber<AuthSettingsModel> subscriber) {
        // settingsModel supplies the transaction, user and callback references that IdentitiesCall
        // puts into the request body.
        addRequest(context, subscriber,
                new IdentitiesCall(context, new DynamicProviderImpl(context, credentials),
                        settingsModel, requestProcessor),
                credentials);
    }

    public static void facemaps(Context context, CredentialsModel credentials, byte[] facemap,
            Subscriber<String> subscriber) {
        addRequest(context, subscriber,
                new FacemapsCall(context, new DynamicProviderImpl(context, credentials), facemap,
                        requestProcessor),
                credentials);
    }

    public static void images(Context context, CredentialsModel credentials,
            Subscriber<Void> subscriber, String[] imagePaths, String selfiePath) {
        // imagePaths may be empty. selfiePath is always read, and a read failure makes preparing
        // the request throw.
        addRequest(context, subscriber,
                new ImagesCall(context, new DynamicProviderImpl(context, credentials), imagePaths,
                        selfiePath, requestProcessor),
                credentials);
    }

    public static void registerForUpdates(Context context,
            Class<? extends ApiCall> callClass, Subscriber subscriber) {
        // Attaches a subscriber to every call of the given class without queueing a request.
        requestProcessor.register(context, callClass, subscriber);
    }

    public static void unregisterFromUpdates(Class<? extends ApiCall> callClass,
            Subscriber subscriber) {
        requestProcessor.unregister(callClass, subscriber);
    }

    public static void unlockAnalytics(Context context, CredentialsModel credentials) {
        // Uses the same endpoint and user agent as the queued requests.
        IxrerexAnalytics.unlock(context, new DynamicProviderImpl(context, credentials),
                getEndpoint(credentials), USER_AGENT);
    }

    private static void addRequest(Context context, Subscriber subscriber, ApiCall call,
            CredentialsModel credentials) {
        // The subscriber is registered under the call's class before the call is queued. The
        // endpoint and user agent are set before enqueueing, so the call is already configured
        // when it enters the queue.
        requestProcessor.register(context, call.getClass(), subscriber);

        call.configure(getEndpoint(credentials), USER_AGENT);

        requestProcessor.addToQueue(call);
    }

    /**
     * Returns null for a data center other than EU, US or SG. A null data center makes the switch
     * throw NullPointerException.
     */
    private static String getEndpoint(CredentialsModel credentials) {
        String endpoint = null;
        switch (credentials.getDataCenter()) {
            case EU:
                endpoint = euPrefix;
                break;
            case US:
                endpoint = usPrefix;
                break;
            case SG:
                endpoint = sgPrefix;
                break;
            default:
                endpoint = null;
                break;
        }
        return endpoint;
    }

    /**
     * The core is built only on the first call after class load or destroy, from that call's data
     * center; later calls reuse it whatever their credentials. Each call still returns a new
     * provider that carries its own credentials.
     */
    private static synchronized EncryptionProvider getEncryptionProvider(Context context,
            CredentialsModel credentials) {
        if (aleCore == null) {
            String aleKeyId = null;
            String alePublicKey = null;
            // A data center other than EU, US or SG leaves the key ID and public key null.
            switch (credentials.getDataCenter()) {
                case EU:
                    aleKeyId = euAleKeyID;
                    alePublicKey = euAlePublicKey;
                    break;
                case US:
                    aleKeyId = usAleKeyID;
                    alePublicKey = usAlePublicKey;
                    break;
                case SG:
                    aleKeyId = sgAleKeyID;
                    alePublicKey = sgAlePublicKey;
                    break;
            }

            // Loads the native library before any ALE object is created.
            Environment.loadAleLib();

            String productFolderName =
                    AleSecurityConfig.getFolder(getEndpoint(credentials));

            ALESettings aleSettings = new ALESettings();
            aleSettings.setKeyID(aleKeyId);
            aleSettings.setPublicKey(alePublicKey);

            // The product folder is appended, with a trailing slash, to the app data directory
            // path. With no product folder, the data directory itself is used.
            String aleFolder = Environment.getDataDirectory(context).getAbsolutePath() + "";
            if (productFolderName != null) {
                aleFolder += productFolderName + "/";
            }
            File file = new File(aleFolder);
            // If the folder is missing and mkdirs fails, this throws RuntimeException. aleCore
            // stays null, so the next call tries again.
            if (!file.exists() && !file.mkdirs()) {
                throw new RuntimeException("cannot create directory " + file);
            }
            aleSettings.setDirectory(aleFolder);

            aleCore = new SynchronizedAleCore(aleSettings);
        }

        // The credentials are encoded as token:secret, and NO_WRAP keeps the output on one line.
        // For example, token "a" and secret "b" give "a:b", which encodes to "YTpi".
        String base64 = Base64.encodeToString(
                (credentials.getApiToken() + ':' + credentials.getApiSecret()).getBytes(),
                Base64.NO_WRAP);

        return new AleEncryptionProvider(aleCore, base64);
    }

    /**
     * An existing IxrerexError is returned unchanged. responseCode stays 0 unless e carries an
     * HTTP status.
     */
    public static IxrerexError errorFromThrowable(Context context, Throwable e,
            Class<?> callClass) {
        if (e instanceof IxrerexError) {
            return (IxrerexError) e;
        }

        // A null context, or no active network, counts as offline.
        NetworkInfo networkInfo = null;
        if (context != null) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }

        int responseCode = 0;
        // request type: 1 = identities, 2 = facemaps, 3 = images, 0 = unknown
        int requestType = 0;
        if (callClass == IdentitiesCall.class) {
            requestType = 1;
        } else if (callClass == FacemapsCall.class) {
            requestType = 2;
        } else if (callClass == ImagesCall.class) {
            requestType = 3;
        }

        AuthErrorCase errorCase;
        // Being offline overrides every status, so a 401 while disconnected becomes
        // DEVICE_IS_OFFLINE. The order of checks decides 412: an IdentitiesCall 412 becomes
        // ENROLLMENT_INVALID, and a 412 from any other call reaches TRANSACTION_FINISHED.
        if (networkInfo != null && networkInfo.isConnected()) {
            if (e instanceof UnexpectedResponseException && requestType == 1 &&
                    (((UnexpectedResponseException) e).getStatusCode() == 400 ||
                            ((UnexpectedResponseException) e).getStatusCode() == 404 ||
                            ((UnexpectedResponseException) e).getStatusCode() == 412)) {
                errorCase = AuthErrorCase.ENROLLMENT_INVALID;
            } else if (e instanceof UnexpectedResponseException &&
                    ((UnexpectedResponseException) e).getStatusCode() == 401) {
                errorCase = AuthErrorCase.AUTH_FAILED;
            } else if (e instanceof UnexpectedResponseException &&
                    ((UnexpectedResponseException) e).getStatusCode() == 305) {
                errorCase = AuthErrorCase.ALE_KEY_NOT_VALID;
            } else if (e instanceof UnexpectedResponseException &&
                    ((UnexpectedResponseException) e).getStatusCode() == 412) {
                errorCase = AuthErrorCase.TRANSACTION_FINISHED;
            } else if (e instanceof SSLException) {
                errorCase = AuthErrorCase.CERTIFICATE_ERROR;
            } else {
                errorCase = AuthErrorCase.GENERAL_NETWORK_ERROR;
            }
        } else {
            errorCase = AuthErrorCase.DEVICE_IS_OFFLINE;
        }

        // The status is recorded even when the case is DEVICE_IS_OFFLINE.
        if (e instanceof UnexpectedResponseException) {
            responseCode = ((UnexpectedResponseException) e).getStatusCode();
        }

        return new IxrerexError(errorCase, requestType, responseCode);
    }

    /**
     * Per-request provider that keeps the context and credentials it was built with and derives
     * the rest from them.
     */
    static class DynamicProviderImpl implements AuthDynamicProvider {

        private Context context;
        private CredentialsModel credentialsModel;

        public DynamicProviderImpl(Context context, CredentialsModel credentialsModel) {
            this.context = context;
            this.credentialsModel = credentialsModel;
        }

        @Override
        public EncryptionProvider getEncryptionProvider() {
            // Delegates to the shared core, so the first use may build it.
            return AuthBackend.getEncryptionProvider(context, credentialsModel);
        }

        @Override
        public CredentialsModel getCredentialsModel() {
            return credentialsModel;
        }

        @Override
        public byte[][] getPublicKeys() {
            // Certificate pinning keys for the credentials' data center, or null for any other
            // data center.
            byte[][] list = null;
            switch (credentialsModel.getDataCenter()) {
                case EU:
                    list = PinningConfig.PUBLIC_KEY_EU;
                    break;
                case US:
                    list = PinningConfig.PUBLIC_KEY_US;
                    break;
                case SG:
                    list = PinningConfig.PUBLIC_KEY_SG;
                    break;
            }

            return list;
        }

        @Override
        public boolean isOffline() {
            // Always reports online.
            return false;
        }

    }
}
