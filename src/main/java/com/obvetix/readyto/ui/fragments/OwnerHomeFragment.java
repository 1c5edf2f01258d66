/*
 * Builds the vehicle owner's dashboard as a scrollable column of tile child fragments. Each tile
 * is added or hidden once, in initialize, based on the services SessionManager reports, the
 * electric flag and the community countries in the app config. A Handler repeats a dashboard
 * refresh every 20 seconds, and swipe-to-refresh and onResume restart it. initialize also starts
 * remote fetches whose callbacks store results and raise flags on the Permissions value in
 * SessionManager.configLiveData. Tap handlers for theft, park, spot and fuel share one
 * actionInProgress gate and go through DriverManager, whose status callbacks forward a privacy
 * flag to the host's Listener.
 */
package com.obvetix.readyto.ui.fragments;

import android.Manifest;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.obvetix.readyto.AccountActivity;
import com.obvetix.readyto.AccountScreensActivity;
import com.obvetix.readyto.R;
import com.obvetix.readyto.ReadyToApp;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.models.Rental;
import com.obvetix.readyto.ui.dialogs.IbmAlertMessageDialog;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.PictureDialog;
import com.obvetix.readyto.ui.fragments.tiles.ChargeTileFragment;
import com.obvetix.readyto.ui.fragments.tiles.CommunityTileFragment;
import com.obvetix.readyto.ui.fragments.tiles.DropTileFragment;
import com.obvetix.readyto.ui.fragments.tiles.FuelTileFragment;
import com.obvetix.readyto.ui.fragments.tiles.MySmartTileFragment;
import com.obvetix.readyto.ui.fragments.tiles.PactrisTileFragment;
import com.obvetix.readyto.ui.fragments.tiles.ParkTileFragment;
import com.obvetix.readyto.ui.fragments.tiles.ShareTileFragment;
import com.obvetix.readyto.ui.fragments.tiles.TheftTileFragment;

import daimler.readyto.ibm.framework.FrameworkInterface;

import java.io.File;
import java.util.List;
import java.util.UUID;

import unnamed.AnalyticsTracker;
import unnamed.AppConfig;
import unnamed.UserPreferences;
import unnamed.BaseContentFragment;
import unnamed.BooleanListener;
import unnamed.Callback2;
import unnamed.ContactDetails;
import unnamed.DashboardLoader;
import unnamed.DashboardNotificationObserver;
import unnamed.Permissions;
import unnamed.SessionManager;
import unnamed.DriverManager;
import unnamed.FragmentDialogs;
import unnamed.LanguageUtils;
import unnamed.LayoutListeners;
import unnamed.NotificationSettings;
import unnamed.OnboardingListener;
import unnamed.ParallaxListener;
import unnamed.PermissionFragment;
import unnamed.PreferencesManager;
import unnamed.RemoteApi;
import kotlin.Unit;
import androidx.fragment.app.FragmentTransaction;

/**
 * Owner dashboard screen. It acts as DriverManager's status listener, as the tiles' content
 * callback and as the service alert listener. Through PermissionFragment it asks for the location
 * permissions listed in getPermissions once the scroll layout is ready.
 */
public class OwnerHomeFragment extends PermissionFragment implements OnboardingListener,BaseContentFragment.ContentFragmentCallback, IbmAlertMessageDialog.ServiceAlertListener {

    @BindView(R.id.scrollView)
    protected ScrollView scrollView;
    @BindView(R.id.linear_layout)
    protected LinearLayout linearLayout;

    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The tile container views below are the ones hidden with GONE when their tile is not added.
     * The tile fragments themselves go into separate ids such as R.id.drop or R.id.park.
     */
    @BindView(R.id.tile_notification)
    protected View notificationTile;
    /**
     * Container of the charge tile, hidden whenever the car is not electric.
     */
    @BindView(R.id.tile_support)
    protected View chargeTile;
    @BindView(R.id.tile_park)
    protected View parkTile;
    @BindView(R.id.tile_fuel)
    protected View fuelTile;
    @BindView(R.id.tile_drop_off)
    protected View dropTile;
    @BindView(R.id.tile_share)
    protected View shareTile;
    @BindView(R.id.tile_theft)
    protected View theftTile;
    @BindView(R.id.tile_community)
    protected View communityTile;

    /**
     * Implemented by the hosting activity and picked up in onAttach. It receives true when theft
     * recovery starts and false when the driver status is refreshed.
     */
    public interface Listener {
        void onPrivacyChanged(boolean privacyOn);
    }


