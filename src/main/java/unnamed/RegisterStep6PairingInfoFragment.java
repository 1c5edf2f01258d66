/*
 * Handles the pairing-info registration step. The in-car button disables itself, fetches the
 * customer and then the Ixrerex verification, and passes the email flag, state and block time to
 * onCheckSuccess, which either calls showVerifyStep or opens VerifyEmailInfoDialog with those
 * values as arguments. If either fetch fails, the button is re-enabled and the error goes to
 * handleError. The dialog's listener callbacks resend the verification email or return to the
 * Ixrerex step. Views are found through a per-fragment cache that is cleared when the view is
 * destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.models.ixrerex.IxrerexVerification;
import com.obvetix.uikit.controls.widgets.CustomButton;

import java.util.Date;
import java.util.HashMap;

/**
 * Registration step run from buttonImInCar. It completes through onVerified only when the
 * customer's email is verified and the Ixrerex state is VERIFIED. Otherwise it shows
 * VerifyEmailInfoDialog, whose listener callbacks are handled here.
 */
public final class RegisterStep6PairingInfoFragment extends BaseRegistrationFragment
    implements View.OnClickListener, VerifyEmailInfoDialog.Listener {

    public static final Companion companion = new Companion((byte) 0);

    /**
     * Maps view ids to views found under the root view; created on first lookup.
     */
    private HashMap viewCache;

    @Override
    public final void onVerifyEmailResendClicked() {
        // Uses the customer reference; success shows a single-action confirmation dialog, failure
        // goes to handleError.
        RemoteApi.resendVerificationEmail(getContext(), getCustomerReference(), new Callback2<Object>() {
            @Override
            public void onSuccess(Object response) {
                FragmentManager fragmentManager = RegisterStep6PairingInfoFragment.this.getFragmentManager();
                SingleActionDialog.SingleActionDialogCompanion.show(fragmentManager, R.string.register_step3_verify_email_dialog_title, R.string.register_step3_verify_email_dialog_message, R.string.register_step6_pairing_info_dialog_button, new SingleActionDialog.SingleActionDialogListener() {
                    @Override
                    public void onDialogPrimaryClick() {
                    }
                });
            }

            @Override
            public void onFailure(Throwable t) {
                RegisterStep6PairingInfoFragment.this.handleError(t);
            }
        });
    }

    /**
     * Restarting Ixrerex reports onStepCompleted, not onVerified.
     */
    @Override
    public void onRestartIxrerex() {
        // Does nothing when no listener is set.
        if (this.listener != null) {
            this.listener.showIxrerexStep();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    ((CustomButton) findCachedViewById(R.id.buttonImInCar)).setOnClickListener((View.OnClickListener) (RegisterStep6PairingInfoFragment.this));
    }

    @Override
    public void onClick(View v) {
        // Boxed so a null view leaves viewId null and the click is ignored.
        Integer viewId = v != null ? v.getId() : null;
        if (viewId != null) {
            if (viewId.intValue() == R.id.buttonImInCar) {
                // Disabled so repeated taps cannot start parallel checks; onCheckSuccess and
                // onCheckError re-enable it.
                v.setEnabled(false);

                // The Ixrerex query runs only after the customer fetch succeeds, tagged with the
                // customer reference from getFragmentTag.
                RemoteApi.fetchCustomer(v.getContext(), this.getCustomerReference(), (Callback2) (new Callback2<Customer>() {
                    @Override
                    public void onSuccess(Customer customer) {
                        RemoteApi.getIxrerexVerification(v.getContext(), RegisterStep6PairingInfoFragment.getFragmentTag(RegisterStep6PairingInfoFragment.this), new Callback2<IxrerexVerification>() {
                            @Override
                            public void onSuccess(IxrerexVerification verification) {
                                Long blockedUntil = null;
                                View view = v;
                                // A null emailVerified counts as false.
                                boolean emailVerified = Boolean.TRUE.equals(customer.emailVerified);
                                VerificationStatus state = null;
                                if (verification != null) {
                                    state = verification.getVerificationState();
                                }

                                // Converts the block date to epoch milliseconds; with a null
                                // verification both state and blockedUntil stay null, which leads
                                // onCheckSuccess to the dialog.
                                if (verification != null) {
                                    Date blockedUntilDate = verification.getBlockedUntil();
                                    if (blockedUntilDate != null) {
                                        blockedUntil = Long.valueOf(blockedUntilDate.getTime());
                                    }
                                }

                                RegisterStep6PairingInfoFragment.onCheckSuccess(RegisterStep6PairingInfoFragment.this, view, emailVerified, state, blockedUntil);
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                RegisterStep6PairingInfoFragment.this.onCheckError(v, t);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        RegisterStep6PairingInfoFragment.this.onCheckError(v, t);
                    }
                }));
            }
        }
    }

    public final void onCheckError(View v, Throwable t) {
        v.setEnabled(true);
        this.handleError(t);
    }

    public static void onCheckSuccess(RegisterStep6PairingInfoFragment fragment, View v, boolean emailVerified, VerificationStatus ixrerexVerificationState, Long ixrerexBlockedUntil) {
        v.setEnabled(true);
        // Both conditions must hold, for example a verified email with a null or other state still
        // opens the dialog; == is safe with a null state.
        if (emailVerified && VerificationStatus.VERIFIED == ixrerexVerificationState) {
            BaseRegistrationFragment.CompletionListener listener = fragment.listener;
            if (listener != null) {
                listener.showVerifyStep();
            }
        } else {
            VerifyEmailInfoDialog.Companion dialogCompanion = VerifyEmailInfoDialog.companion;
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            VerifyEmailInfoDialog dialog = new VerifyEmailInfoDialog();
            Bundle arguments = new Bundle();
            arguments.putBoolean("arg_email_verified", emailVerified);
            // The state is passed as its string form, or null when absent.
            arguments.putString("arg_ixrerex_state", ixrerexVerificationState != null ? ixrerexVerificationState.toString() : null);
            // The block-time key is left out entirely when there is no block time.
            if (ixrerexBlockedUntil != null) {
                arguments.putLong("arg_ixrerex_blocked_until", ixrerexBlockedUntil.longValue());
            }

            dialog.setArguments(arguments);
            dialog.show(childFragmentManager, VerifyEmailInfoDialog.getTAG());
        }
    }

    public static RegisterStep6PairingInfoFragment newInstance() {
        RegisterStep6PairingInfoFragment fragment = new RegisterStep6PairingInfoFragment();
        // Starts with an empty arguments bundle.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * The fragment's customer reference doubles as the request tag.
     */
    public static final String getFragmentTag(RegisterStep6PairingInfoFragment fragment) {
        return fragment.getCustomerReference();
    }

    public static String getTAG() {
        return TAG;
    }

    /**
     * Returns null while there is no root view; a missing id is stored as null and, since that
     * reads as absent, looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing prevents views from a destroyed hierarchy being returned after the view is
        // recreated.
        clearViewCache();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_register_step6_pairing_info;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    static {
        // Set in the static initializer to the simple class name.
        String simpleName = RegisterStep6PairingInfoFragment.class.getSimpleName();
        TAG = simpleName;
    }

    private static final String TAG;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
