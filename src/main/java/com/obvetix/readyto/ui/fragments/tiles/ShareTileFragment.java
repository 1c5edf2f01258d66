/*
 * Drives the dashboard tile for the "readyToShare" service and the immobilizer switch shown inside
 * it. loadContent picks one of three layouts: private mode, an active feature, or a registration
 * teaser. In the active layout it also shows the pending-order badge. Toggling the switch runs a
 * chain of steps: a location check, a confirmation dialog whose positive button is routed through
 * the request id, then a remote engage or disengage call. After the call, pendingAction and
 * requestPending stay set while loadContent compares fresh dashboard data against the requested
 * state. refreshTimer re-polls every 3 s and timeoutTimer abandons the wait after 10 s;
 * resetPendingRequest is the single place that clears this shared state.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.ShareDashboardActivity;
import com.obvetix.readyto.ShareRegistrationActivity;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.RestApiError;
import com.obvetix.readyto.ui.dialogs.ActionMessageDialog;
import com.obvetix.readyto.ui.dialogs.LoaderDialog;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;
import com.google.android.gms.maps.model.LatLng;

import unnamed.AnalyticsTracker;
import unnamed.BaseDialog;
import unnamed.LocationHelper;
import unnamed.SessionManager;
import unnamed.RemoteApi;
import unnamed.RestApiErrorDialogs;
import unnamed.ServicesResponse;
import unnamed.BaseContentFragment;
import unnamed.ParallaxListener;
import unnamed.FragmentDialogs;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import unnamed.LanguageUtils;

public class ShareTileFragment extends BaseContentFragment implements ParallaxListener, TwoChoiceMessageDialog.Listener {

    /**
     * Also passed as the request tag to RemoteApi calls.
     */
    public static final String TAG = ShareTileFragment.class.getSimpleName();

    /**
     * The state a remote request asked for; loadContent compares it against
     * vehicleData.immobilizerEngaged to decide when the request has taken effect.
     */
    public enum ImmobilizerAction {
        ENGAGE, DISENGAGE
    }

    @BindView(R.id.container_loader) protected View containerLoader;

    @BindView(R.id.shareTileContainer)
    protected View shareTileContainer;

    @BindView(R.id.shareTileBackgroundImage)
    protected ImageView shareTileBackgroundImage;

    @BindView(R.id.shareTileTitle)
    protected TextView shareTileTitle;

    @BindView(R.id.shareTileSubtitle)
    protected TextView shareTileSubtitle;

    @BindView(R.id.shareTileCTA)
    protected TextView shareTileCTA;

    @BindView(R.id.immobilizer_container)
    protected View immobilizerContainer;

    @BindView(R.id.immobilizer_switch)
    protected SwitchCompat immobilizerSwitch;

    @BindView(R.id.shareTileIcon)
    protected View shareTileIcon;

    @BindView(R.id.shareOrderNumberIndicator)
    protected TextView shareOrderNumberIndicator;

    /**
     * Held so that resetPendingRequest and the error callbacks can dismiss the loader opened for
     * the current request.
     */
    private LoaderDialog loaderDialog;
    protected BaseDialog choiceDialog;

    /**
     * requestPending and pendingAction are set together when a request is sent, and cleared
     * together in resetPendingRequest; while requestPending is true, loadContent keeps re-arming
     * refreshTimer.
     */
    private boolean requestPending;
    private ImmobilizerAction pendingAction;
    /**
     * (0, 0) means no location fix yet: setImmobilizer refuses to engage while either coordinate
     * is 0, and onResume replaces it once the last known location arrives.
     */
    LatLng currentLocation = new LatLng(0, 0);

    /**
     * One-shot 3 s delay before calling refresh() again; ticks are unused. It is cancelled before
     * each restart so only one countdown runs at a time.
     */
    private CountDownTimer refreshTimer = new CountDownTimer(3_000, 1_000) {
        @Override public void onTick(long millisUntilFinished) {
        }

        @Override public void onFinish() {
            refresh();
        }
    };

    /**
     * Upper bound on waiting for a pending immobilizer change. If the dashboard never reports the
     * requested state within 10 s, the wait is abandoned and a timeout dialog is shown.
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(10_000, 1_000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The timer can finish after the fragment has detached, when getActivity() is null and
            // the translations below cannot be resolved.
            if (getActivity() == null) return;

            // Clears the pending state first so a later loadContent does not restart polling, then
            // puts the switch back to the state stored in the dashboard data.
            resetPendingRequest();
            syncSwitchState();

            ActionMessageDialog.showDialogWithIcon(getChildFragmentManager(), R.drawable.logo_gray,
                    LanguageUtils.translateResource(getActivity(), R.string.app_name),
                    LanguageUtils.translateResource(getActivity(), R.string.request_timed_out_dialog_message),
                    LanguageUtils.translateResource(getActivity(), R.string.close_button_title), 0);
        }
    };

    @Override public void initialize(final Context context, @Nullable Bundle savedInstanceState) {
        super.initialize(context, savedInstanceState);
        // The loader overlay stays visible until the permissions needed here arrive. Because &&
        // binds tighter than ||, it is hidden either when all three permissions (unlock, honk,
        // locate) are granted, or when the customer has no active "readyToShare" service at all.
        SessionManager.getInstance(context).configLiveData.observe(this, permissions -> {
            if (permissions.canUnlock && permissions.canHonk && permissions.canLocate ||
                    !SessionManager.getInstance(context).hasActiveService("readyToShare")) {
                containerLoader.setVisibility(View.GONE);
            } else {
                containerLoader.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The last known location is only requested when permission is granted and location is on;
        // otherwise currentLocation keeps its previous value (initially 0, 0), which blocks
        // engaging later.
        if (getActivity() != null && Utils.hasLocationPermission(getActivity()) && Utils.isLocationEnabled(getActivity())) {
            LocationHelper.requestLastLocation(getActivity(), new ResultCallback<Location>() {
                @Override
                public void onSuccess2(Location result) {
                    // debug message that is built but never logged
                    new StringBuilder("onSuccess() called with: result = [").append(result.getAccuracy()).append("]");
                    // Stores the fix that engageImmobilizer uses both for the distance check and
                    // as the coordinates sent to the server.
                    currentLocation = new LatLng(result.getLatitude(), result.getLongitude());
                }

                @Override
                public void onFailure(Exception e) {
                    // location errors are ignored
                }
            });
        }
        // Runs on every resume, so the switch reflects the stored immobilizer state even if it
        // changed while the fragment was paused.
        syncSwitchState();
    }

    /**
     * The background image is shifted by computeParallax, using the tile container's height and
     * its parent's Y position, so the picture scrolls at a different rate from the tile.
     */
    @Override public void onParallaxOffset(int parallax, int maxParallax) {
        float viewHeight = shareTileContainer.getHeight();
        float parentTop = ((View) shareTileContainer.getParent()).getY();
        shareTileBackgroundImage.setY(computeParallax(parallax, maxParallax, parentTop, viewHeight));
    }

    /**
     * The branches are checked in order: private mode first, then the "readyToShare" feature,
     * otherwise the registration teaser. Each branch sets the visibility of the CTA, immobilizer
     * container, icon and badge, so no state is carried over from an earlier layout.
     */
    @Override public void loadContent() {

        if (isPrivateMode()) {
            shareTileBackgroundImage.setImageResource(R.drawable.ready_share_default);
            shareTileTitle.setText(R.string.title_ready_share);
            shareTileSubtitle.setText(R.string.subtitle_ready_share_feature);
            shareTileCTA.setVisibility(View.GONE);
            immobilizerContainer.setVisibility(View.GONE);
            shareTileIcon.setVisibility(View.VISIBLE);
            shareOrderNumberIndicator.setVisibility(View.GONE);

        } else if (hasFeature("readyToShare")) {
            // Active-feature layout: the immobilizer container is shown here, but may be hidden
            // again below if the dashboard reports a balance.
            shareTileBackgroundImage.setImageResource(R.drawable.ready_share_colored);
            shareTileTitle.setText(R.string.title_ready_share_activated);
            shareTileSubtitle.setText(R.string.subtitle_ready_share_activated);
            shareTileCTA.setVisibility(View.GONE);
            immobilizerContainer.setVisibility(View.VISIBLE);

            SessionManager sessionManager = SessionManager.getInstance(shareOrderNumberIndicator.getContext());
            // The pending-order count is read from dashboardLiveData and falls back to 0 before
            // any dashboard value exists. For example, a count of 3 shows "3" in the badge in
            // place of the icon.
            int count = sessionManager.dashboardLiveData.getValue() != null
                    ? sessionManager.dashboardLiveData.getValue().shareService.pendingOrdersCount : 0;
            if (count > 0) {
                shareOrderNumberIndicator.setText(String.valueOf(count));
                shareTileIcon.setVisibility(View.GONE);
                shareOrderNumberIndicator.setVisibility(View.VISIBLE);
            } else {
                shareTileIcon.setVisibility(View.VISIBLE);
                shareOrderNumberIndicator.setVisibility(View.GONE);
            }
            // When hasDashboardBalance() is true, the immobilizer controls are hidden and the
            // pending-action check below is skipped.
            if (SessionManager.getInstance(getActivity()).hasDashboardBalance()) {
                immobilizerContainer.setVisibility(View.GONE);
            } else {
                // Confirms a pending request against fresh data. For example, with ENGAGE pending
                // and immobilizerEngaged still false, no dialog appears and requestPending stays
                // true, so polling goes on. Once the flag reads true, the success dialog shows,
                // the state is reset and the switch is synced.
                if (pendingAction != null) {
                    ServicesResponse data = SessionManager.getInstance(getActivity()).getDashboardData();
                    if (data != null && data.vehicleData != null) {
                        switch (pendingAction) {
                            case ENGAGE:
                                if (data.vehicleData.immobilizerEngaged) {
                                    MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ready_immobilizer_dialog, R.string.immobilizer_dialog_engage_success_title, LanguageUtils.translateResource(getContext(), R.string.immobilizer_dialog_engage_success_message));
                                    resetPendingRequest();
                                    syncSwitchState();
                                    AnalyticsTracker.logScreen(getContext(), "share.immobilizer.activated");
                                }
                                break;
                            case DISENGAGE:
                                if (!data.vehicleData.immobilizerEngaged) {
                                    MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ready_immobilizer_dialog, R.string.immobilizer_dialog_disengage_success_title, LanguageUtils.translateResource(getContext(), R.string.immobilizer_dialog_disengage_success_message));
                                    resetPendingRequest();
                                    syncSwitchState();
                                    AnalyticsTracker.logScreen(getContext(), "share.immobilizer.deactivated");
                                }
                                break;
                        }
                        // Still waiting means the server has not yet reflected the change.
                        // refreshTimer is restarted for another 3 s poll, and timeoutTimer ends
                        // the loop if that never happens.
                        if (requestPending) {
                            refreshTimer.cancel();
                            refreshTimer.start();
                        }
                    }
                } else {
                    // With nothing pending, the switch simply mirrors the stored immobilizer
                    // state.
                    syncSwitchState();
                }
            }
        } else {
            // Teaser layout for customers without the feature; only this branch shows the "learn
            // more" CTA.
            shareTileBackgroundImage.setImageResource(R.drawable.ready_share_default);
            shareTileTitle.setText(R.string.title_ready_share_registration);
            shareTileSubtitle.setText(R.string.subtitle_ready_share_registration);
            shareTileCTA.setText(R.string.learn_more_button_title);
            shareTileCTA.setVisibility(View.VISIBLE);
            immobilizerContainer.setVisibility(View.GONE);
            shareTileIcon.setVisibility(View.VISIBLE);
            shareOrderNumberIndicator.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.shareTileContainer)
    void onShareTileClicked(View view) {
        // Taps are ignored while the host can go back; the host's loader is dismissed before every
        // branch below, including the early returns.
        if (canGoBack()) {
            return;
        }
        dismissLoader();
        // A theft recovery in progress takes precedence: a dialog is shown and no activity is
        // launched.
        if (SessionManager.getInstance(view.getContext()).isTheftRecoveryStarted()) {
            FragmentDialogs.showTheftRecoveryInProgress(this);
            return;
        }

        if (isPrivateMode()) {
            return;
        }

        // Customers with the active service open the share dashboard and the event is logged;
        // everyone else goes to registration.
        if (SessionManager.getInstance(view.getContext()).hasActiveService("readyToShare")) {
            ShareDashboardActivity.launch(getActivity());
            AnalyticsTracker.logScreen(getContext(), "dashboard.share.opened");
        } else {
            ShareRegistrationActivity.launch(getContext());
        }
    }

    @OnClick(R.id.shareTileCTA)
    void onCTAClicked(View view) {
        ShareRegistrationActivity.launch(getContext());
    }

    /**
     * isPressed() is true only for a user touch. syncSwitchState calls setChecked
     * programmatically, which fires this listener too; without this check, every sync would start
     * a new immobilizer request.
     */
    @OnCheckedChanged(R.id.immobilizer_switch)
    void immobilizerSwitch(CompoundButton button, boolean checked) {
        if (button.isPressed()) {
            setImmobilizer(button.getContext(), checked, false);
        }
    }

    /**
     * Entry point for both the switch and the confirmation path. userConfirmed false opens a
     * two-choice dialog whose request id (200 for engage, 300 for disengage) comes back through
     * onPositiveButtonClicked. Each early exit calls syncSwitchState, so the switch snaps back to
     * the stored state rather than showing an unapplied toggle.
     */
    public void setImmobilizer(Context view, boolean checked, boolean userConfirmed) {
        if (checked) {
            // Only engaging needs the device location; disengaging skips both location checks.
            if (!Utils.hasLocationPermission(getActivity()) || !Utils.isLocationEnabled(getActivity())) {
                syncSwitchState();
                MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.logo_gray, R.string.error_generic_title, LanguageUtils.translateResource(view, R.string.locate_location_not_enabled_message));
                return;
            }
            // A coordinate of exactly 0 is treated as "no fix yet" (see currentLocation), so the
            // user is asked to wait.
            if (currentLocation.latitude == 0 || currentLocation.longitude == 0) {
                syncSwitchState();
                Toast.makeText(view, "Please wait, determining current location in progress...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (userConfirmed) {
                engageImmobilizer(view);
            } else {
                choiceDialog = TwoChoiceMessageDialog.newInstance(R.drawable.ready_immobilizer_dialog_get_out_of_the_car, R.string.immobilizer_dialog_get_out_of_car_title, LanguageUtils.translateResource(view, R.string.immobilizer_dialog_get_out_of_car_message), R.string.continue_button, R.string.cancel_button, true, true, 200);
                choiceDialog.show(getChildFragmentManager(), "immobilizer_activate");
            }
        } else {
            if (userConfirmed) {
                disengageImmobilizer(view);
            } else {
                choiceDialog = TwoChoiceMessageDialog.newInstance(R.drawable.ready_immobilizer_dialog_materials_stick, R.string.immobilizer_dialog_materials_stick_title, LanguageUtils.translateResource(view, R.string.immobilizer_dialog_materials_stick_message), R.string.continue_button, R.string.cancel_button, true, true, 300);
                choiceDialog.show(getChildFragmentManager(), "immobilizer_deactivate");
            }
        }
    }

    /**
     * Engages only when dashboard data with a vehicle location exists and the device is close
     * enough. It then sets the pending state, starts the 10 s timeout, shows a loader and sends
     * the request. If data or vehicleData is null, it returns without touching the switch or any
     * dialog.
     */
    private void engageImmobilizer(Context view) {
        final ServicesResponse data = SessionManager.getInstance(getActivity()).getDashboardData();
        if (data == null) {
            return;
        }
        if (data.vehicleData == null) {
            return;
        }
        // Without a vehicle position the distance cannot be computed, so the request is abandoned
        // and the switch restored.
        if (data.vehicleData.location == null) {
            resetPendingRequest();
            syncSwitchState();
            MessageDialog.showMessage(getChildFragmentManager(), LanguageUtils.translateResource(view, R.string.immobilizer_dialog_location_not_found_message));
            return;
        }
        // Distance between the device's last fix and the reported vehicle position; the threshold
        // below compares against this value as returned.
        float distance = Utils.distanceMeters(currentLocation.latitude, currentLocation.longitude, data.vehicleData.location.latitude, data.vehicleData.location.longitude);
        // the immobilizer may only be engaged close to the car
        if (distance < 500) {
            // State is set before the call, so the callbacks and loadContent see ENGAGE as pending
            // even if the response arrives quickly.
            pendingAction = ImmobilizerAction.ENGAGE;
            requestPending = true;
            timeoutTimer.start();
            loaderDialog = LoaderDialog.showLoader(getChildFragmentManager(), R.drawable.progress_wheel, R.string.engaging);

            RemoteApi.engageImmobilizer(view,
                    SessionManager.getInstance(view).getCustomerReference(),
                    currentLocation.latitude,
                    currentLocation.longitude,
                    TAG, new ResultCallback2<Object, RestApiError>() {
                        @Override
                        public void onSuccess(Object result) {
                            // Success only means the server accepted the request. An immediate
                            // refresh plus the 3 s refreshTimer let loadContent poll until
                            // vehicleData shows the new state.
                            refresh();
                            refreshTimer.start();
                        }

                        @Override
                        public void onErrorResponse(RestApiError error) {
                            // Server-side errors end the wait at once; the error is shown with the
                            // immobilizer-specific kind, and only if the fragment still has a
                            // context.
                            resetPendingRequest();
                            syncSwitchState();
                            loaderDialog.dismiss();
                            if (getContext() != null) {
                                RestApiErrorDialogs.showRestApiError(getContext(), getChildFragmentManager(),
                                        error, RestApiErrorDialogs.ErrorKind.CHECK_500_IMMOBILIZER);
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // resetPendingRequest also dismisses the loader, so transport failures
                            // close it as well before showing the exception message.
                            resetPendingRequest();
                            syncSwitchState();
                            if (getContext() != null) {
                                MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
                            }
                        }
                    });
        } else {
            // Too far from the vehicle: nothing is sent, and a warning explains that the
            // immobilizer must be engaged near the car.
            resetPendingRequest();
            syncSwitchState();
            MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_ready_immobilizer, R.string.share_warning_immobilizer_title, LanguageUtils.translateResource(view, R.string.share_warning_immobilizer_message));
        }
    }

    /**
     * Mirrors engageImmobilizer but without any distance or vehicle-location check; the current
     * coordinates are still sent, even if they are still (0, 0).
     */
    private void disengageImmobilizer(Context view) {
        pendingAction = ImmobilizerAction.DISENGAGE;
        requestPending = true;
        timeoutTimer.start();
        loaderDialog = LoaderDialog.showLoader(getChildFragmentManager(), R.drawable.progress_wheel, R.string.disengaging);

        RemoteApi.disengageImmobilizer(view,
                SessionManager.getInstance(view).getCustomerReference(),
                currentLocation.latitude,
                currentLocation.longitude,
                TAG, new ResultCallback2<Object, RestApiError>() {
                    @Override
                    public void onSuccess(Object result) {
                        refresh();
                        refreshTimer.start();
                    }

                    @Override
                    public void onErrorResponse(RestApiError error) {
                        // Server errors here use the USER_NOT_NEAR_CAR kind, so the proximity rule
                        // for disengaging is applied by the server's response.
                        resetPendingRequest();
                        syncSwitchState();
                        loaderDialog.dismiss();
                        if (getContext() != null) {
                            RestApiErrorDialogs.showRestApiError(getContext(), getChildFragmentManager(),
                                    error, RestApiErrorDialogs.ErrorKind.USER_NOT_NEAR_CAR);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        resetPendingRequest();
                        syncSwitchState();
                        if (getContext() != null) {
                            MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
                        }
                    }
                });
    }


    /**
     * Single reset point for a request: closes the loader, stops both timers and clears the
     * pending state. It is safe to call when nothing is pending.
     */
    private void resetPendingRequest() {
        if (loaderDialog != null) {
            loaderDialog.dismiss();
        }
        requestPending = false;
        timeoutTimer.cancel();
        refreshTimer.cancel();
        pendingAction = null;
    }

    /**
     * Request ids match those given to TwoChoiceMessageDialog.newInstance in setImmobilizer; any
     * other id is ignored.
     */
    @Override
    public void onPositiveButtonClicked(int requestId) {
        if (requestId == 200) {
            engageImmobilizer(getActivity());
        } else if (requestId == 300) {
            disengageImmobilizer(getActivity());
        }
    }

    /**
     * Cancelling the dialog leaves the immobilizer unchanged, so the user's toggle is reverted.
     */
    @Override
    public void onNegativeButtonClicked(int requestId) {
        syncSwitchState();
    }

    /**
     * Sets the switch from stored dashboard data; with no data or no vehicleData, the switch keeps
     * whatever state it shows.
     */
    private void syncSwitchState() {
        ServicesResponse data = SessionManager.getInstance(getActivity()).getDashboardData();
        if (data != null && data.vehicleData != null) {
            immobilizerSwitch.setChecked(data.vehicleData.immobilizerEngaged);
        }
    }

    /**
     * Arguments are an empty bundle; the fragment reads all its state from SessionManager.
     */
    public static Fragment newInstance() {
        ShareTileFragment fragment = new ShareTileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutRes() {
        return R.layout.tile_share;
    }
}
