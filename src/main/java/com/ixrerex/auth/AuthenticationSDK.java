package com.ixrerex.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ixrerex.MobileActivity;
import com.ixrerex.MobileContext;
import com.ixrerex.MobileSDK;
import com.ixrerex.analytics.DismissType;
import com.ixrerex.analytics.Filter;
import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.analytics.Screen;
import com.ixrerex.auth.api.AuthBackend;
import com.ixrerex.auth.api.IdentitiesCall;
import com.ixrerex.auth.custom.AuthenticationCustomSDKController;
import com.ixrerex.auth.custom.AuthenticationCustomSDKInterface;
import com.ixrerex.auth.enums.AuthErrorCase;
import com.ixrerex.auth.environment.AuthEnvironment;
import com.ixrerex.auth.models.AuthCredentialsModel;
import com.ixrerex.auth.models.AuthMerchantSettingsModel;
import com.ixrerex.auth.models.AuthSettingsModel;
import com.ixrerex.auth.presentation.AuthenticationPresenter;
import com.ixrerex.commons.log.LogUtils;
import com.ixrerex.commons.utils.DeviceRotationManager;
import com.ixrerex.core.enums.IxrerexDataCenter;
import com.ixrerex.core.exceptions.MissingPermissionException;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;
import com.ixrerex.core.mvp.model.InvokeOnUiThread;
import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.plugins.PluginRegistry;
import com.ixrerex.core.util.IxrerexUrlValidator;
import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.exception.IxrerexError;
import com.ixrerex.sdk.models.AddressModel;
import com.ixrerex.sdk.models.CredentialsModel;
import com.ixrerex.sdk.util.LocationUtil;

import java.util.UUID;

/**
 * Authentication lib
 * Sets up all required components to allow for an Authentication
 * This singleton should be used for one authentication only and destroyed after.
 * Configure it via:
 * - {@link #setUserReference(String)}
 * - {@link #setCallbackUrl(String)}
 * - {@link #setEnrollmentTransactionReference(String)}
 * - {@link #setAuthenticationTransactionReference(String)}
 */
public final class AuthenticationSDK extends MobileSDK {

	/**
	 * Status code for callback from this SDK to calling Activity
	 */
	public static final int REQUEST_CODE = 500;

	/**
	 * callback information about the scanned identity
	 */
	public static final String EXTRA_SCAN_DATA = "com.ixrerex.auth.AuthenticationSDK.EXTRA_SCAN_DATA";

	/**
	 * Transaction reference number
	 */
	public static final String EXTRA_TRANSACTION_REFERENCE = "com.ixrerex.auth.AuthenticationSDK.EXTRA_TRANSACTION_REFERENCE";

	/**
	 * Authentication Error Code
	 * 
	 * @see IxrerexError
	 */
	public static final String EXTRA_ERROR_CODE = "com.ixrerex.auth.AuthenticationSDK.EXTRA_ERROR_CODE";

	/**
	 * Authentication Error Message
	 * 
	 * @see IxrerexError
	 */
	public static final String EXTRA_ERROR_MESSAGE = "com.ixrerex.auth.AuthenticationSDK.EXTRA_ERROR_MESSAGE";

	private static AuthenticationSDK instance;

	/**
	 * Holds token, secret and data center from construction; a fresh session key is generated on
	 * every configure().
	 */
	private CredentialsModel credentialsModel;

	/**
	 * True only after the identities call reports a found user; cleared on initiate and once an
	 * Intent or controller has been handed out, so each successful initiate allows one start.
	 */
	private boolean canStart = false;
	private String userReference = null;
	private String callbackUrl = null;
	private String enrollmentTransactionReference = null;
	private String authenticationTransactionReference = null;

	/**
	 * Non-null while an identities call is running or has finished without error; it blocks a
	 * further initiate until start, getIntent or onError clears it.
	 */
	private IdentitiesSubscriber identitiesSubscriber;

	private LocationUtil locationUtil;

