/*
 * Attaches a SelectExpiryDateDialog to its view: the two pickers are looked up and assigned to the
 * dialog's fields, and the No and Yes buttons are wired to onNoClicked and onYesClicked. unbind
 * reverses this and may run only once.
 */
package com.obvetix.readyto.ui.dialogs.payment;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.obvetix.readyto.R;


public class SelectExpiryDateDialog_ViewBinding implements Unbinder
{
    private SelectExpiryDateDialog target;

    private View view2131297635;

    private View view2131297636;

    public SelectExpiryDateDialog_ViewBinding(SelectExpiryDateDialog target, View source)
    {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or is not a NumberPicker, so the layout must
        // contain both pickers.
        target.monthNP = Utils.findRequiredViewAsType(source, R.id.monthNP, "field 'monthNP'", NumberPicker.class);
        target.yearNP = Utils.findRequiredViewAsType(source, R.id.yearNP, "field 'yearNP'", NumberPicker.class);
        view = Utils.findRequiredView(source, R.id.noButton, "method 'onNoClicked'");
        view2131297635 = view;
        // The debouncing listener ignores a tap that follows right after one it already delivered,
        // so a double tap closes the dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onNoClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yesButton, "method 'onYesClicked'");
        view2131297636 = view;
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
        SelectExpiryDateDialog target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated unbind fails at the check above instead of
        // touching released fields.
        this.target = null;

        target.monthNP = null;
        target.yearNP = null;

        // Listeners are removed so the button views no longer refer to the dialog through the
        // anonymous listeners.
        view2131297635.setOnClickListener(null);
        view2131297635 = null;

        view2131297636.setOnClickListener(null);
        view2131297636 = null;
    }
}
