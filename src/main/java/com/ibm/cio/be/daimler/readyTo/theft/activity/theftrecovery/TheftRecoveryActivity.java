/*
 * Runs a five-step theft recovery flow. It loads the driver profile and the latest theft report,
 * maps the report's status to a step, shows that step's fragment in the recoverySteps container
 * and animates a row of five progress icons to match. The main button moves the flow forward
 * through server calls, and each successful response replaces the report in
 * DataStorage.theftRecoveryResponse; that report, DataStorage.DRIVER_PROFILE and
 * whichStepIsReached are the state the methods read. A driver profile with status "ok" opens the
 * geofence overview and closes this screen, which is how cancelling or confirming a found car ends
 * the flow. Phone calls and PDF downloads ask for runtime permission first and resume in
 * permissionGranted from the number or report type saved beforehand.
 */
package com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.LoaderScreen;
import com.ibm.cio.be.daimler.readyTo.general.activity.AbstractActivity;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.fragment.adapters.IntroScreenAdapter;
import com.ibm.cio.be.daimler.readyTo.general.network.GeneralV2Manager;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.DriverProfileOnResultCallback;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.BuildingConfig;
import com.ibm.cio.be.daimler.readyTo.general.utils.LanguageHelper;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.activity.geofence.overview.GeoFenceOverviewActivity;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.fragments.newdesign.ChatStep;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.fragments.newdesign.FifthStep;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.fragments.newdesign.FirstStep;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.fragments.newdesign.FourthStep;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.fragments.newdesign.SecondStep;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.fragments.newdesign.ThirdStep;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;
import com.ibm.cio.be.daimler.readyTo.theft.model.ReportType;
import com.ibm.cio.be.daimler.readyTo.theft.model.cac.CacNumberResponse;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.InitiateTheftRecoveryResponse;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.ProgressLog;
import com.ibm.cio.be.daimler.readyTo.theft.network.manager.TheftV2Manager;
import com.ibm.cio.be.daimler.readyTo.theft.network.manager.interfaces.CACOnResultCallback;
import com.ibm.cio.be.daimler.readyTo.theft.network.manager.interfaces.TheftOnResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.ResponseBody;


/**
 * Shares its recovery state with the step fragments through the static fields of DataStorage
 * rather than through arguments, so every fragment built here reads the report and the profile
 * stored there at the moment it is shown.
 */
