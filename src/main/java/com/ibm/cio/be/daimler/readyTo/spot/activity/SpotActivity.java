/*
 * Drives the screen that finds the user's car on a map. It tracks the device location, asks a back
 * end for the car's last position and a route back to it, and shows the car, the distance, the
 * address and the route. Location updates reach notifyLocationChange, which starts the
 * last-position call. That call's callback fills the labels, places the car through the map
 * listener and hands the route points to doRouteDrawSteps once the map reports ready through
 * initCurrentPosition. A shared counter limits retries and token refreshes, and a background task
 * updates the spot timer countdown every second. Without location permission or GPS, a fallback
 * call with fixed coordinates fills only the labels and the car marker, and the route button is
 * disabled.
 */
package com.ibm.cio.be.daimler.readyTo.spot.activity;

import androidx.core.content.ContextCompat;
import android.animation.ObjectAnimator;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.LoaderScreen;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.CurrentLocationChangeListener;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.LocationChangeNotification;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.PermissionsResultListener;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.route.MapPoint;
import com.ibm.cio.be.daimler.readyTo.general.activity.AbstractActivity;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.common.features.CommonNetworkingTasks;
import com.ibm.cio.be.daimler.readyTo.general.fragment.adapters.IntroScreenAdapter;
import com.ibm.cio.be.daimler.readyTo.general.model.CarLastPosition;
import com.ibm.cio.be.daimler.readyTo.general.model.GeoPosCar;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.DriverProfileOnResultCallback;
import com.ibm.cio.be.daimler.readyTo.general.network.model.GeneralGeometry;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.BuildingConfig;
import com.ibm.cio.be.daimler.readyTo.general.utils.LanguageHelper;
import com.ibm.cio.be.daimler.readyTo.general.utils.Logger;
import com.ibm.cio.be.daimler.readyTo.general.utils.MapUtilsAndConfigs;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.spot.activity.moovel.MoovelActivity;
import com.ibm.cio.be.daimler.readyTo.spot.fragments.SpotTimerDialogFragment;
import com.ibm.cio.be.daimler.readyTo.spot.listener.SpotActivityBlinkListener;
import com.ibm.cio.be.daimler.readyTo.spot.listener.SpotActivityMapListener;
import com.ibm.cio.be.daimler.readyTo.spot.listener.TimerActivityNotificationListener;
import com.ibm.cio.be.daimler.readyTo.spot.model.Timer;
import com.ibm.cio.be.daimler.readyTo.spot.model.position.LastPositionResult;
import com.ibm.cio.be.daimler.readyTo.spot.model.position.SpotLastPositionRequest;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class SpotActivity extends AbstractActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, LocationChangeNotification, PermissionsResultListener, DriverProfileOnResultCallback {

    /**
     * Extra key under which moovelClick passes the car's short formatted address to the next
     * screen.
     */
    public static final String SHORT_ADDRESS_KEY = "myPositionShortAdress";
    public static final String FIRST_RUN_SPOT = "firstRunSpot";


    @BindView(R.id.spotMap)
    MapView spotMap;
    @BindView(R.id.blink_btn)
    LinearLayout blink_btn;
    @BindView(R.id.animateMapToCenterBtn)
    LinearLayout animateMapToCenterBtn;
    @BindView(R.id.shareCarLocation)
    ImageButton shareCarLocation;

    @BindView(R.id.scaleView)
    MapScaleView scaleView;

    @BindView(R.id.moovelBtn)
    Button moovelBtn;

    @BindView(R.id.upperIw)
    ImageView upperIw;

    @BindView(R.id.topButtonSpot)
    ImageButton topButtonSpot;


    @BindView(R.id.loaderView)
    LoaderScreen loaderView;

    private Unbinder unbinder;

    /**
     * Built in initListeners. It owns the GoogleMap, the car and position markers and the camera
     * animation to the midpoint.
     */
    private SpotActivityMapListener mapListener;
    /**
     * Created in initListeners and reused by onResume. It reports positions to
     * notifyLocationChange and is stopped in onPause and cleared in onDestroy.
     */
    private CurrentLocationChangeListener currentLocationListener;
    private  SpotActivityBlinkListener blinkListener;

    private Timer timer;

    /**
     * Counts token refresh attempts made for the driver profile failure path.
     * onGetDriverProfileFailure stops retrying once it reaches 5 and then resets it to 0.
     */
    private int driverProfileCounter = 0;

    /**
     * Shared retry budget for both last-position callbacks. It is incremented on each call and
     * each retry, and reset to 0 only on success or on a non-401 driver profile failure.
     */
    private int lastPositionCounter = 0;

    /**
     * Last accepted device location. It is public because the map listener and the route screen
     * read it. startLastPositionCall dereferences it, so it must be set before that call.
     */
    public Location currentPosition;

    private boolean permissionsRequested = false;
    /**
     * Set once the map is ready, by initCurrentPosition. It decides whether a route that arrives
     * from the network is drawn immediately or kept in routePoints until then.
     */
    private boolean mapReady = false;
    /**
     * Gates moovelClick. It becomes true only after a route has been drawn or a distance has been
     * pushed through updateDistanceInButton, and initUIComponents resets it to false.
     */
    private boolean moovelBtnActive;

    private BroadcastReceiver notificationBroadcastReceiver;
    private TimerActivityNotificationListener notificationListener;
    /**
     * True while the camera follows a programmatic move, such as the first positioning or the
     * center button. Once an idle event clears it, the next camera move switches the center icon
     * back to its unselected image.
     */
    boolean movingCamera = true;
    /**
     * Makes the first camera idle event leave movingCamera untouched, so the initial automatic
     * positioning does not count as a user move.
     */
    boolean firstRun = true;
    // total seconds left for alarm (live)
    long seconds = -1;
    /**
     * Tracks whether the bottom card has been slid down, so hideBottomCardView and
     * showBottomCardView each translate it only once per state change.
     */
    private boolean isCardViewHidden = false;

    /**
     * Runs when any camera move begins. It refreshes the scale bar for the current zoom and
     * latitude, and fades the bar in only if it is hidden and the camera target is not at latitude
     * 0.0, the target the map reports before it has been positioned.
     */
    private GoogleMap.OnCameraMoveStartedListener onCameraMoveStartedListener = reason -> {
        if (scaleView != null) {
            scaleView.setExpandRtlEnabled(true);
            CameraPosition cameraPosition = mapListener.getGoogleMap().getCameraPosition();
            scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude);
            if (scaleView.getVisibility() == View.GONE && cameraPosition.target.latitude != 0.0) {
                Animation fadein = AnimationUtils.loadAnimation(this, R.anim.fadein);
                fadein.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        scaleView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                scaleView.startAnimation(fadein);
            }

        }
    };
    /**
     * Runs on every camera frame. It keeps the scale bar in step with the zoom, resets the blink
     * icon to inactive, and marks the center button unselected once movingCamera is false, meaning
     * the user is panning by hand.
     */
    private GoogleMap.OnCameraMoveListener onCameraMoveListener = new GoogleMap.OnCameraMoveListener() {
        @Override
        public void onCameraMove() {
            if (scaleView != null) {

                scaleView.setExpandRtlEnabled(true);
                CameraPosition cameraPosition = mapListener.getGoogleMap().getCameraPosition();
                scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude);
            }
            ((ImageView) findViewById(R.id.downIW)).setImageResource(R.drawable.blink_inactive);
            if (!movingCamera) {
                upperIw.setImageResource(R.drawable.location);
            }
            return;
        }
    };
    /**
     * Main-thread handler that holds at most one pending fade-out of the scale bar.
     */
    Handler scaleHandler = new Handler();
    /**
     * Runs when the camera stops. Clearing the handler first means each idle event restarts the
     * 3000 ms countdown, so the scale bar fades out only after three seconds with no new idle
     * event. The first idle only clears firstRun, and later ones clear movingCamera.
     */
    private GoogleMap.OnCameraIdleListener onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
            scaleHandler.removeCallbacksAndMessages(null);
            if (scaleView != null) {
                // hide the scale a while after the camera stopped moving
                scaleHandler.postDelayed(() ->

                {

                    Animation fadeout = AnimationUtils.loadAnimation(SpotActivity.this, R.anim.fadeout);
                    fadeout.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            scaleView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                    });

                    if (scaleView != null) {
                        scaleView.startAnimation(fadeout);
                    }
                }, 3000l);
            }

            if (!firstRun) {
                movingCamera = false;
            }
            firstRun = false;

            return;
        }
    };
    String carAdressString = "";
    /**
     * Handles the last-position response when a real device location was sent. A 401 triggers a
     * token refresh and resends the call. A success fills the labels, the car marker and the
     * route. Any other failure retries until lastPositionCounter reaches 5.
     */
    private Callback<LastPositionResult> lastLocationCallback = new Callback<LastPositionResult>() {
        @Override
        public void onResponse(Call<LastPositionResult> call, Response<LastPositionResult> response) {
            if (BuildingConfig.isAnyDev() && response.body() != null)
                response.body();
            if (response != null) {
                // handle an UNAUTHORIZED error
                if (response.code() == 401) {
                    // The counter is shared with ordinary retries. After startLastPositionCall has
                    // set it to 1, a run of failures retries at 2, 3, 4 and 5, so at most five
                    // calls go out before the activity gives up.
                    if (lastPositionCounter != 5) {
                        lastPositionCounter++;
                        // On a new token, the stored token is replaced and a clone of the same
                        // request is queued, because a Retrofit Call object can be executed only
                        // once. If the refresh fails, the screen closes.
                        ReadyToTokenRefreshedInterface tokenRefreshedInterface = new ReadyToTokenRefreshedInterface() {
                            @Override
                            public void tokenRefreshed(String newToken) {
                                Commun.setToken(getApplicationContext(), newToken);
                                call.clone().enqueue(lastLocationCallback);
                                // done with authorisation
                            }

                            @Override
                            public void tokenRefreshError() {
                                finish();
                            }
                        };
                        StateMachine.issueTokenError(tokenRefreshedInterface, getApplicationContext());
                    } else {
                        //show general error alert
                        finish();
                    }
                    return;
                }
                // handle success
                if (response.isSuccessful()) {

                    // Hides the loader at once on success. The hideLoader call after the branches
                    // also covers the retry and error paths.
                    hideLoader();
                    // check whether the API returned null protrection conditions
                    String carAdress = "";
                    // Configuration.getLocales() exists only from API level 24, so older devices
                    // use the inline formatting in the else branch. That branch shows meters below
                    // 1000 and otherwise kilometers with one decimal: 850 shows as 850 and 1534 as
                    // 1.5.
                    if ((android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ) {
                        if(response.body().getRouteBackToTheCar() == null){
                            ((TextView) findViewById(R.id.spot_title_textView)).setText("");

                        }else {
                            // Formats the distance for the first configured locale and wraps it in
                            // the distance-back-to-car string.
                            String formattedDistance = AppUtils.roundDistance(SpotActivity.this, response.body().getRouteBackToTheCar().getDistance().getDistance() * 1.0, getResources().getConfiguration().getLocales().get(0));
                            carAdress = getResources().getString(R.string.spot_distance_back_to_car, formattedDistance);
                            ((TextView) findViewById(R.id.spot_title_textView)).setText(carAdress);
                        }
                    }else{
                        ((TextView) findViewById(R.id.spot_title_textView)).setText(String.valueOf((response.body().getRouteBackToTheCar() != null) ? ( (response.body().getRouteBackToTheCar().getDistance().getDistance() < 1000)? String.format(getString(R.string.general_meter_abbreviation), String.valueOf(response.body().getRouteBackToTheCar().getDistance().getDistance())):String.format(getString(R.string.general_kilometer_abbreviation), String.valueOf(String.format("%.1f",response.body().getRouteBackToTheCar().getDistance().getDistance() / 1000f)))):""));

                    }

                    // set the formatted address on label
                    ((TextView) findViewById(R.id.spot_sub_title_textView)).setText((response.body().getAddressInformation() != null) ? response.body().getAddressInformation().getFormattedAddress() : "");

                    // Over 200 ms, fades out the placeholders shown while loading and fades in the
                    // real title and subtitle.
                    ObjectAnimator.ofFloat(findViewById(R.id.title_placeholder_view), "alpha", 0f).setDuration(200).start();
                    ObjectAnimator.ofFloat(findViewById(R.id.subtitle_placeholder_view), "alpha", 0f).setDuration(200).start();
                    ObjectAnimator.ofFloat(findViewById(R.id.spot_sub_title_textView), "alpha", 1f).setDuration(200).start();
                    ObjectAnimator.ofFloat(findViewById(R.id.spot_title_textView), "alpha", 1f).setDuration(200).start();

                    // get data from api answer in order to set last car position, the current address and route back to car
                    lastPositionResult = response.body();
                    // set number of calls to 0 in order to be able to perform other calls
                    setLastPositionCounter();
                    // set car pos
                    if (response.body().getGeo() != null) {
                        // create the position for the Car
                        CarLastPosition carPos = new CarLastPosition(response.body().getVin(), new GeoPosCar(response.body().getGeo().getLat(), response.body().getGeo().getLon()));
                        // set the position of the Car
                        carLastPosition = carPos;
                        // display the car on the map
                        getMapListener().setLastCarPositionOnMap(carPos);
                    }
                    // create route back to car if there are map points available
                    if (response.body().getRouteBackToTheCar() != null && response.body().getRouteBackToTheCar().getMapPoints() != null) {
                        // create temp list for points
                        ArrayList<LatLng> routePoints = new ArrayList<LatLng>();
                        // loop map points and create LatLng objects
                        for (MapPoint mapPoint : response.body().getRouteBackToTheCar().getMapPoints()) {
                            // in case that there is the point we are looking for
                            if (mapPoint.getLatitude() != null && mapPoint.getLongitude() != null) {
                                // add it to the list
                                routePoints.add(new LatLng(mapPoint.getLatitude(), mapPoint.getLongitude()));
                            }
                        }
                        // in case that the map is ready, draw the points on map with animation
                        SpotActivity.this.routePoints = routePoints;
                        // When the map is not ready yet, the points stay in routePoints and
                        // initCurrentPosition draws them later. Otherwise they are drawn now.
                        if (mapReady)
                            doRouteDrawSteps();
                    }
                    // Runs on each successful response, but showToolTip shows the tooltips only on
                    // the first run ever.
                    showToolTip();

                } else {
                    // in case that there are still trials to call the service again
                    if (lastPositionCounter != 5) {
                        // The retry reuses the same request by cloning it, so the position sent is
                        // the one from the original call.
                        lastPositionCounter++;
                        // re-try calling service
                        call.clone().enqueue(lastLocationCallback);
                    } else
                        showNoConnectionError();
                }
                // after the service call has been performed dismiss progress alert dialog
                if (loaderView != null)
                    loaderView.hideLoader();
            }

        }


        @Override
        public void onFailure(Call<LastPositionResult> call, Throwable t) {
            // A non-null call means the request failed or was cancelled, for example by onPause
            // cancelling every pending request. No dialog is shown then, only the loading screen
            // is dismissed.
            if (call != null) {
                if (BuildingConfig.isAnyDev())
                    t.getMessage();
            } else {
                Commun.buildNetworkAlertDialog(SpotActivity.this);
            }
            dismissLoadingScreen();

        }
    };

    /**
     * Callback for startLastPositionCallNoGPS, used when no device location is available. It
     * mirrors lastLocationCallback, but the title shows a fixed label instead of a distance, no
     * route is drawn, and the route button is made inactive.
     */
    private Callback<LastPositionResult> lastLocationCallbackNoGPS = new Callback<LastPositionResult>() {
        @Override
        public void onResponse(Call<LastPositionResult> call, Response<LastPositionResult> response) {
            if (BuildingConfig.isAnyDev() && response.body() != null)
                response.body();
            // in case that the response is not null
            if (response != null) {
                // handle an UNAUTHORIZED error
                if (response.code() == 401) {
                    if (lastPositionCounter != 5) {
                        lastPositionCounter++;
                        ReadyToTokenRefreshedInterface tokenRefreshedInterface = new ReadyToTokenRefreshedInterface() {
                            @Override
                            public void tokenRefreshed(String newToken) {
                                Commun.setToken(getApplicationContext(), newToken);
                                call.clone().enqueue(lastLocationCallback);
                                // done with authorisation
                            }

                            @Override
                            public void tokenRefreshError() {
                                finish();
                            }
                        };
                        StateMachine.issueTokenError(tokenRefreshedInterface, getApplicationContext());
                    } else {
                        //show general error alert
                        finish();
                    }
                    return;
                }
                // handle success
                if (response.isSuccessful()) {
                    // check whether the API returned null protrection conditions
                    String carAdress = "";
                    // On API 24 and later the title shows a fixed label whenever the response has
                    // a route object, and is empty otherwise.
                    if ((android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
                        if (response.body().getRouteBackToTheCar() == null) {
                            ((TextView) findViewById(R.id.spot_title_textView)).setText("");
                        } else {
                            ((TextView) findViewById(R.id.spot_title_textView)).setText(">> " + getString(R.string.spot_my_smart));
                        }
                    } else {
                        ((TextView) findViewById(R.id.spot_title_textView)).setText(String.valueOf((response.body().getRouteBackToTheCar() != null) ? ((response.body().getRouteBackToTheCar().getDistance().getDistance() < 1000) ? String.format(getString(R.string.general_meter_abbreviation), String.valueOf(response.body().getRouteBackToTheCar().getDistance())) : String.format(getString(R.string.general_kilometer_abbreviation), String.valueOf(String.format("%.1f", response.body().getRouteBackToTheCar().getDistance().getDistance() / 1000f)))) : ""));

                    }

                    // set the formatted address on label
                    ((TextView) findViewById(R.id.spot_sub_title_textView)).setText((response.body().getAddressInformation() != null) ? response.body().getAddressInformation().getFormattedAddress() : "");

                    // without GPS there is no route back, so the button is disabled
                    findViewById(R.id.moovelBtn).setClickable(false);
                    // Disables the button in three ways at once: no clicks, no focus, and the
                    // inactive background and text color.
                    findViewById(R.id.moovelBtn).setFocusable(false);
                    findViewById(R.id.moovelBtn).setBackgroundResource(R.drawable.spot_main_btn_inactive);
                    ((Button) findViewById(R.id.moovelBtn)).setTextColor(Color.parseColor("#6e7477"));

                    // The same 200 ms fade swap from placeholders to labels as in the GPS-based
                    // callback.
                    ObjectAnimator.ofFloat(findViewById(R.id.title_placeholder_view), "alpha", 0f).setDuration(200).start();
                    ObjectAnimator.ofFloat(findViewById(R.id.subtitle_placeholder_view), "alpha", 0f).setDuration(200).start();
                    ObjectAnimator.ofFloat(findViewById(R.id.spot_sub_title_textView), "alpha", 1f).setDuration(200).start();
                    ObjectAnimator.ofFloat(findViewById(R.id.spot_title_textView), "alpha", 1f).setDuration(200).start();

                    // get data from api answer in order to set last car position, the current address and route back to car
                    lastPositionResult = response.body();
                    // set number of calls to 0 in order to be able to perform other calls
                    setLastPositionCounter();
                    // set car pos
                    if (response.body().getGeo() != null) {
                        // create the position for the Car
                        CarLastPosition carPos = new CarLastPosition(response.body().getVin(), new GeoPosCar(response.body().getGeo().getLat(), response.body().getGeo().getLon()));
                        // set the position of the Car
                        carLastPosition = carPos;
                        // display the car on the map
                        getMapListener().setLastCarPositionOnMap(carPos);
                    }

                } else {
                    // in case that there are still trials to call the service again
                    if (lastPositionCounter != 5) {
                        lastPositionCounter++;
                        // re-try calling service
                        call.clone().enqueue(lastLocationCallback);
                    } else
                        showNoConnectionError();
                }
                // after the service call has been performed dismiss progress alert dialog
                if (loaderView != null)
                    loaderView.hideLoader();
            }

        }


        @Override
        public void onFailure(Call<LastPositionResult> call, Throwable t) {
            if (call != null) {
                if (BuildingConfig.isAnyDev())
                    t.getMessage();
            } else {
                Commun.buildNetworkAlertDialog(SpotActivity.this);
            }
            dismissLoadingScreen();

        }
    };


    /**
     * Thread pool for the once-per-second countdown task scheduled in onCreate. That task posts
     * its UI changes back with runOnUiThread.
     */
    final ScheduledExecutorService scheduleTaskExecutor = Executors.newScheduledThreadPool(5);
    /**
     * Latest successful last-position response. moovelClick reads its short address through
     * getCarLastPositionResult.
     */
    private LastPositionResult lastPositionResult;

    @Override
    public final void onClick(View v) {
    }

    /**
     * The center-map button behaves exactly like tapping the location icon.
     */
    @OnClick(R.id.animateMapToCenterBtn)
    void mapToCenterClick() {
        onUpperIwClick();
    }

    /**
     * Opens the route screen only with a network connection and an active button. The intent
     * carries the incoming extras plus the car position, the current position and the short
     * address. The short address comes from lastPositionResult, which a successful response has
     * set before moovelBtnActive can become true through doRouteDrawSteps.
     */
    @OnClick(R.id.moovelBtn)
    void moovelClick() {
        //check internet connection
        // in case that the internet connection is missing
        if (!CommonNetworkingTasks.isNetworkAvailable(this)) {
            // open alert
            Commun.buildNetworkAlertDialog(this);
            // exit
            return;
        }
        if (moovelBtnActive) {

            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmSpotBackToMySmartOptions.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
            Intent intent = new Intent(SpotActivity.this, MoovelActivity.class);
            if (getIntent() != null && getIntent().getExtras() != null)
                intent.putExtras(getIntent().getExtras());
            intent.putExtra("carPosition", carLastPosition);
            intent.putExtra("myPosition", currentPosition);
            intent.putExtra(SHORT_ADDRESS_KEY, getCarLastPositionResult().getAddressInformation().getFormattedShortAddress());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Sends the analytics event on every tap, but shares only when a car position has been
     * received.
     */
    @OnClick(R.id.shareCarLocation)
    void chareCarLocation() {
        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmSpotShareCarLocation.name(), null, GeneralAnalyticsManager.Service.AdobeAction);

        if (carLastPosition != null)
            shareCarLocation(carLastPosition);
    }

    /**
     * Marks the location icon selected and sets movingCamera, so the frames of the animation to
     * the car and position midpoint do not reset the icon. The next idle event after that clears
     * movingCamera.
     */
    @OnClick(R.id.upperIw)
    void onUpperIwClick() {

       upperIw.setImageResource(R.drawable.location_selected);
        movingCamera = true;

        mapListener.animateToMidPoint();
    }

    /**
     * Tapping the timer button while a timer is set clears it first, so the picker always starts
     * from an empty timer.
     */
    @OnClick(R.id.topButtonSpot)
    void onTopButtonSpotClick() {

        if (timer.isTimerSet()) {
            clearTimer();
        }
        showfastDateTimePicker();

    }

    /**
     * Blinks the first owned vehicle. An empty string is passed when the profile has no vehicle
     * list.
     */
    @OnClick(R.id.blink_btn)
    void onBlinkClick() {

        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmSpotBlinkCar.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
        blinkListener.blinkMyCar((DataStorage.DRIVER_PROFILE.getOwnedVehicles() != null) ? DataStorage.DRIVER_PROFILE.getOwnedVehicles().get(0) : "");
    }

    /**
     * Asks for confirmation before clearing the timer. Both buttons dismiss the dialog, and only
     * the stop button clears the timer.
     */
    @OnClick(R.id.timerToastClear)
    void onToastClear() {
        Commun.buildAlertDialog(this, R.style.park_AlertDialogCustom, this.getString(R.string.spot_stop_timer_title), this.getString(R.string.spot_stop_timer_body), this.getString(R.string.general_stop), this.getString(R.string.general_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // delete the timer
                    clearTimer();
                    // dismiss alert
                    Commun.dismissCustomAlertFragment(SpotActivity.this);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss alert
                Commun.dismissCustomAlertFragment(SpotActivity.this);
            }
        });
    }

    /**
     * Wraps the base context so resources resolve in the language chosen through LanguageHelper.
     */
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(LanguageHelper.rightLanguageContext(context));
    }

    /**
     * Builds the screen, checks for a driver profile, wires the map and listeners, fades in the
     * card and the side menu, and starts the countdown task.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.daimler_text_dark_grey));

        isCardViewHidden = false;

        // An intent for the about screen can arrive under IMPRINT_INTENT. It is kept both globally
        // and on this activity for the info button.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("IMPRINT_INTENT") instanceof Intent) {
            Intent intent = (Intent) getIntent().getExtras().get("IMPRINT_INTENT");
            DataStorage.setDisclaimerIntent(intent);
            setDisclaimerIntent(intent);
        }

        // The layout is inflated first so ButterKnife binds the annotated fields against this view
        // before it becomes the content view.
        View spotView = getLayoutInflater().inflate(R.layout.spot_main_spot_screen, null, false);
        unbinder = ButterKnife.bind(this, spotView);
        setContentView(spotView);

        // Without a driver profile the screen cannot ask for a position. An alert is shown that
        // closes the activity when confirmed, but setup below still continues.
        if (DataStorage.DRIVER_PROFILE == null) {
//open alert
            Commun.buildAlertDialog(this, R.style.park_AlertDialogCustom, null, getResources().getString(R.string.spot_general_error), getResources().getString(R.string.general_ok), null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // dismiss alert
                    Commun.dismissCustomAlertFragment(SpotActivity.this);
                    //end activity from here
                    finish();
                }
            }, null);
        }
        // handle back navigation
        spotView.findViewById(R.id.backButton).setOnClickListener(v -> {
            onBackPressed();
        });
        // start our about screen onInfo button
        spotView.findViewById(R.id.info_btn).setOnClickListener(v -> {
            startActivity(getDisclaimerIntent());
        });




        Commun.checkStartOnboardings(this, IntroScreenAdapter.AvailableModules.spot, IntroScreenAdapter.StyleToUse.module, null);
                // initialise map
        initGoogleMap(savedInstanceState);
        // Creates the timer, the listeners and the initial UI state. permissionGranted calls it
        // again, which rebuilds all of these.
        onCreateStartPoint();
        // After 600 ms, fades in the bottom card and the side menu that the layout starts
        // transparent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.spotCardLayout).animate().alpha(1).setDuration(300).start();
                findViewById(R.id.side_menu_linear_layou).animate().alpha(1).setDuration(300).start();
            }
        }, 600);
        // Ticks every second. seconds counts down locally and is resynced from the clock only when
        // it reaches 0 or below, while the hour and minute text is always recomputed from the real
        // difference. Any exception is swallowed so a failed tick does not stop later ones.
        scheduleTaskExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {


                try {
                    if (timer != null) {
                        Calendar calendar = timer.getNotificationTime();
                        if (calendar != null) {
                            final Date date = Calendar.getInstance().getTime();
                            // dif is the time left in milliseconds until the timer's notification.
                            // Whole minutes are taken from it with integer division.
                            final long dif = calendar.getTime().getTime() - date.getTime();
                            long t = dif / 60000;
                            // For example, with dif = 3,725,000 ms: t = 62, seconds = 3725, hours
                            // = 1 and minutes = 62 % 60 = 2, so the text reads 1:02.
                            if (seconds <= 0)
                                seconds = dif / 1000;
                            else
                                seconds--;

                            String toSetString = "";
                            String secondsText = String.format("%02d", seconds);
                            String minutes = String.format("%02d", ((t) % 60));
                            // In the last minute the toast switches from hours:minutes to a
                            // seconds-only string.
                            if (seconds <= 60)
                                toSetString = getString(R.string.general_second_abbreviation).replace("%s", secondsText);
                            else {
                                long hours = t / 60;
                                toSetString = hours + ":" + minutes;

                            }

                            String toSet = getApplicationContext().getString(R.string.spot_time_left).replace("%s", toSetString);
                            final String finalToSet = toSet;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Once the notification time has passed, the timer is cleared
                                    // on the UI thread instead of showing a negative value.
                                    if (dif <= 0) {
                                        clearTimer();

                                    } else {
                                        ((TextView) findViewById(R.id.timerToastText)).setText(finalToSet, TextView.BufferType.SPANNABLE);
                                    }

                                }
                            });
                        }
                    }
                } catch (Exception ex) {
                    System.out.println("ERROR - unexpected exception");
                }
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * The order matters: initListeners needs the timer's context already set up, and
     * timerButtonUpdate reads the timer created here.
     */
    private void onCreateStartPoint() {
        timer = new Timer(this);
        initListeners();
        initUIComponents();
        timerButtonUpdate();

    }

    /**
     * After any granted permission the screen rebuilds its timer, listeners and UI so that
     * location requests can start.
     */
    @Override

    public void permissionGranted(int permissionKey) {
        super.permissionGranted(permissionKey);
        onCreateStartPoint();
    }

    /**
     * An empty result array means the request was cancelled, so nothing is done. Codes 1 and 3
     * react only to a grant. Codes 2 and 10 fall back to the fixed-position call on denial, and
     * code 2 also explains the denial with a dialog and a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length == 0)
            return;
        switch (requestCode) {
            case 1:
            case 3:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    permissionGranted(requestCode);
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted(requestCode);
                } else {
                    // Listeners are still built on denial so that the map and the timer work
                    // without location.
                    onCreateStartPoint();
                    Commun.buildAlertDialog(SpotActivity.this, R.style.park_AlertDialogCustom, getString(R.string.general_gps_unauthorized), "",
                            getString(R.string.general_settings), getString(R.string.general_cancel),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // open the location settings of the app
                                    AppUtils.goToAppLocationSettings(getApplicationContext());
                                    // dismiss alert
                                    Commun.dismissCustomAlertFragment(SpotActivity.this);
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // dismiss alert
                                    Commun.dismissCustomAlertFragment(SpotActivity.this);
                                }
                            });
                    AppUtils.longToastMsg(SpotActivity.this, getResources().getString(R.string.general_gps_unauthorized), R.drawable.error_background_red);
                    startLastPositionCallNoGPS();
                }
                break;
            case 10:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    permissionGranted(requestCode);
                else {
                    // The same fallback as code 2, but without the dialog and the toast.
                    onCreateStartPoint();
                    startLastPositionCallNoGPS();
                }
                break;

        }
    }

    @Override
    public void notifyPermissionGranted() {
    }

    @Override
    public void notifyPermissionGranted(int permissionkey) {
    }


    @Override
    public void notifyPermissionDenied(int permissionKey) {
    }

    /**
     * Cancels every pending request on the shared HTTP client, which sends in-flight last-position
     * calls to onFailure. It then pauses the map and stops location updates while the screen is
     * hidden.
     */
    @Override
    public void onPause() {
        // set no pending calls
        if ((NewServiceCallManager.okHttpClient) != null)
            (NewServiceCallManager.okHttpClient).dispatcher().cancelAll();

        // send no reload analytics data
        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmSpotLeft.name(), null, GeneralAnalyticsManager.Service.AdobeAction, getApplicationContext());
        // call the spotMap lifecycle event in order to handle the map and the location
        if (spotMap != null)
            spotMap.onPause();
        // Static, so it holds the state of whichever instance paused or resumed last.
        isVisible = false;
        super.onPause();

        if (currentLocationListener != null) {
            currentLocationListener.stopLocationUpdates();

        }
    }

    @Override
    public void setNavigationBarText(String string) {
        ActionBar actionBar = getSupportActionBar();
        TextView actionbarTitle = (TextView) findViewById(R.id.actionbarTitle);
        if (actionBar != null && actionbarTitle != null)
            actionbarTitle.setText(string);

    }

    public static boolean isVisible = false;

    /**
     * Shows the loader, resumes the map and location requests, and reloads the car position if a
     * location is already known. It also restores the card, registers the timer-expired receiver
     * once, and refreshes the timer button.
     */
    @Override
    public void onResume() {
        showLoader();
        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmSpotStart.name(), null, GeneralAnalyticsManager.Service.AdobeState, getApplicationContext());
        // call the spotMap lifecycle event in order to handle the map and the location
        if (spotMap != null)
            spotMap.onResume();
        // 102: balanced power accuracy
        if (currentLocationListener == null)
            currentLocationListener = new CurrentLocationChangeListener(this, this, 30 * 1000, 15 * 1000, 102, 500);
        // onCreate already builds a listener through initListeners, so the one above is built only
        // when that field is still null.
        currentLocationListener.startLocationRequests(this);
        // Without a known position nothing is requested here, because startLastPositionCall needs
        // currentPosition. The first location update then starts the call.
        if (currentPosition != null)
            moduleStartAction();
        isVisible = true;

        // Brings back the card that the timer picker slid away.
        if (isCardViewHidden) {
            showBottomCardView();
        }

        // The receiver is registered only once per instance. A timer-expired broadcast restarts
        // the whole activity.
        if (notificationBroadcastReceiver == null) {
            notificationBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    refreshActivity();
                }
            };

            try {
                LocalBroadcastManager.getInstance(this).registerReceiver(notificationBroadcastReceiver, new IntentFilter("action_spot_timer_expired"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        timerButtonUpdate();
        super.onResume();
    }

    /**
     * Requests the car position, then updates the user marker and the route on the map.
     * currentPosition must already be set, as every caller ensures.
     */
    private void moduleStartAction() {
        initLastCarPosition();
        if (currentPosition != null) {
            getMapListener().setCurrentPositionOnMap(currentPosition);
            getMapListener().createRoute();

        }
    }


    /**
     * Called once the map is usable. It draws a route that arrived before the map did.
     */
    public void initCurrentPosition() {
        // the map is ready, so a pending route can be drawn

        mapReady = true;
        if (routePoints != null) {
            doRouteDrawSteps();
        }
    }

    /**
     * Draws the pending route, enables the route button, zooms to the midpoint and stops the
     * preloader. routePoints is then cleared so that a later map-ready or response callback does
     * not draw the same route twice.
     */
    private void doRouteDrawSteps() {
        // draw route
        drawRoute(routePoints);
        moovelBtnActive = true;
        // zoom on current and destination position
        mapListener.animateToMidPoint();
        AppUtils.stopAnimation(R.id.gradientPreloaderView, SpotActivity.this, null);
        routePoints = null;
    }

    /**
     * The location icon starts selected and the route button starts inactive until a route exists.
     */
    private void initUIComponents() {

        upperIw.setImageResource(R.drawable.location_selected);
        moovelBtnActive = false;


    }

    public void showLoader() {
        if (loaderView != null)
            loaderView.showLoader();
    }

    public void hideLoader() {
        if (loaderView != null)
            loaderView.hideLoader();
    }

    /**
     * Puts a custom action bar with a back title and info layout, shows the loader, removes the
     * toolbar insets and padding, and wires the profile button and, when present, the info button.
     */
    private void setUpNavigationBar() {
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayShowCustomEnabled(true);
            mActionBar.setDisplayShowTitleEnabled(false);
            mActionBar.setCustomView(R.layout.action_bar_back_title_info);
            mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.daimler_text_dark_grey, null)));
            if (loaderView != null) {
                loaderView.showLoader();

            }

            Toolbar parent = (Toolbar) mActionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
            parent.setPadding(0, 0, 0, 0);

            findViewById(R.id.actionBarProfileBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(getProfileIntent());
                }
            });
            if (findViewById(R.id.actionBarInfoBtn) != null)
                findViewById(R.id.actionBarInfoBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(getDisclaimerIntent());
                    }
                });

        }
    }

    /**
     * Shows a popup of timer actions anchored to the timer button. onMenuItemClick handles the
     * chosen item.
     */
    private void triggerHiddenTimerButtons() {
        PopupMenu popupMenu = new PopupMenu(this, topButtonSpot);
        popupMenu.getMenuInflater().inflate(R.menu.spot_timer_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
        // The menu icons are forced on by reflection through the field named "mPopup". Any failure is
        // ignored, and the menu then shows without icons.
        try {
            // force the popup helper, looked up by its field name, to show the menu icons
            Field mFieldPopup = PopupMenu.class.getDeclaredField("mPopup");
            mFieldPopup.setAccessible(true);
            Object mPopup = mFieldPopup.get(popupMenu);
            mPopup.getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(mPopup, Boolean.TRUE);
        } catch (Exception e) {
        }
        popupMenu.show();
    }

    /**
     * Slides the card down by a converted 170 dp offset. The flag keeps repeated calls from
     * sliding it further.
     */
    public void hideBottomCardView() {
        if (!isCardViewHidden) {
            isCardViewHidden = true;
            findViewById(R.id.spotCardLayout).animate().setDuration(200).translationYBy(Commun.getPixelsFromDps(this,
                    Commun.getPixelsFromDps(getApplicationContext(), 170))).start();
        }
    }

    /**
     * Reverses hideBottomCardView with the same offset negated. It does nothing when the card is
     * already visible.
     */
    public void showBottomCardView() {
        if (isCardViewHidden) {
            isCardViewHidden = false;
            findViewById(R.id.spotCardLayout).animate().setDuration(200).translationYBy(Commun.getPixelsFromDps(this,
                    Commun.getPixelsFromDps(getApplicationContext(), -170))).start();
        }
    }

    /**
     * Opens the timer picker at most once, because the fragment tag is checked first. If
     * notifications are disabled, the user is sent toward the settings and no picker is added.
     * Otherwise the card is hidden and the fragment is added with a commit that tolerates saved
     * state.
     */
    private void showfastDateTimePicker() {
        if (getSupportFragmentManager().findFragmentByTag("spot_timer_dialog") != null)
            return;
        (((FrameLayout) findViewById(R.id.timePickerContainer))).setVisibility(View.VISIBLE);
        SpotTimerDialogFragment spotTimerDialogFragment = SpotTimerDialogFragment.newInstance();
        spotTimerDialogFragment.setSpotActivity(SpotActivity.this);
        if ((!NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled())) {
            Commun.buildAlertDialog(this, R.style.park_AlertDialogCustom, getString(R.string.spot_timer_notification_title), getString(R.string.spot_timer_notification_message), getString(R.string.general_settings), getString((R.string.general_cancel)), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // open the notification settings of the app
                    AppUtils.goToAppNotificationSettings(getApplicationContext());
                    // dismiss alert
                    Commun.dismissCustomAlertFragment(SpotActivity.this);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss alert
                    Commun.dismissCustomAlertFragment(SpotActivity.this);
                }
            });
            return;
        }
        hideBottomCardView();
        getSupportFragmentManager().beginTransaction().add(R.id.timePickerContainer, spotTimerDialogFragment, "spot_timer_dialog").commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().show(spotTimerDialogFragment);
    }

    /**
     * The change item opens the timer screen. The delete item clears the timer, cancels its
     * notification and re-enables the timer button. Unknown items return false so the platform can
     * handle them.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.hiddenMenuChange:
                startActivity(TimerActivity.class);
                return true;
            case R.id.hiddenMenuDelete:
                timer.clearTimer();
                notificationListener.cancelNotification();
                topButtonSpot.setEnabled(true);
                return true;

        }
        return false;
    }

    /**
     * Creates the map, location, blink and notification helpers. The map listener gets the three
     * camera listeners above and receives the map asynchronously.
     */
    private void initListeners() {
        mapListener = new SpotActivityMapListener(this, onCameraMoveListener, onCameraIdleListener, onCameraMoveStartedListener);
        // add listener to the map in order to get event lifecylcle listener
        if (spotMap != null)
            spotMap.getMapAsync(mapListener);

        // 102: balanced power accuracy
        currentLocationListener = new CurrentLocationChangeListener(this, this, 30 * 1000, 30 * 1000, 102, 500);
        // Location permission results are routed back to this activity through
        // PermissionsResultListener.
        currentLocationListener.setLocationPermissionListener(this);
        blinkListener = new SpotActivityBlinkListener(this);
        notificationListener = new TimerActivityNotificationListener(getBaseContext());
    }

    /**
     * Must run in onCreate, before any other lifecycle call is forwarded to the MapView.
     */
    public void initGoogleMap(Bundle savedInstanceState) {
        // call the map lifecycle handler in order to initialise the map
        spotMap.onCreate(savedInstanceState);
    }

    /**
     * Also the retry step of onGetDriverProfileFailure, so each call here counts toward its limit
     * of 5.
     */
    public void initLastCarPosition() {

        driverProfileCounter++;
        startLastPositionCall();

    }

    public LastPositionResult getCarLastPositionResult() {
        return lastPositionResult;
    }

    /**
     * Set from each successful response. Sharing and the route screen read it.
     */
    public CarLastPosition carLastPosition;
    /**
     * Route waiting to be drawn. It is set by the GPS-based callback and cleared by
     * doRouteDrawSteps.
     */
    private ArrayList<LatLng> routePoints;


    /**
     * Draws the route as one polyline in the configured width and color. An empty list draws
     * nothing.
     */
    private void drawRoute(List<LatLng> route_points) {
        // get the size of the list
        int pointsListSize = route_points.size();

        if (route_points.size() > 0) {
            // get array and draw the polyline
            MapUtilsAndConfigs.drawPolyline(mapListener.getGoogleMap(), route_points.toArray(new LatLng[pointsListSize]), MapUtilsAndConfigs.DEFAULT_PolyWidth, getResources().getColor(R.color.daimler_dark_blue, null), null);
            List<LatLng> forAutoZoom = new ArrayList<>();

            forAutoZoom.add(route_points.get(0));
            forAutoZoom.add(route_points.get(pointsListSize - 1));

        }
    }

    @Override
    public void onGetDriverProfile(DriverProfile driverProfile) {

    }

    @Override
    public void onGetDriverProfileFailure(String failureString) {
        if (failureString != null) {
            // A 401 leads to a token refresh and then a new position request, up to 5 attempts.
            // Any other failure text resets the position retry budget and shows the no-location
            // toast. A null text is treated as no connection.
            if (failureString.equalsIgnoreCase("401")) {
                // check the number of API calls
                if (driverProfileCounter != 5) {
                    // try to get another token (in method)
                    ReadyToTokenRefreshedInterface tokenRefreshedInterface = new ReadyToTokenRefreshedInterface() {
                        @Override
                        public void tokenRefreshed(String newToken) {
                            Commun.setToken(getApplicationContext(), newToken);
                            initLastCarPosition();
                        }

                        @Override
                        public void tokenRefreshError() {
                            driverProfileCounter = 0;
                            Logger.error(failureString);
                        }
                    };
                    StateMachine.issueTokenError(tokenRefreshedInterface, getApplicationContext());
                } else {
                    // show a general error
                    driverProfileCounter = 0;
                    showNoConnectionError();
                }

                return;
            } else {

                lastPositionCounter = 0;
                showNoConnectionError();
            }
        } else {//no failure string means no internet connection
            Commun.buildNetworkAlertDialog(this);
        }

    }

    /**
     * Does nothing without a driver profile. It sends the current coordinates and the first owned
     * vehicle, or an empty string, with a 30 s timeout. The call is cloned before it is queued, so
     * retries can clone the original again.
     */
    private void startLastPositionCall() {
        if (DataStorage.DRIVER_PROFILE != null) {
            lastPositionCounter++;
            Call<LastPositionResult> call = NewServiceCallManager.getInstance(30000, this).create(ApiCallInterface.class).lastpositionspotv2(new SpotLastPositionRequest(new GeneralGeometry(currentPosition.getLatitude(), currentPosition.getLongitude()), (DataStorage.DRIVER_PROFILE.getOwnedVehicles() != null) ? DataStorage.DRIVER_PROFILE.getOwnedVehicles().get(0) : ""));
            StateMachine.current_spot_function = StateMachine.SpotFunctions.lastPosition;
            call.clone().enqueue(lastLocationCallback);
        }
    }

    /**
     * Fallback request with fixed coordinates instead of a device position. It uses the same
     * counter and service as startLastPositionCall, but with the no-GPS callback.
     */
    private void startLastPositionCallNoGPS() {
        lastPositionCounter++;
        Call<LastPositionResult> call = NewServiceCallManager.getInstance(30000, this).create(ApiCallInterface.class).lastpositionspotv2(new SpotLastPositionRequest(new GeneralGeometry(48.700, 9.100), (DataStorage.DRIVER_PROFILE.getOwnedVehicles() != null) ? DataStorage.DRIVER_PROFILE.getOwnedVehicles().get(0) : ""));
        StateMachine.current_spot_function = StateMachine.SpotFunctions.lastPosition;
        call.clone().enqueue(lastLocationCallbackNoGPS);
    }

    public SpotActivityMapListener getMapListener() {
        return mapListener;
    }

    /**
     * Shown as a red toast when the car position could not be loaded after the retries.
     */
    public void showNoConnectionError() {
        AppUtils.toastMsg(this, getApplicationContext().getString(R.string.general_no_car_location), R.drawable.error_background_red, getResources().getColor(R.color.daimler_bg1, null));
    }

    /**
     * Shows a blocking alert whose only button closes the activity.
     */
    public void showError() {
        Commun.buildAlertDialog(this, R.style.park_AlertDialogCustom, null, getResources().getString(R.string.spot_general_error), getResources().getString(R.string.general_ok), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // dismiss alert
                Commun.dismissCustomAlertFragment(SpotActivity.this);
                //end activity from here
                finish();
            }
        }, null);
    }

    /**
     * Code 9 handles the result of the location settings prompt: on OK, location requests restart,
     * and on cancel, the fixed-position fallback runs. Code 10 checks whether the GPS provider was
     * switched on and falls back with a toast if it was not.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 9:
                if (resultCode == RESULT_OK) {

                    if (currentLocationListener != null) {
                        currentLocationListener.startLocationRequests(this);
                    } else {
                        // Without a location listener the activity is simply restarted.
                        refreshActivity();
                    }
                } else if (resultCode == RESULT_CANCELED) {

                    startLastPositionCallNoGPS();

                    AppUtils.longToastMsg(SpotActivity.this, getResources().getString(R.string.general_gps_unauthorized), R.drawable.error_background_red);
                }
                break;
            case 10:
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // getting GPS status
                boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (isGPSEnabled)
                    Log.i("About GPS", "GPS is Enabled in your devide");
                else {
                    startLastPositionCallNoGPS();
                    AppUtils.longToastMsg(SpotActivity.this, getResources().getString(R.string.general_gps_disabled), R.drawable.error_background_red);
                }
                break;
        }
    }

    /**
     * Restarts this activity with the same intent. Both transitions are disabled so the restart
     * shows no animation.
     */
    public void refreshActivity() {
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    /**
     * Marks the route button active so moovelClick proceeds.
     */
    public void updateDistanceInButton(String distanceString) {

        String moovelBtnDistanceText = getResources().getString(R.string.spot_get_back_button) + " | " + distanceString;
        moovelBtnActive = true;
    }


    // the code and logic for sharing the car position
    public void shareCarLocation(CarLastPosition carLastPosition) {
        // check if there is a valid car location
        if (carLastPosition.getGeoPosCar() != null && carLastPosition.getGeoPosCar().getLongitude() != null && carLastPosition.getGeoPosCar().getLatitude() != null) {
            // create the share intent
            Intent shareIntent = new Intent();
            // Shares a plain-text map link built from the car's latitude and longitude. The
            // chooser lets the user pick the target app. Nothing happens if either coordinate is
            // missing.
            shareIntent.setAction(Intent.ACTION_SEND);
            // create string with the adress
            String carWazeAdress = "http://maps.google.com/maps?q=loc:" + carLastPosition.getGeoPosCar().getLatitude() + "," + carLastPosition.getGeoPosCar().getLongitude();
            // put within share intent
            shareIntent.putExtra(Intent.EXTRA_TEXT, carWazeAdress);

            shareIntent.setType("text/plain");
            // start activity
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.spot_android_choose_app)));
        }
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    /**
     * Releases the location listener, destroys the map, and unbinds the ButterKnife views before
     * the superclass runs.
     */
    @Override
    public void onDestroy() {
        //destroy listener for current location
        if (currentLocationListener != null)
            currentLocationListener.clearCurrentLocation();
        //destroy map

        if (spotMap != null)
            spotMap.onDestroy();
        //unbind butterknife
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Shows the countdown toast and the selected timer icon while a notification time is set, and
     * the plain icon otherwise. It does nothing before onCreateStartPoint has created the timer.
     */
    public void timerButtonUpdate() {
        if (timer != null) {
            if (timer.getNotificationTime() != null) {
                (findViewById(R.id.timerToastLayout)).setVisibility(View.VISIBLE);
                findViewById(R.id.topButtonSpot).setBackgroundResource(R.drawable.spot_timer_button_shape_selected);
                ((ImageView) findViewById(R.id.topButtonSpot)).setImageResource(R.drawable.spot_time_white);

            } else {
                (findViewById(R.id.timerToastLayout)).setVisibility(View.GONE);
                findViewById(R.id.topButtonSpot).setBackgroundResource(R.drawable.spot_timer_button_shape);
                ((ImageView) findViewById(R.id.topButtonSpot)).setImageResource(R.drawable.spot_timer);
            }
        }
    }

    /**
     * Resets the timer UI, cancels the scheduled broadcast, and clears the stored timer.
     */
    private void clearTimer() {

        (findViewById(R.id.timerToastLayout)).setVisibility(View.GONE);
        findViewById(R.id.topButtonSpot).setBackgroundResource(R.drawable.spot_timer_button_shape);
        ((ImageView) findViewById(R.id.topButtonSpot)).setImageResource(R.drawable.spot_timer);
        if (DataStorage.SPOT_PENDING_INTENT != null) {
            // Rebuilds the broadcast PendingIntent from the stored intent with request code 0.
            // When it matches the one that was scheduled, cancel() removes that scheduled alarm
            // broadcast.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, DataStorage.SPOT_PENDING_INTENT, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            pendingIntent.cancel();

        }
        // Setting seconds back to -1 makes the next countdown tick resync from the clock instead
        // of decrementing a stale value.
        seconds = -1;
        timer.clearTimer();

    }


    /**
     * Uses a boolean in shared preferences that defaults to true. The tooltips show only on the
     * first successful load, and the flag is written false before they appear, so they do not
     * repeat.
     */
    private void showToolTip() {

        SharedPreferences preferences = getSharedPreferences("com.ibm.cio.be.daimler.readyTo.park", 0);

        boolean isFirstRun = preferences.getBoolean("sPotFirstRun-mainTooltip", true);

        if (isFirstRun) {
            // fist run, show the tool tip and save it in the preferences
            preferences.edit().putBoolean("sPotFirstRun-mainTooltip", false).apply();
            // find different views that will be shown once tool tip has been clicked
            AppUtils.showAndHideTooltip(findViewById(R.id.spot_time_toast_layout));
            // Shows the blink tooltip together with the time toast layout, after the time tooltip.
            AppUtils.showAndHideTooltip(findViewById(R.id.spot_blink_toast_layout), findViewById(R.id.spot_time_toast_layout));
        }
    }

    /**
     * Called on success so that the next request starts with a full retry budget.
     */
    public void setLastPositionCounter() {
        lastPositionCounter = 0;
    }

    /**
     * Only the first fix, or a move of more than 10 m from the last accepted one, counts as a new
     * position. Smaller jitter does not trigger another server call.
     */
    @Override
    public void notifyLocationChange(Location location) {

        if (location != null && (currentPosition == null || location.distanceTo(currentPosition) > 10)) {
            currentPosition = location;
            moduleStartAction();
        }

    }
}
