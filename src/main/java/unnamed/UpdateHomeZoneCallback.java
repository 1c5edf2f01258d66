/*
 * Handles the result of saving the home zone for ShareRegistrationHomezoneFragment. Both outcomes
 * hide the fragment's progress first. Success tells the registration view model to finish the home
 * zone step. Failure shows the error message, but only while the fragment is still attached.
 */
package unnamed;

import com.obvetix.readyto.ui.dialogs.MessageDialog;

/**
 * The home zone is saved: the registration moves on; an error is shown.
 */
final class UpdateHomeZoneCallback implements Callback2<HomeZone> {
    final ShareRegistrationHomezoneFragment fragment;

    UpdateHomeZoneCallback(ShareRegistrationHomezoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(HomeZone homeZone) {
        fragment.hideProgress();
        ShareRegistrationHomezoneFragment.getShareRegistrationProcessViewModel(fragment).finishHomezone();
    }

    @Override
    public final void onFailure(Throwable throwable) {
        fragment.hideProgress();
        if (!fragment.isAdded()) {
            return;
        }
        // A null throwable still opens the dialog, with a null message.
        MessageDialog.showMessage(fragment.getChildFragmentManager(), throwable != null ? throwable.getMessage() : null);
    }
}
