/*
 * Hosts the screen for editing the selected drop reservation. Four child fragments cover the TAN,
 * the shop, the delivery type and the note, and the class tracks whether the shop or note changed.
 * Shop picks arrive through onShopSelected, and panel taps arrive through onCodeSelected, which
 * leaves at most one of the shop, delivery and note panels open. saveAndExit reads the note; when
 * anything changed, it sends the comment, shop and customer reference to the server before calling
 * back, and otherwise it calls back at once. The reservation is loaded from SessionManager in
 * initialize, which must run first.
 */
package com.obvetix.readyto.ui.fragments.drop;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.obvetix.readyto.models.DropReservation;
import com.obvetix.readyto.models.DropShop;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.ShoppingPartnerInfoDialog;
import com.obvetix.readyto.ui.fragments.drop.reservation.DeliveryTypeFragment;
import com.obvetix.readyto.ui.fragments.drop.reservation.GeneratedTANFragment;
import com.obvetix.readyto.ui.fragments.drop.reservation.NoteFragment;
import com.obvetix.readyto.ui.fragments.drop.reservation.SelectShopFragment;
import com.obvetix.readyto.R;

import java.util.HashMap;

import unnamed.Callback2;
import unnamed.IntegerEventFragment;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.ShopSelectionListener;
import androidx.fragment.app.FragmentTransaction;

public class CreateDropReservationFragment extends IntegerEventFragment implements ShopSelectionListener {

    public static final String TAG = "CreateDropReservationFragment";

    @BindView(R.id.f_drop_off_container)
    protected View scrollView;

