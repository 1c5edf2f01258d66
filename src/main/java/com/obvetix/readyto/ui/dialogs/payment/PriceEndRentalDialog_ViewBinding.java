/*
 * Connects a PriceEndRentalDialog to its inflated view: it fills the two text fields and routes
 * the No and Yes buttons to the dialog's click methods, and unbind undoes all of it. The button
 * views are kept in fields so unbind can remove the click listeners it set.
 */
package com.obvetix.readyto.ui.dialogs.payment;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;


public class PriceEndRentalDialog_ViewBinding implements Unbinder
{
    private PriceEndRentalDialog target;

    private View view2131297637;

    private View view2131297638;

    public PriceEndRentalDialog_ViewBinding(PriceEndRentalDialog target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.paymentDetailsTV = Utils.findRequiredViewAsType(source, R.id.detailsTV, "field 'paymentDetailsTV'", TextView.class);
        target.priceTV = Utils.findRequiredViewAsType(source, R.id.priceTV, "field 'priceTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.priceNoButton, "method 'onNoClicked'");
        view2131297637 = view;
        // DebouncingOnClickListener ignores a tap that arrives right after one it has already
        // passed on, so a quick double tap reaches onNoClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onNoClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.priceYesButton, "method 'onYesClicked'");
        view2131297638 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onYesClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        PriceEndRentalDialog target = this.target;
        // A second unbind throws, since the first one already set target to null.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.paymentDetailsTV = null;
        target.priceTV = null;

        view2131297637.setOnClickListener(null);
        view2131297637 = null;

        view2131297638.setOnClickListener(null);
        view2131297638 = null;
    }
}
