/*
 * Shows a user's bookings in a RecyclerView grouped by day. setOrders turns a list of Order
 * objects into ListRow entries, putting a date Header row before the first order of each new day,
 * then refreshes. With no rows, the adapter reports a single position drawn with the empty layout.
 * Classic rows show a name, initials and photo taken from the order's user or its owner, chosen by
 * the session's customer flag. They also show the planned start, a color-coded status and the
 * booking kind. Tapping a Classic row hands the order's index to the BookingOpenListener, while
 * header and empty rows ignore taps.
 */
package com.obvetix.readyto.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.ui.fragments.share.BookingListFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.UserPreferences;
import androidx.core.content.ContextCompat;
import unnamed.ImageCache;
import unnamed.ItemClickSupport;
import unnamed.LanguageUtils;
import unnamed.SessionManager;

public final class MyBookingsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Flat row list built only by setOrders; header rows carry only label, classic rows only
     * order.
     */
    private List<ListRow> bookings = new ArrayList<>();

    public MyBookingsListAdapter(RecyclerView recyclerView, BookingListFragment.BookingOpenListener bookingListener) {
        ItemClickSupport support = ItemClickSupport.getOrCreate(recyclerView);
        support.onItemClickListener = (parent, position, view) -> handleRowClicked(bookingListener, parent, position, view);
    }

    private void handleRowClicked(BookingListFragment.BookingOpenListener linkListener, RecyclerView parent, int position, View view) {
        // With no rows the one visible position is the placeholder, so this check keeps
        // bookings.get(0) from throwing.
        if (!bookings.isEmpty()) {
            // order.index, not the adapter position, identifies the booking to the listener.
            if (bookings.get(position).type == RowType.Classic) {
                linkListener.openBookingFragment(bookings.get(position).order.index);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the placeholder shown while bookings is empty (getItemCount reports 1 then).
        // Otherwise Classic rows are 1 and Header rows are 2.
        if (position == 0 && bookings.isEmpty()) return 0;
        return bookings.get(position).type == RowType.Classic ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_booking_main, parent, false);
            return new ItemViewHolder(v);
        }
        // Any type that is neither 1 nor 0, in practice 2, falls to the header layout.
        if (viewType == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_booking_header, parent, false);
            return new ItemHeaderHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();

        if (viewType == 1) {
            ItemViewHolder itemHolder = ((ItemViewHolder) holder);
            Order order = bookings.get(position).order;

            Context context = itemHolder.dateTV.getContext();
            // true shows the order's user names and photo; false shows the owner's.
            boolean customerFlag = SessionManager.getInstance(context).hasCustomerFlag();

            String fullName;
            String initials;
            String photoUrl;
            if (customerFlag) {
                fullName = Utils.joinNames(order.userFirstName, order.userLastName);
                initials = Utils.initials(order.userFirstName, order.userLastName);
                UserPreferences.getInstance(context).getString("user_preferences.first_name", null);
                photoUrl = order.userPhoto;
            } else {
                fullName = Utils.joinNames(order.ownerFirstName, order.ownerLastName);
                initials = Utils.initials(order.ownerFirstName, order.ownerLastName);
                photoUrl = order.ownerPhoto;
            }

            itemHolder.fullNameTV.setText(fullName);
            itemHolder.iconInitials.setText(initials);

            // The pattern gives two-digit day and month, a four-digit year, then 24-hour time
            // after a comma.
            String dateTime = Utils.formatDateWithPattern(order.plannedStartAt, "dd.MM.yyyy, HH:mm");
            itemHolder.dateTV.setText(dateTime);

            ImageCache.loadUserPhoto(context, photoUrl, itemHolder.userImage);

            // Starts as gray so ACCEPTED and ACTIVE, which set no color in the switch, keep it.
            int statusColorInt = R.color.gray_number_of_requests;
            String statusText;

            switch (order.status) {
                default:
                    // Statuses not listed below get color 0 and the unknown-status text.
                    statusColorInt = 0;
                    statusText = context.getString(R.string.status_unknown);
                    break;

                case PENDING:
                    statusColorInt = R.color.ready_to_orange;
                    // PENDING, ACCEPTED and ACTIVE get empty text here; ACTIVE receives its label
                    // further down.
                    statusText = "";
                    break;

                case ACCEPTED:
                    statusText = "";
                    break;

                case DECLINED:
                    statusColorInt = R.color.red_ish;
                    statusText = context.getString(R.string.status_declined);
                    break;

                case ACTIVE:
                    statusText = "";
                    break;

                case EXPIRED:
                    statusColorInt = R.color.blue_status;
                    statusText = context.getString(R.string.status_expired);
                    break;

                case CANCELED_BY_OWNER:
                    statusColorInt = R.color.red_ish;
                    statusText = context.getString(R.string.status_canceled_by_owner);
                    break;

                case CANCELED_BY_USER:
                    statusColorInt = R.color.red_ish;
                    statusText = context.getString(R.string.status_canceled_by_user);
                    break;

                // ENDED has no body and falls through, so it shares FULFILLED's gray bar and text.
                case ENDED:

                case FULFILLED:
                    statusColorInt = R.color.gray_number_of_requests;
                    statusText = context.getString(R.string.fullfiled);
                    break;

            }


            // An order that is PENDING or ACCEPTED and has a statusMessage shows a blank label.
            if ((order.status == Order.OrderStatus.PENDING || order.status == Order.OrderStatus.ACCEPTED) && !TextUtils.isEmpty(order.statusMessage)) {
                itemHolder.statusTV.setText("");
            } else {
                itemHolder.statusTV.setText(statusText);
            }
            // Turns the color resource id into a color int for the left status bar.
            int statusColor = ContextCompat.getColor(context, statusColorInt);
            itemHolder.statusBar.setBackgroundColor(statusColor);

            // Price appears only for ACCEPTED orders with a non-empty price. Setting GONE
            // otherwise stops a recycled row from keeping an old price.
            if (order.status == Order.OrderStatus.ACCEPTED && !TextUtils.isEmpty(order.price)) {
                itemHolder.priceTV.setVisibility(View.VISIBLE);
                itemHolder.priceTV.setText(order.price);
            } else {
                itemHolder.priceTV.setVisibility(View.GONE);
            }

            // Must come after the switch and the setText calls above, so it replaces the empty
            // text ACTIVE was given there.
            if (order.status == Order.OrderStatus.ACTIVE){
                itemHolder.statusTV.setText(R.string.status_active);
            }
            // Decided from the final text, so it must follow every setText above. For example, a
            // PENDING order ends blank and is hidden, while an ACTIVE one shows its label.
            itemHolder.statusTV.setVisibility(itemHolder.statusTV.getText().toString().length() == 0 ? View.GONE : View.VISIBLE);

            // ENDED and ACTIVE use the default background, PENDING orange and EXPIRED blue. Every
            // other status, including ACCEPTED, FULFILLED, DECLINED and both canceled ones, uses
            // red.
            if (order.status == Order.OrderStatus.ENDED || order.status == Order.OrderStatus.ACTIVE){
                itemHolder.statusTV.setBackground(itemHolder.statusTV.getContext().getDrawable(R.drawable.status_background));
            } else if (order.status == Order.OrderStatus.PENDING) {
                itemHolder.statusTV.setBackground(itemHolder.statusTV.getContext().getDrawable(R.drawable.status_background_orange));
            } else if (order.status == Order.OrderStatus.EXPIRED) {
                itemHolder.statusTV.setBackground(itemHolder.statusTV.getContext().getDrawable(R.drawable.status_background_blue));
            } else {
                itemHolder.statusTV.setBackground(itemHolder.statusTV.getContext().getDrawable(R.drawable.status_background_red));
            }

            // Marks employee bookings with an orange tag and others with the plain client tag.
            // Both branches set text and background, so recycled rows never mix them.
            if (order.employeeBooking) {
                itemHolder.bookingItemType.setBackground(itemHolder.bookingItemType.getContext().getDrawable(R.drawable.status_background_orange));
                itemHolder.bookingItemType.setText(LanguageUtils.translateResource(context, R.string.employee_booking));
            } else {
                itemHolder.bookingItemType.setBackground(itemHolder.bookingItemType.getContext().getDrawable(R.drawable.round_item));
                itemHolder.bookingItemType.setText(LanguageUtils.translateResource(context, R.string.client_booking));
            }
        } else if (holder.getItemViewType() != 0) {
            ItemHeaderHolder headerHolder = ((ItemHeaderHolder) holder);
            headerHolder.bookingItemName.setText(bookings.get(position).label);

            // Parses the label with the same day pattern setOrders produced, to test whether the
            // header is for today.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
            Date date = null;

            try {
                date = sdf.parse(bookings.get(position).label);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Today's header swaps the date for the translated today string on a blue pill; other
            // days keep the date on gray.
            if (DateUtils.isToday(date.getTime())) {
                headerHolder.bookingItemName.setText(LanguageUtils.translateResource(headerHolder.bookingItemName.getContext(), R.string.today));
                headerHolder.bookingItemName.setBackground(headerHolder.bookingItemName.getContext().getDrawable(R.drawable.round_item_blue));
            } else {
                headerHolder.bookingItemName.setBackground(headerHolder.bookingItemName.getContext().getDrawable(R.drawable.round_item_gray));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reserves one position for the empty placeholder, matching type 0 in getItemViewType.
        if (bookings.isEmpty()) return 1;
        return bookings.size();
    }

    /**
     * Rebuilds all rows in the order given. A null or empty list leaves no rows, so only the
     * placeholder shows.
     */
    public void setOrders(List<Order> orders) {
        bookings.clear();

        if (orders != null) {
            for (Order booking : orders) {
                Date dateAndTime = booking.plannedStartAt;
                boolean exists = false;

                // Scans existing headers for this order's day by label. With orders on days A, B,
                // A, the rows become header A, order 1, header B, order 2, order 3. The third
                // order sits under B, so days only group cleanly when input is sorted by start.
                for (ListRow bs : bookings) {
                    if (bs.type == RowType.Header) {
                        // The day label is the text before the comma of the formatted start, i.e.
                        // just day.month.year.
                        if (bs.label.equals((Utils.formatDateWithPattern(dateAndTime, "dd.MM.yyyy, HH:mm")).split(",")[0])) {
                            exists = true;
                            break;
                        }
                    }
                }

                if (!exists) {
                    bookings.add(new ListRow(Utils.formatDateWithPattern(booking.plannedStartAt, "dd.MM.yyyy, HH:mm").split(",")[0], RowType.Header));
                }
                // Every order gets a Classic row, placed after the header just added or after the
                // last row.
                bookings.add(new ListRow(RowType.Classic, booking));
            }
        }

        // Redraws the whole list, since rows may have been added, removed or shifted anywhere.
        notifyDataSetChanged();
    }

    /**
     * Header rows carry a date label and Classic rows carry an Order; getItemViewType maps them to
     * 2 and 1.
     */
    enum RowType {Header, Classic}

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.datetime)
        TextView dateTV;

        @BindView(R.id.full_name)
        TextView fullNameTV;

        @BindView(R.id.status)
        TextView statusTV;

        @BindView(R.id.price)
        TextView priceTV;

        @BindView(R.id.rounded_status_bar)
        View statusBar;

        @BindView(R.id.icon_initials)
        TextView iconInitials;

        @BindView(R.id.user_image)
        ImageView userImage;

        @BindView(R.id.booking_item_type)
        TextView bookingItemType;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ItemHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.booking_item_name)
        TextView bookingItemName;

        public ItemHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the item_empty placeholder, which onBindViewHolder leaves as inflated.
     */
    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Header rows use the label constructor and leave order null. Classic rows use the order
     * constructor and leave label null. The adapter reads label only for headers and order only
     * for Classic rows.
     */
    public final class ListRow {

        String label;
        RowType type;
        Order order;

        public ListRow(String label, RowType rowType) {
            this.label = label;
            type = rowType;
        }

        public ListRow(RowType rowType, Order order) {
            type = rowType;
            this.order = order;
        }
    }
}
