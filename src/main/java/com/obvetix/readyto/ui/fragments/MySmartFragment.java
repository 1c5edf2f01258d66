/*
 * Shows the connected car's status on a map screen and sends remote lock, unlock and immobilizer
 * commands. initialize first fills the views with placeholders and shows or hides controls
 * according to the session's active services, then runs a chain of nested RemoteApi callbacks.
 * With "readyToShare" active, the chain is: active order, else share status, home zone, contact
 * details. Otherwise it is: vehicle status, car location, contact details. Commands are handed to
 * ImmobilizerActivity. updateLockState polls the status again, through retryTimer, until it
 * matches the expected lock and immobilizer state.
 */
package com.obvetix.readyto.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obvetix.readyto.ImmobilizerActivity;
import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Location;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.fragments.share.OngoingBookingFragment;
import com.obvetix.readyto.ui.fragments.smart.MySmartImmobilizerOffFragment;
import com.obvetix.readyto.ui.fragments.smart.MySmartImmobilizerOnFragment;

import java.util.List;
import java.util.Locale;

import unnamed.ApiException;
import unnamed.Callback2;
import unnamed.ContactDetails;
import unnamed.ButtonDrawables;
import unnamed.LanguageUtils;
import unnamed.ProfileDto;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.TimeoutTimer;
import unnamed.TripRecord;
import unnamed.Validatable;

@Deprecated
public class MySmartFragment extends BaseSmartMapFragment {

	public static final String TAG = MySmartFragment.class.getSimpleName();

	@BindView(R.id.mileage)
	protected TextView mileageTV;

	@BindView(R.id.fuel_level)
	protected TextView fuelLevelTV;

	@BindView(R.id.battery_status)
	protected TextView batteryStatusTV;

	@BindView(R.id.connection)
	protected TextView connectionTV;

	@BindView(R.id.lock_status)
	protected TextView lockStatusTV;

	@BindView(R.id.distance)
	protected TextView distanceRemainingTV;

	@BindView(R.id.distance_remaining_container)
	protected View distanceRemainingContainer;

	@BindView(R.id.kch_status)
	protected TextView kchStatusTV;

	@BindView(R.id.kch_status_container)
	protected View kchContainer;

	@BindView(R.id.smart_close_details)
	protected View smartCloseDetails;

	@BindView(R.id.smart_details)
	protected View smartDetails;

	@BindView(R.id.smart_details_button)
	protected Button smartDetailsButton;

	@BindView(R.id.smart_error_message)
	protected TextView smartErrorMessage;

	@BindView(R.id.immobilizer_switch)
	protected SwitchCompat immobilizerSwitch;

	@BindView(R.id.immobilizer_container)
	protected View immobilizerContainer;

	@BindView(R.id.lock_button)
	protected ImageButton lockButton;

	@BindView(R.id.unlock_button)
	protected ImageButton unlockButton;

	@BindView(R.id.lock_buttons_container)
	protected View lockButtonsContainer;

	@BindView(R.id.fuel_icon)
	protected ImageView fuelIcon;

	@BindView(R.id.car_image)
	protected ImageView carImage;

	@BindView(R.id.fuel_label)
	protected TextView fuelLabelTV;

	@BindView(R.id.model)
	protected TextView modelTV;

	/**
	 * Host activity, set only when it implements Validatable. When isValid() returns true, the car
	 * location and the lock buttons are disabled, and the status callbacks skip the car location
	 * branch.
	 */
	Validatable parentListener;

	/**
	 * Gates re-polling in updateLockState: with this false, a status mismatch starts no retry and
	 * leaves the progress indicator unchanged.
	 */
	protected boolean retryEnabled;

	/**
	 * The timer's finished and cancelled flags carry the expected lock and immobilizer states
	 * between polls, because updateLockState stores them there before start(). When the timer
	 * ends, the same expectation is checked again, which forms a polling loop until the server
	 * status matches.
	 */
	protected TimeoutTimer retryTimer = new TimeoutTimer(new TimeoutTimer.FinishListener() {
		@Override
		public void onFinish() {
			MySmartFragment.this.updateLockState(retryTimer.finished, retryTimer.cancelled);
		}
	});

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Any other host leaves parentListener null, so the status callbacks take their branches
		// for a missing listener.
		if (context instanceof Validatable) {
			parentListener = (Validatable) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so callbacks that arrive after detach see no listener instead of a stale host.
		parentListener = null;
	}

