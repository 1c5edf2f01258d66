/*
 * Tracks the device location while a car is connected and posts a notification after a sustained
 * stretch of slow driving in a trip that has lasted over 30 s and once exceeded
 * MIN_SPEED_TO_HIT_ONE_TIME, with at most two per cycle. onCreate starts the foreground
 * notification and trip clock, and onBind builds the location request and callback. A client must
 * then call startTracking through the binder, which connects to the car and starts initialChecks.
 * initialChecks waits for the car, handles first use and the permission, then starts updates, and
 * carConnected later pauses and resumes them.
 */
package com.ibm.cio.be.daimler.readyTo.auto.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.apps.auto.sdk.car.Car;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.auto.CarConnectionDetector;
import com.ibm.cio.be.daimler.readyTo.auto.activitys.ParkAndFuelMapActivity;
import com.ibm.cio.be.daimler.readyTo.general.utils.LanguageHelper;
import com.ibm.cio.be.daimler.readyTo.general.utils.ReadyToLogger;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;
import com.microsoft.appcenter.utils.HandlerUtils;

import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BackgroundLocationService extends Service implements CarConnectionDetector.ConnectionListener {

    private final String TAG = "BackgroundLocationService";
    private static Car mCar;
    private FusedLocationProviderClient mFusedLocationClient;

    private final int LOCATION_INTERVAL = 1000;
    private final int LOCATION_DISTANCE = 2;
    /**
     * The permission notice is sent only while this is zero, so it goes out once per service
     * instance.
     */
    private int numOfNotSent = 0;
    /**
     * Set by checkFirstTime, so the stored first-run flag is read at most once per service
     * instance.
     */
    private boolean firstRunChecked = false;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    /**
     * Becomes true after the first pass that had the location permission; until then carConnected
     * ignores connection changes.
     */
    private boolean locationRequestStarted = false;
    private CarConnectionDetector carConnectionDetector;

    private final LocationServiceBinder binder = new LocationServiceBinder();
    /**
     * Set in onDestroy; the next pending initialChecks run sees it and stops rescheduling itself.
     */
    private boolean destroyed = false;
    final ScheduledExecutorService scheduleTaskExecutor = Executors.newScheduledThreadPool(5);

    // location condition
    private Long startTime = 0L;
    /**
     * Epoch ms at which the current slow-driving stretch began, or 0 when no stretch is being
     * timed.
     */
    private Long under10DrivingTime = 0L;
    /**
     * Set once any fix in the trip exceeds MIN_SPEED_TO_HIT_ONE_TIME; no notification is sent
     * without it.
     */
    private boolean oneTimeOver50 = false;
    /**
     * Notifications sent in the current cycle; once it reaches 2, the next fix resets the whole
     * trip.
     */
    private int notificationsSent = 0;
    private long lastNotificationTime = 0L;
    /**
     * Time of the latest fix with non-zero speed, or 0; used to detect a standstill lasting
     * STOP_TIME.
     */
    private long lastLocationUpdateTime = 0L;

    /**
     * Times are in milliseconds and speeds in metres per second, the unit of Location.getSpeed;
     * for example SEARCHING_FOR_PARKING_SPEED is 8.333333 × 3.6 = 30 km/h and AS_STOPPED_SPEED is
     * 3 km/h.
     */
    private long STOP_TIME = 4000L;
    private double AS_STOPPED_SPEED = 0.833333333;
    private float MIN_SPEED_TO_HIT_ONE_TIME = 9.722222f;
    private float SEARCHING_FOR_PARKING_SPEED = 8.333333f;
    private float FIRST_CYCLE_MIN_DRIVE_TIME = 30000; // 30 sec
    private long SECOND_CYCLE_MIN_DRIVE_TIME = 10000; // 10 sec
    private long SECOND_NOTIFICATION_AFTER = 15000; // 15 sec

    private long delayTime;



    // log
    private String fileName = "log.txt";
    /**
     * Written only by the startConnectionTracking poll, so it asks for the login screen once per
     * stretch without a driver profile.
     */
    private boolean isLoginScreenShown = false;


    /**
     * Runs as a self-repeating chain of Handler posts on the calling thread's looper, so the first
     * call must come from a thread with a Looper. Each pass stops after destruction and retries
     * every second until the car is connected. Otherwise it posts itself again for 10 s later, so
     * the chain keeps running for the life of the service.
     */
    private void initialChecks(Context context){
        if (destroyed) {
            return;
        }
        // check if car is connected
        if (carConnectionDetector == null || !CarConnectionDetector.isCarConnected()){
            new Handler().postDelayed(()->{
                initialChecks(context);
            }, 1000);
            return;
        }

        // check first time
        boolean firstRun = false;
        if(!firstRunChecked) {
            firstRun = checkFirstTime(context);
        }

        // This post comes before the first-run return below, so even on a first run the chain
        // continues and location requests start on the pass 10 s later.
        new Handler().postDelayed(()->{
            initialChecks(context);
        }, 10000);
        if(firstRun){

            return; // stop the initial checks
        }


        // With permission, updates are requested again on every 10 s pass while the car stays
        // connected; this relies on onBind having built mLocationRequest and mLocationCallback.
        if (getApplicationContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationRequests();
            locationRequestStarted = true;
        }else {
            // check permissions
            if (numOfNotSent <= 0) {

                // The permission notification appears 10 s later, while numOfNotSent is
                // incremented right away so later passes skip this block.
                new Handler().postDelayed(()->{
                    // send notification
                    Intent myIntent = new Intent(getApplicationContext(), ParkAndFuelAutoService.class);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    NotificationService.sendNotification(getApplicationContext(), myIntent, getApplicationContext().getString(R.string.auto_notification_permissions_title), getApplicationContext().getString(R.string.auto_notification_permissions_message), 445, getApplicationContext().getString(R.string.auto_notificationChannel_general_name), getApplicationContext().getString(R.string.auto_notificationChannel_general_name), getApplicationContext().getString(R.string.auto_notificationChannel_general_description), true );
                }, 10000);

                // The re-run posted below is in addition to the one already pending from above, so
                // two passes follow 10 s later.
                numOfNotSent++;
                // repass this method after testing permissions
                new Handler().postDelayed(()->{
                    initialChecks(context);
                }, 10000);
            }
        }
    }

    /**
     * Reads FirstRunAuto from the app's shared preferences, defaulting to true when it was never
     * written. On a first run it posts the first-use notification 10 s later, stores false with
     * apply so later starts return false, and returns true. Otherwise it returns false.
     */
    private boolean checkFirstTime(Context context){
        firstRunChecked = true;
        SharedPreferences settings = getApplicationContext().getSharedPreferences("com.ibm.cio.be.daimler.readyTo.auto", 0);
        boolean firstRun = settings.getBoolean("FirstRunAuto", true);
        if (firstRun) {
            // send first time notification
            new Handler().postDelayed(()->{
                Intent myIntent = new Intent(getApplicationContext(), ParkAndFuelAutoService.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                NotificationService.sendNotification(getApplicationContext(), myIntent, getApplicationContext().getString(R.string.auto_notification_firstuse_title), getApplicationContext().getString(R.string.auto_notification_firstuse_message), 444, getApplicationContext().getString(R.string.auto_notificationChannel_general_name), getApplicationContext().getString(R.string.auto_notificationChannel_general_name), getApplicationContext().getString(R.string.auto_notificationChannel_general_description), true );
            }, 10000);

            settings.edit().putBoolean("FirstRunAuto", false).apply();
            return true;
        }else return false;
    }


    /**
     * Only builds the client, request and callback; no updates arrive until startLocationRequests
     * registers them. The request asks for fixes every 500 ms and after 0.5 m of movement.
     */
    private void StartFusedLocation(){
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());

        // create location request obj
        mLocationRequest = new LocationRequest()
                .setInterval(500L)
                .setFastestInterval(500L)
                .setPriority(102)
                .setSmallestDisplacement(0.5f);

        // Each fix advances one state machine over the trip fields: a trip clock, a standstill
        // detector, a one-time high-speed flag and a slow-driving timer that gates the
        // notification.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // While DataStorage.activityRunning is true each fix only clears the trip, so
                // driving in that time never counts toward a notification.
                if(DataStorage.activityRunning){
                    // reset vars to make the next trip empty
                    startTime = 0L;
                    under10DrivingTime = 0L;
                    oneTimeOver50 = false;
                    notificationsSent = 0;
                    lastNotificationTime = 0L;
                    lastLocationUpdateTime = 0L;
                    return;
                }

                // setup the condition checks here
                if(locationResult != null && locationResult.getLastLocation() != null) {
                    Location location = locationResult.getLastLocation();
                    if(location != null) {

                        // write to log file
                        if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                            // write to file
                            ReadyToLogger.writeToFile("Location received " + "\n" +
                                    "speed: " + locationResult.getLastLocation().getSpeed() + "\n" +
                                    "lastLocationUpdateTime: " + lastLocationUpdateTime + "\n" +
                                    "Cuttent Time: " + Calendar.getInstance().getTimeInMillis() + "\n", fileName);
                        }

                        // set the start time of the trip, when the driver starts to drive, if the startTime not set. !startTime
                        if(startTime == 0 && locationResult.getLastLocation().getSpeed() > 1.38888889){
                            // onCreate also seeds startTime, so the first trip is timed from
                            // service creation; after a full reset the clock waits for a fix above
                            // 1.38888889 m/s.
                            startTime = Calendar.getInstance().getTimeInMillis();
                        }


                        // check, if driver is stopped for STOP_TIME and clear parameter, for a new search of parking lot
                        if(lastLocationUpdateTime != 0 && (Calendar.getInstance().getTimeInMillis()-lastLocationUpdateTime)>= STOP_TIME){ // defined Stop Time after stopping
                            // reset vars, to make the next trip empty
                            under10DrivingTime = Calendar.getInstance().getTimeInMillis();
                            notificationsSent = 0;
                            lastNotificationTime = 0L;
                            lastLocationUpdateTime = 0L;
                            return;
                        }

                        // if the driver is not stopped, clear the last update time
                        if(location.getSpeed()>AS_STOPPED_SPEED){
                            lastLocationUpdateTime = 0L;
                        }

                        // if driver drives, set last running time, if stops not
                        if (location.getSpeed() != 0) {
                            // Together with the previous check, any non-zero speed leaves
                            // lastLocationUpdateTime at the current time and a zero speed leaves
                            // it unchanged.
                            lastLocationUpdateTime = Calendar.getInstance().getTimeInMillis();
                        }

                        // check if driver was faster than MIN_SPEED_TO_HIT_ONE_TIME (35km/h)
                        if(location.getSpeed() > MIN_SPEED_TO_HIT_ONE_TIME)  {
                            oneTimeOver50 = true;
                        }

                        // write to log file
                        if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                            // write to file
                            ReadyToLogger.writeToFile("Pre cycles: ++++++++++++++++++++++++++++++++++++++++ " + "\n" +
                                    "oneTimeOver50: " + oneTimeOver50 + "\n" +
                                    "Current time: " + Calendar.getInstance().getTimeInMillis() + "\n" +
                                    "startTime: " + startTime + "\n" +
                                    "under10DrivingTime: " + under10DrivingTime + "\n" +
                                    "lastNotificationTime: " + lastNotificationTime + "\n" +
                                    "lastLocationUpdateTime: " + lastLocationUpdateTime + "\n" +
                                    "notificationsSent: " + notificationsSent + "\n", fileName);
                        }

                        // first cycle of notifications
                        if (notificationsSent < 2){ // only show two notifications per trip and reset after 2 notifications send down the bottom

                            // Worked case: the trip started at t=0 and once passed 9.72 m/s. At
                            // t=40 s a 7 m/s fix starts the timer; at t=50 s it has run 10 s with
                            // no earlier notification, so one is sent. The next slow fix restarts
                            // the timer at 51 s, and at 61 s only 11 s have passed since the
                            // notification, so the second waits until t=65 s.
                            if (oneTimeOver50 && (Calendar.getInstance().getTimeInMillis() - startTime) > FIRST_CYCLE_MIN_DRIVE_TIME) { // min driving time with one time over MIN_SPEED_TO_HIT_ONE_TIME
                                // check if speed under 30km/h and not as stopped
                                if (location.getSpeed() <= SEARCHING_FOR_PARKING_SPEED && location.getSpeed()> AS_STOPPED_SPEED) {

                                    // should send notification?
                                    if(under10DrivingTime == 0){ // timer is not running
                                        // start time running
                                        under10DrivingTime = Calendar.getInstance().getTimeInMillis();
                                    }else {

                                        // check if the timer is over and enough time passed since the last notification
                                        if ((Calendar.getInstance().getTimeInMillis()-under10DrivingTime)>=SECOND_CYCLE_MIN_DRIVE_TIME && (lastNotificationTime == 0L || (Calendar.getInstance().getTimeInMillis()-lastNotificationTime)>=SECOND_NOTIFICATION_AFTER)) {
                                            // send notification
                                            Intent myIntent = new Intent(getApplicationContext(), ParkAndFuelAutoService.class);
                                            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // The triggering fix is stored in the shared static
                                            // DataStorage.notificationLocation before the
                                            // notification is posted.
                                            DataStorage.notificationLocation = location;
                                            NotificationService.sendNotification(getApplicationContext(), myIntent,  getString(R.string.auto_notification_title), getString(R.string.auto_notification_message), 555, getApplicationContext().getString(R.string.auto_notificationChannel_general_name), getApplicationContext().getString(R.string.auto_notificationChannel_general_name), getApplicationContext().getString(R.string.auto_notificationChannel_general_description), false );

                                             lastNotificationTime = Calendar.getInstance().getTimeInMillis();

                                            // increase number of sent notifications for this trip
                                            notificationsSent++;
                                            // reset the timer
                                            under10DrivingTime = 0L;
                                            delayTime = 0L;

                                            // write to log file
                                            if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                                                // write to file
                                                ReadyToLogger.writeToFile("notification sent " + "\n", fileName);
                                            }
                                        }
                                    }
                                }else {
                                    // A fix outside the slow band (above 8.333333 or at or below
                                    // 0.833333 m/s) restarts the timer at now, so the 10 s must be
                                    // spent in the band without a break.
                                    under10DrivingTime = Calendar.getInstance().getTimeInMillis();
                                }
                            }
                        }else {
                            // reset vars, to make the next trip empty
                            startTime = 0L;
                            // After two notifications the next fix clears the whole trip,
                            // including startTime and oneTimeOver50. A new trip must again pass
                            // 1.38888889 m/s, exceed 9.72 m/s and last 30 s.
                            under10DrivingTime = 0L;
                            oneTimeOver50 = false;
                            notificationsSent = 0;
                            lastNotificationTime = 0L;
                            lastLocationUpdateTime = 0L;
                        }
                    }
                }
            }
        };
    }


    /**
     * Same one-second poll as in AppConnectionCheckerService. The flag resets once a profile
     * exists or the activity is gone. Exceptions are caught because a periodic task that throws
     * gets no further runs.
     */
    private void startConnectionTracking(){
        scheduleTaskExecutor.scheduleAtFixedRate(() -> {
            try {
                if (DataStorage.DRIVER_PROFILE == null && DataStorage.CarActivity != null){
                    if(!isLoginScreenShown){
                        isLoginScreenShown = true;
                        HandlerUtils.runOnUiThread(()-> {
                            ((ParkAndFuelMapActivity) DataStorage.CarActivity).showLoginScreen();
                        });
                    }
                }else {
                    isLoginScreenShown = false;
                }
            }catch (Exception ex){
                System.out.println("ERROR - unexpected exception");
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LanguageHelper.rightLanguageContext(context));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Building the request and callback here is what startTracking and carConnected rely on;
        // the returned binder lets the client reach startTracking.
        StartFusedLocation();
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY: the system does not recreate the service after killing it unless a new
        // start request arrives.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onCreate() {
        // Seeding startTime here makes the 30 s minimum for the first trip count from service
        // creation.
        startForeground(12345678, getNotification());
        startTime = Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public void onDestroy() {
        // The flag is set first so pending initialChecks posts stop. Then updates are removed and
        // shutdownNow cancels the login poll.
        destroyed = true;
        stopLocationUpdates();
        scheduleTaskExecutor.shutdownNow();
        super.onDestroy();
    }

    public void startLocationRequests(){
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);


        // request location updates once the location settings are confirmed
        LocationServices.getSettingsClient(getApplicationContext()).checkLocationSettings(builder.build()).addOnSuccessListener((OnSuccessListener<LocationSettingsResponse>) response -> {
            // Updates are registered only when the settings check succeeds; on failure nothing is
            // requested. Looper.myLooper() is the looper of the thread running this success
            // listener.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        });
    }

    public void stopLocationUpdates(){
        // The null check covers destruction before onBind ever built the client.
        if(mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }



    @Override
    public void carConnected(boolean connected) {
        // Ignored until initialChecks has started updates once; after that a reconnect requests
        // them again and a disconnect removes them.
        if(locationRequestStarted) {
            // listen to location updates
            if (connected) {
                startLocationRequests();
            } else {
                // disconnected, stop listening to location updates
                stopLocationUpdates();
            }
        }
    }


    /**
     * Binder that gives access to the BackgroundLocationService
     */
    public class LocationServiceBinder extends Binder {
        /**
         * gets the instance of the service component
         *
         * @return instance of the location service
         */
        public BackgroundLocationService getService() {
            return BackgroundLocationService.this;
        }
    }

    public void startTracking(Context context) {
        // Registers this service as the connection listener and keeps the detector, whose presence
        // initialChecks needs before it stops waiting. The connection is started before the checks
        // so their one-second wait can see it come up.
        carConnectionDetector = CarConnectionDetector.getInstance(context, this);
        CarConnectionDetector.getInstance(context, this);
        CarConnectionDetector.connectCar();
        initialChecks(context);
        startConnectionTracking();
    }

    private Notification getNotification() {
        NotificationChannel channel = null;

        // On API 26 and above the ready_to_background channel, named from resources with high
        // importance, must exist before the builder uses that id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            channel = new NotificationChannel(
                    "ready_to_background", getApplicationContext().getString(R.string.auto_notificationChannel_general_name),
                    importance);
        }

        Context context = getApplicationContext();
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context,
                "ready_to_background"
        );

        Notification notification = builder.setAutoCancel(true).build();
        return notification;
    }

}
