/*
 * Shows how many recorded damages the vehicle has on each of six sides and lets the user open one
 * side's list. It also guides the user through confirming or editing the damage report before
 * continuing. On a fresh start, initialize fetches the damages per side from RemoteApi, publishes
 * them to the SessionManager live data, and then fills in the counts and the payment text. On a
 * restore, it reuses the map SessionManager already holds and does not show the no-damage dialog
 * again. Dialog answers come back through the TwoChoiceMessageDialog.Listener callbacks and are
 * told apart by request codes 1001 and 1002.
 */
package com.obvetix.readyto.ui.fragments.share.rental.damage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Damage;
import com.obvetix.readyto.models.Damage.DamageSide;
import com.obvetix.readyto.models.payment.CostValue;
import com.obvetix.readyto.models.payment.CreditCardInfo;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.Callback2;
import unnamed.DamageBaseFragment;
import unnamed.LanguageUtils;
import unnamed.PaymentClient;
import unnamed.RemoteApi;
import unnamed.SessionManager;

public class DamageOverviewFragment extends DamageBaseFragment implements TwoChoiceMessageDialog.Listener {

    public static final String TAG = DamageOverviewFragment.class.getSimpleName();

    /**
     * One count label per DamageSide, all written by updateDamageCounts.
     */
    @BindView(R.id.damageCountFront)
    protected CustomTextView damageCountFront;
    @BindView(R.id.damageCountRear)
    protected CustomTextView damageCountRear;
    @BindView(R.id.damageCountDriverSide)
    protected CustomTextView damageCountDriverSide;
    @BindView(R.id.damageCountPassengerSide)
    protected CustomTextView damageCountPassengerSide;
    @BindView(R.id.damageCountRoof)
    protected CustomTextView damageCountRoof;
    @BindView(R.id.damageCountInside)
    protected CustomTextView damageCountInside;
    /**
     * Continue button; its label depends on whether the listener reports a rental ID.
     */
    @BindView(R.id.buttonContinue)
    protected CustomButton button;
    @BindView(R.id.paymentDetails)
    protected TextView paymentDetailsTV;

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_damage_overview;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        // A null rental ID selects the "new" label. Any non-null ID, even an empty one, selects
        // the "edit" label.
        if (listener != null) {
            if (listener.getRentalId() == null) {
                button.setText(getString(R.string.damage_overview_button_new));
            } else {
                button.setText(getString(R.string.damage_overview_button_edit));
            }
        }

        // After a restore, the map held by SessionManager is reused without a network call, and
        // fromRestore=true keeps the no-damage dialog from appearing again.
        if (savedInstanceState != null) {
            updateDamageCounts(SessionManager.getInstance(context).getDamagesByType());
            if (listener != null) {
                updatePaymentDetails(listener.getRentalId(), true);
            }
        } else {
            // The progress indicator is hidden in both the success and the failure callback.
            setProgressVisible(true);
            RemoteApi.fetchDamagesByType(getContext(),
                    SessionManager.getInstance(context).getCustomerReference(),
                    requestId, new Callback2<HashMap<DamageSide, List<Damage>>>() {

                        @Override
                        public void onSuccess(HashMap<DamageSide, List<Damage>> damagesMap) {
                            setProgressVisible(false);
                            // Writing to the live data notifies its observers, including
                            // DamageParticularFragment and the observer registered at the end of
                            // initialize.
                            SessionManager.getInstance(context).damagesByTypeLiveData.setValue(damagesMap);
                            updateDamageCounts(damagesMap);
                            // The rental ID goes in as damageStatus. A null or empty ID leads to a
                            // cost lookup, and fromRestore=false makes the no-damage dialog
                            // appear.
                            updatePaymentDetails(listener.getRentalId(), false);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            setProgressVisible(false);
                            MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
                        }
                    });
        }

