/*
 * Process-wide holder of the active module and per-module function, plus the entry point that
 * hands token failures to a refresh listener. All state is static, so every caller reads and
 * writes the same values. issueTokenError stores the given context, and getTokenErrorListener then
 * uses that context to build a TokenManager the first time a listener is needed; later calls reuse
 * the cached listener.
 */
package com.ibm.cio.be.daimler.readyTo.general.security;

import android.content.Context;

import com.ibm.cio.be.daimler.readyTo.general.security.dummy.TokenManager;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenResponseInterface;

public final class StateMachine
{

    /**
     * The module and function fields start at none and are plain public statics, with no check
     * tying a function to its module.
     */
    public static Modules current_module = Modules.none;

    public static ParkFunctions current_park_function = ParkFunctions.none;
    public static TheftFunctions current_theft_function = TheftFunctions.none;
    public static SpotFunctions current_spot_function = SpotFunctions.none;
    public static FuelFunctions current_fuel_function = FuelFunctions.none;
    private static ReadyToTokenRefreshedInterface originalCallback;

    public enum Modules
    {
        park,
        theft,
        spot,
        fuel,
        none
    }

    public enum ParkFunctions
    {
        driver_profile_get,
        available_spots,
        specific_spots,
        update_filter_options,
        add_search_history,
        delete_search_history,
        update_non_os_settings,
        none

    }

    public enum ServiceCalls
    {
        driverProfie,
        availableSpots,
        specificSpot,
        filterOptions,
        addSearchHistory,
        deleteSearchHistory,
        updateNonOsSettings,
        geofence,
        lastPosition,
        theftRecovery,
        googleDirections,
        moovel,
        vehicleInteraction,
        none
    }

    public enum TheftFunctions
    {
        driverProfile,
        geofence,
        lastPosition,
        theftRecovery,
        none
    }

    public enum SpotFunctions
    {
        driverProfile,
        lastPosition,
        googleDirections,
        moovel,
        vehicleInteraction,
        none
    }

    public enum FuelFunctions
    {
        driverProfile,
        getFuelStations,
        getRoutes,
        addSearchHistory,
        none

    }

    private static StateMachine instance;

    private StateMachine()
    {

    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static StateMachine getInstance()
    {
        if (instance == null)
        {
            instance = new StateMachine();
        }
        return instance;
    }

    private static ReadyToTokenResponseInterface tokenErrorListener;

    // Lazily creates a TokenManager once a context is known
    public static ReadyToTokenResponseInterface getTokenErrorListener() {
        // Returns null when no listener has been set and no context has been stored yet, for
        // example before the first issueTokenError call.
        if (tokenErrorListener != null)
            return tokenErrorListener;
        else
            if (context != null)
                setTokenErrorListener(new TokenManager(context));
            else
                return null;
        return tokenErrorListener;
    }

    public static void setTokenErrorListener(ReadyToTokenResponseInterface tokenErrorListener) {
        StateMachine.tokenErrorListener = tokenErrorListener;
    }

    private static Context context;

    public final static void issueTokenError(ReadyToTokenRefreshedInterface originalCallback, Context context) {
        // The context must be stored first, because getTokenErrorListener needs it to build a
        // TokenManager. Once a listener is cached, a new context passed here does not reach it,
        // since the TokenManager keeps the context it was built with.
        StateMachine.context = context;
        // When no listener can be found or built, the token error is dropped and originalCallback
        // is never called.
        if (getTokenErrorListener() != null) {
            getTokenErrorListener().tokenRefresh(originalCallback);
        }
    }
}
