/*
 * Each static helper takes a context and a package name and works through PackageManager or an
 * ACTION_VIEW intent. None of them keeps any state between calls.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Another app on the phone: is it installed, start it, or open its store page.
 */
public final class PackageUtils {

    /**
     * The private constructor leaves only the static methods usable.
     */
    private PackageUtils() {
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for basic info only; a missing package throws NameNotFoundException,
            // which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * False when the app has no launcher entry.
     */
    public static boolean launch(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    public static void openStore(Context context, String packageName) {
        try {
            // The market scheme is tried first, and if no app handles it, the web store page opens
            // instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // If no app handles the web link either, this call's ActivityNotFoundException reaches
            // the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
