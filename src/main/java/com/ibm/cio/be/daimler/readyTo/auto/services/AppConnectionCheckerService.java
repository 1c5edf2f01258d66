/*
 * Runs as a foreground service that, once a client binds, polls shared DataStorage state every
 * second and asks the car map activity to show its login screen when no driver profile is loaded.
 * On bind it also registers with CarConnectionDetector and starts the car connection. onDestroy
 * disconnects the car and stops the poll. The isLoginScreenShown flag carries state between poll
 * runs, so the login screen is requested once per stretch without a profile.
 */
package com.ibm.cio.be.daimler.readyTo.auto.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.ibm.cio.be.daimler.readyTo.auto.CarConnectionDetector;
import com.ibm.cio.be.daimler.readyTo.auto.activitys.ParkAndFuelMapActivity;
import com.ibm.cio.be.daimler.readyTo.general.utils.LanguageHelper;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;
import com.microsoft.appcenter.utils.HandlerUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;


public class AppConnectionCheckerService extends Service implements CarConnectionDetector.ConnectionListener {
    private final ConnectionCheckerServiceBinder binder = new ConnectionCheckerServiceBinder();
    final ScheduledExecutorService scheduleTaskExecutor = Executors.newScheduledThreadPool(5);

    private boolean isLoginScreenShown=false;

    @Override
    public IBinder onBind(Intent intent) {
       // Each bind schedules another one-second poll. It then registers this service as the
       // CarConnectionDetector listener and starts the connection; carConnected does nothing in
       // this class.
       startConnectionTracking();
        CarConnectionDetector.getInstance(getApplicationContext(), this);
        CarConnectionDetector.connectCar();
       return binder;
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LanguageHelper.rightLanguageContext(context));
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // a new start request arrives.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onCreate() {
        // The id differs from the one BackgroundLocationService passes to startForeground.
        startForeground(12345679, getNotification());

    }

    @Override
    public void carConnected(boolean connected) {

    }


    @Override
    public void onDestroy() {
        // shutdownNow cancels the pending poll runs, so no further login checks are scheduled
        // after destruction.
        CarConnectionDetector.getInstance(getApplicationContext(), this);
        CarConnectionDetector.disconnectCar();
        scheduleTaskExecutor.shutdownNow();
        super.onDestroy();
    }

    private Notification getNotification() {
        NotificationChannel channel = null;

        // On API 26 and above a notification needs an existing channel, so the channel is created
        // before the builder uses its id; below that the channel stays null and is never used.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            channel = new NotificationChannel(
                    "connection_checker", "ConnectionChecker",
                    importance);
        }

        Context context = getApplicationContext();
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
            context,
            "connection_checker"
        );

        Notification notification = builder.setAutoCancel(true).build();
        return notification;
    }

    public class ConnectionCheckerServiceBinder extends Binder{
        public AppConnectionCheckerService getService() {
            return AppConnectionCheckerService.this;
        }
    }
    public class ConnectionCheckerBinder extends Binder {
        /**
         * gets the instance of the service component
         *
         * @return instance of the connection checker service
         */
        public AppConnectionCheckerService getService() {
            return AppConnectionCheckerService.this;
        }
    }

    private void startConnectionTracking(){
        // Starts immediately and repeats every second. The flag clears as soon as a profile exists
        // or the activity is gone, so a later logout shows the screen again. Exceptions are caught
        // because a periodic task that throws gets no further runs.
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
}
