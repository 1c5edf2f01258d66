/*
 * Forwards analytics events to one tracking interface held in a static field.
 * setAdobeAnalyticsInterface installs that interface, and MenuActivity does so in onCreate.
 * sendAnalyticsData maps the Service value to a state or action type; sendAdobeData then converts
 * the parameter map with AppUtils and calls trackState or trackAction. Events sent before an
 * interface is installed are discarded without error. The enums name the events, service kinds,
 * event types and parameter keys.
 */
package com.ibm.cio.be.daimler.readyTo.general.analytics;

import android.content.Context;

import com.ibm.cio.be.daimler.readyTo.general.analytics.interfaces.AdobeAnalyticsInterface;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;

import java.util.HashMap;

public final class GeneralAnalyticsManager {

    /**
     * Stays null until setAdobeAnalyticsInterface runs; a later call replaces the earlier
     * interface for all subsequent events.
     */
    private static AdobeAnalyticsInterface adobeAnalyticsInterface;
    private final static String PLATFORM = "android";

    public static void setAdobeAnalyticsInterface(final AdobeAnalyticsInterface adobeAnalyticsInterface) {

        GeneralAnalyticsManager.adobeAnalyticsInterface = adobeAnalyticsInterface;
    }

    /**
     * Event names grouped by feature area: general onboarding, theft, spot, park, fuel, drop and
     * share.
     */
    public enum Adobe {
        ibmGeneralOnboardingStart,
        ibmGeneralOnboardingSkipped,
        ibmGeneralOnboardingFinished,
        ibmGeneralOnboarrdingScreenStarted,
        ibmGeneralOnboarrdingScreenClosed,
        ibmTheftOverviewStart,
        ibmTheftOverviewLeft,
        ibmTheftRecoveryStart,
        ibmTheftRecoveryLeft,
        ibmTheftOnboardingSkipped,
        ibmTheftOnboardingFinished,
        ibmTheftOnboardingNextScreen,
        ibmTheftGeoFenceActivated,
        ibmTheftGeoFenceDeactivated,
        ibmTheftCaseCanceled,
        ibmTheftCaseInitiated,
        ibmTheftCasePoliceContactedFinished,
        ibmTheftCaseDocumentsForPoliceFinished,
        ibmTheftCaseReportedToPoliceFinished,
        ibmTheftCaseCACCalledFinished,
        ibmTheftCasePoliceReportDownloaded,
        ibmTheftCaseInsuranceReportDownloadedFinished,
        ibmGeoFenceStored,
        ibmSpotStart,
        ibmSpotLeft,
        ibmMoovelStart,
        ibmMoovelLeft,
        ibmSpotOnboardingSkipped,
        ibmSpotOnboardingFinished,
        ibmSpotOnboardingNextScreen,
        ibmSpotShareCarLocation,
        ibmSpotBlinkCar,
        ibmSpotParkingTimer,
        ibmSpotTimerShortcut,
        ibmSpotReturnOptionMoovelSelected,
        ibmSpotReturnOptionGoogleSelected,
        ibmSpotBackToMySmartOptions,
        ibmParkStart,
        ibmParkLeft,
        ibmParkOnboardingSkipped,
        ibmParkOnboardingFinished,
        ibmParkOnboardingNextScreen,
        ibmParkZoomLevelChange,
        ibmParkListViewAccessed,
        ibmParkMapViewAccessed,
        ibmParkSearchIssuedViaSearchMask,
        ibmParkSearchIssuedViaSearchArea,
        ibmParkAmpidoSelected,
        ibmParkOffStreetParkopediaSelected,
        ibmParkOnStreetSelected,
        ibmParkParkingTimerSet,
        ibmParkParkingTimerShortcut,
        ibmParkFiltersSet,
        ibmParkSearchAroundHomeAddress,
        ibmParkSearchAroundWorkAddress,
        ibmParkSearchAroundSearchHistory,
        ibmParkNavigationToPin,
        ibmParkListViewSorted,
        ibmParkAmpidoReservationOutlink,
        ibmFuelStart,
        ibmFuelLeft,
        ibmFuelOnboardingSkipped,
        ibmFuelOnboardingFinished,
        ibmFuelOnboardingNextScreen,
        ibmFuelListViewAccessed,
        ibmFuelMapViewAccessed,
        ibmFuelPinSelected,
        ibmFuelCheapestPinSelected,
        ibmFuelSearchIssuedViaSearchMask,
        ibmFuelSearchTowardsHomeAddress,
        ibmFuelSearchTowardsWorkAddress,
        ibmFuelFiltersSet,
        ibmFuelSearchTowardsSearchHistory,
        ibmFuelSearchIssuedViaSearchArea,
        ibmFuelSearchAtDestination,
        ibmFuelListViewSorted,
        ibmFuelNavigationToPin,
        ibmFuelZoomLevelChange,
        ibmDropOnboardingSkipped,
        ibmDropOnboardingFinished,
        ibmDropOnboardingNextScreen,
        ibmShareOnboardingSkipped,
        ibmShareOnboardingFinished,
        ibmShareOnboardingNextScreen,
        ibmParkTicoReservationOutlink
    }

    /**
     * Chooses which of the two tracking calls an event reaches; sendAnalyticsData maps AdobeAction
     * to action and AdobeState to state.
     */
    public enum Service {
        AdobeAction,
        AdobeState
    }

    public enum AdobeType {
        state,
        action
    }

    public enum AdobeKey {
        screen,
        theftStatus,
        radius,
        durationInSeconds,
        zoom,
        usedShortcut,
        filters,
        typeOfSpot,
        changedToSortedBy
    }

    public static void sendAnalyticsData(String name, HashMap<String, String> map, Service service) {
        // Switching on a null service throws NullPointerException before any case runs; the
        // default branch would only be reached by a Service constant without a case, and both
        // current constants have one.
        switch (service) {
            case AdobeAction:
                sendAdobeData(name, map, AdobeType.action);
                break;
            case AdobeState:
                sendAdobeData(name, map, AdobeType.state);
                break;
            default:
                break;
        }
    }

    /**
     * Routes an event exactly as the three-argument overload does.
     */
    public static void sendAnalyticsData(String name, HashMap<String, String> map, Service service, Context context) {

        switch (service) {
            case AdobeAction:
                sendAdobeData(name, map, AdobeType.action);
                break;
            case AdobeState:
                sendAdobeData(name, map, AdobeType.state);
                break;
            default:
                break;
        }
    }


    private static void sendAdobeData(String name, HashMap<String, String> map, AdobeType type) {
        // With no interface installed, the event is dropped without any error or queueing, so it
        // is never sent later.
        if (adobeAnalyticsInterface != null) {
            switch (type) {
                case state:
                    // The switch has no default, but AdobeType has only these two constants, so
                    // each type reaches exactly one tracking call.
                    adobeAnalyticsInterface.trackState(name, AppUtils.convertToCRHashmap(map));
                    break;
                case action:
                    adobeAnalyticsInterface.trackAction(name, AppUtils.convertToCRHashmap(map));
                    break;
            }
        }
    }

}
