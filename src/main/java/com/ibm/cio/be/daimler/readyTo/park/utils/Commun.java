/*
 * Static helpers shared by the app's screens: raising and dismissing one tagged alert dialog,
 * showing the error toast built into an activity's layout, storing encrypted tokens and per-module
 * onboarding flags in SharedPreferences, filtering map pins against the driver profile's park
 * filter settings, and assorted unit, date, price and string conversions. The dialog helpers share
 * one static flag, buildPermissionDialogShown. buildPermissionDialog sets it, and
 * dismissCustomAlertFragment or a failing buildAlertDialog clears it, so no second permission
 * dialog is raised until the current one is closed. Preferences live in one private file per
 * module constant, and token keys are the Base64 form of their names. Onboarding is a
 * check-then-show step: checkStartOnboardings reads a module's first-run flag, and
 * saveModuleFristRun is the call that turns it off.
 */
package com.ibm.cio.be.daimler.readyTo.park.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.fragment.CustomAlertDialogFragment;
import com.ibm.cio.be.daimler.readyTo.general.fragment.IntroScreenFragment;
import com.ibm.cio.be.daimler.readyTo.general.fragment.adapters.IntroScreenAdapter;
import com.ibm.cio.be.daimler.readyTo.general.fragment.listeners.OnboardingFinishedListener;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewSearch;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import androidx.core.content.ContextCompat;

public class Commun {
    /**
     * These package-name constants are used as SharedPreferences file names, one file per module;
     * PARK_PACKAGE also holds both tokens.
     */
    private static final String THEFT_PACKAGE = "com.ibm.cio.be.daimler.readyTo.theft";
    public static final String PARK_PACKAGE = "com.ibm.cio.be.daimler.readyTo.park";
    private static final String SPOT_PACKAGE = "com.ibm.cio.be.daimler.readyTo.spot";
    public static final String FUEL_PACKAGE = "com.ibm.cio.be.daimler.readyTo.fuel";
    private static final String GENERAL_PACKAGE = "com.ibm.cio.be.daimler.readyTo.general";

    /**
     * Guards buildPermissionDialog: it is true while a permission dialog raised by this class is
     * open, and dismissCustomAlertFragment resets it on every call, even when no dialog was found.
     */
    private static boolean buildPermissionDialogShown = false;
    public static final float MARKER_BACK = 1.0f;
    public static final float MARKER_INFRONT = 3.0f;

    public static final String IMPRINT = "IMPRINT_INTENT";
    public static final String PROFILE = "PROFILE_INTENT";

    /**
     * Adds the dialog fragment through a fragment transaction under the tag "CustomAlertDialog",
     * which dismissCustomAlertFragment looks up, so both tags must stay equal. custom_theme is not
     * passed on to the fragment.
     */
    public static void buildAlertDialog(final FragmentActivity activity, int custom_theme, String title, String message, String ok_text, String cancel_text, View.OnClickListener onClickListener_ok, View.OnClickListener onClickListener_cancel) {

        try {
            CustomAlertDialogFragment customAlertDialogFragment = new CustomAlertDialogFragment();

            // setTextsAndActions takes the cancel text and listener before the ok ones, so the
            // pairs are swapped relative to this method's parameter order.
            customAlertDialogFragment.setTextsAndActions(title, message, cancel_text, ok_text, onClickListener_cancel, onClickListener_ok);
            androidx.fragment.app.FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.add(customAlertDialogFragment, "CustomAlertDialog");
            ft.commit();
        } catch (Exception e) {
            Log.e("Example readyto", e.toString());
            buildPermissionDialogShown = false;
        }
    }

    /**
     * The ok slot is labelled with the close text and only dismisses. The cancel slot is labelled
     * settings, dismisses, and then opens the system settings screen with request code 0.
     */
    public static void buildNetworkAlertDialog(final FragmentActivity activity) {
        Commun.buildAlertDialog(activity, R.style.park_AlertDialogCustom, activity.getString(R.string.general_noInternetDialogTitle), activity.getString(R.string.general_noInternetDialogMessage),
                activity.getString(R.string.general_close), activity.getString(R.string.general_settings), v -> dismissCustomAlertFragment(activity), v -> {
                    dismissCustomAlertFragment(activity);
                    activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                });

    }

