/*
 * Renders the dashboard tile for the customer's vehicle in one of three states: inactive/upsell,
 * active vehicle status, or rental in progress. It also runs remote lock and unlock from a slider.
 * loadContent reads the vehicle and service data held by SessionManager, picks which container is
 * visible, and fills fuel, distance, battery, connection and lock views. A slide sets
 * pendingAction, shows a loader and calls the lock or unlock endpoint. Each later loadContent then
 * compares the reported lock state with pendingAction, re-arming a 3-second refresh poll until the
 * state matches or the 10-second timeout cancels the action. Tapping the rental container fetches
 * rentals, matches them to stored orders and shows the rental picture, downloading it once into
 * app storage.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.obvetix.readyto.AccountActivity;
import com.obvetix.readyto.AccountScreensActivity;
import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.models.Rental;
import com.obvetix.readyto.models.RestApiError;
import com.obvetix.readyto.ui.dialogs.ActionMessageDialog;
import com.obvetix.readyto.ui.dialogs.LoaderDialog;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.PictureDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;
import com.obvetix.readyto.ui.fragments.MySmartFragment;
import com.obvetix.uikit.controls.widgets.CustomPercentIndicator;
import com.obvetix.uikit.controls.widgets.CustomSlider;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import unnamed.BaseDialog;
import unnamed.AnalyticsTracker;
import unnamed.BaseContentFragment;
import unnamed.BooleanListener;
import unnamed.Callback2;
import androidx.core.content.ContextCompat;
import unnamed.LanguageUtils;
import unnamed.ImageLoader;
import androidx.lifecycle.Observer;
import unnamed.LocationHelper;
import unnamed.Permissions;
import unnamed.UserPreferences;
import unnamed.RemoteApi;
import unnamed.RestApiErrorDialogs;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import unnamed.ServicesResponse;
import unnamed.SessionManager;
import unnamed.FragmentDialogs;
import unnamed.VehicleData;

/**
 * Acts as its own listener for a boolean flag callback and for the two-button dialog it opens
 * after an unlock that leaves the immobilizer engaged.
 */
public class MySmartTileFragment extends BaseContentFragment implements BooleanListener, TwoChoiceMessageDialog.Listener {

	/**
	 * Used both as the fragment tag and as the request tag passed to every lock/unlock RemoteApi
	 * call.
	 */
	public static final String TAG = "MySmartTileFragment";

	@BindView(R.id.container_inactive)
	protected View containerInactive;
	@BindView(R.id.my_smart_tile_inactive_title)
	protected TextView mySmartTileInactiveTitle;
	@BindView(R.id.my_smart_tile_inactive_subtitle)
	protected TextView mySmartTileInactiveSubtitle;
	@BindView(R.id.my_smart_tile_inactive_CTA)
	protected TextView mySmartTileInactiveCTA;

	@BindView(R.id.container_active)
	protected View containerActive;
	@BindView(R.id.slider)
	protected CustomSlider slider;
	@BindView(R.id.collapsed_spot_position)
	protected FrameLayout collapsedSpotPosition;
	@BindView(R.id.expanded_spot_position)
	protected FrameLayout expandedSpotPosition;

	@BindView(R.id.container_rental_in_progress)
	protected View containerRentalInProgress;

	/**
	 * Set by the rental fetch to the last order whose rental is ACTIVE; read afterwards to build
	 * the picture dialog.
	 */
	Order order;

	@BindView(R.id.container_collapsed)
	protected View containerCollapsed;
	@BindView(R.id.fuel_level_collapsed)
	protected TextView fuelLevelCollapsed;
	@BindView(R.id.percent_indicator_consumption_collapsed)
	protected CustomPercentIndicator percentIndicatorConsumptionCollapsed;

	@BindView(R.id.container_expanded)
	protected View containerExpanded;
	@BindView(R.id.remaining_expanded)
	protected TextView remainingExpanded;
	@BindView(R.id.remaining_unit_expanded)
	protected TextView remainingUnitExpanded;
	@BindView(R.id.distance_expanded)
	protected TextView distanceExpanded;
	@BindView(R.id.distance_unit_expanded)
	protected TextView distanceUnitExpanded;
	@BindView(R.id.fuel_level_expanded)
	protected TextView fuelLevelExpanded;
	@BindView(R.id.percent_indicator_consumption_expanded)
	protected CustomPercentIndicator percentIndicatorConsumptionExpanded;

	@BindView(R.id.status_voltage)
	protected TextView statusVoltage;
	@BindView(R.id.status_connection)
	protected TextView statusConnection;
	@BindView(R.id.status_mileage)
	protected TextView statusMileage;
	@BindView(R.id.status_key_card)
	protected TextView statusKeyCard;

	@BindView(R.id.baterry_image)
	protected ImageView baterryImage;

	@BindView(R.id.battery_divider)
	protected ImageView batteryDivider;

	@BindView(R.id.toggle_button)
	protected ImageView toggleButton;

