/*
 * A RelativeLayout that shows two separate warnings from its inflated layout: a timer row with a
 * clear icon, and an error text. The error text carries an integer priority (importance) that
 * decides which later errors may replace it. showErrorWarning stores that priority and an
 * ErrorImportance kind, and the dismiss methods use the kind to decide whether to act. Most
 * dismiss paths reset the priority to -1 and notify the OnWarningDismissActionListener. The child
 * views are set only when the view is built with XML attributes, and setActivity must be called
 * before clicks can check the loader and close the alert fragment.
 */
package com.ibm.cio.be.daimler.readyTo.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.listeners.OnTimerClearListener;
import com.ibm.cio.be.daimler.readyTo.components.listeners.OnWarningDismissActionListener;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;

import androidx.core.widget.TextViewCompat;

public class WarningContainer extends RelativeLayout implements View.OnClickListener {

    private Context context;


    /**
     * Set through setActivity. onClick uses it to find the loader view and to close the custom
     * alert fragment, and skips the loader check while it is null.
     */
    private FragmentActivity activity;
    private RelativeLayout timerWarningContainer;
    private RelativeLayout errorWarningTextContainer;
    private TextView timerWarningText;
    private ImageView timerWarningClear;
    private TextView errorWarningText;
    /**
     * Priority of the error now shown: 0 before any error and -1 after a resetting dismiss, so
     * showErrorWarning then accepts any priority of -1 or more.
     */
    private int importance = 0;
    /**
     * Dismiss kind of the last accepted error. Dismissals hide the text but leave this value
     * unchanged, so forceDismissIfNotFilter and checkLoadingInfo still see the last kind.
     */
    private ErrorImportance errorImportance = ErrorImportance.DISMISSABLE;
    private OnTimerClearListener onTimerClearListener;
    private OnWarningDismissActionListener onWarningDismissActionListener;

    /**
     * No attributes are passed here, so init returns before inflating and the child view fields
     * stay unset.
     */
    public WarningContainer(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public WarningContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public WarningContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    public void setErrorImportance(ErrorImportance errorImportance){
        this.errorImportance = errorImportance;
    }

    /**
     * Checks only the error text container; the timer row and this view's own visibility are
     * ignored.
     */
    public boolean isVisible(){
        return errorWarningTextContainer.getVisibility() == VISIBLE;
    }

    /**
     * Inflates the layout, caches its children and sends clicks on the clear icon and the error
     * text to onClick; each early return leaves those fields unset.
     */
    private void init(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }

        // Inflated with attachToRoot false and then added, so the child gets layout params from
        // this RelativeLayout.
        View v = inflater.inflate(R.layout.warning_container_layout, this, false);
        if (v == null) {
            return;
        }

        this.addView(v);

        timerWarningContainer = v.findViewById(R.id.timerWarningContainer);
        errorWarningTextContainer = v.findViewById(R.id.errorWarningTextContainer);
        timerWarningText = v.findViewById(R.id.timerWarningText);
        timerWarningClear = v.findViewById(R.id.timerWarningClear);
        timerWarningClear.setOnClickListener(this);
        errorWarningText = v.findViewById(R.id.errorWarningText);
        errorWarningText.setOnClickListener(this);

        // The boolean is read before recycle frees the TypedArray. When isAuto is set, both texts
        // switch to the auto text appearances; otherwise the layout's styles stay.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WarningContainer);
        boolean isAuto = typedArray.getBoolean(R.styleable.WarningContainer_isAuto, false);
        typedArray.recycle();
        if (isAuto) {
            TextViewCompat.setTextAppearance(timerWarningText, R.style.autoAppBody2);
            TextViewCompat.setTextAppearance(errorWarningText, R.style.Body2Warning);
        }
    }

    /**
     * Acts only when the last accepted error was DISMISSABLE. The other kinds stay until a click,
     * forceDismissErrorWarning or, for SPINNER, checkLoadingInfo clears them.
     */
    public void dismissErrorWarning() {
        switch (errorImportance){
            case DISMISSABLE:
                errorWarningTextContainer.setVisibility(GONE);
                errorWarningText.setText("");
                importance = -1;
                if(onWarningDismissActionListener != null) onWarningDismissActionListener.onWarningDismissedAction();
                break;
            case CLICKTODISMISS:
            case SPINNER:
            case NOTDISMISSABLE:
            default:
                break;
        }
    }

