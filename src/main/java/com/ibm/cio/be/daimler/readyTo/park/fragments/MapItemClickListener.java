/*
 * Forwards taps on the map fragment's recycler rows to it: the tapped item's id is stored as the
 * selection and the map moves to and opens that pin; long presses do nothing.
 */
package com.ibm.cio.be.daimler.readyTo.park.fragments;

import android.view.View;

import com.ibm.cio.be.daimler.readyTo.general.utils.RecyclerItemClickListener;

class MapItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    final MapFragment mapFragment;

    MapItemClickListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A missing adapter, or no item at the position, leaves the tap ignored.
        if (mapFragment.adapter != null) {
            if (mapFragment.adapter.getItem(position) != null) {
                mapFragment.listSelectedId = mapFragment.adapter.getItem(position).getId();
                mapFragment.moveAndOpenPin(mapFragment.adapter.getItem(position));
            }
        }
    }

    @Override
    public void onLongItemClick(View view, int position) {

    }
}
