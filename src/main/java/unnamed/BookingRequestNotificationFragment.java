/*
 * Fills a booking request tile from its fragment arguments: a date label, the driver's name
 * shortened to an initial, and the start date. A tap opens ShareActivity with the order id. Views
 * are found once per view lifetime through a cache that onDestroyView empties.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvetix.readyto.ShareActivity;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.HashMap;

/**
 * A driver asks to book the owner's car: shows the driver and the planned start; a tap opens the
 * bookings list at that order.
 */
public final class BookingRequestNotificationFragment extends SimpleNotificationFragment {

    /**
     * Maps view ids to the views found for them; created on first lookup.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.notification_current_driver_booking_view, parent, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Without arguments the tile keeps the layout's default texts and gets no click listener.
        if (arguments == null) {
            return;
        }
        ((CustomTextView) findCachedView(AppResourceIds.Ids.textViewDateLabel)).setText(R.string.booking_request_start_date);
        String driverFirstName = arguments.getString("arg_driver_first_name");
        String driverLastName = arguments.getString("arg_driver_last_name");
        // The name appears only when both parts are present; for example, first name "Xy" and last
        // name "Z" give "X. Z".
        if (driverFirstName != null && driverLastName != null) {
            ((CustomTextView) findCachedView(AppResourceIds.Ids.textViewUser)).setText(driverFirstName.charAt(0) + ". " + driverLastName);
        }
        ((CustomTextView) findCachedView(AppResourceIds.Ids.textViewDate)).setText(arguments.getString("arg_start_date"));
        // Read once here and captured by the click lambda, so every tap sends the id given at
        // creation.
        String orderId = arguments.getString("arg_order_id");
        view.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent intent = new Intent(context, ShareActivity.class);
            // A missing order id is put into the intent as a null extra.
            intent.putExtra("notification_order_id", orderId);
            context.startActivity(intent);
        });
    }

    @Override
    public final View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View result = viewCache.get(id);
        // On a miss the id is looked up in the current view and the result is stored, even when it
        // is null; a stored null reads as a miss, so it is looked up again next time.
        if (result == null) {
            View view = getView();
            // Before the view exists or after it is gone, nothing can be searched, so null is
            // returned and nothing is cached.
            if (view == null) {
                return null;
            }
            result = view.findViewById(id);
            viewCache.put(id, result);
        }
        return result;
    }

    @Override
    public final void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is destroyed so a recreated view is never served views from the
        // old one.
        clearViewCache();
    }
}