	/**
	 * The configuration needs credentials and the current activity for callbacks
	 * 
	 * @param activity      The current Activity
	 * @param apiToken      The API token of your account
	 * @param apiSecret     The API secret of your account
	 * @param dataCenter    The data center to use
	 * @throws PlatformNotSupportedException
	 * @throws NullPointerException
	 */
	private AuthenticationSDK(Activity activity, String apiToken, String apiSecret, IxrerexDataCenter dataCenter) throws PlatformNotSupportedException, NullPointerException {
		super(activity);
		// Runs before any credentials are stored, so an unsupported device fails construction and
		// no instance is kept.
		AuthenticationSDK.checkSDKRequirements(activity, false);
		credentialsModel = new AuthCredentialsModel();
		credentialsModel.setApiToken(apiToken);
		credentialsModel.setApiSecret(apiSecret);
		credentialsModel.setDataCenter(dataCenter);
	}

	/**
	 * Singleton access: while an instance exists, later calls ignore their arguments and return it
	 * unchanged; only destroy() clears it so that a new one can be built.
	 */
	public static AuthenticationSDK create(Activity activity, String apiToken, String apiSecret,
	        IxrerexDataCenter ixrerexDataCenter) throws PlatformNotSupportedException, NullPointerException {
		if (null == instance)
			instance = new AuthenticationSDK(activity, apiToken, apiSecret, ixrerexDataCenter);
		return instance;
	}

	private static void resetInstance() {
		instance = null;
	}

	/**
	 * Order of checks: the auth plugin must be present, extra dependencies are checked next,
	 * tablets are rejected, and only then do the general MobileSDK checks run.
	 */
	protected static boolean checkSDKRequirements(Context context, boolean debug) throws PlatformNotSupportedException {
		// check for selected flavour
		if (!PluginRegistry.hasPlugin(PluginRegistry.PluginMode.AUTH)) {
			throw new PlatformNotSupportedException("Ixrerex Face or Jalvolia ZoOm library missing!");
		}

		// check for extra plugins
		AuthEnvironment.checkDependencies();

		// 01 - not available on tablets
		if (DeviceRotationManager.isTabletDevice(context)) {
			throw new PlatformNotSupportedException("Tablet devices are not supported");
		}

		// check for general needs
		return MobileSDK.checkSDKRequirements(context, debug);
	}

	/**
	 * checks general availability of Ixrerex Authentication
	 * 
	 * @return true if the device passed the platform checks.
	 */
	public static boolean isSupportedPlatform(Context context) {
		return isSupportedPlatform(context, false);
	}

	/**
	 * gets the unique Ixrerex debug id.
	 *
	 * @return the debugID
	 */
	public static String getDebugID() {
		// Stays null when analytics has no session yet or throws IllegalStateException.
		String debugID = null;
		try {
			UUID uuid = IxrerexAnalytics.getSessionId();
			if (null != uuid) {
				debugID = uuid.toString();
			}
		} catch (IllegalStateException e) {
			// NOOP
		}
		return debugID;
	}

	/**
	 * Call to clean up this object
	 */
	@Override
	public final void destroy() {
		// clean up persisted models
		DataAccess.delete(rootActivity, AuthSettingsModel.class, AuthMerchantSettingsModel.class, AddressModel.class);
		if(null != locationUtil) {
			locationUtil.shutdown();
			locationUtil = null;
		}
		resetInstance();
		super.destroy();
	}

	/**
	 * Call to ensure that the lifecycle of this SDK has been properly finished
	 * @param callback notified once the SDK has been deallocated
	 */
	public final void checkDeallocation(final AuthenticationDeallocationCallback callback) {
		// The callback runs only once analytics has finished its own teardown.
		IxrerexAnalytics.destroy(new Runnable() {
			@Override
			public void run() {
				callback.onAuthenticationDeallocated();
			}
		});
	}

