/*
 * Shows an owner the summary of a finished rental and lets them either charge the renter or give
 * the trip as a gift. initialize takes the rental from the session cache or fetches it. loadRental
 * then maps the rental's cost status to costState and fetches owner info, and only after that
 * succeeds are the texts filled, the cost switch enabled and updateCostViews run. The switch moves
 * between RESERVED_COST and RESERVED_FREE, and the action button submits the matching payment
 * request. The server's payment status then maps back to a new costState, which redraws the views.
 */
package com.obvetix.readyto.ui.fragments.payment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.models.payment.CostValue;
import com.obvetix.readyto.models.payment.FinishedRental;
import com.obvetix.readyto.models.payment.OwnerInfo;
import com.obvetix.readyto.models.payment.RentalPayment;
import com.obvetix.readyto.ui.dialogs.MessageDialog;

import unnamed.AnalyticsTracker;
import unnamed.BaseFragment;
import unnamed.Callback2;
import unnamed.LanguageUtils;
import unnamed.PaymentClient;
import unnamed.SessionManager;

public class OwnerBookingFinishedFragment extends BaseFragment {

  public static final String TAG = OwnerBookingFinishedFragment.class.getSimpleName();

  @BindView(R.id.title) protected TextView titleTV;
  @BindView(R.id.trip_duration) protected TextView tripDurationTV;
  @BindView(R.id.trip_distance) protected TextView tripDistanceTV;
  @BindView(R.id.trip_tank_level) protected TextView tripTankLevelTV;
  @BindView(R.id.trip_price) protected TextView tripPriceTV;
  @BindView(R.id.trip_cost_details) protected TextView costDetailsTV;
  @BindView(R.id.switch_cost_container) protected View switchCostContainer;
  @BindView(R.id.trip_cost_details_title) protected TextView costSwitchTV;
  @BindView(R.id.trip_cost_details_switch) protected SwitchCompat costSwitch;
  @BindView(R.id.owner_action_button) protected Button ownerActionButton;
  @BindView(R.id.trip_price_label) protected TextView tripPriceLabelTV;

  /**
   * Taken from the session's live data; it supplies the renter's name and the uuid used in payment
   * requests.
   */
  private Order order;
  private FinishedRental rental;
  private OwnerInfo ownerInfo;

  /**
   * Starts as FAILED and is replaced by setCostState as soon as a rental loads.
   */
  private CostState costState = CostState.FAILED;

