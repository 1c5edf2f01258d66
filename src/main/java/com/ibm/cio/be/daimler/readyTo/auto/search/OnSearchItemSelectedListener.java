/*
 * The callback contract TextSearchManager uses to reach the search controller and a context, and
 * to report the coordinates of a chosen search result.
 */
package com.ibm.cio.be.daimler.readyTo.auto.search;

import android.content.Context;

import com.google.android.apps.auto.sdk.SearchController;
import com.google.android.gms.maps.model.LatLng;

public interface OnSearchItemSelectedListener {
    SearchController getSearchController();
    void onSearchItemSelected(LatLng position);
    Context getContext();
}