	/**
	 * Sets a customer reference.
	 * 
	 * @param userId    The user reference
	 */
	public final void setUserReference(String userId) {
		// Null becomes an empty string; longer input is cut to its first 100 characters, e.g. 150
		// characters become 100.
		if (null == userId) {
			userId = "";
		} else if (userId.length() > 100) {
			userId = userId.substring(0, 100); // maxLen 100
		}
		this.userReference = userId;
	}

	/**
	 * Use this option if you have your own callback url.
	 * 
	 * @param url   The custom callback url
	 */
	public final void setCallbackUrl(String url) {
		// Null is validated as an empty string. A rejected url only logs a warning and leaves the
		// previous callbackUrl in place.
		if (null == url) {
			url = "";
		}

		// Only https urls of at most 255 characters are accepted.
		IxrerexUrlValidator urlValidator = new IxrerexUrlValidator(new String[] { "https" }, false, false, false, false);
		if (urlValidator.isValid(url) && url.length() <= 255) {
			callbackUrl = url;
		} else {
			Log.w("AuthenticationSDK", "The provided callback url is not valid!");
		}
	}

	public final void setEnrollmentTransactionReference(String enrollmentTransactionReference) {
		this.enrollmentTransactionReference = enrollmentTransactionReference;
	}

	public final void setAuthenticationTransactionReference(String authenticationTransactionReference) {
		this.authenticationTransactionReference = authenticationTransactionReference;
	}

	/**
	 * Initiates Authentication.
	 * 
	 * @param callback for initiate result.
	 *                 Call {@link #getIntent()} once it reports success to receive the Intent for startActivityForResult()
	 * @throws MissingPermissionException if required permissions are missing
	 * @throws IllegalArgumentException if parameters are missing or wrong
	 */
	public final void initiate(AuthenticationCallback callback) throws MissingPermissionException, IllegalArgumentException {
		if (null == callback) {
			throw new IllegalArgumentException("AuthenticationCallback must be set!");
		}
		// Exactly one of the two transaction references must be set; neither or both is rejected.
		if (enrollmentTransactionReference == null && authenticationTransactionReference == null) {
			throw new IllegalArgumentException("enrollmentTransactionReference or authenticationTransactionReference must be set");
		}
		if (enrollmentTransactionReference != null && authenticationTransactionReference != null) {
			throw new IllegalArgumentException("Only enrollmentTransactionReference or authenticationTransactionReference should be set");
		}
		// Checking blocking permissions
		if (!hasAllRequiredPermissions(rootActivity)) {
			throw new MissingPermissionException(getMissingPermissions(rootActivity));
		}

		// only start, if we are not already busy
		if (null == identitiesSubscriber) {
			AuthenticationPresenter.preload(rootActivity);
			AuthMerchantSettingsModel merchantSettingsModel = new AuthMerchantSettingsModel();
			merchantSettingsModel.setEnrollmentTransactionReference(enrollmentTransactionReference);
			merchantSettingsModel.setAuthenticationTransactionReference(authenticationTransactionReference);
			merchantSettingsModel.setUserReference(userReference);
			merchantSettingsModel.setCallbackUrl(callbackUrl);

			// Cleared before the request so getIntent and start fail until onResult sets it again.
			canStart = false;
			identitiesSubscriber = new IdentitiesSubscriber(callback);
			// Must run before LocationUtil is built, because configure() creates the context it
			// uses.
			configure();
			// A leftover location request is shut down so only one listener writes the address.
			if(null != locationUtil) {
				locationUtil.shutdown();
				locationUtil = null;
			}
			locationUtil = new LocationUtil(context, new LocationUtil.LocationCallback() {
				@Override
				public void onAddressAvailable(Address address) {
					// Null addresses are dropped; otherwise the address is written into the stored
					// AddressModel, which is created if none exists yet.
					if(address == null) {
						return;
					}
					AddressModel addressModel = DataAccess.load(context, AddressModel.class);
					if(null == addressModel) {
						addressModel = new AddressModel();
					}
					addressModel.setAddress(address);
					DataAccess.update(context, AddressModel.class, addressModel);
				}
			});
			locationUtil.requestLocation(true, true);
			// Merchant settings are persisted before the backend call that they configure.
			DataAccess.update(context, AuthMerchantSettingsModel.class, merchantSettingsModel);
			AuthBackend.identities(context, credentialsModel, merchantSettingsModel, identitiesSubscriber);
		}
	}

