/*
 * Forwards analytics actions and screen states to the analytics SDK only when the customer held by
 * the session has analytics enabled. The customer is read again on every call, so a change of
 * consent takes effect from the next event.
 */
package unnamed;

import android.content.Context;

import com.obvetix.readyto.models.Customer;
import com.ibm.cio.be.daimler.readyTo.general.analytics.interfaces.AdobeAnalyticsInterface;

import com.adobe.mobile.Analytics;

import java.util.HashMap;

public final class DriverAnalyticsTracker implements AdobeAnalyticsInterface {
    final DriverManager driverManager;
    final Context context;

    public DriverAnalyticsTracker(DriverManager driverManager, Context context) {
        this.driverManager = driverManager;
        this.context = context;
    }

    @Override
    public void trackAction(String actionName, HashMap<String, Object> properties) {
        Customer customer = SessionManager.getInstance(context).getCustomer();
        // analyticsEnabled is a nullable Boolean; null counts as disabled, as does a missing
        // customer, and the event is then dropped.
        if (customer != null && customer.analyticsEnabled != null && customer.analyticsEnabled) {
            Analytics.trackAction(actionName, properties);
        }
    }

    @Override
    public void trackState(String actionName, HashMap<String, Object> properties) {
        Customer customer = SessionManager.getInstance(context).getCustomer();
        if (customer != null && customer.analyticsEnabled != null && customer.analyticsEnabled) {
            Analytics.trackState(actionName, properties);
        }
    }
}
