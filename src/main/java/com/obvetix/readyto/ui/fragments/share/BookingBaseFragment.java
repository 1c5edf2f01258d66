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
import com.obvetix.readyto.ui.dialogs.MessageDialog;

import unnamed.BaseFragment;
import unnamed.Callback2;
import unnamed.RemoteApi;
import unnamed.SessionManager;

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
     * The car's range and tank while a request is pending; null when unknown.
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
        order = SessionManager.getInstance(context).orderLiveData.getValue();
        isPaid = Boolean.TRUE.equals(order.isPaid);
        setupActions(context);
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
        RemoteApi.cancelOrder(getContext(), order.id.toString(), requestId, new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                setProgressVisible(false);
                order.status = byOwner ? Order.OrderStatus.CANCELED_BY_OWNER : Order.OrderStatus.CANCELED_BY_USER;
                SessionManager.getInstance(getContext()).refreshOrder();
                SessionManager.getInstance(getContext()).refreshOrders();
                setupActions(getContext());
            }

            @Override
            public void onFailure(Throwable t) {
                setProgressVisible(false);
                MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
            }
        });
    }

    /**
     * Range and tank of the car a request is for.
     */
    public static final class RentalInfo {
        public Integer distanceKm;
        public Integer distanceMiles;
        public Integer tankLevelPercent;
    }
}
