/*
 * Shows ServiceItem rows in a RecyclerView. Each row has a title, an on/off switch, a description
 * and a collapsible legal note, plus tappable sub-items when the service is active. updateServices
 * replaces the list, carries over each row's legal-note state by service name, sorts by service
 * code and rebinds everything. Switch toggles and description taps reach the listener through each
 * holder's weak reference, and sub-item taps reach it through the adapter's own field. Legal-note
 * taps only flip the item's flag. The public enabled flags choose sub-item state labels and take
 * effect on the next bind.
 */
package com.obvetix.readyto.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.ServiceItem;
import com.obvetix.rest.api.model.services.ServicesConfigSubItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.LanguageUtils;

public final class ServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds one row's views. Its handlers look the item up in the adapter's items list at
     * getAdapterPosition(), so they see the list as it is when the event fires.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.services_container) View servicesContainer;
        @BindView(R.id.serviceTitle) TextView serviceTitle;
        @BindView(R.id.serviceSwitch) SwitchCompat serviceSwitch;
        @BindView(R.id.serviceDescription) TextView serviceDescription;
        @BindView(R.id.serviceItemContainer) LinearLayout serviceItemContainer;
        @BindView(R.id.serviceLegalTitle) TextView serviceLegalTitle;
        @BindView(R.id.serviceLegalImage) ImageView serviceLegalImage;
        @BindView(R.id.serviceLegalText) TextView serviceLegalText;
        @BindView(R.id.serviceDividerLine) View dividerLine;
        @BindView(R.id.serviceLegalTitleContainer) LinearLayout serviceLegalTitleContainer;

        /**
         * A weak reference, so a holder kept by the RecyclerView does not by itself keep the
         * listener reachable; each handler checks for a cleared reference first.
         */
        private WeakReference<ServiceActionListener> listenerRef;

        ServiceViewHolder(View itemView, ServiceActionListener listener) {
            super(itemView);
            // Fills the annotated fields through the matching ViewBinding class, and must run
            // before any field is read.
            ButterKnife.bind(this, itemView);
            this.listenerRef = new WeakReference<>(listener);
        }

        @OnCheckedChanged(R.id.serviceSwitch) void onCheckChanged(CompoundButton compoundButton, boolean on) {
            // isPressed is true only while the user is touching the switch. This keeps the
            // setChecked call in onBindViewHolder, which also fires this callback, from being
            // reported as a toggle. The listener gets the item, not the new checked value.
            if (compoundButton.isPressed() && listenerRef.get() != null) {
                listenerRef.get().onServiceToggled(items.get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.serviceDescription) void onDescriptionClick(View view) {
            if (listenerRef.get() != null) {
                listenerRef.get().onServiceDescriptionClicked(items.get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.serviceLegalTitleContainer) void onLegalClick(View view) {
            // Only the item's flag and the two legal views change here, with no notify call.
            // onBindViewHolder later reads that flag to restore the same state after the holder is
            // recycled.
            ServiceItem serviceItem = items.get(getAdapterPosition());
            serviceItem.legalNotesExpanded = !serviceItem.legalNotesExpanded;

            if (serviceItem.legalNotesExpanded) {
                serviceLegalText.setVisibility(View.VISIBLE);
                serviceLegalImage.setImageResource(R.drawable.ic_arrow_up);
            } else {
                serviceLegalText.setVisibility(View.GONE);
                serviceLegalImage.setImageResource(R.drawable.ic_arrow_down);
            }
        }
    }

    /**
     * Receives row actions. onSubItemSelected arrives through the adapter's field, and the other
     * two arrive through each holder's weak reference.
     */
    public interface ServiceActionListener {
        void onSubItemSelected(ServiceItem serviceItem, ServicesConfigSubItem subItem);
        void onServiceToggled(ServiceItem serviceItem);
        void onServiceDescriptionClicked(ServiceItem serviceItem);
    }

    /**
     * Orders items by ascending service code; for example, codes 3, 1, 2 become 1, 2, 3.
     */
    private static Comparator<ServiceItem> orderComparator = (o1, o2) -> compareByOrder(o1, o2);

    /**
     * Owned by the adapter. updateServices copies the caller's elements into it, so later changes
     * to the caller's list are not seen, though the ServiceItem objects themselves are shared.
     */
    private List<ServiceItem> items = new ArrayList<>();
    private ServiceActionListener listener;

    /**
     * Read only while binding sub-item labels, so changing them shows up only after a rebind, such
     * as another updateServices call.
     */
    public boolean shareEnabled;
    public boolean parkEnabled;
    public boolean tankEnabled;

    public ServicesAdapter(ServiceActionListener listener) {
        this.listener = listener;
    }

    public final void updateServices(List<ServiceItem> serviceItems) {

        // lets try to preserve options (such as legal notes expanded or collapsed)...
        if (serviceItems != null) {
            // Matches old and new items by serviceName and copies legalNotesExpanded onto the
            // caller's new objects. If names repeat, the last matching old item wins. Example: old
            // readyToPark expanded and new readyToPark collapsed leaves the new one expanded after
            // this loop.
            for (ServiceItem item1 : items) {
                for (ServiceItem item2 : serviceItems) {
                    if (TextUtils.equals(item1.serviceName, item2.serviceName)) {
                        item2.legalNotesExpanded = item1.legalNotesExpanded;
                    }
                }
            }
        }

        // A null argument empties the list instead of failing.
        items.clear();
        if (serviceItems != null) {
            items.addAll(serviceItems);
        }
        // sort services by service code
        Collections.sort(items, orderComparator);
        // Rebinds every row, since sorting can move any item; no per-item change set is worked
        // out.
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the layout's size attributes apply.
        return new ServiceViewHolder(LayoutInflater.from(parent.getContext())
                                                   .inflate(R.layout.item_service, parent, false),
                                     listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every view state is set on each bind, because a holder may last have shown a different
        // row.
        ServiceItem serviceItem = items.get(position);
        ServiceViewHolder viewHolder = (ServiceViewHolder) holder;
        Context context = viewHolder.serviceTitle.getContext();

        viewHolder.serviceTitle.setText(LanguageUtils.translate(context, serviceItem.servicesConfigItem.title));
        // Only the short description is parsed as HTML; the title and legal texts are set as
        // translated plain strings.
        viewHolder.serviceDescription.setText(Utils.fromHtmlCompat(LanguageUtils.translate(context, serviceItem.servicesConfigItem.shortDescription)));
        viewHolder.serviceLegalTitle.setText(LanguageUtils.translate(context, serviceItem.servicesConfigItem.legalTitle));
        viewHolder.serviceLegalText.setText(LanguageUtils.translate(context, serviceItem.servicesConfigItem.legalText));

        // This fires onCheckChanged, which ignores it because the switch is not pressed.
        viewHolder.serviceSwitch.setChecked(ServiceItem.ServiceState.ACTIVE.equals(serviceItem.state));
        // For example, a service named fuel gets the descriptions "Containerfuel" and
        // "Switchfuel".
        viewHolder.servicesContainer.setContentDescription("Container" + serviceItem.serviceName);
        viewHolder.serviceSwitch.setContentDescription("Switch" + serviceItem.serviceName);

        // The activateAll row has no legal note or divider. Both branches set visibility, because
        // a recycled holder may come from the other kind of row.
        if (TextUtils.equals(serviceItem.serviceName, "activateAll")) {
            viewHolder.serviceLegalTitleContainer.setVisibility(View.GONE);
            viewHolder.dividerLine.setVisibility(View.GONE);
        } else {
            viewHolder.serviceLegalTitleContainer.setVisibility(View.VISIBLE);
            viewHolder.dividerLine.setVisibility(View.VISIBLE);
        }

        // Clears sub-item rows left by the holder's previous bind; without this, rows would pile
        // up on reuse.
        viewHolder.serviceItemContainer.removeAllViews();
        if (ServiceItem.ServiceState.ACTIVE.equals(serviceItem.state)) {
            // Sub-items appear only for ACTIVE services, and servicesConfigItem.items must be
            // non-null here.
            List<ServicesConfigSubItem> subItemList = serviceItem.servicesConfigItem.items;
            if (subItemList.size() > 0) {
                // A single LayoutParams instance is shared by every sub-item view built in this
                // bind.
                ViewGroup.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                for (int i = 0; i < subItemList.size(); i++) {
                    ServicesConfigSubItem subItem = subItemList.get(i);
                    View view = LayoutInflater.from(context)
                                              .inflate(R.layout.item_service_sub_item,
                                                       viewHolder.serviceItemContainer,
                                                       false);
                    view.setLayoutParams(linearParams);
                    // The lambda captures the item and sub-item bound right now and passes them on
                    // through onSubItemClicked.
                    view.setOnClickListener(v -> onSubItemClicked(serviceItem, subItem, v));
                    TextView tvTitle = view.findViewById(R.id.subItemTitle);
                    tvTitle.setText(LanguageUtils.translate(context, subItem.title));
                    TextView tvDescription = view.findViewById(R.id.subItemState);
                    // serviceName must be non-null, since switching on a null String throws. Only
                    // three service and sub-item type pairs get a state label, taken from the
                    // adapter's enabled flags. Other sub-items keep their layout's own text,
                    // because each row is freshly inflated.
                    switch (serviceItem.serviceName) {
                        case "readyToPark":
                            if ("parkHistory".equals(subItem.type)) {
                                tvDescription.setText(parkEnabled ? R.string.sub_item_state_enabled : R.string.sub_item_state_disabled);
                            }
                            break;
                        case "readyToShare":
                            if ("shareEmails".equals(subItem.type)) {
                                tvDescription.setText(shareEnabled ? R.string.sub_item_state_enabled : R.string.sub_item_state_disabled);
                            }
                            break;
                        case "fuel":
                            if ("tankHistory".equals(subItem.type)) {
                                tvDescription.setText(tankEnabled ? R.string.sub_item_state_enabled : R.string.sub_item_state_disabled);
                            }
                            break;
                        default:
                            break;
                    }
                    viewHolder.serviceItemContainer.addView(view);
                }
            }
        }

        // Restores the legal-note state stored on the item, matching what onLegalClick last
        // showed.
        if (serviceItem.legalNotesExpanded) {
            viewHolder.serviceLegalText.setVisibility(View.VISIBLE);
            viewHolder.serviceLegalImage.setImageResource(R.drawable.ic_arrow_up);
        } else {
            viewHolder.serviceLegalText.setVisibility(View.GONE);
            viewHolder.serviceLegalImage.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    private void onSubItemClicked(ServiceItem serviceItem, ServicesConfigSubItem subItem, View view) {
        // Uses the adapter's strong reference, unlike the holders, and a null listener simply
        // drops the tap.
        if (listener != null) {
            listener.onSubItemSelected(serviceItem, subItem);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    private static int compareByOrder(ServiceItem serviceItem1, ServiceItem serviceItem2) {
        // The result is negative, zero or positive as the first code is smaller, equal or larger,
        // which gives ascending order.
        return serviceItem1.getServiceCode() - serviceItem2.getServiceCode();
    }
}
