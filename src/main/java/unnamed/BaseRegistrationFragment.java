/*
 * Binds the host activity as CompletionListener while the step is attached, shows errors in a
 * dialog, and supplies permission defaults that subclasses override.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.obvetix.readyto.ui.dialogs.MessageDialog;

import java.util.Date;

/**
 * Base of the registration steps hosted by RegistrationActivity: the step reports to the host
 * through its CompletionListener and may run a permission round.
 */
public abstract class BaseRegistrationFragment extends PermissionFragment {
    /**
     * Non-null only while attached to a host that implements the interface, so callers must check
     * it before use.
     */
    protected CompletionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface leaves the listener null; the attach does not fail.
        if (context instanceof CompletionListener) {
            listener = (CompletionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the step keeps no reference to the old activity.
        listener = null;
    }

    @Override
    protected void initialize(Context context, Bundle savedInstanceState) {
    }

    /**
     * The reference of the signed-in customer, or null before one is known.
     */
    public final String getCustomerReference() {
        return SessionManager.getInstance(getContext()).getCustomerReference();
    }

    protected final void handleError(Throwable throwable) {
        // Null errors are ignored, and so are errors that arrive after the fragment has left its
        // host, where getChildFragmentManager would throw IllegalStateException.
        if (throwable != null && isAdded()) {
            MessageDialog.showMessage(getChildFragmentManager(), throwable.getMessage());
        }
    }

    @Override
    protected String[] getPermissions() {
        // Null means the step asks for no permissions; steps that need some return their own
        // array.
        return null;
    }

    @Override
    protected int getMaxRetries() {
        return 1;
    }

    @Override
    protected void onPermissionsDenied() {
    }

    @Override
    protected void showRationale(PermissionFragment.RationaleListener listener) {
        // Confirms straight away without showing any rationale.
        listener.onRationaleConfirmed();
    }

    /**
     * Implemented by the host activity; steps call it to move between registration steps and pass
     * on the data gathered so far.
     */
    public interface CompletionListener {
        void onStepChanged(int index);

        void showStep(int index);

        void showAccountStep();

        void showVerifyEmailStep();

        void showIxrerexStep();

        void showAfterIxrerexStep(String firstName, String lastName, Date birthDate, String street,
                                  String city, String zipCode);

        void showPhoneStep();

        void showVerifyStep();

        void showOptionStep(String vin, String plate, boolean finished);

        void showFinalStep(String vin, String plate);

        void onFinalStepRequested(String vin, String plate);

        void verifyCredentials(String email, String password);

        void resumeFlow();
    }
}
