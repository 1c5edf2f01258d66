package unnamed;

/**
 * Base of the invite screens (driver profile, group users). Their host activity reports the
 * outcome of an invite through InviteInterface.
 */
public abstract class BaseInviteFragment extends BaseFragment {

    /**
     * The signed-in user's id, which the permission calls of these screens are made for.
     */
    protected final String getBaseUserId() {
        return SessionManager.getInstance(getContext()).getCustomer().id;
    }

    /**
     * Implemented by the activities that show the invite screens.
     */
    public interface InviteInterface {
        void showUserInvitedSuccessfully(boolean refreshUsersList);

        void showUserInvitedFail();

        void refreshGroupPaymentUsersList();
    }
}
