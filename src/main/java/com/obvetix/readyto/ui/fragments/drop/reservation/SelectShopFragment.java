/*
 * A collapsible step section for picking a partner shop from a three-column grid. initialize
 * builds DropShop items from the partner list that Utils loads and marks the selected
 * reservation's shop when it has one. Each tap in the grid goes to the shared listener's
 * onShopSelected. The header reports TAG through onCodeSelected, and expand and collapse switch
 * the grid, arrow icon, step marker and expanded flag together. SpacingDecoration puts gaps only
 * between cells, matching the grid's three columns.
 */
package com.obvetix.readyto.ui.fragments.drop.reservation;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.DropShop;
import com.obvetix.readyto.ui.adapters.DropReservationShopAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartnerList;
import unnamed.PartnerShop;
import unnamed.SessionManager;
import unnamed.ShopSelectionFragment;
import unnamed.TutorialStep;

public class SelectShopFragment extends ShopSelectionFragment {

    public static final String TAG = SelectShopFragment.class.getSimpleName();

    @BindView(R.id.shop_edit_button)
    protected ImageButton editButton;
    @BindView(R.id.shop_list_recycler_view)
    protected RecyclerView shopListRecyclerView;
    @BindView(R.id.shop_step_marker)
    protected View stepMarker;

    /**
     * Set only by expand and collapse, together with the grid's visibility.
     */
    public boolean expanded;

    public static SelectShopFragment newInstance() {
        SelectShopFragment fragment = new SelectShopFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    @LayoutRes
    public final int getLayoutRes() {
        return R.layout.fragment_shop_list;
    }

    @Override
    public final void initialize(@NonNull Context context, @Nullable Bundle savedInstanceState) {
        // Shop taps go straight to the parent's listener; this fragment keeps no selection of its
        // own.
        DropReservationShopAdapter adapter = new DropReservationShopAdapter(shopListRecyclerView, new DropReservationShopAdapter.OnShopClickListener() {
            @Override
            public void onShopSelected(DropShop selectedShop) {
                listener.onShopSelected(selectedShop);
            }
        });
        // An empty or null shop id leaves the adapter's selectedShopId as it was.
        @Nullable String selectedShopId = SessionManager.getInstance(context).getSelectedDropReservation().shopId;
        if (!TextUtils.isEmpty(selectedShopId)) {
            adapter.selectedShopId = selectedShopId;
        }
        // The 3 here must match spanCount in SpacingDecoration, which assumes three columns.
        shopListRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        shopListRecyclerView.setAdapter(adapter);
        shopListRecyclerView.addItemDecoration(new SpacingDecoration(getResources()
                .getDimensionPixelSize(R.dimen.shop_item_spacing)));

        final List<DropShop> dropShops = new ArrayList<>();
        PartnerList shoppingPartners = Utils.loadShoppingPartners(getContext());
        // A missing partner list or partners field gives an empty grid rather than an error.
        if (shoppingPartners != null && shoppingPartners.partners != null) {
            for (PartnerShop partnerShop : shoppingPartners.partners) {
                final List<String> stepImages = new ArrayList<>();
                final List<String> stepDescriptions = new ArrayList<>();
                // Shops without a tutorial get empty step lists; the two lists stay the same
                // length, one entry per tutorial step.
                if (partnerShop.tutorial != null) {
                    for (TutorialStep tutorialStep : partnerShop.tutorial.steps) {
                        stepImages.add(tutorialStep.headline);
                        stepDescriptions.add(tutorialStep.text);
                    }
                }
                final DropShop dropShop = new DropShop(partnerShop.shopId, partnerShop.name,
                        partnerShop.logoUrl, partnerShop.disabledLogoUrl, stepImages, stepDescriptions);
                // Shops keep the order of the partner list.
                dropShops.add(dropShop);
            }
        }

        // The adapter's own list is replaced in place, and notifyDataSetChanged redraws every
        // cell.
        adapter.shops.clear();
        adapter.shops.addAll(dropShops);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.edit_selected_shop)
    @SuppressWarnings("unused")
    protected void editSelectedShop(View v) {
        // Reports TAG so the listener knows the shop section's header was tapped.
        listener.onCodeSelected(TAG);
    }

    public final void expand() {
        shopListRecyclerView.setVisibility(View.VISIBLE);
        editButton.setImageResource(R.drawable.arrow_up_icon);
        expanded = true;
        stepMarker.setEnabled(true);
    }

    public final void collapse() {
        shopListRecyclerView.setVisibility(View.GONE);
        editButton.setImageResource(R.drawable.arrow_down_icon);
        expanded = false;
        stepMarker.setEnabled(false);
    }

    /**
     * Adds one spacing between neighbouring grid cells and none along the outer edges.
     */
    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {

        private final int spacing;
        /**
         * Must equal the column count of the GridLayoutManager in initialize, or the first-column
         * and first-row checks hit the wrong cells.
         */
        private final int spanCount = 3;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Right and bottom stay zero, so each gap comes from the next cell's left or top
            // offset, which leaves a single spacing between neighbours.
            outRect.right = 0;
            outRect.bottom = 0;
            final int position = parent.getChildLayoutPosition(view);
            // Example: position 4 gives 4 % 3 = 1, so a left gap, and 4 / 3 = 1, so a top gap;
            // position 3 is in column 0 and row 1, so it gets only the top gap; position 0 gets
            // neither.
            outRect.left = position % spanCount == 0 ? 0 : spacing;
            outRect.top = position / spanCount == 0 ? 0 : spacing;
        }
    }
}
