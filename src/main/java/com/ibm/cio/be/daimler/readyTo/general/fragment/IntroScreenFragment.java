/*
 * Shows a module's onboarding as a full-screen dialog of swipeable pages, with a dot indicator, a
 * next/continue button and a skip link, and reports each step to analytics. For the general and
 * share modules with no held response, it shows a loader and fetches the driver's onboarding data,
 * retrying on failure. When the data arrives, it rebuilds the pager adapter, or closes at once if
 * the module has no data. Every exit (continue on the last page, skip, a swipe past the last page,
 * back, or an empty result) notifies the registered finished-listener, and all but back first save
 * the module's first-run flag.
 */
package com.ibm.cio.be.daimler.readyTo.general.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.LoaderScreen;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.analytics.helpers.AdobeDataHelper;
import com.ibm.cio.be.daimler.readyTo.general.fragment.adapters.IntroScreenAdapter;
import com.ibm.cio.be.daimler.readyTo.general.fragment.listeners.OnboardingFinishedListener;
import com.ibm.cio.be.daimler.readyTo.general.model.onboarding.OnBoardingResponse;
import com.ibm.cio.be.daimler.readyTo.general.network.GeneralV2Manager;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.DriverProfileOnBoardingResultCallback;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.util.HashMap;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

public class IntroScreenFragment extends DialogFragment {
    TextView mainText;
    /**
     * Shared instance handed out by getInstance, so fields such as onBoardingResponse and callMade
     * carry over between showings of the dialog.
     */
    private static IntroScreenFragment selfFragment;
    /**
     * Index of the selected page, set in onPageSelected. The button uses it to choose between
     * advancing and finishing.
     */
    private int currentPage = 0;
    /**
     * Holds the same value as currentPage and is what the close analytics report.
     */
    private int actualPosition = 0;

    private int totalDots = 0;
    public static final String DRIVERID_KEY = "driverid";
    public static final String JWT_KEY = "jwt_onboarding";
    public static final String MODULE_KEY = "moduleKey";
    public static final String STYLE_KEY = "styleKey";

    private Button button;
    private CharSequence buttonLabel;
    private TextView skip;
    private LinearLayout dotsIndicator;

    private TextView[] mdots;
    private IntroScreenAdapter.AvailableModules module;
    private IntroScreenAdapter introAdapter;
    private IntroScreenAdapter.StyleToUse style_2;

    private OnboardingFinishedListener onboardingFinishedListener;
    private OnBoardingResponse onBoardingResponse = null;
    private ViewPager viewPager;
    /**
     * Number of retries made after failed onboarding requests; checked in the failure callback.
     */
    private int callMade = 0;
    private DriverProfileOnBoardingResultCallback callback = null;
    /**
     * Alternates between 0 and 1 on idle scroll states, so the next-screen event is sent on every
     * other idle transition.
     */
    private int pageScrollCounter = 0;
    /**
     * X coordinate of the last ACTION_MOVE event, compared with the next move to find the
     * horizontal direction.
     */
    private float prevX = 0;
    /**
     * True while the latest touch move went towards smaller x; set by the pager's touch listener.
     */
    private boolean shouldClose = false;
    /**
     * Counts consecutive at-rest scroll callbacks on the last page; reset by any other scroll
     * callback.
     */
    private int counterPageScroll;
    /**
     * Set once the last page has been at rest for a second scroll callback; a further scroll with
     * shouldClose set then closes the dialog.
     */
    private boolean isLastPageSwiped;

    /**
     * Prefix for analytics screen names; the page index is appended, so page 2 is reported as
     * onboarding_global_2.
     */
    private static final String ONBOARDING_NAMING_CONVENTION = "onboarding_global_";

