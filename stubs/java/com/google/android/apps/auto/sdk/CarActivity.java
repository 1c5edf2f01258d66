// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.CarActivity (no public artifact): a screen the car host runs, here an Android activity.
package com.google.android.apps.auto.sdk;

import androidx.fragment.app.FragmentActivity;

public class CarActivity extends FragmentActivity {

    private final CarUiController carUiController = new CarUiController();

    public CarUiController getCarUiController() {
        return carUiController;
    }
}
