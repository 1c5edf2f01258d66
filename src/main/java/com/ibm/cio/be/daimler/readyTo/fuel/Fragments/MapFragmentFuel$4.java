/*
 * Click handler for the fragment's station list: a tap looks up the station at that position in
 * the fragment's adapter and passes it to the fragment's selectFuelItem, while a long press does
 * nothing.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.Fragments;

import android.view.View;

import com.ibm.cio.be.daimler.readyTo.general.utils.RecyclerItemClickListener;

class MapFragmentFuel$4 implements RecyclerItemClickListener.OnItemClickListener {
    final MapFragmentFuel this$0;
    
    MapFragmentFuel$4(MapFragmentFuel fuel) {
        super();
        this.this$0 = fuel;
    }
    
    public void onItemClick(View view, int position) {
        this.this$0.selectFuelItem(this.this$0.adapter.getItem(position), true);
    }
    
    public void onLongItemClick(View view, int position) {
    }
}
