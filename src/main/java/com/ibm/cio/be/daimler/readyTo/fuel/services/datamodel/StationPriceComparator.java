/*
 * Orders FuelStation objects by getPrice in ascending order via Double.compare, so sorting puts
 * the cheapest station first.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import java.util.Comparator;

public class StationPriceComparator implements Comparator<FuelStation> {
    @Override
    public int compare(FuelStation p1, FuelStation p2) {
        return Double.compare(p1.getPrice(), p2.getPrice());
    }
}
