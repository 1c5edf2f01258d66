/*
 * Shows and changes user settings: distance unit, location permission, notifications and
 * analytics. initialize and onResume load the controls from the permission state, stored
 * preferences and the session's customer. Each change handler reacts only to presses by the user,
 * so the setChecked calls used to show or roll back state never start new requests. Unit and
 * analytics changes resend the whole customer profile with one value replaced, and update the
 * local customer only on success. Failures show the error and restore the control from stored
 * state. Enabling analytics first asks for confirmation through a dialog with id 1005.
 */
package com.obvetix.readyto.ui.fragments.menu;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;

import unnamed.UserPreferences;
import unnamed.Callback2;
import unnamed.LanguageUtils;
import unnamed.PermissionFragment;
import unnamed.RemoteApi;
import unnamed.SessionManager;

/**
 * Fragment enables various options for application.
 */
public class SettingsFragment extends PermissionFragment implements TwoChoiceMessageDialog.Listener {
    public static final String TAG = "SettingsFragment";

    @BindView(R.id.radioButtonKM) protected RadioButton radioButtonKM;
    @BindView(R.id.radioButtonMiles) protected RadioButton radioButtonMiles;
    @BindView(R.id.switch_allow_gps) protected SwitchCompat switchAllowGPS;
    @BindView(R.id.switch_analytics) protected SwitchCompat switchAnalytics;
    @BindView(R.id.switch_notification) protected SwitchCompat switchNotification;
    @BindView(R.id.switch_keys_debug) protected SwitchCompat switchKeysDebug;
    @BindView(R.id.keys_debug_container) protected View keysDebugContainer;
    @BindView(R.id.settingsKeysDebugDivider) protected View keyDebugDivider;

