/*
 * Reports whether the device looks rooted or emulated by combining four checks: an su binary in
 * any PATH directory, Build properties typical of emulators, a ro.secure value of 0, and installed
 * packages from a fixed list. The checks are joined with short-circuit OR in that order. As a
 * result, the costlier probes, spawning getprop and listing installed applications, run only when
 * the earlier checks found nothing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class RootDetector {
    private static final String TAG = "bih";
    /**
     * Exact package names compared by hasRootPackage.
     */
    private final static String[] ROOT_PACKAGES = new String[]{
            "eu.chainfire.supersu", "eu.chainfire.supersu.pro"};

    private RootDetector() {
    }

    /**
     * Try to find R00t
     *
     * @param context app context
     */
    public static boolean isDeviceRooted(Context context) {
        // PATH is split on colons, so "/sbin:/system/bin" gives two directories, and each is
        // checked for a file named su.
        String[] paths = System.getenv("PATH").split(":");

        boolean isRootBinaryAvailable = false;
        for (String path : paths) {
            File file = new File(path, "su");
            if (file.exists()) {
                isRootBinaryAvailable = true;
                // The loop stops at the first directory that contains su.
                break;
            }
        }

        return
                isRootBinaryAvailable
                        || checkEmulatorBuild()
                        || hasInsecureProp()
                        || hasRootPackage(context, ROOT_PACKAGES);
    }

    private static boolean hasInsecureProp() {
        Process process = null;
        try {
            // If the process cannot be started, process stays null and the check reports false.
            process = Runtime.getRuntime().exec(new String[]{"getprop", "ro.secure"});
        } catch (IOException ignored) {
        }

        if (process != null) {
            try (BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()))) {
                // Only an exact first line of "0" counts. Empty output or a read error is treated
                // as not matching.
                return TextUtils.equals("0", bufferedReader.readLine());
            } catch (Exception ignored) {
                // fall-through
            } finally {
                // destroy runs whether or not the read succeeded, so the getprop process is always
                // ended.
                process.destroy();
            }

        }

        return false;
    }

    /**
     * Return true if Build.* property values reveal emulator
     *
     * @return Yes or no
     */
    private static boolean checkEmulatorBuild() {
        // A match on any single condition is enough. The "nox" checks lowercase the value first,
        // so "Nox" and "NOX" also match.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.toLowerCase().contains("droid4x")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("vbox86")
                || Build.PRODUCT.equals("sdk")
                || Build.PRODUCT.equals("google_sdk")
                || Build.PRODUCT.equals("sdk_x86")
                || Build.PRODUCT.equals("vbox86p")
                || Build.BOARD.toLowerCase().contains("nox")
                || Build.BOOTLOADER.toLowerCase().contains("nox")
                || Build.HARDWARE.toLowerCase().contains("nox")
                || Build.PRODUCT.toLowerCase().contains("nox");
    }

    /**
     * Return true if packages associated with R00t are present
     *
     * @param context      app context
     * @param packageNames packagenames to scent out
     * @return Yes or no
     */
    private static boolean hasRootPackage(Context context, String[] packageNames) {
        PackageManager pm = context.getPackageManager();

        // Every installed application is compared against every listed name, and the first exact
        // match returns true.
        List<ApplicationInfo> packages = pm.getInstalledApplications(0); // list all, installed packages
        for (ApplicationInfo info : packages) {
            for (String packageName : packageNames) {
                if (TextUtils.equals(info.packageName, packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

}
