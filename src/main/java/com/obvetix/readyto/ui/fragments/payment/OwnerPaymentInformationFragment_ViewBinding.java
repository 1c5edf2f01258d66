/*
 * Binds OwnerPaymentInformationFragment to its layout by finding the withdrawal information link,
 * which must exist, and forwarding debounced clicks on it to onOwnerPaymentLinkClicked. No
 * fragment fields are set. unbind only detaches the click listener and throws if it is called a
 * second time.
 */
package com.obvetix.readyto.ui.fragments.payment;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OwnerPaymentInformationFragment_ViewBinding implements Unbinder {
    private OwnerPaymentInformationFragment target;
    /**
     * Retained so unbind can remove the click listener.
     */
    private View paymentLinkView;

    public OwnerPaymentInformationFragment_ViewBinding(final OwnerPaymentInformationFragment ownerPaymentInformationFragment, View view) {
        this.target = ownerPaymentInformationFragment;
        View linkView = Utils.findRequiredView(view, R.id.withdrawal_information_link, "method 'onOwnerPaymentLinkClicked'");
        this.paymentLinkView = linkView;
        linkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // DebouncingOnClickListener
            public void doClick(View view2) {
                ownerPaymentInformationFragment.onOwnerPaymentLinkClicked(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // target is the only bound marker, so once it is nulled, any further unbind call reaches
        // the throw.
        if (this.target != null) {
            this.target = null;
            this.paymentLinkView.setOnClickListener(null);
            this.paymentLinkView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
