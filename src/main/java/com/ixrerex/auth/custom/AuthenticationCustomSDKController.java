package com.ixrerex.auth.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalvolia.zoom.sdk.ZoomRetryReason;
import com.ixrerex.MobileController;
import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.analytics.Screen;
import com.ixrerex.analytics.UserAction;
import com.ixrerex.auth.AuthenticationController;
import com.ixrerex.auth.AuthenticationResult;
import com.ixrerex.auth.CloseSdkIntent;
import com.ixrerex.auth.api.AuthBackend;
import com.ixrerex.auth.enums.AuthErrorCase;
import com.ixrerex.auth.models.AuthSettingsModel;
import com.ixrerex.auth.presentation.AuthenticationPresenter;
import com.ixrerex.commons.utils.ScreenUtil;
import com.ixrerex.commons.view.SVGImageView;
import com.ixrerex.face.R;
import com.ixrerex.face.custom.FaceCustomResult;
import com.ixrerex.face.custom.FaceCustomScanPresenter;
import com.ixrerex.face.utils.FaceHelpAnimation;
import com.ixrerex.face.view.fragment.ZoomFragment;
import com.ixrerex.face.view.interactors.ZoomView;
import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.consent.UserConsent;
import com.ixrerex.sdk.custom.SDKNotConfiguredException;
import com.ixrerex.sdk.exception.IxrerexError;
import com.ixrerex.sdk.models.CredentialsModel;

/**
 * Use this controller to add parts of the Authentication SDK to your app.
 */
public final class AuthenticationCustomSDKController {

    // internal members
    private InternalController internalController;
    /**
     * Set by startScan and cleared only by destroy. While it is non-null, startScan throws, so a
     * second part cannot start until then.
     */
    private AuthenticationCustomScanPresenter authenticationCustomScanPresenter;
    private AuthenticationCustomScanView authenticationCustomScanView;
    private boolean isValid;
    private boolean userConsented;
    /**
     * Carried into the cancel IxrerexError that InternalController.destroy builds when the session
     * has not finished. It is 100 after a consent rejection and 0 once startScan passes the
     * consent check.
     */
    private int detailError = 0;

    /**
     * Public constructor for a customizable or in-app integration.<br/>
     * Initializes the {@link AuthenticationCustomSDKController}.
     *
     * @param activity              this parameter is used for all UI actions
     * @param context               this parameter is used to initialize the internal controller
     * @param credentialsModel      contains all credentials for a user session
     * @param authenticationCustomUserInterface SDK implements this callback to receive return values
     */
    public AuthenticationCustomSDKController(Activity activity,
                                             Context context,
                                             CredentialsModel credentialsModel,
                                             AuthenticationCustomSDKInterface authenticationCustomUserInterface) {
        // Order matters: create() stores the context that checkForUserConsent() reads, so the
        // consent check has to come after it.
        this.internalController = new InternalController(authenticationCustomUserInterface);

        // launch SDK with initial configuration
        this.internalController.create(activity, context, credentialsModel, true);

        // currently, the SDK is valid
        this.isValid = true;
        // This must be false before checkForUserConsent() runs, because that method reads it to
        // decide whether to send the consent callback.
        this.userConsented = false;

        // check for user consent
        this.internalController.checkForUserConsent();
    }

