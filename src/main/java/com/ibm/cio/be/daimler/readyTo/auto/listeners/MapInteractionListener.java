/*
 * Callbacks from a map to its host about camera moves, map and marker clicks, and having no
 * visible markers. The optional members default to false, null or no-op, so an implementer
 * overrides only what it uses.
 */
package com.ibm.cio.be.daimler.readyTo.auto.listeners;

import android.content.Context;

public interface MapInteractionListener {
    void onCameraMoveStarted();

    void onMapClick();

    boolean onMarkerClick();

    void noVisibleMarkers();

    default boolean getIsSearched(){
        return false;
    }

    default boolean getIsAppFiltersSelected(){
        return false;
    }

    default Context getContext() {
        return null;
    }

    default OnPinClickListener getPinClickListener() {
        return null;
    }

    default void onMapReady() {

    }

}
