/*
 * Binds a ShoppingPartnerInfoDialog to its layout: the row container goes into the dialog's
 * container field and the understand button is wired to onUnderstandClicked through a debouncing
 * listener. unbind clears the field and the listener once and throws on any later call.
 */
package com.obvetix.readyto.ui.dialogs;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import com.obvetix.readyto.R;


public class ShoppingPartnerInfoDialog_ViewBinding implements Unbinder {


    public ShoppingPartnerInfoDialog_ViewBinding(final ShoppingPartnerInfoDialog target, View source) {

        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.shopPartnerContainer, "field 'container'", LinearLayout.class);
        // The button has no field in the dialog, so its view is kept only here for unbind to
        // detach the listener.
        understandButtonView = Utils.findRequiredView(source, R.id.dialogShoppingPartnerUnderstand, "method 'onUnderstandClicked'");
        understandButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onUnderstandClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingPartnerInfoDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.container = null;
            understandButtonView.setOnClickListener(null);
            understandButtonView = null;
        }
    }

    private ShoppingPartnerInfoDialog target;
    private View understandButtonView;
}
