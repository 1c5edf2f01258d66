/*
 * Lets the user pick a month and a year on two number pickers, starting from the values passed to
 * newInstance, and reports the pair to a listener when Yes is tapped. The listener comes from the
 * parent fragment or, failing that, the host context when the dialog attaches, and is cleared on
 * detach. The No button only closes the dialog.
 */
package com.obvetix.readyto.ui.dialogs.payment;

import com.obvetix.readyto.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Calendar;

import unnamed.BaseDialog;

public class SelectExpiryDateDialog extends BaseDialog
{
    public static final String TAG = SelectExpiryDateDialog.class.getSimpleName();

    @BindView(R.id.monthNP) protected NumberPicker monthNP;
    @BindView(R.id.yearNP) protected NumberPicker yearNP;

    private ExpiryDateListener listener;

    @Override
    public final int getLayoutViewId()
    {
        return R.layout.dialog_select_expiry_date;
    }

    @Override
    public final void onCreateViewBind(Context context)
    {
        // Months run from 1 to 12, so the listener receives a month number starting at 1, not the
        // zero-based Calendar.MONTH value.
        monthNP.setMinValue(1);
        monthNP.setMaxValue(12);

        Calendar calendar = Calendar.getInstance();
        // Years range from the current year to 100 years ahead; earlier years cannot be chosen.
        yearNP.setMinValue(calendar.get(Calendar.YEAR));
        yearNP.setMaxValue(calendar.get(Calendar.YEAR) + 100);
        // Wrapping is off, so scrolling stops at either end of the year range instead of jumping
        // from the last year back to the first.
        yearNP.setWrapSelectorWheel(false);

        // newInstance always sets both keys; a missing key would read as 0 through getInt.
        if(getArguments() != null)
        {
            monthNP.setValue(getArguments().getInt("month"));
            yearNP.setValue(getArguments().getInt("year"));
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        Fragment parent = getParentFragment();
        if(parent instanceof ExpiryDateListener)
        {
            listener = (ExpiryDateListener) parent;
        }

        if(listener == null && context instanceof ExpiryDateListener)
        {
            listener = (ExpiryDateListener) context;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();

        listener = null;
    }

    @OnClick(R.id.noButton)
    protected void onNoClicked(View view)
    {
        cancelDialog();
    }

    @OnClick(R.id.yesButton)
    protected void onYesClicked(View view)
    {
        cancelDialog();
        // No callback is sent when there is no listener or no arguments; otherwise the values
        // reported are whatever the pickers show when Yes is tapped.
        if(listener != null && getArguments() != null)
        {
            listener.onExpiryDateSelected(monthNP.getValue(), yearNP.getValue());
        }
    }

    /**
     * Stores the starting month and year in the arguments bundle, which the fragment keeps when it
     * is re-created, so onCreateViewBind can read them back.
     */
    public static BaseDialog newInstance(final int month, final int year)
    {
        SelectExpiryDateDialog dialog = new SelectExpiryDateDialog();

        Bundle args = new Bundle();
        args.putInt("month", month);
        args.putInt("year", year);

        dialog.setArguments(args);

        return dialog;
    }

    public interface ExpiryDateListener
    {
        /**
         * month lies from 1 to 12 and year lies between the current year and 100 years later, as
         * the pickers limit them.
         */
        void onExpiryDateSelected(int month, int year);
    }
}
