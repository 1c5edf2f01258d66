/*
 * Holds app state that the whole process shares, in static fields that any code can reach without
 * an instance. Most of the state lives only in memory: the driver profile, the geofence, the tab
 * flags, the theft recovery response, the listener slots and a snapshot of the car map screen. The
 * driver ID, JWT and push token persist across launches. Each is encrypted with EncryptionUtils
 * and written to the private "DriverProfile" shared preferences under a key passed through
 * Commun.secureBase64String. Each getter reads the value back and decrypts it. Values stay set
 * until overwritten, or until clean or clearAutoSavedState resets them.
 */
package com.ibm.cio.be.daimler.readyTo.theft.data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.android.apps.auto.sdk.CarActivity;
import com.google.android.gms.maps.model.LatLng;
import com.ibm.cio.be.daimler.readyTo.auto.activitys.AutoPermissionsActivity;
import com.ibm.cio.be.daimler.readyTo.auto.model.AutoPinModel;
import com.ibm.cio.be.daimler.readyTo.auto.model.AutoSavedState;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.PermissionsResultListener;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.park.utils.EncryptionUtils;
import com.ibm.cio.be.daimler.readyTo.theft.model.GeoFence;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.InitiateTheftRecoveryResponse;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

public final class DataStorage {


    public static CarActivity CarActivity;

    public static AutoPermissionsActivity autoPermissionsActivity;

    public static GeoFence GEO_FENCE;

    private static final String secretKey = "<SECRET_KEY>";

    public static DriverProfile DRIVER_PROFILE;

    private static AppToAutoFilterChangeListener appToAutoFilterChangeListener;

    private static AutoToAppFilterChangesListener autoToAppFilterChangesListener;

    private static AutoSavedState autoSavedState;

    private static PermissionsResultListener permissionsResultListener;

    /**
     * The array reference is final, but its three elements can change; clean sets each of them
     * back to true.
     */
    public static final boolean[] TABS = {true, true, true};

    public enum DayNightMode { Day, Night}

    public static Intent SPOT_PENDING_INTENT = null;

    public static Intent disclaimerIntent;

    public static boolean activityRunning = false;

    /**
     * ThirdStep reads this to prefill and lock its reference number field when the response holds
     * a non-empty number.
     */
    public static InitiateTheftRecoveryResponse theftRecoveryResponse = null;

    public static String NOTIFICATION_TOKEN = null;

    public static Location notificationLocation = null;

    /**
     * Kept only in memory and false until setOutsideTwoHoursFrame changes it.
     */
    private static boolean outsideTwoHoursFrame = false;

    public enum WhichManager{ Park, Fuel}

    /**
     * Starts as Park. Only setWhichManager changes it; the whichManager passed to
     * setAutoSavedState goes into the snapshot and leaves this field alone.
     */
    private static WhichManager whichManager = WhichManager.Park;

    /**
     * One instance of this listener is held at a time, and the setter replaces any earlier one.
     */
    public interface AutoToAppFilterChangesListener {
        void onAutoFilterSettingsChanged();
    }

    /**
     * Also held as a single listener. isReset is a boxed Boolean, so an implementation may receive
     * null.
     */
    public interface AppToAutoFilterChangeListener {
        void onAppFiltersChanged(Boolean isReset);
    }

    public static AppToAutoFilterChangeListener getAppToAutoFilterChangeListener() {
        return appToAutoFilterChangeListener;
    }

    public static void setAppToAutoFilterChangeListener(AppToAutoFilterChangeListener appToAutoFilterChangeListener) {
        DataStorage.appToAutoFilterChangeListener = appToAutoFilterChangeListener;
    }

    public static AutoToAppFilterChangesListener getAutoToAppFilterChangesListener() {
        return autoToAppFilterChangesListener;
    }

    public static void setAutoToAppFilterChangesListener(AutoToAppFilterChangesListener autoToAppFilterChangesListener) {
        DataStorage.autoToAppFilterChangesListener = autoToAppFilterChangesListener;
    }

