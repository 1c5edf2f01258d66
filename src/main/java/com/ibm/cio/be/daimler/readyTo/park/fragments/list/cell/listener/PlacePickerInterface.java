/*
 * Callback interface with three hooks: one for the current location, one for a chosen
 * PlacesArrayAdapter.PlaceResultHolder, and one for such a holder together with a typed text
 * string.
 */
package com.ibm.cio.be.daimler.readyTo.park.fragments.list.cell.listener;

import com.ibm.cio.be.daimler.readyTo.park.fragments.list.cell.PlacesArrayAdapter;

public interface PlacePickerInterface {
    void translateCurrentLocation();

    void translatePlaceResult(PlacesArrayAdapter.PlaceResultHolder place);

    void translateTypedPlaceResult(PlacesArrayAdapter.PlaceResultHolder placesArrayAdapter,String TypedTextPlace);
}
