/*
 * Handles the answer to the home zone lookup by calling static helpers of
 * ShareRegistrationHomezoneFragment. On success it keeps the zone, marks it Defined, takes its
 * radius when set, and draws it. On failure it marks the zone Undefined and calls
 * setCurrentPosition. Both paths set the radius text and attach the map drag listener last.
 */
package unnamed;

/**
 * The customer's stored home zone: drawn with its radius when there is one; otherwise the zone
 * starts at the device's position.
 */
final class ConfigCallback implements Callback2<HomeZone> {
    final ShareRegistrationHomezoneFragment fragment;

    ConfigCallback(ShareRegistrationHomezoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(HomeZone homeZone) {
        ShareRegistrationHomezoneFragment.setHomeZone(fragment, homeZone);
        ShareRegistrationHomezoneFragment.setUserHomeZoneStatus(fragment, ShareRegistrationHomezoneFragment.UserHomeZoneStatus.Defined);
        // A null radius keeps the fragment's current radius, which the text below then shows.
        if (homeZone.radius != null) {
            ShareRegistrationHomezoneFragment.setRadius(fragment, homeZone.radius);
        }
        // Reads the radius back from the fragment, so the text shows whichever value is now in
        // effect.
        ShareRegistrationHomezoneFragment.setRadiusText(fragment, ShareRegistrationHomezoneFragment.getRadius(fragment));
        ShareRegistrationHomezoneFragment.drawHomeZone(fragment);
        ShareRegistrationHomezoneFragment.createMapDragListener(fragment);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        ShareRegistrationHomezoneFragment.setUserHomeZoneStatus(fragment, ShareRegistrationHomezoneFragment.UserHomeZoneStatus.Undefined);
        ShareRegistrationHomezoneFragment.setRadiusText(fragment, ShareRegistrationHomezoneFragment.getRadius(fragment));
        ShareRegistrationHomezoneFragment.setCurrentPosition(fragment);
        ShareRegistrationHomezoneFragment.createMapDragListener(fragment);
    }
}