	/**
	 * Sets the initial view state synchronously, then starts asynchronous loading; each success
	 * step starts the next request, and every terminal branch hides the progress indicator and,
	 * except the active-order path, requests location access.
	 */
	@Override
	public final void initialize(Context context, Bundle savedInstanceState) {
		super.initialize(context, savedInstanceState);

		ButtonDrawables.tintLeftDrawable(context, smartDetailsButton);

		Context ctx = context;

		// Customers with the flag get "-" placeholders until the status arrives, and an icon and
		// label for the fuel gauge chosen by whether the session's vehicle is electric.
		if (SessionManager.getInstance(ctx).hasCustomerFlag()) {
			Utils.loadCarImage(context, carImage);
			mileageTV.setText("-");
			fuelLevelTV.setText("-");
			batteryStatusTV.setText("-");
			connectionTV.setText("-");
			lockStatusTV.setText("-");

			if (SessionManager.getInstance(ctx).electric) {
				fuelIcon.setImageResource(R.drawable.ic_battery_charging_full);
				fuelLabelTV.setText(LanguageUtils.translateResource(ctx, R.string.label_smart_battery));
			} else {
				fuelIcon.setImageResource(R.drawable.ic_gas_station);
				fuelLabelTV.setText(LanguageUtils.translateResource(ctx, R.string.label_smart_fuel));
			}
		}

		boolean profileMode = SessionManager.getInstance(ctx).hasActiveService("readyToShare");
		boolean privateMode = SessionManager.getInstance(ctx).hasActiveService("myVehicleStatus");

		// Without "myVehicleStatus" the placeholders are shown regardless of the customer flag;
		// the lock buttons stay visible only if "readyToShare" is active.
		if (privateMode) {
			lockButtonsContainer.setVisibility(View.VISIBLE);
		} else {
			mileageTV.setText("-");
			fuelLevelTV.setText("-");
			batteryStatusTV.setText("-");
			connectionTV.setText("-");
			lockStatusTV.setText("-");
			if (!profileMode) {
				lockButtonsContainer.setVisibility(View.GONE);
			}
		}
		// The home zone button and the immobilizer switch are tied to the share service; the
		// switch also needs the customer flag.
		if (profileMode) {
			setButtonEnabled(MapButtonType.HOME_ZONE, true);
			if (SessionManager.getInstance(getContext()).hasCustomerFlag()) {
				immobilizerContainer.setVisibility(View.VISIBLE);
			}
		} else {
			setButtonEnabled(MapButtonType.HOME_ZONE, false);
			immobilizerContainer.setVisibility(View.GONE);
		}

		super.setProgressVisible(true);

		Context fragmentContext = getContext();

		if (fragmentContext != null) {
			// check if there is an active order
			if (SessionManager.getInstance(fragmentContext).hasActiveService("readyToShare")) {
				// An active order wins: on success the ongoing booking screen replaces this
				// content, and no vehicle status is loaded.
				RemoteApi.fetchActiveOrderReference(fragmentContext, SessionManager.getInstance(fragmentContext).getCustomerReference(), requestId, new Callback2<String>() {
					@Override
					public void onSuccess(final String orderReference) {
						setProgressVisible(false);
						// Orders are read only when a Validatable host exists; otherwise findOrder
						// receives null and the booking fragment gets a null order.
						List<Order> orders = (parentListener != null) ? SessionManager.getInstance(fragmentContext).getOrders() : null;
						showFragment(OngoingBookingFragment.newInstance(findOrder(orderReference, orders)), OngoingBookingFragment.TAG, false);
					}

					@Override
					public void onFailure(Throwable error) {
						// Any failure of the active-order lookup falls through to loading the
						// share vehicle status.
						RemoteApi.fetchReadyToShareVehicleStatus(fragmentContext, SessionManager.getInstance(fragmentContext).getCustomerReference(), requestId, new Callback2<ProfileDto>() {
							@Override
							public void onSuccess(ProfileDto status) {
								updateVehicleViews(status);
								setMarkerState(status);

								// In the share path the coordinates come from extraValueA and
								// extraValueB as latitude and longitude, and the lock buttons and
								// switch mirror the server state; with no listener, or a valid
								// one, only the lock text is cleared.
								if (parentListener != null && !parentListener.isValid()) {
									setButtonEnabled(MapButtonType.CAR_LOCATION, true);

									if (status.hasExtra) {
										TripRecord carLocation = new TripRecord();
										carLocation.latitude = status.extraValueA;
										carLocation.longitude = status.extraValueB;
										setCarLocation(carLocation);
									} else {
									    setCarLocation(null);
									}

									if (status.locked) {
										unlockButton.setEnabled(true);
										lockButton.setEnabled(false);
									} else {
										unlockButton.setEnabled(false);
										lockButton.setEnabled(true);
									}
									if (status.immobilizerEngaged) {
										immobilizerSwitch.setChecked(true);
									} else {
										immobilizerSwitch.setChecked(false);
									}
								} else {
									lockStatusTV.setText("");
								}

								// The home zone is fetched whatever the listener state, and
								// contact details only after it succeeds.
								RemoteApi.fetchHomeZone(getContext(), requestId, new Callback2<TripRecord>() {
									@Override
									public void onSuccess(TripRecord tripRecord) {
										setHomeZone(tripRecord);
										requestLocationAccess();

										Context ctx = getContext();
										if (ctx != null) {
											String reference = SessionManager.getInstance(ctx).getCustomerReference();
											RemoteApi.fetchContactDetails(ctx, reference, requestId, new Callback2<ContactDetails>() {
												@Override
												public void onSuccess(ContactDetails contactDetails) {
													setProgressVisible(false);
													modelTV.setText(contactDetails.model);

													// A fragment argument TURN_OFF_IMMOBILIZER makes the
													// screen disengage the immobilizer as soon as
													// loading completes.
													if (getArguments() != null && getArguments().getBoolean("TURN_OFF_IMMOBILIZER")) {
														sendCommand(ImmobilizerActivity.Command.DISENGAGE);
													}
												}

												@Override
												public void onFailure(Throwable error) {
													setProgressVisible(false);
													if (isAdded()) {
														MessageDialog.showMessage(getChildFragmentManager(), error.getMessage());
													}
												}
											});
										}
									}

									@Override
									public void onFailure(Throwable error) {
										setProgressVisible(false);
										requestLocationAccess();
										if (isAdded()) {
											String errorMessage = error.getMessage();
											// A 404 from the home zone request is shown as the
											// translated card_not_open_error text instead of the
											// raw message; this needs an attached activity.
											if (error instanceof ApiException && ((ApiException) error).responseCode == 404 && getActivity() != null) {
												errorMessage = LanguageUtils.translateResource(getActivity(), R.string.card_not_open_error);
											}
											MessageDialog.showMessage(getChildFragmentManager(), errorMessage);
										}
									}
								});
							}

							@Override
							public void onFailure(Throwable error) {
								// A failed share status ends the chain silently: no dialog, and
								// the placeholders remain.
								setProgressVisible(false);

								requestLocationAccess();
							}
						});
					}
				});
			} else {
				// Non-share path: the lock buttons follow the server status before the listener
				// check, so they are set even when the car location is skipped.
				RemoteApi.fetchVehicleStatus(fragmentContext, SessionManager.getInstance(fragmentContext).getCustomerReference(), requestId, new Callback2<ProfileDto>() {
					@Override
					public void onSuccess(ProfileDto status) {
						updateVehicleViews(status);
						setMarkerState(status);
						if (status.locked) {
							unlockButton.setEnabled(true);
							lockButton.setEnabled(false);
						} else {
							unlockButton.setEnabled(false);
							lockButton.setEnabled(true);
						}

						// The car location is fetched only for a host whose isValid() is false.
						// Both the success and failure branches enable the car location button. A
						// failure clears the marker and shows the error.
						if (parentListener != null && !parentListener.isValid()) {
							RemoteApi.fetchCarLocation(fragmentContext, SessionManager.getInstance(fragmentContext).getCustomerReference(), requestId, new Callback2<Location>() {
								@Override
								public void onSuccess(Location location) {
									setProgressVisible(false);
									setButtonEnabled(MapButtonType.CAR_LOCATION, true);
									if (location.carLocationAvailable) {
										TripRecord carLocation = new TripRecord();
										carLocation.latitude = location.latitude;
										carLocation.longitude = location.longitude;
										setCarLocation(carLocation);
									} else {
                                        setCarLocation(null);
                                    }
									requestLocationAccess();

									Context ctx = getContext();
									if (ctx != null) {
										String reference = SessionManager.getInstance(ctx).getCustomerReference();
										RemoteApi.fetchContactDetails(ctx, reference, requestId, new Callback2<ContactDetails>() {
											@Override
											public void onSuccess(ContactDetails contactDetails) {
												setProgressVisible(false);
												modelTV.setText(contactDetails.model);
												Utils.loadCarImage(ctx, carImage);
											}

											@Override
											public void onFailure(Throwable error) {
												setProgressVisible(false);
												if (isAdded()) {
													MessageDialog.showMessage(getChildFragmentManager(), error.getMessage());
												}
											}
										});
									}
								}

								@Override
								public void onFailure(Throwable error) {
									setButtonEnabled(MapButtonType.CAR_LOCATION, true);
									setCarLocation(null);
									requestLocationAccess();
									setProgressVisible(false);
									if (isAdded()) {
										MessageDialog.showMessage(getChildFragmentManager(), error.getMessage());
									}
								}
							});
						} else {
							// No car location is wanted here, so the button is disabled and the
							// chain goes straight to contact details.
							setButtonEnabled(MapButtonType.CAR_LOCATION, false);
							setProgressVisible(false);
                            setCarLocation(null);
							requestLocationAccess();

							Context ctx = getContext();
							if (ctx != null) {
								String reference = SessionManager.getInstance(ctx).getCustomerReference();
								RemoteApi.fetchContactDetails(ctx, reference, requestId, new Callback2<ContactDetails>() {
									@Override
									public void onSuccess(ContactDetails contactDetails) {
										setProgressVisible(false);
										modelTV.setText(contactDetails.model);
										Utils.loadCarImage(ctx, carImage);
									}

									@Override
									public void onFailure(Throwable error) {
										setProgressVisible(false);
										if (isAdded()) {
											MessageDialog.showMessage(getChildFragmentManager(), error.getMessage());
										}
									}
								});
							}
						}
					}

					@Override
					public void onFailure(Throwable error) {
						// As in the share path, a failed vehicle status shows no dialog.
						setProgressVisible(false);
						requestLocationAccess();
					}
				});
			}
		}

		// Runs right after the requests are started, before any callback, so it only sets the
		// initial state of these buttons.
		if (parentListener != null && parentListener.isValid()) {
			// disable the car location and lock buttons
			setButtonEnabled(MapButtonType.CAR_LOCATION, false);
			lockButton.setEnabled(false);
			unlockButton.setEnabled(false);
		}
	}

