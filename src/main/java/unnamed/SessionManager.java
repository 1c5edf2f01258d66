/*
 * Holds one process-wide session whose state sits mostly in LiveData holders that screens observe.
 * The constructor restores customer, user info, dashboard data, countries and two flags from a
 * SecureStore. The setters for those values write to both the holder and the store. Every other
 * holder lives only in memory. The refresh methods re-set a holder's current value so observers
 * fire again after an object was changed in place, as setServiceStatus does. clearSession deletes
 * the persisted keys and resets status and the customer holder, while the other in-memory holders
 * keep their values.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import android.text.TextUtils;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.models.Damage;
import com.obvetix.readyto.models.DropReservation;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.models.ServiceItem;
import com.obvetix.readyto.models.payment.FinishedRental;
import com.obvetix.readyto.models.payment.OwnerInfo;
import com.obvetix.readyto.models.payment.UserInfo;
import com.obvetix.readyto.ui.fragments.intro.registration.RegisterStep4IxrerexFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SessionManager {
    /**
     * Created on the first getInstance call and reused for the rest of the process.
     */
    private static SessionManager instance;
    public UUID sessionId;
    public String accessToken;
    /**
     * Memory-only: nothing here writes owner info to storage.
     */
    private final MutableLiveData<OwnerInfo> ownerInfoLiveData = new MutableLiveData();
    private final MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData();
    public final MutableLiveData<Customer> customerLiveData = new MutableLiveData();
    public final MutableLiveData<ServicesResponse> dashboardLiveData = new MutableLiveData();
    /**
     * Persisted under "countries"; getCountries fills it lazily when empty.
     */
    private final MutableLiveData<List<RegisterStep4IxrerexFragment.CountryOption>> countriesLiveData = new MutableLiveData();
    // Newest end date first.
    private Comparator<DropReservation> dropReservationComparator = (left, right) -> compareDropReservations(left, right);
    public final MutableLiveData<List<Order>> ordersLiveData = new MutableLiveData();
    public final MutableLiveData<Order> orderLiveData = new MutableLiveData();
    private final MutableLiveData<FinishedRental> finishedRentalLiveData = new MutableLiveData();
    public final MutableLiveData<String> referenceLiveData = new MutableLiveData();
    public final MutableLiveData<Map<Damage.DamageSide, List<Damage>>> damagesByTypeLiveData = new MutableLiveData();
    public final MutableLiveData<List<Damage>> damagesLiveData = new MutableLiveData();
    public final MutableLiveData<List<DropReservation>> dropReservationsLiveData = new MutableLiveData();
    private final MutableLiveData<DropReservation> selectedDropReservationLiveData = new MutableLiveData();
    public final MutableLiveData<List<DropReservation>> selectedDrops = new MutableLiveData();
    public final MutableLiveData<List<CostBreakdown>> itemListLiveData = new MutableLiveData();
    public final MutableLiveData<VehicleAssignment> attachmentLiveData = new MutableLiveData();
    public final MutableLiveData<List<VehicleAssignment>> attachmentsLiveData = new MutableLiveData();
    public final MutableLiveData<Permissions> configLiveData = new MutableLiveData();
    public final MutableLiveData<OpenPermissions> payloadLiveData = new MutableLiveData();
    private final MutableLiveData<List<UserLicense>> recordsLiveData = new MutableLiveData();
    /**
     * Starts as OK and returns to OK in clearSession; isTheftRecoveryStarted reads it.
     */
    public CarStatus status;
    /**
     * Backing store for the persisted values; keys used here are customer, user_info,
     * dashboard_data, countries, is_electric and is_share_payment_allowed.
     */
    public final SecureStore storage;
    /**
     * Loaded from is_electric at construction; setElectric writes it back.
     */
    public boolean electric;
    /**
     * Loaded from is_share_payment_allowed at construction; no method in this class persists a new
     * value.
     */
    public boolean sharePaymentAllowed;

    /**
     * The context is only used when the instance is first built; later calls ignore their
     * argument.
     */
    public static SessionManager getInstance(Context context) {
        if (SessionManager.instance == null) {
            SessionManager.instance = new SessionManager(context);
        }

        return SessionManager.instance;
    }

    /**
     * Orders and damages start as empty lists rather than null, so early observers and getOrders
     * see an empty list.
     */
    private SessionManager(Context context) {
        this.status = CarStatus.OK;
        this.ordersLiveData.setValue(new ArrayList());
        this.damagesLiveData.setValue(new ArrayList());
        this.storage = new SecurePreferences(context, "de.smart.readyto-data", JsonConfig.getInstance().gson);
        this.customerLiveData.setValue(this.storage.get("customer", Customer.class));
        this.userInfoLiveData.setValue(this.storage.get("user_info", UserInfo.class));
        this.dashboardLiveData.setValue(this.storage.get("dashboard_data", ServicesResponse.class));
        // The anonymous TypeToken subclass keeps the generic element type at runtime, which Gson
        // needs to rebuild a list of CountryOption rather than a raw list.
        this.countriesLiveData.setValue(this.storage.get("countries", new TypeToken<ArrayList<RegisterStep4IxrerexFragment.CountryOption>>() {
        }.getType()));
        Boolean electric = this.storage.get("is_electric", Boolean.class);
        // A missing stored Boolean counts as false; the same rule applies to the payment flag
        // below.
        this.electric = electric != null && electric;
        Boolean paymentAllowed = this.storage.get("is_share_payment_allowed", Boolean.class);
        this.sharePaymentAllowed = paymentAllowed != null && paymentAllowed;
        // The config holder always starts with a fresh Permissions object and is not restored from
        // storage.
        this.configLiveData.setValue(new Permissions());
    }

    /**
     * Arguments are swapped so later end dates sort first: with left ending at 100 and right at
     * 200, compare(200, 100) returns 1, placing left after right. Both reservations need a
     * non-null endDate.
     */
    private static int compareDropReservations(DropReservation left, DropReservation right) {
        return Long.compare(right.endDate.getTime(), left.endDate.getTime());
    }

    public final MutableLiveData<OwnerInfo> getOwnerInfoLiveData() {
        return this.ownerInfoLiveData;
    }

    public final void setOwnerInfo(OwnerInfo ownerInfo) {
        this.ownerInfoLiveData.setValue(ownerInfo);
    }

    public final OwnerInfo getOwnerInfo() {
        return this.ownerInfoLiveData.getValue();
    }

    /**
     * Re-setting the same object makes LiveData notify observers again, for example after
     * ownerInfo fields were edited directly.
     */
    public final void refreshOwnerInfo() {
        this.ownerInfoLiveData.setValue(this.ownerInfoLiveData.getValue());
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    /**
     * Storage keys go first so the next constructor run restores nothing; only status and the
     * customer holder are reset in memory.
     */
    public final void clearSession() {
        this.status = CarStatus.OK;
        this.storage.remove("user_info");
        this.storage.remove("customer");
        this.storage.remove("dashboard_data");
        this.storage.remove("is_electric");
        this.storage.remove("is_share_payment_allowed");
        this.storage.remove("countries");
        this.customerLiveData.setValue(null);
    }

    /**
     * Updates observers and storage together so the value survives a restart.
     */
    public final void setUserInfo(UserInfo userInfo) {
        this.userInfoLiveData.setValue(userInfo);
        this.storage.put("user_info", userInfo);
    }

    /**
     * Never returns null: with no stored user info it hands back a new, unsaved UserInfo.
     */
    public final UserInfo getUserInfo() {
        UserInfo userInfo = this.userInfoLiveData.getValue();
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public final Customer getCustomer() {
        return this.customerLiveData.getValue();
    }

    public final void setCustomer(Customer customer) {
        this.customerLiveData.setValue(customer);
        this.storage.put("customer", customer);
    }

    public final void refreshCustomer() {
        this.customerLiveData.setValue(this.customerLiveData.getValue());
    }

    /**
     * Scans the whole service list without stopping early and answers true if any entry with a
     * matching name is ACTIVE. TextUtils.equals treats two nulls as equal, so a null service
     * matches entries with no name.
     */
    public final boolean hasActiveService(String service) {
        Customer customer = this.customerLiveData.getValue();
        if (customer == null) {
            return false;
        } else {
            if (customer.services == null) {
                return false;
            } else {
                boolean serviceIsActive = false;
                Iterator iterator = customer.services.iterator();

                while (iterator.hasNext()) {
                    ServiceItem serviceItem = (ServiceItem) iterator.next();
                    if (TextUtils.equals(serviceItem.serviceName, service) && ServiceItem.ServiceState.ACTIVE.equals(serviceItem.state)) {
                        serviceIsActive = true;
                    }
                }

                return serviceIsActive;
            }
        }
    }

    /**
     * Matches by name only, whatever the state, and stops at the first hit.
     */
    public final boolean hasService(String service) {
        Customer customer = this.customerLiveData.getValue();
        if (customer != null && customer.services != null) {
            Iterator iterator = customer.services.iterator();

            ServiceItem serviceItem;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                serviceItem = (ServiceItem) iterator.next();
            } while (!TextUtils.equals(serviceItem.serviceName, service));

            return true;
        } else {
            return false;
        }
    }

    /**
     * Changes the state of the first entry whose name matches, in place, then refreshes so
     * observers see it. The change is not written to storage because setCustomer is not called.
     * Observers are notified even when no customer or no entry matches.
     */
    public final void setServiceStatus(String service, ServiceItem.ServiceState status) {
        Customer customer = this.customerLiveData.getValue();
        if (customer != null && customer.services != null) {
            Iterator iterator = customer.services.iterator();

            ServiceItem serviceItem;
            do {
                if (!iterator.hasNext()) {
                    this.refreshCustomer();
                    return;
                }

                serviceItem = (ServiceItem) iterator.next();
            } while (!TextUtils.equals(serviceItem.serviceName, service));

            serviceItem.state = status;
        }

        this.refreshCustomer();
    }

    /**
     * Returns the customer's own list, so edits reach the customer object; the empty fallback list
     * is new on each call and edits to it are lost.
     */
    public final List<ServiceItem> getServiceItems() {
        Customer customer = this.customerLiveData.getValue();
        List<ServiceItem> items = customer != null ? customer.services : null;
        return items == null ? new ArrayList() : items;
    }

    /**
     * True only when a customer is loaded and its isOwner flag is set.
     */
    public final boolean hasCustomerFlag() {
        return this.customerLiveData.getValue() != null && (this.customerLiveData.getValue()).isOwner;
    }

    /**
     * Null when no customer is loaded.
     */
    public final String getCustomerReference() {
        return this.customerLiveData.getValue() != null ? (this.customerLiveData.getValue()).vin : null;
    }

    public final MutableLiveData<List<CostBreakdown>> getItemListLiveData() {
        return this.itemListLiveData;
    }

    public final List<CostBreakdown> getItemList() {
        return this.itemListLiveData.getValue();
    }

    public final void setItemList(List<CostBreakdown> list) {
        this.itemListLiveData.setValue(list);
    }

    public final MutableLiveData<VehicleAssignment> getAttachmentLiveData() {
        return this.attachmentLiveData;
    }

    public final MutableLiveData<List<VehicleAssignment>> getAttachmentsLiveData() {
        return this.attachmentsLiveData;
    }

    /**
     * Resets the item list and both attachment holders together, notifying their observers with
     * null.
     */
    public final void clearItems() {
        this.itemListLiveData.setValue(null);
        this.attachmentsLiveData.setValue(null);
        this.attachmentLiveData.setValue(null);
    }

    public final void setCountries(List<RegisterStep4IxrerexFragment.CountryOption> value) {
        this.countriesLiveData.setValue(value);
        this.storage.put("countries", value);
    }

    private List<RegisterStep4IxrerexFragment.CountryOption> getCountriesValue() {
        return this.countriesLiveData.getValue();
    }

    /**
     * On first use it fills countries from Utils.getCountryItems and persists them. It returns a
     * copy, so callers can change the list without touching the stored one.
     */
    public final List<RegisterStep4IxrerexFragment.CountryOption> getCountries() {
        if (this.getCountriesValue() == null) {
            this.setCountries(Utils.getCountryItems());
        }

        return new ArrayList(this.getCountriesValue());
    }

    public final ServicesResponse getDashboardData() {
        return this.dashboardLiveData.getValue();
    }

    public final boolean hasDashboardBalance() {
        // Requires the dashboard's shareService to be present whenever dashboard data exists; a
        // count of zero gives false.
        return this.dashboardLiveData.getValue() != null && (this.dashboardLiveData.getValue()).shareService.activeRentalsCount > 0;
    }

    public final VehicleData getDashboardDetails() {
        return this.dashboardLiveData.getValue() != null ? (this.dashboardLiveData.getValue()).vehicleData : null;
    }

    public final List<Order> getOrders() {
        return this.ordersLiveData.getValue();
    }

    public final void setOrders(List<Order> orders) {
        this.ordersLiveData.setValue(orders);
    }

    public final void refreshOrders() {
        this.ordersLiveData.setValue(this.ordersLiveData.getValue());
    }

    public final void setOrder(Order order) {
        this.orderLiveData.setValue(order);
    }

    public final void refreshOrder() {
        this.orderLiveData.setValue(this.orderLiveData.getValue());
    }

    public final FinishedRental getFinishedRental() {
        return this.finishedRentalLiveData.getValue();
    }

    public final void setFinishedRental(FinishedRental r) {
        this.finishedRentalLiveData.setValue(r);
    }

    public final String getReference() {
        return this.referenceLiveData.getValue();
    }

    public final void setReference(String reference) {
        this.referenceLiveData.setValue(reference);
    }

    public final Map<Damage.DamageSide, List<Damage>> getDamagesByType() {
        return this.damagesByTypeLiveData.getValue();
    }

    /**
     * Sorts the list in place, newest end date first. It then clears the active flag on every
     * reservation except the selected one, compared by identity, and leaves the selected
     * reservation's flag as it was. Finally it re-sets the same list so observers refresh. A null
     * list is left alone.
     */
    public final void sortDropReservations() {
        List<DropReservation> dropReservations = this.dropReservationsLiveData.getValue();
        if (dropReservations != null) {
            Collections.sort(dropReservations, this.dropReservationComparator);
            Iterator iterator = dropReservations.iterator();

            while (iterator.hasNext()) {
                DropReservation reservation = (DropReservation) iterator.next();
                if (reservation != this.selectedDropReservationLiveData.getValue()) {
                    reservation.active = false;
                }
            }

            this.dropReservationsLiveData.setValue(dropReservations);
        }

    }

    public final DropReservation getSelectedDropReservation() {
        return this.selectedDropReservationLiveData.getValue();
    }

    public final void setSelectedDropReservation(DropReservation r) {
        this.selectedDropReservationLiveData.setValue(r);
    }

    /**
     * Persists the flag so the constructor restores it next time.
     */
    public final void setElectric(boolean electric) {
        this.electric = electric;
        this.storage.put("is_electric", electric);
    }

    public final boolean isSharePaymentAllowed() {
        return this.sharePaymentAllowed;
    }

    public final boolean isTheftRecoveryStarted() {
        return this.status == CarStatus.THEFT_RECOVERY_STARTED;
    }

    /**
     * Memory-only; records are not saved to storage.
     */
    public final void setRecords(List<UserLicense> records) {
        this.recordsLiveData.setValue(records);
    }

    public final List<UserLicense> getRecords() {
        return this.recordsLiveData.getValue();
    }
}