public final class TheftRecoveryActivity extends AbstractActivity implements View.OnClickListener,
        DriverProfileOnResultCallback {

    /**
     * First Run String
     */
    public static final String FIRST_RUN_THEFT = "firstRunTheft";
    private int theftRecoveryCounter = 0;
    /**
     * Counts driver-profile retries made after a token refresh for an HTTP 401 failure.
     * onGetDriverProfileFailure caps it at five and onGetDriverProfile resets it to zero on
     * success.
     */
    private int driverProfileCounter = 0;
    /**
     * LoaderScreen
     */
    @BindView(R.id.loaderView)
    LoaderScreen loaderScreen;

    /**
     * When permission is granted request action
     */
    private boolean permission_call = false;
    /**
     * Set to true when writing to external storage is found granted in downloadReport, or is
     * granted through request code 3.
     */
    private boolean permission_ds = false;

    /**
     * Set when downloadReport has to ask for storage permission. The permission prompt pauses and
     * resumes the activity, and this flag makes that one onResume skip reloading the report and
     * rebuilding the step screen; onResume then clears it again.
     */
    private boolean fileDownloadRequest = false;

    /**
     * Number dialed by startCACPhoneCall, and by startPhoneCall when it gets an empty number.
     * onCreate sets it to the string resource, and the getCAC response replaces that value with
     * the server's dial-through number when it arrives.
     */
    public String cacNumber = "";

    /**
     * Flag which step is reached (1-5)
     */
    private int whichStepIsReached = 1;

    /**
     * While true, onGetDriverProfile stores the new profile but returns before calling
     * initUIComponents.
     */
    private boolean onDelete = false;

    /**
     * Saved before the permission check so that permissionGranted with request code 1 can place
     * the same call once the user allows phone calls.
     */
    private String actualPhoneNumber = "";
    /**
     * Saved before the permission check so that permissionGranted with request code 3 can start
     * the same report download again after storage access is granted.
     */
    private String actualReportType = "";


    /**
     * Wraps the base context with LanguageHelper before the activity is attached, so every string
     * this screen reads through getString comes from the language context that the helper returns.
     */
    @Override
    public void attachBaseContext(final Context base) {
        super.attachBaseContext(LanguageHelper.rightLanguageContext(base));
    }

    /**
     * Starts the driver-profile and CAC-number requests in parallel and then builds the action
     * bar, the listeners and the step screen. The step screen stays empty until a report is
     * cached, because openTheRightFragment does nothing while DataStorage.theftRecoveryResponse is
     * null.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The log line is written only in development builds.
        if (BuildingConfig.isAnyDev()) {
            Log.e("PARK-General#3060", "on create");
        }
        setContentView(R.layout.theft_initiated_skeleton);
        // Binds loaderScreen, so showLoadingScreen and dismissLoadingScreen work only after this
        // line.
        ButterKnife.bind(this);

        // check if disclaimer intent was send within others
        if (getIntent() != null && getIntent().getExtras() != null) {
            // An Intent passed in the IMPRINT_INTENT extra is stored both globally and on this
            // activity, so the info button's getDisclaimerIntent can open it. The instanceof check
            // skips the extra when it is missing or has another type.
            if (getIntent().getExtras().get("IMPRINT_INTENT") instanceof Intent) {
                final Intent intent = ((Intent) getIntent().getExtras().get("IMPRINT_INTENT"));
                DataStorage.setDisclaimerIntent(intent);
                setDisclaimerIntent(intent);
            }
        }
        // Hands control to the shared onboarding check for the theft module, which may show intro
        // screens on top of this activity.
        Commun.checkStartOnboardings(this, IntroScreenAdapter.AvailableModules.theft, IntroScreenAdapter.StyleToUse.module, null);

        // The result arrives in onGetDriverProfile, which either leaves for the geofence overview
        // or loads the theft report.
        GeneralV2Manager.getDriverProfile(this, DataStorage.getDriverID(getApplicationContext()), this);
        getCACNumber();
        // Assigned right after the asynchronous request starts, so it serves as the fallback
        // number until the response overwrites it in the callback.
        cacNumber = getString(R.string.theft_cac_phone_number);


        initUIComponents();
    }

    /**
     * Get Cac Number
     */
    private void getCACNumber() {
        // A null error string is treated as a network failure and shows the network dialog. A
        // non-null string counts as a server error and is ignored, which leaves the fallback
        // number from onCreate in place.
        TheftV2Manager.getCAC(getApplicationContext(), new CACOnResultCallback() {
            @Override
            public void onResponse(CacNumberResponse response) {
                cacNumber = response.getCacDialThrough();

            }

            @Override
            public void onFailure(String errorString) {
                if (errorString != null) {
                    // server error, nothing to show
                } else {
                    Commun.buildNetworkAlertDialog(TheftRecoveryActivity.this);
                }
            }
        });
    }

    /**
     * Refreshes the title, tracks the screen start for analytics and reloads the current report,
     * because the user may have advanced the case elsewhere while this screen was in the
     * background.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Restores the idle download icon, which a download in progress may have changed before
        // the activity was paused.
        if (findViewById(R.id.downloading_image_view) != null) {
            ((ImageView) findViewById(R.id.downloading_image_view)).setImageResource(R.drawable.vd_downloading);
        }

        //track state to the adobe
        GeneralAnalyticsManager.sendAnalyticsData(
                GeneralAnalyticsManager.Adobe.ibmTheftRecoveryStart.name(), null, GeneralAnalyticsManager.Service.AdobeState);

        // The title is lowercased with the default locale, as in initUIComponents.
        setNavigationBarText(getString(R.string.theft_theftrecovery_title).toLowerCase());


        if (findViewById(R.id.actionBarLeftBtn) != null) {
            findViewById(R.id.actionBarLeftBtn).setVisibility(View.GONE);
        }
        // Without a cached profile nothing can be loaded yet. With a driver id the profile is
        // fetched and onGetDriverProfile continues the flow; without one the user sees a general
        // error dialog and its OK button closes the activity.
        if (DataStorage.DRIVER_PROFILE == null) {
            if (DataStorage.getDriverID(getApplicationContext()) != null) {
                GeneralV2Manager.getDriverProfile(this, DataStorage.getDriverID(getApplicationContext()), this);
            } else {
                Commun.buildAlertDialog(this, R.style.park_AlertDialogCustom, null, getResources().getString(R.string.spot_general_error), getResources().getString(R.string.general_ok), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Commun.dismissCustomAlertFragment(TheftRecoveryActivity.this);
                        finish();
                    }
                }, null);
            }
        } else {
            /** call v2 api getTheftRecoveryReports to load latest report */
            if (DataStorage.DRIVER_PROFILE.getTheftId() != null && !DataStorage.DRIVER_PROFILE.getTheftId().isEmpty() && !fileDownloadRequest) {
                // A theft id is required to ask for the report. The reload is skipped when the
                // pause came from a download permission prompt, so coming back from that prompt
                // does not reset the step the user is viewing.
                TheftV2Manager.getTheftRecoveryReports(getApplicationContext(), DataStorage.DRIVER_PROFILE.getTheftId(), new TheftOnResultCallback() {
                    @Override
                    public void onResponse(InitiateTheftRecoveryResponse theftRecoveryResponse) {
                        // The new report is cached before openTheRightFragment reads it to pick
                        // the step, and the first step then refreshes its vehicle details from
                        // that same report.
                        DataStorage.theftRecoveryResponse = theftRecoveryResponse;
                        openTheRightFragment();
                        if (getByTag("TheftFirstStep") != null) {
                            ((FirstStep) getByTag("TheftFirstStep")).setVehicleInformations();
                        }
                    }

                    @Override
                    public void onStreameResponse(ResponseBody stream) {
                        //donothing
                    }

                    @Override
                    public void onFailure(String errorString) {
                        if (errorString != null) {
                            // A failure whose message equals "Canceled", ignoring case, shows
                            // nothing, so a call that the dispatcher cancelled in onPause and that
                            // reports this message raises no dialog. Any other server error shows
                            // a dialog whose OK button closes the activity.
                            if (!errorString.equalsIgnoreCase("Canceled")) {
                                Commun.buildAlertDialog(TheftRecoveryActivity.this, R.style.park_AlertDialogCustom, null, getResources().getString(R.string.spot_general_error), getResources().getString(R.string.general_ok), null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Commun.dismissCustomAlertFragment(TheftRecoveryActivity.this);
                                        finish();
                                    }
                                }, null);
                            }
                        } else {
                            // A null error string means no response was received, so the shared
                            // network dialog is shown instead.
                            Commun.buildNetworkAlertDialog(TheftRecoveryActivity.this);
                        }
                    }
                });
            } else {
                // This branch also runs after a download permission prompt, and clearing the flag
                // here lets the next resume reload the report as usual.
                fileDownloadRequest = false;
            }
        }
    }

    @Override
    public void onPause() {
        if (NewServiceCallManager.okHttpClient != null) {
            // Cancels every queued and running call on the shared OkHttp client, not only this
            // screen's calls, so their callbacks cannot touch the views of a paused activity.
            NewServiceCallManager.okHttpClient.dispatcher().cancelAll();
        }
        //track state to the adobe
        GeneralAnalyticsManager.sendAnalyticsData(
                GeneralAnalyticsManager.Adobe.ibmTheftRecoveryLeft.name(), null, GeneralAnalyticsManager.Service.AdobeState);


        // The superclass call comes last, after the cancel and the analytics event, which keeps it
        // the final step of the pause.
        super.onPause();
    }


    /**
     * Remove other fragment if there was opened one
     */
    private void checkIfAnyIsOpenOtherThanLast() {
        // Removes each of the first four step fragments that is currently attached and shrinks its
        // progress icon back to the 44dp size with its small image. The fifth step and the chat
        // fragment are left as they are.
        if (getByTag("TheftFirstStep") != null) {
            removeFragmentBy("TheftFirstStep");

            ImageView imageForAnimation = (ImageView) findViewById(R.id.theft_progress_iw_1);
            ViewGroup.LayoutParams params = imageForAnimation.getLayoutParams();
            // The dp value is converted to pixels for the current screen density, so the icon is
            // the same physical size on every device.
            params.height = Commun.getPixelsFromDps(getApplication(), 44);
            params.width = Commun.getPixelsFromDps(getApplication(), 44);
            imageForAnimation.setImageResource(R.drawable.theft_progress_call_police);
            imageForAnimation.setLayoutParams(params);
        }
        if (getByTag("TheftSecondStep") != null) {
            removeFragmentBy("TheftSecondStep");


            ImageView imageForAnimation = (ImageView) findViewById(R.id.theft_progress_iw_2);
            ViewGroup.LayoutParams params = imageForAnimation.getLayoutParams();
            params.height = Commun.getPixelsFromDps(getApplication(), 44);
            params.width = Commun.getPixelsFromDps(getApplication(), 44);
            imageForAnimation.setImageResource(R.drawable.theft_progress_check_list);
            imageForAnimation.setLayoutParams(params);
        }
        if (getByTag("TheftThirdStep") != null) {
            removeFragmentBy("TheftThirdStep");


            ImageView imageForAnimation = (ImageView) findViewById(R.id.theft_progress_iw_3);
            ViewGroup.LayoutParams params = imageForAnimation.getLayoutParams();
            params.height = Commun.getPixelsFromDps(getApplication(), 44);
            params.width = Commun.getPixelsFromDps(getApplication(), 44);
            imageForAnimation.setImageResource(R.drawable.theft_progress_caseid);
            imageForAnimation.setLayoutParams(params);
        }
        if (getByTag("TheftFourthStep") != null) {
            removeFragmentBy("TheftFourthStep");


            ImageView imageForAnimation = (ImageView) findViewById(R.id.theft_progress_iw_4);
            ViewGroup.LayoutParams params = imageForAnimation.getLayoutParams();
            params.height = Commun.getPixelsFromDps(getApplication(), 44);
            params.width = Commun.getPixelsFromDps(getApplication(), 44);
            imageForAnimation.setImageResource(R.drawable.theft_progress_call_cac);
            imageForAnimation.setLayoutParams(params);
        }
    }


    /**
     * when received new driver profile check if it is OK (
     * if it is ok change screen to geofence overview
     * if it is not call getTheftReports for latest theft report and open it
     *
     * @param driverProfile
     */
    @Override
    public void onGetDriverProfile(DriverProfile driverProfile) {
        // A profile that arrived means any token-retry cycle succeeded, so the retry budget in
        // onGetDriverProfileFailure starts again from zero.
        driverProfileCounter = 0;
        // Stored globally because onResume, the cancel handler and the report calls all read the
        // theft id from this cached profile.
        DataStorage.DRIVER_PROFILE = driverProfile;
        // Status "ok", ignoring case, marks a profile that is handled by the geofence overview
        // rather than this screen. The overview is opened and this activity finishes, so the
        // return keeps the code below from touching views that are being torn down.
        if (driverProfile.getStatus().equalsIgnoreCase("ok")) {
            //change screen to geofence overview
            Intent intent = new Intent(getApplicationContext(), GeoFenceOverviewActivity.class);

            // The original extras, such as IMPRINT_INTENT, are copied onto the new intent so the
            // overview receives the same disclaimer intent.
            if (getIntent() != null && getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            finish();
            return;
        } else {
            // The report is fetched only when none is cached and the profile has a non-empty theft
            // id. The response then opens the matching step through openTheRightFragment.
            if (DataStorage.theftRecoveryResponse == null) {
                /** if there is not theft report that is open than open latest theft report if it exists */
                if (DataStorage.DRIVER_PROFILE.getTheftId() != null && !DataStorage.DRIVER_PROFILE.getTheftId().isEmpty()) {
                    // Same success and failure handling as the reload in onResume.
                    TheftV2Manager.getTheftRecoveryReports(getApplicationContext(), DataStorage.DRIVER_PROFILE.getTheftId(), new TheftOnResultCallback() {
                        @Override
                        public void onResponse(InitiateTheftRecoveryResponse theftRecoveryResponse) {
                            DataStorage.theftRecoveryResponse = theftRecoveryResponse;
                            openTheRightFragment();
                            if (getByTag("TheftFirstStep") != null) {
                                ((FirstStep) getByTag("TheftFirstStep")).setVehicleInformations();
                            }
                        }

                        @Override
                        public void onStreameResponse(ResponseBody stream) {
                            //donothing
                        }

                        @Override
                        public void onFailure(String errorString) {
                            if (errorString != null) {
                                if (!errorString.equalsIgnoreCase("Canceled")) {
                                    Commun.buildAlertDialog(TheftRecoveryActivity.this, R.style.park_AlertDialogCustom, null, getResources().getString(R.string.spot_general_error), getResources().getString(R.string.general_ok), null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Commun.dismissCustomAlertFragment(TheftRecoveryActivity.this);
                                            finish();
                                        }
                                    }, null);
                                }
                            } else {
                                Commun.buildNetworkAlertDialog(TheftRecoveryActivity.this);
                            }
                        }
                    });
                }
            }

        }
        if (onDelete == true) {
            return;
        }
        // Rebuilds the action bar and listeners and opens the step for the cached report, which
        // may be the previous report; the asynchronous fetch above calls openTheRightFragment
        // again when its response arrives.
        initUIComponents();
    }

    /**
     * Looks up a step fragment by its tag in the support fragment manager. Each step is tagged
     * TheftFirstStep to TheftFifthStep and the chat is tagged TheftChatStep, and most branching in
     * this class checks which of these tags is attached.
     */
    private Fragment getByTag(final String tag) {
        return this.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Runs nothing when no fragment has the tag. The transaction is committed synchronously, so a
     * getByTag call made right after returns null.
     */
    private void removeFragmentBy(final String tag) {
        if (getByTag(tag) != null) {
            // Allowing state loss lets this run from network callbacks that may arrive after the
            // activity state was saved, where a plain commit would throw.
            this.getSupportFragmentManager().beginTransaction()
                    .remove(getByTag(tag))
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * Shows a step fragment in the recoverySteps container despite its name, and it serves every
     * step. The fragment is added when no fragment has the tag yet, and otherwise it replaces the
     * container's contents, so callers normally remove the other step fragments first through an
     * animateTo method.
     */
    private void initFirstScreen(String tag, final Fragment fragment) {
        findViewById(R.id.recoverySteps).setVisibility(View.VISIBLE);


        // The commit is synchronous, so the fragment is attached when the FirstStep check below
        // runs and when callers look it up by tag on the next line.
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                    .add(R.id.recoverySteps, fragment, tag)
                    .commitNowAllowingStateLoss();
        } else {
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                    .replace(R.id.recoverySteps, fragment, tag)
                    .commitNowAllowingStateLoss();
        }
        // Only the first step needs its vehicle details set right after it is attached.
        if (fragment instanceof FirstStep) {
            ((FirstStep) fragment).setVehicleInformations();
        }
        // The fragment is shown explicitly in case it was hidden earlier.
        this.getSupportFragmentManager().beginTransaction()
                .show(fragment)
                .commitNowAllowingStateLoss();
        // Updates the back button from whichStepIsReached as it is at this moment. Callers that
        // raise the step after this call therefore get the button state of the previous step.
        setActionBar();
    }


    /**
     * Hides the back button and brings the progress row back by animating its alpha and vertical
     * scale to 1 over 300 ms, which undoes the collapse that showChat applies when the chat opens.
     */
    private void hideBackButton() {
        findViewById(R.id.actionBarLeftBackBtn).setVisibility(View.GONE);
        findViewById(R.id.progress_view).setVisibility(View.VISIBLE);
        findViewById(R.id.progress_view).animate()
                .setDuration(300)
                .alpha(1)
                .scaleY(1)
                .start();
    }

    /**
     * From step 3 on, the back button that offers cancellation is hidden. Steps 1 and 2 show it.
     * The other left button is hidden in every case.
     */
    public void setActionBar() {
        if (whichStepIsReached >= 3) {
            findViewById(R.id.actionBarLeftBackBtn).setVisibility(View.GONE);
            findViewById(R.id.actionBarLeftBtn).setVisibility(View.GONE);
        } else {
            findViewById(R.id.actionBarLeftBackBtn).setVisibility(View.VISIBLE);
            findViewById(R.id.actionBarLeftBtn).setVisibility(View.GONE);
        }
        // At step 5 with the chat open, the back button appears again so the user can close the
        // chat and return to the fifth step.
        if (whichStepIsReached == 5 && getByTag("TheftChatStep") != null) {
            findViewById(R.id.actionBarLeftBackBtn).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the chat for a progress-log entry when no chat is attached; otherwise the call does
     * nothing, so a second entry does not open a second chat.
     */
    public void showChat(ProgressLog progressLog) {
        // A chat that is already open keeps its current entries, and this entry is not added to
        // it.
        if (getSupportFragmentManager().findFragmentByTag("TheftChatStep") == null) {
            findViewById(R.id.recoverySteps).setVisibility(View.VISIBLE);

            ChatStep chatStep = new ChatStep();
            chatStep.addLogItem(progressLog);
            // This add is committed asynchronously, unlike the step transitions, which commit
            // synchronously.
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                    .add(R.id.recoverySteps, chatStep, "TheftChatStep")
                    .commitAllowingStateLoss();
            // The show transaction is committed synchronously on its own, separate from the add
            // above.
            this.getSupportFragmentManager().beginTransaction()
                    .show(chatStep)
                    .commitNow();
            // Collapses the progress row to zero height and alpha over 300 ms and sets it to GONE
            // only in the end action, so the row fades out instead of vanishing at once.
            findViewById(R.id.progress_view).animate()
                    .setDuration(300)
                    .scaleY(0)
                    .alpha(0)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.progress_view).setVisibility(View.GONE);
                        }
                    })
                    .start();
            setActionBar();
            // At step 5 the main button starts a CAC call while the chat is open.
            Button button = (Button) findViewById(R.id.theftBtn);
            button.setBackgroundResource(R.drawable.spot_main_moovel_btn);
            button.setText(getString(R.string.theft_call_CAC));

        }
    }

    /**
     * Configures the custom action bar, wires every click listener and opens the step for the
     * cached report. It runs from onCreate and again after each driver profile that is not "ok",
     * so listeners are replaced rather than added twice.
     */
    private void initUIComponents() {
        /** Scope life for geofence hide marker */
        DataStorage.GEO_FENCE = null;
        // When the support action bar is null, the action bar buttons and the progress-icon
        // listeners are left unset. The step fragment and the main button below are still set up.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setCustomView(R.layout.action_bar_back_title_info);
            // The two-argument getColor needs API level 23 or later.
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.daimler_text_dark_grey, null)));
            setNavigationBarText(getString(R.string.theft_theftrecovery_title).toLowerCase());

            if (findViewById(R.id.actionBarLeftBtn) != null) {
                findViewById(R.id.actionBarLeftBtn).setVisibility(View.GONE);
            }
            findViewById(R.id.actionBarLeftBackBtn).setVisibility(View.VISIBLE);
            // The back button has two roles. At step 5 with the chat open, it closes the chat. In
            // every other case it asks whether to cancel the whole recovery case.
            findViewById(R.id.actionBarLeftBackBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissLoadingScreen();
                    // The fifth step is added before the chat is removed, so the container is
                    // never empty in between. The button is styled for a finished case and the
                    // progress row is shown again.
                    if (whichStepIsReached == 5 && getByTag("TheftChatStep") != null) {
                        initFirstScreen("TheftFifthStep", new FifthStep());
                        removeFragmentBy("TheftChatStep");
                        changeButtonDesign(true);
                        hideBackButton();
                    } else {
                        // The yes button cancels the case. The dialog is dismissed right after the
                        // request starts, without waiting for its result.
                        Commun.buildAlertDialog(TheftRecoveryActivity.this, R.style.park_AlertDialogCustom, getResources().getString(R.string.theft_cancel_title), getResources().getString(R.string.theft_cancel_message), getResources().getString(R.string.general_yes), getResources().getString(R.string.general_no), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The cancel action is tracked for analytics before the request is
                                // sent.
                                GeneralAnalyticsManager.sendAnalyticsData(
                                        GeneralAnalyticsManager.Adobe.ibmTheftCaseCanceled.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                                // Uses the report's theft id, or the one on the driver profile
                                // when the report has none or is not loaded yet.
                                TheftV2Manager.cancel(getApplicationContext(), DataStorage.theftRecoveryResponse != null && DataStorage.theftRecoveryResponse.getTheftID() != null ? DataStorage.theftRecoveryResponse.getTheftID() : DataStorage.DRIVER_PROFILE.getTheftId(), new TheftOnResultCallback() {

                                    @Override
                                    public void onResponse(InitiateTheftRecoveryResponse theftRecoveryResponse) {
                                        // On success the activity does not change screens itself.
                                        // It fetches the profile again, and a profile whose status
                                        // is "ok" makes onGetDriverProfile open the geofence
                                        // overview.
                                        GeneralV2Manager.getDriverProfile(TheftRecoveryActivity.this, DataStorage.getDriverID(getApplicationContext()), TheftRecoveryActivity.this);
                                    }

                                    @Override
                                    public void onFailure(String errorString) {
                                        if (errorString != null) {
                                            // server error, nothing to show
                                        } else {
                                            Commun.buildNetworkAlertDialog(TheftRecoveryActivity.this);
                                        }

                                    }

                                    @Override
                                    public void onStreameResponse(ResponseBody stream) {

                                    }
                                });
                                // Closes the dialog before the cancel response arrives, so the
                                // screen stays usable while the request is in flight.
                                Commun.dismissCustomAlertFragment(TheftRecoveryActivity.this);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismissLoadingScreen();
                                Commun.dismissCustomAlertFragment(TheftRecoveryActivity.this);
                            }
                        });
                    }
                }
            });

            // Opens the profile screen from the intent that getProfileIntent returns.
            findViewById(R.id.actionBarProfileBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    startActivity(getProfileIntent());
                }
            });
            // Opens the intent that setDisclaimerIntent stored from the IMPRINT_INTENT extra in
            // onCreate.
            findViewById(R.id.actionBarInfoBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    startActivity(getDisclaimerIntent());
                }
            });

            // This button is hidden on every path shown here, and when it is pressed it only
            // closes the activity.
            findViewById(R.id.actionBarLeftBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    finish();
                }
            });

            //remove padding
            final Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            // Zero insets and padding let the custom action bar view span the full toolbar width.
            parent.setContentInsetsAbsolute(0, 0);
            parent.setPadding(0, 0, 0, 0);

            // Each progress icon jumps to its step. Steps 2 to 5 ignore the tap until
            // whichStepIsReached has got that far, and step 1 can always be reopened.
            findViewById(R.id.theft_progress_iw_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    firstProgressClicked(v);
                }
            });
            findViewById(R.id.theft_progress_iw_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    secondProgressClicked(v);
                }
            });
            findViewById(R.id.theft_progress_iw_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    thirdProgressClicked(v);
                }
            });
            findViewById(R.id.theft_progress_iw_4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    fourthProgressClicked(v);
                }
            });
            findViewById(R.id.theft_progress_iw_5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    fifthProgressClicked(v);
                }
            });

        }

        // Runs before the main button listener is attached. When no report is cached it leaves the
        // container empty.
        openTheRightFragment();

        // The main button does different things depending on the report status and on which step
        // fragment is attached. A found car is confirmed first. At step 5 the user is offered a
        // CAC call. For steps 1 to 4, a step that was already passed is simply navigated forward,
        // and the current step is completed on the server.
        findViewById(R.id.theftBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the report is loaded there is no step to act on.
                if (DataStorage.theftRecoveryResponse == null) {
                    return;
                }
                // "DiscoveredCar" is checked before the step, so while the car is reported found
                // the button always confirms the find, whichever step fragment is on screen.
                if (DataStorage.theftRecoveryResponse.getStatus().equalsIgnoreCase("DiscoveredCar")) {
                    showLoadingScreen();
                    // The report's theft id is used when present, otherwise the profile's. After
                    // success the profile is fetched again, and onGetDriverProfile decides whether
                    // to leave for the overview.
                    TheftV2Manager.carfound(getApplicationContext(), DataStorage.theftRecoveryResponse.getTheftID() != null ? DataStorage.theftRecoveryResponse.getTheftID() : DataStorage.DRIVER_PROFILE.getTheftId(), new TheftOnResultCallback() {

                        @Override
                        public void onResponse(InitiateTheftRecoveryResponse theftRecoveryResponse) {
                            DataStorage.theftRecoveryResponse = theftRecoveryResponse;
                            GeneralV2Manager.getDriverProfile(TheftRecoveryActivity.this, DataStorage.getDriverID(getApplicationContext()), TheftRecoveryActivity.this);
                        }

                        @Override
                        public void onFailure(String errorString) {
                            // A server error (non-null) restyles the button for a finished case,
                            // and a network failure shows the network dialog.
                            dismissLoadingScreen();
                            if (errorString != null) {
                                changeButtonDesign(true);
                            } else {
                                Commun.buildNetworkAlertDialog(TheftRecoveryActivity.this);
                            }

                        }

                        @Override
                        public void onStreameResponse(ResponseBody stream) {

                        }
                    });
                    return;
                } else if (whichStepIsReached == 5 && !DataStorage.theftRecoveryResponse.getStatus().equalsIgnoreCase("DiscoveredCar")) {
                    // At step 5 the button offers a call to CAC. This branch does not return, so
                    // the fragment checks below still run; they match only when an earlier step
                    // fragment is on screen.
                    Commun.buildAlertDialog(TheftRecoveryActivity.this, R.style.park_AlertDialogCustom, null, getResources().getString(R.string.theft_cancel_recovery_alert_info), getResources().getString(R.string.theft_call_now), getResources().getString(R.string.general_close), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Commun.dismissCustomAlertFragment(TheftRecoveryActivity.this);
                            startCACPhoneCall();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissLoadingScreen();
                            Commun.dismissCustomAlertFragment(TheftRecoveryActivity.this);
                            changeButtonDesign(true);
                        }
                    });
                }


                // The attached step fragment tells which step is on screen. whichStepIsReached
                // tells how far the case has gone. When the screen shows an earlier step, the
                // button only moves forward one step without a server call.
                if (getByTag("TheftFirstStep") != null) {
                    if (whichStepIsReached > 1) {
                        secondProgressClicked(null);
                    } else {
                        GeneralAnalyticsManager.sendAnalyticsData(
                                GeneralAnalyticsManager.Adobe.ibmTheftCasePoliceContactedFinished.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                        // Only step 1 completes through a server call to policeContacted. Step 2
                        // completes locally below, because no server status maps to step 3.
                        TheftV2Manager.policeContacted(getApplicationContext(), DataStorage.theftRecoveryResponse.getTheftID() != null ? DataStorage.theftRecoveryResponse.getTheftID() : DataStorage.DRIVER_PROFILE.getTheftId(), new TheftOnResultCallback() {

                            @Override
                            public void onResponse(InitiateTheftRecoveryResponse theftRecoveryResponse) {
                                DataStorage.theftRecoveryResponse = theftRecoveryResponse;
                                // Shows the second step first, then raises the step counter,
                                // animates icon 1 to icon 2 and colours the first connecting line,
                                // then removes the first step. The order keeps the container from
                                // being empty.
                                initFirstScreen("TheftSecondStep", new SecondStep());
                                whichStepIsReached = 2;
                                transitionProgressBar(R.id.theft_progress_iw_1, R.id.theft_progress_iw_2, R.id.theft_progress_line_1, R.drawable.theft_progress_check_list_big, R.drawable.theft_progress_call_police);
                                removeFragmentBy("TheftFirstStep");
                                changeButtonDesign(false);
                            }

                            @Override
                            public void onFailure(String errorString) {
                                if (errorString != null) {
                                    changeButtonDesign(false);
                                } else {
                                    Commun.buildNetworkAlertDialog(TheftRecoveryActivity.this);
                                }

                            }

                            @Override
                            public void onStreameResponse(ResponseBody stream) {

                            }
                        });
                    }
                } else if (getByTag("TheftSecondStep") != null) {
                    // Step 2 asks nothing of the server. It opens the third step straight away,
                    // and that step collects the police case number.
                    if (whichStepIsReached > 2) {
                        thirdProgressClicked(null);
                    } else {
                        GeneralAnalyticsManager.sendAnalyticsData(
                                GeneralAnalyticsManager.Adobe.ibmTheftCaseDocumentsForPoliceFinished.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                        initFirstScreen("TheftThirdStep", new ThirdStep());
                        whichStepIsReached = 3;
                        transitionProgressBar(R.id.theft_progress_iw_2, R.id.theft_progress_iw_3, R.id.theft_progress_line_2, R.drawable.theft_progress_caseid_big, R.drawable.theft_progress_check_list);
                        removeFragmentBy("TheftSecondStep");
                    }
                } else if (getByTag("TheftThirdStep") != null) {
                    if (whichStepIsReached > 3) {
                        fourthProgressClicked(null);
                    } else {

                        // The case number must be entered before anything is sent. When the field
                        // is empty, the keyboard opens on it and the button does nothing else.
                        if (((ThirdStep) getByTag("TheftThirdStep")).isEditTextFilled()) {
                            AppUtils.hideKeyboard(TheftRecoveryActivity.this);
                            Commun.buildAlertDialog(TheftRecoveryActivity.this, R.style.park_AlertDialogCustom, null, getResources().getString(R.string.theft_call_after), getResources().getString(R.string.general_continue), getResources().getString(R.string.general_close), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Commun.dismissCustomAlertFragment(TheftRecoveryActivity.this);
                                            // Sends the text from the third step's input field.
                                            // Here the report's theft id is used without falling
                                            // back to the profile.
                                            TheftV2Manager.theftReportedToPolice(getApplicationContext(), DataStorage.theftRecoveryResponse.getTheftID(), ((ThirdStep) getByTag("TheftThirdStep")).getInputFromEditText(), new TheftOnResultCallback() {

                                                @Override
                                                public void onResponse(InitiateTheftRecoveryResponse theftRecoveryResponse) {
                                                    DataStorage.theftRecoveryResponse = theftRecoveryResponse;
                                                    dismissLoadingScreen();
                                                    // Success moves the flow to step 4, the CAC call
                                                    // step. A server error keeps the current step and
                                                    // restores the next-step button.
                                                    initFirstScreen("TheftFourthStep", new FourthStep());
                                                    whichStepIsReached = 4;
                                                    transitionProgressBar(R.id.theft_progress_iw_3, R.id.theft_progress_iw_4, R.id.theft_progress_line_3, R.drawable.theft_progress_call_cac_big, R.drawable.theft_progress_caseid);
                                                    removeFragmentBy("TheftThirdStep");
                                                    changeButtonDesign(false);
                                                }

                                                @Override
                                                public void onFailure(String errorString) {
                                                    if (errorString != null) {
                                                        dismissLoadingScreen();
                                                        changeButtonDesign(false);
                                                    } else {
                                                        Commun.buildNetworkAlertDialog(TheftRecoveryActivity.this);
                                                    }
                                                }

                                                @Override
                                                public void onStreameResponse(ResponseBody stream) {

                                                }
                                            });
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dismissLoadingScreen();
                                            Commun.dismissCustomAlertFragment(TheftRecoveryActivity.this);
                                        }
                                    }
                            );
                        } else {
                            ((ThirdStep) getByTag("TheftThirdStep")).openKeyboard(getApplicationContext());
                        }
                    }
                } else if (getByTag("TheftFourthStep") != null) {
                    // Step 4 is completed only after the user confirms in a dialog that CAC was
                    // contacted.
                    if (whichStepIsReached > 4) {
                        fifthProgressClicked(null);
                    } else {
                        Commun.buildAlertDialog(TheftRecoveryActivity.this, R.style.park_AlertDialogCustom, getResources().getString(R.string.theft_CAC_contacted_question), getResources().getString(R.string.theft_CAC_contacted_confirmation_msg), getResources().getString(R.string.general_confirm), getResources().getString(R.string.general_close), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        GeneralAnalyticsManager.sendAnalyticsData(
                                                GeneralAnalyticsManager.Adobe.ibmTheftCaseCACCalledFinished.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                                        Commun.dismissCustomAlertFragment(TheftRecoveryActivity.this);
                                        // The theft id falls back to the profile when the report
                                        // has none. Success sets step 5, shows the status screen
                                        // and styles the button for a finished case.
                                        TheftV2Manager.theftReportedToCac(getApplicationContext(), DataStorage.theftRecoveryResponse.getTheftID() != null ? DataStorage.theftRecoveryResponse.getTheftID() : DataStorage.DRIVER_PROFILE.getTheftId(), new TheftOnResultCallback() {

                                            @Override
                                            public void onResponse(InitiateTheftRecoveryResponse theftRecoveryResponse) {
                                                // Set before initFirstScreen runs, so the
                                                // setActionBar call inside it already sees step 5.
                                                // The earlier steps set their counter after that
                                                // call.
                                                whichStepIsReached = 5;
                                                DataStorage.theftRecoveryResponse = theftRecoveryResponse;
                                                dismissLoadingScreen();
                                                initFirstScreen("TheftFifthStep", new FifthStep());
                                                transitionProgressBar(R.id.theft_progress_iw_4, R.id.theft_progress_iw_5, R.id.theft_progress_line_4, R.drawable.theft_progress_theft_status_big, R.drawable.theft_progress_call_cac);
                                                removeFragmentBy("TheftFourthStep");
                                                changeButtonDesign(true);
                                            }

                                            @Override
                                            public void onFailure(String errorString) {
                                                if (errorString != null) {
                                                    changeButtonDesign(false);
                                                } else {
                                                    Commun.buildNetworkAlertDialog(TheftRecoveryActivity.this);
                                                }

                                            }

                                            @Override
                                            public void onStreameResponse(ResponseBody stream) {

                                            }
                                        });

                                        // Dismisses the custom alert again, after the request has
                                        // started; the first dismiss is at the top of this
                                        // handler.
                                        Commun.dismissCustomAlertFragment(TheftRecoveryActivity.this);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dismissLoadingScreen();
                                        Commun.dismissCustomAlertFragment(TheftRecoveryActivity.this);
                                    }
                                }
                        );
                    }
                }
            }
        });

    }

    /**
     * @param deleted true when theft report is deleted/canceled finished or found
     */
    public void changeButtonDesign(boolean deleted) {
        // Picks the main button's background, label and text colour. Before step 5, with deleted
        // false, it reads "next step". Otherwise the chat, when open and deleted is false, gets
        // the CAC call label. In every other case a "DiscoveredCar" status gets the confirm-found
        // label and any other status gets the grey cancel style.
        Button button = (Button) findViewById(R.id.theftBtn);

        // Example: at step 3 with deleted false, the button shows the next-step label. At step 3
        // with deleted true, the status decides the style, just as it does at step 5.
        if (whichStepIsReached != 5 && !deleted) {
            button.setBackgroundResource(R.drawable.spot_main_moovel_btn);
            button.setText(getString(R.string.theft_next_step));
        } else {
            // The chat label is used only when deleted is false, so changeButtonDesign(true)
            // ignores an open chat.
            if (!deleted) {
                if (getByTag("TheftChatStep") != null) {
                    button.setBackgroundResource(R.drawable.spot_main_moovel_btn);
                    button.setText(getString(R.string.theft_call_CAC));
                    button.setTextColor(Color.BLACK);
                } else {

                    // Reads the cached report's status, so a report must already be cached when
                    // this runs with step 5 or with deleted true.
                    if (DataStorage.theftRecoveryResponse.getStatus().equalsIgnoreCase("DiscoveredCar")) {
                        button.setBackgroundResource(R.drawable.spot_main_moovel_btn);
                        button.setText(getString(R.string.theft_confirm_car_found));
                        button.setTextColor(Color.BLACK);
                    } else {
                        button.setBackgroundResource(R.drawable.theft_main_gray_button);
                        button.setTextColor(Color.WHITE);
                        button.setText(getString(R.string.theft_cancel_theft_recovery));
                    }
                }
            } else {
                // With deleted true the status alone picks the style, whichever step or fragment
                // is on screen.
                if (DataStorage.theftRecoveryResponse.getStatus().equalsIgnoreCase("DiscoveredCar")) {
                    button.setBackgroundResource(R.drawable.spot_main_moovel_btn);
                    button.setText(getString(R.string.theft_confirm_car_found));
                    button.setTextColor(Color.BLACK);
                } else {
                    button.setBackgroundResource(R.drawable.theft_main_gray_button);
                    button.setTextColor(Color.WHITE);
                    button.setText(getString(R.string.theft_cancel_theft_recovery));
                }
            }
        }
    }


    /**
     * transition to first step
     *
     * @param v
     */
    public void firstProgressClicked(View v) {

        // The first step is always reachable. When it is already shown, nothing happens, so a
        // repeated tap does not rebuild it or run the animation again.
        if (getByTag("TheftFirstStep") == null) {
            initFirstScreen("TheftFirstStep", new FirstStep());
            animateToFirst();
            changeButtonDesign(false);

        }
    }

    /**
     * animate to first step
     */
    private void animateToFirst() {
        // Removes every other step fragment that is attached and animates its icon from large back
        // to small while icon 1 grows. Line id 0 tells transitionProgressBar to leave the
        // connecting lines alone.
        if (getByTag("TheftSecondStep") != null) {
            removeFragmentBy("TheftSecondStep");
            transitionProgressBar(R.id.theft_progress_iw_2, R.id.theft_progress_iw_1, 0, R.drawable.theft_progress_call_police_big, R.drawable.theft_progress_check_list);
        }
        if (getByTag("TheftThirdStep") != null) {
            removeFragmentBy("TheftThirdStep");
            transitionProgressBar(R.id.theft_progress_iw_3, R.id.theft_progress_iw_1, 0, R.drawable.theft_progress_call_police_big, R.drawable.theft_progress_caseid);
        }
        if (getByTag("TheftFourthStep") != null) {
            removeFragmentBy("TheftFourthStep");
            transitionProgressBar(R.id.theft_progress_iw_4, R.id.theft_progress_iw_1, 0, R.drawable.theft_progress_call_police_big, R.drawable.theft_progress_call_cac);
        }
        if (getByTag("TheftFifthStep") != null) {
            removeFragmentBy("TheftFifthStep");
            transitionProgressBar(R.id.theft_progress_iw_5, R.id.theft_progress_iw_1, 0, R.drawable.theft_progress_call_police_big, R.drawable.theft_progress_theft_status);
        }
    }

    /**
     * On click second step transition
     *
     * @param v
     */
    public void secondProgressClicked(View v) {
        // Step 2 can be opened only after it has been reached, and only when it is not already
        // shown. The same gate is used for steps 3 to 5.
        if (whichStepIsReached >= 2) {
            if (getByTag("TheftSecondStep") == null) {
                initFirstScreen("TheftSecondStep", new SecondStep());
                animateToSecond();
                changeButtonDesign(false);

            }
        }
    }

    /**
     * Animate to second step
     */
    private void animateToSecond() {
        // Shrinks the icon of whichever step fragment was shown and grows icon 2, leaving the line
        // colours as they are because the line id is 0.
        if (getByTag("TheftFirstStep") != null) {
            removeFragmentBy("TheftFirstStep");
            transitionProgressBar(R.id.theft_progress_iw_1, R.id.theft_progress_iw_2, 0, R.drawable.theft_progress_check_list_big, R.drawable.theft_progress_call_police);
        }
        if (getByTag("TheftThirdStep") != null) {
            removeFragmentBy("TheftThirdStep");
            transitionProgressBar(R.id.theft_progress_iw_3, R.id.theft_progress_iw_2, 0, R.drawable.theft_progress_check_list_big, R.drawable.theft_progress_caseid);
        }
        if (getByTag("TheftFourthStep") != null) {
            removeFragmentBy("TheftFourthStep");
            transitionProgressBar(R.id.theft_progress_iw_4, R.id.theft_progress_iw_2, 0, R.drawable.theft_progress_check_list_big, R.drawable.theft_progress_call_cac);
        }
        if (getByTag("TheftFifthStep") != null) {
            removeFragmentBy("TheftFifthStep");
            transitionProgressBar(R.id.theft_progress_iw_5, R.id.theft_progress_iw_2, 0, R.drawable.theft_progress_check_list_big, R.drawable.theft_progress_theft_status);
        }
    }

    /**
     * On click third step transition
     *
     * @param v
     */
    public void thirdProgressClicked(View v) {
        // Requires whichStepIsReached of at least 3. Step 3 is reached only by pressing the main
        // button on step 2, because no server status maps to it.
        if (whichStepIsReached >= 3) {
            if (getByTag("TheftThirdStep") == null) {
                initFirstScreen("TheftThirdStep", new ThirdStep());
                animateToThird();
                changeButtonDesign(false);
            }
        }
    }

    /**
     * Animate to third step
     */
    private void animateToThird() {
        // Removes whichever other step is attached and moves the large icon to step 3.
        if (getByTag("TheftSecondStep") != null) {
            removeFragmentBy("TheftSecondStep");
            transitionProgressBar(R.id.theft_progress_iw_2, R.id.theft_progress_iw_3, 0, R.drawable.theft_progress_caseid_big, R.drawable.theft_progress_check_list);
        }
        if (getByTag("TheftFirstStep") != null) {
            removeFragmentBy("TheftFirstStep");
            transitionProgressBar(R.id.theft_progress_iw_1, R.id.theft_progress_iw_3, 0, R.drawable.theft_progress_caseid_big, R.drawable.theft_progress_call_police);
        }
        if (getByTag("TheftFourthStep") != null) {
            removeFragmentBy("TheftFourthStep");
            transitionProgressBar(R.id.theft_progress_iw_4, R.id.theft_progress_iw_3, 0, R.drawable.theft_progress_caseid_big, R.drawable.theft_progress_call_cac);
        }
        if (getByTag("TheftFifthStep") != null) {
            removeFragmentBy("TheftFifthStep");
            transitionProgressBar(R.id.theft_progress_iw_5, R.id.theft_progress_iw_3, 0, R.drawable.theft_progress_caseid_big, R.drawable.theft_progress_theft_status);
        }
    }

    /**
     * On click fourth step transition
     *
     * @param v
     */
    public void fourthProgressClicked(View v) {
        // Requires whichStepIsReached of at least 4, which is set when the server accepts the
        // police case number or when a loaded report has status "ReportedToPolice".
        if (whichStepIsReached >= 4) {
            if (getByTag("TheftFourthStep") == null) {
                initFirstScreen("TheftFourthStep", new FourthStep());
                animateToFourth();
                changeButtonDesign(false);

            }
        }
    }

    /**
     * Animate to fourth step
     */
    private void animateToFourth() {
        // Removes whichever other step is attached and moves the large icon to step 4.
        if (getByTag("TheftSecondStep") != null) {
            removeFragmentBy("TheftSecondStep");
            transitionProgressBar(R.id.theft_progress_iw_2, R.id.theft_progress_iw_4, 0, R.drawable.theft_progress_call_cac_big, R.drawable.theft_progress_check_list);
        }
        if (getByTag("TheftThirdStep") != null) {
            removeFragmentBy("TheftThirdStep");
            transitionProgressBar(R.id.theft_progress_iw_3, R.id.theft_progress_iw_4, 0, R.drawable.theft_progress_call_cac_big, R.drawable.theft_progress_caseid);
        }
        if (getByTag("TheftFirstStep") != null) {
            removeFragmentBy("TheftFirstStep");
            transitionProgressBar(R.id.theft_progress_iw_1, R.id.theft_progress_iw_4, 0, R.drawable.theft_progress_call_cac_big, R.drawable.theft_progress_call_police);
        }
        if (getByTag("TheftFifthStep") != null) {
            removeFragmentBy("TheftFifthStep");
            transitionProgressBar(R.id.theft_progress_iw_5, R.id.theft_progress_iw_4, 0, R.drawable.theft_progress_call_cac_big, R.drawable.theft_progress_theft_status);
        }
    }

    /**
     * Refresh theft report
     */
    public void refreshTheftReport() {
        // Reloads the report for the theft id on the cached profile and, when the fifth step is
        // attached, rebuilds its progress log from the new report. The step itself is not changed,
        // so this does not navigate.
        TheftV2Manager.getTheftRecoveryReports(getApplicationContext(), DataStorage.DRIVER_PROFILE.getTheftId(), new TheftOnResultCallback() {
            @Override
            public void onResponse(InitiateTheftRecoveryResponse theftRecoveryResponse) {
                DataStorage.theftRecoveryResponse = theftRecoveryResponse;
                // When the fifth step is not attached, only the cached report is updated.
                if (getByTag("TheftFifthStep") != null) {
                    ((FifthStep) getByTag("TheftFifthStep")).setUpProgressLog();
                }
            }

            @Override
            public void onFailure(String errorString) {
                if (errorString != null) {
                    // server error, nothing to show
                } else {
                    Commun.buildNetworkAlertDialog(TheftRecoveryActivity.this);
                }
            }

            @Override
            public void onStreameResponse(ResponseBody stream) {

            }
        });
    }

    /**
     * on click fifth progress transition
     *
     * @param v
     */
    public void fifthProgressClicked(View v) {
        // Unlike the other progress taps, this one does not restyle the main button, so the button
        // keeps the style it already has.
        if (whichStepIsReached == 5) {
            if (getByTag("TheftFifthStep") == null) {
                initFirstScreen("TheftFifthStep", new FifthStep());
                animateToFifth();

            }
        }
    }


    /**
     * Animate the progress bar from one step icon to another
     */
    private void transitionProgressBar(int firstId, int secondID, final int lineToBlend, final int imageIdBigSize, final int imageIdSmallSize) {
        // Runs a 325 ms animation. The target icon grows from 44dp to 56dp while the source icon
        // shrinks from 56dp to 44dp, so their sizes always add up to 100dp. At the end the target
        // gets the selected background and its large image, and the source gets its small image.
        final ImageView viewToIncreaseHeight = (ImageView) findViewById(secondID);
        final ImageView viewToDecreaseHeight = (ImageView) findViewById(firstId);

        // The animated value is in pixels, converted from dp, so the steps are density-aware. At
        // density 2, for example, it runs from 88 to 112 px.
        final ValueAnimator tempValue = ValueAnimator.ofInt(Commun.getPixelsFromDps(getApplication(), 44), Commun.getPixelsFromDps(getApplication(), 56));
        tempValue.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = viewToIncreaseHeight.getLayoutParams();
                params.height = value;
                params.width = value;
                viewToIncreaseHeight.setLayoutParams(params);
                // Mirrors the grown size around the range. At density 1, a value of 50 gives 56 −
                // (50 − 44) = 50 for the shrinking icon, and a value of 56 gives 44.
                int valueOfOtherSide = Commun.getPixelsFromDps(getApplication(), 56) - (value - Commun.getPixelsFromDps(getApplication(), 44));
                ViewGroup.LayoutParams paramsOther = viewToDecreaseHeight.getLayoutParams();
                paramsOther.height = valueOfOtherSide;
                paramsOther.width = valueOfOtherSide;
                viewToDecreaseHeight.setLayoutParams(paramsOther);
                // A line id of 0 skips the connecting line. The forward transitions from the main
                // button pass the line between the two steps, and every animateTo method passes 0.
                if (lineToBlend != 0) {
                    float ratio = value / Commun.getPixelsFromDps(getApplication(), 56);

                    findViewById(lineToBlend).setBackgroundColor(ColorUtils.blendARGB(ResourcesCompat.getColor(getResources(), R.color.daimler_yellow, null), ResourcesCompat.getColor(getResources(), R.color.daimler_yellow, null), ratio));
                }
            }
        });
        tempValue.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // The images are swapped only when the animation ends, so during it both icons keep
            // their old images while they resize.
            @Override
            public void onAnimationEnd(Animator animation) {
                viewToIncreaseHeight.setBackgroundResource(R.drawable.spot_timer_button_shape_selected);
                viewToIncreaseHeight.setImageResource(imageIdBigSize);
                viewToDecreaseHeight.setImageResource(imageIdSmallSize);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Started right away with no delay, so several transitions started in the same call run at
        // the same time.
        tempValue.setDuration(325);
        tempValue.start();
    }

    /**
     * Maps the cached report's status to a step and shows it. Before adding the step it sets the
     * icon sizes and colours the lines and icons of the completed steps. With no cached report it
     * does nothing.
     */
    private void openTheRightFragment() {
        if (DataStorage.theftRecoveryResponse != null) {
            // The status is compared exactly, including case, unlike the ignoring-case checks
            // elsewhere. Any spelling not listed falls through to step 1.
            switch (DataStorage.theftRecoveryResponse.getStatus()) {
                // "ContactedPolice" opens step 2 and only raises whichStepIsReached, so a step 3
                // reached earlier in this activity is kept after a reload.
                case "ContactedPolice":
                    setRightHeigtsFroProgressBar(R.id.theft_progress_iw_2, R.drawable.theft_progress_check_list_big);
                    findViewById(R.id.theft_progress_line_1).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.daimler_yellow, null));
                    animateToSecond();
                    initFirstScreen("TheftSecondStep", new SecondStep());
                    // Example: the user is on step 3 and a reload returns "ContactedPolice". The
                    // screen returns to step 2, but the counter stays at 3, so the icon for step 3
                    // can still be tapped.
                    if (whichStepIsReached < 2) {
                        whichStepIsReached = 2;
                    }
                    break;
                // "ReportedToPolice" means the case number was accepted. Steps 1 to 3 are drawn as
                // done and step 4, the CAC call, opens.
                case "ReportedToPolice":
                    setRightHeigtsFroProgressBar(R.id.theft_progress_iw_4, R.drawable.theft_progress_call_cac_big);
                    findViewById(R.id.theft_progress_line_1).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.daimler_yellow, null));
                    findViewById(R.id.theft_progress_iw_2).setBackgroundResource(R.drawable.spot_timer_button_shape_selected);
                    findViewById(R.id.theft_progress_line_2).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.daimler_yellow, null));
                    findViewById(R.id.theft_progress_iw_3).setBackgroundResource(R.drawable.spot_timer_button_shape_selected);
                    findViewById(R.id.theft_progress_line_3).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.daimler_yellow, null));
                    animateToFourth();
                    initFirstScreen("TheftFourthStep", new FourthStep());
                    // Set after initFirstScreen, so the back button state inside it comes from the
                    // previous step value.
                    whichStepIsReached = 4;
                    break;
                // These three statuses all lead to step 5. "ActivatedTheftMode", "ReportedToCAC"
                // and "DiscoveredCar" each have every earlier icon and line marked done, and only
                // the fifth step's screen and the main button's label then depend on the exact
                // status.
                case "ActivatedTheftMode":
                case "ReportedToCAC":
                case "DiscoveredCar":
                    setRightHeigtsFroProgressBar(R.id.theft_progress_iw_5, R.drawable.theft_progress_theft_status_big);
                    findViewById(R.id.theft_progress_line_1).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.daimler_yellow, null));
                    findViewById(R.id.theft_progress_iw_2).setBackgroundResource(R.drawable.spot_timer_button_shape_selected);
                    findViewById(R.id.theft_progress_line_2).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.daimler_yellow, null));
                    findViewById(R.id.theft_progress_iw_3).setBackgroundResource(R.drawable.spot_timer_button_shape_selected);
                    findViewById(R.id.theft_progress_line_3).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.daimler_yellow, null));
                    findViewById(R.id.theft_progress_iw_4).setBackgroundResource(R.drawable.spot_timer_button_shape_selected);
                    findViewById(R.id.theft_progress_line_4).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.daimler_yellow, null));
                    animateToFifth();
                    whichStepIsReached = 5;
                    initFirstScreen("TheftFifthStep", new FifthStep());
                    break;
                // An empty status and any unknown status both reset the flow to step 1, lowering
                // whichStepIsReached even when it was higher.
                case "":
                default:
                    animateToFirst();
                    whichStepIsReached = 1;
                    initFirstScreen("TheftFirstStep", new FirstStep());
                    break;
            }
        }
    }

    /**
     * Removes whichever other step is attached and moves the large icon to step 5.
     */
    private void animateToFifth() {
        if (getByTag("TheftSecondStep") != null) {
            removeFragmentBy("TheftSecondStep");
            transitionProgressBar(R.id.theft_progress_iw_2, R.id.theft_progress_iw_5, 0, R.drawable.theft_progress_theft_status_big, R.drawable.theft_progress_check_list);
        }
        if (getByTag("TheftThirdStep") != null) {
            removeFragmentBy("TheftThirdStep");
            transitionProgressBar(R.id.theft_progress_iw_3, R.id.theft_progress_iw_5, 0, R.drawable.theft_progress_theft_status_big, R.drawable.theft_progress_caseid);
        }
        if (getByTag("TheftFourthStep") != null) {
            removeFragmentBy("TheftFourthStep");
            transitionProgressBar(R.id.theft_progress_iw_4, R.id.theft_progress_iw_5, 0, R.drawable.theft_progress_theft_status_big, R.drawable.theft_progress_call_cac);
        }
        if (getByTag("TheftFirstStep") != null) {
            removeFragmentBy("TheftFirstStep");
            transitionProgressBar(R.id.theft_progress_iw_1, R.id.theft_progress_iw_5, 0, R.drawable.theft_progress_theft_status_big, R.drawable.theft_progress_call_police);
        }
    }

    /**
     * Sets the icon sizes at once, without animation, for a report loaded from the server. The
     * target icon gets 56dp, the selected background and its large image, and icon 1 returns to
     * 44dp with its small image. The animateTo call that follows may then animate from an attached
     * fragment's icon.
     */
    private void setRightHeigtsFroProgressBar(int id, int res) {
        ImageView imageForAnimation = (ImageView) findViewById(id);
        ViewGroup.LayoutParams params = imageForAnimation.getLayoutParams();
        params.height = Commun.getPixelsFromDps(getApplication(), 56);
        params.width = Commun.getPixelsFromDps(getApplication(), 56);
        imageForAnimation.setBackgroundResource(R.drawable.spot_timer_button_shape_selected);
        imageForAnimation.setImageResource(res);
        imageForAnimation.setLayoutParams(params);
        // Icon 1 is reset on every call because the first step is the default start, and it would
        // otherwise keep its large size next to the new target.
        imageForAnimation = (ImageView) findViewById(R.id.theft_progress_iw_1);
        params = imageForAnimation.getLayoutParams();
        params.height = Commun.getPixelsFromDps(getApplication(), 44);
        params.width = Commun.getPixelsFromDps(getApplication(), 44);
        imageForAnimation.setImageResource(R.drawable.theft_progress_call_police);
        imageForAnimation.setLayoutParams(params);

    }

    /**
     * Only an HTTP 401 error starts a token refresh. Any other server error shows a
     * connection-problem message, and a null error shows the network dialog.
     */
    @Override
    public void onGetDriverProfileFailure(String error) {
        if (error != null) {
            if (error.equalsIgnoreCase("401")) {
                // The refresh runs through the shared StateMachine. Success saves the new token
                // and asks for the profile again; a failed refresh shows the connection message.
                StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {

                    @Override
                    public void tokenRefreshed(final String newToken) {
                        Commun.setToken(getApplicationContext(), newToken);
                        // Retries at most five times. When the counter reaches 5 it is reset to 0
                        // and no further request is made, so a sixth 401 in a row stops silently.
                        // Example: failures 1 to 5 raise the counter to 1 to 5 and each retries,
                        // and failure 6 resets it.
                        if (driverProfileCounter != 5) {
                            driverProfileCounter++;
                            GeneralV2Manager.getDriverProfile(TheftRecoveryActivity.this,
                                    DataStorage.getDriverID(getApplicationContext()), TheftRecoveryActivity.this);
                        } else {
                            // The reset gives the next profile request a fresh budget of five
                            // retries.
                            driverProfileCounter = 0;
                        }

                    }

                    @Override
                    public void tokenRefreshError() {
                        dismissLoadingScreen();
                        AppUtils.showErrorMessage(TheftRecoveryActivity.this, getString(R.string.general_connection_problem));
                    }
                }, getApplicationContext());
            } else {
                // The loader is dismissed in case the request was started from a flow that showed
                // it.
                dismissLoadingScreen();
                AppUtils.showErrorMessage(TheftRecoveryActivity.this, getString(R.string.general_connection_problem));
            }

        } else {
            // A null error means no response was received.
            Commun.buildNetworkAlertDialog(this);
        }
    }

    /**
     * Required by View.OnClickListener, which the class implements. Every click is handled by the
     * per-view listeners set in initUIComponents, so this handler has no body.
     */
    @Override
    public void onClick(final View v) {

    }


    /**
     * Resumes the action that asked for permission. Request code 1 comes from the phone-call
     * dialogs and code 3 from downloadReport, matching their checkAppPermission calls.
     */
    @Override
    public void permissionGranted(final int requestCode) {
        super.permissionGranted(requestCode);
        // Calls the number saved in actualPhoneNumber. When that is empty, startPhoneCall falls
        // back to cacNumber.
        if (requestCode == 1) {
            permission_call = true;
            startPhoneCall(actualPhoneNumber);
        } else if (requestCode == 3) {
            // Restarts the download with the report type saved by downloadReport. Storage
            // permission is now granted, so the file request is sent.
            permission_ds = true;
            downloadReport(actualReportType);

        } else {
            // Any other request code only resets the download icon to its idle image, if that view
            // exists.
            ImageView imageView = (ImageView) findViewById(R.id.downloading_image_view);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.vd_downloading);
            }
        }
    }

    /**
     * An empty number is replaced with cacNumber. The result is saved so the call can continue
     * after a permission grant.
     */
    public void startPhoneCall(String phoneNumber) {
        if (phoneNumber.isEmpty()) {
            actualPhoneNumber = cacNumber;
        } else {
            actualPhoneNumber = phoneNumber;
        }
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so the call starts at once.
        // Otherwise the app first shows its own explanation dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == 0) {
            this.permission_call = true;
            AppUtils.startPhoneCall(this, actualPhoneNumber);
        } else {
            Commun.buildPermissionDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 1 sends the grant result to permissionGranted, which places the
                    // call.
                    TheftRecoveryActivity.this.checkAppPermission(1);
                    Commun.dismissCustomAlertFragment(TheftRecoveryActivity.this);
                }
            }, Manifest.permission.CALL_PHONE);
        }
    }

    /**
     * Calls cacNumber directly and does not store it in actualPhoneNumber. A grant with request
     * code 1 therefore dials whatever actualPhoneNumber holds, and that is cacNumber only while it
     * is still empty.
     */
    public void startCACPhoneCall() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == 0) {
            this.permission_call = true;
            AppUtils.startPhoneCall(this, cacNumber);
        } else {
            Commun.buildPermissionDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TheftRecoveryActivity.this.checkAppPermission(1);
                    Commun.dismissCustomAlertFragment(TheftRecoveryActivity.this);
                }
            }, Manifest.permission.CALL_PHONE);
        }
    }

    /**
     * Download report
     */

    public void downloadReport(final String type) {
        // The analytics event name depends on whether the type matches ReportType.INSURANCE as a
        // string; any other type is tracked as the police report.
        GeneralAnalyticsManager.sendAnalyticsData(
                type.equals(ReportType.INSURANCE.toString()) ? GeneralAnalyticsManager.Adobe.ibmTheftCaseInsuranceReportDownloadedFinished.name() : GeneralAnalyticsManager.Adobe.ibmTheftCasePoliceReportDownloaded.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
        // Saved so permissionGranted with request code 3 can repeat this same download.
        actualReportType = type;
        // Storage write permission is checked before each download, because saveFile writes the
        // streamed body to a file.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
            this.permission_ds = true;
            // Asks for the report in the device's current language, with the report's theft id or
            // the profile's. Only the stream callback is used; a server error shows a general
            // error and resets the download icon.
            TheftV2Manager.downloadReport(getApplicationContext(), type, DataStorage.theftRecoveryResponse.getTheftID() != null ? DataStorage.theftRecoveryResponse.getTheftID() : DataStorage.DRIVER_PROFILE.getTheftId(), Locale.getDefault().getLanguage(), new TheftOnResultCallback() {
                @Override
                public void onStreameResponse(ResponseBody stream) {
                    // The body is handed to saveFile still unread, so the copy happens there on a
                    // background thread.
                    saveFile(stream, type);
                }

                @Override
                public void onFailure(String errorString) {
                    if (errorString != null) {
                        AppUtils.showErrorMessage(TheftRecoveryActivity.this, TheftRecoveryActivity.this.getResources().getString(R.string.spot_general_error));
                        ((ImageView) findViewById(R.id.downloading_image_view)).setImageResource(R.drawable.vd_downloading);
                    } else {
                        Commun.buildNetworkAlertDialog(TheftRecoveryActivity.this);
                    }
                }

                @Override
                public void onResponse(InitiateTheftRecoveryResponse response) {

                }
            });
        } else {
            // Flagged before the permission dialog so that the resume after the system prompt
            // keeps the current step instead of reloading the report.
            fileDownloadRequest = true;
            Commun.buildPermissionDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TheftRecoveryActivity.this.checkAppPermission(3);
                    Commun.dismissCustomAlertFragment(TheftRecoveryActivity.this);
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Save Pdf File
     *
     * @param response
     * @param type
     */
    private void saveFile(final ResponseBody response, final String type) {
        // The file is written on a separate thread, not the main thread; views change on the main
        // thread.
        Thread downloadThread = new Thread() {

            // Copies the stream to disk, then opens the file in a PDF viewer. Any failure, in
            // either the copy or the viewer launch, only resets the download icon on the UI
            // thread.
            public void run() {

                InputStream is = null;
                OutputStream os = null;

                try {  //Read byte to breakup the file
                    // The app's external files directory for documents. For a type T the file is
                    // theftreport_T.pdf, so each new download of a type overwrites the previous
                    // one.
                    String path = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                    is = response.byteStream();
                    // FileOutputStream opens the file in truncate mode by default, so an older
                    // file of the same name is replaced rather than appended to.
                    os = new FileOutputStream(path + "/" + "theftreport_" + type + ".pdf");

                    String filePathAndName = path + "/" + "theftreport_" + type + ".pdf";

                    // Copies in 1 KB chunks and writes only the c bytes actually read each time,
                    // so a short last chunk does not pad the file.
                    byte[] buff = new byte[1024];
                    int c = 0;
                    // read returns -1 at the end of the stream, which ends the copy loop.
                    while ((c = is.read(buff)) != -1) {
                        os.write(buff, 0, c);
                    }

                    os.flush();
                    os.close();
                    is.close();
                    // The loader is hidden on the UI thread once the file is complete and before
                    // the viewer is launched.
                    runOnUiThread(TheftRecoveryActivity.this::dismissLoadingScreen);
                    try {
                        // NEW_TASK lets the viewer start from this background thread, and
                        // NO_HISTORY keeps it off the back stack after the user leaves it.
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        File pdfTargetLocation = new File(filePathAndName);
                        // The authority must match a FileProvider declared for the app; otherwise
                        // getUriForFile throws and the catch only resets the icon. The read-URI
                        // grant lets the viewer open the content URI.
                        Uri contentUri = FileProvider.getUriForFile(TheftRecoveryActivity.this, "readyto.daimler.be.cio.ibm.com.fileprovider", pdfTargetLocation);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(contentUri, "application/pdf");


                        startActivity(intent);
                    } catch (Exception e1) {
                        // Reached when the URI cannot be built or no app can view a PDF. The file
                        // stays saved and only the icon is reset.
                        runOnUiThread(() -> ((ImageView) findViewById(R.id.downloading_image_view)).setImageResource(R.drawable.vd_downloading));
                    }


                } catch (Exception e) {
                    // Covers failures while creating or writing the file or reading the stream.
                    // View changes must run on the UI thread, hence runOnUiThread.
                    runOnUiThread(() -> ((ImageView) findViewById(R.id.downloading_image_view)).setImageResource(R.drawable.vd_downloading));
                } finally {
                    // Closes the output stream again in every case so a failed copy does not leave
                    // the file handle open; closing an already closed FileOutputStream is
                    // harmless.
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        };

        // The copy runs on this new thread, and each view change in it is posted back through
        // runOnUiThread.
        downloadThread.start();
    }

    /**
     * Delegates to the LoaderScreen bound in onCreate, so it needs ButterKnife.bind to have run.
     */
    @Override
    public void showLoadingScreen() {
        loaderScreen.showLoader();
    }

    /**
     * Delegates to the bound LoaderScreen. Many failure and dialog paths call it even when no
     * loader was shown.
     */
    @Override
    public void dismissLoadingScreen() {
        loaderScreen.hideLoader();
    }
}