    /**
     * The int is the priority stored in importance, and the enum is the dismiss kind stored in
     * errorImportance. Empty text hides the error warning but keeps the priority. With current
     * priority 2, a call with 1 is ignored and a call with 2 or 3 replaces the text. The starting
     * priority of 0 drops negative priorities until a dismiss sets -1.
     */
    public void showErrorWarning(String text, int errorImportance, ErrorImportance importance) {
        if(text.isEmpty()){
            errorWarningTextContainer.setVisibility(GONE);
            return;
        }
        // Equal priority also wins, so a repeated error with the same priority updates the text
        // and the kind.
        if(this.importance <= errorImportance) {
            // Shows the whole container as well, in case the error arrives while this view is
            // hidden.
            setVisibility(VISIBLE);
            this.errorImportance = importance;
            errorWarningText.setText(text);
            this.importance = errorImportance;
            errorWarningTextContainer.setVisibility(VISIBLE);
            // Only priority 3 gets the gray background; for example, priority 2 or -1 gets the red
            // one.
            errorWarningTextContainer.setBackgroundResource(errorImportance == 3 ? R.drawable.timer_background_gray : R.drawable.error_background_red);
        }
    }

    /**
     * Ignores the error priority: any non-empty text replaces the timer text, and empty text hides
     * the row but keeps the old text.
     */
    public void showTimerWarning(String text) {
        if(text.isEmpty()){
            timerWarningContainer.setVisibility(GONE);
            return;
        }
        timerWarningText.setText(text);
        timerWarningContainer.setVisibility(VISIBLE);
    }

    /**
     * Fires the same listener as the error dismissals, so that listener can't tell which warning
     * went away.
     */
    public void dismissTimeWarning() {
        timerWarningContainer.setVisibility(GONE);
        timerWarningText.setText("");
        if(onWarningDismissActionListener != null) onWarningDismissActionListener.onWarningDismissedAction();
    }

    @Override
    public void onClick(View view) {
        // Ignores both clicks while the loader view is shown and LoaderScreen.allowInputs returns
        // false.
        if (activity != null && activity.findViewById(R.id.loaderView) != null
                && activity.findViewById(R.id.loaderView).getVisibility() == VISIBLE && !((LoaderScreen) activity.findViewById(R.id.loaderView)).allowInputs()) {
            return;
        }

        // The clear icon hides the timer row, then tells the timer listener, then closes the
        // activity's custom alert fragment.
        if (view == timerWarningClear) {
            dismissTimeWarning();
            if(onTimerClearListener != null) onTimerClearListener.onTimerClear();
            Commun.dismissCustomAlertFragment(activity);
        } else if (view == errorWarningText) {
            errorWarningTextContainer.setVisibility(GONE);
            errorWarningText.setText("");
            importance = -1;
            if(onWarningDismissActionListener != null) onWarningDismissActionListener.onWarningDismissedAction();
        }

    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setOnTimerClearListener(OnTimerClearListener onTimerClearListener) {
        this.onTimerClearListener = onTimerClearListener;
    }

    public void setOnWarningDismissActionListener(OnWarningDismissActionListener onWarningDismissActionListener) {
        this.onWarningDismissActionListener = onWarningDismissActionListener;
    }

    public void forceDismissErrorWarning(){
        errorWarningTextContainer.setVisibility(GONE);
        errorWarningText.setText("");
        importance = -1;
        if(onWarningDismissActionListener != null) onWarningDismissActionListener.onWarningDismissedAction();
    }

    /**
     * Clears DISMISSABLE, CLICKTODISMISS and SPINNER errors; a NOTDISMISSABLE error stays shown.
     */
    public void forceDismissIfNotFilter(){
        if(errorImportance != WarningContainer.ErrorImportance.NOTDISMISSABLE)forceDismissErrorWarning();
    }

    /**
     * Hides the text but keeps importance. With priority 2 left in place, a later showErrorWarning
     * with 1 is still ignored.
     */
    public void lightDismissErrorWarning(){
        errorWarningTextContainer.setVisibility(GONE);
        errorWarningText.setText("");
        if(onWarningDismissActionListener != null) onWarningDismissActionListener.onWarningDismissedAction();
    }

    /**
     * Clears only a SPINNER error and, unlike the other dismiss paths, does not call the dismiss
     * listener.
     */
    public void checkLoadingInfo(){
        if(errorImportance == ErrorImportance.SPINNER){
            errorWarningTextContainer.setVisibility(GONE);
            errorWarningText.setText("");
            importance = -1;
        }
    }

    public int getImportance(){
        return importance;
    }

    public enum ErrorImportance{
            DISMISSABLE,
            CLICKTODISMISS,
            SPINNER,
            NOTDISMISSABLE
    }
}