	@BindView(R.id.car_image)
	protected ImageView carImage;
	@BindView(R.id.engine_type_collapsed)
	protected ImageView engineTypeCollapsed;
	@BindView(R.id.engine_type_expanded)
	protected ImageView engineTypeExpanded;
	@BindView(R.id.battery_fuel_level_text)
	protected TextView batteryFuelLevelText;
	@BindView(R.id.lock_image)
	protected ImageView lockImage;
	@BindView(R.id.lock_label)
	protected TextView lockLabel;
	@BindView(R.id.block_remaining)
	protected View blockRemaining;
	@BindView(R.id.geofence_active_icon)
	protected ImageView geofenceActiveIcon;
	@BindView(R.id.geofence_animation)
	protected LottieAnimationView geofenceAnimation;

	@BindView(R.id.battery_additional_info)
	protected LinearLayout batteryAdditionalInfo;

	@BindView(R.id.title)
	protected TextView title;

	@BindView(R.id.container_loader)
	protected View containerLoader;

	@BindView(R.id.spot_button)
	protected View spotButton;
	@BindView(R.id.spot_button_text)
	protected TextView spotButtonText;

	/**
	 * Null until vehicle data with a location arrives; while null the distance shows as unknown.
	 */
	private LatLng carLocation;
	/**
	 * Starts at 0,0, which updateDistanceText treats as "no fix yet". The location-based
	 * lock/unlock calls send it as is, so they send 0,0 if onResume has not yet got a location.
	 */
	LatLng userLocation = new LatLng(0, 0);

	/**
	 * URL of the picture currently loaded into carImage, so repeated loadContent calls with the
	 * same URL skip reloading the image.
	 */
	private String lastImageUrl;

	/**
	 * True from a slide until cancelPendingAction; while true, each loadContent that still sees
	 * the old lock state restarts statusTimer, keeping the poll going.
	 */
	private boolean awaitingResult;
	/**
	 * Guards toggle so a second tap during the expand/collapse animation is ignored; cleared in
	 * each animation's end listener.
	 */
	private boolean toggling;

	public enum LockAction {
		LOCK, UNLOCK
	}

	/**
	 * The lock state being waited for after a slide, or null when no command is in flight;
	 * loadContent clears it once the vehicle reports the target state.
	 */
	private LockAction pendingAction;

	/**
	 * One-shot 3-second delay before calling the inherited refresh(); started after a successful
	 * command and restarted by loadContent while the result is awaited, forming a poll.
	 */
	CountDownTimer statusTimer = new CountDownTimer(3000, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {

		}

		@Override
		public void onFinish() {
			refresh();
		}
	};

	/**
	 * Upper bound of 10 seconds on waiting for the car to report the new state. Unless cancelled
	 * by cancelPendingAction first, it gives up, resets the slider and shows the locking error
	 * dialog.
	 */
	private CountDownTimer actionTimeoutTimer = new CountDownTimer(10000, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {

		}

		@Override
		public void onFinish() {
			// The timer can fire after the fragment is detached; without an activity, no dialog or
			// translation can be shown, so nothing is done.
			if (getActivity() != null) {
				cancelPendingAction();
				updateSliderState();
				ActionMessageDialog.showDialogWithIcon(getChildFragmentManager(), R.drawable.error,
						LanguageUtils.translateResource(getActivity(), R.string.resultindicator_error_title_locking),
						LanguageUtils.translateResource(getActivity(), R.string.resultindicator_error_comment_locking),
						LanguageUtils.translateResource(getActivity(), R.string.afol_common_try_again), 0);
			}
		}
	};
	/**
	 * The loader shown for the current command; cancelPendingAction dismisses it, so it must be
	 * assigned before any callback can run.
	 */
	LoaderDialog loaderDialog;
	/**
	 * Holds the immobilizer prompt shown after an unlock confirmed while readyToShare is active.
	 */
	protected BaseDialog twoChoiceDialog;

	@Override
	public final int getLayoutRes() {
		return R.layout.fcontent_tile_mysmart;
	}

