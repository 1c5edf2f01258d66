/*
 * Each method translates one string resource with the fragment's context and shows it in a
 * MessageDialog on the fragment's child fragment manager. The fragment must be attached when a
 * method is called, since getChildFragmentManager throws IllegalStateException otherwise.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.obvetix.readyto.R;
import com.obvetix.readyto.ui.dialogs.MessageDialog;

/**
 * The messages the dashboard tiles show in place of a service that cannot start now.
 */
public final class FragmentDialogs {

    private FragmentDialogs() {
    }

    public static void showNoConnection(Fragment fragment) {
        MessageDialog.showMessage(fragment.getChildFragmentManager(),
                LanguageUtils.translateResource(fragment.getContext(), R.string.no_internet_connection));
    }

    public static void showLocationPermissionRequired(Fragment fragment) {
        MessageDialog.showMessage(fragment.getChildFragmentManager(),
                LanguageUtils.translateResource(fragment.getContext(), R.string.dialog_message_location_disabled));
    }

    public static void showTheftRecoveryInProgress(Fragment fragment) {
        MessageDialog.showMessage(fragment.getChildFragmentManager(),
                LanguageUtils.translateResource(fragment.getContext(), R.string.theft_recovery_in_progress));
    }
}