	/**
	 * Does nothing until a status has set markerState. The device position, when known, travels
	 * with the command so ImmobilizerActivity receives it as latitude and longitude extras.
	 */
	private void sendCommand(ImmobilizerActivity.Command command) {
		if (markerState != null) {
			Intent intent = new Intent(getContext(), ImmobilizerActivity.class);
			intent.putExtra("COMMAND", command);
			if (currentLatLng != null) {
				intent.putExtra("LOCATION_LATITUDE", currentLatLng.latitude);
				intent.putExtra("LOCATION_LONGITUDE", currentLatLng.longitude);
			}
			// Request code 100 identifies this command when the activity returns its result.
			startActivityForResult(intent, 100);
		}
	}

	@Override
	public final int getLayoutRes() {
		return R.layout.content_smart_connecting;
	}

	/**
	 * Re-reads the status from the endpoint that matches the active service and compares it with
	 * the expected locked and immobilizerOn values. For example, expecting locked=true and
	 * immobilizer=false while the server still reports unlocked restarts retryTimer with those
	 * values; once both fields match, the UI is updated.
	 */
	protected final void updateLockState(final boolean locked, final boolean immobilizerOn) {
		Context context = lockButton.getContext();
		if (SessionManager.getInstance(context).hasActiveService("readyToShare")) {
			RemoteApi.fetchReadyToShareVehicleStatus(context, SessionManager.getInstance(context).getCustomerReference(), requestId, new Callback2<ProfileDto>() {
				@Override
				public void onSuccess(ProfileDto status) {
					if (isAdded()) {
						// Both fields must match; a difference in either one counts as not yet
						// applied.
						if (status.locked != locked || status.immobilizerEngaged != immobilizerOn) {
							if (retryEnabled) {
								retryTimer.cancel();
								retryTimer.finished = locked;
								retryTimer.cancelled = immobilizerOn;
								retryTimer.start();
							}
						} else {
							// Only a confirmed state swaps the child fragment and the button pair
							// and refreshes the marker, so the UI never shows a state the server
							// has not reported.
							setProgressVisible(false);
							// The child fragment is chosen by the immobilizer state.
							if (immobilizerOn) {
								showFragment(MySmartImmobilizerOnFragment.newInstance(), MySmartImmobilizerOnFragment.TAG, true);
							} else {
								showFragment(MySmartImmobilizerOffFragment.newInstance(), MySmartImmobilizerOffFragment.TAG, true);
							}
							if (locked) {
								unlockButton.setEnabled(true);
								lockButton.setEnabled(false);
							} else {
								unlockButton.setEnabled(false);
								lockButton.setEnabled(true);
							}

							updateMarkerState(locked, immobilizerOn);
							// Passes markerState, which updateMarkerState has just refreshed, so
							// the detail texts reflect the confirmed values.
							updateVehicleViews(markerState);

						}
					}
				}

				@Override
				public void onFailure(Throwable error) {
					setProgressVisible(false);
					if (isAdded()) {
						MessageDialog.showMessage(getChildFragmentManager(), error.getMessage());
					}
				}
			});
		} else {
			// Same comparison and retry logic as above, against the vehicle status endpoint used
			// without the share service.
			RemoteApi.fetchVehicleStatus(context, SessionManager.getInstance(context).getCustomerReference(), requestId, new Callback2<ProfileDto>() {
				@Override
				public void onSuccess(ProfileDto status) {
					if (isAdded()) {
						if (status.locked != locked || status.immobilizerEngaged != immobilizerOn) {
							if (retryEnabled) {
								retryTimer.cancel();
								retryTimer.finished = locked;
								retryTimer.cancelled = immobilizerOn;
								retryTimer.start();
							}
						} else {
							setProgressVisible(false);
							if (immobilizerOn) {
								showFragment(MySmartImmobilizerOnFragment.newInstance(), MySmartImmobilizerOnFragment.TAG, true);
							} else {
								showFragment(MySmartImmobilizerOffFragment.newInstance(), MySmartImmobilizerOffFragment.TAG, true);
							}
							if (locked) {
								unlockButton.setEnabled(true);
								lockButton.setEnabled(false);
							} else {
								unlockButton.setEnabled(false);
								lockButton.setEnabled(true);
							}

							updateMarkerState(locked, immobilizerOn);
							updateVehicleViews(markerState);

						}
					}
				}

				@Override
				public void onFailure(Throwable error) {
					setProgressVisible(false);
					if (isAdded()) {
						MessageDialog.showMessage(getChildFragmentManager(), error.getMessage());
					}
				}
			});
		}
	}