    /**
     * When the flag is clear, any open custom dialog is dismissed and a permission dialog is shown
     * with ok wired to the caller's listener. When the flag is already set, the call only
     * dismisses, which also clears the flag, so two calls in a row toggle the dialog off.
     */
    public static void buildPermissionDialog(final FragmentActivity activity, View.OnClickListener onClickListener_ok, String permissionToGrant) {
        String title = "";
        String message = "";
        if (!buildPermissionDialogShown) {
            // Both location permissions share one text pair. A permission not listed here leaves
            // title and message as empty strings, but the dialog is still shown.
            switch (permissionToGrant) {
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    title = activity.getString(R.string.general_location_prompt_title);
                    message = activity.getString(R.string.general_location_prompt_text);
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    title = activity.getString(R.string.general_media_prompt_title);
                    message = activity.getString(R.string.general_media_prompt_text);
                    break;
                case Manifest.permission.CALL_PHONE:
                    title = activity.getString(R.string.general_call_prompt_title);
                    message = activity.getString(R.string.general_call_prompt_text);
                    break;
                default:
                    break;
            }
            // Dismissing first means at most one fragment carries the "CustomAlertDialog" tag. The
            // dismiss also clears the flag, so it has to come before the flag is set true on the
            // next line.
            dismissCustomAlertFragment(activity);
            buildPermissionDialogShown = true;
            Commun.buildAlertDialog(activity, R.style.park_AlertDialogCustom, title, message, activity.getString(R.string.general_ok), activity.getString(R.string.general_cancel), onClickListener_ok, v -> dismissCustomAlertFragment(activity));
        } else {
            dismissCustomAlertFragment(activity);
        }
    }

    /**
     * A null context is treated as screen on and returns true. Otherwise this asks PowerManager
     * whether the device is interactive.
     */
    public static boolean isScreenOn(Context context) {
        if (context != null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return powerManager.isInteractive(); // check if screen is on
        }
        return true;
    }

    // tokens

    public static String getToken(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences(PARK_PACKAGE, Context.MODE_PRIVATE);
            return EncryptionUtils.decrypt(sharedPreferences.getString(Base64.encodeToString("Access_token".getBytes(), Base64.DEFAULT), ""));
        }

