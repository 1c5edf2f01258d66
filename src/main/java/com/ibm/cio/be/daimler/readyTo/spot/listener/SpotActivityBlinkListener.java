/*
 * Runs the "blink my car" request for SpotActivity and handles its result. blinkMyCar calls
 * SpotV2Manager only when the car's last position is known, showing a loader first. On success it
 * shows a toast, switches the blink icon to active and makes a tap on the toast reset it. A "401"
 * failure triggers a token refresh and retries with the remembered VIN. Refresh failure closes the
 * activity, and any other failure shows an error toast.
 */
package com.ibm.cio.be.daimler.readyTo.spot.listener;

import android.view.View;
import android.widget.ImageView;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.Logger;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.spot.activity.SpotActivity;
import com.ibm.cio.be.daimler.readyTo.spot.network.SpotOnResultCallback;
import com.ibm.cio.be.daimler.readyTo.spot.network.SpotV2Manager;

/**
 * Wrapper class for blink calls
 */
public class SpotActivityBlinkListener implements SpotOnResultCallback {
    /**
     * Reference to spotActivity
     */
    private SpotActivity spotActivity;
    /**
     * Remembered so the retry after a token refresh can resend the same request.
     */
    private String lastVin;

    /**
     * Constructor
     *
     * @param spotActivity SpotActivity
     */
    public SpotActivityBlinkListener(SpotActivity spotActivity) {
        this.spotActivity = spotActivity;
    }

    /**
     * Implementation for the case of Blink call FAIL
     *
     * @param error Error message
     */
    @Override
    public void onFailure(final String error) {
        // Only the exact text "401", in any case, counts as an expired token. Every other error
        // goes to the toast branch.
        if (error.equalsIgnoreCase("401")) {
            StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                @Override
                public void tokenRefreshed(String newToken) {
                    //If token refreshed we will call again
                    Commun.setToken(spotActivity.getApplicationContext(), newToken);
                    // The retry goes back through blinkMyCar, so the position check and loader run
                    // again.
                    blinkMyCar(lastVin);
                }

                @Override
                public void tokenRefreshError() {
                    // If the token cannot be refreshed, the whole activity is closed.
                    Logger.error(error);
                    spotActivity.hideLoader();
                    spotActivity.finish();
                }
            }, spotActivity.getApplicationContext());
        } else {
            spotActivity.hideLoader();
            AppUtils.toastMsg(spotActivity, spotActivity.getResources().getString(R.string.spot_blink_error), R.drawable.error_background_red, spotActivity.getResources().getColor(R.color.daimler_bg1, null));
        }

    }

    /**
     * Implementation for case of SUCCESS Blink call
     */
    @Override
    public void onSuccess(String vin) {
        spotActivity.hideLoader();
        AppUtils.toastMsg(spotActivity, spotActivity.getResources().getString(R.string.spot_car_blinking), R.drawable.error_background_orange, spotActivity.getResources().getColor(R.color.daimler_text_black, null));
        ((ImageView) spotActivity.findViewById(R.id.downIW)).setImageResource(R.drawable.blink_active);


        // Tapping the toast hides it and puts the blink icon back to inactive.
        spotActivity.findViewById(R.id.generalErrorToastLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Commun.hideToastError(spotActivity);
                ((ImageView) spotActivity.findViewById(R.id.downIW)).setImageResource(R.drawable.blink_inactive);
            }
        });
    }

    /**
     * Method called from other class to get blink work on this.
     *
     * @param vin car Vin
     */
    public void blinkMyCar(String vin) {
        // Stored before the position check, so a call that is refused still updates the VIN used
        // for retries.
        lastVin = vin;
        // Both the last position and its geo position must be present. Otherwise only an error
        // toast appears, with no loader and no network call.
        if (spotActivity.carLastPosition != null && spotActivity.carLastPosition.getGeoPosCar() != null) {
            spotActivity.showLoader();
            SpotV2Manager.blink(spotActivity, vin, this);
        } else {
            AppUtils.toastMsg(spotActivity, spotActivity.getString(R.string.spot_car_blink_error), R.drawable.error_background_red, spotActivity.getResources().getColor(R.color.daimler_bg1, null));
        }

    }
}
