/*
 * Receives a clicked pin's string id; getSpeed returns zero unless overridden.
 */
package com.ibm.cio.be.daimler.readyTo.auto.listeners;

public interface OnPinClickListener {
    void onPinClick(String id);

    default float getSpeed(){
        return 0F;
    }
}
