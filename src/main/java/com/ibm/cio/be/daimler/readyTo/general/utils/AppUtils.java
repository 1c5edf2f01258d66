/*
 * Static helpers with no instance state. Date helpers parse the backend's UTC timestamp pattern,
 * which ends in a literal Z, and turn it into local Calendars, timestamps or HH:mm strings.
 * Distances in metres go through roundDistance, which picks metric or imperial through UnitLocale,
 * rounds the number, and hands it to formatDistanceString. That formatter uses ICU MeasureFormat
 * from Android N on and string templates below it. Other helpers build map bounds around circles,
 * size lists to their items, style TextView spans, and show dialogs and toasts; getFilterActive
 * reads the static driver profile to decide whether park or fuel filters are active.
 */
package com.ibm.cio.be.daimler.readyTo.general.utils;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.icu.util.ULocale;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.OpeningHourFuel;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.network.Availability;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.network.ChargingPoint;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.network.Pin;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewFuelFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewParkFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot.SpecificListDataModel;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;


/**
 * App generic utils
 *
 */
public final class AppUtils {


    /**
     * HTTP 401 Unauthorized status code, kept for callers that compare response codes.
     */
    public static final int AUTH_INVALID = 401;
    /**
     * Backend timestamp pattern with milliseconds and a quoted Z. Because the Z is a literal,
     * SimpleDateFormat does not read it as an offset, so every parser here sets the UTC zone
     * itself.
     */
    public static final String DATE_FORMAT_ANALYTICS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Three seconds in milliseconds: 3 * 1000 = 3000.
     */
    public static final int UPDATE_INTERVAL_3_SECONDS = 3 * 1000;
    /**
     * Day-first pattern used by formatTimestampProgressLog only on devices below Android O.
     */
    private static final String DATE_FORMAT_PATTERN_THEFT = "dd.MM.yyyy - HH:mm";

    private AppUtils() {
    } // prevent instantiation

