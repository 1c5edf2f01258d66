/*
 * Runs the face-scan step of the verification flow and shows a loading overlay while the captured
 * face is checked with the backend. A backend error that arrives while the overlay is showing is
 * stored in the error field and switches the overlay to its ERROR state. The overlay then asks
 * this fragment, through its LoadingCallback methods, for the title, the description and a retry
 * or cancel button, all chosen from that stored error. The error is kept across fragment
 * recreation through the saved instance state. Each screen change also writes the drop-off screen
 * and the time spent on the face step into the persisted ReportingModel.
 */
package com.ixrerex.nv.liveness.view.fragment;

import android.os.Bundle;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvolia.zoom.sdk.ZoomRetryReason;
import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.analytics.Screen;
import com.ixrerex.analytics.UserAction;
import com.ixrerex.commons.utils.DeviceRotationManager;
import com.ixrerex.core.data.document.ScanSide;
import com.ixrerex.core.mvp.presenter.RequiresPresenter;
import com.ixrerex.face.view.fragment.ZoomFragment;
import com.ixrerex.nv.R;
import com.ixrerex.nv.api.calls.AddPartCall;
import com.ixrerex.nv.api.calls.NVBackend;
import com.ixrerex.nv.enums.NVErrorCase;
import com.ixrerex.nv.liveness.presentation.LivenessPresenter;
import com.ixrerex.nv.models.ReportingModel;
import com.ixrerex.nv.view.fragment.INetverifyActivityCallback;
import com.ixrerex.nv.view.fragment.INetverifyFragmentCallback;
import com.ixrerex.nv.view.fragment.LoadingView;
import com.ixrerex.nv.view.fragment.NVScanFragment;
import com.ixrerex.nv.view.fragment.UploadFragment;
import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.exception.IxrerexError;

@RequiresPresenter(LivenessPresenter.class)
public class LivenessFragment extends ZoomFragment<LivenessPresenter, INetverifyFragmentCallback> implements INetverifyActivityCallback, LoadingView.LoadingCallback {

    /**
     * Null until startExtraction creates it, so a non-null value means extraction has started;
     * back handling, rotation and error routing all test it.
     */
    private LoadingView loadingView;

    /**
     * Set by onError while the overlay is showing, cleared by a retry click, and read by
     * getDescription and both retry-button methods.
     */
    private IxrerexError error;

    public static LivenessFragment newInstance(final Bundle arguments) {
        LivenessFragment livenessFragment = new LivenessFragment();
        livenessFragment.setArguments(arguments);
        return livenessFragment;
    }

    /**
     * These ids are only assigned here; the fields belong to the superclass.
     */
    public LivenessFragment() {
        actionBarTitleId = R.string.netverify_scanview_title_face;
        fragmentContainerId = R.id.root_container;
        toolbarContainerId = R.id.toolbarContainer;
    }