	/**
	 * After the base handling, the GPS-off dialog is shown. The map then centres on the car if
	 * showCarLocation() returns true, otherwise on the home zone.
	 */
	@Override
	protected final void disableLocationButton() {
		super.disableLocationButton();
		MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_signal_wifi_off, R.string.dialog_title_gps_off, LanguageUtils.translateResource(getContext(), R.string.dialog_message_location_disabled));

		if (!showCarLocation()) {
			showHomeZone();
		}
	}

	@OnClick(R.id.smart_details_button)
	protected void showOrHideDetails(View view) {
		// The button's width doubles as the open/closed flag: MATCH_PARENT means the details are
		// showing.
		if (smartDetailsButton.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
			smartDetailsButton.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
			smartDetails.setVisibility(View.GONE);
			smartCloseDetails.setVisibility(View.GONE);
		} else {
			smartDetailsButton.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			smartDetails.setVisibility(View.VISIBLE);
			smartCloseDetails.setVisibility(View.VISIBLE);
		}
		smartDetails.requestLayout();
	}

	/**
	 * Fires both for user taps and for setChecked calls made in code, such as those in initialize.
	 */
	@OnCheckedChanged(R.id.immobilizer_switch)
	protected void onImmobilizerSwitchClicked(CompoundButton view, boolean isChecked) {
		// isPressed() filters out changes made in code, so loading the server state never sends a
		// command.
		if (view.isPressed()) {
			if (isChecked) {
				if (!isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
					// Reverts the switch before returning so it keeps showing the previous state
					// when location permission is missing.
					view.setChecked(!isChecked);
					MessageDialog.showHtmlMessage(getChildFragmentManager(), R.drawable.ic_signal_wifi_off, R.string.title_permission_denied, LanguageUtils.translateResource(getContext(), R.string.message_location_permission_rejected), false, false, null);
					return;
				}

				if (!Utils.isLocationEnabled(getContext())) {
					view.setChecked(!isChecked);
					MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_signal_wifi_off, R.string.dialog_title_gps_off, LanguageUtils.translateResource(getContext(), R.string.dialog_message_location_disabled));
					return;
				}

				// Proximity is checked only when both the car's extra coordinates and the device
				// position are known; otherwise ENGAGE is sent without a distance check.
				boolean areCoordsFresh = (markerState != null && markerState.hasExtra && currentLatLng != null);

				if (areCoordsFresh) {
					float distance = Utils.distanceMeters(markerState.extraValueA, markerState.extraValueB, currentLatLng.latitude, currentLatLng.longitude);

					// The threshold is 500 metres: a device 320 m from the car sends ENGAGE, while
					// one 800 m away gets the too-far warning and the switch is unchecked.
					if (distance < 500.0F) {
						sendCommand(ImmobilizerActivity.Command.ENGAGE);
					} else {
						MessageDialog.showMessageWithIcon(getChildFragmentManager(), R.drawable.ic_signal_wifi_off, R.string.warning, LanguageUtils.translateResource(getContext(), R.string.error_too_far));
						immobilizerSwitch.setChecked(false);
					}
				} else {
					sendCommand(ImmobilizerActivity.Command.ENGAGE);
				}

			} else {
				// Turning the switch off needs no permission or distance check.
				sendCommand(ImmobilizerActivity.Command.DISENGAGE);
			}
		}
	}

	@OnClick(R.id.lock_button)
	protected void lockCar(View view) {
		sendCommand(ImmobilizerActivity.Command.LOCK);
	}

	@OnClick(R.id.unlock_button)
	protected void unlockCar(View view) {
		sendCommand(ImmobilizerActivity.Command.UNLOCK);
	}

	/**
	 * Returns the first order whose id string equals orderReference. It returns null for a
	 * null list or when nothing matches.
	 */
	private static Order findOrder(String orderReference, List<Order> orders) {
		if (orders != null) {
			for (Order order : orders) {
				// The id is converted with String.valueOf, so id 42 matches the reference "42".
				// Because String.valueOf never returns null, a null reference matches no order.
				if (TextUtils.equals(String.valueOf(order.id), orderReference)) {
					return order;
				}
			}
		}
		return null;
	}

	/**
	 * A null state leaves every view untouched. Texts are built as in these examples: mileage
	 * 12345 becomes "12345 km", fuel level 42 becomes "42%", and battery 12.63 becomes "12.6 V"
	 * with the default locale's decimal separator.
	 */
	private void updateVehicleViews(ProfileDto state) {
		if (state != null) {
			mileageTV.setText(String.format("%s km", state.mileage));
			fuelLevelTV.setText(String.format("%s%%", state.fuelLevel));
			// The remaining distance row is shown only for electric vehicles, based on the session
			// flag rather than on the status data.
			if (SessionManager.getInstance(mileageTV.getContext()).electric) {
				distanceRemainingContainer.setVisibility(View.VISIBLE);
				distanceRemainingTV.setText(String.format("%s km", state.distanceRemaining));
			} else {
				distanceRemainingContainer.setVisibility(View.GONE);
			}
			batteryStatusTV.setText(String.format(Locale.getDefault(), "%.1f V", state.batteryLevel));
			connectionTV.setText(state.connected ? R.string.connected : R.string.not_connected);
			lockStatusTV.setText(state.locked ? R.string.locked : R.string.unlocked);
			// The kch row appears only when kchConnected is true and shows kchItemCount as a plain
			// number.
			if (state.kchConnected) {
				kchContainer.setVisibility(View.VISIBLE);
				kchStatusTV.setText(String.valueOf(state.kchItemCount));
			} else {
				kchContainer.setVisibility(View.GONE);
			}
		}
	}
}