    /**
     * Call this method to start scanning the given part.
     *
     * @param scanView    reference to the view that handles the scanning user interface
     * @param scanPartInterface callback interface for the scan events
     * @throws SDKNotConfiguredException      if the internal structure is already destroyed,
     *                                        or another part is already in progress,
     *                                        or the required user consent is missing
     * @throws IllegalArgumentException       declared for invalid arguments
     */
    public final void startScan(AuthenticationCustomScanView scanView,
                                AuthenticationCustomScanInterface scanPartInterface) throws SDKNotConfiguredException, IllegalArgumentException {
        if (!this.isValid) {
            throw new SDKNotConfiguredException("Controller is already destroyed");
        }

        if (this.authenticationCustomScanPresenter != null) {
            throw new SDKNotConfiguredException("Another part is already in progress");
        }

        // isConsentRequired is set only by checkForUserConsent at construction, so
        // setUserConsented() is the only way past this check.
        if (this.internalController.isConsentRequired && !this.userConsented) {
            // Set before throwing so that a later destroy reports the consent failure in its
            // cancel error.
            this.detailError = 100;
            throw new SDKNotConfiguredException("User consent missing");
        }

        // Cleared so a consent failure from an earlier attempt is not reported once a scan has
        // started.
        this.detailError = 0;
        this.authenticationCustomScanView = scanView;

        // create new presenter
        this.authenticationCustomScanPresenter = new AuthenticationCustomScanPresenter(this.internalController, scanView, scanPartInterface);
    }

    /**
     * Method to call when the user consent is given.
     */
    public final void setUserConsented() {
        // This has no isValid check and may be called before startScan. Both the flag and the
        // analytics event are recorded on every call.
        this.userConsented = true;
        IxrerexAnalytics.add(MobileEvents.userAction(IxrerexAnalytics.getSessionId(), Screen.HELP,
            UserAction.ACCEPT));
    }

    /**
     * Force retry request to backend
     */
    public final void retry() throws SDKNotConfiguredException {
        if (!this.isValid) {
            throw new SDKNotConfiguredException("Controller is already destroyed");
        }

        AuthBackend.forceRetry();
    }

    /**
     * Method to call when the SDK is paused.
     */
    public final void pause() throws SDKNotConfiguredException {
        if (!this.isValid) {
            throw new SDKNotConfiguredException("Controller is already destroyed");
        }

        // Pause runs from the inside out: presenter first, then the controller's pause and stop.
        // resume() runs the same steps in reverse.
        if (this.authenticationCustomScanPresenter != null) {
            this.authenticationCustomScanPresenter.pause();
        }

        this.internalController.pause();
        this.internalController.stop();
    }

    /**
     * Method to call when the SDK is resumed.
     */
    public final void resume() throws SDKNotConfiguredException {
        if (!this.isValid) {
            throw new SDKNotConfiguredException("Controller is already destroyed");
        }

        // The controller is started and resumed before the presenter, so the presenter resumes
        // against a running controller.
        this.internalController.start();
        this.internalController.resume();

        if (this.authenticationCustomScanPresenter != null) {
            this.authenticationCustomScanPresenter.resume();
        }
    }

    /**
     * Method to call to destroy an initialized SDK.
     */
    public final void destroy() throws SDKNotConfiguredException {
        if (!this.isValid) {
            throw new SDKNotConfiguredException("Controller is already destroyed");
        }

        // Cleared before teardown so that any call made during teardown fails the isValid check.
        // InternalController.destroy clears it as well.
        this.isValid = false;

        // destroy the presenter
        if (this.authenticationCustomScanPresenter != null) {
            this.authenticationCustomScanPresenter.destroy();
            this.authenticationCustomScanPresenter = null;
        }

        // This sends the cancel callback unless the session already finished.
        this.internalController.destroy();
    }


    ///////////////
    // Help View //
    ///////////////

    public final String getHelpText() {
        // This has no isValid check. Without a presenter, the text depends only on the current
        // screen orientation.
        String helpText = null;

        if (this.authenticationCustomScanPresenter != null) {
            helpText = this.authenticationCustomScanPresenter.getHelpText();
        } else {
            helpText = this.internalController.getRotationManager().isScreenLandscape() ? this.internalController.context.getString(R.string.face_helpview_landscape_description) : this.internalController.context.getString(com.ixrerex.auth.R.string.zoom_helpview_general);
        }

        return helpText;
    }