    /**
     * Bundles every map-screen value into a new AutoSavedState and replaces any earlier snapshot.
     * getAutoSavedState returns that snapshot until clearAutoSavedState or updateSavedState
     * changes it.
     */
    public static void setAutoSavedState(List<PinModel> appSparkPinModelsSet, List<AutoPinModel> sessionSparkPinModelsSet,
                                         WhichManager whichManager, List<Marker> markers, List<Polyline> timeframes,
                                         boolean isGasStationsAdded, List<FuelStation> gasStationList, float zoomLevel, LatLng currentUserPositionLatLng,
                                         Location userCurrentLocation, ArrayList<FuelStation> favoriteStations, AutoPinModel lastSelectedAutoPinModel,
                                         LatLng newMapLatLngCenter, boolean filtersEverTapped, boolean everTouchedMapPart){
        autoSavedState = new AutoSavedState(appSparkPinModelsSet, sessionSparkPinModelsSet, whichManager, markers, timeframes,
                isGasStationsAdded,  gasStationList,  zoomLevel,
                currentUserPositionLatLng,  userCurrentLocation,  favoriteStations,
                lastSelectedAutoPinModel,  newMapLatLngCenter,  filtersEverTapped,  everTouchedMapPart);
    }

    /**
     * Swaps in a ready-made snapshot; passing null has the same effect as clearAutoSavedState.
     */
    public static void updateSavedState(AutoSavedState autoSavedState){
        DataStorage.autoSavedState = autoSavedState;
    }

    public static AutoSavedState getAutoSavedState() {
        return autoSavedState;
    }

    public static void clearAutoSavedState() {
        DataStorage.autoSavedState = null;
    }

    /**
     * Resets only the profile, the geofence and the tab flags. The listeners, the map snapshot,
     * the recovery response and the values stored in preferences stay as they are.
     */
    public static void clean(){
        DataStorage.DRIVER_PROFILE = null;
        DataStorage.GEO_FENCE = null;
        DataStorage.TABS[0] = true;
        DataStorage.TABS[1] = true;
        DataStorage.TABS[2] = true;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * later getDriverID in the same process sees the new value.
     */
    public static void setDriverID(Context context, String driverID){
        SharedPreferences preferences =  context.getSharedPreferences("DriverProfile",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Commun.secureBase64String("driverID"), EncryptionUtils.encrypt(driverID));
        editor.apply();
    }

    /**
     * Returns an empty string when the context is null. A missing entry reaches decrypt as the
     * empty default string.
     */
    public static String getDriverID(Context context){
        if(context != null){
            SharedPreferences prefs = context.getSharedPreferences("DriverProfile",Context.MODE_PRIVATE);
            String driverID = prefs.getString(Commun.secureBase64String("driverID"), "");
            return EncryptionUtils.decrypt(driverID);
        }
        return "";
    }

    public static void setJWT(Context context, String JWT){
        SharedPreferences preferences =  context.getSharedPreferences("DriverProfile",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Commun.secureBase64String("BE_JWT"), EncryptionUtils.encrypt(JWT));
        editor.apply();
    }

    /**
     * Unlike getDriverID, this method does not check the context for null, and it passes a missing
     * entry to decrypt as null.
     */
    public static String getJWT(Context context){
        SharedPreferences prefs = context.getSharedPreferences("DriverProfile",Context.MODE_PRIVATE);
        String JWT = prefs.getString(Commun.secureBase64String("BE_JWT"), null);
        return EncryptionUtils.decrypt(JWT);
    }

    public static void setPushToken(Context context, String pushToken){
        SharedPreferences preferences =  context.getSharedPreferences("DriverProfile",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Commun.secureBase64String("BE_pushToken"), EncryptionUtils.encrypt(pushToken));
        editor.apply();
    }

    /**
     * Follows the same pattern as getJWT with its own key; a value exists only after setPushToken
     * has run.
     */
    public static String getPushToken(Context context){
        SharedPreferences prefs = context.getSharedPreferences("DriverProfile",Context.MODE_PRIVATE);
        String pushToken = prefs.getString(Commun.secureBase64String("BE_pushToken"), null);
        return EncryptionUtils.decrypt(pushToken);
    }

    public static void setPermissionsResultListener(PermissionsResultListener permissionsResultListener){
        DataStorage.permissionsResultListener = permissionsResultListener;
    }

    public static PermissionsResultListener getPermissionsResultListener(){
        return DataStorage.permissionsResultListener;
    }

    public static Intent getDisclaimerIntent(){
        return disclaimerIntent;
    }

    public static void setDisclaimerIntent(Intent disclaimerIntent){
        DataStorage.disclaimerIntent = disclaimerIntent;
    }

    public static boolean isOutsideTwoHoursFrame(){
        return outsideTwoHoursFrame;
    }

    public static void setOutsideTwoHoursFrame(boolean parameter){
        DataStorage.outsideTwoHoursFrame = parameter;
    }

    public static WhichManager getWhichManager(){
        return whichManager;
    }

    public static void setWhichManager(WhichManager whichManager){
        DataStorage.whichManager = whichManager;
    }

    /**
     * Returns the fixed string held in secretKey, the same value on every call.
     */
    public static String getP(){
        return secretKey;
    }
}
