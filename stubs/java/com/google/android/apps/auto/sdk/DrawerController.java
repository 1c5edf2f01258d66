// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.DrawerController: the host's side drawer.
package com.google.android.apps.auto.sdk;

public class DrawerController {

    private int scrimColor;

    public void setScrimColor(int color) {
        this.scrimColor = color;
    }
}