    @Override
    public DeviceRotationManager getRotationManager() {
        return callback.getRotationManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering lets the activity forward its own events, such as back presses, to this
        // fragment.
        callback.registerActivityCallback(this);

        // The error is restored only if the saved value is a IxrerexError. A missing or null entry
        // leaves the field null.
        if(savedInstanceState != null) {
            if(savedInstanceState.getSerializable("IxrerexError") instanceof IxrerexError)
                error = (IxrerexError) savedInstanceState.getSerializable("IxrerexError");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Marks SCAN/FACE as the drop-off point, so a user who leaves here is reported as leaving
        // during the face scan.
        final ReportingModel reportingModel = DataAccess.load(getContext(), ReportingModel.class);
        if (reportingModel != null) {
            reportingModel.setDropOff(Screen.SCAN, ScanSide.FACE);
            DataAccess.update(getContext(), ReportingModel.class, reportingModel);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each destroyed view adds the current getDuration value to the face time.
        addReporting();
    }

    @Override
    public void onError(final Throwable e) {
        // we ensure that all requests were canceled during user press back button, so in that case
        // it doesn't care if some of them have error type.
        if (loadingView != null && loadingView.isShowing()) {
            // An error appeared while verifying face with back end.
            error = NVBackend.errorFromThrowable((getView() != null) ? getView().getContext() : null, e, AddPartCall.class);
            // The overlay change is posted to the UI thread, so it runs there whichever thread
            // delivered the error.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingView.update(LoadingView.ViewState.ERROR);
                }
            });
        } else {
            super.onError(e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null error is saved as null, and onCreate then skips it because null fails the
        // instanceof check.
        outState.putSerializable("IxrerexError", error);
    }

    @Override
    public boolean onBackButtonPressed() {
        if (loadingView != null) {
            // After the pending requests are cancelled and the overlay is hidden, any error that
            // arrives late goes to super.onError instead of the overlay.
            NVBackend.cancelAllPending();

            TypedValue typedValue = new TypedValue();
            if (getContext() != null && getContext().getTheme() != null) {
                // The theme's colorPrimaryDark is resolved and applied, because the overlay can
                // change the status bar colour through setStatusbarColor.
                getContext().getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                setStatusBarColor(typedValue.data);
            }
            loadingView.show(false, null);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        callback.animateActionbar(true, false, null, null, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The automation string is the resource text with "face" appended to its end.
        callback.setUiAutomationString(getResources().getString(R.string.netverify_automation_scan) + "face");
    }

    @Override
    public void startExtraction() {
        IxrerexAnalytics.add(MobileEvents.pageView(IxrerexAnalytics.getSessionId(), Screen.ANALYZE, null));
        // The overlay starts in WAIT, and build receives arguments in the same order that
        // onLayoutRotated later passes (portrait, not rotated 180).
        loadingView = callback.getLoadingView(this, LoadingView.ViewState.WAIT);
        loadingView.build(true, false);
        loadingView.show(true, null);
    }


    @Override
    public void displayHelpView(final ZoomRetryReason reason, final Spanned streamOfErrorString) {
        // Any overlay is hidden before help is shown, and HELP becomes the drop-off screen.
        if (loadingView != null) {
            loadingView.show(false, null);
        }
        final ReportingModel reportingModel = DataAccess.load(getContext(), ReportingModel.class);
        if (reportingModel != null) {
            reportingModel.setDropOff(Screen.HELP, ScanSide.FACE);
            DataAccess.update(getContext(), ReportingModel.class, reportingModel);
        }
        super.displayHelpView(reason, streamOfErrorString);
    }

    @Override
    public void startZoom() {
        final ReportingModel reportingModel = DataAccess.load(getContext(), ReportingModel.class);
        if (reportingModel != null) {
            reportingModel.setDropOff(Screen.SCAN, ScanSide.FACE);
            DataAccess.update(getContext(), ReportingModel.class, reportingModel);
        }
        super.startZoom();
    }

    @Override
    public void onLayoutRotated(final boolean isPortrait, final boolean rotate180, boolean animated) {
        // The superclass animates only when no overlay is visible; a visible overlay is rebuilt
        // for the new orientation instead.
        super.onLayoutRotated(isPortrait, rotate180, loadingView == null || !loadingView.isShowing());
        if(loadingView != null && loadingView.isShowing()) {
            loadingView.build(isPortrait, rotate180);
        }
    }

    @Override
    public void scanComplete(boolean faceMapExtracted) {
        // The next step is the upload screen whatever the value of faceMapExtracted.
        callback.startFragment(new UploadFragment(), true, 0, R.animator.nv_fade_out);
    }

    @Override
    public void userCanceled() {
        addReporting();
        IxrerexAnalytics.add(MobileEvents.userAction(IxrerexAnalytics.getSessionId(), null, UserAction.CLOSE));
        // The face time is recorded first, then the presenter cancels with a user-cancel error,
        // code 0 and the superclass's detailCode.
        getPresenter().cancel(new IxrerexError(NVErrorCase.CANCEL_TYPE_USER, 0, detailCode));
    }

    @Override
    public void userClickBack() {
        if (getActivity() != null){
            getActivity().onBackPressed();
        }
    }

    @Override
    public boolean isRunningTest() {
        return callback.isRunningTest();
    }

    /* LoadingCallback implementation */

    @Override
    public String getTitle(LoadingView.ViewState viewState) {
        // WAIT shows the analyzing text; ERROR shows the upload error and also sets the automation
        // id; any other state gets an empty title.
        if(viewState.equals(LoadingView.ViewState.WAIT)) {
            return getString(R.string.netverify_scanview_analyzing_biometrics);
        } else if(viewState.equals(LoadingView.ViewState.ERROR)) {
            callback.setUiAutomationId(R.string.netverify_automation_error);
            return getString(R.string.netverify_upload_error);
        }
        return "";
    }

    @Override
    public String getDescription(LoadingView.ViewState viewStage) {
        // Text appears only in ERROR, with a stored error and an attached context; every other
        // case returns an empty string.
        if(viewStage.equals(LoadingView.ViewState.ERROR)) {
            if(error != null) {
                if (getContext() != null) {
                    return error.getLocalizedError(getContext());
                }
            }
        }
        return "";
    }

    @Override
    public int getRetryButtonTitle() {
        // A retryable error gives "retry"; a null or non-retryable error gives "cancel", and
        // getRetryButtonOnClickListener makes the same choice.
        if(error != null && error.isRetryable()) {
            return R.string.ixrerex_button_retry;
        }
        return R.string.ixrerex_button_cancel;
    }

    @Override
    public View.OnClickListener getRetryButtonOnClickListener() {
        if(error != null && error.isRetryable()) {
            return new RetryClickListener();
        }
        // The listener receives the error as it is at this moment, which may be null.
        return new CancelClickListener(error);
    }

    @Override
    public void setStatusbarColor(int colorId) {
        super.setStatusBarColor(colorId);
    }

    private class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The button stays disabled while the click is handled, so repeated taps can't start
            // several retries.
            v.setEnabled(false);
            if(error != null) {
                IxrerexAnalytics.add(MobileEvents.userAction(IxrerexAnalytics.getSessionId(), Screen.ERROR, UserAction.RETRY, error.getErrorCode()));
                // The error is cleared after logging, so the next overlay state does not show the
                // old description or button.
                error = null;
            }
            final ReportingModel reportingModel = DataAccess.load(getContext(), ReportingModel.class);
            if (reportingModel != null) {
                reportingModel.setDropOff(Screen.SCAN, ScanSide.FACE);
                DataAccess.update(getContext(), ReportingModel.class, reportingModel);
            }
            // The presenter retries first, then the overlay returns to WAIT until a new result or
            // error arrives.
            getPresenter().retry();
            loadingView.update(LoadingView.ViewState.WAIT);
            v.setEnabled(true);
        }
    }

    class CancelClickListener implements View.OnClickListener {

        /**
         * This field shadows the outer error, so clearing or replacing the fragment's error later
         * does not change what this cancel sends.
         */
        private IxrerexError error;

        public CancelClickListener(IxrerexError error) {
            this.error = error;
        }

        public void onClick(View v) {
            addReporting();
            getPresenter().cancel(error);
        }

    }

    /**
     * Called from onDestroyView, userCanceled and cancel clicks, and each call adds getDuration to
     * the stored face time.
     */
    private void addReporting() {
        final ReportingModel reportingModel = DataAccess.load(getContext(), ReportingModel.class);
        if (reportingModel != null) {
            reportingModel.addFaceMs(getDuration());
            DataAccess.update(getContext(), ReportingModel.class, reportingModel);
        }
    }

    @Override
    public void internalError(int errorCode) {
        // The error code is not used; any internal error returns to NVScanFragment with a
        // fade-out.
        callback.startFragment(new NVScanFragment(),true,0, R.animator.nv_fade_out);
    }
}