    public final void getHelpAnimation(AuthenticationCustomAnimationView animationView) {
        if (this.authenticationCustomScanPresenter != null) {
            this.authenticationCustomScanPresenter.getHelpAnimation(animationView);
        } else {

            // Landscape shows a static rotate image tinted with the theme's face_helpImage colour.
            // Portrait shows the general help animation.
            if (this.internalController.getRotationManager().isScreenLandscape()) {
                TypedValue typedValue = new TypedValue();
                // resolve the help image color from the theme
                animationView.getContext().getTheme().resolveAttribute(com.ixrerex.auth.R.attr.face_helpImage, typedValue, true);

                SVGImageView imageView = new SVGImageView(animationView.getContext());
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                imageView.setPaintColor(typedValue.data);
                imageView.setPathStringStack(ZoomFragment.SVG_LIVENESS_ROTATE_IMAGE);

                animationView.removeAllViews();
                animationView.addView(imageView);
            } else {
                FaceHelpAnimation helpAnimation = new FaceHelpAnimation();
                animationView.removeAllViews();
                helpAnimation.general(animationView);
                // The tag keeps the animation object reachable from the view it drives.
                animationView.setTag(helpAnimation);
            }
        }
    }

    /**
     * Method to retry scanning.
     * Invoke this method after a canceled scan or on a retry event.
     */
    public final void retryScan() {
        // Without a presenter this does nothing and throws nothing.
        if (this.authenticationCustomScanPresenter != null) {
            this.authenticationCustomScanPresenter.retryScan();
        }
    }


    /////////////////////////////
    // inner scan presenter class
    /////////////////////////////

    final class AuthenticationCustomScanPresenter extends FaceCustomScanPresenter {

        // parent internal controller needed for callbacks
        private InternalController sdkController;

        // scan callback interface
        private AuthenticationCustomScanInterface scanViewInterface;

        AuthenticationCustomScanPresenter(InternalController sdkController,
                                          AuthenticationCustomScanView scanView,
                                          AuthenticationCustomScanInterface scanViewInterface) {
            // call parent
            super(scanView);

            // setup presenter members
            this.sdkController = sdkController;
            this.scanViewInterface = scanViewInterface;
        }

        /**
         * Initialize the presenter.
         * Replaces the parent implementation with this presenter's implementation.
         */
        @Override
        public final void initPresenter() {
            // create internal presenter
            this.presenter = new AuthenticationPresenter();
            // InternalScanPresenter reads sdkController and scanViewInterface only when its
            // methods run, never while it is being constructed.
            this.internalScanPresenter = new InternalScanPresenter();
        }

        /**
         * Inner scan presenter class overriding the parent.
         */
        class InternalScanPresenter extends FaceCustomScanPresenter.InternalScanPresenter implements FaceCustomResult, ZoomView {

            private InternalScanPresenter() {
                super();
            }

            @Override
            public final Activity getActivity() {
                return sdkController.activity;
            }

            @Override
            public final CredentialsModel getCredentialsModel() {
                return sdkController.credentialsModel;
            }

            @Override
            public final Rect getCancelButtonLocation() {
                Rect location = new Rect();

                // The values come from the outer scan view set in startScan and are read again on
                // each call, so setter changes made after startScan still apply.
                location.left = ScreenUtil.pxToDp(getContext(), authenticationCustomScanView.getCloseButtonLeft());
                location.top = ScreenUtil.pxToDp(getContext(), authenticationCustomScanView.getCloseButtonTop());
                // right and bottom carry the button's width and height, not edge coordinates.
                location.right = ScreenUtil.pxToDp(getContext(), authenticationCustomScanView.getCloseButtonWidth());
                location.bottom = ScreenUtil.pxToDp(getContext(), authenticationCustomScanView.getCloseButtonHeight());

                return location;
            }

            @Override
            public final int getCancelButtonImage() {
                return authenticationCustomScanView.getCloseButtonResId();
            }

            @Override
            public final boolean isLandscape() {
                return sdkController.getRotationManager().isScreenLandscape();
            }