    /**
     * Lazily creates the single instance on first call and returns the same object on every later
     * call.
     */
    public static IntroScreenFragment getInstance() {

        if (selfFragment == null) {
            selfFragment = new IntroScreenFragment();
        }
        return selfFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the intro dialog theme with style 0, which is DialogFragment.STYLE_NORMAL.
        setStyle(0, R.style.introGeneral);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Copies module and style from the arguments and stores any token and driver ID passed in,
        // so the onboarding request made below can use them.
        if (getArguments() != null) {
            module = (IntroScreenAdapter.AvailableModules) getArguments().get(MODULE_KEY);
            style_2 = (IntroScreenAdapter.StyleToUse) getArguments().get(STYLE_KEY);
            if (getArguments().get(JWT_KEY) != null) {
                Commun.setToken(getContext(), (String) getArguments().get(JWT_KEY));
            }
            if (getArguments().get(DRIVERID_KEY) != null) {
                DataStorage.setDriverID(getContext(), (String) getArguments().get(DRIVERID_KEY));
            }
        }

        sendAnalytics(true, false);

        // The same layout is inflated for every module.
        int path = R.layout.intro_screen_layout_general;
        if (module == IntroScreenAdapter.AvailableModules.general) {
            // For the general module, sends an onboarding-start state event and a screen-started
            // event for page 0, under the name onboarding_global_0.
            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmGeneralOnboardingStart.name(), null, GeneralAnalyticsManager.Service.AdobeState);
            /**
             * This will send the first screen displayed analytics.
             */
            HashMap<String,String> map = AdobeDataHelper.getScreenData(ONBOARDING_NAMING_CONVENTION + currentPage);
            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmGeneralOnboarrdingScreenStarted.name(),
                    map,
                    GeneralAnalyticsManager.Service.AdobeAction);
        }
        View layout = inflater.inflate(path, container, false);
        layout.findViewById(R.id.bottomFullScreenBackgroundPaint).setVisibility(View.VISIBLE);

        // On success, keeps the response, hides the loader, and either rebuilds the pager from it
        // or closes the onboarding as finished, not skipped, when the response has nothing for
        // this module.
        callback = new DriverProfileOnBoardingResultCallback() {
            @Override
            public void onGetDriverProfileOnBoarding(OnBoardingResponse response) {
                onBoardingResponse = response;
                stopLoadingAnimation(layout);
                if (isNotEmptyResultForAModule(module, onBoardingResponse)) {
                    filterOnboardingBasedOnResponse(onBoardingResponse);
                } else {
                    dismissAction(false);
                }
            }

            @Override
            public void onGetDriverProfileOnBoardingFailure(String message) {
                if (message != null) {
                    Log.e("Onboarding error", message);
                    // Retries while callMade is 0 through 5, so six retries follow the first
                    // failure. On the seventh failed request the loader is hidden and a network
                    // alert is shown. A null message ends the retries silently.
                    if (callMade <= 5) {
                        callMade++;
                        if (callback != null) {
                            GeneralV2Manager.getDriverProfileOnboarding(getContext(), callback);
                        } else {
                            stopLoadingAnimation(layout);
                        }
                    } else {

                        stopLoadingAnimation(layout);
                        Commun.buildNetworkAlertDialog(getActivity());

                    }
                } else {
                    stopLoadingAnimation(layout);
                }
            }
        };
        // Only general and share fetch data here, and only when no response is already held, which
        // can happen on a reused instance. Other modules go straight to the held response.
        if (onBoardingResponse == null && (module == IntroScreenAdapter.AvailableModules.general || module == IntroScreenAdapter.AvailableModules.share)) {

            startLoadingAnimation(layout);

            GeneralV2Manager.getDriverProfileOnboarding(getContext(), callback);

        } else {

            // General is always filtered, even with a null response. Other modules need data for
            // their own entry or are closed immediately.
            if (module == IntroScreenAdapter.AvailableModules.general) {
                filterOnboardingBasedOnResponse(onBoardingResponse);
            } else if (isNotEmptyResultForAModule(module, onBoardingResponse)) {
                filterOnboardingBasedOnResponse(onBoardingResponse);
            } else {
                dismissAction(false);
            }
        }

        button = (Button) layout.findViewById(R.id.button);
        buttonLabel = button.getText();
        // Sends the close event for the current page, then either finishes the onboarding or
        // animates to the next page.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCloseAction(actualPosition);
                // With four pages, a click on page 3 finishes. An empty adapter also finishes on
                // the first click.
                if (currentPage == introAdapter.getCount() - 1 || introAdapter.getCount() == 0) {
                    Commun.saveModuleFristRun(getActivity(), module);
                    if (onboardingFinishedListener != null) {
                        onboardingFinishedListener.OnOnboardingFinished();
                    }
                    sendAnalytics(false, false);
                    dismiss();
                } else {
                    // setClickaction(true) marks the page change as button-driven; onPageSelected
                    // sets it back to false.
                    introAdapter.playAnimation();
                    introAdapter.setClickaction(true);
                    viewPager.setCurrentItem(currentPage + 1, true);
                }
            }

        });
        layout.findViewById(R.id.smartLogo).setVisibility(View.VISIBLE);

        // Opens the disclaimer screen only when DataStorage provides an intent.
        layout.findViewById(R.id.disclaimerBtn).setOnClickListener(view -> {
            Intent intent = DataStorage.getDisclaimerIntent();

            if (intent != null)
                startActivity(intent);
        });
        skip = (TextView) layout.findViewById(R.id.skip);
        // Reports the close of the current page and a module-specific skip event, then closes with
        // skipped set, which suppresses the general finished event.
        skip.setOnClickListener(view -> {
                    sendCloseAction(actualPosition);
                    switch (module) {
                        case park:
                            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkOnboardingSkipped.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                            break;

                        case fuel:
                            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmFuelOnboardingSkipped.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                            break;
                        case spot:
                            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmSpotOnboardingSkipped.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                            break;
                        case theft:
                            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmTheftOnboardingSkipped.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                            break;
                        case share:
                            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmShareOnboardingSkipped.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                            break;
                        case general:
                            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmGeneralOnboardingSkipped.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                            break;
                    }

                    dismissAction(true);
                }
        );
        skip.setVisibility(View.VISIBLE);

        // adding bottom dots
        dotsIndicator = (LinearLayout) layout.findViewById(R.id.dotsIndicator);

        // This adapter is built from the held response when it has data for this module, otherwise
        // without a response. filterOnboardingBasedOnResponse replaces it when the request returns.
        if (onBoardingResponse != null && (module == IntroScreenAdapter.AvailableModules.general || isNotEmptyResultForAModule(module, onBoardingResponse))) {
            introAdapter = new IntroScreenAdapter(getActivity(), module, style_2, onBoardingResponse);
        } else {
            introAdapter = new IntroScreenAdapter(getActivity(), module, style_2);
        }
        // Hides skip when the adapter has one page or none.
        setDownButtonState();
        viewPager = (ViewPager) layout.findViewById(R.id.viewpager);
        viewPager.setAdapter(introAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        // Records the swipe direction on every touch and returns false, so the ViewPager still
        // handles paging.
        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                shouldClose = wasSwipeToRightEvent(event);
                // Any touch that is not a move towards smaller x clears the last-page-swiped mark.
                isLastPageSwiped = shouldClose ? isLastPageSwiped : false;
                return false;
            }
        });
        // Draws the indicator for page 0 and sets the button margins to match the page count.
        addDots(0);
        // Makes the dialog window transparent so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Back closes the onboarding too, so the listener hears of it as of skip and the next onboarding can start.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onboardingFinishedListener != null) {
            onboardingFinishedListener.OnOnboardingFinished();
        }
    }

    /**
     * Shared close path for skip and for an empty result. It reports finished, saves the module's
     * first-run flag, notifies the listener and dismisses the dialog.
     */
    private void dismissAction(boolean skipped) {
        sendAnalytics(false, skipped);
        Commun.saveModuleFristRun(getActivity(), module);
        if (onboardingFinishedListener != null) {
            onboardingFinishedListener.OnOnboardingFinished();
        }
        getDialog().dismiss();
    }

    /**
     * Sends only end-of-onboarding events; no branch sends anything when isStarting is true. For
     * general, a skip suppresses the finished event, while the other modules report finished
     * either way.
     */
    private void sendAnalytics(boolean isStarting, boolean skipped) {
        switch (module) {
            case park:
                if (!isStarting) {
                    GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkOnboardingFinished.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                }
                break;
            case fuel:
                if (!isStarting) {
                    GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmFuelOnboardingFinished.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                }
                break;
            case spot:
                if (!isStarting) {
                    GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmSpotOnboardingFinished.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                }
                break;
            case theft:
                if (!isStarting) {
                    GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmTheftOnboardingFinished.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                }
                break;
            case share:
                if (!isStarting) {
                    GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmShareOnboardingFinished.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                }
                break;
            case general:
                if (!isStarting && !skipped) {
                    GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmGeneralOnboardingFinished.name(), null, GeneralAnalyticsManager.Service.AdobeAction);

                }
                break;
        }
    }

    /**
     * False for a null response or a null module set. Otherwise, for park, fuel, spot, theft and
     * share, true only when that module's entry is non-null; any other module, such as general,
     * gets true.
     */
    private boolean isNotEmptyResultForAModule(IntroScreenAdapter.AvailableModules module, OnBoardingResponse onBoardingResponse) {
        if (onBoardingResponse != null && onBoardingResponse.getModulesForOnboardings() != null) {
            switch (module) {
                case park:
                    if (onBoardingResponse.getModulesForOnboardings().getPark() != null) {
                        return true;
                    } else {
                        return false;
                    }
                case fuel:
                    if (onBoardingResponse.getModulesForOnboardings().getFuel() != null) {
                        return true;
                    } else {
                        return false;
                    }

                case spot:
                    if (onBoardingResponse.getModulesForOnboardings().getSpot() != null) {
                        return true;
                    } else {
                        return false;
                    }

                case theft:
                    if (onBoardingResponse.getModulesForOnboardings().getTheft() != null) {
                        return true;
                    } else {
                        return false;
                    }

                case share:
                    if (onBoardingResponse.getModulesForOnboardings().getShare() != null) {
                        return true;
                    } else {
                        return false;
                    }
                default:
                    return true;
            }
        }
        return false;
    }

    /**
     * Falls back to the fragment's current view when no layout is passed, and shows the loader
     * only if loaderView exists and is a LoaderScreen.
     */
    private void startLoadingAnimation(View layout) {
        if (layout == null) {
            if (getView() != null) {
                layout = getView();
            }
        }
        if (layout != null && layout.findViewById(R.id.loaderView) != null && layout.findViewById(R.id.loaderView) instanceof LoaderScreen) {
            ((LoaderScreen) layout.findViewById(R.id.loaderView)).showLoader();
        }
    }

    /**
     * Mirror of startLoadingAnimation: uses the same view lookup and hides the loader.
     */
    private void stopLoadingAnimation(View layout) {
        if (layout == null) {
            if (getView() != null) {
                layout = getView();
            }
        }
        if (layout != null && layout.findViewById(R.id.loaderView) != null && layout.findViewById(R.id.loaderView) instanceof LoaderScreen) {
            ((LoaderScreen) layout.findViewById(R.id.loaderView)).hideLoader();
        }
    }

    /**
     * Replaces the adapter with one built from the response, then refreshes skip visibility and
     * the dots for page 0.
     */
    private void filterOnboardingBasedOnResponse(OnBoardingResponse onBoardingResponse) {
        introAdapter = new IntroScreenAdapter(getActivity(), module, style_2, onBoardingResponse);
        // Takes the pager from the attached view when there is one, otherwise keeps the stored
        // pager.
        if (getView() != null) {
            viewPager = (ViewPager) getView().findViewById(R.id.viewpager);
        }
        viewPager.setAdapter(introAdapter);
        setDownButtonState();
        // Removing before adding keeps exactly one registration of the listener when this runs
        // more than once.
        viewPager.removeOnPageChangeListener(onPageChangeListener);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        addDots(0);
    }

    private void setDownButtonState() {
        if (introAdapter.getCount() <= 1) {
            skip.setVisibility(View.GONE);
        } else {
            skip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drives page-change behaviour: it closes on a swipe past the last page, updates button text
     * and dots on selection, and sends analytics on drag and idle.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        // Limits the close event to one per drag; it is reset when scrolling goes idle.
        private boolean closeActionSent = false;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            /**
             * Closes the onboarding when the user swipes past the last page
             */
            if (position == introAdapter.getCount() - 1 && positionOffset == 0.0f && !isLastPageSwiped) {
                /**
                 * The second scroll callback on the last page marks it as swiped
                 */
                if (counterPageScroll != 0) {
                    // The first at-rest callback on the last page only bumps the counter; the
                    // second marks the page as swiped.
                    isLastPageSwiped = true;
                }
                counterPageScroll++;
            } else {
                // Any scroll that is not at rest on the last page ends up here. If the last page
                // was marked and the latest move went towards smaller x, the onboarding finishes
                // and the dialog closes.
                counterPageScroll = 0;
                if (shouldClose && isLastPageSwiped) {
                    Commun.saveModuleFristRun(getActivity(), module);
                    if (onboardingFinishedListener != null) {
                        onboardingFinishedListener.OnOnboardingFinished();
                    }
                    isLastPageSwiped = false;
                    dismiss();
                }
                isLastPageSwiped = false;
                // Restores the button after any scroll callback outside the at-rest-on-last-page
                // case.
                button.setVisibility(View.VISIBLE);
                button.setClickable(true);
            }
        }

        @Override
        public void onPageSelected(int i) {

           actualPosition = i;
            currentPage = i;
            // changing the next button
            if (i == introAdapter.getCount() - 1 || introAdapter.getCount() == 0) {
                // The last page, or an empty adapter, shows the continue label and hides skip;
                // other pages get back the label read from the layout.
                button.setText(R.string.general_continue);
                skip.setVisibility(View.GONE);
            } else {
                button.setText(buttonLabel);
                skip.setVisibility(View.VISIBLE);
            }
            addDots(i);
            introAdapter.playAnimation();
            introAdapter.setClickaction(false);


        }

        @Override
        public void onPageScrollStateChanged(int i) {
            // State 1 is ViewPager.SCROLL_STATE_DRAGGING: the first drag reports the close of the
            // page being left.
            if (i == 1) {
                if (!closeActionSent) {
                    sendCloseAction(actualPosition);
                    closeActionSent = true;
                }
            }
            // State 0 is ViewPager.SCROLL_STATE_IDLE: it re-arms the close event for the next
            // drag.
            if (i == 0) {
                closeActionSent = false;
            }
            if (i == 0) {
                // Idle states alternate, so the first sends the next-screen event and sets the
                // counter to 1, and the second only resets it to 0.
                if (pageScrollCounter == 0) {
                    switch (module) {
                        case park:
                            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkOnboardingNextScreen.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                            break;
                        case fuel:
                            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmFuelOnboardingNextScreen.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                            break;
                        case spot:
                            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmSpotOnboardingNextScreen.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                            break;
                        case theft:
                            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmTheftOnboardingNextScreen.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                            break;
                        case share:
                            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmShareOnboardingNextScreen.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                            break;
                        case general:
                            /**
                             * Send analytics for screen started only for general onboarding
                             */
                            HashMap<String,String> map = AdobeDataHelper.getScreenData(ONBOARDING_NAMING_CONVENTION + currentPage);
                            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmGeneralOnboarrdingScreenStarted.name(),
                                    map,
                                    GeneralAnalyticsManager.Service.AdobeAction);
                            break;
                    }
                    pageScrollCounter++;
                } else {
                    pageScrollCounter = 0;
                }
            }
        }
    };


    /**
     * Rebuilds the indicator for the given page. It shows at most five dots and, past five pages,
     * shrinks the edge dots to suggest more pages.
     */
    private void addDots(int position) {
        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // With zero or one page, the dots stay invisible but keep their space, and the button gets
        // a 16dp bottom margin instead of 0.
        if (introAdapter.getCount() == 1 || introAdapter.getCount() == 0) {
            dotsIndicator.setVisibility(View.INVISIBLE);
            params.setMargins((int) getResources().getDimension(R.dimen.basic_16_dp),
                    0,
                    (int) getResources().getDimension(R.dimen.basic_16_dp),
                    (int) getResources().getDimension(R.dimen.basic_16_dp));
            button.setLayoutParams(params);
            return;
        }
        dotsIndicator.setVisibility(View.VISIBLE);
        params.setMargins((int) getResources().getDimension(R.dimen.basic_16_dp),
                0,
                (int) getResources().getDimension(R.dimen.basic_16_dp),
                0);
        button.setLayoutParams(params);

        // at most five dots are shown
        mdots = new TextView[(introAdapter.getCount() > 5) ? 5 : introAdapter.getCount()];
        dotsIndicator.removeAllViews();
        for (int d = 0; d < mdots.length; d++) {
            mdots[d] = new TextView(getActivity());
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // Each dot is a bullet character at 45 sp in light grey; FROM_HTML_MODE_LEGACY is
                // used on API 24 and above.
                mdots[d].setText(Html.fromHtml("&#8226", Html.FROM_HTML_MODE_LEGACY));
            } else {
                mdots[d].setText(Html.fromHtml("&#8226"));
            }
            mdots[d].setTextSize(45.0F);
            mdots[d].setTextColor(ContextCompat.getColor(getActivity(), R.color.daimler_light_grey));
            dotsIndicator.addView(mdots[d]);
        }

        if (mdots.length > 0) {
            // Up to five pages, each page has its own dot, so only the current one is coloured.
            if (introAdapter.getCount() <= 5) {
                mdots[position].setTextColor(ContextCompat.getColor(getActivity(), R.color.daimler_yellow));
                return;
            }

            // For the first three pages, the right edge is scaled to 35 and 25 sp to show that
            // more pages follow.
            if ((position == 0 || position == 1 || position == 2) && introAdapter.getCount() > 5) {
                mdots[4].setTextSize(25.0F);
                mdots[3].setTextSize(35.0F);
            }

            if (position == 0) {
                mdots[position].setTextColor(ContextCompat.getColor(getActivity(), R.color.daimler_yellow));
                return;
            } else if (position == 1) {
                mdots[0].setTextSize(35.0F);
                mdots[position].setTextColor(ContextCompat.getColor(getActivity(), R.color.daimler_yellow));
                return;
            } else if (position == 2) {
                mdots[0].setTextSize(25.0F);
                mdots[1].setTextSize(35.0F);
                mdots[position].setTextColor(ContextCompat.getColor(getActivity(), R.color.daimler_yellow));
                return;
            } else if (position > 2 && position < introAdapter.getCount() - 2) {
                mdots[0].setTextSize(25.0F);
                mdots[1].setTextSize(35.0F);
                mdots[2].setTextColor(ContextCompat.getColor(getActivity(), R.color.daimler_yellow));
                mdots[3].setTextSize(35.0F);
                mdots[4].setTextSize(25.0F);
                return;

            } else if (position == introAdapter.getCount() - 2) {
                mdots[0].setTextSize(25.0F);
                mdots[1].setTextSize(35.0F);
                mdots[3].setTextColor(ContextCompat.getColor(getActivity(), R.color.daimler_yellow));
                mdots[4].setTextSize(35.0F);
                return;
            } else if (position == introAdapter.getCount() - 1) {
                mdots[0].setTextSize(25.0F);
                mdots[1].setTextSize(35.0F);
                mdots[4].setTextColor(ContextCompat.getColor(getActivity(), R.color.daimler_yellow));
                return;
            }
        }
    }

    /**
     * Only ACTION_MOVE counts. It returns true when x decreased since the previous move and then
     * stores the new x, so other actions neither answer true nor update prevX.
     */
    private boolean wasSwipeToRightEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                boolean ret = false;
                if (prevX - event.getX() > 0)
                    ret = true;
                prevX = event.getX();
                return ret;
        }

        return false;
    }

    /**
     * Sends a screen-closed event for the general module only, with an empty data map when no
     * adapter exists yet.
     */
    private void sendCloseAction(int position) {
        if (module == IntroScreenAdapter.AvailableModules.general) {
            HashMap<String, String> map = new HashMap<>();
            if (introAdapter != null) {
                map = AdobeDataHelper.getScreenData(ONBOARDING_NAMING_CONVENTION + String.valueOf(position));
            }
            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmGeneralOnboarrdingScreenClosed.name(),
                    map,
                    GeneralAnalyticsManager.Service.AdobeAction);
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void addOnboardingFinishedListener(OnboardingFinishedListener onboardingFinishedListener) {
        this.onboardingFinishedListener = onboardingFinishedListener;
    }


}
