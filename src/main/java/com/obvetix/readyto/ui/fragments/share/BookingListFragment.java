/*
 * Shows the user's bookings in an upcoming and a previous tab, plus a horizontal strip of pending
 * requests that is shown only when the session's customer flag is set. Orders come from
 * SessionManager: initialize observes its orders LiveData, and each change runs
 * distributeOrdersToTabs, which refills the lists in ordersByTab, sorts them and hands the
 * selected tab's list to the adapter. With the flag set, onResume starts a repeating fetch of
 * orders and rentals that copies rental state onto the orders and stores them back in
 * SessionManager. Taps and notification arguments lead through openOrderDetails or a rental lookup
 * to a details screen, fetching the finished rental first for ended bookings. Accept and decline
 * actions on requests look up the requester in the rental history before calling the remote API.
 */
package com.obvetix.readyto.ui.fragments.share;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.OwnerFinishBookingActivity;
import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.models.Rental;
import com.obvetix.readyto.models.payment.CostValue;
import com.obvetix.readyto.models.payment.FinishedRental;
import com.obvetix.readyto.ui.adapters.MyBookingsListAdapter;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.fragments.share.invite.InviteGroupUsersFragment;
import com.obvetix.readyto.ui.fragments.share.invite.InviteGroupsFragment;
import com.obvetix.readyto.ui.fragments.share.invite.InvitePickUserFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.BaseFragment;
import unnamed.BookingDetailsFragment;
import unnamed.Callback2;
import unnamed.CostBreakdown;
import unnamed.CostItem;
import unnamed.FontManager;
import unnamed.FontStyle;
import unnamed.GroupOptionsHelper;
import unnamed.LanguageUtils;
import unnamed.OwnerBookingFragment;
import unnamed.PaymentClient;
import unnamed.RemoteApi;
import unnamed.RequestsAdapter;
import unnamed.SessionManager;
import kotlin.Unit;

