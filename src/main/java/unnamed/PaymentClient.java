/*
 * Static entry points for payment and account-holder requests. Each method wraps the Context in a
 * WeakReference, gets the PaymentService with the config from ApiConfigHolder and issues one
 * request; fetchCostValueAfterSync chains two. An anonymous Callback2 maps the service DTOs onto
 * app models and then calls the caller's callback. Every failure goes through the same ladder:
 * offline wins; then a certificate mismatch either logs a logged-in user out or yields a
 * ResourceException; anything else is forwarded unchanged.
 */
package unnamed;

import android.content.Context;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.payment.CostValue;
import com.obvetix.readyto.models.payment.CreditCardInfo;
import com.obvetix.readyto.models.payment.FinishedRental;
import com.obvetix.readyto.models.payment.OwnerInfo;
import com.obvetix.readyto.models.payment.OwnerInfoBankAccountDetails;
import com.obvetix.readyto.models.payment.RentalPayment;
import com.obvetix.readyto.models.payment.UserInfo;
import com.obvetix.readyto.models.payment.Verification;
import com.obvetix.readyto.models.payment.VerificationAccountHolder;
import com.obvetix.readyto.models.payment.VerificationBankAccount;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class PaymentClient {

    /**
     * Loads the user's payment state and saved cards and converts the service's UserInfo2 into a
     * UserInfo. On success the caller always receives a non-null object, which is empty when the
     * service returned null.
     */
    public static void fetchUserInfo(Context context, String api, final Callback2<UserInfo> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // getConfig is consulted on every call but builds its config only once, so the service
        // always gets the same ApiConfig instance.
        PaymentService.getInstance(context, ApiConfigHolder.getConfig(context)).getUserInfo(context, api, new Callback2<UserInfo2>() {
            @Override
            public void onSuccess(UserInfo2 result) {
                // With a null result none of the fields below are set, so the caller sees the
                // defaults of a fresh UserInfo.
                UserInfo mappedResult = new UserInfo();
                if (result != null) {
                    mappedResult.paymentEnabled = result.paymentEnabled;
                    mappedResult.paymentRequired = result.paymentRequired;
                    mappedResult.inPaymentGroup = result.inPaymentGroup;
                    // A fresh list is assigned even when the service sent no cards, so a non-null
                    // result always yields a non-null, possibly empty, card list.
                    ArrayList<CreditCardInfo> creditCardInfos = new ArrayList<>();
                    if (result.creditCards != null) {
                        for (CreditCardDTO from : result.creditCards) {
                            CreditCardInfo item = new CreditCardInfo();
                            // A null card entry still adds a blank CreditCardInfo, keeping the
                            // output list the same length and order as the input.
                            if (from != null) {
                                item.cardId = from.id;
                                item.cardHolderName = from.cardHolderName;
                                item.cardNumber = from.cardNumber;
                                item.expiryMonth = from.expiryMonth;
                                item.expiryYear = from.expiryYear;
                                item.cvc = from.cvc;
                                // Types other than VISA and MC, and a missing type, map to UNKNOWN
                                // because the switch has no other cases.
                                CreditCardInfo.CardType type = CreditCardInfo.CardType.UNKNOWN;
                                if (from.cardType != null) {
                                    switch (from.cardType) {
                                        case VISA:
                                            type = CreditCardInfo.CardType.VISA;
                                            break;
                                        case MC:
                                            type = CreditCardInfo.CardType.MC;
                                            break;
                                    }
                                }
                                item.cardType = type;
                            }
                            creditCardInfos.add(item);
                        }
                    }
                    mappedResult.creditCardInfos = creditCardInfos;
                }
                callback.onSuccess(mappedResult);
            }

            @Override
            public void onFailure(Throwable error) {
                // Failure ladder, in order. If the Context is alive and the device is offline, the
                // caller gets a plain Throwable carrying the localized no-connection text,
                // whatever the original error was. So an offline SSLPeerUnverifiedException is
                // reported as no connection, and only an online certificate mismatch reaches the
                // login check.
                if (contextRef.get() != null && !Utils.isOnline(contextRef.get())) {
                    callback.onFailure(new Throwable(contextRef.get().getString(R.string.no_internet_connection)));
                } else if (contextRef.get() != null && error instanceof SSLPeerUnverifiedException) {
                    // The logged-in flag is read with false as default, so a missing preference
                    // counts as logged out.
                    boolean isLoggedIn = UserPreferences.getInstance(contextRef.get()).getBoolean("user_preferences.logged_in", false);
                    if (isLoggedIn) {
                        // Logout replaces the error report: on this path this code calls neither
                        // onSuccess nor onFailure on the caller's callback.
                        Utils.logoutWithRedirect(contextRef.get(), true);
                    } else {
                        // For a logged-out user the mismatch becomes a ResourceException built
                        // from the not-available and try-again-later strings.
                        callback.onFailure(new ResourceException(contextRef.get().getString(R.string.web_page_not_available), contextRef.get().getString(R.string.try_again_later)));
                    }
                } else {
                    // Example: online, Context alive, and a SocketTimeoutException arrives;
                    // neither condition above holds, so that exception reaches the caller
                    // untouched.
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Requests the payment methods for an order and hands the PaymentMethodList to the caller
     * unchanged, null included.
     */
    public static void fetchVerificationResult(Context context, String api, String orderId, final Callback2<PaymentMethodList> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        PaymentService.getInstance(context, ApiConfigHolder.getConfig(context)).getPaymentMethods(context, api, orderId, new Callback2<PaymentMethodList>() {
            @Override
            public void onSuccess(PaymentMethodList result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable error) {
                // Same ladder as fetchUserInfo. The offline check uses the Context only while it
                // is alive, so after collection the raw error is forwarded.
                if (contextRef.get() != null && !Utils.isOnline(contextRef.get())) {
                    callback.onFailure(new Throwable(contextRef.get().getString(R.string.no_internet_connection)));
                } else if (contextRef.get() != null && error instanceof SSLPeerUnverifiedException) {
                    boolean isLoggedIn = UserPreferences.getInstance(contextRef.get()).getBoolean("user_preferences.logged_in", false);
                    if (isLoggedIn) {
                        Utils.logoutWithRedirect(contextRef.get(), true);
                    } else {
                        callback.onFailure(new ResourceException(contextRef.get().getString(R.string.web_page_not_available), contextRef.get().getString(R.string.try_again_later)));
                    }
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Sends a PaymentMethodRequest for an order and forwards the PaymentMethodResponse as
     * received. No mapping is applied on either path apart from the failure ladder.
     */
    public static void submitPaymentWithSource(Context context, String api,
                                               PaymentMethodRequest paymentRequest, String orderId,
                                               final Callback2<PaymentMethodResponse> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // The request object and orderId are not checked or copied here before being handed to
        // addPaymentMethod.
        PaymentService.getInstance(context, ApiConfigHolder.getConfig(context)).addPaymentMethod(context, api, paymentRequest, orderId,
                new Callback2<PaymentMethodResponse>() {
                    @Override
                    public void onSuccess(PaymentMethodResponse result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Offline takes priority over a certificate mismatch here too, so a
                        // certificate failure while offline never triggers logout.
                        if (contextRef.get() != null && !Utils.isOnline(contextRef.get())) {
                            callback.onFailure(new Throwable(contextRef.get().getString(R.string.no_internet_connection)));
                        } else if (contextRef.get() != null && error instanceof SSLPeerUnverifiedException) {
                            boolean isLoggedIn = UserPreferences.getInstance(contextRef.get()).getBoolean("user_preferences.logged_in", false);
                            if (isLoggedIn) {
                                Utils.logoutWithRedirect(contextRef.get(), true);
                            } else {
                                callback.onFailure(new ResourceException(contextRef.get().getString(R.string.web_page_not_available), contextRef.get().getString(R.string.try_again_later)));
                            }
                        } else {
                            callback.onFailure(error);
                        }
                    }
                });
    }

    /**
     * Twin of submitPaymentWithSource that sends a PaymentDetailsRequest through
     * submitPaymentDetails instead; the response type and callback behaviour are the same.
     */
    public static void submitPaymentWithCard(Context context, String api, PaymentDetailsRequest request, String orderId,
                                             final Callback2<PaymentMethodResponse> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        PaymentService.getInstance(context, ApiConfigHolder.getConfig(context)).submitPaymentDetails(context, api, request, orderId,
                new Callback2<PaymentMethodResponse>() {
                    @Override
                    public void onSuccess(PaymentMethodResponse result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // A connection failure while the Context is alive always becomes the
                        // no-connection message, discarding the original error.
                        if (contextRef.get() != null && !Utils.isOnline(contextRef.get())) {
                            callback.onFailure(new Throwable(contextRef.get().getString(R.string.no_internet_connection)));
                        } else if (contextRef.get() != null && error instanceof SSLPeerUnverifiedException) {
                            boolean isLoggedIn = UserPreferences.getInstance(contextRef.get()).getBoolean("user_preferences.logged_in", false);
                            if (isLoggedIn) {
                                Utils.logoutWithRedirect(contextRef.get(), true);
                            } else {
                                callback.onFailure(new ResourceException(contextRef.get().getString(R.string.web_page_not_available), contextRef.get().getString(R.string.try_again_later)));
                            }
                        } else {
                            callback.onFailure(error);
                        }
                    }
                });
    }

    /**
     * Asks for an order's price rate and converts the CostValueResponse with
     * PaymentMapper2.toCostValue before reporting it.
     */
    public static void fetchCostValue(Context context, String api, String orderId, final Callback2<CostValue> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        PaymentService.getInstance(context, ApiConfigHolder.getConfig(context)).getOrderPriceRate(context, api, orderId, new Callback2<CostValueResponse>() {
            @Override
            public void onSuccess(CostValueResponse result) {
                CostValue costValue = PaymentMapper2.toCostValue(result);
                callback.onSuccess(costValue);
            }

            @Override
            public void onFailure(Throwable error) {
                // If the certificate check fails for a logged-in user, logout happens and this
                // callback ends without reporting back.
                if (contextRef.get() != null && !Utils.isOnline(contextRef.get())) {
                    callback.onFailure(new Throwable(contextRef.get().getString(R.string.no_internet_connection)));
                } else if (contextRef.get() != null && error instanceof SSLPeerUnverifiedException) {
                    boolean isLoggedIn = UserPreferences.getInstance(contextRef.get()).getBoolean("user_preferences.logged_in", false);
                    if (isLoggedIn) {
                        Utils.logoutWithRedirect(contextRef.get(), true);
                    } else {
                        callback.onFailure(new ResourceException(contextRef.get().getString(R.string.web_page_not_available), contextRef.get().getString(R.string.try_again_later)));
                    }
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Two-step lookup. It first resolves a postal address for licenseOrUuid through RemoteApi,
     * then requests the vehicle's price rate using that address's street, and reports the
     * converted CostValue. Errors from either step go through the same ladder, so the caller
     * cannot tell which request failed.
     */
    public static void fetchCostValueAfterSync(Context context, final String api, final String licenseOrUuid, final Callback2<CostValue> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // The first request goes through RemoteApi rather than PaymentService.
        RemoteApi.fetchPostalAddress(context, api, licenseOrUuid, new Callback2<PostalAddress>() {
            @Override
            public void onSuccess(final PostalAddress result) {
                // If the Context was collected between the two requests, no price request is sent
                // and the caller's callback is never called.
                if (contextRef.get() != null) {
                    // getConfig ignores its Context once a config exists. Of the fetched address
                    // only street is sent, together with api and licenseOrUuid.
                    PaymentService.getInstance(contextRef.get(), ApiConfigHolder.getConfig(context)).getPriceRateForVehicle(contextRef.get(), api, result.street, licenseOrUuid,
                            new Callback2<CostValueResponse>() {
                                @Override
                                public void onSuccess(CostValueResponse result) {
                                    // This result shadows the outer PostalAddress; from here on,
                                    // result is the price response.
                                    CostValue costValue = PaymentMapper2.toCostValue(result);
                                    callback.onSuccess(costValue);
                                }

                                @Override
                                public void onFailure(Throwable error) {
                                    // Failure of the price request, handled exactly like a failure
                                    // of the address lookup below.
                                    if (contextRef.get() != null && !Utils.isOnline(contextRef.get())) {
                                        callback.onFailure(new Throwable(contextRef.get().getString(R.string.no_internet_connection)));
                                    } else if (contextRef.get() != null && error instanceof SSLPeerUnverifiedException) {
                                        boolean isLoggedIn = UserPreferences.getInstance(contextRef.get()).getBoolean("user_preferences.logged_in", false);
                                        if (isLoggedIn) {
                                            Utils.logoutWithRedirect(contextRef.get(), true);
                                        } else {
                                            callback.onFailure(new ResourceException(contextRef.get().getString(R.string.web_page_not_available), contextRef.get().getString(R.string.try_again_later)));
                                        }
                                    } else {
                                        callback.onFailure(error);
                                    }
                                }
                            });
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Failure of the address lookup; in this case the price request is never
                // attempted.
                if (contextRef.get() != null && !Utils.isOnline(contextRef.get())) {
                    callback.onFailure(new Throwable(contextRef.get().getString(R.string.no_internet_connection)));
                } else if (contextRef.get() != null && error instanceof SSLPeerUnverifiedException) {
                    boolean isLoggedIn = UserPreferences.getInstance(contextRef.get()).getBoolean("user_preferences.logged_in", false);
                    if (isLoggedIn) {
                        Utils.logoutWithRedirect(contextRef.get(), true);
                    } else {
                        callback.onFailure(new ResourceException(contextRef.get().getString(R.string.web_page_not_available), contextRef.get().getString(R.string.try_again_later)));
                    }
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Loads the account holder profile and converts OwnerDTO into OwnerInfo. The status enum, the
     * bank account entries and the verification checks are each copied only when the DTO carries
     * them.
     */
    public static void fetchOwnerInfo(Context context, String api, final Callback2<OwnerInfo> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        PaymentService.getInstance(context, ApiConfigHolder.getConfig(context)).getOwnerInfo(context, api, new Callback2<OwnerDTO>() {
            @Override
            public void onSuccess(OwnerDTO result) {
                // The OwnerInfo is created before any null check, so success is reported even for
                // an empty response.
                OwnerInfo mappedResult = new OwnerInfo();
                if (result != null) {
                    // Status keeps OwnerInfo's default when the DTO has none; only a present but
                    // unmatched status becomes UNKNOWN.
                    if (result.accountHolderStatus != null) {
                        // Statuses outside ACTIVE, AWAITING, INACTIVE, CLOSED and SUSPENDED fall
                        // through the switch and stay UNKNOWN.
                        OwnerInfo.AccountStatus accountStatus = OwnerInfo.AccountStatus.UNKNOWN;
                        if (result.accountHolderStatus != null) {
                            switch (result.accountHolderStatus) {
                                case ACTIVE:
                                    accountStatus = OwnerInfo.AccountStatus.ACTIVE;
                                    break;
                                case AWAITING:
                                    accountStatus = OwnerInfo.AccountStatus.AWAITING;
                                    break;
                                case INACTIVE:
                                    accountStatus = OwnerInfo.AccountStatus.INACTIVE;
                                    break;
                                case CLOSED:
                                    accountStatus = OwnerInfo.AccountStatus.CLOSED;
                                    break;
                                case SUSPENDED:
                                    accountStatus = OwnerInfo.AccountStatus.SUSPENDED;
                                    break;
                            }
                        }
                        mappedResult.status = accountStatus;
                    }
                    // Each DTO entry, null or not, adds one OwnerInfoBankAccountDetails. A null
                    // entry adds a blank one, so positions match the DTO list.
                    if (result.bankAccountDetails != null) {
                        for (AccountHolderDetails from : result.bankAccountDetails) {
                            // Entries are appended to the list OwnerInfo already holds; no list is
                            // created here, so bankAccounts must be initialised by OwnerInfo
                            // itself.
                            List<OwnerInfoBankAccountDetails> accountDetails = mappedResult.bankAccounts;
                            OwnerInfoBankAccountDetails item = new OwnerInfoBankAccountDetails();
                            if (from != null) {
                                // accountHolderType takes the value returned by the gender's
                                // getValue(), not the enum itself.
                                if (from.gender != null) {
                                    item.accountHolderType = from.gender.getValue();
                                }
                                // Each source field is copied only when non-null, so a missing
                                // value keeps the model default instead of being overwritten with
                                // null.
                                if (from.iban != null) {
                                    // The IBAN fills both iban and accountNumber, so either field
                                    // reads the same value.
                                    item.iban = from.iban;
                                    item.accountNumber = from.iban;
                                }
                                // Address fields are copied as a group, only when the nested
                                // address object exists.
                                if (from.ownerAddress != null) {
                                    item.city = from.ownerAddress.city;
                                    item.country = from.ownerAddress.country;
                                    item.houseNumber = from.ownerAddress.houseNumber;
                                    item.postalCode = from.ownerAddress.postalCode;
                                    item.street = from.ownerAddress.street;
                                }
                                // These four pairings (ownerDateOfBirth to bankName, ownerEmail to
                                // bankCode, ownerName to swiftCode, ownerNationality to
                                // branchName) are reversed exactly in saveBankAccount. Changing
                                // one side without the other would make a fetched account save
                                // back different values.
                                if (from.ownerDateOfBirth != null) {
                                    item.bankName = from.ownerDateOfBirth;
                                }
                                if (from.ownerEmail != null) {
                                    item.bankCode = from.ownerEmail;
                                }
                                if (from.ownerName != null) {
                                    item.swiftCode = from.ownerName;
                                }
                                if (from.ownerNationality != null) {
                                    item.branchName = from.ownerNationality;
                                }
                            }
                            accountDetails.add(item);
                        }
                    }
                    // Verification checks are copied list by list. Account-holder checks go into
                    // one list of VerificationTask, and each bank account gets its own
                    // VerificationBankAccount with its own tasks. Status and kind are converted by
                    // PaymentMapper2.toDataStatus and toVerificationKind.
                    if (result.verification != null) {
                        Verification verification = new Verification();
                        VerificationAccountHolder accountHolder = new VerificationAccountHolder();
                        List<VerificationTask> accountHolders = new ArrayList<>();
                        // When verification is present, accountHolder, its checks and bankAccounts
                        // must all be non-null, since they are iterated directly.
                        for (ChecksDTO accountHolderCheck : result.verification.accountHolder.checks) {
                            VerificationTask task = new VerificationTask();
                            task.dataStatus = PaymentMapper2.toDataStatus(accountHolderCheck.status);
                            task.verificationType = PaymentMapper2.toVerificationKind(accountHolderCheck.type);
                            accountHolders.add(task);
                        }
                        accountHolder.accountHolders = accountHolders;
                        List<VerificationBankAccount> bankAccounts = new ArrayList<>();
                        // One VerificationBankAccount is produced per bank-account entry, in the
                        // same order.
                        for (VerificationBankAccountResponse bankAccountResponse : result.verification.bankAccounts) {
                            VerificationBankAccount bankAccount = new VerificationBankAccount();
                            List<VerificationTask> bankAccountChecks = new ArrayList<>();
                            for (ChecksDTO bankAccountCheck : bankAccountResponse.checks) {
                                VerificationTask task = new VerificationTask();
                                task.dataStatus = PaymentMapper2.toDataStatus(bankAccountCheck.status);
                                task.verificationType = PaymentMapper2.toVerificationKind(bankAccountCheck.type);
                                bankAccountChecks.add(task);
                            }
                            bankAccount.accounts = bankAccountChecks;
                            bankAccounts.add(bankAccount);
                        }
                        verification.accountHolder = accountHolder;
                        verification.bankAccounts = bankAccounts;
                        // Verification is attached only when the DTO carries one; otherwise
                        // OwnerInfo's default remains.
                        mappedResult.verification = verification;
                    }
                }
                // As with fetchUserInfo, a null DTO still reports success with an empty OwnerInfo.
                callback.onSuccess(mappedResult);
            }

            @Override
            public void onFailure(Throwable error) {
                // Failures use the shared ladder; a cleared Context forwards the service's own
                // Throwable.
                if (contextRef.get() != null && !Utils.isOnline(contextRef.get())) {
                    callback.onFailure(new Throwable(contextRef.get().getString(R.string.no_internet_connection)));
                } else if (contextRef.get() != null && error instanceof SSLPeerUnverifiedException) {
                    boolean isLoggedIn = UserPreferences.getInstance(contextRef.get()).getBoolean("user_preferences.logged_in", false);
                    if (isLoggedIn) {
                        Utils.logoutWithRedirect(contextRef.get(), true);
                    } else {
                        callback.onFailure(new ResourceException(contextRef.get().getString(R.string.web_page_not_available), contextRef.get().getString(R.string.try_again_later)));
                    }
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Fetches one rental for an order and converts it into a FinishedRental. It copies three
     * numeric fields as longs and attaches a CostValue whose status comes from the rental's
     * payment status.
     */
    public static void fetchFinishedRental(Context context, String api, String orderId, final Callback2<FinishedRental> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        PaymentService.getInstance(context, ApiConfigHolder.getConfig(context)).getRental(context, api, orderId, new Callback2<Rental>() {
            @Override
            public void onSuccess(Rental result) {
                // A null rental still reports success, with a fresh FinishedRental whose cost is
                // not set.
                FinishedRental mappedResult = new FinishedRental();
                if (result != null) {
                    // Each numeric field is converted with longValue only when present, and a
                    // missing one keeps the model default. If the field is a floating type, the
                    // value is truncated, so 12.9 becomes 12.
                    if (result.duration != null) {
                        mappedResult.startTime = result.duration.longValue();
                    }
                    if (result.fuelConsumption != null) {
                        mappedResult.endTime = result.fuelConsumption.longValue();
                    }
                    if (result.mileage != null) {
                        mappedResult.distance = result.mileage.longValue();
                    }
                    // Cost comes from the rental's totalPrice through the same mapper that
                    // fetchCostValue uses.
                    CostValue costValue = PaymentMapper2.toCostValue(result.totalPrice);
                    // Payment statuses other than the five listed, and a missing one, leave the
                    // cost status UNKNOWN.
                    CostValue.CostStatus costStatus = CostValue.CostStatus.UNKNOWN;
                    if (result.paymentStatus != null) {
                        switch (result.paymentStatus) {
                            case RESERVED:
                                costStatus = CostValue.CostStatus.RESERVED;
                                break;
                            case CHARGED:
                                costStatus = CostValue.CostStatus.CHARGED;
                                break;
                            case REJECTED:
                                costStatus = CostValue.CostStatus.REJECTED;
                                break;
                            case FREE:
                                costStatus = CostValue.CostStatus.FREE;
                                break;
                            case NONE:
                                costStatus = CostValue.CostStatus.NONE;
                                break;
                        }
                    }
                    // The status is written onto the object that toCostValue returned, replacing
                    // whatever status it carried.
                    costValue.status = costStatus;
                    mappedResult.cost = costValue;
                }
                callback.onSuccess(mappedResult);
            }

            @Override
            public void onFailure(Throwable error) {
                if (contextRef.get() != null && !Utils.isOnline(contextRef.get())) {
                    callback.onFailure(new Throwable(contextRef.get().getString(R.string.no_internet_connection)));
                } else if (contextRef.get() != null && error instanceof SSLPeerUnverifiedException) {
                    boolean isLoggedIn = UserPreferences.getInstance(contextRef.get()).getBoolean("user_preferences.logged_in", false);
                    if (isLoggedIn) {
                        Utils.logoutWithRedirect(contextRef.get(), true);
                    } else {
                        callback.onFailure(new ResourceException(contextRef.get().getString(R.string.web_page_not_available), contextRef.get().getString(R.string.try_again_later)));
                    }
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Adds the user to a payment group for an order through addUserToGroup and forwards the
     * Boolean result unmapped.
     */
    public static void confirmPayment(Context context, String api, String groupId, String orderId, final Callback2<Boolean> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // groupId and orderId are passed to addUserToGroup in that order.
        PaymentService.getInstance(context, ApiConfigHolder.getConfig(context)).addUserToGroup(context, api, groupId, orderId, new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The Boolean is forwarded as is, so a null from the service reaches the caller as
                // a successful null.
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable error) {
                // Login state is consulted only for certificate mismatches; other online errors
                // never read preferences.
                if (contextRef.get() != null && !Utils.isOnline(contextRef.get())) {
                    callback.onFailure(new Throwable(contextRef.get().getString(R.string.no_internet_connection)));
                } else if (contextRef.get() != null && error instanceof SSLPeerUnverifiedException) {
                    boolean isLoggedIn = UserPreferences.getInstance(contextRef.get()).getBoolean("user_preferences.logged_in", false);
                    if (isLoggedIn) {
                        Utils.logoutWithRedirect(contextRef.get(), true);
                    } else {
                        callback.onFailure(new ResourceException(contextRef.get().getString(R.string.web_page_not_available), contextRef.get().getString(R.string.try_again_later)));
                    }
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Creates an account holder from an OwnerInfoBankAccountDetails by building an
     * AccountHolderDetails request. Unlike most methods it takes no api argument, and it sends
     * only the address, the IBAN and four owner fields.
     */
    public static void saveBankAccount(Context context, OwnerInfoBankAccountDetails accountDetails, String orderId, final Callback2<Boolean> callback) {
        // accountDetails is dereferenced immediately, so a null argument throws before any request
        // is made or callback is called.
        OwnerAddressDTO ownerAddressDTO = new OwnerAddressDTO();
        ownerAddressDTO.city = accountDetails.city;
        ownerAddressDTO.country = accountDetails.country;
        ownerAddressDTO.postalCode = accountDetails.postalCode;
        ownerAddressDTO.houseNumber = accountDetails.houseNumber;
        ownerAddressDTO.street = accountDetails.street;
        AccountHolderDetails accountHolderDetails = new AccountHolderDetails();
        accountHolderDetails.ownerAddress = ownerAddressDTO;
        accountHolderDetails.iban = accountDetails.iban;
        // Field pairing mirrors fetchOwnerInfo: bankCode goes back to ownerEmail, swiftCode to
        // ownerName, bankName to ownerDateOfBirth and branchName to ownerNationality.
        // accountHolderType and accountNumber are not sent.
        accountHolderDetails.ownerEmail = accountDetails.bankCode;
        accountHolderDetails.ownerName = accountDetails.swiftCode;
        accountHolderDetails.ownerDateOfBirth = accountDetails.bankName;
        accountHolderDetails.ownerNationality = accountDetails.branchName;
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // createAccountHolder receives the Context, the assembled details and orderId; no api
        // value is involved.
        PaymentService.getInstance(context, ApiConfigHolder.getConfig(context)).createAccountHolder(context, accountHolderDetails, orderId, new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable error) {
                // Failure handling matches the other methods; after a logout, the Boolean callback
                // never fires.
                if (contextRef.get() != null && !Utils.isOnline(contextRef.get())) {
                    callback.onFailure(new Throwable(contextRef.get().getString(R.string.no_internet_connection)));
                } else if (contextRef.get() != null && error instanceof SSLPeerUnverifiedException) {
                    boolean isLoggedIn = UserPreferences.getInstance(contextRef.get()).getBoolean("user_preferences.logged_in", false);
                    if (isLoggedIn) {
                        Utils.logoutWithRedirect(contextRef.get(), true);
                    } else {
                        callback.onFailure(new ResourceException(contextRef.get().getString(R.string.web_page_not_available), contextRef.get().getString(R.string.try_again_later)));
                    }
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Sends a minimal update of the account holder for the given order: only swiftCode, as
     * holderName, and iban, as accountNumber.
     */
    public static void updateBankAccountHolder(Context context, OwnerInfoBankAccountDetails accountDetails, String orderId, final Callback2<Boolean> callback) {
        AccountHolderRequest accountHolderRequest = new AccountHolderRequest();
        accountHolderRequest.holderName = accountDetails.swiftCode;
        accountHolderRequest.accountNumber = accountDetails.iban;
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // updateAccountHolder receives the request and orderId; the resulting Boolean is forwarded
        // unchanged.
        PaymentService.getInstance(context, ApiConfigHolder.getConfig(context)).updateAccountHolder(context, accountHolderRequest, orderId, new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable error) {
                // The no-connection branch replaces the error with a new Throwable whose message
                // is the localized text and which has no cause set.
                if (contextRef.get() != null && !Utils.isOnline(contextRef.get())) {
                    callback.onFailure(new Throwable(contextRef.get().getString(R.string.no_internet_connection)));
                } else if (contextRef.get() != null && error instanceof SSLPeerUnverifiedException) {
                    boolean isLoggedIn = UserPreferences.getInstance(contextRef.get()).getBoolean("user_preferences.logged_in", false);
                    if (isLoggedIn) {
                        Utils.logoutWithRedirect(contextRef.get(), true);
                    } else {
                        callback.onFailure(new ResourceException(contextRef.get().getString(R.string.web_page_not_available), contextRef.get().getString(R.string.try_again_later)));
                    }
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Creates a payment group named groupName under groupPaymentInfoId. A CostValueResponse serves
     * as the request's price-rate payload, holding the window from startTime to endTime.
     */
    public static void addVerificationAccount(Context context, String groupName, String startTime, String endTime, String groupPaymentInfoId, final Callback2<Boolean> callback) {
        GroupRequest request = new GroupRequest();
        request.groupName = groupName;
        // startTime and endTime are passed through as strings, with no parsing or validation here.
        CostValueResponse priceRateRequest = new CostValueResponse();
        priceRateRequest.from = startTime;
        priceRateRequest.to = endTime;
        request.priceRate = priceRateRequest;
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // Only a Boolean comes back, so the created group is not mapped or returned.
        PaymentService.getInstance(context, ApiConfigHolder.getConfig(context)).createGroup(context, request, groupPaymentInfoId, new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable error) {
                // ResourceException is used only for the logged-out certificate case; the other
                // branches report a plain Throwable or the original error.
                if (contextRef.get() != null && !Utils.isOnline(contextRef.get())) {
                    callback.onFailure(new Throwable(contextRef.get().getString(R.string.no_internet_connection)));
                } else if (contextRef.get() != null && error instanceof SSLPeerUnverifiedException) {
                    boolean isLoggedIn = UserPreferences.getInstance(contextRef.get()).getBoolean("user_preferences.logged_in", false);
                    if (isLoggedIn) {
                        Utils.logoutWithRedirect(contextRef.get(), true);
                    } else {
                        callback.onFailure(new ResourceException(contextRef.get().getString(R.string.web_page_not_available), contextRef.get().getString(R.string.try_again_later)));
                    }
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Lists the user's groups and converts each GroupDTO into a CostBreakdown with
     * PaymentMapper2.toVerification, keeping their order.
     */
    public static void fetchRentalHistory(Context context, String api, final Callback2<List<CostBreakdown>> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        PaymentService.getInstance(context, ApiConfigHolder.getConfig(context)).getGroups(context, api, new Callback2<List<GroupDTO>>() {
            @Override
            public void onSuccess(List<GroupDTO> result) {
                // A null list becomes an empty list; null elements are handed to the mapper as
                // they are.
                List<CostBreakdown> mappedResult = new ArrayList<>();
                if (result != null) {
                    for (GroupDTO from : result) {
                        mappedResult.add(PaymentMapper2.toVerification(from));
                    }
                }
                callback.onSuccess(mappedResult);
            }

            @Override
            public void onFailure(Throwable error) {
                // Failure handling as elsewhere; an empty history counts as a success, not a
                // failure.
                if (contextRef.get() != null && !Utils.isOnline(contextRef.get())) {
                    callback.onFailure(new Throwable(contextRef.get().getString(R.string.no_internet_connection)));
                } else if (contextRef.get() != null && error instanceof SSLPeerUnverifiedException) {
                    boolean isLoggedIn = UserPreferences.getInstance(contextRef.get()).getBoolean("user_preferences.logged_in", false);
                    if (isLoggedIn) {
                        Utils.logoutWithRedirect(contextRef.get(), true);
                    } else {
                        callback.onFailure(new ResourceException(contextRef.get().getString(R.string.web_page_not_available), contextRef.get().getString(R.string.try_again_later)));
                    }
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Updates an existing group's name and price-rate window, built the same way as in
     * addVerificationAccount. It then maps the returned GroupDTO into a CostBreakdown with
     * toVerification.
     */
    public static void fetchRentalPaymentWithAccount(Context context, String api, String groupName,
                                                     String startTime, String endTime, String groupId, final Callback2<CostBreakdown> callback) {
        GroupRequest groupRequest = new GroupRequest();
        groupRequest.groupName = groupName;
        CostValueResponse priceRateRequest = new CostValueResponse();
        priceRateRequest.from = startTime;
        priceRateRequest.to = endTime;
        groupRequest.priceRate = priceRateRequest;
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // Unlike addVerificationAccount, this call also passes api and identifies the group by
        // groupId.
        PaymentService.getInstance(context, ApiConfigHolder.getConfig(context)).updateGroupInfo(context, api, groupRequest, groupId,
                new Callback2<GroupDTO>() {
                    @Override
                    public void onSuccess(GroupDTO result) {
                        // A null GroupDTO is passed straight to toVerification.
                        CostBreakdown paymentResult = PaymentMapper2.toVerification(result);
                        callback.onSuccess(paymentResult);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // The offline check runs before the error type is inspected, so the
                        // original error is dropped whenever the device is offline.
                        if (contextRef.get() != null && !Utils.isOnline(contextRef.get())) {
                            callback.onFailure(new Throwable(contextRef.get().getString(R.string.no_internet_connection)));
                        } else if (contextRef.get() != null && error instanceof SSLPeerUnverifiedException) {
                            boolean isLoggedIn = UserPreferences.getInstance(contextRef.get()).getBoolean("user_preferences.logged_in", false);
                            if (isLoggedIn) {
                                Utils.logoutWithRedirect(contextRef.get(), true);
                            } else {
                                callback.onFailure(new ResourceException(contextRef.get().getString(R.string.web_page_not_available), contextRef.get().getString(R.string.try_again_later)));
                            }
                        } else {
                            callback.onFailure(error);
                        }
                    }
                });
    }

    /**
     * Asks the service to capture a rental payment for an order, passing requestAmount straight
     * through. The RentalPaymentStatusHolder is converted with toRentalPayment, the same
     * conversion PaymentClient$10 applies.
     */
    public static void requestRentalPayment(Context context, String api, boolean requestAmount, String orderId,
                                            final Callback2<RentalPayment> callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // The Boolean requestAmount is forwarded as received; its meaning is defined by
        // captureRentalPayment.
        PaymentService.getInstance(context, ApiConfigHolder.getConfig(context)).captureRentalPayment(context, api, requestAmount, orderId,
                new Callback2<RentalPaymentStatusHolder>() {
                    @Override
                    public void onSuccess(RentalPaymentStatusHolder result) {
                        RentalPayment mapToObject = PaymentMapper2.toRentalPayment(result);
                        callback.onSuccess(mapToObject);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Last copy of the shared ladder. A change to failure handling has to be
                        // repeated in every method of this class and in the separate callback
                        // classes.
                        if (contextRef.get() != null && !Utils.isOnline(contextRef.get())) {
                            callback.onFailure(new Throwable(contextRef.get().getString(R.string.no_internet_connection)));
                        } else if (contextRef.get() != null && error instanceof SSLPeerUnverifiedException) {
                            boolean isLoggedIn = UserPreferences.getInstance(contextRef.get()).getBoolean("user_preferences.logged_in", false);
                            if (isLoggedIn) {
                                Utils.logoutWithRedirect(contextRef.get(), true);
                            } else {
                                callback.onFailure(new ResourceException(contextRef.get().getString(R.string.web_page_not_available), contextRef.get().getString(R.string.try_again_later)));
                            }
                        } else {
                            callback.onFailure(error);
                        }
                    }
                });

    }
}
