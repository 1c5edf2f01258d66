/*
 * Turns a text field that can't be typed into into a date entry backed by a DatePickerDialog.
 * Gaining focus or a click opens the dialog. Picking a date writes it into the shared Calendar,
 * shows it as day/month/year text and moves focus to the next field with the keyboard raised, and
 * cancelling moves focus the same way. setDate pushes a date in from outside, keeping text,
 * Calendar and dialog in step.
 */
package com.adyen.checkout.afterpay.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;

import com.adyen.checkout.base.ui.view.AdyenTextInputEditText;

import java.util.Calendar;

/**
 * Input field that opens a {@link DatePickerDialog} when clicked.
 */
public class DateOfBirthInput extends AdyenTextInputEditText
    implements DatePickerDialog.OnDateSetListener, DialogInterface.OnCancelListener, DialogInterface.OnShowListener {

    private final DatePickerDialog datePickerDialog;
    /**
     * Starts at the current date and time; setDate may replace it with the caller's own instance,
     * which onDateSet then mutates in place and getCalendar returns.
     */
    private Calendar calendar = Calendar.getInstance();

    public DateOfBirthInput(Context context) {
        this(context, null);
    }

    public DateOfBirthInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateOfBirthInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // TYPE_NULL keeps the soft keyboard from opening for this field, so the dialog is the way
        // a date gets entered.
        setInputType(InputType.TYPE_NULL);
        this.datePickerDialog = new DatePickerDialog(
            getContext(),
            this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setOnShowListener(this);
        datePickerDialog.setOnCancelListener(this);
        // The back key and outside touches no longer dismiss the dialog, so only its own buttons
        // close it.
        datePickerDialog.setCancelable(false);
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    datePickerDialog.show();
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.show();
            }
        });
    }

    /**
     * Set the date to be shown.
     *
     * @param calendar The date.
     */
    public void setDate(Calendar calendar) {
        this.calendar = calendar;
        // Text and dialog are both refreshed, so a later open starts on this date rather than on
        // the one set at construction.
        setText(formatDate(calendar));
        //noinspection MagicConstant
        datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
    }

    /**
     * Get the date that is currently shown.
     *
     * @return The date.
     */
    public Calendar getCalendar() {
        return calendar;
    }

    /**
     * The month arrives zero-based like Calendar.MONTH, so it is stored unchanged; formatDate adds
     * one only for display.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        //noinspection MagicConstant
        calendar.set(Calendar.YEAR, year);
        //noinspection MagicConstant
        calendar.set(Calendar.MONTH, month);
        //noinspection MagicConstant
        calendar.set(Calendar.DATE, dayOfMonth);
        setText(formatDate(calendar));
        focusNextAndShowKeyboard();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Click the first touchable view of the date picker when the dialog opens.
        if (!datePickerDialog.getDatePicker().getTouchables().isEmpty()) {
            // The isEmpty check keeps a picker with no touchable views from throwing on get(0).
            datePickerDialog.getDatePicker().getTouchables().get(0).performClick();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        focusNextAndShowKeyboard();
    }

    /**
     * Renders day/month/year without zero padding; Calendar months run 0 to 11, so 5 March 1990
     * (MONTH 2) becomes "5/3/1990".
     */
    private static String formatDate(Calendar dateOfBirth) {
        return dateOfBirth.get(Calendar.DATE)
            + "/"
            + (dateOfBirth.get(Calendar.MONTH) + 1)
            + "/"
            + dateOfBirth.get(Calendar.YEAR);
    }

    private void focusNextAndShowKeyboard() {
        // Finds the nearest focusable view below; when there is none, focus and keyboard stay as
        // they are.
        View nextView = focusSearch(View.FOCUS_DOWN);
        if (nextView == null) {
            return;
        }
        nextView.requestFocus();
        // Showing the keyboard is posted to the next view's queue so it runs after the focus
        // change has been handled.
        nextView.post(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(nextView, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