            @Override
            public void displayHelpView(final ZoomRetryReason retryReason, final Spanned text) {
                // call parent implementation
                super.displayHelpView(retryReason, text);

                // For a null reason the parent still shows its help view, but the app gets no
                // cancel callback.
                if (retryReason == null) {
                    return;
                }

                // default reason to bubble up
                AuthenticationCancelReason cancelReason = AuthenticationCancelReason.NOT_AVAILABLE;

                // Reasons not listed here keep the NOT_AVAILABLE default.
                switch (retryReason) {
                    case GENERIC:
                        cancelReason = AuthenticationCancelReason.ERROR_GENERIC;
                        break;
                    case BAD_LIGHTING:
                    // Both lighting reasons reach the app as the same cancel reason.
                    case BAD_LIGHTING_FAILURE_TO_ACQUIRE:
                        cancelReason = AuthenticationCancelReason.ERROR_BAD_LIGHTNING;
                        break;
                    case FACE_ANGLE:
                        cancelReason = AuthenticationCancelReason.ERROR_BAD_ANGLE;
                        break;

                    case NOT_AVAILABLE:
                        cancelReason = AuthenticationCancelReason.NOT_AVAILABLE;
                        break;
                    default:
                        break;
                }

                // callback for a retry event
                if (retryReason != null) {
                    // Every non-null retry reason, mapped or not, reaches the app as a cancel.
                    scanViewInterface.onAuthenticationScanCanceled(cancelReason);
                }
            }

            /**
             * The presenter is deactivated before the app is told processing has started.
             */
            @Override
            public void startExtraction() {
                // deactivate the presenter
                presenter.deactivate();

                // callback for extraction status
                scanViewInterface.onAuthenticationScanProcessing();
            }


            /**
             * @see com.ixrerex.face.custom.FaceCustomResult#internalError(int)
             */
            @Override
            public final void internalError(final int exception) {
                // The raw int becomes the error's detail value under OCR_LOADING_FAILED.
                final IxrerexError ixrerexException = new IxrerexError(AuthErrorCase.OCR_LOADING_FAILED, 0, exception);
                onError(ixrerexException);
            }

