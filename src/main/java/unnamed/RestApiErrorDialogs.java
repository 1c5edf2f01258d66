/*
 * Turns a RestApiError into at most one MessageDialog. showRestApiError returns without showing
 * anything when there are no error details. It then checks whether any detail carries the "geo"
 * key. If one does, the caller's ErrorKind picks a fixed icon, title and message. Otherwise
 * buildErrorMessage joins a localized line for each detail key that messageForKey recognizes, and
 * that text is shown under a generic warning title.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;

import com.obvetix.readyto.models.RestApiError;
import com.obvetix.readyto.models.RestApiErrorData;
import com.obvetix.readyto.ui.dialogs.MessageDialog;

import java.util.List;

/**
 * Show nice RestApiError notifications
 */
public final class RestApiErrorDialogs {

    /**
     * Chosen by the caller to pick the message for a geo error. It has no effect when no detail is
     * "geo".
     */
    public enum ErrorKind {
        USER_NOT_NEAR_CAR,
        VEHICLE_NOT_IN_HOME_ZONE,
        CHECK_500_LOCKING,
        CHECK_500_IMMOBILIZER
    }

    /**
     * fragmentManager must be able to show a dialog. Nothing is shown when details are null or
     * empty, or when a geo error arrives with an errorKind of null.
     */
    public static void showRestApiError(Context context, FragmentManager fragmentManager,
                                        RestApiError error, ErrorKind errorKind) {
        if (error == null || error.details == null || error.details.isEmpty()) {
            return;
        }
        // One "geo" entry is enough to route to the fixed dialogs, even if other details are
        // present; those other details are then not shown.
        if (geoError(error)) {
            if (errorKind == ErrorKind.USER_NOT_NEAR_CAR) {
                MessageDialog.showMessageWithIcon(fragmentManager,
                        R.drawable.icon_marker_notification,
                        R.string.parking_find_parked_car_error_title,
                        context.getString(R.string.dialog_message_rental_boarding_checker_close_to_vehicle));
            } else if (errorKind == ErrorKind.VEHICLE_NOT_IN_HOME_ZONE) {
                MessageDialog.showMessageWithIcon(fragmentManager,
                        R.drawable.icon_marker_notification,
                        R.string.parking_car_outside_parking_zone_title,
                        LanguageUtils.translateResource(context,
                                R.string.parking_car_outside_parking_zone_description));
            } else if (errorKind == ErrorKind.CHECK_500_LOCKING) {
                // The two CHECK_500 kinds appear only under a geo error. Any non-geo error goes to
                // the generic dialog below.
                MessageDialog.showMessageWithIcon(fragmentManager,
                        R.drawable.triangle_warning,
                        R.string.CHECK_500_CATEGORY_LOCKING,
                        context.getString(R.string.CHECK_500_SUBCATEGORY_LOCKING));
            } else if (errorKind == ErrorKind.CHECK_500_IMMOBILIZER) {
                MessageDialog.showMessageWithIcon(fragmentManager,
                        R.drawable.triangle_warning,
                        R.string.CHECK_500_CATEGORY_IMMOBILIZER,
                        context.getString(R.string.CHECK_500_SUBCATEGORY_IMMOBILIZER));
            }
        } else {
            // Shown for every non-geo error. Its message is empty when none of the detail keys is
            // recognized.
            MessageDialog.showMessageWithIcon(fragmentManager,
                    R.drawable.triangle_warning,
                    R.string.unable_to_request_service_unable_to_process_payment_title,
                    buildErrorMessage(context, error));
        }
    }

    private static boolean geoError(RestApiError error) {
        final String geoKey = "geo";
        List<RestApiErrorData> details = error.details;
        if (details != null) {
            for (RestApiErrorData data : details) {
                // Each detail's errorMessage must be non-null, since equals is called on it. The
                // match is exact, so "Geo" does not count.
                if (data.errorMessage.equals(geoKey)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Joins one message per recognized detail, with a blank line between messages. For example,
     * details "doors.leftOpen", "foo" and "lightsOn" give the front-left text, a blank line, then
     * the lights text, because "foo" maps to an empty string.
     */
    private static String buildErrorMessage(Context context, RestApiError error) {
        final String geoKey = "geo";
        StringBuilder sb = new StringBuilder();
        for (RestApiErrorData data : error.details) {
            if (!data.errorMessage.equals(geoKey)) {
                String detail = messageForKey(context, data.errorMessage);
                // Drops keys that messageForKey maps to an empty string, so they leave no gap.
                if (!TextUtils.isEmpty(detail)) {
                    // The separator goes only before the second and later messages, so the result
                    // has no leading or trailing blank line.
                    if (sb.length() > 0) {
                        sb.append("\n\n");
                    }
                    sb.append(detail);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Maps a server detail key to localized text. Matching is exact and case-sensitive, and the
     * key must be non-null, because switching on a null String throws NullPointerException.
     */
    private static String messageForKey(Context context, String key) {
        switch (key) {
            case "doors":
                return LanguageUtils.translateResource(context, R.string.vehicle_state_door_and_lid_open);
            case "doors.locked":
                return LanguageUtils.translateResource(context, R.string.vehicle_state_in_motion_doors_locked);
            // "doors.allClosed" and "doors.locked" share the same message resource.
            case "doors.allClosed":
                return LanguageUtils.translateResource(context, R.string.vehicle_state_in_motion_doors_locked);
            case "doors.leftOpen":
                return LanguageUtils.translateResource(context, R.string.vehicle_state_in_motion_front_left);
            case "doors.rightOpen":
                return LanguageUtils.translateResource(context, R.string.vehicle_state_in_motion_front_right);
            case "doors.rearLeftOpen":
                return LanguageUtils.translateResource(context, R.string.vehicle_state_in_motion_back_left);
            case "doors.rearRightOpen":
                return LanguageUtils.translateResource(context, R.string.vehicle_state_in_motion_back_right);
            case "doors.trunkOpen":
                return LanguageUtils.translateResource(context, R.string.vehicle_state_lid_closed);
            case "engineOn":
                return LanguageUtils.translateResource(context, R.string.vehicle_state_engine_running);
            case "ignitionOn":
                return LanguageUtils.translateResource(context, R.string.vehicle_state_ignition_on);
            case "lightsOn":
                return LanguageUtils.translateResource(context, R.string.vehicle_state_lights_on);
            case "kchItems":
                return LanguageUtils.translateResource(context, R.string.vehicles_state_loose_equipment);
        }
        // Unlisted keys yield an empty string, which buildErrorMessage then skips.
        return "";
    }
}