    /**
     * The session's selected reservation, edited in place. shopId holds the chosen shop's name,
     * and id holds the note text.
     */
    private DropReservation reservation;
    /**
     * Set by a shop or note change and not reset in this class. It decides whether saveAndExit
     * talks to the server.
     */
    private boolean changed;

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_create_drop_reservation;
    }

    public static CreateDropReservationFragment newInstance() {
        CreateDropReservationFragment fragment = new CreateDropReservationFragment();
        Bundle extras = new Bundle();
        // Always true from this factory, so the TAN panel is built expanded and the container is
        // made visible.
        extras.putBoolean("expanded", true);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        reservation = SessionManager.getInstance(context).getSelectedDropReservation();
        boolean expanded = getArguments() != null && getArguments().getBoolean("expanded");
        // On recreation, the child fragment manager restores the children itself; adding them
        // again would duplicate them.
        if (savedInstanceState == null) {
            transaction.add(R.id.f_drop_off_generated_tan, GeneratedTANFragment.newInstance(expanded), GeneratedTANFragment.TAG);
            transaction.add(R.id.f_drop_off_select_shop, SelectShopFragment.newInstance(), SelectShopFragment.TAG);
            transaction.add(R.id.f_drop_off_delivery_type, DeliveryTypeFragment.newInstance(), DeliveryTypeFragment.TAG);
            transaction.add(R.id.f_drop_off_note, NoteFragment.newInstance(), NoteFragment.TAG);
            transaction.commit();
        }

        // A fragment built without the flag leaves the container's visibility as the layout
        // defines it.
        if (expanded)
            onShopCancelled();

        // Reports this screen's icon resource to the listener inherited from the base class.
        listener.onValueChanged(R.drawable.ic_drop_reservation);
    }

    public final void saveAndExit(BackCallback callback) {
        // Check for note change
        Fragment fragment = getChildFragmentManager().findFragmentByTag(NoteFragment.TAG);
        if (fragment instanceof NoteFragment) {
            String note = ((NoteFragment) fragment).getNoteText();
            // The comparison is null-safe. For example, with an old id of "abc", a note of "abc"
            // leaves changed as it was, while "abcd" sets it. The note is copied into id either
            // way.
            if (!TextUtils.equals(reservation.id, note)) {
                changed = true;
            }
            reservation.id = note;
        }

        if (changed) {
            // When there is a change but there is no context, or neither id nor shopId is set, no
            // request is sent and callback is not called.
            if (getContext() != null && (reservation.id != null || reservation.shopId != null)) {
                Context context = scrollView.getContext();
                HashMap<String, String> body = new HashMap<>();
                // HashMap accepts null values, so a null note or shop becomes a null entry in the
                // body.
                body.put("comment", reservation.id);
                body.put("shopId", reservation.shopId);
                body.put("vin", SessionManager.getInstance(context).getCustomerReference());
                super.setProgressVisible(true);
                // The reference is read again from the session's selected reservation when the
                // request is sent.
                RemoteApi.submitDropReservation(getContext(), body, SessionManager.getInstance(context).getSelectedDropReservation().reference,
                        requestId,
                        new Callback2() {
                            @Override
                            public void onSuccess(Object object) {
                                setProgressVisible(false);
                                // On success, the session list is re-sorted and the edited
                                // reservation is made the selection before leaving.
                                SessionManager.getInstance(context).sortDropReservations();
                                SessionManager.getInstance(context).setSelectedDropReservation(reservation);
                                callback.back();
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                setProgressVisible(false);
                                // On failure, changed stays true, so a later saveAndExit sends
                                // again.
                                MessageDialog.showMessage(getChildFragmentManager(), e.getMessage());
                            }
                        });
            }
        } else {
            callback.back();
        }
    }

    public interface BackCallback {
        void back();
    }

    @Override
    public final void onShopCancelled() {
        // Called from initialize for expanded starts, and by the shop selection when it is
        // cancelled.
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onShopSelected(DropShop shop) {
        // Check for shop change
        String shopName = String.valueOf(shop.name);
        if (!TextUtils.equals(shopName, reservation.shopId)) {
            reservation.shopId = shopName;
            changed = true;
        }
        // The partner info dialog opens on every selection, whether the shop changed or not.
        ShoppingPartnerInfoDialog.newInstance(shop).show(getChildFragmentManager(), "shop_partner_info_dialog");
    }

    @Override
    public final void onCodeSelected(String code) {
        // The code is a child fragment tag. Tapping a panel toggles it and collapses the other
        // two. For example, tapping the delivery panel while the shop panel is open closes shop
        // and note and opens delivery.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(code);
        if (fragment instanceof SelectShopFragment) {
            if (((SelectShopFragment) fragment).expanded) {
                ((SelectShopFragment) fragment).collapse();
            } else {
                ((SelectShopFragment) fragment).expand();
            }
            fragment = getChildFragmentManager().findFragmentByTag(DeliveryTypeFragment.TAG);
            if (fragment instanceof DeliveryTypeFragment) {
                ((DeliveryTypeFragment) fragment).collapse();
            }
            fragment = getChildFragmentManager().findFragmentByTag(NoteFragment.TAG);
            if (fragment instanceof NoteFragment) {
                ((NoteFragment) fragment).collapse();
            }
        } else if (fragment instanceof DeliveryTypeFragment) {
            if (((DeliveryTypeFragment) fragment).expanded) {
                ((DeliveryTypeFragment) fragment).collapse();
            } else {
                ((DeliveryTypeFragment) fragment).expand();
            }
            fragment = getChildFragmentManager().findFragmentByTag(SelectShopFragment.TAG);
            if (fragment instanceof SelectShopFragment) {
                ((SelectShopFragment) fragment).collapse();
            }
            fragment = getChildFragmentManager().findFragmentByTag(NoteFragment.TAG);
            if (fragment instanceof NoteFragment) {
                ((NoteFragment) fragment).collapse();
            }
        } else if (fragment instanceof NoteFragment) {
            if (((NoteFragment) fragment).expanded) {
                ((NoteFragment) fragment).collapse();
            } else {
                ((NoteFragment) fragment).expand();
            }
            fragment = getChildFragmentManager().findFragmentByTag(SelectShopFragment.TAG);
            if (fragment instanceof SelectShopFragment) {
                ((SelectShopFragment) fragment).collapse();
            }
            fragment = getChildFragmentManager().findFragmentByTag(DeliveryTypeFragment.TAG);
            if (fragment instanceof DeliveryTypeFragment) {
                ((DeliveryTypeFragment) fragment).collapse();
            }
        } else {
            // A code that matches none of the three panels, such as the TAN fragment's tag,
            // collapses all three.
            fragment = getChildFragmentManager().findFragmentByTag(SelectShopFragment.TAG);
            if (fragment instanceof SelectShopFragment) {
                ((SelectShopFragment) fragment).collapse();
            }
            fragment = getChildFragmentManager().findFragmentByTag(DeliveryTypeFragment.TAG);
            if (fragment instanceof DeliveryTypeFragment) {
                ((DeliveryTypeFragment) fragment).collapse();
            }
            fragment = getChildFragmentManager().findFragmentByTag(NoteFragment.TAG);
            if (fragment instanceof NoteFragment) {
                ((NoteFragment) fragment).collapse();
            }
        }
    }
}
