/*
 * Runs one car-share rental from its start through the damage check to the end summary, keeping
 * the phase in the session's rental reference: null means the rental has not started, a value
 * means it is running. initContent picks the start or ongoing screen from that reference and
 * subscribes to the view model's damage events. A start event leads to onCancelDamage, which
 * checks payment data and fetches the rental to switch to the ongoing screen. An end event asks
 * for confirmation, then onFinishDamage uploads session damages and completeBooking fetches the
 * cost, reserves payment when the rental is not free, finishes it and shows the summary.
 */
package com.obvetix.readyto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Damage;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.models.Rental;
import com.obvetix.readyto.models.RentalEnd;
import com.obvetix.readyto.models.RestApiError;
import com.obvetix.readyto.models.payment.CostValue;
import com.obvetix.readyto.models.payment.UserInfo;
import com.obvetix.readyto.ui.dialogs.ActionMessageDialog;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;
import com.obvetix.readyto.ui.fragments.share.rental.RentalOnGoingFragment;
import com.obvetix.readyto.ui.fragments.share.rental.RentalStartFragment;
import com.obvetix.readyto.ui.fragments.share.rental.RentalSummaryFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.AnalyticsTracker;
import unnamed.ApiConfigHolder;
import unnamed.BaseShareRegistrationFragment;
import unnamed.Callback2;
import unnamed.DamageBaseFragment;
import unnamed.PaymentClient;
import unnamed.PaymentResultCallback;
import unnamed.PaymentService;
import unnamed.RegistrationProcessViewModel;
import unnamed.RemoteApi;
import unnamed.ResultCallback2;
import unnamed.RestApiErrorDialogs;
import unnamed.SessionManager;