  public static Fragment newInstance() {
    OwnerBookingFinishedFragment fragment = new OwnerBookingFinishedFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public final int getLayoutRes() {
    return R.layout.fragment_owner_booking_finished;
  }

  @Override public final String getDefaultTitle() {
    return getString(R.string.action_finished_trip);
  }

  @Override public final void initialize(Context context, Bundle bundle) {

    // Without an activity nothing loads, and the screen keeps its layout texts apart from the
    // price label set at the end.
    if (getActivity() != null) {
      order = SessionManager.getInstance(context).orderLiveData.getValue();
      Context context1 = getActivity();
      Order order1 = order;

      super.setProgressVisible(true);
      // Stays disabled until owner info arrives, because the RESERVED_COST branch of
      // updateCostViews reads ownerInfo's bank accounts.
      costSwitch.setEnabled(false);
      // A rental cached in the session skips the network fetch.
      if (SessionManager.getInstance(context1).getFinishedRental() != null) {
        loadRental(SessionManager.getInstance(context1).getFinishedRental(), context1, order1);
      } else {
        // order1 must be non-null on this path, since its uuid keys the fetch.
        PaymentClient.fetchFinishedRental(context1, order1.uuid, requestId,
            new Callback2<FinishedRental>() {
              @Override public void onSuccess(FinishedRental rental) {
                loadRental(rental, context1, order1);
              }

              @Override public void onFailure(Throwable t) {

                setProgressVisible(false);
                if (isAdded()) {
                  MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
                }
                // On failure the action button and switch area are hidden, so no payment can be
                // started from this screen.
                ownerActionButton.setVisibility(View.GONE);
                switchCostContainer.setVisibility(View.GONE);
                if (getContext() != null) {

                  Context context = getContext();
                  FinishedRental rental = null;
                  CostValue cost = null;
                  String customerName = "";
                  if (!TextUtils.isEmpty(customerName)) {
                    titleTV.setText(String.format(
                        LanguageUtils.translateResource(context, R.string.title_finished_trip),
                        customerName));
                    costSwitchTV.setText(String.format(
                        LanguageUtils.translateResource(context, R.string.hint_owner_public_booking),
                        customerName));
                  }
                  if (rental != null) {
                    tripDurationTV.setText(
                        Utils.formatDurationMillis(context, rental.startTime * 1000L));
                    if (Customer.DistanceUnit.MILES.equals(
                        SessionManager.getInstance(getContext()).getCustomer().mileageUnit)) {
                      tripDistanceTV.setText(String.format("%s mi", rental.distance));
                    } else {
                      tripDistanceTV.setText(String.format("%s km", rental.distance));
                    }

                    tripTankLevelTV.setText(String.format("%s%%", rental.endTime));
                  }
                  if (cost != null) {
                    String costText = Utils.formatCost(cost);
                    tripPriceTV.setText(costText);
                    tripPriceTV.setTag(costText);
                  }
                }
              }
            });
      }
    }
    tripPriceLabelTV.setText(R.string.trip_cost_label);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Clears the cached rental, so a later instance of this screen calls fetchFinishedRental
    // instead of reusing it.
    SessionManager.getInstance(getActivity()).setFinishedRental(null);
  }

  /**
   * rental.cost must be non-null because setCostState reads its status. costState is set before
   * the owner-info request, so when updateCostViews runs in the success callback it already
   * reflects this rental.
   */
  private void loadRental(FinishedRental rental, final Context context, final Order order) {
    this.rental = rental;
    setCostState(this.rental.cost);

    PaymentClient.fetchOwnerInfo(context, requestId, new Callback2<OwnerInfo>() {
      @Override public void onSuccess(OwnerInfo ownerInfo) {
        setProgressVisible(false);
        // Stored before the switch is enabled, because the RESERVED_COST branch of
        // updateCostViews, which the switch can lead to, reads ownerInfo.
        OwnerBookingFinishedFragment.this.ownerInfo = ownerInfo;

        costSwitch.setEnabled(true);

        FinishedRental rental = OwnerBookingFinishedFragment.this.rental;
        CostValue cost = OwnerBookingFinishedFragment.this.rental.cost;
        String customerName = Utils.joinNames(order.userFirstName, order.userLastName);
        if (!TextUtils.isEmpty(customerName)) {
          titleTV.setText(String.format(
              LanguageUtils.translateResource(context, R.string.title_finished_trip), customerName));
          costSwitchTV.setText(String.format(
              LanguageUtils.translateResource(context, R.string.hint_owner_public_booking),
              customerName));
        }
        if (rental != null) {
          // The long literal makes the product a long; for example, 2,000,000 becomes
          // 2,000,000,000 without int overflow before it is formatted as a duration.
          tripDurationTV.setText(Utils.formatDurationMillis(context, rental.startTime * 1000L));
          // The customer's unit picks the suffix: a distance of 12.5 shows "12.5 mi" for MILES and
          // "12.5 km" otherwise.
          if (Customer.DistanceUnit.MILES.equals(
              SessionManager.getInstance(getContext()).getCustomer().mileageUnit)) {
            tripDistanceTV.setText(String.format("%s mi", rental.distance));
          } else {
            tripDistanceTV.setText(String.format("%s km", rental.distance));
          }

          tripTankLevelTV.setText(String.format("%s%%", rental.endTime));
        }
        if (cost != null) {
          String costText = Utils.formatCost(cost);
          tripPriceTV.setText(costText);
          // The tag keeps the formatted price, so updateCostViews can restore it after a gift
          // state has replaced the text with the gift label.
          tripPriceTV.setTag(costText);
        }
        // Runs last, after the tag is set, so the states that restore the price from the tag find
        // it.
        updateCostViews(context);
      }

      @Override public void onFailure(Throwable t) {

        setProgressVisible(false);
        if (isAdded()) {
          MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
        }
        // The controls are hidden here too, so a rental without owner info cannot be charged or
        // gifted from this screen.
        ownerActionButton.setVisibility(View.GONE);
        switchCostContainer.setVisibility(View.GONE);
        if (getContext() != null) {

          Context context = getContext();
          FinishedRental rental = OwnerBookingFinishedFragment.this.rental;
          CostValue cost = null;
          String customerName = "";
          if (!TextUtils.isEmpty(customerName)) {
            titleTV.setText(String.format(
                LanguageUtils.translateResource(context, R.string.title_finished_trip),
                customerName));
            costSwitchTV.setText(String.format(
                LanguageUtils.translateResource(context, R.string.hint_owner_public_booking),
                customerName));
          }
          if (rental != null) {
            tripDurationTV.setText(Utils.formatDurationMillis(context, rental.startTime * 1000L));
            if (Customer.DistanceUnit.MILES.equals(
                SessionManager.getInstance(getContext()).getCustomer().mileageUnit)) {
              tripDistanceTV.setText(String.format("%s mi", rental.distance));
            } else {
              tripDistanceTV.setText(String.format("%s km", rental.distance));
            }

            tripTankLevelTV.setText(String.format("%s%%", rental.endTime));
          }
          if (cost != null) {
            String costText = Utils.formatCost(cost);
            tripPriceTV.setText(costText);
            tripPriceTV.setTag(costText);
          }
        }
      }
    });
  }

  /**
   * Redraws the cost area for the current costState. The two reserved states keep the switch and
   * button available for a choice. CHARGED and FREE lock the switch, unchecked or checked, and
   * hide the button. FAILED hides both the switch area and the button.
   */
  private void updateCostViews(Context context) {

    String cardEnding;
    switch (costState) {
      case RESERVED_COST:
        switchCostContainer.setVisibility(View.VISIBLE);
        cardEnding = "";
        // A null or empty account list leaves cardEnding empty, so the details text is formatted
        // with "".
        if (!(ownerInfo.bankAccounts == null || ownerInfo.bankAccounts.isEmpty())) {
          String accountNumber = ownerInfo.bankAccounts.get(0).accountNumber;
          // show only the last four characters of the account number
          if (!TextUtils.isEmpty(accountNumber)) {
            // For example, "12345678" has length 8, the start is max(0, 4) = 4, and the result is
            // "5678"; "12" gives start 0 and stays "12".
            cardEnding = accountNumber.substring(Math.max(0, accountNumber.length() - 4));
          }
        }
        costDetailsTV.setText(String.format(
            LanguageUtils.translateResource(context, R.string.label_owner_booking_cost_details),
            cardEnding));
        ownerActionButton.setText(R.string.action_owner_booking_charge);

        // Coming back from RESERVED_FREE, this puts the price back in place of the gift label.
        if (tripPriceTV.getTag() instanceof String) {
          tripPriceTV.setText((String) tripPriceTV.getTag());
        }
        break;
      case CHARGED:
        switchCostContainer.setVisibility(View.VISIBLE);
        costSwitch.setEnabled(false);
        // Set in code while the switch is not pressed, so onSwitchCostClicked ignores it.
        costSwitch.setChecked(false);
        ownerActionButton.setVisibility(View.GONE);

        cardEnding = "";
        if (!(ownerInfo.bankAccounts == null || ownerInfo.bankAccounts.isEmpty())) {
          String accountNumber = ownerInfo.bankAccounts.get(0).accountNumber;
          if (!TextUtils.isEmpty(accountNumber)) {
            cardEnding = accountNumber.substring(Math.max(0, accountNumber.length() - 4));
          }
        }
        costDetailsTV.setText(String.format(
            LanguageUtils.translateResource(context, R.string.label_owner_booking_cost_details),
            cardEnding));
        ownerActionButton.setText(R.string.action_owner_booking_charge);

        if (tripPriceTV.getTag() instanceof String) {
          tripPriceTV.setText((String) tripPriceTV.getTag());
        }
        break;
      case FAILED:
        switchCostContainer.setVisibility(View.GONE);
        ownerActionButton.setVisibility(View.GONE);
        costDetailsTV.setText(R.string.label_owner_booking_cost_failed);
        ownerActionButton.setText(R.string.action_owner_booking_charge_failed);

        if (tripPriceTV.getTag() instanceof String) {
          tripPriceTV.setText((String) tripPriceTV.getTag());
        }
        break;
      case RESERVED_FREE:
        switchCostContainer.setVisibility(View.VISIBLE);
        costDetailsTV.setText(String.format(
            LanguageUtils.translateResource(context, R.string.label_owner_booking_cost_details_free),
            Utils.formatCost(rental.cost), rental.cost.currency));
        ownerActionButton.setText(R.string.action_owner_booking_gift);
        tripPriceTV.setText(R.string.action_gift);
        break;
      case FREE:
        switchCostContainer.setVisibility(View.VISIBLE);
        costSwitch.setEnabled(false);
        costSwitch.setChecked(true);
        ownerActionButton.setVisibility(View.GONE);
        costDetailsTV.setText(String.format(
            LanguageUtils.translateResource(context, R.string.label_owner_booking_cost_details_free),
            Utils.formatCost(rental.cost), rental.cost.currency));
        ownerActionButton.setText(R.string.action_owner_booking_gift);
        tripPriceTV.setText(R.string.action_gift);
        break;
    }
  }

  @OnCheckedChanged(R.id.trip_cost_details_switch) protected void onSwitchCostClicked(CompoundButton buttonView,
      boolean isChecked) {
    // Only user taps change the state; otherwise the setChecked calls in the CHARGED and FREE
    // branches would flip costState back to a reserved value.
    if (buttonView.isPressed()) {
      // Switch on means gift (RESERVED_FREE), and off means charge (RESERVED_COST).
      if (isChecked) {
        costState = CostState.RESERVED_FREE;
      } else {
        costState = CostState.RESERVED_COST;
      }
      updateCostViews(buttonView.getContext());
    }
  }

  @OnClick(R.id.owner_action_button) protected void onActionButtonClicked(View v) {

    // Only the two reserved states act; in CHARGED, FREE or FAILED a click does nothing.
    switch (costState) {
      case RESERVED_COST:
        // true asks for a charge and false for a gift; the event is logged right after the request
        // starts, before its result is known.
        submitPayment(v.getContext(), true);
        AnalyticsTracker.logEvent(getContext(), "share.owner.paid.booking.finished");
        break;
      case RESERVED_FREE:
        submitPayment(v.getContext(), false);
        AnalyticsTracker.logEvent(getContext(), "share.owner.paid.booking.gifted");
        break;
    }
  }

  private void submitPayment(final Context context, boolean charge) {
    super.setProgressVisible(true);
    // Needs order to be loaded, since its uuid identifies the rental to pay for.
    PaymentClient.requestRentalPayment(context, order.uuid, charge, requestId, new Callback2<RentalPayment>() {
      @Override public void onSuccess(RentalPayment payment) {
        setProgressVisible(false);

        // Uses the same mapping as setCostState: REJECTED gives FAILED, and NONE or UNKNOWN fall
        // back to RESERVED_COST so the owner can choose again.
        switch (payment.status) {
          case RESERVED:
            costState = CostState.RESERVED_COST;
            break;
          case CHARGED:
            costState = CostState.CHARGED;
            break;
          case REJECTED:
            costState = CostState.FAILED;
            break;
          case FREE:
            costState = CostState.FREE;
            break;
          case NONE:
          case UNKNOWN:
            costState = CostState.RESERVED_COST;
            break;
        }

        // costState is updated even when the fragment has no context, but the views and dialogs
        // are only touched when it has one.
        if (getContext() != null) {
          updateCostViews(getContext());
          if (payment.status == RentalPayment.PaymentStatus.REJECTED) {
            MessageDialog.showHtmlMessage(getChildFragmentManager(), R.drawable.img_error,
                R.string.title_payment_error,
                LanguageUtils.translateResource(getContext(), R.string.label_owner_booking_cost_failed),
                false, true,
                LanguageUtils.translateResource(getContext(), R.string.title_payment_support_again));
          } else {
            // The message key is built from the status text; for example, CHARGED with the default
            // enum toString gives "key.CHARGED".
            MessageDialog.showMessageWithStringTitle(getChildFragmentManager(),
                R.drawable.img_success, "", LanguageUtils.translateKey(getContext(), "key." + payment.status.toString()));
          }
        }
      }

      // A failed request leaves costState as it was, so the same action can be tried again.
      @Override public void onFailure(Throwable throwable) {
        setProgressVisible(false);
        if (isAdded() && getContext() != null) {
          MessageDialog.showHtmlMessage(getChildFragmentManager(), R.drawable.img_error,
              R.string.title_payment_error,
              LanguageUtils.translateResource(getContext(), R.string.label_owner_booking_cost_failed), false,
              true, LanguageUtils.translateResource(getContext(), R.string.title_payment_support_again));
        }
      }
    });
  }

  /**
   * Maps a rental's cost status onto the screen state, and a status outside these cases leaves
   * costState unchanged. Both cost and its status must be non-null, because switching on a null
   * enum throws NullPointerException.
   */
  private void setCostState(CostValue cost) {
    switch (cost.status) {
      case RESERVED:
        costState = CostState.RESERVED_COST;
        break;
      case CHARGED:
        costState = CostState.CHARGED;
        break;
      case REJECTED:
        costState = CostState.FAILED;
        break;
      case FREE:
        costState = CostState.FREE;
        break;
      case NONE:
      case UNKNOWN:
        costState = CostState.RESERVED_COST;
        break;
    }
  }

  /**
   * In the two RESERVED values the owner can still pick charge or gift and press the action
   * button. CHARGED and FREE are settled and lock the switch, and FAILED hides the controls.
   */
  enum CostState {RESERVED_COST, RESERVED_FREE, CHARGED, FREE, FAILED }
}