    /**
     * This will open the push notification setting for a specific app. On this screen the user can enable/disable notifications
     *
     * @param context
     */
    public static void goToAppNotificationSettings(Context context) {

        Intent intent = new Intent();

        // The action string and extra key match Settings.ACTION_APP_NOTIFICATION_SETTINGS and
        // Settings.EXTRA_APP_PACKAGE. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as
        // the application, start the screen.
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * This will open the location setting for a specific app.
     *
     * @param context
     */
    public static void goToAppLocationSettings(Context context) {
        // Opens the app details page through a "package:" URI built from this app's package name.
        // The new-task flag allows any Context, and the package extra is added alongside the URI.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName()));
    }

    /**
     * Looks at the country code of the SIM card and of the network operator.
     * The code found is not returned; the result is always null.
     *
     * @param context
     * @return null
     */
    @Nullable
    public static String getCountryBasedOnSimCardOrNetwork(Context context) {
        try {
            // Any exception during the lookup, including a missing telephony service, ends in the
            // catch below and is only logged.
            final TelephonyManager telephonyManager = ((TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE));
            final String simCountry = telephonyManager.getSimCountryIso();
            // Only a two-letter code counts as found. The SIM value is checked first, and the
            // network value is consulted only when the phone type is not CDMA.
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return null;
            } else if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // device is not CDMA
                String networkCountry = telephonyManager.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return null;
                }
            }
        } catch (Exception e) {
            Log.e("getCountryBased", e.toString());
        }
        return null;
    }

    /**
     * Return country code based on latitude and longitude
     *
     * @param latitude
     * @param longitude
     * @param context
     * @return country code based on latitude and longitude which corresponds
     */
    @Nullable
    public static String getCountryCodeBasedOn(double latitude, double longitude, Context context) {

        List<Address> addresses;
        try {
            Geocoder gcd = new Geocoder(context, Locale.getDefault());
            // Asks for at most one address. Geocoder.getFromLocation runs synchronously, so the
            // calling thread waits for the lookup.
            addresses = gcd.getFromLocation(latitude, longitude, 1);
            // An empty list means no address is known for the coordinates, giving null. An
            // IOException or out-of-range coordinates end in the catch and also give null.
            if (addresses.isEmpty()) {
                return null;
            } else {
                if (addresses.size() > 0) {
                    return addresses.get(0).getCountryCode();
                }
            }
        } catch (Exception e) {
            Log.e("Country code", e.toString());
        }
        return null;
    }

    /**
     * Return custom settings languages, otherwise return default language
     *
     * @param context
     * @return
     */
    public static Locale getMyLocale(Context context) {
        Locale locale;
        // A null context yields null, so callers must handle a null Locale.
        if (context == null) {
            return null;
        }
        // From Android N the configuration holds a locale list whose first entry is the user's top
        // preference; older releases expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        return locale;
    }

    /**
     * Return whether today's opening hours contain the current time,
     * with the closing time moved earlier by the given minutes
     *
     * @param openingHourFuels
     * @param minsToAdd
     * @return
     */
    public static boolean availableNow(ArrayList<OpeningHourFuel> openingHourFuels, int minsToAdd) {

        String weekDay;
        // Weekday names are produced in US English, such as "Monday", so they compare with the day
        // strings of the entries whatever the device language.
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.US);
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");

        Date dateCompareOne = new Date();

        // Both bounds start as the current moment, so they keep today's date and the current
        // seconds; only hour and minute are overwritten below.
        Date startingDate = new Date();
        Date endingDate = new Date();
        weekDay = dayFormat.format(dateCompareOne);
        OpeningHourFuel openingHourFound = null;
        // The loop does not stop at a match, so when several entries share today's name the last
        // one wins. getRelatedOpeningHour instead returns the first.
        for (OpeningHourFuel openingHourFuel : openingHourFuels) {

            if (openingHourFuel.getDay().equalsIgnoreCase(weekDay)) {
                openingHourFound = openingHourFuel;
            }
        }
        if (openingHourFound != null) {
            // Times are read as "HH:mm" by position. Any value shorter than five characters counts
            // as not open instead of being parsed.
            if (openingHourFound.getTo().length() < 5 || openingHourFound.getFrom().length() < 5) {
                return false;
            }

            endingDate.setHours(Integer.parseInt(openingHourFound.getTo().substring(0, 2)));
            // Subtracting minsToAdd relies on Date's lenient minute field. With a closing time of
            // "22:00" and minsToAdd 30, setMinutes(-30) rolls back to 21:30.
            endingDate.setMinutes(Integer.parseInt(openingHourFound.getTo().substring(3, 5)) - minsToAdd);


            startingDate.setHours(Integer.parseInt(openingHourFound.getFrom().substring(0, 2)));
            startingDate.setMinutes(Integer.parseInt(openingHourFound.getFrom().substring(3, 5)));

            // Both comparisons are strict. Example: opening "08:00", closing "22:00", minsToAdd
            // 30; at 21:45 the result is false because 21:45 is not before 21:30.
            return dateCompareOne.before(endingDate) && dateCompareOne.after(startingDate);

        }

        return false;

    }

    /**
     * Returns the first entry whose day equals today's US English weekday name, ignoring case.
     * Returns null when none matches or the list is empty.
     */
    public static OpeningHourFuel getRelatedOpeningHour(ArrayList<OpeningHourFuel> openingHourFuels) {

        String weekDay;
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.US);
        Date dateCompareOne = new Date();
        weekDay = dayFormat.format(dateCompareOne);
        for (OpeningHourFuel openingHourFuel : openingHourFuels) {
            if (openingHourFuel.getDay().equalsIgnoreCase(weekDay)) {

                return openingHourFuel;
            }
        }
        return null;

    }

    /**
     * Return petrol name from backend encoded name
     *
     * @param petrolNameEncoded
     * @param ctx
     * @return petrol name
     */
    public static String getPetrolName(String petrolNameEncoded, Context ctx) {
        // A String switch compares with equals, so keys are case-sensitive and a null argument
        // throws NullPointerException. Unknown keys are returned unchanged as their own label.
        switch (petrolNameEncoded) {

            case "e5":
                return ctx.getString(R.string.fuel_e5);
            case "e10":
                return ctx.getString(R.string.fuel_e10);
            case "super-plus":
                return ctx.getString(R.string.fuel_super_plus);
            case "super-plus98":
                return ctx.getString(R.string.fuel_super_plus98);
            case "diesel":
                return ctx.getString(R.string.fuel_diesel);
            case "premium-diesel":
                return ctx.getString(R.string.fuel_premium_diesel);
            case "premium-super-plus":
                return ctx.getString(R.string.fuel_premium_super_plus);
            default:
                return petrolNameEncoded;


        }

    }

    /**
     * Display toast message with custom layout
     *
     * @param activity
     * @param msg
     * @param color
     * @param desc
     */
    public static void toastMsg(final Activity activity, final String color, final int desc, final int msg) {
        // Shows the shared error toast layout and makes a tap on it hide it; the msg parameter is
        // not read here.
        Commun.showToastErrorWithBackgroundColor(activity, color, desc);
        activity.findViewById(R.id.generalErrorToastLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Commun.hideToastError(activity);
            }
        });
        // The Handler binds to the calling thread's Looper, so call this from a thread that has
        // one, normally the main thread. After 3000 ms the toast hides and the downIW image is
        // reset to its inactive drawable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Commun.hideToastError(activity);
                ((ImageView) activity.findViewById(R.id.downIW)).setImageResource(R.drawable.blink_inactive);
            }
        }, 3000);
    }

    /**
     * Display toast message with custom layout
     *
     * @param activity
     * @param color
     * @param desc
     */
    public static void longToastMsg(final Activity activity, final String color, final int desc) {
        // Same toast as toastMsg but with no timed hide: it stays until tapped or until other code
        // calls Commun.hideToastError.
        Commun.showToastErrorWithBackgroundColor(activity, color, desc);
        activity.findViewById(R.id.generalErrorToastLayout).setOnClickListener((v) -> {
            Commun.hideToastError(activity);
        });
    }


    public static String formatTimestampProgressLog(String timestamp) {
        // Parses backend timestamps in UTC. If parsing fails, the method returns an empty string
        // instead of throwing.
        SimpleDateFormat backendDateForamt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        backendDateForamt.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = backendDateForamt.parse(timestamp);

            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_PATTERN_THEFT, Locale.getDefault());

            // From Android O the instant is shown in the system zone using the locale's SHORT
            // date-time style. Older releases use the fixed day-first pattern in the default zone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Calendar c = Calendar.getInstance();
                c.setTime(date);

                // Calendar.getInstance uses the default zone, so fromTimeZone is normally the
                // device zone. The LocalDateTime built from it already holds local wall-clock time
                // before ZoneId.systemDefault is attached.
                Calendar fromDate = Calendar.getInstance();
                fromDate.setTime(date);
                TimeZone fromTimeZone = fromDate.getTimeZone();
                if (null == fromTimeZone)
                    fromTimeZone = TimeZone.getDefault();
                ZonedDateTime zdt = ZonedDateTime.of(LocalDateTime.ofInstant(fromDate.toInstant(), fromTimeZone.toZoneId()), ZoneId.systemDefault());
                DateTimeFormatter arrivalFormat = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT);
                String result = arrivalFormat.format(zdt);
                return result;
            } else {
                return format.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Format hours and minutes as HH:mm
     *
     * @param h
     * @param m
     * @return
     */
    public static String formatHoursMinutesForNotification(int h, int m) {
        // The Calendar keeps today's date and only gets hour and minute set, with lenient
        // rollover. For example, h=9, m=5 gives "09:05" and h=24, m=0 gives "00:00".
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, h);
        cal.set(Calendar.MINUTE, m);
        Date d = cal.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return dateFormat.format(d);
    }


    /**
     * Parse and format time as string yyyy-MM-dd'T'HH:mm:ss.SSS'Z' format into calendar
     *
     * @param time
     * @return
     */
    public static Calendar createCalendarFromISO8601(String time) {

        // The fallback is the current time: null or unparseable input both return a Calendar set
        // to now, never null.
        Calendar calendar = Calendar.getInstance();


        if (time == null)
            return calendar;

        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_ANALYTICS, Locale.getDefault());
            // UTC is set because the trailing Z is a literal. The returned Calendar is in the
            // default zone, so its fields read as local time.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date;


            date = format.parse(time);


            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;

    }

    /**
     * Convert from UTC time to local time
     *
     * @param time
     * @return
     */
    public static String UTCtoLocalTimestamp(String time) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        // The same pattern serves for input and output, so the result keeps a literal Z suffix
        // although its digits are local time. For example, 12:00 UTC in a UTC+2 zone comes out as
        // 14:00 followed by Z.
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date;
        String field = null;

        try {
            date = inputFormat.parse(time);
            // Changing the zone on the same formatter after parsing is what shifts the output to
            // local time. A parse failure leaves field null.
            inputFormat.setTimeZone(TimeZone.getDefault());
            field = inputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return field;
    }

    /**
     * Convert from UTC time in milliseconds to local time
     *
     * @param timeStamp
     * @return
     */

    public static String UTCtoLocalTimestamp(long timeStamp) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date;
        String field = null;

        // The long is read as epoch milliseconds. The earlier UTC setting is replaced before
        // formatting, so the output is local time with the same literal Z as the String overload.
        date = new Date(timeStamp);
        inputFormat.setTimeZone(TimeZone.getDefault());
        field = inputFormat.format(date);
        return field;
    }


    /**
     * Convert from UTC time to local time as format HH:mm
     *
     * @param time
     * @return
     */
    public static String UTCtoLocalFormat(String time) {
        // Null input gives an empty string, while unparseable input gives null.
        if (time == null) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // timeFormat keeps the default zone, so the parsed UTC instant is shown as local hours and
        // minutes.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());


        Date date;
        String convertedDate = null;
        try {
            date = dateFormat.parse(time);
            convertedDate = timeFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return convertedDate;
    }


    /**
     * Get resource id for image.
     *
     * @param ctx
     * @param resName
     * @param attrType
     * @param resPackage
     * @return
     */

    public static int getResourceId(Context ctx, String resName, String attrType, String resPackage) {
        int resId;
        try {
            // getIdentifier returns 0 when no resource matches, so 0 means not found. -1 is
            // returned only if the lookup itself throws.
            resId = ctx.getResources().getIdentifier(resName, attrType, resPackage);
        } catch (Exception e) {
            resId = -1;
        }

        return resId;
    }

    /**
     * Rounding distance
     *
     * @param distance
     * @param ctx
     * @return rounded distance
     */
    @Nullable
    public static String distanceIntoString(Context ctx, Double distance) {
        Locale locale;
        // A null context yields an empty string. Before Android N the default locale stands in for
        // the configuration's locale list.
        if (ctx != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = ctx.getResources().getConfiguration().getLocales().get(0);
                return roundDistance(ctx, distance, locale);
            } else {
                locale = Locale.getDefault();
                return roundDistance(ctx, distance, locale);
            }
        }
        return "";
    }

    /**
     * Rounding distance
     *
     * @param distance
     * @param locale
     * @return rounded distance
     */
    @Nullable
    @SuppressLint({"DefaultLocale", "NewApi"})
    public static String roundDistance(Context ctx, Double distance, Locale locale) {

        int unit;
        double result;
        // On Android N and later an ICU MeasureUnit goes to formatDistanceString. Below N, null is
        // passed and the MesuringUnits value picks the string template instead.
        boolean isRegionSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        unit = isRegionSupport ? 1 : 0;

        // The distance is in metres; UnitLocale decides which set of thresholds and units applies.
        switch (UnitLocale.getDefault()) {

            case Imperial:
                if (distance < 36.576) {
                    result = Math.round(distance);
                    return formatDistanceString(ctx, result, locale, (unit == 1) ? MeasureUnit.YARD : null, MesuringUnits.Yards);
                } else if (distance < 153) {
                    // Between the two imperial thresholds the number is rounded to a multiple of
                    // 40. For example, 100 gives 100 / 40 = 2.5, rounded to 3, times 40 = 120
                    // yards.
                    result = Math.round(distance / 40) * 40;
                    return formatDistanceString(ctx, result, locale, (unit == 1) ? MeasureUnit.YARD : null, MesuringUnits.Yards);

                } else {
                    // 1609.344 metres make one mile; multiplying by 10, rounding and dividing by
                    // 10 keeps one decimal. For example, 2500 m is 1.5534 miles, shown as 1.6.
                    result = Math.round((distance / 1609.344) * 10) / 10.0d;

                    return formatDistanceString(ctx, result, locale, (unit == 1) ? MeasureUnit.MILE : null, MesuringUnits.Miles);
                }
            case Metric:
                if (distance < 50) {
                    result = Math.round(distance);

                    return formatDistanceString(ctx, result, locale, (unit == 1) ? MeasureUnit.METER : null, MesuringUnits.Meters);

                } else if (distance < 1000) {
                    // Rounds to the nearest 50 m. For example, 730 gives 14.6, rounded to 15, so
                    // 750 m. 980 gives 20 × 50 = 1000, which is passed as 1 with KILOMETER on
                    // Android N and later.
                    double rounded = Math.round(distance / 50) * 50;
                    // a rounded value of 1000 m is shown as 1 km
                    result = rounded == 1000 ? 1 : rounded;
                    return formatDistanceString(ctx, result, locale, (unit == 1) ? rounded == 1000 ? MeasureUnit.KILOMETER : MeasureUnit.METER : null, MesuringUnits.Meters);
                } else {
                    // One-decimal kilometres: 2345 m gives 23.45, rounded to 23, so 2.3 km.
                    result = Math.round((distance / 1000) * 10) / 10.0d;

                    return formatDistanceString(ctx, result, locale, (unit == 1) ? MeasureUnit.KILOMETER : null, MesuringUnits.Kilometers);
                }

            default:
                // Any other unit setting falls back to whole metres.
                result = Math.round(distance);

                return formatDistanceString(ctx, result, locale, (unit == 1) ? MeasureUnit.METER : null, MesuringUnits.Meters);


        }
    }

    public static String formatPricesString(double price, String currency, Locale locale) {

        // The euro and pound symbols are mapped to their ISO codes, and an empty string also
        // becomes EUR. This mapping must come first because Currency.getInstance throws
        // IllegalArgumentException for anything that is not a valid ISO 4217 code.
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(locale);
        if (currency.equalsIgnoreCase("\u20ac"))
            currency = "EUR";
        if (currency.equalsIgnoreCase("\u00a3"))
            currency = "GBP";
        if (currency.isEmpty()) {
            currency = "EUR";
        }

        // The locale controls symbol placement, separators and decimal digits, while the set
        // currency controls the symbol. For example, 1.5 with "€" under Locale.GERMANY formats as
        // "1,50 €".
        numberFormat.setCurrency(Currency.getInstance(currency));

        return numberFormat.format(price);

    }

    /**
     * Format distance string
     *
     * @param ctx
     * @param value
     * @param locale
     * @param unit
     * @return i.e. 100Km
     */
    public static String formatDistanceString(Context ctx, Double value, Locale locale, MeasureUnit unit, MesuringUnits units) {

        // On Android N and later, ICU formats value and unit with short width in the given locale,
        // so unit must be non-null on that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            MeasureFormat fmtRegionSupport = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT);
            return fmtRegionSupport.formatMeasures(new Measure(value, unit));

        } else {
            switch (units) {
                case Meters:
                    // The fallback inserts String.valueOf(value), so a whole number keeps its
                    // decimal: 750 renders as "750.0" in the metre template. Feet shares the metre
                    // template.
                    return String.format(ctx.getString(R.string.general_meter_abbreviation), String.valueOf(value));
                case Kilometers:
                    return String.format(ctx.getString(R.string.general_kilometer_abbreviation), String.valueOf(value));
                case Miles:
                    return String.format(ctx.getString(R.string.general_mile_abbreviation), String.valueOf(value));
                case Yards:
                    return String.format(ctx.getString(R.string.general_yard_abbreviation), String.valueOf(value));

                case Feet:
                default:
                    return String.format(ctx.getString(R.string.general_meter_abbreviation), String.valueOf(value));


            }
        }


    }

    public static LatLngBounds.Builder toBuilderBounds(LatLng center, double radius) {
        // Scaling by the square root of two makes the corner offset the diagonal of a square. A
        // radius of 1000 m gives about 1414 m, which at headings 225 and 45 lands about 1000 m
        // south and west, and north and east, so the bounds enclose the circle.
        radius = radius * Math.sqrt(2);
        LatLng sw = com.google.maps.android.SphericalUtil.computeOffset(center, radius, 225);
        LatLng ne = com.google.maps.android.SphericalUtil.computeOffset(center, radius, 45);

        LatLngBounds.Builder build = new LatLngBounds.Builder();
        build.include(sw);
        build.include(ne);
        return build;
    }

    public static LatLngBounds.Builder addToBuilderBoundCircle(LatLng center, double radius, LatLngBounds.Builder builder) {
        // Same corner computation as toBuilderBounds, but the corners go into the caller's builder
        // so several circles merge into one region; that same builder is returned.
        radius = radius * Math.sqrt(2);
        LatLng sw = com.google.maps.android.SphericalUtil.computeOffset(center, radius, 225);
        LatLng ne = com.google.maps.android.SphericalUtil.computeOffset(center, radius, 45);

        builder.include(sw);
        builder.include(ne);
        return builder;
    }

    public static LatLngBounds toBounds(LatLng center, double radius) {
        // Builds the bounds directly from the south-west and north-east corners, without a
        // builder.
        radius = radius * Math.sqrt(2);
        LatLng sw = com.google.maps.android.SphericalUtil.computeOffset(center, radius, 225);
        LatLng ne = com.google.maps.android.SphericalUtil.computeOffset(center, radius, 45);

        return new LatLngBounds(sw, ne);
    }

    public static long yardsFrom(long distnaceInMeters) {
        // Multiplies by 1.09 and truncates toward zero, so 1000 m gives 1090 yards.
        return (long) (distnaceInMeters * 1.09);
    }

    /**
     * distanceInMeters times 0.00621 yields tenths of a mile; rounding then dividing by 10 keeps
     * one decimal. For example, 1609 m gives 9.99, rounded to 10, so 1.0 mile.
     */
    public static float milesFrom(long distanceInMeters) {
        // miles rounded to one decimal
        float miles = Math.round(distanceInMeters * 0.00621) / 10.0f;
        return miles;
    }


    public static String checkImperialMetric(long distance, Locale locale) {


        // Imperial output always uses English formatting whatever locale is passed. Above one mile
        // it shows miles, otherwise yards: 2000 m is 1.2 mi, and 1500 m (0.9 mi) is 1635 yd.
        if (UnitLocale.getDefault() == UnitLocale.MesuringTypes.Imperial) {
            MeasureFormat fmtEmperial = MeasureFormat.getInstance(ULocale.ENGLISH, MeasureFormat.FormatWidth.SHORT);

            return milesFrom(distance) > 1 ? fmtEmperial.formatMeasures(new Measure(milesFrom(distance), MeasureUnit.MILE)) : fmtEmperial.formatMeasures(new Measure(yardsFrom(distance), MeasureUnit.YARD));
        } else {
            // Metric output uses the given locale: whole metres under 1000 m, otherwise
            // one-decimal kilometres, so 2345 m gives 2.3 km.
            MeasureFormat fmtMetric = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT);

            return distance < 1000 ? fmtMetric.formatMeasures(new Measure(distance, MeasureUnit.METER)) : fmtMetric.formatMeasures(new Measure((Float) (Math.round((distance / 1000.f) * 10) / 10.f), MeasureUnit.KILOMETER));
        }


    }

    public static boolean setListViewHeightBasedOnItems(RecyclerView listView) {

        boolean rv = false;

        // Only positions whose view holders exist at call time add height, so items not yet laid
        // out or scrolled away contribute nothing.
        RecyclerView.Adapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {

            int numberOfItems = listView.getAdapter().getItemCount();

            int totalItemsHeight = 0;
            for (int i = 0; i < numberOfItems; i++) {
                if (listView.findViewHolderForAdapterPosition(i) != null) {
                    View item = listView.findViewHolderForAdapterPosition(i).itemView;

                    // measure(0, 0) passes an UNSPECIFIED spec of size 0, so each item reports its
                    // natural height.
                    item.measure(0, 0);
                    totalItemsHeight += item.getMeasuredHeight();
                }
            }

            // Each gap between items is counted as 2 pixels.
            int totalDividersHeight = (numberOfItems - 1) * 2;

            // The summed height is written into the layout params and a layout is requested. The
            // method returns true only when an adapter exists.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalItemsHeight + totalDividersHeight;
            listView.setLayoutParams(params);
            listView.requestLayout();

            rv = true;

        }

        return rv;
    }

    public static boolean setListViewHeightBasedOnItems(ListView listView) {

        boolean result = false;

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {

            int numberOfItems = listAdapter.getCount();

            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                // Passing null as convertView makes the adapter build a fresh view for each
                // position, so every item is measured, unlike the RecyclerView overload.
                View item = listAdapter.getView(itemPos, null, listView);

                item.measure(0, 0);
                totalItemsHeight += item.getMeasuredHeight();
            }

            // Get total height of all item dividers.
            int totalDividersHeight = listView.getDividerHeight() *
                    (numberOfItems - 1);

            // Set list height.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // The ListView's own divider height fills each of the count-minus-one gaps between
            // items.
            params.height = totalItemsHeight + totalDividersHeight;
            listView.setLayoutParams(params);
            listView.requestLayout();

            result = true;
        }

        return result;
    }

    public static void showAndHideTooltip(View tooltip) {
        // Fades the view in over 300 ms; it must already be visible with alpha below 1 for the
        // fade to show.
        tooltip.animate().alpha(1f).setDuration(300).start();
        // A tap fades it out over 100 ms and only then sets it GONE, so it stops taking layout
        // space once the animation ends.
        tooltip.setOnClickListener(v -> {
            tooltip.animate().alpha(0f).setDuration(100).withEndAction(() -> {
                tooltip.setVisibility(View.GONE);
            }).start();

        });
    }

    public static void showAndHideTooltip(View tooltip, View others_View) {
        tooltip.animate().alpha(1f).setDuration(300).start();
        tooltip.setOnClickListener(v -> {
            tooltip.animate().alpha(0f).setDuration(100).withEndAction(() -> {
                tooltip.setVisibility(View.GONE);
                // The second view is hidden together with the tooltip after the fade-out finishes.
                others_View.setVisibility(View.GONE);

            }).start();

        });
    }


    public static void colorize(String str, TextView txt, Context c, int color) {
        // Existing foreground colour spans are removed first, so repeated calls do not stack
        // colours. Then every non-overlapping occurrence of str is coloured, e.g. "ab" in "abab
        // ab" at 0, 2 and 5.
        Spannable spannable = new SpannableString(txt.getText());
        ForegroundColorSpan[] spans = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
        //remove spans to color
        for (Object span : spans) {
            spannable.removeSpan(span);
        }
        for (int idx = TextUtils.indexOf(spannable, str); idx >= 0; idx = TextUtils.indexOf(spannable, str, idx + str.length())) {
            // color is a colour resource id resolved through ContextCompat, not a packed ARGB
            // value.
            spannable.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(c, color)),
                    idx,
                    idx + str.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        txt.setText(spannable);
    }

    public static void colorizeAndBold(String str, TextView txt, Context c, int color) {
        Spannable spannable = new SpannableString(txt.getText());
        ForegroundColorSpan[] spans = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
        //remove spans to color
        for (Object span : spans) {
            spannable.removeSpan(span);
        }
        // Same search as colorize, but each match also gets a bold span. Only colour spans are
        // removed beforehand, so bold spans from earlier calls remain.
        for (int idx = TextUtils.indexOf(spannable, str); idx >= 0; idx = TextUtils.indexOf(spannable, str, idx + str.length())) {

            spannable.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(c, color)),
                    idx,
                    idx + str.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), idx, idx + str.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        txt.setText(spannable);
    }

    public static void colorGreenTillFirstEmptySpace(TextView txt, Context context) {
        Spannable spannable = new SpannableString(txt.getText());
        // Nothing changes unless the text contains a bullet character; then everything from the
        // start up to the first space turns green and bold.
        if (spannable.toString().contains("\u2022")) {
            ForegroundColorSpan[] spans = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
            //remove spans to color
            for (Object span : spans) {
                spannable.removeSpan(span);
            }
            // The first space is searched in the whole text from index 0, not after the bullet.
            int index = TextUtils.indexOf(spannable, " ");


            spannable.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.daimler_green)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            txt.setText(spannable);
        }
    }

    public static void makeBoldTheMentionedText(String str, TextView txt, Context c) {
        Spannable spannable = new SpannableString(txt.getText());
        // Matching ignores case and only the first occurrence is bolded. Colour spans are removed
        // before the bold span is set, and the text is replaced only when a match index is found.
        if (containsIgnoreCase(spannable.toString(), str)) {
            ForegroundColorSpan[] spans = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
            //remove spans to color
            for (Object span : spans) {
                spannable.removeSpan(span);
            }
            int index = TextUtils.indexOf(spannable.toString().toLowerCase(), str.toLowerCase());
            if (index >= 0) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), index, index + str.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txt.setText(spannable);
            }


        }
    }

    public static boolean containsIgnoreCase(String str, String searchStr) {
        // An empty search string always counts as contained.
        int len = searchStr.length();
        if (len == 0)
            return true;

        // Each start position is pre-checked against both cases of the first character before the
        // costlier regionMatches call.
        char lo = Character.toLowerCase(searchStr.charAt(0));
        char hi = Character.toUpperCase(searchStr.charAt(0));

        int strLen = str.length();
        // Start positions run from the last possible one down to 0. For example, "Parking" with
        // "KING": len 4, i starts at 3, 'k' matches, and regionMatches ignoring case returns true.
        for (int i = strLen - len; i >= 0; i--) {
            char ch = str.charAt(i);

            if ((ch == lo || ch == hi) && str.regionMatches(true, i, searchStr, 0, len))
                return true;
        }
        return false;
    }


    public static boolean isBounded(LatLng checkPoint, LatLng southPoint, LatLng northPoint) {
        // True only when the check latitude is at or above northPoint's and northPoint's is not
        // below southPoint's. Then either south ≤ north ≤ check longitude, or the check longitude
        // lies below south's while north is at or above south or at or below the check longitude.
        double lat1 = checkPoint.latitude, lng1 = checkPoint.longitude;
        double lat2 = southPoint.latitude, lng2 = southPoint.longitude;
        double lat3 = northPoint.latitude, lng3 = northPoint.longitude;
        if (lat1 >= lat3 && lat3 >= lat2) {
            if (lng2 <= lng1 && lng2 <= lng3 && lng3 <= lng1)
                return true;
            if (lng2 > lng1 && (lng2 <= lng3 || lng3 <= lng1))
                return true;
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    public static void startPhoneCall(Activity activity, String number) {

        // With CALL_PHONE granted the call starts at once; Uri.encode escapes characters such as
        // '+' or '#' before the tel: URI is built.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(String.format("tel:%s", Uri.encode(number))));
            activity.startActivity(intent);

        } else {
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                // Without the permission only the system prompt appears, with request code 1, and
                // no call is placed. The activity must handle the result and call this method
                // again.
                androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        }


    }

    public static PinModel.AvailibilityPark getAvalibilityFor(Pin pin, Boolean isPinActive) {

        // Returns NONE when the pin has no charging points or its status is exactly "INACTIVE".
        // Returns HIGH as soon as one point reports "AVAILABLE", and LOW when points exist but
        // none is available.
        List<ChargingPoint> chargingPoints = pin.getChargingPoints();
        if (chargingPoints == null || pin.getChargingPoints().size() == 0 || pin.getStatus().equals("INACTIVE")) {
            return PinModel.AvailibilityPark.NONE;
        } else {
            for (ChargingPoint cp : chargingPoints) {
                if (cp.getStatus().equals("AVAILABLE")) {
                    return PinModel.AvailibilityPark.HIGH;
                }
            }
            return PinModel.AvailibilityPark.LOW;
        }
    }

    public static PinModel.AvailibilityPark getAvalibilityFor(Availability availability, String parkingType, Boolean isPinActive) {

        // NONE when availability or its index is missing or isPinActive is true. Otherwise "high",
        // "mid" and "low" map case-sensitively to HIGH, MEDIUM and LOW, and anything else to NONE.
        if (availability == null || isPinActive || availability.getAvailabilityIndex() == null) {
            return PinModel.AvailibilityPark.NONE;
        } else {


            if (availability.getAvailabilityIndex().equals("high")) {
                return PinModel.AvailibilityPark.HIGH;
            } else if (availability.getAvailabilityIndex().equals("mid")) {
                return PinModel.AvailibilityPark.MEDIUM;
            } else if (availability.getAvailabilityIndex().equals("low")) {
                return PinModel.AvailibilityPark.LOW;
            } else {
                return PinModel.AvailibilityPark.NONE;
            }
        }

    }

    /**
     * Set the animated drawable on the image view and start it
     *
     * @param resId
     * @param swipeImage
     * @param context
     */
    public static void swapAnimation(int resId, ImageView swipeImage, Context context) {
        // The compat drawable supports animated vectors on older API levels. It is set on the view
        // first and then started through the Animatable interface.
        androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat animatedDrawable = androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat.create(context, resId);
        swipeImage.setImageDrawable(animatedDrawable);
        ((Animatable) animatedDrawable).start();
    }

    /**
     * Check if the given value does exists in given array
     *
     * @param arr
     * @param targetValue
     * @return true if the value exists in the release array
     */
    public static boolean contains(String[] arr, String targetValue) {
        // Comparison ignores case, so "PARK" matches "park"; null entries never match.
        for (String s : arr) {
            if (targetValue.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hiding keyboard
     *
     * @param activity
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // When no view has focus, a new detached View is used so the call still has a view to take
        // a window token from.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Show error message.
     *
     * @param activity
     * @param message  to be displayed.
     */
    public static void showErrorMessage(Context activity, String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        // Cancelable false blocks dismissal by back press or outside tap, so only OK closes the
        // dialog.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.general_ok),
                        new DialogInterface.OnClickListener() {

                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                                dialog.cancel();
                            }
                        });
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        // getButton returns the button only once the dialog is shown, so the colour is applied
        // after show.
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.daimler_orange));
    }

    /**
     * Show error message with custom action's handler
     *
     * @param activity
     * @param errorMessage
     * @param onOkClick
     */
    public static void showErrorMessageWithAction(Context activity, String errorMessage, DialogInterface.OnClickListener onOkClick) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        // The caller's listener runs on OK, and AlertDialog dismisses the dialog after the
        // positive-button listener returns.
        builder.setMessage(errorMessage)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.general_ok),
                        onOkClick);
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.daimler_orange));
    }

    public static void showErrorMessageWithTitle(Context activity, String title, String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        // Same as showErrorMessage with a title line added above the message.
        builder.setMessage(message)
                .setTitle(title)
                .setCancelable(false)

                .setPositiveButton(activity.getResources().getString(R.string.general_ok),
                        new DialogInterface.OnClickListener() {

                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                                dialog.cancel();
                            }
                        });
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.daimler_orange));
    }

    public static String buildCancelationPolicyString(Context context, int cancellationPolicyMins) {
        int hours = cancellationPolicyMins;
        // From 60 minutes the value is shown in whole hours by integer division, so 150 gives 2
        // hours and 90 gives 1 hour. Below 60 it stays in minutes. Only values above 1 take the
        // plural word, so 0 and 1 both use "minute".
        if (hours >= 60) {
            int cancellationPolicyHours = hours / 60;
            return String.format(context.getString(R.string.park_specificInfoCancellationTime), cancellationPolicyHours, context.getString(cancellationPolicyHours > 1 ? R.string.general_hours : R.string.general_hour));
        } else {
            return String.format(context.getString(R.string.park_specificInfoCancellationTime), hours, context.getString(hours > 1 ? R.string.general_minutes : R.string.general_minute));
        }
    }
    public static void stopAnimation(int swipeImageViewId, Activity activity, ValueAnimator animator) {
        // A started animator is ended, which jumps it to its final value, before the view fades to
        // alpha 0 over 225 ms. The fade runs even when animator is null.
        if (animator != null && animator.isStarted()) {
            animator.end();
        }
        ObjectAnimator.ofFloat(activity.findViewById(swipeImageViewId), "alpha", 0f).setDuration(225).start();
    }

    public static String decodedJWT(String JWTEncoded) {
        try {
            // The token is split on literal dots (the regex escapes the dot), and only the second
            // segment, the payload, is decoded and returned as JSON text.
            String[] split = JWTEncoded.split("\\.");
            return getJson(split[1]);
        } catch (UnsupportedEncodingException e) {
            Log.e("JWT_DECODED", e.toString());
        }
        return null;
    }

    private static String getJson(String strEncoded) throws UnsupportedEncodingException {
        // URL_SAFE decoding accepts '-' and '_' in place of '+' and '/'; the bytes are read as
        // UTF-8.
        byte[] decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE);
        return new String(decodedBytes, "UTF-8");
    }

    public static String getStringFromKey(Context ctx, String key) {
        int resId;

        // getIdentifier returns 0 when no string resource has this name; the key itself is then
        // returned, so a missing entry shows the raw key.
        resId = ctx.getResources().getIdentifier(key, "string", ctx.getPackageName());

        if (resId > 0) {

            return ctx.getResources().getString(resId);
        } else {
            return key;

        }
    }

    public static String getUTCdatetimeAsString() {
        final String utcTime;
        final SimpleDateFormat sdf;
        // The time is formatted in UTC followed by a literal Z, the same shape that the parsers in
        // this class expect.
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        utcTime = sdf.format(new Date());
        return utcTime;
    }

    public static HashMap<String, Object> convertToCRHashmap(HashMap<String, String> analytics) {
        // Null in gives null out. Otherwise a new map receives the same keys and values, typed as
        // Object.
        if (analytics == null)
            return null;
        HashMap<String, Object> crMAp = new HashMap<String, Object>();
        for (HashMap.Entry<String, ?> entry : analytics.entrySet())
            crMAp.put(entry.getKey(), entry.getValue());
        return crMAp;
    }

    public static SpecificListDataModel.SpecificCellTypes getHeaderType(Collection<SpecificListDataModel> dataToBeUsed) {
        // Zero or one element selects header_first; two or more select header.
        if ((dataToBeUsed.size() == 0) || (dataToBeUsed.size() == 1)) {
            return SpecificListDataModel.SpecificCellTypes.header_first;
        } else {
            return SpecificListDataModel.SpecificCellTypes.header;
        }
    }

    public static String getQuisqueAvailability(Context context, int availableChargers, int occupied) {
        String chargers = "";
        // Locale.ROOT keeps ASCII digits. For example, 3 available and 2 occupied gives "3/5 "
        // followed by the chargers label.
        chargers = String.format(Locale.ROOT, "%d/%d ", availableChargers, availableChargers + occupied) + context.getResources().getString(R.string.park_chargers);
        return chargers;
    }

    public static String getFormattedTimeStamp() {
        // Pattern letter X prints "Z" for a zero offset, so in UTC this also ends with Z, like
        // getUTCdatetimeAsString.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(Calendar.getInstance().getTime());
    }

    public static float spToPixels(Context context, int sp) {
        // SP units include the user's font scale, so the result changes with the system text size.
        float pixel = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
        return pixel;
    }

    public static int dpsToPixels(Context context, int dps) {
        // A null context gives 0. The float result is truncated: 15 dp at density 1.5 is 22.5,
        // stored as 22.
        if (context == null)
            return 0;
        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, context.getResources().getDisplayMetrics());
        return pixel;
    }

    public static int[] convertIntegers(List<Integer> integers) {
        int[] ret = new int[integers.size()];
        for (int i = 0; i < ret.length; i++) {
            // Each Integer is unboxed in list order into an array of the same length.
            ret[i] = integers.get(i);
        }
        return ret;
    }

    public static boolean getFilterActive(Activity act, StateMachine.Modules activeModuel) {

        // Reads the shared static driver profile; with no profile, the result is false for every
        // module.
        if (DataStorage.DRIVER_PROFILE != null) {

            switch (activeModuel) {
                case park:
                    if (DataStorage.DRIVER_PROFILE != null && DataStorage.DRIVER_PROFILE.getParkFilterSettings() != null) {
                        NewParkFilterSettings filterState = DataStorage.DRIVER_PROFILE.getParkFilterSettings();

                        // Counts park settings that are on for charging spots only, or off for
                        // establishments, reservable or street. Any count above zero returns true;
                        // otherwise the switch breaks to the final false.
                        int counter = 0;
                        if (filterState.getChargingSpotsOnly()) {
                            counter++;
                        }
                        if (!filterState.getEstablishments()) {
                            counter++;
                        }
                        if (!filterState.getReservable()) {
                            counter++;
                        }
                        if (!filterState.getStreet()) {
                            counter++;
                        }


                        if (counter > 0) {


                            return true;
                        }
                    }
                    break;
                case fuel:
                    if (DataStorage.DRIVER_PROFILE.getFuelFilterSettings() != null) {
                        NewFuelFilterSettings filterState = DataStorage.DRIVER_PROFILE.getFuelFilterSettings();

                        // Counts selected brands, subtracts one when "all" is among them, then
                        // adds one for open-now. For example, a list of only "all" with openNow
                        // false gives 1 − 1 = 0 and returns false; "all" plus one brand gives 1
                        // and returns true.
                        int counter = 0;
                        if (filterState.getFuelBrandsSelected() != null) {
                            counter = filterState.getFuelBrandsSelected().size();
                        }
                        if (counter > 0 && filterState.getFuelBrandsSelected().contains("all")) {
                            counter--;

                        }
                        if (filterState.getOpenNow()) {
                            counter++;
                        }

                        if (counter > 0) {
                            return true;
                        }
                    }
                    return false;
                default:
                    return false;


            }
        }
        return false;
    }


    /**
     * Measuring systems; the unit switches in this class read UnitLocale's own values instead of
     * this enum.
     */
    public enum MesuringTypes {
        Metric,
        Emperial
    }

    /**
     * Picks the unit template in formatDistanceString below Android N; Feet has no template of its
     * own and uses the metre one.
     */
    public enum MesuringUnits {


        Meters,
        Kilometers,
        Feet,
        Miles,
        Yards
    }

}