        // This observer is tied to the fragment's lifecycle, so each later change to the map
        // updates the counts. The raw Map cast adapts the live data's value type to
        // updateDamageCounts.
        SessionManager.getInstance(context).damagesByTypeLiveData.observe(this, updatedMap -> updateDamageCounts((Map) updatedMap));

    }

    /**
     * damageStatus receives the rental ID. When it is null or empty, a cost is requested for the
     * listener's damage description. A free result hides the payment text; otherwise the text
     * names the brand and number of the user's first stored credit card. A non-empty value hides
     * the text without any request. Unless restoring, the no-damage dialog is shown right away,
     * without waiting for the cost request to finish.
     */
    private void updatePaymentDetails(String damageStatus, boolean fromRestore) {
        if (TextUtils.isEmpty(damageStatus)) {
            PaymentClient.fetchCostValue(getContext(), listener.getDamageDescription(), requestId, new Callback2<CostValue>() {
                @Override
                public void onSuccess(CostValue result) {
                    boolean noDamage = Utils.isFreeCost(result);
                    if (noDamage) {
                        paymentDetailsTV.setVisibility(View.GONE);
                    } else {
                        // Takes the first card in the user's list. The text resource receives the
                        // brand name and the card number as its two format arguments.
                        final CreditCardInfo creditCardInfo = SessionManager.getInstance(paymentDetailsTV.getContext()).getUserInfo().creditCardInfos.get(0);
                        String cardBrand = Utils.getCardBrandName(getContext(), creditCardInfo);
                        paymentDetailsTV.setText(LanguageUtils.formatResource(paymentDetailsTV.getContext(), R.string.damage_overview_text_4,
                                new Object[]{cardBrand, creditCardInfo.cardNumber}));
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // the error is shown to the user
                    MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
                }
            });
        } else {
            paymentDetailsTV.setVisibility(View.GONE);
        }

        if (!fromRestore) {
            showNoDamageDialog(TextUtils.isEmpty(damageStatus));
        }
    }

    /**
     * isFree selects the second title and message variants. Request code 1001 routes the positive
     * answer to onPositiveButtonClicked, which continues the booking.
     */
    private void showNoDamageDialog(boolean isFree) {
        TwoChoiceMessageDialog.newHorizontalInstance(
                        R.drawable.ic_dialog_no_damage,
                        isFree ? R.string.damage_overview_dialog_title_2 : R.string.damage_overview_dialog_title,
                        getString(isFree ? R.string.damage_overview_dialog_message_2 : R.string.damage_overview_dialog_message),
                        R.string.damage_overview_text,
                        R.string.damage_overview_text_2,
                        1001)
                .show(getChildFragmentManager(), "dialog_damage");
    }

    /**
     * Each label shows the size of the list stored under its side, so a side with three damages
     * shows "3". A null map leaves the labels unchanged. The map is expected to hold a list for
     * all six sides.
     */
    public final void updateDamageCounts(Map<DamageSide, List<Damage>> damages) {
        if (damages != null) {
            damageCountFront.setText(String.valueOf(damages.get(DamageSide.FRONT).size()));
            damageCountRear.setText(String.valueOf(damages.get(DamageSide.REAR).size()));
            damageCountDriverSide.setText(String.valueOf(damages.get(DamageSide.LEFT_SIDE).size()));
            damageCountPassengerSide.setText(String.valueOf(damages.get(DamageSide.RIGHT_SIDE).size()));
            damageCountRoof.setText(String.valueOf(damages.get(DamageSide.ROOF).size()));
            damageCountInside.setText(String.valueOf(damages.get(DamageSide.INTERIOR).size()));
        }
    }

    /**
     * Falls back to the base title when the fragment has no context, because getString needs an
     * attached context.
     */
    @Override
    public final String getDefaultTitle() {
        if (getContext() != null) {
            return getString(R.string.damage_overview_text_3);
        }
        return super.getDefaultTitle();
    }

    /**
     * Shared handler for all six side cards; the card's ID picks the DamageSide passed to the list
     * screen. The driver-side card maps to LEFT_SIDE and the passenger-side card to RIGHT_SIDE.
     */
    @OnClick({R.id.frontSideCard, R.id.rearSideCard, R.id.driverSideCard, R.id.passengerSideCard, R.id.roofCard, R.id.insideCard})
    protected void onDamageFrontClick(View view) {
        DamageSide damageSide = null;

        switch (view.getId()) {
            case R.id.frontSideCard:
                damageSide = DamageSide.FRONT;
                break;
            case R.id.rearSideCard:
                damageSide = DamageSide.REAR;
                break;
            case R.id.driverSideCard:
                damageSide = DamageSide.LEFT_SIDE;
                break;
            case R.id.passengerSideCard:
                damageSide = DamageSide.RIGHT_SIDE;
                break;
            case R.id.roofCard:
                damageSide = DamageSide.ROOF;
                break;
            case R.id.insideCard:
                damageSide = DamageSide.INTERIOR;
                break;
            default:
                break;
        }

        showFragment(DamageParticularFragment.newInstance(damageSide), DamageParticularFragment.TAG, true);
    }

    /**
     * Reached from the button and from a positive answer to dialog 1001. Without a rental ID, the
     * listener cancels the damage flow. With one, the user must first confirm in the dialog with
     * request code 1002.
     */
    @OnClick(R.id.buttonContinue)
    protected void continueWithBooking() {
        if (listener != null) {
            if (listener.getRentalId() == null) {
                listener.onCancelDamage();
            } else {
                TwoChoiceMessageDialog.newHorizontalInstance(
                                R.drawable.ic_dialog_info,
                                R.string.damage_overview_dialog_title_3,
                                getString(R.string.damage_overview_dialog_message_3),
                                R.string.damage_overview_text, R.string.damage_overview_text_2,
                                1002)
                        .show(getChildFragmentManager(), "dialog_confirmation");
            }
        }
    }

    @Override
    public final void onPositiveButtonClicked(int requestCode) {
        if (requestCode == 1001) {
            continueWithBooking();
            AnalyticsTracker.logScreen(getContext(), "share.user.nodamage.confirmed");
        }
    }

    @Override
    public final void onNegativeButtonClicked(int requestCode) {
        if (requestCode == 1002 && listener != null) {
            listener.onFinishDamage();
        }
    }
}
