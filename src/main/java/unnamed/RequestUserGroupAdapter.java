/*
 * RecyclerView adapter that shows a list of vehicle permission requests, each on a card inflated
 * from item_booking_request with the customer's joined name and email. The caller supplies the
 * list through setItems, which redraws every row. User actions flow back through two
 * caller-supplied functions: the accept and decline buttons send an Answer pairing the request
 * with the choice, and a tap elsewhere on the card sends the request itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The open vehicle permission requests, one card each with the driver and accept and decline
 * buttons.
 */
public final class RequestUserGroupAdapter extends RecyclerView.Adapter<RequestUserGroupAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private List<ConfirmableVehiclePermissionDto> items = new ArrayList<>();
    private final Function1<Answer, Unit> answerListener;
    private final Function1<ConfirmableVehiclePermissionDto, Unit> clickListener;

    public RequestUserGroupAdapter(Function1<Answer, Unit> answerListener, Function1<ConfirmableVehiclePermissionDto, Unit> clickListener) {
        this.answerListener = answerListener;
        this.clickListener = clickListener;
    }

    public List<ConfirmableVehiclePermissionDto> getItems() {
        return items;
    }

    public void setItems(List<ConfirmableVehiclePermissionDto> items) {
        // Keeps the passed list itself, and notifyDataSetChanged rebinds every visible row because
        // no finer-grained change is reported.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking_request, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ConfirmableVehiclePermissionDto dto = items.get(position);
        CustomerForVehiclePermissionDto customer = dto.getCustomer();
        holder.name.setText(Utils.joinNames(customer.firstName, customer.lastName));
        holder.description.setText(customer.getEmail());
        // Listeners are set again on every bind, so a recycled holder reports the request at its
        // current position, not the one it showed before.
        holder.accept.setOnClickListener(v -> answerListener.invoke(new Answer(dto, true)));
        holder.decline.setOnClickListener(v -> answerListener.invoke(new Answer(dto, false)));
        holder.itemView.setOnClickListener(v -> clickListener.invoke(dto));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The accepted flag is true for the accept button and false for the decline button.
     */
    public static final class Answer {
        public final ConfirmableVehiclePermissionDto dto;
        public final boolean accepted;

        public Answer(ConfirmableVehiclePermissionDto dto, boolean accepted) {
            this.dto = dto;
            this.accepted = accepted;
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;
        final View accept;
        final View decline;

        /**
         * The four views are looked up once per holder and reused on every later bind.
         */
        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.requestName);
            description = view.findViewById(R.id.requestDescription);
            accept = view.findViewById(R.id.accept);
            decline = view.findViewById(R.id.decline);
        }
    }
}
