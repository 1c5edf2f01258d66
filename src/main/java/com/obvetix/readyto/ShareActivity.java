/*
 * Loads the user's bookings for the share screen: orders are fetched first and stored in the
 * session, then rentals are fetched and their state is merged into the matching orders before the
 * booking list is shown. A customer-flagged session uses the customer reference for both requests
 * and the other branch uses the plain calls; apart from that the success paths are the same.
 * sessionId, a timestamp taken at start, tags every request and is passed on again when the screen
 * is destroyed. The BookingActionListener callbacks close the current screen and show a success or
 * network message.
 */
package com.obvetix.readyto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.models.Rental;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.fragments.share.BookingListFragment;
import com.obvetix.readyto.ui.fragments.share.invite.InviteGroupUsersFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BookingActionFragment;
import unnamed.Callback2;
import unnamed.ImageCache;
import unnamed.LanguageUtils;
import unnamed.LocaleHelper;
import unnamed.RemoteApi;
import unnamed.SessionManager;

public class ShareActivity extends BaseOnTopActivity implements BookingActionFragment.BookingActionListener {

	/**
	 * Millisecond timestamp set in initContent, used as the tag of this screen's requests and
	 * photo caching.
	 */
	String sessionId;

	@Override
	public void attachBaseContext(Context base) {
		// Wraps the base context with the app locale before any resource is read.
		super.attachBaseContext(LocaleHelper.applyAppLocale(base));
	}