    /**
     * Stays null when the host does not implement Listener, and is reset in onDetach, so every use
     * checks it first.
     */
    private Listener listener;
    /**
     * Set by onActivityResult after a park or fuel service start, so that the following
     * checkServicesOnResume skips one serviceManager.refreshStatus call and then clears the flag.
     */
    private boolean resumeSkipped;
    /**
     * Tap gate shared by the four tap handlers. It is set when a service start or alert is issued
     * and cleared only in onResume and onServiceError.
     */
    private boolean actionInProgress;

    /**
     * Each run of refreshData posts this runnable again, which forms the repeating refresh loop.
     */
    private Runnable refreshRunnable = () -> refreshData();
    /**
     * Created in onCreate and used for both the immediate refreshes and the delayed ones.
     */
    private Handler handler;

    /**
     * Runs only while attached to an activity. If the fragment is detached, nothing is reposted,
     * so the loop stops until onRefresh2 or onCreate posts it again. Setting canStart and writing
     * the same object back through setValue notifies configLiveData observers even though the
     * instance is unchanged.
     */
    private void refreshData() {
        if (getActivity() != null) {
            final SessionManager data = SessionManager.getInstance(getContext());
            final Permissions state = data.configLiveData.getValue();
            state.canStart = true;
            data.configLiveData.setValue(state);
            DashboardLoader.refreshDashboard(getActivity());

            // The next refresh is 20000 ms, or 20 seconds, after this one. Stopping the swipe
            // spinner here ends the indicator that beginRefresh turned on.
            handler.postDelayed(refreshRunnable, 20000L);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Clearing every pending callback before posting keeps a single loop alive. For example, a
     * refresh requested 5 seconds after the last run cancels the run that was due at 20 seconds,
     * so the next one comes 20 seconds after this new run.
     */
    @Override
    public final void onRefresh2() {
        handler.removeCallbacksAndMessages(null);
        handler.post(refreshRunnable);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept as the listener only when it implements Listener; otherwise privacy
        // changes are not reported.
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first refresh is queued on the main looper, so it runs after onCreate returns rather
        // than inside it.
        handler = new Handler();
        handler.post(refreshRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the status listener stops DriverManager from calling back into a destroyed
        // fragment. Removing all callbacks ends the 20-second loop.
        serviceManager.statusListener=null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Shared framework instance, assigned in initialize from ReadyToApp.getFrameworkInstance().
     * onDestroy, the resume check and the tap handlers read it, so they expect initialize to have
     * run.
     */
    public DriverManager serviceManager;

    /**
     * Uses replace rather than add, so calling it again for the same container swaps the tile
     * instead of stacking a second one. This is how the notification tile gets new content. The
     * commit is asynchronous, so the child fragment cannot be found by tag right after this call.
     */
    private void addTileFragment(Fragment fragment, String fragmentTag, @IdRes int id) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(id, fragment, fragmentTag);
        transaction.commit();
    }

    /**
     * Order matters. Tiles are chosen and added first, then the DriverManager is hooked up, and
     * only then do the remote fetches start that fill configLiveData flags and cached data.
     */
    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        // CHANGING makes the layout also animate tiles that resize in place, not only tiles that
        // are added or removed. It relies on the layout declaring a LayoutTransition, because the
        // call dereferences it directly.
        linearLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        swipeRefreshLayout.setOnRefreshListener(() -> beginRefresh());

        // The observer is bound to this fragment's lifecycle. It puts a notification fragment into
        // R.id.notification and shows the tile, or hides the tile, depending on what
        // dashboardLiveData carries.
        DashboardNotificationObserver dashboardNotificationObserver = new DashboardNotificationObserver(
                (fragment1, tag) -> showNotificationTile(fragment1, tag),
                () -> hideNotificationTile());

        SessionManager.getInstance(context).dashboardLiveData.observe(this, dashboardNotificationObserver);

        // These two tiles are always added, whatever services the customer has.
        addTileFragment(MySmartTileFragment.newInstance(), MySmartTileFragment.TAG, R.id.mySmart);
        addTileFragment(PactrisTileFragment.newInstance(), PactrisTileFragment.TAG, R.id.pactris);


        // Each optional tile follows the same rule: add its fragment when the customer has the
        // service, otherwise hide its container.
        if(SessionManager.getInstance(context).hasService("dhldelivery"))
            addTileFragment(DropTileFragment.newInstance(), DropTileFragment.TAG, R.id.drop);
        else
            dropTile.setVisibility(View.GONE);

        if(SessionManager.getInstance(context).hasService("readyToShare"))
            addTileFragment(ShareTileFragment.newInstance(), ShareTileFragment.TAG, R.id.share);
        else
            shareTile.setVisibility(View.GONE);

        if(SessionManager.getInstance(context).hasService("theftRecovery"))
            addTileFragment(TheftTileFragment.newInstance(), TheftTileFragment.TAG, R.id.theft);
        else
            theftTile.setVisibility(View.GONE);

        boolean electric = SessionManager.getInstance(context).electric;

        boolean showFuelTile = SessionManager.getInstance(context).hasService("fuel");
        boolean showParkTiles = SessionManager.getInstance(context).hasService("readyToPark");

        // The flag passed in is true exactly when no fuel tile will be shown. Traced: electric
        // gives true with fuel hidden; not electric with fuel gives false; not electric without
        // fuel gives true with fuel hidden.
        if (showParkTiles) {
            addTileFragment(ParkTileFragment.newInstance(electric || !showFuelTile), ParkTileFragment.TAG, R.id.park);
        } else {
            parkTile.setVisibility(View.GONE);
        }

        // Electric cars get the charge tile and never the fuel tile. Other cars get the fuel tile
        // only with the fuel service, and the charge container is always hidden for them.
        if (electric) {
            addTileFragment(ChargeTileFragment.newInstance(), ChargeTileFragment.TAG, R.id.charge);
            fuelTile.setVisibility(View.GONE);
        } else {
            if (showFuelTile) {
                addTileFragment(FuelTileFragment.newInstance(), FuelTileFragment.TAG, R.id.fuel);
            } else {
                fuelTile.setVisibility(View.GONE);
            }
            chargeTile.setVisibility(View.GONE);
        }

        // The community tile appears only when the config has a communities list and the stored
        // country preference is in it. A missing config, a missing list or no stored country all
        // hide it.
        AppConfig appConfig = PreferencesManager.getInstance(context).getConfig();
        boolean showCommunity = false;
        if (appConfig != null && appConfig.communities != null) {
            final String userLocale = UserPreferences.getInstance(context)
                    .getString("user_preferences.country", null);
            List<String> countries = appConfig.communities;
            if (userLocale != null && countries.contains(userLocale)) {
                showCommunity = true;
            }
        }
        if (showCommunity) {
            addTileFragment(CommunityTileFragment.newInstance(), CommunityTileFragment.TAG, R.id.community);
        } else {
            communityTile.setVisibility(View.GONE);
        }

        serviceManager = ReadyToApp.getFrameworkInstance();
        // From here on, DriverManager status events such as onTheftRecoveryStarted and
        // onServiceError arrive in this fragment until onDestroy clears the listener.
        serviceManager.statusListener=this;

        startLocationTracking(context);

        // A theft recovery that has already started is reported as if the status refresh found it, which
        // reports privacy as on.
        if(SessionManager.getInstance(context).isTheftRecoveryStarted()) onTheftRecoveryStarted();

        // Waits for the first global layout so the scroll view has a real height before the
        // initial parallax offsets and the permission check run.
        LayoutListeners.doOnGlobalLayout(scrollView, this::onScrollLayoutReady);

        AnalyticsTracker.logEvent(getContext(), "dashboard.owner");

        // The remote fetches run only when a customer reference exists. Each successful fetch
        // raises one Permissions flag; a failure only prints its stack trace and leaves that flag
        // unset.
        final String customerId = SessionManager.getInstance(getActivity()).getCustomerReference();
        if (!TextUtils.isEmpty(customerId)) {
            RemoteApi.fetchCarImage(getContext(), customerId, requestId, new Callback2<String>() {
                @Override
                public void onSuccess(String image) {
                    // The callback can arrive after the fragment has been detached, so without a
                    // context it stores nothing.
                    if (getContext() != null) {
                        UserPreferences.getInstance(getContext())
                                .putString("user_preferences.car_image", image);
                        final SessionManager data = SessionManager.getInstance(getContext());
                        final Permissions state = data.configLiveData.getValue();
                        if (state != null) {
                            state.canLock = true;
                            data.configLiveData.setValue(state);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    error.printStackTrace();
                }
            });

            RemoteApi.fetchContactDetails(getContext(), customerId, requestId, new Callback2<ContactDetails>() {
                @Override
                public void onSuccess(ContactDetails response) {
                    // The electric flag is saved for later use. The tiles already chosen above
                    // from the earlier flag are not rebuilt here.
                    SessionManager.getInstance(getContext()).setElectric(TextUtils.equals("electric", response.engineType));
                    final SessionManager shareData = SessionManager.getInstance(getContext());
                    // The chained assignment sets the session field and the local at once, and the
                    // value is then mirrored into the session storage map.
                    boolean sharePaymentAllowed = shareData.sharePaymentAllowed = response.sharePaymentAllowed;
                    shareData.storage.put("is_share_payment_allowed", Boolean.valueOf(sharePaymentAllowed));
                    final SessionManager data = SessionManager.getInstance(getContext());
                    final Permissions state = data.configLiveData.getValue();
                    if (state != null) {
                        state.canUnlock = true;
                        data.configLiveData.setValue(state);
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    error.printStackTrace();
                }
            });
            // Captured context used by the nested callbacks below instead of getContext, which
            // returns null once the fragment is detached.
            Context context1=context;
            RemoteApi.fetchNotificationSettings(context, customerId, requestId, new Callback2<NotificationSettings>() {
                @Override
                public void onSuccess(NotificationSettings response) {
                    final SessionManager data = SessionManager.getInstance(getContext());
                    final Permissions state = data.configLiveData.getValue();
                    if (state != null) {
                        state.canHonk = true;
                        data.configLiveData.setValue(state);
                    }


                    UserPreferences.getInstance(context1)
                            .putBoolean("user_preferences.private_mode",
                                    response.privateMode);

                    // Orders and rentals are loaded only when private mode is off and readyToShare
                    // is active. The chain runs orders, then storing them, then rentals, then
                    // merging the rentals into the stored orders.
                    if (!response.privateMode&& SessionManager.getInstance(context1)
                            .hasActiveService("readyToShare")) {
                        RemoteApi.fetchOrders(context1,
                                SessionManager.getInstance(context1).getCustomerReference(),
                                requestId, new Callback2<List<Order>>() {
                                    @Override
                                    public void onSuccess(List<Order> response) {
                                        SessionManager.getInstance(context1).setOrders(response);
                                        RemoteApi.fetchRentals(context1,
                                        SessionManager.getInstance(context1).getCustomerReference(),
                                                requestId, new Callback2<List<Rental>>() {
                                                    @Override
                                                    public void onSuccess(List<Rental> response) {
                                                        // Orders and rentals are matched by comparing ids as
                                                        // strings; for example, order id 57 and rental id 57
                                                        // both become "57". ACTIVE copies the start time and
                                                        // ENDED also copies the end time and uuid. Any other
                                                        // status leaves the order status as it is, but the
                                                        // text fields below are still overwritten.
                                                        for (Rental rental : response) {
                                                            for (Order order : SessionManager.getInstance(context)
                                                                    .getOrders()) {
                                                                if (order.id != null
                                                                        && TextUtils.equals(order.id.toString(), String.valueOf(rental.id))) {
                                                                    switch (rental.status) {
                                                                        case ACTIVE:
                                                                            order.status = Order.OrderStatus.ACTIVE;
                                                                            order.actualStart = rental.actualStart;
                                                                            break;
                                                                        case ENDED:
                                                                            order.status = Order.OrderStatus.ENDED;
                                                                            order.actualStart = rental.actualStart;
                                                                            order.actualEnd = rental.actualEnd;
                                                                            order.rentalUuid = rental.uuid.toString();
                                                                            break;
                                                                    }
                                                                    // The duration runs from the actual start to the
                                                                    // actual end. Start mileage renders like "12000 km"
                                                                    // and end mileage like "42 %".
                                                                    order.durationText = Utils.formatDurationBetween(context,
                                                                            rental.actualStart, rental.actualEnd);
                                                                    order.startMileageText = String.format("%s km",
                                                                            rental.startMileage);
                                                                    order.endMileageText = String.format("%s %%", rental.endMileage);
                                                                }
                                                            }
                                                        }

                                                        // canLocate is raised only after the whole orders
                                                        // and rentals chain has succeeded.
                                                        final SessionManager data = SessionManager.getInstance(context1);
                                                        final Permissions state = data.configLiveData.getValue();
                                                        if (state != null) {
                                                            state.canLocate = true;
                                                            data.configLiveData.setValue(state);
                                                        }

                                                    }
                                                    @Override
                                                    public void onFailure(Throwable error) {
                                                        error.printStackTrace();
                                                    }
                                                });
                                    }
                                    @Override
                                    public void onFailure(Throwable error) {
                                        error.printStackTrace();
                                    }
                                });
                    }
                }
                @Override
                public void onFailure(Throwable error) {
                    error.printStackTrace();
                }
            });
        }
    }

    /**
     * Shows the spinner before the refresh; refreshData hides it again once the runnable runs.
     */
    private void beginRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        onRefresh2();
    }

    /**
     * Returns Unit, as null, to fit the function types DashboardNotificationObserver expects.
     * Because addTileFragment replaces, a new notification takes over the container.
     */
    private Unit showNotificationTile(Fragment fragment, String tag) {
        addTileFragment(fragment, tag, R.id.notification);
        notificationTile.setVisibility(View.VISIBLE);
        return null;
    }

    private Unit hideNotificationTile() {
        notificationTile.setVisibility(View.GONE);
        return null;
    }

    /**
     * Sends the initial offsets before any scroll has happened, then keeps the tiles in sync on
     * every scroll change, and only then starts the permission request.
     */
    private void onScrollLayoutReady(View view) {
        notifyTilesOfScroll();
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> notifyTilesOfScroll());
        startPermissionCheck();
    }

    // Needed for child fragments to sync scrolling motion
    private void notifyTilesOfScroll() {
        // Each tile receives the current scroll position and the visible height of the scroll
        // view. Tiles that were never added are not found, fail the instanceof test and are
        // skipped. The MySmart, park and fuel tiles are not notified.
        final int scrollY = scrollView.getScrollY();
        final int totalHeight = scrollView.getHeight();
        Fragment fragment;

        fragment = getChildFragmentManager().findFragmentByTag(DropTileFragment.TAG);
        if (fragment instanceof ParallaxListener) {
            ((ParallaxListener)fragment).onParallaxOffset(scrollY, totalHeight);
        }

        fragment = getChildFragmentManager().findFragmentByTag(ShareTileFragment.TAG);
        if (fragment instanceof ParallaxListener) {
            ((ParallaxListener)fragment).onParallaxOffset(scrollY, totalHeight);
        }
        fragment = getChildFragmentManager().findFragmentByTag(TheftTileFragment.TAG);
        if (fragment instanceof ParallaxListener) {
            ((ParallaxListener)fragment).onParallaxOffset(scrollY, totalHeight);
        }
        fragment = getChildFragmentManager().findFragmentByTag(PactrisTileFragment.TAG);
        if (fragment instanceof ParallaxListener) {
            ((ParallaxListener)fragment).onParallaxOffset(scrollY, totalHeight);
        }
        fragment = getChildFragmentManager().findFragmentByTag(ChargeTileFragment.TAG);
        if (fragment instanceof ParallaxListener) {
            ((ParallaxListener)fragment).onParallaxOffset(scrollY, totalHeight);
        }
        fragment = getChildFragmentManager().findFragmentByTag(CommunityTileFragment.TAG);
        if (fragment instanceof ParallaxListener) {
            ((ParallaxListener)fragment).onParallaxOffset(scrollY, totalHeight);
        }
    }

    /**
     * Prepares the framework only when online and not already prepared. Otherwise it does nothing,
     * and a later call can try again.
     */
    public final void startLocationTracking(Context context) {
        if (Utils.isOnline(context) && serviceManager.isNotPrepared()) {
            serviceManager.prepare(context,null);

        }
    }

    /**
     * Refreshes the driver status only when theft recovery, readyToSpot or readyToPark is active
     * and the device is online. A pending resumeSkipped uses up exactly one such refresh instead.
     */
    public final void checkServicesOnResume() {
        final SessionManager data = SessionManager.getInstance(scrollView.getContext());
        if ((data.hasActiveService("theftRecovery") || data.hasActiveService("readyToSpot") || data.hasActiveService("readyToPark")) && Utils.isOnline(getActivity())) {
            if (resumeSkipped ) {
                resumeSkipped = false;
            } else {
            serviceManager.refreshStatus(getActivity());
            }
        }
    }

    /**
     * Besides the status check, resuming restarts the refresh loop right away and reopens the tap
     * gate for the four handlers.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkServicesOnResume();
        onRefresh2();
        actionInProgress = false;
    }

    /**
     * Reloads the customer and tells the host that privacy is now on.
     */
    @Override
    public final void onTheftRecoveryStarted() {
        SessionManager.getInstance(scrollView.getContext()).refreshCustomer();

        if (listener != null) {
            listener.onPrivacyChanged(true);
        }
    }

    /**
     * Reloads the customer and tells the host that privacy is now off.
     */
    @Override
    public final void onDriverStatusRefreshed() {
        SessionManager.getInstance(scrollView.getContext()).refreshCustomer();

        if (listener != null) {
            listener.onPrivacyChanged(false);
        }
    }

    /**
     * Offline errors show the no-connection dialog; otherwise a translated cancel message appears.
     * Either way, the tap gate opens again.
     */
    @Override
    public final void onServiceError() {
        if (Utils.isOnline(getActivity())) {
            MessageDialog.showMessage(getChildFragmentManager(), LanguageUtils.translateResource(getActivity(), R.string.service_prepare_canceled));
        } else {
            FragmentDialogs.showNoConnection(this);
        }
        actionInProgress = false;
    }

    /**
     * Only readyToPark and fuel lead to a restart of their service; any other name is ignored, as
     * is a call while detached.
     */
    @Override
    public final void onServiceCancelled(String serviceName) {
        if (getActivity() != null) {
            if (TextUtils.equals("readyToPark", serviceName)) {
                serviceManager.startParkService(getActivity());
            } else if (TextUtils.equals("fuel", serviceName)) {
                serviceManager.startFuelService(getActivity());
            }
        }
    }

    /**
     * Written by the rentals callback in onViewClicked and read by the later image callbacks,
     * which all show the picture for this order.
     */
    Order selectedOrder;

    @Override
    public final void onViewClicked(final View view) {
        // actionInProgress blocks repeated taps while a service start is pending. Only onResume
        // and onServiceError clear it. The three handlers below use the same gate.
        if (canGoBack() || actionInProgress) {
            return;
        }

        // After the gate, the branches are checked in order: without theftRecovery the services
        // screen opens; with a dashboard balance the active rental picture is shown; offline shows
        // the no-connection dialog; otherwise the theft module is started.
        dismissLoader();

        final Context context = view.getContext();
        if (!SessionManager.getInstance(context).hasActiveService("theftRecovery")) {
            AccountActivity.startAccountScreen(context, AccountScreensActivity.ScreenType.SERVICES);
        } else if(SessionManager.getInstance(context).hasDashboardBalance()) {
            super.setProgressVisible(true);

            // This request passes the class simple name as its request id, not the requestId used
            // by the other fetches.
            RemoteApi.fetchRentals(getContext(), SessionManager.getInstance(getContext()).getCustomerReference(),
                   getClass().getSimpleName(), new Callback2<List<Rental>>() {
        @Override
        public void onSuccess(List<Rental> response) {
            // Reset first so a stale selection from an earlier tap is never shown. The break
            // leaves only the order loop, so a later active rental overwrites the choice. For
            // example, with active rentals matching order 1 and then order 2, order 2 is shown.
            selectedOrder = null;
            for (Rental rental : response) {
                if(rental != null) {
                    for (Order order : SessionManager.getInstance(getContext()).getOrders()) {
                        if (order != null && order.id != null && TextUtils.equals(
                                order.id.toString(), String.valueOf(rental.id))) {
                            if (Rental.RentalStatus.ACTIVE.equals(rental.status)) {
                                order.status = Order.OrderStatus.ACTIVE;
                                order.actualStart = rental.actualStart;
                                order.durationText =
                                        Utils.formatDurationBetween(getContext(),
                                                rental.actualStart, rental.actualEnd);
                                order.startMileageText =
                                        String.format("%s km", rental.startMileage);
                                order.endMileageText =
                                        String.format("%s %%", rental.endMileage);
                                selectedOrder = order;
                                break;
                            }
                        }
                    }
                }
            }
            // Both texts use the joined first and last names. The subtitle also adds actualEnd in
            // day.month.year, hours:minutes form.
            if (selectedOrder != null) {
                String title = String.format(LanguageUtils.translateResource(getContext(),R.string.rented_car_detail_title),
                        Utils.joinNames(selectedOrder.firstName,selectedOrder.lastName));
                String subtitle = String.format(LanguageUtils.translateResource(getContext(),R.string.rented_car_detail_subtitle),
                        Utils.joinNames(selectedOrder.firstName,selectedOrder.lastName),
                        Utils.formatDateWithPattern(selectedOrder.actualEnd,"dd.MM.yyyy, HH:mm"));
                // Pictures are cached in files/images under the order's imageName. A cached file
                // opens the dialog at once; otherwise the picture is downloaded and written there
                // first.
                File dir = new File(getContext().getFilesDir(), "/images/");
                // mkdir creates only this one directory level. If it can neither be found nor
                // created, the spinner is hidden and no dialog is shown.
                if (dir.exists() || dir.mkdir()) {
                    final File file = new File(dir, selectedOrder.imageName);
                    if (file.exists()) {
                        setProgressVisible(false);
                        PictureDialog.showPicture(getChildFragmentManager(), title, subtitle,
                                selectedOrder);
                    } else {
                        // UUID.fromString throws IllegalArgumentException unless imageName is in
                        // UUID form. The dialog is shown even when the download fails, just
                        // without a stored file.
                        RemoteApi.fetchImage(getContext(),
                                UUID.fromString(selectedOrder.imageName), requestId,
                                new Callback2<byte[]>() {
                                    // The bytes are written to the cache file before the dialog
                                    // opens, so the next tap takes the cached-file path.
                                    @Override public void onSuccess(byte[] response) {
                                        setProgressVisible(false);
                                        Utils.writeBytesToFile(response, file.getAbsolutePath());
                                        PictureDialog.showPicture(getChildFragmentManager(),
                                                title, subtitle, selectedOrder);
                                    }
                                    @Override
                                    public void onFailure(Throwable error) {
                                        OwnerHomeFragment.super.setProgressVisible(false);
                                        PictureDialog.showPicture(getChildFragmentManager(),
                                                title, subtitle, selectedOrder);
                                    }
                                });
                    }
                } else {
                    getClass().getName();
                    setProgressVisible(false);
                }
            }else{
                // When no rental is active for a known order, the spinner simply disappears and no
                // dialog opens.
                setProgressVisible(false);
            }
         }
        // On a failed rentals fetch, the error message is shown in a dialog.
        @Override
        public void onFailure(Throwable error) {
                setProgressVisible(false);
                MessageDialog.showMessage(getChildFragmentManager(), error.getMessage());
            }
        });
        } else if (!Utils.isOnline(context)) {
        FragmentDialogs.showNoConnection(this);
        } else {
            // The gate closes before the start attempt, so further taps are ignored until the
            // framework answers or the screen resumes.
            actionInProgress = true;
            final DriverManager manager = serviceManager;
            // If the manager is not PREPARED nothing starts, but actionInProgress stays true until
            // the next resume or service error.
            if (context != null && manager.status == DriverManager.DriverStatusState.PREPARED) {
                manager.framework.startService(DriverManager.getDriverId(context),
                        FrameworkInterface.Modules.theft, RemoteApi.getAccessToken(context), context);
            }
            AnalyticsTracker.logScreen(getContext(), "dahboard.theft.opened");
        }
    }




    /**
     * Park tap. The checks run in order: theft recovery in progress, no readyToPark service, no
     * location permission, offline. Only when all pass does it close the gate and show the service
     * alert dialog for readyToPark instead of starting the service directly.
     */
    @Override
    public final void onViewSelected(View view) {
        if (canGoBack() || actionInProgress) {
            return;
        }

        dismissLoader();
        final Context context = view.getContext();

        if (SessionManager.getInstance(context).isTheftRecoveryStarted()) {
            FragmentDialogs.showTheftRecoveryInProgress(this);
        } else if (!SessionManager.getInstance(context).hasActiveService("readyToPark")) {
            AccountActivity.startAccountScreen(context, AccountScreensActivity.ScreenType.SERVICES);
        } else if (!Utils.hasLocationPermission(view.getContext())) {
            FragmentDialogs.showLocationPermissionRequired(this);
        } else if (!Utils.isOnline(context)) {
            FragmentDialogs.showNoConnection(this);
        } else {
            actionInProgress = true;
            IbmAlertMessageDialog.showServiceAlert(getChildFragmentManager(), "readyToPark");
            AnalyticsTracker.logScreen(getContext(),  "dashboard.park.opened");
        }
    }

    /**
     * Spot tap. It runs the same check sequence for readyToSpot, then starts the spot module
     * directly, but only when the manager is PREPARED. The gate stays closed either way.
     */
    @Override
    public final void onViewHidden(View view) {
        if (canGoBack() || actionInProgress) {
            return;
        }

        dismissLoader();
        final Context context = view.getContext();

        if (SessionManager.getInstance(context).isTheftRecoveryStarted()) {
            FragmentDialogs.showTheftRecoveryInProgress(this);
        } else if (!SessionManager.getInstance(context).hasActiveService("readyToSpot")) {
            AccountActivity.startAccountScreen(context, AccountScreensActivity.ScreenType.SERVICES);
        } else if (!Utils.hasLocationPermission(context)) {
            FragmentDialogs.showLocationPermissionRequired(this);
        } else if (!Utils.isOnline(context)) {
            FragmentDialogs.showNoConnection(this);
        } else {
            actionInProgress = true;
            final DriverManager manager = serviceManager;
            if (context != null && manager.status == DriverManager.DriverStatusState.PREPARED) {
                manager.framework.startService(DriverManager.getDriverId(context),
                        FrameworkInterface.Modules.spot, RemoteApi.getAccessToken(context), context);
            }
        }
    }

    /**
     * Fuel tap. It runs the same check sequence for the fuel service, then closes the gate and
     * shows the service alert dialog for fuel.
     */
    @Override
    public final void onViewShown(View view) {
        if (canGoBack() || actionInProgress) {
            return;
        }

        dismissLoader();
        final Context context = view.getContext();

        if (SessionManager.getInstance(context).isTheftRecoveryStarted()) {
            FragmentDialogs.showTheftRecoveryInProgress(this);
        } else if (!SessionManager.getInstance(context).hasActiveService("fuel")) {
            AccountActivity.startAccountScreen(context, AccountScreensActivity.ScreenType.SERVICES);
        } else if (!Utils.hasLocationPermission(context)) {
            FragmentDialogs.showLocationPermissionRequired(this);
        } else if (!Utils.isOnline(context)) {
            FragmentDialogs.showNoConnection(this);
        } else {
            actionInProgress = true;
            IbmAlertMessageDialog.showServiceAlert(getChildFragmentManager(), "fuel");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1004 with RESULT_OK starts the park service and 1005 starts the fuel
        // service. Either one sets resumeSkipped, so the resume that follows does not also refresh
        // the status.
        if (requestCode == 1004) {
            if (resultCode == Activity.RESULT_OK && getActivity() != null) {
                serviceManager.startParkService(getActivity());
                resumeSkipped = true;
            }
        } else if (requestCode == 1005){
            if(resultCode==Activity.RESULT_OK && getActivity()!=null)
            {
                serviceManager.startFuelService(getActivity());
                resumeSkipped = true;
            }
        }
    }

    /**
     * Passes the loading state to the share tile's immobilizer display, and only when that tile
     * was added.
     */
    @Override
    public final void setLoading(boolean loading) {
        final Fragment fragment = getChildFragmentManager().findFragmentByTag(ShareTileFragment.TAG);
        if (fragment instanceof ShareTileFragment) {
            ((ShareTileFragment)fragment).setImmobilizer(getContext(), loading, true);
        }
    }

    /**
     * True stops the scroll view from taking over touch events, so a tile can handle its own
     * gesture.
     */
    @Override
    public final void setEnabledState(boolean disallowIntercept) {
        scrollView.requestDisallowInterceptTouchEvent(disallowIntercept);
    }


    /**
     * On Android 10 (Q) and newer, background location is a separate permission, so it is
     * requested together with fine location; older versions need only fine location.
     */
    @Override
    public final String[] getPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
        }
                : new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION
        };
    }

    /**
     * The rationale is confirmed at once without showing anything, so the request goes ahead
     * directly.
     */
    @Override
    public final void showRationale(PermissionFragment.RationaleListener listener) {
        listener.onRationaleConfirmed();
    }

    /**
     * Tells the MySmart tile whether fine location is still granted. For example, if background
     * location is denied but fine location is granted, it receives true.
     */
    @Override
    public final void onPermissionsDenied() {
        final Fragment fragment = getChildFragmentManager().findFragmentByTag(MySmartTileFragment.TAG);
        if (fragment instanceof BooleanListener) {
            ((BooleanListener)fragment).onFlagChanged(
                    isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION));
        }
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_owner_home;
    }

    @Override
    public final int getMaxRetries() {
        return 1;
    }

    /**
     * Creates the fragment with an empty arguments bundle; no parameters are passed.
     */
    public static OwnerHomeFragment newInstance() {
        OwnerHomeFragment fragment = new OwnerHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static final String TAG = "OwnerHomeFragment";
}
