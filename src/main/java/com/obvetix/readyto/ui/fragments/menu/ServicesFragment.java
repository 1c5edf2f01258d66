/*
 * Shows the account's services as a list with a synthetic "activateAll" row first, and turns
 * single services or all of them on and off through RemoteApi calls. Data flows from
 * SessionManager's customer LiveData into refreshServices and buildServiceList, then into the
 * adapter; adapter row events lead to confirmation dialogs, then remote activate or deactivate
 * calls, whose results update each ServiceItem and SessionManager and set the host activity's
 * result to OK. State shared between calls includes selectedItem (toggle to dialog button),
 * serviceItems (rebuilt list searched by findServiceItem), and pendingResponses with
 * activationDialog for bulk runs. initialize must run first because it creates the adapter and the
 * observer that builds serviceItems.
 */
package com.obvetix.readyto.ui.fragments.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvetix.readyto.AccountServicesSubScreensActivity;
import com.obvetix.readyto.R;
import com.obvetix.readyto.ReadyToApp;
import com.obvetix.readyto.ShareRegistrationActivity;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.models.ServiceItem;
import com.obvetix.readyto.ui.adapters.ServicesAdapter;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;
import com.obvetix.rest.api.model.services.ServicesConfigItem;
import com.obvetix.rest.api.model.services.ServicesConfigSubItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.ActivateAllConfirmDialog;
import unnamed.ActivateAllServicesResultDialog;
import unnamed.AnalyticsTracker;
import unnamed.BaseFragment;
import unnamed.Callback2;
import unnamed.DriverManager;
import unnamed.LanguageUtils;
import unnamed.RemoteApi;
import unnamed.RequestListener;
import unnamed.ServiceFlag;
import unnamed.SessionManager;
import unnamed.Toggle;
import kotlin.Unit;

/**
 * Receives settings results from the DriverManager as its settingsListener (onSettingsChanged,
 * onFailure, onSuccess) and the yes/no buttons of the single-service deactivation dialog, which
 * uses request code 1001.
 */
public class ServicesFragment extends BaseFragment implements RequestListener, TwoChoiceMessageDialog.Listener {

    public static final String TAG = "ServicesFragment";

    @BindView(R.id.rvServices)
    protected RecyclerView servicesRV;

    private ServicesAdapter adapter;
    private DriverManager appManager;
    /**
     * Set on every row toggle and read later by onNegativeButtonClicked, so it must still point at
     * the toggled row when the 1001 dialog answers; the positive button sets it to null.
     */
    ServiceItem selectedItem;
    /**
     * Result dialog of the current bulk run; onServiceActivated and onServiceDeactivated write
     * per-service progress into it, so it has to be assigned before the first bulk response
     * arrives.
     */
    private ActivateAllServicesResultDialog activationDialog;
    /**
     * Activate-all or deactivate-all requests sent that have not yet reported a result.
     */
    private int pendingResponses = 0;

    /**
     * Stays null until buildServiceList runs; findServiceItem iterates it without a null check, so
     * it must be built (by the observer from initialize or by onResume) before any bulk action.
     */
    private List<ServiceItem> serviceItems = null;
    /**
     * An empty Bundle keeps getArguments non-null, so refreshServices reads the activate-all flag
     * as false instead of skipping the check.
     */
    public static ServicesFragment newInstance() {
        ServicesFragment servicesFragment = new ServicesFragment();
        servicesFragment.setArguments(new Bundle());
        return servicesFragment;
    }

