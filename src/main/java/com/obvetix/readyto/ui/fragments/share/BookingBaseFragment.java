package com.obvetix.readyto.ui.fragments.share;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvetix.readyto.R;
import com.obvetix.readyto.models.Order;

import unnamed.BaseFragment;
import unnamed.Callback2;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.VehicleStatus;

/**
 * One booking on one screen: header (status stripe or driver), trip figures, dates, comment, price
 * and two buttons. The order is the session's current order; subclasses fill the views for the
 * viewer (driver or owner) in setupActions.
 */
public abstract class BookingBaseFragment extends BaseFragment {

    protected View headerView;
    protected TextView headerStripeMessageTV;
    protected View headerDriverDetails;
    protected TextView headerDriverInitialsTV;
    protected ImageView headerDriverImage;
    protected TextView headerDriverNameTV;
    protected TextView headerDriverCommentTV;
    protected TextView headerDriverCostGroup;

    protected View tripView;
    protected TextView tripDetailsTitleTV;
    protected TextView tripDurationTV;
    protected TextView tripDistanceHeaderTV;
    protected TextView tripDistanceTV;
    protected TextView tripFuelConsumptionTV;
    protected TextView tripTankLevelTV;
    protected TextView tripPriceLabel;
    protected TextView tripPrice;
    protected View tripPriceContainer;
    protected ViewGroup distanceFuelCard;
    protected ViewGroup distanceFuelContainer;

    protected View dateView;
    protected View dateIndicatorUp;
    protected TextView dateStartTimeTV;
    protected TextView dateStartDateTV;
    protected TextView dateEndTimeTV;
    protected TextView dateEndDateTV;

    protected View commentView;
    protected EditText commentET;
    protected TextView commentRecipientTV;

    protected View priceView;
    protected TextView priceDetails;

    protected Button buttonPrimary;
    protected Button buttonSecondary;

    protected Order order;
    /**
     * Tag of this screen's requests.
     */
    protected String treeId;
    /**
     * The car's state while a request is pending; null until it has loaded.
     */
    protected RentalInfo rentalInfo;
    protected boolean isPaid;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_booking_details;
    }

    @Override
    protected void initialize(Context context, Bundle savedInstanceState) {
        treeId = requestId;
        order = SessionManager.getInstance(context).getOrder();
        isPaid = !isPriceHidden();
        setupActions(context);
        if (order.status == Order.Status.PENDING && order.vin != null) {
            RemoteApi.fetchVehicleStatus(context, order.vin, requestId, new Callback2<VehicleStatus>() {
                @Override
                public void onSuccess(VehicleStatus status) {
                    if (getContext() != null && status != null) {
                        rentalInfo = new RentalInfo(status);
                        setupActions(getContext());
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                }
            });
        }
    }

    public abstract void setupActions(Context context);

    protected final boolean isPriceHidden() {
        return TextUtils.isEmpty(order.price);
    }

    protected final void updatePriceText() {
        tripPrice.setText(order.price);
        priceDetails.setText(order.price);
    }

    protected final void applyTripColors(Context context, int colorRes, int indicatorRes) {
        tripDetailsTitleTV.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        dateIndicatorUp.setBackgroundResource(indicatorRes);
    }

    /**
     * Without a price the price part of the trip card goes away and distance and fuel take its
     * place.
     */
    protected final void updateDistanceFuelLayout() {
        if (isPriceHidden()) {
            moveFuelLayoutIntoCard(tripPriceContainer, distanceFuelCard, distanceFuelContainer, tripFuelConsumptionTV);
        }
    }

    public static void moveFuelLayoutIntoCard(View priceContainer, ViewGroup card, ViewGroup distanceFuelContainer, TextView fuelConsumption) {
        priceContainer.setVisibility(View.GONE);
        if (distanceFuelContainer.getParent() != card) {
            ((ViewGroup) distanceFuelContainer.getParent()).removeView(distanceFuelContainer);
            card.addView(distanceFuelContainer);
        }
        fuelConsumption.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels the order, as its owner or as its driver, then redraws the screen for the new state.
     */
    protected final void cancelBooking(boolean byOwner) {
        setProgressVisible(true);
        RemoteApi.cancelBooking(getContext(), order.id.toString(), byOwner, requestId, new Callback2<Void>() {
            @Override
            public void onSuccess(Void value) {
                setProgressVisible(false);
                order.status = byOwner ? Order.Status.CANCELED_BY_OWNER : Order.Status.CANCELED_BY_USER;
                SessionManager.getInstance(getContext()).refreshOrder();
                SessionManager.getInstance(getContext()).refreshOrders();
                setupActions(getContext());
            }

            @Override
            public void onFailure(Throwable t) {
                setProgressVisible(false);
                com.obvetix.readyto.ui.dialogs.MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
            }
        });
    }

    /**
     * Range and tank of the car a request is for.
     */
    public static final class RentalInfo {
        public final Integer distanceKm;
        public final Integer distanceMiles;
        public final Integer tankLevelPercent;

        RentalInfo(VehicleStatus status) {
            distanceKm = status.remainingDistance != null ? status.remainingDistance.intValue() : null;
            distanceMiles = status.remainingDistance != null ? (int) Math.round(status.remainingDistance.doubleValue() * 0.621371) : null;
            tankLevelPercent = status.fuelLevel != null ? status.fuelLevel.intValue()
                    : status.batteryLevel != null ? status.batteryLevel.intValue() : null;
        }
    }
}
