package com.obvetix.readyto.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import unnamed.Registration;
import unnamed.VehicleAssignment;
import unnamed.VehiclePermissionCustomer;

public final class InviteGroupUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public list filled by the caller. Positions index it directly, and the adapter does not
     * watch it for changes.
     */
    public List<VehicleAssignment> users = new ArrayList<>();
    /**
     * May be null, in which case row clicks do nothing.
     */
    OnItemClickListener listener;

    public InviteGroupUsersAdapter(OnItemClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invite_group_user, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // Final so the click listener created below can capture it; each bind replaces the
        // listener with one for the current item.
        final VehicleAssignment vehicleAssignment = users.get(i);
        VehiclePermissionCustomer vehiclePermissionCustomer = vehicleAssignment.owner;
        // Initials and name come from the assignment's owner, not from the assignment itself.
        itemViewHolder.driverInitials.setText(Utils.initials(vehiclePermissionCustomer.firstName, vehiclePermissionCustomer.lastName));
        itemViewHolder.driverName.setText(vehiclePermissionCustomer.firstName + " " + vehiclePermissionCustomer.lastName);
        itemViewHolder.driverEmail.setText(vehiclePermissionCustomer.email);
        Registration.RegistrationState registrationState = vehicleAssignment.status.state;
        CustomTextView driverStatus = itemViewHolder.driverStatus;
        // Each of the four listed states sets both text and colour, so a recycled row does not
        // keep a previous row's look for those states. Any other state hits the default and keeps
        // whatever the view showed before.
        switch (registrationState) {
            case ACTIVE:
                driverStatus.setText(R.string.user_status_active);
                // Active and unregistered take colours from resources; inactive and deregistered
                // use plain black.
                driverStatus.setTextColor(ContextCompat.getColor(driverStatus.getContext(), R.color.status_active));
                break;
            case INACTIVE:
                driverStatus.setText(R.string.user_status_inactive);
                driverStatus.setTextColor(Color.BLACK);
                break;
            case UNREGISTERED:
                driverStatus.setText(R.string.user_status_unregistered);
                driverStatus.setTextColor(ContextCompat.getColor(driverStatus.getContext(), R.color.status_error));
                break;
            case DEREGISTERED:
                driverStatus.setText(R.string.user_status_deregistered);
                driverStatus.setTextColor(Color.BLACK);
                break;
            default:
                break;
        }
        // The whole row is clickable, not only the name.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (InviteGroupUsersAdapter.this.listener != null) {
                    InviteGroupUsersAdapter.this.listener.onItemClicked(vehicleAssignment);
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        return users.size();
    }

    public interface OnItemClickListener {
        void onItemClicked(VehicleAssignment vehicleAssignment);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.driverEmail)
        protected CustomTextView driverEmail;
        @BindView(R.id.driverInitials)
        protected CustomTextView driverInitials;
        @BindView(R.id.driverName)
        protected CustomTextView driverName;
        @BindView(R.id.driverStatus)
        protected CustomTextView driverStatus;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