public class BookingListFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

	public static final String TAG = BookingListFragment.class.getSimpleName();

	/**
	 * Bundle keys written by newInstance and read back in processArguments, so both sides must use
	 * these same constants.
	 */
	private static final String ARG_INITIAL_POSITION = "arg_initial_position";
	private static final String ARG_RENTAL_ID_FROM_NOTIFICATION = "arg_rental_id_from_notification";
	private static final String ARG_OPEN_INVITE_USER_SCREEN = "arg_open_invite_user_screen";
	private static final String ARG_ORDER_ID_FROM_NOTIFICATION = "arg_order_id_from_notification";

	@BindView(R.id.my_bookings_tab_layout)
	protected TabLayout tabLayout;
	@BindView(R.id.my_bookings_recycler_view)
	protected RecyclerView myBookingsRV;
	@BindView(R.id.my_bookings_requests_recycler_view)
	protected RecyclerView myRequestsRV;
	@BindView(R.id.ownerGroups)
	protected Button ownerGroups;
	@BindView(R.id.ownerInviteUsers)
	protected Button ownerInviteUsers;

	/**
	 * Indexes 0 and 1 match the tab positions, so a tab's position selects its list directly;
	 * index 2 is filled only when the customer flag is set. The lists are cleared and refilled in
	 * place, so the adapter keeps receiving the same list instances.
	 */
	private List<List<Order>> ordersByTab = new ArrayList<>();
	private MyBookingsListAdapter bookingsAdapter;
	private RequestsAdapter requestsAdapter;
	/**
	 * Sorts newest start first. For start times 1000 and 2000, the order starting at 2000 comes
	 * first. Orders without a start time sort after those with one, and Collections.sort is stable,
	 * so orders without one keep their session order among themselves.
	 */
	private Comparator<Order> orderDateComparator = BookingListFragment::compareByDateDescending;

	@Override
	public final int getLayoutRes() {
		return R.layout.fragment_booking_list;
	}

	/**
	 * Long.compare takes its arguments in reverse, so a start at 2000 sorts before one at 1000. If
	 * only one side has a time, Boolean.compare(false, true) is -1, which puts the dated order
	 * first; two undated orders compare as 0.
	 */
	private static int compareByDateDescending(Order order, Order order2) {
		if (order.plannedStartAt != null && order2.plannedStartAt != null) {
			return Long.compare(order2.plannedStartAt.getTime(), order.plannedStartAt.getTime());
		}
		return Boolean.compare(order.plannedStartAt == null, order2.plannedStartAt == null);
	}

	/**
	 * Bound to the looper of the thread that constructs the fragment; onResume queues the poll on
	 * it and onPause removes everything queued.
	 */
	Handler handler = new Handler();

	/**
	 * The adapters are built before processArguments runs, because it hands the initial tab's list
	 * to bookingsAdapter; the LiveData observer is registered last.
	 */
	@Override
	public final void initialize(Context context, Bundle savedInstanceState) {
		setTitle2(getString(R.string.home_bookings_title));

		// Row taps pass the adapter position to openBookingAt.
		bookingsAdapter = new MyBookingsListAdapter(myBookingsRV, BookingListFragment.this::openBookingAt);
		myBookingsRV.setAdapter(bookingsAdapter);
		myBookingsRV.setLayoutManager(new LinearLayoutManager(getContext()));
		myBookingsRV.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.default_small_margin)));

		// The first callback receives accept or decline actions from a request card, the second a
		// plain tap on the card's order.
		requestsAdapter = new RequestsAdapter(BookingListFragment.this::handleRequestAction, BookingListFragment.this::handleOrderClick);
		myRequestsRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
		myRequestsRV.setAdapter(requestsAdapter);

		// Tabs and the ordersByTab lists exist only if a context is available here;
		// processArguments and distributeOrdersToTabs both index into these lists.
		if (getContext() != null) {
			tabLayout.addTab(tabLayout.newTab().setText(LanguageUtils.translateResource(getContext(), R.string.booking_upcoming)));
			tabLayout.addTab(tabLayout.newTab().setText(LanguageUtils.translateResource(getContext(), R.string.booking_previous)));
			// one extra list beyond the visible tabs holds the pending owner requests
			for (int i = 0; i < tabLayout.getTabCount() + 1; i++) {
				ordersByTab.add(new ArrayList<>());
			}
			FontManager.getInstance(getContext()).applyToChildren(tabLayout, FontStyle.BOLD);
			tabLayout.addOnTabSelectedListener(this);
		}

		processArguments();

		if (getActivity() != null) {
			// With the fragment as lifecycle owner, LiveData delivers updates only while the
			// fragment is started and removes the observer when it is destroyed.
			SessionManager.getInstance(context).ordersLiveData.observe(BookingListFragment.this, BookingListFragment.this::distributeOrdersToTabs);
		}


	}

	@Override
	public void onResume() {
		super.onResume();

		// owners poll the rental states every 20 seconds while the screen is visible
		if (SessionManager.getInstance(getContext()).hasCustomerFlag()) {
			handler.postDelayed(
					new Runnable() {
						@Override
						public void run() {
							if (getContext() != null) {
								// Orders are fetched first and rentals second, so each rental's
								// state can be written onto the matching fetched order before the
								// list is stored.
								RemoteApi.fetchOrders(getContext(), SessionManager.getInstance(getContext()).getCustomerReference(), "", new Callback2<List<Order>>() {
									@Override
									public void onSuccess(List<Order> list) {
										RemoteApi.fetchRentals(getContext(), SessionManager.getInstance(getContext()).getCustomerReference(), "", new Callback2<List<Rental>>() {
											@Override
											public void onSuccess(List<Rental> rentals) {
												for (Rental rental : rentals) {
													for (Order o : list) {
														// An order matches a rental when the string form of
														// its id equals the rental id. ACTIVE copies the
														// actual start; ENDED also copies the end and the
														// rental uuid, which openOrderDetails later uses to
														// fetch the finished rental. Other rental statuses
														// leave the order's status as fetched but still set
														// the three texts below.
														if (o.id != null && o.id.toString().equals(rental.id)) {
															switch (rental.status) {
																case ACTIVE:
																	o.status = Order.OrderStatus.ACTIVE;
																	o.actualStart = rental.actualStart;
																	break;
																case ENDED:
																	o.status = Order.OrderStatus.ENDED;
																	o.actualStart = rental.actualStart;
																	o.actualEnd = rental.actualEnd;
																	o.uuid = rental.uuid.toString();
																	break;
															}
															o.durationText = Utils.formatDurationBetween(getContext(), rental.actualStart, rental.actualEnd);
															o.distanceText = String.format("%s km", rental.startMileage);
															o.tankLevelText = String.format("%s %%", rental.fuelLevel);
														}
													}

													// Runs inside the rental loop, once per rental, each
													// time with the whole merged list; when the rental
													// list is empty the fetched orders are not stored.
													SessionManager.getInstance(getContext()).setOrders(list);
												}
											}

											@Override
											public void onFailure(Throwable t) {
												MessageDialog.showMessage(getFragmentManager(), t.getMessage());
											}
										});
									}

									@Override
									public void onFailure(Throwable t) {
										MessageDialog.showMessage(getFragmentManager(), t.getMessage());
									}
								});
							}
							// Reschedules itself 20 seconds later on every run, even when no
							// context was available for the fetch; the fetch callbacks complete
							// independently of this schedule.
							handler.postDelayed(this, 20000);
						}
					}, 20000);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Passing null removes every pending callback and message on this handler, which ends the
		// polling chain until onResume starts a new one.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * The position is resolved against the full orders list held by the session's LiveData.
	 */
	private void openBookingAt(int position) {
		SessionManager sessionManager = SessionManager.getInstance(getContext());
		List<Order> bookings = sessionManager.ordersLiveData.getValue();
		Order order = bookings != null ? sessionManager.ordersLiveData.getValue().get(position) : null;
		openOrderDetails(order);
	}


	/**
	 * Returns null where the Kotlin callback expects Unit, like the other Unit-returning handlers
	 * in this class.
	 */
	private Unit handleOrderClick(Order order) {
		openOrderDetails(order);
		return null;
	}

	/**
	 * Several branches can run in one call: the rental lookup completes later, while the invite
	 * screen and the order id branch act at once, so more than one screen may be pushed. Without
	 * arguments the first tab stays selected.
	 */
	private void processArguments() {
		int initialPosition = 0;
		if (getArguments() != null) {
			initialPosition = getArguments().getInt(ARG_INITIAL_POSITION, 0);

			String rentalId = getArguments().getString(ARG_RENTAL_ID_FROM_NOTIFICATION);
			// The rental id is resolved only when the customer flag is set. It is compared with
			// each rental's uuid; the order whose id equals that rental's id becomes the current
			// order before its finished rental is fetched.
			if (rentalId != null && SessionManager.getInstance(getContext()).hasCustomerFlag()) {
				setProgressVisible(true);
				RemoteApi.fetchRentals(getContext(), SessionManager.getInstance(getContext()).getCustomerReference(), requestId, new Callback2<List<Rental>>() {
					@Override
					public void onSuccess(List<Rental> rentals) {
						setProgressVisible(false);
						for (Rental rental : rentals) {
							if (TextUtils.equals(rentalId, rental.uuid.toString())) {
								for (Order order : SessionManager.getInstance(getContext()).getOrders()) {
									if (order.id != null && order.id.toString().equals(rental.id)) {
										SessionManager.getInstance(getContext()).setOrder(order);
										final Context context = getContext();
										setProgressVisible(true);
										PaymentClient.fetchFinishedRental(getActivity(), rentalId, requestId, new Callback2<FinishedRental>() {
											@Override
											public void onSuccess(FinishedRental finishedRental) {
												setProgressVisible(false);
												SessionManager.getInstance(context).setFinishedRental(finishedRental);

												if (SessionManager.getInstance(context).hasCustomerFlag()) {
													// A RESERVED cost opens the finish-booking activity;
													// any other cost status shows the owner booking
													// screen.
													if (finishedRental.cost.status == CostValue.CostStatus.RESERVED) {
														OwnerFinishBookingActivity.start(getActivity(), finishedRental);
													} else {
														showFragment(OwnerBookingFragment.onLoadFinished(), OwnerBookingFragment.TAG, true);
													}
												} else {
													showFragment(BookingDetailsFragment.onLoadFinished(), BookingDetailsFragment.TAG, true);
												}
											}

											@Override
											public void onFailure(Throwable t) {
												setProgressVisible(false);
												openHomeFragment();
											}
										});
										// Stops at the first matching order, while the outer loop
										// keeps checking the remaining rentals.
										break;
									}
								}
							}
						}
					}

					@Override
					public void onFailure(Throwable t) {
						setProgressVisible(false);
						MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
					}
				});
			}

			if (getArguments().getBoolean(ARG_OPEN_INVITE_USER_SCREEN, false)) {
				showFragment(InvitePickUserFragment.newInstance(true, 0), InvitePickUserFragment.FRAGMENT_TAG, true);
			}

			// Only orders already held by the session are searched, so an id that has not been
			// loaded yet opens nothing.
			String orderId = getArguments().getString(ARG_ORDER_ID_FROM_NOTIFICATION);
			if (orderId != null) {
				List<Order> orders = SessionManager.getInstance(getContext()).getOrders();
				Order selectedOrder = null;
				for (Order o : orders) {
					if (o.id != null && TextUtils.equals(orderId, o.id.toString())) {
						selectedOrder = o;
						break;
					}
				}
				if (selectedOrder != null) {
					openOrderDetails(selectedOrder);
				}
			}
		}
		// Tab 0 is already selected once tabs are added, so selecting it again fires
		// onTabReselected, which does nothing; the explicit setOrders covers that case. An
		// out-of-range position gives a null tab and changes nothing.
		TabLayout.Tab t = tabLayout.getTabAt(initialPosition);
		if (t != null) {
			t.select();
			bookingsAdapter.setOrders(ordersByTab.get(t.getPosition()));
		}
	}

	/**
	 * The order is made current in the session before anything else. Only ENDED orders need a
	 * request: the finished rental is fetched by the order's uuid and stored before a screen is
	 * chosen. On failure, and for every other status, openHomeFragment chooses the screen from the
	 * customer flag alone.
	 */
	private void openOrderDetails(Order order) {
		// The context is read once from the RecyclerView and captured for use inside the callback.
		final Context context = myBookingsRV.getContext();
		SessionManager.getInstance(context).setOrder(order);
		if (order.status == Order.OrderStatus.ENDED) {
			setProgressVisible(true);
			PaymentClient.fetchFinishedRental(getActivity(), order.uuid, requestId, new Callback2<FinishedRental>() {
				@Override
				public void onSuccess(FinishedRental finishedRental) {
					setProgressVisible(false);
					SessionManager.getInstance(context).setFinishedRental(finishedRental);

					if (SessionManager.getInstance(context).hasCustomerFlag()) {
						if (finishedRental.cost.status == CostValue.CostStatus.RESERVED) {
							OwnerFinishBookingActivity.start(getActivity(), finishedRental);
						} else {
							showFragment(OwnerBookingFragment.onLoadFinished(), OwnerBookingFragment.TAG, true);
						}
					} else {
						showFragment(BookingDetailsFragment.onLoadFinished(), BookingDetailsFragment.TAG, true);
					}
				}

				@Override
				public void onFailure(Throwable t) {
					setProgressVisible(false);
					openHomeFragment();
				}
			});
		} else {
			openHomeFragment();
		}
	}

	/**
	 * With the customer flag set the owner booking screen is shown, otherwise the booking details
	 * screen.
	 */
	final void openHomeFragment() {
		if (SessionManager.getInstance(myBookingsRV.getContext()).hasCustomerFlag()) {
			showFragment(OwnerBookingFragment.onLoadFinished(), OwnerBookingFragment.TAG, true);
		} else {
			showFragment(BookingDetailsFragment.onLoadFinished(), BookingDetailsFragment.TAG, true);
		}
	}


	@Override
	public void onDestroyView() {
		// Removes this fragment as the tab listener before the view is destroyed, so tab events no
		// longer reach onTabSelected.
		tabLayout.clearOnTabSelectedListeners();
		super.onDestroyView();
	}

	@Override
	public final void onTabUnselected(TabLayout.Tab tab) {
	}

	@Override
	public final void onTabReselected(TabLayout.Tab tab) {
	}

	@Override
	public final void onTabSelected(TabLayout.Tab tab) {
		// The adapter receives the same list instance that distributeOrdersToTabs later clears and
		// refills for this position.
		bookingsAdapter.setOrders(ordersByTab.get(tab.getPosition()));
	}

	@Override
	public final String getDefaultTitle() {
		return getContext() != null ? getString(R.string.home_bookings_title) : super.getDefaultTitle();
	}


	@OnClick(R.id.ownerInviteUsers)
	void openInviteUsersLink(View view) {
		showFragment(InvitePickUserFragment.newInstance(true, 0), InvitePickUserFragment.FRAGMENT_TAG, true);
	}

	@OnClick(R.id.ownerGroups)
	void openOwnerGroups(View view) {
		GroupOptionsHelper.show(
				view.getContext(),
				requestId,
				this::showLoading,
				this::hideLoading,
				this::onGroupSelected,
				this::showMessage
		);
	}

	/**
	 * A null id opens the list of groups; any other id opens the users of that group.
	 */
	private Unit onGroupSelected(Integer selectedGroupId) {
		if (selectedGroupId == null) {
			showFragment(InviteGroupsFragment.newInstance(), InviteGroupsFragment.FRAGMENT_TAG, true);
		} else {
			showFragment(InviteGroupUsersFragment.newInstance(selectedGroupId), InviteGroupUsersFragment.FRAGMENT_TAG, true);
		}
		return null;
	}

	private Unit showMessage(String message) {
		// Messages that arrive while the fragment is not added are dropped.
		if (isAdded()) {
			MessageDialog.showMessage(getChildFragmentManager(), message);
		}
		return null;
	}

	/**
	 * Null ids are stored as null, and processArguments then skips the matching branch; position
	 * picks the initial tab.
	 */
	public static BookingListFragment newInstance(int position, String rentalId, boolean openInviteUserScreen, String orderId) {
		BookingListFragment fragment = new BookingListFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_INITIAL_POSITION, position);
		args.putString(ARG_RENTAL_ID_FROM_NOTIFICATION, rentalId);
		args.putBoolean(ARG_OPEN_INVITE_USER_SCREEN, openInviteUserScreen);
		args.putString(ARG_ORDER_ID_FROM_NOTIFICATION, orderId);
		fragment.setArguments(args);
		return fragment;
	}

	private Unit hideLoading() {
		setProgressVisible(false);
		return null;
	}

	private Unit showLoading() {
		setProgressVisible(true);
		return null;
	}

	/**
	 * Accept and decline run the same steps: fetch the rental history, find the first cost item
	 * whose label equals the requester's user id, note whether that breakdown's cost is free, then
	 * call acceptOrder or declineOrder. The free or paid result only chooses which analytics event
	 * is logged.
	 */
	private Unit handleRequestAction(RequestsAdapter.Request request) {
		if (request.accept) {
			Order order = request.order;
			setProgressVisible(true);
			PaymentClient.fetchRentalHistory(getContext(), requestId, new Callback2<List<CostBreakdown>>() {
				@Override
				public void onSuccess(List<CostBreakdown> rentalHistory) {
					// Records whether a remote call was started, because that call's callbacks
					// then hide the progress; with no matching label the progress is hidden here
					// instead.
					boolean sent = false;
					search:
					for (CostBreakdown costBreakdown : rentalHistory) {
						for (CostItem costItem : costBreakdown.items) {
							if (TextUtils.equals(costItem.label, order.userId)) {
								final boolean paid = !Utils.isFreeCost(costBreakdown.cost);

								RemoteApi.acceptOrder(getContext(), order.id.toString(), requestId, new Callback2<Boolean>() {
									@Override
									public void onSuccess(Boolean value) {
										setProgressVisible(false);
										// The local order's status is set before the session
										// refresh calls run.
										order.status = Order.OrderStatus.ACCEPTED;
										SessionManager.getInstance(getContext()).refreshOrder();
										SessionManager.getInstance(getContext()).refreshOrders();
										MessageDialog.showMessageWithIcon(
												getChildFragmentManager(),
												R.drawable.icon_check,
												R.string.done,
												LanguageUtils.translateResource(getContext(), R.string.request_accepted)
										);
										Customer customer = SessionManager.getInstance(getContext()).getCustomer();
										if (customer != null && customer.analyticsEnabled) {
											// Events are logged only when the session has a
											// customer with analytics enabled.
											if (paid) {
												AnalyticsTracker.logScreen(getContext(), "share.owner.paid.booking.accepted");
											} else {
												AnalyticsTracker.logScreen(getContext(), "share.owner.free.booking.accepted");
											}
										}
									}

									@Override
									public void onFailure(Throwable t) {
										setProgressVisible(false);
										MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
									}
								});
								sent = true;
								break search;
							}
						}
					}
					if (!sent) {
						setProgressVisible(false);
					}
				}

				@Override
				public void onFailure(Throwable t) {
					setProgressVisible(false);
					MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());

				}
			});
		} else {
			Order order = request.order;
			setProgressVisible(true);
			PaymentClient.fetchRentalHistory(getContext(), requestId, new Callback2<List<CostBreakdown>>() {
				@Override
				public void onSuccess(List<CostBreakdown> rentalHistory) {
					boolean sent = false;
					search:
					for (CostBreakdown costBreakdown : rentalHistory) {
						for (CostItem costItem : costBreakdown.items) {
							if (TextUtils.equals(costItem.label, order.userId)) {
								final boolean paid = !Utils.isFreeCost(costBreakdown.cost);

								RemoteApi.declineOrder(getContext(), order.id.toString(), requestId, new Callback2<Boolean>() {
									@Override
									public void onSuccess(Boolean value) {
										setProgressVisible(false);
										order.status = Order.OrderStatus.DECLINED;
										SessionManager.getInstance(getContext()).refreshOrder();
										SessionManager.getInstance(getContext()).refreshOrders();
										Customer customer = SessionManager.getInstance(getContext()).getCustomer();
										if (customer != null && customer.analyticsEnabled) {
											if (paid) {
												AnalyticsTracker.logScreen(getContext(), "share.owner.paid.booking.rejected");
											} else {
												AnalyticsTracker.logScreen(getContext(), "share.owner.free.booking.rejected");
											}
										}
									}

									@Override
									public void onFailure(Throwable t) {
										setProgressVisible(false);
										MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
									}
								});
								sent = true;
								break search;
							}
						}
					}
					if (!sent) {
						setProgressVisible(false);
					}
				}

				@Override
				public void onFailure(Throwable t) {
					setProgressVisible(false);
					MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());

				}
			});
		}

		return null;
	}

	// tab 0: upcoming, tab 1: previous, list 2: pending requests for owners
	private void distributeOrdersToTabs(List<Order> ordersIgnored) {
		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			ordersByTab.get(i).clear();
		}
		// All lists are rebuilt from SessionManager.getOrders(), and the second loop also clears
		// the request list at index 2.
		List<Order> orders = SessionManager.getInstance(myBookingsRV.getContext()).getOrders();
		for (List<Order> o : ordersByTab) {
			o.clear();
		}
		for (int i = 0; i < orders.size(); i++) {
			Order order = orders.get(i);
			// index keeps each order's position in the session list, since the tab lists are
			// sorted afterwards.
			order.index = i;
			// An ACCEPTED or PENDING order whose isPassed is set is relabelled EXPIRED here and
			// placed in previous. A PENDING order that has not passed goes to the request list
			// when the customer flag is set, otherwise to upcoming. A status without a case is
			// placed in no list.
			switch (order.status) {
				case ACCEPTED:
					if (order.isPassed) {
						order.status = Order.OrderStatus.EXPIRED;
						ordersByTab.get(1).add(order);
					} else {
						ordersByTab.get(0).add(order);
					}
					break;
				case ACTIVE:
					ordersByTab.get(0).add(order);
					break;
				case PENDING:
					if (order.isPassed) {
						order.status = Order.OrderStatus.EXPIRED;
						ordersByTab.get(1).add(order);
					} else {
						if (SessionManager.getInstance(getContext()).hasCustomerFlag()) {
							ordersByTab.get(2).add(order);
						} else {
							ordersByTab.get(0).add(order);
						}
					}
					break;
				case ENDED:
				case DECLINED:
				case EXPIRED:
				case CANCELED_BY_OWNER:
				case CANCELED_BY_USER:
					ordersByTab.get(1).add(order);
					break;
			}
		}

		// Each list is sorted on its own after all orders are placed; the session order still
		// decides the order among entries without a start time.
		for (List<Order> o : ordersByTab) {
			Collections.sort(o, orderDateComparator);
		}
		// getSelectedTabPosition must return a valid tab index here, so a tab has to be selected
		// before orders are distributed.
		bookingsAdapter.setOrders(ordersByTab.get(tabLayout.getSelectedTabPosition()));


		// The request strip becomes visible only with the customer flag set and at least one
		// pending request; every other path ends with it set to GONE.
		if (ordersByTab.size() > 2 && SessionManager.getInstance(getContext()).hasCustomerFlag()) {
			requestsAdapter.orders = ordersByTab.get(2);
			requestsAdapter.notifyDataSetChanged();
			if (ordersByTab.get(2).size() != 0) {
				myRequestsRV.setVisibility(View.VISIBLE);
				return;
			}
		}
		myRequestsRV.setVisibility(View.GONE);
	}

	public interface BookingOpenListener {
		void openBookingFragment(int position);
	}

	/**
	 * Adds spacing only above the first item and below the last, with no side insets. With 5
	 * items, position 0 gets top = spacing, position 4 gets bottom = spacing and positions 1 to 3
	 * get 0; a single item gets both.
	 */
	public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
		private final int spacing;

		public SpacingItemDecoration(int spacing) {
			this.spacing = spacing;
		}

		@Override
		public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			outRect.right = 0;
			outRect.left = 0;
			int itemPosition = parent.getChildLayoutPosition(view);
			int itemCount = state.getItemCount();
			outRect.top = (itemPosition == 0) ? spacing : 0;
			outRect.bottom = (itemPosition == itemCount - 1) ? spacing : 0;
		}
	}
}
