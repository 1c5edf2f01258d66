/*
 * Static helpers shared across the app, grouped loosely into connectivity and intent launching,
 * date parsing and duration formatting, session teardown, terms-and-conditions and partner configs
 * loaded from JSON, bitmap and file handling, country lists for registration, and unit conversion.
 * The class keeps no state of its own; every method works on its arguments or on singletons such
 * as SessionManager, UserPreferences and PreferencesManager. The terms helpers all go through
 * loadTermsConfig and the generic filter, so each call reads and parses the config file again. The
 * logout helpers clear RemoteApi, app and preference state, and may then restart the intro screen.
 */
package com.obvetix.readyto.commons;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.URLSpan;
import android.util.Base64;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetix.readyto.IntroActivity;
import com.obvetix.readyto.ReadyToApp;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.models.payment.CostValue;
import com.obvetix.readyto.models.payment.CreditCardInfo;
import com.obvetix.readyto.ui.fragments.intro.registration.RegisterStep4IxrerexFragment;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerex.dv.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import unnamed.CountryDialingCodes;
import unnamed.Predicate;
import unnamed.UserPreferences;
import unnamed.ImageLoader;
import unnamed.SessionManager;
import unnamed.RemoteApi;
import unnamed.CostBreakdown;
import unnamed.PreferencesManager;
import unnamed.AcceptedTermsDto;
import unnamed.AppConfig;
import unnamed.CountryConfig;
import unnamed.PartnerList;
import unnamed.TermsContainer;
import unnamed.TermsCluster;
import unnamed.TermsDocument;
import unnamed.LanguageUrl;
import unnamed.ServicesConfig;
import unnamed.FileUtils;
import unnamed.LanguageUtils;
import unnamed.FontManager;
import unnamed.RootDetector;
import com.google.gson.Gson;
import androidx.core.content.ContextCompat;

public class Utils {
    private static final String TAG = "Utils";

    /**
     * The private constructor throws so that the class cannot be instantiated, even through
     * reflection.
     */
    private Utils() {
        throw new AssertionError();
    }

    /**
     * Returns false for a null context, a missing ConnectivityManager, no active network, or a
     * network that is present but not yet connected.
     */
    public static boolean isOnline(Context context) {
        if (context == null) return false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;

        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }

        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Returns false for null or empty input before the platform email pattern is applied.
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call. The
     * resolveActivity check prevents ActivityNotFoundException on devices without a dialer, and in
     * that case the call does nothing.
     */
    public static void dialNumber(Context context, String number) {
        if (context == null || TextUtils.isEmpty(number)) return;

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * The URL is passed to Uri.parse unchanged, so it needs its scheme; the intent is only started
     * if some activity can handle it.
     */
    public static void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Uses the view's window token, so the view must be attached to a window for the keyboard to
     * close.
     */
    public static void hideKeyboard(View v) {
        if (v == null) return;

        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Sets a plain-text clip as the primary clip; a null context or a missing clipboard service
     * makes this a no-op.
     */
    public static void copyToClipboard(Context context, CharSequence label, CharSequence text) {
        if (context == null) return;

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);

        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Checks only fine location; a coarse-only grant returns false.
     */
    public static boolean hasLocationPermission(Context context) {
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds a string like "Monday, 05.03.2024." with the weekday name in the default locale. The
     * month gets +1 because Calendar months are zero-based, so index 2 prints as 03.
     */
    public static String formatDateWithDay(Calendar calendar) {
        String dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        return String.format(Locale.getDefault(), "%s, %02d.%02d.%04d.", dayOfWeek, day, month, year);
    }

    /**
     * Uses the 24-hour field, so 9:05 pm formats as "21:05".
     */
    public static String formatTime(Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        return String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
    }

    /**
     * Returns null for null input. Strings ending in Z are read as UTC, first without fractional
     * seconds and then with a six-digit fraction. Any other string is treated as ending in a
     * numeric offset, which is rewritten without its colon so the Z pattern can parse it.
     */
    public static Date parseIsoDate(String isoDate) throws ParseException, IndexOutOfBoundsException {
        Date date = null;

        if (isoDate != null) {
            // The first pattern covers timestamps without fractions; a ParseException from it
            // falls through to the fractional pattern, and a second failure propagates to the
            // caller.
            if (isoDate.endsWith("Z")) {
                // e.g. yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'
                try {
                    SimpleDateFormat format = new SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()
                    );
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    date = format.parse(isoDate);

                } catch (ParseException e) {
                    SimpleDateFormat format = new SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault()
                    );
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    format.setLenient(true);
                    date = format.parse(isoDate);
                }

            } else {
                // e.g. yyyy-MM-dd'T'HH:mm:ss.SSSSSS+hh:mm
                String timePrefix;
                String timeSuffix;

                // With no '+', the last '-' is taken as the start of a negative offset such as
                // -05:00.
                if (isoDate.lastIndexOf('+') == -1) {
                    timePrefix = isoDate.substring(0, isoDate.lastIndexOf('-'));
                    timeSuffix = isoDate.substring(isoDate.lastIndexOf('-'));
                } else {
                    timePrefix = isoDate.substring(0, isoDate.lastIndexOf('+'));
                    timeSuffix = isoDate.substring(isoDate.lastIndexOf('+'));
                }

                // Drops the colon from the offset: "2020-05-01T10:00:00+02:00" becomes prefix
                // "2020-05-01T10:00:00" plus "+0200", which is what the Z pattern accepts. If the
                // suffix has no colon, indexOf returns -1 and substring throws the declared
                // IndexOutOfBoundsException.
                String timeSuffixTrimmed = timeSuffix.substring(0, timeSuffix.indexOf(':')) +
                        timeSuffix.substring(timeSuffix.indexOf(':') + 1);

                isoDate = timePrefix + timeSuffixTrimmed;

                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()
                );

                // Whole seconds are tried first; a ParseException falls back to the six-digit
                // fraction pattern, and a failure there reaches the caller.
                try {
                    date = sdf.parse(isoDate);

                } catch (ParseException e) {
                    sdf = new SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.getDefault()
                    );
                    sdf.setLenient(true);
                    date = sdf.parse(isoDate);
                }
            }
        }

