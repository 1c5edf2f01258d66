package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The drivers of the vehicle, one row each with photo, name and a pay-free toggle. A tap on the
 * row opens the driver's profile; a tap on the toggle asks to change the driver's pay-free state.
 */
public final class GroupUserPayFreeAdapter extends RecyclerView.Adapter<GroupUserPayFreeAdapter.ViewHolder> {

    public List<ListUser> items = new ArrayList<>();
    private final Function1<ListUser, Unit> profileListener;
    private final Function1<ListUser, Unit> payFreeListener;
    private final Function1<List<ListUser>, Unit> usersPayFreeListener;

    public GroupUserPayFreeAdapter(Function1<ListUser, Unit> profileListener, Function1<ListUser, Unit> payFreeListener,
                                   Function1<List<ListUser>, Unit> usersPayFreeListener) {
        this.profileListener = profileListener;
        this.payFreeListener = payFreeListener;
        this.usersPayFreeListener = usersPayFreeListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_user_pay_free, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ListUser user = items.get(position);
        VehiclePermissionCustomer customer = user.vehiclePermission.owner;
        holder.name.setText(Utils.joinNames(customer.firstName, customer.lastName));
        holder.initials.setText(Utils.initials(customer.firstName, customer.lastName));
        ImageCache.loadUserPhoto(holder.itemView.getContext(), customer.id, holder.photo);
        holder.payStatus.setChecked(user.payFree);
        holder.payStatus.setOnClickListener(v -> payFreeListener.invoke(user));
        holder.itemView.setOnClickListener(v -> profileListener.invoke(user));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * True when every driver is pay-free, also for no drivers.
     */
    public boolean getAllPayFree() {
        for (ListUser user : items) {
            if (!user.payFree) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the driver's flag and redraws the row, so its toggle shows the flag again.
     */
    public void setPayFree(ListUser user, boolean payFree) {
        user.payFree = payFree;
        notifyItemChanged(items.indexOf(user));
    }

    /**
     * Hands the drivers whose pay-free state is to change to the listener.
     */
    public void changeUsersPayFreeStatus(List<ListUser> users) {
        usersPayFreeListener.invoke(users);
    }

    public static final class ListUser {
        public final VehicleAssignment vehiclePermission;
        public boolean payFree;

        public ListUser(VehicleAssignment vehiclePermission, boolean payFree) {
            this.vehiclePermission = vehiclePermission;
            this.payFree = payFree;
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView initials;
        final TextView name;
        final SwitchCompat payStatus;

        ViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.imageViewUser);
            initials = view.findViewById(R.id.userInitials);
            name = view.findViewById(R.id.userName);
            payStatus = view.findViewById(R.id.payStatus);
        }
    }
}
