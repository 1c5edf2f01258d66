/*
 * Shows each Order in the public orders list as one booking-request card and sends its taps to the
 * two Kotlin callbacks passed to the constructor. Accept and decline each wrap the bound order in
 * a new Request with the matching flag and pass it to the action callback. A tap elsewhere on the
 * card passes the order itself to the click callback. The list is read on every bind and count,
 * and nothing here calls notify, so a caller that changes orders must notify the adapter itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Order;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The owner's open booking requests, one card each with the driver, the dates and accept and
 * decline buttons. A tap on the card opens the order.
 */
public final class RequestsAdapter extends RecyclerView.Adapter<RequestsAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder. It starts empty, so the list shows no
     * cards until a caller fills it.
     */
    public List<Order> orders = new ArrayList<>();
    private final Function1<Request, Unit> actionListener;
    private final Function1<Order, Unit> clickListener;

    public RequestsAdapter(Function1<Request, Unit> actionListener, Function1<Order, Unit> clickListener) {
        this.actionListener = actionListener;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking_request, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Order order = orders.get(position);
        holder.name.setText(Utils.joinNames(order.userFirstName, order.userLastName));
        // Start and end use the same day-and-time pattern, joined by a spaced dash.
        holder.description.setText(String.format("%s - %s", Utils.formatDateWithPattern(order.plannedStartAt, "dd.MM.yyyy, HH:mm"),
                Utils.formatDateWithPattern(order.plannedEndAt, "dd.MM.yyyy, HH:mm")));
        // Listeners are set again on every bind. A recycled holder therefore reports the order now
        // at its position, not the one it showed before.
        holder.accept.setOnClickListener(v -> actionListener.invoke(new Request(order, true)));
        holder.decline.setOnClickListener(v -> actionListener.invoke(new Request(order, false)));
        holder.itemView.setOnClickListener(v -> clickListener.invoke(order));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * One answer to a request: accept is true from the accept button and false from the decline
     * button, together with the order it belongs to.
     */
    public static final class Request {
        public final Order order;
        public final boolean accept;

        public Request(Order order, boolean accept) {
            this.order = order;
            this.accept = accept;
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;
        final View accept;
        final View decline;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.requestName);
            description = view.findViewById(R.id.requestDescription);
            accept = view.findViewById(R.id.accept);
            decline = view.findViewById(R.id.decline);
        }
    }
}
