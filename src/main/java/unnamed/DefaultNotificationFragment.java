package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The tile for a services activation notification: the plain simple tile with the default text.
 */
public final class DefaultNotificationFragment extends SimpleNotificationFragment {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public static Fragment newInstance() {
            DefaultNotificationFragment fragment = new DefaultNotificationFragment();
            fragment.setArguments(SimpleNotificationFragment.Companion.createArguments(NotificationTypeEnum.DEFAULT));
            return fragment;
        }

        private Companion() {
        }
    }
}
