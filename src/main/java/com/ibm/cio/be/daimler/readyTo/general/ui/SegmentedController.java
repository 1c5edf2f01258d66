/*
 * Runs a two-segment tab bar. A click on either segment background or its label replaces the
 * fragment in fragment_container with the adapter's item for that position, notifies the listener
 * and swaps the selected background shapes. The constructor wires all four views and selects
 * segment 0 right away, before any listener can be added, so that first selection is never
 * reported. selectSegmentAt goes through the same click path, so the loader-screen block applies
 * to it too.
 */
package com.ibm.cio.be.daimler.readyTo.general.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.LoaderScreen;
import com.ibm.cio.be.daimler.readyTo.general.ui.listeners.OnSegmentSelectedListener;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public final class SegmentedController implements View.OnClickListener {

    private FragmentPagerAdapter adapter;
    private View resource = null;
    private View left = null;
    private View right = null;
    private TextView leftTw = null;
    private TextView rightTw = null;

    private OnSegmentSelectedListener listener;
    private AppCompatActivity activity = null;

    /**
     * Stays -1 until a selection succeeds; the constructor's initial click sets it to 0 unless the
     * loader blocks that click.
     */
    private int selectedPosition = -1;


    public SegmentedController(View resource, FragmentPagerAdapter adapter, AppCompatActivity activity) {
        this.resource = resource;
        left = this.resource.findViewById(R.id.left);
        right = this.resource.findViewById(R.id.right);
        leftTw = resource.findViewById(R.id.leftTw);
        rightTw = resource.findViewById(R.id.rightTw);
        this.adapter = adapter;
        this.activity = activity;
        left.setOnClickListener(this);
        right.setOnClickListener(this);
        leftTw.setOnClickListener(this);
        rightTw.setOnClickListener(this);
        // activity is assigned before this call because onClick reads it, both for the loader
        // check and for the fragment manager.
        left.callOnClick();

    }

    public final void addOnSegmentSelectedListener( OnSegmentSelectedListener listener) {
        // Holds one listener; a second call replaces the first.
        this.listener = listener;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    private void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public final void selectSegmentAt(int position) {
        // Positions other than 0 and 1 are ignored.
        switch (position){
            case 0: left.callOnClick();
                break;
            case 1: right.callOnClick();
                break;
        }

    }

    /**
     * The listener is told before the fragment changes.
     */
    private void addFragmentAt(int position) {
        // The listener runs before setSelectedPosition, so during the callback getSelectedPosition
        // still returns the previous segment.
        if(listener != null){
            listener.onTabSelected(position);
        }
        setSelectedPosition(position);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // commitNow applies the replacement at once. The tag is "id:" plus the position, for
        // example "id:1" for the right segment.
        fragmentManager.beginTransaction().replace(R.id.fragment_container, adapter.getItem(position), "id:" + String.valueOf(position)).commitNow();
    }

    private void setTextViewStyle(TextView tw, @StyleRes int idStyle){
        tw.setTextAppearance(activity, idStyle);
    }

    @Override
    public final void onClick(View view) {

        //Block if LoaderScreen is visible
        if(activity != null && activity.findViewById(R.id.loaderView) != null && activity.findViewById(R.id.loaderView).getVisibility() == View.VISIBLE &&  !(((LoaderScreen)activity.findViewById(R.id.loaderView)).allowInputs())){
            // Clicks are dropped while the loader view is visible, unless the LoaderScreen allows
            // inputs. When the layout has no loader view, every click passes.
            return;
        }

        // Both the left background and its label select segment 0, and the fragment is replaced
        // even when segment 0 is already showing. Both labels get AppButton1 in either branch, so
        // only the backgrounds show which segment is selected.
        if(view.getId() == left.getId() || view.getId() == leftTw.getId()){
            addFragmentAt(0);
            left.setBackgroundResource(R.drawable.segmented_left_shape_selected);
            setTextViewStyle(leftTw, R.style.AppButton1);
            right.setBackgroundResource(R.drawable.segmented_right_shape);
            setTextViewStyle(rightTw,R.style.AppButton1);

        }


        if(view.getId() == right.getId()   || view.getId() == rightTw.getId()){
            addFragmentAt(1);
            left.setBackgroundResource(R.drawable.segmented_left_shape);
            setTextViewStyle(leftTw,R.style.AppButton1);
            right.setBackgroundResource(R.drawable.segmented_right_shape_selected);
            setTextViewStyle(rightTw,R.style.AppButton1);
        }
    }
}