        return "";
    }

    /**
     * Stores the token encrypted by EncryptionUtils under the Base64 key. A null context or null
     * token writes nothing and leaves any earlier token in place. apply() writes asynchronously.
     */
    public static void setToken(Context context, String token) {
        if (context != null) {
            if(token != null) {
                SharedPreferences preferences = context.getSharedPreferences(PARK_PACKAGE, Context.MODE_PRIVATE);
                preferences.edit().putString(Commun.secureBase64String("Access_token"), EncryptionUtils.encrypt(token)).apply();
            }
        }
    }

    /**
     * Same scheme as setToken but under the refresh_token key. A null token does not clear a
     * stored one.
     */
    public static void setRefreshToken(Context context, String token) {
        if (context != null) {
            if(token != null) {
                SharedPreferences preferences = context.getSharedPreferences(PARK_PACKAGE, Context.MODE_PRIVATE);
                preferences.edit().putString(Commun.secureBase64String("refresh_token"), EncryptionUtils.encrypt(token)).apply();
            }
        }
    }

    /**
     * Counterpart of setRefreshToken, with the key encoded the same way. A missing entry passes ""
     * to EncryptionUtils.decrypt, and a null context returns "".
     */
    public static String getRefreshToken(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences(PARK_PACKAGE, Context.MODE_PRIVATE);
            return EncryptionUtils.decrypt(sharedPreferences.getString(Base64.encodeToString("refresh_token".getBytes(), Base64.DEFAULT), ""));
        }

        return "";
    }

    //driver profile and so one
    public static String getDriverProfileID(Context context) {
        if (DataStorage.getDriverID(context) == null || DataStorage.getDriverID(context).isEmpty()) {
            return "";
        } else {
            return DataStorage.getDriverID(context);
        }
    }

    /**
     * Uses the platform's default charset and Base64.DEFAULT flags, so the result ends with a
     * newline. Readers of these keys must encode them the same way to match.
     */
    public static String secureBase64String(String in) {
        return Base64.encodeToString(in.getBytes(), Base64.DEFAULT);
    }

    /**
     * Sends a plain-text share intent through a chooser. The text is a map URL whose query is
     * "loc:" followed by the pin's lat and lon joined by a comma. pin and its geometry must be
     * non-null.
     */
    public static void shareLocation(NewSearch pin, Context context) {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://maps.google.com/maps?q=loc:" + pin.getGeometry().getLat() + "," + pin.getGeometry().getLon());
        shareIntent.setType("text/plain");

        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.spot_android_choose_app)));
    }

    /**
     * Focus is turned off while the layout params change and restored afterwards. With no adapter
     * the method returns early and leaves the view unfocusable.
     */
    public static void setListViewHeightToZero(ListView listView) {
        if (listView != null) {
            ListAdapter listAdapter = listView.getAdapter();
            listView.setFocusable(false);

            if (listAdapter == null) {
                // pre-condition
                return;
            }

            ViewGroup.LayoutParams par = listView.getLayoutParams();
            int totalHeight = 0;

            // The height is only the sum of the dividers between rows. For example, 5 items with a
            // 2 px divider give 2 × 4 = 8 px. Math.max keeps it at 0 for an empty adapter instead
            // of going negative.
            totalHeight += listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1);
            par.height = totalHeight;
            listView.setLayoutParams(par);
            listView.setFocusable(true);
        }
    }

    /**
     * Expects the activity's layout to contain generalErrorToastLayout and errorToastText, because
     * both are cast and used without null checks. background is a drawable resource ID.
     */
    public static void showToastErrorWithBackgroundColor(final Activity activity, String errorText, int background) {
        ((RelativeLayout) activity.findViewById(R.id.generalErrorToastLayout)).setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.findViewById(R.id.generalErrorToastLayout).getLayoutParams();

        RelativeLayout timer = (RelativeLayout) activity.findViewById(R.id.timerToastLayout);
        // Both side margins are 70 dp. The top margin is 8 dp while the timer toast is visible and
        // 16 dp otherwise. At density 2.0 that is 140 px sides, with 16 or 32 px on top.
        int sideMargin = Commun.getPixelsFromDps(activity, 70);
        if (timer != null && timer.getVisibility() == View.VISIBLE) {
            layoutParams.setMargins(sideMargin, Commun.getPixelsFromDps(activity, 8), sideMargin, 0);
            activity.findViewById(R.id.generalErrorToastLayout).setLayoutParams(layoutParams);
        } else {
            layoutParams.setMargins(sideMargin, Commun.getPixelsFromDps(activity, 16), sideMargin, 0);
            activity.findViewById(R.id.generalErrorToastLayout).setLayoutParams(layoutParams);
        }

        ((TextView) activity.findViewById(R.id.errorToastText)).setText(errorText);
        activity.findViewById(R.id.generalErrorToastLayout).setBackground(ContextCompat.getDrawable(activity, background));
        activity.findViewById(R.id.generalErrorToastLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideToastError(activity);
            }
        });
        activity.findViewById(R.id.generalErrorToastLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideToastError(activity);
            }
        });
        // Raises the toast above its sibling views so other overlays in the same parent don't hide
        // it.
        activity.findViewById(R.id.generalErrorToastLayout).bringToFront();
    }

    /**
     * Unlike the variant with a background, this one tolerates a layout without the toast views.
     * The text is set only if errorToastText exists, and the layout is shown only if
     * generalErrorToastLayout exists.
     */
    public static void showToastError(final Activity activity, String errorText) {
        if (activity.findViewById(R.id.generalErrorToastLayout) != null) {
            activity.findViewById(R.id.generalErrorToastLayout).setVisibility(View.VISIBLE);
            ((TextView) activity.findViewById(R.id.errorToastText)).setText(errorText);
            activity.findViewById(R.id.generalErrorToastLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideToastError(activity);
                }
            });
            activity.findViewById(R.id.generalErrorToastLayout).bringToFront();
        }
        if (activity.findViewById(R.id.errorToastText) != null) {
            ((TextView) activity.findViewById(R.id.errorToastText)).setText(errorText);
        }
    }

    /**
     * Does nothing unless both toast views exist. After hiding the toast it resets the search-area
     * button container's margins.
     */
    public static void hideToastError(Activity activity) {
        if (activity != null && activity.findViewById(R.id.generalErrorToastLayout) != null && activity.findViewById(R.id.errorToastText) != null) {
            activity.findViewById(R.id.generalErrorToastLayout).setVisibility(View.GONE);
            ((TextView) activity.findViewById(R.id.errorToastText)).setText("");

            RelativeLayout buttonContainer = (RelativeLayout) activity.findViewById(R.id.searchAreaButtonContainer);
            if (buttonContainer != null) {
                RelativeLayout.LayoutParams layoutParamsIn = (RelativeLayout.LayoutParams) buttonContainer.getLayoutParams();
                // Left, right and bottom are 8 raw pixels, while the top is 56 dp turned into
                // pixels, such as 112 px at density 2.0.
                layoutParamsIn.setMargins(8, Float.valueOf(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                        activity.getResources().getDisplayMetrics())).intValue(), 8, 8);
                buttonContainer.setLayoutParams(layoutParamsIn);
            }
        }
    }


    /**
     * Both patterns use the device's default locale and time zone, and the trailing Z is matched
     * as literal text, so no zone conversion happens. A string that doesn't parse is logged and
     * the method returns "".
     */
    public static String converDateToFreeUntil(String date) {
        //e.g. 2017-11-01T10:11:25Z  to Wed 01/11/2017 10:11
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        Date result = null;
        String newDateString = "";
        try {
            result = df.parse(date);
            newDateString = (new SimpleDateFormat("E dd/MM/yyyy HH:mm", Locale.getDefault())).format(result);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newDateString;
    }

    /**
     * Parses the string as a double and formats it in the default locale with exactly two fraction
     * digits: "3.5" gives "3.50" in an English locale and "3,50" in a German one, and grouping
     * separators may appear for large values. null comes back as null. A non-numeric string throws
     * NumberFormatException.
     */
    public static String formatPriceStringTo2Decimals(String price) {
        String formattedPrice = price;
        if (price != null) {
            Double priceDouble = Double.parseDouble(price);
            NumberFormat formatter = NumberFormat.getNumberInstance();

            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);
            formattedPrice = formatter.format(priceDouble);
        }
        return formattedPrice;
    }


    /**
     * Same formatting as the String overload but with no parsing step. For example, 1234.5 becomes
     * "1,234.50" in a US locale.
     */
    public static String formatPriceStringTo2Decimals(double price) {
        String formattedPrice = "";
        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        formattedPrice = formatter.format(price);

        return formattedPrice;
    }

    /**
     * Uppercases only the first character and keeps the rest as is. Strings of length 0 or 1 come
     * back unchanged. A null value throws.
     */
    public static String uppercaseFirst(String value) {
        if (value.length() > 1) {
            return value.substring(0, 1).toUpperCase() + value.substring(1);
        }
        return value;
    }

    /**
     * Matches the exact process name against getRunningAppProcesses. A null list from the system
     * counts as not running.
     */
    public static boolean isAppRunning(final Context context, final String packageName) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos != null) {
            for (final ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                if (processInfo.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Computes log2(2 × 20037508 / radius). For a radius of 1000, that is log2(40075.016) ≈ 15.29.
     * A radius of 0 gives positive infinity and a negative radius gives NaN.
     */
    public static float getZoomLevel(double radius) {
        //half the earth's circumference in meters -> 20.037.508
        double d = 2 * 20037508.0;
        double c = Math.log(d) - Math.log(radius);
        double b = Math.log(2);
        float zoomLevel = (float) (c / b);
        return zoomLevel;
    }

    /**
     * Checks the GPS provider only, so location from other providers is not considered.
     */
    public static boolean isGpsActive(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Divides by scaledDensity and adds 0.5 before truncating, which rounds non-negative results
     * half up: 31 px at scaledDensity 2 gives 15.5 + 0.5 = 16. A null context returns px
     * truncated.
     */
    public static int pxToSp(Context context, float px) {
        if (context != null) {
            float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
            return (int) (px / scaledDensity + 0.5f);
        }
        return (int) px;
    }

    /**
     * Converts with TypedValue.applyDimension and truncates, so 70 dp at density 2.0 gives 140 px
     * and 1.5 dp-equivalent fractions drop. A null context returns dps unchanged as if density
     * were 1.
     */
    public static int getPixelsFromDps(Context context, int dps) {
        if (context != null) {
            Resources r = context.getResources();
            int px = Float.valueOf(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics())).intValue();
            return px;
        }
        return dps;
    }

    /**
     * Result is always in 0..y-1 for positive y: mod(-7, 3) has remainder -1, which is shifted by
     * 3 to give 2. y of 0 throws ArithmeticException.
     */
    public static int mod(int x, int y) {
        int result = x % y;
        return result < 0 ? result + y : result;
    }

    /**
     * Plain Java integer division that truncates toward zero, so div(-7, 2) is -3. y of 0 throws
     * ArithmeticException.
     */
    public static int div(int x, int y) {
        int result = x / y;
        return result;
    }

    /**
     * Finds the dialog by the tag buildAlertDialog uses, dismisses it, and removes the fragment in
     * a separate transaction.
     */
    public static void dismissCustomAlertFragment(FragmentActivity activity) {
        Fragment dialogFragment = activity.getSupportFragmentManager().findFragmentByTag("CustomAlertDialog");

        if (dialogFragment != null) {
            CustomAlertDialogFragment bottomSheetFragment = (CustomAlertDialogFragment) dialogFragment;

            bottomSheetFragment.dismiss();
            activity.getSupportFragmentManager().beginTransaction().remove(bottomSheetFragment).commit();
        }
        // Reset happens even when no dialog was found, so calling this always re-enables
        // buildPermissionDialog.
        buildPermissionDialogShown = false;
    }

    /**
     * Writes false to the module's first-run key in that module's own preferences file. These file
     * and key pairs must stay in step with checkOnboardingModuleFristRun. Any module not matched
     * by a case writes nothing.
     */
    public static void saveModuleFristRun(Context context, IntroScreenAdapter.AvailableModules module) {
        switch (module) {
            case park:
                SharedPreferences sp = context.getSharedPreferences(PARK_PACKAGE, Context.MODE_PRIVATE);
                sp.edit().putBoolean("firstRunPark", false).apply();
                break;
            case fuel:
                sp = context.getSharedPreferences(FUEL_PACKAGE, Context.MODE_PRIVATE);
                sp.edit().putBoolean("firstRunFuel", false).apply();
                break;
            case spot:
                sp = context.getSharedPreferences(SPOT_PACKAGE, Context.MODE_PRIVATE);
                sp.edit().putBoolean("firstRunSpot", false).apply();
                break;
            case theft:
                sp = context.getSharedPreferences(THEFT_PACKAGE, Context.MODE_PRIVATE);
                sp.edit().putBoolean("firstRunTheft", false).apply();
                break;
            case general:
                sp = context.getSharedPreferences(GENERAL_PACKAGE, Context.MODE_PRIVATE);
                sp.edit().putBoolean("GeneralKey", false).apply();
                break;
        }
    }


    /**
     * With no profile or filter settings, every pin passes. smartEvents and tico pins always pass.
     * Other types pass only when their matching filter flag is on, and with charging spots only,
     * only when the pin is electric. Input order is kept, and an
     * empty list gives a new empty list. A null list throws.
     */
    public static List<PinModel> filterResults(List<PinModel> pins) {
        List<PinModel> filteredPins = new ArrayList<>();
        // The profile check sits inside the loop, so it is read again for every pin.
        if (pins.size() > 0) {
            for (PinModel pin : pins) {
                if (DataStorage.DRIVER_PROFILE != null && DataStorage.DRIVER_PROFILE.getParkFilterSettings() != null) {
                    // smartEvents and tico pins are added here regardless of any flag. In
                    // charging-only mode, the contains check below keeps them from being added
                    // twice.
                    if (pin.getSpotTypeVal() == PinModel.SpotType.smartEvents || pin.getSpotTypeVal() == PinModel.SpotType.tico) {
                        filteredPins.add(pin);
                    } else {
                        // When charging-only is off, each of the three filtered spot types passes
                        // through the one block whose flag matches its type. Since a pin has one
                        // type, it is added at most once.
                        if (!DataStorage.DRIVER_PROFILE.getParkFilterSettings().getChargingSpotsOnly() && DataStorage.DRIVER_PROFILE.getParkFilterSettings().getStreet() && pin.getSpotTypeVal() == PinModel.SpotType.onStreet) {
                            filteredPins.add(pin);
                        }
                    }

                    if (!DataStorage.DRIVER_PROFILE.getParkFilterSettings().getChargingSpotsOnly() && DataStorage.DRIVER_PROFILE.getParkFilterSettings().getEstablishments() && pin.getSpotTypeVal() == PinModel.SpotType.parkopedia) {
                        filteredPins.add(pin);
                    }

                    if (!DataStorage.DRIVER_PROFILE.getParkFilterSettings().getChargingSpotsOnly() && DataStorage.DRIVER_PROFILE.getParkFilterSettings().getReservable() && pin.getSpotTypeVal() == PinModel.SpotType.ampido) {
                        filteredPins.add(pin);
                    }

                    // Reached only in charging-only mode, after the blocks above have added
                    // nothing for these types. contains relies on PinModel equality to skip a pin
                    // already added as smartEvents or tico.
                    if (DataStorage.DRIVER_PROFILE.getParkFilterSettings().getChargingSpotsOnly() && pin.isElectric() && !filteredPins.contains(pin)) {

                        if (DataStorage.DRIVER_PROFILE.getParkFilterSettings().getStreet() && pin.getSpotTypeVal() == PinModel.SpotType.onStreet) {
                            filteredPins.add(pin);
                        }

                        if (DataStorage.DRIVER_PROFILE.getParkFilterSettings().getEstablishments() && pin.getSpotTypeVal() == PinModel.SpotType.parkopedia) {
                            filteredPins.add(pin);
                        }

                        if (DataStorage.DRIVER_PROFILE.getParkFilterSettings().getReservable() && pin.getSpotTypeVal() == PinModel.SpotType.ampido) {
                            filteredPins.add(pin);
                        }
                    }

                } else {
                    // Without a driver profile or park filter settings, every pin is kept
                    // unchanged.
                    filteredPins.add(pin);
                }
            }
        }
        return filteredPins;
    }

    /**
     * Defaults to true, so a module whose key was never written counts as a first run. Any module
     * not matched by a case also returns true.
     */
    public static boolean checkOnboardingModuleFristRun(Activity activity, IntroScreenAdapter.AvailableModules module) {
        boolean show = true;
        switch (module) {
            case park:
                SharedPreferences sp = activity.getSharedPreferences(PARK_PACKAGE, Context.MODE_PRIVATE);
                show = sp.getBoolean("firstRunPark", true);
                break;
            case fuel:
                sp = activity.getSharedPreferences(FUEL_PACKAGE, Context.MODE_PRIVATE);
                show = sp.getBoolean("firstRunFuel", true);
                break;
            case spot:
                sp = activity.getSharedPreferences(SPOT_PACKAGE, Context.MODE_PRIVATE);
                show = sp.getBoolean("firstRunSpot", true);
                break;
            case theft:
                sp = activity.getSharedPreferences(THEFT_PACKAGE, Context.MODE_PRIVATE);
                show = sp.getBoolean("firstRunTheft", true);
                break;
            case general:
                sp = activity.getSharedPreferences(GENERAL_PACKAGE, Context.MODE_PRIVATE);
                show = sp.getBoolean("GeneralKey", true);
                break;
        }
        return show;
    }


    /**
     * Only applies the margins when the view's params support margins, and otherwise changes
     * nothing. requestLayout is needed for the new margins to take effect.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * delimter is a regex because of split, which is why callers pass "\\{". For each non-empty
     * piece, text before the first closeDelimiter is a key. "key}" is replaced by the text
     * AppUtils.getStringFromKey returns for it plus a space, with a space in front when the result
     * is not yet empty. Example: "{open}08:00-18:00" splits into "" and "open}08:00-18:00", giving
     * the translation of open, then " 08:00-18:00".
     */
    public static String getTranslatedStringsFromDelimiter(Context context, String string, String delimter, String closeDelimiter) {
        String finalString = "";

        String[] values = string.split(delimter);

        for (String value : values) {
            if (!value.isEmpty()) {
                // indexOf > 0 means a closeDelimiter at position 0, or none at all, leaves the
                // piece appended as raw text. replace swaps every occurrence of "key}" in the
                // piece, not only the first.
                if (value.indexOf(closeDelimiter) > 0) {
                    String key = value.substring(0, value.indexOf(closeDelimiter));
                    finalString += value.replace(key + closeDelimiter, ((finalString.isEmpty() ? "" : " ")) + AppUtils.getStringFromKey(context, key) + " ");
                } else {
                    finalString += value;
                }
            }
        }
        return finalString;
    }

    /**
     * Shows the intro screen only while the module's first-run flag is true. This method never
     * clears the flag; saveModuleFristRun does that. The fragment gets the module, the style, the
     * access token and the driver ID as arguments and is shown under the tag "IntroFragment".
     */
    public static void checkStartOnboardings(FragmentActivity activity, IntroScreenAdapter.AvailableModules module, IntroScreenAdapter.StyleToUse style, OnboardingFinishedListener onboardingFinishedListener) {

        if (Commun.checkOnboardingModuleFristRun(activity, module)) {
            IntroScreenFragment introScreenFragment = new IntroScreenFragment();

            Bundle bundle = new Bundle();
            if (onboardingFinishedListener != null) {
                introScreenFragment.addOnboardingFinishedListener(onboardingFinishedListener);
            }

            bundle.putSerializable("moduleKey", module);
            bundle.putSerializable("styleKey", style);
            bundle.putSerializable("jwt_onboarding", Commun.getToken(activity));
            bundle.putSerializable("driverid", DataStorage.getDriverID(activity));

            introScreenFragment.setArguments(bundle);

            introScreenFragment.show(activity.getSupportFragmentManager(), "IntroFragment");
        }
    }

    /**
     * Formats the current time in UTC with millisecond precision. Pattern X prints "Z" for a zero
     * offset, so the result ends in "Z".
     */
    public static String getCurrentTimeStampForRequest() {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX");
        df.setTimeZone(tz);
        return df.format(Calendar.getInstance().getTime());
    }

    /**
     * No time zone is set, so this formats the device's local time, and the trailing Z is fixed
     * text from the pattern.
     */
    public static String getCurrentTimeStamp() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return df.format(Calendar.getInstance().getTime());
    }

    /**
     * Matches on the lowercased key using the default locale, so "Toilet" and "toilet" both hit
     * the same case. An unknown key is returned as given, in its original case.
     */
    public static String getTranslation(Activity activity, String key) {
        switch (key.toLowerCase()) {
            case "covered":
                return activity.getString(R.string.park_be_ampido_features_covered);
            case "sightseeing":
                return activity.getString(R.string.park_be_ampido_features_sightseeing);
            case "enclosed":
                return activity.getString(R.string.park_be_ampido_features_enclosed);
            case "on_site_staff":
                return activity.getString(R.string.park_be_ampido_features_on_site_staff);
            case "toilet":
                return activity.getString(R.string.park_be_ampido_features_toilet);
            case "twenty-four-seven":
                return activity.getString(R.string.park_be_ampido_features_twenty_four_seven);
            case "shuttle_service":
                return activity.getString(R.string.park_be_ampido_features_shuttle_service);
            case "barrier":
                return activity.getString(R.string.park_be_ampido_features_barrier);
            case "parking_in_courtyard":
                return activity.getString(R.string.park_be_ampido_features_parking_in_courtyard);
            case "overnight":
                return activity.getString(R.string.park_be_timeInterval_overnight);
            case "gate":
                return activity.getString(R.string.park_be_ampido_features_gate);
            case "disabled":
                return activity.getString(R.string.park_disabled);
            case "illuminated":
                return activity.getString(R.string.park_be_ampido_features_illuminated);
            case "airport_parking":
                return activity.getString(R.string.park_be_ampido_features_airport_parking);
            case "short_term_parking":
                return activity.getString(R.string.park_be_ampido_features_short_term_parking);
            case "long_term_booking":
                return activity.getString(R.string.park_be_ampido_features_long_term_booking);
            case "valet_service":
                return activity.getString(R.string.park_be_ampido_features_valet_service);
            case "security_service":
                return activity.getString(R.string.park_be_ampido_features_security_service);
            case "video_surveillance":
                return activity.getString(R.string.park_be_ampido_features_video_surveillance);
            case "disabled_suitable_parking":
                return activity.getString(R.string.park_be_ampido_features_disabled_suitable_parking);
            case "electric_car_charging":
                return activity.getString(R.string.park_be_ampido_features_electric_car_charging);

            // Keys in this group contain spaces and punctuation and must match exactly after
            // lowercasing, including the "." in "no restr. outside these hours".
            case "loading / unloading":
                return activity.getString(R.string.park_be_parkopedia_restrictions_LoadingUnloading);
            case "taxi only":
                return activity.getString(R.string.park_be_parkopedia_restrictions_TaxiOnly);
            case "valet only":
                return activity.getString(R.string.park_be_parkopedia_restrictions_ValetOnly);
            case "residents only":
                return activity.getString(R.string.park_be_parkopedia_restrictions_ResidentsOnly);
            case "coach only":
                return activity.getString(R.string.park_be_parkopedia_restrictions_CoachOnly);
            case "events only":
                return activity.getString(R.string.park_be_parkopedia_restrictions_EventsOnly);
            case "ev only":
                return activity.getString(R.string.park_be_parkopedia_restrictions_EvOnly);
            case "car club only":
                return activity.getString(R.string.park_be_parkopedia_restrictions_CarClubOnly);
            case "disabled only":
                return activity.getString(R.string.park_be_parkopedia_restrictions_DisabledOnly);
            case "lpg cars not allowed":
                return activity.getString(R.string.park_be_parkopedia_restrictions_LPGNotAllowed);
            case "visitors only":
                return activity.getString(R.string.park_be_parkopedia_restrictions_VisitorsOnly);
            case "permit holders only":
                return activity.getString(R.string.park_be_parkopedia_restrictions_PermitholdersOnly);
            case "suvs not allowed":
                return activity.getString(R.string.park_be_parkopedia_restrictions_SUVsNotAllowed);
            case "motorcycles only":
                return activity.getString(R.string.park_be_parkopedia_restrictions_MotorcyclesOnly);
            case "bikes only":
                return activity.getString(R.string.park_be_parkopedia_restrictions_BikesOnly);
            case "no restr. outside these hours":
                return activity.getString(R.string.park_be_parkopedia_restrictions_NoRestOutsideHours);
            case "customers only":
                return activity.getString(R.string.park_be_parkopedia_restrictions_CustomersOnly);
            case "free_hours":
                return activity.getString(R.string.park_be_parkopedia_restrictions_Freehours);
        }
        return key;
    }

    /**
     * Only the first entry is used, translated with "{" (escaped for the regex split) as opener
     * and "}" as closer. A null or empty list gives "".
     */
    public static String getFirstOpeningHourFrom(List<String> opening_hours, Context context) {
        if (opening_hours != null && opening_hours.size() > 0) {
            return Commun.getTranslatedStringsFromDelimiter(context, opening_hours.get(0), "\\{", "}");
        }
        return "";
    }
}