        return date;
    }

    /**
     * Returns "-" if either date is null. Otherwise it rounds the gap up to whole minutes and
     * picks the largest two non-zero units. Unlike formatDurationMillis, a zero result still uses
     * the minutes string instead of a "now" string.
     */
    public static String formatDurationBetween(Context context, Date startTime, Date finishTime) {
        if (startTime == null || finishTime == null) return "-";

        long ms = finishTime.getTime() - startTime.getTime();
        // Adding 59999 ms rounds up to the next minute: 90000 ms becomes 149999 ms, which gives 2
        // minutes.
        ms += 60000 - 1;

        long days = ms / DateUtils.DAY_IN_MILLIS;
        long hours = (ms % DateUtils.DAY_IN_MILLIS) / DateUtils.HOUR_IN_MILLIS;
        long minutes = ((ms % DateUtils.DAY_IN_MILLIS) % DateUtils.HOUR_IN_MILLIS) / (60 * 1000);

        // When days are present, minutes are only shown if hours are zero. For 1 day 2 h 30 min
        // the result uses days and hours, and the 30 minutes are dropped.
        if (days > 0) {
            if (hours > 0) {
                return context.getResources().getString(R.string.duration_days_hours, days, hours);
            } else if (minutes > 0) {
                return context.getResources().getString(R.string.duration_days_minutes, days, minutes);
            }

            return context.getResources().getString(R.string.duration_days, days);
        } else if (hours > 0) {
            if (minutes > 0) {
                return context.getResources().getString(R.string.duration_hours_minutes, hours, minutes);
            } else {
                return context.getResources().getString(R.string.duration_hours, hours);
            }
        } else {
            return context.getResources().getString(R.string.duration_minutes, minutes);
        }
    }

    /**
     * Same bucketing as formatDurationBetween, but it takes a raw millisecond count and has a
     * separate string when the rounded value is zero minutes.
     */
    public static String formatDurationMillis(Context context, long millis) {
        millis += 60000 - 1; // ceil up to nearest minute

        long days = millis / DateUtils.DAY_IN_MILLIS;
        long hours = (millis % DateUtils.DAY_IN_MILLIS) / DateUtils.HOUR_IN_MILLIS;
        long minutes = ((millis % DateUtils.DAY_IN_MILLIS) % DateUtils.HOUR_IN_MILLIS) / (60 * 1000);

        if (days > 0) {
            if (hours > 0) {
                return context.getResources().getString(R.string.duration_days_hours, days, hours);
            } else if (minutes > 0) {
                return context.getResources().getString(R.string.duration_days_minutes, days, minutes);
            }

            return context.getResources().getString(R.string.duration_days, days);
        } else if (hours > 0) {
            if (minutes > 0) {
                return context.getResources().getString(R.string.duration_hours_minutes, hours, minutes);
            } else {
                return context.getResources().getString(R.string.duration_hours, hours);
            }
        } else if (minutes > 0) {
            return context.getResources().getString(R.string.duration_minutes, minutes);
        } else {
            // Reached when millis was zero or negative, since any positive value rounds up to at
            // least one minute.
            return context.getResources().getString(R.string.duration_now);
        }
    }

    /**
     * Returns "-" for a null date, matching the placeholder used by the other formatters.
     */
    public static String formatDateWithPattern(Date date, String pattern) {
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());

            return sdf.format(date);
        }

        return "-";
    }

    /**
     * The locale string is used as a language code only, for example "de", with no country part.
     */
    public static String formatDateWithLocale(Date date, String pattern, String locale) {
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, new Locale(locale));

            return sdf.format(date);
        }

        return "-";
    }

    /**
     * Formats in UTC whatever the device time zone, so the output matches timestamps parsed from Z
     * strings by parseIsoDate.
     */
    public static String formatDateUtc(Date date, String pattern) {
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            return sdf.format(date);
        }

        return "-";
    }

    public static void logout(Context context) {
        logoutWithRedirect(context, false);
    }

    /**
     * RemoteApi and app user state are always cleared. The logged-in flag must be read before
     * UserPreferences.clearSession runs, because only a user who was logged in gets their
     * preferences cleared and is sent back to the intro screen.
     */
    public static void logoutWithRedirect(Context context, boolean doRedirect) {
        RemoteApi.clearSessionState(context);

        ReadyToApp.getInstance().clearUserState();

        boolean loggedIn = UserPreferences.getInstance(context).getBoolean("user_preferences.logged_in", false);
        if (loggedIn) {
            UserPreferences.getInstance(context).clearSession();
            SessionManager.getInstance(context).clearSession();

            Intent intent = new Intent(context, IntroActivity.class);
            // NEW_TASK lets the call work from a non-activity context, and CLEAR_TASK removes the
            // existing back stack so the user cannot navigate back into logged-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            if (doRedirect) {
                // The extra tells the intro screen that the logout came from an SSL failure; it is
                // only added when doRedirect is true.
                intent.putExtra("ssl_exception_occurred", true);
            }

            context.startActivity(intent);
        }
    }

    /**
     * Clears the same four stores as logoutWithRedirect, but without checking the logged-in flag
     * and without starting any activity.
     */
    public static void clearSession(Context context) {
        RemoteApi.clearSessionState(context);

        ReadyToApp.getInstance().clearUserState();

        UserPreferences.getInstance(context).clearSession();
        SessionManager.getInstance(context).clearSession();
    }

    /**
     * Reads the JSON file through FileUtils and maps it with Gson; the file is read and parsed
     * again on every call.
     */
    public static PartnerList loadShoppingPartners(Context context) {
        String shoppingPartnersFileContent = FileUtils.readFile(context, "shoppingpartners.json");

        Gson converter = new Gson();

        return converter.fromJson(shoppingPartnersFileContent, PartnerList.class);
    }

    /**
     * Shared loader for the three terms helpers below; each of them re-reads tandc-config.json.
     */
    public static TermsContainer loadTermsConfig(Context context) {
        String servicesFileContent = FileUtils.readFile(context, "tandc-config.json");

        Gson converter = new Gson();

        return converter.fromJson(servicesFileContent, TermsContainer.class);
    }

    /**
     * Only the first cluster that matches is used: either the one named platformRegistration or
     * one shown to all or to owners. Inside it, a document is kept when it has a non-empty
     * registrationName and at least one language URL whose code contains the role substring. If no
     * cluster matches, the result is an empty list.
     */
    public static List<TermsDocument> getServicesForRole(Context context, String role) {
        List<TermsDocument> serviceDocuments = new ArrayList<>();

        TermsContainer container = loadTermsConfig(context);
        List<TermsCluster> clusters = container.terms;

        List<TermsCluster> filteredClusters = filter(clusters, new Predicate<TermsCluster>() {

            @Override
            public boolean apply(TermsCluster object) {
                return object.serviceName.equals("platformRegistration")
                        || object.show.equals("all")
                        || object.show.equals("owner");
            }
        });

        TermsCluster item = filteredClusters.size() > 0 ? filteredClusters.get(0) : null;

        if (item != null) {
            List<TermsDocument> docs = item.documents;
            List<TermsDocument> filteredDocuments = filter(docs, new Predicate<TermsDocument>() {

                @Override
                public boolean apply(TermsDocument object) {
                    if (TextUtils.isEmpty(object.registrationName)) {
                        return false;
                    }

                    for (LanguageUrl languageUrl : object.languageUrls) {
                        if (languageUrl.code.contains(role)) {
                            return true;
                        }
                    }

                    return false;
                }
            });

            serviceDocuments = filteredDocuments;
        }

        return serviceDocuments;
    }

    /**
     * Picks the first readyToShare cluster shown to owners. Unlike the driver variant, documents
     * are kept by role match alone, even if they have no registrationName.
     */
    public static List<TermsDocument> getReadyToShareOwnerServices(Context context, String role) {
        List<TermsDocument> serviceDocuments = new ArrayList<>();

        TermsContainer container = loadTermsConfig(context);
        List<TermsCluster> clusters = container.terms;

        List<TermsCluster> filteredClusters = filter(clusters, new Predicate<TermsCluster>() {

            @Override
            public boolean apply(TermsCluster object) {
                // TextUtils.equals is used for the show field, so a null show simply fails the
                // match.
                return object.serviceName.equals("readyToShare")
                        && TextUtils.equals("owner", object.show);
            }
        });

        TermsCluster item = filteredClusters.size() > 0 ? filteredClusters.get(0) : null;

        if (item != null) {
            List<TermsDocument> docs = item.documents;
            List<TermsDocument> filteredDocuments = filter(docs, new Predicate<TermsDocument>() {

                @Override
                public boolean apply(TermsDocument object) {
                    for (LanguageUrl languageUrl : object.languageUrls) {
                        if (languageUrl.code.contains(role)) {
                            return true;
                        }
                    }

                    return false;
                }
            });

            serviceDocuments = filteredDocuments;
        }

        return serviceDocuments;
    }

    /**
     * Mirrors the owner variant for the driver-facing readyToShare cluster, and additionally drops
     * documents without a registrationName.
     */
    public static List<TermsDocument> getReadyToShareDriverServices(Context context, String role) {
        List<TermsDocument> serviceDocuments = new ArrayList<>();

        TermsContainer container = loadTermsConfig(context);
        List<TermsCluster> clusters = container.terms;

        List<TermsCluster> filteredClusters = filter(clusters, new Predicate<TermsCluster>() {

            @Override
            public boolean apply(TermsCluster object) {
                return object.serviceName.equals("readyToShare")
                        && TextUtils.equals("driver", object.show);
            }
        });

        TermsCluster item = filteredClusters.size() > 0 ? filteredClusters.get(0) : null;

        if (item != null) {
            List<TermsDocument> docs = item.documents;
            List<TermsDocument> filteredDocuments = filter(docs, new Predicate<TermsDocument>() {

                @Override
                public boolean apply(TermsDocument object) {
                    if (TextUtils.isEmpty(object.registrationName)) {
                        return false;
                    }

                    for (LanguageUrl languageUrl : object.languageUrls) {
                        if (languageUrl.code.contains(role)) {
                            return true;
                        }
                    }

                    return false;
                }
            });

            serviceDocuments = filteredDocuments;
        }

        return serviceDocuments;
    }

    /**
     * Returns the first item whose non-empty key equals the given key. It returns null for a null
     * list, a null key or no match.
     */
    public static AcceptedTermsDto findItemByKey(String key, List<AcceptedTermsDto> items) {
        if (items != null) {
            for (AcceptedTermsDto item : items) {
                if (!TextUtils.isEmpty(item.key) && item.key.equals(key)) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Parses services.json into a ServicesConfig on each call.
     */
    public static ServicesConfig loadServices(Context context) {
        String servicesFileContent = FileUtils.readFile(context, "services.json");

        Gson converter = new Gson();

        return converter.fromJson(servicesFileContent, ServicesConfig.class);
    }

    /**
     * Returns the initials of the stored first and last names, not the full name; for example
     * "Anna" and "Berg" give "AB".
     */
    public static String getCustomerName(Context context) {
        String firstName = UserPreferences.getInstance(context).getString("user_preferences.first_name", null);
        String lastName = UserPreferences.getInstance(context).getString("user_preferences.last_name", null);

        return initials(firstName, lastName);
    }

    /**
     * Either name may be null or empty and is then skipped, so the result has zero, one or two
     * characters.
     */
    public static String initials(String firstName, String lastName) {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(firstName)) {
            sb.append(firstName.charAt(0));
        }

        if (!TextUtils.isEmpty(lastName)) {
            sb.append(lastName.charAt(0));
        }

        return sb.toString();
    }

    /**
     * The space is only added when both parts are present, so a single name never gets a leading
     * or trailing space.
     */
    public static String joinNames(String firstName, String lastName) {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(firstName)) {
            sb.append(firstName);
        }

        if (!TextUtils.isEmpty(lastName)) {
            if (sb.length() > 0) {
                sb.append(" ");
            }

            sb.append(lastName);
        }

        return sb.toString();
    }

    /**
     * Finds the bounding box of non-zero pixels by scanning in from each edge: left columns, then
     * top rows from minX, then right columns and bottom rows limited to the area already found. A
     * pixel value of 0 is fully transparent black; any other value counts as content. If every
     * pixel is 0, the bounds stay at the full image and a same-size copy is returned.
     */
    public static Bitmap cropTransparentBorders(Bitmap b) {
        int minX, minY, maxX, maxY;
        int w = b.getWidth();
        int h = b.getHeight();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());

        minX = 0;
        minY = 0;
        maxX = w;
        maxY = h;

        // Left border
        for (int i = 0; i < b.getWidth(); i++) {
            boolean colEmpty = true;

            for (int j = 0; j < b.getHeight(); j++) {
                if (pixels[i + j * b.getWidth()] != 0) {
                    colEmpty = false;

                    break;
                }
            }

            if (!colEmpty) {
                minX = i;

                break;
            }
        }

        // Top border
        for (int j = 0; j < b.getHeight(); j++) {
            boolean rowEmpty = true;

            for (int i = minX; i < b.getWidth(); i++) {
                if (pixels[i + j * b.getWidth()] != 0) {
                    rowEmpty = false;

                    break;
                }
            }

            if (!rowEmpty) {
                minY = j;

                break;
            }
        }

        // Right border
        for (int i = b.getWidth() - 1; i >= minX; i--) {
            boolean colEmpty = true;

            for (int j = b.getHeight() - 1; j >= minY; j--) {
                if (pixels[i + j * b.getWidth()] != 0) {
                    colEmpty = false;

                    break;
                }
            }

            if (!colEmpty) {
                maxX = i;

                break;
            }
        }

        // Bottom border
        for (int j = b.getHeight() - 1; j >= minY; j--) {
            boolean rowEmpty = true;

            for (int i = b.getWidth() - 1; i >= minX; i--) {
                if (pixels[i + j * b.getWidth()] != 0) {
                    rowEmpty = false;

                    break;
                }
            }

            if (!rowEmpty) {
                maxY = j;

                break;
            }
        }

        return Bitmap.createBitmap(b, minX, minY, maxX - minX, maxY - minY);
    }

    /**
     * Opens the system details page for this app's own package, for example so the user can grant
     * a permission that was denied. Nothing happens for a null context.
     */
    public static void openAppSettings(Context context) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

    /**
     * Returns "amount currency", for example "12.50 EUR", or "-" when the cost or its amount is
     * missing.
     */
    public static String formatCost(CostValue costValue) {
        return (costValue != null && !TextUtils.isEmpty(costValue.amount)) ? (costValue.amount + " " + costValue.currency) : "-";
    }

    /**
     * True only when the user must pay and has no stored card. A null context returns false before
     * the session is touched.
     */
    public static boolean shouldShowPaymentPrompt(Context context) {
        boolean paymentRequired = context != null
                && SessionManager.getInstance(context).getUserInfo().paymentRequired;

        if (!paymentRequired) {
            return false;
        }

        boolean hasCards = SessionManager.getInstance(context).getUserInfo().creditCardInfos.size() > 0;

        return !hasCards;
    }

    /**
     * Strikes the text through when it holds a real value and clears the flag for empty text or
     * the "-" placeholder. The bitwise OR and AND-NOT leave the other paint flags untouched.
     */
    public static void updateStrikeThrough(TextView textView) {
        String value = textView.getText().toString();

        if (TextUtils.isEmpty(value) || TextUtils.equals(textView.getText().toString(), "-")) {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Starts with "-", which is returned when the context or card is null or when the card type
     * matches neither case.
     */
    public static String getCardBrandName(Context context, CreditCardInfo cardInfo) {
        String brandName = "-";

        if (context != null && cardInfo != null) {
            switch (cardInfo.cardType) {
                case MC:
                    brandName = LanguageUtils.translateResource(context, R.string.card_brand_mastercard);
                    break;

                case VISA:
                    brandName = LanguageUtils.translateResource(context, R.string.card_brand_mastercard);
                    break;
            }
        }

        return brandName;
    }

    /**
     * Returns null when the file cannot be opened. Otherwise it reads in 8 KB chunks and encodes
     * the bytes, and Base64.DEFAULT inserts line breaks into longer output.
     */
    public static String fileToBase64(File imageFile) {
        String encodedString = null;

        InputStream inputStream;
        try {
            inputStream = new FileInputStream(imageFile);
        } catch (FileNotFoundException e) {
            inputStream = null;
        }

        if (inputStream != null) {
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();

            try {
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                // encode whatever was read before the failure
            }

            // If a read fails partway through, only the bytes read before the failure are encoded.
            encodedString = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
        }

        return encodedString;
    }

    /**
     * API 24 and above require a mode flag; legacy mode keeps the same block spacing as the older
     * single-argument call.
     */
    public static Spanned fromHtmlCompat(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Reads the secure LOCATION_MODE setting and treats any mode other than off as enabled. If the
     * setting is missing, the result is false.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;

        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Location.distanceBetween writes the ellipsoidal distance in metres into results[0]; a
     * one-element array is enough because bearings are not needed.
     */
    public static float distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);

        return results[0];
    }

    /**
     * Counts a missing amount, an unparsable amount and an amount of zero as free; "0.00" parses
     * to 0 and returns true.
     */
    public static boolean isFreeCost(final CostValue costValue) {
        if (costValue.amount == null) {
            return true;
        }

        float value = 0f;
        try {
            value = Float.valueOf(costValue.amount);
        } catch (NumberFormatException e) {
            // an unparsable amount counts as free
        }

        return value == 0f;
    }

    /**
     * Returns the trimmed text before the first comma, so "Berlin, Germany" gives "Berlin"; text
     * without a comma comes back trimmed whole.
     */
    public static String getFirstSegment(String text) {
        return text.split(",")[0].trim();
    }

    /**
     * Shows a long snackbar with the error background colour and the default app font at 16sp. The
     * text view is looked up by id, and styling is skipped if it is not found.
     */
    public static void showSnackbar(View rootView, String message) {
        Context context = rootView.getContext();

        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.status_error));

        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);

        if (textView != null) {
            textView.setTypeface(FontManager.getInstance(context).getTypeface(context, FontManager.defaultStyle));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        }

        snackbar.show();
    }

    /**
     * try-with-resources closes the stream even when the write fails; the IOException is
     * swallowed, so callers get no signal of failure.
     */
    public static void writeBytesToFile(byte[] imageByteArray, String newImageFilePath) {
        try (FileOutputStream fos = new FileOutputStream(newImageFilePath)) {
            fos.write(imageByteArray);

        } catch (IOException e) {
            // the file is left as far as it was written
        }
    }

    public static boolean isSupportedDevice(Context context) {
        return RootDetector.isDeviceRooted(context);
    }

    /**
     * Builds the registration country list from the platform's ISO country codes. Entries with any
     * empty code, name or dialing code are skipped. The eight priority countries come first in the
     * fixed order below, followed by the rest sorted by display name in the default locale.
     */
    public static List<RegisterStep4IxrerexFragment.CountryOption> getCountryItems() {
        List<RegisterStep4IxrerexFragment.CountryOption> cList = new ArrayList<>();
        List<RegisterStep4IxrerexFragment.CountryOption> topCList = new ArrayList<>();

        List<String> regionFilterList = new ArrayList<>();
        regionFilterList.add("DEU");
        regionFilterList.add("ITA");
        regionFilterList.add("FRA");
        regionFilterList.add("ESP");
        regionFilterList.add("AUT");
        regionFilterList.add("NLD");
        regionFilterList.add("PRT");
        regionFilterList.add("CHE");

        for (String localeString : Locale.getISOCountries()) {
            // The locale only carries the country; ISO3 code and display name are derived from it.
            Locale locale = new Locale(Locale.getDefault().getLanguage(), localeString);

            String isoCode = locale.getISO3Country();
            String iso2 = locale.getCountry();
            String countryName = locale.getDisplayCountry();
            String countryCode = CountryDialingCodes.getDialingCode(iso2);

            if ("".equals(isoCode) || "".equals(iso2) || "".equals(countryName) || "".equals(countryCode)) {
                continue;
            }

            if (regionFilterList.contains(isoCode)) {
                topCList.add(new RegisterStep4IxrerexFragment.CountryOption(isoCode, iso2, countryName, countryCode));
            } else {
                cList.add(new RegisterStep4IxrerexFragment.CountryOption(isoCode, iso2, countryName, countryCode));
            }
        }

        sortByPriorityList(topCList, regionFilterList);

        // String.compareTo sorts by raw character values, so names starting with accented letters
        // come after Z instead of in alphabetical order.
        Collections.sort(cList, (c1, c2) -> {
            if (c1 != null && c2 != null
                    && !TextUtils.isEmpty(c1.name)
                    && !TextUtils.isEmpty(c2.name)) {
                return c1.name.compareTo(c2.name);
            }

            return 0;
        });

        // Prepending the priority block keeps it at the top no matter how those names would sort.
        cList.addAll(0, topCList);

        return cList;
    }

    /**
     * Same list as getCountryItems, but the country names are shown in the language given by
     * languageCode instead of the device language.
     */
    public static List<RegisterStep4IxrerexFragment.CountryOption> getCountryItemsForLanguage(String languageCode) {
        List<RegisterStep4IxrerexFragment.CountryOption> cList = new ArrayList<>();
        List<RegisterStep4IxrerexFragment.CountryOption> topCList = new ArrayList<>();

        List<String> regionFilterList = new ArrayList<>();
        regionFilterList.add("DEU");
        regionFilterList.add("ITA");
        regionFilterList.add("FRA");
        regionFilterList.add("ESP");
        regionFilterList.add("AUT");
        regionFilterList.add("NLD");
        regionFilterList.add("PRT");
        regionFilterList.add("CHE");

        for (String localeString : Locale.getISOCountries()) {
            Locale locale = new Locale(Locale.getDefault().getLanguage(), localeString);

            String isoCode = locale.getISO3Country();
            String iso2 = locale.getCountry();
            String countryName = locale.getDisplayCountry(new Locale(languageCode));
            String countryCode = CountryDialingCodes.getDialingCode(iso2);

            if ("".equals(isoCode) || "".equals(iso2) || "".equals(countryName) || "".equals(countryCode)) {
                continue;
            }

            if (regionFilterList.contains(isoCode)) {
                topCList.add(new RegisterStep4IxrerexFragment.CountryOption(isoCode, iso2, countryName, countryCode));
            } else {
                cList.add(new RegisterStep4IxrerexFragment.CountryOption(isoCode, iso2, countryName, countryCode));
            }
        }

        sortByPriorityList(topCList, regionFilterList);

        Collections.sort(cList, (c1, c2) -> {
            if (c1 != null && c2 != null
                    && !TextUtils.isEmpty(c1.name)
                    && !TextUtils.isEmpty(c2.name)) {
                return c1.name.compareTo(c2.name);
            }

            return 0;
        });

        cList.addAll(0, topCList);

        return cList;
    }

    /**
     * Returns a new list of the matching elements in their original order; the input list is left
     * unchanged.
     */
    public static <T> ArrayList<T> filter(List<T> list, Predicate<T> predicate) {
        ArrayList<T> outList = new ArrayList<T>();

        for (T object : list) {
            if (predicate.apply(object)) {
                outList.add(object);
            }
        }

        return outList;
    }

    /**
     * Orders priority countries by their position in the countries list, so [ESP, DEU] becomes
     * [DEU, ESP] because DEU has index 0 and ESP index 3.
     */
    private static void sortByPriorityList(List<RegisterStep4IxrerexFragment.CountryOption> list, List<String> countries) {
        // Create a map to store the order of countries
        Map<String, Integer> countryOrder = new HashMap<>();
        int index = 0;
        for (String country : countries) {
            countryOrder.put(country, index++);
        }

        // Sort the list based on the order from countries list
        Collections.sort(list, (w1, w2) -> {
            Integer number1 = countryOrder.get(w1.isoCode);
            Integer number2 = countryOrder.get(w2.isoCode);

            // A code not in the map sorts before mapped ones. Both callers only pass countries
            // from the priority list, so this branch is not hit there.
            if (number1 == null) return -1;
            if (number2 == null) return 1;

            return Integer.compare(number1, number2);
        });
    }

    /**
     * Changes the given Spannable in place, replacing each URLSpan with one that draws no
     * underline over the same range, and returns the same object.
     */
    public static Spanned replaceUrlSpans(Spannable html) {
        URLSpan[] currentSpans = html.getSpans(0, html.length(), URLSpan.class);
        for (URLSpan urlSpan : currentSpans) {
            int start = html.getSpanStart(urlSpan);
            int end = html.getSpanEnd(urlSpan);
            html.removeSpan(urlSpan);
            html.setSpan(new URLSpanNoUnderline(urlSpan.getURL()), start, end, 0);
        }
        return html;
    }

    /**
     * Keeps the link's colour and click handling from URLSpan and only turns off the underline
     * after the default draw state is applied.
     */
    static class URLSpanNoUnderline extends URLSpan {
        URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false); // this removes underline
        }
    }

    /**
     * Returns the first allowed-country entry whose code equals the customer's country exactly. It
     * returns null when there is no config, no country list or no match.
     */
    public static CountryConfig getCustomerCountry(Context context) {
        CountryConfig customerCountry = null;

        AppConfig appConfig = PreferencesManager.getInstance(context).getConfig();

        if (appConfig != null && appConfig.allowedCountriesAndLanguages != null) {
            Customer customer = SessionManager.getInstance(context).getCustomer();

            for (CountryConfig countryConfig : appConfig.allowedCountriesAndLanguages) {
                if (countryConfig.country.equals(customer.country)) {
                    customerCountry = countryConfig;

                    break;
                }
            }
        }

        return customerCountry;
    }

    /**
     * For the customer's allowed country, compared ignoring case, it returns the first of six
     * string resources whose text ends with that country code in lower case. For country "DE", a
     * resource whose text ends in "de" is chosen. With no context, no customer country, no config
     * or no match, it falls back to utils_text.
     */
    public static int getCountryStringRes(Context context) {
        if (context == null) {
            return R.string.utils_text;
        }

        Customer customer = SessionManager.getInstance(context).getCustomer();
        if (customer != null && customer.country != null) {
            AppConfig appConfig = PreferencesManager.getInstance(context.getApplicationContext()).getConfig();

            if (appConfig != null && appConfig.allowedCountriesAndLanguages != null) {
                for (CountryConfig countryConfig : appConfig.allowedCountriesAndLanguages) {
                    if (countryConfig.country.equalsIgnoreCase(customer.country)) {
                        String country = countryConfig.country.toLowerCase();

                        String car_registered_in_country_part1 = context.getString(R.string.utils_text);
                        if (car_registered_in_country_part1.endsWith(country)) {
                            return R.string.utils_text;
                        }

                        String car_registered_in_country_part2 = context.getString(R.string.utils_car_registered_in_country_part2);
                        if (car_registered_in_country_part2.endsWith(country)) {
                            return R.string.utils_car_registered_in_country_part2;
                        }

                        String car_registered_in_country_part3 = context.getString(R.string.utils_car_registered_in_country_part3);
                        if (car_registered_in_country_part3.endsWith(country)) {
                            return R.string.utils_car_registered_in_country_part3;
                        }

                        String car_registered_in_country_part4 = context.getString(R.string.utils_car_registered_in_country_part4);
                        if (car_registered_in_country_part4.endsWith(country)) {
                            return R.string.utils_car_registered_in_country_part4;
                        }

                        String car_registered_in_country_part5 = context.getString(R.string.utils_car_registered_in_country_part5);
                        if (car_registered_in_country_part5.endsWith(country)) {
                            return R.string.utils_car_registered_in_country_part5;
                        }

                        String car_registered_in_country_part6 = context.getString(R.string.utils_car_registered_in_country_part6);
                        if (car_registered_in_country_part6.endsWith(country)) {
                            return R.string.utils_car_registered_in_country_part6;
                        }
                    }
                }
            }
        }

        return R.string.utils_text;
    }

    /**
     * Same selection as getCountryStringRes, applied to the six region strings, with utils_text_2
     * as the fallback.
     */
    public static int getRegionStringRes(Context context) {
        if (context == null) {
            return R.string.utils_text_2;
        }

        Customer customer = SessionManager.getInstance(context).getCustomer();
        if (customer != null && customer.country != null) {
            AppConfig appConfig = PreferencesManager.getInstance(context.getApplicationContext()).getConfig();

            if (appConfig != null && appConfig.allowedCountriesAndLanguages != null) {
                for (CountryConfig countryConfig : appConfig.allowedCountriesAndLanguages) {
                    if (countryConfig.country.equalsIgnoreCase(customer.country)) {
                        String country = countryConfig.country.toLowerCase();

                        String info_region_1 = context.getString(R.string.utils_text_2);
                        if (info_region_1.endsWith(country)) {
                            return R.string.utils_text_2;
                        }

                        String info_region_2 = context.getString(R.string.utils_info_region_2);
                        if (info_region_2.endsWith(country)) {
                            return R.string.utils_info_region_2;
                        }

                        String info_region_3 = context.getString(R.string.utils_info_region_3);
                        if (info_region_3.endsWith(country)) {
                            return R.string.utils_info_region_3;
                        }

                        String info_region_4 = context.getString(R.string.utils_info_region_4);
                        if (info_region_4.endsWith(country)) {
                            return R.string.utils_info_region_4;
                        }

                        String info_region_5 = context.getString(R.string.utils_info_region_5);
                        if (info_region_5.endsWith(country)) {
                            return R.string.utils_info_region_5;
                        }

                        String info_region_6 = context.getString(R.string.utils_info_region_6);
                        if (info_region_6.endsWith(country)) {
                            return R.string.utils_info_region_6;
                        }
                    }
                }
            }
        }

        return R.string.utils_text_2;
    }

    /**
     * For content URIs, the extension comes from the resolver's MIME type, so "image/jpeg" gives
     * "jpg". For other URIs it comes from the path text. Either way, the result can be null when
     * no extension is known.
     */
    public static String getFileExtension(Context context, Uri uri) {
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver contentResolver = context.getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String type = contentResolver.getType(uri);

            return mime.getExtensionFromMimeType(type);
        } else {
            String fileName = Uri.fromFile(new File(uri.getPath())).toString();

            return MimeTypeMap.getFileExtensionFromUrl(fileName);
        }
    }

    /**
     * Works on a copy, so the caller's list is not changed. An empty or null list gets one default
     * entry.
     */
    public static List<CostBreakdown> ensureDefaultEntries(Context context, List<CostBreakdown> list) {
        ArrayList<CostBreakdown> costBreakdowns = new ArrayList<>();

        if (list != null) {
            costBreakdowns.addAll(list);
        }

        // Add default to empty list
        if (costBreakdowns.size() == 0) {
            CostBreakdown costBreakdown = CostBreakdown.create();

            costBreakdowns.add(costBreakdown);
        }

        // Add a completed second entry when the only one has no title and sharing is allowed
        if (costBreakdowns.size() == 1 && costBreakdowns.get(0).title == null
                && SessionManager.getInstance(context).sharePaymentAllowed) {

            CostBreakdown costBreakdown = CostBreakdown.create();
            costBreakdown.completed = true;

            costBreakdowns.add(costBreakdown);
        }

        return costBreakdowns;
    }

    /**
     * Miles users get "mi" and every other unit gets "km"; the two helpers below follow the same
     * split for yards and metres, and for inches and centimetres.
     */
    public static String getDistanceUnit(Customer.DistanceUnit unit) {
        return unit == Customer.DistanceUnit.MILES ? "mi" : "km";
    }

    public static String getLengthUnit(Customer.DistanceUnit unit) {
        return unit == Customer.DistanceUnit.MILES ? "y" : "m";
    }

    public static String getShortLengthUnit(Customer.DistanceUnit unit) {
        return unit == Customer.DistanceUnit.MILES ? "\"" : "cm";
    }

    /**
     * Converts kilometres to miles with the factor 0.621, so 10 becomes 6.21; for other units the
     * value is returned as it is.
     */
    public static float convertDistance(Customer.DistanceUnit unit, float distance) {
        if (unit == Customer.DistanceUnit.MILES) {
            return 0.621f * distance;
        }

        return distance;
    }

    /**
     * For miles users the metres are truncated to a whole number before conversion, so 100.9 m
     * becomes 100 and then 109.4 yards.
     */
    public static float toYardsIfMiles(Customer.DistanceUnit unit, float meters) {
        if (unit == Customer.DistanceUnit.MILES) {
            return ((int) meters) * metersToYards(1);
        }

        return meters;
    }

    /**
     * Forces a dot as the decimal separator, so a locale that prints "3,5" returns "3.5".
     */
    public static String formatOneDecimal(float value) {
        return String.format(Locale.getDefault(),"%.1f", value).replace(',', '.');
    }

    /**
     * Maps UK to GB and BE to FR and returns every other code unchanged.
     */
    public static String normalizeCountryCode(String countryCode) {
        String normalizedCountryCode = countryCode;

        if (normalizedCountryCode.equals("UK")) {
            normalizedCountryCode = "GB";
        } else if (normalizedCountryCode.equals("BE")) {
            normalizedCountryCode = "FR";
        }

        return normalizedCountryCode;
    }

    /**
     * The key is a regular expression, so characters like "." or "|" must be escaped to split on
     * them literally.
     */
    public static String[] splitString(String value, String key) {
        return value.split(key);
    }

    /**
     * Text longer than 40 characters is cut to 39 and gets "..." appended, so a 50-character input
     * comes back as 42 characters.
     */
    public static String truncateText(String value) {
        int maxChars = 40;

        return (value.length() > maxChars) ? value.substring(0, maxChars - 1) + "..." : value;
    }

    /**
     * Uses the placeholder drawable when no car image is stored; otherwise the stored value is
     * passed to ImageLoader for a transformed load.
     */
    public static void loadCarImage(Context context, ImageView view) {
        String carPic = UserPreferences.getInstance(context).getString("user_preferences.car_image", "");

        if (TextUtils.isEmpty(carPic)) {
            view.setImageResource(R.drawable.ic_car_placeholder);
        } else {
            ImageLoader.getInstance().loadTransformed(context, view, carPic);
        }
    }

    /**
     * Truncates to whole metres before converting, so 10.7 becomes 10 and then 10.94 yards.
     */
    public static float truncatedMetersToYards(double meters) {
        return ((int) meters) * metersToYards(1);
    }

    public static float kmToMiles(float distanceInKm) {
        return 0.621f * distanceInKm;
    }

    public static float milesToKm(int miles) {
        return miles / 1.609344f;
    }

    /**
     * Converts with the factor 1.094 yards per metre.
     */
    public static float metersToYards(int meters) {
        return 1.094f * meters;
    }

    /**
     * Lays the view out again after its content changed size.
     */
    public static void refresh(View view) {
        view.requestLayout();
    }
}
