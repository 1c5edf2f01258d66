/*
 * Click listener that calls the fragment's static setCurrentPosition, the same helper that a
 * failed home zone lookup uses.
 */
package unnamed;

import android.view.View;

final class CurrentPositionClickListener implements View.OnClickListener {
    final ShareRegistrationHomezoneFragment fragment;

    CurrentPositionClickListener(ShareRegistrationHomezoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ShareRegistrationHomezoneFragment.setCurrentPosition(fragment);
    }
}
