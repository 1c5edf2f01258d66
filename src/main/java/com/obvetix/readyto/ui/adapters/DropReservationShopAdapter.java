/*
 * Adapter that lists drop-off shops as logos in a RecyclerView and marks one of them as selected.
 * Clicks arrive through ItemClickSupport rather than through per-row listeners. A click records
 * the shop's name in selectedShopId, tells the caller and redraws every row. onBindViewHolder can
 * then pick the selected or plain logo and set the view's selected state.
 */
package com.obvetix.readyto.ui.adapters;

import android.graphics.ColorMatrix;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvetix.readyto.R;
import com.obvetix.readyto.models.DropShop;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Credentials;

import unnamed.ImageLoader;
import unnamed.ItemClickSupport;

public final class DropReservationShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller fills this list directly. The adapter does not watch it, so changes appear only
     * after a notify call.
     */
    public List<DropShop> shops = new ArrayList<>();
    /**
     * Holds the name of the last clicked shop. Each shop's name is compared with it through
     * TextUtils.equals.
     */
    public String selectedShopId;

    public DropReservationShopAdapter(RecyclerView recyclerView, OnShopClickListener onShopClickListener) {
        // The position passed by ItemClickSupport indexes shops directly, so the list must match
        // what is displayed.
        ItemClickSupport.getOrCreate(recyclerView).onItemClickListener = (clickedView, position, itemView) -> onShopClicked(onShopClickListener, clickedView, position, itemView);
        // Greyscale matrix, not applied to anything
        new ColorMatrix().setSaturation(0.0f);
    }

    private void onShopClicked(OnShopClickListener onDestClickListener, RecyclerView recyclerView, int i, View view) {
        DropShop dropShop = shops.get(i);
        selectedShopId = dropShop.name;
        if (onDestClickListener != null) {
            onDestClickListener.onShopSelected(dropShop);
        }
        // A full refresh removes the selected look from the previous row as well as giving it to
        // the new one.
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_drop_reservation_shop, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        DropShop dropShop = shops.get(i);
        boolean selected = TextUtils.equals(dropShop.name, selectedShopId);
        // Selected and unselected shops use different logo images
        String logoUrl = selected ? dropShop.city : dropShop.phone;
        // Only URLs ending in .png are fetched, with a basic Authorization header. A null URL or
        // any other URL shows the placeholder, which also replaces a logo left over from a
        // recycled row.
        if (logoUrl != null && logoUrl.endsWith(".png")) {
            ImageLoader.getInstance().loadWithHeader(itemViewHolder.shopLogo.getContext(), itemViewHolder.shopLogo, logoUrl, "Authorization", Credentials.basic("API_USERNAME", "API_PASSWORD"));
        } else {
            itemViewHolder.shopLogo.setImageResource(R.drawable.ic_shop_logo_placeholder);
        }
        itemViewHolder.shopLogo.setSelected(selected);
    }

    @Override
    public final int getItemCount() {
        return shops.size();
    }

    public interface OnShopClickListener {
        void onShopSelected(DropShop dropShop);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_logo)
        ImageView shopLogo;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
