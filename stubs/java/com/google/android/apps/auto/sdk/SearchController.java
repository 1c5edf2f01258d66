// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.SearchController: the host's search box; text the driver types goes to the callback, the app's suggestions are kept as the box's list.
package com.google.android.apps.auto.sdk;

import java.util.ArrayList;
import java.util.List;

public class SearchController {

    private SearchCallback searchCallback;
    private String searchHint;
    private boolean searching;
    private List<SearchItem> searchItems = new ArrayList<>();

    public void setSearchCallback(SearchCallback callback) {
        this.searchCallback = callback;
    }

    public void setSearchHint(String hint) {
        this.searchHint = hint;
    }

    public void setSearchItems(List<SearchItem> items) {
        this.searchItems = items;
    }

    /** Opens the search box with the given text, as if the driver had typed it. */
    public void startSearch(String searchText) {
        searching = true;
        if (searchCallback != null && searchText != null && !searchText.isEmpty()) {
            searchCallback.onSearchTextChanged(searchText);
        }
    }

    public void stopSearch() {
        searching = false;
    }

    public void hideSearchBox() {
        searching = false;
    }

    // host side: the driver's input
    public SearchCallback getSearchCallback() {
        return searchCallback;
    }

    public List<SearchItem> getSearchItems() {
        return searchItems;
    }
}