	@Override
	protected final void initContent(Bundle savedInstanceState) {
		super.initContent(savedInstanceState);
		sessionId = String.valueOf(System.currentTimeMillis());

		getSupportFragmentManager().addOnBackStackChangedListener(this::updateTitle);

		// Progress stays visible across both chained requests; each failure and the final success
		// hide it.
		setProgressVisible(true);
		if (SessionManager.getInstance(getApplicationContext()).hasCustomerFlag()) {
			RemoteApi.fetchOrders(this, SessionManager.getInstance(this).getCustomerReference(), sessionId, new Callback2<List<Order>>() {
				@Override
				public void onSuccess(List<Order> payload) {
					final SessionManager sessionManager = SessionManager.getInstance(ShareActivity.this);
					sessionManager.setOrders(payload);
					// Rentals are fetched only after the orders are stored, because the merge
					// below walks the session's orders.
					RemoteApi.fetchRentals(ShareActivity.this, SessionManager.getInstance(ShareActivity.this).getCustomerReference(), sessionId, new Callback2<List<Rental>>() {
						@Override
						public void onSuccess(List<Rental> payload) {
							for (Rental rental : payload) {
								for (Order order : sessionManager.getOrders()) {
									// Orders and rentals are matched by the order id string, e.g.
									// order id 17 matches a rental whose id is "17"; rentals with
									// no matching order are ignored.
									if (order.id != null && order.id.toString().equals(rental.id)) {
										// ACTIVE copies the start time, ENDED also copies the end
										// time and the rental uuid, and other statuses leave the
										// order's status untouched.
										switch (rental.status) {
											case ACTIVE:
												order.status = Order.OrderStatus.ACTIVE;
												order.actualStart = rental.actualStart;
												break;
											case ENDED:
												order.status = Order.OrderStatus.ENDED;
												order.actualStart = rental.actualStart;
												order.actualEnd = rental.actualEnd;
												order.uuid = rental.uuid.toString();
												break;
											default:
												break;
										}
										// Display texts are set for every matched order whatever
										// its status; a start mileage of 1200 gives "1200 km" and
										// a fuel level of 75 gives "75 %", the doubled percent
										// sign printing a literal one.
										order.durationText = Utils.formatDurationBetween(ShareActivity.this, rental.actualStart, rental.actualEnd);
										order.distanceText = String.format("%s km", rental.startMileage);
										order.tankLevelText = String.format("%s %%", rental.fuelLevel);
									}
								}
							}
							setProgressVisible(false);
							List<Order> orders = sessionManager.getOrders();
							Set<String> ids = new HashSet<>();
							// Customer sessions collect user ids and others collect owner ids; the
							// set removes repeats, so two orders with the same owner need only one
							// photo.
							for (Order order : orders) {
								if (sessionManager.hasCustomerFlag()) {
									if (order.userId != null) {
										ids.add(order.userId);
									}
								} else {
									if (order.ownerId != null) {
										ids.add(order.ownerId);
									}
								}
							}
							// The callback passed with the ids refreshes the session's orders.
							ImageCache.cacheUserPhotos(ShareActivity.this, ids, sessionId, () -> clearSession());
							Intent intent = getIntent();
							// The extras let a notification open the list at a given position,
							// rental, order or invite screen; the position defaults to 0.
							showFragment(BookingListFragment.newInstance(intent != null ? intent.getIntExtra("initial_position", 0) : 0,
									getIntent().getStringExtra("notification_rental_id"),
									getIntent().getBooleanExtra("notification_open_invite_user_screen", false),
									getIntent().getStringExtra("notification_order_id")), BookingListFragment.TAG, false);
						}

						@Override
						public void onFailure(Throwable throwable) {
							setProgressVisible(false);
							MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
						}
					});
				}

				@Override
				public void onFailure(Throwable throwable) {
					setProgressVisible(false);
					MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
				}
			});
		} else {
			// Same chain as above, without the customer reference.
			RemoteApi.fetchOrders(this, sessionId, new Callback2<List<Order>>() {
				@Override
				public void onSuccess(List<Order> payload) {
					final SessionManager sessionManager = SessionManager.getInstance(ShareActivity.this);
					sessionManager.setOrders(payload);
					RemoteApi.fetchRentals(ShareActivity.this, sessionId, new Callback2<List<Rental>>() {
						@Override
						public void onSuccess(List<Rental> payload) {
							for (Rental rental : payload) {
								for (Order order : sessionManager.getOrders()) {
									if (order.id != null && order.id.toString().equals(rental.id)) {
										switch (rental.status) {
											case ACTIVE:
												order.status = Order.OrderStatus.ACTIVE;
												order.actualStart = rental.actualStart;
												break;
											case ENDED:
												order.status = Order.OrderStatus.ENDED;
												order.actualStart = rental.actualStart;
												order.actualEnd = rental.actualEnd;
												order.uuid = rental.uuid.toString();
												break;
											default:
												break;
										}
										order.durationText = Utils.formatDurationBetween(ShareActivity.this, rental.actualStart, rental.actualEnd);
										order.distanceText = String.format("%s km", rental.startMileage);
										order.tankLevelText = String.format("%s %%", rental.fuelLevel);
									}
								}
							}
							setProgressVisible(false);
							List<Order> orders = sessionManager.getOrders();
							Set<String> ids = new HashSet<>();
							for (Order order : orders) {
								if (sessionManager.hasCustomerFlag()) {
									if (order.userId != null) {
										ids.add(order.userId);
									}
								} else {
									if (order.ownerId != null) {
										ids.add(order.ownerId);
									}
								}
							}
							ImageCache.cacheUserPhotos(ShareActivity.this, ids, sessionId, () -> clearSession());
							Intent intent = getIntent();
							showFragment(BookingListFragment.newInstance(intent != null ? intent.getIntExtra("initial_position", 0) : 0,
									getIntent().getStringExtra("notification_rental_id"),
									getIntent().getBooleanExtra("notification_open_invite_user_screen", false),
									getIntent().getStringExtra("notification_order_id")), BookingListFragment.TAG, false);
						}

						@Override
						public void onFailure(Throwable throwable) {
							setProgressVisible(false);
							MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
						}
					});
				}

				@Override
				public void onFailure(Throwable throwable) {
					setProgressVisible(false);
					MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
				}
			});
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The push token call is made with this screen's session id.
		RemoteApi.setPushToken(sessionId, this);
	}

	private void clearSession() {
		SessionManager.getInstance(this).refreshOrders();
	}

	@Override
	public final void onLoadingChanged(boolean loading) {
		// Closes the current screen before showing the success message. When loading is true, the
		// invite user list is reloaded as well.
		onBackPressed();
		// The current screen is closed first, so the success message appears over the previous
		// one.
		MessageDialog.showMessageWithIcon(getSupportFragmentManager(), R.drawable.small_info, R.string.booking_action_contacted_provider_success,
				LanguageUtils.translateResource(this, R.string.booking_action_success));
		if (loading) {
			onRetry();
		}
	}

	@Override
	public final void onActionFinished() {
		onBackPressed();
		// The network-problem message likewise appears after the current screen is closed.
		MessageDialog.showMessageWithIcon(getSupportFragmentManager(), R.drawable.small_alert, R.string.booking_action_network_problem,
				LanguageUtils.translateResource(this, R.string.booking_action_retry));
	}

	@Override
	public final void onRetry() {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(InviteGroupUsersFragment.FRAGMENT_TAG);
		// The type check also covers the case where no fragment has that tag, in which case
		// nothing is reloaded.
		if (fragment instanceof InviteGroupUsersFragment) {
			((InviteGroupUsersFragment) fragment).loadUsers(this);
		}
	}
}
