/*
 * Callback pair that delivers either a parsed CardsResponse or a failure message as a String.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.interfaces;

import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.CardsResponse;

public interface FuelResponseInterface {
    void onResponse(CardsResponse cardsResponse);
    void onFailure(String t);
}
