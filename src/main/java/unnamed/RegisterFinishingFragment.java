/*
 * Runs the last registration step, which polls the vehicle's coupling state and reacts to the
 * result. Once the activity exists, a CouplingStateChecker is started for the VIN from the
 * arguments with four callbacks: success reveals the finished panel and fetches the customer
 * through OnboardingFlow, while three failure cases open error dialogs that share one request
 * code. The dialogs' buttons either re-verify VIN and plate through the registration listener or
 * open the dialer with a regional hotline number. The checker is stopped on destroy or when it is
 * replaced.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.ui.dialogs.ActionMessageDialog;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegisterFinishingFragment extends BaseRegistrationFragment implements ActionsDialog.Listener, OnboardingFlow.OnboardingListener, ActionMessageDialog.ActionMessageListener {
    private static final String TAG;
    private static final String ARG_VIN = "vin";
    private static final String ARG_PLATE = "plate";
    /**
     * Shared by all three error dialogs, so the dialog callbacks cannot tell which error was shown
     * and treat them alike.
     */
    private static final int REQUEST_ERROR_PAIRING = 1;
    public static final RegisterFinishingFragment.Companion Companion = new RegisterFinishingFragment.Companion();
    private CouplingStateChecker couplingStateChecker;
    private HashMap viewCache;
    /**
     * Built during field initialisation, so getRequestId() is called while the fragment is still
     * being constructed.
     */
    private OnboardingFlow permissionHelper = new OnboardingFlow(this, this, getRequestId());
    /**
     * Read lazily so the arguments Bundle is only consulted on first use; yields null if no
     * arguments were set.
     */
    private final Lazy<String> vinDelegate = LazyKt.lazy(() -> {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString(ARG_VIN);
        }
        return null;
    });
    private final Lazy<String> plateDelegate = LazyKt.lazy(() -> {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString(ARG_PLATE);
        }
        return null;
    });
    
    public static final String getTAG() {
        return TAG;
    }
    
    private final String getVin() {
        return this.vinDelegate.getValue();
    }
    
    private final String getPlate() {
        return this.plateDelegate.getValue();
    }
    
    /**
     * Pass both values: the primary dialog action needs VIN and plate, and onActivityCreated needs
     * the VIN.
     */
    public static final RegisterFinishingFragment newInstance(String vin, String plate) {
        RegisterFinishingFragment fragment = new RegisterFinishingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_VIN, vin);
        args.putString(ARG_PLATE, plate);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_register_step6_coupling;
    }
    
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Context context = this.getContext();
        // Without a context or a VIN no checker is started, so neither success nor any error
        // callback will ever run.
        if (context == null) {
            return;
        }
        String vin = this.getVin();
        if (vin == null) {
            return;
        }
        Function0<Unit> onSuccess = () -> {
            showFinished();
            return Unit.INSTANCE;
        };
        Function0<Unit> onPairedNotCoupled = () -> {
            showPairedNotCoupledError();
            return Unit.INSTANCE;
        };
        Function0<Unit> onMileageNotCorrect = () -> {
            showMileageError();
            return Unit.INSTANCE;
        };
        Function0<Unit> onPairingError = () -> {
            showPairingError();
            return Unit.INSTANCE;
        };
        String restTag = this.getRequestId();
        // Stopping the previous checker first keeps at most one checker polling if this method
        // runs again for a recreated view.
        CouplingStateChecker previousChecker = this.couplingStateChecker;
        if (previousChecker != null) {
            previousChecker.stop();
        }
        CouplingStateChecker checker = new CouplingStateChecker(context, vin, onSuccess, onPairedNotCoupled, onMileageNotCorrect, onPairingError, restTag);
        checker.start();
        this.couplingStateChecker = checker;
    }
    
    @Override
    public final void onActionButtonClicked(int requestCode) {
        this.permissionHelper.onRequestResult(requestCode);
    }
    
    @Override
    public final String[] getPermissions() {
        // From Android 10 (API 29) background location is a separate permission, so it is
        // requested only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"};
        }
        return new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    }

    @Override
    public final int getMaxRetries() {
        return 1;
    }

    @Override
    public final void onPermissionsDenied() {
        this.permissionHelper.onLocationGranted();
    }

    @Override
    public final void showRationale(PermissionFragment.RationaleListener listener) {
        // The rationale is confirmed straight away without any UI, but only while the fragment is
        // attached to an activity.
        if (this.getActivity() == null) {
            return;
        }
        listener.onRationaleConfirmed();
    }

    @Override
    public final void onLoggedIn() {
        if (this.listener != null) {
            this.listener.resumeFlow();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.couplingStateChecker != null) {
            this.couplingStateChecker.stop();
        }
    }

    @Override
    public final void onDialogPrimaryClick(int requestCode) {
        // VIN and plate must both be present, and the listener attached, for the re-verification
        // to be requested; otherwise the click does nothing.
        if (requestCode == REQUEST_ERROR_PAIRING) {
            String vin = this.getVin();
            if (vin == null) {
                return;
            }
            String plate = this.getPlate();
            if (plate == null) {
                return;
            }
            if (this.listener != null) {
                this.listener.verifyCredentials(vin, plate);
            }
        }
    }

    @Override
    public final void onDialogSecondaryClick(int requestCode) {
        // The secondary button of every error dialog dials the hotline.
        if (requestCode == REQUEST_ERROR_PAIRING) {
            this.makeHotlineCall();
        }
    }

    private final void makeHotlineCall() {
        Context context = this.getContext();
        if (context == null) {
            return;
        }
        // The number comes from a region-dependent string resource, translated for the current
        // language.
        String phoneNumber = LanguageUtils.translateResource(context, Utils.getRegionStringRes(context));
        // ACTION_DIAL only fills in the dialer; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + String.valueOf(phoneNumber)));
        this.startActivity(intent);
    }

    private final void showFinished() {
        // Views are fetched through the cache; if the view hierarchy is gone they are null and the
        // UI changes are skipped.
        CustomTextView textViewCoupling = (CustomTextView) findCachedView(AppResourceIds.Ids.textViewCoupling);
        if (textViewCoupling != null) {
            textViewCoupling.setText(R.string.intro_coupling_register_on_boarding_finish_subtitle);
        }
        FrameLayout frameLayoutFinished = (FrameLayout) findCachedView(AppResourceIds.Ids.frameLayoutFinished);
        if (frameLayoutFinished != null) {
            frameLayoutFinished.setVisibility(View.VISIBLE);
        }
        Context context = this.getContext();
        if (context != null) {
            AnalyticsTracker.logScreen(context, "registration.owner.finished");
        }

        // Fetching the customer runs even if the context was null above and no screen was logged.
        this.permissionHelper.fetchCustomer();
    }

    private final void showPairedNotCoupledError() {
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        // Arguments are: title, message, primary button label, optional extra resource (null here)
        // and the request code used to route the button clicks.
        ErrorHandlingActionsDialog.ErrorHandlingActionsDialogCompanion.show(childFragmentManager, R.string.app_error, R.string.coupling_pairing_not_coupled_error, R.string.intro_coupling_contact_hotline, null, REQUEST_ERROR_PAIRING);
    }

    private final void showMileageError() {
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        ErrorHandlingActionsDialog.ErrorHandlingActionsDialogCompanion.show(childFragmentManager, R.string.app_error, R.string.coupling_pairing_mileage_not_correct_error, R.string.coupling_pairing_retry, null, REQUEST_ERROR_PAIRING);
    }

    private final void showPairingError() {
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        // Unlike the other two errors, this dialog also gets a country-dependent string resource
        // as its extra argument.
        ErrorHandlingActionsDialog.ErrorHandlingActionsDialogCompanion.show(childFragmentManager, R.string.app_error, R.string.coupling_pairing_mileage_pairing_error, R.string.intro_coupling_contact_hotline, Utils.getCountryStringRes(this.getContext()), REQUEST_ERROR_PAIRING);
    }

    @Override
    public final void onPreregistered() {
    }

    /**
     * Dropping the cached views prevents lookups from returning views of a destroyed hierarchy.
     */
    public final void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    // Looks up a view by id once and keeps it until the view hierarchy is destroyed.
    public final View findCachedView(int id) {
        // The map is created on first use, and ids are autoboxed to Integer keys.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A cached null is treated as a miss, so an id not found earlier is looked up again on the
        // next call.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent's teardown so the next view hierarchy starts with an empty
        // cache.
        this.clearViewCache();
    }

    /**
     * Holds no members; its private constructor allows only the single Companion instance created
     * above.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    static {
        // The tag is the class's simple name, e.g. "RegisterFinishingFragment".
        String simpleName = RegisterFinishingFragment.class.getSimpleName();
        TAG = simpleName;
    }
}
