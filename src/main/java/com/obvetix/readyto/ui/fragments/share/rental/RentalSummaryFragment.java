/*
 * Shows the end-of-rental summary screen with trip duration, distance and tank level, the final
 * price from the payment service, and a one-to-five star rating. newInstance stores a RentalEnd
 * under "RENTAL_END". initialize reads it back, fills the fields with those local values, then
 * hides the details block and shows progress until fetchFinishedRental answers. The host activity
 * must implement RentalSummaryHost, because the rental id for that request comes from it; onAttach
 * captures the host and onDetach clears it. Each star tap updates selectedRating, redraws the
 * stars and submits the rating.
 */
package com.obvetix.readyto.ui.fragments.share.rental;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.RentalEnd;
import com.obvetix.readyto.models.payment.CostValue;
import com.obvetix.readyto.models.payment.CreditCardInfo;
import com.obvetix.readyto.models.payment.FinishedRental;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.BaseFragment;
import unnamed.Callback2;
import unnamed.LanguageUtils;
import unnamed.PaymentClient;
import unnamed.RemoteApi;
import unnamed.SessionManager;

public class RentalSummaryFragment extends BaseFragment {

    public static final String logTag = "RentalSummaryFragment";

    /**
     * Set only when the attaching context implements RentalSummaryHost, and null after detach;
     * initialize reads the rental id through it.
     */
    protected RentalSummaryHost host;

    @BindView(R.id.trip_title_tv) protected CustomTextView tripTitleTV;
    @BindView(R.id.trip_duration_tv) protected CustomTextView tripDurationTV;
    @BindView(R.id.trip_distance_header_tv) protected TextView tripDistanceHeaderTV;
    @BindView(R.id.trip_distance_tv) protected CustomTextView tripDistanceTV;
    @BindView(R.id.trip_tank_icon) protected ImageView tripTankIcon;
    @BindView(R.id.trip_tank_level_tv) protected CustomTextView tripTankLevelTV;

    @BindView(R.id.finish_trip_duration_container) protected View finishTripDurationContainer;
    @BindView(R.id.trip_price_label_tv) protected TextView tripPriceLabelTV;
    @BindView(R.id.trip_price_tv) protected TextView tripPriceTV;
    @BindView(R.id.finish_trip_details_container) protected View finishTripDetailsContainer;
    @BindView(R.id.payment_form_info_tv) protected TextView paymentFormInfoTV;

    /**
     * Holds the stars in order, first to fifth; updateStars relies on this order, with index i
     * standing for rating i + 1.
     */
    @BindViews({R.id.rating_star_one_iv, R.id.rating_star_two_iv, R.id.rating_star_three_iv, R.id.rating_star_four_iv, R.id.rating_star_five_iv}) List<ImageView> stars;

    /**
     * Zero-based star index from 0 to 4; the starting value 3 fills four stars before any tap, and
     * the server receives this value plus one.
     */
    private int selectedRating = 3;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check lets the fragment attach to any context; if the context does not
        // implement the interface, host stays null.
        if (context instanceof RentalSummaryHost) {
            host = (RentalSummaryHost) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to an activity it has left.
        host = null;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_rental_summary;
    }

    @Override
    public final void initialize(Context context, Bundle savedState) {
        setTitle2(getString(R.string.rental_summary_title));
        tripTitleTV.setText(R.string.trip_title);
        tripDistanceHeaderTV.setText(R.string.trip_distance_header);

        // Without a context or arguments, only the titles, the tank icon skip and the stars are
        // set, and no request is made.
        if (getContext() != null && getArguments() != null) {
            RentalEnd rentalEnd = (RentalEnd) getArguments().getSerializable("RENTAL_END");

            if (rentalEnd != null) {
                // duration is treated as seconds: formatDurationMillis takes milliseconds, so 90
                // seconds become 90000.
                tripDurationTV.setText(Utils.formatDurationMillis(getContext(), rentalEnd.duration.longValue() * 1000));

                tripDistanceTV.setText(String.format("%s km", rentalEnd.mileage));
                // %% is the format escape for a literal percent sign, so a value of 42 becomes "42
                // %".
                tripTankLevelTV.setText(String.format("%s %%", rentalEnd.fuelConsumption));

                // Placeholders stay in place until the finished rental arrives.
                tripPriceTV.setText("-");
                paymentFormInfoTV.setText("");

                // INVISIBLE rather than GONE keeps the block's layout space, so the content around
                // it does not shift when it is shown later.
                finishTripDetailsContainer.setVisibility(View.INVISIBLE);
                setProgressVisible(true);

                // Passes the fragment's requestId along with the host's rental id; both callbacks
                // below update this fragment's views.
                PaymentClient.fetchFinishedRental(paymentFormInfoTV.getContext(), host.getRentalId(), requestId,
                        new Callback2<FinishedRental>() {
                            @Override
                            public void onSuccess(FinishedRental finishedRental) {
                                setProgressVisible(false);

                                CostValue cost = finishedRental.cost;
                                if (Utils.isFreeCost(cost)) {
                                    // Nothing to pay: show the rental duration in place of the price
                                    paymentFormInfoTV.setVisibility(View.GONE);
                                    finishTripDurationContainer.setVisibility(View.GONE);
                                    // Puts the price icon to the left of the label; the three
                                    // zeros leave the top, right and bottom slots empty.
                                    tripPriceLabelTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trip_price, 0, 0, 0);
                                    tripPriceLabelTV.setText(R.string.trip_price);

                                    RentalEnd rentalEnd = (RentalEnd) getArguments().getSerializable("RENTAL_END");
                                    if (rentalEnd != null) {
                                        tripPriceTV.setText(Utils.formatDurationMillis(getContext(), rentalEnd.duration.longValue() * 1000));
                                    }
                                } else {
                                    // The same formatted cost is used in the payment text below,
                                    // so the price and the message show the same amount.
                                    tripPriceTV.setText(Utils.formatCost(cost));

                                    // The user must have at least one stored card, because get(0)
                                    // on an empty list throws IndexOutOfBoundsException.
                                    CreditCardInfo creditCardInfo = SessionManager.getInstance(paymentFormInfoTV.getContext())
                                            .getUserInfo().creditCardInfos.get(0);
                                    // price_end_rental_text is filled with the card brand, the
                                    // card number and the formatted cost, in that order.
                                    paymentFormInfoTV.setText(LanguageUtils.formatResource(paymentFormInfoTV.getContext(),
                                            R.string.price_end_rental_text,
                                            Utils.getCardBrandName(getContext(), creditCardInfo),
                                            creditCardInfo.cardNumber, Utils.formatCost(cost)));

                                    tripDurationTV.setText(Utils.formatDurationMillis(paymentFormInfoTV.getContext(),
                                            finishedRental.startTime * 1000L));
                                    tripDistanceTV.setText(String.format("%s km", finishedRental.distance));
                                    tripTankLevelTV.setText(String.format("%s%%", finishedRental.endTime));
                                }

                                // Runs after either branch, so the details appear only once the
                                // response has been applied.
                                finishTripDetailsContainer.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                // Progress is hidden first so the spinner is reset in every case;
                                // the dialog needs an attached fragment, because
                                // getChildFragmentManager throws otherwise.
                                setProgressVisible(false);
                                if (isAdded()) {
                                    MessageDialog.showMessage(getChildFragmentManager(), throwable.getMessage());
                                }
                            }
                        });
            }

            // The tank icon follows the session's electric flag, not anything in the RentalEnd.
            if (SessionManager.getInstance(context).electric) {
                tripTankIcon.setImageResource(R.drawable.ic_tank_electric);
            } else {
                tripTankIcon.setImageResource(R.drawable.ic_tank_fuel);
            }
        }

