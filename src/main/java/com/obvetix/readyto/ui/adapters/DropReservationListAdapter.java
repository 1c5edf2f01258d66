/*
 * Shows drop reservations in a RecyclerView below a header card. The card either shows a locked
 * state with a generate button or reveals the selected reservation's TAN with a card-flip
 * animation. Five click listeners come from the caller and are attached once per holder in
 * onCreateViewHolder. Item views carry their DropReservation as a tag, so a shared listener can
 * tell which row was tapped. The public flags tanRevealed and copyDisabled are set from outside
 * the adapter, and the adapter itself only sets tanFlipped. Partner shops are loaded once in the
 * constructor and looked up by shop id during binding.
 */
package com.obvetix.readyto.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.DropReservation;
import com.obvetix.uikit.controls.widgets.CustomButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Credentials;

import unnamed.DropReservationResources;
import unnamed.ImageLoader;
import unnamed.SessionManager;
import unnamed.PartnerList;
import unnamed.PartnerShop;
import unnamed.TranslationUtils;
import unnamed.LanguageUtils;

public final class DropReservationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Partner shops keyed by shop id and filled once by cacheIcons; if the partner list repeats an
     * id, the later entry overwrites the earlier one.
     */
    private HashMap<String, PartnerShop> iconCache = new HashMap<>();
    private List<DropReservation> reservations = new ArrayList<>();
    public boolean copyDisabled;
    /**
     * When true the header shows the TAN, and when false the locked state; copyDisabled only
     * matters while this is true.
     */
    public boolean tanRevealed;
    /**
     * Set once the flip has started, so later rebinds of the header do not animate again until the
     * flag is reset from outside.
     */
    public boolean tanFlipped;

    /**
     * Shared by all holders and attached in onCreateViewHolder, not on every bind.
     */
    private View.OnClickListener onGenerateClick;
    private View.OnClickListener onCopyClick;
    private View.OnClickListener onToggleClick;
    private View.OnClickListener onDeleteClick;
    private View.OnClickListener onEditClick;

    public DropReservationListAdapter(
            Context context,
            View.OnClickListener onGenerateClick,
            View.OnClickListener onCopyClick,
            View.OnClickListener onToggleClick,
            View.OnClickListener onDeleteClick,
            View.OnClickListener onEditClick) {
        // Loads partner shops before any row can be bound.
        cacheIcons(context);
        this.onGenerateClick = onGenerateClick;
        this.onCopyClick = onCopyClick;
        this.onToggleClick = onToggleClick;
        this.onDeleteClick = onDeleteClick;
        this.onEditClick = onEditClick;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == Type.ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_holder_drop_reservation, parent, false);
            ItemViewHolder viewHolder = new ItemViewHolder(view);
            // The handler can read the row's reservation from the view tag that onBindViewHolder
            // sets.
            viewHolder.collapsedContent.setOnClickListener(onToggleClick);
            viewHolder.btnDelete.setOnClickListener(onDeleteClick);
            viewHolder.btnEdit.setOnClickListener(onEditClick);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.view_holder_drop_reservation_header, parent, false);
            HeaderViewHolder viewHolder = new HeaderViewHolder(view);
            viewHolder.refreshButton.setOnClickListener(onGenerateClick);
            viewHolder.generateNewTan.setOnClickListener(onGenerateClick);
            viewHolder.copyTan.setOnClickListener(onCopyClick);
            viewHolder.refreshButton.setOnClickListener(onGenerateClick);
            return viewHolder;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) return Type.HEADER;
        return Type.ITEM;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case Type.HEADER: {
                HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
                // If the TAN is revealed but copying is disabled, only the copy button's enabled
                // state changes; the other header views keep whatever state they already had.
                if (tanRevealed) {
                    if (copyDisabled) {
                        viewHolder.copyTan.setEnabled(false);
                    } else {
                        viewHolder.copyTan.setEnabled(true);
                        if (!tanFlipped) {
                            // flip the card away, swap its content, then flip it back
                            float elevation = viewHolder.cardView.getCardElevation();
                            // Elevation is set to zero during the flip and restored by
                            // restoreElevation at the end. The first half turns the card to -90
                            // degrees over 120 ms, and at that point animateTanReveal swaps the
                            // content.
                            viewHolder.cardView.setCardElevation(0);
                            viewHolder.cardView.animate().withLayer().rotationY(-90).setDuration(120).withEndAction(() -> animateTanReveal(viewHolder, elevation)).start();
                            // Set at once rather than when the animation ends, so a rebind during
                            // the 120 ms turn does not start a second flip.
                            tanFlipped = true;
                        }
                    }
                } else {
                    // Locked state: the locked background, lock image and generate button are
                    // shown, and the TAN container and copy button are hidden.
                    viewHolder.container.setBackgroundResource(R.drawable.drop_reservation_locked);
                    viewHolder.tanContainer.setVisibility(View.GONE);
                    viewHolder.tanImage.setVisibility(View.VISIBLE);
                    viewHolder.generateNewTan.setVisibility(View.VISIBLE);
                    viewHolder.copyTan.setVisibility(View.GONE);
                }
                break;
            }
            case Type.ITEM: {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;

                // Position 1 maps to the first reservation, because the header takes position 0.
                DropReservation reservation = this.reservations.get(position - 1);
                // Overwrites the reservation's version with its adapter position, for example 1
                // for the first item. The same object then becomes the tag of the row, edit and
                // delete views.
                reservation.version = position;
                viewHolder.collapsedContent.setTag(reservation);
                viewHolder.btnEdit.setTag(reservation);
                viewHolder.btnDelete.setTag(reservation);

                Context context = viewHolder.tanTV.getContext();

                viewHolder.tanTV.setText(reservation.reference);

                // A new formatter is built on every bind with the device locale and shows
                // startDate as day/month/year.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                String formattedDate = dateFormat.format(reservation.startDate);
                // Drops the first four characters of the string resource, translates the rest with
                // the app name, and then joins the label and date as label: date.
                String translatedLabel = TranslationUtils.translateWithAppName(context, context.getString(R.string.drop_reservation_valid_from).substring(4));
                viewHolder.creationDateTV.setText(String.format("%s: %s", translatedLabel, formattedDate));

                // The shop logo is loaded only when the reservation has a shop id, that shop is
                // cached, and its logo URL ends in .png. Every other case shows the
                // ic_tabbar_selection drawable.
                if (reservation.shopId != null) {

                    PartnerShop partnerShop = iconCache.get(reservation.shopId);
                    if (partnerShop != null && partnerShop.logoUrl != null && partnerShop.logoUrl.endsWith(".png")) {
                        String url = partnerShop.logoUrl;
                        ImageLoader.getInstance();
                        // The logo request carries an HTTP basic Authorization header built with
                        // OkHttp's Credentials.basic.
                        ImageLoader.loadWithHeader(context, viewHolder.iconIV, url, "Authorization",
                                Credentials.basic("API_USERNAME", "API_PASSWORD"));
                    } else {
                        viewHolder.iconIV.setImageResource(R.drawable.ic_tabbar_selection);
                    }
                } else {
                    viewHolder.iconIV.setImageResource(R.drawable.ic_tabbar_selection);
                }

                if (reservation.status.equals(DropReservation.DropReservationStatus.DELIVERED)) {
                    // For DELIVERED, the translated status text is followed by expiresAt formatted
                    // with a literal a before the day and month and year separated by dots.
                    String statusText = String.format("%s %s",
                            LanguageUtils.translateResource(context, DropReservationResources.getStatusTextRes(reservation.status)),
                            Utils.formatDateWithPattern(reservation.expiresAt, "'a' dd.MM.yyyy"));
                    viewHolder.statusTV.setText(statusText);
                } else {
                    // Other statuses set the status string resource directly, without the
                    // translation step.
                    viewHolder.statusTV.setText(DropReservationResources.getStatusTextRes(reservation.status));
                }

                // Maps the status to a colour resource and resolves it against the status view's
                // context.
                int color = DropReservationResources.getStatusColorRes(reservation.status);
                viewHolder.statusTV.setTextColor(ContextCompat.getColor(viewHolder.statusTV.getContext(), color));

                // The active flag decides expansion: the expanded section with an up arrow, or a
                // hidden section with a down arrow.
                if (reservation.active) {
                    viewHolder.expandedContent.setVisibility(View.VISIBLE);
                    viewHolder.expandedIndicatorIV.setImageResource(R.drawable.up_arrow);

                    // The comment title and message are shown only when id is non-empty, and the
                    // message text is that id.
                    if (reservation.id != null && reservation.id.length() > 0) {
                        viewHolder.commentTitleTV.setVisibility(View.VISIBLE);
                        viewHolder.commentMessageTV.setVisibility(View.VISIBLE);
                        viewHolder.commentMessageTV.setText(reservation.id);
                    } else {
                        viewHolder.commentTitleTV.setVisibility(View.GONE);
                        viewHolder.commentMessageTV.setVisibility(View.GONE);
                    }

                    // ACTIVE hides the times and shows delete; REVOKED hides both; DELIVERED shows
                    // creation and update times as HH:mm followed by h and hides delete. Any other
                    // status leaves these views as the recycled holder last had them.
                    switch (reservation.status) {
                        case ACTIVE:
                            viewHolder.timeContainer.setVisibility(View.GONE);
                            viewHolder.btnDelete.setVisibility(View.VISIBLE);
                            break;
                        case REVOKED:
                            viewHolder.timeContainer.setVisibility(View.GONE);
                            viewHolder.btnDelete.setVisibility(View.GONE);
                            break;
                        case DELIVERED:
                            viewHolder.timeContainer.setVisibility(View.VISIBLE);
                            viewHolder.unlockedTimeTV.setText(String.format("%sh", Utils.formatDateWithPattern(reservation.createdAt, "HH:mm")));
                            viewHolder.lockedTimeTV.setText(String.format("%sh", Utils.formatDateWithPattern(reservation.updatedAt, "HH:mm")));
                            viewHolder.btnDelete.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                } else {
                    viewHolder.expandedContent.setVisibility(View.GONE);
                    viewHolder.expandedIndicatorIV.setImageResource(R.drawable.down_arrow);
                }

                break;
            }
        }
    }

    /**
     * Second half of the flip. It switches the header to its revealed look and fills the TAN with
     * the reference of the reservation SessionManager reports as selected. It then turns the card
     * from 90 to 0 degrees over 200 ms before restoring the elevation.
     */
    private static void animateTanReveal(HeaderViewHolder itemViewHolder, float elevation) {
        itemViewHolder.container.setBackgroundResource(R.drawable.green_pressed_customized);
        itemViewHolder.tanContainer.setVisibility(View.VISIBLE);
        itemViewHolder.tanImage.setVisibility(View.GONE);
        itemViewHolder.tan.setText(SessionManager.getInstance(itemViewHolder.tan.getContext()).getSelectedDropReservation().reference);
        itemViewHolder.generateNewTan.setVisibility(View.GONE);
        itemViewHolder.copyTan.setVisibility(View.VISIBLE);

        // The card restarts at 90 rather than -90, so it keeps turning in the direction it left.
        itemViewHolder.cardView.setRotationY(90);
        itemViewHolder.cardView.animate().withLayer().rotationY(0).setDuration(200).withEndAction(() -> restoreElevation(itemViewHolder, elevation)).start();
    }

    /**
     * End action of the reveal animation; it puts back the elevation saved before the flip began.
     */
    private static void restoreElevation(HeaderViewHolder viewHolder, float elevation) {
        viewHolder.cardView.setCardElevation(elevation);
    }

    @Override
    public final int getItemCount() {
        // The header row plus one per reservation; an empty list still shows the header.
        return this.reservations.size() + 1;
    }

    /**
     * Copies the given list, treats null as empty, and rebinds every row, including the header.
     */
    public final void setReservations(List<DropReservation> dropReservations) {
        this.reservations.clear();
        if (dropReservations != null) this.reservations.addAll(dropReservations);
        notifyDataSetChanged();
    }

    private void cacheIcons(Context context) {
        // If no partner list is returned, the cache stays empty and every row falls back to the
        // default icon.
        PartnerList partnerList = Utils.loadShoppingPartners(context);
        if (partnerList != null) {
            for (PartnerShop shoppingPartner : partnerList.partners) {
                iconCache.put(shoppingPartner.shopId, shoppingPartner);
            }
        }
    }

    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private interface Type {
        int HEADER = 0;
        int ITEM = 1;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.drOverviewContainer)
        View container;
        @BindView(R.id.tanImage)
        ImageView tanImage;
        @BindView(R.id.tanContainer)
        View tanContainer;
        @BindView(R.id.tan)
        TextView tan;
        @BindView(R.id.refreshButton)
        ImageView refreshButton;
        @BindView(R.id.generateNewTan)
        Button generateNewTan;
        @BindView(R.id.copyTan)
        Button copyTan;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.collapsedContent)
        View collapsedContent;

        @BindView(R.id.expandedContent)
        View expandedContent;

        @BindView(R.id.timeContainer)
        View timeContainer;
        @BindView(R.id.unlockedTimeTV)
        TextView unlockedTimeTV;
        @BindView(R.id.lockedTimeTV)
        TextView lockedTimeTV;

        @BindView(R.id.listItemImageView)
        ImageView iconIV;
        @BindView(R.id.expandedIndicatorIV)
        ImageView expandedIndicatorIV;
        @BindView(R.id.tanCodeTV)
        TextView tanTV;
        @BindView(R.id.creationDateTV)
        TextView creationDateTV;
        @BindView(R.id.statusTV)
        TextView statusTV;

        @BindView(R.id.commentTitleTV)
        TextView commentTitleTV;
        @BindView(R.id.commentMessageTV)
        TextView commentMessageTV;

        @BindView(R.id.btnDelete)
        CustomButton btnDelete;
        @BindView(R.id.btnEdit)
        CustomButton btnEdit;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
