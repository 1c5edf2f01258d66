/*
 * Sends analytics actions and screen views through Adobe Mobile Analytics. Each event is tagged
 * with the device locale and the stored login state, and is sent only when the session's customer
 * has opted in.
 */
package unnamed;

import com.adobe.mobile.Analytics;
import android.content.Context;

import com.obvetix.readyto.models.Customer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class AnalyticsTracker {
    /**
     * Login state comes from UserPreferences as "true" or "false", and it defaults to false when
     * the key was never written.
     */
    private static Map<String, Object> buildAnalyticsParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("app.country", Locale.getDefault().getCountry());
        params.put("app.language", Locale.getDefault().getLanguage());
        params.put("app.loginstate", String.valueOf(UserPreferences.getInstance(context).getBoolean("user_preferences.logged_in", false)));
        return params;
    }

    public static void logEvent(Context context, String event) {
        SessionManager data = SessionManager.getInstance(context);
        Customer customer = data.getCustomer();
        // A null customer or a null analyticsEnabled flag counts as opted out, so nothing is sent
        // before a customer is loaded.
        if (customer != null && customer.analyticsEnabled != null && customer.analyticsEnabled) {
            Analytics.trackAction(event, buildAnalyticsParams(context));
        }
    }

    public static void logScreen(Context context, String screen) {
        SessionManager data = SessionManager.getInstance(context);
        Customer customer = data.getCustomer();
        if (customer != null && customer.analyticsEnabled != null && customer.analyticsEnabled) {
            Analytics.trackState(screen, buildAnalyticsParams(context));
        }
    }
}
