/*
 * Two-option toggle over two text views found in the given layout: the left one means off and the
 * right one means on. A click highlights the chosen side with the selected filter shape, clears
 * the other side and reports the new state to the listener. setOn repaints in the same way but
 * does not notify the listener.
 */
package com.ibm.cio.be.daimler.readyTo.general.ui;

import android.view.View;
import android.widget.TextView;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.ui.listeners.OnCheckedChangeListener;

public class ElectricFilterSwitch implements View.OnClickListener {

    private View resource = null;
    TextView leftTw,rightTw;
    boolean isOn = false; // left off and right on
    OnCheckedChangeListener listener;


    public ElectricFilterSwitch(View resource,  OnCheckedChangeListener listener) {
        this.listener=listener;
        this.resource = resource;
        init();
    }
    public ElectricFilterSwitch(View resource,boolean isOn, OnCheckedChangeListener listener) {
        this.resource = resource;
        this.listener = listener;
        // This constructor only stores the flag; the backgrounds are painted later by setOn or by
        // the first click.
        this.isOn = isOn;
        init();
    }
    public boolean isOn() {
        return isOn;
    }
    public void setOn(boolean on) {
        this.isOn = on;
        // The text views are looked up only when a non-null resource was passed to the
        // constructor, so this needs one.
        if(isOn){
            rightTw.setBackgroundResource(R.drawable.filter_shape_selected);
            leftTw.setBackground(null);
        }else{
            leftTw.setBackgroundResource(R.drawable.filter_shape_selected);
            rightTw.setBackground(null);
        }


    }

    private void init(){

        if(resource != null) {
            rightTw = resource.findViewById(R.id.electricRightTW);
            leftTw = resource.findViewById(R.id.electricLeftTW);
            leftTw.setOnClickListener(this);
            rightTw.setOnClickListener(this);
        }
    }




    @Override
    public void onClick(View view) {
        if(view.getId() == leftTw.getId()) {
            isOn=false;
            leftTw.setBackgroundResource(R.drawable.filter_shape_selected);
            rightTw.setBackground(null);
        }

        if(view.getId() == rightTw.getId()){
            isOn=true;
            rightTw.setBackgroundResource(R.drawable.filter_shape_selected);
            leftTw.setBackground(null);
        }

        // The listener fires on every click, including a click on the side already selected, which
        // reports the same state again.
        if(listener!=null){
            listener.setOnCheckedChangeListener(isOn);
        }

    }
}