	@Override
	public final void initialize(final Context context, Bundle savedInstanceState) {
		super.initialize(context, savedInstanceState);

		// All four containers start hidden; loadContent decides which one becomes visible.
		containerActive.setVisibility(View.GONE);
		containerExpanded.setVisibility(View.GONE);
		containerInactive.setVisibility(View.GONE);
		containerRentalInProgress.setVisibility(View.GONE);

		slider.setListener(new CustomSlider.SliderListener() {
			@Override
			public void onSlideCompleted() {
				// The slider's action depends on the current lock state: a locked car is unlocked
				// and an unlocked car is locked. If no vehicle data is held, the slide does
				// nothing.
				VehicleData vehicleData = SessionManager.getInstance(context).getDashboardDetails();
				if (vehicleData != null) {
					if (vehicleData.isLocked()) {
						if (getContext() != null) {
							// Order matters: pendingAction and the timeout are set before the
							// request so that loadContent and the timer can settle the action
							// whatever the response timing.
							pendingAction = LockAction.UNLOCK;
							awaitingResult = true;
							actionTimeoutTimer.start();
							loaderDialog = LoaderDialog.showLoader(getChildFragmentManager(), R.drawable.unlocked, R.string.resultindicator_progress_unlocking);
							// With the readyToShare service the location-based endpoint is used
							// and the user's coordinates are sent; otherwise the plain unlock
							// endpoint is called.
							if (SessionManager.getInstance(getContext()).hasActiveService("readyToShare")) {
								RemoteApi.unlockWithLocation(getContext(), SessionManager.getInstance(getContext()).getCustomerReference(), userLocation.latitude, userLocation.longitude, TAG, new ResultCallback2() {
									@Override
									public void onSuccess(Object result) {
										// Success only means the command was accepted; the slider
										// and dialog change only when a later loadContent sees the
										// car unlocked.
										refresh();
										statusTimer.start();
									}

									@Override
									public void onErrorResponse(Object error) {
										// Error responses are shown with the USER_NOT_NEAR_CAR
										// error kind for unlocking, against CHECK_500_LOCKING for
										// locking below.
										RestApiError restApiError = (RestApiError) error;
										cancelPendingAction();
										updateSliderState();
										loaderDialog.dismiss();
										if (getContext() != null) {
											RestApiErrorDialogs.showRestApiError(getContext(), getChildFragmentManager(), restApiError, RestApiErrorDialogs.ErrorKind.USER_NOT_NEAR_CAR);
										}
									}

									@Override
									public void onFailure(Throwable t) {
										// cancelPendingAction also dismisses the loader here,
										// because it dismisses loaderDialog when one is set.
										cancelPendingAction();
										updateSliderState();
										MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
									}
								});
							} else {
								RemoteApi.unlockVehicle(getContext(), SessionManager.getInstance(getContext()).getCustomerReference(), TAG, new ResultCallback2() {
									@Override
									public void onSuccess(Object result) {
										refresh();
										statusTimer.start();
									}

									@Override
									public void onErrorResponse(Object error) {
										RestApiError restApiError = (RestApiError) error;
										cancelPendingAction();
										updateSliderState();
										loaderDialog.dismiss();
										if (getContext() != null)
											RestApiErrorDialogs.showRestApiError(getContext(), getChildFragmentManager(), restApiError, RestApiErrorDialogs.ErrorKind.USER_NOT_NEAR_CAR);
									}

									@Override
									public void onFailure(Throwable t) {
										cancelPendingAction();
										updateSliderState();
										MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
									}
								});
							}
						}
					} else {
						if (getContext() != null) {
							// Mirror of the unlock branch: the lock commands use the lock_closed
							// loader icon and the CHECK_500_LOCKING error kind.
							pendingAction = LockAction.LOCK;
							awaitingResult = true;
							actionTimeoutTimer.start();
							loaderDialog = LoaderDialog.showLoader(getChildFragmentManager(), R.drawable.lock_closed, R.string.resultindicator_progress_locking);
							if (SessionManager.getInstance(getContext()).hasActiveService("readyToShare")) {
								RemoteApi.lockWithLocation(getContext(), SessionManager.getInstance(getContext()).getCustomerReference(), userLocation.latitude, userLocation.longitude, TAG, new ResultCallback2() {
									@Override
									public void onSuccess(Object result) {
										refresh();
										statusTimer.start();
									}

									@Override
									public void onErrorResponse(Object error) {
										RestApiError restApiError = (RestApiError) error;
										cancelPendingAction();
										updateSliderState();
										loaderDialog.dismiss();
										if (getContext() != null) {
											RestApiErrorDialogs.showRestApiError(getContext(), getChildFragmentManager(), restApiError, RestApiErrorDialogs.ErrorKind.CHECK_500_LOCKING);
										}
									}

									@Override
									public void onFailure(Throwable t) {
										cancelPendingAction();
										updateSliderState();
										MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
									}
								});
							} else {
								RemoteApi.lockVehicle(getContext(), SessionManager.getInstance(getContext()).getCustomerReference(), TAG, new ResultCallback2() {
									@Override
									public void onSuccess(Object result) {
										refresh();
										statusTimer.start();
									}

									@Override
									public void onErrorResponse(Object error) {
										RestApiError restApiError = (RestApiError) error;
										cancelPendingAction();
										updateSliderState();
										loaderDialog.dismiss();
										if (getContext() != null)
											RestApiErrorDialogs.showRestApiError(getContext(), getChildFragmentManager(), restApiError, RestApiErrorDialogs.ErrorKind.CHECK_500_LOCKING);
									}

									@Override
									public void onFailure(Throwable t) {
										cancelPendingAction();
										updateSliderState();
										MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
									}
								});
							}
						}
					}
				}
			}

			@Override
			public void onPressedChanged(boolean isPressed) {
				// Forwards the slider's pressed state to the inherited listener, when one is set.
				if (listener != null) {
					listener.setEnabledState(isPressed);
				}
			}
		});

		resetCollapsedLayout();
		// The car opens the full vehicle screen (map, lock and immobilizer commands).
		carImage.setOnClickListener(view -> showFragment(new MySmartFragment(), MySmartFragment.TAG, true));

		// The loader overlay covers the tile until the owner home has started its refresh (canStart)
		// and loaded the car image (canLock).
		SessionManager.getInstance(getContext()).configLiveData.observe(this, new Observer<Permissions>() {
			@Override
			public void onChanged(Permissions permissions) {
				// The loader stays up unless both flags are true; a permissions update with either
				// flag false shows it again.
				boolean canStart = permissions.canStart && permissions.canLock;
				if (canStart) {
					containerLoader.setVisibility(View.GONE);
				} else {
					containerLoader.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * The slider always offers the opposite of the current state: a locked car gets the unlock
	 * icon, track and label, and an unlocked car the lock ones. Nothing changes when no dashboard
	 * data is held.
	 */
	final void updateSliderState() {
		ServicesResponse servicesResponse = SessionManager.getInstance(getActivity()).getDashboardData();
		if (servicesResponse != null) {
			VehicleData vehicleData = servicesResponse.vehicleData;
			if (vehicleData.isLocked()) {
				slider.setState(R.drawable.unlocked, R.drawable.slider_unlocked, R.string.common_unlock);
			} else {
				slider.setState(R.drawable.locked, R.drawable.slider_locked, R.string.common_lock);
			}
		}
	}

	/**
	 * Undoes what the expand animation in toggle changes (x offset, alpha, arrow rotation). Call
	 * it whenever the tile leaves the active state so the collapsed view is not left shifted
	 * off-screen.
	 */
	private void resetCollapsedLayout() {
		toggleButton.setRotation(0);
		containerCollapsed.setVisibility(View.VISIBLE);
		containerCollapsed.setX(0);
		containerCollapsed.setAlpha(1f);
	}

	@OnClick(R.id.container_active)
	void toggle(View view) {
		if (!toggling) {
			toggling = true;
			getResources().getDimension(R.dimen.cs_tile_height);
			getResources().getDimension(R.dimen.cs_tile_height_sxl);

			// isShown decides the direction: when the expanded block is on screen the tile
			// collapses, otherwise it expands.
			if (containerExpanded.isShown()) {
				// When collapsing, the expanded block is hidden at once while the collapsed block
				// fades and slides back from the left to its resting x.
				containerExpanded.setVisibility(View.GONE);

				containerCollapsed.setVisibility(View.VISIBLE);
				containerCollapsed.animate()
						.alpha(1f)
						.translationX(0)
						.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime))
						.setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								containerCollapsed.setVisibility(View.VISIBLE);
								toggling = false;
							}
						})
						.start();
				toggleButton.animate()
						.rotation(0)
						.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime))
						.start();
			} else {
				containerExpanded.setVisibility(View.VISIBLE);

				// When expanding, the collapsed block slides left by its own width while fading to
				// 0, then is made GONE at the animation's end.
				containerCollapsed.animate()
						.alpha(0f)
						.translationX(-containerCollapsed.getWidth())
						.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime))
						.setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								containerCollapsed.setVisibility(View.GONE);
								toggling = false;
							}
						})
						.start();
				// The arrow turns 180 degrees when expanded and back to 0 when collapsed.
				toggleButton.animate()
						.rotation(180)
						.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime))
						.start();

				// Only the expand direction is logged.
				AnalyticsTracker.logScreen(getContext(), "dashboard.mysmart.opened");
			}
		}
	}

	@Override
	public final void onFlagChanged(boolean flagValue) {
		new StringBuilder("onLocationPermissionRequestFinished() called with: granted = [").append(flagValue).append("]");
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() != null) {
			// A location is only requested with permission granted and location services on;
			// otherwise the distance keeps the unknown text or the last known value.
			if (Utils.hasLocationPermission(getActivity()) && Utils.isLocationEnabled(getActivity())) {
				LocationHelper.requestLastLocation(getActivity(), new ResultCallback<Location>() {
					@Override
					public void onSuccess2(Location result) {
						new StringBuilder("onSuccess() called with: result = [").append(result.getAccuracy()).append("]");
						userLocation = new LatLng(result.getLatitude(), result.getLongitude());
						// The result can arrive after the fragment is detached, so the view update
						// is skipped in that case while the location is still stored.
						if (getActivity() != null && isAdded()) {
							updateDistanceText();
						}
					}

					@Override
					public void onFailure(Exception e) {
					}
				});
			}
		}
	}

	@Override
	public final void loadContent() {
		// Nothing is drawn for a logged-out user; the views keep whatever state they had.
		boolean isLoggedIn = UserPreferences.getInstance(getContext()).getBoolean("user_preferences.logged_in", false);

		if (!isLoggedIn) {
			return;
		}
		final Context context = containerCollapsed.getContext();
		// In private mode the inactive container is shown with private-mode texts, the spot button
		// is parked in the collapsed slot and hidden, and no CTA text is shown.
		if (isPrivateMode()) {
			containerInactive.setVisibility(View.VISIBLE);
			containerActive.setVisibility(View.GONE);
			containerActive.setEnabled(false);
			containerRentalInProgress.setVisibility(View.GONE);
			containerExpanded.setVisibility(View.GONE);

			// A View can have only one parent and addView throws IllegalStateException otherwise,
			// so the button is detached before moving into another slot.
			ViewGroup spotButtonParent = (ViewGroup) spotButton.getParent();
			spotButtonParent.removeView(spotButton);
			collapsedSpotPosition.addView(spotButton);

			spotButton.setVisibility(View.GONE);

			resetCollapsedLayout();

			mySmartTileInactiveTitle.setText(R.string.private_mode_tile_title);
			mySmartTileInactiveSubtitle.setText(R.string.svs_mobi_notification_nolocation);
			mySmartTileInactiveCTA.setText("");
		} else {
			spotButton.setVisibility(View.VISIBLE);
			mySmartTileInactiveTitle.setText(R.string.dashboard_mysmart_tile_text);
			mySmartTileInactiveSubtitle.setText(R.string.dashboard_mysmart_subtitle);
			mySmartTileInactiveCTA.setText(R.string.dashboard_mysmart_cta);
			// With myVehicleStatus active, a dashboard balance means a rental is in progress and
			// takes priority over the active status view. In both cases the spot button moves to
			// the expanded slot. Without the service the inactive upsell view is shown.
			if (SessionManager.getInstance(context).hasActiveService("myVehicleStatus")) {
				if (SessionManager.getInstance(context).hasDashboardBalance()) {
					containerRentalInProgress.setVisibility(View.VISIBLE);
					containerActive.setVisibility(View.GONE);
					containerActive.setEnabled(false);
					containerInactive.setVisibility(View.GONE);
					containerExpanded.setVisibility(View.GONE);

					resetCollapsedLayout();
				} else {
					containerActive.setVisibility(View.VISIBLE);
					containerActive.setEnabled(true);
					containerInactive.setVisibility(View.GONE);
					containerRentalInProgress.setVisibility(View.GONE);

				}
				ViewGroup spotButtonParent = (ViewGroup) spotButton.getParent();
				spotButtonParent.removeView(spotButton);
				expandedSpotPosition.addView(spotButton);
			} else {
				containerInactive.setVisibility(View.VISIBLE);
				containerActive.setVisibility(View.GONE);
				containerActive.setEnabled(false);
				containerRentalInProgress.setVisibility(View.GONE);
				containerExpanded.setVisibility(View.GONE);

				ViewGroup spotButtonParent = (ViewGroup) spotButton.getParent();
				spotButtonParent.removeView(spotButton);
				collapsedSpotPosition.addView(spotButton);

				resetCollapsedLayout();
			}

			VehicleData vehicleData = SessionManager.getInstance(context).getDashboardDetails();
			if (vehicleData != null) {
				String pictureUrl = vehicleData.pictureUrl;
				// An empty URL shows the default car; a new URL clears the old picture before
				// loading so the previous car is not shown meanwhile.
				if (TextUtils.isEmpty(pictureUrl)) {
					carImage.setImageResource(R.drawable.car_default);
				} else if (!TextUtils.equals(pictureUrl, lastImageUrl)) {
					carImage.setImageResource(0);
					ImageLoader.getInstance().loadTransformed(context, carImage, pictureUrl);
					lastImageUrl = pictureUrl;
				}

				// The electric flag switches engine icons and labels, shows the remaining block
				// only for electric cars, and sets the indicators' high colour.
				if (SessionManager.getInstance(context).electric) {
					engineTypeCollapsed.setImageResource(R.drawable.electric);
					engineTypeExpanded.setImageResource(R.drawable.electric);
					batteryFuelLevelText.setText(R.string.common_battery);
					blockRemaining.setVisibility(View.VISIBLE);
					percentIndicatorConsumptionCollapsed.setColorHigh(ContextCompat.getColor(context, R.color.orange_dark));
					percentIndicatorConsumptionExpanded.setColorHigh(ContextCompat.getColor(context, R.color.orange_dark));
				} else {
					engineTypeCollapsed.setImageResource(R.drawable.fuel);
					engineTypeExpanded.setImageResource(R.drawable.fuel);
					batteryFuelLevelText.setText(R.string.common_fuel);
					blockRemaining.setVisibility(View.GONE);
					percentIndicatorConsumptionCollapsed.setColorHigh(ContextCompat.getColor(context, R.color.green));
					percentIndicatorConsumptionExpanded.setColorHigh(ContextCompat.getColor(context, R.color.green));
				}

				// A null level shows 0; otherwise the value is rounded, e.g. 67.5 becomes 68 and
				// 67.4 becomes 67, and the same integer drives both texts and both indicators.
				int fuel = vehicleData.fuelLevel != null ? Math.round(vehicleData.fuelLevel) : 0;
				fuelLevelCollapsed.setText(String.valueOf(fuel));
				fuelLevelExpanded.setText(String.valueOf(fuel));
				percentIndicatorConsumptionCollapsed.setPercent(fuel);
				percentIndicatorConsumptionExpanded.setPercent(fuel);

				Customer.DistanceUnit distanceUnit = SessionManager.getInstance(context).getCustomer().mileageUnit;
				// For miles, remaining distance and mileage are converted from kilometres and
				// shown with one decimal. For kilometres, the raw values are shown unconverted.
				if (Customer.DistanceUnit.MILES.equals(distanceUnit)) {
					remainingExpanded.setText(String.format(Locale.getDefault(), "%.01f", Utils.kmToMiles(vehicleData.remainingDistance)));
					remainingUnitExpanded.setText(R.string.common_miles);
					statusMileage.setText(String.format(Locale.getDefault(), "%.01fmi", Utils.kmToMiles(vehicleData.mileage)));
				} else {
					remainingExpanded.setText(String.valueOf(vehicleData.remainingDistance));
					remainingUnitExpanded.setText(R.string.common_kilometers);
					statusMileage.setText(String.format(Locale.getDefault(), "%dkm", vehicleData.mileage));
				}

				// Voltage is formatted with Locale.ENGLISH, so the decimal separator is always a
				// dot, e.g. 12.4 shows "12.4V"; a null level shows "-".
				statusVoltage.setText(vehicleData.batteryLevel != null ? String.format(Locale.ENGLISH, "%.1fV", vehicleData.batteryLevel) : "-");

				Boolean isConnected = vehicleData.connection != null ? vehicleData.connection.connected : null;
				// Three states: no connection object gives unknown, otherwise the connected flag
				// picks online or offline.
				statusConnection.setText(isConnected == null ? R.string.common_unknown : isConnected ? R.string.common_online : R.string.common_offline);

				// Low battery is flagged for BATTERY_LOW at 12 V or less, or for SLEEP at 11.8 V
				// or less, compared case-insensitively. For example, SLEEP at 11.9 V shows the
				// full icon while BATTERY_LOW at 11.9 V shows the low one.
				if (vehicleData.powerState != null && vehicleData.powerState.toUpperCase().equals("BATTERY_LOW") && vehicleData.batteryLevel != null && vehicleData.batteryLevel <= 12) {
					baterryImage.setImageDrawable(context.getDrawable(R.drawable.baseline_battery_low_24));
					batteryAdditionalInfo.setVisibility(View.VISIBLE);
				} else if (vehicleData.powerState != null && vehicleData.powerState.toUpperCase().equals("SLEEP") && vehicleData.batteryLevel != null && vehicleData.batteryLevel <= 11.8) {
					baterryImage.setImageDrawable(context.getDrawable(R.drawable.baseline_battery_low_24));
					batteryAdditionalInfo.setVisibility(View.VISIBLE);
				} else {
					baterryImage.setImageDrawable(context.getDrawable(R.drawable.baseline_battery_full_24));
					batteryAdditionalInfo.setVisibility(View.GONE);
				}

				// The key-card count is shown only with readyToShare active and a non-null count;
				// the divider colour follows the same choice.
				if (vehicleData.kchItems != null && SessionManager.getInstance(context).hasActiveService("readyToShare")) {
					statusKeyCard.setVisibility(View.VISIBLE);
					statusKeyCard.setText(String.valueOf(vehicleData.kchItems));
					batteryDivider.setImageDrawable(getResources().getDrawable(R.drawable.circle_bg_blue));
				} else {
					statusKeyCard.setVisibility(View.GONE);
					batteryDivider.setImageDrawable(getResources().getDrawable(R.drawable.circle_bg));
				}

				// A missing location keeps the previous carLocation rather than clearing it.
				if (vehicleData.location != null) {
					carLocation = new LatLng(vehicleData.location.latitude, vehicleData.location.longitude);
				}
				updateDistanceText();

				if (vehicleData.isLocked()) {
					lockImage.setImageResource(R.drawable.locked);
					lockLabel.setText(R.string.vehicle_show_lock);
				} else {
					lockImage.setImageResource(R.drawable.lock_open);
					lockLabel.setText(R.string.vehicle_show_unlock);
				}

				// Settles a slide: when the reported state matches the pending target, the action
				// is cancelled, the slider is flipped and a success dialog is shown. A mismatch
				// leaves the action pending for the next poll.
				if (pendingAction != null) {
					switch (pendingAction) {
						case LOCK:
							if (vehicleData.isLocked()) {
								cancelPendingAction();
								updateSliderState();
								if (SessionManager.getInstance(getContext()).hasActiveService("readyToShare")) {
									MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.lock_closed, R.string.shared_car_title_locked, LanguageUtils.translateResource(getContext(), R.string.shared_car_lock));

								} else {
									MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.lock_closed, R.string.resultindicator_title_locked, LanguageUtils.translateResource(getContext(), R.string.resultindicator_comment_locked));
								}
								AnalyticsTracker.logScreen(getContext(), "share.car.locked");
							}
							break;
						case UNLOCK:
							if (!vehicleData.isLocked()) {
								cancelPendingAction();
								updateSliderState();
								if (SessionManager.getInstance(getContext()).hasActiveService("readyToShare")) {
									// A readyToShare unlock that leaves the immobilizer engaged
									// asks whether to remove it; its answer comes back through
									// onPositiveButtonClicked.
									if (vehicleData.immobilizerEngaged) {
										twoChoiceDialog = TwoChoiceMessageDialog.newInstance(R.drawable.unlocked, R.string.common_success, LanguageUtils.translateResource(context, R.string.immo_removal_car), R.string.remove_immo_yes, R.string.remove_immo_no, true, true, 300);
										twoChoiceDialog.show(getChildFragmentManager(), "immobilizer_deactivate");
									} else {
										MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.unlocked, R.string.resultindicator_title_unlocked, LanguageUtils.translateResource(getContext(), R.string.shared_car_unlock));
									}
								} else {
									MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.unlocked, R.string.resultindicator_title_unlocked, LanguageUtils.translateResource(getContext(), R.string.resultindicator_comment_unlocked));
								}
								AnalyticsTracker.logScreen(getContext(), "share.car.unlocked");
							}
							break;
					}

					// Runs whether or not the state matched; after a match awaitingResult is
					// already false, so the poll only continues while the target state is not yet
					// reported.
					if (awaitingResult) {
						statusTimer.cancel();
						statusTimer.start();
					}
				} else {
					// With no command in flight the slider simply follows the current lock state.
					updateSliderState();
				}
			}

			// readyToSpot turns the spot button into a white filled button with larger black text;
			// otherwise it is a plain, smaller secondary-coloured label.
			if (SessionManager.getInstance(context).hasActiveService("readyToSpot")) {
				spotButton.setBackgroundResource(R.drawable.button_white_selector);
				spotButtonText.setTextColor(Color.BLACK);
				spotButtonText.setText(R.string.my_spot_btn_text);
				spotButtonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			} else {
				spotButton.setBackgroundResource(0);
				spotButtonText.setTextColor(ContextCompat.getColor(spotButtonText.getContext(), R.color.white_secondary));
				spotButtonText.setText(R.string.dashboard_mysmart_spot);
				spotButtonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			}
		}

		// Runs in every logged-in mode. When no dashboard data is held, the geofence views keep
		// their previous visibility instead of being hidden.
		ServicesResponse servicesResponse = SessionManager.getInstance(context).getDashboardData();
		if (servicesResponse != null && SessionManager.getInstance(context).hasActiveService("theftRecovery") && servicesResponse.theftService.isActive()) {
			geofenceAnimation.setVisibility(View.VISIBLE);
			geofenceActiveIcon.setVisibility(View.VISIBLE);
		} else if (servicesResponse != null) {
			geofenceAnimation.setVisibility(View.GONE);
			geofenceActiveIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Single exit point for a command: dismisses the loader, stops both timers and clears the
	 * flags, so neither timer can fire for a finished action. It is safe to call repeatedly.
	 */
	final void cancelPendingAction() {
		if (loaderDialog != null) {
			loaderDialog.dismiss();
		}
		awaitingResult = false;
		actionTimeoutTimer.cancel();
		statusTimer.cancel();
		pendingAction = null;
	}

	/**
	 * Requires both views to be bound. Any missing position, or a user coordinate of exactly 0,
	 * shows unknown with an empty unit.
	 */
	final void updateDistanceText() {
		if (distanceUnitExpanded != null && distanceExpanded != null) {
			if (carLocation == null || userLocation == null || userLocation.latitude == 0 || userLocation.longitude == 0) {
				distanceUnitExpanded.setText("");
				distanceExpanded.setText(R.string.common_unknown);
				return;
			}
			// Distance is truncated to whole metres before the unit choice.
			int distance = (int) Utils.distanceMeters(userLocation.latitude, userLocation.longitude, carLocation.latitude, carLocation.longitude);

			if (Customer.DistanceUnit.MILES.equals(SessionManager.getInstance(getContext()).getCustomer().mileageUnit)) {
				// Yards are used up to 1760 (one mile), then whole miles truncated.
				if (Utils.metersToYards(distance) > 1760.0f) {
					distanceUnitExpanded.setText(R.string.common_miles);
					distanceExpanded.setText(String.valueOf((int) (Utils.metersToYards(distance) / 1760)));
				} else {
					distanceUnitExpanded.setText(R.string.common_yards);
					distanceExpanded.setText(String.valueOf((int) Utils.metersToYards(distance)));
				}
			} else {
				// The cut-off is strict: 1000 m still shows "1000" metres, while 1500 m shows "1"
				// kilometre because the division truncates.
				if (distance > 1000) {
					distanceUnitExpanded.setText(R.string.common_kilometers);
					distanceExpanded.setText(String.valueOf(distance / 1000));
				} else {
					distanceUnitExpanded.setText(R.string.common_meters);
					distanceExpanded.setText(String.valueOf(distance));
				}
			}
		}
	}

	@Override
	public final void onPositiveButtonClicked(int requestId) {
		// 300 is the last argument given when the immobilizer dialog is built; confirming it ends
		// the loading state.
		if (requestId == 200) {
			setLoading(true);
		} else if (requestId == 300) {
			setLoading(false);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 100 returning OK with an ERROR_MESSAGE extra shows the fixed translated picture
		// error, not the extra's text.
		if (requestCode == 100) {
			if (resultCode == Activity.RESULT_OK) {
				if (data.getStringExtra("ERROR_MESSAGE") != null) {
					if (getContext() != null)
						MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.error, R.string.takepicture_error_title, LanguageUtils.translateResource(getContext(), R.string.takepicture_error_message));
				}
			}
		}
	}

	@OnClick(R.id.container_rental_in_progress)
	void onContainerRentalInProgress(final View view) {
		setProgressVisible(true);
		// Rentals are fetched fresh, and the progress indicator stays up until a dialog is shown
		// or the flow ends.
		RemoteApi.fetchRentals(getContext(), SessionManager.getInstance(getContext()).getCustomerReference(), getClass().getSimpleName(), new Callback2<List<Rental>>() {
			@Override
			public void onSuccess(List<Rental> result) {
				// Each non-null rental is matched to stored orders by comparing ids as strings.
				for (Rental rental : result) {
					if (rental == null) {
						continue;
					}
					List<Order> orders = SessionManager.getInstance(getContext()).getOrders();
					for (Order order : orders) {
						if (order != null && order.id != null && TextUtils.equals(order.id.toString(), String.valueOf(rental.id))) {
							if (Rental.RentalStatus.ACTIVE.equals(rental.status)) {
								// An ACTIVE match updates the stored Order in place. For example,
								// startMileage 12000 gives "12000 km" and endMileage 80 gives "80
								// %". The break leaves only the order loop, so a later active
								// rental can replace the match.
								order.status = Order.OrderStatus.ACTIVE;
								order.actualStart = rental.actualStart;
								order.durationText = Utils.formatDurationBetween(getContext(), rental.actualStart, rental.actualEnd);
								order.startMileageText = String.format("%s km", rental.startMileage);
								order.endMileageText = String.format("%s %%", rental.endMileage);

								MySmartTileFragment.this.order = order;
								break;
							}
						}
					}
				}

				// Without a matching order, only the progress indicator is hidden.
				if (order != null) {
					final String title = String.format(LanguageUtils.translateResource(view.getContext(), R.string.takepicture_dialog_title), Utils.joinNames(order.firstName, order.lastName));
					final String message = String.format(LanguageUtils.translateResource(view.getContext(), R.string.shared_car_rental_message), Utils.joinNames(order.firstName, order.lastName), Utils.formatDateWithPattern(order.plannedStartAt, "dd.MM.yyyy, HH:mm"));

					// fetch existing
					final File imageLocation = new File(view.getContext().getFilesDir(), "/images/");
					// Pictures are cached under the app's files dir in images/, named by the order's
					// imageName. A cached file is shown without downloading.
					if (imageLocation.exists() || imageLocation.mkdir()) {
						final File imageFile = new File(imageLocation, order.imageName);
						if (imageFile.exists()) {
							// A cached picture skips the download; otherwise the bytes are written
							// to imageFile before the dialog opens.
							setProgressVisible(false);
							PictureDialog.showPicture(getChildFragmentManager(), title, message, order);
						} else {
							// UUID.fromString throws IllegalArgumentException if order.imageName is not
							// a valid UUID.
							RemoteApi.downloadPicture(view.getContext(), UUID.fromString(order.imageName), requestId, new Callback2<byte[]>() {
								@Override
								public void onSuccess(byte[] result) {
									setProgressVisible(false);
									Utils.writeBytesToFile(result, imageFile.getAbsolutePath());
									PictureDialog.showPicture(getChildFragmentManager(), title, message, order);
								}

								@Override
								public void onFailure(Throwable t) {
									// A failed download still opens the picture dialog, just
									// without a cached file.
									setProgressVisible(false);
									PictureDialog.showPicture(getChildFragmentManager(), title, message, order);
								}
							});
						}
						// Returning here leaves the progress handling to the branches above.
						// Falling through only happens when the images directory cannot be
						// created, and then no dialog is shown.
						return;
					}
					getClass().getName();
				}
				setProgressVisible(false);
			}

			@Override
			public void onFailure(Throwable t) {
				// Transport failures show the throwable's message as is.
				setProgressVisible(false);
				MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
			}
		});
	}

	@OnClick(R.id.spot_button)
	void onSpotButtonClicked(View v) {

		// The spot button's only action is passing itself to the inherited hideView.
		hideView(v);
	}

	@OnClick(R.id.container_inactive)
	void onContainerInactiveClicked(View v) {
		Context context = v.getContext();

		// A running theft recovery blocks everything else and shows its in-progress dialog.
		if (SessionManager.getInstance(context).isTheftRecoveryStarted()) {
			FragmentDialogs.showTheftRecoveryInProgress(this);
			return;
		}

		// Outside private mode and without myVehicleStatus, the tap opens the services account
		// screen. In private mode the tap does nothing.
		if (!isPrivateMode() && !SessionManager.getInstance(context).hasActiveService("myVehicleStatus")) {
			AccountActivity.startAccountScreen(context, AccountScreensActivity.ScreenType.SERVICES);
		}
	}

	/**
	 * Creates the fragment with an empty arguments bundle; no values are passed in.
	 */
	public static Fragment newInstance() {
		MySmartTileFragment fragment = new MySmartTileFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Declining either dialog leaves the tile's state unchanged.
	 */
	@Override
	public final void onNegativeButtonClicked(int requestId) {

	}
}
