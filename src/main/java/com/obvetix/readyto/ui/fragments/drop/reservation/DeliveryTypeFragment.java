/*
 * A collapsible step section whose header tap reports TAG to the shared listener. expand and
 * collapse switch the content visibility, arrow icon, step marker and expanded flag together;
 * initialize loads nothing.
 */
package com.obvetix.readyto.ui.fragments.drop.reservation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;

import unnamed.ShopSelectionFragment;

public class DeliveryTypeFragment extends ShopSelectionFragment {

    public static final String TAG = DeliveryTypeFragment.class.getSimpleName();

    @BindView(R.id.edit_button)
    protected ImageButton editButton;
    @BindView(R.id.content)
    protected View content;
    @BindView(R.id.step_marker)
    protected View stepMarker;

    /**
     * Mirrors whether content is visible; only expand and collapse change it, so use them to keep
     * the views and the flag consistent.
     */
    public boolean expanded;

    public static DeliveryTypeFragment newInstance() {
        DeliveryTypeFragment fragment = new DeliveryTypeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    @LayoutRes
    public final int getLayoutRes() {
        return R.layout.fragment_drop_delivery_type;
    }

    @Override
    public final void initialize(@NonNull Context context, @Nullable Bundle savedInstanceState) {
    }

    @OnClick(R.id.edit_delivery_detail)
    @SuppressWarnings("unused")
    protected void editDeliveryDetail(View view) {
        // TAG tells the listener which step section was tapped; the section does not expand itself
        // here.
        listener.onCodeSelected(TAG);
    }

    public final void expand() {
        content.setVisibility(View.VISIBLE);
        editButton.setImageResource(R.drawable.arrow_up_icon);
        expanded = true;
        // The enabled state of the step marker tracks the expanded state, so it is switched
        // together with the content.
        stepMarker.setEnabled(true);
    }

    public final void collapse() {
        content.setVisibility(View.GONE);
        editButton.setImageResource(R.drawable.arrow_down_icon);
        expanded = false;
        stepMarker.setEnabled(false);
    }
}