    /**
     * Unit chosen by the latest press; the update callbacks read this field when they run, not
     * when the request was sent.
     */
    private Customer.DistanceUnit distanceUnit;

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_settings;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        switchAllowGPS.setChecked(isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION));
        // Notifications count as enabled until a false value has been stored.
        switchNotification.setChecked(UserPreferences.getInstance(context)
                .getBoolean("user_preferences.notification_enabled", true));
        switchAnalytics.setChecked(SessionManager.getInstance(context).getCustomer().analyticsEnabled);
        Customer customer = SessionManager.getInstance(context).getCustomer();
        // Any unit other than MILES, null included, is shown as kilometres.
        if (Customer.DistanceUnit.MILES.equals(customer.mileageUnit)) {
            radioButtonMiles.setChecked(true);
        } else {
            radioButtonKM.setChecked(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the permission on every resume, since it may have changed in system settings
        // while the fragment was paused. The null check covers the case where the switch is not
        // bound.
        if (switchAllowGPS != null) {
            switchAllowGPS.setChecked(isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION));
        }
    }

    @OnCheckedChanged({R.id.radioButtonKM, R.id.radioButtonMiles})
    public void onRadioButtonCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out programmatic changes, and isChecked drops the event from the
        // button being unchecked, so one press sends one request.
        if (buttonView.isPressed() && isChecked) {
            switch (buttonView.getId()) {
                case R.id.radioButtonKM:
                    distanceUnit = Customer.DistanceUnit.KM;
                    break;

                case R.id.radioButtonMiles:
                    distanceUnit = Customer.DistanceUnit.MILES;
            }

            // Every other profile field is sent unchanged from the session's customer.
            Customer customer = SessionManager.getInstance(buttonView.getContext()).getCustomer();
            super.setProgressVisible(true);
            RemoteApi.updateCustomerProfile(getContext(), customer.firstName, customer
                            .lastName, customer.phone, customer.cellphone, customer.birthday, customer.sex,
                    customer.street, customer.postalCode, customer.city, distanceUnit,
                    customer.analyticsEnabled, TAG, new Callback2<Object>() {
                        @Override
                        public void onSuccess(Object value) {
                            setProgressVisible(false);
                            // Re-checks the chosen button, then stores the unit locally and asks
                            // the session to refresh the customer.
                            if (Customer.DistanceUnit.MILES.equals(distanceUnit)) {
                                radioButtonMiles.setChecked(true);
                            } else {
                                radioButtonKM.setChecked(true);
                            }
                            customer.mileageUnit = distanceUnit;
                            SessionManager.getInstance(getContext()).refreshCustomer();
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            setProgressVisible(false);
                            MessageDialog.showMessage(getChildFragmentManager(), error.getMessage());
                            // Restores the selection from the stored unit, which is still
                            // unchanged.
                            if (Customer.DistanceUnit.MILES.equals(customer.mileageUnit)) {
                                radioButtonMiles.setChecked(true);
                            } else {
                                radioButtonKM.setChecked(true);
                            }
                        }
                    });
        }
    }

    @OnCheckedChanged(R.id.switch_allow_gps)
    void onGPSSwitchChanged(CompoundButton button, boolean isChecked) {
        if (!button.isPressed()) {
            return;
        }
        // Turning the switch on starts the permission flow. Turning it off opens the app's system
        // settings page, and onResume re-syncs the switch on return.
        if (isChecked) {
            startPermissionCheck();
        } else {
            Utils.openAppSettings(button.getContext());
        }
    }

    @OnCheckedChanged(R.id.switch_notification)
    void onNotificationSwitchChanged(CompoundButton button, boolean isChecked) {
        if (!button.isPressed()) {
            return;
        }

        // The preference is written only after the server accepts. A failure flips the switch
        // back, which is not a press and so does not re-enter this handler.
        if (isChecked) {
            super.setProgressVisible(true);
            // Enabling sends the user's language code; disabling sends none.
            RemoteApi.enableNotifications(getContext(),
                    getClass().getSimpleName(),
                    UserPreferences.getInstance(getContext()).getLanguageCode(),
                    new Callback2<Object>() {
                        @Override
                        public void onSuccess(Object value) {
                            setProgressVisible(false);
                            UserPreferences.getInstance(getContext())
                                    .putBoolean("user_preferences.notification_enabled", true);
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            setProgressVisible(false);
                            MessageDialog.showMessage(getChildFragmentManager(), error.getMessage());
                            switchNotification.setChecked(false);
                        }
                    }
            );
        } else {
            super.setProgressVisible(true);
            RemoteApi.disableNotifications(getContext(),
                    getClass().getSimpleName(),
                    new Callback2<Object>() {
                        @Override
                        public void onSuccess(Object value) {
                            setProgressVisible(false);
                            UserPreferences.getInstance(getContext())
                                    .putBoolean("user_preferences.notification_enabled", false);
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            setProgressVisible(false);
                            MessageDialog.showMessage(getChildFragmentManager(), error.getMessage());
                            switchNotification.setChecked(true);
                        }
                    }
            );
        }
    }

    @OnCheckedChanged(R.id.switch_analytics)
    void onAnalyticsSwitchChanged(CompoundButton button, boolean isChecked) {
        if (!button.isPressed()) {
            return;
        }

        // Enabling waits for the dialog; disabling sends the update at once.
        if (isChecked) {
            TwoChoiceMessageDialog
                    .newInstance(R.drawable.ic_info, R.string.padding_small,
                            LanguageUtils.translateResource(button.getContext(), R.string.settings_analytics_description),
                            R.string.generic_confirm, R.string.generic_cancel, false, false,
                            1005)
                    .show(getChildFragmentManager(), "analytics_enabled");
        } else {
            setAnalyticsEnabled(getContext(), false);
        }
    }

    @OnCheckedChanged(R.id.switch_keys_debug)
    void onDebugKeysSwitchChanged(CompoundButton button, boolean isChecked) {
        button.isPressed();
    }

    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public final String[] getPermissions() {
        // On Android 10 (API 29) background location is a separate permission, so it is
        // requested together with fine location. From Android 11 the system refuses that pair in
        // one request, so fine location is asked for alone.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            return new String[] {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            };
        }
        return new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION
        };
    }

    @Override
    public final void showRationale(RationaleListener listener) {
        // Confirms the rationale straight away while attached, without showing any text; when
        // detached, the listener is never called.
        if (getActivity() != null) {
            listener.onRationaleConfirmed();
        }
    }

    @Override
    public final void onPermissionsDenied() {
        // Resets the switch to the real permission state after a refusal.
        switchAllowGPS.setChecked(isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    private void setAnalyticsEnabled(Context context, boolean analyticsEnabled) {
        Customer customer = SessionManager.getInstance(context).getCustomer();
        // With no customer in the session, no request is sent and the switch keeps the value the
        // user set.
        if (customer != null) {
            super.setProgressVisible(true);
            RemoteApi.updateCustomerProfile(context, customer.firstName, customer.lastName, customer.phone, customer
                            .cellphone, customer.birthday, customer.sex, customer.street, customer.postalCode,
                    customer.city, customer.mileageUnit, analyticsEnabled, TAG, new Callback2<Object>() {
                        @Override
                        public void onSuccess(Object value) {
                            setProgressVisible(false);
                            // The local customer changes only after the server accepts, so
                            // onFailure can roll the switch back to the old value.
                            customer.analyticsEnabled = analyticsEnabled;
                            SessionManager.getInstance(context).refreshCustomer();
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            setProgressVisible(false);
                            MessageDialog.showMessage(getChildFragmentManager(), error.getMessage());
                            switchAnalytics.setChecked(customer.analyticsEnabled);
                        }
                    });
        }
    }

    @Override
    public final int getMaxRetries() {
        return 1;
    }

    @Override
    public final void onPositiveButtonClicked(int dialogId) {
        // Unchecks the analytics switch after 500 ms for any dialog id; because the change is
        // programmatic, it sends no request.
        switchAnalytics.postDelayed(new Runnable() {
            @Override
            public void run() {
                switchAnalytics.setChecked(false);
            }
        }, 500);
    }

    @Override
    public final void onNegativeButtonClicked(int dialogId) {
        // Only the analytics dialog's id turns analytics on.
        if (dialogId == 1005) {
            setAnalyticsEnabled(getContext(), true);
        }
    }
}
