// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.CarUiController: the host's search box and drawer.
package com.google.android.apps.auto.sdk;

public class CarUiController {

    private final SearchController searchController = new SearchController();
    private final DrawerController drawerController = new DrawerController();

    public SearchController getSearchController() {
        return searchController;
    }

    public DrawerController getDrawerController() {
        return drawerController;
    }
}
