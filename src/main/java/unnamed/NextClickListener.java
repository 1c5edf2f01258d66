/*
 * Handles a click for a valid home zone: it shows progress, then passes the zone's radius and
 * centre to the fragment's update or create call.
 */
package unnamed;

import android.view.View;

/**
 * Saves the home zone: updates the customer's zone when one was loaded, else creates it.
 */
final class NextClickListener implements View.OnClickListener {
    final ShareRegistrationHomezoneFragment fragment;

    NextClickListener(ShareRegistrationHomezoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeZone homeZone = ShareRegistrationHomezoneFragment.getHomeZone(fragment);
        // A missing or invalid zone makes the click do nothing, and no progress is shown.
        if (homeZone == null || !homeZone.isValid()) {
            return;
        }
        fragment.showProgress();
        // The radius is truncated to a whole int, so 250.9 becomes 250.
        int radius = (int) ShareRegistrationHomezoneFragment.getRadius(fragment);
        // Only the Defined status updates the zone; any other status creates a new one.
        if (ShareRegistrationHomezoneFragment.getUserHomeZoneStatus(fragment) == ShareRegistrationHomezoneFragment.UserHomeZoneStatus.Defined) {
            ShareRegistrationHomezoneFragment.updateHomezone(fragment, radius, homeZone.getLatitude(), homeZone.getLongitude());
        } else {
            ShareRegistrationHomezoneFragment.createHomeZone(fragment, radius, homeZone.getLatitude(), homeZone.getLongitude());
        }
    }
}