	private void configure() {
		// 01 - init logging module
		LogUtils.init();

		// 02 - init analytics module
		IxrerexAnalytics.start();

		// 03 - track SDK lifecycle
		IxrerexAnalytics.add(MobileEvents.sdkLifecycle(IxrerexAnalytics.getSessionId(), DismissType.INSTANCE_CREATED, null));

		// 04 - initiate new session
		this.context = new MobileContext(rootActivity, credentialsModel);
		// A new session key per initiate; stale settings and addresses from an earlier session are
		// deleted with it.
		credentialsModel.generateSessionKey();
		DataAccess.delete(context, AuthSettingsModel.class, AddressModel.class);

		// 05 - track general information
		boolean hasNFC = rootActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
		NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(rootActivity);
		boolean isNFCEnabled = (null != nfcAdapter && nfcAdapter.isEnabled());

		String connectionType = null;
		try {
			ConnectivityManager cm = (ConnectivityManager) rootActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			if (null != activeNetwork && activeNetwork.isConnected()) {
				// ConnectivityManager type 0 is mobile; every other connected type is reported as
				// WIFI.
				connectionType = activeNetwork.getType() != 0 ? "WIFI" : "CELLULAR";
			} else {
				// try again via telephony manager
				TelephonyManager telephonyManager = (TelephonyManager) rootActivity.getSystemService(Context.TELEPHONY_SERVICE);
				// Used only when no active network is connected; if this also fails,
				// connectionType stays null.
				if (telephonyManager.getDataState() == TelephonyManager.DATA_CONNECTED) {
					connectionType = "CELLULAR";
				}
			}
		} catch (Exception e) {
			com.ixrerex.commons.log.Log.printStackTrace(e);
		}

		String sdkVersion = "3.5.0 (79)";
		// Keeps the part before " (", e.g. "3.5.0 (79)" becomes "3.5.0".
		sdkVersion = sdkVersion.substring(0, sdkVersion.indexOf(" ("));

		IxrerexAnalytics.add(MobileEvents.mobileDeviceInformation(IxrerexAnalytics.getSessionId(), sdkVersion, connectionType, hasNFC,
				isNFCEnabled, DeviceRotationManager.isTabletDevice(rootActivity)));
	}

	/**
	 * Starts the authentication
	 * Call this method from within your activity only
	 * after successfully initiated a new authentication
	 *
	 * @throws MissingPermissionException if some of the permissions were not granted, an exception will be thrown
	 */
	@Override
	public final void start() throws MissingPermissionException, RuntimeException {
		// Goes through getIntent(), so the same permission and canStart checks apply.
		rootActivity.startActivityForResult(getIntent(), AuthenticationSDK.REQUEST_CODE);
	}

	/**
	 * Gets controller for the authentication
	 *
	 * @throws MissingPermissionException if some of the permissions were not granted, an exception will be thrown
	 */
	public final AuthenticationCustomSDKController start(AuthenticationCustomSDKInterface interfaceClass) throws MissingPermissionException, RuntimeException {
		// check that all permissions were granted
		if (!hasAllRequiredPermissions(rootActivity)) {
			throw new MissingPermissionException(getMissingPermissions(rootActivity));
		}

		MobileActivity.appendObject(null);

		// check that initiate succeeded
		if (!canStart) {
			throw new RuntimeException("Authentication can not yet be started - wait for initiate result");
		}

		// cancel running identities call
		if (identitiesSubscriber != null) {
			AuthBackend.unregisterFromUpdates(IdentitiesCall.class, identitiesSubscriber);
			identitiesSubscriber = null;
		}
		canStart = false;

		return new AuthenticationCustomSDKController(rootActivity, context, credentialsModel, interfaceClass);
	}

