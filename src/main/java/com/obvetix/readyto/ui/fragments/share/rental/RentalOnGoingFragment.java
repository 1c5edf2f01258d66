/*
 * Shows an ongoing car rental on a map, lets the user lock or unlock the car with a slider, and
 * offers a damage check when ending the rental. initialize fetches the rental status once to place
 * the home zone, the car and the marker state and to set the slider. It then starts a handler loop
 * that refreshes only the car position every 5 seconds. A lock or unlock request starts a 10
 * second timeout and a loader, and on success calls fetchStatus, which re-arms pollTimer until the
 * reported unlocked flag matches the target or loading is cleared. The loading flag, loaderDialog
 * and both timers are shared by these paths, and onDestroyView stops all of them.
 */
package com.obvetix.readyto.ui.fragments.share.rental;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.models.RestApiError;
import com.obvetix.readyto.ui.dialogs.ActionMessageDialog;
import com.obvetix.readyto.ui.dialogs.LoaderDialog;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;
import com.obvetix.readyto.ui.fragments.BaseSmartMapFragment;
import com.obvetix.readyto.ui.fragments.share.rental.damage.DamageOverviewFragment;
import com.obvetix.uikit.controls.widgets.CustomSlider;

import java.util.Objects;

import unnamed.Callback2;
import unnamed.LanguageUtils;
import unnamed.ProfileDto;
import unnamed.RegistrationProcessViewModel;
import unnamed.RemoteApi;
import unnamed.RentalStatus;
import unnamed.ResultCallback2;
import unnamed.RestApiErrorDialogs;
import unnamed.SessionManager;
import unnamed.TimeoutTimer;
import unnamed.TripRecord;
import androidx.lifecycle.ViewModelProviders;

public class RentalOnGoingFragment extends BaseSmartMapFragment implements ActionMessageDialog.ActionMessageListener, LoaderDialog.LoaderListener, TwoChoiceMessageDialog.Listener {

    public static final String TAG7 = RentalOnGoingFragment.class.getSimpleName();

    @BindView(R.id.slider)
    protected CustomSlider slider;

    /**
     * Obtained in initialize and scoped to the activity; used only when the damage dialog's
     * positive button is pressed.
     */
    private RegistrationProcessViewModel viewModel;

    /**
     * True while a lock or unlock request waits for confirmation. fetchStatus re-polls only while
     * it is set; the timeout, a cancelled loader, an error response, a confirmed status and
     * onDestroyView clear it.
     */
    boolean loading;

    /**
     * Set when a lock or unlock request starts. The error-response and confirmed-status paths
     * dismiss it without a null check, so they need a request to have set it first.
     */
    LoaderDialog loaderDialog;

    Handler handler;

    /**
     * Gives a lock or unlock request 10 000 ms to be confirmed; the one-second ticks do nothing.
     * It is started with each request and cancelled by an error response, a confirmed status or
     * onDestroyView.
     */
    CountDownTimer timeoutTimer = new CountDownTimer(10 * 1000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Not used
        }