        // Runs on every path, so the default rating is drawn even without arguments.
        updateStars();
    }

    /**
     * Maps each star id to its zero-based index; any other id leaves selectedRating unchanged but
     * still redraws the stars and submits the rating.
     */
    @OnClick({R.id.rating_star_one_iv, R.id.rating_star_two_iv, R.id.rating_star_three_iv, R.id.rating_star_four_iv, R.id.rating_star_five_iv})
    protected void onStarClick(View starView) {
        switch (starView.getId()) {
            case R.id.rating_star_one_iv:
                selectedRating = 0;
                break;

            case R.id.rating_star_two_iv:
                selectedRating = 1;
                break;

            case R.id.rating_star_three_iv:
                selectedRating = 2;
                break;

            case R.id.rating_star_four_iv:
                selectedRating = 3;
                break;

            case R.id.rating_star_five_iv:
                selectedRating = 4;
                break;
        }

        updateStars();
        // Each tap sends a rating at once, so tapping three stars in a row sends three requests.
        submitRating();
        AnalyticsTracker.logEvent(getContext(), "share.user.rating");
    }


    /**
     * Fills stars 0 to selectedRating and empties the rest. For example, index 2 fills the first
     * three stars.
     */
    private void updateStars() {
        for (int i = 0; i < stars.size(); i++) {
            ImageView star = stars.get(i);
            // The comparison is inclusive: an index of 4 fills all five stars, and 0 fills only
            // the first.
            if (i <= selectedRating) {
                star.setImageResource(R.drawable.ic_star_filled);
            } else {
                star.setImageResource(R.drawable.ic_star_empty);
            }
        }

    }

    /**
     * Sends selectedRating + 1, from 1 to 5, for the rental in the session.
     */
    private void submitRating() {
        // Nothing is sent without a session reference; the selection then exists only on screen.
        if (getContext() != null && SessionManager.getInstance(getContext()).getReference() != null) {
            setProgressVisible(true);

            RemoteApi.submitRating(getContext(),
                    SessionManager.getInstance(getContext()).getReference(),
                    selectedRating + 1, requestId,
                    new Callback2<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            // Success only hides the progress indicator; no confirmation is shown.
                            setProgressVisible(false);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            setProgressVisible(false);
                            if (isAdded()) {
                                MessageDialog.showMessage(getChildFragmentManager(), throwable.getMessage());
                            }
                        }
                    });
        }
    }


    @OnClick(R.id.trip_ok_btn)
    protected void onOKClick(View stopView) {
        // getActivity is null once the fragment is detached, so a late tap does nothing.
        if (getActivity() != null) {
            getActivity().onBackPressed();
            AnalyticsTracker.logEvent(getContext(), "share.user.rating");
        }
    }


    /**
     * Putting the RentalEnd in the arguments lets it survive fragment recreation, which a field
     * set directly would not.
     */
    public static RentalSummaryFragment newInstance(RentalEnd rentalEnd) {
        RentalSummaryFragment fragment = new RentalSummaryFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("RENTAL_END", rentalEnd);
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * Must be implemented by the hosting activity; initialize takes the rental id for the payment
     * lookup from it.
     */
    public interface RentalSummaryHost {
        String getRentalId();
    }
}