public class RentalActivity extends BaseOnTopActivity
		implements BaseShareRegistrationFragment.Host, DamageBaseFragment.DamageFragmentCallback, ActionMessageDialog.ActionMessageListener,
		TwoChoiceMessageDialog.Listener, RentalStartFragment.OrderProvider, RentalSummaryFragment.RentalSummaryHost {

	/**
	 * Order id used to fetch the rental and its cost; it comes from the ORDER_ID extra, the
	 * parceled order, the driver's rentals or the saved bundle.
	 */
	private String orderId;
	/**
	 * Server uuid of the running rental as a string; null until the rental starts, which selects
	 * start-phase behaviour in initContent and getDamageType.
	 */
	String ongoingRentalId;
	/**
	 * Parceled order from the launching intent, handed to the start fragment through getOrder and
	 * kept across recreation.
	 */
	Order order;
	RegistrationProcessViewModel viewModel;

	@Override
	protected final void initContent(Bundle savedInstanceState) {
		super.initContent(savedInstanceState);

		// A stored reference means a rental is already running, so this screen opens in the end
		// phase.
		ongoingRentalId = SessionManager.getInstance(this).getReference();
		orderId = getIntent().getStringExtra("ORDER_ID");
		// The title is recomputed on every back stack change.
		getSupportFragmentManager().addOnBackStackChangedListener(this::updateTitle);
		viewModel = ViewModelProviders
				.of(this, null)
				.get(RegistrationProcessViewModel.class);

		// A real back event from the fragments leaves the activity through exitActivity, which
		// does not set a result.
		viewModel.onRealBackStack.observe(this, this::exitActivity);
		// A manual request to send damages shows the same end confirmation dialog as an end-phase
		// damage event.
		viewModel.sendDamageManuallyTrigger.observe(this, this::onRentalChanged);

		// On recreation only the order and its id are restored from the bundle and the next-damage
		// observer of the current phase registered again. No fragment is replaced here.
		if (savedInstanceState != null) {
			order = savedInstanceState.getParcelable("ORDER");
			orderId = savedInstanceState.getString("ORDER_ID");
			viewModel.onNextDamage.observe(this, ongoingRentalId == null ? this::onStartFetched : this::onOngoingFetched);
		} else if (ongoingRentalId == null) {
			replaceFragment(RentalStartFragment.newInstance(), RentalStartFragment.TAG8, false);
			viewModel.onNextDamage.observe(this, this::onStartFetched);
			order = getIntent().getParcelableExtra("ORDER");
			// Falls back to the parceled order's id when the extra is missing or empty, e.g. an
			// order with id 42 and no extra gives orderId "42".
			if (TextUtils.isEmpty(orderId) && order != null && order.id != null) {
				orderId = order.id.toString();
			}
		} else {
			replaceFragment(RentalOnGoingFragment.newInstance(getIntent().getBooleanExtra("UNLOCK_CAR", false)), RentalOnGoingFragment.TAG7, false);
			viewModel.onNextDamage.observe(this, this::onOngoingFetched);
			// A running rental is opened without the ORDER_ID extra: its order id comes with the driver's rentals.
			if (TextUtils.isEmpty(orderId)) {
				RemoteApi.getRentals(this, getClass().getSimpleName(), new Callback2<List<Rental>>() {
					@Override
					public void onSuccess(List<Rental> rentals) {
						// Compares the session reference with each rental's uuid; when several
						// match the last one wins, and with none orderId stays empty.
						for (Rental rental : rentals) {
							if (ongoingRentalId.equals(String.valueOf(rental.uuid))) {
								orderId = rental.id;
							}
						}
					}

					@Override
					public void onFailure(Throwable throwable) {
						MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
					}
				});
			}
		}
	}

	private void onRentalChanged(Unit unit) {
		showConfirmationDialog();
	}

	/**
	 * Any non-null event from the start-phase damage flow starts the rental through onCancelDamage.
	 */
	private void onStartFetched(Unit startDamages) {
		if (startDamages != null) {
			onCancelDamage();
		}
	}

	private void onOngoingFetched(Unit endDamages) {
		if (endDamages != null) {
			showConfirmationDialog();
			// Consumed, as onCancelDamage does, so a recreated screen does not ask a second time.
			viewModel.nextDamageEvent.setValue(null);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		final SessionManager sessionManager = SessionManager.getInstance(this);
		// The shared damage list is created if absent and then emptied. Session damages never
		// outlive this activity, and later readers get an empty list rather than null. A screen
		// turned keeps them for its recreated self, which still has to upload them.
		if (sessionManager.damagesLiveData.getValue() == null) {
			sessionManager.damagesLiveData.setValue(new ArrayList<>());
		}
		if (!isChangingConfigurations()) {
			sessionManager.damagesLiveData.getValue().clear();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("ORDER", order);
		outState.putString("ORDER_ID", orderId);
	}

	@Override
	public void onBackPressed() {
		// Returns the launching intent, with any FETCHING_ORDERS_REQUIRED flag added during the
		// flow, as the result.
		setResult(RESULT_OK, getIntent());
		super.onBackPressed();
		viewModel.setAddingDamagesEnabled(true);
		viewModel.setAddingDamagesEnabled(false);
	}

	@Override
	public final void onCancelDamage() {
		// detach every observer this activity holds on the next-damage stream
		viewModel.onNextDamage.removeObservers(this);
		// Drops the damages added in this flow and rebuilds the full list from the old ones, so a
		// later flow starts from what was known before.
		viewModel.damagesListNew.clear();
		viewModel.damagesListAll.clear();
		viewModel.damagesListAll.addAll(viewModel.damagesListOld);
		viewModel.nextDamageEvent.setValue(null);
		// Adding damages is allowed again for the next flow.
		viewModel.damagesEnabled = true;
		setProgressVisible(true);
		PaymentClient.fetchUserInfo(this, getClass().getSimpleName(), new Callback2<UserInfo>() {
			@Override
			public void onSuccess(UserInfo payload) {
				SessionManager.getInstance(RentalActivity.this).setUserInfo(payload);
				// A payment-group user with no stored card cannot start; the dialog type 1000 lets
				// onActionButtonClicked open the payment screen.
				if (payload.inPaymentGroup && payload.creditCardInfos.isEmpty()) {
					setProgressVisible(false);
					ActionMessageDialog.showDialogWithIcon(getSupportFragmentManager(), R.drawable.no_credit_card,
							getString(R.string.no_credit_card_message_title_payment), getString(R.string.no_credit_card_message_text_payment),
							getString(R.string.add_credit_card), 1000);
				} else {
					clearFragmentsByTag(RentalStartFragment.TAG8);
					// The order id of the intent (or of its parceled order), as the driver home hands it over.
					RemoteApi.fetchRentalByOrder(RentalActivity.this, orderId, getClass().getSimpleName(), new Callback2<List<Rental>>() {
						@Override
						public void onSuccess(List<Rental> rentals) {
							setProgressVisible(false);
							// Only the first rental returned is used; an empty list just hides the
							// progress and leaves the screen as it is.
							if (!rentals.isEmpty()) {
								Rental rental = rentals.get(0);
								ongoingRentalId = rental.uuid.toString();
								// Storing the uuid in the session makes a recreated or reopened
								// screen start in the ongoing phase.
								SessionManager.getInstance(RentalActivity.this).setReference(ongoingRentalId);
								replaceFragment(RentalOnGoingFragment.newInstance(getIntent().getBooleanExtra("UNLOCK_CAR", false)), RentalOnGoingFragment.TAG7, false);
								// From now on, damage events belong to the end phase and go to
								// onOngoingFetched.
								viewModel.onNextDamage.observe(RentalActivity.this, RentalActivity.this::onOngoingFetched);
								// The event name follows the payment group of the user info stored
								// just above.
								if (SessionManager.getInstance(RentalActivity.this).getUserInfo().inPaymentGroup) {
									AnalyticsTracker.logEvent(RentalActivity.this, "share.paid.booking.started");
								} else {
									AnalyticsTracker.logEvent(RentalActivity.this, "share.free.booking.started");
								}
							}
						}

						@Override
						public void onFailure(Throwable throwable) {
							setProgressVisible(false);
							MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
							// Flags the intent so the caller, which gets it back through
							// onBackPressed's result, knows its orders need fetching again.
							getIntent().putExtra("FETCHING_ORDERS_REQUIRED", true);
						}
					});
				}
			}

			@Override
			public void onFailure(Throwable throwable) {
				setProgressVisible(false);
				MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
				getIntent().putExtra("FETCHING_ORDERS_REQUIRED", true);
			}
		});
	}

	public final void onActionDismissed(int dialogType) {
	}

	@Override
	public final void onActionButtonClicked(int dialogType) {
		// 1000 is the type given to the no-credit-card dialog in onCancelDamage.
		if (dialogType == 1000) {
			Intent intent = new Intent(this, PaymentActivity.class);
			intent.putExtra("EXTRA_USER_SET_PAYMENT", true);
			startActivity(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful return for request 1001 retries the start from the payment check onward.
		if (requestCode == 1001 && resultCode == RESULT_OK) {
			onCancelDamage();
		}
	}

	@Override
	public final Damage.DamagePhase getDamageType() {
		// The phase follows ongoingRentalId: null gives RENTAL_START, any id gives RENTAL_END.
		return ongoingRentalId == null ? Damage.DamagePhase.RENTAL_START : Damage.DamagePhase.RENTAL_END;
	}

	@Override
	public final void onFinishDamage() {
		// The damages the new-damage screen reported in this flow are kept in the session.
		List<Damage> newDamages = SessionManager.getInstance(this).damagesLiveData.getValue();
		// With nothing reported the upload is skipped and the booking is completed at once.
		if (!newDamages.isEmpty()) {
			for (Damage newDamage : newDamages) {
				// Each damage is tagged with the running rental's id in its imagePath field before
				// upload.
				newDamage.imagePath = ongoingRentalId;
			}
			setProgressVisible(true);
			RemoteApi.uploadDamages(this, newDamages, getClass().getSimpleName(), new Callback2<Object>() {
				@Override
				public void onSuccess(Object payload) {
					// Emptying the shared list only after a successful upload keeps a later
					// attempt from sending the same damages again, while a failure leaves them for
					// the next try.
					newDamages.clear();
					completeBooking();
					setProgressVisible(false);
				}

				@Override
				public void onFailure(Throwable throwable) {
					MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
					setProgressVisible(false);
				}
			});
		} else {
			completeBooking();
		}
	}

	@Override
	public final String getRentalId() {
		return ongoingRentalId;
	}

	@Override
	public final String getDamageDescription() {
		// The damage fragments receive the order id under this name.
		return orderId;
	}

	@Override
	public final Order getOrder() {
		return order;
	}

	/**
	 * Swaps the single content container; with addToBackStack the back key restores the previous
	 * screen, without it the change is final.
	 */
	public final void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.root_frame, fragment, tag);
		if (addToBackStack) {
			ft.addToBackStack(tag);
		}
		ft.commit();
	}

	@Override
	public final void onPositiveButtonClicked(int messageType) {

	}

	@Override
	public final void onNegativeButtonClicked(int actionType) {
		// The negative choice of the confirmation dialog (type 1002) ends the rental.
		onFinishDamage();
	}

	/**
	 * Free rentals are finished directly; paid ones first reserve payment for ongoingRentalId and
	 * orderId, and only a successful reservation goes on to finish the rental.
	 */
	private void completeBooking() {
		setProgressVisible(true);
		PaymentClient.fetchCostValue(this, orderId, getClass().getSimpleName(), new Callback2<CostValue>() {
			@Override
			public void onSuccess(CostValue payload) {
				// Utils.isFreeCost decides the branch, and with it which analytics event is
				// logged.
				if (Utils.isFreeCost(payload)) {
					AnalyticsTracker.logEvent(RentalActivity.this, "share.free.booking.finished");
					setProgressVisible(true);
					RemoteApi.finishRental(getBaseContext(), RentalActivity.this.getClass().getSimpleName(), new ResultCallback2<RentalEnd, RestApiError>() {
						@Override
						public void onSuccess(RentalEnd payload) {
							// On success all fragments are cleared, the up arrow is hidden and the
							// intent is flagged for an order refresh before the summary built from
							// the returned RentalEnd is shown.
							clearFragmentsByTag(null);
							setProgressVisible(false);
							if (getSupportActionBar() != null) {
								getSupportActionBar().setDisplayHomeAsUpEnabled(false);
							}
							getIntent().putExtra("FETCHING_ORDERS_REQUIRED", true);
							replaceFragment(RentalSummaryFragment.newInstance(payload), RentalSummaryFragment.logTag, false);
						}

						@Override
						public void onFailure(Throwable throwable) {
							setProgressVisible(false);
							MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
						}

						// A structured server error goes to the shared error dialogs, keyed for
						// the vehicle-outside-home-zone case.
						@Override
						public void onErrorResponse(RestApiError restApiError) {
							setProgressVisible(false);
							RestApiErrorDialogs.showRestApiError(RentalActivity.this,
									getSupportFragmentManager(), restApiError,
									RestApiErrorDialogs.ErrorKind.VEHICLE_NOT_IN_HOME_ZONE);
						}
					});
				} else {
					AnalyticsTracker.logEvent(RentalActivity.this, "share.paid.booking.finished");
					setProgressVisible(true);
					PaymentService.getInstance(RentalActivity.this, ApiConfigHolder.getConfig(RentalActivity.this)).reservePaymentForRental(
							RentalActivity.this, ongoingRentalId, orderId, RentalActivity.this.getClass().getSimpleName(), new PaymentResultCallback(new Callback2<Unit>() {
								@Override
								public void onSuccess(Unit unit) {
									setProgressVisible(true);
									RemoteApi.finishRental(getBaseContext(), RentalActivity.this.getClass().getSimpleName(), new ResultCallback2<RentalEnd, RestApiError>() {
										@Override
										public void onSuccess(RentalEnd payload) {
											clearFragmentsByTag(null);
											setProgressVisible(false);
											if (getSupportActionBar() != null) {
												getSupportActionBar().setDisplayHomeAsUpEnabled(false);
											}
											getIntent().putExtra("FETCHING_ORDERS_REQUIRED", true);
											replaceFragment(RentalSummaryFragment.newInstance(payload), RentalSummaryFragment.logTag, false);
										}

										@Override
										public void onFailure(Throwable throwable) {
											setProgressVisible(false);
											MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
										}

										@Override
										public void onErrorResponse(RestApiError restApiError) {
											setProgressVisible(false);
											RestApiErrorDialogs.showRestApiError(RentalActivity.this,
													getSupportFragmentManager(), restApiError,
													RestApiErrorDialogs.ErrorKind.VEHICLE_NOT_IN_HOME_ZONE);
										}
									});
									setProgressVisible(false);
								}

								@Override
								public void onFailure(Throwable throwable) {
									setProgressVisible(false);
									MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
								}
							}, new WeakReference<Activity>(RentalActivity.this)));
				}
				setProgressVisible(false);
			}

			@Override
			public void onFailure(Throwable throwable) {
				setProgressVisible(false);
				MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
			}
		});
	}

	/**
	 * Type 1002 identifies this dialog; its buttons come back through onPositiveButtonClicked and
	 * onNegativeButtonClicked.
	 */
	final void showConfirmationDialog() {
		TwoChoiceMessageDialog dialog = (TwoChoiceMessageDialog) TwoChoiceMessageDialog.newHorizontalInstance(R.drawable.small_info, R.string.confirmation_dialog_title, getString(R.string.confirmation_dialog_message),
				R.string.confirmation_dialog_negative_btn, R.string.confirmation_dialog_positive_btn, 1002);
		dialog.show(getSupportFragmentManager(), "dialog_confirmation");
	}

	/**
	 * Calls the base class's back handling directly and skips this class's override, so no result
	 * is set and the damage flag is not touched.
	 */
	private void exitActivity(final Unit onRealBackStack) {
		super.onBackPressed();
	}
}