	/**
	 * Gets intent for the authentication
	 * Start this Intent via startActivityForResult() to make sure the results will get send back to your activity
	 * 
	 * @return Intent for startActivityForResult
	 * @throws MissingPermissionException if some of the permissions were not granted, an exception will be thrown
	 */
	public final Intent getIntent() throws MissingPermissionException, RuntimeException {
		// check that all permissions were granted
		if (!hasAllRequiredPermissions(rootActivity)) {
			throw new MissingPermissionException(getMissingPermissions(rootActivity));
		}

		// check that initiate succeeded
		if (!canStart) {
			throw new RuntimeException("Authentication can not yet be started - wait for initiate result");
		}

		// cancel running IdentitiesCall
		if (identitiesSubscriber != null) {
			AuthBackend.unregisterFromUpdates(IdentitiesCall.class, identitiesSubscriber);
			identitiesSubscriber = null;
		}
		canStart = false;

		return super.getIntent(rootActivity, AuthenticationActivity.class, credentialsModel);
	}

	/**
	 * Processes the result of the creation/retrieval of a new transaction on the Ixrerex backend.
	 * Provides transaction information as part of the callbacks to the upper layers.
	 */
	class IdentitiesSubscriber implements Subscriber<AuthSettingsModel> {

		private AuthenticationCallback loadingCallback;

		private IdentitiesSubscriber(AuthenticationCallback loadingCallback) {
			this.loadingCallback = loadingCallback;
		}

		@Override
		@InvokeOnUiThread(true)
		public void onResult(AuthSettingsModel ixrerexSettingsModel) {
			// Set from whether the user was found; the settings are persisted either way.
			AuthenticationSDK.this.canStart = ixrerexSettingsModel.isUserFound();
			DataAccess.update(context, AuthSettingsModel.class, ixrerexSettingsModel);

			// update session/callback id data
			if (com.ixrerex.commons.log.Log.isFileLoggingActivated()) {
				LogUtils.setSesssionLogFolderName("AUTH_" + ixrerexSettingsModel.getScanReference());
			}

			// no filter if analytics are enabled
			Filter filter = null;
			if (!ixrerexSettingsModel.isAnalyticsEnabled()) {
				// only let the whitelisted events through
				filter = new Filter(Filter.Mode.WHITELIST);
				filter.add(300, 302, 305, 306, 307, 311, 313, 316);
				// Event 300 is passed only with the ERROR screen payload.
				filter.setPayloadForEvent(300, Screen.ERROR.toString());
			}
			IxrerexAnalytics.setFilter(filter);
			AuthBackend.unlockAnalytics(context, credentialsModel);

			if (AuthenticationSDK.this.canStart) {
				loadingCallback.onAuthenticationInitiateSuccess();
			} else {
				final IxrerexError error = new IxrerexError(AuthErrorCase.ENROLLMENT_INVALID);
				// A missing user is reported as ENROLLMENT_INVALID and marked as not retryable.
				loadingCallback.onAuthenticationInitiateError(error.getErrorCode(), error.getLocalizedError(context), false);
			}
		}

		@Override
		@InvokeOnUiThread(true)
		public void onError(Throwable throwable) {
			// Make sure no more request are open if this one fails
			AuthBackend.cancelAllPending();
			// Request is done, we want to recreate it next time
			identitiesSubscriber = null;

			// Without a context no error is reported to the callback.
			if (context != null) {
				final IxrerexError ixrerexError = AuthBackend.errorFromThrowable(context, throwable, IdentitiesCall.class);
				loadingCallback.onAuthenticationInitiateError(ixrerexError.getErrorCode(), ixrerexError.getLocalizedError(context),
				        ixrerexError.isRetryable());
			}
		}
	}
}
