// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.SearchCallback: what the host's search box reports.
package com.google.android.apps.auto.sdk;

public abstract class SearchCallback {

    public abstract void onSearchTextChanged(String query);

    public abstract boolean onSearchSubmitted(String query);

    public abstract void onSearchItemSelected(SearchItem item);
}
