/*
 * Updates the home zone while the seek bar moves, whether the user or code moved it. The new
 * progress becomes the radius and its label, then the zone is redrawn and, when a centre comes
 * back, the map camera moves there.
 */
package unnamed;

import android.widget.SeekBar;

import com.google.android.gms.maps.model.LatLng;

/**
 * The home zone slider: the radius follows it in metres, the label and the drawn zone with it.
 */
final class RangeSliderListener implements SeekBar.OnSeekBarChangeListener {
    final ShareRegistrationHomezoneFragment fragment;

    RangeSliderListener(ShareRegistrationHomezoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ShareRegistrationHomezoneFragment.setRadius(fragment, progress);
        ShareRegistrationHomezoneFragment.setRadiusText(fragment, progress);
        // A null result skips the camera move, so the map stays where it is.
        LatLng latLng = ShareRegistrationHomezoneFragment.updateDrawHomeZone(fragment);
        if (latLng != null) {
            ShareRegistrationHomezoneFragment.moveMapCameraTo(fragment, latLng);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