            // SDK error callback
            @Override
            public final void onError(final Throwable exception) {
                // run this on UI thread
                this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // call controller
                        sdkController.onError(exception);
                    }
                });
            }

            /**
             * isFace is not used; every completion is reported the same way.
             */
            @Override
            public final void scanComplete(boolean isFace) {
                // callback for done status
                scanViewInterface.onAuthenticationScanForPartFinished();
            }

            @Override
            public final void userCanceled() {
                // callback for cancel status
                scanViewInterface.onAuthenticationScanCanceled(AuthenticationCancelReason.USER_CANCEL);
            }

            // phone rotated to landscape
            @Override
            public final void displayRotated() {
                // run this on UI thread
                this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // callback for scan status
                        scanViewInterface.onAuthenticationFaceInLandscape();
                    }
                });
            }

            // forwards click on back button
            @Override
            public final void userClickBack() {
                scanViewInterface.onAuthenticationScanCanceled(AuthenticationCancelReason.USER_BACK);
            }

            @Override
            public final Context getContext() {
                return sdkController.context;
            }

        }
    }


    //////////////////////////
    // inner controller class
    //////////////////////////

    /**
     * Inner class holding the callback interface and acting as the authentication controller.
     */
    public class InternalController extends AuthenticationController implements MobileController.ControllerInterface {
        // internal members
        private Activity activity;
        private Context context;
        private CredentialsModel credentialsModel;
        private AuthenticationCustomSDKInterface authenticationCustomSDKInterface;
        private boolean isFinished = false;
        /**
         * Read by startScan in the outer class. It is false until checkForUserConsent runs.
         */
        private boolean isConsentRequired = false;

        private InternalController(AuthenticationCustomSDKInterface authenticationCustomSDKInterface) {
            this.authenticationCustomSDKInterface = authenticationCustomSDKInterface;
        }

        /**
         * onError callback to pass on to UI thread.
         *
         * @param exception IxrerexError reporting the error
         */
        final void onError(Throwable exception) {
            // Only IxrerexError reaches the app. Any other Throwable produces no callback.
            if (exception instanceof IxrerexError) {
                // The scan reference is taken from stored settings and is null when no settings
                // model is saved.
                final AuthSettingsModel settingsModel = DataAccess.load(context, AuthSettingsModel.class);
                this.authenticationCustomSDKInterface.onAuthenticationError(
                    ((IxrerexError) exception).getErrorCode(),
                    ((IxrerexError) exception).getLocalizedError(context),
                    ((IxrerexError) exception).isRetryable(),
                    settingsModel == null ? null : settingsModel.getScanReference());
            }
        }

        // SDK launcher for extension controllers
        @Override
        public void create(Activity activity, Context context, CredentialsModel credentialsModel, boolean isCustomCredentialsModelSet) {
            // parent constructor needs to be called
            super.create(activity, context, credentialsModel, isCustomCredentialsModelSet);

            // add self as controller
            this.setInterface(this);

            // initialize other local members
            this.activity = activity;
            this.context = context;
            this.credentialsModel = credentialsModel;
        }

        @Override
        public void destroy() {
            // Clearing the outer flag here also blocks the public API when teardown starts from
            // this side.
            AuthenticationCustomSDKController.this.isValid = false;

            // send cancel if SDK was not canceled or failed before
            if (!this.isFinished) {
                // return error to UI
                final AuthSettingsModel settingsModel = DataAccess.load(context, AuthSettingsModel.class);
                final IxrerexError e = new IxrerexError(AuthErrorCase.CANCEL_TYPE_USER, 0, AuthenticationCustomSDKController.this.detailError);
                this.finishSDK(context, new CloseSdkIntent(e.getErrorCode(),
                    e.getLocalizedError(context), (settingsModel ==
                    null) ? null : settingsModel.getScanReference()));
            }

            // cancel all pending requests
            AuthBackend.cancelAllPending();

            // destroy global struct
            super.destroy();
        }

        @Override
        public void finishSDK(Intent intent) {
            // Set before any result checks, so even an intent with no recognised result stops
            // destroy from sending a cancel.
            this.isFinished = true;

            // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. Any other value, including a
            // missing extra (default 1), produces no callback.
            if (intent.getIntExtra("com.ixrerex.auth.RESULT", 1) == -1) {
                final AuthenticationResult authenticationResult =
                    (AuthenticationResult) intent.getSerializableExtra("com.ixrerex.auth.AuthenticationSDK.EXTRA_SCAN_DATA");
                final String scanReference = intent.getStringExtra("com.ixrerex.auth.AuthenticationSDK.EXTRA_TRANSACTION_REFERENCE");
                this.authenticationCustomSDKInterface.onAuthenticationFinished(authenticationResult, scanReference);
            } else if (intent.getIntExtra("com.ixrerex.auth.RESULT", 1) == 0) {
                final String scanReference = intent.getStringExtra("com.ixrerex.auth.AuthenticationSDK.EXTRA_TRANSACTION_REFERENCE");
                final String exceptionCode = intent.getStringExtra("com.ixrerex.auth.AuthenticationSDK.EXTRA_ERROR_CODE");
                final String exceptionMessage = intent.getStringExtra("com.ixrerex.auth.AuthenticationSDK.EXTRA_ERROR_MESSAGE");
                // Errors delivered through this path are always reported as not retryable.
                this.authenticationCustomSDKInterface.onAuthenticationError(
                    exceptionCode, exceptionMessage,
                    false, scanReference);
            }
        }

        /**
         * Call this method to check for user consent
         * this also calls the callback for user consent if it has not been given yet.
         */
        final void checkForUserConsent() {
            // fetch the settings model
            final AuthSettingsModel settingsModel = DataAccess.load(context, AuthSettingsModel.class);

            // check for user consent
            this.isConsentRequired = UserConsent.isRequired(context, settingsModel);

            // The consent callback fires only when consent is required and setUserConsented() has
            // not been called yet.
            if (this.isConsentRequired && !AuthenticationCustomSDKController.this.userConsented) {
                // notify the user of the consent
                this.authenticationCustomSDKInterface.onAuthenticationUserConsentRequried(settingsModel.getConsentUrl());
            }
        }
    }
}