        @Override
        public void onFinish() {
            // getActivity is null once the fragment is detached, and then no dialog is shown.
            if (getActivity() != null) {
                // Clearing loading stops fetchStatus from re-arming pollTimer after its next
                // mismatched result.
                loading = false;
                if (loaderDialog != null) {
                    loaderDialog.dismiss();
                }
                ActionMessageDialog.showDialogWithIcon(getChildFragmentManager(), R.drawable.ic_message_info,
                        LanguageUtils.translateResource(getActivity(), R.string.operation_timed_out),
                        LanguageUtils.translateResource(getActivity(), R.string.try_operation_again),
                        LanguageUtils.translateResource(getActivity(), R.string.action_ok),
                        0);
            }
        }
    };
    /**
     * Fires refreshMap. Its finished and cancelled fields carry fetchStatus's target unlocked
     * value and cancelled flag to the next poll.
     */
    private TimeoutTimer pollTimer;

    public RentalOnGoingFragment() {
        pollTimer = new TimeoutTimer(() -> {
            refreshMap();
        });
    }

    /**
     * Re-checks the rental status (it does not redraw the map itself), reusing the target that
     * fetchStatus stored on pollTimer.
     */
    private void refreshMap() {
        fetchStatus(pollTimer.finished, pollTimer.cancelled);
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        super.initialize(context, savedInstanceState);
        setTitle2(LanguageUtils.translateResource(context, R.string.label_share_title));

        // The ViewModel is keyed by the activity, so it is shared with other fragments of that
        // activity; a null factory selects the default one, and requireNonNull throws if the
        // fragment is not attached.
        viewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()), null).get(RegistrationProcessViewModel.class);
        setProgressVisible(true);
        // One-off status fetch that lays out the home zone, the car marker, the marker state and
        // the slider.
        RemoteApi.fetchRentalStatus(
                getContext(), SessionManager.getInstance(getContext()).getCustomerReference(), requestId, new Callback2<RentalStatus>() {
                    @Override
                    public void onSuccess(RentalStatus rentalStatus) {
                        setProgressVisible(false);
                        TripRecord homeZone = new TripRecord();
                        homeZone.latitude = rentalStatus.latitude;
                        homeZone.enabled = rentalStatus.enabled;
                        homeZone.completed = rentalStatus.completed;
                        homeZone.longitude = rentalStatus.longitude;
                        homeZone.accuracy = rentalStatus.accuracy;
                        RentalOnGoingFragment.this.setHomeZone(homeZone);

                        // hasCar false clears any car marker shown earlier.
                        if (rentalStatus.hasCar) {
                            TripRecord carLocation = new TripRecord();
                            carLocation.latitude = rentalStatus.carLatitude;
                            carLocation.longitude = rentalStatus.carLongitude;
                            carLocation.accuracy = rentalStatus.carAccuracy;
                            RentalOnGoingFragment.this.setCarLocation(carLocation);
                        } else {
                            RentalOnGoingFragment.this.setCarLocation(null);
                        }

                        // The marker state reuses ProfileDto: locked is the negation of unlocked,
                        // and fuelLevel takes the battery level.
                        ProfileDto profile = new ProfileDto();
                        profile.locked = !rentalStatus.unlocked;
                        profile.fuelLevel = rentalStatus.batteryLevel;
                        RentalOnGoingFragment.this.setMarkerState(profile);
                        // Location access is requested only after the first status arrives; once a
                        // location resolves, onLocationResolved may start an automatic unlock.
                        RentalOnGoingFragment.this.requestLocationAccess();

                        // The slider always offers the opposite action: green "slide to lock" when
                        // unlocked, blue "slide to unlock" when locked.
                        if (rentalStatus.unlocked) {
                            slider.setState(R.drawable.sliding_green, R.drawable.sliding_green_pressed, R.string.slide_to_lock);
                        } else {
                            slider.setState(R.drawable.sliding_blue, R.drawable.sliding_blue_pressed, R.string.slide_to_unlock);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        setProgressVisible(false);
                        if (isAdded()) {
                            MessageDialog.showMessage(getChildFragmentManager(), e.getMessage());
                        }
                    }
                });

        slider.setListener(new CustomSlider.SliderListener() {
            @Override
            public void onSlideCompleted() {
                // A locked marker sends the slide to useLastKnownLocation (unlock); any other state
                // sends a lock request. Both need a resolved currentLatLng.
                if (markerState != null && markerState.locked) {
                    useLastKnownLocation();
                } else if (currentLatLng != null) {
                    // Lock path: the timeout, the loading flag and the loader are all set before
                    // the request, so an early error response can cancel and dismiss them.
                    timeoutTimer.start();
                    loading = true;
                    loaderDialog = LoaderDialog.showLoader(getChildFragmentManager(), R.drawable.ic_car_blue, R.string.locking);
                    RemoteApi.lockWithLocation(getContext(), SessionManager.getInstance(getContext()).getCustomerReference(), currentLatLng.latitude,
                            currentLatLng.longitude, requestId,
                            new ResultCallback2<Boolean, RestApiError>() {
                                @Override
                                public void onSuccess(Boolean result) {
                                    if (result) {
                                        // The target is unlocked == false, with cancelled == true
                                        // passed through to updateMarkerState. A false result
                                        // starts no polling, and only the 10 s timeout then clears
                                        // the loader.
                                        fetchStatus(false, true);
                                    }
                                }

                                @Override
                                public void onErrorResponse(RestApiError error) {
                                    loaderDialog.dismiss();
                                    timeoutTimer.cancel();
                                    loading = false;
                                    if (error != null && error.details != null && !error.details.isEmpty()) {
                                        // The first detail message is matched for "nearby" to show
                                        // the location-accuracy hint; any other detail goes to the
                                        // generic REST error dialog, and a missing or empty list
                                        // shows the bad-location message.
                                        if (error.details.get(0).errorMessage.contains("nearby")) {
                                            MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_message_info,
                                                    R.string.somethings_wrong, getString(R.string.phone_location_inaccurate));
                                        } else {
                                            if (getActivity() != null) {
                                                RestApiErrorDialogs.showRestApiError(
                                                        getActivity(), getChildFragmentManager(), error,
                                                        RestApiErrorDialogs.ErrorKind.USER_NOT_NEAR_CAR);
                                            }
                                        }
                                    } else {
                                        MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_message_info,
                                                R.string.somethings_wrong, getString(R.string.bad_location));
                                    }

                                }

                                @Override
                                public void onFailure(Throwable e) {
                                    // A transport failure leaves the screen by back press, then
                                    // shows the message only if the fragment is still added.
                                    if (getActivity() != null) {
                                        getActivity().onBackPressed();
                                    }
                                    if (isAdded()) {
                                        MessageDialog.showMessage(getChildFragmentManager(), e.getMessage());
                                    }
                                }
                            });
                } else {
                    // Reached when the marker is not locked and no location has resolved yet, so
                    // no lock request can be built.
                    MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_message_info, R.string.unprecise_location,
                            LanguageUtils.translateResource(getContext(), R.string.message_location_accuracy_needed));
                }
            }

            @Override
            public void onPressedChanged(boolean isPressed) {
                // Ignore
            }
        });

        // new Handler() binds to the looper of the thread calling initialize.
        handler = new Handler();
        final int delay = 5000; //milliseconds
        // The runnable reposts itself every 5000 ms, so the car position keeps refreshing until
        // onDestroyView removes all of the handler's callbacks. Failures are ignored and the loop
        // continues.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RemoteApi.fetchRentalStatus(
                        getContext(), SessionManager.getInstance(getContext()).getCustomerReference(), requestId, new Callback2<RentalStatus>() {
                            @Override
                            public void onSuccess(RentalStatus rentalStatus) {
                                // Only the car location is updated here; the home zone, the marker
                                // state and the slider stay as the first fetch or fetchStatus left
                                // them.
                                if (!rentalStatus.hasCar) {
                                    RentalOnGoingFragment.this.setCarLocation(null);
                                    return;
                                }
                                TripRecord carLocation = new TripRecord();
                                carLocation.longitude = rentalStatus.carLongitude;
                                carLocation.accuracy = rentalStatus.carAccuracy;
                                carLocation.latitude = rentalStatus.carLatitude;
                                RentalOnGoingFragment.this.setCarLocation(carLocation);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                            }
                        });

                // The repost happens right after the request is issued, not after its reply, so
                // requests can overlap when one takes longer than 5 s.
                handler.postDelayed(this, delay);
            }
        }, delay);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Removes the self-reposting status runnable so that it does not call back into a
            // destroyed view.
            handler.removeCallbacksAndMessages(null);
        }
        loading = false;
        timeoutTimer.cancel();
        pollTimer.cancel();
    }

    @Override
    public final int getPaddingTop() {
        // Top padding uses the same bottom-padding dimension as getPaddingBottom.
        return (int) getResources().getDimension(R.dimen.map_bottom_padding);
    }

    @Override
    public final int getPaddingBottom() {
        return (int) getResources().getDimension(R.dimen.map_bottom_padding);
    }

    @Override
    public final String getDefaultTitle() {
        // getString needs an attached context; before attachment the base title is returned.
        if (getContext() != null) {
            return getString(R.string.label_share_title);
        } else {
            return super.getDefaultTitle();
        }
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_rental_ongoing;
    }

    @OnClick(R.id.end_rental)
    void endRental(View view) {
        // Ending the rental needs a resolved location. The damage dialog uses code 1, and its
        // answers arrive through this fragment's TwoChoiceMessageDialog.Listener methods.
        if (currentLatLng != null) {
            TwoChoiceMessageDialog.newHorizontalInstance(R.drawable.ic_car_damage, R.string.end_rental_started,
                    getString(R.string.damage_message), R.string.no, R.string.yes, 1)
                    .show(getChildFragmentManager(), "dialog_damage");
        } else {
            MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_message_info, R.string.unprecise_location,
                    LanguageUtils.translateResource(view.getContext(), R.string.message_location_accuracy_needed));
        }
    }

    /**
     * The UNLOCK_CAR flag is read, and then removed, by onLocationResolved once the first location
     * resolves.
     */
    public static RentalOnGoingFragment newInstance(boolean unlocked) {
        final RentalOnGoingFragment fragment = new RentalOnGoingFragment();
        final Bundle args = new Bundle();
        args.putBoolean("UNLOCK_CAR", unlocked);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onActionButtonClicked(int code) {
        // Ignored
    }

    /**
     * Unlock path, reached by a slide on a locked marker or automatically from onLocationResolved.
     * It mirrors the lock path with the target unlocked == true.
     */
    final void useLastKnownLocation() {
        if (currentLatLng != null) {
            timeoutTimer.start();
            loading = true;
            loaderDialog = LoaderDialog.showLoader(getChildFragmentManager(), R.drawable.ic_car_green, R.string.unlocking);
            RemoteApi.unlockWithLocation(getContext(), SessionManager.getInstance(getContext()).getCustomerReference(), currentLatLng.latitude,
                    currentLatLng.longitude, requestId,
                    new ResultCallback2<Boolean, RestApiError>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            if (result) {
                                // After a successful request, poll until the status reports
                                // unlocked == true.
                                fetchStatus(true, false);
                            }
                        }

                        @Override
                        public void onErrorResponse(RestApiError error) {
                            // Error handling matches the lock path: loader, timeout and loading
                            // flag are cleared before the message is chosen.
                            loaderDialog.dismiss();
                            timeoutTimer.cancel();
                            loading = false;
                            if (error != null && error.details != null && !error.details.isEmpty()) {
                                if (error.details.get(0).errorMessage.contains("nearby")) {
                                    MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_message_info,
                                            R.string.somethings_wrong, getString(R.string.phone_location_inaccurate));
                                } else {
                                    if (getActivity() != null) {
                                        RestApiErrorDialogs.showRestApiError(
                                                getActivity(), getChildFragmentManager(), error,
                                                RestApiErrorDialogs.ErrorKind.USER_NOT_NEAR_CAR);
                                    }
                                }

                            } else {
                                MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_message_info,
                                        R.string.somethings_wrong, getString(R.string.bad_location));
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getActivity() != null) {
                                getActivity().onBackPressed();
                            }
                            if (isAdded()) {
                                MessageDialog.showMessage(getChildFragmentManager(), e.getMessage());
                            }
                        }
                    });
        } else {
            MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_message_info, R.string.unprecise_location,
                    LanguageUtils.translateResource(getContext(), R.string.message_location_accuracy_needed));
        }
    }

    @Override
    public final void onLocationResolved() {
        // Unlocked automatically if the screen us started with unlocked
        if (getArguments() != null && getArguments().getBoolean("UNLOCK_CAR")) {
            // The key is removed before unlocking, so a later location resolution does not send a
            // second unlock.
            getArguments().remove("UNLOCK_CAR");
            useLastKnownLocation();
        }
    }

    /**
     * Makes one status request and compares its unlocked flag with the target. For example, an
     * unlock runs fetchStatus(true, false); a reply with unlocked false while loading re-arms
     * pollTimer with finished = true, and a later reply with unlocked true shows "car unlocked",
     * turns the slider into green "slide to lock", sets markerState.locked to false and stops both
     * timers.
     */
    private void fetchStatus(boolean unlocked, boolean cancelled) {
        RemoteApi.fetchRentalStatus(
                getContext(), SessionManager.getInstance(getContext()).getCustomerReference(), requestId, new Callback2<RentalStatus>() {
                    @Override
                    public void onSuccess(RentalStatus rentalStatus) {
                        if (rentalStatus.unlocked == unlocked) {
                            // The loader is dismissed before the result dialog is shown on top.
                            loaderDialog.dismiss();
                            if (unlocked) {
                                MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_car_blue,
                                        R.string.car_unlocked, LanguageUtils.translateResource(getContext(), R.string.unlocked));
                            } else {
                                MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_car_green,
                                        R.string.car_locked, LanguageUtils.translateResource(getContext(), R.string.locked_successfully));
                            }
                            if (unlocked) {
                                slider.setState(R.drawable.sliding_green, R.drawable.sliding_green_pressed, R.string.slide_to_lock);
                            } else {
                                slider.setState(R.drawable.sliding_blue, R.drawable.sliding_blue_pressed, R.string.slide_to_unlock);
                            }
                            // The cancelled flag from the caller (true from the lock path, false
                            // from the unlock path) is passed on unchanged.
                            updateMarkerState(unlocked, cancelled);
                            // the next slide offers the opposite, as the slider now says
                            markerState.locked = !unlocked;
                            // Cancelling both timers here keeps the timeout dialog and further
                            // polls from firing after success.
                            RentalOnGoingFragment.this.timeoutTimer.cancel();
                            pollTimer.cancel();
                            loading = false;
                        } else {
                            // State not changed yet: poll again while still waiting
                            if (loading) {
                                // The fields are written before start because the callback reads
                                // finished and cancelled when it fires.
                                pollTimer.cancel();
                                pollTimer.finished = unlocked;
                                pollTimer.cancelled = cancelled;
                                pollTimer.start();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure does not restart pollTimer, so polling stops and only the
                        // timeout then clears the loader.
                        if (isAdded()) {
                            MessageDialog.showMessage(getChildFragmentManager(), e.getMessage());
                        }
                    }
                });
    }

    @Override
    public final void onLoaderCancelled() {
        // Stops further polls; the timeout timer is left running.
        loading = false;
    }

    @Override
    public final void onPositiveButtonClicked(int code) {
        // Positive answer to the damage dialog hands the flow to the shared view model.
        viewModel.clickOnNextDamage();
    }

    @Override
    public final void onNegativeButtonClicked(int code) {
        // Negative answer opens the damage overview screen.
        showFragment(new DamageOverviewFragment(), DamageOverviewFragment.TAG, false);
    }
}