    /**
     * With this flag, the first refreshServices that finds a service not active opens the
     * activate-all prompt; refreshServices removes the flag, so the prompt appears at most once
     * per instance.
     */
    public static ServicesFragment newInstanceActivatingAll() {
        ServicesFragment servicesFragment = new ServicesFragment();
        Bundle args = new Bundle();
        args.putBoolean("key_activate_all_services", true);
        servicesFragment.setArguments(args);
        return servicesFragment;
    }


    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_services;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        // The listener handles three row events: switch toggles, sub-item taps and description
        // taps, each routed by the row's serviceName.
        adapter = new ServicesAdapter(
                new ServicesAdapter.ServiceActionListener() {
                    @Override
                    public void onServiceToggled(ServiceItem serviceItem) {
                        // Kept in a field because the deactivation dialog answers later through
                        // onNegativeButtonClicked, outside this callback.
                        selectedItem = serviceItem;
                        // The synthetic row does no remote call of its own; its current state
                        // picks the direction, so ACTIVE means deactivate everything and any other
                        // state means activate everything.
                        if (selectedItem.serviceName.equals("activateAll")) {
                            toggleAllServices(serviceItem.state != ServiceItem.ServiceState.ACTIVE);
                            return;
                        }
                        // An active service is not deactivated here; the dialog with code 1001 is
                        // shown and the remote call happens in onNegativeButtonClicked. The
                        // message fills the translated template with the translated key built as
                        // "key." + name + "_name", for example "key.fuel_name".
                        if (ServiceItem.ServiceState.ACTIVE.equals(selectedItem.state)) {
                            TwoChoiceMessageDialog.newHorizontalInstance(R.drawable.ic_sign_alert,
                                    R.string.account,
                                    String.format(LanguageUtils.translateResource(servicesRV.getContext(), R.string.services_disable_service_message),
                                            LanguageUtils.translateKey(servicesRV.getContext(), "key." + serviceItem.serviceName + "_name")),
                                    R.string.common_yes,
                                    R.string.common_no,
                                    1001)
                                    .show(getChildFragmentManager(), "park");
                        } else {
                            Context context = servicesRV.getContext();
                            // An inactive readyToShare service is not activated remotely; the user
                            // is sent to the share registration screen instead.
                            if (serviceItem.state == ServiceItem.ServiceState.INACTIVE
                                && TextUtils.equals(serviceItem.serviceName, "readyToShare")) {
                                openShareRegistration();
                            } else {
                                // Every other inactive service is activated directly, without a
                                // confirmation dialog.
                                setProgressVisible(true);
                                RemoteApi.activateService(context,
                                        SessionManager.getInstance(context).getCustomerReference(),
                                        serviceItem.serviceName,
                                        requestId,
                                        new Callback2<Void>() {
                                            @Override
                                            public void onSuccess(Void response) {
                                                setProgressVisible(false);
                                                // The row object is updated in place and the new
                                                // state is stored in SessionManager; RESULT_OK tells
                                                // the host activity that a service changed.
                                                serviceItem.state = ServiceItem.ServiceState.ACTIVE;
                                                AnalyticsTracker.logEvent(getContext(), getServiceScreenName(serviceItem.serviceName, true));
                                                SessionManager.getInstance(context)
                                                        .setServiceStatus(serviceItem.serviceName, serviceItem.state);
                                                if (getActivity() != null) {
                                                    getActivity().setResult(Activity.RESULT_OK);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Throwable throwable) {
                                                setProgressVisible(false);
                                                MessageDialog.showMessageWithIcon(getChildFragmentManager(),
                                                        R.drawable.ic_sign_failure,
                                                        R.string.service_activation_failed,
                                                        LanguageUtils.translateResource(context, R.string.service_activation_failed_message));

                                                // On failure the item's state is left unchanged and
                                                // a customer refresh is requested after the error
                                                // dialog.
                                                SessionManager.getInstance(context)
                                                        .refreshCustomer();
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onSubItemSelected(ServiceItem serviceItem,
                            ServicesConfigSubItem servicesConfigSubItem) {
                        // Names not listed here, and names listed with no code, do nothing.
                        // Matching sub-item types open AccountServicesSubScreensActivity with
                        // request code 1002, and a RESULT_OK from it leads to the reload in
                        // onActivityResult.
                        switch (serviceItem.serviceName) {
                            case "activateAll":
                                toggleAllServices(serviceItem.state != ServiceItem.ServiceState.ACTIVE);
                                break;
                            case "theftRecovery":
                            case "readyToSpot":
                            case "myVehicleStatus":
                            case "myVehicleLocation":
                                break;
                            case "readyToPark":
                                // The isEmpty check guards against a null type before equals is
                                // called on it.
                                if (!TextUtils.isEmpty(servicesConfigSubItem.type)
                                    && servicesConfigSubItem.type.equals("parkHistory")) {
                                    Intent intent = new Intent(getContext(), AccountServicesSubScreensActivity.class);
                                    intent.putExtra("key_menu_sub_item", servicesConfigSubItem);
                                    intent.putExtra("key_menu_screen_type", AccountServicesSubScreensActivity.ScreenType.PARK_HISTORY);
                                    startActivityForResult(intent, 1002);
                                }
                                break;
                            case "readyToShare":
                                if (!TextUtils.isEmpty(servicesConfigSubItem.type)
                                    && servicesConfigSubItem.type.equals("shareEmails")) {

                                    Intent intent = new Intent(getContext(), AccountServicesSubScreensActivity.class);
                                    intent.putExtra("key_menu_sub_item", servicesConfigSubItem);
                                    intent.putExtra("key_menu_screen_type", AccountServicesSubScreensActivity.ScreenType.EMAILS);
                                    startActivityForResult(intent, 1002);
                                }
                                // Two separate checks rather than else-if; since they compare
                                // against different strings, a sub-item opens at most one screen.
                                if (!TextUtils.isEmpty(servicesConfigSubItem.type)
                                    && servicesConfigSubItem.type.equals("shareImmoExplanation")) {

                                    Intent intent = new Intent(getContext(), AccountServicesSubScreensActivity.class);
                                    intent.putExtra("key_menu_sub_item", servicesConfigSubItem);
                                    intent.putExtra("key_menu_screen_type", AccountServicesSubScreensActivity.ScreenType.SHARE_IMMOBILIZER_EXPLANATION);
                                    startActivityForResult(intent, 1002);
                                }
                                break;
                            case "fuel":
                                if (!TextUtils.isEmpty(servicesConfigSubItem.type)
                                    && servicesConfigSubItem.type.equals("tankHistory")) {
                                    Intent intent = new Intent(getContext(), AccountServicesSubScreensActivity.class);
                                    intent.putExtra("key_menu_sub_item", servicesConfigSubItem);
                                    intent.putExtra("key_menu_screen_type", AccountServicesSubScreensActivity.ScreenType.FUEL_HISTORY);
                                    startActivityForResult(intent, 1002);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onServiceDescriptionClicked(ServiceItem serviceItem) {
                        // Each known service shows its onboarding flow through the framework
                        // instance; names not listed fall through the switch with no effect.
                        switch (serviceItem.serviceName) {
                            case "theftRecovery":
                                ReadyToApp.getFrameworkInstance().showTheftOnboarding(getContext(), getChildFragmentManager());
                                break;
                            case "readyToPark":
                                ReadyToApp.getFrameworkInstance().showParkOnboarding(getContext(), getChildFragmentManager());
                                break;
                            case "readyToSpot":
                                ReadyToApp.getFrameworkInstance().showSpotOnboarding(getContext(), getChildFragmentManager());
                                break;
                            case "readyToShare":
                                ReadyToApp.getFrameworkInstance().showShareOnboarding(getContext(), getChildFragmentManager());
                                break;
                            case "fuel":
                                ReadyToApp.getFrameworkInstance().showFuelOnboarding(getContext(), getChildFragmentManager());
                                break;
                            case "dhldelivery":
                                ReadyToApp.getFrameworkInstance();
                                getContext();
                                getChildFragmentManager();
                                break;
                            case "myVehicleStatus":
                            case "myVehicleLocation":
                                break;
                        }
                    }
                });

        // Resets legalNotesExpanded on every non-null service of the current customer before the
        // list is shown; null entries and a missing customer or service list are skipped.
        Customer customer = SessionManager.getInstance(context).customerLiveData.getValue();
        if (customer != null && customer.services != null) {
            for (ServiceItem serviceItem : customer.services) {
                if (serviceItem != null) {
                    serviceItem.legalNotesExpanded = false;
                }
            }
        }

        // The adapter is attached here, before the observer below is registered, because
        // refreshServices calls adapter.updateServices on each emission.
        servicesRV.setAdapter(adapter);
        servicesRV.setLayoutManager(new LinearLayoutManager(context));
        appManager = ReadyToApp.getFrameworkInstance();
        // Makes this fragment the settings listener so the refresh reports to onSettingsChanged or
        // onFailure; onDestroy clears it again.
        appManager.settingsListener = this;
        appManager.refreshSettings(context);

        setProgressVisible(true);
        setProgressVisible(true);
        // Loads the share toggle into adapter.shareEnabled; getCustomer() is dereferenced
        // directly, so a customer must already be in the session. Both outcomes hide the progress
        // indicator.
        RemoteApi.loadServiceSettings(context, SessionManager.getInstance(context).getCustomer().id,
                requestId, new Callback2<Toggle>() {
                    @Override
                    public void onSuccess(Toggle toggle) {
                        setProgressVisible(false);
                        adapter.shareEnabled = toggle.enabled;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        setProgressVisible(false);
                    }
                });
        AnalyticsTracker.logScreen(context, "account.owner.settings.services");
        // The observer is tied to this fragment's lifecycle; each emission rebuilds the list from
        // SessionManager through buildServiceList rather than from the emitted customer.
        SessionManager.getInstance(context).customerLiveData.observe(this, customer1 -> refreshServices(context, customer1));
    }

    /**
     * Starts a bulk change. When activating and everything except readyToShare is already active
     * while share is not, there is nothing to send, so the result dialog opens at once with
     * clickIsActive set and answers through onActivationResult. Otherwise the entries come from
     * buildActivationItems(activate), which leaves out readyToShare when activating and includes
     * it when deactivating. The confirmation dialog texts depend on the direction, and the click
     * goes to onActivateAllDecision.
     */
    private void toggleAllServices(boolean activate) {
        if (activate && allOthersActive()) {
            activationDialog = ActivateAllServicesResultDialog.show(getChildFragmentManager(),
                    getPendingServices(new ArrayList<>(), activate), isShareActive(),
                    this::onActivationResult, activate);
            activationDialog.clickIsActive = true;
            return;
        }
        // For example, activate=true yields six entries from fuel to myVehicleLocation, and
        // activate=false yields seven, ending with readyToShare.
        List<ServiceFlag<String, Boolean>> items = buildActivationItems(activate);
        String title = activate
                ? LanguageUtils.translateResource(Objects.requireNonNull(getContext()), R.string.service_activate_all_message)
                : LanguageUtils.translateResource(Objects.requireNonNull(getContext()), R.string.service_deactivate_all_message);
        String description = activate
                ? LanguageUtils.translateResource(getContext(), R.string.service_activate_desription)
                : LanguageUtils.translateResource(getContext(), R.string.service_deactivate_description);
        String activateText = activate
                ? LanguageUtils.translateResource(getContext(), R.string.service_activate_all)
                : LanguageUtils.translateResource(getContext(), R.string.service_deactivate_all);
        ActivateAllConfirmDialog.show(getChildFragmentManager(), title, description,
                activateText,
                LanguageUtils.translateResource(getContext(), R.string.common_cancel), null,
                clickType -> onActivateAllDecision(activate, items, clickType));
    }

    /**
     * Runs on every customer emission: it always rebuilds the adapter list, then handles the
     * one-shot automatic activate-all prompt requested by newInstanceActivatingAll, but only when
     * some service is not active.
     */
    private void refreshServices(Context context, Customer customer) {
        adapter.updateServices(buildServiceList(context));

        if (!allServicesActive() && getArguments() != null
                && getArguments().getBoolean("key_activate_all_services")) {
            // The flag is removed before any dialog is shown, so later emissions do not open the
            // prompt again.
            getArguments().remove("key_activate_all_services");
            // All services except readyToShare are active and the customer has readyToShare: only
            // the share service is missing, so the result dialog is shown directly and its click
            // goes to onShareRegistrationDialog.
            if (allOthersActive() && SessionManager.getInstance(getContext()).hasService("readyToShare")) {
                activationDialog = ActivateAllServicesResultDialog.show(getChildFragmentManager(),
                        getPendingServices(new ArrayList<>(), true), isShareActive(),
                        this::onShareRegistrationDialog, true);
                activationDialog.clickIsActive = true;
                return;
            }
            // Otherwise the six non-share entries are offered in the confirmation dialog, which
            // also passes an extra description; the click goes to onActivateDecision.
            List<ServiceFlag<String, Boolean>> items = buildActivationItems(true);
            String description = LanguageUtils.translateResource(Objects.requireNonNull(getContext()), R.string.service_activate_all_description);
            ActivateAllConfirmDialog.show(getChildFragmentManager(),
                LanguageUtils.translateResource(Objects.requireNonNull(getContext()), R.string.service_activate_all_title),
                LanguageUtils.translateResource(getContext(), R.string.service_activate_all_text),
                LanguageUtils.translateResource(getContext(), R.string.service_activate_all),
                LanguageUtils.translateResource(getContext(), R.string.common_cancel),
                description,
                clickType -> onActivateDecision(items, clickType));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener so later settings results no longer reach this fragment.
        appManager.settingsListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list on every resume, for example after returning from
        // ShareRegistrationActivity, which is started without a result code.
        adapter.updateServices(buildServiceList(getContext()));
    }

    /**
     * Replaces the serviceItems field with a new list: the synthetic row at index 0, followed by
     * SessionManager's items. Each item then gets the config whose type equals its serviceName; if
     * several configs match, the last one wins. Items with no match keep whatever config they
     * already had, which is why the synthetic row keeps the one created here unless the loaded
     * configs contain type "activateAll". Utils.loadServices is called once for each item.
     */
    private List<ServiceItem> buildServiceList(Context context) {
        serviceItems = new ArrayList<>();
        serviceItems.add(createActivateAllItem(createActivateAllConfig()));
        // The synthetic row is ACTIVE only when no session service is inactive; with an empty
        // service list allServicesActive returns true, so the row is ACTIVE.
        serviceItems.get(0).state = allServicesActive() ? ServiceItem.ServiceState.ACTIVE : ServiceItem.ServiceState.INACTIVE;
        serviceItems.addAll(SessionManager.getInstance(context).getServiceItems());

        for (ServiceItem item : serviceItems) {
            for (ServicesConfigItem servicesConfigItem : Utils.loadServices(context).services) {
                if (TextUtils.equals(item.serviceName, servicesConfigItem.type)) {
                    item.servicesConfigItem = servicesConfigItem;
                }
            }
        }
        return serviceItems;
    }

    /**
     * Builds the config for the synthetic row from translated strings, with empty legal texts and
     * no sub-items, so the row offers no sub-item entries of its own.
     */
    private ServicesConfigItem createActivateAllConfig() {
        ServicesConfigItem item = new ServicesConfigItem();
        item.title = LanguageUtils.translateResource(getContext(), R.string.service_activate_all_button_title);
        item.shortDescription = LanguageUtils.translateResource(getContext(), R.string.service_activate_all_button_description);
        item.legalText = "";
        item.legalTitle = "";
        item.items = new ArrayList<>();
        item.type = "activateAll";
        return item;
    }

    private static ServiceItem createActivateAllItem(ServicesConfigItem configItem) {
        ServiceItem item = new ServiceItem();
        item.serviceName = "activateAll";
        item.servicesConfigItem = configItem;
        return item;
    }

    /**
     * For the 1001 dialog, the positive button makes no remote call: it clears the selection and
     * redraws the rows, leaving the item's state unchanged.
     */
    @Override
    public final void onPositiveButtonClicked(int requestCode) {
        if (requestCode == 1001) {
            selectedItem = null;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * For the 1001 dialog, the negative button sends the deactivation for selectedItem. It returns
     * early when the fragment has no context, because the session lookups and the call all need
     * one.
     */
    @Override
    public final void onNegativeButtonClicked(int requestCode) {
        if (getContext() == null) {
            return;
        }
        if (requestCode == 1001) {
            setProgressVisible(true);
            RemoteApi.deactivateService(getContext(),
                    SessionManager.getInstance(getContext()).getCustomerReference(),
                    selectedItem.serviceName,
                    requestId,
                    new Callback2<Boolean>() {
                        @Override
                        public void onSuccess(Boolean response) {
                            setProgressVisible(false);
                            // On success the state is changed on the same object held in
                            // serviceItems, stored in SessionManager, and the host activity's
                            // result is set to OK.
                            selectedItem.state = ServiceItem.ServiceState.INACTIVE;
                            AnalyticsTracker.logEvent(getContext(), getServiceScreenName(selectedItem.serviceName, false));
                            SessionManager.getInstance(getContext())
                                    .setServiceStatus(selectedItem.serviceName, selectedItem.state);
                            if (getActivity() != null) {
                                getActivity().setResult(Activity.RESULT_OK);
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            setProgressVisible(false);
                            MessageDialog.showMessage(getChildFragmentManager(), throwable.getMessage());
                            SessionManager.getInstance(getContext())
                                    .refreshCustomer();
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a sub-screen opened with code 1002 that returns RESULT_OK triggers a reload: the
        // settings listener is registered again, the settings are refreshed, and the share toggle
        // is fetched again.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            this.appManager.settingsListener = this;
            this.appManager.refreshSettings(getContext());
            RemoteApi.loadServiceSettings(getContext(), SessionManager.getInstance(getContext()).getCustomer().id,
                    requestId, new Callback2<Toggle>() {
                        @Override
                        public void onSuccess(Toggle toggle) {
                            setProgressVisible(false);
                            adapter.shareEnabled = toggle.enabled;
                            adapter.notifyDataSetChanged();

                        }

                        @Override
                        public void onFailure(Throwable t) {
                            setProgressVisible(false);
                        }
                    });
        }
    }

    /**
     * Copies the park and fuel history flags from the settings map into the adapter and redraws; a
     * key missing from the map gives null.
     */
    @Override
    public final void onSettingsChanged(Map<String, Boolean> settings) {
        super.setProgressVisible(false);
        adapter.parkEnabled = settings.get("parkSearchHistory");
        adapter.tankEnabled = settings.get("fuelSearchHistory");
        adapter.notifyDataSetChanged();
    }

    /**
     * Chooses the error text by connectivity. The offline message is shown only while the fragment
     * is added, because getString throws when the fragment has no attached context.
     */
    @Override
    public final void onFailure() {
        super.setProgressVisible(false);
        if (Utils.isOnline(getActivity())) {
            MessageDialog.showMessage(getChildFragmentManager(),
                    LanguageUtils.translateResource(getActivity(), R.string.common_failure));
        } else {
            if (this.isAdded()) {
                MessageDialog.showMessage(getChildFragmentManager(), getString(R.string.messages_error_no_intenet_connection));
            }
        }
    }

    @Override
    public final void onSuccess() {
        // noop
    }

    /**
     * Connects one remote result to onServiceActivated or onServiceDeactivated, with the entry
     * index and item captured when the request is made.
     */
    interface ResultCallback {
        void onResponse(boolean success);
    }

    /**
     * Counts session services that are not ACTIVE and returns true only when none are found, so an
     * empty list also returns true.
     */
    private boolean allServicesActive() {
        int count = 0;
        for (ServiceItem item : SessionManager.getInstance(getContext()).getServiceItems()) {
            if (item.state != ServiceItem.ServiceState.ACTIVE) {
                count++;
            }
        }
        return count == 0;
    }

    /**
     * True when every service other than readyToShare is ACTIVE and SessionManager reports
     * readyToShare as not active. For example, fuel and readyToPark active with share inactive
     * gives true; the same with share active gives false.
     */
    private boolean allOthersActive() {
        int count = 0;
        for (ServiceItem item : SessionManager.getInstance(getContext()).getServiceItems()) {
            if (!TextUtils.equals(item.serviceName, "readyToShare") &&
                    item.state != ServiceItem.ServiceState.ACTIVE) {
                count++;
            }
        }
        return count == 0 && !SessionManager.getInstance(getContext()).hasActiveService("readyToShare");
    }

    /**
     * Reads the rebuilt serviceItems list, not the session. A customer without readyToShare is
     * treated as having it active, so the result dialog receives true in that case.
     */
    private boolean isShareActive() {
        ServiceItem item = findServiceItem("readyToShare");
        if (item == null) {
            return true;
        }
        return item.state == ServiceItem.ServiceState.ACTIVE;
    }

    /**
     * When skipShare is true the list has six entries; when false it has seven, ending with
     * readyToShare. Every flag starts false and is set later from each service's result.
     */
    private static List<ServiceFlag<String, Boolean>> buildActivationItems(boolean skipShare) {
        List<ServiceFlag<String, Boolean>> items = new ArrayList<>();
        items.add(new ServiceFlag<>("fuel", false));
        items.add(new ServiceFlag<>("readyToPark", false));
        items.add(new ServiceFlag<>("readyToSpot", false));
        items.add(new ServiceFlag<>("theftRecovery", false));
        items.add(new ServiceFlag<>("myVehicleStatus", false));
        items.add(new ServiceFlag<>("myVehicleLocation", false));
        if (!skipShare) {
            items.add(new ServiceFlag<>("readyToShare", false));
        }
        return items;
    }

    /**
     * Linear search by serviceName that returns null when nothing matches. The synthetic
     * "activateAll" row is at index 0 after every rebuild, so lookups for it find that row.
     */
    private ServiceItem findServiceItem(String serviceName) {
        for (ServiceItem item : serviceItems) {
            if (TextUtils.equals(item.serviceName, serviceName)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Sends one request per entry that exists in serviceItems, whatever its current state; entries
     * not found are skipped and not counted. When activating, an inactive readyToShare opens share
     * registration instead and is not added to pendingResponses, so it never reports progress to
     * the dialog.
     */
    private void activateServices(List<ServiceFlag<String, Boolean>> items, boolean activate) {
        for (int i = 0; i < items.size(); i++) {
            ServiceItem item = findServiceItem(items.get(i).key);
            Context context = getContext();
            // The index and item are copied into effectively final locals so the lambdas and
            // anonymous callbacks can capture them.
            int index = i;
            if (item != null) {
                if (activate) {
                    ResultCallback resultCallback = success -> onServiceActivated(items, index, item, success);
                    if (item.state == ServiceItem.ServiceState.INACTIVE
                            && TextUtils.equals(item.serviceName, "readyToShare")) {
                        openShareRegistration();
                    } else {
                        setProgressVisible(true);
                        // Counted before the request is sent and decremented in onServiceActivated
                        // once a result arrives, so the count matches the requests still
                        // outstanding.
                        pendingResponses++;
                        RemoteApi.activateService(context,
                                SessionManager.getInstance(context).getCustomerReference(),
                                item.serviceName,
                                requestId,
                                new Callback2<Void>() {
                                    @Override
                                    public void onSuccess(Void response) {
                                        setProgressVisible(false);
                                        item.state = ServiceItem.ServiceState.ACTIVE;
                                        AnalyticsTracker.logEvent(getContext(), getServiceScreenName(item.serviceName, true));
                                        SessionManager.getInstance(context)
                                                .setServiceStatus(item.serviceName, item.state);
                                        if (getActivity() != null) {
                                            getActivity().setResult(Activity.RESULT_OK);
                                        }
                                        // Activation reports success as true; the failure path
                                        // below reports false after showing the error and
                                        // requesting a customer refresh.
                                        resultCallback.onResponse(true);
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        setProgressVisible(false);
                                        MessageDialog.showMessageWithIcon(getChildFragmentManager(),
                                                R.drawable.ic_sign_failure,
                                                R.string.service_activation_failed,
                                                LanguageUtils.translateResource(context, R.string.service_activation_failed_message));

                                        SessionManager.getInstance(context)
                                                .refreshCustomer();
                                        resultCallback.onResponse(false);
                                    }

                                });
                    }
                } else {
                    ResultCallback resultCallback = success -> onServiceDeactivated(items, index, item, success);
                    // Deactivation requests are counted the same way and decremented in
                    // onServiceDeactivated.
                    pendingResponses++;
                    RemoteApi.deactivateService(getContext(),
                            SessionManager.getInstance(getContext()).getCustomerReference(),
                            item.serviceName,
                            requestId,
                            new Callback2<Boolean>() {
                                @Override
                                public void onSuccess(Boolean response) {
                                    setProgressVisible(false);
                                    item.state = ServiceItem.ServiceState.INACTIVE;
                                    AnalyticsTracker.logEvent(getContext(), getServiceScreenName(item.serviceName, false));
                                    SessionManager.getInstance(getContext())
                                            .setServiceStatus(item.serviceName, item.state);
                                    if (getActivity() != null) {
                                        getActivity().setResult(Activity.RESULT_OK);
                                    }
                                    // For deactivation, the server's Boolean response is passed on
                                    // as the success flag, while the item has already been set
                                    // INACTIVE above.
                                    resultCallback.onResponse(response);
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    setProgressVisible(false);
                                    MessageDialog.showMessage(getChildFragmentManager(), throwable.getMessage());
                                    SessionManager.getInstance(getContext())
                                            .refreshCustomer();
                                    resultCallback.onResponse(false);
                                }
                            });
                }
            }
        }
    }

    /**
     * Records the result in the entry's flag and in the dialog's progress row for that service.
     * Example: three requests sent; after the third response pendingResponses goes from 1 to 0 and
     * the dialog becomes clickable.
     */
    private void onServiceActivated(List<ServiceFlag<String, Boolean>> items, int i, ServiceItem item,
            boolean success) {
        items.get(i).value = success;
        activationDialog.setProgress(item.serviceName, success);
        // The dialog is marked finished once every request sent has reported, keyed by a count
        // of responses rather than by index.
        if (--pendingResponses == 0) {
            activationDialog.clickIsActive = true;
        }
    }

    /**
     * Same bookkeeping as onServiceActivated, for deactivation results.
     */
    private void onServiceDeactivated(List<ServiceFlag<String, Boolean>> items, int i, ServiceItem item,
            boolean success) {
        items.get(i).value = success;
        activationDialog.setProgress(item.serviceName, success);
        if (--pendingResponses == 0) {
            activationDialog.clickIsActive = true;
        }
    }


    /**
     * Handles the automatic prompt. ACTIVATE_ALL sends the requests first and then shows the
     * result dialog, whose share click goes to onShareDialogResult. NO_ACTIVATE only requests a
     * customer refresh, and any other click leaves the screen through onBackPressed.
     */
    private Unit onActivateDecision(List<ServiceFlag<String, Boolean>> items, ActivateAllConfirmDialog.ConfirmClickType clickType) {
        if (clickType == ActivateAllConfirmDialog.ConfirmClickType.ACTIVATE_ALL) {
            activateServices(items, true);
            activationDialog = ActivateAllServicesResultDialog.show(getChildFragmentManager(),
                    getPendingServices(items, true), isShareActive(),
                    this::onShareDialogResult, true);
        } else if (clickType == ActivateAllConfirmDialog.ConfirmClickType.NO_ACTIVATE) {
            SessionManager.getInstance(getContext()).refreshCustomer();
        } else {
            Objects.requireNonNull(getActivity()).onBackPressed();
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles the manual toggle of the synthetic row. On ACTIVATE_ALL the result dialog is shown
     * before the requests are sent, so activationDialog is set when responses arrive. Activation
     * clicks go to onActivationShare and deactivation clicks are ignored. Any other click requests
     * a refresh and recomputes the synthetic row's state from the session without redrawing the
     * list.
     */
    private Unit onActivateAllDecision(boolean activate, List<ServiceFlag<String, Boolean>> items, ActivateAllConfirmDialog.ConfirmClickType clickType) {
        if (clickType == ActivateAllConfirmDialog.ConfirmClickType.ACTIVATE_ALL) {
            if (activate) {
                activationDialog = ActivateAllServicesResultDialog.show(getChildFragmentManager(),
                        getPendingServices(items, activate), isShareActive(),
                        this::onActivationShare, activate);
            } else {
                activationDialog = ActivateAllServicesResultDialog.show(getChildFragmentManager(),
                        getPendingServices(items, activate), isShareActive(),
                        ServicesFragment::ignoreDialogResult, activate);
            }

            activateServices(items, activate);
        } else {
            SessionManager.getInstance(getContext()).refreshCustomer();
            if (allServicesActive()) {
                findServiceItem("activateAll").state = ServiceItem.ServiceState.ACTIVE;
            } else {
                findServiceItem("activateAll").state = ServiceItem.ServiceState.INACTIVE;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Result handler for the deactivate-all dialog; every click type is ignored.
     */
    private static Unit ignoreDialogResult(ActivateAllServicesResultDialog.ClickType clickType) {
        return Unit.INSTANCE;
    }

    /**
     * Opens share registration when the user picks ACTIVATE_SHARE in the activate-all result
     * dialog; other clicks do nothing.
     */
    private Unit onActivationShare(ActivateAllServicesResultDialog.ClickType clickType) {
        if (clickType == ActivateAllServicesResultDialog.ClickType.ACTIVATE_SHARE) {
            Intent intent = new Intent(getContext(), ShareRegistrationActivity.class);
            Objects.requireNonNull(getActivity()).startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles the result dialog shown when only readyToShare was missing. ACTIVATE_SHARE opens
     * share registration; any other click marks the row INACTIVE and redraws. The final line then
     * recomputes the row's state from the session in both cases, overriding that assignment
     * without a further redraw.
     */
    private Unit onActivationResult(ActivateAllServicesResultDialog.ClickType clickType) {
        if (clickType == ActivateAllServicesResultDialog.ClickType.ACTIVATE_SHARE) {
            Intent intent = new Intent(getContext(), ShareRegistrationActivity.class);
            Objects.requireNonNull(getActivity()).startActivity(intent);
        } else {
            findServiceItem("activateAll").state = ServiceItem.ServiceState.INACTIVE;
            adapter.notifyDataSetChanged();
        }
        findServiceItem("activateAll").state = allServicesActive() ? ServiceItem.ServiceState.ACTIVE : ServiceItem.ServiceState.INACTIVE;
        return Unit.INSTANCE;
    }

    /**
     * Same behavior as onActivationShare, used by the result dialog of the automatic prompt.
     */
    private Unit onShareDialogResult(ActivateAllServicesResultDialog.ClickType clickType) {
        if (clickType == ActivateAllServicesResultDialog.ClickType.ACTIVATE_SHARE) {
            Intent intent = new Intent(getContext(), ShareRegistrationActivity.class);
            Objects.requireNonNull(getActivity()).startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    /**
     * Used by the automatic shortcut dialog: ACTIVATE_SHARE starts registration through
     * ShareRegistrationActivity.start, and any other click leaves the screen.
     */
    private Unit onShareRegistrationDialog(ActivateAllServicesResultDialog.ClickType clickType) {
        if (clickType == ActivateAllServicesResultDialog.ClickType.ACTIVATE_SHARE) {
            ShareRegistrationActivity.start(getContext());
        } else {
            Objects.requireNonNull(getActivity()).onBackPressed();
        }
        return Unit.INSTANCE;
    }

    /**
     * Lists the entries whose current state differs from the target. Example: activate=true with
     * fuel INACTIVE and readyToPark ACTIVE gives ["fuel"]; activate=false gives ["readyToPark"].
     * Entries missing from serviceItems are left out.
     */
    private List<String> getPendingServices(List<ServiceFlag<String, Boolean>> items, boolean activate) {
        List<String> pending = new ArrayList<>();
        for (ServiceFlag<String, Boolean> item : items) {
            if (findServiceItem(item.key) != null) {
                if ((activate && Objects.requireNonNull(findServiceItem(item.key)).state != ServiceItem.ServiceState.ACTIVE)
                    || (!activate && Objects.requireNonNull(findServiceItem(item.key)).state == ServiceItem.ServiceState.ACTIVE)) {
                    pending.add(item.key);
                }
            }
        }
        return pending;
    }

    /**
     * Started without a request code, so the return is picked up by onResume's rebuild rather than
     * by onActivityResult.
     */
    private void openShareRegistration() {
        Intent intent = new Intent(getContext(), ShareRegistrationActivity.class);
        Objects.requireNonNull(getActivity()).startActivity(intent);
    }

    // Analytics event name for activating or deactivating the given service.
    private static String getServiceScreenName(String serviceName, boolean activated) {
        // For example, ("fuel", true) gives "account.fuel.activated", and a name not listed, such
        // as "activateAll", gives "unknown".
        switch (serviceName) {
            case "dhldelivery":
                return activated ? "account.drop.activated" : "account.drop.deactivated";
            case "readyToShare":
                return activated ? "account.share.activated" : "account.share.deactivated";
            case "readyToPark":
                return activated ? "account.park.activated" : "account.park.deactivated";
            case "readyToSpot":
                return activated ? "account.spot.activated" : "account.spot.deactivated";
            case "theftRecovery":
                return activated ? "account.theft.activated" : "account.theft.deactivated";
            case "myVehicleStatus":
                return activated ? "account.vehicle.status.activated" : "account.vehicle.status.deactivated";
            case "myVehicleLocation":
                return activated ? "account.vehicle.location.activated" : "account.vehicle.location.deactivated";
            case "fuel":
                return activated ? "account.fuel.activated" : "account.fuel.deactivated";
            default:
                return "unknown";
        }
    }
}
